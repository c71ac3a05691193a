/*
 * Wraps an item view in a RecyclerView view holder and also keeps it in the public contentView
 * field; the static factory simply forwards to the constructor.
 */
package app.config;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public View contentView;

    public BaseViewHolder2(Context context, View itemView) {
        super(itemView);
        this.contentView = itemView;
        new SparseArray<View>();
    }

    public static BaseViewHolder2 createViewHolder(Context context, View itemView) {
        return new BaseViewHolder2(context, itemView);
    }

}
