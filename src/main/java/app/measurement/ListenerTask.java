/*
 * Base for work run against a MeasurementSdk, with wall-clock and elapsed times captured at
 * construction. run skips execute when the owner is stopped. If execute throws, the exception goes
 * to the owner's handleError with reportErrors. Both paths call onCancelled.
 */
package app.measurement;

import android.os.RemoteException;
import android.os.SystemClock;

import java.util.Objects;

public abstract class ListenerTask implements Runnable {
  public final long createdAtMillis;
  public final MeasurementSdk owner;
  public final boolean reportErrors;
  public final long startedAtElapsed;

  public abstract void execute() throws RemoteException;

  public ListenerTask(MeasurementSdk sdk, boolean reportErrors) {
    this.owner = sdk;
    // The clock is only null-checked; the times come from System and SystemClock.
    Objects.requireNonNull(sdk.clock);
    this.createdAtMillis = System.currentTimeMillis();
    Objects.requireNonNull(sdk.clock);
    this.startedAtElapsed = SystemClock.elapsedRealtime();
    this.reportErrors = reportErrors;
  }

  public void onCancelled() {
  }

  @Override
  public final void run() {
    if (this.owner.stopped) {
      onCancelled();
      return;
    }
    try {
      execute();
    } catch (Exception e) {
      this.owner.handleError(e, false, this.reportErrors);
      onCancelled();
    }
  }
}
