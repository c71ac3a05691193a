/*
 * Draws one chat-room seat from a bound Seat: avatar, name, number, role icon, frames, hat,
 * relation icon, PK level, boss countdown badge and a speaking ripple. init inflates the layout,
 * looks up the child views (any of them may be absent, so every use is null-checked), reads XML
 * attributes and draws the empty state. updateSeatView takes the seat type and role from the seat,
 * resets the shared views and then calls the setup helpers in a fixed order. A SeatVcBean on the
 * seat applies a voice effect through VoiceService2 and drives one lazily created CountdownTimer,
 * whose callbacks reset the pitch or clear the bean and redraw. ripple and stopRipple load or hide
 * a speaking animation chosen by the seat's mic decoration, and destory stops the animations,
 * timers and voice effect.
 */
package com.evmebex.chatroom.widgets;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.RtcChangeBean;
import com.evmebex.android.chatroom.bean.SeatVcBean;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionRelationBean;
import com.evmebex.chatroom.zeus.AbstractSeatView;
import com.evmebex.im.sdk.util.ServiceTimeManager;
import com.valrodex.android.game.pk.room.PKLevelView;

import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.countdown.CountDownHandler;
import app.chatroom.countdown.CountdownTimer;
import app.chatroom.listener3.ConnectionCallback;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.RtcChangeCache;
import app.vip.display.VipResourceHelper;
import app.image.DrawableCallback;
import app.image.ImageLoader3;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;
import app.config2.AppConfig;
import gift.manage.GiftDownloadManager;
import gift.manage.GiftManager;

import java.io.File;
import java.util.Map;

/**
 * Most fields are public and are rewritten on each updateSeatView, so values set from outside only
 * last until the next redraw.
 */
public class SeatView extends AbstractSeatView {

    /**
     * rippleAnim may replace this with the cached file path of the seat's mic decoration. Later
     * ripples with a mic id then play that path; a seat without one resets it to the default.
     */
    public String rippleUri = SourceWrapper.assets("anim_user_speaking_default.webp");
    public ImageView civAvatar;
    public ImageView ivWearHat;
    public TextView tvName;
    public TextView mTvNumber;
    public ImageView ivRole;
    public View viewMask;
    /**
     * Zero-based seat index. The number shown to users is position + 1.
     */
    public int position;
    /**
     * Starts from the XML attribute, or 0 when built in code, and is replaced by seat.getType()
     * whenever a seat is bound. The values 1, 2, 3, 16 and 99 each get their own drawing below.
     */
    public int seatType;
    public Seat seat;
    /**
     * Lookup cache used only by getView.
     */
    public SparseArray<View> views;
    public int role;
    public int seatStyle;
    public String status;
    /**
     * Drawable from the last successful ripple load. ripple checks isRunning on it so a load
     * already playing is not started again.
     */
    public WebpDrawable speakingApngAnim;
    public ImageView rippleLayout;
    public ImageView ivVipCircle;
    public ImageView ivAnim;
    public ImageView ivGameStatus;
    public TextView badge4CountDown;
    /**
     * Created lazily for an occupied type-2 seat and reused afterwards. Every redraw cancels it,
     * and only the occupied type-2 branch starts it again.
     */
    public ObjectAnimator shineAnim = null;
    public ImageView ivCp;
    public TextView tvSeatHotNumber;
    public ImageView ivVoiceFlag;
    /**
     * Only stored by the three-argument bindData and not read anywhere in this class.
     */
    public boolean tenSeat;
    public ImageView mIvSeatRelation;
    public TextView mTvVCProtectCountdown;
    /**
     * One timer serves both the voice-change countdown and the protection countdown, so starting
     * one phase uses the same object as the other.
     */
    public CountdownTimer pCountdownUtil;
    public PKLevelView pkLevelView;

    /**
     * Creating the timer lazily lets vcProtectCountdownSetup call cancel before any countdown has
     * started. destory sets the field to null, so the next call builds a new timer.
     */
    private CountdownTimer initVcCountdownUtil() {
        if (pCountdownUtil == null) {
            pCountdownUtil = new CountdownTimer();
        }
        return pCountdownUtil;
    }

    /**
     * A new callback is built for each countdown start and captures this view, so it redraws
     * whatever seat is bound when it fires.
     */
    private ConnectionCallback initVoiceChangeListener() {
        return new ConnectionCallback() {
            // Resets the pitch, then redraws. The redraw reruns vcProtectCountdownSetup, which
            // starts the protection countdown if the voice-change end time has passed and the
            // protection end time is still ahead.
            @Override
            public void onConnected() {
                LogUtils.e("yusy", "变声期结束");
                VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
                if (chatRoomService != null) {
                    try {
                        chatRoomService.resetVoicePitch();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                updateSeatView();
            }

            // Only acts while a seat is bound. Clearing the bean makes the redraw hide the
            // countdown label, cancel the timer and fall back to the seat's own frame in
            // ivVipCircleSetup.
            @Override
            public void onDisconnected() {
                if (SeatView.this.seat != null) {
                    LogUtils.e("yusy", "保护期结束");
                    seat.setSeatVcBean(null);
                    updateSeatView();
                }
            }
        };
    }

    /**
     * Null-safe toggle between VISIBLE and GONE for the protection countdown label.
     */
    public void setVcProtectCountdownVisibility(boolean visibility) {
        if (mTvVCProtectCountdown != null) {
            mTvVCProtectCountdown.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    public SeatView(Context context) {
        super(context);
        init(null, 0);
    }

    public SeatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    /**
     * init receives 0 rather than defStyleAttr, so a default style from the theme is not used when
     * reading the SeatView attributes.
     */
    public SeatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, 0);
    }

    /**
     * The order matters: updateSeatView first replaces seatType from the seat, and then
     * setAvatarFrameMask and setPosition use that value. setPosition gets the one-based number, so
     * index 0 is labelled 1.
     */
    @Override
    public void bindData(int position, Seat seat) {
        this.position = position;
        this.seat = seat;
        updateSeatView();
        setAvatarFrameMask(seatType);
        setPosition(position + 1);
    }

    /**
     * Same steps as the two-argument bindData, with tenSeat also stored.
     */
    public void bindData(int position, Seat seat, boolean tenSeat) {
        this.tenSeat = tenSeat;
        this.position = position;
        this.seat = seat;
        updateSeatView();
        setAvatarFrameMask(seatType);
        setPosition(position + 1);
    }

    /**
     * Only drops the reference. Nothing is redrawn, so the old content stays on screen until
     * updateSeatView runs again.
     */
    @Override
    public void clearDataAndRefresh() {
        seat = null;
    }

    /**
     * Only type 2 gets the boss mask. Types 1, 3, 99 and every other value all get the normal
     * mask.
     */
    public void setAvatarFrameMask(int seatType) {
        if (null == viewMask) {
            return;
        }
        switch (seatType) {
            case 1:
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_norm_mask);
                break;
            case 2:
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_boss_mask);
                break;
            case 3:
            case 99:
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_norm_mask);
                break;
            default:
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_norm_mask);
                break;
        }
    }

    /**
     * Stops the ripple and releases the CountDownHandler that the boss badge reaches through
     * getInstance. It then cancels and drops the voice timer and resets the pitch so no voice
     * effect stays applied. Last, it cancels the shine rotation and stops the speaking animation,
     * and drops both references.
     */
    @Override
    public void destory() {
        stopRipple();
        CountDownHandler.release();
        if (pCountdownUtil != null) {
            pCountdownUtil.cancel();
            pCountdownUtil = null;
        }
        VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (chatRoomService != null) {
            try {
                chatRoomService.resetVoicePitch();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (shineAnim != null) {
            if (ivAnim != null) {
                ivAnim.setVisibility(GONE);
            }
            shineAnim.cancel();
        }
        shineAnim = null;
        if (speakingApngAnim != null && speakingApngAnim.isRunning()) {
            speakingApngAnim.stop();
        }
        speakingApngAnim = null;
    }

    /**
     * Always returns null, so callers of this override must handle a missing view.
     */
    @Override
    public TextView getTvCardCount() {
        return null;
    }

    /**
     * Called on every redraw, and returns at once unless AppConfig.isSplashAdEnabled() is true.
     * Without a badge view it only updates the game-status icon.
     */
    public void bossCountDownWhenSeatChanged() {
        if (!AppConfig.isSplashAdEnabled()) return;
        if (badge4CountDown == null) {
            updateBossIcon(false);
            return;
        }
        // A bound seat of any type other than 2 hides the badge. A null seat goes to the else
        // branch together with type 2.
        if (seat != null && seat.getType() != 2) {
            if (badge4CountDown != null) {
                badge4CountDown.setVisibility(GONE);
            }
            updateBossIcon(false);
        } else {
            if (null == seat || null == seat.getUser()) {
                if (badge4CountDown != null) {
                    if (badge4CountDown.getVisibility() != GONE || badge4CountDown.getVisibility() != View.INVISIBLE) {
                        badge4CountDown.setVisibility(GONE);
                    }
                }
            }
            // Points the shared CountDownHandler at this badge so its ticks are written here. Then
            // updateBossIcon(true) resets the countdown when the play status is 1000 or 1001.
            CountDownHandler.getInstance().setCountText(badge4CountDown);
            updateBossIcon(true);
        }
    }

    /**
     * Resets the shared handler and hides this seat's badge.
     */
    @Override
    public void bossCountDownReset() {
        CountDownHandler.getInstance().reset();
        if (badge4CountDown != null) {
            badge4CountDown.setVisibility(GONE);
        }
    }

    /**
     * Starts with no delay.
     */
    @Override
    public void bossCountDownStart() {
        bossCountDownStart(0L);
    }

    /**
     * Returns early when the feature flag is off or there is no badge view.
     */
    @Override
    public void bossCountDownStart(long delay) {
        if (!AppConfig.isSplashAdEnabled()) return;
        // The same play-status codes make updateBossIcon show ivGameStatus, so no countdown starts
        // while that icon is showing.
        if (seat != null && !StringUtils.isEmptyOrNullStr(seat.getPlayStatus())
                && (seat.getPlayStatus().equals("1000") || seat.getPlayStatus().equals("1001"))) {
            return;
        }
        if (badge4CountDown == null) {
            return;
        }
        CountDownHandler.getInstance().setCountText(badge4CountDown);
        CountDownHandler.getInstance().start(delay);
    }

    /**
     * Exposes the ripple view used by stopRipple, ripple and doRipple.
     */
    @Override
    public ImageView getRippleLayout() {
        return rippleLayout;
    }

    /**
     * ivGameStatus is shown only for play status "1000" or "1001"; a missing status or any other
     * value hides it. When the flag is true, those two codes also reset the boss countdown and
     * hide its badge.
     */
    public void updateBossIcon(boolean bossCountDownReset) {
        if (seat != null && !StringUtils.isEmptyOrNullStr(seat.getPlayStatus())) {
            if ((seat.getPlayStatus().equals("1000") || seat.getPlayStatus().equals("1001"))) {
                if (bossCountDownReset) {
                    bossCountDownReset();
                }
                if (ivGameStatus != null) {
                    ivGameStatus.setVisibility(VISIBLE);
                }
            } else {
                if (ivGameStatus != null) {
                    ivGameStatus.setVisibility(GONE);
                }
                return;
            }
        } else {
            if (ivGameStatus != null) {
                ivGameStatus.setVisibility(GONE);
            }
            return;
        }
    }

    /**
     * Only labels empty seats, meaning no seat or isNoUser. For an occupied seat it only sets the
     * name colour, because updateSeatView has already written the nickname.
     */
    public void setPosition(int position) {
        boolean visible = false;
        if (seat == null || seat.isNoUser()) {
            visible = true;
        }

        if (tvName != null) {
            // An empty seat's name is dimmed and an occupied one is white (-1). Type 2 sets white
            // again below even when empty.
            tvName.setTextColor(visible ? -2130706433 : -1);//#80FFFFFF
        }
        if (visible) {
            if (null != mTvNumber) {
                mTvNumber.setVisibility(View.GONE);
            }
            // For example, a type-3 seat at index 4 gets position 5, and chat_room_seat_position
            // is formatted with 5. Type 1 uses a fixed text, while 2, 99 and 16 use their own
            // string resources.
            switch (seatType) {
                case 1:
                    if (tvName != null) {
                        tvName.setText("主持位");
                    }
                    break;
                case 2:
                    if (tvName != null) {
                        tvName.setText(ResUtil.getString(R.string.chat_room_seat_type, ResUtil.getString(R.string.chat_room_seat_boss)));
                        tvName.setTextColor(-1);
                    }
                    break;

                case 3:
                    if (tvName != null) {
                        tvName.setText(ResUtil.getString(R.string.chat_room_seat_position, position));
                    }
                    break;
                case 99:
                    if (tvName != null) {
                        tvName.setText(ResUtil.getString(R.string.chat_room_seat_add));
                    }
                    break;

                case 16:
                    if (tvName != null) {
                        tvName.setText(ResUtil.getString(R.string.chat_room_seat_vacancy));
                    }
                    break;
                default:
                    if (tvName != null) {
                        tvName.setText(ResUtil.getString(R.string.chat_room_seat_position, position));
                    }
                    break;

            }
        }
    }

    /**
     * The view cache is created first. The layout is then inflated into this view, so the
     * following findViewById calls can find its children. Any id missing from the layout leaves
     * its field null.
     */
    public void init(AttributeSet attrs, int defStyle) {
        views = new SparseArray<>();
        inflateLayout();
        civAvatar = (ImageView) findViewById(R.id.civAvatar);
        ivWearHat = (ImageView) findViewById(R.id.ivWearHat);
        tvName = (TextView) findViewById(R.id.tvName);
        mTvNumber = (TextView) findViewById(R.id.tv_number);
        ivRole = (ImageView) findViewById(R.id.ivRole);
        viewMask = findViewById(R.id.viewMask);
        tvSeatHotNumber = (TextView) findViewById(R.id.tvSeatHotNumber);
        ivVoiceFlag = (ImageView) findViewById(R.id.ivVoiceFlag);
        rippleLayout = (ImageView) findViewById(R.id.rippleLayout);
        ivVipCircle = (ImageView) findViewById(R.id.ivVipCircle);
        ivAnim = (ImageView) findViewById(R.id.ivAnim);
        ivGameStatus = (ImageView) findViewById(R.id.ivGameStatus);
        badge4CountDown = (TextView) findViewById(R.id.badge4CountDown);
        ivCp = (ImageView) findViewById(R.id.ivCp);
        mTvVCProtectCountdown = (TextView) findViewById(R.id.tv_vc_protect_countdown);
        mIvSeatRelation = (ImageView) findViewById(R.id.iv_seat_relation);
        pkLevelView = (PKLevelView) findViewById(R.id.iv_seat_pkLevel);

        // Load attributes
        if (attrs != null) {
            // Attributes are only read when inflating from XML. A view built in code keeps
            // seatType 0, which takes the default branches until a seat is bound.
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.SeatView, defStyle, 0);
            // Default type 3 when the attribute is missing.
            seatType = a.getInteger(R.styleable.SeatView_SeatView_seat_type, 3);
            status = a.getString(R.styleable.SeatView_SeatView_status);
            role = a.getInteger(R.styleable.SeatView_SeatView_role, 0);
            seatStyle = a.getInteger(R.styleable.SeatView_SeatView_style, 0);
            a.recycle();
        }

        // No seat is bound yet, so this draws the empty state for the XML seat type.
        updateSeatView();
    }

    /**
     * attachToRoot is true, so the inflated children hang under this view itself.
     */
    public void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.chatroom_widget_seat_view, this, true);
    }

    /**
     * A lookup that finds nothing is stored as null. SparseArray.get also returns null for it, so
     * that id is searched again on the next call. The cast is unchecked, and a wrong type argument
     * fails at the caller.
     */
    public <T extends View> T getView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /**
     * Does nothing when there is no seat or user. Otherwise it loads the avatar URL with the user
     * id passed to setKey, without a thumbnail and with an empty placeholder.
     */
    public void civAvatarSetImageResource(Seat seat) {
        ChatRoomUserEntity user = seat != null ? seat.getUser() : null;
        if (civAvatar != null && user != null) {
            ImageRequestBuilder2 builder2 = ImageManager.loadUrl(user.getAvatar());
            builder2.setKey(user.getId());
            builder2.disableThumbnail();
            builder2.useEmptyPlaceholder();
            builder2.load(civAvatar);
        }
    }

    /**
     * Placeholder image used for empty seats of every type except 2.
     */
    public void civAvatarSetDefaultImageResource() {
        if (civAvatar != null) {
            ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.res(R.drawable.chatroom_icon_location_chart)).getStyleBuilder();
            builder.build().load3(civAvatar);
        }
    }

    /**
     * The hat shows only when the seat has a non-zero wear gift id that GiftManager can resolve. A
     * local material file is preferred, and the https URL is the fallback. Every other case hides
     * the hat.
     */
    public void ivWearHatSetup() {
        if (ivWearHat != null) {
            if (seat != null && seat.getWearGiftId() != 0) {
                GiftEntity entity = GiftManager.getInstance().getGiftById(seat.getWearGiftId());
                if (entity == null) {
                    ivWearHat.setVisibility(GONE);
                    return;
                }
                ivWearHat.setVisibility(VISIBLE);
                File file = GiftManager.getInstance().findMaterialFile(entity.getMid(), entity.getWear());
                if (file != null && file.exists()) {
                    ImageManager.loadUrl(SourceWrapper.file(file)).load(ivWearHat);
                } else {
                    ImageManager.loadUrl(entity.getWear_https()).load(ivWearHat);
                }
                return;
            }
        }
        if (ivWearHat != null) {
            ivWearHat.setVisibility(GONE);
        }
    }

    /**
     * On every path the CP badge ends up hidden when it exists.
     */
    public void ivCpSetup() {
        if (ivCp == null) {
            return;
        }
        if (seat == null) {
            ivCp.setVisibility(GONE);
            return;
        }

        ivCp.setVisibility(GONE);
    }

    /**
     * Chooses the frame in priority order. The voice-change frame wins while VcEndTime is ahead,
     * then the protection frame while PEndTime is ahead, and otherwise the decoration frame from
     * vipCircleSetup. The first two need a SeatVcBean whose source id is in RtcChangeCache. Empty
     * seats skip to the next tier.
     */
    public void ivVipCircleSetup() {
        if (ivVipCircle == null) {
            return;
        }
        if (null != seat) {
            if (seat.getSeatVcBean() != null &&
                    RtcChangeCache.Companion.getCache() != null && RtcChangeCache.Companion.getCache().get(seat.getSeatVcBean().getVcSourceId()) != null) {
                SeatVcBean seatVcBean = seat.getSeatVcBean();
                // Server time is in milliseconds and the end times are in seconds. For example,
                // VcEndTime 1000 at server time 995000 ms leaves 1000 - 995 = 5 seconds, so the
                // voice-change frame is shown.
                long remainingSeconds = seatVcBean.getVcEndTime() - (ServiceTimeManager.getServiceTime() / 1000L);
                if (remainingSeconds > 0 && !seat.isNoUser()) {
                    if (ivVipCircle != null) {
                        ivVipCircle.setVisibility(VISIBLE);
                        long frameId = RtcChangeCache.Companion.getCache().get(seatVcBean.getVcSourceId()).getVSeatFrameId();
                        VipResourceHelper.showResource(ivVipCircleTag() ? civAvatar : null, ivVipCircle, frameId, ValueOf.toString(seat.getGuest()));
                    }
                } else {
                    // Reached when the voice-change time is up (0 or less) or the seat is empty.
                    // For example, PEndTime 1060 at second 995 leaves 65 seconds, so the
                    // protection frame is shown.
                    long pRemainingSeconds = seatVcBean.getPEndTime() - (ServiceTimeManager.getServiceTime() / 1000L);
                    if (pRemainingSeconds > 0 && !seat.isNoUser()) {
                        if (ivVipCircle != null) {
                            ivVipCircle.setVisibility(VISIBLE);
                            long frameId = RtcChangeCache.Companion.getCache().get(seatVcBean.getVcSourceId()).getPSeatFrameId();
                            VipResourceHelper.showResource(ivVipCircleTag() ? civAvatar : null, ivVipCircle, frameId, ValueOf.toString(seat.getGuest()));
                        }
                    } else {
                        vipCircleSetup();
                    }
                }
            } else {
                vipCircleSetup();
            }
        } else if (ivVipCircle != null) {
            ivVipCircle.setVisibility(GONE);
        }
    }

    /**
     * Needs a non-null seat; its only caller reaches it from inside the seat != null branch.
     * Game-template rooms use the avatar frame id and other rooms use the seat frame id. An id of
     * 0, missing decoration info or an empty seat hides the frame.
     */
    private void vipCircleSetup() {
        if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
            if (seat.isNoUser() || seat.getDecorateInfo() == null || seat.getDecorateInfo().getAvatarFrameId() == 0) {
                if (ivVipCircle != null) {
                    ivVipCircle.setVisibility(GONE);
                }
            } else {
                if (ivVipCircle != null) {
                    ivVipCircle.setVisibility(VISIBLE);
                    long frameId = seat.getDecorateInfo().getAvatarFrameId();
                    VipResourceHelper.showResource(ivVipCircleTag() ? civAvatar : null, ivVipCircle, frameId, ValueOf.toString(seat.getGuest()));
                }
            }
        } else {
            if (seat.isNoUser() || seat.getDecorateInfo() == null || seat.getDecorateInfo().getSeatFrameId() == 0) {
                if (ivVipCircle != null) {
                    ivVipCircle.setVisibility(GONE);
                }
            } else {
                if (ivVipCircle != null) {
                    ivVipCircle.setVisibility(VISIBLE);
                    long frameId = seat.getDecorateInfo().getSeatFrameId();
                    VipResourceHelper.showResource(ivVipCircleTag() ? civAvatar : null, ivVipCircle, frameId, ValueOf.toString(seat.getGuest()));
                }
            }
        }
    }

    /**
     * Always true, so showResource always receives civAvatar.
     */
    public boolean ivVipCircleTag() {
        return true;
    }

    /**
     * Shows a relation icon only for an occupied seat whose relation type maps to an
     * AuctionRelationBean. Every other case hides it.
     */
    public void showFriendRelation() {
        if (mIvSeatRelation == null) {
            return;
        }
        if (seat != null && seat.getUser() != null && seat.getRelation() != null) {
            AuctionRelationBean auctionRelationBean = AuctionRelationBean.getRelationByRelType(seat.getRelation().getRelationType());
            if (auctionRelationBean != null) {
                mIvSeatRelation.setVisibility(View.VISIBLE);
                ImageManager.loadUrl(auctionRelationBean.getIcon1()).load(mIvSeatRelation);
            } else {
                mIvSeatRelation.setVisibility(View.GONE);
            }
        } else {
            mIvSeatRelation.setVisibility(View.GONE);
        }
    }

    @Override
    public Seat getData() {
        return seat;
    }

    @Override
    public View getNick() {
        return tvName;
    }

    @Override
    public ImageView getAvatar() {
        return civAvatar;
    }

    /**
     * Returns the avatar's centre in screen coordinates and needs civAvatar to exist. For example,
     * an 80x80 avatar at (100, 200) gives (140, 240). Before measuring, the sizes are 0 and the
     * result is the top-left corner.
     */
    @Override
    public int[] getItemCenterPosition() {
        int[] center = new int[2];
        getAvatar().getLocationOnScreen(center);
        center[0] = center[0] + getAvatar().getMeasuredWidth() / 2;
        center[1] = center[1] + getAvatar().getMeasuredHeight() / 2;
        return center;
    }

    /**
     * Top-left corner of the avatar on screen. Like getItemCenterPosition, it needs civAvatar.
     */
    public int[] getItemPositions() {
        int[] loc = new int[2];
        getAvatar().getLocationOnScreen(loc);
        return loc;
    }

    /**
     * Muted users get the flag only when the viewer's role2 is 3 or 2, the same roles that see the
     * add-seat button. For other roles the flag's visibility is left as it was. A mute always
     * stops the ripple.
     */
    public void updateVoiceFlag() {
        if (ivVoiceFlag == null) {
            return;
        }
        if (seat == null || seat.getUser() == null) {
            ivVoiceFlag.setVisibility(GONE);
            return;
        }
        if (seat.getUser().isSoundOff()) {
            if (ChatRoomSeatManager.getInstance().getRole2() == 3 ||
                    ChatRoomSeatManager.getInstance().getRole2() == 2) {
                ivVoiceFlag.setVisibility(VISIBLE);
            }
            stopRipple();
        } else {
            ivVoiceFlag.setVisibility(GONE);
        }
    }

    /**
     * Redraws everything from the bound seat. A null seat keeps the current seatType and role and
     * draws the empty state.
     */
    public void updateSeatView() {
        if (seat != null) {
            seatType = seat.getType();
            // A user role of 0, or no user at all, leaves role at 0.
            role = seat.getUser() != null && seat.getUser().getRole() != 0 ? seat.getUser().getRole() : 0;
        }
        // The shine rotation is cancelled on every redraw. Only the occupied type-2 branch below
        // starts it again.
        if (shineAnim != null) {
            if (ivAnim != null) {
                ivAnim.setVisibility(GONE);
            }
            shineAnim.cancel();
        }

        // These resets give each redraw a known starting state before the type branches override
        // it: transparent avatar background, mask shown, seat shown, ripple stopped.
        if (civAvatar != null) {
            civAvatar.setBackgroundResource(R.drawable.trans_1px);
        }
        if (viewMask != null) {
            viewMask.setVisibility(VISIBLE);
        }
        setVisibility(VISIBLE);
        stopRipple();
        if (ivRole != null) {
            switch (seatType) {
                case 1:
                    ivRole.setImageResource(R.drawable.icon_chat_room_seat_host);
                    break;
                // A boss seat loads the chair animation into the avatar with FIT_CENTER and hides
                // the mask. For an empty boss seat the branch further down issues a second
                // CENTER_CROP load, and that later request is the last one made.
                case 2:
                    if (civAvatar != null) {
                        ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("anim_chatroom_boss_chair.webp")).getStyleBuilder();
                        builder.setBorderColor(R.drawable.chatroom_ic_boss_chair_holder);
                        builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        ImageLoader3 imageLoader3 = builder.build();
                        imageLoader3.chain();
                        imageLoader3.load3(civAvatar);
                    }
                    ivRole.setImageResource(R.drawable.trans);
                    if (viewMask != null) {
                        viewMask.setVisibility(GONE);
                    }
                    break;

                // The add-seat button is shown only to role2 3 or 2. Every other viewer gets the
                // whole seat view set to GONE.
                case 99:
                    if (ChatRoomSeatManager.getInstance().getRole2() == 3
                            || ChatRoomSeatManager.getInstance().getRole2() == 2) {
                        if (civAvatar != null) {
                            ImageManager.loadUrl(SourceWrapper.res(R.drawable.chatroom_icon_seat_add)).load(civAvatar);
                        }
                        ivRole.setImageResource(R.drawable.trans);
                    } else {
                        setVisibility(GONE);
                    }
                    break;
                default:
                    ivRole.setImageResource(R.drawable.trans);
                    break;
            }
            // With role 2, seats other than types 1 and 2 get a transparent role icon.
            if (role == 2) {
                if (seatType == 1 || seatType == 2) {
                } else {
                    ivRole.setImageResource(R.drawable.trans);
                }
            }
        }
        // Type 99 shows no name. It skips the avatar, number and hot-number logic and still runs
        // the helpers at the end.
        if (seatType == 99) {
            if (tvName != null) {
                tvName.setText("");
            }
        } else {
            if (seat == null || seat.isNoUser()) {
                if (seatType == 2) {
                    if (null != civAvatar) {
                        civAvatar.setImageResource(R.drawable.trans_1px);
                        ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("anim_chatroom_boss_chair.webp")).getStyleBuilder();
                        builder.setBorderColor(R.drawable.chatroom_ic_boss_chair_holder);
                        builder.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageLoader3 imageLoader3 = builder.build();
                        imageLoader3.chain();
                        imageLoader3.load3(civAvatar);
                    }
                    if (viewMask != null) {
                        viewMask.setVisibility(GONE);
                    }
                } else {
                    civAvatarSetDefaultImageResource();
                }
                if (ivAnim != null) {
                    ivAnim.setVisibility(GONE);
                }
                if (shineAnim != null) {
                    shineAnim.cancel();
                }
            } else {
                // An occupied boss seat shows the boss background rotating one full turn every
                // 12000 ms, repeating forever.
                if (seatType == 2) {
                    if (ivAnim != null) {
                        ivAnim.setVisibility(VISIBLE);
                        ivAnim.setImageResource(R.drawable.chatroom_bg_seat_boss);
                    }

                    if (shineAnim == null) {
                        shineAnim = ObjectAnimator.ofFloat(ivAnim, "rotation", 0.0F, 360.0F);
                        shineAnim.setDuration(12000);
                        shineAnim.setInterpolator(new LinearInterpolator());
                        shineAnim.setRepeatCount(ObjectAnimator.INFINITE);
                    }

                    shineAnim.start();
                    if (viewMask != null) {
                        viewMask.setVisibility(VISIBLE);
                    }
                } else {
                    if (ivAnim != null) {
                        ivAnim.setVisibility(GONE);
                    }
                    if (shineAnim != null) {
                        shineAnim.cancel();
                    }
                }

                // The seat has a user here. An empty T is filled with the current service time
                // before the avatar is loaded.
                if (!seat.isNoUser()) {
                    if (StringUtils.isEmptyOrNullStr(seat.getUser().getT())) {
                        seat.getUser().setT(TimeManager.getInstance().getServiceTime() + "");
                    }
                    civAvatarSetImageResource(seat);
                }
            }
            // The number shows only for occupied seats that are not type 2 or type 16. The
            // position + 1 != 0 test hides it only when position is -1.
            if (seat != null && !seat.isNoUser()) {
                if (mTvNumber != null) {
                    if (seatType != 2) {
                        if (position + 1 != 0) {
                            if (16 == seatType) {
                                mTvNumber.setVisibility(GONE);
                            } else {
                                mTvNumber.setVisibility(VISIBLE);
                                mTvNumber.setText((position + 1) + "");
                            }
                        } else {
                            mTvNumber.setVisibility(GONE);
                        }
                    } else {
                        mTvNumber.setVisibility(GONE);
                    }
                }
                // An empty nickname falls back to a string resource.
                if (StringUtils.isEmpty(seat.getUser().getNickName())) {
                    if (tvName != null) {
                        tvName.setText(getContext().getString(R.string.resString0127));
                    }
                } else {
                    if (tvName != null) {
                        tvName.setText(seat.getUser().getNickName());
                    }
                }
                // INVISIBLE keeps the hot number's space in the layout. It becomes visible only
                // when the manager's extras map has a non-empty value for this user id.
                if (tvSeatHotNumber != null) {
                    tvSeatHotNumber.setVisibility(INVISIBLE);
                }

                String userId = seat.getUser().getId();
                if (!StringUtils.isEmptyOrNullStr(userId)) {
                    Map<String, String> m = ChatRoomSeatManager.getInstance().getExtras();
                    if (m != null && !m.isEmpty()) {
                        String hotNumber = m.get(userId);
                        if (!StringUtils.isEmptyOrNullStr(hotNumber)) {
                            if (tvSeatHotNumber != null) {
                                tvSeatHotNumber.setVisibility(VISIBLE);
                                tvSeatHotNumber.setText(hotNumber);
                            }
                        }
                    }
                }
            } else {
                if (mTvNumber != null) {
                    mTvNumber.setVisibility(GONE);
                }
                if (tvName != null) {
                    tvName.setText("");
                }
                if (tvSeatHotNumber != null) {
                    tvSeatHotNumber.setVisibility(INVISIBLE);
                }
            }
        }

        // The helpers run in this order even when no seat is bound, and each handles a null seat
        // itself. showVipCardLevel uses tvName without a null check.
        updateVoiceFlag();
        ivWearHatSetup();
        ivVipCircleSetup();
        ivCpSetup();
        vcProtectCountdownSetup();
        bossCountDownWhenSeatChanged();
        showFriendRelation();
        showVipCardLevel(seat);
        updatePKLevel(seat);
    }

    /**
     * A rank above 0 hands the rank and formatted value to PKLevelView. Otherwise the view is
     * hidden. This method never sets it visible itself.
     */
    public void updatePKLevel(Seat seat) {
        if (seat != null && seat.getSeatPk() != null && seat.getSeatPk().getRank() > 0) {
            int pkLevel = seat.getSeatPk().getRank();
            if (pkLevelView != null) {
                pkLevelView.updatePkLevel(pkLevel, seat.getSeatPk().getValueFormat());
            }
        } else {
            if (pkLevelView != null) {
                pkLevelView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Levels 1 to 3 show a matching start icon with 5 px padding. An active game, an empty or null
     * seat, or any other level clears the icons.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void showVipCardLevel(Seat seat) {
        if (ChatRoomSeatManager.getInstance().hasActiveGame() || seat == null || seat.isNoUser()) {
            tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            return;
        }

        int level = seat.getVipCardLevel();
        Drawable drawable = null;
        switch (level) {
            case 1:
                drawable = getResources().getDrawable(R.drawable.icon_chat_room_vip_1);
                tvName.setCompoundDrawablePadding(5);
                tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.icon_chat_room_vip_2);
                tvName.setCompoundDrawablePadding(5);
                tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case 3:
                drawable = getResources().getDrawable(R.drawable.icon_chat_room_vip_3);
                tvName.setCompoundDrawablePadding(5);
                tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            default:
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }
    }

    /**
     * Runs two phases in turn. While VcEndTime is ahead, the label stays hidden, the cached voice
     * effect is applied and the timer runs without a text view. After that, while PEndTime is
     * ahead, the label is shown and the timer writes into it. For example, VcEndTime 2000 at
     * second 1990 gives a 10-second effect phase.
     */
    public void vcProtectCountdownSetup() {
        if (mTvVCProtectCountdown == null || seat == null || seat.isNoUser() || seat.getSeatVcBean() == null) {
            setVcProtectCountdownVisibility(false);
            // initVcCountdownUtil makes sure a timer exists, so this cancel works even before any
            // countdown has started.
            initVcCountdownUtil().cancel();
            return;
        }
        SeatVcBean bean = seat.getSeatVcBean();
        long remainingSeconds = bean.getVcEndTime() - (ServiceTimeManager.getServiceTime() / 1000L);
        if (remainingSeconds > 0) {
            setVcProtectCountdownVisibility(false);
            Map<Long, RtcChangeBean> localCache = RtcChangeCache.Companion.getCache();

            // If the voice source is missing from the cache, it only logs and returns. No effect
            // is applied and no timer is started, so no callback will trigger a later redraw.
            if (localCache == null || localCache.get(bean.getVcSourceId()) == null) {
                LogUtils.e("yusy", "没找到变声器对应的素材");
                return;
            }

            RtcChangeBean changeBean = localCache.get(bean.getVcSourceId());
            VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
            if (chatRoomService != null) {
                try {
                    chatRoomService.applyVoiceEffect(changeBean.getPitch(),
                            changeBean.getBand31(),
                            changeBean.getBand62(),
                            changeBean.getBand125(),
                            changeBean.getBand250(),
                            changeBean.getBand500(),
                            changeBean.getBand1k(),
                            changeBean.getBand2k(),
                            changeBean.getBand4k(),
                            changeBean.getBand8k(),
                            changeBean.getBand16k(),
                            changeBean.getDry_level(),
                            changeBean.getWet_level(),
                            changeBean.getRoom_size(),
                            changeBean.getWet_delay(),
                            changeBean.getStrength());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // A new callback is passed on each setup. Every redraw in this phase calls
            // startCountdown again with the recomputed remaining seconds.
            initVcCountdownUtil().startCountdown(remainingSeconds, null, true, initVoiceChangeListener());
        } else {
            long pRemainingSeconds = bean.getPEndTime() - (ServiceTimeManager.getServiceTime() / 1000L);
            if (pRemainingSeconds > 0) {
                setVcProtectCountdownVisibility(true);
                // Unlike the first phase, the label is passed in here so the countdown text
                // appears on the seat.
                initVcCountdownUtil().startCountdown(pRemainingSeconds, mTvVCProtectCountdown, false, initVoiceChangeListener());
            } else {
                setVcProtectCountdownVisibility(false);
            }
        }
    }

    /**
     * INVISIBLE keeps the ripple's space in the layout. The drawable reference is kept, so later
     * calls can still check isRunning on it.
     */
    @Override
    public synchronized void stopRipple() {
        if (rippleLayout != null && rippleLayout.getVisibility() != INVISIBLE) {
            rippleLayout.setVisibility(INVISIBLE);
        }
        if (speakingApngAnim != null && speakingApngAnim.isRunning()) {
            speakingApngAnim.stop();
        }
    }

    /**
     * No seat or user, or a muted user, stops the ripple. If an animation is already running, it
     * returns so repeated speaking events don't reload it. Otherwise rippleAnim loads one.
     */
    @Override
    public synchronized void ripple() {
        if (seat == null || seat.getUser() == null) {
            stopRipple();
            return;
        }
        if (seat.getUser().isSoundOff()) {
            stopRipple();
            return;
        }
        if (rippleLayout != null && rippleLayout.getVisibility() != View.VISIBLE) {
            rippleLayout.setVisibility(View.VISIBLE);
        }

        //当前正在播放动画
        if (speakingApngAnim != null && speakingApngAnim.isRunning()) {
            return;
        }

        rippleAnim();
    }

    /**
     * Always stops a running ripple before loading again. Without a mic id rippleUri is reset to
     * the default and plays. With one, the content lookup is asynchronous: a cached file becomes the new
     * rippleUri; otherwise a download is queued and the current rippleUri plays meanwhile.
     */
    public synchronized void rippleAnim() {
        if (rippleLayout == null) {
            return;
        }
        if (seat == null || seat.getUser() == null) {
            return;
        }

        LogUtils.e("SEATSPEAKING", "rippleAnim------》");
        if (speakingApngAnim != null && speakingApngAnim.isRunning()) {
            LogUtils.e("SEATSPEAKING", "===="+speakingApngAnim.isRunning()+" ripple running");
            speakingApngAnim.stop();
        }
        if (seat.getDecorateInfo() == null || seat.getDecorateInfo().getMicId() == 0) {
            rippleUri = SourceWrapper.assets("anim_user_speaking_default.webp");
            doRipple(rippleUri);
        } else {
            // The lambda writes rippleUri and starts the load, and it reads the seat fields as
            // they are when the callback runs.
            VipResourceHelper.loadContent(seat.getDecorateInfo().getMicId(), (String micUrl) -> {
                String cachePath = null;
                if (micUrl != null) {
                    cachePath = VipResourceHelper.getCachePath(micUrl);
                }

                // The empty check runs first, so a null micUrl never passes its null cachePath to
                // FileUtils. A download is queued only for a non-empty URL.
                if (!StringUtils.isEmptyOrNullStr(micUrl) && FileUtils.isFileExists(cachePath)) {
                    rippleUri = SourceWrapper.file(cachePath);
                } else {
                    if (!StringUtils.isEmptyOrNullStr(micUrl)) {
                        GiftDownloadManager.getInstance().downloadSingle(cachePath, micUrl);
                    }
                }
                // When nothing is cached, rippleUri may still hold a path cached earlier for
                // another mic id on this view, or the default.
                doRipple(rippleUri);
            });
        }
    }

    /**
     * Needs rippleLayout to be non-null; both callers return early without it. Any exception
     * thrown while starting the load is caught and ignored.
     */
    public synchronized void doRipple(String uri) {
        try {
            if (rippleLayout.getVisibility() != View.VISIBLE) {
                rippleLayout.setVisibility(View.VISIBLE);
            }
            LogUtils.e("doRipple", "doRipple------"+uri);
            ImageRequestBuilder builder = ImageManager.loadUrl(uri).getStyleBuilder();
            builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            builder.setPlaceholder(6);
            builder.build().load2(rippleLayout, new DrawableCallback() {
                // The loaded drawable is stored as a WebpDrawable so ripple, stopRipple and
                // rippleAnim can check it and stop it.
                @Override
                public void onLoaded(Drawable drawable) {
                    super.onLoaded(drawable);
                    speakingApngAnim = (WebpDrawable) drawable;
                    if (rippleLayout.getVisibility() != View.VISIBLE) {
                        rippleLayout.setVisibility(View.VISIBLE);
                    }
                    LogUtils.e("doRipple", "onAnimationStart------");
                }

                // The placeholder stage blanks both the image and the background of the ripple
                // view.
                @Override
                public void onPlaceholder(Drawable placeholder) {
                    super.onPlaceholder(placeholder);
                    if (rippleLayout != null) {
                        rippleLayout.setImageResource(R.drawable.trans_1px);
                        rippleLayout.setBackgroundResource(R.drawable.trans_1px);
                    }
                    LogUtils.e("doRipple", "onAnimationStop------");
                }

                // On failure the view is blanked, and the mic material's download is queued again
                // so a later rippleAnim can find it in the cache.
                @Override
                public void onLoadFailed(String reason) {
                    super.onLoadFailed(reason);
                    if (rippleLayout != null) {
                        rippleLayout.setImageResource(R.drawable.trans_1px);
                        rippleLayout.setBackgroundResource(R.drawable.trans_1px);
                    }
                    // Runs whenever decoration info exists, even when the mic id is 0, and only
                    // queues a download when the looked-up URL is non-empty.
                    if (seat != null && seat.getDecorateInfo() != null) {
                        VipResourceHelper.loadContent(seat.getDecorateInfo().getMicId(), (String micUrl) -> {
                            String cachePath = null;
                            if (micUrl != null) {
                                cachePath = VipResourceHelper.getCachePath(micUrl);
                            }
                            if (!StringUtils.isEmptyOrNullStr(micUrl)) {
                                GiftDownloadManager.getInstance().downloadSingle(cachePath, micUrl);
                            }

                        });
                    }
                    LogUtils.e("doRipple", "onLoadFail------");
                }
            });
        } catch (Exception e) {
        }
    }


}
