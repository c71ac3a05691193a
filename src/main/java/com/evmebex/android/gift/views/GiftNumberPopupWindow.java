/*
 * Popup that lists preset gift batch counts in a vertical RecyclerView and is shown above an
 * anchor view. The constructor inflates the content and builds the list, adapter, spacing
 * decoration and item-touch listener. updateNumbers feeds in the batches and the current
 * selection, and showAtView measures the content so it can be placed above the anchor. Tapping an
 * item goes through selectNumber, which reports the BatchGift to the listener, marks its index in
 * the adapter and closes the popup. clearSelection resets the adapter's marked index to none.
 */
package com.evmebex.android.gift.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.android.gift.R;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.gift.factory.BatchGiftAdapter;
import app.gift.callback.BatchGiftSelectListener;
import app.widget.recycler.touch.GiftItemClickListener;

import java.util.List;

/**
 * 礼物个数选择弹窗
 */
public class GiftNumberPopupWindow extends PopupWindow {

    public RecyclerView recyclerView;
    public BatchGiftAdapter adapter;

    /**
     * Gets the tapped BatchGift from selectNumber; when it is null, taps still update the adapter
     * selection and close the popup.
     */
    public BatchGiftSelectListener numberSelectedListener;

    @SuppressLint("WrongConstant")
    public GiftNumberPopupWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_gift_num_selector, null);
        initRecyclerView(view, context);

        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so the popup takes input and a tap outside it closes
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 选中项
     */
    public void selectNumber(int select) {
        // The index is an adapter position from the item-touch listener; the listener is called
        // only when the adapter returns an item for it.
        BatchGift bean = adapter.getItem(select);
        if (numberSelectedListener != null && bean != null) {
            numberSelectedListener.onNumberSelected(bean);
        }

        if (adapter != null) {
            adapter.setSelectedIndex(select);
            adapter.notifyDataSetChanged();
        }

        // Closes the popup if it is showing, so picking a count ends the menu.
        if (isShowing()) {
            dismiss();
        }
    }

    public final void initRecyclerView(View rootView, Context context) {
        recyclerView = rootView.findViewById(R.id.rvGiftNumberSelector);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));

        // 分割线
        final Drawable divider = new ColorDrawable(Color.parseColor("#1AFFFFFF"));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets 5dp above and 6dp below, and every other row 10dp on each
                // side; a view without an adapter position (-1) falls into the else branch.
                int position = parent.getChildAdapterPosition(view);
                if(position == 0){
                    outRect.top= DensityUtil.dip2px(5);
                    outRect.bottom= DensityUtil.dip2px(6);
                }else{
                    outRect.top= DensityUtil.dip2px(10);
                    outRect.bottom= DensityUtil.dip2px(10);
                }

            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                int childCount = parent.getChildCount();

                int dividerLeft = parent.getPaddingLeft() + DensityUtil.dip2px(10);
                int dividerRight = parent.getWidth() - parent.getPaddingRight();
                // Starting at 1 and stopping before childCount - 1 draws a line under each visible
                // child except the first and the last; with three children, only the middle one
                // gets a line.
                for (int i = 1; i < childCount - 1; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The 0.5dp line sits 10dp under the child's bottom, matching the 10dp bottom
                    // offset of non-first rows, so it lands halfway through the 20dp gap between
                    // two such rows.
                    int dividerTop = child.getBottom() + DensityUtil.dip2px(10);
                    int dividerBottom = dividerTop + DensityUtil.dip2px(0.5f);
                    divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                    divider.draw(c);
                }
            }
        });

        recyclerView.addOnItemTouchListener(new GiftItemClickListener(context, (adapterView, view, position, l) -> {
            selectNumber(position);
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
        }));

        adapter = new BatchGiftAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * 清除选择项
     */
    public void clearSelection() {
        if (adapter != null) {
            // -1 marks no row as selected; the adapter is then redrawn and an open popup is
            // closed.
            adapter.setSelectedIndex(-1);
            adapter.notifyDataSetChanged();
        }

        if (isShowing()) {
            dismiss();
        }
    }

    public void updateNumbers(List<BatchGift> bubbleList, @Nullable BatchGift selectedBubble) {
        if (adapter != null) {
            // Only a preset batch is marked. A custom batch leaves the previous marked index
            // untouched, and a batch that is not in the list gives indexOf -1, so no row is
            // marked; the match uses BatchGift.equals.
            if (selectedBubble != null && !selectedBubble.isCustomBatch()) {
                adapter.setSelectedIndex(bubbleList.indexOf(selectedBubble));
            }

            adapter.setData(bubbleList);
        }
    }

    public void showAtView(View anchor) {
        // Dismissing first lets a repeated call move the popup to the new anchor.
        if (isShowing()) {
            dismiss();
        }

        View contentView = getContentView();
        // The popup has no size until it is shown, so the content is measured here to learn the
        // height needed for the offset.
        contentView.measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));
        // showAsDropDown places the popup below the anchor's bottom, so this y offset lifts it
        // above the anchor. For content 300px high, an anchor 120px high and 18dp = 54px at
        // density 3, yoff is -474 and the popup's bottom ends 54px above the anchor's top. The x
        // offset shifts it 20dp left.
        showAsDropDown(anchor, -DensityUtil.dip2px(20), -(contentView.getMeasuredHeight() + anchor.getHeight() + DensityUtil.dip2px(18)), Gravity.NO_GRAVITY);
    }

    public final int toMeasureSpec(int length) {
        // WRAP_CONTENT becomes an UNSPECIFIED spec, whose size is ignored, so the view reports its
        // natural size; any other value is used as an exact pixel size.
        int mode = (length == ViewGroup.LayoutParams.WRAP_CONTENT) ? View.MeasureSpec.UNSPECIFIED :  View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(length), mode);
    }

    public void setNumberSelectedListener(BatchGiftSelectListener numberSelectedListener) {
        this.numberSelectedListener = numberSelectedListener;
    }

}
