package app.bridge;

import android.app.Activity;
import android.content.Context;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppManager;

import app.chat.support.PageNavigator;
import app.social.control.ModuleSetting;

/**
 * Opens the nobility scenes (purchase, joining, the noble seat) that the room and gift screens
 * ask for: the React Native page of that scene, with the room and title as its data.
 */
public class NobilitySceneNavigator extends ModuleSetting {

    @Override
    public void applySetting(String payload, String scene) {
        Activity top = AppManager.getAppManager().topActivity();
        Context context = top != null ? top : AppMaster.getInstance().getAppContext();
        PageNavigator.openReactNative(context, payload, scene);
    }
}
