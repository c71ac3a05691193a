/*
 * Looks up a nobility title by id on a new RxUtils thread and delivers it to the callback in
 * onNext. A cache miss yields a fresh NobilityTitleBean rather than null, so the null check in
 * onNext does not skip it.
 */
package app.velnedor;

import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.vip.NobilityTitleBean;

import app.vip.nobility.NobilityTitleCache;

public class NobilityTitleLoader {
    public static NobilityTitleBean loadNobilityTitle(final long titleId, final Callback<NobilityTitleBean> callback) {
        RxUtils.newThread(null, new RxUtils.RxSimpleTask<NobilityTitleBean>() {
            @Override
            public NobilityTitleBean doSth(Object... objects) {
                // The lookup reads NobilityTitleCache only; nothing is fetched from the network
                // here.
                NobilityTitleBean cachedTitle = NobilityTitleCache.getInstance().getById(titleId);
                if (cachedTitle != null) {
                    return cachedTitle;
                }
                return new NobilityTitleBean();
            }

            @Override
            public void onNext(NobilityTitleBean result) {
                if (result == null) {
                    return;
                }
                callback.call(result);
            }

            @Override
            public NobilityTitleBean getDefault() {
                return super.getDefault();
            }
        });

        // Always null; the title arrives only later, through the callback.
        return null;
    }
}
