/*
 * Task for cg.b_2 whose a method calls c0 on the service object taken from assetPackManager. It
 * passes two values read through a_2 and a new n_2 built from the manager and callback.
 * superCallback goes to the base class, while callback goes only to n_2.
 */
package app.oblanex;

import android.os.RemoteException;

public final class KeepAliveTask extends cg.b_2 {

    public final com.google.android.play.core.assetpacks.a_2 assetPackManager;
    public final fg.k_2 callback;

    @Override
    public final void a() {
        try {
            ((cg.f0_2) com.google.android.play.core.assetpacks.a_2.n(assetPackManager).n)
                    .c0(
                            com.google.android.play.core.assetpacks.a_2.o(assetPackManager),
                            com.google.android.play.core.assetpacks.a_2.g(),
                            new n_2(assetPackManager, callback));
        } catch (RemoteException exception) {
            // A RemoteException is logged under keepAlive and not rethrown.
            com.google.android.play.core.assetpacks.a_2.l().c(exception, "keepAlive");
        }
    }

    public KeepAliveTask(
            com.google.android.play.core.assetpacks.a_2 assetPackManager,
            fg.k_2 superCallback,
            fg.k_2 callback) {
        super(superCallback);
        this.assetPackManager = assetPackManager;
        this.callback = callback;
    }
}
