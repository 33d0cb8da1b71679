/*
 * Picks which AssetPackService implementation to hand out, based on whether the app declares a
 * local_testing_dir meta-data value.
 */
package app.oblanex;

import android.content.Context;

public final class AssetPackServiceProvider implements cg.u {

    private final cg.u contextProvider;
    private final cg.u localProvider;
    private final cg.u remoteProvider;

    @Override
    public final Object zza() {
        // The cast requires contextProvider to be a ContextProvider instance; anything else throws
        // ClassCastException.
        Context context = ((ContextProvider) contextProvider).getContext();
        cg.r_2 local = cg.t_2.a(localProvider);
        cg.r_2 remote = cg.t_2.a(remoteProvider);
        AssetPackService service;
        // With no local_testing_dir value the localProvider result is used, otherwise the
        // remoteProvider result; only the chosen wrapper has zza called.
        if (LocalTestingConfig.getLocalTestingDir(context) == null) {
            service = (AssetPackService) local.zza();
        } else {
            service = (AssetPackService) remote.zza();
        }
        x8.b_2.o(service);
        return service;
    }

    public AssetPackServiceProvider(
            cg.u contextProvider,
            cg.u localProvider,
            cg.u remoteProvider) {
        this.contextProvider = contextProvider;
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
    }
}
