// Stands in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry
// serves at this API: a small working replacement, written from this app's callers.
package com.chad.library.adapter.base.diff;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares an adapter's current items (set by BaseQuickAdapter.setNewDiffData) with the new list given
 * here, item by item, through the two checks a caller writes.
 */
public abstract class BaseQuickDiffCallback<T> extends DiffUtil.Callback {

    private final List<T> newList;
    private List<T> oldList;

    public BaseQuickDiffCallback(List<T> newList) {
        this.newList = newList == null ? new ArrayList<>() : newList;
    }

    public List<T> getNewList() {
        return newList;
    }

    public void setOldList(List<T> oldList) {
        this.oldList = oldList == null ? new ArrayList<>() : oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    protected abstract boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem);

    protected abstract boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem);
}
