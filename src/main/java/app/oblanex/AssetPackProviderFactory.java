/*
 * Assembles a new assetpacks g_2 on each zza call from five providers. Manager, config and
 * executor are resolved immediately with zza and cast to c_2, p0_2 and o1_2. Session and listener
 * are handed over as cg.t_2.a wrappers rather than as resolved values. A provider returning a
 * value of another type makes its cast throw ClassCastException.
 */
package app.oblanex;

public final class AssetPackProviderFactory implements cg.u {

    private final cg.u managerProvider;
    private final cg.u sessionProvider;
    private final cg.u listenerProvider;
    private final cg.u configProvider;
    private final cg.u executorProvider;

    @Override
    public final Object zza() {
        Object manager = managerProvider.zza();
        cg.r_2 session = cg.t_2.a(sessionProvider);
        cg.r_2 listener = cg.t_2.a(listenerProvider);
        Object config = configProvider.zza();
        Object executor = executorProvider.zza();
        return new com.google.android.play.core.assetpacks.g_2(
                (com.google.android.play.core.assetpacks.c_2) manager,
                session,
                listener,
                (p0_2) config,
                (o1_2) executor);
    }

    public AssetPackProviderFactory(
            cg.u managerProvider,
            cg.u sessionProvider,
            cg.u listenerProvider,
            cg.u configProvider,
            cg.u executorProvider) {
        this.managerProvider = managerProvider;
        this.sessionProvider = sessionProvider;
        this.listenerProvider = listenerProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }
}
