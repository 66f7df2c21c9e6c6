package pool.factory;

public abstract class d_2 {
    private d_2() {
    }

    public abstract void a();

    public static class b extends d_2 {
        public volatile boolean a;

        public b() {
            super();
        }

        @Override
        public void a() {
            if (this.a) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
