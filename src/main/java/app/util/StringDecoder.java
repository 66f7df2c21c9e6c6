package app.util;

import app.video.crypto.a;

public final class StringDecoder {
    public static final a cipher = new a();

    public static String decode(String encoded) {
        return cipher.a(encoded, "abcdkye983shxjcl");
    }
}
