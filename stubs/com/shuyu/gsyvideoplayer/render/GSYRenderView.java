// Stands in for GSYVideoPlayer's render view (not served): a player's picture area (its surface container),
// made when a source is prepared. The stand-in draws no picture on it.
package com.shuyu.gsyvideoplayer.render;

import android.view.View;

public class GSYRenderView {
    private final View view;

    public GSYRenderView(View view) {
        this.view = view;
    }

    /** Lays the picture area out again. */
    public void refresh() {
        view.requestLayout();
    }

    /** refresh, under the obfuscated name some players call. */
    public void g() {
        refresh();
    }
}
