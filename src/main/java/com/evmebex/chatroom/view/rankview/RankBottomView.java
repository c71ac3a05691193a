/*
 * Binds one ranked user into a single row of rank, avatar, name, decoration icons and a score
 * line. The data comes either from a chat room entity through updateInfo or from a weekly-rank
 * record through updateWeekInfo. initView runs from every constructor, so the public child-view
 * fields are filled before either update method is called. Both update paths work in the same
 * order: position text, avatar tap handler, name, circular avatar, four decoration icons, then the
 * score area. A null input hides the whole view instead. Taps reach app-wide singletons (seat
 * manager role, subscribe helper, rank callback holder) and are also passed to the analytics
 * auto-tracker.
 */
package com.evmebex.chatroom.view.rankview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.ColorUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.WeeklyRankUser;
import com.evmebex.greendao.model.UserInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.social.control.ModuleHolder;
import app.config.UserSession;
import app.rank.presenter.RankCallbackHolder;
import app.chatroom.ChatRoomSeatManager;
import app.vip.display.VipResourceHelper;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

public class RankBottomView extends RelativeLayout{
    /**
     * Badge image whose background the update methods swap between the self drawable and the host
     * drawable.
     */
    public ImageView ivNum;
    public TextView tv_position;
    public ImageView ivVipCircle;
    public ImageView iv_user_avatar;
    public ImageView ivVip;
    public ImageView ivNobility;
    public ImageView ivPersonalLabel;
    public TextView tv_username;
    /**
     * Label for the score value; in the weekly path it also serves as a tappable reward button or
     * is hidden.
     */
    public TextView tv_shz_caz_tag;
    public TextView tv_shz_caz;
    /**
     * Container around the avatar; the tap handler is attached here, not on the avatar image
     * itself.
     */
    public RelativeLayout avatarPlace;
    public RankBottomView(Context context) {
        super(context);
        initView(context);
    }

    public RankBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RankBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RankBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the layout straight into this view and caches each child it needs; an id absent
     * from the layout leaves its field null, which is what the null checks on ivNum and
     * tv_shz_caz_tag guard against.
     */
    private void initView(Context context){
        LayoutInflater.from(getContext()).inflate(R.layout.view_rank_bottom_detail_layout,this);
        ivNum = findViewById(R.id.ivNum);
        tv_position = findViewById(R.id.tv_position);
        ivVipCircle = findViewById(R.id.ivVipCircle);
        iv_user_avatar = findViewById(R.id.iv_user_avatar);
        ivVip = findViewById(R.id.ivVip);
        ivNobility = findViewById(R.id.ivNobility);
        ivPersonalLabel = findViewById(R.id.ivPersonalLabel);
        tv_username = findViewById(R.id.tv_username);
        tv_shz_caz_tag = findViewById(R.id.tv_shz_caz_tag);
        tv_shz_caz = findViewById(R.id.tv_shz_caz);
        avatarPlace = findViewById(R.id.avatarPlace);
    }

    /**
     * Hides the whole view; nothing in this class makes it visible again, so a caller that shows a
     * user after a null one must restore visibility itself.
     */
    public void hiddenAllView() {
        setVisibility(GONE);
    }

    /**
     * Fills the row from a chat room user. rank_type_value 0 selects the contribution label and
     * getShz, and any other value selects the charm label and getCharm; a null or empty value is
     * shown as "0". For example, type 0 with shz "" shows the contribution label and 0.
     */
    public void updateInfo(ChatRoomUserEntity entity, int rank_type_value){
        if (entity == null){
            hiddenAllView();
            return;
        }
        // The badge here is always the self drawable; only the weekly path can choose the host
        // one.
        if (ivNum != null){
            ivNum.setVisibility(VISIBLE);
            ivNum.setBackgroundResource(R.drawable.rank_me);
        }
        tv_position.setText(entity.getRank_str());
        // The handler is replaced on every call and captures this entity, so a tap acts on the
        // most recently bound user; the tip also requires the user's rank visibility flag to be 0.
        avatarPlace.setOnClickListener(v -> {
            int meType = ChatRoomSeatManager.getInstance().getRole2();
            // the profile opens only for role types 4, 2 and 3
            if ((meType == 4 || meType == 2 || meType == 3) && entity.getRankVisible() == 0)
                ModuleHolder.getInstance().getSubscribeHelper().showSubscribeTip(getContext(), entity.getId(), "其他");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_username.setText(entity.getNickName());
        // Loads the avatar URL through the image manager with circular styling into the avatar
        // image.
        ImageRequestBuilder builder = ImageManager.loadUrl(entity.getAvatar()).getStyleBuilder();
        builder.asCircle();
        builder.build().load3(iv_user_avatar);

        // Each decoration icon shows only when decoration info exists and its id is non-zero; the
        // user id, converted through ValueOf.toString, is passed along with the resource id.
        if (entity.getDecorateInfo() != null && entity.getDecorateInfo().getVipIconId() != 0){
            ivVip.setVisibility(VISIBLE);
            VipResourceHelper.showResource(ivVip,entity.getDecorateInfo().getVipIconId(),ValueOf.toString(entity.getId()));
        }else {
            ivVip.setVisibility(GONE);
        }
        if (entity.getDecorateInfo() != null  && entity.getDecorateInfo().getNobilityIconId() != 0){
            ivNobility.setVisibility(VISIBLE);
            VipResourceHelper.showResource(ivNobility,entity.getDecorateInfo().getNobilityIconId(),ValueOf.toString(entity.getId()));
        }else {
            ivNobility.setVisibility(GONE);
        }
        if (entity.getDecorateInfo() != null  && entity.getDecorateInfo().getPersonalIconId() != 0){
            ivPersonalLabel.setVisibility(VISIBLE);
            VipResourceHelper.showResource(ivPersonalLabel,entity.getDecorateInfo().getPersonalIconId(),ValueOf.toString(entity.getId()));
        }else {
            ivPersonalLabel.setVisibility(GONE);
        }
        // The frame becomes INVISIBLE rather than GONE, so it keeps its layout space when absent
        // while the other icons collapse.
        if (entity.getDecorateInfo() != null  && entity.getDecorateInfo().getAvatarFrameId() != 0){
            ivVipCircle.setVisibility(VISIBLE);
            VipResourceHelper.showResource(ivVipCircle,entity.getDecorateInfo().getAvatarFrameId(),ValueOf.toString(entity.getId()));
        }else {
            ivVipCircle.setVisibility(INVISIBLE);
        }

        if (rank_type_value == 0){
           tv_shz_caz_tag.setText(ResUtil.getString(R.string.chat_room_contribution_value));
            String shz = entity.getShz();
            if (!StringUtils.isEmptyOrNullStr(shz)) {
                tv_shz_caz.setText(shz);
            }else {
                tv_shz_caz.setText("0");
            }
        }else {
            tv_shz_caz_tag.setText(ResUtil.getString(R.string.chat_room_charm_value));
            String charm = entity.getCharm();
            if (!StringUtils.isEmptyOrNullStr(charm))
                tv_shz_caz.setText(charm);
            else
                tv_shz_caz.setText("0");
        }
    }

    /**
     * Fills the row from a weekly-rank record; its nested user info supplies the name, avatar, id
     * and decorations. When noShare is true, the row gets the self badge and the score tag is
     * hidden.
     */
    public void updateWeekInfo(WeeklyRankUser user,boolean noShare) {
        if(user == null){
            hiddenAllView();
            return;
        }
        // Rank is a string here and is read again below to choose the score line.
        tv_position.setText(user.getRank());
        UserInfoBean userInfoBean = user.getUserInfo();
        // Unlike updateInfo, there is no rank-visibility check; only the viewer's role decides
        // whether the tip is offered.
        avatarPlace.setOnClickListener(v -> {
            int meType = ChatRoomSeatManager.getInstance().getRole2();
            if (meType == 4 || meType == 2 || meType == 3)
                ModuleHolder.getInstance().getSubscribeHelper().showSubscribeTip(getContext(), userInfoBean.getUserId(), "其他");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_username.setText(userInfoBean.getUsername());
        ImageRequestBuilder builder = ImageManager.loadUrl(userInfoBean.getAvatar()).getStyleBuilder();
        builder.asCircle();
        builder.build().load3(iv_user_avatar);
        if (userInfoBean.getDecorateInfo() != null && userInfoBean.getDecorateInfo().getVipIconId() != 0){
            ivVip.setVisibility(VISIBLE);
            VipResourceHelper.showResource(ivVip,userInfoBean.getDecorateInfo().getVipIconId(), ValueOf.toString(userInfoBean.getUser_id()));
        }else {
            ivVip.setVisibility(GONE);
        }
        if (userInfoBean.getDecorateInfo() != null  && userInfoBean.getDecorateInfo().getNobilityIconId() != 0){
            ivNobility.setVisibility(VISIBLE);
            VipResourceHelper.showResource(ivNobility,userInfoBean.getDecorateInfo().getNobilityIconId(), ValueOf.toString(userInfoBean.getUser_id()));
        }else {
            ivNobility.setVisibility(GONE);
        }
        if (userInfoBean.getDecorateInfo() != null  && userInfoBean.getDecorateInfo().getPersonalIconId() != 0){
            ivPersonalLabel.setVisibility(VISIBLE);
            VipResourceHelper.showResource(ivPersonalLabel,userInfoBean.getDecorateInfo().getPersonalIconId(), ValueOf.toString(userInfoBean.getUser_id()));
        }else {
            ivPersonalLabel.setVisibility(GONE);
        }
        if (userInfoBean.getDecorateInfo() != null  && userInfoBean.getDecorateInfo().getAvatarFrameId() != 0){
            ivVipCircle.setVisibility(VISIBLE);
            VipResourceHelper.showResource(ivVipCircle,userInfoBean.getDecorateInfo().getAvatarFrameId(), ValueOf.toString(userInfoBean.getUser_id()));
        }else {
            ivVipCircle.setVisibility(INVISIBLE);
        }
        // The host badge shows only on another user's row while sharing is on; the current user's
        // own row, or any row with noShare set, gets the self badge. equals is called on the row's
        // user id, so that id must be non-null.
        if (!userInfoBean.getUser_id().equals(UserSession.getHxUserId())  && !noShare){
            if (ivNum != null){
                ivNum.setVisibility(VISIBLE);
                ivNum.setBackgroundResource(R.drawable.rank_host);
            }
        }else {
            if (ivNum != null){
                ivNum.setVisibility(VISIBLE);
                ivNum.setBackgroundResource(R.drawable.rank_me);
            }
        }


        // With sharing on, the score tag becomes a centred button with the fixed reward label and
        // background. A tap forwards to whatever callback the rank callback holder holds at that
        // moment, and does nothing if none is set.
        if (!noShare){
            if (tv_shz_caz_tag != null){
                tv_shz_caz_tag.setVisibility(VISIBLE);
                tv_shz_caz_tag.setText("去打赏");
                tv_shz_caz_tag.setGravity(Gravity.CENTER);
                tv_shz_caz_tag.setBackgroundResource(R.drawable.bg_rank_dashang);
                tv_shz_caz_tag.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (RankCallbackHolder.getInstance().getCallback() != null)
                            RankCallbackHolder.getInstance().getCallback().onUpdate();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }else {
            if (tv_shz_caz_tag != null)
                tv_shz_caz_tag.setVisibility(GONE);
        }

        // An empty rank leaves the score text unchanged. Rank 1 shows a fixed first-place message.
        // Any other rank shows the gap text, a space and the gap value: text "abc" and gap 120
        // give "abc 120", and the span colours indices 0 to 3, which is the text part only.
        if (!TextUtils.isEmpty(user.getRank())){
            String difff = "";

            if(ValueOf.toInt(user.getRank()) == 1){
                difff = "暂列周榜第一";
                tv_shz_caz.setText(difff);
            }else{
                difff = user.getPre_diff_text();
                difff += " " + user.getPre_diff();
                SpannableString spannableString = new SpannableString(difff);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtils.parseColor("#AAACB3"));
                spannableString.setSpan(foregroundColorSpan, 0, user.getPre_diff_text().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Text size 10 is set only in this branch; the other branches leave whatever size
                // the view already had.
                tv_shz_caz.setTextSize(10);
                tv_shz_caz.setText(spannableString);
            }
        }
    }
}
