/*
 * Multi-type adapter for a room list. View type 1 is bound by convertCpItem and type 2 by
 * convertRoomItem, and any other type is left unbound. Both methods read the count from the shared
 * ChatRoomHolder on each bind to decide which row shows a section title. Rows whose template is 9
 * show the paired-avatar view and the CP background. Other rows load a single avatar into a
 * circular image. Every visibility, colour and background is set in both branches, so recycled
 * rows carry nothing over from earlier items.
 */
package com.evmebex.chatroom.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.widgets.CpHeadHorizontalView;
import com.evmebex.widgets.imageview.CircleImageView;

import app.chatroom.cache.ChatRoomHolder;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;

import java.util.List;

public class SubscribeRoomAdapter extends BaseMultiItemQuickAdapter<ChatRoomEntity, BaseViewHolder> {

    /**
     * Starts with no data. Items are supplied through the base adapter afterwards.
     */
    protected SubscribeRoomAdapter() {
        super(null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatRoomEntity item) {
        if (helper.getItemViewType() == 1) {
            convertCpItem(helper, item);
        } else if (helper.getItemViewType() == 2) {
            convertRoomItem(helper, item);
        }
    }

    public void convertRoomItem(@NonNull BaseViewHolder helper, ChatRoomEntity item) {
        // The holder count is read at bind time. The room row at the adapter position equal to
        // that count shows the subscribe title. For example, a count of 3 puts the title on the
        // row at position 3, and every other room row hides it.
        int roomSubscribeCount = ChatRoomHolder.getInstance().getCount();
        if (helper.getAdapterPosition() == roomSubscribeCount) {
            helper.getView(R.id.tv_subscribe_title).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_subscribe_title).setVisibility(View.GONE);
        }
        FrameLayout root = helper.getView(R.id.room_background);
        CpHeadHorizontalView cpCircleImageView = helper.getView(R.id.cpHeaderImageIV);
        CircleImageView headerImageIV = helper.getView(R.id.headerImageIV);
        TextView titleTV = helper.getView(R.id.titleTV);
        LinearLayout containerTagsLL = helper.getView(R.id.containerTagsLL);
        TextView fever = helper.getView(R.id.memberTV);
        ImageView hotImage = helper.getView(R.id.hotImage);
        LinearLayout memberLL = helper.getView(R.id.memberLL);
        TextView userNameTV = helper.getView(R.id.userNameTV);
        // Template 9 switches to the paired avatar view with the ring value and the CP background.
        // Every other template loads the single avatar.
        if (item.getTemplate() == 9) {
            cpCircleImageView.setVisibility(View.VISIBLE);
            headerImageIV.setVisibility(View.GONE);
            cpCircleImageView.loadAvatar(item.getLcpAvatar(), item.getRcpAvatar(),item.getRing());
            root.setBackground(ResUtil.getDrawable(R.drawable.chatroom_bg_horizontal_item_cp));
        } else {
            cpCircleImageView.setVisibility(View.GONE);
            headerImageIV.setVisibility(View.VISIBLE);
            final long roomId = item.getId();
            ImageRequestBuilder2 builder = ImageManager.loadUrl(item.getAvatar());
            // The request is keyed by the room ID together with the item's t value before styling.
            builder.setTimestampKey(roomId, item.getT());
            ImageRequestBuilder imageRequestBuilder = builder.getStyleBuilder();
            // Both style settings receive the default avatar drawable before the avatar is loaded
            // into the circular view.
            imageRequestBuilder.setBorderColor(R.drawable.default_avatar);
            imageRequestBuilder.setEnterAnim(R.drawable.default_avatar);
            imageRequestBuilder.build().load3(headerImageIV);
            root.setBackground(ResUtil.getDrawable(R.drawable.chatroom_bg_horizontal_item));
        }
        addTagImages(containerTagsLL, item.getTag_urls());
        titleTV.setText(item.getTitle());
        // A null or empty host name hides the name view instead of showing blank text.
        if (TextUtils.isEmpty(item.getHostName())) {
            userNameTV.setVisibility(View.GONE);
        } else {
            userNameTV.setVisibility(View.VISIBLE);
            userNameTV.setText(item.getHostName());
        }
        // A room that is not open shows the "not on the list" text in grey and hides the fire
        // icon. An open room shows its fever value, the red background and the fire icon.
        if (item.isNotOpen()) {
            fever.setText(R.string.chat_room_not_on_the_list);
            fever.setTextColor(Color.parseColor("#999999"));
            hotImage.setVisibility(View.GONE);
            memberLL.setBackgroundResource(R.drawable.bg_chatroom_item_hot);
        } else {
            fever.setText(item.getFever());
            fever.setTextColor(Color.parseColor("#666666"));
            hotImage.setVisibility(View.VISIBLE);
            memberLL.setBackgroundResource(R.drawable.bg_chatroom_item_hot_red);
            hotImage.setImageResource(R.drawable.chatroom_hot_fire);
        }


    }


    public void convertCpItem(@NonNull BaseViewHolder helper, @NonNull ChatRoomEntity item) {
        int roomSubscribeCount = ChatRoomHolder.getInstance().getCount();
        // Only the row at position 0 shows the room title, and only when the holder count is above
        // zero. With a count of 0, no CP row shows it.
        if (helper.getAdapterPosition() == 0 && roomSubscribeCount > 0) {
            helper.getView(R.id.tv_room_title).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_room_title).setVisibility(View.GONE);
        }
        FrameLayout root = helper.getView(R.id.room_background);
        CpHeadHorizontalView cpCircleImageView = helper.getView(R.id.cpHeaderImageIV);
        CircleImageView headerImageIV = helper.getView(R.id.headerImageIV);
        TextView titleTV = helper.getView(R.id.titleTV);
        TextView cpTime = helper.getView(R.id.cp_time);
        TextView tvEnter = helper.getView(R.id.tv_enter);
        // Template 9 shows the marriage time, white text and a white arrow. Other templates hide
        // the time and use the default title colour, the accent colour and the accent arrow.
        if (item.getTemplate() == 9) {
            cpCircleImageView.setVisibility(View.VISIBLE);
            headerImageIV.setVisibility(View.GONE);
            cpCircleImageView.loadAvatar(item.getLcpAvatar(), item.getRcpAvatar(),item.getRing());
            titleTV.setTextColor(ResUtil.getColor(android.R.color.white));
            cpTime.setText(item.getMarriageTime());
            cpTime.setVisibility(View.VISIBLE);

            tvEnter.setTextColor(ResUtil.getColor(android.R.color.white));
            tvEnter.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtil.getDrawable(R.drawable.icon_white_right_arrow), null);
            root.setBackground(ResUtil.getDrawable(R.drawable.chatroom_bg_horizontal_item_cp));
        } else {
            cpCircleImageView.setVisibility(View.GONE);
            headerImageIV.setVisibility(View.VISIBLE);
            final long roomId = item.getId();
            ImageRequestBuilder2 builder = ImageManager.loadUrl(item.getAvatar());
            builder.setTimestampKey(roomId, item.getT());
            ImageRequestBuilder imageRequestBuilder = builder.getStyleBuilder();
            imageRequestBuilder.setBorderColor(R.drawable.default_avatar);
            imageRequestBuilder.setEnterAnim(R.drawable.default_avatar);
            imageRequestBuilder.build().load3(headerImageIV);
            titleTV.setTextColor(Color.parseColor("#444444"));
            cpTime.setVisibility(View.GONE);

            tvEnter.setTextColor(ResUtil.getColor(R.color.app_accent));
            tvEnter.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtil.getDrawable(R.drawable.icon_accent_right_arrow), null);
            root.setBackground(ResUtil.getDrawable(R.drawable.chatroom_bg_horizontal_item));
        }
        titleTV.setText(item.getTitle());
    }

    /**
     * Shows at most one tag image, taken from the first URL. A null or empty list, or an empty
     * first URL, hides the container.
     */
    public final void addTagImages(LinearLayout container, List<String> urls) {
        // Earlier children are removed first so a rebound row never stacks tag images from
        // previous items.
        container.removeAllViews();
        if (urls == null || urls.isEmpty() || TextUtils.isEmpty(urls.get(0))) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        String tag_url = urls.get(0);
        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The tag image is fixed at 34 by 17 dp, converted to pixels. FIT_CENTER scales the loaded
        // image to fit inside that box.
        layoutParams.width = DensityUtil.dip2px(34);
        layoutParams.height = DensityUtil.dip2px(17);
        imageView.setLayoutParams(layoutParams);
        ImageManager.loadUrl(tag_url).load(imageView);
        container.addView(imageView);
    }
}
