/*
 * Abstract DrawableSpan whose subclasses supply onClick, which LinkTouchMovement calls when a
 * touch is released on the span.
 */
package app.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class ClickableDrawableSpan extends DrawableSpan {
    public ClickableDrawableSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public abstract void onClick(View widget);
}
