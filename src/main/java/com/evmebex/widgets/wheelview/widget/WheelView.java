/*
 * Turns a ListView into a picker whose selected row is the first visible row once scrolling comes
 * to rest. The scroll listener set in the constructor and the overridden setSelection both go
 * through select. select stores the index and notifies the listener only when the index changes
 * and maps to an adapter item. onMeasure sets the height to wheelSize rows of the first child's
 * height. Data goes through the BaseWheelAdapter given in setWheelAdapter, and new data resets the
 * selection to row 0.
 */
package com.evmebex.widgets.wheelview.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import app.common.widget.wheel.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * A scrolling picker: a list that shows wheelSize rows; the row at the top of the list when
 * scrolling stops is the selected one (setSelection picks one directly), and each change of the
 * selection is reported to the listener. The style keeps its colours; only the background is drawn.
 */
public class WheelView<T> extends ListView {

    public enum Skin {
        Background
    }

    /** Colours of the rows; the selected row's text takes selectedTextColor. */
    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int holoBorderWidth = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    public int wheelSize = 3;
    public int selection;
    public Skin skin;
    public WheelViewStyle style = new WheelViewStyle();
    public BaseWheelAdapter<T> wheelAdapter;
    public OnWheelItemSelectedListener<T> listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The selection is taken only on idle, so the positions passed during a fling are
                // never reported.
                if (scrollState == SCROLL_STATE_IDLE) {
                    select(getFirstVisiblePosition());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        // Only the background colour is applied, and only when it is not -1.
        if (style.backgroundColor != -1) {
            setBackground(new ColorDrawable(style.backgroundColor));
        }
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        // Resetting before setAdapter starts a new adapter at row 0; select is not called, so no
        // change is reported.
        selection = 0;
        setAdapter(adapter);
    }

    public void setWheelData(List<T> list) {
        if (wheelAdapter == null) {
            throw new IllegalStateException("wheel adapter is not set");
        }
        setUnsafeWheelData(list);
    }

    /** Like setWheelData, without the adapter check; the selection goes back to the first row. */
    public void setUnsafeWheelData(List<T> list) {
        wheelAdapter.setData(list);
        // The field is reset directly rather than through select, so the listener is not told,
        // even if another row was selected before.
        selection = 0;
        super.setSelection(0);
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // After the list moves, select reports the position if it differs from the stored one.
        select(position);
    }

    public T getSelectionItem() {
        // Covers a missing adapter, an empty one and an out-of-range index, so callers get null
        // instead of an exception.
        if (wheelAdapter == null || selection < 0 || selection >= wheelAdapter.getCount()) {
            return null;
        }
        return wheelAdapter.getItem(selection);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public final void select(int position) {
        // Compared before storing, so selecting the same row twice notifies only once.
        boolean changed = position != selection;
        selection = position;
        T item = getSelectionItem();
        // A position with no item is still stored but produces no callback.
        if (changed && listener != null && item != null) {
            listener.onItemSelected(position, item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0 && wheelSize > 0) {
            // The first child's height stands for every row: 48px rows with wheelSize 3 give a
            // 144px list, overriding the height from the measure spec.
            setMeasuredDimension(getMeasuredWidth(), getChildAt(0).getMeasuredHeight() * wheelSize);
        }
    }
}
