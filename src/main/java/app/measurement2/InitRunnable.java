/*
 * Runnable that, when run, calls initialize on the owner of the ServiceCommandTarget it was built
 * with.
 */
package app.measurement2;

public final class InitRunnable implements Runnable {

    public final ServiceCommandTarget target;

    public InitRunnable(ServiceCommandTarget serviceCommandTarget, boolean flag) {
        this.target = serviceCommandTarget;
    }

    @Override
    public final void run() {
        this.target.owner.initialize();
    }
}
