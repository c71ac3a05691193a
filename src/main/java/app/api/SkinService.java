/*
 * Retrofit interface with one parameterless GET that returns skin configuration as a
 * SkinConfigBean.
 */
package app.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.main.SkinConfigBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface SkinService {

    @GET("/services/v2/other/skin/config/info")
    Observable<BaseHttpResult<SkinConfigBean>> getSkinConfig();
}
