/*
 * Shows a confirmation dialog to leave the current audio session whenever a moment is opened or
 * closed with parameters; it does not act on the moment itself. Both parameterised hooks check the
 * chat room manager first and the banner module second, then pick the matching dialog. In either
 * dialog, the confirm button calls destory on both modules when they exist. The last dialog shown
 * is kept in a shared field so that its cancel button can dismiss it. The plain openMoment and
 * closeMoment overrides do nothing, and isMomentEnabled reports false.
 */
package app.chat.order;

import android.content.Context;

import com.evmebex.dialog.CommonDialog;
import com.evmebex.oss.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.UserSession;
import app.social.control.MomentHelper;
import app.social.control.ModuleHolder;

public class LeaveRoomDialogHelper extends MomentHelper {

    /**
     * Holds the dialog returned by the most recent show call and stays null until one has been
     * shown. Each new dialog overwrites it, so a cancel button dismisses whichever dialog was
     * stored last.
     */
    public CommonDialog dialog;

    @Override
    public boolean isMomentEnabled() {
        return false;
    }

    @Override
    public void openMomentWithParams(Context context, long targetId, int source, int callRole, String extra) {
        // The chat room check runs first, so when a room is open and a call is also active, only
        // the room dialog appears. When neither condition holds, nothing is shown and nothing else
        // happens.
        if (ModuleHolder.getInstance().getChatRoomManager() != null && ModuleHolder.getInstance().getChatRoomManager().isRoomOpen()) {
            showLeaveRoomDialog(context, targetId, source, callRole, extra, true);
        } else if (ModuleHolder.getInstance().getBannerModule() != null && ModuleHolder.getInstance().getBannerModule().isCallActive()) {
            showLeaveRoomDialogForVideo(context, targetId, source, callRole, extra, true);
        }
    }

    @Override
    public void closeMomentWithParams(Context context, long targetId, int source, int callRole, String extra) {
        // Uses the same dispatch as openMomentWithParams, passing false instead of true as the
        // final argument.
        if (ModuleHolder.getInstance().getChatRoomManager() != null && ModuleHolder.getInstance().getChatRoomManager().isRoomOpen()) {
            showLeaveRoomDialog(context, targetId, source, callRole, extra, false);
        } else if (ModuleHolder.getInstance().getBannerModule() != null && ModuleHolder.getInstance().getBannerModule().isCallActive()) {
            showLeaveRoomDialogForVideo(context, targetId, source, callRole, extra, false);
        }
    }

    @Override
    public void openMoment(Context context, long targetId) {
    }

    @Override
    public void closeMoment(Context context, long targetId) {
    }

    /**
     * Builds a cancelable dialog whose confirm button tears down whichever of the chat room
     * manager and banner module exist. A room and a call are therefore both ended, whichever of
     * them caused the dialog to open.
     */
    public void showLeaveRoomDialog(Context context, long targetId, int source, int callRole, String extra, boolean isOpen) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle(context.getResources().getString(R.string.a_0112));
        builder.setContent(context.getResources().getString(R.string.findecho_opensoon_tips1));
        builder.setNegativeButton(context.getResources().getString(R.string.a_0160), view -> {//取消
            if (dialog != null) {
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        builder.setPositiveButton(context.getResources().getString(R.string.a_0239), view -> {//退出语音直播间
            if (ModuleHolder.getInstance().getChatRoomManager() != null)
                ModuleHolder.getInstance().getChatRoomManager().destory();
            if (ModuleHolder.getInstance().getBannerModule() != null)
                ModuleHolder.getInstance().getBannerModule().destory();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog = builder.show();
    }

    /**
     * Differs from showLeaveRoomDialog only in its content string; the title, the button labels
     * and the confirm behaviour are the same.
     */
    public void showLeaveRoomDialogForVideo(Context context, long targetId, int source, int callRole, String extra, boolean isOpen) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle(context.getResources().getString(R.string.a_0112));
        builder.setContent(context.getResources().getString(R.string.chat_room_tips_you_will_leave_chatroom_before_voice_call1));
        builder.setNegativeButton(context.getResources().getString(R.string.a_0160), view -> {//取消
            if (dialog != null) {
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        builder.setPositiveButton(context.getResources().getString(R.string.a_0239), view -> {//退出语音直播间
          if (ModuleHolder.getInstance().getChatRoomManager() != null)
              ModuleHolder.getInstance().getChatRoomManager().destory();
          if (ModuleHolder.getInstance().getBannerModule() != null)
              ModuleHolder.getInstance().getBannerModule().destory();
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog = builder.show();
    }
}
