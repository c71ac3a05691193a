/*
 * Shows a tabbed friends, follow and fans list for either the signed-in user or another user.
 * onCreate binds the title bar, tabs and pager and reads the intent extras. It then decides the
 * mode by comparing the requested user id with the session user id, and only then calls initView.
 * initView builds the tab titles and the pager adapter: three tabs for the user's own list, two
 * (follow, fans) for someone else's. A dot on tab index 2 is set at setup and again whenever a
 * FanMsg event reaches onEvent.
 */
package com.evmebex.android.friends.activity;

import android.os.Bundle;

import app.friends.adapter.FriendsPagerAdapter;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.config.UserSession;

import com.evmebex.android.events.friends.FanMsg;
import com.evmebex.android.friends.R;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.widgets.TitleBarWhite;
import com.evmebex.widgets.sliding.SlidingTabLayout;
import com.evmebex.widgets.viewpages.SuperViewPager;

import org.greenrobot.eventbus.Subscribe;

/**
 * 粉丝关注/好友列表
 */
public class FriendActivity extends BaseMvpActivity {

    public SlidingTabLayout tabLayout;
    public SuperViewPager viewPager;
    public FriendsPagerAdapter pagerAdapter;
    /**
     * Tab index to open first, from the from_position extra; on another user's page initView
     * shifts it down by one.
     */
    public int fromPosition;
    /**
     * 1 means the signed-in user's own list and 2 means another user's; onCreate sets it before
     * initView reads it.
     */
    public int fromWhere;

    public String queryUserId;
    /**
     * Sex code from the from_sex extra; getTabTitle turns it into the pronoun used in the title
     * and passed to the adapter.
     */
    public int fromSex;
    public TitleBarWhite titleBar;


    @Override
    public int getResourceId() {
        return R.layout.activity_friend_main;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(
                this,
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg),
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg),
                false);
    }


    public final void initView() {
        String[] fragmentTitles = null;
        if (fromWhere == 1) {
            titleBar.setTitleBarWithLeftImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.friends_title), new TitleBarWhite.TitleBarListener() {
                @Override
                public boolean onBack() {
                    return false;
                }
            });
            String[] titles = {getString(R.string.friends_tab_friends)
                    , getString(R.string.friends_tab_follow), getString(R.string.friends_tab_fans)};
            fragmentTitles = titles;
        } else {
            // The other-user layout has no friends tab, so indexes shift down by one. For example,
            // 2 (fans among three tabs) becomes 1 (fans among two), and 0 becomes -1, which is
            // clamped to the first tab.
            fromPosition -= 1;
            if (fromPosition < 0) {
                fromPosition = 0;
            }
            // Title is the pronoun for fromSex followed by the suffix string.
            titleBar.setTitleBarWithLeftImage(getTabTitle(fromSex) + ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.friends_title_suffix));
            String[] titles = {getString(R.string.friends_tab_follow), getString(R.string.friends_tab_fans)};
            fragmentTitles = titles;
        }
        titleBar.setLeftImageVisiable(true);


        // The adapter receives the same fromWhere and pronoun that chose the titles, so its pages
        // match the title array given to the tab layout.
        pagerAdapter = new FriendsPagerAdapter(queryUserId, getTabTitle(fromSex), fromWhere, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, fragmentTitles);
        tabLayout.setOnTabSelectListener(new SlidingTabLayout.TabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Runs after setViewPager, which builds the tabs that showDot and hideMsg index into.
        refreshMsgDot();
        // Selects the start tab last, after the adapter and tabs exist.
        viewPager.setCurrentItem(fromPosition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_main);
        titleBar = findViewById(R.id.frined_TB);
        titleBar.setDarkStyle(true);

        titleBar.setLineVisibility(0);
        super.setTitleBar(titleBar);
        tabLayout = (SlidingTabLayout) findViewById(R.id.friend_main_tab_layout);
        viewPager = (SuperViewPager) findViewById(R.id.friend_main_view_pager);
        // Every extra falls back to 0 when absent; the user id is null when absent.
        fromPosition = getIntent().getIntExtra("from_position", 0);
        fromWhere = getIntent().getIntExtra("from_where", 0);
        fromSex = getIntent().getIntExtra("from_sex", 0);
        queryUserId = getIntent().getStringExtra("mQueryUserId");
        // The from_where extra read above is always replaced here. A null or empty id, or one
        // matching the session user ignoring case, gives own-list mode 1; any other id gives mode
        // 2.
        if (!StringUtils.isEmptyOrNullStr(queryUserId)) {
            if (!queryUserId.equalsIgnoreCase(UserSession.getHxUserId())) {
                //是别人页面
                fromWhere = 2;
            } else {
                fromWhere = 1;
            }
        } else {
            fromWhere = 1;
        }

        // initView needs the views and all fields set above, so it must stay last.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 1 gives the male pronoun, 2 the female one, and any other value, including the 0 default,
     * the neutral one.
     */
    public static String getTabTitle(int position) {
        switch (position) {
            case 1:
                return ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.pronoun_male);
            case 2:
                return ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.pronoun_female);
            default:
                return ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.pronoun_other);
        }
    }

    @Subscribe
    public void onEvent(FanMsg event) {
        refreshMsgDot();
    }

    /**
     * Only acts in own-list mode, where index 2 is the fans tab. With no FocusModule the dot is
     * left as it was; otherwise isFocusing shows or hides it.
     */
    public final void refreshMsgDot() {
        if (fromWhere == 1) {
            FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
            if (focusModule != null) {
                if (focusModule.isFocusing()) {
                    tabLayout.showDot(2);
                } else {
                    tabLayout.hideMsg(2);
                }
            }
        }
    }


}
