/*
 * Holds an image, title, description and click listener for one share option.
 */
package app.share;

import android.graphics.Bitmap;
import android.view.View;

public class ShareItem {
    public Bitmap image;
    public String title;
    public String desc;
    public View.OnClickListener listener;
}
