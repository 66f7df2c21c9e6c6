/*
 * Wraps one private SharedPreferences file as a lazily created shared instance. Reads return ""
 * for a null key or a missing entry, and writes skip null keys or values, so callers never see
 * null from getString.
 */
package app.video.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util.StringDecoder;

import com.dorvavan.film.App;

public class PrefsHelper {

    public static final String prefsName = StringDecoder.decode("");
    public static PrefsHelper instance = null;
    public SharedPreferences prefs;

    public static PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper();
        }

        return instance;
    }

    public PrefsHelper() {
        TextUtils.isEmpty(prefsName);
        // App.instance must already be set, so the first getInstance call has to come after the
        // application object exists.
        prefs = App.instance.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public void putString(String key, String val) {
        if (key == null || val == null) {
            return;
        }
        // commit() writes synchronously on the calling thread before returning, unlike the apply()
        // calls in the stores.
        prefs.edit().putString(key, val).commit();
    }

    public String getString(String key) {
        if (key == null) {
            return "";
        }
        return prefs.getString(key, "");
    }

}
