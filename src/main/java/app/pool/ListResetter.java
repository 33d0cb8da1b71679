/*
 * Empties a pooled List on release; any other type fails the cast.
 */
package app.pool;

import java.util.List;

public final class ListResetter implements FactoryPools.Resetter {
    @Override
    public final void reset(Object instance) {
        ((List) instance).clear();
    }
}
