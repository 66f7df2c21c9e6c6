/*
 * Exposes static prepare and release entry points; class loading runs one decode.
 */
package app.video.player;

import app.util.StringDecoder;

public class PlayerHelper {

    static {
        StringDecoder.decode("");
    }

    public static void prepare() {

    }

    public static void release() {

    }
}
