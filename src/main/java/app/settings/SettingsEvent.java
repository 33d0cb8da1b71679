/*
 * Closed set of events for the settings screen; the private constructor lets only the nested
 * classes extend it. Reset, refresh and load-onboarding carry no data and exist as single shared
 * instances, so they can be compared by identity. CallUserDetails carries a user detail request
 * and TriggerRebirth an activity. Both compare and hash by that one field and print it in
 * toString.
 */
package app.settings;

import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest;

import java.util.Objects;

public abstract class SettingsEvent {

    /**
     * Being private, this stops any class outside SettingsEvent from adding an event kind.
     */
    private SettingsEvent() {
    }

    public static final class ResetEvent extends SettingsEvent {

        public static final ResetEvent INSTANCE = new ResetEvent();

        private ResetEvent() {
            super();
        }
    }

    public static final class RefreshEvent extends SettingsEvent {

        public static final RefreshEvent INSTANCE = new RefreshEvent();

        private RefreshEvent() {
            super();
        }
    }

    public static final class LoadOnBoardingEvent extends SettingsEvent {

        public static final LoadOnBoardingEvent INSTANCE = new LoadOnBoardingEvent();

        private LoadOnBoardingEvent() {
            super();
        }
    }

    public static final class CallUserDetails extends SettingsEvent {
        public final UserDetailRequest request;

        public CallUserDetails(UserDetailRequest request) {
            this.request = request;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CallUserDetails)) {
                return false;
            }
            CallUserDetails other = (CallUserDetails) o;
            // Objects.equals makes two separately built events with equal requests match, and it
            // treats two null requests as equal.
            return Objects.equals(request, other.request);
        }

        @Override
        public final int hashCode() {
            // Equal non-null requests give equal hashes, in line with equals.
            return request.hashCode();
        }

        @Override
        public final String toString() {
            return "CallUserDetails(request=" + request + ")";
        }
    }

    public static final class TriggerRebirth extends SettingsEvent {
        public final FragmentActivity fragmentActivity;

        public TriggerRebirth(FragmentActivity fragmentActivity) {
            this.fragmentActivity = fragmentActivity;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TriggerRebirth)) {
                return false;
            }
            TriggerRebirth other = (TriggerRebirth) o;
            // Two events match only when their activities are equal per Objects.equals.
            return Objects.equals(fragmentActivity, other.fragmentActivity);
        }

        @Override
        public final int hashCode() {
            return fragmentActivity.hashCode();
        }

        @Override
        public final String toString() {
            return "TriggerRebirth(fragmentActivity=" + fragmentActivity + ")";
        }
    }
}
