package app.measurement2;

/**
 * A {@link MeasurementComponent} with a stubbed out {@link #isSupported()} method.
 *
 */
public final class DisabledHelper extends MeasurementComponent {

    /**
     * Bound to the given service like any other component.
     */
    public DisabledHelper(MeasurementService app) {
        super(app);
    }

    /**
     * Always reports false, so callers that check support skip this component.
     */
    @Override
    public final boolean isSupported() {
        return false;
    }
}
