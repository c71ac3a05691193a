/*
 * Static helpers that fill one waterfall list cell from a FallsListEntity. Each bind method looks
 * up child views by id on the holder, sets text, loads images through ImageManager's builder chain
 * and switches views between visible and hidden. bindPlayItem also wires a click handler that
 * drives the shared IjkVoicePlayer, records play state on the item and redraws the list through
 * the adapter. bindChatRoomItem relies on addTag, getTagBackground and setRandomVisibility. The
 * class keeps no fields; every call works only on the views and item it is given.
 */
package app.fall.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.homepage.view.VoiceView;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.adapter.WaterFallMultipleItemAdapter;
import com.evmebex.android.replay.entity.FallsListEntity;
import com.evmebex.play.R;
import com.evmebex.utils.DrawableUtil;
import com.evmebex.widgets.CpHeadPortraitView;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import analytics.SensorsTracker;
import app.velnedor.EmptyUtils;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;
import app.voice.IjkVoicePlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 瀑布流页面 ViewBinder
 */
public class FallViewBinder {

    /**
     * 大神
     */
    public static void bindGodItem(Context mContext,
                                   BaseViewHolder holder,
                                   FallsListEntity item,
                                   WaterFallMultipleItemAdapter adapter) {
        // Every id looked up here must exist in the layout inflated for this holder's item type.
        final ImageView draweeViewPic = holder.getView(R.id.draweeView_Pic);
        ImageView draweeViewPic2 = holder.getView(R.id.iv_god_activity);
        ImageView draweeViewNear = holder.getView(R.id.ivNear);
        TextView tv_game = holder.getView(R.id.gameName);
        ImageView imgLike = holder.getView(R.id.img_like);
        ImageView imgType = holder.getView(R.id.iv_type);
        ImageView tipView = holder.getView(R.id.iv_tip);
        TextView tvLike = holder.getView(R.id.tv_like);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView mPlayv1Tag = holder.getView(R.id.playv1_tag);
        TextView mPlayv1Comments = holder.getView(R.id.playv1_comment);
        TextView tvDistance = holder.getView(R.id.tvDistance);

        String androidUnitPrice = item.getAndroidUnitPrice();
        tvPrice.setText(androidUnitPrice);

        // The duration is turned into its decimal text by string concatenation (e.g. 15 becomes
        // "15") and shown in the playv1_comment view.
        String voicetime = item.getVoiceDuration() + "";

        mPlayv1Comments.setText(voicetime);

        // The distance text and its icon follow one rule: both hidden when nearby is null or
        // empty, otherwise both shown. Holders are reused, so both states are set on every bind.
        if (TextUtils.isEmpty(item.getNearby())) {
            tvDistance.setVisibility(View.GONE);
            draweeViewNear.setVisibility(View.GONE);
        } else {
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.setText(item.getNearby());
            draweeViewNear.setVisibility(View.VISIBLE);
        }

        // The cover loads from the new image URL with the gid as its key, blurred and
        // centre-cropped. The style builder must be built into a loader before load3 attaches it
        // to the view.
        app.image.ImageRequestBuilder2 requestBuilder = app.image.ImageManager.loadUrl(item.getNewImg());
        requestBuilder.setKey(item.getGid());
        ImageRequestBuilder imageRequestBuilder = requestBuilder.getStyleBuilder();
        imageRequestBuilder.enableBlur();
        imageRequestBuilder.setBorderColor(R.drawable.icon_god_loading);
        imageRequestBuilder.setEnterAnim(R.drawable.default_avatar);
        imageRequestBuilder.setScaleType(ImageView.ScaleType.CENTER_CROP);
        app.image.ImageLoader3 req = imageRequestBuilder.build();
        req.load3(draweeViewPic);

        // Each optional image (badge3 here, then strip and badge2) is loaded and shown when its
        // URL is non-empty, and hidden otherwise.
        String assistant2 = item.getBadge3();
        if (!TextUtils.isEmpty(assistant2)) {
            app.image.ImageManager.loadUrl(assistant2).load(draweeViewPic2);
            draweeViewPic2.setVisibility(View.VISIBLE);
        } else {
            draweeViewPic2.setVisibility(View.GONE);
        }

        String strip = item.getStrip();
        if (TextUtils.isEmpty(strip)) {
            tipView.setVisibility(View.GONE);
        } else {
            app.image.ImageManager.loadUrl(strip).load(tipView);
            tipView.setVisibility(View.VISIBLE);
        }

        // A null or empty count is displayed as "0".
        tvLike.setText(TextUtils.isEmpty(item.getCount()) ? "0" : item.getCount());
        String following = item.getFollowing();

        String categoryAvstar = item.getBadge2();
        if (TextUtils.isEmpty(categoryAvstar)) {
            imgType.setVisibility(View.GONE);
        } else {
            imgType.setVisibility(View.VISIBLE);
            app.image.ImageManager.loadUrl(categoryAvstar).load(imgType);
        }


        // Only a following value of exactly "1" picks the selected icon. Null, empty or any other
        // value gives the unselected one.
        if (!TextUtils.isEmpty(following) && following.equals("1")) {
            imgLike.setImageResource(R.drawable.icon_god_rectangle_select);
        } else {
            imgLike.setImageResource(R.drawable.icon_god_rectangle_noselect);
        }

        /*--个人信息--*/
        final String sex = item.getGender();
        Drawable drsex = null;
        if ("2".equals(sex)) {
            drsex = ResUtil.getDrawable(mContext, R.drawable.icon_chatroom_user_female);
            drsex = ResUtil.getDrawable(mContext, R.drawable.chat_room_woman_bg);
        } else if ("1".equals(sex)) {
            drsex = ResUtil.getDrawable(mContext, R.drawable.icon_chatroom_user_male);
            drsex = ResUtil.getDrawable(mContext, R.drawable.chat_room_male_bg);
        }
    }

    /**
     * 聊天室
     */
    public static void bindChatRoomItem(Context mContext,
                                        BaseViewHolder holder,
                                        FallsListEntity item) {

        // In this cell the CP portrait layout is always hidden and the round avatar is always
        // shown.
        final CpHeadPortraitView mLayout = holder.getView(R.id.rlCp);
        CircleImageView ivAvatar = holder.getView(R.id.ivAvatar);
        TextView tvChatName = holder.getView(R.id.tvChatroomName);
        LinearLayout mContainerTags = holder.getView(R.id.container_tags);
        ImageView roomBackgroundIV = holder.getView(R.id.roomBackgroundIV);
        ImageView roomBubbleIV = holder.getView(R.id.roomBubbleIV);
        ImageView fireIV = holder.getView(R.id.ivHotNum);
        TextView hotTV = holder.getView(R.id.tvHotNumber);

        mLayout.setVisibility(View.GONE);
        ivAvatar.setVisibility(View.VISIBLE);

        // The room id is converted with ValueOf.toLong and passed, together with the current time,
        // to the avatar request's timestamp pair.
        long gid = ValueOf.toLong(item.getRid());
        app.image.ImageRequestBuilder2 requestBuilder = app.image.ImageManager.loadUrl(item.getAvatar());
        requestBuilder.setTimestampPair(gid, System.currentTimeMillis());
        ImageRequestBuilder ImageRequestBuilder = requestBuilder.getStyleBuilder();
        ImageRequestBuilder.setBorderColor(R.drawable.default_avatar);
        ImageRequestBuilder.setEnterAnim(R.drawable.default_avatar);
        app.image.ImageLoader3 req = ImageRequestBuilder.build();
        req.load3(ivAvatar);

        // The badge goes into the tag container through addTag, which hides the container when the
        // badge is empty.
        addTag(mContainerTags, item.getBadge());
        tvChatName.setText(item.getTitle());
        // The cast requires the title's parent to be a ConstraintLayout. The margins are 8dp left,
        // 0 top, 8dp right and 8dp bottom, converted to pixels.
        ConstraintLayout.LayoutParams tvChatNameLayoutParams =
                (ConstraintLayout.LayoutParams) tvChatName.getLayoutParams();
        tvChatNameLayoutParams.setMargins(DensityUtil.dip2px(8.0F), 0, DensityUtil.dip2px(8.0F), DensityUtil.dip2px(8.0F));
        // The fire icon is hidden only when the fever text contains the not-on-the-list string
        // resource. A null fever keeps the icon visible and sets null text.
        if (item.getFever() != null
                && item.getFever().contains(ResUtil.getString(R.string.chat_room_not_on_the_list))) {
            fireIV.setVisibility(View.GONE);
        } else {
            fireIV.setVisibility(View.VISIBLE);
        }
        hotTV.setText(item.getFever());

        // The background cycles through six colours by adapter position. For example, position 8
        // gives 8 % 6 = 2, which selects the blue drawable.
        roomBackgroundIV.setBackgroundResource(getTagBackground(holder.getAdapterPosition()));

        // The bubble is shown at random, roughly one bind in five; see setRandomVisibility.
        setRandomVisibility(roomBubbleIV, item.getTitle());
    }


    /**
     * 语音
     */
    public static void bindPlayItem(Context mContext,
                                    BaseViewHolder holder,
                                    FallsListEntity item,
                                    WaterFallMultipleItemAdapter adapter,
                                    boolean isVideo) {
        final ImageView draweeViewPic = holder.getView(R.id.draweeView_Pic);
        ImageView draweeViewPic2 = holder.getView(R.id.iv_god_activity);
        ImageView draweeViewNear = holder.getView(R.id.ivNear);
        TextView userNameView = holder.getView(R.id.user_name);
        RelativeLayout sex = holder.getView(R.id.mRel_sex);
        ImageView imgSex = holder.getView(R.id.img_sex);
        TextView tvAge = holder.getView(R.id.tv_age);
        TextView tvGame = holder.getView(R.id.gameName);
        ImageView imgLike = holder.getView(R.id.img_like);
        ImageView imgType = holder.getView(R.id.iv_type);
        ImageView tipView = holder.getView(R.id.iv_tip);
        TextView tvLike = holder.getView(R.id.tv_like);
        TextView tvPrice = holder.getView(R.id.tv_price);
        VoiceView mVoiceView = holder.getView(R.id.view_voice);
        TextView tvDistance = holder.getView(R.id.tvDistance);

        String androidUnitPrice = item.getAndroidUnitPrice();
        tvPrice.setText(androidUnitPrice);
        // The raw voice duration is passed straight to the VoiceView rather than being shown as
        // text.
        mVoiceView.setDuration(item.getVoiceDuration());

        if (TextUtils.isEmpty(item.getNearby())) {
            tvDistance.setVisibility(View.GONE);
            draweeViewNear.setVisibility(View.GONE);
        } else {
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.setText(item.getNearby());
            draweeViewNear.setVisibility(View.VISIBLE);
        }

        // Status values: 1 means playing, and 2 is set while loading. Both 0 and 2 draw the paused
        // look. Any other value leaves the VoiceView as it was.
        int playStatus = item.getPlayStatus();
        switch (playStatus) {
            case 0:
                mVoiceView.displayPaused();
                break;
            case 1:
                mVoiceView.displayPlaying();
                break;
            case 2:
                mVoiceView.displayPaused();
                break;
        }

        // Tapping a playing item pauses the shared player, marks the item 0, redraws the whole
        // list and stops there.
        mVoiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getPlayStatus() == 1) {
                    item.setPlayStatus(0);
                    IjkVoicePlayer.getInstance().pause();
                    adapter.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Before a new start, the adapter resets play status, then the shared player is
                // initialised with this item's voice URL (passed twice) and its gid as a string.
                adapter.resetPlayStatus();
                IjkVoicePlayer.getInstance().initialize(AppMaster.getInstance().getAppContext(),
                        item.getVoice(), item.getVoice(), String.valueOf(item.getGid()));
                // onResult sets 1 when ready and 0 otherwise, and onLoading sets 2 while loading
                // and 0 after; both then redraw the list. onError only shows a toast and leaves
                // the status unchanged.
                IjkVoicePlayer.getInstance().play(new IjkVoicePlayer.PlayerCallback() {
                    @Override
                    public void onResult(boolean ready) {
                        item.setPlayStatus(ready ? 1 : 0);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.s(msg);
                    }

                    @Override
                    public void onLoading(boolean pb) {
                        item.setPlayStatus(pb ? 2 : 0);
                        adapter.notifyDataSetChanged();
                    }
                });
                // The item is marked playing right after play is requested, so it reads as playing
                // until a callback overwrites the value.
                item.setPlayStatus(1);
                //统计上报
                SensorsTracker track = new SensorsTracker();
                track.setEventName("voice");
                track.addProperty("voiceway", "\u5916");
                track.addProperty("godplayeID", String.valueOf(item.getGid()));
                track.addProperty("godplayeName", item.getTitle());
                track.track();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        app.image.ImageRequestBuilder2 requestBuilder = ImageManager.loadUrl(item.getNewImg());
        requestBuilder.setKey(item.getGid());
        ImageRequestBuilder imageRequestBuilder = requestBuilder.getStyleBuilder();
        imageRequestBuilder.enableBlur();
        imageRequestBuilder.setBorderColor(R.drawable.icon_god_loading);
        imageRequestBuilder.setEnterAnim(R.drawable.default_avatar);
        imageRequestBuilder.setScaleType(ImageView.ScaleType.CENTER_CROP);
        app.image.ImageLoader3 req = imageRequestBuilder.build();
        req.load3(draweeViewPic);

        String assistant2 = item.getBadge3();
        if (!TextUtils.isEmpty(assistant2)) {
            app.image.ImageManager.loadUrl(assistant2).load(draweeViewPic2);
            draweeViewPic2.setVisibility(View.VISIBLE);
        } else {
            draweeViewPic2.setVisibility(View.GONE);
        }

        userNameView.setText(item.getTitle());
        // isVideo decides the text in the game field: the order number for video cells, the
        // category otherwise.
        if (isVideo) {
            tvGame.setText(item.getOrderNum());
        } else {
            tvGame.setText(item.getCategory());
        }

        // Age is hidden when it is null, empty or exactly "0". For example, "0" hides the view and
        // "23" shows "23".
        String strAge = item.getAge();
        if (TextUtils.isEmpty(strAge)) {
            tvAge.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(strAge) && "0".equals(strAge)) {
                tvAge.setVisibility(View.GONE);
            } else {
                tvAge.setVisibility(View.VISIBLE);
                tvAge.setText(item.getAge());
            }
        }

        String strip = item.getStrip();
        if (TextUtils.isEmpty(strip)) {
            tipView.setVisibility(View.GONE);
        } else {
            app.image.ImageManager.loadUrl(strip).load(tipView);
            tipView.setVisibility(View.VISIBLE);
        }

        tvLike.setText(TextUtils.isEmpty(item.getCount()) ? "0" : item.getCount());
        String following = item.getFollowing();

        String categoryAvstar = item.getBadge2();
        if (TextUtils.isEmpty(categoryAvstar)) {
            imgType.setVisibility(View.GONE);
        } else {
            imgType.setVisibility(View.VISIBLE);
            app.image.ImageManager.loadUrl(categoryAvstar).load(imgType);
        }


        if (!TextUtils.isEmpty(following) && following.equals("1")) {
            imgLike.setImageResource(R.drawable.icon_god_rectangle_select);
        } else {
            imgLike.setImageResource(R.drawable.icon_god_rectangle_noselect);
        }

        /*--个人信息--*/
        final String strSex = item.getGender();
        Drawable drsex = null;
        Drawable drsexBg = null;

        // "2" picks the female icon and background, and "1" picks the male ones. Any other value
        // makes the container INVISIBLE, which keeps its space, and leaves both drawables null.
        // The two setters below then clear images left by a previous bind.
        sex.setVisibility(View.VISIBLE);
        if ("2".equals(strSex)) {
            drsex = ResUtil.getDrawable(mContext, R.drawable.icon_chatroom_user_female);
            drsexBg = ResUtil.getDrawable(mContext, R.drawable.chat_room_woman_bg);
        } else if ("1".equals(strSex)) {
            drsex = ResUtil.getDrawable(mContext, R.drawable.icon_chatroom_user_male);
            drsexBg = ResUtil.getDrawable(mContext, R.drawable.chat_room_male_bg);
        } else {
            sex.setVisibility(View.INVISIBLE);
        }

        imgSex.setImageDrawable(drsex);
        sex.setBackground(drsexBg);
    }

    /**
     * 自定义多头像
     */
    public static void bindCustomAvatars(Context mContext,
                                         BaseViewHolder holder,
                                         FallsListEntity item) {
        // The cover here comes from the avatar URL with the same blur and crop style as other
        // cells, but no key is set.
        final ImageView draweeViewPic = holder.getView(R.id.draweeView_Pic);
        ImageRequestBuilder imageRequestBuilder = app.image.ImageManager.loadUrl(item.getAvatar()).getStyleBuilder();
        imageRequestBuilder.enableBlur();
        imageRequestBuilder.setBorderColor(R.drawable.icon_god_loading);
        imageRequestBuilder.setEnterAnim(R.drawable.default_avatar);
        imageRequestBuilder.setScaleType(ImageView.ScaleType.CENTER_CROP);
        app.image.ImageLoader3 req = imageRequestBuilder.build();
        req.load3(draweeViewPic);

        ViewGroup seatLayout = holder.getView(R.id.seat_layout);
        ImageView seatView = holder.getView(R.id.iv_on_seat);
        // The animated seat resource is wrapped with SourceWrapper.res so the URL loader can load
        // it, and only when the item is on a seat.
        if (item.isOnSeat()) {
            seatLayout.setVisibility(View.VISIBLE);

            ImageManager.loadUrl(SourceWrapper.res(com.evmebex.play.R.drawable.bg_on_seat_anim)).load(seatView);
        } else {
            seatLayout.setVisibility(View.GONE);
        }
        // A new background is built on every bind from two colour strings and two dp sizes
        // converted to pixels.
        Drawable seatBG = DrawableUtil.createBorderDrawableWidth(Color.parseColor("#CC2E3033"),
                Color.parseColor("#CC2E3033"),
                DensityUtil.dip2px(1.0F),
                DensityUtil.dip2px(10.0F)
        );
        seatLayout.setBackground(seatBG);
        ViewGroup customLayout = holder.getView(R.id.custom_layout);
        ImageView customAvatar1 = holder.getView(R.id.custom_avatar_1);
        ImageView customAvatar2 = holder.getView(R.id.custom_avatar_2);
        ImageView customAvatar3 = holder.getView(R.id.custom_avatar_3);
        TextView tv_play_tag = holder.getView(R.id.tv_play_tag);
        Drawable tv_play_tag_bg = DrawableUtil.createBorderDrawableWidth(Color.parseColor("#142FCDFF"),
                Color.parseColor("#2FCDFF"),
                DensityUtil.dip2px(1.0F),
                DensityUtil.dip2px(9.0F)
        );
        tv_play_tag.setBackground(tv_play_tag_bg);
        // The play tag moves depending on whether custom avatars exist. With none, the avatar row
        // is INVISIBLE and the tag anchors to the cover's left edge with 6dp. Otherwise it anchors
        // to the right of the avatar row with 2dp. The unused anchor is set to -1,
        // ConstraintLayout's unset value, so a reused holder does not keep both. setLayoutParams
        // applies the change.
        if (EmptyUtils.isEmpty2(item.getmCustomAvatars())) {
            customLayout.setVisibility(View.INVISIBLE);
            ConstraintLayout.LayoutParams tvLayoutParams =
                    (ConstraintLayout.LayoutParams) tv_play_tag.getLayoutParams();
            if (tvLayoutParams != null) {
                tvLayoutParams.leftToLeft = R.id.draweeView_Pic;
                tvLayoutParams.leftToRight = -1;
                tvLayoutParams.leftMargin = DensityUtil.dip2px(6.0F);
                tv_play_tag.setLayoutParams(tvLayoutParams);
            }
        } else {
            ConstraintLayout.LayoutParams tvLayoutParams =
                    (ConstraintLayout.LayoutParams) tv_play_tag.getLayoutParams();
            if (tvLayoutParams != null) {
                tvLayoutParams.leftToLeft = -1;
                tvLayoutParams.leftToRight = R.id.custom_layout;
                tvLayoutParams.leftMargin = DensityUtil.dip2px(2.0F);
                tv_play_tag.setLayoutParams(tvLayoutParams);
            }
            customLayout.setVisibility(View.VISIBLE);
        }
        // Each of the three slots is shown when the list is longer than that slot's index. For
        // example, two URLs show slots 1 and 2 and make slot 3 invisible.
        if (item.getmCustomAvatars() != null && item.getmCustomAvatars().size() > 0) {
            customAvatar1.setVisibility(View.VISIBLE);
            app.image.ImageManager.loadUrl(item.getmCustomAvatars().get(0)).load(customAvatar1);
        } else {
            customAvatar3.setVisibility(View.INVISIBLE);
        }
        if (item.getmCustomAvatars() != null && item.getmCustomAvatars().size() > 1) {
            customAvatar2.setVisibility(View.VISIBLE);
            app.image.ImageManager.loadUrl(item.getmCustomAvatars().get(1)).load(customAvatar2);
        } else {
            customAvatar2.setVisibility(View.INVISIBLE);
        }
        if (item.getmCustomAvatars() != null && item.getmCustomAvatars().size() > 2) {
            customAvatar3.setVisibility(View.VISIBLE);
            app.image.ImageManager.loadUrl(item.getmCustomAvatars().get(2)).load(customAvatar3);
        } else {
            customAvatar3.setVisibility(View.INVISIBLE);
        }
        TextView mOrdersCountTV = holder.getView(R.id.tv_orders_count);
        // A zero order count shows the no-comment string. Any other count is formatted into the
        // comment string.
        mOrdersCountTV.setText(item.getOrdersCount() == 0 ? ResUtil.getString(R.string.home_page_water_full_play_room_null_comment) : ResUtil.getString(R.string.home_page_water_full_play_room_black_comment, item.getOrdersCount()));

        TextView mPriceTV = holder.getView(R.id.tv_price);
        TextView mGameNameTV = holder.getView(R.id.gameName);
        // When the game is empty as judged by EmptyUtils.isEmpty2, price and name become
        // INVISIBLE. Otherwise both are filled through fillSafeContent.
        if (EmptyUtils.isEmpty2(item.getGame())) {
            mPriceTV.setVisibility(View.INVISIBLE);
            mGameNameTV.setVisibility(View.INVISIBLE);

        } else {
            mPriceTV.setVisibility(View.VISIBLE);
            mGameNameTV.setVisibility(View.VISIBLE);

            StringUtils.fillSafeContent(mPriceTV, item.getGame().getPriceFormat());
            StringUtils.fillSafeContent(mGameNameTV, item.getGame().getName());
        }
    }

    /**
     * 多标签
     */
    public static void addTag(LinearLayout tagLayout, String badge) {
        // Visibility follows the badge's emptiness, but the tag view is rebuilt either way.
        // removeAllViews keeps repeated binds from stacking extra tags.
        tagLayout.setVisibility((!TextUtils.isEmpty(badge)) ? View.VISIBLE : View.GONE);
        tagLayout.removeAllViews();
        TextView tag = new TextView(tagLayout.getContext());
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // A fixed size of 34 by 15 dp, in pixels, replaces the WRAP_CONTENT values the params were
        // created with.
        params.width = DensityUtil.dip2px(34);
        params.height = DensityUtil.dip2px(15);
        tag.setGravity(Gravity.CENTER);
        tag.setBackgroundResource(R.drawable.bg_chatroom_tag_white);
        tag.setLayoutParams(params);
        tag.setText(badge);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        tag.setTextColor(Color.WHITE);
        tagLayout.addView(tag);
    }

    /**
     * 设置随机显示
     */
    public static void setRandomVisibility(ImageView imageView, String title) {
        // The index is always in 0..9. For a non-empty title it becomes the byte length in the
        // default charset plus a random 0..9, taken mod 10, which is still uniform over 0..9.
        int index = new Random().nextInt(10);
        if (!TextUtils.isEmpty(title)) {
            try {
                index = (title.getBytes().length + new Random().nextInt(10)) % 10;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The view is visible only for index 8 or 9, a 2-in-10 chance on each bind. For example, a
        // 6-byte title plus random 3 gives 9 and the view is shown; plus random 5 gives 1 and it
        // is hidden.
        if (index >= 8) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取标签背景
     */
    public static int getTagBackground(int position) {
        // The six-entry list is rebuilt on every call, so the result depends only on position mod
        // 6: 0 is purple, 5 is pink and 6 is purple again. Position must not be negative, since
        // Java's % keeps the sign of the dividend.
        List<Integer> backgroundIds = new ArrayList<>();
        if (backgroundIds.isEmpty()) {
            backgroundIds.add(R.drawable.bg_chatroom_list_item_purple);
            backgroundIds.add(R.drawable.bg_chatroom_list_item_green);
            backgroundIds.add(R.drawable.bg_chatroom_list_item_blue);
            backgroundIds.add(R.drawable.bg_chatroom_list_item_red);
            backgroundIds.add(R.drawable.bg_chatroom_list_item_orange);
            backgroundIds.add(R.drawable.bg_chatroom_list_item_pink);
        }
        return backgroundIds.get(position % backgroundIds.size());
    }

}
