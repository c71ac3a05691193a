/*
 * Interface that ModuleHolder both implements and forwards to. An app installs one implementation
 * with ModuleHolder.setProvider, and each getter here supplies one feature module.
 */
package app.social.control;

/**
 * 模块提供者
 */
public interface ModuleProvider {
    /**
     * 陪玩module
     */
    ReplayModule getReplayModule();

    /**
     * 获取语音电话信息（需要赋值）
     *
     * @return
     */
    VoiceCallController getBannerModule();

    /**
     * 好友管理
     *
     * @return
     */
    FriendsManager getFriendsManager();

    /**
     * 聊天室管理
     *
     * @return
     */
    ChatRoomManager getChatRoomManager();

    /**
     * 聊天监听
     *
     * @return
     */
    ChatEventListener getChatEventListener();

    /**
     * 处理分享内容
     *
     * @return
     */
    ShareHandler getShareHandler();

    /**
     * 订阅
     *
     * @return
     */
    SubscribeHelper getSubscribeHelper();

    /**
     * 关注辅助
     *
     * @return
     */
    FocusHelper getTabModule();

    /**
     * 关注module
     *
     * @return
     */
    FocusModule getFocusModule();

    /**
     * 礼物module
     *
     * @return
     */
    GiftModule getGiftModule();

    /**
     * The getters from here down have no Javadoc. Several names differ from their return types;
     * for example, getPlayModule returns DialogHelper and getRecommendModule returns
     * ModuleSetting.
     */
    RoomFlagChecker getRoomFlagChecker();

    UserModule getUserModule();

    DialogHelper getPlayModule();

    TabModule getVoiceModule();

    FragmentHelper getOrderModule();

    MomentHelper getGameModule();

    Transformer getMediaModule();

    ModuleSetting getRecommendModule();
}
