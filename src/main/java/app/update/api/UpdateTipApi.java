/*
 * Retrofit GET that sends the given version_code as a string and returns the update-tip response
 * inside a BaseHttpResult, as an RxJava Observable.
 */
package app.update.api;

import com.evmebex.android.bean.UpdateResponse;
import com.evmebex.android.lib.retrofit.BaseHttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateTipApi {

    @GET("/services/v2/appv2/cache/androidUpdateTip")
    Observable<BaseHttpResult<UpdateResponse>> getUpdateTip(@Query("version_code") String versionCode);
}
