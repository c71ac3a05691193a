/*
 * Drives the control strip shown during a drawing-and-guessing round: a title area, a countdown
 * area with its timer text, an answer or keyword line, and two rating buttons. Callers move the
 * view between three states: initial, round running, and waiting for the next round. Each state
 * method first calls hiddenAllViews, which removes the base class countdown and hides the
 * children, and then reveals the views that state needs. The running state chooses its text and
 * button visibility by comparing the round's describer with the current user id. The rating
 * buttons open a confirmation dialog kept in alertDialog, which the state switches may dismiss;
 * confirming sends a rating request built from the room id and game method that the base class
 * provides.
 */
package com.evmebex.chatroom.game.drawsomething;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogAlert;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSyncBean;
import com.evmebex.chatroom.entity.ChatRoomGameRule;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.chatroom.launch.BalanceHelper;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import analytics.SensorsTracker;
import lifecycle.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

/***
 * 游戏中  你画我猜控制界面view
 */
public class CRPlayGameControlView extends CRPlayGameBaseView implements View.OnClickListener{

    /**
     * Children are looked up once in initView. Any of them may be null if the layout lacks that
     * id, so every use below checks for null first.
     */
    public RelativeLayout chatroom_game_title_layout;
    public LinearLayout chatroom_game_downtime_layout;
    public LinearLayout chatroom_game_downtime;
    public TextView chatroom_game_title;
    public TextView chatroom_game_time;
    public TextView chatroom_game_answer;
    public ImageView game_btn_applause;
    public ImageView game_btn_feces;
    /**
     * Holds the one open confirmation dialog, shared by both buttons and the state switches.
     * Opening a new dialog dismisses the old one first, and switch2InitView always closes it.
     */
    public BottomDialogAlert alertDialog = null;

    /**
     * Every constructor ends in initView, so the children exist whether the view is built from
     * code or inflated from XML.
     */
    public CRPlayGameControlView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CRPlayGameControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRPlayGameControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRPlayGameControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @Override
    public void updateLayout(ChatRoomPlayGameSyncBean bean) {
        super.updateLayout(bean);
    }

    @Override
    public void clearUIAndData() {

    }

    /**
     * Returns the context only when it directly implements LifecycleProvider. No unwrapping is
     * done, so a wrapper around such a context yields null, as does a null context.
     */
    public static LifecycleProvider getLifecycleProvider(Context context) {
        if (context == null) return null;
        if (context instanceof LifecycleProvider) {
            return (LifecycleProvider) context;
        }
        return null;
    }

    private void initView(Context context){
        // Because attachToRoot is true, the returned root is this view itself, and the layout's
        // children become this view's children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_game_cotrolview_layout, this,true);
        chatroom_game_title_layout = root.findViewById(R.id.chatroom_game_title_layout);
        chatroom_game_title= root.findViewById(R.id.chatroom_game_title);
        chatroom_game_downtime_layout= root.findViewById(R.id.chatroom_game_downtime_layout);
        chatroom_game_downtime= root.findViewById(R.id.chatroom_game_downtime);
        chatroom_game_time= root.findViewById(R.id.chatroom_game_time);
        chatroom_game_answer= root.findViewById(R.id.chatroom_game_answer);
        // Only the two rating buttons get click listeners, and both are routed to onClick.
        game_btn_applause = root.findViewById(R.id.game_btn_applause);
        if (null != game_btn_applause){
            game_btn_applause.setOnClickListener(this);
        }
        game_btn_feces= root.findViewById(R.id.game_btn_feces);
        if (null != game_btn_feces){
            game_btn_feces.setOnClickListener(this);
        }
    }

    private void hiddenAllViews(){
        // Every switch method starts here, so the countdown removal runs before each state change.
        // chatroom_game_time is not hidden here; the tick callbacks and switch2GameWattingView set
        // its visibility themselves.
        removePlayGameDownTimer();

        if (null != chatroom_game_title_layout){
            chatroom_game_title_layout.setVisibility(View.GONE);
        }
        if (null != chatroom_game_title){
            chatroom_game_title.setVisibility(View.GONE);
        }
        if (null != chatroom_game_downtime_layout){
            chatroom_game_downtime_layout.setVisibility(View.GONE);
        }
        if (null != chatroom_game_downtime){
            chatroom_game_downtime.setVisibility(View.GONE);
        }
        if (null != chatroom_game_answer){
            chatroom_game_answer.setVisibility(View.GONE);
        }
        if (null != game_btn_applause){
            game_btn_applause.setVisibility(View.GONE);
        }
        if (null != game_btn_feces){
            game_btn_feces.setVisibility(View.GONE);
        }
    }

    /**
     * 切换初始状态view
     */
    public void switch2InitView(ChatRoomPlayGameSyncBean info){
        hiddenAllViews();

        if (null != chatroom_game_title_layout){
            chatroom_game_title_layout.setVisibility(View.VISIBLE);
        }
        if (null != chatroom_game_title){
            chatroom_game_title.setVisibility(View.VISIBLE);
        }

        // With no rule, a fixed default title is shown. With a rule whose tip is empty, the title
        // becomes visible but keeps whatever text it had before.
        ChatRoomGameRule gameRule = getChatRoomGameRule();
        if (null == gameRule){
            if (null != chatroom_game_title){
                chatroom_game_title.setVisibility(View.VISIBLE);
                chatroom_game_title.setText(" 2-6加入，即可开局 ");
            }
        }else {
            if (!StringUtils.isEmpty(gameRule.getTip())){
                if (null != chatroom_game_title){
                    chatroom_game_title.setVisibility(View.VISIBLE);
                    chatroom_game_title.setText(gameRule.getTip());
                }
            }
        }

        // Any rating dialog still open is closed on return to the initial state, whatever info
        // holds.
        if (null != alertDialog){
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * 切换游戏开始状态view
     */
    public void switch2GameView(int downTime, ChatRoomPlayGameSyncBean info){
        hiddenAllViews();

        // The dialog is closed here only when info reports status 4. For other statuses or a null
        // info, an open rating dialog stays up.
        if (null != info && info.getStatus() == 4){
            if (null != alertDialog){
                alertDialog.dismiss();
                alertDialog = null;
            }
        }

        if (null != chatroom_game_downtime_layout){
            chatroom_game_downtime_layout.setVisibility(View.VISIBLE);
        }
        if (null != chatroom_game_downtime){
            chatroom_game_downtime.setVisibility(View.VISIBLE);
        }
        if (null != chatroom_game_answer){
            chatroom_game_answer.setVisibility(View.VISIBLE);
        }

        // The user counts as describer when the round's describer id equals UserSession's id. The
        // describer gets no rating buttons, while everyone else, including the case of a null
        // info, sees both.
        if (null != info && !StringUtils.isEmpty(info.getDescriber()) && info.getDescriber().equals(UserSession.getHxUserId())){
            if (null != game_btn_applause){
                game_btn_applause.setVisibility(View.GONE);
            }
            if (null != game_btn_feces){
                game_btn_feces.setVisibility(View.GONE);
            }
        }else {
            if (null != game_btn_applause){
                game_btn_applause.setVisibility(View.VISIBLE);
            }
            if (null != game_btn_feces){
                game_btn_feces.setVisibility(View.VISIBLE);
            }
        }

        // A countdown starts only for a positive downTime. Each tick writes the remaining seconds
        // with an "s" suffix, so 15 becomes "15s", and the finish callback writes "0s". A zero or
        // negative value leaves the timer text as it was.
        if (downTime > 0){
            playGameDownTimer(downTime, new TimerCallback() {
                @Override
                public void onTick2(int downtime) {
                    if (null != chatroom_game_time){
                        chatroom_game_time.setVisibility(View.VISIBLE);
                        chatroom_game_time.setText( downtime+ "s");
                    }
                }

                @Override
                public void onFinish() {
                    if (null != chatroom_game_time){
                        chatroom_game_time.setVisibility(View.VISIBLE);
                        chatroom_game_time.setText( "0s");
                    }
                }
            });
        }

        // A downTime of exactly 0 hides the answer line outright. Negative values still fall
        // through to the text logic below when info is present.
        if (downTime == 0){
            if (null != chatroom_game_answer){
                chatroom_game_answer.setVisibility(View.GONE);
            }
        }else if (null != info){
            String word = info.getWord();//答案
            String desc = info.getDesc();//关键描述
            String describer = info.getDescriber();// 作画者
            // The describer sees the answer word after a prefix; other users see the description
            // keyword after a different prefix. If the chosen field is empty, the line keeps its
            // visibility from above and its old text.
            if (!StringUtils.isEmpty(describer) && describer.equals(UserSession.getHxUserId())){
                if (!StringUtils.isEmpty(word)){
                    if (null != chatroom_game_answer){
                        chatroom_game_answer.setVisibility(View.VISIBLE);
                        chatroom_game_answer.setText(  "答案:"+word);
                    }
                }
            }else {
                if (!StringUtils.isEmpty(desc)){
                    if (null != chatroom_game_answer){
                        chatroom_game_answer.setVisibility(View.VISIBLE);
                        chatroom_game_answer.setText(  "关键词:"+desc);
                    }
                }
            }

            // These checks run after the role-based text is set. An empty word hides and clears the
            // line whichever role the user has; an empty desc does so only for non-describers.
            if (StringUtils.isEmpty(word)){
                if (null != chatroom_game_answer){
                    chatroom_game_answer.setVisibility(View.GONE);
                    chatroom_game_answer.setText(  "");
                }
            }
            if (StringUtils.isEmpty(desc) && !(!StringUtils.isEmpty(describer) && describer.equals(UserSession.getHxUserId()))){
                if (null != chatroom_game_answer){
                    chatroom_game_answer.setVisibility(View.GONE);
                    chatroom_game_answer.setText(  "");
                }
            }

        }
    }

    /**
     * 切换本轮结束并等待下轮开始view
     */
    public void switch2GameWattingView(String downtime, ChatRoomPlayGameSyncBean info){
        // Unlike switch2GameView, no countdown is started here. downtime is written as given, so
        // callers must pass the finished display text, including any unit.
        hiddenAllViews();

        // Uses the same status 4 rule as switch2GameView for closing the dialog.
        if (null != info && info.getStatus() == 4){
            if (null != alertDialog){
                alertDialog.dismiss();
                alertDialog = null;
            }
        }

        if (null != chatroom_game_downtime_layout){
            chatroom_game_downtime_layout.setVisibility(View.VISIBLE);
        }
        if (null != chatroom_game_downtime){
            chatroom_game_downtime.setVisibility(View.VISIBLE);
        }
        if (null != chatroom_game_answer){
            chatroom_game_answer.setVisibility(View.GONE);
        }
        if (null != chatroom_game_time){
            chatroom_game_time.setVisibility(View.VISIBLE);
            chatroom_game_time.setText(downtime  );
        }


    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Both buttons follow the same path. A user without their own seat gets a toast and
        // nothing more. A seated user fires an analytics event, replaces any open dialog, and on
        // confirmation sends rate type 2 for this button or 3 for the other.
        if (v.getId() == R.id.game_btn_applause){
            if (!ChatRoomSeatManager.getInstance().hasSelfSeat()){
                ToastUtil.s("游戏中，请稍后再试");
                // The auto-track call is made on every exit path, including the early return, so
                // each click is recorded once.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            SensorsTracker report = new SensorsTracker();
            report.setEventName("r_g_bn");
            report.addProperty("ButtonName1","鼓掌");
            report.addProperty("MgameName","你画我猜");
            report.track();

            if (null != alertDialog){
                alertDialog.dismiss();
                alertDialog = null;
            }
            alertDialog = BottomDialogAlert.newInstance("鼓掌","本次操作将会消耗1狗粮，是否继续","送ta","放弃");
            // The listener reads the alertDialog field at click time, not the instance it was
            // attached to. A which of 0 only dismisses, 1 sends the request and then dismisses,
            // and any other value does nothing.
            alertDialog.setListener(new BottomDialogAlert.OnAlertClickListener() {
                @Override
                public void onButtonClick(int which) {
                    if (which == 0) {
                        alertDialog.dismiss();
                    } else if (which == 1) {
                        requestRateGameMode(2);
                        alertDialog.dismiss();
                    }
                }
            });
            // Shown through the child fragment manager of the base class's chat room fragment. The
            // two buttons use different tags.
            alertDialog.show(getChatRoomFragment().getChildFragmentManager(), "BottomDialogAlert");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }else if (v.getId() == R.id.game_btn_feces){
            if (!ChatRoomSeatManager.getInstance().hasSelfSeat()){
                ToastUtil.s("游戏中，请稍后再试");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            SensorsTracker report = new SensorsTracker();
            report.setEventName("r_g_bn");
            report.addProperty("ButtonName1","扔屎");
            report.addProperty("MgameName","你画我猜");
            report.track();

            if (null != alertDialog){
                alertDialog.dismiss();
                alertDialog = null;
            }
            alertDialog = BottomDialogAlert.newInstance("扔屎","本次操作将会消耗1狗粮，是否继续","扔ta","放弃");
            alertDialog.setListener(new BottomDialogAlert.OnAlertClickListener() {
                @Override
                public void onButtonClick(int which) {
                    if (which == 0) {
                        alertDialog.dismiss();
                    } else if (which == 1) {
                        requestRateGameMode(3);
                        alertDialog.dismiss();
                    }
                }
            });
            alertDialog.show(getChatRoomFragment().getChildFragmentManager(), "BottomDialogAlert2");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }else {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    //你画我猜游戏评价
    private void requestRateGameMode(int rate_type){
        LogUtils.e("你画我猜游戏评论------>" + rate_type+"----"+UserSession.getHxUserId());
        // The request is dropped silently when the base class has no game method or the room id is
        // 0.
        if (StringUtils.isEmpty( getGameMethod())) return;
        if (getRoomId() == 0) return;

        // The request carries the room id, the current user id as a long, and the rate type passed
        // from onClick.
        Map<String, Object> params = new HashMap<>();
        params.put("room_id",  getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());
        params.put("r_type",  rate_type);

        // The lifecycle provider passed here is null whenever the view's context does not itself
        // implement LifecycleProvider.
        ChatRoomModel.getInstance().callGameMethod(
                getLifecycleProvider(getContext()),
                getGameMethod(),
                "72617465",
                params,
                new LoadingObserver<>(null, success -> {
                }, error -> {
                    // Error code 2 hands off to BalanceHelper.transferGouLiang with a new, empty
                    // BalanceEntity and an empty string. Any other error shows the server's
                    // message as a toast, and success is ignored.
                    if (error.getErrorCode() == 2) {
                        BalanceEntity entity = new BalanceEntity();
                        BalanceHelper.getInstance().transferGouLiang(getContext(),entity,"");
                    } else {
                        ToastUtil.s(error.getErrorMsg());
                    }
                })
        );
    }
}
