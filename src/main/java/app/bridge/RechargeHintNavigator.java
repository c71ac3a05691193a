/*
 * Shows a recharge hint by passing a floating-view route link to the gift module, and only when it
 * is called with an Activity context.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;

import com.evmebex.android.lib.utils.AppManager;

import app.social.control.FocusHelper;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;

public class RechargeHintNavigator extends FocusHelper {

    @Override
    public void openFocus(Context context, String json, String json2) {
        if (context instanceof Activity) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("evmebex://globalFloatRNView?result={");
            stringBuilder.append("\"routeName\":\"RECHARGE_HINT\",");
            stringBuilder.append("\"json\":");
            // json is appended without escaping, so it must already be valid JSON text; for json
            // {"a":1} the link ends with "json":{"a":1}}.
            stringBuilder.append(json);
            stringBuilder.append("}");
            String link = stringBuilder.toString();
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            if (giftModule != null) {
                // The top activity, not the context that was passed in, hosts the request, and a
                // missing gift module skips it.
                giftModule.requestGiftWithListener(AppManager.getAppManager().topActivity(), link, "", null);
            }
        }
    }
}
