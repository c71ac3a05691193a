/*
 * Shows the fan-team rank list for an offline radio team, with a rule button that opens the rule
 * sheet. setSourceData takes a snapshot of the first-seat user id into compereId, loads the rank
 * list into the adapter and sets up the rule button. On each click, hasChangeCompere checks the
 * seat again. The rule sheet opens with the given url only when the host is unchanged or the seat
 * is empty; otherwise the view broadcasts "refresh_data" and shows a toast.
 */
package com.evmebex.chatroom.view.radio;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.radio.FansTeamRankAdapter;
import com.evmebex.chatroom.entity.radio.bean.Team;
import com.evmebex.chatroom.entity.radio.bean.TypeTwo;
import com.evmebex.chatroom.fragment.fans.FansTeamRuleFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;

import java.util.List;

public class FansTeamApplyOfflineView extends ConstraintLayout {
    public View mContentView;
    public RecyclerView mRecycleViewTeamInfo;
    public ImageView mImgRule;
    public FansTeamRankAdapter mAdapter;

    /**
     * Host id taken from the first seat, or 0 when the seat was empty at setSourceData; it is
     * compared against the seat on every rule click.
     */
    public long compereId;
    // Returns false and remembers the new id when the host on the first seat has changed since the last check.
    private boolean hasChangeCompere() {
        boolean result = false;
        // An empty seat counts as unchanged, so compereId keeps its last value. The seat id must
        // parse as a long, or parseLong throws.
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

    public FansTeamApplyOfflineView(Context context) {
        super(context);
        init();
    }

    public FansTeamApplyOfflineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FansTeamApplyOfflineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.view_radio_fans_team_apply_offline, this);
        mImgRule = mContentView.findViewById(R.id.img_rule);


        mRecycleViewTeamInfo = mContentView.findViewById(R.id.recycle_view_team_info);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycleViewTeamInfo.setLayoutManager(layoutManager);
        mAdapter = new FansTeamRankAdapter(R.layout.item_fans_team_rank);
        mRecycleViewTeamInfo.setAdapter(mAdapter);

    }

    /**
     * The rule button does nothing until this runs, because its listener is only set here.
     * Example: seat id "100" stores 100. If the seat later holds "200", the first click sets
     * compereId to 200 and broadcasts a refresh, and the next click opens the rules.
     */
    public void setSourceData(FragmentManager fragmentManager, final String url, TypeTwo sourceData) {
        String id = ChatRoomSeatManager.getInstance().getFirstUserId();
        if (!TextUtils.isEmpty(id)) {
            compereId = Long.parseLong(id);
        } else {
            compereId = 0;
        }

        List<Team> list = sourceData.getRank_list();
        mAdapter.setNewData(list);

        mImgRule.setOnClickListener(v -> {
            if(hasChangeCompere()) {
                FansTeamRuleFragment fansTeamRuleFragment = FansTeamRuleFragment.newInstance(url);
                fansTeamRuleFragment.show(fragmentManager, fansTeamRuleFragment.getFragmentTag());
            } else {
                BroadcastCenter.getInstance().action("refresh_data").broadcast();
                ToastUtil.s("当前主持已换档，正在更新主持信息");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
