/*
 * Shows the global red packet dialog for a source, preferring a cached preload over a network
 * request. The cache is looked up under a key built from the current hx user id. A non-empty value
 * is parsed as JSON and used directly, and only an empty or missing value makes
 * GlobalRedPacketModel fetch one. On either path the dialog appears only when the result is
 * non-null, reports isHave, and a fragment manager was given. Nothing here writes that cache.
 */
package app.core.module.redpacket.manager;

import androidx.fragment.app.FragmentManager;

import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.redpacket.bean.GlobalRedPackageShow;
import com.evmebex.android.redpacket.fragment.GlobalRedPacketDialogFragment;

import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.cache.MmkvHelper;
import app.social.control.FragmentHelper;
import app.syvedor.repository.GlobalRedPacketModel;

public class GlobalRedPacketShower extends FragmentHelper {

    @Override
    public void showFragment(String source, String sourceId, FragmentManager fragmentManager) {
        String key = "RED_PACKET_PRELOAD_CACHE_" + UserSession.getHxUserId();
        String data = MmkvHelper.getStringOrDefault(key, "");
        // A cached value that parses to null or has isHave false ends the call here, without a
        // network request.
        if (!StringUtils.isEmptyOrNullStr(data)) {
            GlobalRedPackageShow redPackageShow = GSON.create()
                    .data(data).getSync(GlobalRedPackageShow.class);
            if (redPackageShow == null || !redPackageShow.isHave()) {
                return;
            }
            if (fragmentManager != null) {
                GlobalRedPacketDialogFragment.newInstance(source, sourceId, redPackageShow)
                        .show(fragmentManager, "globalRedPacketDialogFragment");
            }
        } else {
            // Request errors are dropped: the error callback is empty, so no dialog is shown.
            GlobalRedPacketModel.getInstance().getGlobalRedPacketShow(null
                    , source, sourceId, new QuietObserver<>(null, redPackageShow -> {
                        if (redPackageShow == null || !redPackageShow.isHave()) {
                            return;
                        }
                        if (fragmentManager != null) {
                            GlobalRedPacketDialogFragment.newInstance(source, sourceId, redPackageShow)
                                    .show(fragmentManager, "globalRedPacketDialogFragment");
                        }
                    }, err -> {
                    }));
        }
    }
}
