package com.evmebex.android.me.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.R;
import com.evmebex.android.me.view.PicAddView;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * Job 18, from the start: the profile-edit link shows the profile's rows, a new nickname is saved and shown, and a cropped
 * picture of the device's gallery joins the album.
 */
@RunWith(RobolectricTestRunner.class)
public class ReProfileModifyActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aNewNicknameIsSavedAndShown() throws Exception {
        app.login().link("evmebex://profileEdit");
        app.top(ReProfileModifyActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("Nickname", "Ada", "Gender", "Birthday")));

        app.tap("Ada");
        app.top(ProfileModifySingleTextActivity.class);
        app.steps("type:et_text=Ada Lee tap:@id/title_bar_right_text");
        app.top(ReProfileModifyActivity.class);
        assertTrue(app.texts().contains("Ada Lee"));
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/appv2/profile/userEdit")
                && "Ada Lee".equals(OrderApiStub.form(r.body).get("username"))));
    }

    /** Job 18: the album's add cell picks a picture of the device's gallery, cropped; the save uploads it and sends the album with its URL. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGalleryPictureCroppedJoinsTheAlbumAndIsSaved() throws Exception {
        app.login().steps("allow:android.permission.READ_EXTERNAL_STORAGE link:evmebex://profileEdit");
        PicAddView album = app.top(ReProfileModifyActivity.class).findViewById(R.id.picaddview);
        int photos = album.getDatas().size();
        // the add cell, after the last photo; in the gallery, the first picture (the grid's camera cell comes before it)
        app.tap(album.content.getChildAt(photos));
        RecyclerView grid = app.top(PictureSelectorActivity.class).findViewById(R.id.picture_recycler);
        app.tap(grid.getChildAt(1).findViewById(R.id.btnCheck)).steps("tap:@id/picture_tv_ok tap:@id/menu_crop");
        app.top(ReProfileModifyActivity.class);
        assertEquals(photos + 1, album.getDatas().size());

        // the save uploads the cropped picture (the OSS replacement keeps it under app_avatar/<its MD5>) and sends the album with its URL
        byte[] cropped = Files.readAllBytes(new File(album.getDatas().get(photos)).toPath());
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(cropped)));
        List<String> saved = new ArrayList<>(album.getDatas().subList(0, photos));
        saved.add("https://img.cdn.example/app_avatar/" + md5);
        app.tap("@id/save_view");
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/appv2/profile/userEdit")
                && saved.equals(JSON.parseArray(OrderApiStub.form(r.body).get("avatars"), String.class)))));
        assertArrayEquals(cropped, app.api.object("/app_avatar/" + md5));
    }
}
