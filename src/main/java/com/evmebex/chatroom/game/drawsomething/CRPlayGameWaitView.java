/*
 * Shows the waiting screen of the drawing-and-guessing game in a chat room and turns taps on its
 * buttons into server game calls. The layout is inflated once. After that, updateLayout and
 * cmd9006UpdateLayout pick one button set from two ChatRoomSeatManager flags: close plus start
 * with price and ready count, close plus a second start with count only, join with price, or
 * ready/cancel-ready. onClick runs the glow-stick, seat-count and all-ready gates before calling
 * the request methods. Those methods post through ChatRoomModel.callGameMethod and change the
 * buttons in their success callbacks. seat_num, ready_num, score0 and num2 are shared between the
 * seat-change handler, the state switches and the start gates.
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

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogGlowStick;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSyncBean;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.dialog.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.SensorsTracker;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.game.state.ChatRoomGameState;
import app.chatroom.ChatRoomSeatManager;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;

import java.util.HashMap;

/**
 * Room id, game method, game rule and fragment come from CRPlayGameBaseView getters, and every
 * request below depends on them; this view is the click listener for all five clickable views.
 */
public class CRPlayGameWaitView extends CRPlayGameBaseView implements View.OnClickListener {

    /**
     * Each view reference is found in initView and stays null if the layout lacks that id, which
     * is why every use below checks for null first.
     */
    public LinearLayout game_btn_close;
    public LinearLayout game_btn_start;
    public TextView game_state_waiting_tip;
    public TextView game_start_score_num_and_person_num;
    public LinearLayout game_btn_start2;
    public TextView game_start_person_num2;
    public LinearLayout game_btn_join;
    public TextView game_btn_join_score_num;
    public LinearLayout game_btn_wait;
    public TextView game_btn_wait_score_num;
    public RelativeLayout game_btn_waitting;

    /**
     * Receives the count picked in the glow-stick dialog; while it is null, the pick is dropped.
     */
    public WaitListener waitListener;
    /**
     * Holds at most one open glow-stick dialog, because handlerGlowStick dismisses the previous
     * one before it creates another.
     */
    public BottomDialogGlowStick glowStickDialog = null;

    public ImageView game_state_waiting_icon;

    /**
     * Every constructor ends in initView, so the layout is inflated whichever constructor the
     * framework or code uses.
     */
    public CRPlayGameWaitView(Context context) {
        super(context);
        initView(context);
    }

    public CRPlayGameWaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRPlayGameWaitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRPlayGameWaitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the returned root is this view itself; that is why the plain
        // findViewById for the tip below finds the same tree as rootView.findViewById.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_game_wait_layout, this, true);

        game_state_waiting_icon = rootView.findViewById(R.id.game_state_waiting_icon);

        game_btn_close = rootView.findViewById(R.id.game_btn_close);
        if (game_btn_close != null) {
            game_btn_close.setOnClickListener(this);
        }

        game_btn_start = rootView.findViewById(R.id.game_btn_start);
        if (game_btn_start != null) {
            game_btn_start.setOnClickListener(this);
        }

        game_state_waiting_tip = findViewById(R.id.game_state_waiting_tip);

        game_start_score_num_and_person_num = rootView.findViewById(R.id.game_start_score_num_and_person_num);

        game_btn_start2 = rootView.findViewById(R.id.game_btn_start2);
        if (game_btn_start2 != null) {
            game_btn_start2.setOnClickListener(this);
        }

        game_start_person_num2 = rootView.findViewById(R.id.game_start_person_num2);


        game_btn_join = rootView.findViewById(R.id.game_btn_join);
        if (game_btn_join != null) {
            // The join, wait and waiting buttons start hidden and only appear once one of the
            // state switches makes them visible.
            game_btn_join.setVisibility(GONE);
            game_btn_join.setOnClickListener(this);
        }

        game_btn_join_score_num = rootView.findViewById(R.id.game_btn_join_score_num);

        game_btn_wait = rootView.findViewById(R.id.game_btn_wait);
        if (game_btn_wait != null) {
            game_btn_wait.setVisibility(GONE);
            game_btn_wait.setOnClickListener(this);
        }

        game_btn_wait_score_num = rootView.findViewById(R.id.game_btn_wait_score_num);

        game_btn_waitting = rootView.findViewById(R.id.game_btn_waitting);
        if (game_btn_waitting != null) {
            game_btn_waitting.setVisibility(GONE);
            game_btn_waitting.setOnClickListener(this);
        }
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {

        // Both start buttons share one path with three gates in order: glow sticks, at least two
        // seats, then everyone ready. The first gate that fails returns early, so no request is
        // sent.
        if (view.getId() == R.id.game_btn_start || view.getId() == R.id.game_btn_start2) {
            //开始游戏
            if (!isGlowStickOK()) {
                handlerGlowStick();
                // The tap is tracked again before each early return, so analytics records it
                // whichever path exits the method.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return ;
            }

            if (!isPersonNumOK()) {
                ToastUtil.s("最少2人才能开启游戏哟");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return ;
            }

            if (!isAllReadyOK()) {
                ToastUtil.s("还有人没准备好哟");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return ;
            }

            requestStartGameMode();
        } else if (view.getId() == R.id.game_btn_close) {
            //退出游戏
            gameClose4Anr();
        } else if (view.getId() == R.id.game_btn_join) {
            //加入游戏
            if (!isGlowStickOK()) {
                handlerGlowStick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return ;
            }

            // Joining only checks glow sticks; the seat request goes through the fragment, and
            // nothing happens when no fragment is attached.
            if (getChatRoomFragment() != null)
                getChatRoomFragment().requestSeat();
        } else if (view.getId() == R.id.game_btn_wait) {
            //立即准备
            if (!isGlowStickOK()) {
                handlerGlowStick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return ;
            }

            // Getting ready has no seat or ready gate, only the glow-stick check above.
            requestReadyGameMode();
        } else if (view.getId() == R.id.game_btn_waitting) {
            //取消准备
            requestCancelReadyGameMode();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Passes at once when role2 is 2 and the user has no own seat. Otherwise a game rule must be
     * loaded and report getEnough exactly 1, so a null rule fails and opens the glow-stick dialog.
     */
    private boolean isGlowStickOK() {
        if (ChatRoomSeatManager.getInstance().getRole2() == 2 && !ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            return true;
        }

        return getChatRoomGameRule() != null && getChatRoomGameRule().getEnough() == 1;
    }

    private boolean isAllReadyOK() {
        // Example: seat_num 3 with ready_num 3 or 4 passes. ready_num 2 fails, since at least
        // seat_num ready players are required.
        return seat_num >= 2 && ready_num >= seat_num;
    }

    /**
     * seat_num is 0 until a seat update or a state switch fills it, so start is refused before
     * counts arrive.
     */
    private boolean isPersonNumOK() {
        return seat_num >= 2;
    }

    /**
     * Does nothing when the game method is empty or the room id is 0. It sends room, user and the
     * seat limit as "source". On success it swaps the wait button for the waiting button; a
     * failure shows the server message as a toast.
     */
    private void requestReadyGameMode() {
        LogUtils.e("你画我猜游戏准备------>" + getRoomId() + "----" + getGameMethod());
        if (StringUtils.isEmpty(getGameMethod()) || getRoomId() == 0L) return;

        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());
        params.put("source", ChatRoomSeatManager.getInstance().getSeatLimit());

        // The lifecycle provider can be null when the context does not implement it; the fixed
        // string argument selects the ready action on the server side of the game method.
        ChatRoomModel.getInstance().
            callGameMethod(getLifecycleProvider(getContext()), getGameMethod(), "7265616479", params, new LoadingObserver<>(null, result -> {
                if (game_btn_wait != null) game_btn_wait.setVisibility(GONE);
                if (game_btn_waitting != null) {
                    game_btn_waitting.setVisibility(VISIBLE);
                    game_btn_waitting.setBackgroundResource(R.drawable.chatroom_game_btn_ready);
                };
            }, error -> {
                ToastUtil.s(error.getErrorMsg());
            }));
    }

    /**
     * Reverses getting ready. On success the wait button and its price line return and the waiting
     * button hides. Price example: getYgb 5 gives "(5荧光棒/局)", while 0 or no rule gives "(本局免费)".
     */
    private void requestCancelReadyGameMode() {
        LogUtils.e("你画我猜游戏取消准备------>" + getRoomId() + "----" + getGameMethod());
        if (StringUtils.isEmpty(getGameMethod()) || getRoomId() == 0L) return;

        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());

        ChatRoomModel.getInstance().
                callGameMethod(getLifecycleProvider(getContext()), getGameMethod(), "63616e63656c546f", params, new LoadingObserver<>(null, result -> {
                    if (game_btn_wait != null) game_btn_wait.setVisibility(VISIBLE);
                    if (game_btn_wait_score_num != null) {
                        game_btn_wait_score_num.setVisibility(VISIBLE);
                        if (getChatRoomGameRule() != null && getChatRoomGameRule().getYgb() > 0)
                            game_btn_wait_score_num.setText("(" + getChatRoomGameRule().getYgb()+ "荧光棒/局)");
                        else
                            game_btn_wait_score_num.setText("(本局免费)");
                    };

                    if (game_btn_waitting != null) {
                        game_btn_waitting.setVisibility(GONE);
                    };

                }, error -> {
                    ToastUtil.s(error.getErrorMsg());
                }));
    }

    /**
     * Only reached from the confirm button of the close dialog. On success it notifies the menu
     * listener, then dismisses and clears that dialog; on failure the dialog stays open behind the
     * toast.
     */
    private void requestCloseGameMode() {
        LogUtils.e("退出你画我猜游戏模式------>" + getRoomId() + "----" + getGameMethod());
        if (StringUtils.isEmpty(getGameMethod()) || getRoomId() == 0L) return;

        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());

        ChatRoomModel.getInstance().callGameMethod(getLifecycleProvider(getContext()), getGameMethod(), "636c6f736547616d65", params, new LoadingObserver<>(null, result -> {
            if (onMenuClickListener != null) onMenuClickListener.onMenuClick();
            if (closeDialog != null) {
                closeDialog.dismiss();
                closeDialog = null;
            }
        }, error -> {
            ToastUtil.s(error.getErrorMsg());
        }));
    }

    /**
     * The success callback changes nothing here, so the buttons stay as they are until
     * updateLayout or cmd9006UpdateLayout runs again.
     */
    private void requestStartGameMode() {
        LogUtils.e("游戏开始------>" + getRoomId() + "----" + getGameMethod());
        if (StringUtils.isEmpty(getGameMethod()) || getRoomId() == 0L) return;

        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());

        ChatRoomModel.getInstance().callGameMethod(getLifecycleProvider(getContext()), getGameMethod(), "737461727447616d65", params, new LoadingObserver<>(null, result -> {

        }, error -> {
            ToastUtil.s(error.getErrorMsg());
        }));
    }

    /**
     * Dismisses any earlier dialog first so two never stack, then shows a new one only when a
     * fragment is attached.
     */
    private void handlerGlowStick() {
        if (glowStickDialog != null) {
            glowStickDialog.dismiss();
            glowStickDialog = null;
        }
        // Without a fragment the old dialog is still dismissed, but no new one appears and no
        // analytics event fires.
        if (getChatRoomFragment() == null) return;

        glowStickDialog = BottomDialogGlowStick.newInstance();
        glowStickDialog.setListener(new BottomDialogGlowStick.OnGlowStickClickListener() {
            @Override
            public void onSelected(int num) {
                if (waitListener != null) waitListener.onGlowStickCount(num);
            }
        });
        // Shown through the fragment's child fragment manager so its lifetime follows that
        // fragment.
        glowStickDialog.show(getChatRoomFragment().getChildFragmentManager(), "BottomDialogGlowStick");

        // Records an analytics event each time the dialog is actually shown.
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("r_ga_po");
        tracker.addProperty("operationType", "触发弹框");
        tracker.addProperty("source", "你画我猜");
        tracker.track();
    }

    /**
     * score0 holds the price text and num2 the "(ready/seats)" text; cmd9006UpdateLayout joins
     * them for the combined label.
     */
    public String score0;
    public String num2;
    /**
     * The seat change handler and the start-button switches write these counts, and the start
     * gates read them.
     */
    public int seat_num, ready_num;

    @Override
    public void cmd9006UpdateLayout(ChatRoomChangeSeatBean cmd) {
        if (cmd == null) return;
        // Status 1 rebuilds the button set first. Because of that order, the counts it copied from
        // room info are then replaced by the event's counts below, and the label texts are
        // overwritten.
        if (ChatRoomGameState.getInstance().getStatus() == 1) {
            updateControlUI(null);
        }
        if (cmd.getExt() != null) {
            int readyNum = cmd.getExt().getReadyNum();
            int seatNum = cmd.getExt().getSeatNum();
            ready_num = readyNum;
            seat_num = seatNum;

            // Stores the new ready count in the shared room info, so later state switches read
            // this value instead of an older one.
            ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
            if (info != null)
                info.setReadyNum(readyNum);

            // Example: ready 2 and seats 3 give "(2/3)". Unlike the state switches, there is no
            // clamp here, so ready 4 and seats 3 show "(4/3)". Only the count label that is
            // currently visible gets updated.
            if (seatNum > 0) {
                num2 = "(" + readyNum + "/" + seatNum + ")";

                LogUtils.e("cmd9006UpdateLayout--->" + num2);

                if (game_start_score_num_and_person_num != null && game_start_score_num_and_person_num.getVisibility() == VISIBLE) {
                    game_start_score_num_and_person_num.setText(String.format("%s%s", score0, num2));
                }

                if (game_start_person_num2 != null && game_start_person_num2.getVisibility() == VISIBLE) {
                    game_start_person_num2.setText(num2);
                }
            } else {
                // A seat count of 0 or less shows "(0/0)" in whichever count label is visible.
                if (game_start_score_num_and_person_num != null && game_start_score_num_and_person_num.getVisibility() == VISIBLE) {
                    game_start_score_num_and_person_num.setText(String.format("%s%s", score0, "(0/0)"));
                }

                if (game_start_person_num2 != null && game_start_person_num2.getVisibility() == VISIBLE) {
                    num2 = "(0/0)";
                    game_start_person_num2.setText(num2);
                }
            }
        }
    }

    /**
     * The base class is updated first, then everything is hidden, so any status other than 1, or a
     * null cmd, leaves the screen empty.
     */
    @Override
    public void updateLayout(ChatRoomPlayGameSyncBean cmd) {
        super.updateLayout(cmd);
        hiddenAllViews();

        if (cmd != null && cmd.getStatus() == 1) {
            updateControlUI(cmd);
        }
    }

    /**
     * Picks one of four states from isSelfOnSeat and hasSelfSeat; each state first hides every
     * view itself.
     */
    private void updateControlUI(ChatRoomPlayGameSyncBean cmd) {

        if (ChatRoomSeatManager.getInstance().isSelfOnSeat()) {
            if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                switch2DecriberInSeatState(cmd);
            } else {
                switch2DecriberState(cmd);
            }
        } else {
            if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                switch2ViewerInSeatState(cmd);
            } else {
                switch2ViewerState(cmd);
            }
        }

        // The intro tip is set after the state switch, because each switch calls hiddenAllViews
        // and would hide the tip again.
        if (game_state_waiting_tip != null && getChatRoomGameRule() != null && !StringUtils.isEmpty(getChatRoomGameRule().getIntro())) {
            game_state_waiting_tip.setVisibility(VISIBLE);
            game_state_waiting_tip.setText(getChatRoomGameRule().getIntro());
        }
    }

    /**
     * Shows close and the first start button, with a label joining the price and the ready count.
     */
    private void switch2DecriberInSeatState(ChatRoomPlayGameSyncBean cmd) {
        hiddenAllViews();

        if (game_btn_close != null) game_btn_close.setVisibility(VISIBLE);
        if (game_btn_start != null) game_btn_start.setVisibility(VISIBLE);

        if (game_start_score_num_and_person_num != null) {
            game_start_score_num_and_person_num.setVisibility(VISIBLE);
            score0 = "";
            if (getChatRoomGameRule() != null && getChatRoomGameRule().getYgb() > 0) {
                score0 = "(" + getChatRoomGameRule().getYgb()+ "荧光棒/局)";
            } else {
                score0 = "(本局免费)";
            }

            num2 = "";
            ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
            // Counts are refreshed only when room info exists and at least one guest seat is
            // counted; otherwise the label shows "(0/0)" and seat_num and ready_num keep their
            // earlier values.
            if (info != null && ChatRoomSeatManager.getInstance().countSeatsByGuest() > 0) {
                ready_num = info.getReadyNum();
                seat_num = ChatRoomSeatManager.getInstance().countSeatsByGuest();

                // Only the text is clamped: ready 5 with 3 seats shows "(3/3)", but ready_num
                // stays 5, which still passes isAllReadyOK.
                if (ready_num > seat_num) {
                    num2 = "(" + seat_num + "/" + seat_num + ")";
                } else {
                    num2 = "(" + ready_num + "/" + seat_num + ")";
                }
            } else {
                num2 = "(0/0)";
            }

            game_start_score_num_and_person_num.setText(String.format("%s%s", score0, num2));
        }
    }

    /**
     * Same counting as above, but with the second start button and a count-only label that has no
     * price.
     */
    private void switch2DecriberState(ChatRoomPlayGameSyncBean cmd) {
        hiddenAllViews();

        if (game_btn_close != null) game_btn_close.setVisibility(VISIBLE);
        if (game_btn_start2 != null) game_btn_start2.setVisibility(VISIBLE);

        if (game_start_person_num2 != null) {
            game_start_person_num2.setVisibility(VISIBLE);
            ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
            if (info != null && ChatRoomSeatManager.getInstance().countSeatsByGuest() > 0) {
                ready_num = info.getReadyNum();
                seat_num = ChatRoomSeatManager.getInstance().countSeatsByGuest();

                String personNum;
                if (ready_num > seat_num) {
                    personNum = "(" + seat_num + "/" + seat_num + ")";
                } else {
                    personNum = "(" + ready_num + "/" + seat_num + ")";
                }
                game_start_person_num2.setText(personNum);
            } else {
                game_start_person_num2.setText("(0/0)");
            }

        }
    }

    /**
     * Shows the join button and its price. The price text is only set when room info exists.
     */
    private void switch2ViewerState(ChatRoomPlayGameSyncBean cmd) {
        hiddenAllViews();

        if (game_btn_join != null) game_btn_join.setVisibility(VISIBLE);
        if (game_btn_join_score_num != null) {
            game_btn_join_score_num.setVisibility(VISIBLE);
            if (ChatRoomSeatManager.getInstance().getRoomInfo() != null) {
                LogUtils.e("wType", ChatRoomSeatManager.getInstance().getSeatLimit());
                // With a seat limit of 1, each render of this state asks the fragment for a seat
                // without a tap.
                if (ChatRoomSeatManager.getInstance().getSeatLimit() == 1 && getChatRoomFragment() != null)
                    getChatRoomFragment().requestSeat();
                if (getChatRoomGameRule() != null && getChatRoomGameRule().getYgb() > 0)
                    game_btn_join_score_num.setText("(" + getChatRoomGameRule().getYgb()+ "荧光棒/局)");
                else
                    game_btn_join_score_num.setText("(本局免费)");
            }
        }
    }

    /**
     * A seat game status above 1 for the current user shows the waiting button for cancelling;
     * otherwise the wait button appears with its price.
     */
    private void switch2ViewerInSeatState(ChatRoomPlayGameSyncBean cmd) {
        hiddenAllViews();
        if (ChatRoomSeatManager.getInstance().getSeatGameStatus(UserSession.getHxUserId()) > 1) {
            if (game_btn_waitting != null) {
                game_btn_waitting.setVisibility(VISIBLE);
                game_btn_waitting.setBackgroundResource(R.drawable.chatroom_game_btn_ready);
            }

            if (game_btn_wait != null) {
                game_btn_wait.setVisibility(GONE);
            }

            if (game_btn_wait_score_num != null) {
                game_btn_wait_score_num.setVisibility(GONE);
            }
        } else {
            if (game_btn_waitting != null) {
                game_btn_waitting.setVisibility(GONE);
            }

            if (game_btn_wait != null) {
                game_btn_wait.setVisibility(VISIBLE);
            }

            if (game_btn_wait_score_num != null) {
                game_btn_wait_score_num.setVisibility(VISIBLE);
                if (getChatRoomGameRule() != null && getChatRoomGameRule().getYgb() > 0)
                    game_btn_wait_score_num.setText("(" + getChatRoomGameRule().getYgb()+ "荧光棒/局)");
                else
                    game_btn_wait_score_num.setText("(本局免费)");
            }
        }
    }

    /**
     * Every state switch starts here, so only the views of one state are visible at a time.
     */
    private void hiddenAllViews() {
        if (game_btn_close != null) game_btn_close.setVisibility(GONE);
        if (game_btn_start != null) game_btn_start.setVisibility(GONE);
        if (game_state_waiting_tip != null) game_state_waiting_tip.setVisibility(GONE);
        if (game_start_score_num_and_person_num != null) game_start_score_num_and_person_num.setVisibility(GONE);

        if (game_btn_start2 != null) game_btn_start2.setVisibility(GONE);
        if (game_start_person_num2 != null) game_start_person_num2.setVisibility(GONE);
        
        if (game_btn_join != null) game_btn_join.setVisibility(GONE);
        if (game_btn_join_score_num != null) game_btn_join_score_num.setVisibility(GONE);

        if (game_btn_wait != null) game_btn_wait.setVisibility(GONE);
        if (game_btn_wait_score_num != null) game_btn_wait_score_num.setVisibility(GONE);

        if (game_btn_waitting != null) game_btn_waitting.setVisibility(GONE);
    }

    public OnMenuClickListener onMenuClickListener;
    public CommonDialog closeDialog;
    /**
     * Drops any earlier dialog so only one confirm prompt is open. Confirm calls
     * requestCloseGameMode, which clears closeDialog on success. Cancel only dismisses the dialog,
     * and the field keeps its reference until the next call or a successful close.
     */
    public void gameClose4Anr() {
        if (closeDialog != null) {
            closeDialog.dismiss();
            closeDialog = null;
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setDarkTheme(true);
        builder.setTitle("关闭游戏");
        builder.setContent("确认要关闭游戏吗？关闭游戏后将会返回至普通语音模式");
        builder.setPositiveButton(ResUtil.getString(R.string.dialog_confirm), (dialog, which, optionId) -> {
            requestCloseGameMode();
        });
        builder.setNegativeButton(R.string.dialog_cancel, (dialog, which, optionId) -> {
            dialog.dismiss();
        });
        closeDialog = builder.show();
    }

    public interface OnMenuClickListener {
        void onMenuClick();
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    /**
     * Returns the context itself only when it implements LifecycleProvider; otherwise it returns
     * null, and the callers pass that null on to callGameMethod.
     */
    public static lifecycle.LifecycleProvider getLifecycleProvider(Context context) {
        if (context == null) return null;
        if (context instanceof lifecycle.LifecycleProvider) {
            return (lifecycle.LifecycleProvider) context;
        }
        return null;
    }

    /**
     * Called with the count picked in the glow-stick dialog.
     */
    public interface WaitListener {
        void onGlowStickCount(int num);
    }

    public void setWaitListener(WaitListener waitListener) {
        this.waitListener = waitListener;
    }

}
