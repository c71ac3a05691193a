/*
 * Shows the rewards for a finished welfare task in a centered dialog, with an animated header
 * image and a grid of awards whose size and background depend on the award count. The result
 * entity arrives as a Parcelable argument from newInstance and is read in onViewCreated, which
 * sets up the layout. Closing the dialog through the OK button or otherwise advances the shared
 * WelfareTaskQueue, but only when the task at its head is the one this result belongs to.
 */
package com.evmebex.chatroom.fragment.welfare;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.welfare.WelfareResultAwardAdapter;
import com.evmebex.chatroom.cmd.bean.CMDWelfareResultEntity;
import com.evmebex.chatroom.entity.welfare.WelfareGiftBean;
import com.evmebex.chatroom.entity.welfare.WelfareTaskBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.recycler.decoration.TopOffsetDecoration;
import app.chatroom.WelfareTaskQueue;
import app.asset.ChatRoomResourceManager;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.util.List;

public class WelfareResultDialogFragment extends BasicDialogFragment {

    /**
     * Read from the arguments in onViewCreated; onDismiss uses its task id to decide whether to
     * advance the queue.
     */
    public CMDWelfareResultEntity result;
    public ConstraintLayout container;
    public RecyclerView awardRecyclerView;

    public static WelfareResultDialogFragment newInstance(CMDWelfareResultEntity result) {

        WelfareResultDialogFragment fragment = new WelfareResultDialogFragment();
        Bundle args = new Bundle();
        // The key "bean" matches the one read back in onViewCreated.
        args.putParcelable("bean", result);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return WelfareResultDialogFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_welfare_result;
    }

    /**
     * Runs from onStart, once the window exists; it uses the full screen width and wraps the
     * height.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            int width = DeviceUtils.getScreenWidth();
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setLayout(width, height);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        ImageView animView = (ImageView) findViewById(R.id.img_anim);
        // A downloaded animation file is preferred; if its path is empty, the drawable bundled
        // with the app is used instead.
        String filePath = ChatRoomResourceManager.getMsPackagePath("fans_team_upgrade.webp");
        if (!StringUtils.isEmptyOrNullStr(filePath)) {
            ImageRequestBuilder builder = ImageManager.loadUrl(filePath).getStyleBuilder();
            builder.setPlaceholder(1);
            builder.build().load3(animView);
        } else {
            if (animView != null) {
                animView.setImageResource(R.drawable.fans_team_upgrade);
            }
        }
        ImageView okView = (ImageView) findViewById(R.id.img_ok);
        // Only the OK image is clickable, and it simply dismisses the dialog.
        setOnClickListener(okView);

        container = (ConstraintLayout) findViewById(R.id.container);
        awardRecyclerView = (RecyclerView) findViewById(R.id.recycle_view_award);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.img_ok == v.getId()) {
            dismissAllowingStateLoss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The queue moves on only when its head task has the same t_id as this result's tid, so a
        // late result for another task does not skip the current one.
        super.onDismiss(dialog);
        if (this.result != null && this.result.getData() != null) {
            long tid = this.result.getData().getTid();
            WelfareTaskBean task = WelfareTaskQueue.getInstance().peekTask();
            if (task != null && task.getT_id() == tid) {
                WelfareTaskQueue.getInstance().advanceTask();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        result = getArguments().getParcelable("bean");

        if (result != null && result.getData() != null) {
            List<WelfareGiftBean> gifts = result.getData().getList();
            // With no awards the method returns early, and the layout keeps its XML sizes and
            // background.
            if (gifts == null || gifts.size() == 0) {
                return;
            }

            // Both views get full width, and their heights are set below from the award count.
            ViewGroup.LayoutParams containerLayoutParams = container.getLayoutParams();
            ViewGroup.MarginLayoutParams recyclerLayoutParams = (ConstraintLayout.LayoutParams) awardRecyclerView.getLayoutParams();
            containerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            recyclerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            // More than three awards get the taller 261 dp grid inside a 431 dp card; three or
            // fewer get 140 dp inside 341 dp, each with a matching background.
            if (gifts.size() > 3) {
                recyclerLayoutParams.height = DensityUtil.dp2px(261);
                containerLayoutParams.height = DensityUtil.dp2px(431);
                container.setBackgroundResource(R.drawable.bg_welfare_result_two);
            } else {
                recyclerLayoutParams.height = DensityUtil.dp2px(140);
                containerLayoutParams.height = DensityUtil.dp2px(341);
                container.setBackgroundResource(R.drawable.bg_welfare_result_one);
            }

            // Columns are capped at three: 5 awards lay out as 3 + 2, while 2 awards use a
            // 2-column grid.
            GridLayoutManager layoutManager = gifts.size() > 2 ? new GridLayoutManager(getContext(), 3) : new GridLayoutManager(getContext(), gifts.size());
            awardRecyclerView.setLayoutManager(layoutManager);
            // The decoration receives the award count and a 10 dp dimension to offset rows from
            // the top.
            awardRecyclerView.addItemDecoration(new TopOffsetDecoration(gifts.size(), ResUtil.getDimens(getContext(), R.dimen.dp_10), true));
            WelfareResultAwardAdapter adapter = new WelfareResultAwardAdapter(R.layout.item_welfare_award_4_result, gifts);
            awardRecyclerView.setAdapter(adapter);
        }
    }
}
