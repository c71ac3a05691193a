/*
 * Opens the login screen, then swaps in the password fragment twice by calling
 * replaceFragmentWithAnimation directly. The first swap uses form 4 with a user id and the second
 * uses form 5. After each swap and app.settle(), the test checks that the screen's texts include
 * the expected string.
 */
package com.evmebex.android.relogins.fragment;

import static org.junit.Assert.assertTrue;

import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;

/** The login screen's change-binding (form 4) and new-phone (form 5) pages open with their titles. */
@RunWith(RobolectricTestRunner.class)
public class UpdataPassWordFragmentTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theChangeBindingAndNewPhonePagesOpen() throws Exception {
        RegisterAndLoginActivity login = app.start().steps("tap:Agree").top(RegisterAndLoginActivity.class);
        // as the find-account page's change-binding button opens it
        login.replaceFragmentWithAnimation(UpdataPassWordFragment.newInstance(4, null, "10001", "qq"));
        // The texts are read only after settle() because the replacement is animated.
        app.settle();
        assertTrue(app.texts().contains("a_3000041"));

        login.replaceFragmentWithAnimation(UpdataPassWordFragment.newInstanceWithForm(5, null));
        app.settle();
        assertTrue(app.texts().contains("a_1000130"));
    }
}
