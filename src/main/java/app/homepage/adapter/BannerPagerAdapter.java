/*
 * Supplies one page fragment per banner to a view pager, asking the replay module held by
 * ModuleHolder to build each page and caching it by position behind a soft reference. getItem
 * fills that cache and getCachedFragment only reads it, so a page built once can be looked up
 * later until the garbage collector clears it. getItemPosition reports every page as gone on each
 * data change, while destroyItem is left empty.
 */
package app.homepage.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evmebex.android.common.entity.BannerEntity;

import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerPagerAdapter extends FragmentPagerAdapter {

    public List<BannerEntity> banners;
    public long gameId;
    public String gameName;
    /**
     * Keyed by pager position, not by banner, so a reordered banner list still maps old fragments
     * to the same index; a cleared soft reference makes get() return null.
     */
    public Map<Integer, SoftReference<Fragment>> fragmentCache = new HashMap<>();

    public BannerPagerAdapter(FragmentManager fm, long gameId, String gameName,List<BannerEntity> banners) {
        super(fm);
        this.gameId = gameId;
        this.gameName=gameName;
        this.banners = banners;
    }

    /**
     * Never builds a page: returns null when the position was never filled or its reference has
     * been cleared.
     */
    public Fragment getCachedFragment(int position){
        if(fragmentCache != null){
            SoftReference<Fragment> reference = fragmentCache.get(position);
            if(reference != null){
                return reference.get();
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every current page as removed whenever
        // notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        BannerEntity entity = banners.get(position);

        Fragment fragment = null;
        // A cached entry whose fragment was collected falls through to a fresh build below.
        if(fragmentCache.containsKey(position)){
            SoftReference<Fragment> reference = fragmentCache.get(position);
            if(reference != null){
                fragment = reference.get();
            }
        }

        if(fragment == null){
            ModuleHolder holder = ModuleHolder.getInstance();
            ReplayModule replayModule = holder.getReplayModule();
            // With no replay module the result stays null and nothing is cached, so a later call
            // tries again.
            if(replayModule != null){
                fragment = replayModule.getBannerFragment(gameId,gameName, entity);
                // If getBannerFragment returns null, the stored reference yields null and the next
                // call rebuilds.
                fragmentCache.put(position,new SoftReference<>(fragment));
            }
        }

        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the banner text as the tab title; a position outside the banner list throws from
        // List.get.
        return banners.get(position).getText();
    }
}
