/*
 * Wraps one shared WeChat OpenSDK api object, used for app payments and for opening a mini
 * program. payWithWeChat and launchMiniProgram create and register the api only when the field is
 * null, so once built it keeps the first app id. registerWeChatApp always builds a new one, and
 * unregisterWeChatApp clears it so the next call builds it again.
 */
package wechat.pay;

import android.content.Context;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.pay.wechat.PayWeChatOrderInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * wechat支付
 */
public class WeChatPayManager {

    /**
     * The holder class is initialized on first access, so the instance is created lazily and once,
     * with the JVM's class initialization guarding concurrent first calls.
     */
    public static class SingletonHolder {
        public static final WeChatPayManager INSTANCE = new WeChatPayManager();

        public static WeChatPayManager getInstance() {
            return INSTANCE;
        }
    }

    public static final WeChatPayManager getInstance() {
        return WeChatPayManager.SingletonHolder.getInstance();
    }

    public IWXAPI wxApi;


    public void payWithWeChat(Context mContext, PayWeChatOrderInfo orderInfo, String weChatAppID) {

        // Later calls with another app id reuse the existing api; the new id only reaches
        // req.appId.
        if (null == wxApi) {
            wxApi = WXAPIFactory.createWXAPI(mContext, weChatAppID);//微信支付
            wxApi.registerApp(weChatAppID);
        }

        final PayReq req = new PayReq();
        req.appId = weChatAppID;
        req.partnerId = orderInfo.getPartnerid();//微信支付分配的商家号
        req.prepayId = orderInfo.getPrepayid();//微信返回的支付交易会话ID
        req.packageValue = orderInfo.getPackage_key();//暂填写固定值Sign=WXPay
        req.nonceStr = orderInfo.getNonceStr();//随机字符串，不长于32位。推荐随机数生成算法
        req.timeStamp = orderInfo.getTimeStamp(); //该API参考[ 10位时间戳]先对所有字段参数排序，请求API的请求参数的定义一致，并且不要遗漏。
        req.sign = orderInfo.getSign();//签名
        //3.调用微信支付sdk支付方法
        wxApi.sendReq(req);
    }


    /**
     * The route is appended as the page's query string, so route "a=1" opens
     * pages/payment/index?a=1.
     */
    public void launchMiniProgram(Context mContext, String route, String ext_data) {
        if (null == wxApi) {
            // Takes the app id from AppMaster, whereas payWithWeChat receives it as an argument.
            wxApi = WXAPIFactory.createWXAPI(mContext, AppMaster.getInstance().getWeChatPayAppID());
            wxApi.registerApp(AppMaster.getInstance().getWeChatPayAppID());
        }

        //拉起小程序请求对象
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //填小程序原始id
        req.userName = "gh_xxxxxxxxxxxx";
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.path = "pages/payment/index?" + route;
        //拉起小程序页面携带的数据
        req.extData = ext_data;
        //拉起小程序的类型
            /*- WXMPMiniProgramTypeRelease 正式版 ,
             - WXMPMiniProgramTypeTest 开发版 ,
             - WXMPMiniProgramTypePreview 体验版；*/
        req.miniprogramType = 0;
        //拉起小程序请求
        wxApi.sendReq(req);
    }


    //注册到微信
    public boolean registerWeChatApp(Context mContext, String weChatAppID) {
        // Always builds a fresh api, even if one exists; the return value says whether the WeChat
        // app is installed.
        wxApi = WXAPIFactory.createWXAPI(mContext, weChatAppID);//微信支付
        wxApi.registerApp(weChatAppID);
        return wxApi.isWXAppInstalled();
    }

    // 从微信解绑
    public void unregisterWeChatApp(){
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi = null;
        }
    }



}
