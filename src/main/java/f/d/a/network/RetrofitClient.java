/*
 * Builds and holds the single ApiService used for API calls. The OkHttp client has a disk cache,
 * the connectivity interceptor at network level, the signature interceptor at application level, a
 * 25-second connect timeout and no proxy. OkHttp's cache sits between the two interceptor layers.
 * As a result, cached entries hold responses as rewritten by the connectivity interceptor, before
 * the signature interceptor decrypts them.
 */
package f.d.a.network;

import com.dorvavan.film.App;
import com.google.gson.Gson;

import app.util.StringDecoder;
import app.video.player.AppConfig;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static volatile RetrofitClient instance;

    public final ApiService service;

    public RetrofitClient() {
        // Cache
        long size_of_cache = 10 * 1024 * 1024;
        // The cache size is 10 * 1024 * 1024 = 10,485,760 bytes, kept in a subdirectory of the app
        // cache directory; App.instance must already be set when the first client is built.
        File cacheDir = new File(App.instance.getCacheDir(), StringDecoder.decode(""));
        Cache cache = new Cache(cacheDir, size_of_cache);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Network Interceptor
        ConnectivityInterceptor connInter = new ConnectivityInterceptor();
        clientBuilder.addNetworkInterceptor(connInter);
        // Interceptor
        SignatureInterceptor signInter = new SignatureInterceptor();
        clientBuilder.addInterceptor(signInter);
        // Timeout
        clientBuilder.connectTimeout(25L, TimeUnit.SECONDS);
        // Enable Cache
        clientBuilder.cache(cache);
        // Proxy
        clientBuilder.proxy(Proxy.NO_PROXY);
        OkHttpClient client = clientBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        // AppConfig.userToken is read only once, when the client is built; a later change takes
        // effect only after clearInstance.
        retrofitBuilder.baseUrl(AppConfig.userToken);
        retrofitBuilder.client(client);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        Retrofit retrofit = retrofitBuilder.build();

        service = retrofit.create(ApiService.class);
    }

    /**
     * Drops the held client, so the next getService call builds a fresh one with a new cache,
     * interceptors and base URL.
     */
    public static synchronized void clearInstance() {
        instance = null;
    }

    public static synchronized ApiService getService() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance.service;
    }

}
