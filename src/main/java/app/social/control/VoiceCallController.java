/*
 * Call-control contract, handed out by ModuleProvider.getBannerModule and reached through
 * ModuleHolder.
 */
package app.social.control;

import com.evmebex.android.voicecall.VoiceCallCMDBean;

/**
 *  通话管理器
 *
 */
public interface VoiceCallController {

    /**
     * : 通话是否在活动中
     *
     * @return
     */
    boolean isCallActive();

    /**
     * A state query separate from isCallActive, with no Javadoc.
     */
    boolean isCallConnected();

    /**
     * : 发起电话
     */
    void startCall();

    /**
     * : 处理通话参数
     *
     * @param cmdBean
     */
    void handleCallCommand(VoiceCallCMDBean cmdBean);

    /**
     * 移除通话界面
     */
    void detach();

    /**
     * 销毁通话
     */
    void destory();
}
