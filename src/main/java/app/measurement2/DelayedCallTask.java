/*
 * Captures an EventRecorder and a time fixed at construction, so that running the task later calls
 * handleDelayedCall with that same time.
 */
package app.measurement2;

public final class DelayedCallTask implements Runnable {
    public final EventRecorder recorder;
    public final long time;

    public DelayedCallTask(EventRecorder recorder, long time) {
            this.recorder = recorder;
            this.time = time;
    }

    @Override
    public final void run() {
            this.recorder.handleDelayedCall(this.time);
    }
}
