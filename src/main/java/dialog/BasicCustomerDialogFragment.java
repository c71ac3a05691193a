/*
 * Manages one shared loading dialog for dialog fragments, held in the loadingDialog field.
 * showLoadingIn builds and shows a new dialog on the UI thread, and dismissLoadingDialog closes
 * and clears it. showLoading and dismissLoading act only while the fragment is added; showLoading
 * uses the host activity and lets the user cancel.
 */
package dialog;

import android.app.Activity;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.dialog.LoadingDialog;

public class BasicCustomerDialogFragment extends BasicDialogFragment {
    public LoadingDialog loadingDialog;

    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            // The field is cleared even when dismiss throws, so the next show starts from an empty
            // state.
            loadingDialog = null;
            LogUtils.e(e.getMessage());
        }
    }

    public void showLoadingIn(boolean cancelable, Activity context) {
        // A null or finishing activity gets no dialog, since a window cannot be shown on it.
        if (context != null && !context.isFinishing()) {
            context.runOnUiThread(() -> {
                // Any existing dialog is closed first, so at most one is held and shown at a time.
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setCancelOnTouchOutside(cancelable);
                loadingDialog.setCancelable(cancelable);
                loadingDialog.show();
            });
        }
    }

    public void dismissLoading() {
        if (isAdded()) dismissLoadingDialog();
    }

    public void showLoading() {
        if (isAdded()) showLoadingIn(true, getActivity());
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public String getFragmentTag() {
        return "BasicCustomerDialogFragment";
    }
}
