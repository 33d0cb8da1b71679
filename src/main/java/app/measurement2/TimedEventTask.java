/*
 * Captures an EventRecorder, an event name and a time, and when run passes all three to
 * EventRecorder.handleTimedEvent.
 */
package app.measurement2;

public final class TimedEventTask implements Runnable {
    public final EventRecorder recorder;
    public final String name;
    public final long time;
    
     public TimedEventTask(EventRecorder service, String name, long time) {
        this.recorder = service;
        this.name = name;
        this.time = time;
    }

    @Override
    public final void run() {
       EventRecorder.handleTimedEvent(this.recorder, this.name, this.time);
    }
}
