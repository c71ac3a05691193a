/*
 * Shows a bottom dialog with three tabs ("关注", "推荐", "站外") backed by a ViewPager of child
 * fragments. initWidgets finds the views, fills tabTitles in that order, applies the room theme
 * and builds the children. onStart sizes the window and selects the first tab. Tab clicks restyle
 * the tabs through updateTabStyle and move the pager, and the refresh button appears only on the
 * second tab, where it reloads recommendFragment. Callbacks set on the children either switch to
 * the second tab or dismiss the dialog.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.share;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.share.NewPersonShareChildOutFragment;
import com.evmebex.chatroom.R;
import com.evmebex.share.entity.ShareEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.share.ShareCallback;
import app.gift.factory.GiftPagerAdapter;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.ChatRoomSeatManager;

import java.util.ArrayList;
import java.util.List;

public class NewPersonShareFragment extends BasicDialogFragment implements View.OnClickListener {

    public TextView tab1, tab2, tab3, titleView;
    public View divider;
    public ImageView refreshButton;
    public RelativeLayout rootLayout;
    public ViewPager viewPager;
    /**
     * Last tab title passed to updateTabStyle; read when the refresh animation ends to decide
     * whether the button stays visible.
     */
    public String currentTag;
    public ShareEntity shareEntity;
    public NewPersonShareChildFragment followFragment;
    public NewPersonShareChildFragment recommendFragment;
    public NewPersonShareChildOutFragment outsideFragment;
    public GiftPagerAdapter pagerAdapter;
    /**
     * Index order must match tab1..tab3 and the order of fragments added in initFragments, because
     * clicks pair tabTitles.get(i) with page i.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments;
    /**
     * Holds the children added by the last initFragments so removeChildFragments can detach them
     * before a rebuild.
     */
    public List<Fragment> childFragments = new ArrayList<>();
    public RotateAnimation rotateAnimation;
    public FrameLayout bgLayout;

    /**
     * Removes the previous children from the child fragment manager and runs the transaction at
     * once, unless the manager is destroyed, so a rebuilt pager does not sit beside stale
     * fragments. On the first call the list is empty and nothing happens.
     */
    public final void removeChildFragments() {
        List<Fragment> oldChildFragments = childFragments;
        FragmentManager childFragmentManager = getChildFragmentManager();
        if(childFragmentManager != null) {
            if ( oldChildFragments != null && oldChildFragments.size() > 0) {
                FragmentTransaction childFragTransaction = childFragmentManager.beginTransaction();
                for (Fragment oldChildFragment : oldChildFragments) {
                    childFragTransaction.remove(oldChildFragment);
                }
                childFragTransaction.commit();
                if (!childFragmentManager.isDestroyed()){
                    childFragmentManager.executePendingTransactions();
                }
            }
        }
    }

    @Override
    public String getFragmentTag() {
        return NewPersonShareFragment.class.getSimpleName();
    }

    public static NewPersonShareFragment newInstance(ShareEntity shareEntity) {
        NewPersonShareFragment fragment = new NewPersonShareFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("shareEntity",shareEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no arguments the dialog dismisses itself and shareEntity stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
        if (getArguments() != null) {
            shareEntity = getArguments().getParcelable("shareEntity");
        } else {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs on every start, so the dialog always returns to the first tab. It relies on initWidgets
     * having already filled tabTitles and found the views.
     */
    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
        updateTabStyle(tab1, tabTitles.get(0));
        viewPager.setCurrentItem(0);
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_new_person_share_fragment;
    }

    /**
     * Makes the window full screen width, sets its height from a fixed dimension, anchors it to
     * the bottom and lets an outside touch cancel it.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(true);
            if (window != null) {
                window.setLayout(DeviceUtils.getScreenWidth(), ResUtil.getDimens(R.dimen.lyg_dp_304));
                window.setGravity(Gravity.BOTTOM);
                // 添加动画
                window.setWindowAnimations(R.style.dialogFragmentAnim);
            }
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        //初始化UI
        viewPager = findViewById(R.id.vp);
        refreshButton = findViewById(R.id.tv_share_refresh);
        titleView = findViewById(R.id.tv_share_title);
        divider = findViewById(R.id.v_line);
        rootLayout = findViewById(R.id.rl);
        bgLayout = findViewById(R.id.fl_bg);
        tab1 = findViewById(R.id.tab_1);
        tab2 = findViewById(R.id.tab_2);
        tab3 = findViewById(R.id.tab_3);

        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        //刷新按钮默认隐藏
        refreshButton.setVisibility(View.GONE);

        tabTitles.add("关注");
        tabTitles.add("推荐");
        tabTitles.add("站外");

        updateTheme();
        initFragments();
    }

    /**
     * Both branches set the same refresh icon. Special-layout rooms get dark colors and a hidden
     * bgLayout; other rooms show bgLayout with a white title.
     */
    public final void updateTheme() {
        if (ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()) {
            refreshButton.setImageResource(R.drawable.share_refresh_guild);
            rootLayout.setBackgroundResource(R.drawable.shape_share_bg);
            divider.setBackgroundResource(R.color.dark_padding);
            titleView.setTextColor(ResUtil.getColor(R.color.dark_main_text));
            bgLayout.setVisibility(View.GONE);
        } else {
            refreshButton.setImageResource(R.drawable.share_refresh_guild);
            divider.setBackgroundResource(R.color.color_e6);
            titleView.setTextColor(ResUtil.getColor(R.color.white));
            bgLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tab_1) {
            updateTabStyle(tab1, tabTitles.get(0));
            viewPager.setCurrentItem(0);
        } else if (id == R.id.tab_2) {
            // updateTabStyle hides the refresh button, so it must be made visible after that call;
            // the reverse order would leave it hidden.
            updateTabStyle(tab2, tabTitles.get(1));
            refreshButton.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(1);
        } else if (id == R.id.tab_3) {
            updateTabStyle(tab3, tabTitles.get(2));
            viewPager.setCurrentItem(2);
        } else if (id == R.id.tv_share_refresh) {
            // recommendFragment carries the "推荐" tag, so its refreshData calls loadFriends.
            startRefreshAnimation();
            recommendFragment.refreshData();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Resets all three tabs to the unselected style, then highlights the given one. It always
     * hides the refresh button and records tag as currentTag.
     */
    public final void updateTabStyle(TextView tabTextView, String tag) {
        currentTag = tag;
        refreshButton.setVisibility(View.GONE);
        if (ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()) {
            tab1.setTextColor(ResUtil.getColor(R.color.dark_text));
            tab2.setTextColor(ResUtil.getColor(R.color.dark_text));
            tab3.setTextColor(ResUtil.getColor(R.color.dark_text));

            tab1.setBackgroundColor(ResUtil.getColor(R.color.transparent));
            tab2.setBackgroundColor(ResUtil.getColor(R.color.transparent));
            tab3.setBackgroundColor(ResUtil.getColor(R.color.transparent));

            tabTextView.setTextColor(ResUtil.getColor(R.color.dark_btn_text));
            tabTextView.setBackgroundResource(R.drawable.tab_newperson_bg);
        } else {
            tab1.setTextColor(ResUtil.getColor(R.color.color_CBD0D5));
            tab2.setTextColor(ResUtil.getColor(R.color.color_CBD0D5));
            tab3.setTextColor(ResUtil.getColor(R.color.color_CBD0D5));

            tab1.setBackgroundColor(ResUtil.getColor(R.color.transparent));
            tab2.setBackgroundColor(ResUtil.getColor(R.color.transparent));
            tab3.setBackgroundColor(ResUtil.getColor(R.color.transparent));

            tabTextView.setTextColor(ResUtil.getColor(R.color.white));
            tabTextView.setBackgroundResource(R.drawable.tab_newperson_guild_bg);
        }
    }

    public void dismissIfShowing(){
        if (getActivity() != null && isShowing()) {
            // Uses the state-loss variant so it can be called from child callbacks even after the
            // host's state is saved.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Rebuilds the three children in tab order and hands the list to a new pager adapter. The
     * offscreen limit equals the page count (3), so no page is torn down while the user moves
     * between tabs.
     */
    public final void initFragments() {
        removeChildFragments();

        fragments = new ArrayList<>();
        followFragment = NewPersonShareChildFragment.newInstance("关注",shareEntity);
        recommendFragment = NewPersonShareChildFragment.newInstance("推荐",shareEntity);
        outsideFragment = NewPersonShareChildOutFragment.newInstance("站外",shareEntity);
        fragments.add(followFragment);
        fragments.add(recommendFragment);
        fragments.add(outsideFragment);
        childFragments.clear();
        childFragments.addAll(fragments);
        pagerAdapter = new GiftPagerAdapter(getChildFragmentManager(), getContext(), childFragments);
        if (viewPager != null) {
            // Clears views and listeners left by an earlier adapter before the new one is
            // attached.
            viewPager.removeAllViews();
            viewPager.clearOnPageChangeListeners();
        }
        viewPager.setOffscreenPageLimit(childFragments.size());
        viewPager.setAdapter(pagerAdapter);

        // Follow-tab callback: a short or empty follow list switches to the second tab exactly as
        // a tab2 click would, including showing the refresh button.
        followFragment.setShareCallback(new ShareCallback() {
            @Override
            public void onShareCallback(String shareType, ShareEntity shareEntity) {
                updateTabStyle(tab2,tabTitles.get(1));
                refreshButton.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
            }

            @Override
            public void shareClick() {
                dismissIfShowing();
            }
        });

        // The recommend tab's onShareCallback does nothing; only shareClick matters, and it closes
        // the dialog.
        recommendFragment.setShareCallback(new ShareCallback() {
            @Override
            public void onShareCallback(String shareType, ShareEntity shareEntity) {

            }

            @Override
            public void shareClick() {
                dismissIfShowing();
            }


        });

        outsideFragment.setCallback(new ShareCallback() {
            @Override
            public void onShareCallback(String shareType, ShareEntity shareEntity) {
                // Reports the invite with the given share type under "站外" only when a type is
                // supplied, and closes the dialog either way.
                if(shareType != null) {
                    ChatRoomManager.getInstance().reportInvite(shareType,"站外");
                }
                dismissIfShowing();
            }

            @Override
            public void shareClick() {
                dismissIfShowing();
            }

        });
    }

    public void startRefreshAnimation() {
        // One linear 300 ms turn around the button's center. Each call creates a new animation and
        // replaces the field.
        rotateAnimation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                refreshButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If the user left the second tab during the spin, the button is hidden when the
                // spin ends.
                if(currentTag.equals(tabTitles.get(1))) {
                    refreshButton.setVisibility(View.VISIBLE);
                }else {
                    refreshButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // With a repeat count of 0 this callback does not run; it mirrors the end logic.
                if(currentTag.equals(tabTitles.get(1))) {
                    refreshButton.setVisibility(View.VISIBLE);
                }else {
                    refreshButton.setVisibility(View.GONE);
                }
            }
        });
        refreshButton.startAnimation(rotateAnimation);
    }

}
