/*
 * Base list adapter with no constructor, so subclasses or callers must assign items and inflater
 * before the ListView asks for rows. getView reuses a recycled row or builds one with createView.
 * It then calls bindView with the row's tag and the item, which is null for positions past the end
 * of items.
 */
package app.friends.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class SimpleListAdapter<T extends ArrayList> extends BaseAdapter {

    public T items;
    public LayoutInflater inflater;

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        if (items != null && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        View v = convertView;
        if (v == null) {
            v = createView();
        }
        bindView(v.getTag(), item, position, parent);
        return v;
    }

    public abstract View createView();

    public abstract void bindView(Object tag, Object item, int position, ViewGroup parent);
}
