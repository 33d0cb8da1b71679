/*
 * An abstract base for five nested final value classes describing dialog or message content: a
 * String or an int message alone, an int title with an int or String description, and a fixed
 * session-expired title and description. Each class compares by its fields through equals and
 * hashCode, so two states with the same content are equal. toString prints a short tag followed by
 * the fields.
 */
package app.ui.util;


import kotlin.jvm.internal.Intrinsics;

public abstract class DialogState {

    /**
     * Holds one String message. Equality uses Intrinsics.areEqual, which treats two null messages
     * as equal.
     */
    public static final class MessageNoneState extends DialogState {

        public final String message;

        public MessageNoneState(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "None(message=" + this.message + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MessageNoneState)) {
                return false;
            }
            MessageNoneState messageNoneState = (MessageNoneState) obj;
            if (!Intrinsics.areEqual(this.message, messageNoneState.message)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

    }

    /**
     * The int version of the single-message state. Its hashCode is the value itself, so message 7
     * hashes to 7.
     */
    public static final class IntNoneState extends DialogState {

        public final int message;

        public IntNoneState(int message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "INone(message=" + this.message + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IntNoneState)) {
                return false;
            }
            IntNoneState intNoneState = (IntNoneState) obj;
            return this.message == intNoneState.message;
        }

        @Override
        public int hashCode() {
            return this.message;
        }

    }

    /**
     * Pairs an int title with an int description. The hash is title * 31 + description, so title 2
     * with description 5 gives 67.
     */
    public static final class IntDialogState extends DialogState {

        public final int description;

        public final int title;

        public IntDialogState(int title, int description) {
            this.title = title;
            this.description = description;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IntDialogState)) {
                return false;
            }
            IntDialogState intDialogState = (IntDialogState) obj;
            if (this.title != intDialogState.title) {
                return false;
            }
            return this.description == intDialogState.description;
        }

        @Override
        public int hashCode() {
            return (this.title * 31) + this.description;
        }

        @Override
        public String toString() {
            return "IDialog(title=" + this.title + ", description=" + this.description + ")";
        }
    }

    /**
     * An int title with a String description. The constructor rejects a null description, so
     * hashCode can call description.hashCode() without a null check. A title of 2 adds 62 to the
     * description's hash.
     */
    public static final class TitledDialogState extends DialogState {

        public final String description;

        public final int title;

        public TitledDialogState(int title, String description) {
            Intrinsics.checkNotNullParameter(description, "description");
            this.title = title;
            this.description = description;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TitledDialogState)) {
                return false;
            }
            TitledDialogState titledDialogState = (TitledDialogState) obj;
            if (this.title != titledDialogState.title) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, titledDialogState.description)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.description.hashCode() + (this.title * 31);
        }

        @Override
        public String toString() {
            return "ISDialog(title=" + this.title + ", description=" + this.description + ")";
        }

    }

    /**
     * Takes no arguments and fixes both strings, so every instance equals every other and all
     * share one hash code.
     */
    public static final class SessionExpiredState extends DialogState {

        public final String description;

        public final String title;

        public SessionExpiredState() {
            this.title = "Session Expired";
            this.description = "your token has been expired please logout";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SessionExpiredState)) {
                return false;
            }
            SessionExpiredState sessionExpiredState = (SessionExpiredState) obj;
            if (!Intrinsics.areEqual(this.title, sessionExpiredState.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, sessionExpiredState.description)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.description.hashCode() + (this.title.hashCode() * 31);
        }

        @Override
        public String toString() {
            return "Dialog(title=" + this.title + ", description=" + this.description + ")";
        }
    }

}
