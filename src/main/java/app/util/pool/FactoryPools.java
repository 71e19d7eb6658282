package app.util.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import app.util.StringBuilderUtils;


import java.util.List;
import java.util.ArrayList;

/**
 * Static helpers that wrap a Pool. Objects are created on demand when the pool is empty and
 * are passed through a resetter when they come back.
 */
public final class FactoryPools {
    public FactoryPools() {
    }

    /**
     * Uses a fixed-size SynchronizedPool of the given size with a resetter that does nothing, so returned
     * objects keep whatever state they had.
     */
    public static <T extends FactoryPools.Poolable> Pool<T> createPool(int size, FactoryPools.Factory<T> factory) {
        return createPoolWith(new SynchronizedPool(size), factory, (FactoryPools.Resetter) EMPTY_RESETTER);
    }

    /**
     * Pool of lists holding up to 20 instances. The factory creates new lists and the
     * resetter runs on each one as it is released.
     */
    public static <T> Pool<List<T>> createListPool() {
        return createPoolWith(new SynchronizedPool<List<T>>(20), ArrayList::new, List::clear);
    }

    public static <T> Pool<T> createPoolWith(Pool<T> pool, FactoryPools.Factory<T> factory, FactoryPools.Resetter<T> resetter) {
        return new FactoryPools.ResettingPool<>(pool, factory, resetter);
    }

    public static final FactoryPools.Resetter<Object> EMPTY_RESETTER = new FactoryPools.Resetter<Object>() {
        public void reset(Object object) {
        }
    };

    /**
     * Wraps another pool so that acquire() never hands back null: when the wrapped pool is empty, the
     * factory supplies a new object.
     */
    public static final class ResettingPool<T> implements Pool<T> {
        public final FactoryPools.Factory<T> factory;
        public final FactoryPools.Resetter<T> resetter;
        public final Pool<T> pool;

        public ResettingPool(Pool<T> pool, FactoryPools.Factory<T> factory, FactoryPools.Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // A null result means the wrapped pool had nothing stored.
            Object result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                // The class of each newly created object is logged only when verbose logging
                // (level 2) is enabled for this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", StringBuilderUtils.builder("Created new ").append(result.getClass()).toString());
                }
            }

            // Only Poolable objects carry a pool state. Other objects pass through unmarked.
            if (result instanceof FactoryPools.Poolable) {
                StateVerifier poolState = ((FactoryPools.Poolable) result).getPoolState();
                // mark as taken out of the pool
                poolState.setRecycled(false);
            }

            return (T) result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof FactoryPools.Poolable) {
                StateVerifier poolState = ((FactoryPools.Poolable) instance).getPoolState();
                // mark as returned to the pool
                poolState.setRecycled(true);
            }

            // The reset runs before the object goes back, so nothing re-enters the pool still
            // holding caller state. The result is whatever the wrapped pool reports.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        StateVerifier getPoolState();
    }
}
