/*
 * Shows the personal-hall pop-up dialogs (topic invitations, bomb-cat prompts, online notices and
 * push notices) on the activity that AppManager reports as top. It turns the user's choices into
 * ChatRoomModel requests. Each show path returns early on null input, builds a fresh dialog
 * fragment and shows it only when a top activity exists. The topic and bomb-cat dialogs attach
 * listeners whose confirm or cancel branches call acceptTopic, applySeat, joinRoom or
 * joinPersonGame. Request errors, and the joinPersonGame response text, surface as toasts.
 */
package app.chatroom.personroom;

import android.app.Activity;

import com.evmebex.android.chatroom.newplay.ChatRoomBombCatEmitterBean;
import com.evmebex.android.friends.bean.OnLineBean;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.push.PushBean;
import com.evmebex.chatroom.entity.ChatRoomPersonTopicBean;
import com.evmebex.chatroom.view.personalhall.PHallBombCatDialogFragment;
import com.evmebex.chatroom.view.personalhall.PHallDialogFragment;
import com.evmebex.chatroom.view.personalhall.PHallOnLineDialogFragment;
import com.evmebex.chatroom.view.personalhall.PHallPushDialogFragment;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.ChatRoomSeatManager;
import app.velnedor.EmptyUtils;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.QuietObserver;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;

public class PHallDialogManager {
    /**
     * Created lazily by getInstance; the constructor is public, so other instances can still be
     * made directly.
     */
    public static PHallDialogManager instance;

    public PHallDialogManager() {
    }

    /**
     * Double-checked creation: the class lock is taken only while no instance exists yet.
     */
    public static PHallDialogManager getInstance() {
        if (instance == null) {
            synchronized (PHallDialogManager.class) {
                if (instance == null) {
                    instance = new PHallDialogManager();
                }
            }
        }
        return instance;
    }


    /**
     * Pass-through to showTopicDialog; a null payload shows nothing.
     */
    public void showPersonTopic(ChatRoomPersonTopicBean payLoad) {
        showTopicDialog(payLoad);
    }

    /**
     * 展示话题弹窗
     */
    public void showTopicDialog(final ChatRoomPersonTopicBean topicBean) {
        if (topicBean == null) {
            return;
        }
        // The fragment is built even when no activity is on top; then it is never shown, though
        // the listener below is still attached to it.
        PHallDialogFragment dialog = PHallDialogFragment.newInstance(topicBean);
        if (AppManager.getAppManager().topActivity() != null) {
            dialog.show(AppManager.getAppManager().topActivity(), "globalDialog");
        }
        // The listener is attached after show(); onConfirm picks its action from the topic's ST
        // code, and onCancel does nothing.
        dialog.setListener(new PHallDialogFragment.ActionListener() {
            @Override
            public void onConfirm() {
                if (topicBean != null) {
                    // Codes that match no case fall out of the switch without sending any request.
                    switch (topicBean.getST()) {
                        // Codes 9141 and 9520 share one path. Only a proxy containing the
                        // enterChatroom scheme link is acted on, and only when the gift module is
                        // present.
                        case "9141":
                        case "9520":
                            if (topicBean.getProxy() != null &&
                                    topicBean.getProxy().contains("evmebex://enterChatroom")) {//跳转到指定房间
                                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                                if (giftModule != null) {
                                    // When showGiftTip returns false, the gift entry keyed by this
                                    // same proxy string is removed.
                                    boolean enter = giftModule.showGiftTip(AppManager.getAppManager().topActivity(), topicBean.getProxy());
                                    if (!enter) {
                                        giftModule.removeGift(topicBean.getProxy());
                                    }
                                }
                            }
                            break;
                        case "9140":
                            // Code 9140 accepts the topic for its room. Success is ignored, and a
                            // non-null error shows its message as a toast.
                            ChatRoomModel.getInstance()
                                    .acceptTopic(null,
                                            topicBean.getRoomID(),
                                            new QuietObserver<>(null,
                                                    response -> {
                                                    },
                                                    e -> {
                                                        if (e != null) {
                                                            ToastUtil.s(e.getErrorMsg());
                                                        }
                                                    }));
                            break;
                        case "9149":
                            if (topicBean != null) {
                                // Code 9149 branches on room type. Type 2 applies for a seat using
                                // the topic's seat type, and any other type sends a join request
                                // for the room instead.
                                if (topicBean.getRoom_type() == 2) {
                                    ChatRoomModel.getInstance()
                                            .applySeat(null,
                                                    topicBean.getRoomID(),
                                                    topicBean.getSeat_type(),
                                                    topicBean.getUserId() + "",
                                                    new QuietObserver<>(null,
                                                            response -> {
                                                            },
                                                            caller -> {
                                                                // This handler toasts only when a caller object
                                                                // exists and its message is non-empty; the last
                                                                // handler toasts any non-null error.
                                                                if (caller != null && EmptyUtils.isNotEmpty(caller.getErrorMsg())) {
                                                                    ToastUtil.s(caller.getErrorMsg());
                                                                }
                                                            },
                                                            e -> {
                                                                if (e != null)
                                                                    ToastUtil.s(e.getErrorMsg());
                                                            }));
                                } else {
                                    sendJoinRequest(topicBean.getRoomID(), topicBean.getUserId(), topicBean.getUsername());
                                }
                            }
                            break;
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void showBombCatDialog(final ChatRoomBombCatEmitterBean emitter) {
        if (emitter == null) {
            return;
        }
        // A new fragment is created on every call, so isShowing is checked on this fresh instance
        // before it is shown under its own fragment tag.
        PHallBombCatDialogFragment dialog = PHallBombCatDialogFragment.newInstance(emitter);
        if (AppManager.getAppManager().topActivity() != null) {
            if (!dialog.isShowing()) {
                dialog.show(AppManager.getAppManager().topActivity(), dialog.getFragmentTag());
                // The listener is attached only when the dialog was actually shown.
                dialog.setOnBombCatListener(new PHallBombCatDialogFragment.OnBombCatListener() {
                    @Override
                    public void onCancel() {
                        // Cancel sends 2 to joinPersonGame for the emitter's room, while confirm
                        // sends 1 with an otherwise identical observer. The response text, the
                        // caller's message and the error message each appear as a toast.
                        ChatRoomModel.getInstance()
                                .joinPersonGame(null,
                                        emitter.getRoomID(),
                                        2,
                                        new QuietObserver<>(null,
                                                bean -> ToastUtil.s(bean.getText()),
                                                caller -> {
                                                    if (caller != null) {
                                                        ToastUtil.s(caller.getErrorMsg());
                                                    }
                                                },
                                                e -> {
                                                    if (e != null) {
                                                        ToastUtil.s(e.getErrorMsg());
                                                    }
                                                }));
                    }

                    @Override
                    public void onConfirm() {
                        // Same request as onCancel except for the value 1.
                        ChatRoomModel.getInstance()
                                .joinPersonGame(null,
                                        emitter.getRoomID(),
                                        1,
                                        new QuietObserver<>(null,
                                                bean -> ToastUtil.s(bean.getText()),
                                                caller -> {
                                                    if (caller != null) {
                                                        ToastUtil.s(caller.getErrorMsg());
                                                    }
                                                },
                                                e -> {
                                                    if (e != null) {
                                                        ToastUtil.s(e.getErrorMsg());
                                                    }
                                                }));
                    }
                });
            }
        }
    }

    /**
     * 申请加入房间
     */
    public void sendJoinRequest(long roomId, long userId, String busi) {
        // Requests joining roomId for userId with the fixed value 1L, using a LoadingObserver with
        // no view. Success is ignored, and the error message is toasted.
        ChatRoomModel.getInstance()
                .joinRoom(null, roomId, userId, 1L, new LoadingObserver<>(null,
                        response -> {

                        },
                        e -> ToastUtil.s(e.getErrorMsg())));
    }

    public void showOnLineDialog(OnLineBean bean) {
        if (bean == null) {
            return;
        }

        Activity activity = AppManager.getAppManager().topActivity();
        // A finishing activity is skipped in the same way as a missing one, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BasicDialogFragment onLineDialog = PHallOnLineDialogFragment.newInstance(bean);
        // Checked on the fragment just created; it is shown under the shared globalDialog tag, the
        // same tag the topic dialog uses.
        if (!onLineDialog.isShowing()) {
            onLineDialog.show(activity, "globalDialog");
        }
    }

    public void showPushDialog(PushBean data) {
        if (data == null) {
            return;
        }
        //如果在房间内等相关条件限制，不展示PUSH
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
            if (!data.isShow_in_room()) {
                return;
            }
        }

        Activity activity = AppManager.getAppManager().topActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BasicDialogFragment onLineDialog = PHallPushDialogFragment.newInstance(data);
        if (!onLineDialog.isShowing()) {
            // Unlike the other dialogs, the push dialog uses its own tag rather than globalDialog.
            onLineDialog.show(activity, "PHallPushDialogFragment");
        }
    }
}
