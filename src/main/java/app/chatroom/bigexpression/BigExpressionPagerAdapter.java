/*
 * Pages groups of large emoji, with one grid page per BigExpressionData. instantiateItem builds a
 * RecyclerView for each page and stores an ExpressionPage as its tag. That page sets up a
 * five-column grid with a BigExpressionAdapter carrying this adapter's layoutType, style and
 * listener. Those values are read only when a page is built, so they must be set before pages are
 * created, and later changes reach a page only after it is rebuilt.
 */
package app.chatroom.bigexpression;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.chatroom.entity.BigExpressionData;

import app.chatroom.ui.GridSpaceItemDecoration;

import java.util.List;

public class BigExpressionPagerAdapter extends PagerAdapter {

    public List<BigExpressionData> groups;
    /**
     * The page count is taken as given rather than from groups, and groups.get is called with
     * positions up to pageCount - 1, so it must not exceed groups.size().
     */
    public int pageCount;
    public int layoutType;
    public int style;
    public BigExpressionAdapter.OnExpressionClickListener listener;

    public BigExpressionPagerAdapter(List<BigExpressionData> groups, int pageCount, int style) {
        this.groups = groups;
        this.pageCount = pageCount;
        this.style = style;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // When groups is null, no page is built here and the call goes to the base PagerAdapter
        // implementation.
        if (groups == null) return super.instantiateItem(container, position);
        RecyclerView recyclerView = new RecyclerView(container.getContext());
        // The tag keeps the ExpressionPage, and with it the page's adapter, reachable from the
        // view.
        recyclerView.setTag(new ExpressionPage(recyclerView, groups.get(position)));
        container.addView(recyclerView);
        return recyclerView;
    }

    // Forces pages to be recreated whenever the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the view, so removing it from the container is all that is needed to drop the
        // page.
        container.removeView((View) object);
    }

    public class ExpressionPage {
        public RecyclerView recyclerView;
        public BigExpressionData data;
        public BigExpressionAdapter adapter;

        public ExpressionPage(RecyclerView recyclerView, BigExpressionData data) {
            this.recyclerView = recyclerView;
            this.data = data;
            setup();
        }

        public final void setup() {
            ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
            layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewPager.LayoutParams.MATCH_PARENT;
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Every branch creates the same five-column grid.
            if (layoutType == 2) {
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
            } else if (layoutType == 3) {
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
            }
            adapter = new BigExpressionAdapter(recyclerView.getContext(), data.getItems(), style);
            // Only layout type 1 adds spacing: 6 dp, converted to pixels, between cells across
            // five columns.
            if (layoutType == 1) {
                recyclerView.addItemDecoration(new GridSpaceItemDecoration(5, DensityUtil.dip2px(6.0F), true));
            }
            adapter.setLayoutType(layoutType);
            // The listener is copied when the page is built, so a later setListener call does not
            // reach pages that already exist.
            adapter.setListener(listener);
            recyclerView.setAdapter(adapter);
        }
    }

    public void setListener(BigExpressionAdapter.OnExpressionClickListener listener) {
        this.listener = listener;
    }
}
