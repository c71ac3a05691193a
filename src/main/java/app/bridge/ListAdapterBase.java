/*
 * Base BaseAdapter for a ListView backed by an ArrayList. Subclasses create item views and bind
 * data, while this class handles the count, item lookup and view reuse. getView reuses convertView
 * when one is given and passes the view's tag to bindView, so inflateItemView is expected to store
 * its holder as the tag.
 */
package app.bridge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public abstract class ListAdapterBase<T extends ArrayList> extends BaseAdapter {

    // 视图对应的数据
    public T items;
    public ListView listView;
    // 用于加载布局
    public LayoutInflater inflater;

    public ListAdapterBase(Context context, ListView listView, T data) {
        this.listView = listView;
        this.items = data;
        inflater = (LayoutInflater)
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItems(T items) {
        this.items = items;
        // Replacing the list notifies the ListView so it redraws.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list, or a position at or past the end, gives null.
        return (items != null && position < items.size()) ? items.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object data = getItem(position);
        View view;
        if (convertView == null) {
            view = inflateItemView();
        } else {
            view = convertView;
        }
        // bindView receives the view's tag, not the view itself; a view whose tag was never set
        // passes null.
        bindView(view.getTag(), data, position, parent);
        return view;
    }

    /**
     * 创建条目视图
     */
    public abstract View inflateItemView();

    /**
     * 将数据绑定到条目视图的 tag 上
     */
    public abstract void bindView(Object holder, Object data, int position, ViewGroup parent);
}
