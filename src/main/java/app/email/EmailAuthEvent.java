/*
 * Events of the email authentication flow: a shared resend marker, and a send request carrying the
 * email and package name that is compared by value.
 */
package app.email;


import kotlin.jvm.internal.Intrinsics;

public abstract class EmailAuthEvent {

    public final static class ResendEmail extends EmailAuthEvent {
        public final static ResendEmail INSTANCE = new ResendEmail();
    }

    public final static class SendEmail extends EmailAuthEvent {
        public final String email;
        public final String packageName;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SendEmail)) {
                return false;
            }
            SendEmail sendEmail = (SendEmail) obj;
            return Intrinsics.areEqual(this.email, sendEmail.email) && Intrinsics.areEqual(this.packageName, sendEmail.packageName);
        }

        @Override
        public final int hashCode() {
            // Both fields must be non-null here, though equals accepts nulls; e.g. the result is
            // email.hashCode()*31 + packageName.hashCode().
            return this.packageName.hashCode() + (this.email.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "SendEmail(email=" + this.email + ", packageName=" + this.packageName + ")";
        }

        public SendEmail(String email, String packageName) {
            this.email = email;
            this.packageName = packageName;
        }
    }
}
