package com.evmebex.android.me.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.R;
import com.evmebex.android.common.SetGenderActivity;
import com.evmebex.android.me.view.PicAddView;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * From the start: the profile-edit link shows the profile's rows, a new nickname is saved and shown, and cropped
 * pictures of the device's gallery, picked in turn, join the album.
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

    @Test
    public void theGenderSelectorClosedWithItsCrossSavesNothing() throws Exception {
        app.login().link("evmebex://profileEdit");
        app.top(ReProfileModifyActivity.class);
        app.tap("@id/gender_view");
        app.top(SetGenderActivity.class);
        app.tap("@id/iv_gender_close");
        app.top(ReProfileModifyActivity.class);
        app.settle();
        assertTrue(app.api.requests().stream().noneMatch(r -> r.path.equals("/services/v2/appv2/profile/userEdit")));
    }

    /**
     * The album's add cell picks a picture of the device's gallery, cropped, and then the other one (the selector
     * needs its image engine at each pick); the save uploads both and sends the album with their URLs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoGalleryPicturesCroppedInTurnJoinTheAlbumAndAreSaved() throws Exception {
        app.login().steps("allow:android.permission.READ_EXTERNAL_STORAGE link:evmebex://profileEdit");
        PicAddView album = app.top(ReProfileModifyActivity.class).findViewById(R.id.picaddview);
        int photos = album.getDatas().size();
        // the add cell, after the last photo; in the gallery, the first picture, then the second (the grid's camera cell comes before them)
        for (int pick = 1; pick <= 2; pick++) {
            app.tap(album.content.getChildAt(album.getDatas().size()));
            RecyclerView grid = app.top(PictureSelectorActivity.class).findViewById(R.id.picture_recycler);
            app.tap(grid.getChildAt(pick).findViewById(R.id.btnCheck)).steps("tap:@id/picture_tv_ok tap:@id/menu_crop");
            app.top(ReProfileModifyActivity.class);
            assertEquals(photos + pick, album.getDatas().size());
        }

        // the save uploads the cropped pictures (the OSS replacement keeps each under app_avatar/<its MD5>) and sends the album with their URLs
        List<String> saved = new ArrayList<>(album.getDatas().subList(0, photos));
        List<byte[]> cropped = new ArrayList<>();
        for (String path : album.getDatas().subList(photos, photos + 2)) {
            cropped.add(Files.readAllBytes(new File(path).toPath()));
            saved.add("https://img.cdn.example/app_avatar/"
                    + StartCommand.md5(cropped.get(cropped.size() - 1)));
        }
        assertNotEquals(saved.get(photos), saved.get(photos + 1));
        app.tap("@id/save_view");
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/appv2/profile/userEdit")
                && saved.equals(JSON.parseArray(OrderApiStub.form(r.body).get("avatars"), String.class)))));
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(cropped.get(i), app.api.object(saved.get(photos + i).substring("https://img.cdn.example".length())));
        }
    }
}
