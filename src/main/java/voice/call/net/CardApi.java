/*
 * Form-encoded Retrofit calls for the card and follow features. The three card methods post to the
 * same cardApi endpoint and differ in the req_url field the caller supplies, plus their own extra
 * fields. follow posts to a separate endpoint chosen by req_url_type.
 */
package voice.call.net;

import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.voice.entity.TurnCardResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CardApi {
    /**
     * The reply is parsed as TurnCardResult, while the two report calls below expect an untyped
     * Object.
     */
    @FormUrlEncoded
    @POST("/services/v2/appv2/PGift/cardApi")
    Observable<BaseHttpResult<TurnCardResult>> turnCard(@Field("req_url") String reqUrl, @Field("session_id") String sessionId, @Field("from_user_id") String fromUserId, @Field("to_user_id") String toUserId);

    @FormUrlEncoded
    @POST("/services/v2/appv2/PGift/cardApi")
    Observable<BaseHttpResult<Object>> reportShare(@Field("req_url") String reqUrl, @Field("session_id") String sessionId, @Field("record_id") int recordId);

    @FormUrlEncoded
    @POST("/services/v2/appv2/PGift/cardApi")
    Observable<BaseHttpResult<Object>> reportReceipt(@Field("req_url") String reqUrl, @Field("session_id") String sessionId, @Field("record_id") int recordId);

    @FormUrlEncoded
    @POST("/services/v2/appv2/unLogin/otherApi")
    Observable<BaseHttpResult<FocusonState>> follow(@Field("req_url_type") String req_url_type,
                                               @Field("mid") String mid,
                                               @Field("follow_id") String follow_id,
                                               @Field("followuserway") String followuserway,
                                               @Field("unblock") int unblock);
}
