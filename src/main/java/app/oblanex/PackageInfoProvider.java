/*
 * Supplies the app's local_testing_dir meta-data value, or null, getting the Context from a
 * provider that must be a ContextProvider.
 */
package app.oblanex;

import android.content.Context;

public final class PackageInfoProvider implements cg.u {

    private final cg.u contextProvider;

    @Override
    public final Object zza() {
        Context context = ((ContextProvider) contextProvider).getContext();
        return LocalTestingConfig.getLocalTestingDir(context);
    }

    public PackageInfoProvider(cg.u contextProvider) {
        this.contextProvider = contextProvider;
    }
}
