/*
 * Shows at most one room subscribe prompt at a time, keeping it in a static field. showDialog
 * dismisses any earlier prompt first, and both buttons close it through dismiss, the confirm
 * button after opening the subscribe dialog for the given room.
 */
package app.chatroom;

import android.content.Context;
import android.view.View;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroomres.R;
import com.evmebex.dialog.CommonDialog;

import app.social.control.ModuleHolder;

public class RoomDialogHelper {

    public static CommonDialog dialog;

    public static void dismiss(){
        dismissDialog();
    }


    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field after dismissing turns repeated calls into no-ops.
            dialog = null;
        }
    }


    public static void showDialog(final Context context, final long roomID) {
        // Dismissing first keeps an earlier prompt from staying open once the field is overwritten
        // below.
        RoomDialogHelper.dismissDialog();
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle(ResUtil.getString(context,R.string.chatroom_subscribe_dialog_title));
        builder.setContent(ResUtil.getString(context,R.string.chatroom_subscribe_dialog_content));
        builder.setPositiveButton(ResUtil.getString(context,R.string.chatroom_subscribe_dialog_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room ID, the fixed values 0L and 2, and the source label are passed
                // unchanged to the subscribe helper.
                ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(context, roomID, 0L, 2, ResUtil.getString(R.string.chatroom_subscribe_dialog_from));
                RoomDialogHelper.dismiss();
            }
        });
        builder.setNegativeButton(ResUtil.getString(context,R.string.common_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomDialogHelper.dismiss();
            }
        });
        // The shown dialog is stored so that the next showDialog call or either button can dismiss
        // it.
        dialog = builder.show();
    }
}
