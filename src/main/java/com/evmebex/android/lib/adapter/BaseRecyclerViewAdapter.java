package com.evmebex.android.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView.Adapter over a list; the item count is the list's size
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public Context context;
    /** The same context, under the name that the room's adapters read. */
    public Context mContext;
    public List<T> datas;
    public LayoutInflater mInflater;

    public BaseRecyclerViewAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerViewAdapter(Context context, List<T> datas) {
        this.context = context;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public T getData(int position) {
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * null 换成空列表；不会自动刷新
     */
    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The number of data items, without any extra rows a subclass adds.
     */
    public int getTatolCount() {
        return datas.size();
    }
}
