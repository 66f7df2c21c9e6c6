package f.f.a.a;

public final class b implements n.b {
    public b(boolean playWhenReady, int playbackState) {
        this.a = playWhenReady;
        this.b = playbackState;
    }

    private final boolean a;
    private final int b;

    @Override
    public final void a(m0.c_2 listener) {
        listener.onPlayerStateChanged(a, b);
    }
}
