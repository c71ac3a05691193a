/*
 * Renders a white, paged grid of menu icons built from banner entries, ten icons per page in five
 * columns. A line indicator appears only when there is more than one page. setMenuData hides the
 * view for empty input, refreshes the existing pager when an equal list arrives again, and
 * otherwise builds a new MenuPagerAdapter. That adapter creates one RecyclerView per page, each
 * with a MenuIconAdapter over that page's slice of the list. Tapping an icon treats the banner's
 * jump value as a gift id: it opens the gift dialog, sends an analytics event and turns replay
 * off.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.lib.adapter.BaseRecyclerViewAdapter;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.replay.entity.PlayHomeBanner;
import com.evmebex.play.R;
import com.evmebex.widgets.LinePageIndicator;
import com.evmebex.widgets.SelfHViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.SensorsTracker;
import app.config.UserSession;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.image.loader.ImageDisplayHelper;

import java.util.List;

public class MenuView extends BaseGameAreaView {

    public SelfHViewPager viewPager;
    public LinePageIndicator pagePoint;

    public MenuView(@NonNull Context context) {
        super(context);
    }

    public MenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        setBackgroundColor(ResUtil.getColor(R.color.lyg_white));
        setPadding(0, ResUtil.getDimens(mContext, R.dimen.lyg_padding_5), 0, 0);
        // Inflates with attachToRoot true, so the pager and indicator live inside this view.
        // mInflater and mContext are inherited, not declared here.
        View view = mInflater.inflate(R.layout.view_gamearea_menu, this, true);
        viewPager = view.findViewById(R.id.menu_viewpager);
        pagePoint = view.findViewById(R.id.menu_container);
    }

    public MenuPagerAdapter pagerAdapter;

    private ViewPager.OnPageChangeListener pageChangeListener;

    public void setMenuData(List<PlayHomeBanner> lists) {
        // An equal list reuses the adapter. Because getItemPosition returns POSITION_NONE,
        // notifyDataSetChanged makes the pager rebuild every page instead of keeping old ones.
        if (pagerAdapter != null && lists != null && !lists.isEmpty() && lists.equals(pagerAdapter.getBanners())) {
            pagerAdapter.notifyDataSetChanged();
            return;
        }
        // Null or empty input hides the whole menu, and the old adapter stays attached to the
        // pager.
        if (lists == null || lists.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int pageSize = 10;
        int count = lists.size();
        // Page count is a ceiling division: 23 banners give 23/10 = 2 plus one page for the
        // remainder of 3, so 3 pages; 20 banners give exactly 2.
        int pageCount = count / pageSize;
        if (count % pageSize != 0) {
            pageCount = pageCount + 1;
        }
        pagerAdapter = new MenuPagerAdapter(mContext, lists, pageCount, pageSize);
        viewPager.setAdapter(pagerAdapter);
        pagePoint.setViewPager(viewPager);
        // The indicator is shown only when there are two or more pages to move between.
        if (pagerAdapter.getCount() > 1) {
            pagePoint.setVisibility(VISIBLE);
        } else {
            pagePoint.setVisibility(GONE);
        }
        // The previous listener is removed before a new one is added, so repeated calls leave a
        // single listener attached.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Slices the banner list into fixed-size pages. pageCount is computed by the caller and must
     * match banners.size() and pageSize.
     */
    public class MenuPagerAdapter extends PagerAdapter {

        public Context context;
        public List<PlayHomeBanner> banners;
        public int pageSize;
        public int pageCount;


        public MenuPagerAdapter(Context context, List<PlayHomeBanner> banners, int pageCount, int pageSize) {
            this.context = context;
            this.banners = banners;
            this.pageCount = pageCount;
            this.pageSize = pageSize;
        }

        public List<PlayHomeBanner> getBanners() {
            return banners;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces every page to be destroyed and re-created on notifyDataSetChanged, which
            // setMenuData relies on to refresh an equal list.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Page bounds: for page 2 with pageSize 10, start is 20 and end is 30. End is clamped
            // to the list size, so 23 banners leave 3 icons on the last page.
            int start = position * pageSize;
            int end = (position + 1) * pageSize;
            if (null == banners || banners.isEmpty()) {
                return super.instantiateItem(container, position);
            }
            int length = banners.size();
            if (start >= length) {
                return super.instantiateItem(container, position);
            }
            if (end > length) {
                end = length;
            }
            // Each page gets its own RecyclerView with a five-column vertical grid, so a full page
            // of ten icons forms two rows.
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.view_recylerview, null);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // subList is a view backed by banners, so each page adapter reads the same list the
            // pager adapter holds.
            MenuIconAdapter iconAdapter = new MenuIconAdapter(context, banners.subList(start, end));
            recyclerView.setAdapter(iconAdapter);
            // The page must be added to the container here, because destroyItem later removes this
            // same view.
            container.addView(recyclerView);
            return recyclerView;
        }
    }

    /**
     * Binds one page's banners to icon cells. Each cell shows the title and an image loaded with
     * the oval placeholder, and handles its own tap.
     */
    public class MenuIconAdapter extends BaseRecyclerViewAdapter<PlayHomeBanner, MenuIconAdapter.IconViewHolder> {

        public MenuIconAdapter(Context mContext, List<PlayHomeBanner> mList) {
            super(mContext, mList);
        }

        @Override
        public MenuIconAdapter.IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MenuIconAdapter.IconViewHolder viewHolder = null;
            switch (viewType) {
                // getItemViewType always returns 3001, so this is the only branch taken; any other
                // type would yield a null holder.
                case 3001:
                    viewHolder = new MenuIconAdapter.IconViewHolder(mInflater.inflate(R.layout.item_play_icon, parent, false));
                    break;
            }
            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            return 3001;
        }

        @Override
        public void onBindViewHolder(MenuIconAdapter.IconViewHolder holder, int position) {
            // The holder can be null only if onCreateViewHolder received a view type it does not
            // handle.
            if (null == holder) return;
            int index = position;
            final PlayHomeBanner banner = getData(index);
            if (banner != null) {
                holder.nameText.setText(banner.getTi());
                ImageDisplayHelper.getInstance().displayWithTransform(banner.getImg(), holder.icon, true, R.drawable.shape_oval_default_bg, R.drawable.shape_oval_default_bg);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The banner's jump value is used as the gift id. A null or empty value
                        // skips everything except the tracking call at the end.
                        String giftId = banner.getJump();
                        if (!StringUtils.isEmptyOrNullStr(giftId)) {
                            GiftModule module = ModuleHolder.getInstance().getGiftModule();
                            if (null != module) {
                                module.showGiftDialog(mContext, giftId);
                                // game_id is read from the gift's JSON only for the analytics
                                // property; without that JSON it is sent as an empty string.
                                JSONObject jsonObject = module.getGiftJson(giftId);
                                String gameId = "";
                                if (null != jsonObject) {
                                    gameId = jsonObject.getString("game_id");
                                }
                                UserSession.setPlayFragmentLocation(-1);
                                //神策--陪玩页-图标点击
                                SensorsTracker sensorsTracker= new SensorsTracker();
                                sensorsTracker.setEventName("payplayblock");
                                sensorsTracker.addProperty("payplayblockID", gameId);
                                sensorsTracker.addProperty("payplayblockName", banner.getTi());
                                sensorsTracker.track();

                                // Replay is switched off after the gift dialog opens, and only
                                // when a gift module exists.
                                ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
                                if (replayModule != null) {
                                    replayModule.setReplayEnabled(false);
                                }
                            }
                        }
                        // Reached on every path, so the SDK records each click, including taps
                        // with no gift id.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }



        public class IconViewHolder extends RecyclerView.ViewHolder {

            public ImageView icon;
            public TextView nameText;

            public IconViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.civ_icon);
                nameText = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
