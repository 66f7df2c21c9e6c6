/*
 * Turns key and IV strings into AES parameter objects from their UTF-8 bytes, e.g. 16 ASCII
 * characters give 16 bytes, an AES-128 key.
 */
package core.app.common.base.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    public static SecretKeySpec toSecretKey(String key) {
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    public static IvParameterSpec toIvSpec(String iv) {
        return new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
    }
}
