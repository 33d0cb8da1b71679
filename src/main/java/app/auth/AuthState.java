/*
 * Models the states the auth screen can be in, from loading through credibility and business
 * results to errors, dismissal and completion. Data states are value classes whose equals and
 * hashCode cover the same fields, while Idle, Finished and Dismissed are singletons without their
 * own equality. The two getters on the base let callers pull the progress state or the credibility
 * data without checking the subtype themselves, and they yield null for any other state.
 */
package app.auth;

import com.dravirel.module.core.domain.ErrorType;
import com.dravirel.module.pojos.BusinessInformation;
import com.dravirel.module.pojos.CredibilityResponseBean;

import com.dravirel.module.core.domain.ProgressBarState;

import app.ui.util.DialogState;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthState {

    /** The progress to show: a Loading state's, else null. */
    public final ProgressBarState getUpdateProgressBar() {
        return this instanceof Loading ? ((Loading) this).progressBarState : null;
    }

    /** The credibility answer: a CredibilitySuccess state's, else null. */
    public final CredibilityResponseBean getCredibilityData() {
        return this instanceof CredibilitySuccess ? ((CredibilitySuccess) this).responseBean : null;
    }


    /**
     * Holds the business details loaded for the user; the constructor rejects null, so hashCode
     * can use the field directly.
     */
    public static final class BusinessInfoSuccess extends AuthState {
        public final BusinessInformation businessInformation;

        public BusinessInfoSuccess(BusinessInformation businessInformation) {
            Intrinsics.checkNotNullParameter(businessInformation, "businessInformation");
            this.businessInformation = businessInformation;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof BusinessInfoSuccess)) return false;
            BusinessInfoSuccess other = (BusinessInfoSuccess) obj;
            if (!Intrinsics.areEqual(businessInformation, other.businessInformation))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            return businessInformation.hashCode();
        }

        @Override
        public String toString() {
            return "BusinessInfoSuccess(businessInformation=" + businessInformation + ')';
        }
    }

    /**
     * Both fields may be null, and equals and hashCode handle either being null.
     */
    public static final class CredibilitySuccess extends AuthState {
        public final CredibilityResponseBean responseBean;
        public final Boolean isSignUp;

        public CredibilitySuccess(CredibilityResponseBean responseBean, Boolean isSignUp) {
            this.responseBean = responseBean;
            this.isSignUp = isSignUp;
        }


        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CredibilitySuccess)) return false;
            CredibilitySuccess other = (CredibilitySuccess) obj;
            if (!Intrinsics.areEqual(responseBean, other.responseBean)) return false;
            if (!Intrinsics.areEqual(isSignUp, other.isSignUp)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two hashes as 31 times the bean's hash plus the flag's, with 0 for
            // null; for a null bean and isSignUp true this gives 0 * 31 + 1231 = 1231.
            return (responseBean == null ? 0 : responseBean.hashCode()) * 31 + (isSignUp == null ? 0 : isSignUp.hashCode());
        }

        @Override
        public String toString() {
            return "CredibilitySuccess(responseBean=" + responseBean + ", isSignUp=" + isSignUp + ')';
        }
    }

    public static final class Loading extends AuthState {
        public final ProgressBarState progressBarState;

        public Loading(ProgressBarState progressBarState) {
            Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
            this.progressBarState = progressBarState;
        }

        /**
         * Defaults to ProgressBarState.Default.INSTANCE, so two default Loading states are equal.
         */
        public Loading() {
            this(ProgressBarState.Default.INSTANCE);
        }


        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Loading)) return false;
            Loading other = (Loading) obj;
            if (!Intrinsics.areEqual(progressBarState, other.progressBarState)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return progressBarState.hashCode();
        }

        @Override
        public String toString() {
            return "Loading(progressBarState=" + progressBarState + ')';
        }
    }


    /**
     * Pairs the dialog to show with the kind of error; both are required and checked for null on
     * construction.
     */
    public static final class Error extends AuthState {
        public final DialogState uiComponent;
        public final ErrorType errorType;

        public Error(DialogState uiComponent, ErrorType errorType) {
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
            // This check names the parameter type, so a null errorType is reported under that
            // name.
            Intrinsics.checkNotNullParameter(errorType, "type");
            this.uiComponent = uiComponent;
            this.errorType = errorType;
        }


        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Error)) return false;
            Error other = (Error) obj;
            if (!Intrinsics.areEqual(uiComponent, other.uiComponent)) return false;
            // The error type is compared by reference rather than with equals, while the dialog
            // state uses equals.
            if (errorType != other.errorType) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based combination as CredibilitySuccess, over two fields known to
            // be non-null.
            return uiComponent.hashCode() * 31 + errorType.hashCode();
        }

        @Override
        public String toString() {
            return "Error(uiComponent=" + uiComponent + ", type=" + errorType + ')';
        }


    }

    /**
     * These three states define no equals, so they compare by identity; use each INSTANCE so that
     * comparisons against it hold.
     */
    public static final class Idle extends AuthState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Finished extends AuthState {
        public static final Finished INSTANCE = new Finished();
    }

    public static final class Dismissed extends AuthState {
        public static final Dismissed INSTANCE = new Dismissed();
    }

}
