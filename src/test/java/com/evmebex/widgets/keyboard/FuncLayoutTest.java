/*
 * Drives the app through StartCommand into a one-to-one chat and checks that FuncLayout shows one
 * panel at a time. The emotion button shows the panel stored under key -1, the photo button hides
 * it and shows the photo panel, and a second photo tap hides that panel again.
 */
package com.evmebex.widgets.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.widgets.keyboard.SimpleEmoticonsKeyBoard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;

/**
 * The 1:1 chat's panels below the input: one shows at a time, and the open panel's button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncLayoutTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void oneKeyPanelShowsAtATimeAndTheSameKeyTogglesItOff() throws Exception {
        app.login();
        // The deep link carries the chat partner as JSON in its result parameter.
        app.link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        app.tap("@id/btn_keyboard_emotion");
        FuncLayout panels = (FuncLayout) app.find("@id/ly_kvml");
        assertTrue(panels.mFuncViews.get(-1).isShown());

        app.tap("@id/btn_keyboard_photo");
        assertFalse(panels.mFuncViews.get(-1).isShown());
        assertTrue(panels.mFuncViews.get(SimpleEmoticonsKeyBoard.FUNC_TYPE_PHOTO).isShown());
        // getCurrentFuncKey follows the panel shown, and the photo panel's label text appears on
        // screen.
        assertEquals(SimpleEmoticonsKeyBoard.FUNC_TYPE_PHOTO, panels.getCurrentFuncKey());
        assertTrue(app.texts().contains("相册"));

        // the photo button again closes its panel
        app.tap("@id/btn_keyboard_photo");
        assertFalse(panels.mFuncViews.get(SimpleEmoticonsKeyBoard.FUNC_TYPE_PHOTO).isShown());
        assertFalse(app.texts().contains("相册"));
    }
}
