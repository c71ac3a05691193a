/*
 * Each module slot is filled once, when the provider is constructed, and its getter hands back
 * that same instance every time. Several getters return a field whose type differs from what the
 * getter's name suggests. getTabModule returns the FocusHelper and getMediaModule the Transformer.
 * getRoomFlagChecker returns the voice-call bridge by casting bannerModule.
 */
package app.bridge;

import app.chat.order.LeaveRoomDialogHelper;
import app.chatroom.navigation.ChatRoomNavigatorImpl;
import app.core.module.redpacket.manager.GlobalRedPacketShower;
import app.friends.focuson.action.FocusonActionPresenter;
import app.social.control.ChatEventListener;
import app.social.control.ChatRoomManager;
import app.social.control.DialogHelper;
import app.social.control.FocusHelper;
import app.social.control.FocusModule;
import app.social.control.FragmentHelper;
import app.social.control.FriendsManager;
import app.social.control.GiftModule;
import app.social.control.ModuleProvider;
import app.social.control.ModuleSetting;
import app.social.control.MomentHelper;
import app.social.control.ReplayModule;
import app.social.control.RoomFlagChecker;
import app.social.control.ShareHandler;
import app.social.control.SubscribeHelper;
import app.social.control.TabModule;
import app.social.control.Transformer;
import app.social.control.UserModule;
import app.social.control.VoiceCallController;
import app.voicecall.bridge.VoiceCallBridge;

/**
 * The app's modules that ModuleHolder hands out, one instance each: the bridge navigators of this
 * package and the room, voice-call and follow implementations; the room flag (a room stays muted
 * while a 1:1 call is on) is the voice-call bridge's.
 */
public class AppModuleProvider implements ModuleProvider {
    /**
     * These instances live as long as the provider, so any state a module keeps lasts as long as
     * the provider does.
     */
    private final ReplayModule replayModule = new ImNavigator();
    /**
     * The field is typed as VoiceCallController but must stay a VoiceCallBridge, because
     * getRoomFlagChecker casts it; any other class here would make that cast throw
     * ClassCastException.
     */
    private final VoiceCallController bannerModule = new VoiceCallBridge();
    private final FriendsManager friendsManager = new ChatNavigator();
    private final ChatRoomManager chatRoomManager = new ChatRoomNavigatorImpl();
    private final ChatEventListener chatEventListener = new RnEventHandler();
    private final ShareHandler shareHandler = new FeedBackNavigator();
    private final FocusHelper focusHelper = new RechargeHintNavigator();
    private final FocusModule focusModule = new UserNavigator();
    private final GiftModule giftModule = new WebNavigator();
    private final DialogHelper playModule = new DownloadLauncher();
    private final TabModule voiceModule = new CounterReset();
    private final FragmentHelper orderModule = new GlobalRedPacketShower();
    private final MomentHelper gameModule = new LeaveRoomDialogHelper();
    private final SubscribeHelper subscribeHelper = new FocusonActionPresenter();
    private final Transformer transformer = new ImageUrlResolver();
    private final UserModule userModule = new RnPageNavigator();
    private final ModuleSetting recommendModule = new NobilitySceneNavigator();

    @Override
    public ReplayModule getReplayModule() {
        return replayModule;
    }

    @Override
    public VoiceCallController getBannerModule() {
        return bannerModule;
    }

    @Override
    public FriendsManager getFriendsManager() {
        return friendsManager;
    }

    @Override
    public ChatRoomManager getChatRoomManager() {
        return chatRoomManager;
    }

    @Override
    public ChatEventListener getChatEventListener() {
        return chatEventListener;
    }

    @Override
    public ShareHandler getShareHandler() {
        return shareHandler;
    }

    @Override
    public SubscribeHelper getSubscribeHelper() {
        return subscribeHelper;
    }

    /**
     * Despite its name, this returns the FocusHelper field, which holds a RechargeHintNavigator.
     */
    @Override
    public FocusHelper getTabModule() {
        return focusHelper;
    }

    @Override
    public FocusModule getFocusModule() {
        return focusModule;
    }

    @Override
    public GiftModule getGiftModule() {
        return giftModule;
    }

    @Override
    public RoomFlagChecker getRoomFlagChecker() {
        // The voice-call bridge serves as both the banner module and the room flag checker. The
        // cast relies on the field initializer above.
        return (VoiceCallBridge) bannerModule;
    }

    @Override
    public UserModule getUserModule() {
        return userModule;
    }

    @Override
    public DialogHelper getPlayModule() {
        return playModule;
    }

    @Override
    public TabModule getVoiceModule() {
        return voiceModule;
    }

    @Override
    public FragmentHelper getOrderModule() {
        return orderModule;
    }

    @Override
    public MomentHelper getGameModule() {
        return gameModule;
    }

    /**
     * The media module is the Transformer field, which holds an ImageUrlResolver.
     */
    @Override
    public Transformer getMediaModule() {
        return transformer;
    }

    @Override
    public ModuleSetting getRecommendModule() {
        return recommendModule;
    }
}
