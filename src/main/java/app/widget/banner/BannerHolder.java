/*
 * Routes the banner library's updateUI straight to bindView, which every page must implement.
 */
package app.widget.banner;

import android.content.Context;

import com.evmebex.widgets.banner.Holder;

/**
 * 轮播图的一页：页面在 bindView 里画上数据。
 */
public interface BannerHolder<T> extends Holder<T> {

    void bindView(Context context, int position, T data);

    @Override
    default void updateUI(Context context, int position, T data) {
        bindView(context, position, data);
    }
}
