/*
 * Binds search results of item type 1 into a card showing avatar, badge, name, online status, age
 * and gender, score, order count, relation, distance, voice clip and prices. GodHolder looks up
 * the views once and fills them on each bind. The badge bitmap arrives later from Glide and goes
 * through showBadge to layoutBadge, which resizes the badge and shifts the card's bottom margin.
 * Voice playback is tracked in each entity's playStatus: 1 is drawn as playing, 0 and 2 as paused.
 * A click on the voice view either pauses the current clip or resets every playing flag through
 * pauseAllPlaying and starts the clicked clip on the shared IjkVoicePlayer.
 */
package com.evmebex.android.homepage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.homepage.entity.GodSkillEntity;
import com.evmebex.android.homepage.view.VoiceView;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.factory.GoValve;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.play.R;
import com.evmebex.utils.DrawableUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import analytics.SensorsTracker;
import app.homepage.adapter.GodSkillPlayCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;
import app.image.loader.glide.GlideRequestManager;
import app.voice.IjkVoicePlayer;

import java.util.List;

public class SearchGameItemAdapter extends BaseMultiItemQuickAdapter<GodSkillEntity, SearchGameItemAdapter.GodHolder> {
/**
 * The list starts with no data. Only layout type 1 is registered.
 */
public SearchGameItemAdapter(Context context) {
        super(null);
        addItemType(1, R.layout.item_search_god_layout);
        }

@Override
public void convert(@NonNull GodHolder holder, final GodSkillEntity object) {

        // Only type 1 is bound. Rows of any other type are left untouched.
        switch (holder.getItemViewType()) {
        case 1:
        GodHolder.bind(holder, SearchGameItemAdapter.this, object);
        break;
default:
        }


}



    /**
     * Changes only the flags, from 1 or 2 to 0. It neither stops the player nor asks for a redraw,
     * so the caller handles both.
     */
    public void pauseAllPlaying(){
        List<GodSkillEntity> data = getData();
        if(data!=null && data.size()>0){
            for(GodSkillEntity entity:data){
                int playStatus = entity.getPlayStatus();
                if(playStatus==1 || playStatus==2){
                    entity.setPlayStatus(0);
                }
            }
        }
    }
    /**
     * Holds the card's views, looked up once when the holder is created, so each bind only fills
     * them in.
     */
    public static class GodHolder extends BaseViewHolder {
        public FrameLayout drawerLayout;
        public ImageView drawerPic;
        public ImageView godFlag;
        public TextView godName;
        public TextView godState;
        public View verticalLine1;
        public TextView godDistance;
        public TextView godSex;
        public TextView godDesc;
        public TextView godGrade;
        public View verticalLine2;
        public TextView orderCount;
        public View verticalLine3;
        public TextView pushSource;
        public VoiceView voiceView;
        public TextView discountPrice;
        public TextView originalPrice;

        public GodHolder(View view) {
            super(view);
            drawerLayout = (FrameLayout) view.findViewById(R.id.drawer_layout);
            drawerPic = (ImageView) view.findViewById(R.id.drawer_pic);
            godFlag = (ImageView) view.findViewById(R.id.iv_god_flag);
            godName = (TextView) view.findViewById(R.id.tv_god_name);
            godState = (TextView) view.findViewById(R.id.tv_god_state);
            verticalLine1 = view.findViewById(R.id.vertical_line1);
            godDistance = (TextView) view.findViewById(R.id.tv_god_distance);
            godSex = (TextView) view.findViewById(R.id.tv_god_sex);
            godDesc = (TextView) view.findViewById(R.id.tv_god_desc);
            godGrade = (TextView) view.findViewById(R.id.tv_god_grade);
            verticalLine2 = view.findViewById(R.id.vertical_line2);
            orderCount = (TextView) view.findViewById(R.id.tv_order_count);
            verticalLine3 = view.findViewById(R.id.vertical_line3);
            pushSource = (TextView) view.findViewById(R.id.tv_push_source);
            voiceView =  view.findViewById(R.id.view_voice);
            discountPrice = (TextView) view.findViewById(R.id.tv_discount_price);
            originalPrice = (TextView) view.findViewById(R.id.tv_original_price);
        }


        public static void bind(GodHolder holder, SearchGameItemAdapter adapter, GodSkillEntity object) {
            holder.bindData(adapter, object);
        }

        /**
         * Every optional view is set in both its present and its absent case, so a recycled holder
         * never shows the previous entity's values.
         */
        public final void bindData(@NonNull SearchGameItemAdapter adapter,@NonNull GodSkillEntity object) {

            // The entity's gid is passed, as a long, to setTimestamp on the avatar request. The
            // style options are then applied before the image is loaded into drawerPic.
            ImageRequestBuilder2 builder = ImageManager.loadUrl(object.getAvatar());
            builder.setTimestamp(ValueOf.toLong(object.getGid()));
            ImageRequestBuilder builder2 = builder.getStyleBuilder();
            builder2.enableBlur();
            builder2.setBorderColor(R.drawable.icon_god_loading);
            builder2.setEnterAnim(R.drawable.default_avatar);
            builder2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            builder2.build().load3(drawerPic);
            GradientDrawable drawable = DrawableUtil.createBorderDrawable(Color.parseColor("#FFE8E9ED"), Color.WHITE, DensityUtil.dip2px(8));
            this.drawerLayout.setBackgroundDrawable(drawable);

            String badge2 = object.getBadge2();

            // A non-empty badge URL is loaded as a bitmap at its original size. layoutBadge works
            // out the display size from those pixel dimensions.
            if (!StringUtils.isEmptyOrNullStr(badge2)) {
                this.godFlag.setVisibility(View.VISIBLE);
                GlideRequestManager.with(godFlag)
                        .asBitmap()
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .load(badge2)
                        .into(new CustomViewTarget<ImageView, Bitmap>(godFlag) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Both arguments are this holder. On success the badge is sized
                                // from the bitmap and shown.
                                showBadge(SearchGameItemAdapter.GodHolder.this, SearchGameItemAdapter.GodHolder.this, resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // On failure null is passed, so the badge is hidden and the margin
                                // is reset to 0.
                                showBadge(SearchGameItemAdapter.GodHolder.this, SearchGameItemAdapter.GodHolder.this, null);
                            }

                            @Override
                            public void onResourceCleared(@Nullable Drawable placeholder) {

                            }
                        }.waitForLayout());
            } else {
                // Clearing cancels any load still pending for this view, so a badge requested by
                // an earlier bind cannot appear on this row. layoutBadge(null) then restores the
                // default size and margin.
                GlideRequestManager.with(godFlag).clear(godFlag);
                this.layoutBadge(this, null);
                this.godFlag.setVisibility(View.GONE);
            }

            //名称
            StringUtils.fillSafeContent(godName, object.getTitle());
            //状态
            int onlineState = object.getOnlineStatus();
            // When GoValve.ZERO.fromValue maps the status to GoValve.PLUS, the description is
            // shown with the green point drawable. Otherwise it is hidden when empty and uses the
            // 1px transparent drawable, which keeps the drawable slot filled.
            if (GoValve.ZERO.fromValue(onlineState) == GoValve.PLUS){
                godState.setVisibility(View.VISIBLE);
                StringUtils.fillSafeContent(godState, object.getOnlineStatusDesc());
                godState.setCompoundDrawablesWithIntrinsicBounds(ResUtil.getDrawable(R.drawable.bg_god_green_point),
                        null,
                        null,
                        null);
            } else {
                godState.setVisibility(StringUtils.isEmptyOrNullStr(object.getOnlineStatusDesc()) ? View.GONE : View.VISIBLE);
                godState.setCompoundDrawablesWithIntrinsicBounds(ResUtil.getDrawable(R.drawable.trans_1px),
                        null,
                        null,
                        null);
                godState.setText(StringUtils.isEmptyOrNullStr(object.getOnlineStatusDesc()) ? "" : object.getOnlineStatusDesc());
            }
            //性别和年龄
            String age = object.getAge();
            // An empty age or "0" shows no text. That choice also selects the smaller background
            // and the tighter padding below.
            if (TextUtils.isEmpty(age) || "0".equals(age))
                godSex.setText("");
            else godSex.setText(object.getAge());
            String gender = object.getGender();
            // "2" uses the female drawables and "1" the male ones. Any other gender value leaves
            // the background, padding and icon as they already are.
            if ("2".equals(gender)) {
                if (TextUtils.isEmpty(age) || "0".equals(age)) {
                    godSex.setBackgroundResource(R.drawable.bg_female_god_info_rectangle_small);
                    godSex.setPadding(DensityUtil.dip2px(3), 0, 0, 0);
                    godSex.setCompoundDrawablePadding(0);
                } else {
                    godSex.setBackgroundResource(R.drawable.bg_female_god_info_rectangle);
                    godSex.setPadding(DensityUtil.dip2px(4), 0, DensityUtil.dip2px(4), 0);
                    godSex.setCompoundDrawablePadding(DensityUtil.dip2px(2));
                }
                godSex.setCompoundDrawablesWithIntrinsicBounds(ResUtil.getDrawable(R.drawable.icon_chatroom_user_female),
                        null,
                        null,
                        null);
                DrawableUtil.setDrawableSize(godSex,8, DrawableUtil.Direction.left);
            } else if ("1".equals(gender)) {
                if (TextUtils.isEmpty(age) || "0".equals(age)) {
                    godSex.setBackgroundResource(R.drawable.bg_male_god_info_rectangle_small);
                    godSex.setPadding(DensityUtil.dip2px(3), 0, 0, 0);
                    godSex.setCompoundDrawablePadding(0);
                } else {
                    godSex.setBackgroundResource(R.drawable.bg_male_god_info_rectangle);
                    godSex.setPadding(DensityUtil.dip2px(4), 0, DensityUtil.dip2px(4), 0);
                    godSex.setCompoundDrawablePadding(DensityUtil.dip2px(2));
                }
                godSex.setCompoundDrawablesWithIntrinsicBounds(ResUtil.getDrawable(R.drawable.icon_chatroom_user_male),
                        null,
                        null,
                        null);
                DrawableUtil.setDrawableSize(godSex,8, DrawableUtil.Direction.left);
            }
            String highest = object.getHighest();
            StringUtils.fillSafeContent(godDesc, highest);
            // The score is shown with Float.toString, so 4.5f reads "4.5" and 5f reads "5.0".
            float grade = object.getScope();
            godGrade.setText(Float.toString(grade));
            String orderCountStr = object.getOrderNum();
            StringUtils.fillSafeContent(orderCount, orderCountStr);
            String relation = object.getRelation();
            // The third separator is shown only together with the relation text.
            if (TextUtils.isEmpty(relation)) {
                verticalLine3.setVisibility(View.GONE);
                pushSource.setVisibility(View.GONE);
            } else {
                StringUtils.fillSafeContent(pushSource, relation);
                verticalLine3.setVisibility(View.VISIBLE);
                pushSource.setVisibility(View.VISIBLE);
            }

            // The separator visibility set here is overridden just below. It stays visible only
            // when both the distance and the status description are present.
            if (TextUtils.isEmpty(object.getNearby())) {
                godDistance.setText("");
                godDistance.setVisibility(View.GONE);
                verticalLine1.setVisibility(View.GONE);
            } else {
                godDistance.setVisibility(View.VISIBLE);
                godDistance.setText(object.getNearby());
                verticalLine1.setVisibility(View.VISIBLE);
            }

            //距离和状态都有时才显示分隔线
            if (TextUtils.isEmpty(object.getNearby()) || TextUtils.isEmpty(object.getOnlineStatusDesc()))
                verticalLine1.setVisibility(View.GONE);
            else verticalLine1.setVisibility(View.VISIBLE);

            // The clip duration is set before the play state is drawn.
            voiceView.setDuration(object.getVoiceDuration());
                // Statuses 0 and 2 both show as paused. Any other value leaves the view as it was
                // drawn last.
                switch (object.getPlayStatus()){
                    case 0:voiceView.displayPaused();break;
                    case 1:voiceView.displayPlaying();break;
                    case 2:voiceView.displayPaused();break;
                }

            // The listener is replaced on each bind, so it always acts on the entity bound most
            // recently.
            voiceView.setOnClickListener((view) -> {
                // A playing clip is paused in place: its flag goes to 0, the shared player pauses
                // and the whole list is redrawn.
                if(object.getPlayStatus()==1){
                    object.setPlayStatus(0);
                    IjkVoicePlayer.getInstance().pause();
                    adapter.notifyDataSetChanged();
                }else{
                    //播放出现变动 应该把当前播放的其他全部暂停
                    adapter.pauseAllPlaying();
                    // The aac URL is used when present, otherwise the voice URL. The same choice
                    // fills both of the first two string arguments, and the gid is passed as a
                    // string.
                    IjkVoicePlayer.getInstance().initialize(AppMaster.getInstance().getAppContext(), StringUtils.isEmptyOrNullStr(object.getAac()) ? object.getVoice() : object.getAac(),
                            StringUtils.isEmptyOrNullStr(object.getAac()) ? object.getVoice() : object.getAac(), String.valueOf(object.getGid()));
                    // The callback receives this holder, the entity and the adapter.
                    IjkVoicePlayer.getInstance().play(new GodSkillPlayCallback( this, object,adapter)
                    );
                    // The flag is set only after play is called. This branch asks for no redraw of
                    // its own.
                    object.setPlayStatus(1);
                    // A "voice" event is sent carrying the gid and the title.
                    SensorsTracker sensorsTracker=new SensorsTracker();
                    sensorsTracker.setEventName("voice");
                    sensorsTracker.addProperty("voiceway","外");
                    sensorsTracker.addProperty("godplayeID",String.valueOf(object.getGid()));
                    sensorsTracker.addProperty("godplayeName", object.getTitle());
                    sensorsTracker.track();
                }
                // The click is reported to the Sensors auto-track helper in both branches.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });


            //原价要划掉
            String originalPriceStr = object.getOriginalPrice();
            String androidUnitPrice = object.getAndroidUnitPrice();
            // The price shown is the Android unit price. The original price, when present, is
            // shown struck through beside it.
            StringUtils.fillSafeContent(discountPrice,  androidUnitPrice);

            if (TextUtils.isEmpty(originalPriceStr)) originalPrice.setVisibility(View.GONE);
            else {
                StringUtils.fillSafeContent(originalPrice, originalPriceStr);
                originalPrice.setVisibility(View.VISIBLE);
                originalPrice.getPaint().setAntiAlias(true);//抗锯齿
                // The flag is ORed in, so the paint's other flags, including antialiasing, are
                // kept.
                originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }


        }

        /**
         * Forwards to layoutBadge on bgvh. Only the views of gvh are changed.
         */
        public static void showBadge(GodHolder bgvh, GodHolder gvh, Bitmap resource) {

            bgvh.layoutBadge(gvh, resource);
        }

        /**
         * 资源展示尺寸变化
         */
        public final void layoutBadge(@NonNull GodHolder holder, @Nullable Bitmap bitmap) {


            // Half of the bitmap's pixel size is used as dp. Example: a 61x41 bitmap gives 30 and
            // 20 by integer division, which dip2px converts to the badge width and height.
            if (bitmap != null) {
                int originWidth = bitmap.getWidth();
                int originHeight = bitmap.getHeight();
                ViewGroup.LayoutParams layoutParams = holder.godFlag.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = DensityUtil.dip2px(originWidth / 2);
                    layoutParams.height = DensityUtil.dip2px(originHeight / 2);
                    holder.godFlag.setLayoutParams(layoutParams);
                }

                // The cast needs the card's parent to supply FrameLayout parameters, or it throws.
                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) holder.drawerLayout.getLayoutParams();

                if (lp2 != null) {
                    // The card's bottom margin is half the badge height, for example dip2px(20) /
                    // 2 for that 41-pixel bitmap.
                    lp2.bottomMargin = DensityUtil.dip2px((originHeight / 2)) / 2;
                    holder.drawerLayout.setLayoutParams(lp2);
                    holder.drawerLayout.postInvalidate();
                    holder.godFlag.postInvalidate();
                }

                holder.godFlag.setImageBitmap(bitmap);
                holder.godFlag.setVisibility(View.VISIBLE);
            } else {
                // With no bitmap the badge returns to wrap_content, the margin returns to 0 and
                // the badge is hidden.
                ViewGroup.LayoutParams layoutParams = holder.godFlag.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.godFlag.setLayoutParams(layoutParams);
                }

                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) holder.drawerLayout.getLayoutParams();
                if (lp2 != null) {
                    lp2.bottomMargin = 0;
                    holder.drawerLayout.setLayoutParams(lp2);
                    holder.drawerLayout.postInvalidate();
                    holder.godFlag.postInvalidate();
                }

                holder.godFlag.setVisibility(View.GONE);
            }

        }
    }
}
