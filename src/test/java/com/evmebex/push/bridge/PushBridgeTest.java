package com.evmebex.push.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evmebex.im.sdk.util.IMConfigKey;
import com.evmebex.im.sdk.util.IMConfigToolkit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import app.im.IMManager;

/**
 * The vendor push bridge that the app registers for the phone's maker keeps the push token
 * that the vendor hands over, and the IM server is given that token in place of the device id.
 */
@RunWith(RobolectricTestRunner.class)
public class PushBridgeTest {

    @After
    public void tearDown() {
        IMManager.getInstance().setHuaweiPushBridge(null);
        IMManager.getInstance().setVivoPushBridge(null);
    }

    @Test
    public void theHuaweiTokenBecomesThePushToken() {
        ShadowBuild.setManufacturer("HUAWEI");
        IMConfigToolkit.putString(IMConfigKey.HWPushBridge, HWPushBridgeImpl.class.getName());

        IMManager.getInstance().getHuaweiBridge().setToken("hw-token");
        // an empty token from a failed fetch keeps the one there is
        IMManager.getInstance().getHuaweiBridge().setToken("");

        assertEquals("hw-token", IMManager.getPushToken());
    }

    @Test
    public void anotherMakersBridgeIsNotUsed() {
        ShadowBuild.setManufacturer("Google");
        IMConfigToolkit.putString(IMConfigKey.DeviceId, "device-1");
        IMConfigToolkit.putString(IMConfigKey.VivoPushBridge, VivoPushBridgeImpl.class.getName());

        assertNull(IMManager.getInstance().getVivoBridge());
        assertEquals("device-1", IMManager.getPushToken());
    }
}
