package com.evmebex.widgets.banner;

import android.content.Context;
import android.view.View;

/**
 * 轮播图的一页：createView 建页面的 View，updateUI 把第 position 条数据画上去。
 */
public interface Holder<T> {
    View createView(Context context, T data);

    void updateUI(Context context, int position, T data);
}
