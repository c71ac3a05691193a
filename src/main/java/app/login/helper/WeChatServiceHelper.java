/*
 * Turns a service phrase inside a text into a link that opens a WeChat customer-service chat. The
 * chat's app id, corp id and URL are read from MMKV storage, and the request is sent only when all
 * three are non-empty and WeChat is installed and recent enough.
 */
package app.login.helper;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.cache.MmkvHelper;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信客服拉起工具类
 */
public class WeChatServiceHelper {
    
    /**
     * 构建点击后拉起微信客服的文案
     */
    public static SpannableStringBuilder buildClickableText(String fullText, String serviceText) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        
        // Only the first occurrence is linked. Example: "Contact support now" with "support" gives
        // start 8 and end 15; a phrase that is not found returns the text without a span.
        int startIndex = fullText.indexOf(serviceText);
        if (startIndex >= 0) {
            int endIndex = startIndex + serviceText.length();
            spannable.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View widget) {
                    openCustomerService();
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }
                
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FF6896"));
                    ds.setUnderlineText(true);
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        return spannable;
    }
    
    /**
     * 拉起微信客服
     */
    public static void openCustomerService() {
        launchWeChatCustomerService();
    }
    
    public static void launchWeChatCustomerService() {
        String appId = MmkvHelper.getString("KEY_KEFU_WXAPPID");
        String corpId = MmkvHelper.getString("KEY_KEFU_WXCRID");
        String url = MmkvHelper.getString("KEY_KEFU_WXCRURL");
        if(!StringUtils.isEmptyOrNullStr(appId)
            && !StringUtils.isEmptyOrNullStr(corpId)
            && !StringUtils.isEmptyOrNullStr(url)){
            // Any empty stored value makes the method return silently, with no toast.
            IWXAPI api = WXAPIFactory.createWXAPI(AppMaster.getInstance().getAppContext(), appId, true);

            if (!api.isWXAppInstalled()) {
                ToastUtil.s("当前无法获取客服微信、请保证手机已安装微信");
                return;
            }
            int wxVersion = api.getWXAppSupportAPI();
            // 微信版本需支持打开客服会话
            if (wxVersion >= 671090490) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = corpId;
                req.url = url;
                api.sendReq(req);

            } else {
                ToastUtil.s("当前无法获取客服微信、请保证手机已安装微信");
            }
        }
    }
}
