/*
 * Picks the app id string resource from the build type that AppMaster reports. Any build type not
 * listed falls back to the shengwang_app_id resource.
 */
package app.velnedor;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.common.R;

public class AppIdProvider {
    public static void init(){
    }

    public static String resolveAppId() {
        String defaultAppId = ResUtil.getString(R.string.shengwang_app_id);

        String msg = "AppMaster toLowerCase " + AppMaster.getInstance().getBuildType().toLowerCase();

        String appId;
        // The build type is lowercased before matching, so "QAforDev" hits the qafordev case and
        // reads shengwang_app_id_qa. Staging and qa each share one id with their fordev variant,
        // and debug reads the dev id.
        switch (AppMaster.getInstance().getBuildType().toLowerCase()) {

            case "staging":
                appId = ResUtil.getString(R.string.shengwang_app_id_staging);
                break;
            case "stagingfordev":
                appId = ResUtil.getString(R.string.shengwang_app_id_staging);
                break;
            case "qa":
                appId = ResUtil.getString(R.string.shengwang_app_id_qa);
                break;
            case "qafordev":
                appId = ResUtil.getString(R.string.shengwang_app_id_qa);
                break;
            case "debug":
                appId = ResUtil.getString(R.string.shengwang_app_id_dev);
                break;
            default:
                appId = defaultAppId;
        }
        return appId;
    }

}
