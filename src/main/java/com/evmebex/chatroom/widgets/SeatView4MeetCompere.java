/*
 * Renders the host seat of a meet-mode chat room, extending the common meet seat view. It shows
 * the role badge, nickname, VIP icon, reset button, the highlight of a four-step procedure, an MVP
 * summary and a countdown text. bindData and updateMeetProcedure both decide the reset button's
 * visibility, so whichever runs last wins. Clicks on the avatar, steps 2–4 and reset go to one
 * OnMeetItemClickListener as integer codes. The countdown state (isXdshDownTime, rxTimer,
 * resumeXdshDownTime) is shared by xdshDownTime, xdshCloseDownTime and the attach/detach hooks, so
 * a detach stops the timer and a later reattach restarts it.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.meet.MeetExtBean;
import com.evmebex.android.chatroom.meet.MeetMvpBean;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chatroom.ChatRoomSeatManager;
import app.config.UserSession;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * Acts as its own click listener, so one onClick dispatches every registered child view by its id.
 */
public class SeatView4MeetCompere extends SeatView4Meet implements View.OnClickListener{

    /**
     * All view fields stay null until init looks them up; most methods null-check them before use.
     */
    public RelativeLayout meet_compere_avatar;//主持人
    public TextView meet_nickname;
    public TextView meet_step_1;
    public TextView meet_step_2;
    public TextView meet_step_3;
    public TextView meet_step_4;
    public TextView meet_step_reset;
    public LinearLayout meet_compere_mvp;
    public ImageView mvp_icon_mark;
    public ImageView mvp_icon;
    public TextView mvp_name;
    public TextView mvp_num;

    /**
     * Hidden with INVISIBLE rather than GONE, so the countdown keeps its layout space while idle.
     */
    public TextView meet_downtime;



    public SeatView4MeetCompere(Context context) {
        super(context);
    }

    public SeatView4MeetCompere(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4MeetCompere(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4MeetCompere(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Single receiver for clicks and procedure notifications; while null, both are silently
     * dropped.
     */
    public OnMeetItemClickListener onMeetItemClickListener = null;

    public OnMeetItemClickListener getOnMeetItemClickListener() {
        return onMeetItemClickListener;
    }

    public void setOnMeetItemClickListener(OnMeetItemClickListener onMeetItemClickListener) {
        this.onMeetItemClickListener = onMeetItemClickListener;
    }

    @Override
    public void inflateLayout() {
        // attachToRoot is true, so the inflated children belong to this view and init can find
        // them with findViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_meet_compere,this,true);
    }

    @Override
    public void init(AttributeSet attrs, int defStyle){
        // The layout must already be inflated into this view here: meet_compere_avatar and the
        // step 2–4 and reset views are dereferenced without null checks.
        super.init(attrs, defStyle);

        meet_compere_avatar = findViewById(R.id.meet_compere_avatar);
        meet_compere_avatar.setOnClickListener(this);
        meet_nickname = findViewById(R.id.meet_nickname);



        // Step 1 gets no click listener, so only steps 2, 3, 4, reset and the avatar ever reach
        // onClick.
        meet_step_1 = findViewById(R.id.meet_step_1);
        meet_step_2 = findViewById(R.id.meet_step_2);
        meet_step_2.setOnClickListener(this);
        meet_step_3 = findViewById(R.id.meet_step_3);
        meet_step_3.setOnClickListener(this);
        meet_step_4 = findViewById(R.id.meet_step_4);
        meet_step_4.setOnClickListener(this);
        meet_step_reset = findViewById(R.id.meet_step_reset);
        meet_step_reset.setOnClickListener(this);


        meet_compere_mvp = findViewById(R.id.meet_compere_mvp);
        mvp_icon_mark = findViewById(R.id.mvp_icon_mark);
        mvp_icon = findViewById(R.id.mvp_icon);
        mvp_name = findViewById(R.id.mvp_name);
        mvp_num = findViewById(R.id.mvp_num);


        meet_downtime = findViewById(R.id.meet_downtime);

    }



    @Override
    public void bindData(int pos, Seat seat) {
        super.bindData(pos,seat);
        if (seat == null) {
            return;
        }

        if (seat.getType() == 1) {
            if (ivRole != null && ivRole.getVisibility() != View.VISIBLE) {
                ivRole.setVisibility(View.VISIBLE);
            }
            ivRole.setImageResource(R.drawable.icon_chat_room_seat_host);

            tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            tvName.setVisibility(View.GONE);
        }
        // An empty seat hides the nickname and the reset button. An occupied seat shows the
        // nickname only when it is non-empty, and lets updateStep decide on reset.
        if (seat.isNoUser()) {

            if(meet_nickname != null){
                meet_nickname.setVisibility(GONE);
            }

            updateStep(false,seat);
        }else{

            if (seat.getUser() != null && !StringUtils.isEmpty(seat.getUser().getNickName())) {
                if(meet_nickname != null){
                    meet_nickname.setVisibility(VISIBLE);
                    meet_nickname.setText(seat.getUser().getNickName());
                }
            }
            updateStep(true,seat);

        }

        // Runs whether or not the nickname is visible, so the VIP icon on meet_nickname always
        // matches the latest seat.
        showVipCard(seat);

    }


    @Override
    public void bindData(int pos, Seat seat, boolean isExt) {
        super.bindData(pos,seat,isExt);
        if (seat == null) {
            return;
        }

        if (seat.getType() == 1) {
            if (ivRole != null && ivRole.getVisibility() != View.VISIBLE) {
                ivRole.setVisibility(View.VISIBLE);
            }
            ivRole.setImageResource(isExt ? R.drawable.icon_chat_room_seat_host_10 : R.drawable.icon_chat_room_seat_host);
            tvName.setVisibility(View.GONE);
        }
        if (seat.isNoUser()) {

            if(meet_nickname != null){
                meet_nickname.setVisibility(GONE);
            }
            updateStep(false,seat);
        }else{
            if (seat.getUser() != null && !StringUtils.isEmpty(seat.getUser().getNickName())) {
                if(meet_nickname != null){
                    meet_nickname.setVisibility(VISIBLE);
                    meet_nickname.setText(seat.getUser().getNickName());
                }
            }

            updateStep(true,seat);

        }
        showVipCard(seat);
    }

    /**
     * 显示VIP等级
     * @param seat Seat
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showVipCard(Seat seat) {
        // A null seat, a level of zero or less, or a missing nickname view clears the nickname
        // drawables and stops. For example, level 2 puts icon_chat_room_vip_2 at the left with 5
        // px padding, and level 4 falls to default and clears them.
        if (seat == null || seat.getVipCardLevel() <= 0 || meet_nickname == null) {
            if (meet_nickname != null) {
                meet_nickname.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            return;
        }
        int level = seat.getVipCardLevel();
        Drawable drawable;
        switch (level) {
            case 1:
                drawable = getResources().getDrawable(R.drawable.icon_chat_room_vip_1);
                meet_nickname.setCompoundDrawablePadding(5);
                meet_nickname.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.icon_chat_room_vip_2);
                meet_nickname.setCompoundDrawablePadding(5);
                meet_nickname.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case 3:
                drawable = getResources().getDrawable(R.drawable.icon_chat_room_vip_3);
                meet_nickname.setCompoundDrawablePadding(5);
                meet_nickname.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            default:
                meet_nickname.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }
    }


    /**
     * Shows reset only when show is true and the seated user's id equals
     * UserSession.getHxUserId(). A later updateMeetProcedure call applies its own rule and
     * overrides this.
     */
    private void updateStep(boolean show, Seat data) {
        if (show) {
            if (data != null && data.getUser() != null && data.getUser().getId().equals(UserSession.getHxUserId())) {
                if (meet_step_reset != null) {
                    meet_step_reset.setVisibility(VISIBLE);
                }
            } else {
                if (meet_step_reset != null) {
                    meet_step_reset.setVisibility(View.GONE);
                }
            }
        } else {
            if (meet_step_reset != null) {
                meet_step_reset.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every step first returns to the base text color and meet_step_bg background, with steps 2–4
     * disabled and reset labelled "重置". The switch then highlights the current stage and enables
     * the next step. Step 1's enabled state is changed only by case 2.
     */
    public void updateMeetProcedure(int procedure,boolean isSelf){

        if(meet_step_1 != null){
            meet_step_1.setTextColor(Color.parseColor("#FFCBD0D5"));
            meet_step_1.setBackgroundResource(R.drawable.meet_step_bg);
        }

        if(meet_step_2 != null){
            meet_step_2.setTextColor(Color.parseColor("#FFCBD0D5"));
            meet_step_2.setEnabled(false);
            meet_step_2.setBackgroundResource(R.drawable.meet_step_bg);

        }

        if(meet_step_3 != null){
            meet_step_3.setTextColor(Color.parseColor("#FFCBD0D5"));
            meet_step_3.setEnabled(false);
            meet_step_3.setBackgroundResource(R.drawable.meet_step_bg);

        }

        if(meet_step_4 != null){
            meet_step_4.setTextColor(Color.parseColor("#FFCBD0D5"));
            meet_step_4.setEnabled(false);
            meet_step_4.setBackgroundResource(R.drawable.meet_step_bg);

        }

        if(meet_step_reset != null){
            meet_step_reset.setText("重置");
        }

        // Procedure 3 whitens steps 1–3, gives step 3 bg_select_step and enables step 4. Procedure
        // 2 does the same up to step 2 and enables step 3. Stage 4 whitens all steps and starts
        // the countdown. Any other value, including 0 and negatives, highlights step 1 and enables
        // step 2.
        switch (procedure){
            case 3:
                if(meet_step_1 != null){
                    meet_step_1.setTextColor(Color.parseColor("#FFFFFFFF"));
                }

                if(meet_step_2 != null){
                    meet_step_2.setTextColor(Color.parseColor("#FFFFFFFF"));
                    meet_step_2.setEnabled(false);
                }

                if(meet_step_3 != null){
                    meet_step_3.setTextColor(Color.parseColor("#FFFFFFFF"));
                    meet_step_3.setEnabled(false);
                    meet_step_3.setBackgroundResource(R.drawable.bg_select_step);

                }

                if(meet_step_4 != null){
                    meet_step_4.setTextColor(Color.parseColor("#FFCBD0D5"));
                    meet_step_4.setEnabled(true);
                }
                // Code 1006 goes out with a null view, and only when isSelf is true, so other
                // clients' updates do not fire it.
                if(isSelf && onMeetItemClickListener != null){
                    onMeetItemClickListener.onItemClick(null, 1006);
                }
                // Every stage except 4 stops any running countdown and hides its text.
                xdshCloseDownTime();
                break;

            case 4:
                if(meet_step_1 != null){
                    meet_step_1.setTextColor(Color.parseColor("#FFFFFFFF"));
                }
                if(meet_step_2 != null){
                    meet_step_2.setTextColor(Color.parseColor("#FFFFFFFF"));
                    meet_step_2.setEnabled(false);
                }
                if(meet_step_3 != null){
                    meet_step_3.setTextColor(Color.parseColor("#FFFFFFFF"));
                    meet_step_3.setEnabled(false);
                }
                if(meet_step_4 != null){
                    meet_step_4.setTextColor(Color.parseColor("#FFFFFFFF"));
                    meet_step_4.setEnabled(false);
                    meet_step_4.setBackgroundResource(R.drawable.bg_select_step);
                }

                // Only stage 4 relabels reset; the reset at the top of this method turns it back
                // to "重置" for every other stage.
                if(meet_step_reset != null){
                    meet_step_reset.setText("结束");
                }

                // For the local user the countdown is stopped first, so the guard in xdshDownTime
                // lets it restart from a freshly computed remaining time. For others, a countdown
                // that is already running keeps going untouched.
                if(isSelf){
                    xdshCloseDownTime();
                }

                xdshDownTime();




                break;

            case 2:
                if(meet_step_1 != null){
                    meet_step_1.setTextColor(Color.parseColor("#FFFFFFFF"));
                    meet_step_1.setEnabled(false);
                }

                if(meet_step_2 != null){
                    meet_step_2.setTextColor(Color.parseColor("#FFFFFFFF"));
                    meet_step_2.setEnabled(false);
                    meet_step_2.setBackgroundResource(R.drawable.bg_select_step);

                }

                if(meet_step_3 != null){
                    meet_step_3.setTextColor(Color.parseColor("#FFCBD0D5"));
                    meet_step_3.setEnabled(true);
                }

                // Code 1005 is the stage-2 counterpart of the 1006 notification in stage 3.
                if(isSelf && onMeetItemClickListener != null){
                    onMeetItemClickListener.onItemClick(null, 1005);
                }
                xdshCloseDownTime();
                break;





            default:
                if(meet_step_1 != null){
                    meet_step_1.setTextColor(Color.parseColor("#FFFFFFFF"));
                    meet_step_1.setBackgroundResource(R.drawable.bg_select_step);

                }

                if(meet_step_2 != null){
                    meet_step_2.setTextColor(Color.parseColor("#FFCBD0D5"));
                    meet_step_2.setEnabled(true);
                }
                xdshCloseDownTime();
                break;
        }



        // Reset shows only for a positive procedure while ChatRoomSeatManager reports the local
        // user on the type-one seat. Procedure 0 or below always hides it.
        if(procedure > 0){
            if(meet_step_reset != null && ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()){
                meet_step_reset.setVisibility(VISIBLE);
            }else{
                if(meet_step_reset != null){
                    meet_step_reset.setVisibility(GONE);
                }
            }
        }else{
            if(meet_step_reset != null){
                meet_step_reset.setVisibility(GONE);
            }
        }




    }


    /**
     * 更新MVP
     *
     * @param meetMvpBean {@link MeetMvpBean}
     */
    public void updateMeetMvp(MeetMvpBean meetMvpBean) {
        // A null bean, a user id of zero or less, or a missing MVP container shows the placeholder
        // name, hides icon and count, and makes the countdown text invisible. A running timer is
        // not cancelled here, so its next tick shows the text again.
        if (meetMvpBean == null || meetMvpBean.getUser_id() <= 0 || meet_compere_mvp == null) {

            if(mvp_icon != null){
                mvp_icon.setVisibility(GONE);
            }

            if(mvp_name != null){
                mvp_name.setText("虚位以待");
            }

            if(mvp_num != null){
                mvp_num.setVisibility(GONE);

            }

            if(meet_downtime != null){
                meet_downtime.setVisibility(INVISIBLE);

            }
            return;
        }

        // With no avatar URL, mvp_icon keeps whatever visibility and image it had. Otherwise the
        // URL is loaded as a circle; mvp_icon is not null-checked for the load itself.
        if(!StringUtils.isEmptyOrNullStr(meetMvpBean.getAvatar())){

            if(mvp_icon != null){
                mvp_icon.setVisibility(VISIBLE);
            }

            ImageRequestBuilder builder = ImageManager.loadUrl(meetMvpBean.getAvatar()).getStyleBuilder();
            builder.asCircle();
            builder.build().load3(mvp_icon);
        }

        // The name and the count are overwritten only when the new value is non-empty, so an empty
        // field leaves the previous MVP's text in place.
        if(mvp_name != null && !StringUtils.isEmptyOrNullStr(meetMvpBean.getUser_name())){
            mvp_name.setText(meetMvpBean.getUser_name());
        }



        if(mvp_num != null && !StringUtils.isEmptyOrNullStr(meetMvpBean.getXdz_str())){
            mvp_num.setVisibility(VISIBLE);
            mvp_num.setText(meetMvpBean.getXdz_str());
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v){

        // Avatar sends 0, steps 2, 3 and 4 send 1002, 1003 and 1004, and reset sends 1000, each
        // with the clicked view. The analytics call below runs for every click, whether or not a
        // listener is set.
        if(v.getId() == R.id.meet_compere_avatar){
            if(onMeetItemClickListener != null){
                onMeetItemClickListener.onItemClick(v, 0);
            }
        }else if(v.getId() == R.id.meet_step_2){
            if(onMeetItemClickListener != null){
                onMeetItemClickListener.onItemClick(v, 1002);
            }
        }else if(v.getId() == R.id.meet_step_3){
            if(onMeetItemClickListener != null){
                onMeetItemClickListener.onItemClick(v, 1003);
            }
        }else if(v.getId() == R.id.meet_step_4){
            if(onMeetItemClickListener != null){
                onMeetItemClickListener.onItemClick(v, 1004);
            }
        }else if(v.getId() == R.id.meet_step_reset){
            if(onMeetItemClickListener != null){
                onMeetItemClickListener.onItemClick(v, 1000);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * position carries either 0 for the avatar or an action code. view is null for the 1005 and
     * 1006 procedure notifications.
     */
    public interface OnMeetItemClickListener{
        void onItemClick(View view, int position);
    }


    /**
     * True while a countdown runs; xdshDownTime returns early when it is set, so at most one timer
     * is started at a time.
     */
    public boolean isXdshDownTime = false;
    public RxTimer rxTimer = null;
    /**
     * Bails out, stopping any timer, when room info, the meet extension, a non-zero expiry, a
     * non-empty team list or a positive remaining time is missing. Only then does it mark the
     * countdown running and start a new RxTimer.
     */
    private void xdshDownTime(){
        if(isXdshDownTime){
            return;
        }

        if(ChatRoomSeatManager.getInstance().getRoomInfo() == null){
            xdshCloseDownTime();
            return;
        }

        MeetExtBean meetExtBean = ChatRoomSeatManager.getInstance().getRoomInfo().getNmfExt();

        if(meetExtBean == null || meetExtBean.getExpiredAt() == 0){
            xdshCloseDownTime();
            return;

        }

        if(meetExtBean.getTeamInfos() == null || meetExtBean.getTeamInfos().size() == 0){//队伍不存在
            xdshCloseDownTime();
            return;

        }


        // Each millisecond value is truncated to seconds before subtracting. For example, expiry
        // 1000125900 and server time 1000000000 give 1000125 − 1000000 = 125 seconds.
        long xdshTime = meetExtBean.getExpiredAt()/1000 - TimeManager.getInstance().getServiceTime()/1000;//结束时间-当前时间

        if(xdshTime <= 0){
            xdshCloseDownTime();
            return;
        }

        isXdshDownTime = true;


        rxTimer = new RxTimer();
        rxTimer.downtimer(xdshTime, new RxTimer.RxAction() {
            @Override
            public void next(long number) {

                // Hours are dropped by % 3600. 125 gives 2 minutes and 5 seconds, shown as "2:05";
                // 3725 also shows "2:05".
                long minTime = number % 3600 / 60;
                long secondTime = number % 60;
                String time = String.format("%01d:%02d", minTime, secondTime);

                if(meet_downtime != null ){
                    meet_downtime.setVisibility(VISIBLE);
                    meet_downtime.setText(time);
                }

            }

            @Override
            public void complete() {
               // When the timer finishes, the same stop path hides the text and frees the timer,
               // so a later stage 4 can start a new one.
               xdshCloseDownTime();
            }
        });
    }



    /**
     * Can be called repeatedly. It also clears resumeXdshDownTime, so an explicit stop is not
     * undone by the next reattach.
     */
    private void xdshCloseDownTime(){
        isXdshDownTime = false;
        if(meet_downtime != null){
            meet_downtime.setVisibility(INVISIBLE);
        }

        if(rxTimer != null){
            rxTimer.cancel();
            rxTimer = null;
        }
        resumeXdshDownTime = false;

    }

    /**
     * Set only in onDetachedFromWindow, to remember that a countdown was running when the view
     * left the window.
     */
    private boolean resumeXdshDownTime = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarting goes through xdshDownTime, which recomputes the remaining time from the
        // room's expiry. Time spent detached is therefore accounted for, and an expiry that passed
        // meanwhile just hides the text.
        if (resumeXdshDownTime) {
            resumeXdshDownTime = false;
            xdshDownTime();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The running state is read before xdshCloseDownTime clears both flags, then restored as
        // the resume flag so onAttachedToWindow can restart the timer.
        boolean running = isXdshDownTime;
        xdshCloseDownTime();
        resumeXdshDownTime = running;
        super.onDetachedFromWindow();
    }
}
