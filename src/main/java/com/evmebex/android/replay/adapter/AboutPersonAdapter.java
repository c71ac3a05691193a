/*
 * Binds each AboutUserEntity row to about_person_item, showing the avatar with a per-user
 * placeholder, the name and the description, and wires the chat view to pass the user's id and
 * name to the friends manager's removeFriend.
 */
package com.evmebex.android.replay.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.replay.bean.AboutUserEntity;
import com.evmebex.play.R;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;
import app.image.loader.ImageDisplayHelper;

public class AboutPersonAdapter extends BaseQuickAdapter<AboutUserEntity, BaseViewHolder>{


    public AboutPersonAdapter() {
        super(R.layout.about_person_item);
    }

    @Override
    public void convert(BaseViewHolder helper, AboutUserEntity item) {
        TextView tv_chat = helper.getView(R.id.tv_chat);
        CircleImageView circleImageView = helper.getView(R.id.civ_image);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_desc = helper.getView(R.id.tv_desc);

        // The same per-user default avatar, picked from the user id, serves as both the loading
        // image and the error image.
        int placeHolder = ImageDisplayHelper.getInstance().getDefaultSmallAvatar(item.getUser_id());
        ImageDisplayHelper.getInstance().displayImageWithDefault(item.getAvatar(),circleImageView,placeHolder,placeHolder);

        tv_name.setText(item.getUser_name());
        tv_desc.setText(item.getDesc());

        // The listener captures this row's item, so each rebind replaces it; when no
        // FriendsManager is registered, the tap only reaches the analytics auto-track call.
        tv_chat.setOnClickListener(v -> {
            FriendsManager manager = ModuleHolder.getInstance().getFriendsManager();
            if (manager != null)
                manager.removeFriend(mContext,item.getUser_id(),item.getUser_name());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
