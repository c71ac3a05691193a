/*
 * Fetches nobility data from the server through VipModel and copies it into local storage.
 * syncPrivileges and syncTitles each replace their whole cache with a non-empty server list on an
 * IO thread. syncHornStatus instead writes horn figures into UserSession and then passes the
 * result to an optional callback. API errors in all three only show the server's message as a
 * toast.
 */
package app.vip.display;

import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.vip.NobilityPrivilegeBean;
import com.evmebex.android.vip.NobilityTitleBean;
import com.evmebex.base.SyncResult;

import app.config.UserSession;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;
import app.vip.nobility.NobilityPrivilegeCache;
import app.vip.nobility.NobilityTitleCache;
import app.callbacks.SyncCallback;
import vip.model.VipModel;


import java.util.List;

public class VipSyncHelper {
    public static void syncPrivileges() {
        QuietObserver<List<NobilityPrivilegeBean>> observer = new QuietObserver<>(null, new PresenterCallbacks.ResultListener<List<NobilityPrivilegeBean>>() {
            @Override
            public void onResult(final List<NobilityPrivilegeBean> list) {
                // A null or empty response leaves the existing cache untouched rather than wiping
                // it.
                if (list != null && list.size() > 0) {
                    RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
                        @Override
                        public String doSth(Object... args) {
                            // Clearing before saving means privileges missing from the new list do
                            // not linger. Both steps run inside the IO task, off the calling
                            // thread.
                            NobilityPrivilegeCache.getInstance().clear();
                            NobilityPrivilegeCache.getInstance().saveAll(list);
                            return "";
                        }

                        @Override
                        public String getDefault() {
                            return super.getDefault();
                        }

                        // The returned string carries nothing; the task type just needs a value.
                        @Override
                        public void onNext(String s) {
                        }
                    });
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                ToastUtil.showToast(e.getErrorMsg());
            }
        });
        // This only starts the request; the listeners above run when the observer receives the
        // response.
        VipModel.getInstance().loadNobilityPrivileges(null, observer);
    }

    public static void syncTitles() {
        QuietObserver<List<NobilityTitleBean>> observer = new QuietObserver<>(null, new PresenterCallbacks.ResultListener<List<NobilityTitleBean>>() {
            @Override
            public void onResult(final List<NobilityTitleBean> list) {
                // Same guard as for privileges: no data means keep the current titles.
                if (list != null && list.size() > 0) {
                    RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
                        @Override
                        public String doSth(Object... args) {
                            // Wipe-then-save makes the title table mirror the latest server list
                            // exactly.
                            NobilityTitleCache.getInstance().clear();
                            NobilityTitleCache.getInstance().saveAll(list);
                            return "";
                        }

                        @Override
                        public String getDefault() {
                            return super.getDefault();
                        }

                        @Override
                        public void onNext(String s) {
                        }
                    });
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                ToastUtil.showToast(e.getErrorMsg());
            }
        });
        VipModel.getInstance().loadTitleList(null, observer);
    }

    public static void syncHornStatus(final String roomId, final SyncCallback syncCallback) {
        QuietObserver<SyncResult> observer = new QuietObserver<>(null, new PresenterCallbacks.ResultListener<SyncResult>() {
            @Override
            public void onResult(SyncResult syncResult) {
                // A null result skips both the session update and the callback.
                if (syncResult != null) {
                    // The session takes the lowest title allowed to use the horn and the current
                    // horn count before the callback runs, so the callback sees updated values.
                    UserSession.setLowestTitleId(syncResult.getUseHornTitleNum());
                    UserSession.setTrumpetNum(syncResult.getHornNum());
                    // The callback is optional; passing null just updates the session.
                    if (syncCallback != null) {
                        syncCallback.onSyncResult(syncResult);
                    }
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                ToastUtil.showToast(e.getErrorMsg());
            }
        });
        // roomId goes unchanged to the chat room sync request.
        VipModel.getInstance().syncChatRoom(null, roomId, observer);
    }
}
