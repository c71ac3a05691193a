package com.evmebex.widgets.banner;

/**
 * 为轮播图的每一页建一个新的 Holder
 */
public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
