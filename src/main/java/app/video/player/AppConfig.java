/*
 * Keeps the settings name and user token as static values filled once, when the class first loads.
 * The token is read through PrefsHelper, whose first use opens the preference file.
 */
package app.video.player;

import android.text.TextUtils;

import app.util.StringDecoder;

public class AppConfig {
    public static String settingsName;
    public static String userToken;

    static {
        StringDecoder.decode("");
        settingsName=StringDecoder.decode("");

        String savedToken = PrefsHelper.getInstance().getString(StringDecoder.decode(""));
        // isEmpty treats null and "" alike, and getString yields "" for a missing key, so either
        // case falls back to the default token.
        if (TextUtils.isEmpty(savedToken)) {
            userToken=StringDecoder.decode("");
        } else {
            userToken = savedToken;
        }
    }

}
