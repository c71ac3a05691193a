/*
 * Groups the callbacks fired across a highlight overlay's life: click, layout, attach to the
 * parent container, shown after attach and dismiss. It also exposes the overlay view and the
 * anchor view that it highlights.
 */
package app.highlight;

import android.view.View;

import com.evmebex.widgets.highlight.view.HightLightView;

public interface HighlightHost {

    interface HighlightClickListener {
        /**
         * 被点击了
         */
        void onClick();
    }

    interface HighlightLayoutListener {

        /**
         * Layout执行完毕
         */
        void onLayout(HightLightView HightLightView, View targetView, View guideTipToast);
    }

    interface HighlightAttachListener {
         /**
         *HighlightView 已经添加到父容器
         */
        void onAttach(HightLightView HightLightView);
    }

    interface HighlightShowListener {
        /**
         * 绘制(Attach)之后
         * 可以显示一些额外的内容，比如动画等
         */
        void onShown();
    }

    interface HighlightDismissListener {
        /**
         * 移除了
         */
        void onDismiss();
    }

    HightLightView getHighlightView();

    View getAnchorView();

}
