/*
 * ImageLoader3 request made directly from a URL string.
 */
package app.image;

public class UrlImageRequest extends ImageLoader3 {
    public UrlImageRequest(String url) {
        super(url);
    }
}
