/*
 * Binds one receiver row per RedPacketReceiveItemBean: an avatar whose border colour comes from
 * the user id, the username, a "best" marker, and either gift text or a formatted reward amount.
 * Which text appears depends on type, which the caller sets through setType and which is read on
 * every bind. Rows bound before a type change keep their old text until they are bound again.
 */
package com.evmebex.android.redpacket.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.RedPacketReceiveItemBean;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.widgets.imageview.CircleImageView;

import app.image.ImageRequestBuilder;
import app.image.ImageManager;
import app.image.loader.ImageDisplayHelper;

public class RedPacketDetailsListAdapter extends BaseQuickAdapter<RedPacketReceiveItemBean, BaseViewHolder> {


    public RedPacketDetailsListAdapter() {
        // Starts with a null data list, so items must be supplied later through the adapter's data
        // methods.
        super(R.layout.red_packet_list_item, null);
    }

    public int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, RedPacketReceiveItemBean item) {
        CircleImageView iv = (CircleImageView) helper.getView(R.id.iv_icon);
        TextView tv_username = (TextView) helper.getView(R.id.tv_username);
        TextView tv_best = (TextView) helper.getView(R.id.tv_luck);
        TextView tv_dog = (TextView) helper.getView(R.id.tv_food);
        // The views are looked up before this check. A null item returns early and leaves whatever
        // an earlier bind put in the recycled row.
        if (item == null) {
            return;
        }
        UserInfoBean userinfo = item.getUser_info();
        // With no user_info, the avatar and name are not touched and may show a previous user's
        // values.
        if (userinfo != null) {
            int colorResourceId = ImageDisplayHelper.getInstance().getDefaultSmallAvatar(userinfo.getUserId());
            ImageRequestBuilder build = ImageManager.loadUrl(userinfo.getAvatar()).getStyleBuilder();
            build.setBorderColor(colorResourceId);
            build.build().load3(iv);
            tv_username.setText(userinfo.getUsername());
        }
        // Only a best value of exactly 1 shows the marker. Any other value, including 0, hides it.
        if (item.getBest() == 1) {
            tv_best.setVisibility(View.VISIBLE);
        } else {
            tv_best.setVisibility(View.GONE);
        }
        // type 2 shows the gift text instead of the reward amount
        if (type == 2) {
            tv_dog.setText(item.getGiftText());
        } else {
            // The int reward is turned into a decimal string, so 25 becomes "25" and is put into
            // the red_packet_what format string.
            tv_dog.setText(String.format(ResUtil.getString(R.string.red_packet_what), item.getRewards() + ""));

        }

    }
}
