/*
 * Feeds a ViewPager one page per fan entry, building each page's fragment from that entry and the
 * shared team name. The state adapter saves and recreates page fragments as the pager moves.
 */
package app.ui.fans;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evmebex.chatroom.entity.radio.bean.FansInfoBean;
import com.evmebex.chatroom.fragment.fans.RadioFansTeamApplyFragment;

import java.util.ArrayList;
import java.util.List;

public class FansPagerAdapter extends FragmentStatePagerAdapter {

    public String teamName;
    public List<FansInfoBean> fans = new ArrayList<>();


    public FansPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    public void updateFans(List<FansInfoBean> fans,String teamName) {
        // Copies the given entries into the adapter's own list; callers then need to call
        // notifyDataSetChanged so the pager sees the new count.
        this.fans.clear();
        this.fans.addAll(fans);
        this.teamName=teamName;
    }

    @Override
    public int getCount() {
        return fans.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return RadioFansTeamApplyFragment.newInstance(fans.get(i),teamName);
    }

}
