/*
 * Returns true only when the fragment exists, its dialog has been created and that dialog is
 * showing.
 */
package app.chatroom.launch;

import androidx.fragment.app.DialogFragment;

public class DialogFragmentUtils {

    public static boolean isDialogShowing(DialogFragment dialogFragment){
        return dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing();
    }
}
