/*
 * Shows a person-room result dialog and keeps a weak reference to the latest one, so each new
 * result first dismisses the dialog still referenced. The type value handed to the new fragment is
 * picked from which of the recommended-user and banner lists are non-empty. A null result does
 * nothing.
 */
package app.chatroom.personroom;

import com.evmebex.android.chatroom.newplay.ChatRoomPersonResult;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.chatroom.view.person.manager.PersonRoomResultDialogFragment;

import app.chatroom.ChatRoomSeatManager;

import java.lang.ref.WeakReference;

public class PersonRoomResultManager {
    public static PersonRoomResultManager instance;
    /**
     * Held weakly, so the manager does not keep a dialog alive; get() may return null once the
     * fragment is collected.
     */
    public WeakReference<PersonRoomResultDialogFragment> resultDialog = null;

    public PersonRoomResultManager() {
    }

    public static PersonRoomResultManager getInstance() {
        if (instance == null) {
            synchronized (PersonRoomResultManager.class) {
                if (instance == null) {
                    instance = new PersonRoomResultManager();
                }
            }
        }
        return instance;
    }


    public void showResult(ChatRoomPersonResult result) {
        if (result != null) {
            if (resultDialog != null && resultDialog.get() != null) {
                // dismissAllowingStateLoss lets the old dialog close even after its activity has
                // saved state.
                resultDialog.get().dismissAllowingStateLoss();
                resultDialog.clear();
                resultDialog = null;
            }
            // The type is 1 when both lists are non-empty, 2 for users only, 3 for banners only,
            // and 0 otherwise. For example, three recommended users and an empty banner list give
            // type 2.
            int type = 0;
            if (result.getRecommend_user() != null
                    && result.getRecommend_user().size() > 0
                    && result.getBanners() != null
                    && result.getBanners().size() > 0) {
                type = 1;
            } else if (result.getRecommend_user() != null
                    && result.getRecommend_user().size() > 0) {
                type = 2;
            } else if (result.getBanners() != null
                    && result.getBanners().size() > 0) {
                type = 3;
            }

            // The room id is read from ChatRoomSeatManager at the moment the result is shown.
            PersonRoomResultDialogFragment fragment = PersonRoomResultDialogFragment.newInstance(ChatRoomSeatManager.getInstance().getRoomId(), type, result);
            resultDialog = new WeakReference<>(fragment);
            // The local fragment variable still holds a strong reference, so get() is non-null at
            // this point.
            if (resultDialog != null && resultDialog.get() != null) {
                resultDialog.get().show(AppManager.getAppManager().topActivity(), "resultDialogFragment");
            }
        }
    }
}
