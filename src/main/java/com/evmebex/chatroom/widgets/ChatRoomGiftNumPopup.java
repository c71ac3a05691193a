/*
 * Pops up a list of batch gift quantities above an anchor view and reports the tapped one.
 * setGifts stores the current selection and refills the adapter. The inner adapter is non-static,
 * so it reads selectedGift to highlight the matching row, and on a tap it calls the outer listener
 * and dismiss. showPopup refuses to show an empty list and places the window so it rises with the
 * row count.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.android.lib.adapter.BaseRecyclerViewAdapter;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.chatroomres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ChatRoomGiftNumPopup extends PopupWindow {
    public static final String TAG = ChatRoomGiftNumPopup.class.getSimpleName();
    public Context context;
    public RecyclerView recyclerView;

    public BatchGift selectedGift;

    public GiftNumAdapter adapter;

    public GiftNumListener listener;

    @SuppressLint("WrongConstant")
    public ChatRoomGiftNumPopup(Context context) {
        super(context);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.popup_chatroom_giftnum, null);
        initView(view);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a non-null transparent background, so a tap outside
        // the window dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Each setSoftInputMode call replaces the stored value, so adjust-resize is the mode left
        // in effect.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setListener(GiftNumListener listener) {
        this.listener = listener;
    }

    public void showPopup(View parent) {
        // An empty list never opens a window; a window that is already open is dismissed instead.
        int count = adapter.getItemCount();
        if (count == 0) {
            if(isShowing()){
                dismiss();
            }
            LogUtils.e(TAG, "showPopup==count===" + count);
            return;
        }

        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // x shifts left by padding_30, and y rises by padding_17 plus one padding_30 per row. E.g.
        // with the anchor at y=1500, 4 rows, and those dimensions resolving to 17 and 30 px, y =
        // 1500-17-120 = 1363.
        showAtLocation(
                parent,
                Gravity.NO_GRAVITY,
                location[0] - ResUtil.getDimens(context, R.dimen.lyg_padding_30),
                location[1] - ResUtil.getDimens(context, R.dimen.lyg_padding_17) -
                        ResUtil.getDimens(context, R.dimen.lyg_padding_30) * count);
    }

    public final void initView(View v) {
        recyclerView = v.findViewById(R.id.recyclerView);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GiftNumAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Call this before showPopup: the adapter has no rows until then, and showPopup returns early
     * on zero rows. Binding compares rows with the selection through equals.
     */
    public void setGifts(List<BatchGift> gifts, BatchGift gift) {
        this.selectedGift = gift;
        adapter.setDatas(gifts);
        adapter.notifyDataSetChanged();
    }

    public class GiftNumAdapter extends BaseRecyclerViewAdapter<BatchGift, GiftNumAdapter.GiftNumViewHolder> {

        public GiftNumAdapter(Context context) {
            super(context);
        }

        @Override
        public GiftNumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chatroom_giftnum, parent, false);
            return new GiftNumViewHolder(view);
        }


        @Override
        public void onBindViewHolder(GiftNumViewHolder holder, int position) {
            final BatchGift gift = getData(position);
            if (gift == null) {
                return;
            }
            holder.numText.setText(String.valueOf(gift.getGiftNum()));
            holder.descText.setText(gift.getText());
            // Rows are recycled, so the else branch resets any highlight background a previous
            // binding left on this holder.
            if (gift.equals(selectedGift)) {
                highlightItem(holder, position);
            } else {
                holder.rootView.setBackgroundColor(Color.TRANSPARENT);
            }
            // Each bind sets a new listener that captures this row's gift. After notifying, it
            // refreshes the list and closes the popup.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGiftSelected(gift);
                    }
                    notifyDataSetChanged();
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public final void highlightItem(GiftNumViewHolder holder, int position) {
            holder.rootView.setBackgroundColor(ResUtil.getColor(R.color.color_33A0A8FF));
        }

        public class GiftNumViewHolder extends RecyclerView.ViewHolder {

            public TextView numText;

            public TextView descText;
            public View rootView;

            public GiftNumViewHolder(View rootV) {
                super(rootV);
                rootView = rootV;
                numText = rootV.findViewById(R.id.giftnum_num);
                descText = rootV.findViewById(R.id.giftnum_desc);
            }
        }
    }


    /**
     * Receives the tapped BatchGift; the popup dismisses itself, so the callee only has to apply
     * the choice.
     */
    public interface GiftNumListener {
        void onGiftSelected(BatchGift gift);
    }
}
