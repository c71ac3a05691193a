/*
 * A load-more footer whose "no more data" text can be set at runtime. After the base class binds
 * the footer, convert finds the TextView that is the first child of the load-end FrameLayout and
 * writes loadEndText into it. When that text is null or empty, it falls back to the brvah_load_end
 * string.
 */
package app.chatroom.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.evmebex.chatroom.R;

/**
 * LoadEndTextLoadMoreView, 可设置无更多时显示的文本
 *
 */

public class LoadEndTextLoadMoreView extends LoadMoreView {

    /**
     * Read only when the footer is bound in the end state, so a new value shows on the next bind.
     */
    public String loadEndText;

    public void setLoadEndText(String loadEndText) {
        this.loadEndText = loadEndText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_box_view_load_more;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }


    public void setLoadEndEnabled(boolean enabled) {

    }

    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        // Only the end state is touched; the loading and failed views keep the layout's own
        // content.
        if (getLoadMoreStatus() == STATUS_END) {
            View endView = holder.getView(this.getLoadEndViewId());
            // The text is set only when the end view is a FrameLayout whose first child is a
            // TextView. Any other layout shape leaves the text unchanged.
            if (endView != null && endView instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) endView;
                if (frameLayout.getChildCount() > 0) {
                    View childView = frameLayout.getChildAt(0);
                    if (childView != null && childView instanceof TextView) {
                        String text = TextUtils.isEmpty(getLoadEndText()) ? holder.itemView.getContext().getString(R.string.brvah_load_end) : getLoadEndText();
                        ((TextView) childView).setText(text);
                    }
                }
            }
        }
    }

    public String getLoadEndText() {
        return loadEndText;
    }
}
