/*
 * Issues every red-packet call made through RedPacketApi, from a lazily created, synchronized
 * singleton. Each method builds a JSON body with jsonRequest().p(key, value).body() and posts it.
 * The response passes through RichHttpFunc, which leaves the response type unchanged.
 * makeSubscribe then subscribes the listener, binding it to a LifecycleProvider when one is given.
 * The v1 and v2 request shapes sit side by side here.
 */
package app.syvedor.repository;

import com.evmebex.android.lib.retrofit.RichHttpFunc;
import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.android.redpacket.bean.RedPacketConfigBean;
import com.evmebex.android.redpacket.bean.RedPacketListItemBean;
import com.evmebex.android.redpacket.bean.RedPacketReceiveNetBean;
import com.evmebex.android.redpacket.bean.v2.CreateRedPacketEntity;
import com.evmebex.android.redpacket.bean.v2.PrepareRedPacketEntity;
import com.evmebex.android.redpacket.bean.v2.ReceiveRedPacketEntity;
import com.evmebex.android.redpacket.bean.v2.RedPacketDetailEntity;
import com.evmebex.android.redpacket.bean.v2.RedPacketListEntity;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.syvedor.service.RedPacketApi;
import lifecycle.LifecycleProvider;
import io.reactivex.Observable;
import io.reactivex.Observer;

public class RedPacketModel extends BaseModel {
    public static RedPacketModel instance;

    public static synchronized RedPacketModel getInstance() {
        if (instance == null) {
            instance = new RedPacketModel();
        }
        return instance;
    }

    /**
     * productId is sent under the key gift_id; the other parameters go out under snake_case forms
     * of their own names.
     */
    public void createRedPacket(LifecycleProvider provider,
                                int mold,
                                long relevance_id,
                                long number,
                                long dog_food,
                                String desc,
                                String chatroomType,
                                String chatroomName,
                                int productId,
                                Observer<RichHttpResult> listener) {
        Observable<RichHttpResult> requestObservable = getService().createV1(jsonRequest()
                .p("gift_id", productId)
                .p("mold", mold)
                .p("relevance_id", relevance_id)
                .p("chatroom_type", chatroomType)
                .p("chatroom_name", chatroomName)
                .p("number", number)
                .p("dog_food", dog_food)
                .p("desc", desc)
                .body()).map(new RichHttpFunc<>());
        makeSubscribe(provider, requestObservable, listener);
    }

    public void getRedPacketConfig(LifecycleProvider provider,
                                   Observer<RedPacketConfigBean> listener) {
        // The config request sends an empty JSON body, so only the endpoint decides what comes
        // back.
        Observable<RedPacketConfigBean> requestObservable = getService().getConfigV1(jsonRequest()
                .body())
                .map(new RichHttpFunc<>());
        makeSubscribe(provider, requestObservable, listener);
    }

    public final RedPacketApi getService() {
        // Uses createJsonService rather than the createService that GlobalRedPacketModel uses,
        // matching the JSON RequestBody that every call here posts.
        return ServiceHolder.getInstance().createJsonService(RedPacketApi.class);
    }

    public void getRedPacketList(Observer<RedPacketListEntity> listener, long room_id) {
        Observable<RedPacketListEntity> requestObservable = getService().getListV2(jsonRequest()
                .p("room_id", room_id)
                .body()
        ).map(new RichHttpFunc<>());
        // No LifecycleProvider is passed here, so makeSubscribe's overload without one is used.
        // getRedPacketListV1, getRedPacketDetailV1, createRedPacketV2 and receiveRedPacketV2 do
        // the same.
        makeSubscribe(requestObservable, listener);
    }

    public void receiveRedPacket(LifecycleProvider provider,
                                 long relevance_id,
                                 int mold,
                                 int red_packet_id,
                                 String chatroomName,
                                 Observer<RedPacketReceiveNetBean> listener) {
        // red_packet_id is sent under the key red_package_id, as in getRedPacketDetailV1. Both
        // calls return a RedPacketReceiveNetBean, though they post to the v1 receive and v1 info
        // endpoints respectively.
        Observable<RedPacketReceiveNetBean> requestObservable = getService().receiveV1(jsonRequest()
                .p("red_package_id", red_packet_id)
                .p("mold", mold)
                .p("relevance_id", relevance_id)
                .p("chatroom_name", chatroomName)
                .body()
        ).map(new RichHttpFunc<>());
        makeSubscribe(provider, requestObservable, listener);
    }

    /**
     * Fetches the v1 list for one mold and relevance id, whereas getRedPacketList sends only
     * room_id to the v2 list endpoint.
     */
    public void getRedPacketListV1(int mold, long relevanceId, Observer<RedPacketListItemBean> listener) {
        Observable<RedPacketListItemBean> requestObservable = getService().getListV1(jsonRequest()
                .p("mold", mold)
                .p("relevance_id", relevanceId)
                .body()
        ).map(new RichHttpFunc<>());
        makeSubscribe(requestObservable, listener);
    }

    /**
     * Parameter order here is id, relevance, mold, while receiveRedPacket takes relevance, mold,
     * id, so callers must match each order; the body keys are the same three.
     */
    public void getRedPacketDetailV1(int redPacketId, long relevanceId, int mold, Observer<RedPacketReceiveNetBean> listener) {
        Observable<RedPacketReceiveNetBean> requestObservable = getService().getInfoV1(jsonRequest()
                .p("red_package_id", redPacketId)
                .p("mold", mold)
                .p("relevance_id", relevanceId)
                .body()).map(new RichHttpFunc<>());
        makeSubscribe(requestObservable, listener);
    }

    /**
     * Posts room_id to the v2 config endpoint and yields a PrepareRedPacketEntity.
     */
    public void prepareRedPacket(LifecycleProvider provider, long roomId, Observer<PrepareRedPacketEntity> listener) {
        Observable<PrepareRedPacketEntity> requestObservable = getService().getConfigV2(jsonRequest()
                .p("room_id", roomId)
                .body()).map(new RichHttpFunc<>());
        makeSubscribe(provider, requestObservable, listener);
    }

    /**
     * userId is sent as owner_id; the remaining ids keep snake_case keys of their own names.
     */
    public void createRedPacketV2(long roomId, long type, long specId, long userId,  long conditionId, Observer<CreateRedPacketEntity> listener) {
        Observable<CreateRedPacketEntity> requestObservable = getService().createV2(jsonRequest()
                .p("room_id", roomId)
                .p("type", type)
                .p("spec_id", specId)
                .p("owner_id", userId)
                .p("condition_id", conditionId)
                .body())
                .map(new RichHttpFunc<>());
        makeSubscribe(requestObservable, listener);
    }

    public void receiveRedPacketV2(Observer<ReceiveRedPacketEntity> listener, long redPacketId) {
        // Only the packet id is sent, under the key id, to the v2 receive endpoint.
        Observable<ReceiveRedPacketEntity> requestObservable = getService().receiveV2(jsonRequest()
                .p("id", redPacketId)
                .body()).map(new RichHttpFunc<>());
        makeSubscribe(requestObservable, listener);
    }

    public void getRedPacketDetail(LifecycleProvider provider, Observer<RedPacketDetailEntity> listener, long id) {
        // Posts the id to the v2 info endpoint; RedPacketDetailPresenter issues this request with
        // the detail activity as provider.
        Observable<RedPacketDetailEntity> requestObservable = getService().getInfoV2(jsonRequest().p("id", id).body()).map(new RichHttpFunc<>());
        makeSubscribe(provider, requestObservable, listener);
    }
}
