package app.video.crypto;

import common.media.browser.ui.util.UiHelper;

import java.io.UnsupportedEncodingException;

public final class XorCipher {
    // XORs the bytes in place with the key, repeating the key as often as needed.
    public static byte[] xorWithKey(byte[] a, String key) {
        int a_length = a.length;
        int b_length = key.length();
        int idx_a = 0;
        int idx_b = 0;
        while (idx_a < a_length) {
            if (idx_b >= b_length) {
                idx_b = 0;
            }
            a[idx_a] = (byte) (a[idx_a] ^ key.charAt(idx_b));
            idx_a++;
            idx_b++;
        }
        return a;
    }


    public String decrypt(String msg, String key) {
        String result = "";
        try {
            byte[] bytes = UiHelper.decode(msg, 2);
            xorWithKey(bytes, key);
            result = new String(bytes, "UTF-8");
            return result;
        } catch (UnsupportedEncodingException ex) {
            // Fall back to the platform charset.
            byte[] bytes2 = UiHelper.decode(msg, 2);
            xorWithKey(bytes2, key);
            return new String(bytes2);
        }
    }
}
