/*
 * Builds object pools that create an instance through a factory whenever none is idle, and pass
 * each returned instance through a resetter before storing it. create wraps a synchronized pool
 * holding up to maxSize idle instances in a ReleasingPool with the shared no-op resetter. For
 * instances implementing Poolable, acquire clears and release sets the released flag of the
 * PoolableState that getState returns, so ensureNotReleased can catch use after return. A Poolable
 * whose getState returns any other PoolableBase makes both calls throw ClassCastException.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T instance);
    }

    public interface Poolable {
        public abstract PoolableBase getState();
    }

    public static <T extends Poolable> Pools.Pool<T> create(int maxSize, Factory<T> factory) {
        // SynchronizedPool locks around acquire and release, so several threads may share the
        // pool.
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(maxSize);
        Resetter resetter = noopResetter;
        return new ReleasingPool<T>(pool, factory, resetter);
    }

    public static final class ReleasingPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ReleasingPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Acquires an instance, creating a new one through the factory when the pool is empty.
        @Override
        public final T acquire() {
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    result.getClass().toString();
                }
            }
            if (result instanceof Poolable) {
                Poolable poolable = (Poolable) result;
                PoolableBase.PoolableState poolableState = (PoolableBase.PoolableState) poolable.getState();
                // Cleared on every hand-out, including reuse of an instance that was released
                // earlier.
                poolableState.released = false;
            }
            return result;
        }

        // Marks the instance as released, resets it and hands it back to the pool.
        @Override
        public final boolean release(T instance) {
            if (instance instanceof Poolable) {
                Poolable poolable = (Poolable) instance;
                PoolableBase.PoolableState poolableState = (PoolableBase.PoolableState) poolable.getState();
                poolableState.released = true;
            }
            this.resetter.reset(instance);
            // Returns false and does not store the instance when maxSize instances are already
            // idle; the instance is then simply dropped.
            return this.pool.release(instance);

        }
    }

    static final class NoopResetter implements Resetter<Object> {
        @Override
        public final void reset(Object obj) {
        }
    }

    public static final NoopResetter noopResetter = new NoopResetter();
}
