/*
 * Handles the callbacks the WeChat SDK sends to this activity. On creation it sets the app
 * credentials, registers an IWXAPI and passes it the launching intent, and the SDK then calls
 * onReq or onResp. onReq covers messages launched from WeChat: it parses the messageExt JSON into
 * PushExtras and routes to login or MainActivity. onResp covers three kinds of response: a
 * mini-program launch result closes the screen, an auth result checks its state and passes the
 * code to the presenter for an access token, and any other response is treated as a share result.
 * A non-zero stringRes shows a toast and closes ShareActivity and this activity, while zero leaves
 * the activity open, as during a login that onLoginSuccess or onLoginError will finish.
 */
package com.evmebex.android.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.evmebex.android.events.EventWxFailed;
import com.evmebex.android.im.push.PushExtras;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.android.share.ShareActivity;
import com.evmebex.oss.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.chat.support.UserRelationHelper;
import app.wechat.contract.WxLoginPresenter;
import app.wechat.contract.WxLoginView;
import app.wechat.presenter.WxLoginPresenterImpl;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调处理类
 */
public class WXEntryActivity extends BaseMvpActivity<WxLoginView, WxLoginPresenter>
        implements WxLoginView, IWXAPIEventHandler {
    public static final String TAG = WXEntryActivity.class.getSimpleName();
    @Override
    public void initWidgets() {
    }
    @Override
    public int getResourceId() {
        return 0;
    }

    // 微信开放平台的应用注册信息
    public String appId;
    /**
     * appSecret is read only by loginWithCode, which sends it to the presenter with the code and
     * appId.
     */
    public String appSecret;

    /**
     * Null before onCreate and after onDestroy, which is why onNewIntent and isWxAppInstalled
     * check for null.
     */
    public IWXAPI wxApi;

    public final boolean isWxAppInstalled(){
        return wxApi!=null && wxApi.isWXAppInstalled();
    }

    /**
     * Needs appId set by initWxConfig first. The false argument turns off the SDK's signature
     * check.
     */
    public final void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, appId, false);
        wxApi.registerApp(appId);
    }

    /**
     * Nulls the field after unregistering, so a second call does nothing.
     */
    public final void releaseWxApi() {
        if (null != wxApi) {
            wxApi.unregisterApp();
            wxApi = null;
        }
    }

    /**
     * If the user is not logged in, only the intent's data Uri goes to RegisterAndLoginActivity
     * and pushExtras is dropped. If the user is logged in, the launching intent is retargeted to
     * MainActivity, so its data and extras are carried over along with a notification_bundle.
     */
    public final void routeToTarget(PushExtras pushExtras) {
        LogUtils.e("destroyThisActivity---1----" + AppManager.getAppManager().topActivity() + "---" + AppManager.getAppManager().getActivityCount());

        // Keeps the status bar visible while this activity is briefly on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        //判断是否登录
        if (!UserRelationHelper.isLoggedIn()) {
            Intent intent = new Intent(this, RegisterAndLoginActivity.class);
            if (getIntent() != null) {
                intent.setData(getIntent().getData());
            }
            startActivity(intent);
            finish();
            return;
        }


        Intent intent = getIntent();

        if (intent == null) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent.setClass(this, MainActivity.class);
        }

        Bundle notifybundle = new Bundle();
        // The bundle is attached in every case. With a null pushExtras or an empty urlScheme it is
        // empty, and otherwise it carries type 3002 and the scheme in notify_jump.
        if (pushExtras != null && !StringUtils.isEmptyOrNullStr(pushExtras.urlScheme)) {
            notifybundle.putInt("notify_type", 3002);
            notifybundle.putString("notify_jump", pushExtras.urlScheme);
        }
        intent.putExtra("notification_bundle", notifybundle);
        if (intent != null) {
            // If MainActivity is already in the back stack, the activities above it are cleared
            // and it receives this intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void onLoginError() {
        // Posts the same EventWxFailed that onResp posts on auth failure, so listeners see one
        // failure signal whatever the cause.
        ToastUtil.showToast(AppMaster.getInstance().getAppContext(),getResources().getString(R.string.a_1238));
        dismissLoadingDialog();
        EventBus.getDefault().post(new EventWxFailed());
        finish();
    }

    @Override
    public void showError(String msg) {
        //空实现
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public boolean isAlived() {
        // Reports false once finish has been called.
        return !isFinishing();
    }

    @Override
    public WxLoginPresenter createPresenter() {
        return new WxLoginPresenterImpl();
    }

    @Override
    public Context getContext() {
        return WXEntryActivity.this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before initWxApi, which reads appId.
        initWxConfig();

        initWxApi();
        // An exception here is printed and ignored, so the install check below still runs.
        try {
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 是否安装微信
        if (!isWxAppInstalled()) {
            ToastUtil.show(AppMaster.getInstance().getAppContext(), R.string.a_1569);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWxApi();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // wxApi is null after onDestroy. setIntent makes later getIntent calls, as in
        // routeToTarget, see the new intent.
        if (null != wxApi) {
            setIntent(intent);
            wxApi.handleIntent(intent, this);
        }
    }

    // 微信发起的请求回调
    @Override
    public void onReq(BaseReq req) {
        // Only show-message requests are handled. Other request types are ignored, and the
        // activity stays open.
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
            WXMediaMessage wxMsg = showReq.message;
            String extinfo = wxMsg.messageExt; //这里拿到开放标签传递的extinfo数据
            LogUtils.e("获取开放标签传递的extinfo数据逻辑---->" + extinfo);
            if (!StringUtils.isEmptyOrNullStr(extinfo)) {
                try {
                    // If parsing fails, routeToTarget(null) runs, so the user still reaches login
                    // or MainActivity, just without a jump target.
                    PushExtras pushExtras = GSON.create().data(extinfo).getSync(PushExtras.class);
                    routeToTarget(pushExtras);
                } catch (Exception e) {
                    routeToTarget(null);
                }
            } else {
                routeToTarget(null);
            }
        }
    }

    // 登录/分享结果回调
    @Override
    public void onResp(BaseResp resp) {
        // This default toast is kept for unexpected share codes. Setting it to 0 means no toast
        // and no finish in the closing block.
        int stringRes = R.string.a_1075;
        if (resp instanceof WXLaunchMiniProgram.Resp) { //跳转小程序的回调
            stringRes = 0;
            // stringRes is 0 here so the closing block does not finish a second time.
            finish();
        } else if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //用户拒绝授权
                    stringRes = R.string.a_1238;
                    EventBus.getDefault().post(new EventWxFailed());
                    break;
                case BaseResp.ErrCode.ERR_OK://用户同意
                    String ss = getPackageName();
                    // The expected state is the MD5 of this app's package name. A response with
                    // any other state is treated as failed, and its code never reaches the
                    // presenter.
                    String state = Md5Util.md5(ss);
                    if (!state.equals(authResp.state)) {
                        stringRes = R.string.a_1238;
                        EventBus.getDefault().post(new EventWxFailed());
                        break;
                    }
                    // A value of 0 keeps this activity open while the presenter exchanges the
                    // code; onLoginSuccess or onLoginError finishes it.
                    stringRes = 0;
                    String code = authResp.code;
                    loginWithCode(code);
                    LogUtils.i(TAG, "code==" + code);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消授权
                    stringRes = R.string.a_1066;
                    EventBus.getDefault().post(new EventWxFailed());
                    break;
                default:
                    stringRes = R.string.a_1238;
                    EventBus.getDefault().post(new EventWxFailed());
                    break;
            }
        } else {
            // Every branch broadcasts ACTION_SHARE_TO_FRIEND_RESULT, with isSuccess true only for
            // 0. Code -2 has its own toast, and -1, -3, -4, -5 and other codes keep the default
            // toast.
            switch (resp.errCode) {
                case 0:
                    stringRes = R.string.a_0382;
                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT").put("isSuccess", true).broadcast();
                    break;
                case -1:
                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT").put("isSuccess", false).broadcast();
                    break;
                case -2:
                    stringRes = R.string.a_1072;
                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT").put("isSuccess", false).broadcast();
                    break;
                case -3:
                case -5:
                default:
                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT").put("isSuccess", false).broadcast();
                    break;
                case -4:
                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT").put("isSuccess", false).broadcast();
                    break;
            }
        }

        // A shown toast also means ShareActivity, if present, is closed along with this activity.
        if (stringRes != 0) {
            ToastUtil.show(AppMaster.getInstance().getAppContext(), stringRes);
            ShareActivity shareActivity = ShareActivity.getInstance();
            if (shareActivity != null) {
                shareActivity.finish();
            }
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * Called from onCreate before initWxApi.
     */
    public final void initWxConfig() {
        appId = "YOUR_WECHAT_APP_ID";
        appSecret = "YOUR_WECHAT_APP_SECRET";
    }

    public final void loginWithCode(String code) {
        // mPresenter is the instance returned by createPresenter, and its result comes back
        // through onLoginSuccess or onLoginError.
        mPresenter.requestAccessToken(code, appId, appSecret);
    }
}
