/*
 * Models the one-shot signals sent to the address edit screen as subclasses of one abstract base.
 * Three carry no data and expose a shared INSTANCE. ShowFailure pairs a dialog state with an error
 * type, and ShowMessage carries a progress bar state that defaults to the Default instance. Only
 * the data-carrying events override equals, hashCode and toString, so equality for them depends on
 * their fields.
 */
package address.ui;

import com.dravirel.module.core.domain.ErrorType;

import app.ui.util.DialogState;

import com.dravirel.module.core.domain.ProgressBarState;

import java.util.Objects;

public abstract class EditAddressEvent {

    public static final class SetButtonsEnabled extends EditAddressEvent {

        /**
         * Has no fields and no equals override, so instances compare by identity; the shared
         * INSTANCE is the one to compare against.
         */
        public static final SetButtonsEnabled INSTANCE = new SetButtonsEnabled();
    }

    public static final class SaveSucceeded extends EditAddressEvent {

        public static final SaveSucceeded INSTANCE = new SaveSucceeded();
    }

    public static final class ShowFailure extends EditAddressEvent {

        public final DialogState uiComponent;
        public final ErrorType type;

        public ShowFailure(final DialogState uiComponent,
                           final ErrorType type) {
            this.uiComponent = uiComponent;
            this.type = type;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowFailure)) {
                return false;
            }
            ShowFailure other = (ShowFailure) o;
            // uiComponent is compared with equals, while type is compared by reference below.
            if (!Objects.equals(uiComponent, other.uiComponent)) {
                return false;
            }
            return type == other.type;
        }

        @Override
        public final int hashCode() {
            // Computes 31 * uiComponent.hashCode() + type.hashCode(), so both fields must be
            // non-null here even though equals tolerates a null uiComponent.
            int result = uiComponent.hashCode() * 31;
            return type.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "Error(uiComponent=" + uiComponent + ", type=" + type + ")";
        }
    }
    public static final class ShowMessage extends EditAddressEvent {

        public final ProgressBarState progressBarState;

        public ShowMessage(final ProgressBarState progressBarState) {
            this.progressBarState = progressBarState;
        }
        /**
         * Delegates to the main constructor with the Default progress state, so new ShowMessage()
         * equals any ShowMessage built with that same instance.
         */
        public ShowMessage() {

            this(ProgressBarState.Default.INSTANCE);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowMessage)) {
                return false;
            }
            ShowMessage other = (ShowMessage) o;
            return Objects.equals(progressBarState, other.progressBarState);
        }

        @Override
        public final int hashCode() {
            // progressBarState must be non-null here because hashCode is called on it directly.
            return progressBarState.hashCode();
        }

        @Override
        public final String toString() {
            return "Loading(progressBarState=" + progressBarState + ")";
        }

    }

    public static final class NavigateBack extends EditAddressEvent{
        /**
         * Like the other field-less events, this compares by identity and is meant to be used
         * through INSTANCE.
         */
        public static final NavigateBack INSTANCE = new NavigateBack();
    }

}
