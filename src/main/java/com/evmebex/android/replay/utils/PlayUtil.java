/*
 * Reads and writes play-related settings in shared preferences. Writes go through SharedPrefs and
 * reads through PrefsReader, so each getter must build exactly the key its setter builds. Master
 * status, default game id, gifts, play types and per-game accounts use global keys. Record and
 * banner keys include UserSession.getHxUserId(), so those values belong to whichever user is
 * signed in when the call runs. Lists and beans are stored as JSON text: fastjson for play types,
 * banners and last-game data, and the GSON wrapper for gifts.
 */
package com.evmebex.android.replay.utils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.replay.bean.LastGameBean;
import com.evmebex.android.replay.bean.OrderDetailBean;
import com.evmebex.android.replay.entity.BannerBean;
import com.evmebex.android.replay.entity.PlayGift4Pay;
import com.evmebex.android.replay.entity.PlayTypeEntity;

import app.config.UserSession;
import app.esports.prefs.PrefsReader;
import app.velnedor.SharedPrefs;
import app.core.util.BaseUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayUtil extends BaseUtil {
    /**
     * Maps fragment kinds to integer codes. No constant has code 1, so fromValue(1) returns null
     * like any other unknown code, and callers must handle null.
     */
    public enum EPlayFragmentType {
        CUSTOMER(0),
        MASTER(2),
        MASTER_INTRO(3),
        PLAY(4),
        RANK(5),
        CHATROOM(6);

        public int value;

        private EPlayFragmentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static EPlayFragmentType fromValue(int value) {
            switch (value) {
                case 0:
                    return CUSTOMER;
                case 2:
                    return MASTER;
                case 3:
                    return MASTER_INTRO;
                case 4:
                    return PLAY;
                case 5:
                    return RANK;
                case 6:
                    return CHATROOM;
                default:
                    return null;
            }
        }

    }

    /**
     * Splits the number into hundreds, tens and units but puts the dot only after the hundreds. So
     * 123 yields "1.23" and 45 yields "0.45"; values of 1000 or more give a longer first part,
     * e.g. 1234 gives "12.34".
     */
    public static String formatVersion(int ver) {
        StringBuffer sb = new StringBuffer();
        int major = ver / 100;
        int minor = (ver % 100) / 10;
        int patch = ver % 10;

        return sb.append(major).append(".").append(minor).append(patch).toString();
    }

    /**
     * 当前用户是否为该订单的大神
     */
    public static boolean isCurrentUserGod(OrderDetailBean orderDetailBean) {
        if (orderDetailBean == null) {
            return false;
        }
        // True only when god info exists and its user id equals the signed-in user's id. equals is
        // called on the stored id, so that id must be non-null.
        if (orderDetailBean.getGod_info() != null && orderDetailBean.getGod_info().getUser_id().equals(UserSession.getHxUserId())) {
            return true;
        }
        return false;
    }

    public static void saveMasterStatus(int status) {
        SharedPrefs.putInt("MasterStatus", status);
        // Sends ME_MASTER after the write so listeners can re-read the state; saveGifts4Pay sends
        // the same action.
        BroadcastCenter.getInstance().action("ME_MASTER").broadcast();
    }

    public static void saveDefaultGameId(long game_id) {
        SharedPrefs.putLong("key_default_game_id", game_id);
    }

    public static long getRecordGameId(){
        // The user id comes first in the key, so each signed-in user keeps a separate record; 0
        // means nothing was saved for this user.
        long lastPlayId = PrefsReader.getLong4(UserSession.getHxUserId() + "key_dateplay_record_gameid", 0L);
        return lastPlayId;
    }

    public static int getMasterStatus() {
        // Gives -1 when no status has been saved.
        return PrefsReader.getInt4("MasterStatus", -1);
    }

    public static long getDefaultGameId() {
        // Falls back to 15 when no default has been saved.
        return PrefsReader.getLong4("key_default_game_id", 15L);
    }

    public static void saveGifts4Pay(List<PlayGift4Pay> pays) {
        // The sync string write and the ME_MASTER broadcast both run inside the serialization
        // callback, so listeners are told only after the JSON has been produced and stored.
        GSON.create().json(pays, json -> {
            SharedPrefs.putStringSync("Gifts4Pay", json);
            BroadcastCenter.getInstance().action("ME_MASTER").broadcast();
        });
    }

    public static void loadGifts4Pay(Callback<List<PlayGift4Pay>> callback) {
        // Reads the JSON written by saveGifts4Pay and parses it as a list of PlayGift4Pay,
        // delivering the result through callback with callbackInUI() set.
        String gifts4Pay = PrefsReader.getStringOrEmpty("Gifts4Pay");
        GSON.create().data(gifts4Pay).callbackInUI().get(new TypeToken<List<PlayGift4Pay>>() {
        }.getType(), callback);
    }

    public static String getUserGameAccount(String gameId) {
        // Account keys vary by game id but not by user, so all users on one device share them.
        return PrefsReader.getStringOrEmpty("UserGameAccount" + gameId);
    }

    public static void saveUserGameAccount(String gameId, String account) {
        SharedPrefs.putString("UserGameAccount" + gameId, account);
    }

    public static String getMasterGameAccount(String gameId) {
        return PrefsReader.getStringOrEmpty("MasterGameAccount" + gameId);
    }

    public static Map<Integer, PlayTypeEntity> getPlayTypes() {
        Map<Integer, PlayTypeEntity> map = new HashMap<>();
        String json = PrefsReader.getStringOrEmpty("key_dateplay_type");
        if (StringUtils.isEmpty(json)) {
            return map;
        }
        // Never returns null: when nothing is stored the map is empty. Entries are keyed by
        // getId(), so if two entries share an id the later one in the stored list replaces the
        // earlier.
        List<PlayTypeEntity> list = JSON.parseArray(json, PlayTypeEntity.class);
        if (list != null && !list.isEmpty()) {
            for (PlayTypeEntity entity : list) {
                map.put(entity.getId(), entity);
            }
        }
        return map;
    }

    public static void savePlayTypes(List<PlayTypeEntity> playTypes) {
        // A null or empty list is skipped, so the previously cached types stay in place instead of
        // being cleared.
        if (playTypes != null && !playTypes.isEmpty()) {
            SharedPrefs.putStringSync("key_dateplay_type", JSON.toJSONString(playTypes));
        }
    }

    public static void saveBanner(String json) {
        // Here the user id follows the key name, unlike the record keys, which put it first;
        // getBannerJson must build the same order.
        SharedPrefs.putStringSync("key_dateplay_banner" + UserSession.getHxUserId(), json);
    }

    public static String getBannerJson() {
        return PrefsReader.getStringOrEmpty("key_dateplay_banner" + UserSession.getHxUserId());
    }

    public static List<BannerBean> getBanners() {
        String json = getBannerJson();
        if (StringUtils.isEmpty(json)) {
            // Returns null, not an empty list, when no banner JSON is stored, so callers need a
            // null check.
            return null;
        }
        List<BannerBean> banners = JSON.parseArray(json, BannerBean.class);
        return banners;
    }

    public static void saveRecordGameId(long game_id) {
        SharedPrefs.putLongSync(UserSession.getHxUserId() + "key_dateplay_record_gameid", game_id);
    }

    public static void saveRecordGameType(long game_id, int game_type) {
        // Stores one entry per user and game, e.g. game 7 maps to the user id +
        // "key_dateplay_record_game_type_7". getRecordGameType returns -1 for an unset pair.
        SharedPrefs.putIntSync(UserSession.getHxUserId() + "key_dateplay_record_game_type_" + game_id, game_type);
    }

    public static int getRecordGameType(long game_id) {
        return PrefsReader.getInt4(UserSession.getHxUserId() + "key_dateplay_record_game_type_" + game_id, -1);
    }

    public static void saveLastGame(LastGameBean last) {
        if (last == null) {
            return;
        }
        long game_id = last.getGame_id();
        String json = JSON.toJSONString(last);
        // Keyed by the bean's own game id, so saving a second LastGameBean for the same game
        // overwrites the first; getLastGame reads it back with the same key.
        SharedPrefs.putStringSync(UserSession.getHxUserId() + "key_dateplay_record_data_" + game_id, json);
    }

    public static LastGameBean getLastGame(long game_id) {
        String json = PrefsReader.getStringOrEmpty(UserSession.getHxUserId() + "key_dateplay_record_data_" + game_id);
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        LastGameBean last = JSON.parseObject(json, LastGameBean.class);
        return last;
    }

}
