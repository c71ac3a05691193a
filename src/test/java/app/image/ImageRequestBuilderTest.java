package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The style calls the app chains on an image request (a game icon cropped to its centre, a VIP
 * frame shown without a fade) reach the options Glide loads with.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageRequestBuilderTest {

    private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());

    @Test
    public void centerCropGivesGlideACentreCrop() {
        RequestOptions options = ImageManager.loadUrl("http://127.0.0.1/icon.png").centerCrop().centerCrop().buildOptions(view);
        assertTrue(options.getTransformations().get(Bitmap.class) instanceof CenterCrop);
    }

    @Test
    public void dontAnimateTurnsGlideAnimationOff() {
        RequestOptions options = ImageManager.loadUrl("http://127.0.0.1/vip.png").dontAnimate().dontAnimate().buildOptions(view);
        assertEquals(Boolean.TRUE, options.getOptions().get(GifOptions.DISABLE_ANIMATION));
    }
}
