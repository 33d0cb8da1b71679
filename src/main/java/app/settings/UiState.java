/*
 * Closed set of screen states; the private constructor lets only the nested classes extend it. The
 * idle, content, empty, offline, retry and success states carry no data and are shared singletons.
 * LoadingState carries a ProgressBarState, defaulting to ProgressBarState.Default.INSTANCE.
 * ErrorState carries a DialogState and an ErrorType. These two classes define equality, hashing
 * and toString over their fields.
 */
package app.settings;

import com.dravirel.module.core.domain.ErrorType;

import java.util.Objects;

import com.dravirel.module.core.domain.ProgressBarState;

import app.ui.util.DialogState;

public abstract class UiState {

    private UiState() {
    }

    public static final class IdleState extends UiState {

        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {
            super();
        }
    }

    public static final class ContentState extends UiState {

        public static final ContentState INSTANCE = new ContentState();

        private ContentState() {
            super();
        }
    }

    public static final class EmptyState extends UiState {

        public static final EmptyState INSTANCE = new EmptyState();

        private EmptyState() {
            super();
        }
    }

    public static final class OfflineState extends UiState {

        public static final OfflineState INSTANCE = new OfflineState();

        private OfflineState() {
            super();
        }
    }

    public static final class RetryState extends UiState {

        public static final RetryState INSTANCE = new RetryState();

        private RetryState() {
            super();
        }
    }

    public static final class LoadingState extends UiState {
        public final ProgressBarState progressBarState;

        public LoadingState(ProgressBarState progressBarState) {
            this.progressBarState = progressBarState;
        }

        public LoadingState() {
            // Both constructors thus start from the same default progress bar state.
            this(ProgressBarState.Default.INSTANCE);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LoadingState)) {
                return false;
            }
            LoadingState other = (LoadingState) o;
            // A new loading state with an equal progress bar state matches an older one, so the
            // two count as the same state.
            return Objects.equals(progressBarState, other.progressBarState);
        }

        @Override
        public final int hashCode() {
            // The progress bar state must be non-null here; equal states give equal hashes, in
            // line with equals.
            return progressBarState.hashCode();
        }

        @Override
        public final String toString() {
            // Prints as Loading(...), not under the class name LoadingState.
            return "Loading(progressBarState=" + progressBarState + ")";
        }
    }

    public static final class ErrorState extends UiState {
        public final DialogState uiComponent;
        public final ErrorType type;

        public ErrorState(DialogState uiComponent, ErrorType type) {
            this.uiComponent = uiComponent;
            this.type = type;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ErrorState)) {
                return false;
            }
            ErrorState other = (ErrorState) o;
            // The component uses Objects.equals, so two null components count as equal; the type
            // is then compared by reference.
            if (!Objects.equals(uiComponent, other.uiComponent)) {
                return false;
            }
            return type == other.type;
        }

        /**
         * type must be non-null here, while the component may be null.
         */
        @Override
        public final int hashCode() {
            // Example: with type hash 5 and component hash 2, the result is 5 + 2*31 = 67. A null
            // component counts as 0.
            return type.hashCode() + (uiComponent == null ? 0 : uiComponent.hashCode()) * 31;
        }

        @Override
        public final String toString() {
            // Prints as Error(...), not under the class name ErrorState.
            return "Error(uiComponent=" + uiComponent + ", type=" + type + ")";
        }
    }

    public static final class SuccessState extends UiState {

        public static final SuccessState INSTANCE = new SuccessState();

        private SuccessState() {
            super();
        }
    }
}
