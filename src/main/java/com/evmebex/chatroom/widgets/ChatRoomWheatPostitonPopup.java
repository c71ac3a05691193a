/*
 * Shows a popup list of gift quantities (BatchGift items) and reports the tapped one. The
 * constructor inflates the layout and builds the RecyclerView and its GiftNumAdapter through
 * initView, then sets the popup's window options. Each bound row shows the quantity, and the row
 * equal to selectedGift gets a highlight shaped by its place in the list. A tap passes that row's
 * gift to the OnGiftNumSelectListener, rebinds the rows, dismisses the popup and reports the click
 * to the analytics SDK.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.android.lib.adapter.BaseRecyclerViewAdapter;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.chatroomres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChatRoomWheatPostitonPopup extends PopupWindow {

    public Context context;
    public OnGiftNumSelectListener listener;
    public RecyclerView recyclerView;  // 连击次数列表
    public GiftNumAdapter adapter;  // 连击次数适配器
    /**
     * Compared with equals() against each bound item; only the matching row gets the highlight
     * background.
     */
    public BatchGift selectedGift;  // 选中连击次数

    @SuppressLint("WrongConstant")
    public ChatRoomWheatPostitonPopup(Context context) {
        super(context);
        // Must be set before initView runs, because initView builds the layout manager and adapter
        // from this field.
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.popup_chatroom_giftnum, null);

        initView(rootView);
        setContentView(rootView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The popup needs a non-null background so that outside touches dismiss it on older
        // Android versions; a color of 0 is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 初始化布局
     */
    public final void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        adapter = new GiftNumAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Receives the gift of the tapped row just before the popup dismisses itself.
     */
    public interface OnGiftNumSelectListener {

        void onGiftSelected(BatchGift gift);
    }

    /**
     * 连击次数适配器
     */
    public class GiftNumAdapter extends BaseRecyclerViewAdapter<BatchGift, GiftNumAdapter.GiftNumViewHolder> {

        public GiftNumAdapter(Context context) {
            super(context);
        }

        @Override
        public GiftNumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chatroom_wheat_position, parent, false);
            return new GiftNumViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GiftNumViewHolder holder, final int position) {
            // Null data rows are skipped, so nothing is set on that holder for this bind.
            final BatchGift gift = getData(position);
            if (gift == null) {
                return;
            }
            holder.numberText.setText(String.valueOf(gift.getGiftNum()));

            // Rows that are not selected are reset to transparent, because a recycled holder may
            // still carry the highlight from an earlier row.
            if (gift.equals(selectedGift)) {
                updateItemBackground(holder, position);
            } else {
                holder.rootView.setBackgroundColor(Color.TRANSPARENT);
            }

            // The listener is set again on every bind, so a recycled row always reports the gift
            // it currently shows.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGiftSelected(gift);
                    }
                    // Rebinds every row so the highlight matches selectedGift before the popup
                    // closes.
                    notifyDataSetChanged();
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

        public class GiftNumViewHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView numberText;

            public GiftNumViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                numberText = itemView.findViewById(R.id.giftnum_num);
            }
        }

        /**
         * 刷新每个连击选项背景
         */
        public final void updateItemBackground(GiftNumViewHolder holder, int position) {
            // Picks the highlight shape from the row's place in the list. For example, with 3
            // items, row 0 gets the top shape, row 2 the bottom shape and row 1 the flat color; a
            // single row gets the shape for the whole list.
            int itemCount = getItemCount();
            if (itemCount == 1) {
                holder.rootView.setBackgroundResource(R.drawable.bg_select_giftnum_item_all);
            } else if (position == 0) {
                holder.rootView.setBackgroundResource(R.drawable.bg_select_giftnum_item_top);
            } else if (position == itemCount - 1) {
                holder.rootView.setBackgroundResource(R.drawable.bg_select_giftnum_item_bottom);
            } else {
                holder.rootView.setBackgroundColor(ResUtil.getColor(R.color.color_33A0A8FF));
            }
        }
    }
}
