package app.image.loader.callback;

/**
 * 同 app.image.loader.listener.BitmapLoadListener
 */
public interface BitmapLoadListener extends app.image.loader.listener.BitmapLoadListener {
}
