/*
 * Provides a base seat widget for an auction ranking list. The constructor inflates the subclass
 * layout named by getResourceId, binds the child views in initView, and passes the
 * SeatView4AuctionRanking styled attributes to fillInit before recycling them. updateUser renders
 * an AuctionTopBean or an empty placeholder. It also adds a level badge beside the name and shows
 * a hot number looked up by user id in the ChatRoomSeatManager extras map. showAnim plays a
 * bundled MP4 over the seat through the shared Mp4Player; the avatar, price, order and name views
 * must exist in the layout, while v_anim and tvSeatHotNumber are optional and null-checked.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionTopBean;
import com.evmebex.widgets.imageview.NewCircleImageView;

import apng.frame.FrameConfig;
import app.chatroom.ChatRoomSeatManager;
import app.image.ImageManager;
import app.core.anim.mp4.Mp4AnimListener;
import app.common.media.mp4.Mp4Player;

import java.util.Map;

public abstract class AbstractSeatView4AuctionRanking extends FrameLayout {

    public NewCircleImageView mIvSeatAvatar;
    public TextView mTvGouliangPrice;
    public TextView mTvSeatOrder;
    public TextView mTvSeatName;
    /**
     * Holds the bean last passed to updateUser, or null for an empty seat.
     */
    public AuctionTopBean mUser;
    /**
     * Null when the subclass layout has no v_anim view; showAnim and its end callback check for
     * this.
     */
    public MP4View mp4Anim;
    /**
     * Null when the layout has no tvSeatHotNumber view, so every use in updateUser is
     * null-checked.
     */
    public TextView tvSeatHotNumber;

    public AbstractSeatView4AuctionRanking(Context context) {
        this(context, null);
    }

    public AbstractSeatView4AuctionRanking(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractSeatView4AuctionRanking(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The other constructors chain to this one, so it alone inflates and styles. The four-argument
     * FrameLayout constructor needs API 21, hence the TargetApi annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AbstractSeatView4AuctionRanking(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Views are bound before fillInit runs, so a subclass can apply the styled attributes
        // straight to the bound views.
        this.initView();

        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SeatView4AuctionRanking);

        this.fillInit(typedArray);
        // The array is recycled as soon as fillInit returns, so subclasses must read what they
        // need inside fillInit and not keep the TypedArray.
        typedArray.recycle();
    }

    /**
     * Called from the superclass constructor, before any subclass field initializers run, so the
     * result must not depend on subclass instance fields.
     */
    public abstract @LayoutRes int getResourceId();

    /**
     * No-op hook; subclasses override it to read the styled attributes while the array is still
     * valid.
     */
    public void fillInit(TypedArray typedArray) {

    }

    public void initView() {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout and
        // findViewById below searches it.
        LayoutInflater.from(getContext()).inflate(getResourceId(), this, true);
        mIvSeatAvatar = findViewById(R.id.iv_seat_avatar);
        mTvGouliangPrice = findViewById(R.id.tv_gouliang_price);
        mTvSeatOrder = findViewById(R.id.tv_seat_order);
        mTvSeatName = findViewById(R.id.tv_seat_name);
        mp4Anim = findViewById(R.id.v_anim);
        tvSeatHotNumber = findViewById(R.id.tvSeatHotNumber);
    }

    /**
     * Returns without effect when the layout has no v_anim view.
     */
    public void showAnim(){
        if(mp4Anim==null){
            return;
        }
        // The player is a shared singleton, so the source must be set just before play; the view
        // is shown on start and released and hidden on end.
        Mp4Player mp4Player = Mp4Player.getInstance();
        mp4Player.setSource(SourceWrapper.assets("auction_refresh_mp4.mp4"));
        mp4Player.play(mp4Anim, new Mp4AnimListener() {

            @Override
            public void onMp4AnimationStart() {
                mp4Anim.setVisibility(VISIBLE);
            }

            @Override
            public void onMp4AnimationEnd() {
                if(mp4Anim!=null){
                    mp4Anim.destory();
                    mp4Anim.setVisibility(GONE);
                }
            }

            @Override
            public void onMp4NotifyOnLastFrame(int lastFrame, int totalFrames) {

            }

            @Override
            public void onMp4LoadFail(FrameConfig config) {

            }
        });
    }

    /**
     * Rebinds every seat field for the given bean. A null bean yields the placeholder look, and
     * the badge and hot number are always reset first so values from an earlier bean do not
     * linger.
     */
    public void updateUser(@Nullable AuctionTopBean bean) {
        mUser = bean;
        if (mUser == null) {
            mIvSeatAvatar.setImageResource(R.drawable.chatroom_icon_location_chart);
            mTvGouliangPrice.setText("");
            // INVISIBLE rather than GONE keeps the price's space so the seat layout does not shift
            // when it is empty.
            mTvGouliangPrice.setVisibility(View.INVISIBLE);
            mTvSeatName.setText(R.string.chat_room_auction_ranking_empty_user_name);
            // Placeholder name is drawn in semi-transparent white; the filled branch restores
            // opaque white, so switching between the two states always fixes the colour.
            mTvSeatName.setTextColor(0x80ffffff);
            mTvSeatOrder.setVisibility(View.GONE);
        } else {
            mTvSeatOrder.setVisibility(View.VISIBLE);
            ImageManager.loadUrl(bean.getAvatar()).load(mIvSeatAvatar);
            // The price string is trimmed of surrounding whitespace before it is shown.
            StringUtils.fillSafeContent(mTvGouliangPrice, bean.getJpz().trim());
            mTvGouliangPrice.setVisibility(View.VISIBLE);
            StringUtils.fillSafeContent(mTvSeatName, bean.getName());
            mTvSeatName.setTextColor(0xffffffff);
        }
        // Only levels 1, 2 and 3 get a badge drawable at the start of the name. Any other positive
        // level, for example 4, reaches the default case and clears the badge, as does level 0 or
        // a null bean.
        if (bean != null && bean.getVipcardLevel() > 0) {
            int level = bean.getVipcardLevel();
            switch (level) {
                case 1:
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_chat_room_vip_1);
                    // The padding is in pixels and separates the badge from the name text.
                    mTvSeatName.setCompoundDrawablePadding(5);
                    mTvSeatName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    break;
                case 2:
                    Drawable drawable2 = getResources().getDrawable(R.drawable.icon_chat_room_vip_2);
                    mTvSeatName.setCompoundDrawablePadding(5);
                    mTvSeatName.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                    break;
                case 3:
                    Drawable drawable3 = getResources().getDrawable(R.drawable.icon_chat_room_vip_3);
                    mTvSeatName.setCompoundDrawablePadding(5);
                    mTvSeatName.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, null, null);
                    break;
                default:
                    // Passing 0 for every side removes any badge left by an earlier bean.
                    mTvSeatName.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
                    break;
            }
        } else {
            mTvSeatName.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        }

        //热度
        if(tvSeatHotNumber != null){
            // Hidden first, so the hot number shows only when a non-empty value is found for this
            // bean's id below.
            tvSeatHotNumber.setVisibility(INVISIBLE);
        }
        if(bean != null){
            // The id converted by ValueOf.toString is the key into the seat manager's extras map.
            // A value rejected by isEmptyOrNullStr, a null or empty map, or a missing or empty
            // entry all leave the hot number hidden.
            String id = ValueOf.toString(bean.getId());
            if(!StringUtils.isEmptyOrNullStr(id)){
                Map<String, String> map = ChatRoomSeatManager.getInstance().getExtras();
                if(map != null && !map.isEmpty()){
                    String hot = map.get(id);
                    if(!StringUtils.isEmptyOrNullStr(hot)){
                        if(tvSeatHotNumber != null){
                            tvSeatHotNumber.setVisibility(VISIBLE);
                            tvSeatHotNumber.setText(hot);
                        }
                    }
                }
            }
        }
    }


}
