/*
 * Lazily created singleton that fetches the skin configuration. fetchSkinConfig gets SkinService
 * from ServiceHolder and maps the reply to a SkinConfigBean with HttpResultFunc. It then
 * subscribes the caller's Observer under the given lifecycle provider through
 * BaseModel.makeSubscribe.
 */
package app.model.settings;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.main.SkinConfigBean;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.api.SkinService;
import io.reactivex.Observer;

public class SkinConfigModel extends BaseModel {
    public static SkinConfigModel instance;

    /**
     * Creation runs under both the method and class locks, so one instance is shared.
     */
    public static synchronized SkinConfigModel getInstance() {
        if (instance == null) {
            synchronized (SkinConfigModel.class) {
                if (instance == null) {
                    instance = new SkinConfigModel();
                }
            }
        }
        return instance;
    }

    public final SkinService getService() {
        return ServiceHolder.getInstance().createService(SkinService.class);
    }

    public void fetchSkinConfig(lifecycle.LifecycleProvider lifecycleProvider, Observer<SkinConfigBean> observer) {
        makeSubscribe(lifecycleProvider, getService().getSkinConfig()
                .map(new HttpResultFunc<SkinConfigBean>()), observer);
    }
}
