/*
 * Supplies the pages of a fragment pager whose page count follows the current room status. Each
 * page is a ChatRoomApplyListFragment built from its page index and the room id. getCount asks the
 * seat manager singleton on every call, so the count can change between calls. getItem first tries
 * a per-position soft-reference cache and builds a new fragment only when the cache holds no live
 * one.
 */
package app.chatroom.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evmebex.chatroom.fragment.ChatRoomApplyListFragment;

import app.chatroom.ChatRoomSeatManager;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ApplyListPagerAdapter extends FragmentStatePagerAdapter {
    public long roomId;
    public Map<Integer, SoftReference<Fragment>> fragmentCache = new HashMap<>();

    public ApplyListPagerAdapter(FragmentManager fm, long roomId) {
        super(fm);
        this.roomId = roomId;
    }

    @Override
    public int getCount() {

        // The status is read on each call and not stored, so the count matches the status at the
        // moment the pager asks.
        int roomStatus = ChatRoomSeatManager.getInstance().getRoomStatus();

        // Example: status 14 gives three pages, 9 gives five, and any status not listed gives two.
        switch (roomStatus) {
            case 7:
            case 12:
            case 100:
            case 101:
            case 201:
            case 202:
                return 1;

            case 14:
                return 3;
            case 9:
                return 5;
            default:
                return 2;


        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A cached entry can hold a fragment the garbage collector has already cleared.
        // reference.get() then returns null, and a new fragment is built below.
        if (fragmentCache.containsKey(position)) {
            SoftReference<Fragment> reference = fragmentCache.get(position);
            if (reference != null) {
                fragment = reference.get();
            }
        }

        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = ChatRoomApplyListFragment.newInstance(0, roomId);
                    break;

                case 1:
                    fragment = ChatRoomApplyListFragment.newInstance(1, roomId);
                    break;

                case 2:
                    fragment = ChatRoomApplyListFragment.newInstance(2, roomId);
                    break;

                case 3:
                    fragment = ChatRoomApplyListFragment.newInstance(3, roomId);
                    break;
                case 4:
                    fragment = ChatRoomApplyListFragment.newInstance(4, roomId);
                    break;
            }
            // Replaces any stale entry for this position with the new fragment.
            fragmentCache.put(position, new SoftReference<>(fragment));
        }
        return fragment;
    }

    /**
     * The empty body never calls super, so the base class does not remove or save the page's
     * fragment when the pager drops it.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
