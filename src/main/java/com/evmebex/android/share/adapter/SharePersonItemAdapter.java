/*
 * Binds FriendList entries into person cells with an avatar, a name, an online indicator and an
 * invited badge, styled two ways by the type passed at construction. Type 17 uses the
 * IrregularAvatarView and one set of colours and drawables, and any other value uses the plain
 * ImageView logo2 and the other set. An entry marked as the last item is shown as a "more" tile
 * rather than a person. Because cells are recycled, each branch sets the visibility of the views
 * it relies on.
 */
package com.evmebex.android.share.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.bean.FriendList;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.share.R;
import com.evmebex.widgets.avatar.IrregularAvatarView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.image.ImageRequestBuilder2;
import app.image.ImageManager;

import java.util.List;

public class SharePersonItemAdapter extends BaseQuickAdapter<FriendList, SharePersonItemAdapter.PersonViewHolder> {

    /**
     * Fixed for the adapter's life and read on every bind; only the value 17 is treated specially.
     */
    public int type;

    public SharePersonItemAdapter(List<FriendList> data, int type) {
        super(R.layout.adapter_share_person_item, data);
        this.type = type;
    }

    @Override
    public void convert(PersonViewHolder helper, FriendList item) {

        if (item != null) {
            // Colours and the time background are applied before the last-item check, so they also
            // hold for the "more" tile.
            if (type != 17) {
                helper.timeText.setBackgroundResource(R.drawable.time_round_bg3);
                helper.nameText.setTextColor(ResUtil.getColor(R.color.color_AAACB3));
            } else {
                helper.nameText.setTextColor(ResUtil.getColor(R.color.dark_main_text));
                helper.timeText.setBackgroundResource(R.drawable.time_round_bg);
            }

            if (!item.isLastItem()) {
                // 0 不在线 ， 1用户在线
                if (type != 17) {
                    helper.logo2.setVisibility(View.VISIBLE);
                    helper.avatarView.setVisibility(View.INVISIBLE);
                    ImageRequestBuilder2 imageRequestBuilder2 = ImageManager.loadUrl(item.getAvatar());
                    imageRequestBuilder2.setKey(String.valueOf(item.getUser_id()));
                    imageRequestBuilder2.load(helper.logo2);
                }else{
                    helper.avatarView.setVisibility(View.VISIBLE);
                    helper.logo2.setVisibility(View.GONE);
                    ImageRequestBuilder2 imageRequestBuilder2 = ImageManager.loadUrl(item.getAvatar());
                    imageRequestBuilder2.setKey(String.valueOf(item.getUser_id()));
                    imageRequestBuilder2.load(helper.avatarView.getAvatarView());
                }

                helper.nameText.setText(item.getName());

                // Status 0 shows the time area, with the offline text when present or a round dot
                // drawable when not, and status 1 hides the area. Any other value leaves the area
                // as the reused cell had it.
                switch (item.getOnline_status()) {
                    case 0:
                        helper.timeLayout.setVisibility(View.VISIBLE);
                        // TextUtils.isEmpty is also true for null, so the text is shown only when
                        // it is non-empty.
                        if (item.getOnline_desc() != null && !TextUtils.isEmpty(item.getOnline_desc())) {
                            helper.roundBg.setVisibility(View.GONE);
                            helper.timeText.setVisibility(View.VISIBLE);
                            helper.timeText.setText(item.getOnline_desc());
                        } else {
                            helper.roundBg.setVisibility(View.VISIBLE);
                            helper.timeText.setVisibility(View.GONE);
                            if (type != 17) {
                                ImageManager.loadResource(R.drawable.time_round_bg2)
                                        .load(helper.roundBg);
                            }else{
                                ImageManager.loadResource(R.drawable.time_round_bg1)
                                        .load(helper.roundBg);
                            }
                        }
                        break;
                    case 1:
                        helper.timeLayout.setVisibility(View.GONE);
                        break;
                }

                // 1 shows the invited label and 0 hides it; other values change nothing.
                switch (item.getIs_invited()) {
                    case 0:
                        helper.invitedText.setVisibility(View.GONE);
                        break;
                    case 1:
                        helper.invitedText.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                // The "more" tile hides the status and invited views and shows a local drawable
                // instead of loading a URL.
                helper.roundBg.setVisibility(View.GONE);
                helper.timeLayout.setVisibility(View.GONE);
                helper.invitedText.setVisibility(View.GONE);
                if (type != 17) {
                    helper.logo2.setVisibility(View.VISIBLE);
                    helper.avatarView.setVisibility(View.INVISIBLE);
                    helper.logo2.setImageResource(R.drawable.guild_play_follow_more);
                }else{
                    helper.avatarView.setVisibility(View.VISIBLE);
                    helper.logo2.setVisibility(View.GONE);
                    helper.avatarView.getAvatarView().setImageResource(R.drawable.new_play_follow_more);
                }

                helper.nameText.setText(item.getName());
            }

            // A new listener is made on each bind and captures this item, so the toast names the
            // current entry.
            helper.itemLayout.setOnClickListener(view -> {
                ToastUtil.showToast("===" + item.getName());

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Also registers the same layout id with the base adapter's child click handling.
            helper.addOnClickListener(R.id.share_item_layout);
        }
    }


    /**
     * One holder covers both styles: both avatar views are looked up, and convert decides which
     * one is visible.
     */
    public class PersonViewHolder extends BaseViewHolder {

        public RelativeLayout itemLayout;
        public ImageView logo2;   // 圆形 不同的变量
        public TextView nameText;


        public IrregularAvatarView avatarView;// 不规则  不同的变量

        public LinearLayout timeLayout;
        public TextView timeText;
        public ImageView roundBg;

        public TextView invitedText;

        public PersonViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.share_item_layout);
            timeLayout = (LinearLayout) view.findViewById(R.id.ll_time);

            timeText = (TextView) view.findViewById(R.id.tv_time);
            roundBg = (ImageView) view.findViewById(R.id.iv_round_bg);

            invitedText = (TextView) view.findViewById(R.id.tv_isInv);

            avatarView = (IrregularAvatarView) view.findViewById(R.id.platform_logo);
            logo2 = (ImageView) view.findViewById(R.id.platform_logo2);
            nameText = (TextView) view.findViewById(R.id.platform_name);
        }
    }

    public void setItemListener(PersonItemListener listener) {
    }

    public interface PersonItemListener {
    }
}
