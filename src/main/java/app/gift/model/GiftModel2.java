/*
 * Network model for gift data. Each load method fetches from GiftService through ServiceHolder,
 * maps the response to its payload type with HttpResultFunc, and passes the stream to
 * makeSubscribe with the caller's observer. Every method except one loadGifts overload also passes
 * a lifecycle provider. The wrapper load adds a step that prepares each gift through GiftManager
 * for the given room value before the observer sees it. One shared instance is created lazily.
 */
package app.gift.model;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.GiftEntityWrapper;
import com.evmebex.android.gift.bean.GiftBoardList;
import com.evmebex.android.gift.bean.GiftDear;
import com.evmebex.android.gift.bean.GiftLevel;
import com.evmebex.android.gift.bean.GiftNewUser;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import gift.manage.GiftManager;
import app.config.UserSession;
import app.gift.api.GiftService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.http.Query;

/**
 * 礼物列表获取
 */
public class GiftModel2 extends BaseModel {

    public static GiftModel2 instance;

    /**
     * The first call creates the instance under the class lock. The outer lock is taken on every
     * call, so later calls synchronize as well.
     */
    public static GiftModel2 getInstance() {
        synchronized (GiftModel2.class) {
            if (null == instance) {
                synchronized (GiftModel2.class) {
                    if (null == instance) {
                        instance = new GiftModel2();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * This getter and getService perform the same ServiceHolder lookup for GiftService, both
     * synchronized on this instance.
     */
    public final synchronized GiftService getRetrofitService() {
        return ServiceHolder.getInstance().getService(GiftService.class);
    }

    public final synchronized GiftService getService() {
        return ServiceHolder.getInstance().getService(GiftService.class);
    }

    /**
     * 获取礼物列表
     */
    public void loadGifts(lifecycle.LifecycleProvider lifecycleProvider, int roomMaiInfo, String channel, @Query(value = "region_id") String region, Observer<List<GiftEntity>> subscriber) {
        makeSubscribe(lifecycleProvider, getService().getGiftList(roomMaiInfo, channel, region).map(new HttpResultFunc<List<GiftEntity>>()), subscriber);
    }

    /**
     * Makes the same request as the overload above but subscribes without a lifecycle provider.
     */
    public void loadGifts(int roomMaiInfo, String channel, @Query(value = "region_id") String region, Observer<List<GiftEntity>> subscriber) {
        makeSubscribe(getService().getGiftList(roomMaiInfo, channel, region).map(new HttpResultFunc<List<GiftEntity>>()), subscriber);
    }

    /**
     * The second map runs prepareGifts on each wrapper before the observer receives it, so
     * observers get gifts that are already prepared for roomMaiInfo.
     */
    public void loadGiftWrapper(lifecycle.LifecycleProvider lifecycleProvider, final int roomMaiInfo, String channel, @Query(value = "region_id") String region, Observer<GiftEntityWrapper> subscribe) {
        Observable<GiftEntityWrapper> observable = getService().getGiftListV3(roomMaiInfo, channel, region)
                .map(new HttpResultFunc<GiftEntityWrapper>())
                .map(new Function<GiftEntityWrapper, GiftEntityWrapper>() {
                    @Override
                    public GiftEntityWrapper apply(GiftEntityWrapper giftEntityWrapper) throws Exception {
                        prepareGifts(giftEntityWrapper, roomMaiInfo);
                        return giftEntityWrapper;
                    }
                });
        makeSubscribe(lifecycleProvider, observable, subscribe);
    }

    /**
     * Returns null for a null wrapper. Otherwise the wrapper's list must be non-null, and each
     * entry is prepared in list order with the room value.
     */
    private GiftEntityWrapper prepareGifts(GiftEntityWrapper entities, int roomMaiInfo) {
        if (null == entities) {
            return null;
        }
        List<GiftEntity> list = entities.getList();
        for (GiftEntity item : list) {
            GiftManager.getInstance().prepareGift(item, roomMaiInfo);
        }
        return entities;
    }

    /**
     * Fetches the board config by main game id, chat room type and region, all passed as strings.
     */
    public void loadGiftBoard(lifecycle.LifecycleProvider lifecycleProvider, String mainGameId, String chatRoomType, String regionId, Observer<GiftBoardList> subscribe) {
        Observable<GiftBoardList> listObservable = getService().getGiftBoardConfig(mainGameId, chatRoomType, regionId).map(new HttpResultFunc<GiftBoardList>());
        makeSubscribe(lifecycleProvider, listObservable, subscribe);
    }

    /**
     * Calls the new-user first interactive gift check with no request parameters.
     */
    public void loadNewUserGift(lifecycle.LifecycleProvider lifecycleProvider, Observer<GiftNewUser> observer) {
        Observable<GiftNewUser> observable = getRetrofitService().checkNewUserFirstInteractiveGift().map(new HttpResultFunc<GiftNewUser>());
        makeSubscribe(lifecycleProvider, observable, observer);
    }

    /**
     * Sends a JSON body containing gift_id and maps the reply to GiftDear.
     */
    public void loadGiftDear(lifecycle.LifecycleProvider lifecycleProvider, long giftId, Observer<GiftDear> observer) {
        Observable<GiftDear> observable = getRetrofitService().getSuperGiftLastUser(
                jsonRequest().p("gift_id", giftId).body()).map(new HttpResultFunc<>());
        makeSubscribe(lifecycleProvider, observable, observer);
    }

    /**
     * 根据user_id获取礼物等级
     */
    public void loadGiftLevels(lifecycle.LifecycleProvider lifecycleProvider, Observer<List<GiftLevel>> subscriber) {
        // 请求服务器
        Observable<List<GiftLevel>> levels = getRetrofitService().getGiftRatingList(
                jsonRequest().p("user_id", UserSession.getHxUserIdAsLong()).body()).map(new HttpResultFunc<List<GiftLevel>>());

        // The request body carries the session user's id from UserSession, read as a long when
        // this method is called.
        makeSubscribe(lifecycleProvider, levels, subscriber);
    }
}
