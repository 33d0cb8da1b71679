/*
 * Constructs a new assetpacks h_2 on every zza call from nine injected providers. Eight of them
 * are resolved immediately with zza. Only sessionProvider is passed as a cg.t_2.a wrapper, so its
 * value is not fetched here. Field names drive nothing; what counts is each value's position,
 * which must match the parameter order of h_2's constructor, and the cast applied to it.
 */
package app.oblanex;

public final class AssetPackSessionProvider implements cg.u {

    private final cg.u storageProvider;
    private final cg.u sessionProvider;
    private final cg.u statusProvider;
    private final cg.u packProvider;
    private final cg.u listenerProvider;
    private final cg.u detailsProvider;
    private final cg.u callbackProvider;
    private final cg.u settingsProvider;
    private final cg.u executorProvider;

    @Override
    public final Object zza() {
        Object storage = storageProvider.zza();
        cg.r_2 session = cg.t_2.a(sessionProvider);
        Object status = statusProvider.zza();
        Object pack = packProvider.zza();
        Object listener = listenerProvider.zza();
        Object details = detailsProvider.zza();
        Object callback = callbackProvider.zza();
        Object settings = settingsProvider.zza();
        Object executor = executorProvider.zza();
        // Each cast pins a provider to one type, for example statusProvider must yield a g_2 and
        // executorProvider a k_2; a mismatch throws ClassCastException before h_2 is built.
        return new com.google.android.play.core.assetpacks.h_2(
                (com.google.android.play.core.assetpacks.j) storage,
                session,
                (com.google.android.play.core.assetpacks.g_2) status,
                (com.google.android.play.core.assetpacks.r_2) pack,
                (com.google.android.play.core.assetpacks.l_2) listener,
                (com.google.android.play.core.assetpacks.m_2) details,
                (com.google.android.play.core.assetpacks.n_2) callback,
                (com.google.android.play.core.assetpacks.o_2) settings,
                (com.google.android.play.core.assetpacks.k_2) executor);
    }

    /**
     * Arguments are stored without null checks, so a null provider only fails with
     * NullPointerException once zza dereferences it.
     */
    public AssetPackSessionProvider(
            cg.u storageProvider,
            cg.u sessionProvider,
            cg.u statusProvider,
            cg.u packProvider,
            cg.u listenerProvider,
            cg.u detailsProvider,
            cg.u callbackProvider,
            cg.u settingsProvider,
            cg.u executorProvider) {
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.statusProvider = statusProvider;
        this.packProvider = packProvider;
        this.listenerProvider = listenerProvider;
        this.detailsProvider = detailsProvider;
        this.callbackProvider = callbackProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
    }
}
