package com.evmebex.widgets.banner;

/**
 * 点击轮播图的第 position 页（数据里的位置）
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
