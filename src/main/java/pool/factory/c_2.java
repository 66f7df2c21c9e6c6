package pool.factory;

import androidx.annotation.NonNull;

import java.util.List;

public class c_2 implements FactoryPools.e {
    public c_2() {
    }

    public void a(@NonNull Object object) {
        ((List) object).clear();
    }
}
