/*
 * Pager adapter that serves a supplied list of fragments by position and titles each page with the
 * fragment's tag. The list reference is kept as given, so later changes the caller makes to it
 * show up here. A null list counts as zero pages.
 */
package app.gift.factory;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evmebex.base.fragment.BaseMvpFragment;

import java.util.List;

/**
 * Description: 礼物面板viewpager的adapter
 */
public class GiftPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public GiftPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentTabs) {
        super(fm);
        this.fragments = fragmentTabs;
    }

    @Override
    public int getCount() {
        return null == this.fragments ? 0 : this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every fragment must be a BaseMvpFragment, otherwise the cast throws ClassCastException.
        return ((BaseMvpFragment) getItem(position)).getFragmentTag();
    }
}
