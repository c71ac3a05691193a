/*
 * Link span whose click removes the gift keyed by the span's URL through the shared GiftModule
 * instead of opening the link. Its text is drawn in a fixed resource color with no underline.
 */
package com.evmebex.android.common.urlspan;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.oss.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.social.control.GiftModule;
import app.social.control.ModuleHolder;

public class CommonUrlSpan extends URLSpan {
    public Activity context;

    public CommonUrlSpan(Activity context, String url) {
        super(url);
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View widget) {
        // The Activity may hold a view with this id; while that view is visible, the click only
        // records analytics and removes nothing.
        View noTouchView = context.findViewById(R.id.container_no_touch_view);
        if(noTouchView != null && noTouchView.getVisibility() == View.VISIBLE){
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            return;
        }
        // A null module is skipped, so the click then only records analytics.
        GiftModule module= ModuleHolder.getInstance().getGiftModule();
        if(module!=null)
            module.removeGift(this.getURL());
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The color is resolved from the application context, not from the span's Activity.
        ds.setColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(),R.color.lyg_font_color_9));
        ds.setUnderlineText(false);
    }
}
