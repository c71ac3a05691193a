/*
 * Shows a two-button confirmation dialog whose strings are chosen by a numeric tag, and forwards
 * button presses to a ChatRoomActionCallback. Only currentDialog is tracked: showing a new dialog
 * dismisses the old one, and either button dismisses the dialog after its callback runs. tipDialog
 * is a separate slot that only dismissTipDialog clears; dismissAll does not touch it.
 */
package app.chatroom.launch;

import android.content.Context;
import android.view.View;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.dialog.CommonDialog;

import app.chatroom.mvp.ChatRoomActionCallback;

public class DialogHelper {

    public static CommonDialog tipDialog;

    public static CommonDialog currentDialog;

    public static void dismissAll(){
        dismissCurrentDialog();
    }
    
    public static void dismissCurrentDialog(){
        // The field is set back to null after dismissing, so repeated calls do nothing.
        if(currentDialog!=null){
            currentDialog.dismiss();
            currentDialog=null;
        }
    }

    public static void dismissTipDialog(){
        if(tipDialog!=null){
            tipDialog.dismiss();
            tipDialog=null;
        }
    }

    /**
     * Tags other than 12, 10, 5, 4, 32 and 30 leave all four strings null, and the dialog is still
     * built with them. Tags 12, 5, 4 and 32 share one negative-button string, and tags 10 and 30
     * share both button strings.
     */
    public static void showTipDialog(Context context,int tag, final ChatRoomActionCallback actionCallback) {
        String title=null;
        String msg = null;
        String btn1 =null;
        String btn2 = null;
        if (tag == 12) {
            title=ResUtil.getString(context,R.string.resString1000027);
            msg = ResUtil.getString(context,R.string.resString1000028);
            btn1 = ResUtil.getString(context,R.string.resString1000029);
            btn2=ResUtil.getString(context,R.string.resString0160);
        } else if (tag == 10) {
            title=ResUtil.getString(context,R.string.resString1000030);
            msg = ResUtil.getString(context,R.string.resString1000031);
            btn1 = ResUtil.getString(context,R.string.resString1000033);
            btn2=ResUtil.getString(context,R.string.resString1000032);
        } else if (tag == 5) {
            title=ResUtil.getString(context, R.string.resString1000050);
            msg=ResUtil.getString(context, R.string.resString1000051);
            btn1 = ResUtil.getString(context, R.string.resString1000014);
            btn2 = ResUtil.getString(context, R.string.resString0160);
        } else if (tag == 4) {
            title=ResUtil.getString(context,R.string.resString1000052);
            msg = ResUtil.getString(context,R.string.resString1000210);
            btn1 = ResUtil.getString(context,R.string.resString0303);
            btn2=ResUtil.getString(context,R.string.resString0160);
        } else if (tag == 32) {
            title=ResUtil.getString(context,R.string.resString1000190);
            msg = ResUtil.getString(context,R.string.resString1000204);
            btn1 = ResUtil.getString(context,R.string.resString0173);
            btn2=ResUtil.getString(context,R.string.resString0160);
        } else if (tag == 30) {
            title=ResUtil.getString(context,R.string.resString2000133);
            msg = ResUtil.getString(context,R.string.resString2000134);
            btn1 = ResUtil.getString(context,R.string.resString1000033);
            btn2=ResUtil.getString(context,R.string.resString1000032);
        }
        // Any dialog this helper already shows is closed first, so at most one of its dialogs is
        // open at a time.
        dismissCurrentDialog();
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setContent(msg);
        builder.setPositiveButton(btn1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before the dialog closes; a null callback just closes it.
                if(actionCallback!=null){
                    actionCallback.onConfirm();
                }
                DialogHelper.dismissAll();
            }
        });
        builder.setNegativeButton(btn2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(actionCallback!=null){
                    actionCallback.onCancel();
                }
                DialogHelper.dismissAll();
            }
        });
        // The shown dialog is kept so dismissCurrentDialog, or the next showTipDialog, can close
        // it.
        currentDialog=builder.show();
    }
    
}
