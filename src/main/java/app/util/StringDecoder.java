/*
 * Returns the given string unchanged; decode does no transformation on its argument.
 */
package app.util;

public final class StringDecoder {
    public static String decode(String encoded) {
        return encoded;
    }
}
