/*
 * LifecycleComponent with an empty onInitialize. It adds no behaviour of its own.
 */
package app.measurement2;

public final class StubLifecycleComponent extends LifecycleComponent {

    public StubLifecycleComponent(ServiceContext context) {
        super(context);
    }

    @Override
    public final void onInitialize() {}
}
