/*
 * Supplies the rank pages of a chat room's pager, each a ChatRoomTop3RankFragment built from its
 * page index and the room id. getItem first looks in a position-keyed cache of soft references. It
 * builds a fragment only when none is cached or the garbage collector has cleared the reference,
 * then caches the new one. Pages are never torn down by the adapter, so cached fragments keep
 * being reused.
 */
package app.chatroom.rank;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evmebex.chatroom.view.top3view.ChatRoomTop3RankFragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class RankPagerAdapter extends FragmentStatePagerAdapter {

    public int pageCount = 2;

    public long chatRoomId;

    public Map<Integer, SoftReference<Fragment>> fragmentCache = new HashMap<Integer, SoftReference<Fragment>>();

    public RankPagerAdapter(FragmentManager fm, long chatRoomId) {
        super(fm);
        this.chatRoomId = chatRoomId;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        // A cached reference whose fragment was already collected returns null here, which falls
        // through to building a fresh fragment that replaces the stale cache entry.
        if (fragmentCache.containsKey(position)) {
            SoftReference<Fragment> reference = fragmentCache.get(position);
            if (reference != null) {
                fragment = reference.get();
            }
        }

        if (fragment == null) {

            switch (position) {
                case 0:
                    fragment = ChatRoomTop3RankFragment.newInstance(0, chatRoomId);
                    break;
                case 1:
                    fragment = ChatRoomTop3RankFragment.newInstance(1, chatRoomId);
                    break;
            }

            fragmentCache.put(position, new SoftReference<Fragment>(fragment));
        }

        return fragment;
    }

    /**
     * The override does not call super, so FragmentStatePagerAdapter's own removal of the fragment
     * and saving of its state never run for pages scrolled away.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁页面，缓存的 Fragment 继续复用
    }
}
