/*
 * Shows an extend-game panel for two game modes: a button to propose extending the match, a
 * countdown, and the proposer's avatar, name and count with agree and refuse buttons. Poker pushes
 * arrive through updatePokerAction and stare pushes through updateStareAction. Each one records
 * its mode in mode_type and switches on a numeric code to show or hide parts of the panel and to
 * start or stop the countdown. A deadline becomes a millisecond gap stored in seconds, which
 * setDefaultLoadModel turns into an RxTimer countdown. Clicks send the vote through the sender for
 * the last mode recorded, or hand a new proposal to the listener.
 */
package com.evmebex.chatroom.game.stare.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.UserSession;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.poker.animation.PokerCommandSender;
import app.poker.animation.PokerRoomState;
import app.game.doudizhu.GameRequestSender;
import app.game.doudizhu.StareStateManager;

import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.android.game.poker.PokerExtend;
import com.evmebex.android.game.stare.StareActExpressData;
import com.evmebex.android.game.stare.StareActSpecialData;
import com.evmebex.android.game.stare.StareAction;
import com.evmebex.android.game.stare.StarePlayer;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.im.sdk.util.ServiceTimeManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExtendGameView extends RelativeLayout implements View.OnClickListener {
    public RelativeLayout rlExtendGame;
    public ImageView iBtnExtendGame;
    public TextView tvExtendGameTime;
    /**
     * Running countdown, or null when there is none; stopLoadModel cancels and clears it, so a new
     * countdown never runs beside an old one.
     */
    public RxTimer rxTimer;
    /**
     * Holds the millisecond gap to the deadline until setDefaultLoadModel divides it in place into
     * whole seconds, so it must be set again before each start.
     */
    public int seconds = 0;
    public Context context;
    public CommitCallbackListener listener = null;
    public ImageView ivHead;
    public TextView tvUserName;
    public TextView tvGameCount;
    public ImageButton iBtnAgree, iBtnRefuse;
    public LinearLayout llUserInfo;
    /**
     * 模式标识：1 为 Stare，2 为扑克
     */
    public int mode_type;

    public ExtendGameView(Context context) {
        super(context);
        initView(context);
    }

    public ExtendGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExtendGameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflates the layout into this view and binds the child views; every constructor calls this
     * once, which wires the three click handlers.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_extend_game_view, this, true);
        iBtnExtendGame = (ImageView) findViewById(R.id.iBtn_extend_game);
        tvExtendGameTime = (TextView) findViewById(R.id.tv_extend_game_time);
        rlExtendGame = (RelativeLayout) findViewById(R.id.rl_extend_game);
        ivHead = (ImageView) findViewById(R.id.iv_head);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvGameCount = (TextView) findViewById(R.id.tv_game_count);
        iBtnRefuse = (ImageButton) findViewById(R.id.ibtn_refuse);
        llUserInfo = (LinearLayout) findViewById(R.id.ll_user_info);
        iBtnAgree = (ImageButton) findViewById(R.id.ibtn_agree);
        iBtnExtendGame.setOnClickListener(this);
        iBtnAgree.setOnClickListener(this);
        iBtnRefuse.setOnClickListener(this);
    }

    /**
     * 扑克倒计时
     */
    public void updatePokerAction(PokerExtend action) {
        if (null == action) {
            return;
        }
        mode_type = 2;
        switch (action.getCode()) {
            case 1: //刷新倒计时
                // A deadline already past gives zero or less, and then any running countdown is
                // left untouched.
                seconds = (int) (action.getDeadline() - ServiceTimeManager.getServiceTime());
                if (seconds > 0)
                    setDefaultLoadModel();
                break;
            case 0: //使得延长对局按钮可见
                setVisibility(VISIBLE);
                stopLoadModel();
                iBtnExtendGame.setVisibility(VISIBLE);
                tvExtendGameTime.setVisibility(GONE);
                rlExtendGame.setVisibility(VISIBLE);
                break;
            case 3: //拒绝后的提示语
                // Hides the countdown and proposer info, then shows the button again so another
                // proposal can be made.
                setVisibility();
                iBtnExtendGame.setVisibility(VISIBLE);
                rlExtendGame.setVisibility(VISIBLE);
                // A terminator of zero or less means no one answered in time; otherwise the
                // refusing gamer is looked up, and no toast appears if that gamer is not found.
                if (action.getTerminator() <= 0) {
                    ToastUtil.showToast("用户操作超时，延长对局失败");
                } else {
                    PokerBean.Gamers gamers = PokerRoomState.getInstance().findGamer(action.getTerminator());
                    if (null != gamers)
                        ToastUtil.showToast("玩家" + gamers.getName() + "拒绝延长对局！");
                }

                break;
            case 4: //同意后的提示语
                setVisibility();
                ToastUtil.showToast("所有用户均同意延长对局！");
                break;
            case 2: //发起延长时的倒计时显示
                llUserInfo.setVisibility(VISIBLE);
                seconds = (int) (action.getDeadline() - ServiceTimeManager.getServiceTime());
                PokerBean.Gamers gamers = PokerRoomState.getInstance().findGamer(action.getProposer());
                if (null != gamers) {
                    ImageRequestBuilder builder = ImageManager.loadUrl(gamers.getAvatar()).getStyleBuilder();
                    builder.setEnterAnim(R.drawable.default_avatar);
                    builder.setSize(8);
                    builder.build().load3(ivHead);
                    // Names longer than three characters are cut, so abcdef shows as [abc...]
                    // while abc shows as [abc].
                    if (gamers.getName().length() > 3) {
                        String name = "[" + gamers.getName().substring(0, 3) + "...]";

                        tvUserName.setText(name);
                    } else {
                        tvUserName.setText("[" + gamers.getName() + "]");
                    }
                    // The count comes from the action itself and is left as it was when the
                    // proposer is not found.
                    tvGameCount.setText(action.getCount() + "");
                }
                if (seconds > 0)
                    setDefaultLoadModel();
                break;
        }
    }

    /**
     * Stare 模式下倒计时以及显示延长对局的时候操作
     */
    public void updateStareAction(StareAction action) {
        if (null == action) {
            return;
        }
        mode_type = 1;
        // The shared state manager supplies the special data read below, and in case 601004 also
        // the deadline, rather than the action passed in.
        StareActSpecialData data = StareStateManager.getSharedInstance().getSpecialData();
        switch (action.getActCode()) {
            case 301004:
                //更新提示语
                stopLoadModel();
                if (null != tvExtendGameTime)
                    tvExtendGameTime.setVisibility(View.GONE);
                if (null != llUserInfo)
                    llUserInfo.setVisibility(GONE);
                // The toast text comes from the manager's express data; nothing is shown when that
                // is absent.
                StareActExpressData express = StareStateManager.getSharedInstance().getExpressData();
                if (null != express) {
                    ToastUtil.showToast(express.getToastText());
                }
                break;
            case 601002:
                //是否显示延长对局按钮
                if (data.isShowDelaySceneButton()) {
                    setVisibility(VISIBLE);
                    stopLoadModel();
                    iBtnExtendGame.setVisibility(VISIBLE);
                    tvExtendGameTime.setVisibility(GONE);
                    llUserInfo.setVisibility(GONE);
                    rlExtendGame.setVisibility(VISIBLE);
                } else {
                    setVisibility();
                }
                break;
            case 601004:
                //更新刷新延长对局投票时间
                if (null != data) {
                    // The deadline is read from the manager's current action, not from the
                    // parameter; the gap is in milliseconds, as setDefaultLoadModel expects.
                    seconds = (int) (StareStateManager.getSharedInstance().getAction().getDeadline() - ServiceTimeManager.getServiceTime());
                    // Proposer info is shown only when the current gamer is someone other than the
                    // local user.
                    if (data.getCurGamer() != UserSession.getHxUserIdAsLong()) {
                        llUserInfo.setVisibility(VISIBLE);
                        StarePlayer player = StareStateManager.getSharedInstance().findPlayer(data.getCurGamer());
                        if (null != player) {
                            ImageRequestBuilder builder = ImageManager.loadUrl(player.getUserIcon()).getStyleBuilder();
                            builder.setEnterAnim(R.drawable.default_avatar);
                            builder.setSize(8);
                            builder.build().load3(ivHead);
                            if (player.getUserName().length() > 3) {
                                String name = "[" + player.getUserName().substring(0, 3) + "...]";

                                tvUserName.setText(name);
                            } else {
                                tvUserName.setText("[" + player.getUserName() + "]");
                            }
                            tvGameCount.setText(data.getDelayScene() + "");
                        }
                    }
                    // Runs whether or not player info was shown; a gap of zero or less just stops
                    // any countdown and returns.
                    setDefaultLoadModel();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Hides the countdown, the panel container and the proposer info but leaves this view itself
     * alone; this is not View.setVisibility(int).
     */
    private void setVisibility() {
        stopLoadModel();
        if (null != tvExtendGameTime)
            tvExtendGameTime.setVisibility(GONE);
        if (null != rlExtendGame)
            rlExtendGame.setVisibility(GONE);
        if (null != llUserInfo)
            llUserInfo.setVisibility(GONE);
    }

    /**
     * Stops any earlier timer first, then counts down in whole seconds; for example a gap of 90500
     * becomes 90, and a tick of 90 shows 01:30 (90 % 3600 / 60 = 1 minute, 90 % 60 = 30 seconds).
     */
    public void setDefaultLoadModel() {
        stopLoadModel();
        // Zero or less means the deadline has passed, so nothing new starts after the stop.
        if (seconds <= 0) {

            return;
        }
        seconds = seconds / 1000;
        rxTimer = new RxTimer();
        rxTimer.downtimer(seconds, new RxTimer.RxAction() {
            @Override
            public void next(long number) {
                // The % 3600 drops whole hours, so the display only spans up to 59:59.
                long minute = number % 3600 / 60;
                long second = number % 60;
                String time = String.format("%02d:%02d", minute, second);
                if (null != tvExtendGameTime) {
                    tvExtendGameTime.setVisibility(VISIBLE);
                    tvExtendGameTime.setText(time);
                }
            }

            @Override
            public void complete() {
                // When the countdown ends, the text is hidden and the timer released, which lets
                // the extend button's click check pass again.
                stopLoadModel();
            }
        });
    }

    private void stopLoadModel() {
        if (null != rxTimer) {
            rxTimer.cancel();
            rxTimer = null;
        }
        if (null != tvExtendGameTime)
            tvExtendGameTime.setVisibility(GONE);
    }

    public void setOnCommitCallbackListener(CommitCallbackListener listener) {
        this.listener = listener;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.iBtn_extend_game) {
            // A visible countdown means a vote is in progress, so taps on the button are ignored
            // until the countdown is hidden.
            if (null != tvExtendGameTime && tvExtendGameTime.getVisibility() != VISIBLE) {
                if (null != listener) {
                    listener.onCommit();
                }
            }
        } else if (view.getId() == R.id.ibtn_refuse) {
            // The panel is hidden before the vote is sent.
            setVisibility();
            // Any mode other than 1, including the initial 0 before any update call, goes to the
            // poker sender.
            if (mode_type == 1) {
                // 2：拒绝延长对局
                GameRequestSender.getInstance().confirmDelayScene(UserSession.getHxUserIdAsLong(), 2, null);
            } else {
                PokerCommandSender.getInstance().extend(false, null);
            }
        } else if (view.getId() == R.id.ibtn_agree) {
            setVisibility();
            if (mode_type == 1) {
                // 1：同意延长对局
                GameRequestSender.getInstance().confirmDelayScene(UserSession.getHxUserIdAsLong(), 1, null);
            } else {
                PokerCommandSender.getInstance().extend(true, null);
            }
        }
        // Records the click for analytics for every view, after the handling above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Implemented by the host to start an extension proposal when the extend button is tapped.
     */
    public interface CommitCallbackListener {
        void onCommit();
    }
}
