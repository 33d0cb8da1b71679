/*
 * After j handles callback l, maps the received names through a_2.p with the manager and passes
 * the result to zza.b.
 */
package app.oblanex;

import java.util.List;

public final class PackNamesCallback extends j {

    public final com.google.android.play.core.assetpacks.a_2 manager;

    @Override
    public final void l(List names) {
        super.l(names);
        List packs = com.google.android.play.core.assetpacks.a_2.p(manager, names);
        zza.b(packs);
    }

    public PackNamesCallback(
            com.google.android.play.core.assetpacks.a_2 assetPackManager,
            fg.k_2 callback) {
        super(assetPackManager, callback);
        this.manager = assetPackManager;
    }
}
