/*
 * Shows the online fan-team panel for the host on the first seat: avatar, name, progress, member
 * count, weekly rank, level, and a pager of fan lists under three tab labels. setSourceData must
 * run first. It stores the fragment manager, rule url and source data that onClick uses, takes a
 * snapshot of the first-seat id into compereId, fills the header and builds the pager. Clicks on
 * rule, task, member count and rank go through hasChangeCompere, which updates compereId and
 * broadcasts "refresh_data" when the seat holder has changed. Member-count and rank clicks open a
 * React Native page through jumpFansRankActivity, passing host and room ids as JSON.
 */
package com.evmebex.chatroom.view.radio;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.radio.bean.FansInfoBean;
import com.evmebex.chatroom.entity.radio.bean.TypeOne;
import com.evmebex.chatroom.fragment.fans.FansTeamRuleFragment;
import com.evmebex.chatroom.fragment.fans.FansTeamTaskFragment;
import com.evmebex.chatroom.widgets.LazyViewPager;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.launch.FansInfoComparator;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.ui.fans.FansPagerAdapter;
import analytics.SensorsTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansTeamApplyOnlineView extends ConstraintLayout implements View.OnClickListener {
    public View mContentView;
    public CircleImageView mImgHead;
    public TextView mTvNickname;
    public ProgressBar mProgressBar;
    public TextView mTvTip;
    public TextView mTvTeamNum;
    public TextView mTvTeamRank;
    public ImageView mImgLevelIcon;
    public TextView mTvLevel;

    public LazyViewPager mViewPager;
    public TextView mTvTabDiamond;
    public TextView mTvTabStart;
    public TextView mTvTabTouching;
    public LinearLayout mLinearTap;
    public ImageView mImgTask;

    /**
     * Tab views in page order: index 0 diamond, 1 start, 2 touching. selectTab and the tab
     * branches of onClick depend on this order.
     */
    public List<View> tabList = new ArrayList<>();
    /**
     * Set by setSourceData and null until then, so the rule and task clicks need setSourceData to
     * have run.
     */
    public FragmentManager fragmentManager;
    public String url;
    /**
     * Starting page index; -1 makes setSourceData pick the page of the checked level.
     */
    public int seatType = -1;
    public TypeOne sourceData;

    /**
     * Host id taken from the first seat, or 0 when the seat was empty at setSourceData. The rank
     * and member clicks only navigate when it is above 0.
     */
    public long compereId;
    // Returns false and remembers the new id when the host on the first seat has changed since the last check.
    private boolean hasChangeCompere() {
        boolean result = false;
        // An empty seat returns true without touching compereId, so the id of an earlier host
        // stays in place.
        if (!TextUtils.isEmpty(ChatRoomSeatManager.getInstance().getFirstUserId())) {
            if (compereId != Long.parseLong(ChatRoomSeatManager.getInstance().getFirstUserId())) {
                compereId = Long.parseLong(ChatRoomSeatManager.getInstance().getFirstUserId());
            } else {
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

    public FansTeamApplyOnlineView(Context context) {
        super(context);
        init();
    }

    public FansTeamApplyOnlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FansTeamApplyOnlineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.view_radio_fans_team_apply_online, this);
        mImgHead = mContentView.findViewById(R.id.img_head);
        mTvNickname = mContentView.findViewById(R.id.tv_nickname);
        mProgressBar = mContentView.findViewById(R.id.progress);
        mTvTip = mContentView.findViewById(R.id.tv_tip);
        mTvTeamNum = mContentView.findViewById(R.id.tv_team_num);
        mTvTeamNum.setOnClickListener(this);
        mTvTeamRank = mContentView.findViewById(R.id.tv_team_rank);
        mTvTeamRank.setOnClickListener(this);
        mImgLevelIcon = mContentView.findViewById(R.id.img_level_icon);
        mTvLevel = mContentView.findViewById(R.id.tv_level);

        mViewPager = mContentView.findViewById(R.id.viewPager);
        mContentView.findViewById(R.id.img_rule).setOnClickListener(this);
        mImgTask = mContentView.findViewById(R.id.img_task);
        mImgTask.setOnClickListener(this);
        // The task icon comes from bundled assets and is stretched with FIT_XY to fill the image
        // view.
        ImageRequestBuilder request = ImageManager.loadUrl(SourceWrapper.assets("icon_fans_team_task.webp"))
                .getStyleBuilder();
        request.setPlaceholder(-1);
        request.setScaleType(ImageView.ScaleType.FIT_XY);
        request.build().load3(mImgTask);


        mLinearTap = findViewById(R.id.linear);

        mTvTabDiamond = findViewById(R.id.tv_tab_diamond);
        mTvTabDiamond.setOnClickListener(this);
        mTvTabStart = findViewById(R.id.tv_tab_start);
        mTvTabStart.setOnClickListener(this);
        mTvTabTouching = findViewById(R.id.tv_tab_touching);
        mTvTabTouching.setOnClickListener(this);

        tabList.add(mTvTabDiamond);
        tabList.add(mTvTabStart);
        tabList.add(mTvTabTouching);
    }

    /**
     * Marks only the tab at position as selected and clears the others; a position outside 0..2
     * leaves every tab unselected.
     */
    private void selectTab(int position) {
        int tabCount = tabList.size();
        for (int i = 0; i < tabCount; i++) {
            if (i == position) {
                View view = tabList.get(i);
                view.setSelected(true);
            } else {
                View view = tabList.get(i);
                view.setSelected(false);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.img_rule) {
            if(hasChangeCompere()){
                FansTeamRuleFragment fansTeamRuleFragment = FansTeamRuleFragment.newInstance(url);
                fansTeamRuleFragment.show(fragmentManager, fansTeamRuleFragment.getFragmentTag());
            } else {
                BroadcastCenter.getInstance().action("refresh_data").broadcast();
                ToastUtil.s("当前主持已换档，正在更新主持信息");
            }
        } else if (v.getId() == R.id.img_task) {
            if(hasChangeCompere()) {
                FansTeamTaskFragment fansTeamTaskFragment = FansTeamTaskFragment.newInstance();
                fansTeamTaskFragment.show(fragmentManager, fansTeamTaskFragment.getFragmentTag());
            } else {
                BroadcastCenter.getInstance().action("refresh_data").broadcast();
                ToastUtil.s("当前主持已换档，正在更新主持信息");
            }

            // Sends r_rm_op on every task click, whether or not the host changed. It carries room
            // type, id and title, and the title is an empty string when the room info has no room.
            SensorsTracker mSensorsTracker=new SensorsTracker();
            mSensorsTracker.setEventName("r_rm_op");
            mSensorsTracker.addProperty("operationType","点击粉丝团任务");
            mSensorsTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
            mSensorsTracker.addProperty("chatroomID",Long.valueOf(ChatRoomSeatManager.getInstance().getRoomId()));
            mSensorsTracker.addProperty("chatroomName",ChatRoomSeatManager.getInstance().getRoomInfo().getRoom()!=null?ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle():"");
            mSensorsTracker.track();
        } else if (v.getId() == R.id.tv_tab_diamond) {
            // Tab clicks move the pager and select the tab directly, while swipes reach selectTab
            // through the page listener added in setSourceData.
            mViewPager.setCurrentItem(0);
            selectTab(0);
        } else if (v.getId() == R.id.tv_tab_start) {
            mViewPager.setCurrentItem(1);
            selectTab(1);
        } else if (v.getId() == R.id.tv_tab_touching) {
            mViewPager.setCurrentItem(2);
            selectTab(2);
        } else if (v.getId() == R.id.tv_team_rank) {
            if(hasChangeCompere()) {
                // compereId is 0 when nobody held the first seat at setSourceData. Example: host
                // 200 produces JSON with anchorId 200 plus the roomId, routed to
                // SCENE_FAN_GROUP_RANKING.
                if (compereId > 0) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("anchorId", compereId);
                    map.put("roomId", ChatRoomSeatManager.getInstance().getRoomId());

                    Gson gson = new Gson();
                    String json = gson.toJson(map);

                    jumpFansRankActivity(getContext(), json, "SCENE_FAN_GROUP_RANKING");
                } else {
                    ToastUtil.s("当前无主持在麦上");
                }
            } else {
                BroadcastCenter.getInstance().action("refresh_data").broadcast();
                ToastUtil.s("当前主持已换档，正在更新主持信息");
            }
        } else if (v.getId() == R.id.tv_team_num) {
            // Same flow as the rank click; only the route differs, SCENE_FAN_RANKING.
            if(hasChangeCompere()) {
                if (compereId > 0) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("anchorId", compereId);
                    map.put("roomId", ChatRoomSeatManager.getInstance().getRoomId());

                    Gson gson = new Gson();
                    String json = gson.toJson(map);

                    jumpFansRankActivity(getContext(), json, "SCENE_FAN_RANKING");
                } else {
                    ToastUtil.s("当前无主持在麦上");
                }
            } else {
                BroadcastCenter.getInstance().action("refresh_data").broadcast();
                ToastUtil.s("当前主持已换档，正在更新主持信息");
            }
        }
        // Runs for every click, including clicks that only broadcast a refresh.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setSourceData(FragmentManager fragmentManager, final String url, final TypeOne sourceData, int seatType, String id) {
            this.url = url;
            this.seatType = seatType;
            this.sourceData = sourceData;
            this.fragmentManager = fragmentManager;

            // The host snapshot comes from the seat manager, not from the id parameter, which only
            // goes to the pager adapter.
            String givenId = ChatRoomSeatManager.getInstance().getFirstUserId();
            if (!TextUtils.isEmpty(givenId)) {
                compereId = Long.parseLong(givenId);
            } else {
                compereId = 0;
            }

            // Requires sourceData.getTeam() and its host to be non-null, since the header reads
            // them directly.
            ImageManager.loadUrl(sourceData.getTeam().getHost().getAvatar()).load(mImgHead);
            mTvNickname.setText(sourceData.getTeam().getHost().getUsername() + "的粉丝团");
            mProgressBar.setProgress(sourceData.getTeam().getRate());
            mTvTip.setText(sourceData.getTeam().getTip());
            mTvTeamNum.setText("成员 " + sourceData.getTeam().getMembers());
            mTvTeamRank.setText("周排名 " + sourceData.getTeam().getRank());
            // When the level icon URL is empty or null, the icon view is hidden instead of loaded.
            if (!TextUtils.isEmpty(sourceData.getTeam().getLevel_small_icon())) {
                mImgLevelIcon.setVisibility(View.VISIBLE);
                ImageManager.loadUrl(sourceData.getTeam().getLevel_small_icon()).load(mImgLevelIcon);
            } else
                mImgLevelIcon.setVisibility(View.GONE);
            mTvLevel.setText(sourceData.getTeam().getLevel());

            List<FansInfoBean> fansInfoList = sourceData.getFans();
            // With no fan lists, the tab row is hidden, the pager keeps its previous state and a
            // toast reports the missing data.
            if (fansInfoList != null && fansInfoList.size() > 0) {
                mLinearTap.setVisibility(View.VISIBLE);
                // Tab titles are matched by id (3, 2, 1 to the three tabs) before sorting, so the
                // labels do not depend on list order.
                for (FansInfoBean bean : fansInfoList) {
                    if (bean.getId() == 3) {
                        mTvTabDiamond.setText(bean.getTitle());
                    } else if (bean.getId() == 2) {
                        mTvTabStart.setText(bean.getTitle());
                    } else if (bean.getId() == 1) {
                        mTvTabTouching.setText(bean.getTitle());
                    }
                }
                // The pager pages and the checked-level search below both use this sorted order.
                Collections.sort(fansInfoList, new FansInfoComparator());

                FansPagerAdapter adapter = new FansPagerAdapter(this.fragmentManager);
                adapter.updateFans(fansInfoList, id);
                mViewPager.setAdapter(adapter);
                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        selectTab(position);
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                // No tab given: open the tab of the checked level.
                if (seatType == -1) {
                    int fansInfoSize = fansInfoList.size();
                    seatType = 0;
                    // The scan does not stop early, so with duplicate ids the last match wins, and
                    // no match keeps page 0. Example: a checked level equal to the id at sorted
                    // index 2 gives seatType 2, selecting the third tab and page.
                    for (int i = 0; i < fansInfoSize; i ++) {
                        if (fansInfoList.get(i).getId() == sourceData.getChecked_level()) {
                            seatType = i;
                        }
                    }
                }
                // Tab and page are set together so that they start in step.
                selectTab(seatType);
                mViewPager.setCurrentItem(seatType);

            } else {
                mLinearTap.setVisibility(View.GONE);
                ToastUtil.s("粉丝团信息 == null");
            }

    }

    /**
     * Starts the React Native activity by class name, with routeName set to scene and json set to
     * paramsJson.
     */
    public void jumpFansRankActivity(Context context, String paramsJson, String scene) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.evmebex.reactnative.activity.LYGRNActivity");
        Bundle bundle = new Bundle();
        bundle.putString("routeName", scene);
        bundle.putString("json", paramsJson);

        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtras(bundle);
        try {
            Activity activity = AppManager.getAppManager().topActivity();
            // Skips the launch when the top activity's simple class name is LYGRNActivity, so
            // repeated clicks do not stack a second page; a null top activity still launches.
            if (activity == null || !"LYGRNActivity".equals(activity.getClass().getSimpleName())) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtil.s("not rn apk");
        }
    }

}
