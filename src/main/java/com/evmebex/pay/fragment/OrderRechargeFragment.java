/*
 * Shows recharge tiers in a three-column grid, plus a box for typing a free amount, and reports
 * the user's choice through RechargeCallback.onSelected. The presenter feeds in the tier list
 * (showRcList), the balance (updateBalance) and the first-recharge promo (showFirstRecharge). A
 * broadcast with action updateFirstRechargeStatus can also change the promo display or ask for a
 * new promo. The current choice is held in rId, gouLiang and cash. Its index is also written to
 * MMKV under select_wallter_gl: a list position, -2 for a typed amount, or -1 right after the view
 * is created or destroyed.
 */
package com.evmebex.pay.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.MoneyUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.pay.bean.RcListBean;
import com.evmebex.pay.R;
import com.evmebex.pay.adapter.RcListAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.social.control.FocusHelper;
import app.social.control.ModuleHolder;
import app.order.presenter2.RechargePresenter;
import analytics.SensorsTracker;
import order.ui.GridSpacingItemDecoration2;
import order.ui.OrderPayManager;
import app.core.pay.event.FirstRechargeEvent;
import app.order.contract.RechargeContract;
import app.order.contract.RechargeView;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderRechargeFragment extends BasePayFragment<RechargeView, RechargeContract> implements RechargeView {

    /**
     * Zero whenever the choice is a typed amount rather than a tier.
     */
    public int rId; //充值方案id
    /**
     * Raw gou_liang string of the chosen tier, or the digits typed into customMoneyInput; null
     * until something is chosen.
     */
    public String gouLiang = null;
    /**
     * Set from the tier on an item click and reset to null for a typed amount; showRcList's
     * automatic pick leaves it unchanged.
     */
    public String cash;

    public long extMoney;
    /**
     * Read from the pay params; when above zero, showRcList preselects the first tier worth at
     * least this much.
     */
    public long suggestionMoney; // 推荐金额

    public RecyclerView recyclerView;
    public RcListAdapter adapter;
    public TextView dogFoodView;
    public TextView rechargeTipsView;
    public EditText customMoneyInput;

    public RechargeCallback callback;
    public FirstrechargeBean firstRecharge = null;

    @Override
    public String getFragmentTag() {
        return OrderRechargeFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_order_recharge;
    }

    @Override
    public RechargeContract createPresenter() {
        return new RechargePresenter();
    }

    /**
     * Drops the last two characters and hands the rest to MoneyUtils.feeToYuan, so "1200" is
     * passed on as "12". Null, empty or one-character input returns "0.00" directly.
     */
    public final String formatFeeAsYuan(String fee){
        if(StringUtils.isEmptyOrNullStr(fee)){
            return "0.00";
        }
        if(fee.length()<2)
            return "0.00";
        String feeYuan=MoneyUtils.feeToYuan(fee.substring(0,fee.length()-2));
        return feeYuan;
    }

    @Override
    public void showRcList(ArrayList<RcListBean> list) {
        // A non-empty list clears the typed amount and preselects a tier. With suggestionMoney 200
        // and tiers worth 60, 300 and 980, the loop stops at index 1. With 2000 no tier qualifies
        // and the last index, 2, is used. With 0 the first tier is taken.
        if ( null != list && list.size() > 0) {
            if (this.customMoneyInput != null) {
                customMoneyInput.setText("");
                this.customMoneyInput.clearFocus();
            }
            RcListBean rbean = null;
            if (suggestionMoney > 0) {
                for (int i = 0, length = list.size(); i < length; i++) {
                    final RcListBean bean = list.get(i);
                    // Strips the gou_liang unit text so the tier value can be compared as a
                    // number.
                    long goldVal = ValueOf.toLong(bean.getGou_liang().replace(getString(R.string.gou_liang_unit), ""));
                    if (goldVal >= suggestionMoney) {
                        MmkvHelper.saveInt("select_wallter_gl", i);
                        rbean = bean;
                        rId=bean.getR_id();
                        gouLiang=bean.getGou_liang();
                        bean.getCash();
                        break;
                    }
                }
                if(rbean==null){ //没有条件满足
                    rbean = list.get(list.size() - 1);//choose last
                    MmkvHelper.saveInt("select_wallter_gl", list.size() - 1);
                    rId=rbean.getR_id();
                    gouLiang=rbean.getGou_liang();
                    rbean.getCash();
                }
            } else {
                MmkvHelper.saveInt("select_wallter_gl", 0);
                rId=list.get(0).getR_id();
                gouLiang=list.get(0).getGou_liang();
                list.get(0).getCash();
            }
            // The callback gets the yuan form of the tier, not the raw gou_liang string.
            if(callback!=null){
                String feeYuan=formatFeeAsYuan(gouLiang);
                callback.onSelected(rId,feeYuan);
            }
        } else {//没有返回，需要关闭页面
            // A null or empty list shows a toast, closes the host activity if there is one and
            // reports pay failure; the adapter below still receives the list.
            ToastUtil.l(R.string.recharge_list_empty);
            if(getActivity()!=null){
                getActivity().finish();
                OrderPayManager.getInstance().notifyPayFailed();
            }
        }
        if (this.adapter != null) {
            this.adapter.setNewData(list);
        }
    }

    @Override
    public void updateBalance(BalanceEntity bean) {
        // Replaces the ext_money figure shown at startup with the balance from the presenter.
        if (null != bean && null != dogFoodView) {
            this.dogFoodView.setText(ValueOf.toString(bean.getGou_liang_num()));
        }
    }

    public void setCallback(RechargeCallback callback) {
        this.callback = callback;
    }

    /**
     * 首充信息
     */
    @Override
    public void showFirstRecharge(FirstrechargeBean firstRecharge ){
        // Posted before the null check, so subscribers also receive a null promo.
        EventBus.getDefault().post(new FirstRechargeEvent(firstRecharge));
        if (null == firstRecharge) {
            if (null != rechargeTipsView) {
                rechargeTipsView.setVisibility(View.GONE);
            }
            return;
        }
        this.firstRecharge = firstRecharge;
        // Button type 0 hides the promo link, and types 1 and 2 show it with their own label. Any
        // other nonzero type shows it but keeps whatever text it already had.
        if (this.firstRecharge.getButton_type() == 0) {
            if (null != rechargeTipsView) {
                rechargeTipsView.setVisibility(View.GONE);
            }
        }else{
            if (null != rechargeTipsView) {
                rechargeTipsView.setVisibility(View.VISIBLE);
                if (this.firstRecharge.getButton_type() == 1) {
                    rechargeTipsView.setText("首充有礼 >");
                } else if (this.firstRecharge.getButton_type() == 2) {
                    rechargeTipsView.setText("限时福利 >");
                }
            }
        }
    }

    /**
     * Receives the tier id (0 for a typed amount) and an amount string: formatted yuan for a tier,
     * the raw digits for a typed amount.
     */
    public interface RechargeCallback {

        void onSelected(int rid, String gl);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration at the end of onViewCreated.
        BroadcastCenter.getInstance().unregisterReceiver(statusReceiver);
        if (this.customMoneyInput != null) {
            customMoneyInput.setText("");
            this.customMoneyInput.clearFocus();
        }
        // The stored selection returns to -1 when the view goes away, the same value it is given
        // on creation.
        MmkvHelper.saveInt("select_wallter_gl", -1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter != null){
            presenter.unsubscribeBalance();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MmkvHelper.saveInt("select_wallter_gl", -1);

        this.recyclerView = view.findViewById(R.id.recyclerview);
        this.dogFoodView = (TextView) view.findViewById(R.id.dog_food);
        this.rechargeTipsView = view.findViewById(R.id.recharge_tips);

        rechargeTipsView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                FocusHelper focusHelper = ModuleHolder.getInstance().getTabModule();
                // Opens the promo only when a tab module exists and a promo has been received; for
                // button type 1 the param is {"currButtonType":1,"type":2,"btnX":0,"btnY":0}.
                if (null != focusHelper && firstRecharge != null) {
                    String param = "{\"currButtonType\":" + firstRecharge.getButton_type() + ",\"type\":2,\"btnX\":0," +
                            "\"btnY\":0}";
                    focusHelper.openFocus(OrderRechargeFragment.this.getContext(), param, "充值");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.customMoneyInput = view.findViewById(R.id.custom_money);
        // Restricts typing to digits.
        customMoneyInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        if (this.customMoneyInput != null) {
            customMoneyInput.setText("");
            this.customMoneyInput.clearFocus();
        }

        this.customMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box inside this method runs the watcher again with empty text, and
                // that call returns here.
                if(s==null || StringUtils.isEmptyOrNullStr(s.toString()))
                    return;
                String txt=s.toString();
                int money= ValueOf.toInt(txt);
                // Valid typed amounts are 1 to 9999; for example "0" or "12000" shows the toast
                // and empties the box.
                if(money<1){
                    ToastUtil.s("请输入1-9999元充值金额");
                    if(customMoneyInput!=null){
                        customMoneyInput.setText("");
                        customMoneyInput.clearFocus();
                    }
                }
                if(money>9999){
                    ToastUtil.s("请输入1-9999元充值金额");
                    if(customMoneyInput!=null){
                        customMoneyInput.setText("");
                        customMoneyInput.clearFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input stores index 0. This covers the box being cleared by a list click or
                // by an out-of-range reset.
                if (s == null || StringUtils.isEmptyOrNullStr(customMoneyInput.getText().toString())) {
                    MmkvHelper.saveInt("select_wallter_gl", 0);
                    adapter.notifyDataSetChanged();
                } else {
                    String txt=OrderRechargeFragment.this.customMoneyInput.getText().toString();
                    if(txt.length()<1){
                        MmkvHelper.saveInt("select_wallter_gl", 0);
                        adapter.notifyDataSetChanged();
                    }else{
                        // -2 marks a typed amount. rId 0 and the raw digits go to the callback
                        // without formatting, unlike a tier pick.
                        MmkvHelper.saveInt("select_wallter_gl", -2);
                        adapter.notifyDataSetChanged();
                        rId=0;
                        gouLiang=txt;
                        cash=null;
                        if(callback!=null){
                            callback.onSelected(rId,gouLiang);
                        }
                    }
                }
            }
        });

        // Three columns, matching the span count given to the spacing decoration.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(view.getContext(), 3,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(mLayoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.lyg_padding_8);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration2(3, spacingInPixels, true));
        adapter = new RcListAdapter();
        recyclerView.setAdapter(this.adapter);

        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing the box must come first. Its watcher stores index 0, and the write of
                // position below then overwrites that value.
                if (null != OrderRechargeFragment.this.customMoneyInput) {
                    OrderRechargeFragment.this.customMoneyInput.setText("");
                    OrderRechargeFragment.this.customMoneyInput.clearFocus();
                }

                MmkvHelper.saveInt("select_wallter_gl", position);
                OrderRechargeFragment.this.adapter.notifyDataSetChanged();

                RcListBean rbean = (RcListBean) adapter.getItem(position);
                OrderRechargeFragment.this.rId=rbean.getR_id();
                OrderRechargeFragment.this.gouLiang=rbean.getGou_liang();
                // Unlike showRcList's preselection, a click also records cash.
                OrderRechargeFragment.this.cash=rbean.getCash();
                if (callback != null) {
                    String feeYuan=formatFeeAsYuan(gouLiang);
                    callback.onSelected(rId,feeYuan);
                }
            }
        });

        // Pay params come from the host. ext_money and ext_suggestion_money must be boxed Long
        // values for these casts, and absent keys leave both at 0.
        if (payListener != null) {
            Map map = payListener.getPayParams();
            String pageCode = (String) map.get("recharge_page");// 充值入口
            if (map.containsKey("ext_money")) {
                extMoney = (long) map.get("ext_money");
            }
            if (map.containsKey("ext_suggestion_money")) {
                suggestionMoney = (long) map.get("ext_suggestion_money");
            }
            // Shows ext_money until updateBalance supplies a balance.
            dogFoodView.setText(ValueOf.toString(extMoney));

            // Logs the recharge page view, with the entry source taken from recharge_page.
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("rechargepage");
            tracker.addProperty("rechargeSource", pageCode);
            tracker.track();
        }

        // The first-recharge promo is requested here only while autoLoad is true.
        if (null != presenter) {
            presenter.subscribeRcList();
            if (autoLoad)
                presenter.requestFirstRecharge();
        }
        // Registered last, after the views that the receiver updates have been bound.
        BroadcastCenter.getInstance().registerReceiver(statusReceiver, "updateFirstRechargeStatus");
    }

    public BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (StringUtils.isEmptyOrNullStr(action))
                return;
            if ("updateFirstRechargeStatus".equals(action)) {
                int buttonType = intent.getIntExtra("button_type", 0);
                // 10000 asks the presenter for a fresh promo instead of updating the display
                // directly, and only while autoLoad is true.
                if (buttonType == 10000) {
                    if (null != presenter && autoLoad) {
                        presenter.requestFirstRecharge();
                    }
                    return;
                }

                // Other values follow the same display rules as showFirstRecharge but leave
                // firstRecharge unchanged, so a click still sends the last received button type.
                if (buttonType == 0) {
                    if (null != rechargeTipsView) {
                        rechargeTipsView.setVisibility(View.GONE);
                    }
                } else {
                    if (null != rechargeTipsView) {
                        rechargeTipsView.setVisibility(View.VISIBLE);
                        if (buttonType == 1) {
                            rechargeTipsView.setText("首充有礼 >");
                        } else if (buttonType == 2) {
                            rechargeTipsView.setText("限时福利 >");
                        }
                    }
                }
            }
        }
    };

    /**
     * Read in onViewCreated and on each 10000 broadcast; false suppresses the promo request in
     * both places.
     */
    public boolean autoLoad=true;
}
