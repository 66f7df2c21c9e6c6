/*
 * Resets a pooled List by clearing it; a non-List throws ClassCastException.
 */
package pool.factory;

import androidx.annotation.NonNull;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {
    public ListResetter() {
    }

    public void reset(@NonNull Object object) {
        ((List) object).clear();
    }
}
