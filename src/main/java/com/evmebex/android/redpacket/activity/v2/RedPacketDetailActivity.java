/*
 * Shows one red packet's detail: a header with the sender's avatar, name and description sits
 * above a list of receivers, and pull-to-refresh reloads it. initWidgets reads the packet id from
 * the intent and builds the list with an inflated header. After layout it turns the spinner on and
 * posts a DetailActivityTask built on this activity one second later. onRefresh asks the presenter
 * for the detail of packetId, and the answer arrives in showDetail, which stops the spinner, fills
 * the header and replaces the rows.
 */
package com.evmebex.android.redpacket.activity.v2;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.adapter.v2.RedPacketDetailAdapter;
import com.evmebex.android.redpacket.bean.v2.RedPacketDetailEntity;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.image.ImageManager;
import app.core.module.redpacket.ui.detail.DetailActivityTask;
import app.core.module.redpacket.contract.detail.DetailPresenter;
import app.core.module.redpacket.contract.detail.DetailView;
import app.redpacket.presenter.v2.RedPacketDetailPresenter;

public class RedPacketDetailActivity extends BaseMvpActivity<DetailView, DetailPresenter> implements DetailView {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RedPacketDetailAdapter adapter;
    /**
     * Taken from the "redPackageId" extra. It is 0 when the extra is missing, and that 0 is still
     * sent to the presenter on each refresh.
     */
    public long packetId;

    /**
     * Static entry point that runs onRefresh on the given activity, so code holding only a
     * reference to it can start a detail request.
     */
    public static void triggerRefresh(RedPacketDetailActivity activity) {
        activity.onRefresh();
    }

    public CircleImageView avatarView;
    public TextView nameView;
    public TextView detailView;

    /**
     * Writes the loaded entity into the header views. bindHeaderViews must have run first, or
     * these fields are still null.
     */
    public final void bindHeader(RedPacketDetailEntity entity) {
        detailView.setText(entity.getDesc());
        ImageManager.loadUrl(entity.getSender_avatar()).load(avatarView);
        nameView.setText(entity.getSender_name());
    }

    /**
     * Looks the three header views up in the inflated header layout, not in the activity's content
     * view, because the header is not attached until the adapter shows it.
     */
    public final void bindHeaderViews(View view) {
        avatarView = view.findViewById(R.id.img_head);
        nameView = view.findViewById(R.id.tv_username);
        detailView = view.findViewById(R.id.tv_detail);
    }

    @Override
    public void showRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public DetailPresenter createPresenter() {
        return new RedPacketDetailPresenter();
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_red_packet_detail;
    }

    @Override
    public void initWidgets() {
        packetId = getIntent().getLongExtra("redPackageId", 0L);
        findViewById(R.id.img_back).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RedPacketDetailAdapter();
        // Inflated with a null parent, so the header's root layout parameters from the XML are not
        // applied.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.view_head_red_packet_detail, null);
        bindHeaderViews(headView);
        // The header is added before the adapter is set and stays the first row above the data.
        // setNewData in showDetail replaces only the data rows.
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.swipe_refresh);
        refreshLayout.setColorSchemeResources(R.color.color_5BC0DE);
        // A user swipe and the delayed first load both end in onRefresh, so each sends the same
        // request for packetId.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // show the spinner first, then load the detail after a short delay
        refreshLayout.post(() -> {
            refreshLayout.setRefreshing(true);
            // The Handler is created inside the posted runnable, so it is bound to the main looper
            // that runs that runnable.
            new Handler().postDelayed(new DetailActivityTask(this), 1000L);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The request is sent with the current packetId. The result comes back later through
     * showDetail, not as a return value.
     */
    public final void onRefresh() {
        mPresenter.requestDetail(packetId);
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ContextCompat.getColor(getContext(), R.color.color_F4644C), ContextCompat.getColor(getContext(), R.color.color_231F32), false);
    }

    @Override
    public void showDetail(RedPacketDetailEntity entity) {
        // The spinner is stopped first, then the header is bound, then the list data is replaced
        // with the entity's list.
        refreshLayout.setRefreshing(false);
        bindHeader(entity);
        adapter.setNewData(entity.getList());
    }
}
