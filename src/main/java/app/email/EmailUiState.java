/*
 * States of the email-send screen: Done and Idle are shared singletons, Error carries a dialog and
 * an error type, and Loading holds the default progress bar state.
 */
package app.email;

import com.dravirel.module.core.domain.ProgressBarState;
import app.ui.util.DialogState;

import com.dravirel.module.core.domain.ErrorType;

import kotlin.jvm.internal.Intrinsics;

public abstract class EmailUiState {

    public final static class Done extends EmailUiState {
        public final static Done INSTANCE = new Done();
    }

    public final static class Error extends EmailUiState {
        public final DialogState uiComponent;
        public final ErrorType errorType;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            // errorType is compared with ==, uiComponent with null-tolerant equality.
            return Intrinsics.areEqual(this.uiComponent, error.uiComponent) && this.errorType == error.errorType;
        }

        @Override
        public final int hashCode() {
            // A null uiComponent adds 0; otherwise hash = errorType.hashCode() +
            // 31*uiComponent.hashCode().
            return this.errorType.hashCode() + ((this.uiComponent == null ? 0 : this.uiComponent.hashCode()) * 31);
        }

        @Override
        public final String toString() {
            return "Error(uiComponent=" + this.uiComponent + ", type=" + this.errorType + ")";
        }

        public Error(DialogState uiComponent, ErrorType type) {
            // type must be non-null; uiComponent may be null.
            Intrinsics.checkNotNullParameter(type, "type");
            this.uiComponent = uiComponent;
            this.errorType = type;
        }
    }

    public final static class Idle extends EmailUiState {
        public final static Idle INSTANCE = new Idle();
    }

    public final static class Loading extends EmailUiState {
        public final ProgressBarState progressBarState;

        public Loading() {
            // The no-argument constructor is the only way to set this field, so every Loading
            // holds the same default instance.
            this.progressBarState = ProgressBarState.Default.INSTANCE;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            return Intrinsics.areEqual(this.progressBarState, ((Loading) obj).progressBarState);
        }

        @Override
        public final int hashCode() {
            return this.progressBarState.hashCode();
        }

        @Override
        public final String toString() {
            return "Loading(progressBarState=" + this.progressBarState + ")";
        }
    }
}
