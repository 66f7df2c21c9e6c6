/*
 * A network interceptor that rewrites caching headers on each response according to device
 * connectivity and leaves the request untouched. It lets the request proceed first. It then
 * returns a copy of the response with two headers removed and one header set, and the value of
 * that header depends on whether any network is connected.
 */
package f.d.a.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.dorvavan.film.App;

import app.util.StringDecoder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ConnectivityInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String header_cache_control = StringDecoder.decode("");
        String header_pragma = StringDecoder.decode("");
        String cacheControl;
        Request request = chain.request();
        Response response = chain.proceed(request);
        // If App.instance is null, the device is treated as offline.
        if (isNetworkAvailable(App.instance)) {
            int maxAge = 20;
            // The online value ends with the number 20, while the offline value gets nothing
            // appended.
            cacheControl = StringDecoder.decode("") + maxAge;
            // Removing the header before header() ensures that only the new value remains,
            // replacing any the server sent.
            return response.newBuilder()
                    .removeHeader(header_pragma)
                    .removeHeader(header_cache_control)
                    .header(header_cache_control, cacheControl)
                    .build();
        } else {
            cacheControl = StringDecoder.decode("") + "";
            return response.newBuilder()
                    .removeHeader(header_pragma)
                    .removeHeader(header_cache_control)
                    .header(header_cache_control, cacheControl)
                    .build();
        }
    }

    private boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            // Returns true at the first network whose state is CONNECTED; with no networks, or
            // none connected, the result is false.
            for (Network network : manager.getAllNetworks()) {
                NetworkInfo info = manager.getNetworkInfo(network);
                if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

}
