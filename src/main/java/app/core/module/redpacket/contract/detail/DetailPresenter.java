/*
 * Presenter contract that requests the details of one red packet by its id.
 */
package app.core.module.redpacket.contract.detail;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface DetailPresenter extends MvpPresenter<DetailView> {

    void requestDetail(final long packageId);
}
