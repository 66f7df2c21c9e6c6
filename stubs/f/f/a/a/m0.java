// Plain stand-in for a piece of ExoPlayer 2.x named in obfuscated form, no registry serves it in this form.
package f.f.a.a;

public interface m0 {
    interface c_2 {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }
}
