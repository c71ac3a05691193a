/*
 * Delegates each row to an ItemViewHolder controller made by the subclass. onCreateViewHolder gets
 * a controller for the view type, inflates its layout against the parent without attaching it,
 * lets the controller find its views once, and keeps it in the holder. onBindViewHolder then hands
 * that controller the item at the position. The list is shared, not copied, with whoever set it.
 */
package app.main.widget.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.main.widget.recycler.controller.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items whose rows are drawn by the ItemViewHolder that the
 * subclass creates for a view type. setData only replaces the list; callers notify.
 */
public abstract class GiftAdapterBase<T> extends RecyclerView.Adapter<GiftAdapterBase.ViewHolder> {

    public List<T> data = new ArrayList<>();

    /**
     * Gets the int view type, boxed, as its tag.
     */
    public abstract ItemViewHolder<?> createViewHolderController(Object tag);

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unless a subclass overrides getItemViewType, RecyclerView passes 0 here for every row.
        ItemViewHolder controller = createViewHolderController(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(controller.getLayoutId(), parent, false);
        controller.bindView(itemView);
        return new ViewHolder(itemView, controller);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Raw call: the controller made for this view type must accept this item's class, or
        // bindData fails with ClassCastException at run time.
        holder.getController().bindData(getItem(position), position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewHolder controller;

        public ViewHolder(@NonNull View itemView, ItemViewHolder controller) {
            super(itemView);
            this.controller = controller;
        }

        public ItemViewHolder getController() {
            return controller;
        }
    }
}
