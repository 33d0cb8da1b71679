/*
 * Defines the events the auth screen's view model handles, as value classes: VerifyUser carries a
 * signed-in user, CallBusiness a user id, and CheckCredibility a nullable sign-up flag. Each
 * equals compares the same fields its hashCode hashes, so equal events hash alike and match as
 * keys in collections.
 */
package app.auth;

import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthEvent {

    public static final class VerifyUser extends AuthEvent {
        public final FirebaseUser user;

        public VerifyUser(FirebaseUser user) {
            this.user = user;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VerifyUser)) {
                return false;
            }
            VerifyUser other = (VerifyUser) obj;
            // Intrinsics.areEqual treats two null users as equal and otherwise defers to the
            // user's own equals.
            if (!Intrinsics.areEqual(user, other.user)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return user.hashCode();
        }

        @Override
        public String toString() {
            return "VerifyUser(user=" + user + ')';
        }
    }

    public static final class CallBusiness extends AuthEvent {
        public final String userId;

        public CallBusiness(String userId) {
            // A null id is rejected here, so userId is never null afterwards and hashCode can call
            // it directly.
            Intrinsics.checkNotNullParameter(userId, "userId");
            this.userId = userId;
        }


        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CallBusiness)) return false;
            CallBusiness other = (CallBusiness) obj;
            if (!Intrinsics.areEqual(userId, other.userId)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return userId.hashCode();
        }

        @Override
        public String toString() {
            return "CallBusiness(userId=" + userId + ')';
        }
    }

    public static final class CheckCredibility extends AuthEvent {
        public final Boolean isSignUp;
        public CheckCredibility(Boolean isSignUp) {
            this.isSignUp = isSignUp;
        }

        /**
         * The no-argument form means a non-sign-up check: new CheckCredibility() equals new
         * CheckCredibility(false).
         */
        public CheckCredibility(){
            this(false);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CheckCredibility)) {
                return false;
            }
            CheckCredibility other = (CheckCredibility) obj;
            if (!Intrinsics.areEqual(isSignUp, other.isSignUp)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A null flag hashes to 0, matching equals, which treats two null flags as equal;
            // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237.
            return isSignUp == null ? 0 : isSignUp.hashCode();
        }

        @Override
        public String toString() {
            return "CallCheckCredibility(isSignUp=" + isSignUp + ')';
        }
    }

}
