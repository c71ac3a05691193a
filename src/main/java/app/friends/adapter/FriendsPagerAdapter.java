/*
 * Supplies the pages of a tabbed friends screen, backed by FragmentStatePagerAdapter. When
 * listType is 2 there are two pages, FocusonFragment then FansFragment. Any other value gives
 * three pages: FriendNewFragment, FocusonFragment and FansFragment. Each page is created with the
 * same userId and sourceKey. Created fragments are cached per index in soft references and are
 * rebuilt when a cache entry has been cleared.
 */
package app.friends.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.config.UserSession;

import com.evmebex.android.friends.fragment.FansFragment;
import com.evmebex.android.friends.fragment.FocusonFragment;
import com.evmebex.android.friends.fragment.FriendNewFragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class FriendsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Maps each page index to its fragment; soft references let the garbage collector drop
     * fragments under memory pressure, after which getItem creates a new instance.
     */
    public Map<Integer, SoftReference<Fragment>> fragments = new HashMap<Integer, SoftReference<Fragment>>();

    public int listType;

    public String userId = "";
    public String sourceKey;


    public FriendsPagerAdapter(String userId, String from, int listType, FragmentManager fm) {
        super(fm);
        this.listType = listType;
        this.sourceKey = from;
        // A null userId is replaced by UserSession.getHxUserId() unless listType is 2, where it
        // stays null.
        if (userId == null && listType != 2) {
            this.userId = UserSession.getHxUserId();
        } else {
            this.userId = userId;
        }
    }

    @Override
    public int getCount() {
        return 2 == listType ? 2 : 3;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        if (fragments.containsKey(i)) {
            SoftReference<Fragment> ref = fragments.get(i);
            if (ref != null) {
                fragment = ref.get();
            }
        }
        // An index outside 0..2 matches no case, so a reference to null is cached and null is
        // returned.
        if (fragment == null) {
            switch (i) {
                case 0:
                    if (2 == listType) {
                        fragment = FocusonFragment.newInstance(userId, sourceKey);
                    } else {
                        fragment = FriendNewFragment.newInstance(userId, sourceKey);
                    }
                    break;
                case 1:
                    if (2 == listType) {
                        fragment = FansFragment.newInstance(userId, sourceKey);
                    } else {
                        fragment = FocusonFragment.newInstance(userId, sourceKey);
                    }
                    break;
                case 2:
                    fragment = FansFragment.newInstance(userId, sourceKey);
                    break;
            }
            fragments.put(i, new SoftReference<>(fragment));
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are never destroyed.
    }
}
