/*
 * Singleton wrapping the PlayApi play service for god-side features: status and game-account
 * updates, master info, waiting orders, meet-now requests, home feed, play sync and service
 * completion. Each method builds its request as query arguments, as a jsonRequest body or as a
 * fastjson-serialised map. It then maps the response through HttpResultFunc and hands it to
 * makeSubscribe with the observer. Methods taking a LifecycleProvider pass it on. The rest call
 * the owner-less makeSubscribe, except completeGodService, which passes null.
 */
package app.order.model;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.replay.bean.GodServiceCompleteBean;
import com.evmebex.android.replay.entity.PlaySyncBean;
import com.evmebex.android.replay.bean.PlayHomeFeedData;
import com.evmebex.android.replay.bean.WaitTakeOrderBean;
import com.evmebex.android.replay.bean.gameaccount.GameAccountsBean;
import com.evmebex.android.replay.entity.PlayMasterInfoEntity;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import lifecycle.LifecycleProvider;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.QuietObserver;
import app.play.api.PlayApi;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GodServiceModel extends BaseModel {
    public static GodServiceModel instance = null;

    /**
     * All of the double-checked creation runs inside the outer synchronized block, so the inner
     * lock re-enters the same monitor and the instance is created at most once.
     */
    public static GodServiceModel getInstance() {
        synchronized (GodServiceModel.class) {
            if (instance == null) {
                synchronized (GodServiceModel.class) {
                    if (instance == null) {
                        instance = new GodServiceModel();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * The status value is sent under the key id to updateGameAccount.
     */
    public void updateGodStatus(LifecycleProvider owner, int status, LoadingObserver<Object> observer) {
        RequestBody rb = jsonRequest().p("id", status).body();
        makeSubscribe(owner, getService().updateGameAccount(rb).map(new HttpResultFunc<>()), observer);
    }

    public void getMasterInfo(int id, LoadingObserver<PlayMasterInfoEntity> observer) {
        makeSubscribe(getService().getMeetingMaster(id).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Synchronized, and asks ServiceHolder for a PlayApi on every call; whether a cached instance
     * comes back depends on ServiceHolder.
     */
    public final synchronized PlayApi getService() {
        return ServiceHolder.getInstance().createPlayService(PlayApi.class);
    }

    /**
     * The four values are sent as one JSON body, with userInputType under the key id.
     */
    public void addGameAccount(LifecycleProvider owner, int userInputType, int gameId, int regionId, String account,
                               LoadingObserver<Object> observer) {
        RequestBody rb = jsonRequest()
                .p("id", userInputType)
                .p("game_id", gameId)
                .p("region_id", regionId)
                .p("account", account)
                .body();
        makeSubscribe(owner, getService().addGameAccount(rb).map(new HttpResultFunc<>())
                , observer);
    }

    public void getGameAccounts(LifecycleProvider owner, LoadingObserver<GameAccountsBean> observer) {
        makeSubscribe(owner, getService().getGameAccounts().map(new HttpResultFunc<>())
                , observer);
    }

    public void getWaitTakeOrder(int type, QuietObserver<WaitTakeOrderBean> observer) {
        makeSubscribe(getService().getMeetStatus(type).map(new HttpResultFunc<>()), observer);
    }

    public void getMasterInfoByPage(int type, int page, QuietObserver<PlayMasterInfoEntity> observer) {
        makeSubscribe(getService().getMeetedMasters(type, page).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Builds the body by hand: the map is serialised with fastjson and sent as UTF-8 JSON. With
     * numberHour=3, score=2 and sex=1 it gives {"game_id":3,"hours":2,"god_sex":1}, though HashMap
     * key order may differ.
     */
    public void submitGodRequest(long numberHour, int score, int sex, Observer<Object> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("game_id", numberHour);
        map.put("hours", score);
        map.put("god_sex", sex);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(map));
        makeSubscribe(getService().meetNow(body).map(new HttpResultFunc<>()), observer);
    }

    public void getPlayHomeFeed(int page, LoadingObserver<PlayHomeFeedData> observer) {
        makeSubscribe(getService().getGodFeeds(page).map(new HttpResultFunc<>()), observer);
    }

    public void getPlayGames(Observer<PlaySyncBean> observer) {
        makeSubscribe(getService().getPlaySync().map(new HttpResultFunc<>()), observer);
    }

    public void completeGodService(String oderId, Observer<GodServiceCompleteBean> observer) {
        RequestBody rb = jsonRequest().p("order_id", oderId).body();
        // null is passed as the LifecycleProvider, unlike the calls here that take an owner. The
        // order id travels in a JSON body.
        makeSubscribe(null, getService()
                .completeService(rb).map(new HttpResultFunc<>()), observer);
    }
}
