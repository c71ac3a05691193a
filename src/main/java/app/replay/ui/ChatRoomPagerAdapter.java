/*
 * Supplies one chat-room tab fragment per title to a ViewPager, building each page through the
 * replay module held by ModuleHolder. setData swaps the title list and room data and calls
 * notifyDataSetChanged, and because getItemPosition returns POSITION_NONE every page is then
 * re-instantiated. getItem reuses a fragment from a position-keyed soft-reference cache and asks
 * the module for a new one only when none is held or it was collected. instantiateItem binds the
 * current room data and title to each page. destroyItem does nothing and saveState returns null,
 * so the base adapter neither removes pages nor restores them.
 */
package app.replay.ui;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.chatroom.MainTabChatRoomData;

import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomPagerAdapter extends FragmentStatePagerAdapter {

    public List<String> titles = new ArrayList<>();
    /**
     * Keyed by page position. Soft references let the system reclaim fragments under memory
     * pressure, and getItem then creates a replacement. Entries stay until clearCache is called.
     */
    public Map<Integer, SoftReference<Fragment>> fragmentCache = new HashMap<>();
    /**
     * Nothing in this class assigns roomId; whatever value it holds when a page is built is passed
     * to the module, null by default.
     */
    public String roomId;
    public ViewPager viewPager;
    public int tabType;
    public MainTabChatRoomData chatRoomData;

    public ChatRoomPagerAdapter(FragmentManager fm, ViewPager pager, int tabType) {
        super(fm);
        this.viewPager = pager;
        this.tabType = tabType;
    }

    /**
     * Position is not used, and the label is the page title. Returns null when no replay module is
     * registered; getItem caches that as an empty reference, so the next call tries again.
     */
    public Fragment createFragment(int position, @NonNull String label) {
        ReplayModule asyncRunModule = ModuleHolder.getInstance().getReplayModule();
        if(asyncRunModule != null){
            return asyncRunModule.getReplayFragment(tabType,label,roomId);
        }
        return null;
    }

    public String getTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // pages are kept, nothing is destroyed
    }

    @Override
    public int getCount() {
        // titles becomes null if setData is given a null list.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //forces every page to be rebuilt on notifyDataSetChanged
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        //no state is saved
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if(fragmentCache.containsKey(position) && fragmentCache.get(position) != null){
            fragment = fragmentCache.get(position).get();
        }
        // Still null either because nothing was cached for this position or because the referent
        // was garbage collected; the new fragment replaces the old entry.
        if(fragment == null){
            fragment = createFragment(position,titles.get(position));
            fragmentCache.put(position, new SoftReference<>(fragment));
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // An out-of-range position or a null title yields an empty title instead of an exception,
        // unlike getTitle.
        if(position < titles.size() && titles.get(position) != null){
            return titles.get(position);
        }
        return "";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base adapter either reattaches an existing fragment or calls getItem. Binding runs
        // on every call, so a page rebuilt after setData gets the latest chatRoomData.
        Object fragment = super.instantiateItem(container,position);
        String title = titles.get(position);
        ReplayModule asyncRunModule = ModuleHolder.getInstance().getReplayModule();
        if(asyncRunModule != null){
            asyncRunModule.bindTabData(fragment,chatRoomData,title);
        }
        return fragment;
    }

    public void setData(List<String> gameTabs, MainTabChatRoomData info) {
        this.chatRoomData = info;
        // The list is kept by reference. The cache is not cleared here, so positions keep their
        // cached fragments unless clearCache is called.
        titles = gameTabs;
        notifyDataSetChanged();
    }

    public Fragment getCachedFragment(int curPosition) {
        // Returns null when the position was never built or its fragment has been collected.
        SoftReference<Fragment> fragmentSoftReference = fragmentCache.get(curPosition);
        if(fragmentSoftReference != null){
            return fragmentSoftReference.get();
        }
        return null;
    }

    public void clearCache() {
        fragmentCache.clear();
    }
}
