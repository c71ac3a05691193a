/*
 * Shows a transparent dialog pinned to the bottom of the screen for sending one gift over and over
 * to a list of room users. Taps and long presses on the gift icon raise a shared click counter.
 * The counter is shown as digit images and particle bursts while a two-second round countdown
 * runs. When the countdown ends, the background is tapped or a preset number is picked in
 * ShootOperateView, the count is sent. Gift, balance, users and batch flag travel through the
 * Bundle built by newInstance and are read back in initWidgets. Each send checks and reduces the
 * local balance, or the package count for gift type 99, then refreshes the balance text and resets
 * the counter.
 */
package com.evmebex.android.shoot;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.R;
import com.evmebex.android.leonids.ParticleItem;
import com.evmebex.android.leonids.ParticleView;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.widgets.NumberToImageView;
import com.evmebex.widgets.progress.RoundProgressBar;

import app.gift.combine.GiftBoardManager;
import app.gift.combine.GiftManager;
import app.animation.ViewAnimations;
import app.chatroom.RoomDialogHelper;
import app.velnedor.SharedPrefs;
import app.velnedor.SystemUtils;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import com.evmebex.android.lib.utils.StringUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShootGiftView extends BasicDialogFragment implements View.OnClickListener, RoundProgressBar.CountDownListener {
    public View rootLayout;
    public ImageView giftIcon;
    public RoundProgressBar progressBar;
    public NumberToImageView numberView;
    public TextView gouLiangText;
    public LinearLayout usersLayout;
    public ShootOperateView toolsView;
    public ParticleView particleView;

    public GiftEntity giftEntity = null;
    public BalanceEntity balanceEntity = null;
    /**
     * Passed through unchanged to both gift-sending calls on the board source.
     */
    public boolean allInBatch = false;
    public List<ChatRoomUserEntity> users = null;
    /**
     * Filled from the gift's icon URL in initWidgets and reused by emitParticles so the particles
     * show the same image.
     */
    public String giftIconUrl = "";
    /**
     * Repeating timer that runs while the icon is held; it is null whenever no press is in
     * progress.
     */
    public RxTimer longPressTimer = null;
    /**
     * Static, so it is shared by every instance; it counts taps since the last send and is reset
     * by refreshBalanceText and by a preset number selection.
     */
    public static int clickCount = 0;
    /**
     * Set on ACTION_DOWN so ACTION_UP can tell a short tap from a long press.
     */
    public long pressStartTime=0;
    /**
     * True only while hideProgress has interrupted the bar on purpose; onFinished uses it to tell
     * that stop apart from the restart interruption in startCountdown.
     */
    public boolean progressInterrupted=false;

    @Override
    public String getFragmentTag() {
        return BasicDialogFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.shoot_gift_layout;
    }

    /**
     * Makes the dialog full width and height with no dimming and a transparent window; outside
     * touches don't cancel it, because the root layout's click handler does the dismissing and
     * sending instead.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setDimAmount(0);
                dialog.getWindow().setLayout(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setNavigationBarColor(Color.BLACK);

            }
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        initDialogStyle();
        // These keys must match the ones written in newInstance, or the fields stay null and every
        // balance check fails.
        giftEntity = this.getArguments().getParcelable("shootGiftEntity");
        balanceEntity = this.getArguments().getParcelable("shootBalanceEntity");
        users = this.getArguments().getParcelableArrayList("shootUserEntities");
        allInBatch = this.getArguments().getBoolean("isAllinBatch");

        rootLayout = findViewById(R.id.root_layout);
        // A tap on the background stops any running countdown first, then sends the taps gathered
        // so far before closing the dialog.
        rootLayout.setOnClickListener(view -> {
            if (progressBar != null && progressBar.isCountDowning()) {
                hideProgress();
            }
            sendGifts(clickCount);

            KeyboardUtils.hideKeyboard(view);
            dismissAllowingStateLoss();
        });
        giftIcon = (ImageView) findViewById(R.id.shoot_gift_icon);
        // The assignment inside the condition also stores the URL in giftIconUrl for later
        // particle use.
        if (giftEntity != null && !StringUtils.isEmpty(giftIconUrl = giftEntity.getSl_https())) {
            ImageManager.loadUrl(giftIconUrl).getStyleBuilder().build().load3(giftIcon);
        }
        // Every event calls startLongPressTimer, which does nothing while a timer runs, so the
        // timer effectively starts at ACTION_DOWN. ACTION_UP and ACTION_CANCEL stop it, and a
        // press shorter than 500 ms also counts as a tap, e.g. a 300 ms press adds one click
        // through onGiftIconClick.
        giftIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pressStartTime= DateUtil.getCurrentTimeMillis();
                }

                startLongPressTimer();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long duration=DateUtil.getCurrentTimeMillis()-pressStartTime;

                    stopLongPressTimer();

                    if(duration<500){
                        onGiftIconClick();
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopLongPressTimer();
                }
                // Consuming every event keeps the rest of the gesture, including UP and CANCEL,
                // coming to this listener.
                return true;
            }
        });

        progressBar = (RoundProgressBar) findViewById(R.id.shoot_gift_progress_bar);
        progressBar.setCountDownListener(this);
        numberView = (NumberToImageView) findViewById(R.id.shoot_gift_num);
        if (numberView != null) {
            numberView.setVisibility(View.VISIBLE);
            // Digits are drawn from the number_images resource array at 24 dp each, capped at
            // 999999.
            int[] numberRes = ResUtil.getResArray(R.array.number_images);
            numberView.setNumberImageResIds(DensityUtil.dp2px(24), numberRes);
            numberView.setMax(999999);
        }
        gouLiangText = (TextView) findViewById(R.id.shoot_gouliang);
        // Only an initial raw value; refreshBalanceText at the end of this method replaces it with
        // the formatted balance and icon.
        if (balanceEntity != null && !StringUtils.isEmpty(balanceEntity.getGou_liang())) {
            gouLiangText.setText(balanceEntity.getGou_liang());
        }
        toolsView = (ShootOperateView) findViewById(R.id.shoot_gift_tools);
        // Preset counts from the gift's shoot config are wired to operateListener.
        toolsView.updateLayout(giftEntity, operateListener);
        usersLayout = (LinearLayout) findViewById(R.id.shoot_users);
        showUserAvatars();
        particleView = (ParticleView) findViewById(R.id.pinball_layout);

        // Also resets the static clickCount to 0 and hides the number view, so each opening starts
        // from zero.
        refreshBalanceText();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.shoot_gift_icon) {
            onGiftIconClick();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        // Uses the full-screen theme whenever a context is available.
        return context == null ? super.onCreateDialog(savedInstanceState) : new Dialog(context, R.style.Theme_Full_Screen_Dialog);
    }

    /**
     * Releases views and data and stops the long-press timer so no further ticks reach
     * startCountdown after the view is gone. It then clears the selected gift in both gift
     * managers.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.e("onDestroyView======================>");

        if (usersLayout != null) {
            usersLayout.removeAllViews();
        }
        if (users != null) {
            users.clear();
            users = null;
        }

        giftEntity = null;

        balanceEntity = null;

        if (particleView != null) {
            particleView.onDestoryParticleView();
        }

        stopLongPressTimer();

        GiftBoardManager.getInstance().setSelectedGift((GiftEntity) null);
        GiftManager.getInstance().setCurrentGift((GiftEntity) null);
    }

    /**
     * @Description 赠送操作工具回调事件监听
     */
    public ShootOperateView.NumberSelectListener operateListener = new ShootOperateView.NumberSelectListener() {
        // A preset number is sent at once. The taps gathered so far are discarded rather than
        // added, and a running countdown is stopped before the particle burst and send.
        @Override
        public void onNumberSelected(int num) {

            if (num == 0) return;


            clickCount = 0;

            if (progressBar != null && progressBar.isCountDowning()) {
                hideProgress();
            }

            emitParticles(num);
            sendGifts(num);
        }
    };

    /**
     * The flag is set before interrupting the bar so that onFinished treats the resulting stop as
     * deliberate.
     */
    public final void hideProgress() {
        progressInterrupted=true;
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
            progressBar.interruptTimeDown();
        }
        if (numberView != null) {
            numberView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when there are no users, otherwise the numeric ids of the selected users that
     * have an id (possibly empty). Long.parseLong throws NumberFormatException on a non-numeric
     * id.
     */
    public long[] getSelectedUserIds() {
        List<Long> uids = new ArrayList<>();
        if (users == null || users.isEmpty()) return null;
        for (ChatRoomUserEntity user : users) {
            if (user.isSelected() && user.getId() != null) {
                uids.add(Long.parseLong(user.getId()));
            }
        }
        long[] uidArr = new long[uids.size()];
        for (int i = 0; i < uids.size(); i++) {
            uidArr[i] = uids.get(i);
        }
        return uidArr;
    }

    /**
     * A fresh countdown clears the deliberate-stop flag.
     */
    @Override
    public void onStarted() {
        progressInterrupted=false;
    }

    /**
     * Each click vibrates and restarts the two-second countdown, so every tap or long-press tick
     * extends the sending window. The balance is checked for the next count before incrementing:
     * with price 10, 3 users, clickCount 4 and balance 140, it needs 5 × 3 × 10 = 150, so the
     * dialog shows and the count stays 4.
     */
    public final void startCountdown() {
        SystemUtils.vibrate2();

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.interruptTimeDown();
            progressBar.startTimerDown(TimeUnit.SECONDS, 0, 2, 0);

        }

        if (!hasBalanceFor(clickCount + 1)) {
            RoomDialogHelper.showDialog(getContext(), balanceEntity == null ? 0 : balanceEntity.getGou_liang_num());
            hideProgress();
            return;
        }

        showNumber(++clickCount);
        emitParticles(1);
    }

    @Override
    public void onTip(float fraction, long remainTime, long totalTime) {

    }

    /**
     * An interruption while the flag is false, such as the restart inside startCountdown, is
     * ignored. A natural finish, or one caused by hideProgress, hides the bar and sends the
     * gathered count.
     */
    @Override
    public void onFinished(boolean interrupt) {
        LogUtils.e("ShootGiftView","onFinished interrupt is "+interrupt);
        if(interrupt==true&&!progressInterrupted){
            return;
        }
        LogUtils.e("ShootGiftView","should finish progress");
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        // sendGifts returns at once for a count of zero or less.
        sendGifts(clickCount);

        progressInterrupted=false;
    }
    /**
     * @Description 展示数字
     */
    public final void showNumber(long number) {
        if (numberView != null) {
            numberView.setVisibility(View.VISIBLE);
            numberView.show(number);
        }
    }

    /**
     * The users list is cast to ArrayList, so passing any other List type throws
     * ClassCastException.
     */
    public static ShootGiftView newInstance(GiftEntity giftEntity, BalanceEntity balanceEntity, List<ChatRoomUserEntity> users, boolean allInBatch) {
        ShootGiftView shootGiftView = new ShootGiftView();
        Bundle bundle = new Bundle();
        bundle.putParcelable("shootGiftEntity", giftEntity);
        bundle.putParcelable("shootBalanceEntity", balanceEntity);
        bundle.putParcelableArrayList("shootUserEntities", (ArrayList<? extends Parcelable>) users);
        bundle.putBoolean("isAllinBatch", allInBatch);
        shootGiftView.setArguments(bundle);

        return shootGiftView;
    }

    /**
     * Each tick of the 160-interval timer adds one click through startCountdown, so holding the
     * icon keeps counting until the press ends.
     */
    public final void startLongPressTimer() {
        if (longPressTimer != null && longPressTimer.isRunning()) {
            return;
        }

        longPressTimer = new RxTimer();
        longPressTimer.interval(160, new RxTimer.RxAction() {
            @Override
            public void next(long number) {
                LogUtils.e("长按触发=======开始===============>");
                startCountdown();
            }

        });
    }

    /**
     * The timer is dropped after cancelling so the next press creates a fresh one.
     */
    public final void stopLongPressTimer() {
        LogUtils.e("长按触发=======停止===============>");
        if (longPressTimer != null && longPressTimer.isRunning()) {
            longPressTimer.cancel();
            longPressTimer = null;
        }
    }

    /**
     * A tap plays the stagger animation and adds exactly one click.
     */
    public final void onGiftIconClick() {
        ViewAnimations.animateStaggered(giftIcon);
        startCountdown();
    }

    /**
     * Size is the number of particles; sizes of zero or less emit nothing.
     */
    public final void emitParticles(int size) {
        if (particleView != null && size > 0 && giftIcon != null) {
            ParticleItem item = new ParticleItem();
            item.setCount(size);
            item.setGiftUrl(giftIconUrl);
            particleView.emitter(giftIcon, item);
        }
    }

    /**
     * @Description 刷新行侄余额文字
     */
    public final void refreshBalanceText() {
        clickCount = 0;
        if (numberView != null) {
            numberView.setVisibility(View.GONE);
        }
        if (gouLiangText == null) return;
        if (giftEntity != null && giftEntity.getPrice_type() == 3) {
            if (balanceEntity == null || gouLiangText == null) return;
            gouLiangText.setText(formatCount(balanceEntity.getXz_num()));
            Drawable icon = ContextCompat.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.xingzhuan);
            if (icon != null) {
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size.
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                gouLiangText.setCompoundDrawables(icon, null, null, null);
            }
        } else if (giftEntity != null && giftEntity.getGiftType() == 99) {
            if (balanceEntity == null || gouLiangText == null) return;
            gouLiangText.setText(giftEntity.getPg_use_num() + "");
        } else {
            if (balanceEntity == null || gouLiangText == null) return;
            gouLiangText.setText(formatCount(balanceEntity.getGou_liang_num()));

            Drawable icon = ContextCompat.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.gift_unit);
            if (icon != null) {
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                gouLiangText.setCompoundDrawables(icon, null, null, null);
            }
        }
    }

    /**
     * @Description 余额不足，提示弹窗
     */
    public final boolean deductBalanceOrWarn(int count) {
        if (!deductBalance(count)) {
            RoomDialogHelper.showDialog(getContext(), balanceEntity == null ? 0 : balanceEntity.getGou_liang_num());
            return false;
        }
        return true;
    }

    /**
     * Checks without changing anything; the need is count × users.size() in long, then multiplied
     * by the price for paid gifts, e.g. count 2 with 3 users needs 6 units.
     */
    private boolean hasBalanceFor(int count) {
        if (balanceEntity == null || users == null || giftEntity == null) return false;
        long need = (long) count * users.size();
        if (giftEntity.getPrice_type() == 3) {
            return balanceEntity.getXz_num() >= giftEntity.getGou_liang() * need;
        } else if (giftEntity.getGiftType() == 99) {
            return giftEntity.getPg_use_num() >= need;
        }
        return balanceEntity.getGou_liang_num() >= giftEntity.getGou_liang() * need;
    }

    /**
     * @Description 扣除余额
     */
    public final boolean deductBalance(int clickCount) {

        if (balanceEntity == null || users == null || giftEntity == null)
            return false;

        int userCount = users.size();
        if (giftEntity.getPrice_type() == 3) {
            long totalXz = giftEntity.getGou_liang() * clickCount * userCount;
            long xz = balanceEntity.getXz_num() - totalXz;
            if (xz >= 0) {
                balanceEntity.setXz_num(xz);
            } else {
                return false;
            }
        } else if (giftEntity.getGiftType() == 99) {
            int usedGiftNum = giftEntity.getPg_use_num();
            int needNum = clickCount * userCount;
            if (needNum <= usedGiftNum) {
                giftEntity.setPg_use_num(usedGiftNum - needNum);
            } else {
                return false;
            }
        } else {
            long totalBalance = giftEntity.getGou_liang() * clickCount * userCount;
            long balance = balanceEntity.getGou_liang_num() - totalBalance;
            if (balance >= 0) {
                balanceEntity.setGou_liang_num(balance);
            } else {
                return false;
            }
        }
        return true;
    }


    /**
     * @Description 赠送礼物
     */
    public final void sendGifts(int num) {

        LogUtils.e("ShootGiftView","sendGift---->"+num);

        if (num <= 0) return;
        if (giftEntity != null && giftEntity.getGiftType() == 99) {
            sendPackageGift(num);
        } else {
            sendNormalGift(num);
        }
        refreshBalanceText();
    }

    /**
     * @Description 赠送普通礼物
     */
    public final void sendNormalGift(int number) {
        long[] uIds = getSelectedUserIds();
        if (giftEntity == null) return;
        if (giftEntity.getPrice_type() == 1 || giftEntity.getPrice_type() == 3) {
            if (deductBalance(number)) {
                GiftManager.getInstance().getBoardSource().sendGift(uIds, giftEntity.getGid(), number, allInBatch, 0L, giftEntity.getSubscript(), giftEntity.getGiftType());
            } else {
                RoomDialogHelper.showDialog(getContext(), balanceEntity == null ? 0 : balanceEntity.getGou_liang_num());
            }
        }
    }

    /**
     * @Description 包裹礼物赠送
     */
    public final void sendPackageGift(int clickC) {
        long[] uIds = getSelectedUserIds();
        if (giftEntity == null) return;
        if (clickC == 0 || uIds == null || uIds.length == 0) return;
        int usedGiftNum = giftEntity.getPg_use_num();
        if (usedGiftNum >= uIds.length * clickC) {
            giftEntity.setPg_use_num(usedGiftNum - uIds.length * clickC);
        } else {
            ToastUtil.s(ResUtil.getString(R.string.gift_view_gift_number_insufficient));
            return;
        }
        // The package link id must be numeric; parseLong throws otherwise.
        long pg_gid = Long.parseLong(giftEntity.getPg_user_link_id());
        if (giftEntity != null && giftEntity.getGou_liang() > 0) {
            // Stores the current time under "sendgiftlog" only for package gifts that have a price
            // above zero.
            SharedPrefs.putLongSync("sendgiftlog", System.currentTimeMillis());
        }
        GiftManager.getInstance().getBoardSource().sendBatchGift(uIds, pg_gid, giftEntity.getGid(), clickC, allInBatch, false, 0L, giftEntity.getSubscript());
    }


    /**
     * Rebuilds the avatar row from scratch and hides it when there are no users. Each avatar is a
     * 24 dp circle overlapping the previous one by a third of its width; at 72 px per avatar the
     * left margin is -24 px.
     */
    public final void showUserAvatars() {
        if (usersLayout != null) {
            usersLayout.removeAllViews();
        }
        if (users == null || users.isEmpty()) {
            if (usersLayout != null) usersLayout.setVisibility(View.GONE);
            return;
        }

        int userCount = users.size();
        for (int i = 0; i < userCount; i++) {
            ChatRoomUserEntity u = users.get(i);
            ImageView avatar = new ImageView(getContext());
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(DensityUtil.dp2px(24), DensityUtil.dp2px(24));
            if (i == 0) {
                llp.setMargins(0, 0, 0, 0);
            } else {
                int imgWidth = DensityUtil.dp2px(24);
                llp.setMargins(-(imgWidth / 3), 0, 0, 0);
            }
            avatar.setLayoutParams(llp);

            ImageRequestBuilder request = ImageManager.loadUrl(u.getAvatar()).getStyleBuilder();
            request.asCircle();
            request.setBorderColor(R.drawable.default_avatar);
            request.build().load3(avatar);
            usersLayout.addView(avatar);
        }
    }

    /**
     * @Description 格式化数字形式
     */
    public final String formatCount(Number count) {
        try {
            double d = count.doubleValue();
            if (d < 10000) {
                return (d % 1 == 0) ? String.valueOf(count.intValue()) : String.valueOf(d);
            }
            d = d * 1.0 / 10000;
            DecimalFormat numFormat = new DecimalFormat("#.0");
            numFormat.setRoundingMode(RoundingMode.DOWN);
            return ResUtil.getString(com.evmebex.chatroomres.R.string.chat_room_number_placeholder_ten_thousand, numFormat.format(d));
        } catch (Exception ex) {
            return (count.doubleValue() % 1 == 0) ? String.valueOf(count.intValue()) : String.valueOf(count.doubleValue());
        }

    }

}
