/*
 * Call panel view contract: shows a card or an emoji passed from the presenter, and can dismiss
 * the panel.
 */
package app.voice.call.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.voice.entity.CallEmojiBean;
import com.evmebex.voice.entity.VoiceCallCardBean;

public interface CallPanelView extends MvpView {
    void showCard(VoiceCallCardBean card);
    void showEmoji(CallEmojiBean emoji);
    void dismissPanel();
}
