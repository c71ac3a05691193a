/*
 * Shows a horizontal strip of preset gift counts under the gift. updateLayout copies the gift's
 * configured numbers into the RecyclerView adapter and stores the listener, and tapping an item
 * reports that item's number through NumberSelectListener. The strip hides itself when the gift
 * has no configured numbers. Every constructor inflates the same layout through initParams, and
 * detaching from the window drops the adapter, list and listener.
 */
package com.evmebex.android.shoot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.gift.ConfigShoot;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.R;
import com.evmebex.android.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ShootOperateView extends RelativeLayout {

    public RecyclerView shoot_oper_recycle;
    public OperateViewAdapter operateViewAdapter;
    public List<ConfigShoot.NumbersConfig> numbersConfigs;
    public NumberSelectListener shootOperateViewListener=null;
    public ShootOperateView(Context context) {
        super(context);
        this.operateViewAdapter= null;
        this.numbersConfigs= null;
        initParams(context);
    }

    private void initParams(Context context) {
        // The layout is attached directly to this RelativeLayout, so the returned view is this
        // view itself.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.shoot_operate_view,this,true);
        shoot_oper_recycle =(RecyclerView)view.findViewById(R.id.shoot_oper_recycle);
        operateViewAdapter= new OperateViewAdapter(R.layout.shoot_gift_btn_view);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.HORIZONTAL);
        shoot_oper_recycle.setLayoutManager(llm);
        shoot_oper_recycle.setNestedScrollingEnabled(false);
        shoot_oper_recycle.setAdapter(operateViewAdapter);
        operateViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored when the list is missing or the position is past its end, as
                // can happen after the list has been cleared.
                if (numbersConfigs == null || numbersConfigs.isEmpty() || position >= numbersConfigs.size())
                    return;
                ConfigShoot.NumbersConfig nc= numbersConfigs.get(position);
                if(shootOperateViewListener!=null){
                    shootOperateViewListener.onNumberSelected(nc.getNumber());
                }
            }
        });

    }

    public ShootOperateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.operateViewAdapter= null;
        this.numbersConfigs= null;
        initParams(context);
    }

    public ShootOperateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.operateViewAdapter= null;
        this.numbersConfigs= null;
        initParams(context);
    }

    public ShootOperateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.operateViewAdapter= null;
        this.numbersConfigs= null;
        initParams(context);
    }


    /**
     * After detaching, the adapter and listener are null, so later clicks and updateLayout calls
     * skip their work instead of reaching the dialog.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.e("ShootOperateView==========onDetachedFromWindow");
        if(shoot_oper_recycle!=null){
            shoot_oper_recycle=null;
        }
        if(operateViewAdapter!=null){
            operateViewAdapter= null;
        }
        if(shootOperateViewListener!=null){
            shootOperateViewListener=null;
        }
        if(numbersConfigs!=null){
            numbersConfigs.clear();
            numbersConfigs= null;
        }
    }

    /**
     * giftEntity must be non-null, since its config is read directly. The listener is stored even
     * when the strip is hidden.
     */
    public void updateLayout(final GiftEntity giftEntity, NumberSelectListener shootOperateViewListener) {
        this.shootOperateViewListener= shootOperateViewListener;

        ConfigShoot configShoot = giftEntity.getConfigShoot();
        if(configShoot==null||configShoot.getNumbers()==null||configShoot.getNumbers().isEmpty()){
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // The numbers are copied so that clearing the list on detach leaves the gift's own config
        // list intact.
        numbersConfigs= new ArrayList<>(configShoot.getNumbers());

        // The adapter is null after onDetachedFromWindow, so an update then only stores the data.
        if (operateViewAdapter != null) {
            operateViewAdapter.setIconUrl(giftEntity.getSl_https());
            operateViewAdapter.setNewData(numbersConfigs);
        }
    }

    /**
     * Receives the preset count of the tapped item.
     */
    public interface NumberSelectListener {
        void onNumberSelected(int num);
    }
}
