/*
 * Wraps a drawable with DrawableCompat and sets a ColorStateList as its tint, returning the
 * wrapper, which is the object that carries the tint.
 */
package com.evmebex.android.lib.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {



    /**
     * 给drawable上Color
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList) {

        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }

}
