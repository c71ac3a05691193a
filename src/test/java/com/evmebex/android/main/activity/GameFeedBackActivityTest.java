/*
 * Drives the feedback screen end to end through the StartCommand rule: log in, open the settings
 * by deep link, tap the feedback row, pick two gallery pictures, type a text and submit. The first
 * test then reads the recorded API requests to check the form fields, matches each picked file's
 * bytes to the object stored under its MD5, and expects the settings back on top. The second types
 * a text, clears it and checks the counter.
 */
package com.evmebex.android.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evmebex.oss.R;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.order.OrderApiStub;
import app.start.StartCommand;

/** Feedback written from the settings' feedback row is sent with the user and its two pictures, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class GameFeedBackActivityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void feedbackFromTheSettingsIsSentAndTheScreenCloses() throws Exception {
        // The storage permission is granted before any screen opens, so the gallery picker started
        // later can read the device's pictures.
        app.login().steps("allow:android.permission.READ_EXTERNAL_STORAGE");
        app.link("evmebex://mySetting");
        app.tap("@id/ll_setting_feed_back");
        // The activity is kept so its imagePaths can still be read after the picker returns.
        GameFeedBackActivity feedback = app.top(GameFeedBackActivity.class);
        // the add cell opens the gallery, whose two pictures are checked (the grid's camera cell comes before them)
        app.tap("@id/gv_images/image");
        RecyclerView grid = app.top(PictureSelectorActivity.class).findViewById(R.id.picture_recycler);
        app.tap(grid.getChildAt(1).findViewById(R.id.btnCheck)).tap(grid.getChildAt(2).findViewById(R.id.btnCheck)).tap("@id/picture_tv_ok");
        // Called for its check that the picker has closed and the feedback screen is on top again.
        app.top(GameFeedBackActivity.class);
        // A copy is taken so the later reads don't depend on the activity's own list once the
        // screen closes after the submit.
        List<String> pictures = new ArrayList<>(feedback.imagePaths);
        // Two checked cells must give exactly two paths.
        assertEquals(2, pictures.size());
        // Types into et_content, then taps the title bar's right text, which submits.
        app.steps("type:et_content=The room list does not refresh. tap:@id/title_bar_right_text");

        // The send happens asynchronously, so the request is polled for; await returning false
        // fails the assertion.
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/appv2/setting/newFeedBack"))));
        // The first request to the feedback path has its form body parsed into field names and
        // values.
        Map<String, String> sent = OrderApiStub.form(app.api.requests().stream()
                .filter(r -> r.path.equals("/services/v2/appv2/setting/newFeedBack")).findFirst().get().body);
        // The id of the user that app.login() signs in.
        assertEquals("10001", sent.get("user_id"));
        assertEquals("The room list does not refresh.", sent.get("content"));
        // both pictures are uploaded (the OSS replacement keeps each under feed/<its MD5>) and go out as a JSON array of their URLs
        String[] urls = new String[2];
        for (int i = 0; i < 2; i++) {
            byte[] picture = Files.readAllBytes(new File(pictures.get(i)).toPath());
            String md5 = StartCommand.md5(picture);
            // The uploaded object's bytes must equal the picked file's bytes exactly.
            assertArrayEquals(picture, app.api.object("/feed/" + md5));
            urls[i] = "https://img.cdn.example/feed/" + md5;
        }
        // pic_arr holds a JSON array of strings, parsed here into a list.
        List<String> picArr = JSON.parseArray(sent.get("pic_arr"), String.class);
        assertEquals(2, picArr.size());
        // With the size check of 2, containsAll compares the URLs regardless of the order they are
        // listed in.
        assertTrue(picArr.containsAll(Arrays.asList(urls)));
        // After a successful send the feedback screen has closed, leaving the settings on top.
        app.top(SettingActivity.class);
    }

    @Test
    public void clearingTheTextResetsTheWordCounter() throws Exception {
        app.login();
        app.link("evmebex://mySetting");
        app.tap("@id/ll_setting_feed_back");
        app.steps("type:et_content=Hello");
        app.steps("type:et_content=");
        // The counter reads the typed length over the limit, so an empty field must give 0/200
        // rather than keep the earlier 5.
        assertEquals("0/200", app.top(GameFeedBackActivity.class).wordCountText.getText().toString());
    }
}
