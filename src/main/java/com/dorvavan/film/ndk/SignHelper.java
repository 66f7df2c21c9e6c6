/*
 * Each call looks up its string resource through the given Context, so a live context is needed;
 * CryptoHelper's toSecretKey and toIvSpec turn such strings into cipher parameters from their
 * UTF-8 bytes.
 */
package com.dorvavan.film.ndk;

import android.content.Context;

import com.dorvavan.film.R;

/** The response key and IV, shipped as string resources. */
public class SignHelper {

    public static String getKey(Context context) {
        return context.getString(R.string.sign_key);
    }

    public static String getIv(Context context) {
        return context.getString(R.string.sign_iv);
    }
}
