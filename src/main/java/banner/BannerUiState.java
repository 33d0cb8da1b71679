/*
 * Lists the states a banner screen can be in. Empty, Dismissed, Hidden and Content carry no data
 * and each exists as one shared instance, so they compare by identity. Loading and Error carry
 * data and compare by value, so two states built from equal parts are equal and hash alike.
 */
package banner;

import com.dravirel.module.core.domain.ErrorType;

import kotlin.jvm.internal.Intrinsics;

import com.dravirel.module.core.domain.ProgressBarState;

import app.ui.util.DialogState;

public abstract class BannerUiState {

    public static final class Empty extends BannerUiState {
        public static final BannerUiState.Empty INSTANCE = new BannerUiState.Empty();
    }

    public static final class Dismissed extends BannerUiState {
        public static final BannerUiState.Dismissed INSTANCE = new BannerUiState.Dismissed();
    }

    public static final class Hidden extends BannerUiState {
        public static final BannerUiState.Hidden INSTANCE = new BannerUiState.Hidden();
    }

    public static final class Content extends BannerUiState {
        /**
         * Content has no fields, so the banner content itself is not carried in this state.
         */
        public static final BannerUiState.Content INSTANCE = new BannerUiState.Content();
    }

    /**
     * Represents loading state.
     * progressBarState: state of the loading progress bar.
     */
    public static final class Loading extends BannerUiState {
        public final ProgressBarState progressBarState;

        public Loading(ProgressBarState progressBarState) {
            this.progressBarState = progressBarState;
        }

        public Loading() {
            this(ProgressBarState.Default.INSTANCE);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BannerUiState.Loading)) {
                return false;
            }
            BannerUiState.Loading loading = (BannerUiState.Loading) other;
            return Intrinsics.areEqual(progressBarState, loading.progressBarState);
        }

        @Override
        public final int hashCode() {
            // Needs a non-null progressBarState: equals accepts null through areEqual, but this
            // line would throw.
            return progressBarState.hashCode();
        }

        @Override
        public final String toString() {
            return "Loading(progressBarState=" + progressBarState + ")";
        }
    }

    /**
     * Represents error state.
     * uiComponent: dialog describing the error; type: type of the error.
     */
    public static final class Error extends BannerUiState {
        public final DialogState uiComponent;
        public final ErrorType type;

        public Error(DialogState uiComponent, ErrorType type) {
            this.uiComponent = uiComponent;
            this.type = type;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BannerUiState.Error)) {
                return false;
            }
            BannerUiState.Error error = (BannerUiState.Error) other;
            // The dialogs are compared by value first; the error type only decides the result once
            // they match.
            if (!Intrinsics.areEqual(uiComponent, error.uiComponent)) {
                return false;
            }
            return type == error.type;
        }

        @Override
        public final int hashCode() {
            // Hash is uiComponent hash * 31 + type hash, matching the two fields equals checks;
            // hashes 2 and 5 give 67. Both fields must be non-null here.
            int result = uiComponent.hashCode() * 31;
            return type.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "Error(uiComponent=" + uiComponent + ", type=" + type + ")";
        }
    }
}
