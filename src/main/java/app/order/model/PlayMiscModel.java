/*
 * Singleton over the PlayOrderApi2 play service for coupons, call grabbing, orders addressed to
 * the user, play prices and chat-room expiry. Requests are built either as JSON bodies, through
 * jsonRequest or fastjson, or as plain query arguments. Each response is mapped with
 * HttpResultFunc and subscribed through makeSubscribe, bound to a LifecycleProvider only where a
 * method takes one.
 */
package app.order.model;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.common.entity.ExpireBean;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.replay.bean.AboutPersonData;
import com.evmebex.android.replay.bean.CoupsBean;
import com.evmebex.android.replay.bean.GrabcallBean;
import com.evmebex.android.replay.entity.PlayPriceBean;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import lifecycle.LifecycleProvider;
import app.mvp.observer.LoadingObserver;
import app.play.api.PlayOrderApi2;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PlayMiscModel extends BaseModel {
    public static PlayMiscModel instance = null;

    public static PlayMiscModel getInstance() {
        synchronized (PlayMiscModel.class) {
            if (instance == null) {
                synchronized (PlayMiscModel.class) {
                    if (instance == null) {
                        instance = new PlayMiscModel();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * The coupon query type is wrapped in a one-key map and posted as UTF-8 JSON; for example,
     * type 2 becomes {"query_type":2}.
     */
    public void getCoupons(int type, LoadingObserver<List<CoupsBean>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("query_type", type);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(map));
        makeSubscribe(getService().queryCoupons(body).map(new HttpResultFunc<>()), observer);
    }

    public final synchronized PlayOrderApi2 getService() {
        return ServiceHolder.getInstance().createPlayService(PlayOrderApi2.class);
    }

    /**
     * The session id goes as session_id in a JSON body.
     */
    public void grabCall(LifecycleProvider owner, String sessionId, Observer<GrabcallBean> observer) {
        RequestBody rb = jsonRequest()
                .p("session_id", sessionId).body();
        makeSubscribe(owner, getService().grabCall(rb).map(new HttpResultFunc<>()), observer);
    }

    public void getAboutPerson(LifecycleProvider owner, int pageNum, int status, Observer<AboutPersonData> observer) {
        makeSubscribe(owner, getService().getOrdersToMe(pageNum, status).map(new HttpResultFunc<>()), observer);
    }

    /**
     * The caller supplies the whole JSON body as a string, which is wrapped as UTF-8 JSON without
     * being parsed or checked here.
     */
    public void getPlayPrice(String requestJsonbody, Observer<PlayPriceBean> observer) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestJsonbody);
        makeSubscribe(getService().queryPlayPrices(body).map(new HttpResultFunc<>()), observer);

    }

    /**
     * Sends id as room_id, pd_id as pd_id and from as source in a single JSON body.
     */
    public void getRoomExpire(LifecycleProvider owner, long id, String pd_id, String from, Observer<ExpireBean> observer) {
        RequestBody rb = jsonRequest()
                .p("room_id", id)
                .p("pd_id", pd_id)
                .p("source", from)
                .body();
        makeSubscribe(owner, getService().expireChatRoom(rb).map(new HttpResultFunc<>()), observer);
    }
}
