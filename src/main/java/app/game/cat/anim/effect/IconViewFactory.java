/*
 * Creates an ImageView inside a LinearLayout so that its center sits at a given x and y point, and
 * returns it, or null when no point is given.
 */
package app.game.cat.anim.effect;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * description: ImageView factory
 *
 */
public class IconViewFactory {
    public static volatile IconViewFactory instance;

    public static IconViewFactory getInstance() {
        if (instance == null) {
            synchronized (IconViewFactory.class) {
                if (instance == null) {
                    instance = new IconViewFactory();
                }
            }
        }
        return instance;
    }

    public ImageView createIcon(LinearLayout linearLayout, int[] loca, int width, int height) {
        // A null or empty point returns null before the layout is touched; a point with only one
        // entry is not caught here.
        if (loca == null || loca.length == 0) return null;
        ImageView imageView = new ImageView(linearLayout.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        linearLayout.removeView(imageView);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        // width / 2 is integer division done before the float conversion: for loca {100, 200} with
        // a size of 51 by 30, x is 100 - 25 = 75 and y is 200 - 15 = 185.
        float centerX = loca[0] - width / 2;
        float centerY = loca[1] - height / 2;
        imageView.setX(centerX);
        imageView.setY(centerY);
        // setX and setY place the view by translation, so the position holds even though the
        // LinearLayout lays its children out in a line.
        linearLayout.addView(imageView, layoutParams);
        return imageView;
    }
}
