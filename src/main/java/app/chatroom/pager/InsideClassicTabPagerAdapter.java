/*
 * Keeps InsideTabPagerAdapter's title-keyed tabs, stable item ids and tab styling, but fills each
 * page with a ChatRoomInsideClassicFragment made from the page title.
 */
package app.chatroom.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evmebex.chatroom.fragment.ChatRoomInsideClassicFragment;

import java.lang.ref.SoftReference;

public class InsideClassicTabPagerAdapter extends InsideTabPagerAdapter {
    public InsideClassicTabPagerAdapter(Context context, FragmentManager fm, TabLayout tabLayout, ViewPager viewPager) {
        super(context, fm, tabLayout, viewPager);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A position outside the titles gives a null title, which is turned into the empty string
        // so it still has a cache key.
        String title = getTitle(position);
        if (title == null) {
            title = "";
        }
        if (fragmentCache.containsKey(title)) {
            SoftReference<Fragment> reference = fragmentCache.get(title);
            fragment = reference == null ? null : reference.get();
        }
        // A fragment is built when no entry exists or its soft reference was cleared. The cache is
        // the inherited one, so the parent's clear() empties it too.
        if (fragment == null) {
            fragment = ChatRoomInsideClassicFragment.newInstance(title);
            fragmentCache.put(title, new SoftReference<>(fragment));
        }
        return fragment;
    }
}
