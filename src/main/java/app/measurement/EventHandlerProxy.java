/*
 * Client side of a Binder interface that forwards event logging to another process. logEvent sends
 * one-way transaction 1 and does not wait for a reply. getInterfaceVersion makes transaction 2,
 * waits and reads an int from the reply.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventHandlerProxy extends BaseProxy implements EventHandler {
  @Override
  public final void logEvent(String str, String str2, Bundle bundle, long j) throws RemoteException {
    Parcel parcel = obtainData();
    parcel.writeString(str);
    parcel.writeString(str2);
    ParcelCodec.writeParcelable(parcel, bundle);
    parcel.writeLong(j);
    // The receiver must read the two strings, the bundle and the long in the same order they are
    // written here.
    transactOneway(1, parcel);
  }

  @Override
  public final int getInterfaceVersion() throws RemoteException {
    Parcel reply = transact(2, obtainData());
    int readInt = reply.readInt();
    // The reply is recycled only after its int has been read.
    reply.recycle();
    return readInt;
  }

  public EventHandlerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
  }
}
