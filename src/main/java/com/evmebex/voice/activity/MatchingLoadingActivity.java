/*
 * Runs the voice-call matching screen. While a match is pending, a self-scrolling carousel of
 * random avatars spins and a per-second timer counts up. When the peer is known, the screen plays
 * a paired-avatar animation, and when matching fails it switches to a fallback "rent" layout. The
 * presenter's view callbacks (showCall, showError11, showPeerInfo) drive these states, and the
 * hasPeerInfo flag hands over from showPeerInfo to onSelectionCenter, which starts the match
 * animation the next time an item reaches the carousel centre. isCallConnecting blocks back and
 * close actions from the moment peer info arrives until matchSuccessHandler opens the call screen
 * or returns to MatchingActivity.
 */
package com.evmebex.voice.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.voicecall.VoiceCallCMDBean;
import com.evmebex.apng.ApngSurfaceView;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.turntable.AutoPollRecyclerView;
import com.evmebex.voice.R;
import com.evmebex.voice.dialog.DialogDalanceMaskFragment;
import com.evmebex.voice.entity.CallBean;
import com.evmebex.voice.entity.CallEmojiBean;
import com.evmebex.voice.entity.RandomAvatars;
import com.evmebex.voice.entity.VoiceCallCardBean;
import com.evmebex.voice.entity.VoiceCallGodMoneyBean;
import com.evmebex.voice.entity.VoiceCallTopTipsBean;
import com.evmebex.voice.service.VoiceCallService;
import com.evmebex.widgets.TitleBarWhite;
import com.evmebex.widgets.imageview.CircleImageView;

import app.asset.ChatRoomResourceManager;
import app.velnedor.CpResources;
import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.loader.ImageDisplayHelper;
import app.cache.MmkvHelper;
import app.social.control.ModuleHolder;
import app.apng.ApngBuilder;
import app.apng.AnimationListenerAdapter;
import apng.frame.FrameConfig;
import app.config.UserSession;
import app.ui.carousel.CarouselItemTransformer;
import app.ui.carousel.ItemTransformer;
import voice.ui.AvatarAnimationListener;
import voice.ui.TimeoutAnimationListener;
import app.voice.call.contract.CallEndPresenter;
import app.voice.call.contract.CallEndView;
import app.voice.call.manager.CallStateHolder;
import voice.call.net.CallModel;
import voice.presenter.CallInfoPresenter;
import voice.chat.CallActivityLauncher;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MatchingLoadingActivity extends BaseMvpActivity<CallEndView, CallEndPresenter> implements CallEndView, CarouselItemTransformer.OnCenterSelectedListener,
        CallStateHolder.CallListener, VoiceCallService.CallEventListener {

    /**
     * Feeds avatarRecyclerView from randomAvatarUrls, and is notified again when
     * requestRandomAvatars replaces that list.
     */
    public AvatarAdapter avatarAdapter;
    public AutoPollRecyclerView avatarRecyclerView;
    public CircleImageView userAvatar;
    public CircleImageView defaultUserAvatar;

    public BroadcastReceiver payReceiver;
    public ImageView closeButton, background;
    public TitleBarWhite titleBar;
    public TextView topTitle, tipsText, matchingText;
    /**
     * Set to a CarouselItemTransformer in initWidgets; AvatarAdapter inflates item views only
     * while it is that type.
     */
    public ItemTransformer viewMode;
    /**
     * When false (the field default), getItemCount reports Integer.MAX_VALUE and the recycler is
     * told to loop, so the carousel looks endless. When true, it shows exactly
     * randomAvatarUrls.size() items. setNeedLoop reads it only once, in initWidgets.
     */
    public boolean isLoopDisabled;
    public LinearLayoutManager layoutManager;
    /**
     * initWidgets makes sure this is non-null before the adapter is attached. It starts as the
     * cached JSON list, or as an empty list that a later network reply replaces.
     */
    public List<String> randomAvatarUrls;
    public LinearLayout defaultLayout;
    public TextView username1;
    /**
     * Seconds counted since the timer started. The tv_matching click resets it, but showCall does
     * not, so a retry reached some other way keeps counting from the old value.
     */
    public int matchingTime = 0;
    public Handler timerHandler = new Handler();
    /**
     * Puts itself back in the queue before updating the text, so it ticks every second until
     * stopMatchingTimer removes it. For example, three ticks after startMatchingTimer the tips
     * line shows 3.
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {

            timerHandler.postDelayed(this, 1000);
            matchingTime++;
            tipsText.setText(ResUtil.getString(R.string.chat_room_tips_matching_time, matchingTime));
        }
    };
    /**
     * Uses the no-argument Handler, which binds to the Looper of the thread creating the activity,
     * so handleMessage runs on the UI thread and can touch views.
     */
    public Handler matchSuccessHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Slides both avatars up, then opens the call or goes back to matching
            if (msg.what == 200) {
                // endY is minus twice the avatar height, so both avatars move up by two of their
                // own heights. For example, a 200 px avatar slides to -400.
                int height = userAvatar.getHeight();
                float endY = -height * 2;
                ObjectAnimator userSlideUp = ObjectAnimator.ofFloat(userAvatar, "translationY", 0f, endY);
                userSlideUp.setDuration(800);
                ObjectAnimator matchedSlideUp = ObjectAnimator.ofFloat(matchedAvatar, "translationY", 0f, endY);
                matchedSlideUp.setDuration(800);
                AnimatorSet slideUpSet = new AnimatorSet();
                slideUpSet.playTogether(userSlideUp, matchedSlideUp);
                slideUpSet.start();
                // The 500 ms delay fires while the 800 ms slide is still running, so the next
                // screen opens before the avatars finish moving.
                userAvatar.postDelayed(() -> {
                    if (VoiceCallService.getInstance() != null && VoiceCallService.getInstance().getCurrentSession() != null) {
                        CallActivityLauncher.startCallActivity(MatchingLoadingActivity.this);
                        MatchingLoadingActivity.this.overridePendingTransition(R.anim.anim_fade_in2, 0);
                        MatchingLoadingActivity.this.finish();
                        // Cleared right after finish so that a late onMatchFailed or
                        // onInviteTimeOut won't show its toast over the call screen.
                        isResumed = false;
                        VoiceCallService.getInstance().showForegroundNotification();
                        isCallConnecting = false;
                    } else {
                        ToastUtil.s("对方已挂断~");
                        isCallConnecting = false;
                        MatchingLoadingActivity.this.startActivity(new Intent(MatchingLoadingActivity.this.getContext(),
                                MatchingActivity.class));
                        MatchingLoadingActivity.this.overridePendingTransition(0, 0);
                        MatchingLoadingActivity.this.finish();
                    }
                }, 500);
            }
        }
    };
    /**
     * Set by showRentView and cleared by showCall. The title-bar back reopens MatchingActivity
     * only when this is false.
     */
    public boolean isRentMode;
    /**
     * Set by showPeerInfo and cleared when matchSuccessHandler resolves or in onDestroy. While
     * true, back, title-bar back and the close button all return early.
     */
    public boolean isCallConnecting;

    public CommonDialog leaveDialog;


    /**
     * Static, so they are shared across instances. animateAvatarSwap fills both, the delayed
     * return phase reads returnAnimatorSet through getReturnAnimatorSet, and onDestroy cancels and
     * nulls them.
     */
    public static AnimatorSet slideAnimatorSet;
    public static AnimatorSet returnAnimatorSet;

    public static AnimatorSet getReturnAnimatorSet() {
        return returnAnimatorSet;
    }

    public CircleImageView matchedAvatar;
    public TextView username2;
    /**
     * A one-shot flag: showPeerInfo sets it and onSelectionCenter consumes it, so the match
     * animation plays once per peer.
     */
    public boolean hasPeerInfo;
    public String peerAvatar;
    public ApngSurfaceView heartBg;
    public ImageView avatarBg;
    public DialogDalanceMaskFragment maskDialog;

    /**
     * Stops the timer and hides the carousel, avatars, names and close button, leaving
     * defaultLayout and the rent texts visible. It also resets matchErrorCode to 0 and marks rent
     * mode for the title-bar back handler.
     */
    public final void showRentView() {
        stopMatchingTimer();
        matchErrorCode = 0;
        defaultLayout.setVisibility(View.VISIBLE);
        userAvatar.setVisibility(View.GONE);
        avatarRecyclerView.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setText(ResUtil.getString(R.string.chat_room_tips_matching_rent));
        tipsText.setVisibility(View.VISIBLE);
        tipsText.setText(ResUtil.getString(R.string.chat_room_tips_matching_rent_tips));
        avatarBg.setVisibility(View.GONE);
        username1.setVisibility(View.GONE);
        username2.setVisibility(View.GONE);
        matchedAvatar.setVisibility(View.GONE);
        isRentMode = true;
    }


    /**
     * Reuses the built dialog when it exists and is not showing; otherwise it builds a new one.
     * Its positive button tears down the chat-room and banner modules before calling endCall, so a
     * room admin leaves the room before matching restarts.
     */
    public void showLeaveDialog() {
        if ((leaveDialog != null) && (!leaveDialog.isShowing())) {
            leaveDialog.show();
        } else {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(getString(R.string.a_0112));
            builder.setContent(getString(R.string.chat_room_tips_you_will_leave_chatroom_before_voice_call));
            builder.setNegativeButton(getString(R.string.a_0160), v -> {
                if (leaveDialog != null)
                    leaveDialog.dismiss();
            });
            builder.setPositiveButton(getString(R.string.a_0173), v -> {

                if (ModuleHolder.getInstance().getChatRoomManager() != null) {
                    ModuleHolder.getInstance().getChatRoomManager().destory();
                }

                if (ModuleHolder.getInstance().getBannerModule() != null) {
                    ModuleHolder.getInstance().getBannerModule().destory();
                }
                mPresenter.endCall();
            });
            leaveDialog = builder.build();
            leaveDialog.show();
        }
    }


    /**
     * Binds avatar URLs to carousel cells, cycling through the list by position.
     */
    public class AvatarAdapter extends RecyclerView.Adapter<AvatarViewHolder> {
        @NonNull
        @Override
        public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewMode instanceof CarouselItemTransformer) {
                return new AvatarViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_c_v, parent, false));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull AvatarViewHolder vh, int position) {
            if (randomAvatarUrls != null && randomAvatarUrls.size() > 0) {
                // Positions wrap with modulo, so an endless item count reuses the same few URLs.
                // For example, position 7 with 3 URLs loads index 1. With an empty list nothing is
                // loaded and the cell keeps whatever image it had.
                String path = randomAvatarUrls.get(position % randomAvatarUrls.size());
                ImageDisplayHelper.getInstance().displayImageWithDefault(path, vh.avatarImage,
                        R.drawable.default_user, R.drawable.default_user);
            }
        }

        @Override
        public int getItemCount() {
            // Integer.MAX_VALUE makes the loop effectively endless; with looping disabled, the
            // count is the real list size.
            return isLoopDisabled ? randomAvatarUrls.size() : Integer.MAX_VALUE;
        }

    }

    public class AvatarViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatarImage;

        public AvatarViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.item_img);
        }
    }

    /**
     * The first tick comes one second after the call, not immediately.
     */
    public final void startMatchingTimer() {
        timerHandler.postDelayed(timerRunnable, 1000);
    }
    /**
     * Removes every pending post of timerRunnable from timerHandler, so the count freezes at its
     * current value.
     */
    public final void stopMatchingTimer() {
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
    }


    /**
     * View changes go through runOnUiThread so they run on the UI thread whatever thread the
     * callback comes from. The toast is called directly and only while the screen is resumed.
     */
    @Override
    public void onMatchFailed() {
        runOnUiThread(() -> showRentView());
        if (isResumed) {
            ToastUtil.s("本次没有匹配到，换个姿势再来！");
        }
    }

    /**
     * Treated the same as a failed match: the screen switches to the rent view and shows the same
     * toast.
     */
    @Override
    public void onInviteTimeOut(String callId, String userId) {
        runOnUiThread(() -> showRentView());
        if (isResumed) {
            ToastUtil.s("本次没有匹配到，换个姿势再来！");
        }
    }

    /**
     * Every exit from this screen goes through here, so setNeedAnim(false) is applied before
     * super.finish() each time.
     */
    @Override
    public void finish() {
        setNeedAnim(false);
        super.finish();
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_matching_loading;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, false, true, 0, Color.BLACK, false);
    }

    /**
     * Finds the views, registers with CallStateHolder, configures the carousel, loads the avatar
     * list and then calls endCall. The adapter is attached only after randomAvatarUrls is
     * non-null, because getItemCount reads its size when looping is off.
     */
    @Override
    public void initWidgets() {
        super.initWidgets();
        titleBar = findViewById(R.id.titleBar);
        titleBar.setBackgroundColor(ResUtil.getColor(R.color.transparent));
        titleBar.setLeftImage(ResUtil.getDrawable(R.drawable.btn_title_white_back));
        // The activity finishes at once, without waiting for rejectCall's callback. The callback
        // may start MatchingActivity later, and only outside rent mode.
        titleBar.setLeftOnClickListener(v -> {
            if (isCallConnecting) return;
            if (VoiceCallService.getInstance() != null) {
                VoiceCallService.getInstance().rejectCall((args) -> {
                    if (!isRentMode) {
                        Intent intent = new Intent(getContext(), MatchingActivity.class);
                        startActivity(intent);
                    }
                });
            }
            finish();
        });
        // On KitKat and later, the title bar gets a top margin equal to the status-bar height, so
        // it isn't hidden under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
            lp.topMargin = DeviceUtils.getStatusBarHeight(this);
            titleBar.setLayoutParams(lp);
        }

        avatarRecyclerView = findViewById(R.id.circle_rv);
        closeButton = findViewById(R.id.iv_close);
        userAvatar = findViewById(R.id.iv_user_avatar);
        avatarBg = findViewById(R.id.iv_avatar_bg);
        matchedAvatar = findViewById(R.id.item_img2);
        topTitle = findViewById(R.id.tv_top_title);
        tipsText = findViewById(R.id.tv_tips);
        matchingText = findViewById(R.id.tv_matching);
        defaultLayout = findViewById(R.id.ll_default);
        heartBg = findViewById(R.id.iv_heart_bg);
        username1 = findViewById(R.id.tv_username1);
        username2 = findViewById(R.id.tv_username2);
        defaultUserAvatar = findViewById(R.id.iv_default_user_avatar);
        background = findViewById(R.id.iv_bg);
        CallStateHolder.getInstance().setListener(this);

        // The carousel takes half the screen width. For example, a 1080 px screen gives 540 px.
        avatarRecyclerView.getLayoutParams().width = (int) (DeviceUtils.getScreenWidth(getContext()) * 0.5f);
        viewMode = new CarouselItemTransformer(this);
        layoutManager = new LinearLayoutManager(getContext());
        avatarRecyclerView.setLayoutManager(layoutManager);
        avatarRecyclerView.setViewMode(viewMode);
        // 是否需要center force操作
        avatarRecyclerView.setNeedCenterForce(true);
        // 是否需要无线循环
        avatarRecyclerView.setNeedLoop(!isLoopDisabled);

        // All item-animation durations are zero, so notifyDataSetChanged after a network reply
        // swaps the images without fades or moves.
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        itemAnimator.setAddDuration(0);
        itemAnimator.setRemoveDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setChangeDuration(0);
        avatarRecyclerView.setItemAnimator(itemAnimator);

        // The background file is looked up from a cached key; if the lookup yields no existing
        // file, the layout's default background stays.
        File file = CpResources.getCachedFile(MmkvHelper.getStringOrDefault("key_sp_voice_call_background", ""));
        if (file != null && file.exists()) {
            ImageDisplayHelper.getInstance().displayFileNoCache(file, background);
        }
        // Called only after every view field is assigned, so the presenter's view callbacks can
        // safely touch the widgets.
        if (mPresenter != null) {
            mPresenter.endCall();
        }

        // A cached non-empty JSON list is used as is and not refreshed. Only an empty cache
        // triggers a network request, and requestRandomAvatars fills the cache for later visits.
        String randomValue = MmkvHelper.getStringOrDefault("randomValue", "");
        if (!StringUtils.isEmptyOrNullStr(randomValue)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();

            randomAvatarUrls = new Gson().fromJson(randomValue, listType);
        } else {
            requestRandomAvatars(randomValue);
        }
        // Gson returns null for JSON "null"; the carousel then falls back to an empty list, and
        // the network request, if one was made, may still replace it later.
        if (randomAvatarUrls == null) {
            randomAvatarUrls = new ArrayList<>();
        }
        avatarAdapter = new AvatarAdapter();
        avatarRecyclerView.setAdapter(avatarAdapter);
        // Returning true consumes every touch, so the user can't drag the carousel; it moves only
        // by its own auto-scroll.
        avatarRecyclerView.setOnTouchListener((v, event) -> true);

        setOnClickListener(closeButton, matchingText);

        // Both the matching avatar and the fallback-layout avatar show the signed-in user's image,
        // using the session's update time.
        ImageDisplayHelper.getInstance().displayUserImage(userAvatar, UserSession.getHxUserId(), UserSession.getUpdateTime());
        username1.setText(UserSession.getUserName());
        ImageDisplayHelper.getInstance().displayUserImage(defaultUserAvatar, UserSession.getHxUserId(), UserSession.getUpdateTime());
    }

    @Override
    public boolean isAlived() {
        return !isFinishing();
    }

    /**
     * Rejects any pending call without a follow-up and finishes. Unlike title-bar back, it never
     * reopens MatchingActivity.
     */
    @Override
    public void onBackPressed() {
        if (isCallConnecting) return;
        if (VoiceCallService.getInstance() != null) {
            VoiceCallService.getInstance().rejectCall((args) -> {
            });
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // When the error code is 20003, MatchingActivity opens directly. Otherwise it opens only
        // from rejectCall's callback, so if the service is null the screen just finishes.
        if (id == R.id.iv_close) {
            if (isCallConnecting) return;
            if (matchErrorCode == 20003) {
                Intent intent = new Intent(getContext(), MatchingActivity.class);
                startActivity(intent);
            } else {
                if (VoiceCallService.getInstance() != null) {
                    VoiceCallService.getInstance().rejectCall(o -> {
                        Intent intent = new Intent(getContext(), MatchingActivity.class);
                        startActivity(intent);
                    });
                }
            }
            finish();
        } else if (id == R.id.tv_matching) {
            if (mPresenter != null) {
                stopMatchingTimer();
                matchingTime = 0;
                if (ModuleHolder.getInstance().getChatRoomManager() != null && ModuleHolder.getInstance().getChatRoomManager().isRoomAdmin(UserSession.getHxUserId())) {
                    showLeaveDialog();
                } else {
                    mPresenter.endCall();
                }
            }
        }
    }



    /**
     * Tracks whether the screen is in the foreground, so failure toasts appear only while the user
     * can see this screen.
     */
    public boolean isResumed;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Also done in onResume, so this screen becomes the service listener again after coming
        // back to the foreground.
        if (VoiceCallService.getInstance() != null) {
            VoiceCallService.getInstance().setListener((VoiceCallService.CallEventListener) this);
        }
        // getPayReceiver creates the receiver once and caches it in payReceiver, and onDestroy
        // unregisters that same instance.
        ProcessBroadcastCenter.getInstance().registerReceiver(this, getPayReceiver(), "com.evmebex.android.pay.activity.gotoPrepaidActivity.suc");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String source = bundle.getString("source", "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (VoiceCallService.getInstance() != null) {
            VoiceCallService.getInstance().setListener((VoiceCallService.CallEventListener) this);
        }
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown stops the carousel, unregisters the receiver, removes timer posts and cancels
        // the static animator sets, then clears CallStateHolder and the connecting flag.
        if (avatarRecyclerView != null) avatarRecyclerView.stop();

        
        if (payReceiver != null) {
            ProcessBroadcastCenter.getInstance().unregisterReceiver(this, payReceiver);
            payReceiver = null;
        }
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
        // Listeners are removed before cancel, so the cancel doesn't fire onAnimationEnd and
        // schedule the 2-second return phase.
        if (slideAnimatorSet != null) {
            slideAnimatorSet.removeAllListeners();
            slideAnimatorSet.cancel();
            slideAnimatorSet = null;
        }
        if (returnAnimatorSet != null) {
            returnAnimatorSet.removeAllListeners();
            returnAnimatorSet.cancel();
            returnAnimatorSet = null;
        }
        CallStateHolder.getInstance().clear();
        isCallConnecting = false;
    }

    /**
     * Each item reaching the centre pauses auto-scroll for 500 ms. If peer info has arrived, the
     * carousel is replaced by the matched avatar, the heart animation and the avatar swap.
     */
    @Override
    public void onSelectionCenter(View centerView) {
        avatarRecyclerView.stop();
        avatarRecyclerView.postDelayed(() -> avatarRecyclerView.start(), 500);


        if (hasPeerInfo) {
            hasPeerInfo = false;
            matchedAvatar.setVisibility(View.VISIBLE);
            avatarRecyclerView.setVisibility(View.GONE);
            topTitle.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
            playApngAnimation(heartBg);
            int size = userAvatar.getWidth();
            // The offset is the avatar width divided by 2.5, with the two avatars moving in
            // opposite directions. For example, a 250 px avatar gives +100 px for the user's
            // avatar and -100 px for the matched one.
            animateAvatarSwap(userAvatar, matchedAvatar, 0, (float) (1f * size / 2.5), 0, (float) (-1f * size / 2.5), 800);
            avatarBg.setVisibility(View.GONE);
            clearBackgroundWebp(avatarBg);
        }
    }



    /**
     * Creates the receiver lazily and returns the cached one afterwards, so registering and
     * unregistering use the same object.
     */
    public final BroadcastReceiver getPayReceiver() {
        if (payReceiver != null) {
            return payReceiver;
        }
        payReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || StringUtils.isEmpty(intent.getAction())) {
                    return;
                }
                String action = intent.getAction();
                switch (action) {
                    // Shows the same layout as showRentView, but does not stop the timer or set
                    // isRentMode. It then closes any mask dialog and asks the order module, if
                    // present, to show its fragment.
                    case "com.evmebex.android.pay.activity.gotoPrepaidActivity.suc":
                        defaultLayout.setVisibility(View.VISIBLE);
                        userAvatar.setVisibility(View.GONE);
                        avatarRecyclerView.setVisibility(View.GONE);
                        closeButton.setVisibility(View.GONE);
                        topTitle.setVisibility(View.VISIBLE);
                        topTitle.setText(ResUtil.getString(R.string.chat_room_tips_matching_rent));
                        tipsText.setText(ResUtil.getString(R.string.chat_room_tips_matching_rent_tips));
                        tipsText.setVisibility(View.VISIBLE);
                        avatarBg.setVisibility(View.GONE);
                        username1.setVisibility(View.GONE);
                        username2.setVisibility(View.GONE);
                        matchedAvatar.setVisibility(View.GONE);

                        if (maskDialog != null) {
                            maskDialog.dismissAllowingStateLoss();
                        }

                        if(ModuleHolder.getInstance().getOrderModule()!=null)
                        {
                            ModuleHolder.getInstance().getOrderModule().showFragment("4",null, getSupportFragmentManager());
                        }

                        break;
                }
            }
        };
        return payReceiver;
    }


    @Override
    public CallInfoPresenter createPresenter() {
        return new CallInfoPresenter();
    }

    /**
     * Set by showError11 and reset to 0 by showCall and showRentView; the close button checks it
     * for 20003.
     */
    public int matchErrorCode;

    /**
     * For any code but 20003, only the matching texts are refreshed. For 20003, the carousel and
     * its background still appear, and a mask dialog covers them; closing that dialog finishes the
     * screen.
     */
    @Override
    public void showError11(int errorCode, String msg) {
        matchErrorCode = errorCode;
        if (errorCode != 20003) {
            topTitle.setText(ResUtil.getString(R.string.chat_room_tips_matching));
            tipsText.setText(ResUtil.getString(R.string.chat_room_tips_matching_time, matchingTime));
        } else {
            avatarRecyclerView.setVisibility(View.VISIBLE);
            Animation alpha = new AlphaAnimation(0.1f, 1f);
            alpha.setDuration(1500);
            avatarRecyclerView.startAnimation(alpha);
            loadBackgroundWebp(avatarBg);

            maskDialog = new DialogDalanceMaskFragment();
            maskDialog.setListener(() -> {
                finish();
            });
            maskDialog.show(getSupportFragmentManager(), "maskDialog");

            topTitle.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
        }
    }

    /**
     * On success it stores getT() under "randomKey" and the avatar list as JSON under
     * "randomValue", then swaps the adapter's data. A null or empty reply and any error leave the
     * current list unchanged.
     */
    public final void requestRandomAvatars(String randomValue) {
        CallModel.getInstance().getRandomAvatars(null, randomValue, new Observer<RandomAvatars>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RandomAvatars randomAvatars) {
                if (randomAvatars != null) {
                    MmkvHelper.saveString("randomKey", randomAvatars.getT());
                    List<String> avatars = randomAvatars.getAvatars();
                    if (avatars != null && avatars.size() > 0) {

                        String json = new Gson().toJson(avatars);
                        MmkvHelper.saveString("randomValue", json);


                        randomAvatarUrls = avatars;
                        if (avatarAdapter != null) {
                            avatarAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Stops a running WebP animation before detaching the drawable, then clears any view
     * animation.
     */
    public final void clearBackgroundWebp(ImageView bg) {
        if (bg == null) {
            return;
        }

        if (bg.getDrawable() != null && bg.getDrawable() instanceof WebpDrawable) {
            WebpDrawable webpDrawable = (WebpDrawable) bg.getDrawable();
            webpDrawable.stop();
        }
        bg.setImageDrawable(null);
        bg.clearAnimation();
    }

    /**
     * Makes the view visible before loading and again once the image loads. A failed load clears
     * the view through clearBackgroundWebp, and any exception thrown while starting the load is
     * swallowed.
     */
    public final void loadBackgroundWebp(ImageView bg) {
        if (bg == null) {
            return;
        }
        String path = ChatRoomResourceManager.getMsPackagePath("voice_call_anim_avatar_bg.webp");
        try {
            if (bg.getVisibility() != View.VISIBLE) {
                bg.setVisibility(View.VISIBLE);
            }
            ImageManager.loadUrl(path)
                    .load(bg, new DrawableCallback() {
                        @Override
                        public void onLoaded(Drawable resourece) {
                            super.onLoaded(resourece);
                            avatarBg.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onPlaceholder(Drawable placeholder) {
                            super.onPlaceholder(placeholder);
                        }

                        @Override
                        public void onLoadFailed(String message) {
                            super.onLoadFailed(message);
                            clearBackgroundWebp(bg);
                        }
                    });
        } catch (Exception ignore) {
        }
    }

    /**
     * Stops the frame playback, then clears any view animation on the same view.
     */
    public final void stopApngAnimation(ApngSurfaceView apngView) {
        if (apngView == null) {
            return;
        }
        apngView.stop();
        apngView.clearAnimation();
    }



    /**
     * Makes heartBg visible before playing. Animation start reveals avatarBg, stop hides heartBg
     * again, and a load failure stops the view. Exceptions while building are swallowed.
     */
    public final void playApngAnimation(ApngSurfaceView apngView) {
        if (apngView == null) {
            return;
        }
        String path = ChatRoomResourceManager.getMsPackagePath("voice_call_anim_matching_success.png");
        try {
            if (apngView.getVisibility() != View.VISIBLE) {
                apngView.setVisibility(View.VISIBLE);
            }
            ApngBuilder builder = ApngBuilder.create();
            builder.setPath(path);
            builder.setType(1);
            builder.playOn(apngView, new AnimationListenerAdapter() {

                @Override
                public void onAnimationStart(FrameConfig frameConfig) {
                    super.onAnimationStart(frameConfig);
                    avatarBg.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationStop(FrameConfig frameConfig) {
                    super.onAnimationStop(frameConfig);
                    heartBg.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFail(FrameConfig frameConfig) {
                    super.onLoadFail(frameConfig);
                    stopApngAnimation(apngView);
                }
            });
        } catch (Exception ignore) {
        }
    }


    /**
     * Records the peer's name and avatar URL and raises both flags. The visible switch waits until
     * onSelectionCenter sees the next centred item, while isCallConnecting already blocks leaving.
     */
    @Override
    public void showPeerInfo(UserInfoBean userInfo) {
        if (userInfo != null) {
            username2.setText(userInfo.getUsername());
            hasPeerInfo = true;
            isCallConnecting = true;
            peerAvatar = userInfo.getAvatar();
            matchedAvatar.setImageResource(R.drawable.default_user);

        }

    }

    /**
     * When the service exists, it resets the error and rent state, starts the timer, passes the
     * call to the service and shows the carousel with a fade-in from alpha 0.1 over 1.5 s. Without
     * the service it only logs, and the UI stays as it was.
     */
    @Override
    public void showCall(CallBean callBean) {
        if (VoiceCallService.getInstance() != null) {
            matchErrorCode = 0;
            isRentMode = false;
            startMatchingTimer();
            VoiceCallService.getInstance().startMatchCall(callBean);
            avatarRecyclerView.setVisibility(View.VISIBLE);
            Animation alpha = new AlphaAnimation(0.1f, 1f);
            alpha.setDuration(1500);
            avatarRecyclerView.startAnimation(alpha);
            loadBackgroundWebp(avatarBg);
            topTitle.setText(ResUtil.getString(R.string.chat_room_tips_matching));
            tipsText.setText(ResUtil.getString(R.string.chat_room_tips_matching_time, matchingTime));
            defaultLayout.setVisibility(View.GONE);
            userAvatar.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);

        } else {
            LogUtils.d("not ready");
        }
    }



    /**
     * The two avatars slide apart over the given duration with an accelerating curve. After the
     * slide ends and 2000 ms pass, both return to 0 over 800 ms. With 800 ms passed in, the whole
     * sequence takes about 3.6 s.
     */
    public final void animateAvatarSwap(View firstAvatar, View secondAvatar, float startX1, float endX1, float startX2, float endX2, long duration) {
        slideAnimatorSet = new AnimatorSet();
        returnAnimatorSet = new AnimatorSet();

        ObjectAnimator slideOutX1 = ObjectAnimator.ofFloat(firstAvatar, "translationX", startX1, endX1);
        slideOutX1.setInterpolator(new AccelerateInterpolator(1.3f));
        slideOutX1.setDuration(duration);

        ObjectAnimator slideOutX2 = ObjectAnimator.ofFloat(secondAvatar, "translationX", startX2, endX2);
        slideOutX2.setInterpolator(new AccelerateInterpolator(1.3f));
        slideOutX2.setDuration(duration);

        slideAnimatorSet.playTogether(slideOutX1, slideOutX2);
        slideAnimatorSet.start();
        // The listener is added after start(), which still works because onAnimationEnd fires only
        // when the slide finishes later.
        slideAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                firstAvatar.postDelayed(() -> {
                    ObjectAnimator fadeIn1 = ObjectAnimator.ofFloat(firstAvatar, "translationX", endX1, 0);
                    fadeIn1.setDuration(800);

                    ObjectAnimator fadeIn2 = ObjectAnimator.ofFloat(secondAvatar, "translationX", endX2, 0);
                    fadeIn2.setDuration(800);

                    // The rotation uses endX2 as its starting angle, so a -100 px offset starts
                    // the turn at -100 degrees. It runs over the last 400 ms of the 800 ms return.
                    ObjectAnimator half = ObjectAnimator.ofFloat(secondAvatar, "rotationY", endX2, 0);
                    half.setStartDelay(400);
                    half.setDuration(400);
                    half.addListener(new AvatarAnimationListener(MatchingLoadingActivity.this));
                    // Reads the static set through its getter; onDestroy nulls that field when the
                    // screen is torn down.
                    getReturnAnimatorSet().playTogether(fadeIn1, fadeIn2, half);

                    getReturnAnimatorSet().start();
                    getReturnAnimatorSet().addListener(new TimeoutAnimationListener(MatchingLoadingActivity.this));
                }, 2000);
            }
        });
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    /**
     * The call-event callbacks from here down have empty bodies, so channel joins, remote video,
     * user offline and invite-state changes leave this screen unchanged.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onUserOffline(int uid, int reason) {

    }

    @Override
    public void onInviteReceivedByInvitee() {

    }

    @Override
    public void onInviteAcceptedByInviter(String channelName, String peerUserId, String callId) {

    }

    @Override
    public void onInviteRefusedByInviter(String channelName, String peerUserId, int busy) {

    }

    @Override
    public void onInviteCancelByInvitee(String channelName, String peerUserId) {

    }

    @Override
    public void onInviteEndByInvitee(String channelName, String peerUserId, String reason) {

    }

    @Override
    public void onInviteEndByInviter(String channelName, String peerUserId) {

    }

    @Override
    public void onInviteeNotifiedInviterAccepted() {

    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {

    }

    @Override
    public void onConnectionBanned() {

    }

    /**
     * In-call pushes such as emoji, reward, card and tips messages are accepted but not shown on
     * this matching screen.
     */
    @Override
    public void onCallEmoji(CallEmojiBean callEmojiBean) {

    }

    @Override
    public void onGodMoneyPush(VoiceCallGodMoneyBean callGodMoneyBean) {

    }

    @Override
    public void onCardPush(VoiceCallCardBean callCardBean) {

    }

    @Override
    public void onTipsPush(VoiceCallTopTipsBean callTopTipsBean) {

    }

    /**
     * Server-ended invites also do nothing here.
     */
    @Override
    public void onInviteEndByServer(VoiceCallCMDBean bean) {

    }
}
