/*
 * Supplies the preset specification for the luck red packet sending form, building on the shared
 * content fragment. getPrepareSpecification searches the entity held by the prepare manager
 * singleton for the first entry whose type equals the inherited specType. It marks each spec in
 * that entry, and the condition at the same index, as luck, then returns the entry. The remaining
 * overrides only delegate to the base class.
 */
package com.evmebex.android.redpacket.fragment.v2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.v2.PrepareRedPacketEntity;
import com.evmebex.android.redpacket.bean.v2.PrepareRedPacketSpecificationBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.core.module.redpacket.manager.packet.PrepareRedPacketManager;

import java.util.ArrayList;

public class RedPacketLuckContentFragment extends BaseRedPacketContentFragment{


    public static RedPacketLuckContentFragment newInstance(){
        return new RedPacketLuckContentFragment();
    }

    @Override
    public String getFragmentTag() {
        return RedPacketLuckContentFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_send_red_packet_luck;
    }

    /**
     * 获取拼手气红包的预置信息
     */
    @Override
    public PrepareRedPacketSpecificationBean getPrepareSpecification() {
        PrepareRedPacketEntity entity = PrepareRedPacketManager.getInstance().getPrepareEntity();
        if (null == entity) return null;
        ArrayList<PrepareRedPacketSpecificationBean> list = entity.getList();
        if (null == list) return null;
        for (PrepareRedPacketSpecificationBean bean : list) {
            if (bean.getType() == specType) {
                int listSize = bean.getSpecs().size();
                for (int i = 0; i < listSize; i++) {
                    bean.getSpecs().get(i).setLuck(true);
                    bean.getConditions().get(i).setLuck(true);
                }
                return bean;
            }
        }
        return null;

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Base click handling runs first, and then the click is reported to analytics tracking.
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void refreshSpecAndConditions() {
        super.refreshSpecAndConditions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
