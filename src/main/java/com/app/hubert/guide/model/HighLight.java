package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * High light mode.
 */
public interface HighLight {

    /**
     * Gets rect f.
     *
     * @param parent the parent
     * @return the rect f
     */
    RectF getRectF(View parent);

    /**
     * Gets shape.
     *
     * @return the shape
     */
    Shape getShape();

    /**
     * Gets options.
     *
     * @return the options
     */
    @Nullable
    HighlightOptions getOptions();

    /**
     * Gets radius.
     *
     * @return the radius
     */
    float getRadius();

    /**
     * Gets padding.
     *
     * @return the padding
     */
    int getPadding();


    /**
     * Shape type
     *
     * <p>Circle:圆形<br>
     * Rectangle:矩形<br>
     * Oval:椭圆形<br>
     * RoundRectangle:圆角矩形</p>
     */
    enum Shape {
        /**
         * Circle shape.
         */
        CIRCLE, /**
         * Rectangle shape.
         */
        RECTANGLE, /**
         * Oval shape.
         */
        OVAL, /**
         * Round rectangle shape.
         */
        ROUND_RECTANGLE
    }
}
