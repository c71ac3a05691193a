/*
 * Loads configuration when the app starts, using a lazily created singleton. preloadSplash,
 * limited by a static timestamp, fetches the system config, schedules a gift sync 5 s later and
 * fetches the per-user config. The other fetch methods each issue one network call through
 * makeSubscribe with the caller's Observer. The apply and save methods take parsed results and
 * store them locally: game names go to the database, image hosts to OssUrlHelper, the scheme
 * whitelist to MyApplication and splash settings to SplashConfigManager.
 */
package app.model.settings;

import androidx.annotation.NonNull;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.core.entitys.SplashConfigEntity;
import com.evmebex.android.core.parse.entity.base.V2SplashConfigEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.main.entity.SysConfigEntity;
import com.evmebex.android.main.entity.UserSysConfigEntity;
import com.evmebex.android.regroup.bean.dbbean.DBGameNameBean;
import com.evmebex.android.regroup.bean.dbbean.DBGameNamesBean;
import com.evmebex.android.replay.entity.PlaySyncBean;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.api.AppService;
import app.cache.MmkvHelper;
import app.chat.support.SplashConfigManager;
import app.config.UserSession;
import app.data.gamename.GameNameDbHelper;
import app.hash.HashProvider;
import app.link.OssUrlHelper;
import app.play.api.PlayApi;
import app.usersync.SysConfigObserver;
import app.usersync.UserSysConfigObserver;
import gift.manage.GiftSyncController;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 闪屏模型，负责拉取/应用系统配置、资料接口、启动期行为
 */
public class SplashModel extends BaseModel {

    public static SplashModel instance;
    /**
     * Process-wide time in milliseconds of the last preloadSplash that went ahead; 0 means it has
     * never run.
     */
    public static long lastSplashTime = 0;

    public static synchronized SplashModel getInstance() {
        if (instance == null) {
            instance = new SplashModel();
        }
        return instance;
    }

    /**
     * Both service getters are synchronized and ask ServiceHolder on each call; getPlayApi uses
     * createPlayService instead.
     */
    public final synchronized AppService getService() {
        return ServiceHolder.getInstance().createService(AppService.class);
    }

    public final synchronized PlayApi getPlayApi() {
        return ServiceHolder.getInstance().createPlayService(PlayApi.class);
    }

    public void fetchSysConfig(Observer<SysConfigEntity> observer) {
        // Works in two steps: doSth builds a JSON string of stored hashes, and onNext receives a
        // hash string and sends the actual config request.
        RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
            @NonNull
            @Override
            public String doSth(Object... objects) {
                // Reads four hashes from HashProvider, each with its own fixed id, and joins them
                // into one JSON object string.
                String json = "{\"profile_query_hash\":\"" + HashProvider.getProfileQueryHash(1L)
                        + "\",\"profile_bindlist_hash\":\"" + HashProvider.getProfileBindlistHash(2L)
                        + "\",\"five_checkUpdate_hash\":\"" + HashProvider.getFiveCheckUpdateHash(5L)
                        + "\",\"friend_list_hash\":\"" + HashProvider.getFriendListHash(6L) + "\"}";
                if (json == null) {
                    return getDefault();
                }
                return json;
            }

            @Override
            public void onNext(String hash) {
                // Reads the game-name hash with id 1, the same id under which saveGameNames stores
                // the names record.
                String nameHash = GameNameDbHelper.getGameNameHash(1L);
                // Both versions fall back to defaults when MMKV has no value, 0 for play_version
                // and 1 for MasterStoryVersion, and are sent as strings.
                String playVer = String.valueOf(MmkvHelper.getIntOrDefault("play_version",0));
                String mastVer = String.valueOf(MmkvHelper.getIntOrDefault("MasterStoryVersion",1));

                makeSubscribe(getService().getSysConfig(hash, nameHash,playVer,mastVer)
                                .map(new HttpResultFunc<SysConfigEntity>()),
                        observer);
            }

            @Override
            public String getDefault() {
                return "";
            }
        });
    }

    public void fetchSplashConfig(int width, int height, Observer<ArrayList<V2SplashConfigEntity>> observer) {
        // Sends the stored user id and token with the width and height, which are turned into
        // strings by concatenation; the raw HttpResultFunc yields the list type the observer
        // expects.
        makeSubscribe(getService().getSplashConfig(UserSession.getHxUserId(), UserSession.getHxUserToken(), width + "", height + "")
                .map(new HttpResultFunc()), observer);
    }

    public void fetchUserSysConfig(int width, int height, Observer<UserSysConfigEntity> observer) {
        // With no logged-in user, the method returns before any request, so the observer is never
        // called.
        if (!UserSession.isLoggedIn()) return;
        makeSubscribe(getService().getUserSysConfig(String.valueOf(width), String.valueOf(height), AppMaster.getInstance().getAppver())
                .map(new HttpResultFunc<UserSysConfigEntity>()), observer);
    }

    public void fetchPlaySync(Observer<PlaySyncBean> observer) {
        makeSubscribe(getPlayApi().getPlaySync().map(new HttpResultFunc<PlaySyncBean>()), observer);
    }

    public void fetchProfileInfo(String game_rank, String skill_rank, String nickname, String pic, String nsex, String auth, String intro, String country, String tag,
                                 Observer<Map> observer) {
        // Posts the profile fields through postSettingsExtInfo, ending with the fixed string "2".
        makeSubscribe(getService().postSettingsExtInfo(game_rank, skill_rank, nickname, pic, nsex, auth, intro, country, tag, "2")
                .map(new HttpResultFunc()), observer);
    }

    public void fetchProfileDetail(String game_rank, String skill_rank, String nickname, String pic, String nsex, String auth, String intro, String country, String tag,
                                   Observer<Map> observer) {
        // Same field list as fetchProfileInfo, posted through postUserExtInfo instead.
        makeSubscribe(getService().postUserExtInfo(game_rank, skill_rank, nickname, pic, nsex, auth, intro, country, tag, "2")
                .map(new HttpResultFunc()), observer);
    }

    /**
     * Runs at most once per interval: first the system config, then a gift sync queued on the UI
     * handler, then the user config.
     */
    public void preloadSplash() {

        //设置必须间隔多长时间才会执行一次启动接口
        if (lastSplashTime == 0) {
            // The first call only records the time and always continues.
            lastSplashTime = System.currentTimeMillis();
        } else {
            long curTime = System.currentTimeMillis();
            // 1000 * 1000 ms is 1,000,000 ms, about 16.7 minutes. A call 10 minutes after the last
            // run returns early, and one 20 minutes after runs and resets the time.
            if ((curTime - lastSplashTime) < (1000 * 1000)) {
                return;
            } else {
                lastSplashTime = curTime;
            }
        }

        Observer<SysConfigEntity> sysConfigObserver = new SysConfigObserver();
        getInstance().fetchSysConfig(sysConfigObserver);

        // The gift sync runs 5000 ms later on the UI handler and uses the application context.
        UIHandler.get().postDelayed(() -> {
            LogUtils.e("\n礼物素材下载========>splahModel====>");
            GiftSyncController.getInstance().syncGiftsFromUi(AppMaster.getInstance().getAppContext(), false);
            GiftSyncController.getInstance().requestGiftSync(AppMaster.getInstance().getAppContext(), 1, 0L);
        }, 5000);

        Observer<UserSysConfigEntity> userSysConfigObserver = new UserSysConfigObserver(null);
        // Only sends a request when a user is logged in, as checked inside fetchUserSysConfig.
        getInstance().fetchUserSysConfig(
                DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext()),
                DeviceUtils.getScreenHeight(AppMaster.getInstance().getAppContext()) - DeviceUtils.dip2px(AppMaster.getInstance().getAppContext(), 130),
                userSysConfigObserver);
    }

    public void saveGameNames(DBGameNamesBean dbGameNamesBean) {
        // A null bean does nothing.
        if (dbGameNamesBean == null) return;
        dbGameNamesBean.set_id(1L);
        boolean success = GameNameDbHelper.saveGameNames(dbGameNamesBean);
        List<DBGameNameBean> dbGameNameBeans = dbGameNamesBean.getGame_name_icon();
        // Per-game rows are written only when the record saved and its list is non-empty;
        // otherwise the existing rows stay.
        if (success && dbGameNameBeans != null && !dbGameNameBeans.isEmpty()) {
            // Each row is tagged with game type 1 before it is saved. Existing type-1 rows are
            // deleted first, and if that delete reports failure, no new rows are written.
            if (!GameNameDbHelper.hasGameType(1L)) {
                for (DBGameNameBean dbGameNameBean : dbGameNameBeans) {
                    dbGameNameBean.setGame_type(1L);
                    GameNameDbHelper.saveGameName(dbGameNameBean);
                }
            } else {
                if (GameNameDbHelper.deleteByGameType(1L)) {
                    for (DBGameNameBean dbGameNameBean : dbGameNameBeans) {
                        dbGameNameBean.setGame_type(1L);
                        GameNameDbHelper.saveGameName(dbGameNameBean);
                    }
                }
            }
        }
    }

    public void applyConfig(Map<String, String> configMap){
        // Keys "1" to "6" each set one image host: IM, feed, comment, head, expression and other
        // head. A missing key leaves that host unchanged, and a null or empty map does nothing.
        if(configMap != null && !configMap.isEmpty()){
            if(configMap.containsKey("1")){
                OssUrlHelper.setImPicHost(AppMaster.getInstance().getAppContext(), configMap.get("1"));
            }
            if(configMap.containsKey("2")){
                OssUrlHelper.setFeedPicHost(AppMaster.getInstance().getAppContext(), configMap.get("2"));
            }
            if(configMap.containsKey("3")){
                OssUrlHelper.setCommentPicHost(AppMaster.getInstance().getAppContext(), configMap.get("3"));
            }
            if(configMap.containsKey("4")){
                OssUrlHelper.setHeadPicHost(AppMaster.getInstance().getAppContext(), configMap.get("4"));
            }
            if(configMap.containsKey("5")){
                OssUrlHelper.setExpPicHost(AppMaster.getInstance().getAppContext(), configMap.get("5"));
            }
            if(configMap.containsKey("6")){
                OssUrlHelper.setHeadOtherHost(AppMaster.getInstance().getAppContext(), configMap.get("6"));
            }
        }
    }

    public void applySchemaWhiteList(ArrayList<String> whiteList){
        // A null or empty list leaves the current whitelist as it is; otherwise the list is copied
        // into an array for MyApplication.
        if(whiteList != null && whiteList.size() != 0 ){
            String[] arr = whiteList.toArray(new String[whiteList.size()]);
            if(arr != null && arr.length > 0){
                MyApplication.getInstance().setSchemaWhiteList(arr);
            }
        }
    }

    public void applySplashConfig(SplashConfigEntity splashConfigEntity){
        // A null config sets the splash count to 0 and leaves the interval unchanged; otherwise
        // both the count and the interval come from the entity.
        if(splashConfigEntity == null){
            SplashConfigManager.setSplashCount(0);
        }else{
            SplashConfigManager.setSplashCount(splashConfigEntity.getN());
            SplashConfigManager.setSplashInterval(splashConfigEntity.getInterval());
        }
    }

    public void fetchStatus(String jsonStatus, Observer<Object> observer){
        // Uploads the given JSON status string via uploadDeviceInfo, and the observer gets the
        // untyped unwrapped result.
        makeSubscribe(getService().uploadDeviceInfo(jsonStatus)
                .map(new HttpResultFunc()), observer);
    }
}
