/*
 * Describes the states a feedback screen passes through: idle, loading with a progress bar style,
 * success, done, and error with a dialog and an error type. Idle, Success and Done are singletons
 * compared by identity, since they override no equality. Loading and Error are value types
 * compared by their fields, so two separately built but equal states compare as equal.
 */
package feedback;

import app.ui.util.DialogState;

import com.dravirel.module.core.domain.ErrorType;

import java.util.Objects;

import com.dravirel.module.core.domain.ProgressBarState;

public abstract class FeedbackViewState {

    /**
     * Has no fields; the single shared instance is the only one to use.
     */
    public static final class Done extends FeedbackViewState {
        public static final Done INSTANCE = new Done();
    }

    /**
     * Pairs the dialog to show with the kind of error that occurred.
     */
    public static final class Error extends FeedbackViewState {
        public final DialogState uiComponent;
        public final ErrorType type;

        public Error(DialogState dialogState, ErrorType errorType) {
            this.uiComponent = dialogState;
            this.type = errorType;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            // type is compared with ==, so only the same ErrorType instance matches, while the
            // dialog state is compared with equals and may be null on both sides.
            if (Objects.equals(this.uiComponent, error.uiComponent) && this.type == error.type) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // A null dialog state counts as 0, as equals accepts it.
            return this.type.hashCode() + ((this.uiComponent == null ? 0 : this.uiComponent.hashCode()) * 31);
        }

        @Override
        public final String toString() {
            DialogState dialogState = this.uiComponent;
            ErrorType errorType = this.type;
            return "Error(uiComponent=" + dialogState + ", type=" + errorType + ")";
        }
    }

    public static final class Idle extends FeedbackViewState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends FeedbackViewState {
        public final ProgressBarState progressBarState;

        /**
         * The no-argument form uses the default progress bar style.
         */
        public Loading() {
            this(ProgressBarState.Default.INSTANCE);
        }

        public Loading(ProgressBarState progressBarState2) {
            this.progressBarState = progressBarState2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            return Objects.equals(this.progressBarState, ((Loading) obj).progressBarState);
        }

        @Override
        public final int hashCode() {
            // Hashes through progressBarState, which the no-argument constructor always sets to
            // the default instance.
            return this.progressBarState.hashCode();
        }

        @Override
        public final String toString() {
            return "Loading(progressBarState=" + this.progressBarState + ")";
        }
    }

    public static final class Success extends FeedbackViewState {
        public static final Success INSTANCE = new Success();
    }
}
