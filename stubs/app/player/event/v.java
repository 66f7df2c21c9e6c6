// Plain stand-in for a piece of ExoPlayer 2.x named in obfuscated form, no registry serves it in this form.
package app.player.event;

public class v extends Exception {
    public v(String message) {
        super(message);
    }
}
