/*
 * Presenter contract bound to GiftListView, adding nothing beyond MvpPresenter.
 */
package gift.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface GiftListPresenter extends MvpPresenter<GiftListView> {

}
