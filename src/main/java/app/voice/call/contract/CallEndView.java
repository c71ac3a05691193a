/*
 * Call-end view contract: displays a CallBean, or an error code with its message.
 */
package app.voice.call.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.voice.entity.CallBean;

public interface CallEndView extends MvpView {
    void showCall(CallBean entity);
    void showError11(int code, String msg);
}
