/*
 * Binds chat-room broadcast items that announce a user's noble open or renewal, or a membership
 * level upgrade, into the item_noble_open_broadcast row. An item whose room ID is -1 shows only a
 * background view stretched to the screen width. Any other item gets its name and room text and a
 * description chosen by open position and open type. A decoration resource is then looked up from
 * the user's DecorateInfo. Its callback applies grade text, text colour and an image only while
 * the row still holds the same item. resetTextColor keeps each view's first text colours in its
 * tag, so a recycled row does not keep the colours of an earlier item.
 */
package com.evmebex.chatroom.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.vip.DecorateInfo;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomOpenNobleShowBean;
import com.evmebex.chatroom.cmd.bean.VipResourceContent;
import com.evmebex.greendao.model.UserInfoBean;

import app.vip.display.VipResourceHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.List;

public class NobleBroadcastAdapter extends BaseQuickAdapter<ChatRoomOpenNobleShowBean, BaseViewHolder> {
    public NobleBroadcastAdapter(@Nullable List<ChatRoomOpenNobleShowBean> data) {
        super(R.layout.item_noble_open_broadcast, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomOpenNobleShowBean item) {
        ImageView ivNoble = helper.getView(R.id.iv_noble);
        TextView tvNickName = helper.getView(R.id.tv_nickname);
        TextView tvZhuxianName = helper.getView(R.id.tv_chat_room_name);
        TextView tvNobleGrade = helper.getView(R.id.tv_grade);
        TextView tvDesc = helper.getView(R.id.tv_noble_desc);
        TextView tvStay = helper.getView(R.id.tv_stay);
        RelativeLayout rlContainer = helper.getView(R.id.rl_container);
        TextView tv_bg = helper.getView(R.id.tv_bg);
        // The background view is sized to the full screen width in pixels on every bind, whichever
        // branch follows.
        tv_bg.getLayoutParams().width = DeviceUtils.getScreenWidth(helper.itemView.getContext());
        // The row's tag is set to this item so the resource callback below can tell whether the
        // row has since been rebound to another item.
        helper.itemView.setTag(item);

        // A room ID of -1 hides all content and shows only the background view. Nothing else in
        // the row is reset in this case.
        if (item.getRoomID() == -1) {
            rlContainer.setVisibility(View.GONE);
            tv_bg.setVisibility(View.VISIBLE);
        } else {
            rlContainer.setVisibility(View.VISIBLE);
            tv_bg.setVisibility(View.GONE);
            // Grade text, colours and image are cleared first because rows are recycled. The
            // resource callback may never apply new values (null resource, no user info, no
            // content), and the previous item's values would otherwise stay visible.
            tvNobleGrade.setText("");
            resetTextColor(tvNickName);
            resetTextColor(tvZhuxianName);
            resetTextColor(tvNobleGrade);
            ivNoble.setImageDrawable(null);
            tvNickName.setText(item.getUserName());
            tvZhuxianName.setText(item.getOpenRoomName());
            int openType = item.getOpenType();
            // Open position 0 uses the short strings and hides the stay view. Any other position
            // uses the "_info" strings and shows it. Within each branch, open type 0 means open
            // and any other value except 2 means renew.
            if (item.getOpenPosition() == 0) {
                if (openType == 2) {
                    String vipStartStr = "会员升级到" + item.getVipLevel() + "级啦！";
                    SpannableString vipStart = new SpannableString(vipStartStr);
                    // The span skips the 5-character prefix and the 3-character suffix, so only
                    // the level number is coloured. For example, level 12 gives a 10-character
                    // string and the span covers characters 5 to 7, which is "12".
                    vipStart.setSpan(new ForegroundColorSpan(Color.parseColor("#EAD3B1")), 5, vipStart.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvDesc.setText(vipStart);
                } else {
                    tvDesc.setText(openType == 0 ? ResUtil.getString(R.string.chat_room_noble_open) : ResUtil.getString(R.string.chat_room_noble_renew));
                }
                tvStay.setVisibility(View.GONE);
            } else {
                if (openType == 2) {
                    String vipStartStr = "会员升级到" + item.getVipLevel() + "级啦！";
                    SpannableString vipStart = new SpannableString(vipStartStr);
                    vipStart.setSpan(new ForegroundColorSpan(Color.parseColor("#EAD3B1")), 5, vipStart.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvDesc.setText(vipStart);
                } else {
                    tvDesc.setText(openType == 0 ? ResUtil.getString(R.string.chat_room_noble_open_info) : ResUtil.getString(R.string.chat_room_noble_renew_info));
                }
                tvStay.setVisibility(View.VISIBLE);
            }
            // Exceptions thrown while reading the user info or starting the resource lookup are
            // only printed, and the row keeps its reset state.
            try {
                final UserInfoBean bean = item.getUserinfo();
                if (bean != null) {
                    DecorateInfo decorateInfo = bean.getDecorateInfo();
                    if (decorateInfo != null) {
                        VipResourceHelper.loadResource(decorateInfo.getNobilityOpenBroadcastId(), resource -> {
                            // The identity check drops a result that arrives after this row has
                            // been rebound to a different item, so the result cannot decorate the
                            // wrong broadcast.
                            if (resource == null || helper.itemView.getTag() != item) return;
                            tvNobleGrade.setText(resource.getDesc());

                            String resContentJson = resource.getContent();
                            if (!StringUtils.isEmptyOrNullStr(resContentJson)) {
                                // The resource content is JSON parsed into VipResourceContent. Its
                                // bg value is an image URL and its c value is a colour string.
                                final VipResourceContent content = GSON.create().data(resContentJson).getSync(VipResourceContent.class);
                                if (content != null) {
                                    String bg = content.getBg();
                                    String textColor = content.getC();
                                    // The same colour is applied to the nickname, room name and
                                    // grade views, each only when the colour string is non-empty.
                                    if (!StringUtils.isEmptyOrNullStr(textColor))
                                        tvNickName.setTextColor(Color.parseColor(textColor));
                                    if (!StringUtils.isEmptyOrNullStr(textColor))
                                        tvZhuxianName.setTextColor(Color.parseColor(textColor));
                                    if (!StringUtils.isEmptyOrNullStr(textColor))
                                        tvNobleGrade.setTextColor(Color.parseColor(textColor));

                                    // Both builder settings receive the default noble drawable
                                    // before the background image is loaded into the noble
                                    // ImageView.
                                    ImageRequestBuilder builder = ImageManager.loadUrl(bg).getStyleBuilder();
                                    builder.setBorderColor(R.drawable.ic_default_noble);
                                    builder.setEnterAnim(R.drawable.ic_default_noble);
                                    builder.build().load3(ivNoble);
                                }
                            }
                        });
                    }
                }
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On the first call for a view, its current text colours are stored in its tag. Every later
     * call restores those stored colours. Any non-ColorStateList tag on the view is replaced.
     */
    private static void resetTextColor(TextView tv) {
        if (!(tv.getTag() instanceof ColorStateList)) tv.setTag(tv.getTextColors());
        tv.setTextColor((ColorStateList) tv.getTag());
    }
}
