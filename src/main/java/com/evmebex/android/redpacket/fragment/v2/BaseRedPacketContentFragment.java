/*
 * Shared base for one red-packet content tab: it binds a horizontal list of specifications and a
 * two-column grid of conditions to lists filled from the bean that the subclass's
 * getPrepareSpecification supplies. Selection state lives on the beans themselves through
 * isSelect, so the click listeners, the submit handler and the id getters all read the same flags.
 * onViewCreated registers a RefreshReceiver on the "red_packet_refresh" channel, which reloads the
 * lists and the host name, and onDestroy unregisters it. Submit compares the chosen spec's total
 * against the stored balance, then either calls the manager listener's onStop or sends
 * createRedPacketV2.
 */
package com.evmebex.android.redpacket.fragment.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.base.BasicFragment;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.adapter.v2.RedPacketConditionAdapter;
import com.evmebex.android.redpacket.adapter.v2.RedPacketSpecificationAdapter;
import com.evmebex.android.redpacket.bean.v2.CreateRedPacketEntity;
import com.evmebex.android.redpacket.bean.v2.PrepareRedPacketEntity;
import com.evmebex.android.redpacket.bean.v2.PrepareRedPacketSpecificationBean;
import com.evmebex.android.redpacket.bean.v2.RedPacketConditionBean;
import com.evmebex.android.redpacket.bean.v2.RedPacketSpecificationBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.syvedor.callback.PendantActionListener;
import app.core.module.redpacket.manager.packet.PrepareRedPacketManager;
import app.syvedor.repository.RedPacketModel;
import app.recycler.decoration.TopOffsetDecoration;
import app.mvp.observer.LoadingObserver;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRedPacketContentFragment extends BasicFragment {

    /**
     * Packet kind passed to createRedPacketV2 and matched against getType() in
     * getSelectedSpecificationId; the host sets it to 2, 1 or 3 before switching to this tab.
     */
    public int specType = 2;

    public TextView compereNameView;
    public TextView balanceView;
    public TextView submitView;
    public ImageView rechargeView;

    public RecyclerView specificationRecycler;
    public RedPacketSpecificationAdapter specificationAdapter;
    /**
     * refreshSpecAndConditions clears and refills this same instance, the one handed to the
     * adapter, and then notifies the adapter.
     */
    public ArrayList<RedPacketSpecificationBean> specifications = new ArrayList<>();

    public RecyclerView conditionRecycler;
    public RedPacketConditionAdapter conditionAdapter;
    public ArrayList<RedPacketConditionBean> conditions = new ArrayList<>();

    /**
     * Set by the spec click listener; onClick resets it to 0 if out of range and then overrides it
     * with the last bean flagged selected.
     */
    public int selectedSpecIndex = 0;

    public RefreshReceiver refreshReceiver;

    public BalanceEntity balance;

    /**
     * Scans every condition and keeps the id of the last one flagged selected, or 0 if none is;
     * the condition click listener leaves at most one flagged, so normally there is a single
     * match.
     */
    public long getSelectedConditionId() {
        long id = 0;
        for (RedPacketConditionBean bean : conditions) {
            if (bean.isSelect()) {
                id = bean.getId();
            }
        }
        return id;
    }

    /**
     * Reads the manager's shared entity rather than the local list: every group whose type equals
     * specType is scanned and the last selected spec's id wins; it returns 0 when the entity is
     * null or nothing is selected.
     */
    public long getSelectedSpecificationId() {
        long id = 0;
        PrepareRedPacketEntity prepareEntity = PrepareRedPacketManager.getInstance().getPrepareEntity();
        if (prepareEntity != null) {
            for (PrepareRedPacketSpecificationBean bean : prepareEntity.getList()) {
                if (bean.getType() == specType) {
                    for (RedPacketSpecificationBean spec : bean.getSpecs()) {
                        if (spec.isSelect()) {
                            id = spec.getId();
                        }
                    }
                }
            }
        }
        return id;
    }

    /**
     * Does nothing until both the view is bound and the manager holds an entity; otherwise it
     * shows the owner name, or a fixed fallback text when the name is empty, in white either way.
     */
    public final void refreshCompereName() {
        PrepareRedPacketEntity prepareEntity = PrepareRedPacketManager.getInstance().getPrepareEntity();
        if (prepareEntity != null && compereNameView != null) {
            if (!TextUtils.isEmpty(prepareEntity.getOwner_name())) {
                compereNameView.setText(prepareEntity.getOwner_name());
                compereNameView.setTextColor(0xFFFFFFFF);
            } else {
                compereNameView.setText("麦上暂无主持人");
                compereNameView.setTextColor(0xFFFFFFFF);
            }
        }
    }

    /**
     * The adapters are dereferenced, so this must run after onViewCreated; if the subclass returns
     * null, the old lists stay as they are.
     */
    public void refreshSpecAndConditions() {
        PrepareRedPacketSpecificationBean specificationBean = getPrepareSpecification();
        if (specificationBean != null) {
            specifications.clear();
            specifications.addAll(specificationBean.getSpecs());
            specificationAdapter.notifyDataSetChanged();
            conditions.clear();
            conditions.addAll(specificationBean.getConditions());
            conditionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The balance is stored even when the view is not yet bound, so the submit check can use it.
     * Shown value is getGou_liang_num minus getNobility_gl_num, clamped at 0: 500 and 100 show
     * 400, 500 and 800 show 0.
     */
    public void updateBalance(BalanceEntity balance) {
        if (balance == null) {
            return;
        }
        this.balance = balance;
        if (balanceView != null && balance != null) {
            long num = balance.getGou_liang_num() - balance.getNobility_gl_num();
            if (num < 0) {
                num = 0;
            }
            balanceView.setText(num + "狗粮");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        compereNameView = findViewById(R.id.tv_compere_username);
        balanceView = findViewById(R.id.tv_balance);
        submitView = findViewById(R.id.tv_submit);
        rechargeView = findViewById(R.id.img_recharge);

        specificationRecycler = findViewById(R.id.recycle_view_specification);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        specificationRecycler.setLayoutManager(linearLayoutManager);
        specificationAdapter = new RedPacketSpecificationAdapter(specifications);
        // Single-select: only the tapped spec is flagged, and its position is remembered for
        // submit.
        specificationAdapter.setOnItemClickListener((adapter, view1, position) -> {
            selectedSpecIndex = position;
            List<RedPacketSpecificationBean> data = adapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                if (i == position) {
                    data.get(i).setSelect(true);
                } else {
                    data.get(i).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        });
        specificationRecycler.setAdapter(specificationAdapter);


        conditionRecycler = (RecyclerView) findViewById(R.id.recycle_condition);
        conditionRecycler.addItemDecoration(new TopOffsetDecoration(2, DensityUtil.dip2px(5f), false));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        conditionRecycler.setLayoutManager(gridLayoutManager);
        // The grid has two spans; getConditionSpanSize lets a long condition name take the full
        // row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getConditionSpanSize(position, conditions);
            }
        });
        conditionAdapter = new RedPacketConditionAdapter(conditions);
        // Toggles the tapped condition and clears all others, so there are zero or one selected;
        // tapping the selected one again makes getSelectedConditionId return 0.
        conditionAdapter.setOnItemClickListener(((adapter, view1, position) -> {
            List<RedPacketConditionBean> data = adapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                if (i == position) {
                    if (data.get(i).isSelect()) {
                        data.get(i).setSelect(false);
                    } else {
                        data.get(i).setSelect(true);
                    }
                } else {
                    data.get(i).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        }));
        conditionRecycler.setAdapter(conditionAdapter);

        setOnClickListener(submitView, rechargeView);

        // The null check registers only once per instance; onDestroy pairs with it.
        if (refreshReceiver == null) {
            refreshReceiver = new RefreshReceiver();
            BroadcastCenter.getInstance().registerReceiver(refreshReceiver, "red_packet_refresh");
        }
    }

    /**
     * Conditions with names longer than 8 characters take the whole row.
     */
    public final int getConditionSpanSize(int position, ArrayList<RedPacketConditionBean> conditions) {
        // A 9-character name returns 2 and fills both columns; a null bean or null name returns 1.
        RedPacketConditionBean bean = conditions.get(position);
        if (bean != null && bean.getName() != null && bean.getName().length() > 8) {
            return 2;
        }
        return 1;
    }

    /**
     * Supplies this tab's specs and conditions; returning null makes refreshSpecAndConditions a
     * no-op.
     */
    public abstract PrepareRedPacketSpecificationBean getPrepareSpecification();

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Recharge only calls onStop on the manager's listener, if one is set.
        if (v.getId() == R.id.img_recharge) {
            PendantActionListener listener = PrepareRedPacketManager.getInstance().getListener();
            if (listener != null) {
                listener.onStop();
            }
        } else if (v.getId() == R.id.tv_submit) {
            // With no specs there is nothing to submit; the click is still tracked before
            // returning.
            if (this.specifications == null || this.specifications.size() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The index is clamped first, then replaced by the last flagged spec, so the bean
            // flags take precedence over the remembered position.
            if (selectedSpecIndex >= specifications.size()) {
                selectedSpecIndex = 0;
            }
            for (int i = 0; i < specifications.size(); i++) {
                if (specifications.get(i).isSelect()) {
                    selectedSpecIndex = i;
                }
            }
            RedPacketSpecificationBean selectedSpec = specifications.get(selectedSpecIndex);
            // Same arithmetic as updateBalance; with no balance received yet the value stays 0, so
            // any positive total fails the check below.
            long gouLiangNum = 0;
            if (this.balance != null) {
                gouLiangNum = this.balance.getGou_liang_num() - this.balance.getNobility_gl_num();
            }

            if (gouLiangNum < 0) {
                gouLiangNum = 0;
            }

            // Example: a total of 1000 against 400 available calls the listener's onStop and sends
            // no request.
            if (selectedSpec.getTotal() > gouLiangNum) {
                PendantActionListener listener = PrepareRedPacketManager.getInstance().getListener();
                if (listener != null) {
                    listener.onStop();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The spec id sent is the same spec the balance check above used.
            RedPacketModel.getInstance().createRedPacketV2(
                    PrepareRedPacketManager.getInstance().getStartTime(),
                    specType,
                    selectedSpec.getId(),
                    PrepareRedPacketManager.getInstance().getOwnerId(),
                    getSelectedConditionId(),
                    new LoadingObserver<CreateRedPacketEntity>(null, (entity) -> {
                        // On success, listeners on "red_packet_create" are notified first, then
                        // the manager listener's onStart.
                        BroadcastCenter.getInstance().action("red_packet_create").broadcast();
                        PendantActionListener listener = PrepareRedPacketManager.getInstance().getListener();
                        if (listener != null) {
                            listener.onStart();
                        }
                    }, (InfoCaller error) -> {
                        // Server-side and transport errors both surface as a toast of their
                        // message.
                        if (error != null) {
                            ToastUtil.s(error.getErrorMsg());
                        }
                    }, (ApiException e) -> {
                        if (e != null) {
                            ToastUtil.s(e.getErrorMsg());
                        }
                    })
            );
        }
        // Reached by the recharge path and the request path; the early returns track the click
        // themselves.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            BroadcastCenter.getInstance().unregisterReceiver(refreshReceiver, "red_packet_refresh");
        }
    }

    public void setSpecType(int specType) {
        this.specType = specType;
    }

    /**
     * Fired by the host's delayed "red_packet_refresh" broadcast, it reloads both lists and the
     * host name on the receiving instance.
     */
    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshSpecAndConditions();
            refreshCompereName();
        }
    }
}
