/*
 * Carries an int type and, optionally, a voice call command bean that can only be supplied through
 * its setter.
 */
package com.evmebex.android.events;

import com.evmebex.android.voicecall.VoiceCallCMDBean;

public class EventOrderCenterChangeFragment {
    public int type;
    public VoiceCallCMDBean voiceCallCMDBean;
    /**
     * Only type is set here; voiceCallCMDBean stays null unless setVoiceCallCMDBean is called
     * afterwards.
     */
    public EventOrderCenterChangeFragment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public VoiceCallCMDBean getVoiceCallCMDBean() {
        return voiceCallCMDBean;
    }

    public void setVoiceCallCMDBean(VoiceCallCMDBean voiceCallCMDBean) {
        this.voiceCallCMDBean = voiceCallCMDBean;
    }
}
