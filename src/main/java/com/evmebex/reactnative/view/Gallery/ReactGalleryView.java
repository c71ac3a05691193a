/*
 * Shows a swipeable image gallery: a FrameLayout that inflates a ViewPager backed by a
 * PhotoPagerAdapter. Setters pass images, listeners and options through to the adapter or pager. A
 * posted Runnable forces measure and layout at the view's current bounds, after attach and on
 * every page event from the adapter.
 */
package com.evmebex.reactnative.view.Gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.evmebex.reactnative.R;

import java.util.ArrayList;

public class ReactGalleryView extends FrameLayout {

    /**
     * -1 means no starting page has been applied yet. See setInitialIndex.
     */
    public int initialIndex = -1;
    public ViewPager mViewPager;
    public PhotoPagerAdapter mAdapter;

    public ReactGalleryView(@NonNull Context context) {
        super(context);
        init();
    }

    public ReactGalleryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Skips init, so mViewPager and mAdapter stay null and the null-guarded setters do
        // nothing.
        super(context, attrs);
    }

    public ReactGalleryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_react_gallery, this);
        mViewPager = findViewById(R.id.viewPager);
        mAdapter = new PhotoPagerAdapter();
        mViewPager.setAdapter(mAdapter);
        mAdapter.setOnItemInstantiateListener(() -> {
            // Posted, not run inline, so the pass happens after the adapter finishes adding the
            // page or setting the image.
            post(measureAndLayout);
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestLayout();
        post(measureAndLayout);
    }

    /**
     * Re-measures and re-lays out children at the current size, so pages added or filled later are
     * placed without waiting for a layout pass from the parent.
     */
    public final Runnable measureAndLayout = () -> {
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
    };

    public void setImageEventListener(ImageEventListener imageEventListener) {
        if (mAdapter != null) {
            mAdapter.setImageEventListener(imageEventListener);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListenerAdapter onPageChangeListenerAdapter) {
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(onPageChangeListenerAdapter);
        }
    }

    public void setImages(ArrayList<String> images) {
        mAdapter.setImages(images);
    }

    public void setShowProgressBar(boolean showProgressBar) {
        if (mAdapter != null) {
            mAdapter.setShowProgressBar(showProgressBar);
        }
    }

    public void setInitialIndex(int initialIndex) {
        // Applies at most once: after any non-negative value is stored, later calls are ignored.
        if (this.initialIndex < 0) {
            if (mViewPager != null && mAdapter != null) {
                // A page is selected only if the list already holds more entries than the index.
                // With 2 images, index 3 is not applied, yet it is still stored and blocks later
                // calls. A negative index selects page 0 and stays negative, so a later call can
                // still apply.
                if (mAdapter.getImages() != null && mAdapter.getImages().size() > initialIndex) {
                    mViewPager.setCurrentItem(Math.max(initialIndex, 0), false);
                }
                this.initialIndex = initialIndex;
            }
        }
    }
}
