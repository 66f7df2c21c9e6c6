/*
 * Guard that throws IllegalStateException once an object is flagged released. The private
 * constructor leaves the nested DefaultStateVerifier as the only subclass, and its volatile flag
 * makes a release set on one thread visible to checks on others.
 */
package pool.factory;

public abstract class StateVerifier {
    private StateVerifier() {
    }

    public abstract void throwIfRecycled();

    public static class DefaultStateVerifier extends StateVerifier {
        public volatile boolean isReleased;

        public DefaultStateVerifier() {
            super();
        }

        @Override
        public void throwIfRecycled() {
            if (this.isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
