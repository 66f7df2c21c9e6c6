/*
 * A Retrofit description of the app's HTTP API: each method returns an rx Observable whose body
 * Gson maps to the named bean. Paths beginning with a slash resolve against the host of the base
 * URL set in RetrofitClient. Every call passes through that client's cache and interceptors, so
 * bodies arrive already decrypted.
 */
package f.d.a.network;

import com.dorvavan.film.bean.ConfigBean;
import com.dorvavan.film.bean.HomeTypeBean;
import com.dorvavan.film.bean.HostBean;
import com.dorvavan.film.bean.PlayUrlBean;
import com.dorvavan.film.bean.SearchResultBean;
import com.dorvavan.film.bean.VideoDetailBean;
import com.dorvavan.film.bean.VideoListBean;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

public interface ApiService {
    @GET("/api/v1/meiju")
    Observable<HomeTypeBean> getHomeTypes();

    @GET("/api/v1/home")
    Observable<HomeTypeBean> getHome(@Query("type") int type);

    @GET
    Observable<HostBean> getHost(@Url String url);

    @GET("/api/v1/mov/search")
    Observable<SearchResultBean> search(@Query("wd") String keywords, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Each map entry becomes one query parameter.
     */
    @GET("/api/v1/mov/filter")
    Observable<VideoListBean> filter(@QueryMap HashMap<String, String> params);

    @GET("/api/v1/mov/hotsearch")
    Observable<VideoListBean> getHotSearch();

    @GET("/api/v1/mov/show/{id}")
    Observable<VideoDetailBean> getDetail(@Path("id") int id);

    @GET("/api/v1/config")
    Observable<ConfigBean> getConfig();

    @GET("/api/v1/mov/play/{id}")
    Observable<PlayUrlBean> getPlayUrl(@Path("id") int id);

}
