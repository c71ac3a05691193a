/*
 * Gives the current speaker in the undercover game two buttons: one toggles their microphone and
 * one ends their speaking turn. The seat-change command handler and the sync handler both hide the
 * buttons and then show them again only when this user is seated and is the speaker. At that point
 * the toggle icon and isSpeaking are set from whether the user's seat is sound-off. Taps are
 * filtered for fast repeats and routed through onClick, which calls the chat room fragment's
 * toggleMic or sends the closeVoice request.
 */
package com.evmebex.chatroom.game.undercover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chatroom.ChatRoomSeatManager;
import app.config.UserSession;
import app.game.undercover.UnderCoverManager;
import app.game.undercover.UnderCoverRequests;

public class CRUnderCoverSpeakView extends CRUnderCoverBaseView implements View.OnClickListener {

    public CRUnderCoverSpeakView(Context context) {
        super(context);
        initView(context);
    }

    public CRUnderCoverSpeakView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRUnderCoverSpeakView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRUnderCoverSpeakView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public ImageView speak_start;
    public ImageView speak_close;

    /**
     * True while the toggle shows the pause icon. It is reset to false when the buttons are hidden
     * and set again from the seat's sound state on each layout update.
     */
    public boolean isSpeaking = false;

    private void hiddenAllViews(){
        if(speak_start!=null){
            speak_start.setVisibility(View.GONE);
            // The flag is cleared here, so a user who is no longer the speaker starts with it
            // false on the next layout update.
            isSpeaking = false;
        }

        if(speak_close!=null){
            speak_close.setVisibility(View.GONE);
        }

    }


    private void initView(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.game_undercover_speak_layout, this, true);

        speak_start = (ImageView) view.findViewById(R.id.speak_start);
        if(speak_start!=null){
            speak_start.setOnClickListener(this);
        }


        speak_close = (ImageView) view.findViewById(R.id.speak_close);
        if(speak_close!=null){
            speak_close.setOnClickListener(this);
        }

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // A fast repeat tap is ignored but still reported to the analytics helper.
        if(DoubleClickCheck.isFastDoubleClick()){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if(view.getId() == R.id.speak_start){
            // Each tap flips isSpeaking and swaps the icon between start and pause, and
            // toggleMic(true) is called in both branches. The true branch reports the click and
            // returns early, so it skips the shared report at the end.
            if(isSpeaking){
                isSpeaking = false;
                speak_start.setImageResource(R.drawable.game_undercover_speak_start);
                UnderCoverManager.getInstance().getChatRoomFragment().toggleMic(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }else{
                speak_start.setImageResource(R.drawable.game_undercover_speak_pause);
                isSpeaking = true;
                UnderCoverManager.getInstance().getChatRoomFragment().toggleMic(true);
            }

        }else if(view.getId() == R.id.speak_close){
            // Ending the turn toggles the mic only when the user's seat is not already sound-off,
            // and then sends closeVoice. The callback ignores both success and error.
            if(!ChatRoomSeatManager.getInstance().isSoundOff2(UserSession.getHxUserId())){
                UnderCoverManager.getInstance().getChatRoomFragment().toggleMic(true);
            }

            UnderCoverRequests.closeVoice(getContext(), new UnderCoverRequests.UnderCoverCallback() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(String model) {

                }
            });
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void cmd9006UpdateLayout(ChatRoomChangeSeatBean data) {
        super.cmd9006UpdateLayout(data);
        hiddenAllViews();
        if(isInSeat()) {
            if (UnderCoverManager.getInstance().isSpeaker(UserSession.getHxUserIdAsLong())) {
                if (speak_start != null) {
                    speak_start.setVisibility(View.VISIBLE);
                    // A seat that is not sound-off gets the pause icon and isSpeaking true. A
                    // sound-off seat gets the start icon and isSpeaking false.
                    if (!ChatRoomSeatManager.getInstance().isSoundOff2(UserSession.getHxUserId())) {
                        isSpeaking = true;
                        speak_start.setImageResource(R.drawable.game_undercover_speak_pause);

                    } else {
                        isSpeaking = false;
                        speak_start.setImageResource(R.drawable.game_undercover_speak_start);
                    }

                }

                if (speak_close != null) {
                    speak_close.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void updateLayout(ChatRoomUnderCoverSyncBean data) {
        super.updateLayout(data);
        hiddenAllViews();
        if(isInSeat()){
            if(UnderCoverManager.getInstance().isSpeaker(UserSession.getHxUserIdAsLong())){
                if(speak_start!=null){
                    speak_start.setVisibility(View.VISIBLE);
                    if(!ChatRoomSeatManager.getInstance().isSoundOff2(UserSession.getHxUserId())){
                        isSpeaking = true;
                        speak_start.setImageResource(R.drawable.game_undercover_speak_pause);

                    }else{
                        isSpeaking = false;
                        speak_start.setImageResource(R.drawable.game_undercover_speak_start);
                    }

                }

                if(speak_close!=null){
                    speak_close.setVisibility(View.VISIBLE);
                }
            }
        }

    }

}
