/*
 * A drop-down popup listing chat room tab types, drawn above an anchor view, with the currently
 * selected type shown in a highlight colour. The constructor inflates the content, fills the list
 * from ChatRoomTabManager's tabs, and sets the window up as wrap-content, focusable and closable
 * by an outside tap. setDataAndSelect swaps in a new list and selection. showAbove sizes its
 * vertical offset from the item count. Tapping a row reports the type to the listener, redraws the
 * list and closes the popup.
 */
package com.evmebex.chatroom.widgets.tablelayout;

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

import app.chatroom.ui.tabs.ChatRoomTabManager;

import com.evmebex.android.lib.adapter.BaseRecyclerViewAdapter;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.chatroomres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ChatRoomTableTypePopup extends PopupWindow {
    public static final String TAG = ChatRoomTableTypePopup.class.getSimpleName();
    /**
     * Matched with equals against each bound item to choose the highlight colour. It is changed
     * only by setDataAndSelect, not by a row tap.
     */
    public ChatRoomTabelType selectedType;
    public OnTableTypeSelectedListener listener;
    public RecyclerView recyclerView;
    public TableTypeAdapter adapter;
    public Context context;

    @SuppressLint("WrongConstant")
    public ChatRoomTableTypePopup(Context context) {
        super(context);
        this.context = context;

        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_chatroom_new_gift_num, null);
        // Runs before setContentView so that adapter exists by the time showAbove reads its item
        // count.
        initRecycler(popupView);

        setContentView(popupView);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        // A transparent background; together with focusable and outside-touchable settings, it
        // lets a tap outside close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setListener(OnTableTypeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * With no items, the popup is closed if open, an error is logged, and nothing is shown.
     */
    public void showAbove(View anchor) {
        int count = adapter.getItemCount();
        if (count == 0) {
            if (isShowing()) {
                dismiss();
            }
            LogUtils.e(TAG, "showPopup==count===" + count);
            return;
        }

        // Example: if the anchor's screen top is 1000 px, the two dimens resolve to 17 and 30 px,
        // and there are 3 items, then y = 1000 - 17 - 90 = 893. The x value is the anchor's left
        // edge.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Place the popup above the anchor, high enough for all items
        int y = location[1] - ResUtil.getDimens(context, R.dimen.lyg_padding_17) - ResUtil.getDimens(context, R.dimen.lyg_padding_30) * count;
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], y);
    }

    public interface OnTableTypeSelectedListener {
        void onTableTypeSelected(ChatRoomTabelType type);
    }

    /**
     * Takes its first data from ChatRoomTabManager's current tabs. Later changes come only through
     * setDataAndSelect.
     */
    public final void initRecycler(View contentView) {
        recyclerView = contentView.findViewById(R.id.recyclerView);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(context);
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);

        adapter = new TableTypeAdapter(context);
        List<ChatRoomTabelType> tabelTypeList = ChatRoomTabManager.getInstance().getTabs();
        adapter.setDatas(tabelTypeList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces both the list and the selected type, then rebinds every row so the highlight
     * follows the new selection.
     */
    public void setDataAndSelect(List<ChatRoomTabelType> tabelTypeList, ChatRoomTabelType type) {
        this.selectedType = type;
        adapter.setDatas(tabelTypeList);
        adapter.notifyDataSetChanged();
    }

    public class TableTypeAdapter extends BaseRecyclerViewAdapter<ChatRoomTabelType, TableTypeAdapter.TableTypeViewHolder> {

        public TableTypeAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(TableTypeViewHolder holder, final int position) {
            final ChatRoomTabelType type = getData(position);
            // A null item is left unbound, so that row keeps whatever text and click handler it
            // had before.
            if (type == null) {
                return;
            }
            holder.giftNumDesc.setText(type.getText());

            // The selected type gets #A0A8FF text and every other type gets white; both branches
            // set a colour because holders are reused.
            if (type.equals(selectedType)) {
                holder.giftNumDesc.setTextColor(Color.parseColor("#A0A8FF"));
            } else {
                holder.giftNumDesc.setTextColor(Color.parseColor("#ffffff"));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The listener is called first, then the rows are rebound, the popup is
                    // dismissed, and finally the click is passed to the Sensors Data tracker.
                    if (listener != null) {
                        listener.onTableTypeSelected(type);
                    }
                    notifyDataSetChanged();
                    ChatRoomTableTypePopup.this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public TableTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chatroom_table_type, parent, false);
            return new TableTypeViewHolder(v);
        }

        public class TableTypeViewHolder extends RecyclerView.ViewHolder {
            public TextView giftNumDesc;
            /**
             * Refers to the same view as the inherited itemView field, assigned in the
             * constructor.
             */
            public View itemView;

            public TableTypeViewHolder(View v) {
                super(v);
                this.itemView = v;
                giftNumDesc = v.findViewById(R.id.giftnum_desc);
            }
        }
    }
}
