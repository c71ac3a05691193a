/*
 * Click handler that closes the apply-list fragment's common dialog if it is showing, then asks
 * the fragment's seat-list presenter to set the seat status for the fragment's room id and seat
 * type, and finally reports the click for analytics.
 */
package app.chatroom.listener2;

import android.view.View;

import app.chatroom.mvp.SeatListPresenter;
import com.evmebex.chatroom.fragment.ChatRoomApplyListFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ApplyListSubmitClickListener implements View.OnClickListener {
    public final ChatRoomApplyListFragment fragment;

    public ApplyListSubmitClickListener(ChatRoomApplyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The dialog is closed first; the status request that follows runs whether or not a dialog
        // was showing.
        if (ChatRoomApplyListFragment.commonDialogOf(fragment) != null && ChatRoomApplyListFragment.commonDialogOf(fragment).isShowing()) {
            ChatRoomApplyListFragment.commonDialogOf(fragment).dismiss();
        }
        ((SeatListPresenter) ChatRoomApplyListFragment.presenterOf(fragment)).setSeatStatus(ChatRoomApplyListFragment.chatRoomIdOf(fragment), ChatRoomApplyListFragment.seatTypeOf(fragment));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
