/*
 * Hosts a gift keyboard plus small and big gift effect views, and runs the whole send flow from
 * showing the keyboard to playing the result. Callers add it with attach, open it with
 * showGiftKeyboard(scope, region, id) and remove it with detach, which stops both effect views.
 * The first open fetches the batch-count options; when they arrive it re-enters showGiftKeyboard
 * with the stored arguments. Keyboard callbacks go to sendGift, which picks a network call by
 * scope. Successful replies play gift effects and notify the listener, and failures show a toast
 * and report a finish event.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.android.chatroom.ChatRoomSyncData;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.dialog.ChatRoomMoneyFirstChargeDialog;
import com.evmebex.chatroom.entity.PlayVideoGiftBean;
import com.evmebex.chatroom.entity.PlayVideoGiftListData;
import com.evmebex.chatroomres.R;

import app.social.control.ModuleHolder;
import app.config.UserSession;
import gift.manage.GiftManager;
import app.chatroom.balance.BalanceListener;
import app.chatroom.api2.BalanceModel;
import app.chatroom.api2.PlayVideoGiftModel;
import app.chatroom.api2.ChatRoomSyncModel;
import app.mvp.observer.LoadingObserver;

import java.util.List;

public class GiftPannelFull extends RelativeLayout {

    public GiftLayoutBoard giftPanelView;
    public ChatRoomGiftNumPopup giftNumPopup;
    public ChatRoomMoneyFirstChargeDialog moneyFirstChargeDialog;
    public PlayVideoSmallGiftView smallGiftView;
    public PlayVideoBigGiftView bigGiftView;

    /**
     * Scope, giftRegion and regionId are stored by show before any fetch, so reqSendGiftNumSuc can
     * reopen the panel with the same values.
     */
    public int scope;
    /**
     * Parsed to a long and used as the receiver by every send path; showGiftKeyboard sets it to
     * regionId and sets targetId2 to "0".
     */
    public String targetId;
    public String targetId2;
    /**
     * Set by each send method and compared with the receiver id in success replies, so only
     * replies for the latest send are shown.
     */
    public long receiverId;
    public String regionId = "0";
    public int giftRegion;
    /**
     * Cached batch-count options; an empty or null list makes show fetch them again, and the first
     * entry is the default count.
     */
    public List<BatchGift> sendGiftNumList;

    public GiftPannelFull(Context context) {
        super(context);
        init(context);
    }

    public GiftPannelFull(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftPannelFull(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public GiftPannelFull(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 加载布局
     */
    private void init(Context context) {
        // The three lookups rely on ids in this layout; later methods null-check these fields
        // before use.
        inflate(context, R.layout.layout_gift_pannel_4_rn, this);
        giftPanelView = findViewById(R.id.giftKeyboard);
        smallGiftView = findViewById(R.id.view_smallgiftshow);
        bigGiftView = findViewById(R.id.view_biggiftshow);
    }

    /**
     * 关联布局
     */
    public static GiftPannelFull attach(ViewGroup root) {
        return attach(root, null);
    }

    /**
     * 关联布局
     */
    public static GiftPannelFull attach(ViewGroup root, GiftPannelFullListener listener) {
        // The panel takes root's context, so the loading dialog, lifecycle provider and activity
        // checks below only work when that context is an activity of the matching type.
        GiftPannelFull gp = new GiftPannelFull(root.getContext());
        root.addView(gp);
        // Marks the small gift view as shown; detach reverses this with onHiddenChanged(true).
        gp.smallGiftView.onHiddenChanged(false);
        gp.setGiftPannelFullListener(listener);
        return gp;
    }

    /**
     * 取消关联布局
     */
    public static void detach(ViewGroup root, GiftPannelFull gp) {
        // A null root or panel makes detach a no-op.
        if (null == root || null == gp)
            return;
        if (gp.smallGiftView != null) {
            gp.smallGiftView.onHiddenChanged(true);
        }
        if (gp.bigGiftView != null) {
            gp.bigGiftView.destroy();
        }
        root.removeView(gp);
    }

    public void reqUserBalanceSuc(BalanceEntity balanceEntity) {
        if (giftPanelView != null) {
            giftPanelView.setUserBalance(balanceEntity);
        }
    }

    private void reqSendGiftNumSuc(List<BatchGift> sendGiftNumList) {
        dismissLoadingDialog();
        // Stores the list even when empty, so the next show call fetches again.
        this.sendGiftNumList = sendGiftNumList;
        if (sendGiftNumList == null || sendGiftNumList.isEmpty()) {
            return;
        }
        // The list is now non-empty, so show gets past its fetch branch and builds the keyboard
        // with the scope, region and id stored before the fetch.
        showGiftKeyboard(scope, giftRegion, regionId);
    }

    private lifecycle.LifecycleProvider getLifecycleProvider() {
        // Returns null when the context is not a provider; the model calls receive that null as
        // is.
        if (getContext() != null && getContext() instanceof lifecycle.LifecycleProvider) {
            return (lifecycle.LifecycleProvider) getContext();
        }
        return null;
    }

    private FragmentManager getSupportFragmentManager() {
        if (getContext() instanceof AppCompatActivity) {
            return ((AppCompatActivity) getContext()).getSupportFragmentManager();
        }
        return null;
    }

    private void showLoadingDialog() {
        if (getContext() instanceof BaseMvpActivity) {
            ((BaseMvpActivity) getContext()).showLoadingDialog();
        }
    }

    private void dismissLoadingDialog() {
        if (getContext() instanceof BaseMvpActivity) {
            ((BaseMvpActivity) getContext()).dismissLoadingDialog();
        }
    }

    private boolean isViewAttached() {
        // True for a non-activity context; for an activity it turns false once the activity is
        // finishing or destroyed, and network callbacks check it before touching views.
        return !(getContext() instanceof Activity) ||
                (!((Activity) getContext()).isFinishing()
                        && !((Activity) getContext()).isDestroyed());
    }

    /**
     * 未选中礼物时刷新背包数据
     */
    private void refreshPackageData() {
        // Reloads package data only when the keyboard reports no checked gift.
        if (giftPanelView != null && !giftPanelView.isGiftChecked()) {
            giftPanelView.getPackageData();
        }
    }

    private void reqPlayVideoSendGiftNum() {
        showLoadingDialog();
        // A null response or a null btn_num only closes the loading dialog, and so does an error,
        // leaving the keyboard hidden until the next show call.
        ChatRoomSyncModel.getInstance().loadChatRoomSync(1, new LoadingObserver<ChatRoomSyncData>(null, response -> {
            if (!isViewAttached()) return;
            List<BatchGift> sendGiftNumList = response == null ? null : response.getBtn_num();
            if (sendGiftNumList == null) {
                dismissLoadingDialog();
            } else {
                dismissLoadingDialog();
                reqSendGiftNumSuc(sendGiftNumList);
            }
        }, throwable -> {
            if (!isViewAttached()) return;
            dismissLoadingDialog();
        }));
    }

    /**
     * 显示送礼面板
     */
    public void showGiftKeyboard(int scope, int giftRegion, String regionId) {
        // Both targets are overwritten before the empty check, so even a rejected call replaces
        // the previous target.
        this.targetId = regionId;
        this.targetId2 = "0";
        if (StringUtils.isEmptyOrNullStr(regionId)) return;
        show(scope, giftRegion, regionId);
    }

    /**
     * 显示送礼面板
     */
    private void show(int scope, final int region, String regionId) {
        // Arguments are stored first, so the reopen after the batch-count fetch uses the same
        // values.
        this.scope = scope;
        this.giftRegion = region;
        this.regionId = regionId;
        // Does nothing while the keyboard is already visible; onPanelClose hides it, which lets
        // the next call through.
        if (null == giftPanelView || giftPanelView.getVisibility() == View.VISIBLE) {
            return;
        }
        // With no batch options yet, showing pauses here and resumes from reqSendGiftNumSuc after
        // the fetch.
        if (sendGiftNumList == null || sendGiftNumList.isEmpty()) {
            reqPlayVideoSendGiftNum();
            return;
        }
        giftPanelView.setScope(this.scope);
        giftPanelView.setGiftRegion(region);
        giftPanelView.setSendTo(targetId);
        giftPanelView.setOnGiftMenuListener(new FirstChargeListener());
        giftPanelView.setSendGiftNum(getDefaultGiftNum());
        // Only link sends, package sends, count clicks, reset and close are handled; the other
        // callbacks are left empty.
        giftPanelView.setGiftSelectPanelListener(new GiftLayoutBoard.OnGiftSelectListener() {
            @Override
            public void onGiftSelected(long target, GiftEntity giftEntity, int sendGiftNum, int giftRegion) {
            }

            @Override
            public void onGiftSendWithLink(long receiverId, boolean sendWithTeam, long targetId, String autoType, long giftId, int sendGiftNum) {
                // Region and scope are the values captured by show, not the callback's own
                // arguments; link sends use mode 1 with no inviter.
                sendGift(region, scope, giftId, sendGiftNum, "", 1);
            }

            @Override
            public void onGiftSend(long giftId, ChatRoomUserEntity receiverId, GiftEntity giftEntity, BatchGift sendGiftNum, int mode, int giftRegion) {
            }

            @Override
            public int getUserCount() {
                // Reports one recipient to the keyboard.
                return 1;
            }

            @Override
            public void onGiftNumClick(View anchor, BatchGift defaultNum) {
                selectSendGiftNum(anchor, defaultNum);
            }

            @Override
            public void onKnapsackGiftSend(boolean firstGiftFlag, long otherId, long giftId, int sendGiftNum, int giftRegion, String key) {
                // Package sends use mode 2 and pass the callback's key on as the inviter id.
                sendGift(region, scope, giftId, sendGiftNum, key, 2);
            }

            @Override
            public void onRecharge(long rechargeNum, long floatRecharge) {
            }

            @Override
            public void onSendError(int errorCode, String errorMsg, String showDetail, int flag) {
            }

            @Override
            public void onPanelReset() {
                // A panel reset reloads the balance, which reaches the keyboard through
                // reqUserBalanceSuc.
                reqUserBalance();
            }

            @Override
            public void onPanelClose() {
                // Hiding the keyboard is what lets the next show call pass its visibility check.
                giftPanelView.setVisibility(View.GONE);
            }
        });
        giftPanelView.show(regionId);
    }

    public View getGiftLayoutBoard() {
        return giftPanelView;
    }

    private void reqUserBalance() {
        if (!isViewAttached()) return;
        // The result goes to the keyboard only if the view is still attached when it arrives;
        // errors are ignored.
        BalanceModel.getInstance().loadBalance(getLifecycleProvider(),
                new LoadingObserver<BalanceEntity>(null, response -> {
                    if (!isViewAttached()) return;
                    reqUserBalanceSuc(response);
                }, throwable -> {
                }));
    }

    private void sendGift(int giftRegion, int scope, long sendGiftId, int sendGiftNum, String inviterId, int sendGiftMode) {
        // only modes 1 and 2 are sent
        if (sendGiftMode != 1 && sendGiftMode != 2) return;
        // Scope 1 sends through the short-video call with targetId2, which showGiftKeyboard left
        // at "0".
        if (scope == 1) {
            sendGift4ShortVideo(ValueOf.toLong(targetId), ValueOf.toLong(targetId2), sendGiftId, sendGiftNum, sendGiftMode, inviterId);
        } else if (scope == 9) {
            // This checks the stored giftRegion field, not the parameter; show sets the two to the
            // same value.
            if (this.giftRegion == 7) {
                sendGift4ShortIMSingle(ValueOf.toLong(targetId), 7, 9, sendGiftId, sendGiftNum, sendGiftMode, inviterId);
            } else {
                // For scope 9 the region sent is fixed: 7 goes through the chat path, and any
                // other region is sent as region 6.
                sendGiftInPhp(ValueOf.toLong(targetId), 6, 9, sendGiftId, sendGiftNum, sendGiftMode, inviterId);
            }
        } else if (scope == 5 || scope == 8) {
            // Scopes 5 and 8 both send region 5 and scope 5; for example, scope 8 with region 3
            // becomes sendGiftInPhp(target, 5, 5, ...).
            sendGiftInPhp(ValueOf.toLong(targetId), 5, 5, sendGiftId, sendGiftNum, sendGiftMode, inviterId);
        } else {
            // All other scopes send the given region and scope unchanged.
            sendGiftInPhp(ValueOf.toLong(targetId), giftRegion, scope, sendGiftId, sendGiftNum, sendGiftMode, inviterId);
        }
    }

    private void sendGiftInPhp(long receiverId, int giftRegion, int scope, long sendGiftId, int sendGiftNum, int sendGiftMode, String inviterId) {
        if (!isViewAttached()) return;
        // A single receiver is wrapped in a one-element array, and receiverId is recorded so that
        // sendGiftSuccess can match the reply.
        long[] receiverIds = new long[1];
        receiverIds[0] = receiverId;
        this.receiverId = receiverId;
        PlayVideoGiftModel.getInstance().sendVideoGiftWithScope(getLifecycleProvider(),
                receiverIds,
                giftRegion,
                scope,
                sendGiftId,
                sendGiftNum,
                sendGiftMode,
                ValueOf.toLong(inviterId),
                new LoadingObserver<PlayVideoGiftListData>(null, response -> {
                    List<PlayVideoGiftBean> listDatas = response.getListData();
                    // A null or empty list counts as a failure, with code -1.
                    if (listDatas == null || listDatas.size() <= 0) {
                        sendGiftFail(-1, "List<PlayVideoGiftBean> value empty");
                        return;
                    }
                    // The list is emptied from its end, so a reply of beans [a, b, c] is handled
                    // as c, b, a; null entries are skipped.
                    for (int i = listDatas.size() - 1; i >= 0; i--) {
                        PlayVideoGiftBean data = listDatas.remove(i);
                        if (data != null) sendGiftSuccess(data == null ? null : data.getGiftBean());
                    }
                }, throwable -> sendGiftFail(throwable.getErrorCode(), throwable.getErrorMsg())));
    }

    private void sendGift4ShortVideo(long receiverId, long targetId, long sendGiftId, int sendGiftNum, int sendGiftMode, String inviterId) {
        if (!isViewAttached()) return;
        long[] receiverIds = new long[1];
        receiverIds[0] = receiverId;
        this.receiverId = receiverId;
        // Unlike the other paths, this call sends the second target id instead of a region and
        // scope.
        PlayVideoGiftModel.getInstance().sendVideoGift(getLifecycleProvider(),
                receiverIds,
                targetId,
                sendGiftId,
                sendGiftNum,
                sendGiftMode,
                ValueOf.toLong(inviterId),
                new LoadingObserver<PlayVideoGiftListData>(null, response -> {
                    List<PlayVideoGiftBean> listDatas = response.getListData();
                    if (listDatas == null || listDatas.size() <= 0) {
                        sendGiftFail(-1, "List<PlayVideoGiftBean> value empty");
                        return;
                    }
                    for (int i = listDatas.size() - 1; i >= 0; i--) {
                        PlayVideoGiftBean data = listDatas.remove(i);
                        if (data != null) sendGiftSuccess(data == null ? null : data.getGiftBean());
                    }
                }, throwable -> sendGiftFail(throwable.getErrorCode(), throwable.getErrorMsg())));
    }

    /**
     * Success replies here go to sendChatGiftSuccess, which plays no small gift and sends no
     * finish event.
     */
    private void sendGift4ShortIMSingle(long receiverId, int giftRegion, int scope, long sendGiftId, int sendGiftNum, int sendGiftMode, String inviterId) {
        if (!isViewAttached()) return;
        long[] receiverIds = new long[1];
        receiverIds[0] = receiverId;
        this.receiverId = receiverId;
        PlayVideoGiftModel.getInstance().sendVideoGiftWithScope(getLifecycleProvider(),
                receiverIds,
                giftRegion,
                scope,
                sendGiftId,
                sendGiftNum,
                sendGiftMode,
                ValueOf.toLong(inviterId),
                new LoadingObserver<PlayVideoGiftListData>(null, response -> {
                    List<PlayVideoGiftBean> listDatas = response.getListData();
                    if (listDatas == null || listDatas.size() <= 0) {
                        sendGiftFail(-1, "List<PlayVideoGiftBean> value empty");
                        return;
                    }
                    for (int i = listDatas.size() - 1; i >= 0; i--) {
                        PlayVideoGiftBean data = listDatas.remove(i);
                        if (data != null) sendChatGiftSuccess(data == null ? null : data.getGiftBean());
                    }
                }, caller -> {
                    // This additional callback shows its error message as a toast when it is
                    // non-null.
                    if (caller != null) {
                        ToastUtil.s(caller.getErrorMsg());
                    }
                }, throwable -> sendGiftFail(throwable.getErrorCode(), throwable.getErrorMsg())));
    }

    public void receiveGiftSuccess(ChatRoomReceiveGiftBean giftBean) {
        // Gifts sent by the current user are ignored here; those replies are handled by
        // sendGiftSuccess.
        if (null == giftBean || UserSession.isCurrentUserId(giftBean.getSender_id())) return;
        giftBean.setReceiver_time(System.currentTimeMillis());
        GiftEntity giftEntity = GiftManager.getInstance().getGiftById(giftBean.getGift_id());
        // A gift id missing from GiftManager drops the event.
        if (null == giftEntity) return;
        if (!isViewAttached()) return;
        giftBean.setGiftEntity(giftEntity);
        List<Integer> actionList = giftEntity.getActionList();
        // Only gifts whose action list contains 2 play the big effect; other received gifts show
        // nothing.
        if (actionList.contains(2)) {
            showVideoBigGift(giftBean);
        }
    }

    private void sendGiftSuccess(ChatRoomReceiveGiftBean giftBean) {
        // Only accepts replies for the latest receiver that were sent by the current user.
        if (null == giftBean || giftBean.getReceiver_id() != receiverId || !UserSession.isCurrentUserId(giftBean.getSender_id()))
            return;
        giftBean.setReceiver_time(System.currentTimeMillis());
        // Both types 1 and 2 use the same lookup and play the same big effect; any other type
        // finds no entity and returns.
        final int gType = giftBean.getG_type();
        GiftEntity giftEntity = null;
        if (gType == 1) {
            giftEntity = GiftManager.getInstance().getGiftById(giftBean.getGift_id());
        } else if (gType == 2) {
            giftEntity = GiftManager.getInstance().getGiftById(giftBean.getGift_id());
        }
        if (null == giftEntity) return;
        if (!isViewAttached()) return;
        giftBean.setGiftEntity(giftEntity);
        if (gType == 1) {
            List<Integer> actionList = giftEntity.getActionList();
            if (actionList.contains(2)) {
                showVideoBigGift(giftBean);
            }
        } else if (gType == 2) {
            List<Integer> actionList = giftEntity.getActionList();
            if (actionList.contains(2)) {
                showVideoBigGift(giftBean);
            }
        }
        // The small gift and package refresh run for every accepted reply, after the optional big
        // effect.
        showVideoSmallGift(giftBean);
        // The finish event carries the bean's congai value as favor, built into the JSON text by
        // string concatenation.
        ModuleHolder.getInstance().getUserModule().sendEvent("esportsSendGiftFinish",
                "{\"success\":\"1\",\"favor\":\"" + giftBean.getCongaiValue() + "\"}");
        if (giftPannelFullListener != null)
            giftPannelFullListener.onGiftSent();
    }

    private void sendGiftFail(int errorCode, String errorMsg) {
        // After the activity is finishing, no toast and no failure event are produced.
        if (!isViewAttached()) return;
        sendKnapsackError(errorCode, errorMsg);
        ModuleHolder.getInstance().getUserModule()
                .sendEvent("esportsSendGiftFinish", "{\"success\":\"0\"}");
    }

    private void sendKnapsackError(int errorCode, String errorMsg) {
        if (!StringUtils.isEmptyOrNullStr(errorMsg)) {
            ToastUtil.s(errorMsg);
        }
        // Code -6002 clears the keyboard selection, codes -6003 and -6004 reload package data when
        // no gift is checked, and any other code only shows the toast.
        switch (errorCode) {
            case -6002:
                if (giftPanelView != null) giftPanelView.resetSelect();
                break;
            case -6003:
            case -6004:
                refreshPackageData();
                break;
        }
    }

    private void selectSendGiftNum(View anchor, BatchGift defaultNum) {
        // The popup is built once and reused, and its listeners are set only on creation.
        if (null == giftNumPopup) {
            giftNumPopup = new ChatRoomGiftNumPopup(getContext());
            giftNumPopup.setListener(this::onSelectSendGiftNum);
            giftNumPopup.setOnDismissListener(this::onDismissGiftNumMenu);
        }
        // The option list and default are set again on every open, so a refreshed sendGiftNumList
        // shows up.
        giftNumPopup.setGifts(sendGiftNumList, defaultNum);
        giftNumPopup.showPopup(anchor);
    }

    public BatchGift getDefaultGiftNum() {
        // Returns the first batch option, or null when none are loaded.
        return sendGiftNumList == null || sendGiftNumList.isEmpty() ? null : sendGiftNumList.get(0);
    }

    private void onSelectSendGiftNum(BatchGift batchGift) {
        giftPanelView.setSendGiftNum(batchGift);
    }

    private void onDismissGiftNumMenu() {
        // Called when the count popup closes, to set the keyboard's count state back to true.
        giftPanelView.setGiftNumState(true);
    }

    /**
     * 展示送礼小图
     */
    private void showVideoSmallGift(ChatRoomReceiveGiftBean giftBean) {
        if (smallGiftView != null) {
            // The bean added to the small view's queue is then handed to showSmallGift.
            smallGiftView.showSmallGift(smallGiftView.addSmallGiftBean(giftBean));
        }
        refreshPackageData();
    }

    /**
     * 展示送礼效果大图
     */
    public void showVideoBigGift(ChatRoomReceiveGiftBean giftBean) {
        if (bigGiftView != null) {
            bigGiftView.showBigGift(giftBean);
        }
    }

    /**
     * Same filter and big-effect rule as sendGiftSuccess, but without the small gift or the finish
     * event; it only refreshes the package and notifies the listener.
     */
    private void sendChatGiftSuccess(ChatRoomReceiveGiftBean giftBean) {
        if (null == giftBean || giftBean.getReceiver_id() != receiverId || !UserSession.isCurrentUserId(giftBean.getSender_id()))
            return;
        giftBean.setReceiver_time(System.currentTimeMillis());
        final int gType = giftBean.getG_type();
        GiftEntity giftEntity = null;
        if (gType == 1) {
            giftEntity = GiftManager.getInstance().getGiftById(giftBean.getGift_id());
        } else if (gType == 2) {
            giftEntity = GiftManager.getInstance().getGiftById(giftBean.getGift_id());
        }
        if (null == giftEntity) return;
        if (!isViewAttached()) return;
        giftBean.setGiftEntity(giftEntity);
        if (gType == 1) {
            List<Integer> actionList = giftEntity.getActionList();
            if (actionList.contains(2)) {
                showVideoBigGift(giftBean);
            }
        } else if (gType == 2) {
            List<Integer> actionList = giftEntity.getActionList();
            if (actionList.contains(2)) {
                showVideoBigGift(giftBean);
            }
        }
        refreshPackageData();
        if (giftPannelFullListener != null)
            giftPannelFullListener.onGiftSent();
    }

    public GiftPannelFullListener giftPannelFullListener;

    public void setGiftPannelFullListener(GiftPannelFullListener giftPannelFullListener) {
        this.giftPannelFullListener = giftPannelFullListener;
    }

    public interface GiftPannelFullListener {
        void onGiftSent();
    }

    /**
     * Installed as the keyboard's menu listener by show; a balance update opens the subscribe
     * dialog with the balance count, or 0 for a null balance, plus fixed arguments.
     */
    public class FirstChargeListener implements BalanceListener {
        @Override
        public void onBalanceUpdate(BalanceEntity balanceEntity) {
            ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(getContext(),
                    balanceEntity == null ? 0 : balanceEntity.getGou_liang_num(), 0, 2, "首充");
        }
    }

}
