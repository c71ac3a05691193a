/*
 * Text view that carries two integer values, a selection id and a unit price, alongside its text,
 * read and written through plain accessors.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SelectTextView extends AppCompatTextView {

    /**
     * This field is separate from the View id set by setId, so getSelectId never reflects the id
     * from XML; -1 marks it as unset.
     */
    public int id = -1;

    /**
     * -1 until setUnitPrice is called, so callers can tell a missing price from zero.
     */
    public int unitPrice = -1;

    public int getSelectId() {
        return id;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setSelectId(int id) {
        this.id = id;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public SelectTextView(Context context) {
        super(context);
    }

    public SelectTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
