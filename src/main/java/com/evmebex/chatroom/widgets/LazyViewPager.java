/*
 * A ViewPager that builds the next page early while the user drags, when its adapter is a
 * SparsePagerAdapter. The threshold comes from an XML attribute or from setInitLazyItemOffset and
 * stays within (0, 1]. Scrolling can be turned off, which makes scrollTo ignore every call.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evmebex.chatroom.R;

import app.pager.SparsePagerAdapter;

public class LazyViewPager extends ViewPager {
    
    public static final float DEFAULT_OFFSET = 0.5F;
    
    public SparsePagerAdapter mLazyPagerAdapter;
    public float mInitLazyItemOffset = DEFAULT_OFFSET;
    public boolean isCanScroll = true;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LazyViewPager);
        setInitLazyItemOffset(a.getFloat(R.styleable.LazyViewPager_init_lazy_item_offset, DEFAULT_OFFSET));
        a.recycle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(mLazyPagerAdapter != null){
            // Position equal to the current item means the drag moves toward the next page. With
            // the threshold at 0.5, current item 2 and an offset of 0.6, page 3 is created inside
            // a startUpdate and finishUpdate pair.
            if(getCurrentItem() == position){
                //翻到下一个页面, 偏移量>={@link #mInitLazyItemOffset}时, 构建下一页
                int nextPosition = position + 1;
                if(positionOffset >= mInitLazyItemOffset && mLazyPagerAdapter.hasItem(nextPosition)){
                    mLazyPagerAdapter.startUpdate(this);
                    mLazyPagerAdapter.createItem(this, nextPosition);
                    mLazyPagerAdapter.finishUpdate(this);
                }
            }else if(getCurrentItem() > position){
                //从前一个页面滚回到position位置, 偏移量<=(1-{@link #mInitLazyItemOffset})时, 构建position位置页面的内容
                if((1 - positionOffset) >= mInitLazyItemOffset
                        && mLazyPagerAdapter.hasItem(position)){
                    mLazyPagerAdapter.startUpdate(this);
                    mLazyPagerAdapter.createItem(this, position);
                    mLazyPagerAdapter.finishUpdate(this);
                }
            }
        }
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void scrollTo(int x, int y) {
        // When false, every scrollTo call is dropped, including the pager's own scrolling during
        // drags and page changes.
        if (isCanScroll) {
            super.scrollTo(x, y);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if(adapter != null && adapter instanceof SparsePagerAdapter){
            mLazyPagerAdapter = (SparsePagerAdapter) adapter;
        }else{
            // Any other adapter clears the lazy adapter, which turns early page creation off.
            mLazyPagerAdapter = null;
        }
    }

    /**
     * @param offset 初始化懒加载偏移百分比, {@link #DEFAULT_OFFSET 默认是0.5}
     */
    public void setInitLazyItemOffset(float offset) {
        // Values of 0 or less, or above 1, are ignored and the previous threshold stays; for
        // example, 1.5 leaves 0.5 in place.
        if(offset > 0 && offset <= 1){
            mInitLazyItemOffset = offset;
        }
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }
}
