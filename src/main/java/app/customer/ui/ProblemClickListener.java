/*
 * Handles next-page clicks for the question list. When bindQuestionMessage binds an item, it
 * captures the list container, holder, total question count, divider, both page buttons and the
 * question list. Each click passes them unchanged to CustomerServiceMsgRenderer.showNextPage,
 * which does all the paging.
 */
package app.customer.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class ProblemClickListener implements View.OnClickListener {
    private final LinearLayout layout;
    private final BaseViewHolder holder;
    private final int size;
    private final View divider;
    private final TextView nextPageView;
    private final List questions;
    private final TextView upperPageView;

    public ProblemClickListener(LinearLayout layout, BaseViewHolder holder, int size, View divider, TextView nextPageView, List questions, TextView upperPageView) {
        this.layout = layout;
        this.holder = holder;
        this.size = size;
        this.divider = divider;
        this.nextPageView = nextPageView;
        this.questions = questions;
        this.upperPageView = upperPageView;
    }

    @Override
    public final void onClick(View view) {
        // The size passed here is the question count fixed when the item was bound.
        CustomerServiceMsgRenderer.showNextPage(layout, holder, size, divider, nextPageView, questions, upperPageView, view);
    }
}
