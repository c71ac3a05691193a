/*
 * View callbacks for a voice call's stages (started, connected, ended), plus any
 * VoiceCallEventBean event.
 */
package app.mvp.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.voice.entity.VoiceCallEventBean;

public interface VoiceCallView extends MvpView {

    void onCallEnded();

    void onCallConnected();

    void onCallStarted();

    void onCallEvent(VoiceCallEventBean voiceCallEventBean);
}
