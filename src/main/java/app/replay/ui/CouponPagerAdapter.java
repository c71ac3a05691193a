/*
 * Backs a two-page ViewPager of coupon lists: position 0 shows CouponFragment.newInstance(1) and
 * position 1 shows newInstance(2). Fragments are cached per position through soft references and
 * recreated only after being collected. destroyItem is empty, so the base adapter never removes
 * pages.
 */
package app.replay.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evmebex.android.replay.fragment.CouponFragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class CouponPagerAdapter extends FragmentStatePagerAdapter {

    public Map<Integer, SoftReference<Fragment>> fragmentCache = new HashMap<>();

    public CouponPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if(fragmentCache.containsKey(position) && fragmentCache.get(position) != null){
            fragment = fragmentCache.get(position).get();
        }
        // Any position other than 0 or 1 leaves fragment null; getCount keeps positions within
        // that range.
        if(fragment == null){
            switch (position) {
                case 0:
                    fragment = CouponFragment.newInstance(1);
                    break;
                case 1:
                    fragment = CouponFragment.newInstance(2);
                    break;
            }
            fragmentCache.put(position, new SoftReference<>(fragment));
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept, nothing is destroyed
    }
}
