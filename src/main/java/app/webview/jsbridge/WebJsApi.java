/*
 * Serves as the JavaScript bridge object for a web page: each @JavascriptInterface method reads
 * its argument as JSON text via obj.toString(), acts on the app (payment dialogs, calendar
 * reminders, broadcasts, audio recording, video playback, navigation) and answers through the
 * DSBridge CompletionHandler. The page control, the loading listener, a stack of weak activity
 * references and a url-keyed handler map are the shared state. Payment flows run from a bridge
 * call into startCheckStand or startOrderPay, which open a pay dialog and switch loading on. A
 * PayCallback then returns through onPayFinished, which hides loading and, when a handler exists,
 * reports the result. Most methods swallow parse errors, so malformed input usually means no reply
 * at all.
 */
package app.webview.jsbridge;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.CalendarReminderUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.MoneyUtils;
import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.events.EventPlayPushPopup;
import com.evmebex.pay.utils.PayUtils;
import com.evmebex.permission.PermissionChecker;
import com.evmebex.webview.R;
import com.evmebex.webview.activity.NoTitleWebViewActivity;
import com.evmebex.webview.entity.ComPayEntity;
import com.evmebex.webview.entity.WebMenuEntity;
import com.evmebex.webview.video.WebViewVideoActivity;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.velnedor.IntCallback;
import app.core.order.pay.PayCallback;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.social.control.UserModule;
import app.core.web.util.AudioRecorder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import wendu.dsbridge.CompletionHandler;

public class WebJsApi {
    /**
     * Lets the host screen show or hide a spinner; it is set to true after a pay dialog opens and
     * to false by hideLoading when the payment ends.
     */
    public interface LoadingListener {
        void setLoading(boolean loading);
    }

    /**
     * Weak references keep this stack from holding a finished activity alive; peek gives the
     * current web screen used by configNavRightButtons and navPop.
     */
    public Stack<WeakReference<Activity>> activityStack = new Stack<>();
    /**
     * Keyed by the url sent to enablePopBack; registering the same url again replaces the earlier
     * handler, and insertion order is kept.
     */
    public Map<String, CompletionHandler> popBackHandlers = new LinkedHashMap<>();

    /**
     * Stays null with the no-argument constructor; then refreshPage does nothing, amplitude
     * updates are dropped and navPop falls back to finishing the top activity.
     */
    public WebPageControl webPage = null;

    public LoadingListener loadingListener = null;

    public WebJsApi() {
    }

    public Map<String, CompletionHandler> getPopBackHandlers(){
        return popBackHandlers;
    }
    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /**
     * Does nothing when no listener is set.
     */
    public final void hideLoading() {
        if (loadingListener != null) {
            loadingListener.setLoading(false);
        }
    }

    /**
     * Pushes the host activity so later calls can find it through peek.
     */
    public WebJsApi(Activity webActivity, WebPageControl webPage) {
        super();
        this.webPage = webPage;
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(new WeakReference<>(webActivity));
    }
    /**
     * 支付结果回调，把结果返回给H5
     */
    public final void onPayFinished(final int ret, final CompletionHandler handler) {
        hideLoading();
        if (handler != null) {
            handler.complete(ret + "");
        }
    }

    /**
     * 支付结果回调
     */
    public final void onPayFinished(final int ret) {
        hideLoading();
    }
    /**
     * 弹出栈顶页面
     */
    public void popActivity() {
        if (activityStack != null) {
            activityStack.pop();
        }
    }
    /**
     * 收银台支付(check stand pay)
     */
    public final void startCheckStand(ComPayEntity mComPayEntity, final CompletionHandler handler) {
        PayCallback mPayCallback = new PayCallback() {

            @Override
            public void onPaySuccess(EventPlayPushPopup eventPlayPushPopup, String payChannel,
                                      PayOrderInfo payOrderInfo) {
                onPayFinished(1, handler);
            }

            @Override
            public void onPayCancel() {
                onPayFinished(0, handler);
            }

            @Override
            public void onPayFail(EventPlayPushPopup eventPlayPushPopup, String playOrderId) {
                onPayFinished(0, handler);
            }
        };
        HashMap< String, Object > order = new HashMap<>();
        order.put("buy_id", mComPayEntity.getBuy_id());
        order.put("seller_id", mComPayEntity.getSeller_id());
        order.put("order_overtime", mComPayEntity.getOrder_overtime());
        // order_biz is converted to an int with ValueOf.toInt; the other fields go in as the
        // getters return them.
        order.put("order_biz", ValueOf.toInt(mComPayEntity.getOrder_biz()));
        order.put("goods_id", mComPayEntity.getGoods_id());
        order.put("goods_desc", mComPayEntity.getGoods_desc());
        order.put("notify_url", mComPayEntity.getNotify_url());
        order.put("close_url", mComPayEntity.getClose_url());
        order.put("goods_amount", mComPayEntity.getGoods_amount());

        // goods_amount is parsed with Integer.valueOf, which throws NumberFormatException on
        // non-integer text; payCheckStandPay catches that and reports 0. The map keeps the raw
        // amount, and the display amount comes from MoneyUtils.feeToYuan.
        PayUtils.getInstance().startPayDialog(AppMaster.getInstance().getAppContext(),
                256,
                order,
                MoneyUtils.feeToYuan(Integer.valueOf(mComPayEntity.getGoods_amount())),
                "",
                mPayCallback);
        if (loadingListener != null) {
            loadingListener.setLoading(true);
        }
    }

    /**
     * Opens the order pay dialog only when the session user id is non-empty; otherwise it returns
     * silently with loading left off. No handler exists here, so outcomes only reach
     * onPayFinished(int) or hideLoading.
     */
    public final void startOrderPay(String orderId, double price) {
        PayCallback mPayCallback = new PayCallback() {
            @Override
            public void onPaySuccess(EventPlayPushPopup eventPlayPushPopup, String payChannel,
                                      PayOrderInfo payOrderInfo) {
                onPayFinished(0);
            }

            @Override
            public void onPayCancel() {
                onPayFinished(1);
            }

            @Override
            public void onPayFail(EventPlayPushPopup eventPlayPushPopup, String playOrderId) {
                hideLoading();
            }
        };
        String hxUserId = UserSession.getHxUserId();
        if(!TextUtils.isEmpty(hxUserId)) {
            HashMap< String, Object > map = new HashMap<>();
            map.put("source_type", 1);
            map.put("fish_order_id", orderId);
            // Integer.parseInt throws NumberFormatException for a non-numeric id, and playOrderPay
            // catches it.
            map.put("user_id", Integer.parseInt(hxUserId));
            map.put("tag", 1);
            PayUtils.getInstance().startPayDialog(AppMaster.getInstance()
                    .getAppContext(), 32,
                    map, String.valueOf(price), ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.order_pay_title), mPayCallback);
            if (loadingListener != null) {
                loadingListener.setLoading(true);
            }
        }
    }

    @JavascriptInterface
    public void configNavRightButtons(Object obj, final CompletionHandler handler) {
        try {
            JSONObject jObject = new JSONObject(obj.toString());
            if(!jObject.has("data")){
                return;
            }
            GSON.create().callbackInUI().data(jObject.getJSONArray("data").toString()).get(new TypeToken< List< WebMenuEntity > >() {
            }.getType(), new GSON.ResultCallback< List< WebMenuEntity > >() {

                @Override
                public void callback(final List< WebMenuEntity > it) {
                    if (activityStack != null && activityStack.size() > 0) {
                        WeakReference< Activity > webActivityWeakReference = activityStack.peek();
                        if (webActivityWeakReference != null) {
                            // get() returns null once the activity is collected; the runnable
                            // checks for that before using it.
                            final Activity webActivity = webActivityWeakReference.get();
                            UIHandler.run(new Runnable() {

                                @Override
                                public void run() {
                                    if (null != webActivity && webActivity instanceof NoTitleWebViewActivity) {
                                        ((NoTitleWebViewActivity) webActivity).setMenuItems(it, handler);
                                    }
                                }
                            });
                        }
                    }
                    LogUtils.d("it:" + it);
                }
            });
        } catch (Exception e) {
        }
    }
    @JavascriptInterface
    public void enablePopBack(Object obj, final CompletionHandler handler) {
        try {
            JSONObject jObject = new JSONObject(obj.toString());
            String url = jObject.getString("url");
            popBackHandlers.put(url, handler);
        } catch (Exception e) {
        }
    }

    /**
     * 添加日历提醒：1 成功，0 失败，2 无日历权限
     */
    @JavascriptInterface
    public void remindMe(Object obj, final CompletionHandler handler) {
        // Replies 2 without calendar permission, before any parsing. Replies 0 when a key is
        // missing or has the wrong type, because the strict getters throw into the catch.
        if (PermissionChecker.hasCalendarPermission()) {
            try {
                JSONObject jObject = new JSONObject(obj.toString());
                boolean isSuss = CalendarReminderUtils.addCalendarEvent(jObject.getString("title"),
                        jObject.getString("description"),
                        jObject.getLong("startTime"),
                        jObject.getLong("endTime"),
                        jObject.getInt("repeat"),
                        jObject.getLong("duration"),
                        jObject.getLong("previous"),
                        jObject.getString("url"));
                if (handler != null) {
                    handler.complete(isSuss ? 1 : 0);
                }
            } catch (Exception e) {
                if (handler != null) {
                    handler.complete(0);
                }
            }
        } else {
            if (handler != null) {
                handler.complete(2);
            }
        }
    }

    /**
     * 广播headerview是否可滑动
     */
    @JavascriptInterface
    public void headerScrollable(Object obj, final CompletionHandler handler) {
        LogUtils.d("headerScrollable");
        if (handler != null) {
            handler.complete("enterGodOrderView complete");
        }
        try {
            JSONObject jObject = new JSONObject(obj.toString());
            boolean scrollable = jObject.optBoolean("scrollable");
            BroadcastCenter.getInstance().action("WEB_HEADER_SCROLLABLE")
                    .put("scrollable", scrollable)
                    .broadcast();
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void refreshPage(Object obj, final CompletionHandler handler) {
        // The reply is sent before the reload.
        if (handler != null) {
            handler.complete("refreshPage complete");
        }
        if (webPage != null) {
            webPage.reload();
        }
    }

    /**
     * 收银台支付(check stand pay)
     */
    @Deprecated
    @JavascriptInterface
    public void payCheckStandPay(Object obj, final CompletionHandler handler) {
        try {
            JSONObject jObject = new JSONObject(obj.toString());
            startCheckStand(JSON.parseObject(jObject.toString(), ComPayEntity.class), handler);
        } catch (Exception e) {
            String se = "mComPayEntity  getMessage " + e.getMessage();
            onPayFinished(0, handler);
        }
    }

    /**
     * 订单支付
     */
    @Deprecated
    @JavascriptInterface
    public void playOrderPay(Object obj, final CompletionHandler handler) {
        // The handler completes at once, so the payment outcome never reaches the page. orderId
        // and userName must be present, because getString throws; price is read with optDouble.
        if (handler != null) {
            handler.complete("enterGodOrderView complete");
        }
        try {
            JSONObject jObject = new JSONObject(obj.toString());
            String orderId = jObject.getString("orderId");
            jObject.optLong("userId");
            jObject.getString("userName");
            double price = jObject.optDouble("price");
            startOrderPay(orderId, price);
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void enterGodOrderView(Object obj, final CompletionHandler handler) {
        if (handler != null) {
            handler.complete("enterGodOrderView complete");
        }
        try {
            JSONObject jObject = new JSONObject(obj.toString());
            String godId = jObject.getString("godId");
            String gameId = jObject.getString("gameId");
            String privilege = jObject.getString("privilegeOrder");
            String gameNum = jObject.getString("numberGames");
            String recName = jObject.getString("RecomName");
            String activityID = jObject.getString("activityID");
            ModuleHolder.getInstance().getUserModule().updateUserProfile(ValueOf.toLong(godId),
                    ValueOf.toLong(gameId),
                    activityID,
                    ValueOf.toInt(privilege),
                    gameNum,
                    recName,"");
        } catch (Exception e) {
        }
    }

    /**
     * 进入充值页面，青少年模式下不可用
     */
    @JavascriptInterface
    public void enterRechargeView(Object obj, final CompletionHandler handler) {
        // A teenager status of 1 shows a toast and returns without completing the handler.
        if (MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS", 0) == 1){
            ToastUtil.s("当前青少年模式，无法进行该操作");
            return;
        }
        try {
            UserModule module = ModuleHolder.getInstance().getUserModule();

            JSONObject jObject = new JSONObject(obj.toString());
            // shouldRecharge must be a long; it is wrapped in a map and serialized to JSON for
            // bindUserListener. The page gets a reply only when the result is 0, and gets none
            // when the module is null.
            long shouldRecharge = jObject.getLong("shouldRecharge");
            Map<String, Object> params = new HashMap<>();
            params.put("shouldRecharge", shouldRecharge);
            if (null != module) {
                module.bindUserListener(GSON.create().json(params), new IntCallback() {
                    @Override
                    public void onResult(int result) {
                        if (result == 0 && null !=  handler) {
                            handler.complete("enterRechargeView complete");
                        }
                    }
                });
            }

        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void navPop(Object obj, final CompletionHandler handler) {
        // Replies first. When deleteAll is "1", a closeWebView broadcast goes out before this page
        // closes. A missing deleteAll throws inside the try, and closing still continues below.
        if (handler != null) {
            handler.complete("navPop complete");
        }
        if(obj != null){
            try {
                JSONObject jOb = new JSONObject(obj.toString());
                String deleteAll = jOb.getString("deleteAll");
                if(!StringUtils.isEmptyOrNullStr(deleteAll)){
                    if(deleteAll.equals("1")){
                        BroadcastCenter.getInstance().action("closeWebView").broadcast();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        LogUtils.e("LYGJsApi [[navPop------------->" + obj);
        // Closing goes through webPage when present; otherwise the top activity is finished if it
        // is still alive.
        if (webPage != null) {
            webPage.close();
        } else if (activityStack != null && activityStack.size() > 0) {
            WeakReference< Activity > webActivityWeakReference = activityStack.peek();
            if (webActivityWeakReference != null) {
                Activity activity = webActivityWeakReference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 录制音频
     */
    @JavascriptInterface
    public void startRecordAudio(Object obj, final CompletionHandler handler) {
        // delayTime must be present. Without record permission, recording does not start and no
        // reply is sent. Volume updates go to webPage.onAmplitude, and 1 is sent after the
        // recorder starts.
        LogUtils.e("JS","===startRecordAudio===");
        try {
            JSONObject jObject = new JSONObject(obj.toString());
            long time = jObject.getLong("delayTime");
            if (PermissionChecker.hasRecordAudioPermission()) {
                AudioRecorder.getInstance().startRecord(time, new AudioRecorder.VolumeListener() {
                    @Override
                    public void onVolumeChanged(double volume) {
                        if (null != webPage) {
                            webPage.onAmplitude(volume);
                        }
                    }
                });
                if (handler != null){
                    handler.complete(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void stopRecordAudio(Object obj, final CompletionHandler handler) {
        LogUtils.e("JS","===stopRecordAudio===");
        AudioRecorder.getInstance().stopRecord();
    }

    /**
     * 播放视频
     */
    @JavascriptInterface
    public void playVideo(Object obj, final CompletionHandler handler) {
        // All three keys must exist, because getString throws. The call returns only when both
        // video_url and material_id are empty, so either one is enough to launch the player from
        // the current top activity.
        try {
            JSONObject jOb = new JSONObject(obj.toString());
            String videoUrl = jOb.getString("video_url");
            String materialId = jOb.getString("material_id");
            String materialType = jOb.getString("material_type");
            if (StringUtils.isEmptyOrNullStr(videoUrl) && StringUtils.isEmptyOrNullStr(materialId)) {
                return;
            }
            IntentManager.get()
                    .setClass(AppMaster.getInstance().getAppContext(), WebViewVideoActivity.class)
                    .put("video_url", videoUrl)
                    .put("material_id", materialId)
                    .put("material_type", materialType)
                    .startActivity(AppManager.getAppManager().topActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    @JavascriptInterface
    public void stopVideo(Object obj, final CompletionHandler handler) {
        // Asks the player screen to finish through a cross-process broadcast; no reply is sent.
        ProcessBroadcastCenter.getInstance()
                .action("WebViewVideoActivity_finished")
                .broadcast(AppMaster.getInstance().getAppContext());
    }

    /**
     * 查询聊天室麦位状态
     */
    @JavascriptInterface
    public void requestUserChatroomStatus(Object obj, final CompletionHandler handler) {
        // userId must be non-empty. onSeat is 1 when isGiftSent is true and 2 otherwise, and mute
        // maps isGiftAvailable the same way. With no gift module, the reply is the JSON of an
        // empty map.
        try {
            JSONObject jOb = new JSONObject(obj.toString());
            String userId = jOb.getString("userId");
            if (StringUtils.isEmptyOrNullStr(userId)) {
                return;
            }
            Map<String,Object> response = new HashMap<>();
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            if (giftModule != null) {
                response.put("onSeat", giftModule.isGiftSent(userId) ? 1 : 2);
                response.put("mute", giftModule.isGiftAvailable(userId) ? 1 : 2);
            }
            if (null != handler) {
                handler.complete(GSON.create().json(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回当前页面的刘海屏高度
     */
    @JavascriptInterface
    public void statusBarHeight(Object obj, final CompletionHandler handler) {
        // The notch height of the current activity goes back through setProgressData rather than
        // complete. An exception suppresses the reply.
        try {
            if (null != handler) {
                handler.setProgressData(NotchScreenUtil.getNotchSizeHeight(AppManager.getAppManager().currentActivity()));
            }
        } catch (Exception e) {
        }
    }
}
