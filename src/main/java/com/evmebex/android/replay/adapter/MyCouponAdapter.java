/*
 * Lists the user's coupons, drawn in one of two modes chosen by the available flag: usable coupons
 * get the active background and an action label, unusable ones get a used or overdue background
 * and an empty label. Each row shows five text slots taken straight from the coupon bean, with the
 * first character of the amount text shrunk. Tapping the action button only does work when its
 * label matches the use string, which happens only in available mode: it posts a page-switch
 * event, finishes the hosting activity and sends a coupon analytics event.
 */
package com.evmebex.android.replay.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.events.replay.EventPlaySwitchPage;
import com.evmebex.android.replay.bean.CoupsBean;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import analytics.SensorsTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.CouponViewHolder> {

    /**
     * Starts empty rather than null, but setCoupons may replace it with null, which getItemCount
     * treats as zero rows.
     */
    public List<CoupsBean> coupons = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    /**
     * Switches the whole list between the usable style and the used or overdue style; set it
     * before the list binds, since changing it does not redraw the list.
     */
    public boolean available = true; // 可用的与不可用的

    public MyCouponAdapter(Context ctx){
        context = ctx;
        inflater = LayoutInflater.from(ctx);
    }

    public void setCoupons(List<CoupsBean> list){
        coupons = list;
        notifyDataSetChanged();
    }

    public CoupsBean getItem(int pos){
        // Returns null only when the list is null or empty; any position past the end of a
        // non-empty list is passed straight to get.
        if(coupons == null || coupons.size() <= 0){
            return null;
        }
        return coupons.get(pos);
    }

    @Override
    public int getItemCount() {
        if(coupons == null) return 0;
        return coupons.size();
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.adapter_coupon_item, viewGroup, false);
        return new CouponViewHolder(view);
    }

    public void setAvailable(boolean available){
        this.available = available;
    }

    @Override
    public void onBindViewHolder(CouponViewHolder viewHolder, int position) {
        final CoupsBean item = getItem(position);
        viewHolder.leftContainer.setBackgroundResource(available ? R.drawable.coupon_left_background : R.drawable.coupon_left_overdue_background);
        // The action label is empty in the unavailable mode, which is what disables the click
        // branch below.
        viewHolder.actionButton.setText(available ? viewHolder.itemView.getContext().getString(R.string.a_2140) : "");
        if(available){
            viewHolder.actionButton.setBackgroundResource(R.drawable.coupon_right);
        }else{
            // For unusable coupons the status picks the button background: 2 uses the used image,
            // 3 and 4 the overdue image.
            int status = item.getStatus();
            switch (status){
                case 2:
                    viewHolder.actionButton.setBackgroundResource(R.drawable.coupon_bg_used);
                    break;
                case 3:
                case 4:
                    viewHolder.actionButton.setBackgroundResource(R.drawable.coupon_bg_overdue);
                    break;
            }
        }
        String leftTopContent = item.getLeft_top_desc();
        String leftBottom = item.getLeft_bottom_desc();
        String rightTop = item.getRight_top_desc();
        String rightMiddle = item.getRight_middle_desc();
        String rightBottom = item.getRight_bottom_desc();

        SpannableString spannableString;
        if(!TextUtils.isEmpty(leftTopContent)){
            spannableString = new SpannableString(leftTopContent);
        }else{
            // Falls back to a zero amount when the server gives no amount text, so the span below
            // always has a first character to shrink.
            spannableString = new SpannableString("￥0");
        }
        // Shrinks only the first character to 60% size, e.g. in "￥0" the currency sign is smaller
        // than the digit.
        spannableString.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.couponMoney.setText(spannableString); // 左上文本
        viewHolder.fullCutMoney.setText(leftBottom); // 左下文本

        viewHolder.couponType.setText(rightTop); // 右上文本
        viewHolder.couponLimit.setText(rightMiddle); // 右中文本
        viewHolder.overdueDate.setText(rightBottom); // 右下文本

        viewHolder.actionButton.setOnClickListener(v -> {
            TextView tvText =(TextView) v;
            String textContent = tvText.getText().toString().trim();
            if(!TextUtils.isEmpty(textContent)){
                // Compares against the same use string set above, so only a row bound in available
                // mode gets past this check.
                if(textContent.equals(viewHolder.itemView.getContext().getString(R.string.a_2140))){
                    EventBus.getDefault().post(new EventPlaySwitchPage(1));
                    ((Activity)context).finish();
                    //发送神策数据
                    SensorsTracker couponTracker = new SensorsTracker();
                    couponTracker.setEventName("Coupon");
                    couponTracker.addProperty("CouponID",String.valueOf(item.getCoupon_id()));
                    couponTracker.addProperty("CouponName",item.getCoupon_name());
                    couponTracker.addProperty("CouponContent",item.getLeft_bottom_desc());
                    couponTracker.track();
                }
            }
            // Every tap is reported to the auto-tracker, including taps on an empty label.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public CouponViewHolder(View view) {
            super(view);
            leftContainer = view.findViewById(R.id.ll_left);
            actionButton = view.findViewById(R.id.btn_right_menu);
            couponMoney = view.findViewById(R.id.tv_coupon_money);
            fullCutMoney = view.findViewById(R.id.tv_full_cut_money);
            couponType = view.findViewById(R.id.tv_coupon_type);
            couponLimit = view.findViewById(R.id.tv_coupon_limit);
            overdueDate = view.findViewById(R.id.tv_overdue_date);
        }

        public LinearLayout leftContainer;
        public TextView actionButton;
        public TextView couponMoney;
        public TextView fullCutMoney;
        public TextView couponType;
        public TextView couponLimit;
        public TextView overdueDate;
    }
}
