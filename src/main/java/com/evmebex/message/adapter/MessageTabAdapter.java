/*
 * Binds each room friend in a list to a message tab row: when the friend has an avatar URL, the
 * row shows a fixed background image behind a circular, animated avatar, and otherwise hides the
 * background and clears the avatar; the title shows the user name or is blanked.
 */
package com.evmebex.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.message.R;
import com.evmebex.message.bean.MessageTabBean;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.List;

public class MessageTabAdapter extends BaseQuickAdapter<MessageTabBean.RoomFriend, BaseViewHolder> {

    public MessageTabAdapter(List<MessageTabBean.RoomFriend> data) {
        super(R.layout.message_tab_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MessageTabBean.RoomFriend item) {

        ImageView iv = helper.getView(R.id.msg_tab_bg);
        ImageView iv2 = helper.getView(R.id.msg_tab_icon);


        // A null item also takes the else branch, so a recycled row never keeps the previous
        // friend's images.
        if (item != null &&!StringUtils.isEmptyOrNullStr(item.getAvatar())) {

            if(iv != null) {

                iv.setVisibility(View.VISIBLE);

                // Every row with an avatar gets the same bundled asset as background; only its
                // visibility varies between rows.
                ImageManager.loadUrl(SourceWrapper.assets("privateonline.webp"))
                        .getStyleBuilder()
                        .build()
                        .load3(iv);
            }


            ImageRequestBuilder builder = ImageManager.loadUrl(item.getAvatar()).getStyleBuilder();
                    builder.asCircle();
                    builder.setAnimate(true);
                   builder.build().load3(iv2);


        } else {
            if(iv != null) {

                iv.setVisibility(View.GONE);
            }
            // iv2 is used without a null check here and above, so the row layout must contain
            // msg_tab_icon.
            iv2.setImageDrawable(null);
        }

        TextView msgTab = helper.getView(R.id.msg_tab_title);
        // A blank user name clears the title.
        if (item != null && !StringUtils.isEmptyOrNullStr(item.getUserName())) {
            msgTab.setText(item.getUserName());
        } else {
            msgTab.setText("");
        }
    }
}
