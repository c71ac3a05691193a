/*
 * Declares the VIP endpoints as Retrofit calls, each returning an RxJava Observable of a
 * BaseHttpResult wrapper around the payload. Four are GETs, and only the chat-room sync takes a
 * room_id query; the horn send is a POST whose body the caller builds in full.
 */
package vip.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.vip.NobilityPrivilegeBean;
import com.evmebex.android.vip.NobilityTitleBean;
import com.evmebex.android.vip.VipResource;
import com.evmebex.base.SyncResult;
import com.evmebex.vip.bean.SpeakerResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * VipModel obtains its implementation from ServiceHolder and unwraps each wrapper before handing
 * the payload to observers.
 */
public interface VipApi {

    /**
     * 获取VIP装饰资源
     */
    @GET("/services/v2/vip/v1/decorate/config")
    Observable<BaseHttpResult<List<VipResource>>> fetchVipResources();

    /**
     * 获取贵族特权列表
     */
    @GET("/services/v2/vip/v1/power/list")
    Observable<BaseHttpResult<List<NobilityPrivilegeBean>>> fetchNobilityPrivileges();

    /**
     * 获取VIP称号列表
     */
    @GET("/services/v2/vip/v1/title/list")
    Observable<BaseHttpResult<List<NobilityTitleBean>>> fetchTitleList();

    /**
     * 同步聊天室的贵族状态
     */
    @GET("/services/v2/vip/v1/noble/chatroom/sync")
    Observable<BaseHttpResult<SyncResult>> fetchSyncState(@Query("room_id")String roomId);
    /**
     * 发送贵族喇叭
     */
    @POST("/services/v2/vip/v1/noble/horn")
    Observable<BaseHttpResult<SpeakerResult>> postHorn(@Body RequestBody body);
}
