/*
 * Wraps a RecyclerView adapter and puts header views before its rows. Positions below the header
 * count are headers, and the rest are shifted down by that count and passed to the wrapped adapter
 * for type, creation and binding. Every change the wrapped adapter reports is forwarded as a full
 * refresh.
 */
package app.core.config;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views above the rows of another adapter. Any change of the wrapped adapter
 * redraws the whole list.
 */
public class HeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = Integer.MIN_VALUE;

    public final RecyclerView.Adapter<VH> adapter;
    public final List<View> headers = new ArrayList<>();

    public HeaderAdapter(RecyclerView.Adapter<VH> adapter) {
        this.adapter = adapter;
        // Forwarding ranges unchanged would point at the wrong rows, because outer positions are
        // the wrapped ones plus the header count; a full refresh sidesteps that mapping.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headers.size() + adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            // Header i gets type Integer.MIN_VALUE + i, so each header view has its own type.
            // Wrapped view types must stay outside that range, or they are taken for headers.
            return TYPE_HEADER + position;
        }
        // With 2 headers and 5 rows the count is 7, and position 3 goes to wrapped row 1.
        return adapter.getItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            return new RecyclerView.ViewHolder(headers.get(viewType - TYPE_HEADER)) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position >= headers.size()) {
            // Header holders are not bound, since they wrap the header view as it is.
            adapter.onBindViewHolder((VH) holder, position - headers.size());
        }
    }
}
