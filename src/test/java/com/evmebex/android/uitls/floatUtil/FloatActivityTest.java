/*
 * Drives FloatActivity through one permission round trip per call. The test installs a callback in
 * the activity's static field and starts the activity, then checks that it launched the
 * overlay-permission settings screen for a result. It then sets what the shadowed settings report,
 * feeds back the result and expects the activity to be finishing. The collected callback names
 * show which branch ran.
 */
package com.evmebex.android.uitls.floatUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import app.base.common.floatwindow.permission.PermissionCallback;

/** The overlay-permission screen: it asks the system settings, then reports the outcome and closes. */
@RunWith(RobolectricTestRunner.class)
public class FloatActivityTest {

    private List<String> request(boolean granted) {
        final List<String> answers = new ArrayList<>();
        // The callback is a static field, so each call to request replaces the previous one; the
        // second call records only into its own fresh list.
        FloatActivity.permissionCallback = new PermissionCallback() {
            @Override
            public void onSuccess() {
                answers.add("success");
            }

            @Override
            public void onFailure() {
                answers.add("failure");
            }
        };
        ActivityController<FloatActivity> controller = Robolectric.buildActivity(FloatActivity.class).setup();
        ShadowActivity shadow = shadowOf(controller.get());
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        // The granted flag is set after the settings screen was started but before its result
        // arrives, so the activity sees it when the result is handled.
        ShadowSettings.setCanDrawOverlays(granted);
        // RESULT_OK is passed in both cases, so the outcome depends only on the overlay flag, not
        // on the result code.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertTrue(controller.get().isFinishing());
        return answers;
    }

    @Test
    public void reportsWhetherTheOverlayPermissionWasGranted() {
        // The list prints as "[success]" only if exactly one success and no failure was recorded.
        assertEquals("[success]", request(true).toString());
        assertEquals("[failure]", request(false).toString());
    }
}
