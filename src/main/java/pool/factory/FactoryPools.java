package pool.factory;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.List;

public final class FactoryPools {
    public FactoryPools() {
    }

    @NonNull
    public static <T extends FactoryPools.d_2> Pools.Pool<T> a(int size, @NonNull FactoryPools.b<T> factory) {
        return a(new Pools.SynchronizedPool<T>(size), factory, (FactoryPools.e) a_4);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> a() {
        FactoryPools.b<List<T>> factory = new pool.factory.b();
        FactoryPools.e<List<T>> resetter = new pool.factory.c_2();
        return a(new Pools.SynchronizedPool(20), factory, resetter);
    }

    @NonNull
    public static <T> Pools.Pool<T> a(@NonNull Pools.Pool<T> pool, @NonNull FactoryPools.b<T> factory, @NonNull FactoryPools.e<T> resetter) {
        return new FactoryPools.c_2(pool, factory, resetter);
    }

    public static final class c_2<T> implements Pools.Pool<T> {
        public final FactoryPools.b<T> a_4;
        public final Pools.Pool<T> c;
        public final FactoryPools.e<T> b;

        public c_2(@NonNull Pools.Pool<T> pool, @NonNull FactoryPools.b<T> factory, @NonNull FactoryPools.e<T> resetter) {
            this.c = pool;
            this.a_4 = factory;
            this.b = resetter;
        }

        public T acquire() {
            T result = this.c.acquire();
            StringBuilder os;
            if (result == null) {
                result = this.a_4.a();
                if (Log.isLoggable("FactoryPools", 2)) {
                    os = new StringBuilder();
                    os.append("Created new ");
                    os.append(result.getClass());
                    Log.v("FactoryPools", os.toString());
                }
            }

            if (result instanceof FactoryPools.d_2) {
                ((pool.factory.d_2.b) ((FactoryPools.d_2) result).d()).a = false;
            }

            return (T) result;
        }

        public boolean release(@NonNull T instance) {
            if (instance instanceof FactoryPools.d_2) {
                ((pool.factory.d_2.b) ((FactoryPools.d_2) instance).d()).a = true;
            }

            this.b.a(instance);
            return this.c.release(instance);
        }
    }

    public interface b<T> {
        T a();
    }

    public interface d_2 {
        @NonNull
        pool.factory.d_2 d();
    }

    public interface e<T> {
        void a(@NonNull T instance);
    }

    public static final FactoryPools.e<Object> a_4 = new FactoryPools.e<Object>() {
        public void a(@NonNull Object obj) {
        }
    };
}
