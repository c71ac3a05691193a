/*
 * Lets a creator supply pages through creator(), which the library's createHolder forwards to for
 * each page.
 */
package app.widget.banner;

import com.evmebex.widgets.banner.Holder;

/**
 * 为轮播图的每一页建一个新的 Holder（creator）。
 */
public interface CBViewHolderCreator<H extends Holder> extends com.evmebex.widgets.banner.CBViewHolderCreator<H> {

    H creator();

    @Override
    default H createHolder() {
        return creator();
    }
}
