/*
 * Shows the action buttons for one turn of a landlord card game, with a countdown to that turn's
 * deadline. updateToolsAction or nextAction first clears the panel through closeToolsView, then
 * shows the buttons for the given action and starts playGameDownTimer. The grab, double, pass and
 * show-cards buttons send commands through PokerCommandSender and close the panel only when a
 * reply reaches onPokerData. The open-deal, prompt and play buttons only forward to the
 * PokerToolsListener. actionGamer is shared state: updateToolsAction sets it, and the two grab
 * buttons read it to pick their tracking label.
 */
package com.evmebex.chatroom.game.landlord.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.chatroom.R;
import com.evmebex.im.sdk.util.ServiceTimeManager;

import analytics.SensorsTracker;
import app.poker.animation.PokerCommandSender;
import game.api.listener.PokerGameListener;

import java.util.ArrayList;

/*
描述：游戏工具屏
*/
public class PokerToolsView extends RelativeLayout {

    /**
     * The layout binds these in initView; updateToolsAction, nextAction and hiddenAllView switch
     * their visibility between VISIBLE and GONE.
     */
    public ImageView iBtn_open_deal, iBtn_call_landlord, iBtn_no_call, iBtn_super_double, iBtn_double, iBtn_no_double, iBtn_no_out, iBtn_prompt, iBtn_out, iBtn_mingpai, iBtn_next ;
    /**
     * Shows the remaining seconds as two digits, and is hidden whenever no countdown is running.
     */
    public TextView tv_action_downtime;
    //游戏工具的回调
    public PokerToolsListener onPokerToolsListener = null;
    //游戏工具的事件
    public interface PokerToolsListener {
        /**
         * The open-deal button fires onOpenDeal, the prompt button fires onPrompt and the play
         * button fires onPlay, each straight from its click; onPass fires only after the server
         * accepts an empty play.
         */
        void onOpenDeal() ;
        void onPrompt() ;
        void onPass() ;
        void onPlay() ;
    }

    /**
     * At most one countdown runs at a time, and every place that cancels it also sets this to
     * null, so null means no timer is active.
     */
    public CountDownTimer gameTimer = null ;
    /**
     * Last action passed to updateToolsAction, and it may be null; nextAction does not change it.
     */
    public PokerBean.Action.Gamers actionGamer ;

    /**
     * Every constructor runs initView, so buttons and listeners are bound whether the view is
     * built in code or from XML.
     */
    public PokerToolsView(Context context) {
        super(context);
        initView(context);
    }

    public PokerToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PokerToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PokerToolsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the layout with this view as parent, then binds each button and gives it its click
     * handler.
     */
    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.poker_tools_view_layout, this, true);
        tv_action_downtime = findViewById(R.id.tv_action_downtime);
        //开牌
        iBtn_open_deal = findViewById(R.id.iBtn_open_deal);
        iBtn_open_deal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onPokerToolsListener) {
                    onPokerToolsListener.onOpenDeal();
                }
            }
        });
        //叫地主
        iBtn_call_landlord = findViewById(R.id.iBtn_call_landlord);
        iBtn_call_landlord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes 3002 and 3001 pick the tracking label; any other code, or a null action,
                // sends no tracking event, but the grab command is still sent.
                if(actionGamer != null){
                    int code = actionGamer.getCode();
                    switch (code) {
                        case 3002:
                            buriedPoint("抢地主");
                            break;
                        case 3001:
                            buriedPoint("叫地主");
                            break;
                    }
                }
                // Calling and robbing send the same grab(true). The panel closes only on a reply;
                // onError does nothing, so the buttons and the countdown stay up and the user can
                // tap again.
                PokerCommandSender.getInstance().grab(true, new PokerGameListener() {
                    @Override
                    public void onPokerData(PokerBean pokerBean) {
                        closeToolsView();
                    }
                    @Override
                    public void onError(long code, String msg) {
                    }
                });

            }
        });

        //不叫
        iBtn_no_call = findViewById(R.id.iBtn_no_call);
        iBtn_no_call.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionGamer != null){
                    int code = actionGamer.getCode();
                    switch (code) {
                        case 3002:
                            buriedPoint("不抢");
                            break;
                        case 3001:
                            buriedPoint("不叫");
                            break;
                    }
                }
                // Declining either a call or a rob sends grab(false), with the same close-on-reply
                // behaviour as the grab button.
                PokerCommandSender.getInstance().grab(false, new PokerGameListener() {
                    @Override
                    public void onPokerData(PokerBean pokerBean) {
                        closeToolsView();
                    }
                    @Override
                    public void onError(long code, String msg) {
                    }
                });

            }
        });
        //超级加倍
        iBtn_super_double = findViewById(R.id.iBtn_super_double);
        iBtn_super_double.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                buriedPoint("超级加倍");
                // The stake level passed differs by button: 2 here, 1 for double and 0 for no
                // double.
                PokerCommandSender.getInstance().doubleStake(2, new PokerGameListener() {
                    @Override
                    public void onPokerData(PokerBean pokerBean) {
                        closeToolsView();
                    }

                    @Override
                    public void onError(long code, String msg) {
                    }
                });

            }
        });
        //加倍
        iBtn_double = findViewById(R.id.iBtn_double);
        iBtn_double.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                buriedPoint("加倍");
                PokerCommandSender.getInstance().doubleStake(1, new PokerGameListener() {
                    @Override
                    public void onPokerData(PokerBean pokerBean) {
                        closeToolsView();
                    }

                    @Override
                    public void onError(long code, String msg) {
                    }
                });

            }
        });
        //不加倍
        iBtn_no_double = findViewById(R.id.iBtn_no_double);
        iBtn_no_double.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                buriedPoint("不加倍");
                PokerCommandSender.getInstance().doubleStake(0, new PokerGameListener() {
                    @Override
                    public void onPokerData(PokerBean pokerBean) {
                        closeToolsView();
                    }

                    @Override
                    public void onError(long code, String msg) {
                    }
                });

            }
        });
        //不出
        iBtn_no_out = findViewById(R.id.iBtn_no_out);
        iBtn_no_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playing an empty card list means pass. onPass is called after closeToolsView,
                // and only once a reply arrives.
                PokerCommandSender.getInstance().play(new ArrayList<>(), new PokerGameListener() {
                    @Override
                    public void onPokerData(PokerBean pokerBean) {
                        closeToolsView();
                        if(onPokerToolsListener != null){
                            onPokerToolsListener.onPass() ;
                        }
                    }
                    @Override
                    public void onError(long code, String msg) {
                    }
                });
            }
        });
        //提示
        iBtn_prompt = findViewById(R.id.iBtn_prompt);
        iBtn_prompt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view holds no cards, so the listener works out the hint.
                if(onPokerToolsListener != null){
                    onPokerToolsListener.onPrompt() ;
                }
            }
        });
        //出牌
        iBtn_out = findViewById(R.id.iBtn_out);
        iBtn_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This view sends nothing itself; the listener must gather the selected cards and
                // send the play.
                if(onPokerToolsListener != null){
                    onPokerToolsListener.onPlay() ;
                }
            }
        });
        //明牌
        iBtn_mingpai = findViewById(R.id.iBtn_mingpai);
        iBtn_mingpai.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both show-cards buttons are hidden at once, so neither can be tapped again while
                // the request is pending. The panel and its countdown stay up until the reply
                // arrives.
                iBtn_mingpai.setVisibility(View.GONE);
                iBtn_next.setVisibility(View.GONE);

                // true shows the hand and false, sent by iBtn_next, declines; both close the panel
                // on reply.
                PokerCommandSender.getInstance().next(true, new PokerGameListener() {
                    @Override
                    public void onPokerData(PokerBean bean) {
                        closeToolsView();
                    }

                    @Override
                    public void onError(long l, String s) {

                    }
                });
            }
        });
        //不明
        iBtn_next = findViewById(R.id.iBtn_next);
        iBtn_next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iBtn_next.setVisibility(View.GONE);
                iBtn_mingpai.setVisibility(View.GONE);
                PokerCommandSender.getInstance().next(false, new PokerGameListener() {
                    @Override
                    public void onPokerData(PokerBean bean) {
                        closeToolsView();
                    }

                    @Override
                    public void onError(long l, String s) {

                    }
                });
            }
        });
    }

    @SuppressLint("DefaultLocale")
    public void playGameDownTimer(long deadline) {
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
        long time = deadline - ServiceTimeManager.getServiceTime();
        // If the deadline has already passed, the label is hidden and no timer starts, but the
        // buttons the caller shows stay visible with no automatic close.
        if (time <= 0) {
            if (null != tv_action_downtime)
                tv_action_downtime.setVisibility(View.GONE);
            if (gameTimer != null) {
                gameTimer.cancel();
                gameTimer = null;
            }
            return;
        }
        if (null != tv_action_downtime)
            tv_action_downtime.setVisibility(View.VISIBLE);
        gameTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2400 ms left shows 2, and a tick with under 1000
                // ms left gives 0, which closes the panel before onFinish would run.
                int time = (int) (millisUntilFinished / 1000);
                if (time == 0) {
                    if (null != tv_action_downtime)
                        tv_action_downtime.setVisibility(View.GONE);
                    // gameTimer is nulled here before closeToolsView, so hiddenAllView does not
                    // cancel this timer a second time.
                    if (gameTimer != null) {
                        gameTimer.cancel();
                        gameTimer = null;
                    }
                    closeToolsView();
                } else {
                    if (null != tv_action_downtime) {
                        tv_action_downtime.setVisibility(View.VISIBLE);
                        // %02d pads single digits, so 9 is shown as "09". The DefaultLocale
                        // suppression covers the use of the default locale in this format.
                        tv_action_downtime.setText(String.format("%02d", time));
                    }
                }
            }

            @Override
            public void onFinish() {
                // Covers runs where no tick reported zero, and ends the same way: label hidden,
                // timer cleared, panel closed.
                if (null != tv_action_downtime)
                    tv_action_downtime.setVisibility(View.GONE);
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
     * Gives callers direct access to the open-deal button outside the action-code flow.
     */
    public ImageView getiBtn_open_deal() {
        return iBtn_open_deal;
    }

    // 根据动作码显示对应按钮：1000开牌 1001隐藏开牌 3001叫地主 3002抢地主 4000加倍
    // 5001不出/提示/出牌 5002不出 5003提示/出牌
    public void updateToolsAction(boolean isResetAction, PokerBean.Action.Gamers action) {
        // The action is stored before the early return, so a reset still replaces what the grab
        // buttons read, while the panel stays hidden. closeToolsView runs first, so buttons and
        // the timer from the previous action never carry over.
        this.actionGamer = action ;
        closeToolsView();
        if (null == actionGamer || isResetAction)
            return;
        // A code with no case leaves the panel GONE, because closeToolsView has already hidden it.
        int code = actionGamer.getCode();
        switch (code) {
            // Codes 1000 and 1001 start no countdown, and 1001 shows the panel with no buttons at
            // all. Every other handled code starts one from getDeadline.
            case 1000:
                setVisibility(View.VISIBLE);
                if (null != iBtn_open_deal)
                    iBtn_open_deal.setVisibility(View.VISIBLE);
                break;
            case 1001:
                setVisibility(View.VISIBLE);
                if (null != iBtn_open_deal)
                    iBtn_open_deal.setVisibility(View.GONE);
                break;
            case 3001:
                setVisibility(View.VISIBLE);
                playGameDownTimer(actionGamer.getDeadline());
                if (null != iBtn_call_landlord) {
                    iBtn_call_landlord.setVisibility(View.VISIBLE);
                    // Codes 3001 and 3002 reuse the same two buttons and only swap their
                    // background drawables; the click handlers tell them apart by actionGamer's
                    // code.
                    iBtn_call_landlord.setBackgroundResource(R.drawable.poker_ibtn_call_landlord);
                }
                if (null != iBtn_no_call) {
                    iBtn_no_call.setVisibility(View.VISIBLE);
                    iBtn_no_call.setBackgroundResource(R.drawable.poker_ibtn_no_call);
                }
                break;
            case 3002:
                setVisibility(View.VISIBLE);
                playGameDownTimer(actionGamer.getDeadline());
                if (null != iBtn_call_landlord) {
                    iBtn_call_landlord.setVisibility(View.VISIBLE);
                    iBtn_call_landlord.setBackgroundResource(R.drawable.poker_ibtn_rob);
                }
                if (null != iBtn_no_call) {
                    iBtn_no_call.setVisibility(View.VISIBLE);
                    iBtn_no_call.setBackgroundResource(R.drawable.poker_ibtn_no_rob);
                }
                break;
            case 4000:
                setVisibility(View.VISIBLE);
                playGameDownTimer(actionGamer.getDeadline());
                if (null != iBtn_super_double)
                    iBtn_super_double.setVisibility(View.VISIBLE);
                if (null != iBtn_double)
                    iBtn_double.setVisibility(View.VISIBLE);
                if (null != iBtn_no_double)
                    iBtn_no_double.setVisibility(View.VISIBLE);
                break;
            case 5001:
                setVisibility(View.VISIBLE);
                playGameDownTimer(actionGamer.getDeadline());
                if (null != iBtn_no_out)
                    iBtn_no_out.setVisibility(View.VISIBLE);
                if (null != iBtn_prompt)
                    iBtn_prompt.setVisibility(View.VISIBLE);
                if (null != iBtn_out)
                    iBtn_out.setVisibility(View.VISIBLE);
                break;
            case 5002:
                setVisibility(View.VISIBLE);
                playGameDownTimer(actionGamer.getDeadline());
                if (null != iBtn_no_out)
                    iBtn_no_out.setVisibility(View.VISIBLE);
                break;
            case 5003:
                setVisibility(View.VISIBLE);
                playGameDownTimer(actionGamer.getDeadline());
                if (null != iBtn_prompt)
                    iBtn_prompt.setVisibility(View.VISIBLE);
                if (null != iBtn_out)
                    iBtn_out.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Shows the show-cards choice with a countdown. action must not be null, since its deadline is
     * read without a check, and actionGamer is left unchanged.
     */
    public void nextAction(PokerBean.Action.Gamers action) {
        closeToolsView();
        setVisibility(View.VISIBLE);
        playGameDownTimer(action.getDeadline());
        if(null != iBtn_mingpai){
            iBtn_mingpai.setVisibility(View.VISIBLE);
        }
        if(null != iBtn_next){
            iBtn_next.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Called on every successful reply and on countdown expiry. It hides the children as well as
     * the panel, so the next action starts from a blank panel.
     */
    public void closeToolsView() {
        hiddenAllView();
        setVisibility(View.GONE);
    }

    /**
     * The timer is cancelled here because the untimed codes 1000 and 1001 start no new countdown.
     * Left running, an earlier countdown would later close the panel those codes just showed.
     */
    private void hiddenAllView() {
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
        if (null != tv_action_downtime)
            tv_action_downtime.setVisibility(View.GONE);
        if (null != iBtn_open_deal)
            iBtn_open_deal.setVisibility(View.GONE);
        if (null != iBtn_call_landlord)
            iBtn_call_landlord.setVisibility(View.GONE);
        if (null != iBtn_no_call)
            iBtn_no_call.setVisibility(View.GONE);
        if (null != iBtn_super_double)
            iBtn_super_double.setVisibility(View.GONE);
        if (null != iBtn_double)
            iBtn_double.setVisibility(View.GONE);
        if (null != iBtn_no_double)
            iBtn_no_double.setVisibility(View.GONE);
        if (null != iBtn_no_out)
            iBtn_no_out.setVisibility(View.GONE);
        if (null != iBtn_prompt)
            iBtn_prompt.setVisibility(View.GONE);
        if (null != iBtn_out)
            iBtn_out.setVisibility(View.GONE);
        if(null != iBtn_mingpai){
            iBtn_mingpai.setVisibility(View.GONE);
        }
        if(null != iBtn_next){
            iBtn_next.setVisibility(View.GONE);
        }
    }


    /**
     * Each call site checks for null first, so passing null simply stops the callbacks.
     */
    public void setOnPokerToolsListener(PokerToolsListener onPokerToolsListener) {
        this.onPokerToolsListener = onPokerToolsListener;
    }

    /**
     * 埋点
     */
    private void buriedPoint(String buttonName2){
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("r_g_bn");
        tracker.addProperty("MgameName","斗地主");
        tracker.addProperty("ButtonName1",buttonName2);
        tracker.track();
    }
}
