/*
 * Singleton over the GodGameApi play service for ordering and pricing, plus local storage of sync,
 * price and story data. Network methods build query arguments or a fastjson UTF-8 JSON body,
 * mostly map the response through HttpResultFunc, and pass it with the observer to makeSubscribe.
 * postPlayRequest and postJson hand over the raw ResponseBody unmapped. Storage methods write to
 * PlayUtil, MmkvHelper and the DAOs, and getOrderCenterList reads order-center rows back for the
 * current user. Two calls choose between endpoint versions based on whether the FocusModule has
 * loaded.
 */
package app.order.model;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.replay.bean.GamesInfoPayBean;
import com.evmebex.android.replay.bean.GrabOrderBean;
import com.evmebex.android.replay.bean.MasterStoryBean;
import com.evmebex.android.replay.bean.OrderOprationResultBean;
import com.evmebex.android.replay.bean.RankPriceBean;
import com.evmebex.android.replay.entity.ApplyGameEntity;
import com.evmebex.android.replay.entity.MasterCommentBean;
import com.evmebex.android.replay.entity.OrderCenterEntity;
import com.evmebex.android.replay.entity.PlaySyncBean;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.android.replay.entity.SelectBean;
import com.evmebex.android.replay.utils.PlayUtil;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.db.DaoProvider;
import app.cache2.OrderCenterDao;
import app.cache2.RankGamesDao;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.play.api.GodGameApi;
import app.cache.MmkvHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Play 业务相关API 的实现者
 */
public class PlayOrderModel extends BaseModel {
    public static PlayOrderModel instance = null;

    public synchronized static PlayOrderModel getInstance() {
        if (instance == null) {
            instance = new PlayOrderModel();
        }
        return instance;
    }

    /**
     * Scans the whole list and returns the last entity whose game id equals gameId. It returns
     * null when the list is null or empty or has no match. For example, ids [5, 7, 5] with gameId
     * 5 return the third entry.
     */
    public RankGamesEntity findRankGame(List<RankGamesEntity> list, long gameId) {
        RankGamesEntity gameEntity = null;
        if (list != null) {
            for (RankGamesEntity entity : list) {
                if (entity.getGame_id() == gameId)
                    gameEntity = entity;
            }
        }
        return gameEntity;
    }

    /**
     * saveSyncData only schedules its work on the io scheduler, while the god status and order
     * gifts are stored right away on the calling thread, so those two writes may finish first.
     * syncBean is dereferenced directly here, so it must not be null.
     */
    public void syncPlay(PlaySyncBean syncBean) {
        saveSyncData(syncBean);
        PlayUtil.saveMasterStatus(syncBean.getGod_status());
        PlayUtil.saveGifts4Pay(syncBean.getOrderGifts());
    }


    /**
     * 接口形式转换 Service 对象
     */
    public final synchronized GodGameApi getService() {
        return ServiceHolder.getInstance().createPlayService(GodGameApi.class);
    }


    /**
     * 保存sync数据
     */
    public void saveSyncData(PlaySyncBean bean) {
        // The work runs on Schedulers.io() and is started with an empty subscribe, so the caller
        // does not wait and gets no result or error. The default game id and play types are saved
        // only for a non-null bean, while RankGamesDao.saveGames receives the bean either way.
        Observable.create((ObservableOnSubscribe<Object>) (emitter) -> {
            if (bean != null) {
                PlayUtil.saveDefaultGameId(bean.getDefault_game_id());
                PlayUtil.savePlayTypes(bean.getSs());
            }
            RankGamesDao.getInstance().saveGames(bean);
        }).subscribeOn(Schedulers.io()).subscribe();
    }


    /**
     * 获取陪练价格
     */
    public void getRankPrice(Observer<RankPriceBean> entity, long gameid, int reg_id1, int reg_id2, int rank1,
                             int rank2, int wanka, int pipei) {
        // The game id, both region ids and the four levels go into one JSON body; wanka and pipei
        // are sent as end_level1 and end_level2.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("game_id", gameid);
        hashMap.put("region_id1", reg_id1);
        hashMap.put("region_id2", reg_id2);
        hashMap.put("start_level1", rank1);
        hashMap.put("start_level2", rank2);
        hashMap.put("end_level1", wanka);
        hashMap.put("end_level2", pipei);
        String json = JSON.toJSONString(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(getService().getPeilianPrice(body).map(new HttpResultFunc<RankPriceBean>()), entity);
    }


    /**
     * 获取代练价格
     */
    public void getGamesInfoPay(Observer<GamesInfoPayBean> entity, long gameid) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("game_id", gameid);
        String json = JSON.toJSONString(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The first getGamesInfoPay endpoint is used only when the FocusModule exists and is
        // loaded; a null or unloaded module selects getGamesInfoPayV2.
        final FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
        Observable<GamesInfoPayBean> observable = null;
        if (focusModule != null && focusModule.isFocusLoaded()) {
            observable = getService().getGamesInfoPay(body).map(new HttpResultFunc<GamesInfoPayBean>());
        } else {
            observable = getService().getGamesInfoPayV2(body).map(new HttpResultFunc<GamesInfoPayBean>());
        }
        makeSubscribe(observable, entity);
    }


    /**
     * 抢单
     *
     * @param orderId
     */
    public void grabOrder(String orderId, Observer<GrabOrderBean> observer) {

        makeSubscribe(getService().grabOrder(orderId).map(new HttpResultFunc<>()), observer);

    }


    /**
     * 获取排位游戏订单模块价格
     */
    public void getRankPriceList(Observer<RankPriceBean> observer, long game_id, int reg_id1, int reg_id2,
                                 int rank_level1, int rank_level2, int rank_star1, int rank_star2) {

        // Same body layout as getRankPrice, with rank_level1/2 as the start levels and
        // rank_star1/2 as the end levels, but posted to getDailianPrice.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("game_id", game_id);
        hashMap.put("region_id1", reg_id1);
        hashMap.put("region_id2", reg_id2);
        hashMap.put("start_level1", rank_level1);
        hashMap.put("start_level2", rank_level2);
        hashMap.put("end_level1", rank_star1);
        hashMap.put("end_level2", rank_star2);
        String json = JSON.toJSONString(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(getService().getDailianPrice(body).map(new HttpResultFunc<RankPriceBean>()), observer);

    }

    /**
     * A null bean is ignored; otherwise the version is stored under play_version before the prices
     * are saved.
     */
    public void saveSelectVersion(SelectBean selectBean) {
        if (selectBean == null)
            return;
        MmkvHelper.saveInt("play_version", selectBean.getVersion());
        DaoProvider.getPlayPriceDao().savePrices(selectBean);
    }

    public void saveMasterStory(MasterStoryBean storyBean) {
        if (storyBean == null)
            return;
        // Storing a new story version also resets the story index to 0 and stores the button text.
        MmkvHelper.saveInt("MasterStoryVersion", storyBean.getVersion());
        MmkvHelper.saveInt("MasterStoryIndex", 0);
        MmkvHelper.saveString("MasterStoryButtonText", storyBean.getButton_text());
        DaoProvider.getMasterStoryDao().saveAll(storyBean.getStory(), null);
    }


    public void getMasterComments(String formatTime, int pageType, int currentPage, Observer<MasterCommentBean> observer) {

        Observable<MasterCommentBean> observable = null;
        // A pageType of -1 loads all comments. For other page types the V2 endpoint is used only
        // when the FocusModule exists but is not loaded. A null module falls back to
        // getGodComments, unlike getGamesInfoPay, where a null module picks V2.
        if (pageType == -1) {
            observable = getService().getAllComments(formatTime, currentPage).map(new HttpResultFunc<>());
        } else {
            final FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
            if (focusModule != null && !focusModule.isFocusLoaded()) {
                observable = getService().getGodCommentsV2(formatTime, pageType, currentPage).map(new HttpResultFunc<>());
            } else {
                observable = getService().getGodComments(formatTime, pageType, currentPage).map(new HttpResultFunc<>());
            }
        }
        makeSubscribe(observable, observer);
    }


    public void operateOrder(String orderId, Observer<OrderOprationResultBean> observer) {
        makeSubscribe(getService().confirmOrder(orderId).map(new HttpResultFunc<>()), observer);
    }

    public void operateOrderWithReason(String orderId, int type, String text, Observer<OrderOprationResultBean> observer) {
        makeSubscribe(getService().acceptOrderWithReason(orderId, type, text).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Returns the raw ResponseBody without HttpResultFunc, so the subscriber has to read the
     * response itself.
     */
    public void postPlayRequest(String orderId, String account, Observer<ResponseBody> subscriber) {
        makeSubscribe(getService().submitOrderAccount(orderId, account), subscriber);
    }

    public List<OrderCenterEntity> getOrderCenterList(int page, int size) {
        // page works as a zero-based offset: page 2 with size 20 skips 40 rows and asks for 20,
        // filtered by UserSession.getHxUserId().
        return OrderCenterDao.getInstance().findOrders(UserSession.getHxUserId(), (page * size), size);
    }

    //获取支持申请陪房的游戏
    public void getApplyGames(Observer<List<ApplyGameEntity>> observer) {
        makeSubscribe(getService().getApplyGames().map(new HttpResultFunc<>()), observer);
    }

    /**
     * The caller's JSON string is posted unparsed to submitDailianAccount, and the raw
     * ResponseBody goes to the subscriber.
     */
    public void postJson(String json, LoadingObserver<ResponseBody> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(getService().submitDailianAccount(body), subscriber);
    }

}
