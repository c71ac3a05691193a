/*
 * Estimates how far a ScrollView, ListView or RecyclerView is scrolled from its start, or how much
 * scrolling remains to its end, chosen by startPos. Lists derive it from their attached children,
 * taking one measured child's height as every row's height. A null container, any other view type,
 * a list with no children or a missing adapter gives 0.
 */
package app.widget;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollOffsetCalculator {
    public int computeScrollOffset(View container, boolean startPos) {
        if(container == null){
            return 0;
        }
        if (container instanceof ScrollView) {
            if (startPos) {
                return container.getScrollY();
            }else{
                //滚动距离，列表内容高度 - (控件高度 + 控件的滚动距离)
                ScrollView scrollView = (ScrollView) container;
                // The first child holds the content: content bottom 2000, height 800 and scrollY
                // 500 leave 700 px to scroll, and at the end this reaches 0.
                View vgContainer = scrollView.getChildAt(0);
                int bottom = vgContainer.getBottom();
                int scroll = scrollView.getHeight() + scrollView.getScrollY();
                int space = bottom - scroll;
                return space;
            }
        } else if (container instanceof ListView) {
            ListView listView = (ListView) container;
            if (listView.getChildCount() > 0) {
                if (listView.getAdapter() == null) return 0;//如果ListView未定义Adapter
                int count = listView.getAdapter().getCount();
                //------------------如果ListView显示在顶部（开始位置）
                if (startPos) {
                    //控件滚动距离:[已显示第一条数据位置 * 数据高度] - 第一条数据顶部位置
                    View firstView = listView.getChildAt(0);
                    int h = firstView.getHeight();//每一条数据的高度
                    // First visible position 5 with 100 px rows and a first child top of -30 gives
                    // 530 px scrolled.
                    return listView.getFirstVisiblePosition() * h - firstView.getTop();
                }

                //------------------如果ListView显示在底部（结束位置）
                //滚动距离：[(总项数 - 最后一条已显示数据位置 - 1) * 每条数据高度] + 最后一条数据底部 - 列表底部
                View lastView = listView.getChildAt(listView.getChildCount() - 1);
                int h = lastView.getHeight();//【无法统计不一样的高度】
                int showIndex = listView.getLastVisiblePosition();
                // Rows after the last visible one times the row height, plus how far the last
                // child extends below the list: 20 items, last visible 14, 100 px rows, last
                // bottom 850 and height 800 give 550.
                int mayScroll = count - showIndex - 1;
                mayScroll = mayScroll * h;
                return mayScroll + lastView.getBottom() - listView.getHeight();
            }
        } else if (container instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) container;
            RecyclerView.LayoutManager lms = null;
            if (recyclerView.getChildCount() > 0) {
                lms = recyclerView.getLayoutManager();
                if (recyclerView.getAdapter() == null) return 0;//如果未定义Adapter

                //------------------如果显示在顶部（开始位置）
                if (startPos) {
                    //控件滚动距离:[已显示第一条数据位置 * 数据高度] - 第一条数据顶部位置
                    View firstView = recyclerView.getChildAt(0);
                    // Decorated measurements include item decoration insets, so spacing added by
                    // decorations counts toward the row height.
                    int h = lms.getDecoratedMeasuredHeight(firstView);//每一条数据的高度
                    int showIndex = recyclerView.getChildLayoutPosition(firstView);
                    // Uses the layout position of the first attached child, not its adapter
                    // position.
                    return showIndex * h - lms.getDecoratedTop(firstView);
                }
                //------------------如果显示在底部（结束位置）
                //滚动距离：[(总项数 - 最后一条已显示数据位置 - 1) * 每条数据高度] + 最后一条数据底部 - 列表底部
                View lastView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                int offset = lms.getDecoratedMeasuredHeight(lastView);
                // Counts the rows after the last visible one: 10 items of 100 px with last visible 4
                // give 500, plus the last child's decorated bottom minus the list's height.
                int count = (recyclerView.getAdapter().getItemCount() - recyclerView.getChildLayoutPosition(lastView) - 1);//总项数 - 最后一条已显示数据位置 - 1
                offset = offset * count;
                offset += lms.getDecoratedBottom(lastView) - recyclerView.getHeight();
                return offset;
            }
        }
        return 0;
    }
}
