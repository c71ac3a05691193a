/*
 * Opens the room manager dialog and, when it reports an action, toggles the chat room lock through
 * the server. Both show methods capture a lock status, show PersonManagerDialogFragment on the top
 * activity, then map status 1 to setLockState(true) and any other status to setLockState(false). A
 * successful lock request that returns a password shows NewPersonApplyLockFragment with it.
 */
package app.chatroom.person.lock;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.newplay.TopicRoomLock;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.encrypt.NewPersonApplyLockFragment;
import com.evmebex.chatroom.view.person.manager.PersonManagerDialogFragment;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import app.mvp.observer.LoadingObserver;

public class PersonLockController {
    /**
     * Lazy singleton built under double-checked locking; volatile lets other threads see a fully
     * constructed instance once the field is non-null.
     */
    public static volatile PersonLockController instance;

    public static PersonLockController getInstance() {
        if (null == instance) {
            synchronized (PersonLockController.class) {
                if (null == instance) {
                    instance = new PersonLockController();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when the room info or its room is missing. lockStatus is read once when the
     * dialog opens, and the status argument of onAction is ignored. For example, a room opened
     * with status 1 is unlocked on action; any other status locks it.
     */
    public void showPersonManager() {
        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (null != info) {
            ChatRoomEntity room = info.getRoom();
            if (null != room) {
                int lockStatus = room.getLockStatus();
                PersonManagerDialogFragment fragment = PersonManagerDialogFragment.newInstance(room.getId(), room.getTopic_editor_name());
                fragment.show(AppManager.getAppManager().topActivity(), "PersonManagerDialogFragment");
                fragment.setOnActionListener(new PersonManagerDialogFragment.OnActionListener() {
                    @Override
                    public void onAction(Integer status) {
                        if (ValueOf.toInt(lockStatus) == 1) {
                            setLockState(true);
                        } else {
                            setLockState(false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same toggle as showPersonManager but with caller data; roomId only goes to the dialog, while
     * the lock request uses ChatRoomSeatManager's current room id.
     */
    public void showPersonManagerDialog(int roomId, String editorName,  final int lockStatus) {
        PersonManagerDialogFragment fragment = PersonManagerDialogFragment.newInstance(roomId, editorName);
        fragment.show(AppManager.getAppManager().topActivity(), "PersonManagerDialogFragment");
        fragment.setOnActionListener(new PersonManagerDialogFragment.OnActionListener() {
            @Override
            public void onAction(Integer status) {
                if (ValueOf.toInt(lockStatus) == 1) {
                    setLockState(true);
                } else {
                    setLockState(false);
                }
            }
        });
    }

    /**
     * true sends state 0 and false sends state 1.
     */
    public void setLockState(boolean isUnLock) {
        if (isUnLock) {//开锁
            requestLockState(0);
        } else {//加锁
            requestLockState(1);
        }
    }

    /**
     * Sends the state for the room id ChatRoomSeatManager holds at call time. On success, the
     * guide fragment appears only for state 1 with a live top activity and a non-empty returned
     * password, and not when it is already showing. The result of an unlock is not read. Failures
     * only toast the error message.
     */
    public final void requestLockState(long state) {
        ChatRoomModel.getInstance().lockTopicRoom(null, ChatRoomSeatManager.getInstance().getRoomId(), state, new LoadingObserver<TopicRoomLock>(null, lock -> {
            if (state == 1) {//当是锁定房间根据锁定显示引导页
                if (AppManager.getAppManager().topActivity() != null) {
                    if (null != lock && !StringUtils.isEmptyOrNullStr(lock.getPwd())) {
                        NewPersonApplyLockFragment fragment = NewPersonApplyLockFragment.create(lock.getPwd());
                        if (!fragment.isShowing()) {
                            fragment.show(AppManager.getAppManager().topActivity(), fragment.getFragmentTag());
                        }
                    }
                }
            }
        }, e -> {
            ToastUtil.s(e.getErrorMsg());
        }));
    }
}
