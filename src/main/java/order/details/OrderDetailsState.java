/*
 * Defines the screen states for order details. The data-free cases are shared singletons compared
 * by identity. ErrorState carries the dialog to show and an error type, and Loading carries a
 * progress-bar style; both compare by value.
 */
package order.details;

import com.dravirel.module.core.domain.ErrorType;

import app.ui.util.DialogState;

import kotlin.jvm.internal.Intrinsics;

import com.dravirel.module.core.domain.ProgressBarState;

public abstract class OrderDetailsState {
    public static final class Content extends OrderDetailsState {
        public static final Content INSTANCE = new Content();
    }

    public static final class ErrorState extends OrderDetailsState {
        public final DialogState uiComponent;
        public final ErrorType errorType;

        public ErrorState(DialogState dialogState, ErrorType errorType) {
            Intrinsics.checkNotNullParameter(dialogState, "uiComponent");
            Intrinsics.checkNotNullParameter(errorType, "type");
            this.uiComponent = dialogState;
            this.errorType = errorType;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ErrorState)) {
                return false;
            }
            ErrorState errorState = (ErrorState) obj;
            // errorType is compared by reference with ==, while uiComponent uses equals.
            return Intrinsics.areEqual(this.uiComponent, errorState.uiComponent) && this.errorType == errorState.errorType;
        }

        public int hashCode() {
            return (this.uiComponent.hashCode() * 31) + this.errorType.hashCode();
        }

        public String toString() {
            DialogState dialogState = this.uiComponent;
            ErrorType errorType = this.errorType;
            // Printed as Error(...) with the label type, not the class or field name.
            return "Error(uiComponent=" + dialogState + ", type=" + errorType + ")";
        }
    }

    public static final class Initial extends OrderDetailsState {
        public static final Initial INSTANCE = new Initial();
    }

    public static final class Loading extends OrderDetailsState {
        public final ProgressBarState progressBarState;

        public Loading(ProgressBarState progressBarState) {
            Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
            this.progressBarState = progressBarState;
        }

        /**
         * The no-argument form falls back to the default progress-bar state.
         */
        public Loading() {
            this(ProgressBarState.Default.INSTANCE);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any other state, including a Loading subclass-free mismatch such as Content, is
            // never equal to a Loading.
            return (obj instanceof Loading) && Intrinsics.areEqual(this.progressBarState, ((Loading) obj).progressBarState);
        }

        public int hashCode() {
            return this.progressBarState.hashCode();
        }

        public String toString() {
            return "Loading(progressBarState=" + this.progressBarState + ")";
        }
    }

    public static final class Refreshing extends OrderDetailsState {
        public static final Refreshing INSTANCE = new Refreshing();
    }

    public static final class Finished extends OrderDetailsState {
        public static final Finished INSTANCE = new Finished();
    }

    public static final class Hidden extends OrderDetailsState {
        public static final Hidden INSTANCE = new Hidden();
    }
}
