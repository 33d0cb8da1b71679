/*
 * Result states for the recent orders flow, as subclasses of one abstract base. SuccessResult and
 * LoadingResult carry no data, expose a shared INSTANCE and compare by reference. Loading carries
 * a ProgressBarState, and Error pairs a DialogState with an ErrorType. Both reject null fields in
 * their constructors and define equality, hashing and text over those fields.
 */
package app.order.state;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirel.module.core.domain.ErrorType;

import app.ui.util.DialogState;

import kotlin.jvm.internal.Intrinsics;

import com.dravirel.module.core.domain.ProgressBarState;

public abstract class RecentOrdersResult {

    public static final class SuccessResult extends RecentOrdersResult {
        /**
         * Shared instance. Lacking an equals override, it only matches itself.
         */
        public static final SuccessResult INSTANCE = new SuccessResult();
    }

    public static final class LoadingResult extends RecentOrdersResult {
        public static final LoadingResult INSTANCE = new LoadingResult();
    }

    public static final class Loading extends RecentOrdersResult {

        public final ProgressBarState progressBarState;

        public Loading(ProgressBarState progressBarState) {
            // Checks for null first, so progressBarState is never null and hashCode can call it
            // directly.
            Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
            this.progressBarState = progressBarState;
        }

        public Loading() {
            // The no-argument form falls back to ProgressBarState.Default.INSTANCE, so new
            // Loading() equals new Loading(ProgressBarState.Default.INSTANCE).
            this.progressBarState = ProgressBarState.Default.INSTANCE;
        }

        @NonNull
        public String toString() {
            return "Loading(progressBarState=" + progressBarState + ")";
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Loading)) {
                return false;
            }
            Loading loading = (Loading) o;
            if (!Intrinsics.areEqual(progressBarState, loading.progressBarState)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return progressBarState.hashCode();
        }
    }

    public static final class Error extends RecentOrdersResult {

        public final DialogState uiComponent;
        public final ErrorType type;

        public Error(DialogState uiComponent, ErrorType type) {
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
            Intrinsics.checkNotNullParameter(type, "type");
            this.uiComponent = uiComponent;
            this.type = type;
        }

        @NonNull
        public String toString() {
            return "Error(uiComponent=" + uiComponent + ", type=" + type + ")";
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Error)) {
                return false;
            }
            Error error = (Error) o;
            // uiComponent is compared with equals, while type is compared by reference.
            if (!Intrinsics.areEqual(uiComponent, error.uiComponent)) {
                return false;
            }
            return type == error.type;
        }

        @Override
        public int hashCode() {
            // The hash is uiComponent.hashCode() * 31 plus type.hashCode(), so both fields feed it
            // just as both feed equals.
            int i = uiComponent.hashCode() * 31;
            ErrorType errorType = type;
            return i + errorType.hashCode();
        }
    }

}
