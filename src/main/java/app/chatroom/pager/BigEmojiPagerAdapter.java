/*
 * Splits one list of big expressions into pages of pageSize items. Each page is shown in a
 * ViewPager as a new RecyclerView grid driven by a BigEmojiAdapter. instantiateItem works out the
 * slice for a page, wraps the RecyclerView in an EmojiPageView that sets up its layout manager,
 * adapter and listener, and adds it to the container; destroyItem removes it again. The page count
 * comes from the constructor rather than the list size. layoutType and the listener are read only
 * when a page is built.
 */
package app.chatroom.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ListUtils;
import com.evmebex.chatroom.entity.BigExpression;

import app.chatroom.ui.GridSpaceItemDecoration;

import java.util.List;

public class BigEmojiPagerAdapter extends PagerAdapter {

    /**
     * Number of pages reported to the ViewPager. The caller sets it, and it does not depend on
     * expressions.size().
     */
    public int count;
    public int pageSize;
    public int itemStyle;
    public int layoutType;
    public BigEmojiAdapter.EmojiSelectListener listener;
    public List<BigExpression> expressions;

    public BigEmojiPagerAdapter(List<BigExpression> expressions, int count,  int pageSize, int itemStyle) {
        this.expressions = expressions;
        this.count = count;
        this.pageSize = pageSize;
        this.itemStyle = itemStyle;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setListener(BigEmojiAdapter.EmojiSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page object is its RecyclerView, because instantiateItem returns that view.
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // Treats every page as gone on notifyDataSetChanged, so the ViewPager destroys and
        // rebuilds all pages instead of keeping old grids.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Example: pageSize 10 and position 2 give from 20 and to 30. With 25 items, to is cut to
        // 25 and the page shows 5 items.
        int from = position * pageSize;
        int to = from + pageSize;
        // With no items, or for a page that starts past the end of the list, the base
        // implementation is used instead of building a grid.
        if (expressions == null || expressions.isEmpty()) {
            return super.instantiateItem(container, position);
        }

        int size = expressions.size();
        if (from >= size) {
            return super.instantiateItem(container, position);
        }

        if (to > size) to = size;

        int length = to - from;
        if (length < 0) length = 0;


        RecyclerView recyclerView = new RecyclerView(container.getContext());
        // Passes the start index and the item count for the slice. The EmojiPageView is stored as
        // the view's tag, which keeps it and its adapter reachable from the page.
        recyclerView.setTag(new EmojiPageView(recyclerView, ListUtils.subList(expressions, from, length)));
        container.addView(recyclerView);

        return recyclerView;
    }

    /**
     * Builds the grid for one page as soon as it is constructed, using the outer adapter's current
     * layoutType, itemStyle and listener.
     */
    public class EmojiPageView {

        public RecyclerView recyclerView;
        public BigEmojiAdapter adapter;
        public List<BigExpression> items;

        public EmojiPageView(RecyclerView recyclerView, List<BigExpression> items) {
            this.recyclerView = recyclerView;
            this.items = items;
            setup();
        }

        public final void setup() {
            ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            recyclerView.setLayoutParams(lp);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

            // layoutType: 1 play, 2 poker, 3 stare, otherwise default
            if (layoutType == 2) {
                // Poker and stare pages get four columns. Play and default pages get five,
                // matching the fifth-of-screen item height BigEmojiAdapter gives them.
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
            } else if (layoutType == 3) {
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
            }

            adapter = new BigEmojiAdapter(recyclerView.getContext(), items, itemStyle);

            if (layoutType == 1) {
                // Only play pages get spacing: five columns with a 6 dp gap converted to pixels.
                recyclerView.addItemDecoration(new GridSpaceItemDecoration(5, DensityUtil.dip2px(6f), true));
            }

            // Must come before setAdapter, because the item views read layoutType when they are
            // first created.
            adapter.setLayoutType(layoutType);
            adapter.setListener(listener);
            recyclerView.setAdapter(adapter);
        }
    }
}
