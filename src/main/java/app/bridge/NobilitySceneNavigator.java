package app.bridge;

import app.chat.support.PageNavigator;
import app.social.control.ModuleSetting;

/**
 * Opens the nobility scenes (purchase, joining, the noble seat) that the room and gift screens
 * ask for: the React Native page of that scene, with the room and title as its data.
 */
public class NobilitySceneNavigator extends ModuleSetting {

    @Override
    public void applySetting(String payload, String scene) {
        PageNavigator.openReactNative(RnPageNavigator.host(null), payload, scene);
    }
}
