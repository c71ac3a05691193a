/*
 * Supplies one ViewPager page per image URL, loading each image through the Glide wrapper into a
 * PhotoView. When the image is ready, a tall bitmap is moved into a SubsamplingScaleImageView
 * instead. Each page registers a progress listener in ImageProgressMonitor under its URL. That
 * listener is removed on failure, on success, or when the page is destroyed. Taps, long presses,
 * progress and load end are passed to the ImageEventListener with the page's position.
 * OnItemInstantiateListener is told when a page is added and when its image is ready.
 */
package com.evmebex.reactnative.view.Gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.evmebex.reactnative.R;
import com.evmebex.reactnative.utils.RNStringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.image.loader.glide.GlideRequestBuilder;
import app.image.loader.glide.GlideRequestManager;
import app.image.loader.request.ImageProgressMonitor;

import java.util.List;
import java.util.Map;

public class PhotoPagerAdapter extends PagerAdapter {
    /**
     * May be null, and getCount then reports 0. instantiateItem is only reached for positions
     * below that count.
     */
    public List<String> images;
    public OnItemInstantiateListener mOnItemInstantiateListener;
    public ImageEventListener mImageEventListener;
    /**
     * Read only when a page is built. The setter's notifyDataSetChanged rebuilds the pages so the
     * new value shows.
     */
    public boolean showProgressBar = true;

    public void setImages(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }
    
    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
        notifyDataSetChanged();
    }

    public void setOnItemInstantiateListener(OnItemInstantiateListener mOnItemInstantiateListener) {
        this.mOnItemInstantiateListener = mOnItemInstantiateListener;
    }

    public void setImageEventListener(ImageEventListener imageEventListener) {
        this.mImageEventListener = imageEventListener;
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate all live
        // pages, so new images or settings reach pages already on screen.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page key returned by instantiateItem is the inflated view itself.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // Not attached here; the view is added to the container only after all listeners are
        // wired.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_react_gallery, container, false);
        final PhotoView mPhotoView = (PhotoView) view.findViewById(R.id.photoView);
        final SubsamplingScaleImageView mIvLongImageView = (SubsamplingScaleImageView) view.findViewById(R.id.iv_long_image);
        final ProgressBar mLoading = (ProgressBar) view.findViewById(R.id.loading);
        mLoading.setVisibility(showProgressBar ? View.VISIBLE : View.GONE);
        final String mPath = images.get(position);
        // The URL is kept on the view so destroyItem can remove the matching progress listener
        // without looking at the image list, which may have been replaced.
        view.setTag(mPath);
        // The listener is keyed by URL and removed when the load fails or completes, or when the
        // page is destroyed. The page position is captured here, so progress is reported for this page.
        ImageProgressMonitor.addProgressListener(mPath, (bytesRead, totalBytes) -> {
            if (mImageEventListener != null) {
                mImageEventListener.onLoadProgress(position, bytesRead, totalBytes);
            }
        });
        int[] size = getWidthHeightFromUrl(container.getContext(), mPath);

        // Both callbacks return false, so Glide still delivers the result to its target,
        // mPhotoView, after this listener runs.
        GlideRequestBuilder<Drawable> builder = GlideRequestManager.with(container.getContext()).load(mPath).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                mLoading.setVisibility(View.GONE);
                ImageProgressMonitor.removeProgressListener(mPath);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                mLoading.setVisibility(View.GONE);
                boolean isLongImage;
                int minimumHeight = resource.getMinimumHeight();
                int minimumWidth = resource.getMinimumWidth();
                // For example, a 1080x5000 image in a 1080x1920 container gives 4.63 against a
                // limit of 1.78 * 1.3 = 2.31, so it is treated as long.
                double aspectRatio = minimumHeight * 1.0 / minimumWidth;
                double containerAspectRatio = container.getHeight() * 1.0 / container.getWidth();
                // Only a BitmapDrawable can be a long image, because the subsampling view is fed a
                // Bitmap. Other drawable types stay in the PhotoView.
                if (aspectRatio > containerAspectRatio * 1.3 && resource instanceof BitmapDrawable) {
                    isLongImage = true;
                } else {
                    isLongImage = false;
                }
                mPhotoView.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
                mIvLongImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
                if (isLongImage) {
                    if (resource instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        if (bitmap != null) {
                            // An image at least as wide as the container starts at its top-left,
                            // instead of being fitted and centred at its minimum scale.
                            if (minimumWidth >= container.getWidth()) {
                                mIvLongImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
                            }
                            mIvLongImageView.setDoubleTapZoomDuration(300);
                            mIvLongImageView.setImage(ImageSource.bitmap(bitmap));
                        }
                    }
                } else {
                    mPhotoView.setImageDrawable(resource);
                }
                // Fired again after the image is shown, so the host view can lay out the
                // now-filled page.
                if (mOnItemInstantiateListener != null) {
                    mOnItemInstantiateListener.onItemInstantiate();
                }
                if (mImageEventListener != null) {
                    mImageEventListener.onLoadEnd(position);
                }
                ImageProgressMonitor.removeProgressListener(mPath);
                return false;
            }
        });
        // Applied only when the URL carries a usable size. On a 1080-pixel-wide screen,
        // w=800&h=1200 requests 1080x1620.
        if (size[0] != 0 && size[1] != 0) {
            builder = (GlideRequestBuilder<Drawable>) builder.override(size[0], size[1]);
        }
        // mPhotoView is the target even for long images. The long-image branch only swaps which
        // view is visible.
        builder.into(mPhotoView);

        // Taps on the photo and taps outside it both count as one single click.
        mPhotoView.setOnPhotoTapListener((view1, x, y) -> {
            onSingleClick(position);
        });
        mPhotoView.setOnOutsidePhotoTapListener((view12) -> {
            onSingleClick(position);
        });
        mIvLongImageView.setOnClickListener((view13) -> {
            onSingleClick(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view13);
        });

        // onLongPress always returns true, so the long click is consumed and no click follows it.
        mPhotoView.setOnLongClickListener((View view14) -> onLongPress(position));
        mIvLongImageView.setOnLongClickListener((View view15) -> onLongPress(position));
        container.addView(view);
        // This first notice comes when the page is added, before its image has loaded.
        if (mOnItemInstantiateListener != null) {
            mOnItemInstantiateListener.onItemInstantiate();
        }
        return view;
    }

    private void onSingleClick(int position) {
        if (mImageEventListener != null) {
            mImageEventListener.onSingleClick(position);
        }
    }

    /**
     * Returns true even with no listener set, so long presses are always consumed.
     */
    private boolean onLongPress(int position) {
        if (mImageEventListener != null) {
            mImageEventListener.onLongPress(position);
        }
        return true;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, whose tag holds the URL set there.
        Object path = ((View) object).getTag();
        if (path instanceof String) {
            ImageProgressMonitor.removeProgressListener((String) path);
        }
        container.removeView((View) object);
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Reads the original size from the "w"/"h" URL parameters, falling back to "width"/"height".
     * Returns {0, 0} unless one pair is complete, numeric and has a non-zero width. Otherwise the size is scaled to screen width,
     * keeping the aspect ratio.
     */
    public static int[] getWidthHeightFromUrl(Context context, String url) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        String widthStr = String.valueOf(width);
        String w, h;
        Map<String, String> mapString = RNStringUtils.parseUrl(url);
        w = mapString.get("w");
        h = mapString.get("h");
        String widthParams="width", heightParams="height";
        String width1 = mapString.get(widthParams);
        String height1 = mapString.get(heightParams);
        int oWidth, oHeight;
        try {
            // The w/h pair wins whenever both are present. If only one of w or h exists, the
            // width/height pair is tried instead.
            if (w != null && h != null) {
                // Values must be plain integers; anything else yields {0, 0}.
                oWidth = Integer.parseInt(w);
                oHeight = Integer.parseInt(h);
            } else if (width1 != null && height1 != null) {
                oWidth = Integer.parseInt(width1);
                oHeight = Integer.parseInt(height1);
            } else {
                return new int[] {0, 0};
            }
        } catch (NumberFormatException e) {
            return new int[] {0, 0};
        }
        // Guards the division below. A zero height still passes and gives {screenWidth, 0}, which
        // the override check then skips.
        if (oWidth == 0) {
            return new int[] {0, 0};
        }
        // Integer division truncates, e.g. 1080 * 1200 / 800 = 1620.
        int height = width * oHeight / oWidth;
        return new int[] {width, height};
    }
}
