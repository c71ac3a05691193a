/*
 * Lazily created singleton that issues settings-related network calls. Each method gets a service
 * interface from ServiceHolder and unwraps the reply with HttpResultFunc. It then hands that
 * stream and the caller's Observer to BaseModel.makeSubscribe. The two stealth calls also pass a
 * lifecycle provider to that subscribe step, while the notify-settings calls use the form without
 * one.
 */
package app.model.settings;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.main.entity.PrivateSetting;
import com.evmebex.android.main.entity.SettingsEntity;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.api.NotifySettingsService;
import app.api.StealthService;
import io.reactivex.Observer;

public class PrivateSettingsModel extends BaseModel {
    public static PrivateSettingsModel instance;

    /**
     * Creation runs under both the method lock and the class lock, so only one instance is made
     * and then shared.
     */
    public static synchronized PrivateSettingsModel getInstance() {
        if (instance == null) {
            synchronized (PrivateSettingsModel.class) {
                if (instance == null) {
                    instance = new PrivateSettingsModel();
                }
            }
        }
        return instance;
    }

    public final NotifySettingsService getService() {
        // ServiceHolder is called on every use; this model keeps no service reference of its own.
        return ServiceHolder.getInstance().createService(NotifySettingsService.class);
    }

    public void fetchSettings(Observer<SettingsEntity> observer) {
        // Reads the notify settings and maps the reply to a SettingsEntity through the
        // two-argument makeSubscribe.
        makeSubscribe(getService().getNotifySettings()
                .map(new HttpResultFunc<SettingsEntity>()), observer);
    }

    public void fetchPrivateSetting(Observer<PrivateSetting> observer, lifecycle.LifecycleProvider lifecycleProvider) {
        // Calls toggleRoomStealth on StealthService and maps the reply to a PrivateSetting; the
        // lifecycle provider is passed to makeSubscribe ahead of the stream.
        makeSubscribe(lifecycleProvider,
                ServiceHolder.getInstance().createService(StealthService.class)
                        .toggleRoomStealth()
                        .map(new HttpResultFunc<PrivateSetting>()), observer);
    }

    public void fetchPrivateSettingRemote(Observer<PrivateSetting> observer, lifecycle.LifecycleProvider lifecycleProvider) {
        // Same shape as fetchPrivateSetting, but it calls toggleRankStealth.
        makeSubscribe(lifecycleProvider,
                ServiceHolder.getInstance().createService(StealthService.class)
                        .toggleRankStealth()
                        .map(new HttpResultFunc<PrivateSetting>()), observer);
    }

    public void updatePrivacyFlags(int showGames, int showOnline, int showNearby, int showOrientation,
                                   int showWall, int allowMessage, int allowScreenshot, int commonGameRoom, int showVoiceChatRoom,
                                   int safeMode, int autoMatch, int showLocation,
                                   Observer<Object> observer) {
        // Sends all twelve privacy values in one request, in the order given. Because the raw
        // HttpResultFunc is used, the observer receives an untyped result.
        makeSubscribe(getService().postNotifySettings(showGames, showOnline, showNearby, showOrientation,
                        showWall, allowMessage, allowScreenshot, commonGameRoom, showVoiceChatRoom,
                        safeMode, autoMatch, showLocation)
                .map(new HttpResultFunc()), observer);
    }
}
