/*
 * Child fragment that lists the auction records already taken in one room, or shows an empty or
 * network-failure notice instead. newInstance stores the room id, and onCreate reads it back.
 * onCreateView inflates the layout, and setupViews builds the adapter and wires the action button.
 * Each onResume asks the presenter to load the room's records, and the presenter answers through
 * showRecords or showError9. The action button opens AuctionSetDialogFragment for the room and
 * dismisses the parent when the parent is a DialogFragment.
 */
package com.evmebex.chatroom.view.auction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.auction.TakenRecordItemAdapter;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionRecordsBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionResultBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.auction.AuctionPresenter;
import app.chatroom.auction.AuctionPresenterImpl;
import app.chatroom.auction.AuctionView;
import app.widget.DrawableTextHelper;

import java.util.ArrayList;
import java.util.List;

public class AuctionTakenChildFragment extends BaseMvpFragment<AuctionView, AuctionPresenter> implements AuctionView {
    public TakenRecordItemAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public ImageView actionButton;
    /**
     * Backing list given to the adapter when it is created; later data arrives through replaceData
     * or setNewData.
     */
    public List<AuctionResultBean> records;
    /**
     * Read from the arguments in onCreate; stays 0 when there are no arguments.
     */
    public int roomId;

    public static AuctionTakenChildFragment newInstance(int roomID, String tag) {
        AuctionTakenChildFragment fragment = new AuctionTakenChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putInt("roomID", roomID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return AuctionTakenChildFragment.class.getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built here directly, while getResourceId returns 0.
        View view = inflater.inflate(R.layout.fragment_auction_taken, container, false);
        recyclerView = view.findViewById(R.id.rv_chatroom);
        emptyText = view.findViewById(R.id.tv_empty_text);
        actionButton = view.findViewById(R.id.iv_btn);
        setupViews();
        return view;
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("tag");
            roomId = bundle.getInt("roomID");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Asks the presenter to cancel its pending requests once the fragment is destroyed.
            presenter.cancelRequestOnDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records reload on every resume, so coming back to this screen refreshes the list.
        if (!isDetached()) {
            requestRecords();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public AuctionPresenter createPresenter() {
        return new AuctionPresenterImpl();
    }

    @Override
    public void showRecords(AuctionRecordsBean bean) {
        // A null bean, a null list and an empty list all count as no records, hide the list and
        // show the notice.
        if (bean == null || bean.getRecords() == null || bean.getRecords().size() <= 0) {
            //没有记录
            recyclerView.setVisibility(View.GONE);
            showEmptyState(true);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            showEmptyState(false);
            if (adapter != null) {
                // The adapter is created in setupViews, so it exists once onCreateView has run.
                adapter.replaceData(bean.getRecords());
            }
        }
    }

    public void requestRecords() {
        if (presenter != null) {
            presenter.loadRecords(roomId);
        }
    }

    public final void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        records = new ArrayList<>();
        adapter = new TakenRecordItemAdapter(records);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        actionButton.setOnClickListener(view -> {
            AuctionSetDialogFragment fragment = AuctionSetDialogFragment.newInstance(roomId);
            // The new dialog is shown before the parent dialog is dismissed.
            fragment.show(getBaseMvpActivity(), "setDialog");
            if (getParentFragment() != null && getParentFragment() instanceof DialogFragment) {
                ((DialogFragment) getParentFragment()).dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    /**
     * On error the list data is cleared and the notice shown; the code and message are not
     * displayed.
     */
    @Override
    public void showError9(int code, String message) {
        if (null != adapter) {
            adapter.setNewData(null);
        }
        showEmptyState(true);
    }

    /**
     * Text and icon depend on connectivity at call time. With a network, the notice gets the
     * empty-records text and seat icon. Without one, it gets the network-failure text and icon,
     * and the adapter data is cleared. Text and icon are set even when show is false; only
     * visibility differs.
     */
    public final void showEmptyState(boolean show) {
        if (emptyText != null) {
            boolean isNetWorkConnected = DeviceUtils.isNetWorkConnected(getContext());
            if (show) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }
            String text = ResUtil.getString(getContext(), R.string.stringRes08184);
            emptyText.setText(!isNetWorkConnected ? ResUtil.getString(getContext(), R.string.stringRes2373) : text);
            DrawableTextHelper.setCompoundDrawable(getContext(), emptyText, R
                    .drawable.icon_auction_seat_emply, 1);
            if (!isNetWorkConnected) {
                adapter.setNewData(null);
                DrawableTextHelper.setCompoundDrawable(getContext(), emptyText, R
                        .drawable.icon_network_fail, 1);
            }
            // Tapping the notice hides it and reloads the records; each call replaces the previous
            // listener.
            emptyText.setOnClickListener(view -> {
                emptyText.setVisibility(View.GONE);
                presenter.loadRecords(roomId);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

}
