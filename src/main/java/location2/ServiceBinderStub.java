/*
 * Base binder object for incoming calls. It registers itself under a descriptor and checks that
 * descriptor on user transaction codes. System codes go to Binder first, and everything left goes
 * to dispatchTransaction, which subclasses override.
 */
package location2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceBinderStub extends Binder implements IInterface
{
	public ServiceBinderStub(String descriptor)
	{
		attachInterface(this, descriptor);
	}
	
	@Override
	public final boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		// codes above the user range are handled by Binder itself
		if(transactionCode > 16777215)
		{
			if(super.onTransact(transactionCode, data, reply, flags)) return true;
		}
		else data.enforceInterface(getInterfaceDescriptor());
		// System codes that Binder did not handle also reach dispatchTransaction.
		return dispatchTransaction(transactionCode, data);
	}

	public boolean dispatchTransaction(int transactionCode, Parcel data) throws RemoteException
	{
		throw null;
	}

	@Override
	public final IBinder asBinder()
	{
		return this;
	}
}
