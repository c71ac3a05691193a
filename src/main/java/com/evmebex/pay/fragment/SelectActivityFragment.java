/*
 * Lists the order activities passed in the fragment arguments and lets the user check at most one
 * of them. `initWidgets` builds the list, the item spacing and the click handler, and stores the
 * adapter in `adapter`. `onActivityCreated` then fills that adapter from the `KEY_EXTRA_ENTITIES`
 * parcelable list, so the adapter must already exist or the data is dropped. Each accepted click
 * updates the checked flags across all items and reports the clicked entity to `payListener`.
 * Entering and leaving the screen slide from the right.
 */
package com.evmebex.pay.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.replay.entity.OrderActivityEntity;
import com.evmebex.pay.R;
import com.evmebex.pay.adapter.OrderActivityAdapter;

import app.core.pay.contract.ToolbarFragment;
import app.velnedor.EmptyUtils;

import java.util.List;

public class SelectActivityFragment extends BasePayFragment implements ToolbarFragment {

    public RecyclerView recyclerView;
    /**
     * Assigned at the end of `initWidgets`; `onActivityCreated` skips loading data while it is
     * still null.
     */
    public OrderActivityAdapter adapter;

    @Override
    public String getFragmentTag() {
        return SelectActivityFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_select_activity;
    }

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.pay_activity);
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

    @Override
    public void initWidgets() {
        super.initWidgets();

        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row except the first gets a 10dp top gap. Position 0 gets none, and so
                // does a view with no adapter position (-1), since neither passes the `> 0` test.
                final int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition > 0) {
                    outRect.top = DensityUtil.dip2px(10f);
                }
            }
        });

        final OrderActivityAdapter orderAdapter = new OrderActivityAdapter();
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderActivityEntity saActivityEntity = orderAdapter.getItem(position);
                // Activities whose `getIsUse()` is 0 ignore the click entirely: no checked flag
                // changes and the listener is not called.
                if (saActivityEntity.getIsUse() == 0) {
                    return;
                }
                if (null != saActivityEntity) {
                    // Single-selection pass: the clicked item toggles and every other item is
                    // unchecked. For example, with A checked, clicking B gives A=false and B=true;
                    // clicking B again leaves nothing checked.
                    for (OrderActivityEntity orderActivity : orderAdapter.getData()) {
                        if (orderActivity.equals(saActivityEntity)) {
                            if (orderActivity.isChecked()) {
                                orderActivity.setChecked(false);
                            } else {
                                orderActivity.setChecked(true);
                            }
                        } else {
                            orderActivity.setChecked(false);
                        }
                    }
                    // The whole list is refreshed because up to two rows, the old and the new
                    // choice, can change on one click.
                    adapter.notifyDataSetChanged();
                    if (null != payListener) {
                        // The clicked entity is reported even when this click just unchecked it,
                        // so the receiver must read `isChecked()` to know whether it is selected.
                        payListener.onActivitySelected(saActivityEntity);
                    }
                }
            }
        });
        // The assignment keeps the adapter in the field so `onActivityCreated` can later fill it.
        recyclerView.setAdapter(adapter = orderAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the list simply stays empty.
        if (null == getArguments()) {
            return;
        }

        Bundle args = getArguments();
        if (args.containsKey("KEY_EXTRA_ENTITIES")) {
            List<OrderActivityEntity> entities = getArguments().getParcelableArrayList("KEY_EXTRA_ENTITIES");
            // A missing, null or empty entity list leaves the adapter's current data untouched.
            if ((null != adapter) && (EmptyUtils.isNotEmpty(entities))) {
                adapter.setNewData(entities);
            }
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only `enter` decides the animation: entering slides in from the right and leaving slides
        // out to the right, whatever `transit` and `nextAnim` are.
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_out);
        }
    }

    @Override
    public int getNavIconRes() {
        return R.drawable.icon_new_pay_back;
    }
}
