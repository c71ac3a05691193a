/*
 * Keeps one shared wrapper around the GT3 captcha SDK. init builds a GT3GeetestUtils for the given
 * context with a config whose listener is the listener field, and startVerify stores a
 * VerifyCallback and starts the custom flow. When the SDK reports a button click, the listener
 * fetches first-stage data through CaptchaModel, and applyApi1Result attaches it to the config
 * before asking the SDK to continue. The dialog result is parsed into the challenge, validate and
 * seccode fields, and onSuccess hands those stored values to the callback. Because isAvailable
 * returns false, init returns before any of this, and startVerify answers a non-null callback at
 * once with three empty strings.
 */
package app.login.helper;

import android.content.Context;

import app.login.model.CaptchaModel;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.relogins.entity.GeeResultEntity;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 极验验证管理器
 * 管理 GT3GeetestUtils 的单例
 */
public class GeetestManager {
    
    /**
     * Written only inside the synchronized block in getInstance; volatile lets a thread that skips
     * the lock see a fully constructed instance.
     */
    public static volatile GeetestManager instance;
    public static final String TAG = "f";
    
    /**
     * Created by init and used by the listener to show the result dialogs; it stays null until
     * init gets past its availability check, so every use is null-guarded.
     */
    public GT3GeetestUtils geetestUtils = null;
    /**
     * applyApi1Result needs this non-null to attach the first-stage JSON, so that step does
     * nothing before init has built a config.
     */
    public GT3ConfigBean configBean = null;
    /**
     * Held weakly so the shared singleton does not keep an Activity alive; init and reset clear
     * it.
     */
    public WeakReference<Context> contextRef = null;
    /**
     * Replaced on each startVerify call and read by the listener's onSuccess, so only the most
     * recent caller is notified.
     */
    public VerifyCallback callback = null;
    /**
     * These three values come from the last dialog result; init, onFailed and reset set them back
     * to empty strings.
     */
    public String challenge = "";
    public String validate = "";
    public String seccode = "";
    
    /**
     * 验证结果回调
     */
    public interface VerifyCallback {
        void onVerifyResult(String challenge, String validate, String seccode);
    }
    
    /**
     * Double-checked locking: the unsynchronized read keeps later calls cheap, and the second
     * check inside the lock stops two racing threads from each creating an instance.
     */
    public static GeetestManager getInstance() {
        if (instance == null) {
            synchronized (GeetestManager.class) {
                if (instance == null) {
                    instance = new GeetestManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * 初始化极验
     */
    public void init(Context context) {
        // isAvailable returns false, so every call returns here and nothing below runs.
        if (!isAvailable()) {
            return;
        }
        
        // Clears values from an earlier verification so that a new flow cannot report them.
        challenge = "";
        validate = "";
        seccode = "";
        
        // 清理旧的实例
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
        contextRef = new WeakReference<>(context);
        if (contextRef != null && contextRef.get() != null) {
            // Any SDK instance from a previous init is destroyed before a new one is bound to the
            // current context.
            if (geetestUtils != null) {
                geetestUtils.destory();
                geetestUtils = null;
            }
            geetestUtils = new GT3GeetestUtils(contextRef.get());
        }
        
        if (geetestUtils != null) {
            configBean = new GT3ConfigBean();
            configBean.setPattern(1);
            configBean.setCanceledOnTouchOutside(true);
            configBean.setLang(null);
            configBean.setTimeout(10000);
            configBean.setWebviewTimeout(10000);
            
            // The listener field is initialised during construction, before any method can run, so
            // it is already set here even though it is declared further down.
            GT3Listener geetestListener = this.listener;
            if (geetestListener != null) {
                configBean.setListener(geetestListener);
            }
            
            geetestUtils.init(configBean);
        }
    }
    
    /**
     * 触发验证
     */
    public void startVerify(VerifyCallback callback) {
        // The callback is stored before the availability check, so the listener can report to it
        // whenever the SDK later succeeds.
        this.callback = callback;
        
        // When unavailable, a non-null callback gets three empty strings right away; a null
        // callback falls through to the null-guarded start of the flow.
        if (!isAvailable() && callback != null) {
            callback.onVerifyResult("", "", "");
            return;
        }
        
        if (geetestUtils != null) {
            geetestUtils.startCustomFlow();
        }
    }
    
    public GT3Listener listener = new GT3Listener() {
        @Override
        public void onButtonClick() {
            // Fetches first-stage captcha data. A result goes to applyApi1Result, while an API
            // error is only logged, so the flow never gets its first-stage JSON.
            CaptchaModel model = new CaptchaModel();
            model.requestCaptcha(new LoadingObserver<>(
                    null,
                    new PresenterCallbacks.ResultListener<GeeResultEntity>() {
                        @Override
                        public void onResult(GeeResultEntity result) {
                            LogUtils.e(TAG, "geeAPI1Register-->onNext-->" + result.toString());
                            applyApi1Result(result);
                        }
                    },
                    new PresenterCallbacks.ErrorListener() {
                        @Override
                        public void onApiError(ApiException e) {
                            LogUtils.e(TAG, "geeAPI1Register-->onNext-->" + e.toString());
                        }
                    }
            ));
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.e(TAG, "GT3BaseListener-->onSuccess-->" + result);
            
            // 通知回调
            if (callback != null) {
                // Passes on whatever the three fields hold at this moment, as filled by
                // onDialogResult or emptied by onFailed.
                callback.onVerifyResult(challenge, validate, seccode);
            }
        }
        
        @Override
        public void onFailed(GT3ErrorBean gt3ErrorBean) {
            LogUtils.e(TAG, "GT3BaseListener-->onFailed-->" + gt3ErrorBean.toString());
            // Clearing the fields here stops a later onSuccess from reporting values left over
            // from a failed attempt.
            challenge = "";
            validate = "";
            seccode = "";
        }
        
        @Override
        public void onDialogResult(String result) {
            LogUtils.e(TAG, "GT3BaseListener-->onDialogResult-->" + result);
            
            if (result != null && !StringUtils.isEmptyOrNullStr(result)) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // optString returns an empty string when a key is missing, so any missing key
                    // leads to the failed dialog. Example:
                    // {"geetest_challenge":"a","geetest_validate":"b"} leaves seccode empty and
                    // shows the failed dialog.
                    challenge = obj.optString("geetest_challenge");
                    validate = obj.optString("geetest_validate");
                    seccode = obj.optString("geetest_seccode");
                    
                    if (StringUtils.isEmptyOrNullStr(challenge) || 
                        StringUtils.isEmptyOrNullStr(seccode) || 
                        StringUtils.isEmptyOrNullStr(validate)) {
                        if (geetestUtils != null) {
                            geetestUtils.showFailedDialog();
                        }
                    } else {
                        if (geetestUtils != null) {
                            geetestUtils.showSuccessDialog();
                        }
                    }
                } catch (Exception e) {
                    // Unparsable JSON shows the failed dialog and leaves the three fields as they
                    // were, because the exception comes from the JSONObject constructor before any
                    // field is assigned.
                    e.printStackTrace();
                    if (geetestUtils != null) {
                        geetestUtils.showFailedDialog();
                    }
                }
            } else {
                // A null or empty result is also shown as a failure.
                if (geetestUtils != null) {
                    geetestUtils.showFailedDialog();
                }
            }
        }
        
        @Override
        public void onClosed(int type) {
            LogUtils.e(TAG, "GT3BaseListener-->onClosed-->" + type);
        }
        
        @Override
        public void onDialogReady(String result) {
            LogUtils.e(TAG, "GT3BaseListener-->onDialogReady-->" + result);
        }
        
        @Override
        public void onReceiveCaptchaCode(int result) {
            LogUtils.e(TAG, "GT3BaseListener-->onReceiveCaptchaCode-->" + result);
        }
        
        @Override
        public void onStatistics(String result) {
            LogUtils.e(TAG, "GT3BaseListener-->onStatistics-->" + result);
        }
    };
    
    /**
     * Builds the first-stage JSON from the server entity under the keys success, challenge, gt and
     * new_captcha, attaches it to the config, and lets the SDK continue through getGeetest. It
     * returns without effect when no config exists or the result is null, and a JSON error is only
     * printed.
     */
    public final void applyApi1Result(GeeResultEntity result) {
        if (configBean == null || result == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("success", result.getSuccess());
            jsonObject.put("challenge", result.getChallenge());
            jsonObject.put("gt", result.getGt());
            jsonObject.put("new_captcha", result.isNew_captcha());
            configBean.setApi1Json(jsonObject);
            if (geetestUtils != null) {
                geetestUtils.getGeetest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 重置所有状态
     */
    public void reset() {
        // Tears down the SDK instance and clears the verification values and the context
        // reference; the stored callback and config are kept.
        if (geetestUtils != null) {
            geetestUtils.destory();
        }
        challenge = "";
        validate = "";
        seccode = "";
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
    }
    
    /**
     * 可用状态变化，当前不做处理
     */
    public void onAvailabilityChanged(boolean available) {
    }
    
    /**
     * 是否可用
     */
    public boolean isAvailable() {
        return false;
    }
}
