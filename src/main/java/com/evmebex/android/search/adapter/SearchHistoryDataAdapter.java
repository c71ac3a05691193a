/*
 * Shows search-history strings in a RecyclerView, with a heading row at position 0 and an action
 * row at the last position. With n entries, the entries sit at positions 1 to n and the adapter
 * reports n + 2 rows. setHistory swaps in the list and forces a full rebind, and getItemCount and
 * getItem define the position mapping that onBindViewHolder relies on. Every row uses the same
 * layout, so binding restyles the one text view for the role of its position. A click goes first
 * to the registered listener with the raw adapter position, then to the analytics tracker.
 */
package com.evmebex.android.search.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.component.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class SearchHistoryDataAdapter extends RecyclerView.Adapter<SearchHistoryDataAdapter.HistoryViewHolder> {

    public OnItemClickListener itemClickListener;
    public Context context;
    public LayoutInflater inflater;
    /**
     * The list is held by reference as passed to setHistory, so changes made to it later are not
     * shown until a notify call.
     */
    public ArrayList<String> history;

    public SearchHistoryDataAdapter(Context context) {
        this.context = context;
        // The inflater is fetched once here and reused for every row created.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setHistory(ArrayList<String> history) {
        this.history = history;
        notifyDataSetChanged();
    }

    /**
     * Maps an adapter position to a history entry, or returns null for the heading row, the last
     * row and anything out of range. Example with three entries: getItemCount is 5, position 2
     * returns history.get(1), and positions 0 and 4 return null.
     */
    public String getItem(int position) {

        if (position != 0 && position != getItemCount() - 1
                && history != null && position <= history.size())
            return history.get(position - 1);

        return null;
    }

    /**
     * A null or empty list gives zero rows, so the heading and last row disappear along with the
     * entries.
     */
    @Override
    public int getItemCount() {
        // a title row before and a clear row after the history entries
        return history == null || history.isEmpty() ? 0 : history.size() + 2;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_simple_text_item, parent, false);

        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        String item = getItem(position);

        // Each branch sets colour, text, drawable, padding, gravity and bold, because a recycled
        // view would otherwise keep the style of the row it last showed.
        if (!StringUtils.isEmpty(item)) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.dark_text));
            holder.textView.setText(item);
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(
                    ResUtil.getDrawable(R.drawable.icon_search_history), null, null, null);
            holder.textView.setCompoundDrawablePadding(ResUtil.getDimens(context, R.dimen.dp_18));
            // The cast requires the text view's parent in row_simple_text_item to be a
            // LinearLayout; any other parent type throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.textView.getLayoutParams();
            if(params != null){
                params.gravity = Gravity.LEFT;
            }
            holder.textView.getPaint().setFakeBoldText(false);
        } else if(position == 0){
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.dark_main_text));
            holder.textView.setText(context.getResources().getString(R.string.a_0386));
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null);
            holder.textView.setCompoundDrawablePadding(0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.textView.getLayoutParams();
            if(params != null){
                params.gravity = Gravity.LEFT;
            }
            holder.textView.getPaint().setFakeBoldText(true);
        } else if(position == getItemCount() - 1){
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.dark_main_text));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.textView.getLayoutParams();
            if(params != null){
                params.gravity = Gravity.CENTER;
            }
            holder.textView.setText(context.getResources().getString(R.string.a_0387));
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(ResUtil.getDrawable(R.drawable.icon_search_history_delete),
                    null, null, null);
            holder.textView.setCompoundDrawablePadding(ResUtil.getDimens(context, R.dimen.dp_6));
            holder.textView.getPaint().setFakeBoldText(false);
        }

        // The position is read when the click happens, not when the row is bound, so it stays
        // correct after inserts or removals. It can be RecyclerView.NO_POSITION while the row is
        // being removed.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(holder.getAdapterPosition(), v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.txt_history);
        }
    }

    /**
     * The listener gets adapter positions that include the heading and last rows; pass a position
     * to getItem to get the entry text.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
