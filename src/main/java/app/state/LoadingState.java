/*
 * Models loading states as a closed set of subclasses: Loading with a progress bar state, Error
 * with a dialog state and an error type, and the single shared instances Empty and Idle. Loading
 * and Error compare by value, and their constructors reject null arguments through Intrinsics
 * checks.
 */
package app.state;

import com.dravirel.module.core.domain.ErrorType;

import com.dravirel.module.core.domain.ProgressBarState;
import app.ui.util.DialogState;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoadingState {

    public static final class Loading extends LoadingState {

        public final ProgressBarState progressBarState;

        public Loading(ProgressBarState progressBarState) {
            super();
            Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
            this.progressBarState = progressBarState;
        }

        /**
         * The no-argument form defaults to ProgressBarState.Default.INSTANCE.
         */
        public Loading() {
            this(ProgressBarState.Default.INSTANCE);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }

            Loading loading = (Loading) obj;
            // Loading equality rests on progressBarState alone.
            if (!Intrinsics.areEqual(progressBarState, loading.progressBarState)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return progressBarState.hashCode();
        }

        public final String toString() {
            return "Loading(progressBarState=" + progressBarState + ")";
        }
    }

    public static final class Error extends LoadingState {

        public final DialogState uiComponent;

        public final ErrorType errorType;

        public Error(DialogState uiComponent, ErrorType type) {
            super();
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
            Intrinsics.checkNotNullParameter(type, "type");
            this.uiComponent = uiComponent;
            this.errorType = type;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }

            Error error = (Error) obj;
            if (!Intrinsics.areEqual(uiComponent, error.uiComponent)) {
                return false;
            }
            // errorType is compared by reference with ==, while uiComponent uses
            // Intrinsics.areEqual.
            return errorType == error.errorType;
        }

        public final int hashCode() {
            // Combines the two hashes as errorType plus 31 times uiComponent. For example, hashes
            // 2 and 5 give 5 * 31 + 2 = 157.
            return errorType.hashCode() + (uiComponent.hashCode() * 31);
        }

        public final String toString() {
            return "Error(uiComponent=" + uiComponent + ", type=" + errorType + ")";
        }
    }

    /**
     * Empty and Idle have no fields and no equals override, so their INSTANCE objects compare by
     * identity.
     */
    public static final class Empty extends LoadingState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Idle extends LoadingState {
        public static final Idle INSTANCE = new Idle();
    }
}
