/*
 * Extends j's handling of callback f by taking the chunk file descriptor out of the extras bundle
 * and passing it to zza.b.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class ChunkCallback extends j {

    public ChunkCallback(
            com.google.android.play.core.assetpacks.a_2 assetPackManager,
            fg.k_2 callback) {
        super(assetPackManager, callback);
    }

    @Override
    public final void f(Bundle extras, Bundle result) throws RemoteException {
        super.f(extras, result);
        ParcelFileDescriptor descriptor =
                (ParcelFileDescriptor) extras.getParcelable("chunk_file_descriptor");
        zza.b(descriptor);
    }
}
