/*
 * Pool factory handing out a new empty ArrayList on each request.
 */
package pool.factory;

import java.util.ArrayList;

public class ListFactory implements FactoryPools.Factory {
    public ListFactory() {
    }

    public Object create() {
        return new ArrayList();
    }
}
