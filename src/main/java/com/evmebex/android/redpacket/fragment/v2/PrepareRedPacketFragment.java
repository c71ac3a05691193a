/*
 * Host screen that switches between two child content fragments in one container: a luck fragment
 * reused for two tabs, and a raffle fragment. setupFragments reuses children restored by tag, adds
 * any missing ones, shows the luck child first, and seeds the PrepareRedPacketManager singleton
 * with the entity from the arguments, preselecting the first spec of each group. After 100 ms it
 * broadcasts "red_packet_refresh" so the children's receivers load their lists. Tab clicks set the
 * child's specType, restyle the tab strip and swap the visible child; updateBalance passes the
 * balance on to both children.
 */
package com.evmebex.android.redpacket.fragment.v2;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.base.BasicFragment;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.v2.PrepareRedPacketEntity;
import com.evmebex.android.redpacket.bean.v2.PrepareRedPacketSpecificationBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.syvedor.callback.PendantActionListener;
import app.core.module.redpacket.manager.packet.PrepareRedPacketManager;

import java.util.List;

public class PrepareRedPacketFragment extends BasicFragment {

    public long roomId;
    public PrepareRedPacketEntity entity;

    public TextView explainView;
    public TextView luckView;
    public TextView normalView;
    public TextView raffleView;
    public SparseArray<View> tabViews = new SparseArray<>();

    public ImageView headView;

    public RedPacketLuckContentFragment luckFragment;
    public RedPacketRaffleContentFragment raffleFragment;

    public BasicFragment currentFragment;
    public LinearLayout switchBackground;

    /**
     * The room id and the Parcelable entity travel in the arguments, so they survive re-creation.
     */
    public static PrepareRedPacketFragment newInstance(long roomId, PrepareRedPacketEntity entity) {
        PrepareRedPacketFragment fragment = new PrepareRedPacketFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("roomId", roomId);
        arguments.putParcelable("dataEntity", entity);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read here so that roomId and entity are set before onViewCreated calls
        // setupFragments.
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getLong("roomId");
            entity = bundle.getParcelable("dataEntity");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        headView = findViewById(R.id.rel_head);
        switchBackground = findViewById(R.id.tv_switch_bg);
        explainView = findViewById(R.id.tv_explain);
        luckView = findViewById(R.id.tv_luck);
        normalView = findViewById(R.id.tv_normal);
        raffleView = findViewById(R.id.tv_raffle);

        setOnClickListener(explainView, luckView, normalView, raffleView);

        setupFragments();
    }

    public final void setupFragments() {

        tabViews.put(R.id.tv_luck, luckView);
        tabViews.put(R.id.tv_normal, normalView);
        tabViews.put(R.id.tv_raffle, raffleView);

        // Fresh instances are created first to obtain tags, then replaced by any child the manager
        // restored under the same tag, which avoids adding duplicates.
        luckFragment = RedPacketLuckContentFragment.newInstance();
        raffleFragment = RedPacketRaffleContentFragment.newInstance();
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (null != childFragmentManager) {
            Fragment restoredLuck = childFragmentManager.findFragmentByTag(luckFragment.getFragmentTag());
            if (restoredLuck instanceof RedPacketLuckContentFragment) {
                luckFragment = (RedPacketLuckContentFragment) restoredLuck;
            }
            Fragment restoredRaffle = childFragmentManager.findFragmentByTag(raffleFragment.getFragmentTag());
            if (restoredRaffle instanceof RedPacketRaffleContentFragment) {
                raffleFragment = (RedPacketRaffleContentFragment) restoredRaffle;
            }
            // Children not already restored are added and executed at once, so isAdded() is true
            // and switchContentFragment takes the hide/show path.
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            if (!luckFragment.isAdded()) {
                fragmentTransaction.add(R.id.fragment_container, luckFragment, luckFragment.getFragmentTag());
            }
            if (!raffleFragment.isAdded()) {
                fragmentTransaction.add(R.id.fragment_container, raffleFragment, raffleFragment.getFragmentTag());
            }
            fragmentTransaction.commitAllowingStateLoss();
            if (!childFragmentManager.isDestroyed()) {
                childFragmentManager.executePendingTransactions();
            }
            // Seeding currentFragment with the raffle child makes the first switch hide it and
            // show the luck child.
            currentFragment = raffleFragment;
            switchContentFragment(luckFragment);
        }


        if (entity != null) {
            List<PrepareRedPacketSpecificationBean> list = entity.getList();
            // Each group gets only its first spec flagged: three specs become true, false, false;
            // an empty spec list leaves nothing selected.
            for (PrepareRedPacketSpecificationBean bean : list) {
                int size = bean.getSpecs().size();
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        bean.getSpecs().get(i).setSelect(true);
                    } else {
                        bean.getSpecs().get(i).setSelect(false);
                    }
                }
            }
            PrepareRedPacketManager.getInstance().setPrepareEntity(entity);
            // The value passed is roomId; the content fragments later read it back through
            // getStartTime as the first argument of createRedPacketV2.
            PrepareRedPacketManager.getInstance().setStartTime(roomId);

            // Sent after 100 ms instead of at once; only receivers already registered in the
            // children's onViewCreated receive it.
            new Handler().postDelayed(() -> {
                BroadcastCenter.getInstance().action("red_packet_refresh").broadcast();
            }, 100);
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_new_send_red_packet;
    }

    @Override
    public String getFragmentTag() {
        return PrepareRedPacketFragment.class.getName();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_explain) {
            // A fast repeat tap is ignored but still tracked.
            if (DoubleClickCheck.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Opens the explain dialog with the manager's description, as a child of this
            // fragment.
            RedPacketExplainFragment fragment = RedPacketExplainFragment.createWithContent(
                    PrepareRedPacketManager.getInstance().getDescription(), 1);
            fragment.show(getChildFragmentManager(), RedPacketExplainFragment.class.getName());
        } else if (v.getId() == R.id.tv_luck) {
            // Luck tab uses type 2 and refreshes the lists for that type before switching.
            selectTab(v.getId());
            luckView.setTextColor(Color.parseColor("#ff1f1f37"));
            normalView.setTextColor(Color.parseColor("#ff6e6e8e"));
            raffleView.setTextColor(Color.parseColor("#ff6e6e8e"));
            switchBackground.setBackground(
                    ContextCompat.getDrawable(getContext(), R.drawable.red_packet_switch_luck_bg));
            headView.setBackground(
                    ContextCompat.getDrawable(getContext(), R.drawable.chat_room_send_red_packet_luck_bg));
            luckFragment.setSpecType(2);
            luckFragment.refreshSpecAndConditions();
            this.switchContentFragment(luckFragment);
        } else if (v.getId() == R.id.tv_normal) {
            selectTab(v.getId());
            normalView.setTextColor(Color.parseColor("#ff1f1f37"));
            luckView.setTextColor(Color.parseColor("#ff6e6e8e"));
            raffleView.setTextColor(Color.parseColor("#ff6e6e8e"));
            switchBackground.setBackground(
                    ContextCompat.getDrawable(getContext(), R.drawable.red_packet_switch_luck_bg));
            headView.setBackground(
                    ContextCompat.getDrawable(getContext(), R.drawable.chat_room_send_red_packet_luck_bg));
            // Normal tab reuses the luck child with type 1, so its lists must be refreshed for the
            // new type.
            luckFragment.setSpecType(1);
            luckFragment.refreshSpecAndConditions();
            this.switchContentFragment(luckFragment);
        } else if (v.getId() == R.id.tv_raffle) {
            selectTab(v.getId());
            raffleView.setTextColor(Color.parseColor("#ff1f1f37"));
            luckView.setTextColor(Color.parseColor("#ff6e6e8e"));
            normalView.setTextColor(Color.parseColor("#ff6e6e8e"));
            switchBackground.setBackground(
                    ContextCompat.getDrawable(getContext(), R.drawable.red_packet_switch_raffle_bg));
            headView.setBackground(
                    ContextCompat.getDrawable(getContext(), R.drawable.chat_room_send_red_packet_raffle_bg));
            // The raffle child is given type 3 and switched to; its lists are loaded by the
            // refresh broadcast rather than here.
            raffleFragment.setSpecType(3);
            this.switchContentFragment(raffleFragment);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Either child may still be null before setupFragments runs; each non-null one stores the
     * balance.
     */
    public void updateBalance(BalanceEntity balance) {
        if (luckFragment != null) {
            luckFragment.updateBalance(balance);
        }
        if (raffleFragment != null) {
            raffleFragment.updateBalance(balance);
        }
    }

    public final void selectTab(int id) {

    }

    /**
     * 切换TabView的根fragment
     */
    public final void switchContentFragment(BasicFragment target) {
        // Hides the current child and shows the target when the target is already added, otherwise
        // adds it. currentFragment is updated last, so the next switch hides this target.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null == target || transaction == null) {
            return;
        }
        if (target.isAdded()) {
            transaction.hide(currentFragment).show(target).commitAllowingStateLoss();
        } else {
            if (currentFragment == null) {
                transaction.add(R.id.fragment_container, target).commitAllowingStateLoss();
            } else {
                transaction.hide(currentFragment).add(R.id.fragment_container, target).commitAllowingStateLoss();
            }
        }
        // The listener's onStart runs on every switch, including the initial one from
        // setupFragments.
        PendantActionListener listener = PrepareRedPacketManager.getInstance().getListener();
        if (listener != null) {
            listener.onStart();
        }
        currentFragment = target;
    }
}
