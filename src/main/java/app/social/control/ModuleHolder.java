/*
 * Process-wide access point that forwards each module lookup to one pluggable ModuleProvider.
 * getInstance lazily creates the single holder, setProvider installs the real provider, and each
 * getter then delegates to it. Until setProvider runs, or after it is given null, every getter
 * returns null, so lookups must come after setup and callers must null-check.
 */
package app.social.control;

import androidx.annotation.Nullable;

/**
 * 提供服务类
 *
 */
public class ModuleHolder implements ModuleProvider {

    /**
     * Created by the first getInstance call and reused afterward; because it is public and static,
     * it can also be assigned directly.
     */
    public static ModuleHolder instance;
    /**
     * Read by every getter; a null here makes each of them return null.
     */
    public ModuleProvider provider;

    /**
     * Check-then-create: the first call builds the holder, and later calls return that same
     * object.
     */
    public static ModuleHolder getInstance() {
        if (instance == null) {
            instance = new ModuleHolder();
        }
        return instance;
    }

    /**
     * 陪玩module
     *
     * @return
     */
    @Override
    @Nullable
    public ReplayModule getReplayModule() {
        // Every getter below uses this null-or-delegate pattern. Nothing is cached, so a provider
        // swapped in through setProvider is seen on the next call.
        return provider == null ? null : provider.getReplayModule();
    }

    /**
     * 获取语音电话信息（需要赋值）
     *
     * @return
     */
    @Override
    @Nullable
    public VoiceCallController getBannerModule() {
        return provider == null ? null : provider.getBannerModule();
    }

    @Override
    @Nullable
    public FriendsManager getFriendsManager() {
        return provider == null ? null : provider.getFriendsManager();
    }

    /**
     * 聊天室管理
     *
     * @return
     */
    @Override
    @Nullable
    public ChatRoomManager getChatRoomManager() {
        return provider == null ? null : provider.getChatRoomManager();
    }

    /**
     * 聊天监听
     *
     * @return
     */
    @Override
    public ChatEventListener getChatEventListener() {
        // Returns null without a provider even though it has no @Nullable mark; getTabModule
        // behaves the same way.
        return provider == null ? null : provider.getChatEventListener();
    }

    /**
     * 处理分享内容
     *
     * @return
     */
    @Override
    @Nullable
    public ShareHandler getShareHandler() {
        return provider == null ? null : provider.getShareHandler();
    }

    /**
     * 订阅
     *
     * @return
     */
    @Override
    @Nullable
    public SubscribeHelper getSubscribeHelper() {
        return provider == null ? null : provider.getSubscribeHelper();
    }

    /**
     * 关注辅助
     *
     * @return
     */
    @Override
    public FocusHelper getTabModule() {
        return provider == null ? null : provider.getTabModule();
    }

    /**
     * 关注module
     *
     * @return
     */
    @Override
    @Nullable
    public FocusModule getFocusModule() {
        return provider == null ? null : provider.getFocusModule();
    }

    /**
     * 礼物module
     *
     * @return
     */
    @Override
    @Nullable
    public GiftModule getGiftModule() {
        return provider == null ? null : provider.getGiftModule();
    }

    /**
     * : 获取房间标记器
     *
     * @return
     */
    @Override
    @Nullable
    public RoomFlagChecker getRoomFlagChecker() {
        return provider == null ? null : provider.getRoomFlagChecker();
    }


    /**
     * 赋值module
     *
     */
    public void setProvider(ModuleProvider provider) {
        // Replaces any earlier provider outright; passing null switches every getter back to
        // returning null.
        this.provider = provider;
    }


    @Override
    @Nullable
    public UserModule getUserModule() {
        return provider == null ? null : provider.getUserModule();
    }

    @Override
    @Nullable
    public DialogHelper getPlayModule() {
        // Returns the provider's DialogHelper. The getters below likewise return TabModule,
        // FragmentHelper, MomentHelper, Transformer and ModuleSetting, so go by the return type,
        // not the method name.
        return provider == null ? null : provider.getPlayModule();
    }

    @Override
    @Nullable
    public TabModule getVoiceModule() {
        return provider == null ? null : provider.getVoiceModule();
    }

    @Override
    @Nullable
    public FragmentHelper getOrderModule() {
        return provider == null ? null : provider.getOrderModule();
    }

    @Override
    @Nullable
    public MomentHelper getGameModule() {
        return provider == null ? null : provider.getGameModule();
    }

    @Override
    @Nullable
    public Transformer getMediaModule() {
        return provider == null ? null : provider.getMediaModule();
    }

    @Override
    @Nullable
    public ModuleSetting getRecommendModule() {
        return provider == null ? null : provider.getRecommendModule();
    }
}
