/*
 * Binds voice-chat master entries to list rows, showing each one's description, voice length,
 * price, name with a status icon and avatar, and marks one selected row with a palette color and a
 * gradient on an outside view. Taps on a row's voice area either play or stop that master's voice
 * sample (if the row is selected) or hand the position to a listener, which can then call
 * selectPosition. Playback goes through the shared IjkVoicePlayer and is tracked per entry in
 * beanStatus, which rebinding reads to draw the animation. The call button and startMatching start
 * an outgoing call or the matching screen. Room admins must first confirm leaving the chat room.
 * release resets the player, room mute, dialog and selection.
 */
package com.evmebex.voice.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.entity.MasterDetailsEntity;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.voice.R;
import com.evmebex.voice.activity.MatchingLoadingActivity;
import com.evmebex.voice.service.VoiceCallService;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.social.control.ChatRoomManager;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.config.UserSession;
import app.image.ImageManager;
import app.voice.IjkVoicePlayer;

import java.util.List;

public class VoiceMasterListAdapter extends BaseQuickAdapter<MasterDetailsEntity, BaseViewHolder> {

    /**
     * Name icon for any status other than 2 or 3.
     */
    public Drawable stateDrawable1;
    public Drawable stateDrawable2;
    public Drawable stateDrawable3;
    /**
     * Single drawable that is recolored and set on backgroundView each time the selected row is
     * bound.
     */
    public Drawable backgroundDrawable;
    /**
     * Adapter position of the selected row, counting header rows; -1 means no row is selected.
     */
    public int selectedPosition = -1;
    /**
     * The confirmation dialog currently held; showVoiceCallConfirm dismisses any earlier one
     * before building a new one.
     */
    public CommonDialog dialog;
    /**
     * When above zero, overrides the height of every row in convert; zero or less keeps the
     * layout's own height.
     */
    public final int itemHeight;
    public Context context;
    public int defaultColor;
    /**
     * Color of the selected row, reassigned from the palette on each successful selectPosition.
     */
    public int highlightColor;

    /**
     * Six colors picked by adapter position modulo six.
     */
    public int[] colorPalette;
    /**
     * May be null, in which case no gradient is ever applied.
     */
    public final View backgroundView;
    public OnPositionClickListener listener;

    /**
     * Resources are resolved once here, so binding a row does no resource lookups for icons or
     * colors.
     */
    public VoiceMasterListAdapter(Context context, View backgroundView, int itemHeight) {
        super(R.layout.adapter_voicemasterlist);
        this.context = context;
        this.backgroundView = backgroundView;
        this.itemHeight = itemHeight;
        this.stateDrawable1 = ResUtil.getDrawable(R.drawable.icon_voice_master_state_1);
        this.stateDrawable2 = ResUtil.getDrawable(R.drawable.icon_voice_master_state_2);
        this.stateDrawable3 = ResUtil.getDrawable(R.drawable.icon_voice_master_state_3);
        this.backgroundDrawable = ResUtil.getDrawable(R.drawable.bg_voicemasterlist);
        this.defaultColor = ResUtil.getColor(R.color.color_393939);
        this.highlightColor = ResUtil.getColor(R.color.color_FF5690);
        this.colorPalette = new int[]{
                ResUtil.getColor(R.color.color_BE56FF),
                ResUtil.getColor(R.color.color_FF5690),
                ResUtil.getColor(R.color.color_40AFF3),
                ResUtil.getColor(R.color.color_FE57BA),
                ResUtil.getColor(R.color.color_9A71FE),
                ResUtil.getColor(R.color.color_FF5876),
        };
    }

    /**
     * Receives the adapter position of a tapped voice area whose row is not the selected one.
     */
    public interface OnPositionClickListener{
        void onPositionClick(int position);
    }

    public void setOnPositionClickListener(OnPositionClickListener listener){
        this.listener = listener;
    }

    /**
     * Skips header, footer, load-more and -1 positions; with one header, five entries and no
     * footer, only positions 1 to 5 are refreshed.
     */
    public final void refreshItem(int position) {
        if (position < getHeaderLayoutCount() || position >= getItemCount() - getLoadMoreViewCount() - getFooterLayoutCount()) {
            return;
        }
        notifyItemChanged(position);
    }

    /**
     * Returns false when the position is already selected or falls outside the data rows, so
     * callers can tell whether the selection moved.
     */
    public boolean selectPosition(int position) {
        if (this.selectedPosition == position) {
            return false;
        }
        int dataPosition = position - getHeaderLayoutCount();
        if ( dataPosition < 0 || position >= getItemCount() - getFooterLayoutCount() - getLoadMoreViewCount()) {
            return false;
        }
        // The old row is refreshed after selectedPosition is cleared, so its rebind sees it as
        // unselected and paints the default color.
        int lastSelectedPosition = this.selectedPosition;
        this.selectedPosition = -1;
        refreshItem(lastSelectedPosition);
        this.selectedPosition = position;
        // The new row's color comes from its position, e.g. position 7 with six colors gives
        // palette index 1.
        this.highlightColor = getColorForPosition(position);
        refreshItem(this.selectedPosition);
        return true;
    }

    /**
     * Does nothing unless backgroundView exists and the drawable is a GradientDrawable.
     */
    public final void applyGradientBackground(int color) {
        if(backgroundView!=null) {
            if(this.backgroundDrawable != null && this.backgroundDrawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) backgroundDrawable;
                int[] colors = buildGradientColors(color);
                gradientDrawable.setColors(colors);
                backgroundView.setBackground(gradientDrawable);
            }
        }
    }

    /**
     * A negative position keeps the current highlightColor instead of indexing the palette.
     */
    public final int getColorForPosition(int position) {
        int count = colorPalette.length;
        if (position < 0 || count <= 0) {
            return highlightColor;
        }
        return colorPalette[position % count];
    }

    // Gradient from fully transparent to fully opaque of the same color
    public final int[] buildGradientColors(int color) {
        // The input alpha is dropped, e.g. a half-transparent color gives a start with alpha 0 and
        // an end with alpha 255 of the same red, green and blue.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        final int priStartColor = Color.argb(0, red, green, blue);
        final int priEndColor =   Color.argb(255,red, green, blue);
        return new int[]{priStartColor,priEndColor};
    }

    /** The screen asks for stable ids: each row (header, masters, footer) keeps its place as its id. */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void convert(final BaseViewHolder holder, MasterDetailsEntity data) {
        // Binding quietly skips null entries or holders, leaving the row as it was last drawn.
        if (data == null || holder == null) {
            return;
        }
        RelativeLayout itemtMasterVoice = holder.getView(R.id.itemt_master_voice);

        if (itemHeight > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemtMasterVoice.getLayoutParams();
            layoutParams.height = itemHeight;
            itemtMasterVoice.setLayoutParams(layoutParams);


        }

       // Compared with selectedPosition, which also counts headers, so both sides use adapter
       // positions.
       final int adapterPosition =  holder.getAdapterPosition();
        if (adapterPosition == selectedPosition) {
            // A zero color is treated as unset and replaced by the palette color for this
            // position.
            if (highlightColor == 0) {
                highlightColor = getColorForPosition(adapterPosition);
            }
            itemtMasterVoice.setBackgroundColor(highlightColor);
            // The outside gradient only changes when the selected row is bound, so it follows
            // whichever selected row was rebound last.
            applyGradientBackground(highlightColor);
        } else {
            itemtMasterVoice.setBackgroundColor(defaultColor);
        }
        holder.setText(R.id.master_desc_text,data.getDesc());
        // The voice duration is passed as a format argument to the a_9002 string.
        holder.setText(R.id.master_voice_time_tv,context.getString(R.string.a_9002,data.getVoice_duration()));

        TextView master_price_tv = holder.getView(R.id.master_price_tv);
        TextView master_danwei_tv = holder.getView(R.id.master_danwei_tv);

        int uniprice = data.getUniprice();
        master_price_tv.setText(String.valueOf(uniprice));
        master_danwei_tv.setText(data.getPrice_unit());
        // A price of zero or less hides both the number and the unit.
        int showVisibility = uniprice>0? View.VISIBLE:View.GONE;
        master_price_tv.setVisibility(showVisibility);
        master_danwei_tv.setVisibility(showVisibility);

        TextView voice_master_name = holder.getView(R.id.voice_master_name);
        voice_master_name.setText(data.getGod_name());
        Drawable  drawableLeft = stateDrawable1;
        int status = data.getStatus();
        // Status 2 and 3 each get their own icon; every other value keeps the first icon.
        if(status==2){
            drawableLeft = stateDrawable2;
        }else if(status==3){
            drawableLeft = stateDrawable3;
        }
        voice_master_name.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,null,null);

        CircleImageView voice_master_avatar = holder.getView(R.id.voice_master_avatar);
        String userAvatar = data.getGod_avatar();
        ImageManager.loadUrl(userAvatar).getStyleBuilder().centerCrop().load3(voice_master_avatar);

        final ImageView animView = holder.getView(R.id.master_voice_anim_iv);
        // Draws the play animation from the entry's current beanStatus, so rebinding after a state
        // change updates it.
        setVoicePlayAnim(animView,data,adapterPosition);
        holder.getView(R.id.master_voice_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Position is read at tap time because the row may have moved since it was bound.
                final int position1 = holder.getAdapterPosition();
                // Only a tap on the selected row plays or stops the sample; any other tap is left
                // to the listener.
                if(position1 == selectedPosition&&selectedPosition!=-1){
                    playMasterVoice(animView,data,position1,true);
                }else{
                    if(listener!=null){
                        listener.onPositionClick(position1);
                    }
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.getView(R.id.voice_master_call_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Uses the tap-time position, like the other handlers.
                callMaster(data,holder.getAdapterPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        voice_master_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Passes the master's id as a string to focusUserOrCancel together with a fixed
                // label and false.
                reportMaster(data,holder.getAdapterPosition());

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Only entries that are playing or loading are reset: the shared player is reset, the status
     * returns to 0 and the row is rebound. Returns true in that case. A null entry counts as state
     * 0 and returns false, so setBeanStatus is never reached on null.
     */
    public final boolean resetVoiceState(MasterDetailsEntity masterDetailsEntity, int position) {
        int voiceState = masterDetailsEntity == null ? 0:masterDetailsEntity.getBeanStatus();
        switch (voiceState) {//0-初始, 1-播放中, 2-load中,
            case 1:
            case 2:
                IjkVoicePlayer.getInstance().reset();
                masterDetailsEntity.setBeanStatus(0);
                applyVoiceAnimToggle(getVoiceAnimView(position), masterDetailsEntity, position, false);
                return true;
            default:
                return false;
        }
    }
    /**
     * Walks entries with adapter position header count plus index and stops after the first entry
     * it resets, so later entries still in state 1 or 2 keep that state.
     */
    public void stopAllPlaying(){
        List<MasterDetailsEntity> data = getData();
        int count = data ==null?0:data.size();
        for(int i =0;i<count;i++){
            if(resetVoiceState(data.get(i),getHeaderLayoutCount()+i)){
                break;
            }
        }
    }

    public ImageView getVoiceAnimView(int position) {
        // Non-data positions give null without asking the list for a view.
        if (position < getHeaderLayoutCount() || position >= getItemCount() - getLoadMoreViewCount() - getFooterLayoutCount()) {
            return null;
        }
        ImageView animView = (ImageView) getViewByPosition(position, R.id.master_voice_anim_iv);
        return animView;
    }

    /**
     * Click-driven changes redraw the given view directly; all others rebind the row through
     * refreshItem, which runs convert and then setVoicePlayAnim.
     */
    public final void applyVoiceAnimToggle(ImageView animView, MasterDetailsEntity masterDetailsEntity, int position, boolean isPlayByClick) {
        if (isPlayByClick) {
            setVoicePlayAnim(animView, masterDetailsEntity, position);
        } else {
            refreshItem(position);
        }
    }

    /**
     * Does nothing for a null entry or when no focus module is registered.
     */
    public final void reportMaster(MasterDetailsEntity data,int position){
        if(data == null){
            return;
        }
        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
        if (focusModule != null) {
            focusModule.focusUserOrCancel(context, ValueOf.toString(Integer.valueOf(data.getGod_id())), "其他", false);

        }
    }

    /**
     * Counts only the entry rows, e.g. one header, ten entries and a load-more row give 12 minus
     * 2, which is 10.
     */
    public int getDataCount(){
        return getItemCount() - getHeaderLayoutCount() - getFooterLayoutCount() - getLoadMoreViewCount();
    }

    /**
     * Stops any running animation for every state except 1, and shows the static icon in its
     * place.
     */
    public final void setVoicePlayAnim(ImageView master_voice_anim_iv, MasterDetailsEntity masterDetailsEntity, int position) {
        if (master_voice_anim_iv == null) {
            return;
        }

        Object tag = master_voice_anim_iv.getTag();
        if(tag!=null&&String.valueOf(position).equals(tag)){
            String voiceState = masterDetailsEntity == null?"masterBeankong":String.valueOf(masterDetailsEntity.getBeanStatus());
            String message = "setVoicePlayAnim==tag==" + tag + "==position==" + position + "==voiceState==" + voiceState;
            return;
        }
        Drawable drawable = master_voice_anim_iv.getDrawable();
        AnimationDrawable animationDrawable = null;
        if (drawable != null && drawable instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) drawable;
        }

        int voiceState = masterDetailsEntity == null ? 0:masterDetailsEntity.getBeanStatus();
        switch (voiceState) {//0-初始, 1-播放中, 2-load中,

            case 1:
                // Loads the animation image only when the view does not already hold an
                // AnimationDrawable, then starts it if it is not running.
                if(animationDrawable==null){
                    master_voice_anim_iv.setImageResource(R.drawable.icon_voice_call_small_anim);
                    drawable = master_voice_anim_iv.getDrawable();
                    if (drawable != null && drawable instanceof AnimationDrawable) {
                        animationDrawable = (AnimationDrawable) drawable;
                    }
                }

                if (animationDrawable != null&&!animationDrawable.isRunning()) {
                        animationDrawable.start();
                }
                break;
            default:
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                master_voice_anim_iv.setImageResource(R.drawable.icon_master_voice_default);
                break;
        }
        // Records which position this view was last drawn for.
        master_voice_anim_iv.setTag(position);

    }

    public void startMatching(){
        // A room admin gets a confirm dialog with no user, which leads to matching after leaving
        // the room.
        if(ModuleHolder.getInstance().getChatRoomManager()!=null&&ModuleHolder.getInstance().getChatRoomManager().isRoomAdmin(UserSession.getHxUserId())){
            showVoiceCallConfirm(null);
        }else {
            // Any playing sample is stopped before the matching screen opens, and the screen gets
            // a fixed source extra.
            stopAllPlaying();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("source","语聊达人列表");
            intent.putExtras(bundle);
            intent.setClass(context, MatchingLoadingActivity.class);
            context.startActivity(intent);
        }
    }


    public void callMaster(MasterDetailsEntity masterDetailsEntity,int position){
        if(masterDetailsEntity==null){
            return;
        }
        // Calling oneself only shows a toast.
        if(UserSession.isCurrentUser(String.valueOf(masterDetailsEntity.getGod_id()))){
            ToastUtil.s(ResUtil.getString(R.string.a_9003));
            return;
        }

        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setUserId(String.valueOf(masterDetailsEntity.getGod_id()));
        userInfoBean.setUsername(masterDetailsEntity.getGod_name());
        userInfoBean.setAvatar(masterDetailsEntity.getGod_avatar());
        // Admins confirm first; otherwise an active call shows a toast, and with no call service
        // nothing happens.
        if(ModuleHolder.getInstance().getChatRoomManager()!=null&&ModuleHolder.getInstance().getChatRoomManager().isRoomAdmin(UserSession.getHxUserId())){
            showVoiceCallConfirm(userInfoBean);
        }else if(ModuleHolder.getInstance().getBannerModule().isCallActive()) {
            stopAllPlaying();
            ToastUtil.s(R.string.voice_call_tips_in_voice_call);
        }else {
            if (VoiceCallService.getInstance() != null){
                stopAllPlaying();
                VoiceCallService.getInstance().startOutgoingCall(userInfoBean,"达人列表");
            }
        }
    }

    /**
     * When the tapped entry is already playing or loading, a click stops it. Otherwise other
     * samples are stopped and this one is loaded and played, with the state kept in beanStatus
     * through the callbacks.
     */
    public void  playMasterVoice(ImageView master_voice_anim_iv,MasterDetailsEntity masterDetailsEntity,int position,boolean isPlayByClick) {
        // A null entry only redraws the view as idle.
        if (masterDetailsEntity == null) {
            applyVoiceAnimToggle(master_voice_anim_iv, masterDetailsEntity, position, isPlayByClick);
            return;
        }
        ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();

        int voiceState = masterDetailsEntity ==null?0:masterDetailsEntity.getBeanStatus();
        if(isPlayByClick){
            switch (voiceState){
                case 1:
                case 2:
                    IjkVoicePlayer.getInstance().reset();
                    masterDetailsEntity.setBeanStatus(0);
                    applyVoiceAnimToggle(master_voice_anim_iv, masterDetailsEntity, position, isPlayByClick);
                    // Stopping by click unmutes the room for an admin, undoing the mute set when
                    // playback starts.
                    if (chatRoomManager != null && chatRoomManager.isRoomAdmin(UserSession.getHxUserId())) {
                        chatRoomManager.setRoomMuted(false);
                    }
                    return;
                default:

                    break;


            }
        }

        // An admin's room is muted before playback starts.
        if (chatRoomManager != null && chatRoomManager.isRoomAdmin(UserSession.getHxUserId())) {
            chatRoomManager.setRoomMuted(true);
        }

        // A non-click request for an entry already playing or loading only redraws it.
        switch (voiceState){
            case 1:
            case 2:
                applyVoiceAnimToggle(master_voice_anim_iv, masterDetailsEntity, position, isPlayByClick);
                return;
            default:

                break;


        }

        // The target entry is in state 0 here, so this loop only resets other entries.
        stopAllPlaying();

        // A busy player is reset so that initialize starts from a clean state.
        if(IjkVoicePlayer.getInstance().isBusy()){
            IjkVoicePlayer.getInstance().reset();
        }

        // Gives the player both audio sources and the master's id as a string.
        IjkVoicePlayer.getInstance().initialize(context, masterDetailsEntity.getAac(),masterDetailsEntity.getVoice(), ValueOf.toString(Integer.valueOf(masterDetailsEntity.getGod_id())));
        IjkVoicePlayer.getInstance().play(new IjkVoicePlayer.PlayerCallback() {
            @Override
            public void onResult(boolean result) {
                // A true result marks the entry as playing and a false one as idle; for an admin
                // the room mute follows the same flag.
                masterDetailsEntity.setBeanStatus(result ? 1 : 0);
                applyVoiceAnimToggle(master_voice_anim_iv, masterDetailsEntity, position, isPlayByClick);
                if (chatRoomManager != null && chatRoomManager.isRoomAdmin(UserSession.getHxUserId())) {
                    chatRoomManager.setRoomMuted(result);
                }
            }

            @Override
            public void onLoading(boolean isLoading) {
                // Only the start of loading is recorded; the end of loading is left to onResult.
                if (isLoading) {
                    masterDetailsEntity.setBeanStatus(2);
                    applyVoiceAnimToggle(master_voice_anim_iv, masterDetailsEntity, position, isPlayByClick);
                }
            }

            @Override
            public void onError(String error) {
                // Errors only show a toast, and an empty message shows nothing.
                if (!StringUtils.isEmpty(error)) {
                    ToastUtil.showToast(context, error);
                }
            }
        });
    }

    /**
     * Stops the shared player, unmutes the room for an admin, drops the dialog and clears the
     * selection.
     */
    public void release(){
        IjkVoicePlayer.getInstance().stop();
        ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
        if (chatRoomManager != null && chatRoomManager.isRoomAdmin(UserSession.getHxUserId())) {
            chatRoomManager.setRoomMuted(false);
        }
        if(this.dialog!=null&&this.dialog.isShowing()){
            this.dialog.dismiss();
        }
        this.dialog = null;
        this.selectedPosition = -1;
    }


    /**
     * Confirms leaving the chat room before a call or matching; a null user means matching.
     */
    public void showVoiceCallConfirm(final UserInfoBean userInfoBean) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.dialog = null;
        CommonDialog.Builder builder = new CommonDialog.Builder(this.context);

        builder.setTitle(ResUtil.getString(R.string.a_0112));
        builder.setContent(ResUtil.getString(R.string.chat_room_tips_you_will_leave_chatroom_before_voice_call));
        // Cancelling only closes the dialog and leaves the chat room untouched.
        builder.setNegativeButton(ResUtil.getString(R.string.a_0160), v -> {
            if (this.dialog != null) {
                this.dialog.dismiss();

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        builder.setPositiveButton(ResUtil.getString(R.string.voice_call_yes), v -> {
            // Confirming destroys the chat room and banner modules first, then starts the call or
            // opens matching.
            if (ModuleHolder.getInstance().getChatRoomManager() != null) {
                ModuleHolder.getInstance().getChatRoomManager().destory();
            }
            if (ModuleHolder.getInstance().getBannerModule() != null) {
                ModuleHolder.getInstance().getBannerModule().destory();
            }
            if (userInfoBean != null) {
                if (VoiceCallService.getInstance() != null) {
                    stopAllPlaying();
                    VoiceCallService.getInstance().startOutgoingCall(userInfoBean,"达人列表");
                }
            } else {
                stopAllPlaying();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("source","语聊达人列表");
                intent.putExtras(bundle);
                intent.setClass(context, MatchingLoadingActivity.class);
                context.startActivity(intent);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        this.dialog = builder.build();
        this.dialog.show();
    }




}
