/*
 * Fills coupon cards from each CoupsBean's description strings, drawing the first character of the
 * amount at half size. The right-side button passes the coupon to an optional CouponClickListener
 * and tracks a click event, but only when the button's text equals a specific string resource.
 */
package com.evmebex.android.replay.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.replay.bean.CoupsBean;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import analytics.SensorsTracker;

public class HomeCouponAdapter extends BaseQuickAdapter<CoupsBean, BaseViewHolder> {

    /**
     * Set by the owner; when it is null, a button tap does nothing beyond the auto-track call.
     */
    public CouponClickListener couponListener;

    @Override
    public void convert(BaseViewHolder helper, CoupsBean item) {

        String left_top_desc = item.getLeft_top_desc();
        String left_bottom_desc = item.getLeft_bottom_desc();
        Spannable spanString;
        if(!TextUtils.isEmpty(left_top_desc)){
            spanString = new SpannableString(left_top_desc);
        }else{
            // A null or empty amount falls back to a fixed text, so the span below always has a
            // first character to cover.
            spanString = new SpannableString("￥0");
        }
        TextView tv_coupon_money = helper.getView(R.id.tv_coupon_money);
        spanString.setSpan(new RelativeSizeSpan(0.5f),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //首字符缩小一半
        tv_coupon_money.setText(spanString);

        helper.setText(R.id.tv_full_cut_money, left_bottom_desc);

        String right_top_desc = item.getRight_top_desc();
        String right_middle_desc = item.getRight_middle_desc();
        String right_bottom_desc = item.getRight_bottom_desc();

        helper.setText(R.id.tv_coupon_type, right_top_desc);
        helper.setText(R.id.tv_coupon_limit, right_middle_desc);
        helper.setText(R.id.tv_overdue_date, right_bottom_desc);

        // The button's trimmed text decides the action, so any other label leaves the tap with
        // only the auto-track call.
        helper.getView(R.id.btn_right_menu).setOnClickListener(v -> {
            String buttonText = ((TextView) v).getText().toString().trim();
            if (!TextUtils.isEmpty(buttonText) && buttonText.equals(ResUtil.getString(R.string.stringResource2140))) {
                if (null != couponListener) {
                    couponListener.onCouponClick(item);

                    // The click event is tracked only after the listener has been called.
                    SensorsTracker sensorsTracker = new SensorsTracker();
                    sensorsTracker.setEventName("ClickCouponPopup");
                    sensorsTracker.addProperty("CouponID", item.getCoupon_id());
                    sensorsTracker.addProperty("clickPosition", "按钮");
                    sensorsTracker.track();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Passes layout id 0 to the base class; the constructor is protected, so instances are created
     * by subclasses or classes in this package.
     */
    protected HomeCouponAdapter() {
        super(0);
    }

    public interface CouponClickListener {

        /**
         * Receives the bean of the coupon whose button was tapped.
         */
        void onCouponClick(CoupsBean couponId);
    }
}
