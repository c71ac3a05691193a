/*
 * Chains the banner library's updateUI to bind, and bind to bindView, so a page may override
 * either level; if neither is overridden, the page draws nothing.
 */
package app.widget;

import android.content.Context;

import com.evmebex.widgets.banner.Holder;

/**
 * 轮播图的一页：页面在 bind（或 bindView）里画上数据。
 */
public interface BannerViewHolder<T> extends Holder<T> {

    @Override
    default void updateUI(Context context, int position, T data) {
        bind(context, position, data);
    }

    default void bind(Context context, int position, T data) {
        bindView(context, position, data);
    }

    default void bindView(Context context, int position, T data) {
    }
}
