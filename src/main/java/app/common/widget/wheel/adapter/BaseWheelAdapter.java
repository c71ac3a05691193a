package app.common.widget.wheel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a WheelView: the wheel hands its data in, and a subclass builds each row in
 * bindView.
 */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    public List<T> mList = new ArrayList<>();

    public abstract View bindView(int position, View convertView, ViewGroup parent);

    public final void setData(List<T> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }
}
