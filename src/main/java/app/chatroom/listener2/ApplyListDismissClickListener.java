/*
 * Click handler that closes the apply-list fragment's common dialog when it exists and is showing,
 * then reports the click to the analytics helper.
 */
package app.chatroom.listener2;

import android.view.View;

import com.evmebex.chatroom.fragment.ChatRoomApplyListFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ApplyListDismissClickListener implements View.OnClickListener {
    public final ChatRoomApplyListFragment fragment;

    public ApplyListDismissClickListener(ChatRoomApplyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The null check runs before isShowing, so a click before any dialog exists does nothing
        // instead of throwing.
        if (ChatRoomApplyListFragment.commonDialogOf(fragment) != null && ChatRoomApplyListFragment.commonDialogOf(fragment).isShowing()) {
            ChatRoomApplyListFragment.commonDialogOf(fragment).dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
