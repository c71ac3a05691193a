/*
 * Declares the two form-encoded POST calls for global red envelopes. Both send pos and relation_id
 * and return the result wrapped in BaseHttpResult, which GlobalRedPacketModel unwraps.
 */
package app.syvedor.service;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.redpacket.bean.GlobalRedPackageDetail;
import com.evmebex.android.redpacket.bean.GlobalRedPackageShow;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GlobalRedPacketApi {

    @POST("/services/v2/appv2/red-envelope/receive")
    @FormUrlEncoded
    @Nullable
    Observable<BaseHttpResult<GlobalRedPackageDetail>> receiveRedEnvelope(@Field("pos") String pos,
                                                                          @Field("relation_id") String relationId);

    @POST("/services/v2/appv2/red-envelope/if-lucky")
    @FormUrlEncoded
    @Nullable
    Observable<BaseHttpResult<GlobalRedPackageShow>> checkLucky(@Field("pos") String pos,
                                                                @Field("relation_id") String relationId);

}
