/*
 * Binds one receiver row per RedPacketDetailBean in the list under RedPacketDetailActivity's
 * header. Each row shows the avatar, name, receive time as HH:mm, a marker when the row's id
 * equals the session user id, a best-luck marker, and the award text.
 */
package com.evmebex.android.redpacket.adapter.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.TimeUtils;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.v2.RedPacketDetailBean;
import com.evmebex.widgets.imageview.CircleImageView;

import app.config.UserSession;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class RedPacketDetailAdapter extends BaseQuickAdapter<RedPacketDetailBean, BaseViewHolder> {

    public RedPacketDetailAdapter() {
        super(R.layout.item_red_packet_detail);
    }

    /**
     * One formatter is shared by every row of this adapter. The pattern has hours 00 to 23 and
     * minutes but no date, so receipts on different days can read the same.
     */
    public final DateFormat timeFormat = new SimpleDateFormat("HH:mm");

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedPacketDetailBean item) {
        CircleImageView iv_head = helper.getView(R.id.img_head);
        TextView tv_username = helper.getView(R.id.tv_username);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView bImgMe = helper.getView(R.id.img_me);
        ImageView bBet = helper.getView(R.id.img_best);
        TextView tv_what = helper.getView(R.id.tv_dog_food);
        // The avatar request is built and started on every bind, including when a recycled row is
        // bound again.
        ImageRequestBuilder build = ImageManager.loadUrl(item.getAvatar()).getStyleBuilder();
        build.setBorderColor(R.drawable.default_avatar);
        build.build().load3(iv_head);

        tv_username.setText(item.getName());

        // receive time is in seconds
        tv_time.setText(TimeUtils.millis2String(item.getReceive_time() * 1000L, timeFormat));

        // equals is called on the row's id, so getId must not return null here. A match with the
        // session user id shows the "me" marker.
        if (item.getId().equals(UserSession.getHxUserId())) {
            bImgMe.setVisibility(View.VISIBLE);
        } else {
            bImgMe.setVisibility(View.GONE);
        }

        // Visibility is set in both branches so a recycled row never keeps a marker from the item
        // it showed before.
        if (item.isBestluck()) {
            bBet.setVisibility(View.VISIBLE);
        } else {
            bBet.setVisibility(View.GONE);
        }

        tv_what.setText(item.getAward());
    }
}
