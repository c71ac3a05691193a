/*
 * Plays the cat game's visual effects through one shared instance: flights between points, asset
 * or WebP images, a bomb track and MP4 clips, plus one plain image load. Each display method fills
 * a PokerFlyAnimation.Builder with a root view, sizes and an asset, then calls start, loadImage,
 * startBombFlight or playMp4. The exception is showAssetImage, which loads through ImageManager
 * instead. The shorter overloads use the container field as the root, so setContainer must run
 * before them or they return without doing anything. The end of each effect is reported through
 * IntBoolListener.onIntChanged with a code: 1 for a flight, 2 for an image, 3 for MP4 or asset
 * image, and 4 for the bomb track.
 */
package app.game.cat.anim;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.LogUtils;

import app.ui.listeners.IntBoolListener;
import app.poker.animation.PokerFlyAnimation;
import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * description: Cat Game anim controller
 */
public class CatAnimController {
    /**
     * Used as the log tag for every LogUtils.e call in this class.
     */
    public String tag = CatAnimController.class.getSimpleName();
    /**
     * Volatile so the double-checked read in getInstance never sees a partly built object.
     */
    public static volatile CatAnimController instance;
    /**
     * Default root for the overloads that take no ViewGroup; while it is null, those overloads
     * return and never call the listener.
     */
    public ViewGroup container;

    /**
     * Double-checked locking creates the instance on first use only, so later calls skip the lock.
     */
    public static CatAnimController getInstance() {
        if (instance == null) {
            synchronized (CatAnimController.class) {
                if (instance == null) {
                    instance = new CatAnimController();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the container for all later calls; effects already running keep the root they were
     * built with.
     */
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * free move anim
     *
     * @param startLoca start x/y
     * @param endLoca   end x/y
     * @param listener  end callback
     */
    public void showAnim(ViewGroup rootLayout, int[] startLoca, int[] endLoca, int assets, int duration, int width, int height, final IntBoolListener listener) {
        // Returns with no callback if either argument is missing, so a caller waiting on the
        // listener waits forever in that case.
        if (rootLayout == null) return;
        if (startLoca == null || endLoca == null) return;
        // Reads indexes 0 and 1 of both arrays, so each location must hold at least x and y.
        LogUtils.e(tag, "showAnim======startLoca=x=" + startLoca[0]
                + "=startLoca=y=" + startLoca[1] + "=endlocation=x=" + endLoca[0] + "=endloca=y=" + endLoca[1]
                + "=assets=" + assets + "=width=" + width + "=height=" + height);
        PokerFlyAnimation.Builder builder = new PokerFlyAnimation.Builder();
        builder.setWidth(width);
        builder.setHeight(height);
        builder.setRootView(rootLayout);
        builder.setResId(assets);
        builder.setStartLocation(startLoca);
        builder.setEndLocation(endLoca);
        // The int duration is widened to long for the builder; no unit conversion happens here.
        builder.setDuration((long) duration);
        builder.setListener(new PokerFlyAnimation.AnimationCallback() {
            @Override
            public void onFlightStart(PokerFlyAnimation animation) {
            }

            @Override
            public void onFlightEnd(PokerFlyAnimation animation) {
                // Code 1 marks the end of a free flight.
                if (listener != null) listener.onIntChanged(1);
            }
        });
        // start() runs the flight from startLoca to endLoca using the resource id set above.
        builder.build().start();
    }

    /**
     * play webp play
     *
     * @param listener end callback
     */
    public void showWebpPlay(ViewGroup rootLayout, int[] startLoca, String assets, int width, int height, final IntBoolListener listener) {
        // startLoca is read here before any check, so callers must pass a non-null array with at
        // least two entries.
        LogUtils.e(tag, "showWebpPlay======startLoca=x=" + startLoca[0]
                + "=startLoca=y=" + startLoca[1] + "=assets=" + assets + "=width=" + width + "=height=" + height);
        // An empty or null asset path makes the call a no-op with no listener call.
        if (rootLayout == null || TextUtils.isEmpty(assets)) return;
        PokerFlyAnimation.Builder builder = new PokerFlyAnimation.Builder();
        builder.setWidth(width);
        builder.setHeight(height);
        builder.setRootView(rootLayout);
        // Uses an asset path instead of a resource id and sets no end location or duration,
        // because loadImage shows the image in place rather than flying it.
        builder.setAssetPath(assets);
        builder.setStartLocation(startLoca);
        builder.setListener(new PokerFlyAnimation.AnimationCallback() {
            @Override
            public void onFlightStart(PokerFlyAnimation animation) {
            }

            @Override
            public void onFlightEnd(PokerFlyAnimation animation) {
                // Code 2 is shared with showImage, so a listener cannot tell these two effects
                // apart by the code.
                if (listener != null) listener.onIntChanged(2);
            }
        });
        builder.build().loadImage();
    }

    /**
     * show webp webp
     *
     * @param image    webp view
     * @param assetUrl webp url
     * @param listener end listener
     */
    public void showImage(ImageView image, String assetUrl, final IntBoolListener listener) {
        // Checks the shared container, not a passed root, and returns silently when it is unset or
        // the URL is empty.
        if (container == null || TextUtils.isEmpty(assetUrl)) return;
        // Removing first means an image already inside container is moved to the last position
        // instead of hitting the exception addView throws for a view that already has a parent.
        container.removeView(image);
        container.addView(image);
        // Delegates with container as the root, so the image is both a child of the root and the
        // builder's start view.
        showImage(container, image, assetUrl, listener);

    }

    /**
     * show webp webp
     *
     * @param rootLayout root container
     * @param image      webp view
     * @param assetUrl   webp url
     * @param listener   end listener
     */
    public void showImage(ViewGroup rootLayout, ImageView image, String assetUrl, final IntBoolListener listener) {
        if (rootLayout == null || TextUtils.isEmpty(assetUrl)) return;
        PokerFlyAnimation.Builder builder = new PokerFlyAnimation.Builder();
        // Positions by an existing view instead of coordinates, and sets no width or height,
        // leaving sizing to the view.
        builder.setStartView(image);
        builder.setRootView(rootLayout);
        builder.setAssetPath(assetUrl);
        builder.setListener(new PokerFlyAnimation.AnimationCallback() {
            @Override
            public void onFlightStart(PokerFlyAnimation animation) {
            }

            @Override
            public void onFlightEnd(PokerFlyAnimation animation) {
                if (listener != null) listener.onIntChanged(2);
            }
        });
        builder.build().loadImage();
    }

    /**
     * Bomb fold track
     *
     * @param startLoca start x/y
     * @param listener  end callback
     */
    public void showBezierAnim(int[] startLoca, final IntBoolListener listener) {
        // Delegates with the shared container; when container is null, the three-argument overload
        // returns at once.
        showBezierAnim(container, startLoca, listener);
    }


    /**
     * Bomb fold track
     *
     * @param startLoca start x/y
     * @param listener  end callback
     */
    public void showBezierAnim(ViewGroup rootLyout, int[] startLoca, final IntBoolListener listener) {
        if (rootLyout == null) return;
        // startLoca is read without a null check, so it must hold at least two entries.
        LogUtils.e(tag, "showBezierAnim======startLoca=x=" + startLoca[0] + "=startLoca=y=" + startLoca[1]);
        PokerFlyAnimation.Builder builder = new PokerFlyAnimation.Builder();
        builder.setRootView(rootLyout);
        // Only a start point is given; no end point, size or duration is set for the bomb track.
        builder.setStartLocation(startLoca);
        builder.setListener(new PokerFlyAnimation.AnimationCallback() {
            @Override
            public void onFlightStart(PokerFlyAnimation animation) {
            }

            @Override
            public void onFlightEnd(PokerFlyAnimation animation) {
                // Code 4 marks the end of the bomb track.
                if (listener != null) listener.onIntChanged(4);
            }
        });
        builder.build().startBombFlight();
    }


    /**
     * show MP4 play
     *
     * @param mp4URl   MP4 url
     * @param width    webp width
     * @param height   webp height
     * @param listener end callback
     */
    public void showNormalAnim(String mp4URl, int width, int height, final IntBoolListener listener) {
        // Delegates with the shared container as the root.
        showNormalAnim(container, mp4URl, width, height, listener);
    }

    /**
     * show MP4 play
     *
     * @param rootLayout root container
     * @param mp4URl     MP4 url
     * @param width      webp width
     * @param height     webp height
     * @param listener   end callback
     */
    public void showNormalAnim(ViewGroup rootLayout, String mp4URl, int width, int height, final IntBoolListener listener) {
        // A missing root or an empty URL ends the call with no listener call.
        if (rootLayout == null || TextUtils.isEmpty(mp4URl)) return;
        PokerFlyAnimation.Builder builder = new PokerFlyAnimation.Builder();
        builder.setWidth(width);
        builder.setHeight(height);
        builder.setRootView(rootLayout);
        // The MP4 address goes into the same asset-path slot the image methods use; playMp4 is
        // what makes it video.
        builder.setAssetPath(mp4URl);
        builder.setListener(new PokerFlyAnimation.AnimationCallback() {
            @Override
            public void onFlightStart(PokerFlyAnimation animation) {
            }

            @Override
            public void onFlightEnd(PokerFlyAnimation animation) {
                // Code 3 is shared with showAssetImage.
                if (listener != null) listener.onIntChanged(3);
            }
        });
        builder.build().playMp4();
    }

    /**
     * show an asset image, hidden and removed from its container when loading ends
     *
     * @param rootLayout    root container
     * @param mp4URl        asset path
     * @param imageDrawable image view
     * @param listener      end callback
     */
    public void showAssetImage(String mp4URl, final ImageView imageDrawable, final ViewGroup rootLayout, final IntBoolListener listener) {
        // Does nothing, and calls no listener, unless the path, the view and the root are all
        // non-null.
        if (mp4URl != null && imageDrawable != null && rootLayout != null) {
            // The asset path is wrapped by SourceWrapper.assets before ImageManager builds the
            // request.
            ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets(mp4URl)).getStyleBuilder();
            builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            builder.setPlaceholder(1);
            // Only failure and the placeholder case are overridden; both hide the view, detach it
            // from rootLayout and report code 3, while any other outcome leaves the view in place
            // and calls no listener.
            DrawableCallback callback = new DrawableCallback() {
                @Override
                public void onLoadFailed(String url) {
                    super.onLoadFailed(url);

                    imageDrawable.setVisibility(View.GONE);
                    rootLayout.removeView(imageDrawable);
                    if (listener != null) listener.onIntChanged(3);
                }

                @Override
                public void onPlaceholder(Drawable pre) {
                    super.onPlaceholder(pre);
                    imageDrawable.setVisibility(View.GONE);
                    rootLayout.removeView(imageDrawable);
                    if (listener != null) listener.onIntChanged(3);
                }
            };
            // load2 draws into imageDrawable and routes load events to the callback above.
            builder.build().load2(imageDrawable, callback);
        }
    }
}
