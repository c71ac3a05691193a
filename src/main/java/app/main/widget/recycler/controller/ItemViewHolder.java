package app.main.widget.recycler.controller;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * One row kind of a {@link app.main.widget.recycler.GiftAdapterBase}: the layout it inflates, the
 * lookup of its views once per row, and the binding of an item at a position.
 */
public interface ItemViewHolder<T> {

    int getLayoutId();

    void bindView(@NonNull View itemView);

    void bindData(T data, int position);
}
