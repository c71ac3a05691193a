/*
 * Checks connectivity through the app context and, when offline, shows a toast from a string
 * resource before returning false, so callers can gate network actions on the result.
 */
package app.velnedor;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.common.R;

public class NetworkChecker {

    public static boolean checkNetworkOrToast() {
        boolean netWorkConnected = DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext());
        if (!netWorkConnected) {
            ToastUtil.showToast(AppMaster.getInstance().getAppContext().getResources().getString(R.string.labelResource0210));
        }
        return netWorkConnected;
    }
}
