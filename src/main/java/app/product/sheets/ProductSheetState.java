/*
 * Models the states a product sheet can be in, as an abstract base with six nested subclasses.
 * Idle, Hidden, Empty and Content carry no data and each exposes one shared INSTANCE; they do not
 * override equals, so comparison is by identity and code should use those instances. Loading and
 * Error carry data and define value equality, matching hash codes and readable toString output.
 */
package app.product.sheets;

import com.dravirel.module.core.domain.ErrorType;

import com.dravirel.module.core.domain.ProgressBarState;
import app.ui.util.DialogState;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProductSheetState {

    public static final class Idle extends ProductSheetState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends ProductSheetState {
        /**
         * Never null; the no-argument constructor fills it with ProgressBarState.Default.INSTANCE,
         * so two default Loading states are equal.
         */
        public final ProgressBarState progressBarState;

        public Loading(ProgressBarState progressBarState) {
            super();
            Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
            this.progressBarState = progressBarState;
        }

        public Loading() {
            this(ProgressBarState.Default.INSTANCE);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            Loading loading = (Loading) obj;
            if (!Intrinsics.areEqual(this.progressBarState, loading.progressBarState)) {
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
    }

    public static final class Error extends ProductSheetState {

        public final DialogState uiComponent;
        public final ErrorType type;

        public Error(DialogState uiComponent, ErrorType type) {
            super();
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
            Intrinsics.checkNotNullParameter(type, "type");
            this.uiComponent = uiComponent;
            this.type = type;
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
            if (!Intrinsics.areEqual(this.uiComponent, error.uiComponent)) {
                return false;
            }
            // The dialog state is compared with equals and the error type by reference, so two
            // errors match only with equal dialogs and the same type value.
            return this.type == error.type;
        }

        @Override
        public final int hashCode() {
            int result = this.uiComponent.hashCode();
            // Combines as 31 times the dialog hash plus the type hash; hashes 2 and 5 give 67, and
            // equal errors always hash alike.
            return this.type.hashCode() + (result * 31);
        }

        @Override
        public final String toString() {
            DialogState uiComponent = this.uiComponent;
            ErrorType type = this.type;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Error(uiComponent=");
            sb2.append(uiComponent);
            sb2.append(", type=");
            sb2.append(type);
            sb2.append(")");
            return sb2.toString();
        }
    }

    public static final class Hidden extends ProductSheetState {
        public static final Hidden INSTANCE = new Hidden();
    }

    public static final class Empty extends ProductSheetState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Content extends ProductSheetState {
        public static final Content INSTANCE = new Content();
    }
}
