/*
 * Provides the pages of a wedding ranking pager, each a ChatRoomBottomWeddingRankFragment built
 * from its page index and the room id. The page count is a public field that starts at one, so
 * callers raise it themselves. getItem reuses a soft-cached fragment per position or builds a new
 * one.
 */
package app.chatroom.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evmebex.chatroom.fragment.ChatRoomBottomWeddingRankFragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class WeddingRankPagerAdapter extends FragmentStatePagerAdapter {
    public long roomId;
    public Map<Integer, SoftReference<Fragment>> fragmentCache = new HashMap<>();
    /**
     * Read on every getCount call. Setting it to 2 exposes the second page; the ViewPager only
     * sees the change after notifyDataSetChanged.
     */
    public int pageCount = 1;

    public WeddingRankPagerAdapter(FragmentManager fm, long roomId) {
        super(fm);
        this.roomId = roomId;
    }


    @Override
    public int getCount() {
        return pageCount;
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
            // Only positions 0 and 1 get a fragment here.
            switch (position) {
                case 0:
                    fragment = ChatRoomBottomWeddingRankFragment.newInstance(0, roomId);
                    break;
                case 1:
                    fragment = ChatRoomBottomWeddingRankFragment.newInstance(1, roomId);
                    break;

            }
            fragmentCache.put(position, new SoftReference<>(fragment));
        }
        return fragment;
    }

    /**
     * The empty body never calls super, so the base class does not remove or save a page when the
     * pager drops it.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
