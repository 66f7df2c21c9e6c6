/*
 * Wraps androidx Pools so that acquire builds a new object through a Factory when the pool is
 * empty, and release resets an object before returning it to the pool. For Poolable objects, the
 * verifier, cast to StateVerifier.DefaultStateVerifier, has isReleased cleared on acquire and set
 * on release. threadSafe and threadSafeList back this with a SynchronizedPool, sized as given or
 * holding 20 lists.
 */
package pool.factory;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.List;

public final class FactoryPools {
    public FactoryPools() {
    }

    @NonNull
    public static <T extends FactoryPools.Poolable> Pools.Pool<T> threadSafe(int size, @NonNull FactoryPools.Factory<T> factory) {
        // Uses the no-op resetter, so released objects keep their state apart from the verifier
        // flag.
        return build(new Pools.SynchronizedPool<T>(size), factory, (FactoryPools.Resetter) EMPTY_RESETTER);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> threadSafeList() {
        FactoryPools.Factory<List<T>> factory = new ListFactory();
        FactoryPools.Resetter<List<T>> resetter = new ListResetter();
        return build(new Pools.SynchronizedPool(20), factory, resetter);
    }

    @NonNull
    public static <T> Pools.Pool<T> build(@NonNull Pools.Pool<T> pool, @NonNull FactoryPools.Factory<T> factory, @NonNull FactoryPools.Resetter<T> resetter) {
        return new FactoryPools.FactoryPool(pool, factory, resetter);
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final FactoryPools.Factory<T> factory;
        public final Pools.Pool<T> pool;
        public final FactoryPools.Resetter<T> resetter;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull FactoryPools.Factory<T> factory, @NonNull FactoryPools.Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        public T acquire() {
            T result = this.pool.acquire();
            // An empty pool yields null, so every miss costs one factory.create call.
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            if (result instanceof FactoryPools.Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((FactoryPools.Poolable) result).getVerifier()).isReleased = false;
            }

            return result;
        }

        public boolean release(@NonNull T instance) {
            if (instance instanceof FactoryPools.Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((FactoryPools.Poolable) instance).getVerifier()).isReleased = true;
            }

            // Reset runs before the pool sees the object, so the object is reset even when a full
            // pool refuses it and release returns false.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        @NonNull
        StateVerifier getVerifier();
    }

    public interface Resetter<T> {
        void reset(@NonNull T instance);
    }

    public static final FactoryPools.Resetter<Object> EMPTY_RESETTER = new FactoryPools.Resetter<Object>() {
        public void reset(@NonNull Object obj) {
        }
    };
}
