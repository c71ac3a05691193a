/*
 * Supplies the preset specification for the raffle red packet sending form, building on the shared
 * content fragment. getPrepareSpecification searches the prepare manager's entity for the first
 * entry of type 3. It clears the luck flag on each spec in that entry, and on the condition at the
 * same index, then returns the entry. The other overrides only delegate to the base class.
 */
package com.evmebex.android.redpacket.fragment.v2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.v2.PrepareRedPacketEntity;
import com.evmebex.android.redpacket.bean.v2.PrepareRedPacketSpecificationBean;

import app.core.module.redpacket.manager.packet.PrepareRedPacketManager;

import java.util.ArrayList;

public class RedPacketRaffleContentFragment extends BaseRedPacketContentFragment{


    public static RedPacketRaffleContentFragment newInstance(){
        return new RedPacketRaffleContentFragment();
    }

    @Override
    public String getFragmentTag() {
        return RedPacketRaffleContentFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_send_red_packet_raffle;
    }

    /**
     * 获取抽奖红包（类型3）的预置信息
     */
    @Override
    public PrepareRedPacketSpecificationBean getPrepareSpecification() {
        PrepareRedPacketEntity entity = PrepareRedPacketManager.getInstance().getPrepareEntity();
        if (null == entity) return null;
        ArrayList<PrepareRedPacketSpecificationBean> list = entity.getList();
        if (null == list) return null;
        for (PrepareRedPacketSpecificationBean bean : list) {
            if (bean.getType() == 3) {
                int listSize = bean.getSpecs().size();
                for (int i = 0; i < listSize; i++) {
                    bean.getSpecs().get(i).setLuck(false);
                    bean.getConditions().get(i).setLuck(false);
                }
                return bean;
            }
        }
        return null;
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
