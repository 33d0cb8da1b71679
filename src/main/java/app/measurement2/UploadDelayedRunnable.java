/*
 * DelayedTask that, when its delay fires, checks the UploadController is ready, logs the start and
 * begins an upload through its uploader.
 */
package app.measurement2;

public final class UploadDelayedRunnable extends DelayedTask {
    public final UploadController controller;
    
    public UploadDelayedRunnable(UploadController controller, ServiceTask task) {
        super(task);
        this.controller = controller;
    }

    @Override
    public final void runDelayed() {
        // Readiness is checked before anything is logged or uploaded.
        this.controller.checkReady();
        UploadController controller = this.controller;
        android.support.v4.media.a_2.l(controller.service, "Starting upload from DelayedRunnable");
        controller.uploader.startUpload();
    }
}
