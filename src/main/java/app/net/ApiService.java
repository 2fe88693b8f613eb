/*
 * Declares the ad service's four Retrofit POST calls. Each takes a prebuilt body such as
 * RequestParams.toRequestBody and emits the typed reply as an RxJava Observable; the paths are
 * resolved against the client's base url.
 */
package app.net;

import com.fenvetix.advsdk.bean.AdBaseBean;
import com.fenvetix.advsdk.bean.AdDetailBean;
import com.fenvetix.advsdk.bean.AdSlIdsBean;
import com.fenvetix.advsdk.bean.DisplayLogBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    @POST("lamo/adv/access/querySlByAppId")
    Observable<AdSlIdsBean> querySlIds(@Body RequestBody body);

    @POST("lamo/adv/access/queryMaterialUrl")
    Observable<AdDetailBean> queryMaterialUrls(@Body RequestBody body);

    @POST("lamo/adv/access/get")
    Observable<AdBaseBean> getAdBase(@Body RequestBody body);

    @POST("lamo/adv/access/createDisplayLogList")
    Observable<DisplayLogBean> createDisplayLogList(@Body RequestBody body);


}
