/*
 * Plays chat room gift effects on one overlay. init stacks four children: the surface view, the
 * centre combo number, the inflated buy-fans banner and the gift emitter. An owner must call one
 * of the attach methods before anything can fly, because they set centerPosition and the seat
 * centre list (positions) that every path reads. play() starts both chains. Each finished flight
 * or big animation calls continuePathPlay or continuePlay, which polls the gift queue again, while
 * the isPathPlaying and isBigGiftPlaying flags keep a chain from starting twice. Combo counts
 * reach seat number views through FixedSeatViewCover. Each view keeps the bean it last showed as a
 * tag, so a late, lower count never overwrites a higher one.
 */
package com.evmebex.chatroom.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.epf.MP4View;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.anim.GiftAnimLayout;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.thread.LYGThread;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.widgets.boxgif.BoxGiftDialogView;
import com.evmebex.chatroom.widgets.gift.ChatRoomGiftEmitter;
import com.evmebex.widgets.NumberToImageView;
import com.evmebex.widgets.surfaceview.AnimSurfaceView;

import app.apng.AnimationListenerAdapter;
import app.apng.ApngBuilder;
import apng.frame.FrameConfig;
import app.chatroom.files.ResourcePaths;
import app.chatroom.navigation.GiftPositionProvider;
import app.chatroom.navigation.Playable;
import app.chatroom.navigation.SeatLayout;
import gift.manage.GiftDownloadManager;
import gift.manage.GiftManager;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.ChatRoomSeatManager;
import app.core.anim.mp4.Mp4AnimListener;
import app.config2.ChatroomSettings;
import app.anim.PropertyAnim;
import app.anim.SurfaceAnim;
import app.config.UserSession;
import app.voice.VoicePlayer;
import app.voice.VoiceSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Overlay that plays chat room gift effects. It shows small gift icons flying between seats on
 * animSurfaceView, the combo number under the centre, full-screen APNG or MP4 gifts, the buy-fans
 * banner and box gifts. Small and big gifts are pulled from the room gift queue (gift2.GiftManager) on two separate
 * chains, playPath and playBig. Each chain keeps itself going until its queue is empty.
 */
public class ChatRoomGiftAnimLayout extends FrameLayout implements Playable, FixedSeatViewCover.OnNumberResetListener {

    /**
     * Peak scale of a flying icon while it rests at the centre. init also uses it to place the
     * centre number below a 40 dp icon grown to 72 dp.
     */
    public static final float SCALE_MAX_OF_ANIM = 1.8f;
    /**
     * Scale an icon reaches when it lands on a seat. The final 300 ms shrink then takes it from
     * here to 0.
     */
    public static final float SCALE_SMALL_OF_ANIM = 0.6f;

    /**
     * Wobble angle in degrees after landing: the icon turns to -15 over 300 ms and back to 0 over
     * the next 300 ms.
     */
    public static final int ANGLE_OF_OUT = 15;

    /**
     * Every flying icon is drawn on this view. refresh() replaces it, and while a box dialog
     * shows, it sits inside giftAnimLayout instead of this layout.
     */
    public AnimSurfaceView animSurfaceView;

    public NumberToImageView numberToImageView;
    public GiftEventListener chatRoomGiftAnimLayoutListener = null;
    public ApngImageView ivGiftBig;
    public MP4View mp4GiftBig;

    /**
     * Guard for the big chain. playBig returns at once while it is true, and continuePlay and
     * stop() clear it before anything new can be polled.
     */
    public boolean isBigGiftPlaying = false;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Written by the interval chain's takeWhile predicate and by the radio worker's finally block.
     * playPath sets it true again before each batch.
     */
    public volatile boolean isPathLoop = true;
    /**
     * Blocks a second radio batch while one runs. It is cleared on an empty poll, at batch end, on
     * error, by continuePathPlay and by stop().
     */
    public volatile boolean isPathPlaying = false;
    /**
     * Last gift the radio worker handled, compared with the next one to pick the sleep time. It is
     * volatile because the worker writes it while stop() and destory clear it from other threads.
     */
    public volatile ChatRoomReceiveGiftBean mPreviousBean = null;

    /**
     * Shared midpoint [x, y] that every flight passes through. attach sets it to half the screen
     * width, and to half the screen height or a fixed dimension for Y.
     */
    public int[] centerPosition;

    /**
     * Single worker that runs radio batches. destory shuts it down, and playPath4Play builds a new
     * one when it finds it shut down.
     */
    public ExecutorService service = Executors.newSingleThreadExecutor();

    /**
     * Seat centre points indexed by the seat index from ChatRoomSeatManager.indexOfSeat. Paths
     * return early while it is null, and any index outside its range gets no start or end point.
     */
    public ArrayList<int[]> positions;

    /**
     * Queue shared by every playPath4Play call and the worker loop, so gifts added during a run
     * are picked up by that same run.
     */
    public Queue<ChatRoomReceiveGiftBean> currentQueue = null;

    public SeatLayout seatsLayout;
    public GiftPositionProvider giftBoard;

    public ChatRoomGiftEmitter mGiftEmitter;

    public BoxGiftDialogView boxGiftDialogView = null;
    public AnimationListenerAdapter listenerAllSeatBigLoop = null;
    /**
     * Number of finished plays of the current all-seat big gift. It goes back to 0 once it reaches
     * the bean's getSendToNumbers.
     */
    public int allSeatGiftPlayLoop = 0;
    /**
     * Pending hide of the centre number. It is replaced on every new bounce, so the 2500 ms timer
     * restarts with each gift.
     */
    public Runnable numberOutRunnable = null;

    /**
     * Running number animators kept so destory can cancel them. Copy-on-write lets listeners
     * remove entries while destory iterates, and the list is created lazily on first use.
     */
    public CopyOnWriteArrayList<AnimatorSet> animatorSets;

    /**
     * Milliseconds an icon rests at the centre. Every later delay in the path timelines is offset
     * from it; a normal flight, for example, lasts 500 + 1900 = 2400 ms.
     */
    public int stayTimeSmallGift = 500;
    public FixedSeatViewCover fixedSeatViewCover;
    public View layoutBuyFansSuccess;
    public View layoutBuyFansText;
    public TextView tvBuyFansSuccess, tvBuyFansName;
    public ApngImageView aivBuyFansSuccessAnim;
    public AnimatorSet buyFansAnimSet;

    /**
     * Digit images handed to numberToImageView, in the order the resource array defines.
     */
    public int[] numberImageResIds = ResUtil.getResArray(R.array.number_images);

    /**
     * Set by the four-argument attach and cleared by the five-argument one. When true, playMp4Gift
     * dims the seat cover while an MP4 gift plays.
     */
    public boolean isPersonGiftCover = false;
    /**
     * Non-null only while a box dialog shows. The surface view then lives inside it, and
     * PositionToY lifts landing points by 35 dp.
     */
    public GiftAnimLayout giftAnimLayout = null;
    public AnimatorSet numberInAnimatorSet;
    public AnimatorSet numberOutAnimatorSet;
    /**
     * True while the centre number's shrink-out runs. playNumberOutAnim starts no second shrink
     * until the end or cancel callback clears it.
     */
    public boolean isnNumberInAnimatorSetRunning;
    /**
     * Icon size handed to SurfaceAnim.setSize. init treats it as dp when it places the centre
     * number.
     */
    public int sizeOfFlyView = 40;

    public ChatRoomGiftAnimLayout(Context context) {
        super(context);
        init();
    }

    public ChatRoomGiftAnimLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatRoomGiftAnimLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public ChatRoomGiftAnimLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * FrameLayout draws children in the order they were added, so the flying icons sit beneath the
     * number, the banner and the emitter.
     */
    public void init() {
        addAnimSurfaceView();
        numberToImageView = new NumberToImageView(getContext());
        LayoutParams params2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER_HORIZONTAL;
        numberToImageView.setLayoutParams(params2);
        addView(numberToImageView);
        // Puts the number just below the centre. With the 40 dp icon, half of its 72 dp peak is 36
        // dp, so the number sits 36 + 20 = 56 dp below the screen middle.
        numberToImageView.setY((DeviceUtils.getScreenHeight(getContext()) / 2) + (DensityUtil.dip2px(sizeOfFlyView) * SCALE_MAX_OF_ANIM / 2) + DensityUtil.dip2px(20));
        setNumberToImageView();
        // The banner is inflated straight into this layout, so the findViewById calls that follow
        // resolve its views.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_buy_fans_4_radio, this, true);
        layoutBuyFansSuccess = findViewById(R.id.layoutBuyFansSuccess);
        layoutBuyFansText = findViewById(R.id.layoutBuyFansText);
        tvBuyFansSuccess = (TextView) findViewById(R.id.tvBuyFansSuccess);
        tvBuyFansName = (TextView) findViewById(R.id.tvBuyFansName);
        aivBuyFansSuccessAnim = (ApngImageView) findViewById(R.id.aivBuyFansSuccessAnim);
        addGiftEmitterView();
    }

    private void setNumberToImageView() {
        if (numberToImageView == null) {
            return;
        }
        // Digit height is 34 dp, and the view caps its display at 999999.
        numberToImageView.setNumberImageResIds(DensityUtil.dp2px(34), numberImageResIds);
        numberToImageView.setMax(999999);
    }

    /**
     * Shows the larger of the long-press combo and the batch count. For example, combo 3 with
     * gift_num 10 shows 10, and combo 12 with gift_num 1 shows 12.
     */
    private void setNumberToImageView(ChatRoomReceiveGiftBean giftBean) {
        if (numberToImageView == null || giftBean == null) {
            return;
        }
        if (ValueOf.toInt(giftBean.getGift_num()) < 1) {
            numberToImageView.setVisibility(View.GONE);
            return;
        }
        // Radio rooms never show the centre number; the emitter's own number view is used instead.
        if (ChatRoomSeatManager.getInstance().isRadioRoom()) {
            numberToImageView.setVisibility(View.GONE);
            return;
        }
        int longBtnCount = giftBean.getCombo();
        int batchCount = ValueOf.toInt(giftBean.getGift_num());
        int showNum = longBtnCount > batchCount ? longBtnCount : batchCount;
        // The number is updated here even when playNumber skips its bounce because one is already
        // running.
        numberToImageView.show(showNum);
        numberToImageView.setVisibility(View.VISIBLE);
        playNumber(numberToImageView, showNum);
    }

    /**
     * Bounces the number from half size to full over 500 ms. A call made while a bounce is still
     * running changes nothing, so rapid gifts only refresh the digits.
     */
    private synchronized void playNumber(NumberToImageView numberView, long number) {
        if (numberView == null) {
            return;
        }
        if (numberInAnimatorSet != null && numberInAnimatorSet.isStarted() && numberInAnimatorSet.isRunning()) {
            return;
        }
        // Drops any pending hide before the new bounce starts; onAnimationStart then schedules a
        // fresh one.
        UIHandler.get().removeCallbacks(numberOutRunnable);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(numberView, "scaleX", 0.5f, 1f);
        scaleXAnim.setInterpolator(new BounceInterpolator());
        scaleXAnim.setDuration(500);

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(numberView, "scaleY", 0.5f, 1f);
        scaleYAnim.setInterpolator(new BounceInterpolator());
        scaleYAnim.setDuration(500);
        numberInAnimatorSet = new AnimatorSet();
        numberInAnimatorSet.playTogether(scaleXAnim, scaleYAnim);
        numberInAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                numberView.setVisibility(View.VISIBLE);
                // The hide is scheduled from the start of the bounce. The number therefore stays
                // up 2500 ms and then shrinks over 500 ms.
                playNumberOut(numberView, number);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animatorSets != null) {
                    animatorSets.remove(numberInAnimatorSet);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (animatorSets != null) {
                    animatorSets.remove(numberInAnimatorSet);
                }
            }
        });
        numberInAnimatorSet.start();
        if (animatorSets == null) {
            animatorSets = new CopyOnWriteArrayList<>();
        }
        animatorSets.add(numberInAnimatorSet);
    }

    /**
     * Each call replaces the pending hide, so gifts that arrive less than 2500 ms apart keep the
     * number on screen.
     */
    private synchronized void playNumberOut(NumberToImageView numberView, long number) {
        if (numberOutRunnable != null) {
            UIHandler.get().removeCallbacks(numberOutRunnable);
        }
        numberOutRunnable = new Runnable() {
            @Override
            public void run() {
                playNumberOutAnim(numberView, number);
            }
        };
        UIHandler.get().postDelayed(numberOutRunnable, 2500);
    }

    /**
     * Shrinks the number to zero over 500 ms, then sets it GONE. setNumberToImageView makes it
     * VISIBLE again before the next bounce.
     */
    private synchronized void playNumberOutAnim(NumberToImageView numberView, long number) {
        if (numberView == null) {
            isnNumberInAnimatorSetRunning = false;
            return;
        }
        if (isnNumberInAnimatorSetRunning) {
            return;
        }
        isnNumberInAnimatorSetRunning = true;
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(numberView, "scaleX", 1f, 0f);
        scaleXAnim.setInterpolator(new AccelerateInterpolator());
        scaleXAnim.setDuration(500);

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(numberView, "scaleY", 1f, 0f);
        scaleYAnim.setInterpolator(new AccelerateInterpolator());
        scaleYAnim.setDuration(500);
        numberOutAnimatorSet = new AnimatorSet();
        numberOutAnimatorSet.playTogether(scaleXAnim, scaleYAnim);
        numberOutAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                numberView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animatorSets != null) {
                    animatorSets.remove(numberOutAnimatorSet);
                }
                // After this the view is GONE at scale 0; the next bounce restarts the scale from
                // 0.5, so it does not stay invisible.
                if (numberView != null && numberView.getVisibility() != View.GONE) {
                    numberView.setVisibility(View.GONE);
                }
                isnNumberInAnimatorSetRunning = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (animatorSets != null) {
                    animatorSets.remove(numberOutAnimatorSet);
                }
                // On cancel the view keeps whatever scale it had reached. Only the flag is
                // cleared, so a later shrink can run.
                isnNumberInAnimatorSetRunning = false;
            }
        });
        numberOutAnimatorSet.start();
        if (animatorSets == null) {
            animatorSets = new CopyOnWriteArrayList<>();
        }
        animatorSets.add(numberOutAnimatorSet);
    }

    /**
     * Stops every surface animation and hides the centre number, but leaves the big gift views
     * untouched.
     */
    private void resetAllViews() {
        if (animSurfaceView != null) {
            animSurfaceView.stop();
        }
        if (numberToImageView != null) {
            numberToImageView.setVisibility(View.GONE);
        }
    }

    private void addGiftEmitterView() {
        ChatRoomGiftEmitter giftEmitter = new ChatRoomGiftEmitter(getContext());
        // Added last so the emitter draws above the surface view and the banner.
        addView(giftEmitter);
        mGiftEmitter = giftEmitter;
    }

    /**
     * The parent depends on giftAnimLayout. refresh() removes the old view from the same choice of
     * parent before it calls this method again.
     */
    private void addAnimSurfaceView() {
        animSurfaceView = new AnimSurfaceView(getContext());

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        animSurfaceView.setLayoutParams(params);

        if (giftAnimLayout != null) {
            giftAnimLayout.addView(animSurfaceView);
        } else {
            addView(animSurfaceView);
        }
    }

    /**
     * Seat-room variant. It returns unless a seat layout is given or the seat manager's template
     * code is 20, and coverView must be non-null because setListener is called on it unchecked.
     */
    public void attach(SeatLayout seatsLayout, GiftPositionProvider giftBoard, FixedSeatViewCover coverView, ApngImageView apngBigImageView, MP4View mp4View) {
        if (seatsLayout == null && (ChatRoomSeatManager.getInstance().getTemplate2() != 20)) {
            return;
        }
        isPersonGiftCover = false;
        this.seatsLayout = seatsLayout;
        this.giftBoard = giftBoard;
        this.fixedSeatViewCover = coverView;
        this.fixedSeatViewCover.setListener(this);
        ivGiftBig = apngBigImageView;
        mp4GiftBig = mp4View;
        // Centre and seat positions are read only on the first attach that finds real positions;
        // afterwards notifySeatPositions is what refreshes them.
        if (!isAttached()) {
            centerPosition = new int[2];
            centerPosition[0] = DeviceUtils.getScreenWidth(getContext()) / 2;
            centerPosition[1] = DeviceUtils.getScreenHeight(getContext()) / 2;
            if (seatsLayout != null) {
                positions = seatsLayout.getItemCenterPositions();
            }
        }
    }

    /**
     * Person-cover variant. It tolerates a null cover, takes no gift board (so
     * selectedGiftPosition falls back), and takes the centre Y from a dimension resource instead
     * of half the screen height.
     */
    public void attach(SeatLayout seatsLayout, FixedSeatViewCover coverView, ApngImageView apngBigImageView, MP4View mp4View) {
        isPersonGiftCover = true;
        this.seatsLayout = seatsLayout;
        this.fixedSeatViewCover = coverView;
        if (this.fixedSeatViewCover != null) {
            this.fixedSeatViewCover.setListener(this);
        }
        ivGiftBig = apngBigImageView;
        mp4GiftBig = mp4View;
        if (!isAttached()) {
            centerPosition = new int[2];
            centerPosition[0] = DeviceUtils.getScreenWidth(getContext()) / 2;
            int targetY = ResUtil.getDimens(R.dimen.lyg_dp_253);
            centerPosition[1] = targetY;
            if (seatsLayout != null) {
                positions = seatsLayout.getItemCenterPositions();
            }
        }
    }

    /**
     * Lifts a landing Y by 35 dp while the surface view sits inside a box dialog. For example, 900
     * px at density 3 becomes 900 - 105 = 795 px.
     */
    private int PositionToY(int dy) {
        int dyTo = dy;
        if (giftAnimLayout != null) {
            dyTo = dyTo - DensityUtil.dip2px(35);
        }
        return dyTo;
    }

    /**
     * Tears the overlay down. Afterwards animSurfaceView and mGiftEmitter are null, the interval
     * chains are disposed, and the radio worker is shut down.
     */
    public synchronized void destory() {
        isPersonGiftCover = false;
        if (animSurfaceView != null) {
            animSurfaceView.stop();
            animSurfaceView = null;
        }
        if (compositeDisposable != null) {
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
            compositeDisposable.clear();
        }
        mPreviousBean = null;

        if (fixedSeatViewCover != null) {
            fixedSeatViewCover.setListener(null);
            fixedSeatViewCover = null;
        }
        if (buyFansAnimSet != null) {
            // Listeners are removed before cancel so that cancelling runs none of their callbacks.
            buyFansAnimSet.removeAllListeners();
            buyFansAnimSet.cancel();
            buyFansAnimSet = null;
        }
        if (aivBuyFansSuccessAnim != null) {
            aivBuyFansSuccessAnim.destory();
            aivBuyFansSuccessAnim = null;
        }
        if (animatorSets != null) {
            for (AnimatorSet animatorSet : animatorSets) {
                if (animatorSet != null) {
                    // Cancel fires each number animator's cancel callback, which removes it from
                    // this list; the copy-on-write list lets that happen during the loop.
                    animatorSet.cancel();
                }
            }
            animatorSets.clear();
            animatorSets = null;
        }
        if (giftAnimLayout != null) {
            giftAnimLayout.removeAllViews();
        }
        if (mGiftEmitter != null) {
            mGiftEmitter.release();
            mGiftEmitter = null;
        }
        if (service != null) {
            // shutdownNow interrupts the worker's sleep. The resulting InterruptedException ends
            // its loop, and its finally block clears both path flags.
            service.shutdownNow();
        }
    }

    /**
     * Holds the text at alpha 0 for 300 ms, then fades it in over delay ms. With delay 300, the
     * text is hidden until 300 ms and fully visible at 600 ms.
     */
    private void buyFansTextAnim(View viewBuyText, long delay) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(viewBuyText, "alpha", 0, 0);
        alphaAnim.setDuration(300);

        ObjectAnimator alphaAnimIn = ObjectAnimator.ofFloat(viewBuyText, "alpha", 0, 1);
        alphaAnimIn.setDuration(delay);
        buyFansAnimSet = new AnimatorSet();
        buyFansAnimSet.playSequentially(alphaAnim, alphaAnimIn);
        buyFansAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                viewBuyText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        buyFansAnimSet.start();
    }

    /**
     * Flies one icon from the sender to the centre, then one icon from the centre to each visible
     * receiver seat. It also schedules the combo numbers and sets the centre number. Seats with an
     * empty key, key "0", or the sender's own key are skipped.
     */
    public synchronized void flyAllSeatPath(ChatRoomReceiveGiftBean bean, int sequence) {
        Map<String, Seat> seats = ChatRoomSeatManager.getInstance().getSeatsByGuest();
        if (seats == null) {
            // Without a seat map no icon flies, so the path chain is handed on here to keep it
            // moving.
            continuePathPlay();
            return;
        }
        if (positions == null) {
            return;
        }

        int[] startPosition = null;
        boolean isChatRoomRadio = ChatRoomSeatManager.getInstance().isRadioRoom();
        if (positions.size() > sequence && sequence >= 0) {
            startPosition = positions.get(sequence); // 送礼人的位置
        }
        // In radio rooms the start point comes from the emitter's sender view instead of a seat.
        if (isChatRoomRadio) {
            if (mGiftEmitter != null) {
                startPosition = mGiftEmitter.getSenderCenterPosition();
            }
        }
        // The current user's own gifts start at the gift selected on the gift board, overriding
        // both choices above.
        if (UserSession.isCurrentUserId(bean.getSender_id())) {
            startPosition = selectedGiftPosition();
        }

        final ArrayList<Integer[]> userSeats = new ArrayList<>(10);
        final HashMap<Integer, String> seatIndexToUser = new HashMap<>(10);
        final HashMap<Integer, String> seatIndexToId = new HashMap<>(10);

        PropertyAnim startAnimX = null;
        PropertyAnim startAnimY = null;

        Iterator<Map.Entry<String, Seat>> iterator = seats.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Seat> cue = iterator.next();
            if (StringUtils.isEmptyOrNullStr(cue.getKey()) || "0".equals(cue.getKey().trim())) {
                continue;
            }
            if (cue.getKey().equals(ValueOf.toString(bean.getSender_id()))) {
                continue;
            }

            int roomStatus = ChatRoomSeatManager.getInstance().getRoomStatus();
            // In these room status codes, occupied seats of type 2 get neither a flight nor a
            // number.
            if (roomStatus == 5 || roomStatus == 15 || roomStatus == 16 || roomStatus == 3 || roomStatus == 20) {
                if (cue.getValue() != null && !cue.getValue().isNoUser()) {
                    if (cue.getValue().getType() == 2) {
                        continue;
                    }
                }
            }

            Seat seat = cue.getValue();
            int index = ChatRoomSeatManager.getInstance().indexOfSeat(seat);
            // The index is recorded before the visibility check, so hidden seats can still get a
            // combo number through playAllSeatNumber4Play even though no icon flies to them.
            seatIndexToId.put(index, ValueOf.toString(cue.getKey()));

            if (seat.isSeatVisible() == false) {
                continue;
            }
            seatIndexToUser.put(index, ValueOf.toString(cue.getKey()));

            // Only seats whose index is inside positions get a flight; the others keep their
            // number entry but no path.
            if (positions.size() > index && index >= 0) {
                int[] centerPos = positions.get(index);
                if (centerPos != null) {
                    userSeats.add(new Integer[]{centerPos[0], centerPos[1]});
                }
            }
        }
        // The entry leg flies from the start point to the centre in 500 ms. Without a start point,
        // the icon only scales up at the centre.
        if (startPosition != null) {
            startAnimX = PropertyAnim.create("translationX", startPosition[0], centerPosition[0]);
            startAnimX.setInterpolator(new LinearInterpolator());
            startAnimX.setDuration(500);

            startAnimY = PropertyAnim.create("translationY", startPosition[1], centerPosition[1]);
            startAnimY.setInterpolator(new LinearInterpolator());
            startAnimY.setDuration(500);
        } else {
            startPosition = new int[]{centerPosition[0], centerPosition[1]};
        }

        PropertyAnim scaleXEnterAnim = PropertyAnim.create("scaleX", 0, SCALE_MAX_OF_ANIM);
        scaleXEnterAnim.setInterpolator(new LinearInterpolator());
        scaleXEnterAnim.setDuration(500);

        PropertyAnim scaleYEnterAnim = PropertyAnim.create("scaleY", 0, SCALE_MAX_OF_ANIM);
        scaleYEnterAnim.setInterpolator(new LinearInterpolator());
        scaleYEnterAnim.setDuration(500);

        SurfaceAnim anim = SurfaceAnim.create();
        if (startAnimX != null && startAnimY != null) {
            anim.setAnimators(scaleXEnterAnim, scaleYEnterAnim, startAnimX, startAnimY);
        } else {
            anim.setAnimators(scaleXEnterAnim, scaleYEnterAnim);
        }


        // Scheduled before the path checks so that numbers appear even when isPlayPath is false.
        // It also writes a combo into bean, which the centre number read at the end of this method
        // then shows.
        playAllSeatNumber4Play(seatIndexToId, bean);

        if (isPlayPath()) {

            // When a game is active and the current user sent the gift, nothing flies and
            // flyAllSeatOut is never reached, so this call produces no seat flights or seat
            // numbers.
            if (ChatRoomSeatManager.getInstance().hasActiveGame() && UserSession.isCurrentUserId(bean.getSender_id())) {

            } else {
                anim.setName(getSource(bean));
                anim.setPivot(startPosition[0], startPosition[1]);
                anim.setReverse(false);
                anim.setSize(sizeOfFlyView, sizeOfFlyView);
                anim.setDuration(500);
                anim.setDelay(20);
                anim.addListener(new PropertyAnim.AnimListener() {
                    @Override
                    public void onStart(boolean reverse) {
                        // Seat flights start when the entry icon starts. Their icons wait at the
                        // centre at full scale for stayTimeSmallGift (500 ms), the same time the
                        // entry leg takes, and then leave.
                        flyAllSeatOut(bean, userSeats, seatIndexToUser);
                    }

                    @Override
                    public void onEnd(boolean reverse) {
                    }
                });
                anim.playOn(animSurfaceView);
            }
        }

        setNumberToImageView(bean);
    }

    /**
     * Takes the first seat whose user id has a non-zero count in the bean's combo map, writes that
     * count into bean.combo, and after a delay shows it on the emitter's number view. HashMap
     * order decides which seat is first; the loop breaks after one seat.
     */
    private void playAllSeatNumber4Play(HashMap<Integer, String> seatIndexToId, ChatRoomReceiveGiftBean bean) {
        if (seatIndexToId == null) {
            return;
        }

        for (Map.Entry<Integer, String> entry : seatIndexToId.entrySet()) {
            if (entry == null) {
                continue;
            }
            if (entry.getKey() < 0) {
                continue;
            }
            if (entry.getValue() == null) {
                continue;
            }
            Long count = 0L;
            if (bean.getGiftComboMap() != null) {
                count = bean.getGiftComboMap().get(entry.getValue());
            }
            if (count == null || count == 0) {
                continue;
            }
            bean.setCombo(ValueOf.toInt(count));

            // The delay is 500 + stayTimeSmallGift = 1000 ms with the default stay, or 200 ms in
            // radio rooms.
            int delay = 500;
            delay = stayTimeSmallGift + delay;
            if (ChatRoomSeatManager.getInstance().isRadioRoom()) {
                delay = 200;
            }
            LYGThread.uiThread(aVoid -> {
                // The emitter is read again when the task runs, because destory may have released
                // it during the delay.
                ChatRoomGiftEmitter giftEmitter = mGiftEmitter;
                if (giftEmitter == null) {
                    return;
                }
                checkShowNumberForItems(giftEmitter, bean, targetView -> {
                    if (fixedSeatViewCover != null) {
                        fixedSeatViewCover.showNumber(giftEmitter.getNumberView(), Integer.MAX_VALUE, bean.getCombo());
                        setNumberToImageViewTagBean(targetView, bean);
                    }
                });
                NumberToImageView senderNumberView = giftEmitter.findSenderNumberView();
                // The sender's own view shows only repeat combos. For example, combo 5 with
                // gift_num 1 is shown, while combo 10 with gift_num 10 is not.
                if (senderNumberView != null && UserSession.isCurrentUserId(bean.getSender_id()) && bean.getCombo() > 1
                        && bean.getCombo() != ValueOf.toInt(bean.getGift_num())) {
                    checkShowNumberForItems(senderNumberView, bean, targetView -> {
                        if (fixedSeatViewCover != null) {
                            fixedSeatViewCover.showNumber(targetView, Integer.MIN_VALUE, bean.getCombo());
                            setNumberToImageViewTagBean(targetView, bean);
                        }
                    });
                }
            }, delay);
            break;
        }
    }

    /**
     * The bean stored here is what checkShowNumberForItems compares against the next time the same
     * view is updated.
     */
    private void setNumberToImageViewTagBean(NumberToImageView targetView, ChatRoomReceiveGiftBean bean) {
        if (targetView != null) {
            targetView.setTag(R.id.numberToImageViewGiftBean, bean);
        }
    }

    /**
     * Skips the update when the view already shows an equal bean (as the bean class defines
     * equals) that has an entity and a larger combo. For example, a tag combo of 8 blocks a new 5,
     * while a new 9 goes through.
     */
    private void checkShowNumberForItems(@NonNull NumberToImageView targetView, ChatRoomReceiveGiftBean bean, Callback<NumberToImageView> callback) {
        if (fixedSeatViewCover == null) {
            return;
        }
        if (targetView.getTag(R.id.numberToImageViewGiftBean) != null
                && (targetView.getTag(R.id.numberToImageViewGiftBean) instanceof ChatRoomReceiveGiftBean)) {
            ChatRoomReceiveGiftBean beanTag = (ChatRoomReceiveGiftBean) (targetView.getTag(R.id.numberToImageViewGiftBean));
            if (beanTag.equals(bean) && beanTag.getGiftEntity() != null && beanTag.getCombo() > bean.getCombo()) {
                return;
            }
        }
        if (callback != null) {
            callback.call(targetView);
        }
    }

    /**
     * Emitter variant: it applies the same check to the emitter's number view and does nothing
     * when that view is missing.
     */
    private void checkShowNumberForItems(@NonNull ChatRoomGiftEmitter targetView, ChatRoomReceiveGiftBean bean, Callback<NumberToImageView> callback) {
        if (fixedSeatViewCover == null) {
            return;
        }
        NumberToImageView numberToImageView = targetView.getNumberView();
        if (numberToImageView != null) {
            checkShowNumberForItems(numberToImageView, bean, callback);
        }
    }

    /**
     * Seat variant: it reads the tag from the seat's number container returned by the cover and,
     * through a raw call, passes that same view on to the callback.
     */
    private void checkShowNumberForItems(SeatLayout seatsLayout, int index, ChatRoomReceiveGiftBean bean, Callback<NumberToImageView> callback) {
        if (fixedSeatViewCover == null) {
            return;
        }
        LinearLayout view = fixedSeatViewCover.getNumberView(seatsLayout, index);
        if (view != null && view.getTag(R.id.numberToImageViewGiftBean) != null
                && (view.getTag(R.id.numberToImageViewGiftBean) instanceof ChatRoomReceiveGiftBean)) {
            ChatRoomReceiveGiftBean beanTag = (ChatRoomReceiveGiftBean) (view.getTag(R.id.numberToImageViewGiftBean));
            if (beanTag.equals(bean) && beanTag.getGiftEntity() != null && beanTag.getCombo() > bean.getCombo()) {
                return;
            }
        }
        if (callback != null) {
            ((Callback) callback).call(view);
        }
    }

    /**
     * For each receiver seat, an icon waits at the centre at scale 1.8, flies to the seat while
     * shrinking to 0.6, wobbles, then shrinks to 0. When it ends, the per-seat combo numbers are
     * posted.
     */
    private synchronized void flyAllSeatOut(ChatRoomReceiveGiftBean bean, ArrayList<Integer[]> seats, HashMap<Integer, String> seatIndexToUser) {
        Iterator<Integer[]> iterator = seats.iterator();
        while (iterator.hasNext()) {
            List<PropertyAnim> animators = new ArrayList<>();
            Integer[] xy = iterator.next();

            // Timeline with the 500 ms stay: it rests 0-500, flies 500-1000, tilts 1000-1300,
            // rights itself 1300-1600, and shrinks 1600-1900, matching the 1900 ms duration set
            // below.
            PropertyAnim scaleXEnterAnim = PropertyAnim.create("scaleX", SCALE_MAX_OF_ANIM, SCALE_MAX_OF_ANIM);
            scaleXEnterAnim.setDuration(stayTimeSmallGift);

            PropertyAnim scaleYEnterAnim = PropertyAnim.create("scaleY", SCALE_MAX_OF_ANIM, SCALE_MAX_OF_ANIM);
            scaleYEnterAnim.setDuration(stayTimeSmallGift);


            // The from and to values are equal, so the icon holds still at the centre for the
            // whole stay.
            PropertyAnim startAnimX = PropertyAnim.create("translationX", centerPosition[0], centerPosition[0]);
            startAnimX.setDuration(stayTimeSmallGift);

            PropertyAnim startAnimY = PropertyAnim.create("translationY", centerPosition[1], centerPosition[1]);
            startAnimY.setDuration(stayTimeSmallGift);

            PropertyAnim endAnimX = null;
            PropertyAnim endAnimY = null;
            PropertyAnim endScaleXHideAnim;
            PropertyAnim endScaleYHideAnim;

            if (xy != null) {

                endAnimX = PropertyAnim.create("translationX", centerPosition[0], xy[0]);
                endAnimX.setInterpolator(new LinearInterpolator());
                endAnimX.setStartDelay(stayTimeSmallGift);
                endAnimX.setDuration(500);

                // The landing Y goes through PositionToY so that it still matches the seat while
                // the surface view sits inside a box dialog.
                endAnimY = PropertyAnim.create("translationY", centerPosition[1], PositionToY(xy[1]));
                endAnimY.setInterpolator(new LinearInterpolator());
                endAnimY.setStartDelay(stayTimeSmallGift);
                endAnimY.setDuration(500);

                //缩小
                endScaleXHideAnim = PropertyAnim.create("scaleX", SCALE_MAX_OF_ANIM, SCALE_SMALL_OF_ANIM);
                endScaleXHideAnim.setInterpolator(new LinearInterpolator());
                endScaleXHideAnim.setStartDelay(stayTimeSmallGift);
                endScaleXHideAnim.setDuration(500);

                endScaleYHideAnim = PropertyAnim.create("scaleY", SCALE_MAX_OF_ANIM, SCALE_SMALL_OF_ANIM);
                endScaleYHideAnim.setInterpolator(new LinearInterpolator());
                endScaleYHideAnim.setStartDelay(stayTimeSmallGift);
                endScaleYHideAnim.setDuration(500);
            } else {
                //缩小
                endScaleXHideAnim = PropertyAnim.create("scaleX", SCALE_MAX_OF_ANIM, 0);
                endScaleXHideAnim.setInterpolator(new LinearInterpolator());
                endScaleXHideAnim.setStartDelay(stayTimeSmallGift);
                endScaleXHideAnim.setDuration(500);

                endScaleYHideAnim = PropertyAnim.create("scaleY", SCALE_MAX_OF_ANIM, 0);
                endScaleYHideAnim.setInterpolator(new LinearInterpolator());
                endScaleYHideAnim.setStartDelay(stayTimeSmallGift);
                endScaleYHideAnim.setDuration(500);

            }

            PropertyAnim rotationOut = PropertyAnim.create("rotation", 0, -ANGLE_OF_OUT);
            rotationOut.setInterpolator(new LinearInterpolator());
            rotationOut.setStartDelay(stayTimeSmallGift + 500);
            rotationOut.setDuration(300);

            PropertyAnim rotationIn = PropertyAnim.create("rotation", -ANGLE_OF_OUT, 0);
            rotationIn.setInterpolator(new LinearInterpolator());
            rotationIn.setStartDelay(stayTimeSmallGift + 800);
            rotationIn.setDuration(300);


            PropertyAnim endScaleXAnim = PropertyAnim.create("scaleX", SCALE_SMALL_OF_ANIM, 0);
            endScaleXAnim.setInterpolator(new LinearInterpolator());
            endScaleXAnim.setStartDelay(stayTimeSmallGift + 1100);
            endScaleXAnim.setDuration(300);

            PropertyAnim endScaleYAnim = PropertyAnim.create("scaleY", SCALE_SMALL_OF_ANIM, 0);
            endScaleYAnim.setInterpolator(new LinearInterpolator());
            endScaleYAnim.setStartDelay(stayTimeSmallGift + 1100);
            endScaleYAnim.setDuration(300);


            // Without a target the icon only rests and shrinks to 0 at the centre, so the fly,
            // wobble and final shrink are left out.
            if (endAnimX != null && endAnimY != null) {
                animators.add(scaleXEnterAnim);
                animators.add(scaleYEnterAnim);

                animators.add(startAnimX);
                animators.add(startAnimY);

                animators.add(endAnimX);
                animators.add(endAnimY);

                animators.add(endScaleXHideAnim);
                animators.add(endScaleYHideAnim);

                animators.add(rotationOut);
                animators.add(rotationIn);

                animators.add(endScaleXAnim);
                animators.add(endScaleYAnim);
            } else {
                animators.add(scaleXEnterAnim);
                animators.add(scaleYEnterAnim);

                animators.add(startAnimX);
                animators.add(startAnimY);

                animators.add(endScaleXHideAnim);
                animators.add(endScaleYHideAnim);
            }

            SurfaceAnim anim = SurfaceAnim.create();

            anim.setName(getSource(bean));
            anim.setAnimators(animators);
            anim.setPivot(centerPosition[0], centerPosition[1]);
            anim.setReverse(false);
            anim.setSize(sizeOfFlyView, sizeOfFlyView);
            anim.setDuration(stayTimeSmallGift + 1400);
            anim.addListener(new PropertyAnim.AnimListener() {
                @Override
                public void onStart(boolean reverse) {
                    // Each seat flight asks for the next batch when it starts, so a gift sent to N
                    // seats calls continuePathPlay N times.
                    continuePathPlay();
                }

                @Override
                public void onEnd(boolean reverse) {
                    if (seatIndexToUser != null) {
                        Iterator<Map.Entry<Integer, String>> iteratorKv = seatIndexToUser.entrySet().iterator();
                        while (iteratorKv.hasNext()) {
                            Map.Entry<Integer, String> entry = iteratorKv.next();
                            if (entry == null) {
                                continue;
                            }
                            if (entry.getKey() < 0) {
                                continue;
                            }
                            if (entry.getValue() == null) {
                                continue;
                            }
                            Long count = 0L;
                            if (bean.getGiftComboMap() != null) {
                                count = bean.getGiftComboMap().get(entry.getValue());
                            }
                            if (count == null || count == 0L) {
                                continue;
                            }
                            int countInt = ValueOf.toInt(count);
                            // Each seat gets its own clone so that its tag keeps its own count
                            // instead of sharing one bean's combo.
                            ChatRoomReceiveGiftBean gfb = bean.clone();
                            gfb.setCombo(countInt);
                            // The number shows 1000 ms after the icon ends, with the default stay;
                            // in radio rooms the posted task does nothing.
                            int delay = 500;
                            delay = stayTimeSmallGift + delay;
                            if (ChatRoomSeatManager.getInstance().isRadioRoom()) {
                                delay = 200;
                            }
                            LYGThread.uiThread(aVoid -> {
                                if (ChatRoomSeatManager.getInstance().isRadioRoom()) {

                                } else {
                                    checkShowNumberForItems(seatsLayout, entry.getKey(), gfb, targetView -> {
                                        if (fixedSeatViewCover != null) {
                                            fixedSeatViewCover.showNumber(seatsLayout, entry.getKey(), countInt);
                                            setNumberToImageViewTagBean(targetView, gfb);
                                        }
                                    });

                                }
                            }, delay);
                        }

                    }
                }
            });
            anim.playOn(animSurfaceView);

        }

    }


    /**
     * Paths are off for room status 18 at procedure 4, and for statuses 201 and 202.
     */
    private boolean isPlayPath() {

        if (ChatRoomSeatManager.getInstance().getRoomStatus() == 18
                && ChatRoomSeatManager.getInstance().getProcedure2() == 4) {
            return false;
        }

        return ChatRoomSeatManager.getInstance().getRoomStatus() != 202
                && ChatRoomSeatManager.getInstance().getRoomStatus() != 201;
    }

    /**
     * Returns true for room status 18. Otherwise it returns false only when the current user is
     * both the sender and the given receiver.
     */
    private boolean isMeCanReceiveGiftIfMeSend(ChatRoomReceiveGiftBean bean, String receiverId) {
        if (ChatRoomSeatManager.getInstance().getRoomStatus() == 18) {
            return true;
        }
        return !(UserSession.isCurrentUser(receiverId) && UserSession.isCurrentUserId(bean.getSender_id()));
    }

    /**
     * Resolves the sender and receiver points with the same rules flyAllSeatPath uses. The
     * receiver index doubles as the seat whose combo number is shown after landing.
     */
    public synchronized void flyNormalPath(ChatRoomReceiveGiftBean bean, int startSequence, int endSequence) {
        if (animatorSets == null) {
            animatorSets = new CopyOnWriteArrayList<>();
        }
        if (positions == null) {
            return;
        }
        if (!isPlayPath()) {
            return;
        }
        int[] startPosition = null;
        boolean isChatRoomRadio = ChatRoomSeatManager.getInstance().isRadioRoom();
        if (positions.size() > startSequence && startSequence >= 0) {
            startPosition = positions.get(startSequence); // 送礼人的位置
        }
        if (isChatRoomRadio) {
            if (mGiftEmitter != null) {
                startPosition = mGiftEmitter.getSenderCenterPosition();
            }
        }

        // The current user's gifts start from the gift board selection, or from the bottom centre
        // when the board gives none.
        if (UserSession.isCurrentUserId(bean.getSender_id())) {
            startPosition = selectedGiftPosition();
        }

        int[] endPosition = null;

        if (positions.size() > endSequence && endSequence >= 0) {
            endPosition = positions.get(endSequence); // 收礼人的位置
        }

        flyNormalPath(bean, endSequence, startPosition, endPosition, centerPosition, true);
    }

    /**
     * Picks the icon source. The bean's own entity is used when the room gift manager reports a
     * special action; otherwise the catalogue entry for the mid is used, with a default drawable
     * when there is no entry. Entries with gid -1 or status 3 use their https image, and the rest
     * use the local material file.
     */
    private String getSource(ChatRoomReceiveGiftBean gift) {
        GiftEntity tmp = null;
        if (app.chatroom.gift2.GiftManager.getInstance().hasSpecialAction(gift)) {
            tmp = gift.getGiftEntity();
        } else {
            tmp = GiftManager.getInstance().getGiftByMid(gift.getMid());
        }
        if (tmp == null) {
            return SourceWrapper.res(R.drawable.icon_gift_default);
        }
        if (tmp.getGid() == -1L) {
            return tmp.getSl_https();
        }
        if (tmp.getGift_status() == 3) {
            return tmp.getSl_https();
        } else {
            return SourceWrapper.file(GiftManager.getInstance().findMaterialFile(tmp.getMid(), tmp.getSl()));
        }
    }

    /**
     * Builds one icon's timeline: it flies from start to centre while growing from 0 to 1.8 (0-500
     * ms), rests, flies to the end while shrinking to 0.6, wobbles, and shrinks to 0. The total is
     * stayTimeSmallGift + 1900 ms.
     */
    public synchronized void flyNormalPath(final ChatRoomReceiveGiftBean bean,
                                           int seatIndex,
                                           int[] startPosition, int[] endPosition, int[] centerPos,
                                           boolean outAnim) {
        if (!isPlayPath()) {
            return;
        }
        if (animatorSets == null) {
            animatorSets = new CopyOnWriteArrayList<>();
        }

        PropertyAnim startAnimX = null;
        PropertyAnim startAnimY = null;
        int[] pivot;
        //中间

        if (startPosition != null) {
            // Both legs are 500 ms, so the icon reaches the centre exactly as the enter scale
            // peaks.
            startAnimX = PropertyAnim.create("translationX", startPosition[0], centerPos[0]);
            startAnimX.setDuration(500);

            startAnimY = PropertyAnim.create("translationY", startPosition[1], centerPos[1]);
            startAnimY.setDuration(500);
            pivot = startPosition;
        } else {
            pivot = new int[]{centerPos[0], centerPos[1]};
        }

        PropertyAnim scaleXEnterAnim = PropertyAnim.create("scaleX", 0, SCALE_MAX_OF_ANIM);
        scaleXEnterAnim.setInterpolator(new LinearInterpolator());
        scaleXEnterAnim.setDuration(500);

        PropertyAnim scaleYEnterAnim = PropertyAnim.create("scaleY", 0, SCALE_MAX_OF_ANIM);
        scaleYEnterAnim.setInterpolator(new LinearInterpolator());
        scaleYEnterAnim.setDuration(500);

        PropertyAnim endAnimX = null;
        PropertyAnim endAnimY = null;
        if (endPosition != null) {
            endAnimX = PropertyAnim.create("translationX", centerPos[0], endPosition[0]);
            endAnimX.setInterpolator(new LinearInterpolator());
            // The exit starts at stay + 500, after the 500 ms entry and the rest: at 1000 ms with
            // the default stay.
            endAnimX.setStartDelay(stayTimeSmallGift + 500);
            endAnimX.setDuration(500);

            endAnimY = PropertyAnim.create("translationY", centerPos[1], PositionToY(endPosition[1]));
            endAnimY.setInterpolator(new LinearInterpolator());
            endAnimY.setStartDelay(stayTimeSmallGift + 500);
            endAnimY.setDuration(500);
        }

        //缩小

        PropertyAnim endScaleXHideAnim;
        PropertyAnim endScaleYHideAnim;

        if (endPosition != null) {
            endScaleXHideAnim = PropertyAnim.create("scaleX", SCALE_MAX_OF_ANIM, SCALE_SMALL_OF_ANIM);
            endScaleXHideAnim.setInterpolator(new LinearInterpolator());
            endScaleXHideAnim.setStartDelay(stayTimeSmallGift + 500);
            endScaleXHideAnim.setDuration(500);

            endScaleYHideAnim = PropertyAnim.create("scaleY", SCALE_MAX_OF_ANIM, SCALE_SMALL_OF_ANIM);
            endScaleYHideAnim.setInterpolator(new LinearInterpolator());
            endScaleYHideAnim.setStartDelay(stayTimeSmallGift + 500);
            endScaleYHideAnim.setDuration(500);
        } else {
            // With no end point the icon shrinks from 1.8 to 0 at the centre instead of moving on.
            endScaleXHideAnim = PropertyAnim.create("scaleX", SCALE_MAX_OF_ANIM, 0);
            endScaleXHideAnim.setInterpolator(new LinearInterpolator());
            endScaleXHideAnim.setStartDelay(stayTimeSmallGift + 500);
            endScaleXHideAnim.setDuration(500);

            endScaleYHideAnim = PropertyAnim.create("scaleY", SCALE_MAX_OF_ANIM, 0);
            endScaleYHideAnim.setInterpolator(new LinearInterpolator());
            endScaleYHideAnim.setStartDelay(stayTimeSmallGift + 500);
            endScaleYHideAnim.setDuration(500);
        }


        //切出角度
        PropertyAnim rotationOut = PropertyAnim.create("rotation", 0, -ANGLE_OF_OUT);
        rotationOut.setInterpolator(new LinearInterpolator());
        rotationOut.setStartDelay(stayTimeSmallGift + 1000);
        rotationOut.setDuration(300);

        PropertyAnim rotationIn = PropertyAnim.create("rotation", -ANGLE_OF_OUT, 0);
        rotationIn.setInterpolator(new LinearInterpolator());
        rotationIn.setStartDelay(stayTimeSmallGift + 1300);
        rotationIn.setDuration(300);


        //缩小
        PropertyAnim endScaleXAnim = PropertyAnim.create("scaleX", SCALE_SMALL_OF_ANIM, 0);
        endScaleXAnim.setInterpolator(new LinearInterpolator());
        endScaleXAnim.setStartDelay(stayTimeSmallGift + 1600);
        endScaleXAnim.setDuration(300);

        PropertyAnim endScaleYAnim = PropertyAnim.create("scaleY", SCALE_SMALL_OF_ANIM, 0);
        endScaleYAnim.setInterpolator(new LinearInterpolator());
        endScaleYAnim.setStartDelay(stayTimeSmallGift + 1600);
        endScaleYAnim.setDuration(300);

        SurfaceAnim anim = SurfaceAnim.create();

        // Four cases. With both points, the full timeline plays. With only a start, the icon flies
        // in and vanishes at the centre. With neither, it grows and shrinks at the centre. With
        // only an end, the else branch scales it up at the centre and flies it out.
        if (startAnimX != null && startAnimY != null && endAnimX != null && endAnimY != null) {
            anim.setAnimators(startAnimX, startAnimY, scaleXEnterAnim, scaleYEnterAnim, endAnimX, endAnimY, endScaleXHideAnim, endScaleYHideAnim, rotationOut, rotationIn, endScaleXAnim, endScaleYAnim);
        } else if ((startAnimX != null && startAnimY != null) || endAnimX == null || endAnimY == null) {
            if (startAnimX != null && startAnimY != null && (endAnimX == null || endAnimY == null)) {
                anim.setAnimators(startAnimX, startAnimY, scaleXEnterAnim, scaleYEnterAnim, endScaleXHideAnim, endScaleYHideAnim);
            } else if ((startAnimX == null || startAnimY == null) && (endAnimX == null || endAnimY == null)) {
                anim.setAnimators(scaleXEnterAnim, scaleYEnterAnim, endScaleXHideAnim, endScaleYHideAnim);
            }
        } else {
            anim.setAnimators(scaleXEnterAnim, scaleYEnterAnim, endAnimX, endAnimY, endScaleXHideAnim, endScaleYHideAnim, rotationOut, rotationIn, endScaleXAnim, endScaleYAnim);
        }

        anim.setName(getSource(bean));

        anim.setPivot(pivot[0], pivot[1]);
        anim.setReverse(false);
        anim.setSize(sizeOfFlyView, sizeOfFlyView);
        // 500 + 1900 = 2400 ms, the end of the final shrink.
        anim.setDuration(stayTimeSmallGift + 1900);
        anim.addListener(new PropertyAnim.AnimListener() {
            @Override
            public void onStart(boolean reverse) {
                // Starting one flight already requests the next batch.
                continuePathPlay();
            }

            @Override
            public void onEnd(boolean reverse) {
                if (ChatRoomSeatManager.getInstance().isRadioRoom()) {

                } else {
                    // The seat number appears 1500 ms after the icon ends with the default stay,
                    // and only outside radio rooms.
                    UIHandler.get().postDelayed(() -> {
                        checkShowNumberForItems(seatsLayout, seatIndex, bean, targetView -> {
                            if (fixedSeatViewCover != null) {
                                fixedSeatViewCover.showNumber(seatsLayout, seatIndex, bean.getCombo());
                                setNumberToImageViewTagBean(targetView, bean);
                            }
                        });
                    }, stayTimeSmallGift + 1000);
                }
            }
        });

        anim.playOn(animSurfaceView);
    }

    /**
     * Falls back to the bottom centre of the screen; for example, 1080 x 2340 gives (540, 2340).
     */
    private int[] selectedGiftPosition() {
        int[] location = null;
        if (giftBoard != null) {
            location = giftBoard.selectedGiftPosition();
        }
        if (location == null) {
            location = new int[2];
            location[0] = DeviceUtils.getScreenWidth(getContext()) / 2;
            location[1] = DeviceUtils.getScreenHeight(getContext());
        }
        return location;
    }


    public void setChatRoomGiftAnimLayoutListener(GiftEventListener chatRoomGiftAnimLayoutListener) {
        this.chatRoomGiftAnimLayoutListener = chatRoomGiftAnimLayoutListener;
    }

    public GiftEventListener getChatRoomGiftAnimLayoutListener() {
        return chatRoomGiftAnimLayoutListener;
    }

    /**
     * One step of the big chain. It takes the next combo gift for the room and plays it; every
     * finish routes back through continuePlay to here. On x86 devices it plays nothing unless the
     * big gift setting is on.
     */
    public synchronized void playBig() {
        if (!isAlive()) {
            return;
        }
        if (isBigGiftPlaying) {
            return;
        }
        if (ChatroomSettings.isX86Device()) {
            if (!ChatroomSettings.isChatroomBigGiftShown()) {
                return;
            }
        }
        ChatRoomReceiveGiftBean gift = app.chatroom.gift2.GiftManager.getInstance().pollComboGift(ChatRoomSeatManager.getInstance().getRoomId());
        // With no gift, or a sender id of 0, the chain stops until play() is called again.
        if (gift == null) {
            isBigGiftPlaying = false;
            return;
        }
        if (gift.getSender_id() == 0) {
            isBigGiftPlaying = false;
            return;
        }

        // A gift without an entity ends this call with the flag unchanged, so the chain also halts
        // here.
        if (gift.getGiftEntity() == null) {
            return;
        }

        isBigGiftPlaying = true;

        // Action codes 6 or 22 go to the box flow, all-seat gifts loop once per recipient, and
        // g_type 101 shows the buy-fans banner; everything else is a plain big gift.
        if (gift.getGiftEntity().getActionList().contains(6)
                || gift.getGiftEntity().getActionList().contains(22)) {
            playBox(gift);
        } else {

            if (gift.isAllSeat()) {
                loopAllSeatBigGift(gift);
            } else {


                if (gift.getG_type() == 101) {
                    //购买粉丝
                    playBuyFansAnim(gift);
                } else {
                    // The chain advances on stop or load failure, and playGift's catch path
                    // reports a failure, so this listener still advances.
                    playBig(gift, new AnimationListenerAdapter() {
                        @Override
                        public void onAnimationStop(FrameConfig frameConfig) {
                            super.onAnimationStop(frameConfig);
                            continuePlay();
                        }

                        @Override
                        public void onLoadFail(FrameConfig frameConfig) {
                            super.onLoadFail(frameConfig);
                            continuePlay();
                        }
                    });
                }

            }
        }
    }

    /**
     * Plays the gift's audio file once, only when the entity names audio and the material file
     * exists. Each call creates its own VoiceSession and ignores the player callbacks.
     */
    public synchronized void playAudio(ChatRoomReceiveGiftBean bean) {
        if (!isAlive()) {
            return;
        }
        if (bean != null && bean.getGiftEntity() != null && !StringUtils.isEmptyOrNullStr(bean.getGiftEntity().getAudio())) {
            GiftEntity entity = bean.getGiftEntity();
            File audioFile = GiftManager.getInstance().findMaterialFile(entity.getMid(), entity.getAudio());
            if (FileUtils.isFileExists(audioFile)) {
                if (!TextUtils.isEmpty(SourceWrapper.file(audioFile.getPath()))) {
                    try {
                        VoiceSession voice = VoiceSession.create(getContext());
                        voice.setLoop(false);
                        voice.setPath(SourceWrapper.file(audioFile.getPath()));
                        voice.play(new VoicePlayer.PlayerListener() {
                            @Override
                            public void onError(String message) {
                            }

                            @Override
                            public void onLoading(boolean isPrepared) {
                            }

                            @Override
                            public void onResult(boolean isSucces) {
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void playBig(ChatRoomReceiveGiftBean giftBean, AnimationListenerAdapter listener) {
        showBigGift(giftBean, giftBean.getGiftEntity(), listener);
    }

    /**
     * MP4 gifts play on mp4GiftBig and the others as APNG on ivGiftBig. A missing view, source or
     * path calls continuePlay at once, so a broken gift never stalls the chain.
     */
    private void showBigGift(ChatRoomReceiveGiftBean giftBean, GiftEntity entity, AnimationListenerAdapter listener) {
        if (entity == null) {
            continuePlay();
            return;
        }
        boolean isMp4 = GiftManager.isMp4Gift(entity);
        String source;
        if (isMp4) {
            source = entity.getMp4();
            if (mp4GiftBig == null || StringUtils.isEmptyOrNullStr(source)) {
                continuePlay();
                return;
            }
        } else {
            source = entity.getSrc();
            if (ivGiftBig == null || StringUtils.isEmptyOrNullStr(source)) {
                continuePlay();
                return;
            }
        }
        File file = GiftManager.getInstance().findMaterialFile(entity.getMid(), source);
        if (file != null && !StringUtils.isEmptyOrNullStr(file.getPath())) {
            String path = SourceWrapper.file(file.getPath());
            // A non-empty banner image URL makes the players pause the room gift manager and
            // notify the listener through onGiftReceived and onGiftEnd.
            String superImgHttps = entity.getSuper_img_https();
            if (isMp4) {
                playMp4Gift(this, path, giftBean, superImgHttps, listener);
            } else {
                playGift(this, path, giftBean, superImgHttps, listener);
            }
            return;
        }
        continuePlay();
    }

    // Lets the next banner animation through when no pending big gift has a banner image.
    private void isSyncExector() {
        // Only peeks, so the next gift stays queued for playBig. When that gift does carry a
        // banner image, the paused flag is left as it is here.
        ChatRoomReceiveGiftBean bean = app.chatroom.gift2.GiftManager.getInstance().peekComboGift(ChatRoomSeatManager.getInstance().getRoomId());
        if (bean == null) {
            LogUtils.e(() -> "\u662f\u5426\u9700\u8981\u963b\u585e\u4e0b\u4e00\u4e2a\u6a2a\u5e45\u52a8\u753b1:====================");
            app.chatroom.gift2.GiftManager.getInstance().setPaused(false);
            return;
        }
        GiftEntity entity = bean.getGiftEntity();
        if (entity == null || StringUtils.isEmptyOrNullStr(entity.getSuper_img_https())) {
            LogUtils.e(() -> "\u662f\u5426\u9700\u8981\u963b\u585e\u4e0b\u4e00\u4e2a\u6a2a\u5e45\u52a8\u753b2:********************");
            app.chatroom.gift2.GiftManager.getInstance().setPaused(false);
        }
        LogUtils.e(() -> "\u662f\u5426\u9700\u8981\u963b\u585e\u4e0b\u4e00\u4e2a\u6a2a\u5e45\u52a8\u753b:");
    }

    /**
     * Shows the APNG on ivGiftBig and forwards every callback to listener, which is how the chain
     * continues. For banner gifts it pauses the room gift manager on start and, on any end, stop
     * or failure, runs isSyncExector and onGiftEnd.
     */
    public void playGift(View layout, String path, ChatRoomReceiveGiftBean giftBean, String giftSuperFxSharedPrefKey, AnimationListenerAdapter listener) {
        if (!isAlive()) {
            return;
        }
        ApngImageView bigImageView = ivGiftBig;
        if (bigImageView == null) {
            return;
        }
        try {
            if (layout != null && layout.getVisibility() != View.VISIBLE) {
                layout.setVisibility(View.VISIBLE);
            }
            if (bigImageView != null && bigImageView.getVisibility() != View.VISIBLE) {
                bigImageView.setVisibility(View.VISIBLE);
            }
            // When the current user sent the gift, a broadcast is sent to hide the gift panel
            // while the animation plays.
            if (null != giftBean && giftBean.getSender_id() == UserSession.getHxUserIdAsLong()) {
                BroadcastCenter.getInstance().action("giftPannelHidden").broadcast();
            }
            ApngBuilder builder = ApngBuilder.create();
            builder.setPath(path);
            builder.setDelay(4);
            builder.setType(1);
            // The bean rides on the frame as its tag; onAnimationStart reads it back to play the
            // gift's audio.
            builder.setTag(giftBean);
            builder.showOn(bigImageView, new AnimationListenerAdapter() {
                @Override
                public void onAnimationStart(FrameConfig frame) {
                    super.onAnimationStart(frame);
                    if (layout != null && layout.getVisibility() != View.VISIBLE) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    if (bigImageView != null && bigImageView.getVisibility() != View.VISIBLE) {
                        bigImageView.setVisibility(View.VISIBLE);
                    }
                    playAudio((ChatRoomReceiveGiftBean) frame.tag);
                    if (listener != null) {
                        listener.onAnimationStart(frame);
                    }
                    if (chatRoomGiftAnimLayoutListener != null
                            && !StringUtils.isEmptyOrNullStr(giftSuperFxSharedPrefKey)) {
                        app.chatroom.gift2.GiftManager.getInstance().setPaused(true);
                        chatRoomGiftAnimLayoutListener.onGiftReceived(giftBean, giftSuperFxSharedPrefKey);
                    }
                }

                @Override
                public void onAnimationCompleted() {
                    super.onAnimationCompleted();
                    // Only the image view is hidden on finish; the layout passed in stays visible
                    // for the next gift.
                    bigImageView.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onAnimationCompleted();
                    }
                    if (chatRoomGiftAnimLayoutListener != null
                            && !StringUtils.isEmptyOrNullStr(giftSuperFxSharedPrefKey)) {
                        isSyncExector();
                        chatRoomGiftAnimLayoutListener.onGiftEnd();
                    }
                }

                @Override
                public void onAnimationStop(FrameConfig frameConfig) {
                    super.onAnimationStop(frameConfig);
                    bigImageView.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onAnimationStop(frameConfig);
                    }
                    if (chatRoomGiftAnimLayoutListener != null
                            && !StringUtils.isEmptyOrNullStr(giftSuperFxSharedPrefKey)) {
                        isSyncExector();
                        chatRoomGiftAnimLayoutListener.onGiftEnd();
                    }
                }

                @Override
                public void onAnimationFrame(FrameConfig frameConfig, int totalFrameCount, int currFrame) {
                    super.onAnimationFrame(frameConfig, totalFrameCount, currFrame);
                    if (listener != null) {
                        listener.onAnimationFrame(frameConfig, totalFrameCount, currFrame);
                    }
                }

                @Override
                public void onLoadFail(FrameConfig frameConfig) {
                    super.onLoadFail(frameConfig);
                    bigImageView.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onLoadFail(frameConfig);
                    }
                    if (chatRoomGiftAnimLayoutListener != null
                            && !StringUtils.isEmptyOrNullStr(giftSuperFxSharedPrefKey)) {
                        isSyncExector();
                        chatRoomGiftAnimLayoutListener.onGiftEnd();
                    }
                }

                @Override
                public void onNotifyOnLastFrame(FrameConfig frameConfig, int totalFrameCount, int currFrame) {
                    super.onNotifyOnLastFrame(frameConfig, totalFrameCount, currFrame);
                    if (listener != null) {
                        listener.onNotifyOnLastFrame(frameConfig, totalFrameCount, currFrame);
                    }
                }
            });
        } catch (Exception e) {
            // A failure to build or show the animation is reported as a load failure with a null
            // frame, so the callers' listeners still continue the chain.
            if (listener != null) {
                listener.onLoadFail(null);
            }
            if (chatRoomGiftAnimLayoutListener != null
                    && !StringUtils.isEmptyOrNullStr(giftSuperFxSharedPrefKey)) {
                isSyncExector();
                chatRoomGiftAnimLayoutListener.onGiftEnd();
            }
        }

    }

    /**
     * Plays the MP4 on mp4GiftBig and maps its callbacks onto the APNG listener, using a new
     * FrameConfig whose tag is the bean and whose paused is true. That paused flag is what makes
     * playBox trigger on frame 1. Unlike playGift, it plays no audio.
     */
    public void playMp4Gift(View layout, String path, ChatRoomReceiveGiftBean giftBean, String giftSuperFxSharedPrefKey, AnimationListenerAdapter listener) {
        LogUtils.d(() -> "ApngImageView playMp4Gift");
        if (!isAlive()) {
            return;
        }
        MP4View mp4View = mp4GiftBig;
        if (mp4View == null) {
            return;
        }
        try {
            if (layout != null && layout.getVisibility() != View.VISIBLE) {
                layout.setVisibility(View.VISIBLE);
            }
            if (mp4View != null && mp4View.getVisibility() != View.VISIBLE) {
                mp4View.setVisibility(View.VISIBLE);
            }
            // The cover is reset to transparent, and only the person-cover layout gets the dark
            // backdrop while the MP4 runs.
            if (fixedSeatViewCover != null) {
                fixedSeatViewCover.setBackgroundResource(R.color.transparent);
            }
            if (isPersonGiftCover) {
                if (fixedSeatViewCover != null) {
                    fixedSeatViewCover.setBackgroundResource(R.color.alphaBlack);
                }
            }
            if (null != giftBean && giftBean.getSender_id() == UserSession.getHxUserIdAsLong()) {
                BroadcastCenter.getInstance().action("giftPannelHidden").broadcast();
            }
            mp4View.play(getContext(), 1, path, new Mp4AnimListener() {
                @Override
                public void onMp4AnimationStart() {
                    if (layout != null && layout.getVisibility() != View.VISIBLE) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    if (mp4View != null && mp4View.getVisibility() != View.VISIBLE) {
                        mp4View.setVisibility(View.VISIBLE);
                    }
                    if (listener != null) {
                        FrameConfig frameConfig = new FrameConfig();
                        frameConfig.tag = giftBean;
                        frameConfig.paused = true;
                        listener.onAnimationStart(frameConfig);
                    }
                    if (chatRoomGiftAnimLayoutListener != null
                            && !StringUtils.isEmptyOrNullStr(giftSuperFxSharedPrefKey)) {
                        app.chatroom.gift2.GiftManager.getInstance().setPaused(true);
                        chatRoomGiftAnimLayoutListener.onGiftReceived(giftBean, giftSuperFxSharedPrefKey);
                    }
                }

                @Override
                public void onMp4AnimationEnd() {
                    mp4View.setVisibility(View.GONE);
                    if (listener != null) {
                        FrameConfig frameConfig = new FrameConfig();
                        frameConfig.tag = giftBean;
                        frameConfig.paused = true;
                        listener.onAnimationStop(frameConfig);
                    }
                    if (fixedSeatViewCover != null) {
                        fixedSeatViewCover.setBackgroundResource(R.color.transparent);
                    }
                    if (chatRoomGiftAnimLayoutListener != null
                            && !StringUtils.isEmptyOrNullStr(giftSuperFxSharedPrefKey)) {
                        isSyncExector();
                        chatRoomGiftAnimLayoutListener.onGiftEnd();
                    }
                }

                @Override
                public void onMp4LoadFail(FrameConfig frameConfig) {
                    mp4View.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onLoadFail(null);
                    }
                    if (fixedSeatViewCover != null) {
                        fixedSeatViewCover.setBackgroundResource(R.color.transparent);
                    }
                    if (chatRoomGiftAnimLayoutListener != null
                            && !StringUtils.isEmptyOrNullStr(giftSuperFxSharedPrefKey)) {
                        isSyncExector();
                        chatRoomGiftAnimLayoutListener.onGiftEnd();
                    }
                }

                @Override
                public void onMp4NotifyOnLastFrame(int totalFrameCount, int currFrame) {
                    if (listener != null) {
                        FrameConfig frameConfig = new FrameConfig();
                        frameConfig.tag = giftBean;
                        frameConfig.paused = true;
                        // The last-frame notice arrives as onAnimationFrame, which lets the box
                        // flow launch its inner gift for MP4 boxes as well.
                        listener.onAnimationFrame(frameConfig, totalFrameCount, currFrame);
                    }
                }
            });
        } catch (Exception e) {
            if (listener != null) {
                FrameConfig frameConfig = new FrameConfig();
                listener.onLoadFail(frameConfig);
            }
            if (chatRoomGiftAnimLayoutListener != null
                    && !StringUtils.isEmptyOrNullStr(giftSuperFxSharedPrefKey)) {
                isSyncExector();
                chatRoomGiftAnimLayoutListener.onGiftEnd();
            }
        }

    }

    /**
     * Shows the buy-fans banner: the sender's name, the level text and a head APNG that plays 5
     * loops. A head image not yet on disk is downloaded and this gift is skipped, with
     * continuePlay right away.
     */
    public void playBuyFansAnim(ChatRoomReceiveGiftBean giftBean) {
        String headPath = giftBean.getGiftEntity().getApng();
        long fansLevel = giftBean.getGiftEntity().getGid();
        if (StringUtils.isEmptyOrNullStr(headPath)) {
            continuePlay();
            return;
        }

        // Builds the local path for the head image under the banner's own folder; the same path is
        // rebuilt on failure to clear its cache.
        String spath = ResourcePaths.buildFilePath(-1, headPath, "buy_fans_success_4_radio");
        if (!StringUtils.isEmptyOrNullStr(headPath) && !FileUtils.isFileExists(spath)) {
            GiftDownloadManager.getInstance().downloadSingle(spath, headPath);
            continuePlay();
            return;
        }

        if (!StringUtils.isEmptyOrNullStr(headPath) && FileUtils.isFileExists(spath)) {
            String headPathResult = SourceWrapper.file(spath);
            try {
                tvBuyFansName.setText(StringUtils.isEmptyOrNullStr(giftBean.getSender_name()) ? "" : giftBean.getSender_name());
                tvBuyFansSuccess.setText(ResUtil.getString(R.string.chat_room_radio_buy_fan_display,
                        getFansLevelDesc(fansLevel)));
                ApngBuilder builder = ApngBuilder.create();
                builder.setPath(headPathResult);
                builder.setType(1);
                builder.setLoops(5);
                builder.setDelay(8);
                // A one-element array so the inner listener can flip it. Whichever of stop or last
                // frame comes first continues the chain, and the other is then ignored.
                final boolean[] continued = {false};
                builder.showOn(aivBuyFansSuccessAnim, new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationStart(FrameConfig frame) {
                        super.onAnimationStart(frame);//播放顶部飘窗
                        if (layoutBuyFansSuccess != null) {
                            layoutBuyFansSuccess.setVisibility(VISIBLE);
                        }
                        if (layoutBuyFansText != null) {
                            layoutBuyFansText.setAlpha(0);
                        }
                        // The text stays transparent 300 ms after the banner appears, then fades
                        // in over 300 ms.
                        buyFansTextAnim(layoutBuyFansText, 300);
                    }

                    @Override
                    public void onAnimationStop(FrameConfig frameConfig) {
                        super.onAnimationStop(frameConfig);
                        if (layoutBuyFansSuccess != null) {
                            layoutBuyFansSuccess.setVisibility(GONE);
                        }
                        if (!continued[0]) {
                            continued[0] = true;
                            continuePlay();
                        }
                    }

                    @Override
                    public void onLoadFail(FrameConfig frameConfig) {
                        super.onLoadFail(frameConfig);
                        String headPathFail = ResourcePaths.buildFilePath(-1, headPath, "buy_fans_success_4_radio");
                        // Clears the cached frames for this file so the next attempt reads it
                        // afresh.
                        ApngBuilder.clearCache(SourceWrapper.file(headPathFail));
                        if (layoutBuyFansSuccess != null) {
                            layoutBuyFansSuccess.setVisibility(GONE);
                        }
                        continuePlay();
                    }

                    @Override
                    public void onNotifyOnLastFrame(FrameConfig frame, int totalFrameCount, int currFrame) {
                        super.onNotifyOnLastFrame(frame, totalFrameCount, currFrame);
                        if (layoutBuyFansSuccess != null) {
                            layoutBuyFansSuccess.setVisibility(View.VISIBLE);
                        }
                        if (layoutBuyFansText != null) {
                            // On the last frame only the text is hidden, while the banner itself
                            // stays up until stop.
                            layoutBuyFansText.setVisibility(View.GONE);
                        }
                        if (!continued[0]) {
                            continued[0] = true;
                            continuePlay();
                        }
                    }
                });
            } catch (Exception e) {
                continuePlay();
            }
        }

    }

    /**
     * Levels 1 to 3 map to resource strings; any other gid keeps the built-in default text.
     */
    private String getFansLevelDesc(long fansLevel) {
        String fansDesc = "粉丝";
        switch (ValueOf.toInt(fansLevel)) {
            case 1:
                fansDesc = ResUtil.getString(R.string.chat_room_raio_pay_seat_0);
                break;
            case 2:
                fansDesc = ResUtil.getString(R.string.chat_room_raio_pay_seat_1);
                break;
            case 3:
                fansDesc = ResUtil.getString(R.string.chat_room_raio_pay_seat_2);
                break;
            default:
                break;
        }
        return fansDesc;
    }

    /**
     * Plays the all-seat big gift once and counts the play when it stops or fails. The returned
     * listener is kept in listenerAllSeatBigLoop.
     */
    private AnimationListenerAdapter loopAllSeatBigGift(ChatRoomReceiveGiftBean bean) {

        AnimationListenerAdapter listener = new AnimationListenerAdapter() {
            @Override
            public void onAnimationStop(FrameConfig frameConfig) {
                super.onAnimationStop(frameConfig);
                countAllSeatBigLoop(bean);
            }

            @Override
            public void onLoadFail(FrameConfig frameConfig) {
                super.onLoadFail(frameConfig);
                countAllSeatBigLoop(bean);
            }
        };

        playBig(bean, listener);

        return listener;
    }

    /**
     * Replays until the count reaches the recipient number. With getSendToNumbers 3, the gift
     * plays 3 times, and the third stop resets the count and continues the chain; a value of 1 or
     * less gives one play.
     */
    private synchronized void countAllSeatBigLoop(ChatRoomReceiveGiftBean bean) {
        allSeatGiftPlayLoop++;
        if (allSeatGiftPlayLoop >= bean.getSendToNumbers()) {
            allSeatGiftPlayLoop = 0;
            listenerAllSeatBigLoop = null;
            if (ivGiftBig != null) {
                ivGiftBig.setAnimationListener(null);
            }
            continuePlay();
        } else {
            listenerAllSeatBigLoop = loopAllSeatBigGift(bean);
        }
    }

    /**
     * Dismisses any box dialog left open, clears the busy flag and polls the next big gift.
     */
    private synchronized void continuePlay() {
        if (!isAlive()) {
            return;
        }
        dismissBoxGiftDialogView();
        isBigGiftPlaying = false;
        playBig();
    }

    /**
     * The flag is cleared before polling so that radio rooms accept the next batch.
     */
    private synchronized void continuePathPlay() {
        if (!isAlive()) {
            return;
        }
        isPathPlaying = false;
        dismissBoxGiftDialogView();
        playPath();
    }

    public AnimSurfaceView getAnimSurfaceView() {
        return animSurfaceView;
    }

    /**
     * Swaps in a fresh surface view in whichever parent giftAnimLayout now selects; icons flying
     * on the old view are dropped with it.
     */
    public void refresh() {
        try {
            if (giftAnimLayout != null) {
                giftAnimLayout.removeView(animSurfaceView);
            } else {
                removeView(animSurfaceView);
            }
            animSurfaceView = null;
            addAnimSurfaceView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True once the first or second seat position is not (0, 0). For example, [(0,0),(0,0)] is
     * false, while [(0,0),(120,300)] is true.
     */
    public boolean isAttached() {
        return positions != null && !positions.isEmpty()
                && (positions.get(0)[0] != 0 || positions.get(0)[1] != 0
                || (positions.size() > 1 && (positions.get(1)[0] != 0 || positions.get(1)[1] != 0)));
    }

    /**
     * Only an Activity context can report itself finishing or destroyed; any other context counts
     * as alive.
     */
    public boolean isAlive() {
        Context c = getContext();
        if (c instanceof Activity) {
            Activity a = (Activity) c;
            return !a.isFinishing() && !a.isDestroyed();
        }
        return true;
    }

    /**
     * Polls the pending small gifts. Radio rooms play them one by one on the worker thread and
     * skip the call while a batch is running. Other rooms get an interval for each non-empty
     * poll, beside any still ticking, so the gifts of an earlier batch still fly.
     */
    public synchronized void playPath() {
        if (!isAlive()) {
            return;
        }
        boolean isChatRoomRadio = ChatRoomSeatManager.getInstance().isRadioRoom();
        if (isChatRoomRadio) {
            if (isPathPlaying) {
                return;
            }
        }
        isPathPlaying = true;

        // Each call takes the whole pending batch for the room at once.
        List<ChatRoomReceiveGiftBean> gifter = app.chatroom.gift2.GiftManager.getInstance().pollPendingGifts(ChatRoomSeatManager.getInstance().getRoomId());

        if (gifter == null || gifter.isEmpty()) {
            isPathPlaying = false;
            return;
        }

        LogUtils.i(ChatRoomGiftAnimLayout.class.getSimpleName(), "正在播放礼物动画，当前的一波操作涉及到的元素个数: " + gifter.size());

        isPathLoop = true;
        // stop() sets the container to null, so it is rebuilt here before the next chain is added.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        if (isChatRoomRadio) {
            playPath4Play(gifter);
        } else {
            compositeDisposable.add(playPath4Normal(gifter));
        }
    }

    /**
     * Ticks every 100 ms from 0 and plays gifter[tick]. For example, 3 gifts play at ticks 0, 1
     * and 2, and tick 3 matches the size, which clears both flags and ends the chain about 300 ms
     * in.
     */
    private DisposableObserver<Long> playPath4Normal(final List<ChatRoomReceiveGiftBean> gifter) {
        return Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(new Predicate<Long>() {
                    @Override
                    public boolean test(Long count) throws Exception {
                        if (count == gifter.size()) {
                            isPathPlaying = false;
                            isPathLoop = false;
                        } else {
                            isPathLoop = true;
                        }
                        return isPathLoop;
                    }
                })
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        if (!isAlive()) {
                            return;
                        }
                        final int count = ValueOf.toInt(aLong);
                        final ChatRoomReceiveGiftBean bean = gifter.get(count);
                        if (bean == null || bean.getSender_id() == 0) {
                            LogUtils.i(ChatRoomGiftAnimLayout.class.getSimpleName(), "正在播放礼物动画，bean sendId == 0");
                            return;
                        }
                        // Box gifts are left to the big chain; only gifts with action 1 fly here.
                        if (isBoxGift(bean)) {
                            return;
                        }

                        if (bean.getGiftEntity() == null
                                || bean.getGiftEntity().getActionList() == null
                                || !bean.getGiftEntity().getActionList().contains(1)) {
                            LogUtils.i(ChatRoomGiftAnimLayout.class.getSimpleName(), "正在播放礼物动画，bean action not contains TRAJECTORY");
                            return;
                        }
                        Map<String, Seat> seats = ChatRoomSeatManager.getInstance().getSeatsByGuest();
                        int senderIndex = -1;
                        int receiverIndex = -1;
                        if (seats != null) {
                            Seat seatSender = null;
                            Seat seatReceiver = null;
                            seatSender = seats.get(ValueOf.toString(bean.getSender_id()));
                            senderIndex = ChatRoomSeatManager.getInstance().indexOfSeat(seatSender);

                            seatReceiver = seats.get(ValueOf.toString(bean.getReceiver_id()));
                            receiverIndex = ChatRoomSeatManager.getInstance().indexOfSeat(seatReceiver);

                            // A single-seat gift whose receiver seat is hidden gets no flight and
                            // no audio; all-seat gifts handle hidden seats themselves.
                            if (!bean.isAllSeat() && seatReceiver != null && !seatReceiver.isSeatVisible()) {
                                if (seatReceiver.getUser() != null) {
                                    LogUtils.i(ChatRoomGiftAnimLayout.class.getSimpleName(), "正在播放礼物动画，seatTo not visible : " + seatReceiver.getUser().getId());
                                }
                                return;
                            }
                        }
                        if (bean.isAllSeat()) {
                            // senderIndex is -1 when there is no seat map or the sender is not
                            // seated, so the start point then comes only from the radio or
                            // current-user rules.
                            flyAllSeatPath(bean, senderIndex);
                        } else {
                            flyNormalPath(bean, senderIndex, receiverIndex);
                        }

                        // Audio plays here unless the entity carries action 2.
                        if (bean.getGiftEntity() == null
                                || bean.getGiftEntity().getActionList() == null
                                || !bean.getGiftEntity().getActionList().contains(2)) {
                            playAudio(bean);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.showException(t);
                        isPathPlaying = false;
                        isPathLoop = false;
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Runs the batch on the single worker. Each gift is posted to the UI thread. The worker then
     * sleeps 2400 ms (stayTimeSmallGift + 1900, one full flight) when isChangeGiftObject reports a
     * change from the previous gift, or 100 ms otherwise. Each call appends its batch to
     * currentQueue, and the running loop reads the field, so a running loop carries on with the
     * new gifts after the old ones.
     */
    private void playPath4Play(List<ChatRoomReceiveGiftBean> gifter) {
        // The worker is rebuilt after destory's shutdown, so radio batches work again after a
        // teardown.
        if (service == null || service.isShutdown()) {
            service = Executors.newSingleThreadScheduledExecutor();
        }
        if (currentQueue == null) {
            currentQueue = new ConcurrentLinkedQueue<>();
        }
        // Gifts are queued before the runnable is submitted. A second runnable runs only after the
        // first finishes and usually finds the queue empty.
        currentQueue.addAll(gifter);
        service.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    while (currentQueue != null && currentQueue.size() > 0) {
                        ChatRoomReceiveGiftBean gift = nextGift();
                        if (gift != null) {
                            // Each gift is posted to the UI thread, and the worker paces the next
                            // one on its own clock without waiting for the flight to end.
                            UIHandler.get()
                                    .post(new Runnable() {
                                        @Override
                                        public void run() {
                                            playNextGift4Play(gift);
                                        }
                                    });

                            if (gift.isChangeGiftObject(mPreviousBean)) {
                                mPreviousBean = gift;
                                TimeUnit.MILLISECONDS.sleep(stayTimeSmallGift + 1900);
                            } else {
                                mPreviousBean = gift;
                                TimeUnit.MILLISECONDS.sleep(100);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    isPathLoop = false;
                    isPathPlaying = false;
                }
            }

            private ChatRoomReceiveGiftBean nextGift() {
                if (currentQueue == null
                        || currentQueue.size() <= 0) {
                    return null;
                }
                return currentQueue.poll();
            }


        });
    }

    /**
     * Runs on the UI thread for each radio gift and does nothing outside radio rooms or without an
     * emitter. The current user's gifts fly at once; other gifts first run through the emitter for
     * 3000 ms and fly from its completion callback.
     */
    private void playNextGift4Play(ChatRoomReceiveGiftBean gift) {
        if (!isAlive()) {
            return;
        }
        if (gift == null || gift.getSender_id() == 0) {
            return;
        }

        if (gift.getGiftEntity() == null
                || gift.getGiftEntity().getActionList() == null
                || !gift.getGiftEntity().getActionList().contains(1)) {
            return;
        }
        final Map<String, Seat> seatsMap = ChatRoomSeatManager.getInstance().getSeatsByGuest();
        int senderIndex = -1;
        int receiverIndex = -1;

        if (seatsMap != null) {
            Seat seatSender = seatsMap.get(ValueOf.toString(gift.getSender_id()));
            senderIndex = ChatRoomSeatManager.getInstance().indexOfSeat(seatSender);

            Seat seatReceiver = seatsMap.get(ValueOf.toString(gift.getReceiver_id()));
            receiverIndex = ChatRoomSeatManager.getInstance().indexOfSeat(seatReceiver);
        }

        if (mGiftEmitter == null
                || !ChatRoomSeatManager.getInstance().isRadioRoom()) {
            return;
        }

        if (UserSession.isCurrentUserId(gift.getSender_id())) {
            final int senderIndexFinal = senderIndex;
            final int receiverIndexFinal = receiverIndex;
            if (gift.isAllSeat()) {
                flyAllSeatPath(gift, senderIndexFinal);
            } else {
                Seat seatReceiver = seatsMap != null ? seatsMap.get(ValueOf.toString(gift.getReceiver_id())) : null;
                // While a game is active the current user's own gift does not fly, but its number
                // is still shown.
                if ((!ChatRoomSeatManager.getInstance().hasActiveGame() || !UserSession.isCurrentUserId(gift.getSender_id()))
                        && seatReceiver != null && seatReceiver.isSeatVisible()) {
                    flyNormalPath(gift, senderIndexFinal, receiverIndexFinal);
                }
                playNormalNumber4Play(gift);
            }

            if (gift.getGiftEntity() == null
                    || gift.getGiftEntity().getActionList() == null
                    || !gift.getGiftEntity().getActionList().contains(2)) {
                playAudio(gift);
            }

        } else {

            mGiftEmitter.setEmitterDuration(3000);

            final int senderIndexFinal = senderIndex;
            final int receiverIndexFinal = receiverIndex;
            mGiftEmitter.emitterGiftAnim(gift, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (gift.isAllSeat()) {
                        flyAllSeatPath(gift, senderIndexFinal);
                    } else {
                        Seat seatReceiver = seatsMap != null ? seatsMap.get(ValueOf.toString(gift.getReceiver_id())) : null;
                        // Other users' single-seat gifts fly only to a visible seat, but the
                        // number is shown either way.
                        if (seatReceiver != null && seatReceiver.isSeatVisible()) {
                            flyNormalPath(gift, senderIndexFinal, receiverIndexFinal);
                        }
                        playNormalNumber4Play(gift);
                    }

                    if (gift.getGiftEntity() == null
                            || gift.getGiftEntity().getActionList() == null
                            || !gift.getGiftEntity().getActionList().contains(2)) {
                        playAudio(gift);
                    }

                    return null;
                }
            });
        }
    }

    /**
     * Shows the gift's combo on the emitter after 200 ms. For the current user's repeat combos
     * that differ from the batch count, it also shows the combo on the sender's view.
     */
    private void playNormalNumber4Play(ChatRoomReceiveGiftBean gift) {
        ChatRoomGiftEmitter giftEmitter = mGiftEmitter;
        if (giftEmitter == null) {
            return;
        }
        UIHandler.get().postDelayed(() -> checkShowNumberForItems(giftEmitter, gift, targetView -> {
            if (fixedSeatViewCover != null) {
                fixedSeatViewCover.showNumber(giftEmitter.getNumberView(), Integer.MAX_VALUE, gift.getCombo());
                setNumberToImageViewTagBean(targetView, gift);
            }
        }), 200);


        NumberToImageView targetView = giftEmitter.findSenderNumberView();
        if (targetView != null && UserSession.isCurrentUserId(gift.getSender_id()) && gift.getCombo() > 1) {
            if (gift.getCombo() != ValueOf.toInt(gift.getGift_num())) {
                UIHandler.get().postDelayed(() -> checkShowNumberForItems(targetView, gift, targetView2 -> {
                    if (fixedSeatViewCover != null) {
                        fixedSeatViewCover.showNumber(targetView2, Integer.MIN_VALUE, gift.getCombo());
                        setNumberToImageViewTagBean(targetView2, gift);
                    }
                }), 200);
            }
        }
    }

    /**
     * Halts both big players, the surface view and the interval chains. It does not touch the
     * radio worker or currentQueue, so a radio batch already queued keeps posting gifts.
     */
    public void stop() {
        if (ivGiftBig != null) {
            ivGiftBig.stop();
        }
        if (mp4GiftBig != null) {
            mp4GiftBig.destory();
        }
        isBigGiftPlaying = false;
        if (animSurfaceView != null) {
            animSurfaceView.stop();
        }
        if (compositeDisposable != null) {
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
            compositeDisposable.clear();
            compositeDisposable = null;
        }

        mPreviousBean = null;

        isPathPlaying = false;
    }

    /**
     * Starts both chains. When the seat manager's listener reports the user is out of the room,
     * the pending gifts are dropped instead; with no listener at all, both chains still play.
     */
    @Override
    public synchronized void play() {
        if (!isAlive()) {
            return;
        }
        if (ChatRoomSeatManager.getInstance().getListener() == null) {

        } else if (!ChatRoomSeatManager.getInstance().getListener().isInRoom()) {
            app.chatroom.gift2.GiftManager.getInstance().clearPendingGifts();
            return;
        }
        playPath();
        playBig();
    }

    /**
     * When the cover resets a number view, its tag is cleared so the larger-combo check cannot
     * block the next count.
     */
    @Override
    public void onFixedSeatViewCoverNumberToImageViewItemReset(NumberToImageView numberToImageView) {
        setNumberToImageViewTagBean(numberToImageView, null);
    }

    /**
     * Uses the same action codes 6 and 22 that playBig uses to send a gift to playBox.
     */
    public boolean isBoxGift(ChatRoomReceiveGiftBean bean) {
        return bean != null &&
                bean.getGiftEntity() != null &&
                bean.getGiftEntity().getActionList() != null &&
                (bean.getGiftEntity().getActionList().contains(6)
                        || bean.getGiftEntity().getActionList().contains(22));
    }

    /**
     * Plays the box animation while showing the box dialog. At a chosen frame it flies the inner
     * gift's icon to the receiver seat, and when the box stops it plays the inner gift as a big
     * gift before continuing the chain.
     */
    private void playBox(ChatRoomReceiveGiftBean bean) {
        playBig(bean, new AnimationListenerAdapter() {

            @Override
            public void onAnimationStart(FrameConfig frameConfig) {
                super.onAnimationStart(frameConfig);
                showBoxGiftDialogView();
                LogUtils.e(ChatRoomGiftAnimLayout.class.getSimpleName(), "播放盒子礼物，playBox: " + frameConfig.toString());
            }

            @Override
            public void onAnimationFrame(FrameConfig frameConfig, int totalFrameCount, int currFrame) {
                super.onAnimationFrame(frameConfig, totalFrameCount, currFrame);
                LogUtils.e(() -> "ApngImageView onAnimationFrame playBox currFrame:" + currFrame + "--->totalFrameCount:" + totalFrameCount);

                // Chooses the trigger frame from the total frame count. Paused frames from the MP4
                // mapping use 1, 41-49 use 15, 31-39 use 16, 51-59 use 10, 61-69 use 61, and
                // anything else, including exactly 40, 50 or 60, uses 1. For example, a 45-frame
                // box fires at frame 15.
                int currFrameIndex = 1;
                if (frameConfig != null && frameConfig.paused) {
                    currFrameIndex = 1;
                } else if (totalFrameCount > 40 && totalFrameCount < 50) {
                    currFrameIndex = 15;
                } else if (totalFrameCount > 30 && totalFrameCount < 40) {
                    currFrameIndex = 16;
                } else if (totalFrameCount > 50 && totalFrameCount < 60) {
                    currFrameIndex = 10;
                } else if (totalFrameCount > 60 && totalFrameCount < 70) {
                    currFrameIndex = 61;
                }
                if (currFrame == currFrameIndex && frameConfig != null) {
                    if (frameConfig.tag instanceof ChatRoomReceiveGiftBean) {
                        if (((ChatRoomReceiveGiftBean) frameConfig.tag).getGiftEntity() != null
                                && ((ChatRoomReceiveGiftBean) frameConfig.tag).getGiftEntity().getExtInfo() != null
                                && ((ChatRoomReceiveGiftBean) frameConfig.tag).getGiftEntity().getExtInfo() instanceof GiftEntity) {
                            // The clone keeps the tag bean intact for onAnimationStop, which still
                            // needs its box entity and extInfo.
                            ChatRoomReceiveGiftBean boxBean = ((ChatRoomReceiveGiftBean) frameConfig.tag).clone();
                            GiftEntity boxGiftEntity = (GiftEntity) ((ChatRoomReceiveGiftBean) frameConfig.tag).getGiftEntity().getExtInfo();
                            boxBean.setBoxId(0);
                            boxBean.setGiftEntity(boxGiftEntity);
                            // The start point is the screen height minus 635 dp plus 400 dp, which
                            // is 235 dp above the bottom. At density 3 on a 2340 px screen that
                            // gives y 1635.
                            int[] xy = new int[]{centerPosition[0], DeviceUtils.getScreenHeight(getContext()) - DensityUtil.dip2px(635) + DensityUtil.dip2px(400)};
                            int receiverIndex = -1;
                            Map<String, Seat> seats = ChatRoomSeatManager.getInstance().getSeatsByGuest();
                            if (seats != null) {
                                Seat seat = seats.get(ValueOf.toString(boxBean.getReceiver_id()));
                                receiverIndex = ChatRoomSeatManager.getInstance().indexOfSeat(seat);
                            }
                            if (positions == null) {
                                return;
                            }
                            int[] xy2 = null;
                            if (positions.size() > receiverIndex && receiverIndex >= 0) {
                                xy2 = positions.get(receiverIndex);
                            }
                            if (xy2 == null) {
                                xy2 = new int[]{centerPosition[0], DeviceUtils.getScreenHeight(getContext()) - DensityUtil.dip2px(635) + DensityUtil.dip2px(400)};
                            }
                            int[] xy3 = centerPosition;
                            // The receiver's seat index is passed on so that its combo number
                            // shows after the inner icon lands.
                            flyNormalPath(boxBean, receiverIndex, xy, xy2, xy3, false);
                        }

                    }
                }
            }

            @Override
            public void onAnimationStop(FrameConfig frameConfig) {
                super.onAnimationStop(frameConfig);
                dismissBoxGiftDialogView();
                if (frameConfig == null) {
                    continuePlay();
                } else {
                    if (frameConfig.tag instanceof ChatRoomReceiveGiftBean) {
                        if (((ChatRoomReceiveGiftBean) frameConfig.tag).getGiftEntity() != null
                                && ((ChatRoomReceiveGiftBean) frameConfig.tag).getGiftEntity().getExtInfo() != null
                                && ((ChatRoomReceiveGiftBean) frameConfig.tag).getGiftEntity().getExtInfo() instanceof GiftEntity) {
                            // The tag bean itself takes the inner entity before it plays, so the
                            // follow-up animation shows the inner gift.
                            ChatRoomReceiveGiftBean boxBean = (ChatRoomReceiveGiftBean) frameConfig.tag;
                            GiftEntity boxGiftEntity = (GiftEntity) boxBean.getGiftEntity().getExtInfo();
                            boxBean.setGiftEntity(boxGiftEntity);
                            playBig(boxBean, new AnimationListenerAdapter() {
                                @Override
                                public void onAnimationStop(FrameConfig frameConfig) {
                                    super.onAnimationStop(frameConfig);
                                    continuePlay();
                                }

                                @Override
                                public void onLoadFail(FrameConfig frameConfig) {
                                    super.onLoadFail(frameConfig);
                                    continuePlay();
                                }
                            });
                        } else {
                            continuePlay();
                        }
                    } else {
                        continuePlay();
                    }
                }
            }

            @Override
            public void onLoadFail(FrameConfig frameConfig) {
                super.onLoadFail(frameConfig);
                dismissBoxGiftDialogView();
                continuePlay();
            }
        });

    }

    /**
     * Only a showing dialog is torn down, and the surface view then moves back into this layout
     * through setGiftAnimLayout(null).
     */
    private void dismissBoxGiftDialogView() {
        if (boxGiftDialogView != null && boxGiftDialogView.isShowing()) {
            boxGiftDialogView.setListener(null);
            boxGiftDialogView.destory();
            boxGiftDialogView = null;
            setGiftAnimLayout(null);
        }
    }

    /**
     * Replaces any earlier dialog, shows a new one over the top activity (unwrapping a
     * ContextThemeWrapper to its base Activity when needed), and moves the surface view into the
     * dialog's gift layout. The move happens even when no activity was found to show the dialog
     * on.
     */
    private void showBoxGiftDialogView() {
        if (boxGiftDialogView != null) {
            boxGiftDialogView.destory();
            boxGiftDialogView = null;
        }
        boxGiftDialogView = BoxGiftDialogView.newInstance();
        boxGiftDialogView.setListener(new BoxGiftDialogView.OnGiftClickListener() {
            @Override
            public void onGiftClick() {
                dismissBoxGiftDialogView();
            }
        });
        Activity activity = AppManager.getAppManager().topActivity();
        if (activity instanceof Activity) {
            // The tag is built from the current time, so every dialog gets a unique tag.
            boxGiftDialogView.show(activity, System.currentTimeMillis() + "boxGiftDialogView");
        } else if ((Object) activity instanceof ContextThemeWrapper) {
            if (((ContextThemeWrapper) (Object) activity).getBaseContext() instanceof Activity) {
                boxGiftDialogView.show((Activity) ((ContextThemeWrapper) (Object) activity).getBaseContext(), System.currentTimeMillis() + "boxGiftDialogView");
            }
        } else if (activity instanceof android.view.ContextThemeWrapper) {

            if (((android.view.ContextThemeWrapper) activity).getBaseContext() instanceof Activity) {
                boxGiftDialogView.show((Activity) ((android.view.ContextThemeWrapper) activity).getBaseContext(), System.currentTimeMillis() + "boxGiftDialogView");
            }
        }
        setGiftAnimLayout(boxGiftDialogView.getGiftAnimLayout());
    }

    /**
     * Clears the old dialog layout's children, stores the new one and rebuilds the surface view,
     * so later flights draw in the new parent.
     */
    public void setGiftAnimLayout(GiftAnimLayout giftAnimLayout) {
        try {
            if (this.giftAnimLayout != null) {
                this.giftAnimLayout.removeAllViews();
            }
            this.giftAnimLayout = giftAnimLayout;
            refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * attach reads positions only until they are real, so the owner calls this after seats move or
     * resize to refresh the points every path uses.
     */
    public void notifySeatPositions() {
        if (seatsLayout != null) {
            positions = seatsLayout.getItemCenterPositions();
        }
    }
}
