/*
 * Keeps one BatchGift per room in a map keyed by room id, each wrapped in a SelectGiftUserInfo.
 * getInstance hands out a shared instance and builds a new one whenever no instance or no
 * application context is held. The map is created lazily on the first write. addBatchGift reuses
 * the room's existing entry if there is one, and putGiftInfo sets its room id and gift and stores
 * it back.
 */
package com.evmebex.chatroom.download;

import android.content.Context;

import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.chatroom.entity.SelectGiftUserInfo;

import java.util.HashMap;
import java.util.Map;

public class GiftManageUtil {
    /**
     * Holds the application context rather than the caller's, so this static field does not keep
     * an Activity alive.
     */
    public static Context appContext;
    public static GiftManageUtil instance;
    public Map<Long, SelectGiftUserInfo> giftInfoMap;

    public GiftManageUtil() {
    }

    public static GiftManageUtil getInstance(Context context) {
        // A null appContext also forces a rebuild, which discards the previous instance and its
        // map.
        if (instance == null || appContext == null) {
            instance = new GiftManageUtil(context);
        }
        return instance;
    }

    public GiftManageUtil(Context context) {
        if (context != null)
            appContext = context.getApplicationContext();
    }

    /**
     * Neither constructor creates the map, so each writer calls this first.
     */
    public final void ensureMap() {
        if (giftInfoMap == null) {
            giftInfoMap = new HashMap<>();
        }
    }

    public void addBatchGift(long emchatroom,BatchGift gift) {
        if (gift == null) {
            return;
        }
        ensureMap();
        SelectGiftUserInfo userInfo =null;
        // An existing entry is updated in place; for a new room id userInfo stays null and
        // putGiftInfo creates one. A second gift for the same room replaces the first.
        if(giftInfoMap.containsKey(emchatroom)){
            userInfo = giftInfoMap.get(emchatroom);
        }
        putGiftInfo(userInfo,emchatroom, gift);
    }


    public final void putGiftInfo(SelectGiftUserInfo userInfo,long emchatroom,BatchGift gift){
        if (gift == null) {
            return;
        }
        ensureMap();
        if (userInfo ==null) {
            userInfo = new SelectGiftUserInfo();
        }
        userInfo.setRoomId(emchatroom);
        userInfo.setBatchGift(gift);
        giftInfoMap.put(emchatroom,userInfo);
    }
}
