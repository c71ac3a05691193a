/*
 * Base pager adapter that stores items by position in a SparseArray. Each time the pager sets its
 * primary page, createItem builds a new item that becomes currentItem.
 */
package app.pager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class SparsePagerAdapter<T> extends PagerAdapter {

    public SparseArray<T> items = new SparseArray<>();
    public T currentItem;

    public boolean hasItem(int position){
        return items.get(position)!=null;
    }

    public abstract T createItem(ViewGroup container, int position);


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentItem = createItem(container, position);
    }

}
