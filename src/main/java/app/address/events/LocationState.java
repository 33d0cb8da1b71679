/*
 * States for locating and geocoding an address, each a nested subclass of the abstract
 * LocationState. States without data are shared singletons that don't override equals, so they
 * compare by identity and only the same object matches. GeoCoded, Loading and Error carry data and
 * define value equality, hashing and text forms over their fields.
 */
package app.address.events;

import android.location.Address;

import com.dravirel.module.core.domain.ErrorType;
import com.google.android.gms.maps.model.LatLng;

import kotlin.Pair;

import com.dravirel.module.core.domain.ProgressBarState;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.DialogState;

/**
 * States of locating and geocoding an address.
 */
public abstract class LocationState {
    public static final class Initial extends LocationState {
        public static final Initial instance = new Initial();
    }

    public static final class DeferredInit extends LocationState {
        public static final DeferredInit instance = new DeferredInit();
    }

    public static final class Idle extends LocationState {
        public static final Idle instance = new Idle();
    }

    public static final class Empty extends LocationState {
        public static final Empty instance = new Empty();
    }

    public static final class NoResults extends LocationState {
        public static final NoResults instance = new NoResults();
    }

    /**
     * A location together with its geocoded address, if any.
     */
    public static final class GeoCoded extends LocationState {
        /**
         * Never null, because the constructor rejects a null latLng with an exception.
         */
        public final LatLng latLng;
        /**
         * May be null, because the constructor doesn't check it; equals and hashCode both handle a
         * null pair.
         */
        public final Pair<Address, String> pair;

        public GeoCoded(LatLng latLng, Pair<? extends Address, String> pair) {
            Intrinsics.checkNotNullParameter(latLng, "latLng");
            this.latLng = latLng;
            // The cast only changes the static wildcard type, so the same Pair object is stored.
            this.pair = (Pair<Address, String>) pair;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GeoCoded)) return false;

            GeoCoded that = (GeoCoded) o;

            // areEqual accepts nulls, so two states whose pairs are both null are equal when their
            // coordinates match.
            if (!Intrinsics.areEqual(latLng, that.latLng)) return false;
            return Intrinsics.areEqual(pair, that.pair);
        }

        @Override
        public final int hashCode() {
            int result = latLng.hashCode();
            // A null pair adds 0, so equal states hash alike even when their pairs are null.
            result = 31 * result + (pair != null ? pair.hashCode() : 0);
            return result;
        }

        @Override
        public final String toString() {
            return "LocationGeoCoded(latLng=" + latLng + ", pair=" + pair + ")";
        }
    }

    /**
     * Indicates that loading is in progress.
     */
    public static final class Loading extends LocationState {
        /**
         * Never null, because both constructors end in the checking one.
         */
        public final ProgressBarState progressBarState;

        public Loading(ProgressBarState progressBarState) {
            Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
            this.progressBarState = progressBarState;
        }

        /**
         * Uses ProgressBarState.Default.INSTANCE, so two states built with no arguments compare
         * equal through that shared value.
         */
        public Loading() {
            this(ProgressBarState.Default.INSTANCE);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Loading)) return false;

            Loading loading = (Loading) o;

            return Intrinsics.areEqual(progressBarState, loading.progressBarState);
        }

        @Override
        public final int hashCode() {
            // No null guard is needed because the constructor rejects null.
            return progressBarState.hashCode();
        }

        @Override
        public final String toString() {
            return "Loading(progressBarState=" + progressBarState + ")";
        }
    }

    public static final class Error extends LocationState {
        public final DialogState uiComponent;
        public final ErrorType errorType;

        /**
         * Both arguments are checked, so neither field can be null.
         */
        public Error(DialogState uiComponent, ErrorType type) {
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
            Intrinsics.checkNotNullParameter(type, "type");
            this.uiComponent = uiComponent;
            this.errorType = type;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Error)) return false;

            Error error = (Error) o;

            if (!Intrinsics.areEqual(uiComponent, error.uiComponent)) return false;
            // errorType is compared by reference rather than equals, so only the very same
            // ErrorType object matches.
            return errorType == error.errorType;
        }

        @Override
        public final int hashCode() {
            // Both fields are non-null by construction, so they are hashed without null checks.
            int result = uiComponent.hashCode();
            result = 31 * result + errorType.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            DialogState dialogState = uiComponent;
            ErrorType errorType = this.errorType;
            return "Error(uiComponent=" + dialogState + ", type=" + errorType + ")";
        }
    }

    /**
     * A singleton like the other data-less states, compared only by identity.
     */
    public static final class Success extends LocationState {
        public static final Success instance = new Success();
    }

    /** The search was reset after an error. */
    public static final class Cleared extends LocationState {
        public static final Cleared instance = new Cleared();
    }
}
