/*
 * Shows two ranking pages, each a ChatRoomTimeRankFragment built from the rank type and a second
 * argument tied to its position. getItem returns the soft-cached fragment for a position while it
 * is still alive, and otherwise builds and caches a new one.
 */
package app.chatroom.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evmebex.chatroom.fragment.ChatRoomTimeRankFragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class TimeRankPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Both pages receive the same rank type; only the second argument differs between them.
     */
    public int rankType;
    public Map<Integer, SoftReference<Fragment>> fragmentCache = new HashMap<>();

    public TimeRankPagerAdapter(FragmentManager fm, int rankType) {
        super(fm);
        this.rankType = rankType;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (fragmentCache.containsKey(position)) {
            SoftReference<Fragment> reference = fragmentCache.get(position);
            if (reference != null) {
                fragment = reference.get();
            }
        }
        if (fragment == null) {
            // Example: position 0 builds newInstance(rankType, 1) and position 1 builds
            // newInstance(rankType, 2), so the second argument is one more than the position.
            switch (position) {
                case 0:
                    fragment = ChatRoomTimeRankFragment.newInstance(rankType, 1);
                    break;

                case 1:
                    fragment = ChatRoomTimeRankFragment.newInstance(rankType, 2);
                    break;
            }
            fragmentCache.put(position, new SoftReference<>(fragment));
        }
        return fragment;
    }

    /**
     * The empty body never calls super, so pages dropped by the ViewPager are not removed by the
     * base class.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
