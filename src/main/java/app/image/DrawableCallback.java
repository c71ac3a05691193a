/*
 * Base callback whose methods are all empty, so subclasses override only the image-load events
 * they need.
 */
package app.image;

import android.graphics.drawable.Drawable;

public abstract class DrawableCallback {


    public void onPlaceholder(Drawable placeholder) {

    }

    public void onLoaded(Drawable resource) {

    }

    public void onLoadedFrame(Drawable resource, int loopCount) {

    }

    public void onLoadFailed(String e) {

    }
}
