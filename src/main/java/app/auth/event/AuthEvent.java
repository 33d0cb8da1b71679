/*
 * Models the authentication events as a fixed family of subclasses of one abstract base. Reset and
 * ResendCodeRequest carry no data and expose a shared INSTANCE. They do not override equals, so
 * they compare by reference. SendCode, VerifyCode, VerifyPhoneNumber and UpdateUserData are value
 * holders whose equals, hashCode and toString cover every field, so two events built from the same
 * data compare equal and hash alike. Every String field is checked for null in its constructor,
 * and only the UserDetailRequest field may be null.
 */
package app.auth.event;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for every event. It declares no members, so handling an event means testing for its
 * concrete subclass.
 */
public abstract class AuthEvent {

    public static final class Reset extends AuthEvent {
        /**
         * Shared instance. With no equals override, a check against this event only matches this
         * exact object.
         */
        public static final Reset INSTANCE = new Reset();
    }

    public static final class ResendCodeRequest extends AuthEvent {
        public static final ResendCodeRequest INSTANCE = new ResendCodeRequest();
    }

    public static final class SendCode extends AuthEvent {

        public final String phoneNumber;

        public SendCode(String phoneNumber) {
            // Rejects a null number with an exception before the field is set, so phoneNumber is
            // never null afterwards and hashCode can call it directly.
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            this.phoneNumber = phoneNumber;
        }

        @NonNull
        @Override
        public String toString() {
            return "SendCode(phoneNumber=" + phoneNumber + ")";
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SendCode)) {
                return false;
            }
            SendCode sendCode = (SendCode) o;
            if (!Intrinsics.areEqual(phoneNumber, sendCode.phoneNumber)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses only phoneNumber, matching equals, so equal events always hash alike.
            return phoneNumber.hashCode();
        }

    }

    public static final class VerifyCode extends AuthEvent {

        public final String code;
        public final boolean isProvision;

        public VerifyCode(String code, boolean isProvision) {
            Intrinsics.checkNotNullParameter(code, "code");
            this.code = code;
            this.isProvision = isProvision;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VerifyCode)) {
                return false;
            }
            VerifyCode verifyCode = (VerifyCode) o;
            if (!Intrinsics.areEqual(code, verifyCode.code)) {
                return false;
            }
            // Two events with the same code but a different isProvision are not equal.
            return isProvision == verifyCode.isProvision;
        }

        @Override
        public int hashCode() {
            // The hash is code.hashCode() * 31 plus 1 for true or 0 for false. For code "12" (hash
            // 1569) with isProvision true, that gives 48639 + 1 = 48640.
            int hashCode = this.code.hashCode() * 31;
            boolean flag = this.isProvision;
            return hashCode + (flag ? 1 : flag ? 1 : 0);
        }

        @NonNull
        @Override
        public String toString() {
            return "VerifyCode(code=" + code + ", isProvision=" + isProvision + ")";
        }

    }

    public static final class VerifyPhoneNumber extends AuthEvent {

        public final String name;
        public final String email;
        public final String phoneNumber;
        public final boolean doubleOptIn;

        public VerifyPhoneNumber(
                String name,
                String email,
                String phoneNumber,
                boolean doubleOptIn) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            this.name = name;
            this.email = email;
            this.phoneNumber = phoneNumber;
            this.doubleOptIn = doubleOptIn;
        }

        @Override
        public int hashCode() {
            // Folds the fields in order with the factor 31, as ((name * 31 + email) * 31 +
            // phoneNumber) * 31, then adds 1 when doubleOptIn is true. Int overflow simply wraps,
            // and the result is still a valid hash.
            int m1 = (name.hashCode() * 31 + email.hashCode()) * 31;
            int m2 = (m1 + phoneNumber.hashCode()) * 31;
            boolean flag = doubleOptIn;
            int i = flag ? 1 : 0;
            if (flag) {
                i = 1;
            }
            return m2 + i;
        }

        @NonNull
        @Override
        public String toString() {
            String nameValue = name;
            String emailValue = email;
            String phoneNumberValue = phoneNumber;
            boolean doubleOptInValue = doubleOptIn;
            // Prints every field, including email and phone number, in declaration order.
            StringBuilder sb = new StringBuilder("VerifyPhoneNumber(name=").append(nameValue).append(", email=").append(emailValue).append(", phoneNumber=");
            sb.append(phoneNumberValue);
            sb.append(", doubleOptIn=");
            sb.append(doubleOptInValue);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VerifyPhoneNumber)) {
                return false;
            }
            VerifyPhoneNumber verifyPhoneNumber = (VerifyPhoneNumber) o;
            if (!Intrinsics.areEqual(name, verifyPhoneNumber.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(email, verifyPhoneNumber.email)) {
                return false;
            }
            if (!Intrinsics.areEqual(phoneNumber, verifyPhoneNumber.phoneNumber)) {
                return false;
            }
            // All three strings and the flag must match, and the strings are compared with equals,
            // not by reference.
            return doubleOptIn == verifyPhoneNumber.doubleOptIn;
        }

    }

    public static final class UpdateUserData extends AuthEvent {

        public final UserDetailRequest userDetailRequest;

        /**
         * There is no null check here, so userDetailRequest may be null, and hashCode, equals and
         * toString each handle that case.
         */
        public UpdateUserData(UserDetailRequest bodyDetail) {
            this.userDetailRequest = bodyDetail;
        }

        @Override
        public int hashCode() {
            UserDetailRequest userDetailRequest = this.userDetailRequest;
            // A null request hashes to 0.
            return userDetailRequest != null ? userDetailRequest.hashCode() : 0;
        }

        @NonNull
        @Override
        public String toString() {
            return "UpdateUserData(userDetailRequest=" + userDetailRequest + ")";
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UpdateUserData)) {
                return false;
            }
            UpdateUserData updateUserData = (UpdateUserData) o;
            // areEqual treats two null requests as equal and otherwise defers to
            // UserDetailRequest.equals.
            if (!Intrinsics.areEqual(userDetailRequest, updateUserData.userDetailRequest)) {
                return false;
            }
            return true;
        }

    }

}
