/*
 * Binds a list of BannerBean entries to an auto-turning ConvenientBanner, with one image page per
 * entry, and hides the whole view when there is nothing to show. setBannerData is the entry point.
 * It installs a holder factory, indicator drawables and a click handler, and it turns on looping,
 * manual paging and the indicator only when there is more than one entry. The bannerHidden flag
 * records the last outcome so callers can query it, and destroy resets that flag. Each page click
 * removes a gift keyed by the banner's URL and records an analytics event for that banner.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.replay.entity.BannerBean;
import com.evmebex.play.R;
import com.evmebex.widgets.banner.ConvenientBanner;
import com.evmebex.widgets.imageview.CircleImageView;

import analytics.SensorsTracker;
import app.config.UserSession;
import app.image.loader.ImageDisplayHelper;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import com.evmebex.widgets.banner.CBViewHolderCreator;
import com.evmebex.widgets.banner.Holder;
import com.evmebex.widgets.banner.OnItemClickListener;

import java.util.List;

public class DatePlayBannerLayout extends ConvenientBanner {
    public static final String TAG = DatePlayBannerLayout.class.getSimpleName();
    public Context mContext;
    public LayoutInflater mInflater;
    public int bannerHeight;
    public boolean bannerHidden = false;

    public DatePlayBannerLayout(Context context) {
        this(context, null);
    }

    public DatePlayBannerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePlayBannerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    public void destroy() {
        this.bannerHidden = false;
    }

    public boolean isBannerHidden() {
        return this.bannerHidden;
    }

    /**
     * Returns true when the list is null or empty and the banner is hidden, and false when pages
     * were set; the result always equals bannerHidden.
     */
    public boolean setBannerData(final List<BannerBean> banners) {
        if (banners != null && !banners.isEmpty()) {
            this.bannerHidden = false;
            this.setVisibility(View.VISIBLE);
            this.setPages(new CBViewHolderCreator<BannerViewHolder>() {
                              @Override
                              public BannerViewHolder createHolder() {
                                  return new BannerViewHolder();
                              }
                          }, banners)
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_cp_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPageIndicatorBottom(7)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (banners != null && banners.size() > 0) {
                                // The URL and the bean are read from the list captured for this
                                // call, and each call installs a new listener holding its own
                                // list.
                                String url = banners.get(position).getJ_url();
                                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                                if (giftModule != null) {
                                    giftModule.removeGift(url);
                                    // The play fragment location is reset to -1 only when a gift
                                    // module exists.
                                    UserSession.setPlayFragmentLocation(-1);
                                }
                            }

                            BannerBean  bannerBean = banners.get(position);
                            if(bannerBean != null){
                                // The analytics event carries the banner's id and title plus a
                                // fixed Point value.
                                SensorsTracker sensorsTracker = new SensorsTracker();
                                sensorsTracker.setEventName("PeiwanBanner");
                                sensorsTracker.addProperty("bannerID", bannerBean.getId());
                                sensorsTracker.addProperty("bannerName", bannerBean.getTitle());
                                sensorsTracker.addProperty("Point", "即时约首页");
                                sensorsTracker.track();
                            }
                        }
                    });
            // With one banner, looping, manual swiping and the page dots are all off; with 2 or
            // more, all three are on.
            boolean canLoop = banners.size() > 1;
            this.setCanLoop(canLoop);
            this.setManualPageable(canLoop);
            this.setPointViewVisible(canLoop);
            // Auto-turning starts even for a single banner, with 3000 passed as the turning
            // interval.
            this.startTurning(3000);
            return this.bannerHidden;
        } else {
            // GONE rather than INVISIBLE, so the banner takes no space in its parent.
            this.setVisibility(View.GONE);
            this.bannerHidden = true;
            return true;
        }
    }

    public void setBannerHeight(int height) {
        this.bannerHeight = height;
    }

    /**
     * The factory above creates one holder per page. createView must run before updateUI, because
     * updateUI draws into the image view that createView stores.
     */
    public class BannerViewHolder implements Holder<BannerBean> {
        public CircleImageView bannerImage;

        public BannerViewHolder() {
        }

        @Override
        public View createView(Context context, BannerBean bannerBean) {
            View bannerView = mInflater.inflate(R.layout.view_dateplay_banner_item, null);
            this.bannerImage = bannerView.findViewById(R.id.banner_image);
            return bannerView;
        }

        @Override
        public void updateUI(Context context, int position, BannerBean bean) {
            // The same placeholder drawable is passed for both fallback arguments.
            ImageDisplayHelper.getInstance().displayImageWithDefault(bean.getPic(), bannerImage,
                    R.drawable.game_area_image_bg, R.drawable.game_area_image_bg);
        }
    }
}
