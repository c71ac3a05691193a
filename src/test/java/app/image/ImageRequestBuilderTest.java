package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.gift.AppStart;
import app.image.loader.ImageDisplayHelper;
import app.order.OrderApiStub;
import com.evmebex.android.R;

/**
 * The style calls the app chains on an image request (a game icon cropped to its centre, a VIP
 * frame shown without a fade) reach the options Glide loads with.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageRequestBuilderTest {

    private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());

    @Before
    public void start() {
        AppStart.images();
    }

    @Test
    public void centerCropGivesGlideACentreCrop() {
        RequestOptions options = ImageManager.loadUrl("http://127.0.0.1/icon.png").getStyleBuilder().centerCrop().buildOptions(view);
        assertTrue(options.getTransformations().get(Bitmap.class) instanceof CenterCrop);
    }

    @Test
    public void dontAnimateTurnsGlideAnimationOff() {
        RequestOptions options = ImageManager.loadUrl("http://127.0.0.1/vip.png").getStyleBuilder().dontAnimate().buildOptions(view);
        assertEquals(Boolean.TRUE, options.getOptions().get(GifOptions.DISABLE_ANIMATION));
    }

    /** Loads an address that answers nothing into a fresh view, styled by the given step, until Glide gives up. */
    private ImageView failedLoad(java.util.function.Consumer<ImageRequestBuilder> style) {
        ImageView target = new ImageView(RuntimeEnvironment.getApplication());
        target.layout(0, 0, 100, 100);
        boolean[] failed = {false};
        ImageRequestBuilder builder = ImageManager.loadUrl("http://127.0.0.1:1/none.png").getStyleBuilder();
        style.accept(builder);
        builder.build().loadInto(target, null, new DrawableCallback() {
            @Override
            public void onLoadFailed(String e) {
                failed[0] = true;
            }
        });
        OrderApiStub.await(() -> failed[0]);
        assertTrue(failed[0]);
        return target;
    }

    @Test
    public void aFailedAvatarShowsTheDefaultImageButARingColourIsNoImage() {
        assertNotNull(failedLoad(b -> b.setBorderColor(R.drawable.default_avatar)).getDrawable());
        // the room PK bar's avatars: a circle with a coloured ring
        assertNull(failedLoad(b -> b.asCircle().setBorderWidth(3).setBorderColor(Color.parseColor("#FFF56EC6"))).getDrawable());
    }

    /** A screen coming back resumes the image requests that a scrolling list paused. */
    @Test
    public void aResumedScreenResumesPausedImageRequests() {
        ImageManager.pauseRequests2();
        ImageDisplayHelper.getInstance().resumeLoading(RuntimeEnvironment.getApplication());
        assertFalse(Glide.with(RuntimeEnvironment.getApplication()).isPaused());
    }
}
