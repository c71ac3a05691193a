/*
 * Drives a chat room list that mixes two row kinds. getDefItemViewType marks banner entities as
 * type 101 and everything else as type 100. onCreateDefViewHolder inflates the matching layout,
 * and convert binds by the holder's type. Room rows show a red-packet marker, either an icon plus
 * avatar or paired CP avatars, a text tag, a fever count, the host name and a colored background.
 * The background is chosen by adapter position through pickBackground, which fills backgroundIds
 * on first use. Banner rows hand the entity's banner list to setupBanner, which configures a
 * looping ConvenientBanner and routes page clicks through SchemeRouter.
 */
package com.evmebex.chatroom.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.PlayChatBanner;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.chatroom.R;
import com.evmebex.widgets.CpHeadPortraitView;
import com.evmebex.widgets.banner.ConvenientBanner;
import com.evmebex.widgets.imageview.CircleImageView;

import app.social.control.ModuleHolder;
import app.config.UserSession;
import app.chatroom.banner.ListBannerHolder;
import app.velnedor.SchemeRouter;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;
import app.image.ImageManager;

import java.util.List;

public class MainTabChatRoomListLYGAdapter extends BaseQuickAdapter<ChatRoomEntity, BaseViewHolder> {

    /**
     * Layout id 0 is passed because each view type supplies its own layout in
     * onCreateDefViewHolder.
     */
    protected MainTabChatRoomListLYGAdapter() {
        super(0);
    }

    @Override
    public int getDefItemViewType(int position) {
        ChatRoomEntity item = getItem(position);
        // A null item falls through to the room type 100, and convert then hides that row.
        if (item != null && item.isBanner()) {
            return 101;
        }
        return 100;
    }


    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every type other than 100 gets the banner layout, so the constants here must match those
        // in getDefItemViewType.
        if (viewType == 100) {
            return createBaseViewHolder(parent, R.layout.item_main_tab_cbat_room_lyg);
        } else {
            return createBaseViewHolder(parent, R.layout.item_main_tab_banner);
        }
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void convert(BaseViewHolder holder, ChatRoomEntity item) {
        // Null items are bound as hidden rows. Real items set VISIBLE again, because a recycled
        // holder may still be hidden from an earlier null item.
        if (item == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        if (holder.getItemViewType() == 100) {
            CpHeadPortraitView cpHeadPortraitView = (CpHeadPortraitView) holder.getView(R.id.rl_cp);
            CircleImageView roomIconView = (CircleImageView) holder.getView(R.id.icon_chat_room);
            TextView chatRoomNameView = (TextView) holder.getView(R.id.tv_chat_room_name);
            LinearLayout tagLayout = (LinearLayout) holder.getView(R.id.container_tags);

            ImageView roomRedpacket = (ImageView) holder.getView(R.id.roomRedpacket);
            // A show_red_pack value of 1 shows the marker, and any other value hides it.
            if (item.getShow_red_pack() == 1) {
                roomRedpacket.setVisibility(View.VISIBLE);
            } else {
                roomRedpacket.setVisibility(View.GONE);
            }
            TextView chatRoomHotView = (TextView) holder.getView(R.id.tv_chat_room_member);
            ImageView iconView = (ImageView) holder.getView(R.id.iv_icon);
            TextView hostName = (TextView) holder.getView(R.id.tv_user_name);
            ImageView tv_tag = (ImageView) holder.getView(R.id.roomBackgroundIV);
            ImageView chatRoomBubble = (ImageView) holder.getView(R.id.roomBubbleIV);
            ImageView hot_image = (ImageView) holder.getView(R.id.hotImage);

            // template 9 shows the two CP avatars instead of the room icon
            if (item.getTemplate() != 9) {
                iconView.setVisibility(View.VISIBLE);

                ImageManager.loadUrl(item.getNewIcon()).load(iconView);

                cpHeadPortraitView.setVisibility(View.GONE);
                roomIconView.setVisibility(View.VISIBLE);
                long imageKey = item.getId();
                ImageRequestBuilder2 request = ImageManager.loadUrl(item.getAvatar());
                // The avatar request is keyed with the room id and the item's getT() value.
                request.setTimestampKey(imageKey, item.getT());
                ImageRequestBuilder builder = request.getStyleBuilder();
                builder.setBorderColor(R.drawable.default_avatar);
                builder.setEnterAnim(R.drawable.default_avatar);
                builder.build().load3(roomIconView);
            } else {
                cpHeadPortraitView.setVisibility(View.VISIBLE);
                roomIconView.setVisibility(View.GONE);
                // Passes the left avatar, right avatar and ring of the pair to the CP view.
                cpHeadPortraitView.loadAvatar(item.getLcpAvatar(), item.getRcpAvatar(), item.getRing());
            }
            addTagView(tagLayout, item.getTagName());
            // Passing false shows the member count and hides both house labels.
            setHouseButtonVisibility(holder, false, item);
            chatRoomNameView.setText(item.getTitle());
            hot_image.setVisibility(View.VISIBLE);
            hot_image.setImageResource(R.drawable.chatroom_hot_fire);
            chatRoomHotView.setText(item.getFever());
            hostName.setText(item.getHostName());
            // The background follows the row's adapter position. With the default non-cyclic
            // setting, position 7 gives 7 % 6 = 1, which is the green drawable.
            tv_tag.setBackgroundResource(pickBackground(holder.getAdapterPosition()));
        } else if (holder.getItemViewType() == 101) {
            setupBanner((ConvenientBanner) holder.getView(R.id.banner), item.getRoomBanner());
        }
    }


    public final void setupBanner(ConvenientBanner banner, List<PlayChatBanner> roomBanner) {

        // A non-empty list shows the carousel with ListBannerHolder pages and two indicator
        // drawables (normal and focused), centered 15 from the bottom.
        if (roomBanner != null && roomBanner.size() > 0) {


            banner.setVisibility(View.VISIBLE);
            banner.setPages(() -> new ListBannerHolder(), roomBanner)
                    .setPageIndicator(new int[]{R.drawable.icon_chatroom_banner_page_indicator, R.drawable.icon_chatroom_banner_page_indicator_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicatorBottom(15).setOnItemClickListener(position -> {
                    if (roomBanner != null && roomBanner.size() > 0) {

                        PlayChatBanner clickedBanner = roomBanner.get(position);
                        String jump = clickedBanner.getJump();
                        // The clicked page's jump string goes to SchemeRouter. When dispatch
                        // returns false, the gift module's removeGift gets that same string and
                        // the play fragment location in UserSession is set to -1.
                        boolean isDispatch = SchemeRouter.dispatch(mContext, jump, null);

                        if (!isDispatch) {
                            ModuleHolder.getInstance().getGiftModule().removeGift(jump);
                            UserSession.setPlayFragmentLocation(-1);
                        }

                    }
            });
            // A single page turns off looping, manual paging and indicator dots. With two or more
            // pages all three are on. For example, one banner gives false for all three, and two
            // banners give true.
            boolean isCanLoop = roomBanner.size() > 1;

            banner.setCanLoop(isCanLoop);
            banner.setManualPageable(isCanLoop);
            banner.setPointViewVisible(isCanLoop);
            // Starts automatic page turning with a 3000 ms interval.
            banner.startTurning(3000L);

            banner.notifyDataSetChanged();

        } else {

            // A null or empty list hides the banner. notifyDataSetChanged still runs so the banner
            // refreshes its pages.
            banner.setVisibility(View.GONE);
            banner.notifyDataSetChanged();

        }
    }

    /**
     * Same status rule as in house mode: status 1 or 3 shows tv_m_house and hides the member count
     * and tv_open_house. Unlike the classic adapter, this version leaves the subscribe button and
     * the name's anchoring untouched.
     */
    public final void setHouseButtonVisibility(BaseViewHolder helper, boolean isHouseMode, ChatRoomEntity item) {
        if (isHouseMode) {
            boolean isEmpty = item.getStatus() != 1 && item.getStatus() != 3;
            helper.getView(R.id.tv_m_house).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            helper.getView(R.id.tv_chat_room_member).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            helper.getView(R.id.tv_open_house).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        } else {
            helper.getView(R.id.tv_m_house).setVisibility(View.GONE);
            helper.getView(R.id.tv_chat_room_member).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_open_house).setVisibility(View.GONE);
        }
    }

    public final void addTagView(LinearLayout tagLayout, String tagName) {
        // The container is visible only for a non-empty tag name, but the TextView below is still
        // added, inside the hidden container. Old views are removed first because the holder is
        // recycled.
        tagLayout.setVisibility(!TextUtils.isEmpty(tagName) ? View.VISIBLE : View.GONE);
        tagLayout.removeAllViews();

        //代码添加新的TV
        TextView tv = new TextView(mContext);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The tag box is 34 by 15 dp converted to pixels, with 9 dp white text centered on the
        // bg_chatroom_tag_white background.
        params.width = DensityUtil.dip2px(34);
        params.height = DensityUtil.dip2px(15);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.bg_chatroom_tag_white);
        tv.setLayoutParams(params);
        tv.setText(tagName);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        tv.setTextColor(0xFFFFFFFF);
        tagLayout.addView(tv);

    }


    /**
     * Palette of background drawables. pickBackground fills it with six colors, in a fixed order,
     * the first time it finds the list empty.
     */
    public List<Integer> backgroundIds;
    public boolean cyclic = false;

    public final int pickBackground(int index) {
        if (backgroundIds.isEmpty()) {
            backgroundIds.add(R.drawable.bg_chatroom_list_item_purple);
            backgroundIds.add(R.drawable.bg_chatroom_list_item_green);
            backgroundIds.add(R.drawable.bg_chatroom_list_item_blue);
            backgroundIds.add(R.drawable.bg_chatroom_list_item_red);
            backgroundIds.add(R.drawable.bg_chatroom_list_item_orange);
            backgroundIds.add(R.drawable.bg_chatroom_list_item_pink);
        }
        int idsCount = backgroundIds.size();
        int actualIndex = -1;
        if (cyclic) {
            if (index >= idsCount) {
                actualIndex = ((index - 1) % idsCount);
            } else {
                actualIndex = index;
            }
        } else {
            // In non-cyclic mode the index wraps with plain modulo, so positions 0 to 5 map
            // directly and position 6 returns to purple.
            actualIndex = index % idsCount;
        }
        return backgroundIds.get(actualIndex);
    }


}
