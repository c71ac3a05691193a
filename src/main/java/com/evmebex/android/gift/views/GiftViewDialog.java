/*
 * Shows a gift panel as a full-width dialog anchored at the bottom of the screen and connects it
 * to the host through a GiftDialogListener. Room data is stored in fields by a constructor or
 * setters before the dialog is shown. bindGiftView copies that data into GiftView once
 * onViewCreated has found the view. After that, setters push new values straight to the view.
 * Panel callbacks (send results, combo errors, refresh requests) are forwarded to the listener,
 * and several of them end in destory, which all teardown paths share. destory notifies the
 * listener, drops held state and views, and dismisses the fragment.
 */
package com.evmebex.android.gift.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.GiftEntityWrapper;
import com.evmebex.android.gift.R;
import com.evmebex.android.gift.anim.GiftAnimLayout;
import com.evmebex.android.gift.bean.GiftBoardList;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.chatroom.cmd.bean.ChatRoomAllin;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.gift.callback.GiftComboListener;
import app.gift.callback.GiftDialogListener;
import app.gift.callback.GiftRefreshListener;
import app.gift.callback.GiftSendListener;

import gift.manage.GiftManager;
import app.floating.GiftFloatManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class GiftViewDialog extends DialogFragment implements
        GiftComboListener, GiftSendListener, GiftRefreshListener {

    /**
     * Passed to GiftView.initialize and reported back through onError when onRefresh2 fires.
     */
    public String tag = "";
    public long roomId;
    public int scene;
    public int template;
    public GiftBoardList boardList;
    public List<ChatRoomUserEntity> users;
    public BalanceEntity userBalance;
    public GiftDialogListener dialogListener = null;
    /**
     * Only read in bindGiftView, so a value set after the view is created does not reach the
     * panel.
     */
    public long behavior = 0L;
    /**
     * Weak references let a dismissed dialog avoid holding the host fragment or its manager; both
     * are cleared in destory.
     */
    public WeakReference<FragmentManager> fragmentManagerRef = null;
    public WeakReference<Fragment> ownerRef = null;
    public List<BatchGift> batchGifts;
    public ChatRoomAllin allIn;
    public GiftView giftView;
    public GiftAnimLayout animLayout;

    public GiftViewDialog() {
    }

    /**
     * Fields stored here are only pushed to the panel later in bindGiftView, because giftView is
     * still null at this point.
     */
    public GiftViewDialog(long roomId, int template, int scene, String tag, Fragment owner, GiftBoardList boardList, BalanceEntity entity, List<ChatRoomUserEntity> users, List<BatchGift> batchGifts, ChatRoomAllin allIn) {
        if (ownerRef != null) {
            ownerRef.clear();
            ownerRef = null;
        }
        if (owner != null) {
            ownerRef = new WeakReference<>(owner);
        }
        this.roomId = roomId;
        this.template = template;
        this.scene = scene;
        this.tag = tag;
        this.boardList = boardList;
        this.userBalance = entity;
        this.users = users;
        this.batchGifts = batchGifts;
        this.allIn = allIn;
    }

    /**
     * Leaves batchGifts and allIn null, so no gift-number source is set on the panel unless
     * setGiftSource supplies one.
     */
    public GiftViewDialog(long roomId, int template, int scene, String tag, Fragment owner, GiftBoardList boardList, BalanceEntity entity, List<ChatRoomUserEntity> users) {
        if (ownerRef != null) {
            ownerRef.clear();
            ownerRef = null;
        }
        if (owner != null) {
            ownerRef = new WeakReference<>(owner);
        }
        this.roomId = roomId;
        this.template = template;
        this.scene = scene;
        this.tag = tag;
        this.boardList = boardList;
        this.userBalance = entity;
        this.users = users;
    }

    /**
     * Always stores both values. It forwards them only when the list has at least one entry and
     * the view exists. An empty list or an early call is still picked up later by bindGiftView,
     * which only checks for a non-null list.
     */
    public void setGiftSource(@Nullable List<BatchGift> batchGifts, @Nullable ChatRoomAllin allIn) {
        this.batchGifts = batchGifts;
        this.allIn = allIn;
        if (batchGifts != null && batchGifts.size() >0) {
            if (giftView != null) {
                giftView.setGiftNumberSource(batchGifts, allIn);
            }
        }
    }

    /**
     * Listeners and owner are set before initialize, so the panel can call back as soon as it
     * starts. The number source and balance are applied after initialize. Every step is skipped
     * while giftView is null.
     */
    public final void bindGiftView() {
        if (giftView != null) {
            giftView.setOnGiftSendListener(this);
            giftView.setOnChargeClickedListener(this);
            giftView.setOnGiftPanelCallback(this);
            if (ownerRef != null && ownerRef.get() != null) {
                giftView.setOwner(ownerRef.get());
            }
            giftView.setRoomTemplate(template);
            giftView.setGiftPanelTemplate(template);
            giftView.setBehavior(behavior);
            giftView.initialize(getChildFragmentManager(), boardList, roomId, scene, tag);
        }
        if (batchGifts != null) {
            if (giftView != null) {
                giftView.setGiftNumberSource(batchGifts, allIn);
            }
        }
        if (giftView != null) {
            giftView.setUserBalance(userBalance);
        }
    }

    /**
     * Can be called at any time: before the view exists the value waits for bindGiftView, and
     * afterwards it updates the panel at once.
     */
    public void setUserBalance(BalanceEntity entity) {
        this.userBalance = entity;
        if (this.giftView != null) {
            this.giftView.setUserBalance(userBalance);
        }
    }

    public void setBehavior(long behavior) {
        this.behavior = behavior;
    }

    public void setDialogListener(GiftDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public GiftDialogListener getDialogListener() {
        return dialogListener;
    }

    /**
     * The refresh and notify wrappers below all report false, or do nothing, while no panel view
     * exists.
     */
    public boolean isGiftNumberWindowShowing() {
        if (this.giftView != null) {
            return giftView.giftNumberWindowShowing();
        }
        return false;
    }

    public boolean refreshKnapsack() {
        if (this.giftView != null) {
            return giftView.refreshKnapsackPacket();
        }
        return false;
    }

    public void refreshLuckyWish() {
        if (this.giftView != null) {
            giftView.refreshLuckyWishBalance();
        }
    }

    @Override
    public void onSendBatchResult(final long[] allSelectedUserIds, final long packetLinkId,final long selectedGiftId, final long sentGiftTotalEntityId, final int sendGiftNumber, final boolean isAllSeatSelected, final boolean isAllin, long behavior, String subScript) {
        if (getDialogListener() != null) {
            getDialogListener().onSendBatchGift(allSelectedUserIds, packetLinkId,selectedGiftId, sendGiftNumber, isAllSeatSelected, isAllin, behavior, subScript);
        }
        // Batch bundles carry isPacket true plus the allin and packetLinkId keys. Single-gift
        // bundles carry Gtype instead.
        Bundle avibundle = new Bundle();
        avibundle.putBoolean("isPacket", true);
        avibundle.putLongArray("allSelectedUserIds", allSelectedUserIds);
        avibundle.putLong("selectedGiftId", selectedGiftId);
        avibundle.putInt("sendGiftNumber", sendGiftNumber);
        avibundle.putBoolean("isAllSeatSelected", isAllSeatSelected);
        avibundle.putLong("behavior", behavior);
        avibundle.putBoolean("allin", isAllin);
        avibundle.putString("subscript", subScript);
        avibundle.putLong("packetLinkId", packetLinkId);
        //回填的逻辑
        dispatchGiftResult(selectedGiftId, avibundle);
    }

    @Override
    public void onSendGiftResult(long[] allSelectedUserIds, long selectedGiftId, long sentGiftTotalEntityId, int sendGiftNumber, boolean isAllSeatSelected, long behavior, String subScript, int giftType) {
        if (getDialogListener() != null) {
            getDialogListener().onSendGift(allSelectedUserIds, selectedGiftId, sendGiftNumber, isAllSeatSelected, behavior, subScript, giftType);
        }
        Bundle avibundle = new Bundle();
        avibundle.putBoolean("isPacket", false);
        avibundle.putLongArray("allSelectedUserIds", allSelectedUserIds);
        avibundle.putLong("selectedGiftId", selectedGiftId);
        avibundle.putInt("sendGiftNumber", sendGiftNumber);
        avibundle.putBoolean("isAllSeatSelected", isAllSeatSelected);
        avibundle.putLong("behavior", behavior);
        avibundle.putString("subscript", subScript);
        avibundle.putInt("Gtype", giftType);
        //回填的逻辑
        dispatchGiftResult(selectedGiftId, avibundle);
    }

    // Hands the send arguments back to the listener and closes when the gift carries action 28
    public final void dispatchGiftResult(long giftId, Bundle args) {
        // Nothing happens for a non-positive id, a gift GiftManager does not know, or a gift with
        // no action list. For example, giftId 0 returns at once and the dialog stays open.
        if (giftId <= 0) return;
        final GiftEntity giftEntity = GiftManager.getInstance().getGiftById(giftId);
        if (giftEntity == null) return;
        final List<Integer> actionsList = giftEntity.getActionList();
        if (actionsList == null) return;
        if (actionsList.contains(28)) {
            if (getDialogListener() != null) {
                getDialogListener().onRestore(args);
            }
            // Closing runs destory, so the listener also receives onDismiss right after onRestore.
            onClose();
        }
    }

    public boolean notifyFreeGift() {
        if (this.giftView != null) {
            return this.giftView.notifyFreeGift();
        }
        return false;
    }

    public boolean refreshSendGiftSuccess() {
        if (this.giftView != null) {
            return this.giftView.refreshSendGiftSucess();
        }
        return false;
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        if (fragmentManagerRef != null) {
            fragmentManagerRef.clear();
            fragmentManagerRef = null;
        }
        if (fm != null) {
            fragmentManagerRef = new WeakReference<>(fm);
        }
        if (fragmentManagerRef == null || fragmentManagerRef.get() == null) {
            return;
        }
        FragmentTransaction tr =  fragmentManagerRef.get().beginTransaction();
        tr.add(this, tag);
        // Committing with state loss allowed lets the dialog be added even after the host has
        // saved its state, at the cost of the transaction not being restored.
        tr.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the full-screen theme with no title bar before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists at this point, so its window can be made transparent and sized
        // to fill the screen before the layout is returned.
        Window window = getDialog().getWindow();
        View convertView = inflater.inflate(R.layout.dialog_gift_view_layout, container);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Keeps the soft keyboard from resizing or panning the panel.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return convertView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // When GiftManager is not ready, the floating gift manager is brought to the front as the
        // dialog goes away.
        if (!GiftManager.getInstance().isReady()) {
            GiftFloatManager.getInstance().toFront();
        }
        super.onDismiss(dialog);
        // destory runs after the framework's own dismiss handling, so the listener gets onDismiss
        // and all references are dropped.
        destory();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied again on each start, after the dialog has been shown.
        initDialogStyle();
    }

    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams mLayoutParams = window.getAttributes();
            // A light dim of 0.2 leaves the room partly visible behind the panel. Screen width
            // with bottom gravity makes it a bottom sheet.
            mLayoutParams.dimAmount = 0.2f;
            window.setAttributes(mLayoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(DeviceUtils.getScreenWidth(), WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be found before bindGiftView, which does nothing while giftView is null.
        giftView = (GiftView) view.findViewById(R.id.dialog_giftview);
        animLayout = (GiftAnimLayout) view.findViewById(R.id.giftAnimLayout);
        bindGiftView();
        if (giftView != null) {
            // showPanel runs after initialize inside bindGiftView, so the panel is set up before
            // it displays the board and users.
            giftView.showPanel(boardList, users, template);
        }
        if (getDialogListener() != null)
            getDialogListener().onShow();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Every teardown path shares this method. The listener is notified first, while it is still
     * set.
     */
    public void destory() {
        if (getDialogListener() != null) {
            getDialogListener().onDismiss();
        }
        users = null;
        batchGifts = null;
        allIn = null;
        userBalance = null;
        if (ownerRef != null) {
            ownerRef.clear();
            ownerRef = null;
        }
        if (giftView != null) {
            giftView.setOnGiftSendListener(null);
            giftView.setOnChargeClickedListener(null);
            giftView.setOnGiftPanelCallback(null);
            giftView.destroy();
            giftView = null;
        }
        if (animLayout != null) {
            animLayout.removeAllViews();
            animLayout = null;
        }
        if (fragmentManagerRef != null) {
            fragmentManagerRef.clear();
            fragmentManagerRef = null;
        }
        // The listener is cleared before dismissing. If the dismiss re-enters destory through
        // onDismiss, there is no listener to notify a second time.
        dialogListener = null;
        // Checking isAdded skips the dismiss when the fragment was never attached or has already
        // been removed.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onClose() {
        destory();
    }

    @Override
    public void onComboError(String msg, int status) {
        // A repeat error arriving within the fast-double-click window is dropped entirely, with no
        // message and no teardown.
        if (DoubleClickCheck.isFastDoubleClick()) return;
        if (getDialogListener() != null) {
            getDialogListener().onMessage(msg);
        }
        // Status 1 only shows the message and keeps the panel open. Any other status, for example
        // 0, also tears the dialog down.
        if (status != 1) {
            destory();
        }
    }

    @Override
    public void onComboResult(GiftEntityWrapper entity, long combo) {

    }

    @Override
    public void onSendFinished() {

    }

    @Override
    public void onRefresh() {
        if (getDialogListener() != null) {
            getDialogListener().onRefresh();
        }
    }

    @Override
    public void onRefresh2() {
        if (getDialogListener() != null) {
            getDialogListener().onError(tag);
        }
        destory();
    }

    /**
     * Returns null before onViewCreated and after destory.
     */
    public GiftAnimLayout getAnimLayout() {
        return animLayout;
    }

    /**
     * Combo updates that arrive while no panel exists are ignored.
     */
    public void updateGiftCombo(ChatRoomReceiveGiftBean entity, int repeatCount) {
        if (giftView != null) {
            giftView.onGiftComboUpdate(entity, repeatCount);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
