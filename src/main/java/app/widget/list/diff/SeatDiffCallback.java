/*
 * Adapts DiffUtil to items that compare themselves: each callback looks up the old item at its
 * position and asks it about the new one, while DiffUtil decides which pairs to ask about.
 */
package app.widget.list.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diffs two lists of seats (or bottom-menu items) through the items' own rules: isSame tells the
 * same item, isUiContentSame whether it looks the same, getChangePayload what changed.
 */
public class SeatDiffCallback<T extends SeatDiffCallback.DiffItem<T>> extends DiffUtil.Callback {

    public interface DiffItem<T> {
        boolean isSame(T newItem);

        boolean isUiContentSame(T newItem);

        Object getChangePayload(T newItem);
    }

    public final List<T> oldList;
    public final List<T> newList;

    public SeatDiffCallback(List<T> oldList, List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so DiffUtil never asks for positions in it, and the lookups
        // below need no null check.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).isSame(newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).isUiContentSame(newList.get(newItemPosition));
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this only for pairs that are the same item with different content; a null
        // payload makes the adapter rebind the whole row.
        return oldList.get(oldItemPosition).getChangePayload(newList.get(newItemPosition));
    }
}
