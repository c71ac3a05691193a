/*
 * Shows a flat list of second-level regions and reports the tapped one to `payListener`. The list
 * view is built in code rather than from a layout, which is why `getResourceId` returns 0. In
 * `onViewCreated` the adapter is created and bound, then filled by merging the `getRegion2()`
 * lists of every region the listener supplies, in order. A tap passes the `IdNameBean` at that
 * position to `onIdNameSelected`.
 */
package com.evmebex.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.RegionBean;
import com.evmebex.pay.R;
import com.evmebex.pay.adapter.RegionAdapter;

import app.core.pay.contract.ToolbarFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectRegionFragment extends BasePayFragment implements ToolbarFragment {

    public RecyclerView recyclerView;
    public RegionAdapter adapter;

    @Override
    public String getFragmentTag() {
        return SelectRegionFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.a_2289);
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public boolean isSubmitVisible() {
        return false;
    }

    @Override
    public boolean isHelpVisible() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The RecyclerView is the whole fragment view and takes its context from `container`, so
        // this needs a non-null parent container.
        recyclerView = new RecyclerView(container.getContext());
        // The wrap-content linear manager lays rows out vertically, top to bottom.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new RegionAdapter();
        // Binding ties the adapter to the list before data is set, so `setNewData` shows up in
        // this view.
        adapter.bindToRecyclerView(recyclerView);
        if (null != payListener) {
            List<RegionBean> regions = payListener.getRegions();
            // With no listener, or null or empty regions, the adapter is bound but keeps no data.
            if ((null != regions) && (regions.size() > 0)) {
                final List<IdNameBean> idNameBeanList = new ArrayList<>();
                // Second-level lists are appended in region order and null lists are skipped. For
                // example, R1=[a,b], R2=null and R3=[c] give [a,b,c].
                for (RegionBean regionBean : regions) {
                    List<IdNameBean> region2List = regionBean.getRegion2();
                    if (null != region2List) {
                        idNameBeanList.addAll(region2List);
                    }
                }
                adapter.setNewData(idNameBeanList);
            }
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter field at click time, so it reflects whatever
                // data was last set.
                if ((null != getAdapter()) && (null != payListener)) {
                    payListener.onIdNameSelected(getAdapter().getItem(position));
                }
            }
        });
    }

    private RegionAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getNavIconRes() {
        return R.drawable.icon_new_pay_back;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering slides in from the right and leaving slides out to the right; `transit` and
        // `nextAnim` are not used.
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_out);
        }
    }
}
