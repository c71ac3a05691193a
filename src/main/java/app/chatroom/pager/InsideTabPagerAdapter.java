/*
 * Drives a ViewPager of chat-room tabs from a list of titles and keeps the tab strip's custom
 * views in step. Each title maps to a stable item id, so FragmentPagerAdapter tags and lookups
 * follow the title, not its position. getItem reuses a soft-referenced fragment per title.
 * setTitles records ids and triggers a refresh, and selectTab rebuilds the tab views and selects a
 * tab by title. findFragment and getCurrentFragment locate a live fragment through the
 * FragmentManager using the same tag scheme.
 */
package app.chatroom.pager;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.fragment.ChatRoomInsideFragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsideTabPagerAdapter extends FragmentPagerAdapter {
    public List<String> titles;
    /**
     * Holds soft references, so a fragment the collector has cleared is rebuilt by getItem the
     * next time its title is requested.
     */
    public Map<String, SoftReference<Fragment>> fragmentCache = new HashMap<>();
    /**
     * Maps each title to its item id. Ids come from nextItemId in the order titles are first seen
     * and are never handed out twice, even after clear().
     */
    private final Map<String, Long> itemIds = new HashMap<>();
    private long nextItemId;

    public LayoutInflater inflater;

    public Context context;
    public FragmentManager fragmentManager;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public InsideTabPagerAdapter(Context context, FragmentManager fm, TabLayout tabLayout, ViewPager viewPager) {
        super(fm);
        this.context = context;
        this.fragmentManager = fm;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Stored as the tag of each custom tab view so later calls can read the tab's title and text
     * view.
     */
    public class TabItemHolder {
        public TextView titleView;
        public View lineView;
        public String title;
    }

    /**
     * Only the custom titles are used; the entity list is ignored.
     */
    public void updateTitles(List<String> customTitles, List<ChatRoomEntity> mDatas) {
        setTitles(customTitles);
    }

    public String getTitle(int position) {
        int size = getCount();
        // Returns null for any position past the end, including when titles is null and the count
        // is 0. The position must not be negative.
        if (size == 0 || position >= size) {
            return null;
        }
        return titles.get(position);
    }

    /**
     * Uses the same bold 18 sp style that createTabView gives a selected tab, so both places must
     * change together.
     */
    public void onTabSelected(TabLayout.Tab tab) {
        TabItemHolder holder = getHolder(tab);
        if (holder == null) return;

        holder.titleView.setSelected(true);
        holder.titleView.setTextColor(ResUtil.getColor(R.color.main_tab_select));
        holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    /**
     * Matches the unselected style in createTabView: normal weight, 16 sp, in the grey color.
     */
    public void onTabUnselected(TabLayout.Tab tab) {
        TabItemHolder holder = getHolder(tab);
        if (holder == null) return;

        holder.titleView.setSelected(false);
        holder.titleView.setTextColor(ResUtil.getColor(R.color.color_666666));
        holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    /**
     * The empty body never calls super, so pages dropped by the ViewPager are not detached and
     * their fragments stay in the FragmentManager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the ViewPager request every page again after notifyDataSetChanged. For a title
        // that is kept, the base class then finds the existing fragment by its id-based tag.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public long getItemId(int position) {
        // Example: if ["A","B"] is set first, A gets id 0 and B gets id 1. If the titles later
        // become ["B","C"], B keeps id 1 at position 0 and C gets id 2.
        String title = getTitle(position);
        return itemIdFor(title == null ? "" : title);
    }

    private long itemIdFor(String title) {
        Long id = itemIds.get(title);
        if (id == null) {
            // Post-increment: the current counter value becomes the id, then the counter moves on.
            id = nextItemId++;
            itemIds.put(title, id);
        }
        return id;
    }

    @Override
    public Fragment getItem(final int position) {
        String title = getTitle(position);
        if (title == null) {
            title = "";
        }
        Fragment fragment = null;
        if (fragmentCache.containsKey(title)) {
            SoftReference<Fragment> reference = fragmentCache.get(title);
            fragment = reference == null ? null : reference.get();
        }
        if (fragment == null) {
            // Built only when no live fragment is cached for this title.
            fragment = ChatRoomInsideFragment.newInstance(title);
            fragmentCache.put(title, new SoftReference<>(fragment));
        }
        return fragment;
    }

    /**
     * Same tag format FragmentPagerAdapter gives its fragments, with the item id getItemId gives
     * the title. Example: view id 100, item id 1 gives "android:switcher:100:1".
     */
    public String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public Parcelable saveState() {
        // If the base class returns a bundle, its "states" entry is cleared, so no per-page state
        // is saved with it.
        Bundle bundle = (Bundle) super.saveState();

        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }

    /**
     * The empty body means nothing saved is applied back to this adapter.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        if (titles != null) {
            for (String t : titles) {
                // Registers an id for each title now, in list order. A title seen before keeps its
                // earlier id.
                itemIdFor(t == null ? "" : t);
            }
        }
        // Because getItemPosition returns POSITION_NONE, every page is requested again after this
        // call.
        notifyDataSetChanged();
    }

    public final TabItemHolder getHolder(TabLayout.Tab tab) {
        if (tab == null) {
            return null;
        }
        View customView = tab.getCustomView();
        if (customView == null) {
            return null;
        }
        // Only views built by createTabView carry a TabItemHolder tag. A custom view with no tag
        // gives null.
        return (TabItemHolder) customView.getTag();
    }

    public final TabLayout.Tab getTabAt(int position) {
        if (position < 0 || position >= tabLayout.getTabCount()) {
            return null;
        }
        return tabLayout.getTabAt(position);
    }

    public Fragment getCurrentFragment() {
        // Uses the tab strip's selected position, so tabs and pages must be in the same order.
        int position = tabLayout.getSelectedTabPosition();
        return findFragment(viewPager.getId(), position);
    }

    public int selectTab(String title) {
        boolean flag = false;
        int tabCount = getCount();
        int layoutCount = tabLayout.getTabCount();
        // Only positions present in both the titles and the tab strip are visited.
        if (tabCount > layoutCount) {
            tabCount = layoutCount;
        }

        int selectedPosition = 0;
        for (int index = 0; index < tabCount; index++) {
            String name = getTitle(index);
            if (name == null) {
                continue;
            }
            TabLayout.Tab tab = getTabAt(index);
            if (tab == null) {
                continue;
            }
            // Every visited tab gets a new custom view that keeps its current selected look.
            tab.setCustomView(createTabView(name, tab.isSelected(), index));
            // The first matching title wins. An empty or null title never matches.
            if (!flag && !StringUtils.isEmpty(title) && title.equals(name)) {
                flag = true;
                selectedPosition = index;
            }
        }
        if (flag) {
            TabLayout.Tab tab = getTabAt(selectedPosition);
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        }
        // Returns 0 when nothing matched, which is the same value as a match on the first tab.
        return selectedPosition;
    }

    public final View createTabView(String title, boolean isSelect, int postion) {
        final TabItemHolder holder = new TabItemHolder();
        // Inflated without a parent; the view's params are set once the tab attaches it.
        View inflate = inflater.inflate(R.layout.view_tablayout_chatroom_item, null);
        holder.titleView = inflate.findViewById(R.id.tablayout_name);
        holder.lineView = inflate.findViewById(R.id.tablayout_line);
        holder.lineView.setVisibility(View.GONE);
        holder.titleView.setText(title);
        holder.titleView.setSelected(isSelect);
        if (isSelect) {
            holder.titleView.setTextColor(ResUtil.getColor(R.color.main_tab_select));
            holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.titleView.setTextColor(ResUtil.getColor(R.color.color_666666));
        }
        holder.title = title;
        inflate.setTag(holder);
        return inflate;
    }

    public String getTabTitle(TabLayout.Tab tab) {
        TabItemHolder holder = getHolder(tab);
        return holder == null ? null : holder.title;
    }

    public Fragment findFragment(int viewId, long position) {
        // A position in range is turned into its title's item id so it matches the tag
        // FragmentPagerAdapter used; any other value is used as the id unchanged. Example: view id
        // 100 and a position whose title has id 3 give tag "android:switcher:100:3".
        long id = position >= 0 && position < getCount() ? getItemId((int) position) : position;
        String tag = makeFragmentName(viewId, id);
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * 清空缓存
     */
    public void clear() {
        // Only the title lookups (fragments and item ids) are reset, so the next getItem builds
        // new fragments under new ids. Fragments already added stay in the FragmentManager.
        fragmentCache.clear();
        itemIds.clear();
    }
}
