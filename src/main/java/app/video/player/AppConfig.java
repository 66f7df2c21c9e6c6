package app.video.player;

import android.text.TextUtils;

import app.util.StringDecoder;

public class AppConfig {
    public static String settingsName;
    public static String userToken;

    static {
        StringDecoder.decode("");
        settingsName=StringDecoder.decode("");

        String token_1 = PrefsHelper.getInstance().getString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(token_1)) {
            userToken=StringDecoder.decode("");
        } else {
            userToken = token_1;
        }
    }

}
