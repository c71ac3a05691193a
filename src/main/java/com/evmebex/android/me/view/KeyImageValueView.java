/*
 * Inflates a row with a key label, an image value and an index arrow, then fills them from the
 * keyValueStyle attributes set in XML. The image view can later be replaced or fetched directly.
 */
package com.evmebex.android.me.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalritix.android.R;

public class KeyImageValueView extends LinearLayout {

    public TextView key;
    public ImageView value;
    public ImageView index;

    public KeyImageValueView(Context context) {
        this(context, null);
    }

    public KeyImageValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_key_image_value, this);
        key = (TextView) findViewById(R.id.key);
        value = (ImageView) findViewById(R.id.value);
        index = (ImageView) findViewById(R.id.index);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.keyValueStyle);
        try {
            // attribute indices: 0 key text, 1 show index, 2 image source
            String keyText = typedArray.getString(0);
            // The index arrow stays visible unless the XML explicitly sets this attribute to
            // false.
            boolean showIndex = typedArray.getBoolean(1, true);
            int drawableId = typedArray.getResourceId(2, 0);
            key.setText(keyText);
            // A missing image attribute gives 0, so this check leaves whatever image the layout
            // already set on the value view.
            if (drawableId > 0) {
                value.setImageResource(drawableId);
            }
            index.setVisibility(showIndex ? VISIBLE : GONE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    public void setImageResource(int resId) {
        value.setImageResource(resId);
    }

    public ImageView getImageView() {
        return value;
    }
}
