/*
 * Creates a new assetpacks l_2 on each zza call, built from the value of the single pack provider
 * cast to c_2.
 */
package app.oblanex;

public final class AssetPackManagerProvider implements cg.u {

    private final cg.u packProvider;

    @Override
    public final Object zza() {
        Object pack = packProvider.zza();
        return new com.google.android.play.core.assetpacks.l_2(
                (com.google.android.play.core.assetpacks.c_2) pack);
    }

    public AssetPackManagerProvider(cg.u packProvider) {
        this.packProvider = packProvider;
    }
}
