package app.util.pool;

import android.util.Log;

import a.h.h.c_2;
import a.h.h.e_2;

import app.util.StringBuilderUtils;

import app.util.pool.d_2;

import java.util.List;

/**
 * Static helpers that wrap a c_2 pool. Objects are created on demand when the pool is empty and
 * are passed through a resetter when they come back.
 */
public final class FactoryPools {
    public FactoryPools() {
    }

    /**
     * Uses a fixed-size e_2 of the given size with a resetter that does nothing, so returned
     * objects keep whatever state they had.
     */
    public static <T extends FactoryPools.Poolable> c_2<T> createPool(int size, FactoryPools.Factory<T> factory) {
        return createPoolWith(new e_2(size), factory, (FactoryPools.Resetter) EMPTY_RESETTER);
    }

    /**
     * Pool of lists holding up to 20 instances. The b_2 factory creates new lists and the c_2
     * resetter runs on each one as it is released.
     */
    public static <T> c_2<List<T>> createListPool() {
        return createPoolWith(new e_2(20), new b.b.a.r.k.b_2(), new b.b.a.r.k.c_2());
    }

    public static <T> c_2<T> createPoolWith(c_2<T> pool, FactoryPools.Factory<T> factory, FactoryPools.Resetter<T> resetter) {
        return new FactoryPools.ResettingPool<>(pool, factory, resetter);
    }

    public static final FactoryPools.Resetter<Object> EMPTY_RESETTER = new FactoryPools.Resetter<Object>() {
        public void reset(Object object) {
        }
    };

    /**
     * Wraps another pool so that a() never hands back null: when the wrapped pool is empty, the
     * factory supplies a new object.
     */
    public static final class ResettingPool<T> implements c_2<T> {
        public final FactoryPools.Factory<T> factory;
        public final FactoryPools.Resetter<T> resetter;
        public final c_2<T> pool;

        public ResettingPool(c_2<T> pool, FactoryPools.Factory<T> factory, FactoryPools.Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T a() {
            // A null result means the wrapped pool had nothing stored.
            Object result = this.pool.a();
            if (result == null) {
                result = this.factory.create();
                // The class of each newly created object is logged only when verbose logging
                // (level 2) is enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", StringBuilderUtils.builder("Created new ").append(result.getClass()).toString());
                }
            }

            // Only Poolable objects carry a pool state. Other objects pass through unmarked.
            if (result instanceof FactoryPools.Poolable) {
                d_2 poolState = ((FactoryPools.Poolable) result).getPoolState();
                // mark as taken out of the pool
                ((d_2.b_2) poolState).a = false;
            }

            return (T) result;
        }

        @Override
        public boolean a(T instance) {
            if (instance instanceof FactoryPools.Poolable) {
                d_2 poolState = ((FactoryPools.Poolable) instance).getPoolState();
                // mark as returned to the pool
                ((d_2.b_2) poolState).a = true;
            }

            // The reset runs before the object goes back, so nothing re-enters the pool still
            // holding caller state. The result is whatever the wrapped pool reports.
            this.resetter.reset(instance);
            return this.pool.a(instance);
        }
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        d_2 getPoolState();
    }
}
