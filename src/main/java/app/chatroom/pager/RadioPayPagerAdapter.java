/*
 * Serves three fixed pages, each a ChatRoomBottomDialogRadioPayFragment built from its page index
 * and the string room id. getItem reuses a fragment from a per-position soft-reference cache and
 * builds one only when the cache holds no live fragment.
 */
package app.chatroom.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evmebex.chatroom.fragment.ChatRoomBottomDialogRadioPayFragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class RadioPayPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Passed unchanged to every page fragment. A change only reaches fragments built after it.
     */
    public String roomId;
    public Map<Integer, SoftReference<Fragment>> fragmentCache = new HashMap<>();

    public RadioPayPagerAdapter(FragmentManager fm, String roomId) {
        super(fm);
        this.roomId = roomId;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A cleared soft reference gives null, which leads to a new fragment being built below.
        if (fragmentCache.containsKey(position)) {
            SoftReference<Fragment> reference = fragmentCache.get(position);
            if (reference != null) {
                fragment = reference.get();
            }
        }

        if (fragment == null) {
            // The cases cover positions 0 to 2, the same range getCount reports.
            switch (position) {
                case 0:
                    fragment = ChatRoomBottomDialogRadioPayFragment.newInstance(0, roomId);
                    break;

                case 1:
                    fragment = ChatRoomBottomDialogRadioPayFragment.newInstance(1, roomId);
                    break;

                case 2:
                    fragment = ChatRoomBottomDialogRadioPayFragment.newInstance(2, roomId);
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
