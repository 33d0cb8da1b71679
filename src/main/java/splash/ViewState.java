/*
 * Models what a screen shows. Three data-free singletons compare by identity. An error state
 * carries a dialog and an error type, and a loading state carries a progress-bar state. Those two
 * define equality, hashing and text over their fields, so separately built instances with equal
 * fields compare equal and hash alike.
 */
package splash;

import com.dravirel.module.core.domain.ErrorType;

import app.ui.util.DialogState;

import kotlin.jvm.internal.Intrinsics;

import com.dravirel.module.core.domain.ProgressBarState;

public abstract class ViewState {

    public static final class ContentViewState extends ViewState {
        public static final ViewState.ContentViewState INSTANCE = new ViewState.ContentViewState();
    }

    public static final class DoneViewState extends ViewState {
        public static final ViewState.DoneViewState INSTANCE = new ViewState.DoneViewState();
    }

    public static final class ErrorViewState extends ViewState {
        public final DialogState uiComponent;
        public final ErrorType errorType;

        /**
         * Both arguments are checked for null, with the second reported as "type", so the other
         * methods dereference the fields without guards.
         */
        public ErrorViewState(DialogState uiComponent, ErrorType errorType) {
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
            Intrinsics.checkNotNullParameter(errorType, "type");
            this.uiComponent = uiComponent;
            this.errorType = errorType;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ErrorViewState)) {
                return false;
            }
            ErrorViewState errorViewState = (ErrorViewState) other;
            // The dialog is compared with the null-tolerant areEqual, and errorType is compared by
            // reference with !=.
            if (!Intrinsics.areEqual(this.uiComponent, errorViewState.uiComponent) || this.errorType != errorViewState.errorType) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is uiComponent's hash times 31 plus errorType's hash. For example, hashes 2
            // and 5 give 67, and since both fields are used, equal states always hash alike.
            return this.errorType.hashCode() + (this.uiComponent.hashCode() * 31);
        }

        @Override
        public final String toString() {
            DialogState dialogState = this.uiComponent;
            ErrorType errorType = this.errorType;
            // Prints as "Error(...)" rather than the class name.
            return "Error(uiComponent=" + dialogState + ", type=" + errorType + ")";
        }
    }

    public static final class HiddenViewState extends ViewState {
        public static final ViewState.HiddenViewState INSTANCE = new ViewState.HiddenViewState();
    }

    public static final class LoadingViewState extends ViewState {
        public final ProgressBarState progressBarState;

        /**
         * The no-argument form uses ProgressBarState.Default.INSTANCE, so two default loading
         * states are equal.
         */
        public LoadingViewState() {
            ProgressBarState.Default progressBarState = ProgressBarState.Default.INSTANCE;
            this.progressBarState = progressBarState;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Equal only to another loading state whose progress-bar state is equal.
            if (!(other instanceof LoadingViewState) || !Intrinsics.areEqual(this.progressBarState, ((LoadingViewState) other).progressBarState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.progressBarState.hashCode();
        }

        @Override
        public final String toString() {
            return "Loading(progressBarState=" + this.progressBarState + ")";
        }

        public LoadingViewState(ProgressBarState progressBarState) {
            // Rejects null so hashCode and toString can use the field directly.
            Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
            this.progressBarState = progressBarState;
        }
    }
}
