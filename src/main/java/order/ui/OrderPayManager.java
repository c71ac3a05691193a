/*
 * Keeps one shared manager that holds a single PayCallback from the start of a payment until its
 * result. startPayAction stores the callback and opens NewPayActivity. notifyPaySuccess or
 * notifyPayFailed then call the callback once and clear it, so a second notification, or one with
 * no payment started, does nothing. The static order methods open the same activity with pay type
 * 4 and leave the callback alone. Each launch is skipped on a fast double click.
 */
package order.ui;

import android.content.Context;
import android.content.Intent;

import app.cache.MmkvHelper;

import com.evmebex.android.lib.utils.ContextHolder;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.SerializableHashMap;
import com.evmebex.android.replay.entity.OrderMasterInfo;
import com.evmebex.pay.bean.ModifyPlayOrder;
import com.evmebex.pay.activity.NewPayActivity;
import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.events.EventPlayPushPopup;

import app.config.UserSession;

import app.core.order.pay.PayCallback;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * @desc app的一些特定管理
 */
public class OrderPayManager {

    /**
     * Set through compareAndSet, so concurrent first calls end up sharing one instance.
     */
    public static final AtomicReference<OrderPayManager> instance = new AtomicReference<>();

    public PayCallback listener;


    public OrderPayManager() {
        initContext(ContextHolder.getContext());

    }

    /**
     * If two threads both see null and build a manager, only the first compareAndSet wins; the
     * other loops, reads the stored instance and drops its own.
     */
    public static OrderPayManager getInstance() {
        for (; ; ) {
            OrderPayManager current = instance.get();
            if (current != null) {
                return current;
            }
            current = new OrderPayManager();
            if (instance.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    public void initContext(Context context) {
        context.getApplicationContext();


    }


    /**
     * 支付失败
     */
    public void notifyPayFailed() {
        // A failure is reported to the callback as a cancel.
        LogUtils.e("onFaillistener == " + listener);
        if (null != listener) {
            listener.onPayCancel();
            clearListener();
        }
    }


    public final void clearListener() {
        listener = null;
    }

    // 按当前用户保存的值
    public void setNoUserId(int userId) {
        // The key is the fixed prefix plus the current user's id, so user "42" reads and writes
        // pay_new_nouserid42; getNoUserId gives 0 when that user has nothing stored.
        MmkvHelper.putInt("pay_new_nouserid" + UserSession.getHxUserId(), userId);
    }

    public int getNoUserId() {
        return MmkvHelper.getIntOrDefault("pay_new_nouserid" + UserSession.getHxUserId(), 0);
    }


    /**
     * 支付成功
     */
    public void notifyPaySuccess(EventPlayPushPopup eventPlayPushPopup, String pay_mode, PayOrderInfo order) {
        LogUtils.e("onSuccesslistener == " + listener);
        if (null != listener) {
            listener.onPaySuccess(eventPlayPushPopup, pay_mode, order);
            clearListener();
        }
    }


    public void startPayAction(Context context, int originalPrice, HashMap params, String source, String scene, PayCallback listener) {
        // Returning here keeps the previous callback, because the field is only replaced after
        // this check.
        if (DoubleClickCheck.isFastDoubleClick()) {
            return;
        }
        // Set before the activity starts, so a result reported by the pay screen finds this
        // callback.
        this.listener = listener;
        SerializableHashMap serializable = new SerializableHashMap();
        serializable.setMap(params);
        // the pay screen's page for this pay type, with the price and the order's name
        context.startActivity(new Intent(context, NewPayActivity.class).putExtra("key_pay_type", originalPrice)
                .putExtra("serializeHashMap", serializable).putExtra("money", source).putExtra("key_order_name", scene));
    }

    /**
     * 电竞产单
     *
     * @param source     来源
     */
    public static void startOrder(Context context, OrderMasterInfo masterInfo, int gameId, int state, String source, long profit_price, String start_position) {
        // Passes act_id 0 and empty strings, so order_type reaches the pay screen as 0.
        startOrderWithRemark(context, masterInfo, gameId, state, source, profit_price, start_position, 0, "", "", "");
    }


    public static void startModifyOrder(Context context, OrderMasterInfo masterInfo, int gameId, int state, String source, long profit_price,
                                        String start_position, int act_id, String address, String remark, ModifyPlayOrder modifyPlayOrder) {
        if (DoubleClickCheck.isFastDoubleClick()) {
            return;
        }

    }

    /**
     * 电竞下单
     *
     * @param source        来源
     * @param act_id        活动id
     * @param act_name      活动名称
     */
    public static void startOrderWithRemark(Context context, OrderMasterInfo masterInfo, int gameId, int state, String source,
                                            long profit_price, String start_positon, int act_id, String act_name, String remark, String addonId) {
        // A fast repeat tap ends the call with no screen opened; this path never touches the
        // listener field.
        if (DoubleClickCheck.isFastDoubleClick()) {
            return;
        }
        // the pay screen's directional order; a room's play card hands its room id and name in the price and position,
        // and the source is the page the order names
        context.startActivity(new Intent(context, NewPayActivity.class).putExtra("key_pay_type", 4)
                .putExtra("master_info", masterInfo).putExtra("game_id", gameId).putExtra("order_type", act_id)
                .putExtra("room_id", profit_price).putExtra("room_name", start_positon).putExtra("point", source));
    }

}
