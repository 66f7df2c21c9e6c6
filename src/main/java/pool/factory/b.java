package pool.factory;

import java.util.ArrayList;

public class b implements FactoryPools.b {
    public b() {
    }

    public Object a() {
        return new ArrayList();
    }
}
