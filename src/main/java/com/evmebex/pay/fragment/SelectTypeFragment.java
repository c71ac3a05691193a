/*
 * Shows the list returned by `payListener.getDirectionalGames()` and reports the tapped item back
 * through `onDirectionalGameSelected`. The list view is created in code, with no layout resource,
 * and is the fragment's whole view. `onViewCreated` builds and binds the adapter, loads the data
 * and then installs the click handler, so the list is empty when there is no listener.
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
import com.evmebex.pay.R;
import com.evmebex.pay.adapter.ServiceTypeAdapter;

import app.core.pay.contract.ToolbarFragment;

public class SelectTypeFragment extends BasePayFragment implements ToolbarFragment {

    public RecyclerView recyclerView;
    public ServiceTypeAdapter adapter;

    @Override
    public String getFragmentTag() {
        return SelectTypeFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.s_0032);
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
        // The view takes its context from `container`, so the fragment must be placed inside a
        // parent container.
        recyclerView = new RecyclerView(container.getContext());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new ServiceTypeAdapter();
        // The adapter is bound to the list before data arrives so that `setNewData` updates this
        // view.
        adapter.bindToRecyclerView(recyclerView);
        if (null != payListener) {
            // The listener's result is passed to the adapter as is, without any filtering.
            adapter.setNewData(payListener.getDirectionalGames());
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is looked up at its position in the adapter's current data and
                // handed to the listener, but only when the listener is set.
                if ((null != getAdapter()) && (null != payListener)) {
                    payListener.onDirectionalGameSelected(getAdapter().getItem(position));
                }
            }
        });
    }

    private ServiceTypeAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getNavIconRes() {
        return R.drawable.icon_new_pay_back;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Slide-in-from-right on enter and slide-out-to-right on exit, the same as the other
        // selection fragments.
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_out);
        }
    }
}
