/*
 * Shows the masters attached to an order, each with a times counter changed by increase and reduce
 * buttons. The counter is read back from the row's text, clamped, written to the label and stored
 * on the item, and after each change the listener receives the adapter's full data list so the
 * caller can recompute the order. Both buttons do nothing but show a toast while the device has no
 * network.
 */
package com.evmebex.android.replay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.common.entity.GodInOrder;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.play.R;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.UserSession;
import app.image.loader.ImageDisplayHelper;

import java.util.List;

public class OrderGodListAdapter extends BaseQuickAdapter<GodInOrder, BaseViewHolder> {

    /**
     * Text passed into each row's description string as its last argument.
     */
    public String selectedKey;

    public interface GodsChangeListener {
        void onGodsChanged(List<GodInOrder> data);
    }

    public GodsChangeListener listener;

    public OrderGodListAdapter(GodsChangeListener changeListener){
        // Starts with no data; items are supplied later through the base adapter.
        super(R.layout.order_directional_gods_item, null);
        this.listener = changeListener;
    }

    public void setSelectedKey(String key){
        this.selectedKey = key;
    }

    public String getSelectedKey(){
        return this.selectedKey;
    }


    @Override
    public void convert(BaseViewHolder helper, GodInOrder item) {
        CircleImageView ivGod = helper.getView(R.id.iv_god_icon);
        TextView tvName = helper.getView(R.id.tv_god_name);
        TextView tvDes = helper.getView(R.id.tv_god_desc);
        ImageView ivShake = helper.getView(R.id.btn_reduce);
        ImageView ivTime = helper.getView(R.id.btn_increase);
        TextView tv_times = helper.getView(R.id.tv_times);
        tv_times.setText(String.valueOf(item.getTimes()));
        ImageDisplayHelper.getInstance().displayOwnedAvatarWithDefault(ivGod, String.valueOf(item.getId()), UserSession.getHxUserId(), String.valueOf(item.getT()));
        tvName.setText(item.getNickname());
        String gouLiang = ResUtil.getString(R.string.s_0104, item.getGouLiang());
        // The description is built in two steps: the item's amount is formatted into one string,
        // and that string plus the selected key go into the final template.
        tvDes.setText(ResUtil.getString(R.string.play_origin_gl2, gouLiang, getSelectedKey()));
        ivTime.setOnClickListener(v -> {
            // Counter changes are blocked offline, so a count never changes without a connection.
            if(!DeviceUtils.isNetWorkConnected(mContext)){
                ToastUtil.s(ResUtil.getString(R.string.a_0005));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int q;
            String times = tv_times.getText().toString().trim();
            if(!StringUtils.isEmptyOrNullStr(times)){
                int t = ValueOf.toInt(times);
                // Increments but caps at 23: 5 becomes 6, while 23, or any larger value already
                // shown, stays unchanged.
                q = t >= 23 ? t : ++t;
                tv_times.setText(String.valueOf(q));
            }else{
                // An empty label counts as a first tap and starts at 1.
                q = 1;
                tv_times.setText(String.valueOf(q));
            }
            item.setTimes(q);
            if(null != listener){
                // Passes the whole data list, not just this item, so the listener can total every
                // master's count.
                listener.onGodsChanged(OrderGodListAdapter.this.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ivShake.setOnClickListener(v -> {
            if(!DeviceUtils.isNetWorkConnected(mContext)){
                ToastUtil.s(ResUtil.getString(R.string.a_0005));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            int t = 1;
            String times = tv_times.getText().toString().trim();
            if(!StringUtils.isEmptyOrNullStr(times)){
                t = ValueOf.toInt(times);
                // Decrements with a floor of 1: 3 becomes 2 and 1 stays 1, while a value below 1
                // is left as it is.
                t = t <= 1 ? t : --t;
                tv_times.setText(String.valueOf(t));
            }else{
                tv_times.setText(String.valueOf(t));
            }
            item.setTimes(t);
            if(null != listener){
                listener.onGodsChanged(OrderGodListAdapter.this.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
