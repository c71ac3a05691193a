/*
 * Holds one pending PayCallback for a payment and launches PayDiaLogActivity with the order data.
 * startPayDialog registers the callback before the activity starts. Each of the three notify
 * methods forwards the outcome to that callback and then clears it, so a callback registered once
 * is reported to at most once. getInstance lazily creates one shared instance with
 * compare-and-set. A per-user counter is also kept in MMKV.
 */
package com.evmebex.pay.utils;

import android.content.Context;
import android.content.Intent;

import com.evmebex.android.lib.utils.ContextHolder;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.SerializableHashMap;
import com.evmebex.pay.PayDiaLogActivity;
import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.events.EventPlayPushPopup;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.core.order.pay.PayCallback;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 支付工具类
 */
public class PayUtils{
    public static final AtomicReference<PayUtils> instance = new AtomicReference<>();

    /**
     * Under a race, the losing thread's new instance is thrown away and the next loop pass returns
     * the winner's, so the constructor may run more than once but only one instance is ever
     * published.
     */
    public static PayUtils getInstance(){
        for (;;) {
            PayUtils instance = PayUtils.instance.get();
            if (instance != null) return instance;
            instance = new PayUtils();
            if (PayUtils.instance.compareAndSet(null, instance)) return instance;
        }
    }

    public PayUtils(){
        initAppContext(ContextHolder.getContext());
    }

    public void initAppContext(Context context){
        context.getApplicationContext();
    }

    /**
     * Public and unsynchronized; null means no payment is waiting for a result.
     */
    public PayCallback listener;


    /**
     * Reports as onPayCancel. Does nothing when no listener is set.
     */
    public void notifyFailure(){
        LogUtils.e("onFaillistener == " + listener);
        if(listener != null){
            listener.onPayCancel();
            clearListener();
        }
    }

    public final void clearListener(){
        this.listener = null;
    }

    /**
     * The key appends the user id to a fixed prefix, so each user has a separate count;
     * getNoUserIdCount reads 0 when none is stored.
     */
    public void setNoUserIdCount(int count){
        MmkvHelper.saveInt("pay_nouserid"+UserSession.getHxUserId(), count);
    }

    public int getNoUserIdCount(){
        return MmkvHelper.getIntOrDefault("pay_nouserid"+UserSession.getHxUserId(), 0);
    }

    public final void setListener(PayCallback callback){
        this.listener = callback;
    }

    /**
     * Reports this outcome as onPayFail, passing the event and tag through unchanged.
     */
    public void notifyPlayPush(EventPlayPushPopup event, String tag){
        LogUtils.e("onEventPlayPuslistener == " + listener);
        if(listener != null){
            listener.onPayFail(event, tag);
            clearListener();
        }
    }

    public void notifySuccess(EventPlayPushPopup event, String subjectTag,PayOrderInfo payOrderInfo){
        LogUtils.e("onSuccesslistener == " + listener);
        if(listener != null){
            listener.onPaySuccess(event, subjectTag, payOrderInfo);
            clearListener();
        }
    }

    public static class Builder{

        /**
         * Rejects a null context with IllegalArgumentException.
         */
        public Builder(Context context){
            if(context != null){
                new Intent(context, PayDiaLogActivity.class);
            }else{
                throw new IllegalArgumentException(">>>>Context 不能为空");
            }
        }
    }

    /**
     * setListener runs before startActivity so a result delivered by the activity finds the
     * callback. Calling this again replaces any earlier pending callback without notifying it.
     */
    public void startPayDialog(Context context, int payType, HashMap params,String money, String subjectTag, PayCallback payCallback){
        setListener(payCallback);
        // The raw HashMap is wrapped so it can travel as a single serializable Intent extra.
        SerializableHashMap map = new SerializableHashMap();
        map.setMap(params);
        Intent intent = new Intent(context, PayDiaLogActivity.class);
        // Android requires NEW_TASK when an activity is started from a non-Activity context such
        // as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These extra key strings are the contract with the code that reads the Intent, so
        // renaming one breaks that lookup.
        intent.putExtra("serializeHashMap",map);
        intent.putExtra("key_pay_type", payType);
        intent.putExtra("money", money);
        intent.putExtra("key_order_name", subjectTag);
        context.startActivity(intent);
    }
}
