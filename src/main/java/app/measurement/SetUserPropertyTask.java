/*
 * Task that sends one user property to the SDK's MeasurementService, stamped with the task's
 * creation time in wall-clock milliseconds.
 */
package app.measurement;

import android.os.RemoteException;

import java.util.Objects;

public final class SetUserPropertyTask extends ListenerTask {
  public final MeasurementSdk listener;
  public final String name;
  public final String origin;
  public final Object value;
  public final boolean persistent;

  @Override
  public final void execute() throws RemoteException {
    MeasurementService service = this.listener.service;
    // With no service attached this throws NullPointerException, which ListenerTask.run catches
    // and passes to handleError.
    Objects.requireNonNull(service, "null reference");
    service.setUserProperty(this.name, this.origin, new dynamic.ObjectWrapper<>(this.value), this.persistent, this.createdAtMillis);
  }

  public SetUserPropertyTask(MeasurementSdk listener, String name, String origin, Object obj, boolean persistent) {
    // reportErrors is true, so handleError receives true for failures of this task.
    super(listener, true);
    this.listener = listener;
    this.name = name;
    this.origin = origin;
    this.value = obj;
    this.persistent = persistent;
  }
}
