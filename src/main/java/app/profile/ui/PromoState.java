/*
 * States of promo code validation for the profile screen: Loading carries a progress bar state,
 * Validated the result bean, and Failed a dialog state and an error type, while Idle and Dismissed
 * are single shared instances. The three data states define equality and hashing on their fields,
 * so an observer can compare successive states. Idle and Dismissed keep identity equality and must
 * be used through INSTANCE.
 */
package app.profile.ui;

import com.dravirel.module.core.domain.ErrorType;
import com.dravirel.module.pojos.services.PromoResultBean;

import com.dravirel.module.core.domain.ProgressBarState;

import kotlin.jvm.internal.Intrinsics;

import app.ui.util.DialogState;

public abstract class PromoState {

    public static final class Loading extends PromoState {
        public final ProgressBarState progressBarState;

        public Loading(final ProgressBarState progressBarState) {
            super();
            // Non-null is enforced at construction, so equals and hashCode can use the field
            // directly.
            Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
            this.progressBarState = progressBarState;
        }

        public final boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Loading)) {
                return false;
            } else {
                final Loading that = (Loading) other;
                return Intrinsics.areEqual(this.progressBarState, that.progressBarState);
            }
        }

        public final int hashCode() {
            return this.progressBarState.hashCode();
        }

        public final String toString() {
            final ProgressBarState progressBarState1 = this.progressBarState;
            return "Loading(progressBarState=" + progressBarState1 + ")";
        }
    }

    public static final class Validated extends PromoState {
        public final PromoResultBean result;

        public Validated(final PromoResultBean result) {
            super();
            this.result = result;
        }

        public final boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Validated)) {
                return false;
            } else {
                final Validated that = (Validated) other;
                return Intrinsics.areEqual(this.result, that.result);
            }
        }

        public final int hashCode() {
            return this.result.hashCode();
        }

        public final String toString() {
            // The text starts with PromoCodeValidated rather than the class name, so logs show
            // that label.
            return "PromoCodeValidated(result=" + this.result + ")";
        }
    }

    public static final class Failed extends PromoState {

        public final DialogState uiComponent;
        public final ErrorType error;

        public Failed(final DialogState uiComponent, final ErrorType error) {
            super();
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
            Intrinsics.checkNotNullParameter(error, "error");
            this.uiComponent = uiComponent;
            this.error = error;
        }

        public final boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Failed)) {
                return false;
            } else {
                final Failed that = (Failed) other;
                // uiComponent is compared by value and error by reference, so two errors count as
                // equal only when they are the same instance.
                return Intrinsics.areEqual(this.uiComponent, that.uiComponent) && this.error == that.error;
            }
        }

        public final int hashCode() {
            // Combines the fields as the error hash plus 31 times the dialog hash; with hashes 2
            // for uiComponent and 5 for error this gives 5 + 62 = 67.
            return this.error.hashCode() + this.uiComponent.hashCode() * 31;
        }

        public final String toString() {
            final DialogState uiComponent = this.uiComponent;
            final ErrorType error = this.error;
            // Printed as Error(...) rather than Failed, which is the label to look for in logs.
            return "Error(uiComponent=" + uiComponent + ", error=" + error + ")";
        }
    }

    public static final class Idle extends PromoState {
        /**
         * No equals is defined, so comparisons rely on this single instance.
         */
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Dismissed extends PromoState {
        public static final Dismissed INSTANCE = new Dismissed();
    }
}
