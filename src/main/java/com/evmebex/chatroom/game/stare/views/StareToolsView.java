/*
 * Shows the per-turn action buttons and a seconds countdown for a card game round, driven by
 * server action messages. updateToolsAction and nextAction are the entry points. Each first calls
 * closeToolsView, which cancels the timer and hides every button, then reveals only the buttons
 * the action calls for and starts playGameDownTimer against the action's deadline. The doubling
 * and next-round buttons send requests through GameRequestSender themselves, while the no-out,
 * prompt and out buttons hand off to a PokerToolsListener set by the host. A single detached
 * countdown TextView is moved between three placeholder frames depending on which buttons are
 * shown.
 */
package com.evmebex.chatroom.game.stare.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.game.stare.StareActNextData;
import com.evmebex.android.game.stare.StareAction;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.chatroom.R;
import com.evmebex.im.sdk.util.ServiceTimeManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.UserSession;
import app.game.stare.StareToolsCloseListener;
import app.game.stare.StareToolsCloseListenerB;
import app.game.stare.StareToolsCloseListenerC;
import app.game.stare.StareToolsCloseListenerD;
import analytics.SensorsTracker;
import app.game.doudizhu.GameRequestSender;
import app.game.doudizhu.StareStateManager;

public class StareToolsView extends RelativeLayout {

    /**
     * Host callback for the play buttons; while it is null, clicks on no-out, prompt and out do
     * nothing besides click tracking.
     */
    public PokerToolsListener onPokerToolsListener = null;

    public LinearLayout llTools;

    public ImageView iBtn_super_double;
    public ImageView iBtn_double;
    public ImageView iBtn_no_double;
    public ImageView iBtn_no_out;
    public ImageView iBtn_prompt;
    public ImageView iBtn_out;
    public ImageView iBtn_next;

    /**
     * The only running countdown; every path that starts or ends one cancels and nulls it first,
     * so at most one timer ticks against the shared text view.
     */
    public CountDownTimer gameTimer = null;

    /**
     * Inflated without a parent, so it is not attached here; updateToolsAction places it in one of
     * the placeholder frames.
     */
    public TextView tv_action_downtime;

    /**
     * Three slots for the countdown text; which one holds it depends on the button layout being
     * shown.
     */
    public FrameLayout flPlaceholder0;
    public FrameLayout flPlaceholder1;
    public FrameLayout flPlaceholder2;

    /**
     * Each constructor runs initView, so the child view fields are set however the view is
     * created.
     */
    public StareToolsView(Context context) {
        super(context);
        initView(context);
    }

    public StareToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StareToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public StareToolsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {
        // Attaching to this view (true) makes the layout's children findable by the findViewById
        // calls below.
        LayoutInflater.from(getContext()).inflate(R.layout.stare_tools_view_layout, this, true);

        llTools = findViewById(R.id.ll_tools);

        flPlaceholder0 = findViewById(R.id.fl_Placeholder0);
        flPlaceholder1 = findViewById(R.id.fl_Placeholder1);
        flPlaceholder2 = findViewById(R.id.fl_Placeholder2);

        // A View may have only one parent, so this one is kept detached and moved between
        // placeholders by removing all placeholder children before each addView.
        tv_action_downtime = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_action_downtime, null);


        iBtn_super_double = findViewById(R.id.iBtn_super_double);
        // Each of the three doubling buttons records an analytics event with its own label, then
        // sends doubleScore with its own value and a close listener built on this view.
        iBtn_super_double.setOnClickListener(v -> {
            buriedPoint("超级加倍");
            GameRequestSender.getInstance().doubleScore(1, new StareToolsCloseListener(this));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        iBtn_double = findViewById(R.id.iBtn_double);
        iBtn_double.setOnClickListener(v -> {
            buriedPoint("加倍");
            GameRequestSender.getInstance().doubleScore(2, new StareToolsCloseListenerB(this));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        iBtn_no_double = findViewById(R.id.iBtn_no_double);
        iBtn_no_double.setOnClickListener(v -> {
            buriedPoint("不加倍");
            GameRequestSender.getInstance().doubleScore(3, new StareToolsCloseListenerC(this));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        iBtn_no_out = findViewById(R.id.iBtn_no_out);
        iBtn_no_out.setOnClickListener(v -> {
            // The view is closed before the listener runs, so the buttons are already hidden when
            // the host handles the pass; prompt and out below leave the view open.
            if (onPokerToolsListener != null) {
                closeToolsView();
                onPokerToolsListener.onNoOutClicked();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        iBtn_prompt = findViewById(R.id.iBtn_prompt);
        iBtn_prompt.setOnClickListener(v -> {
            if (onPokerToolsListener != null) {
                onPokerToolsListener.onPromptClicked();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        iBtn_out = findViewById(R.id.iBtn_out);
        iBtn_out.setOnClickListener(v -> {
            if (onPokerToolsListener != null) {
                onPokerToolsListener.onOutClicked();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        iBtn_next = findViewById(R.id.iBtn_next);
        // Requests the next round with a listener that gets this view; no analytics label is
        // recorded for this button.
        iBtn_next.setOnClickListener(v -> {
            GameRequestSender.getInstance().nextRound(new StareToolsCloseListenerD(this));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }


    public void setOnPokerToolsListener(PokerToolsListener listener) {
        this.onPokerToolsListener = listener;
    }

    /**
     * Closing first cancels any old timer and hides all buttons, so afterwards only iBtn_next and
     * the countdown are shown.
     */
    public void nextAction(StareAction stareAction) {
        closeToolsView();
        setVisibility(VISIBLE);
        playGameDownTimer(stareAction.getDeadline());
        if (iBtn_next != null) {
            iBtn_next.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds and sends one analytics event per doubling click; the game-name property depends on
     * whether the shared state manager reports a turn value of 1.
     */
    private void buriedPoint(String name){
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("r_g_bn");
        String title = StareStateManager.getSharedInstance().getTurn() == 1 ? "干瞪眼聊天室" : "干瞪眼匹配";
        tracker.addProperty("MgameName", title);
        tracker.addProperty("ButtonName1", name);
        tracker.track();
    }

    /**
     * Hides and cancels everything, then collapses the whole view with GONE so it takes no layout
     * space.
     */
    public void closeToolsView(){
        hiddenAllView();
        this.setVisibility(GONE);
    }


    /**
     * findViewById returns null for an ID missing from the layout, so each child is checked before
     * use; cancelling the timer here keeps a stale countdown from later closing a view that has
     * been shown again.
     */
    private void hiddenAllView() {
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }

        if (tv_action_downtime != null) {
            tv_action_downtime.setVisibility(GONE);
        }

        if (iBtn_super_double != null) {
            iBtn_super_double.setVisibility(GONE);
        }

        if (iBtn_double != null) {
            iBtn_double.setVisibility(GONE);
        }

        if (iBtn_no_double != null) {
            iBtn_no_double.setVisibility(GONE);
        }

        if (iBtn_no_out != null) {
            iBtn_no_out.setVisibility(GONE);
        }

        if (iBtn_prompt != null) {
            iBtn_prompt.setVisibility(GONE);
        }

        if (iBtn_out != null) {
            iBtn_out.setVisibility(GONE);
        }

        if (iBtn_next != null) {
            iBtn_next.setVisibility(GONE);
        }
    }

    /**
     * Turns an absolute deadline into a countdown using server time, so it follows the server
     * clock rather than the device clock.
     */
    public void playGameDownTimer(long actDeadline) {
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
        long leftTime = actDeadline - ServiceTimeManager.getServiceTime();
        // A deadline already reached shows no countdown and starts no timer; the buttons stay as
        // the caller set them.
        if (leftTime <= 0) {
            if (tv_action_downtime != null) {
                tv_action_downtime.setVisibility(GONE);
            }
            if (gameTimer != null) {
                gameTimer.cancel();
                gameTimer = null;
            }
            return;
        }
        if (tv_action_downtime != null) {
            tv_action_downtime.setVisibility(VISIBLE);
        }
        // Ticks once per second from the remaining time. For example, a deadline 10,500 ms ahead
        // gives a first tick near l = 10500, shown as "10", and later ticks count down toward 0.
        gameTimer = new CountDownTimer(leftTime, 1000) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(final long l) {
                // Integer division truncates, so any remaining time under one second gives 0,
                // which closes the view instead of showing "00".
                int second = (int) (l / 1000);
                if (second == 0) {
                    if (tv_action_downtime != null) {
                        tv_action_downtime.setVisibility(GONE);
                    }
                    if (gameTimer != null) {
                        gameTimer.cancel();
                        gameTimer = null;
                    }
                    closeToolsView();
                    return;
                }
                if (tv_action_downtime != null) {
                    tv_action_downtime.setVisibility(VISIBLE);
                    // %02d pads single digits, so 7 seconds shows as "07".
                    tv_action_downtime.setText(String.format("%02d", second));
                }
            }

            @Override
            public void onFinish() {
                if (tv_action_downtime != null) {
                    tv_action_downtime.setVisibility(GONE);
                }
                if (gameTimer != null) {
                    gameTimer.cancel();
                    gameTimer = null;
                }
                closeToolsView();
            }
        };
        gameTimer.start();
    }

    /**
     * Applies one server action to the toolbar; isReadyCountDown true suppresses showing any
     * buttons, though the view may still be closed.
     */
    public void updateToolsAction(boolean isReadyCountDown, StareAction stareAction) {
        // These four action codes leave the toolbar exactly as it is, including any running
        // countdown.
        if (stareAction!=null && (stareAction.getActCode() == 601004 || stareAction.getActCode() == 601002
                || stareAction.getActCode() == 301004|| stareAction.getActCode() == 101051 )) {
            return;
        }
        // Every other non-null action except 301001 clears the toolbar first. A 301001 action
        // keeps the current buttons and timer, and since it has no case below, it changes nothing.
        // A null action changes nothing at all.
        if (stareAction != null && stareAction.getActCode() != 301001)  {
            closeToolsView();
        }

        if (stareAction != null && !isReadyCountDown) {
            switch (stareAction.getActCode()) {
                case 201002:
                    // The play buttons come from the shared next-turn data, not from the action
                    // itself, and are shown only when its current player matches the logged-in
                    // user's ID.
                    StareActNextData stareActNextData = StareStateManager.getSharedInstance().getNextData();
                    LogUtils.e("==========stareActNextData===null=====");
                    if (stareActNextData != null) {
                        LogUtils.e("==========stareActNextData========");
                        if (stareActNextData.getCurGamer() == UserSession.getHxUserIdAsLong()) {
                            LogUtils.e("==========stareActNextData.getCurGamer()========");
                            this.setVisibility(VISIBLE);
                            StareActNextData.StareButton stareButton = stareActNextData.getButton();
                            if (stareButton != null) {
                                // Style 1 shows no-out, prompt and out with the countdown in the
                                // last slot. Style 2 shows only no-out with it in the middle slot,
                                // and style 3 shows only out with it in the last slot. Any other
                                // style shows no buttons, but the view is made visible and the
                                // timer still starts.
                                switch (stareButton.getStyleType()) {
                                    case 1:
                                        LogUtils.e("==========stareActNextData====1===");
                                        //style为1 代表无牌要得和提示和要得
                                        if (iBtn_no_out != null) {
                                            iBtn_no_out.setVisibility(VISIBLE);
                                        }

                                        if (iBtn_prompt != null) {
                                            iBtn_prompt.setVisibility(VISIBLE);
                                        }

                                        if (iBtn_out != null) {
                                            iBtn_out.setVisibility(VISIBLE);
                                        }
                                        // Clearing all three slots detaches the countdown from
                                        // wherever it was, so the addView below does not fail
                                        // because the view already has a parent.
                                        flPlaceholder0.removeAllViews();
                                        flPlaceholder1.removeAllViews();
                                        flPlaceholder2.removeAllViews();
                                        flPlaceholder2.addView(tv_action_downtime);
                                        break;
                                    case 2:
                                        LogUtils.e("==========stareActNextData====2===");
                                        if (iBtn_no_out != null) {
                                            iBtn_no_out.setVisibility(VISIBLE);
                                        }
                                        flPlaceholder0.removeAllViews();
                                        flPlaceholder1.removeAllViews();
                                        flPlaceholder2.removeAllViews();
                                        flPlaceholder1.addView(tv_action_downtime);
                                        break;
                                    case 3:
                                        LogUtils.e("==========stareActNextData====3===");
                                        if (iBtn_out != null) {
                                            iBtn_out.setVisibility(VISIBLE);
                                        }
                                        flPlaceholder0.removeAllViews();
                                        flPlaceholder1.removeAllViews();
                                        flPlaceholder2.removeAllViews();
                                        flPlaceholder2.addView(tv_action_downtime);
                                        break;
                                    default:
                                        break;
                                }
                                // Runs for any non-null button, whatever its style, using the
                                // action's deadline.
                                playGameDownTimer(stareAction.getDeadline());
                            }
                        }
                    }
                    break;
                // Shows the three doubling choices with the countdown in the first slot, timed to
                // the action's deadline.
                case 601001:
                    setVisibility(VISIBLE);
                    flPlaceholder0.removeAllViews();
                    flPlaceholder1.removeAllViews();
                    flPlaceholder2.removeAllViews();
                    flPlaceholder0.addView(tv_action_downtime);
                    playGameDownTimer(stareAction.getDeadline());

                    if (iBtn_super_double != null) {
                        iBtn_super_double.setVisibility(VISIBLE);
                    }

                    if (iBtn_double != null) {
                        iBtn_double.setVisibility(VISIBLE);
                    }

                    if (iBtn_no_double != null) {
                        iBtn_no_double.setVisibility(VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * Implemented by the host to handle the play buttons; onNoOutClicked is called after the view
     * is closed, while onPromptClicked and onOutClicked are called with the view still shown.
     */
    public interface PokerToolsListener {
        void onNoOutClicked();

        void onPromptClicked();

        void onOutClicked();
    }
}
