package com.luck.preview;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.evmebex.android.me.activity.ReProfileModifyActivity;
import com.evmebex.android.me.view.PicAddView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.start.StartCommand;

/**
 * The profile's album (the profile link) previews its pictures: a tapped photo opens the
 * preview on it; a picture deleted there leaves the album when the preview closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MPreviewActivityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aTappedAlbumPhotoIsPreviewedAndOneDeletedThereLeavesTheAlbum() throws Exception {
        app.login().link("evmebex://profileEdit");
        PicAddView album = (PicAddView) app.find("@id/picaddview");
        assertEquals(2, album.getDatas().size());

        // the second photo of the album
        app.tap(((ViewGroup) app.find("@id/content")).getChildAt(1));
        app.top(MPreviewActivity.class);
        assertEquals("2/2", ((TextView) app.find("@id/tv_preview_num")).getText().toString());

        // delete, confirmed, then back to the profile
        app.tap("@id/tv_preview_right").tap("@id/dialog_right_button");
        assertEquals("1/1", ((TextView) app.find("@id/tv_preview_num")).getText().toString());
        app.back();
        app.top(ReProfileModifyActivity.class);
        assertEquals(Arrays.asList("http://127.0.0.1/album-1.jpg"), album.getDatas());
    }
}
