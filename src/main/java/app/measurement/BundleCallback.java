/*
 * Binder interface for receiving a Bundle from another process, where each delivery may throw
 * RemoteException.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
  public void onBundle(Bundle bundle) throws RemoteException;
}
