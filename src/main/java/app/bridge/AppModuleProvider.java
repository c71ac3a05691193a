package app.bridge;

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

/**
 * The app's modules that ModuleHolder hands out, one instance each: the bridge navigators of this
 * package and the room, voice-call and follow implementations. A module that nothing implements
 * answers null, which every caller of ModuleHolder checks for.
 */
public class AppModuleProvider implements ModuleProvider {
    private final FocusHelper focusHelper = new RechargeHintNavigator();
    private final SubscribeHelper subscribeHelper = new FocusonActionPresenter();
    private final Transformer transformer = new ImageUrlResolver();

    @Override
    public ReplayModule getReplayModule() {
        return null;
    }

    @Override
    public VoiceCallController getBannerModule() {
        return null;
    }

    @Override
    public FriendsManager getFriendsManager() {
        return null;
    }

    @Override
    public ChatRoomManager getChatRoomManager() {
        return null;
    }

    @Override
    public ChatEventListener getChatEventListener() {
        return null;
    }

    @Override
    public ShareHandler getShareHandler() {
        return null;
    }

    @Override
    public SubscribeHelper getSubscribeHelper() {
        return subscribeHelper;
    }

    @Override
    public FocusHelper getTabModule() {
        return focusHelper;
    }

    @Override
    public FocusModule getFocusModule() {
        return null;
    }

    @Override
    public GiftModule getGiftModule() {
        return null;
    }

    @Override
    public RoomFlagChecker getRoomFlagChecker() {
        return null;
    }

    @Override
    public UserModule getUserModule() {
        return null;
    }

    @Override
    public DialogHelper getPlayModule() {
        return null;
    }

    @Override
    public TabModule getVoiceModule() {
        return null;
    }

    @Override
    public FragmentHelper getOrderModule() {
        return null;
    }

    @Override
    public MomentHelper getGameModule() {
        return null;
    }

    @Override
    public Transformer getMediaModule() {
        return transformer;
    }

    @Override
    public ModuleSetting getRecommendModule() {
        return null;
    }
}
