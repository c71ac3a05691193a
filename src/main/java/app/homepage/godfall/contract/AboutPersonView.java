/*
 * View contract that receives loaded AboutPersonData to display.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.bean.AboutPersonData;

public interface AboutPersonView extends MvpView {

    void showAboutPerson(AboutPersonData data);
}
