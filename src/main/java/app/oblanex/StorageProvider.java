/*
 * Creates a new l0_2 on each zza call from the Context of a provider that must be a
 * ContextProvider.
 */
package app.oblanex;

import android.content.Context;

public final class StorageProvider implements cg.u {

    private final cg.u contextProvider;

    @Override
    public final Object zza() {
        Context context = ((ContextProvider) contextProvider).getContext();
        return new l0_2(context);
    }

    public StorageProvider(cg.u contextProvider) {
        this.contextProvider = contextProvider;
    }
}
