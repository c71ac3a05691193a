// Stands in for ViewCacheStuffer of DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: a plain
// stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package master.flame.danmaku.danmaku.model.android;

import android.text.TextPaint;
import android.view.View;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** View stuffer: each item is shown through a view holder that the app creates and binds; its size is the bound view's. */
public abstract class ViewCacheStuffer<VH extends ViewCacheStuffer.ViewHolder> extends BaseCacheStuffer {

    /** Creates a holder for the view type. */
    public abstract VH onCreateViewHolder(int viewType);

    /** The view type of an item. */
    public abstract int getItemViewType(int position, BaseDanmaku danmaku);

    /** Binds the item to the holder. */
    public abstract void onBindViewHolder(int viewType, VH viewHolder, BaseDanmaku danmaku, AndroidDisplayer.DisplayerConfig displayerConfig, TextPaint paint);

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        int viewType = getItemViewType(0, danmaku);
        VH holder = onCreateViewHolder(viewType);
        if (holder == null) {
            return;
        }
        onBindViewHolder(viewType, holder, danmaku, new AndroidDisplayer.DisplayerConfig(), paint);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        holder.itemView.measure(unspecified, unspecified);
        danmaku.paintWidth = holder.itemView.getMeasuredWidth();
        danmaku.paintHeight = holder.itemView.getMeasuredHeight();
    }

    /** Holds an item's view. */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
