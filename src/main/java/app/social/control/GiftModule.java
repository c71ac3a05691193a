package app.social.control;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.json.JSONObject;

import java.util.HashMap;

import app.velnedor.SchemeRouter;

/**
 * 礼物管理器
 *
 */
public abstract class GiftModule {

    /**
     * : 获取礼物信息
     *
     * @param tid
     * @return
     */
    public abstract GiftEntity getGiftEntity(String tid);

    /**
     * : 是否已经发送？
     *
     * @param uid
     * @return
     */
    public abstract boolean isGiftSent(String uid);

    /**
     * : 是否可设定？
     *
     * @param tid
     * @return
     */
    public abstract boolean isGiftAvailable(String tid);

    /**
     * : 移除工具礼物
     *
     * @param tid
     */
    public abstract void removeGift(String tid);

    /**
     * : 请求礼物功能
     *
     * @param context
     * @param tid
     * @param callback
     */
    public abstract boolean requestGift(Context context, String tid, Callback callback);


    /**
     * : 显示礼物
     *
     * @param context
     * @param tid
     */
    public abstract boolean showGiftTip(Context context, String tid);


    /**
     * : 礼物信息
     *
     * @param tid
     * @return
     */
    public abstract JSONObject getGiftJson(String tid);


    /**
     * : 显示礼物体系
     *
     * @param supportFragmentManager
     * @param str
     */
    public abstract void showGiftDialog(Context supportFragmentManager, String str);


    /**
     * : 赠送信息
     *
     * @param fid
     * @param id
     */
    public abstract void sendGift(String fid, String id);


    /**
     * : 发送礼物
     *
     * @param params
     * @param fid
     * @param sign
     */
    public abstract void sendGiftWithParams(HashMap<String, String> params, String fid, String sign);

    /**
     * : 请求礼物列表
     *
     * @param context
     * @param fid
     * @param gid
     * @param resultCallback
     */
    public abstract boolean requestGiftWithListener(Context context, String fid, String gid, SchemeRouter.SchemeResultCallback resultCallback);

    /**
     * : 处理礼物Intent
     *
     * @param intent
     */
    public abstract void handleGiftIntent(Intent intent);

    /**
     * : 恢复赠送状态
     *
     * @param savedInstance
     */
    public abstract void restoreGiftState(Bundle savedInstance);

    /**
     * : 发送礼物
     *
     * @param params
     * @param fid
     * @param sign
     */
    public abstract void sendGiftBatch(HashMap<String, String> params, String fid, String sign);

}
