/*
 * Builds a new assetpacks m_2 on every zza call from seven injected providers. Five providers are
 * resolved right away with zza. The manager and session providers are passed on wrapped by
 * cg.t_2.a instead of being resolved here. Each resolved value is cast to the type m_2's
 * constructor takes, so a provider returning another type fails with ClassCastException at this
 * point.
 */
package app.oblanex;

public final class AssetPackExtractorProvider implements cg.u {

    private final cg.u contextProvider;
    private final cg.u managerProvider;
    private final cg.u storageProvider;
    private final cg.u sessionProvider;
    private final cg.u listenerProvider;
    private final cg.u stateProvider;
    private final cg.u executorProvider;

    /**
     * Values are fetched in constructor-argument order, and that positional order must stay in
     * line with m_2's parameters.
     */
    @Override
    public final Object zza() {
        Object context = contextProvider.zza();
        cg.r_2 manager = cg.t_2.a(managerProvider);
        Object storage = storageProvider.zza();
        cg.r_2 session = cg.t_2.a(sessionProvider);
        Object listener = listenerProvider.zza();
        zf.b_2 state = (zf.b_2) stateProvider.zza();
        Object executor = executorProvider.zza();
        return new com.google.android.play.core.assetpacks.m_2(
                (com.google.android.play.core.assetpacks.c_2) context,
                manager,
                (com.google.android.play.core.assetpacks.j) storage,
                session,
                (p0_2) listener,
                state,
                (o1_2) executor);
    }

    public AssetPackExtractorProvider(
            cg.u contextProvider,
            cg.u managerProvider,
            cg.u storageProvider,
            cg.u sessionProvider,
            cg.u listenerProvider,
            cg.u stateProvider,
            cg.u executorProvider) {
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.listenerProvider = listenerProvider;
        this.stateProvider = stateProvider;
        this.executorProvider = executorProvider;
    }
}
