/*
 * Generic list adapter base that holds an ArrayList of rows, a LayoutInflater fetched from the
 * given Context, and the host ListView. getView reuses a recycled row when the ListView passes one
 * in, otherwise asks the subclass for a new row through createView. It then hands that row's tag
 * and the item to bindView, so createView must set a tag that bindView can cast.
 */
package app.friends.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public abstract class BaseListAdapter<T extends ArrayList> extends BaseAdapter {

    public T items;
    public LayoutInflater inflater;
    public ListView listView;

    public BaseListAdapter(Context context, ListView listView, T items) {
        this.listView = listView;
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replacing the list triggers notifyDataSetChanged so the ListView asks for getCount again and
     * rebinds visible rows; null shows an empty list.
     */
    public void setItems(T items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end yield null instead of throwing, so bindView implementations
        // must accept a null item.
        if (items != null && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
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
