/*
 * Exposes the Context held by a LocalTestingConfig, through getContext for direct callers and
 * through zza for provider consumers; each path passes it to x8.b_2.o before returning it.
 */
package app.oblanex;

import android.content.Context;

public final class ContextProvider implements cg.u {

    private final LocalTestingConfig configHolder;

    public final Context getContext() {
        Context context = configHolder.context;
        x8.b_2.o(context);
        return context;
    }

    @Override
    public final Object zza() {
        Context context = configHolder.context;
        x8.b_2.o(context);
        return context;
    }

    public ContextProvider(LocalTestingConfig configHolder) {
        this.configHolder = configHolder;
    }
}
