/*
 * Supplies a new, empty ArrayList each time a pool has nothing idle to hand out.
 */
package app.pool;

import java.util.ArrayList;

public final class ArrayListFactory implements FactoryPools.Factory {
    @Override
    public final Object create() {
        return new ArrayList<>();
    }
}
