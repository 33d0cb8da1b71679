/*
 * Turns an IBinder into a service object: null gives null, a same-process cg.f0_2 registered under
 * the descriptor is returned directly, and any other binder is wrapped in a new cg.d0_2.
 */
package app.oblanex;

import android.os.IBinder;
import android.os.IInterface;

public final class AssetModuleServiceConverter implements cg.h_2 {

    public static final AssetModuleServiceConverter INSTANCE = new AssetModuleServiceConverter();

    @Override
    public final Object a(IBinder binder) {
        int i = cg.e0.a;
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface =
                binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        return queryLocalInterface instanceof cg.f0_2
                ? (cg.f0_2) queryLocalInterface
                : new cg.d0_2(binder);
    }
}
