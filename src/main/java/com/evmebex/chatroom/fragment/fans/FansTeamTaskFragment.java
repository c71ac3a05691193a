/*
 * Shows the fan-team tasks for whichever host holds the first seat, as a bottom-anchored dialog
 * with two lists (privilege and normal) and a host info header. onViewCreated reads the first-seat
 * id into anchorId, sets up both adapters, binds the header from RoomStateHolder, registers the
 * loading listener and requests the task list through the presenter. The presenter answers through
 * showTaskDetail, and the refresh, completion and countdown-finish callbacks each call requestData
 * again. Before a task click runs, anchorId is checked against the current first seat; if the host
 * has changed, the header and lists are reloaded instead. canRefresh is shared with the loading
 * listener and decides whether a load shows the spinner.
 */
package com.evmebex.chatroom.fragment.fans;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.base.fragment.BaseMvpDialogFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.radio.FansTeamTaskAdapter;
import com.evmebex.chatroom.entity.radio.FansTeamTaskEntity;
import com.evmebex.chatroom.entity.radio.FansUserEntity;
import com.evmebex.chatroom.entity.radio.bean.FansInfo;
import com.evmebex.chatroom.entity.radio.bean.Task;
import com.evmebex.chatroom.entity.radio.bean.TaskBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chatroom.presenter.FansTeamPresenter;
import app.chatroom.launch.CountdownTimer;
import app.chatroom.mvp.FansTeamTaskPresenter;
import app.chatroom.mvp.FansTeamTaskView;
import app.chatroom.listener3.LifecycleListener;
import app.chatroom.RoomStateHolder;
import app.chatroom.ChatRoomSeatManager;
import app.image.ImageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the view the presenter drives and as the countdown listener of both adapters, so a
 * finished countdown also reloads the lists.
 */
public class FansTeamTaskFragment extends BaseMvpDialogFragment<FansTeamTaskView, FansTeamTaskPresenter> implements FansTeamTaskView, FansTeamTaskAdapter.CountdownListener {

    public RecyclerView recyclerViewPrivilege;
    public FansTeamTaskAdapter privilegeAdapter;
    public RecyclerView recyclerViewNormal;
    public FansTeamTaskAdapter normalAdapter;
    public TextView tvDescPrivilege;
    public TextView tvDescNormal;
    public ImageView imgBack;
    public ConstraintLayout constraintHostInfo;
    public View placeHolder;
    public TextView tvNo;
    public TextView tvNickname;
    public TextView tvExp;
    public TextView tvDay;
    public TextView tvRank;
    public ImageView imgDiamond;
    public ImageView imgStar;
    /**
     * Parsed from the first-seat user id and 0 when the seat is empty; it is sent with complete
     * and claim calls and is overwritten by isSameAnchor when the seat holder changes.
     */
    public long anchorId;
    public NestedScrollView container;
    public ImageView ivAnimLoading;
    /**
     * Starts true, so the first load hides the content behind the spinner and then reveals it; the
     * listener's onStart clears it, and a host change in handleTaskClick sets it again.
     */
    public boolean canRefresh = true;

    @Override
    public FansTeamTaskPresenter createPresenter() {
        // This FansTeamPresenter instance is what every getPresenter() call in this class returns.
        return new FansTeamPresenter();
    }

    @Override
    public String getFragmentTag() {
        return FansTeamTaskFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_fans_team_task;
    }

    public static FansTeamTaskFragment newInstance() {
        return new FansTeamTaskFragment();
    }

    /**
     * Runs from onStart, when the dialog window exists: full display width, wrapped height, pinned
     * to the bottom, no dimming behind it, and a right-to-left slide animation.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0;
            window.setAttributes(params);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim4RightToLeft);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        imgBack = findViewById(R.id.img_back);
        constraintHostInfo = findViewById(R.id.constraint_host_info);
        placeHolder = findViewById(R.id.place_holder);
        tvNo = findViewById(R.id.tv_no);
        tvNickname = findViewById(R.id.tv_nickname);
        tvExp = findViewById(R.id.tv_exp);
        tvDay = findViewById(R.id.tv_day);
        tvRank = findViewById(R.id.tv_rank);
        imgDiamond = findViewById(R.id.img_diamond);
        imgStar = findViewById(R.id.img_star);

        // Only the back and rank views route into onClick; the per-task buttons go through the
        // adapters' child-click listeners instead.
        setOnClickListener(imgBack, tvRank);

        container = findViewById(R.id.container);
        // The loading image id comes from the webview module's resources; the listener null-checks
        // it before use.
        ivAnimLoading = findViewById(com.evmebex.webview.R.id.ivAnimLoading);

        recyclerViewPrivilege = findViewById(R.id.recycle_view_privilege);
        recyclerViewNormal = findViewById(R.id.recycle_view_normal);
        tvDescPrivilege = findViewById(R.id.tv_desc_privilege);
        tvDescNormal = findViewById(R.id.tv_desc_normal);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_back) {
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.tv_rank) {
            // anchorId above 0 means a host id was read from the first seat; otherwise a toast is
            // shown and no page opens.
            if (anchorId > 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("anchorId", anchorId);
                map.put("roomId", ChatRoomSeatManager.getInstance().getRoomId());
                // The page receives one JSON object with anchorId and roomId keys under the
                // fan-ranking route name.
                openRnPage(getContext(), new Gson().toJson(map), "SCENE_FAN_RANKING");
            } else {
                ToastUtil.s("当前无主持在麦上");
            }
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
        // A transparent window background means only the layout's own drawables are visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared countdown singleton once the dialog is gone; requestData also cancels
        // it before each reload.
        CountdownTimer.getInstance().cancelCountdown();
    }

    @Override
    public void onStart() {
        // The style is applied before super.onStart so the window is already sized when the dialog
        // is shown.
        initDialogStyle();
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty first-seat id means no host and is stored as 0; a non-empty id must parse as a
        // long.
        if (!TextUtils.isEmpty(ChatRoomSeatManager.getInstance().getFirstUserId())) {
            anchorId = Long.parseLong(ChatRoomSeatManager.getInstance().getFirstUserId());
        } else {
            anchorId = 0;
        }
        recyclerViewPrivilege.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters start with no items; showTaskDetail fills them.
        privilegeAdapter = new FansTeamTaskAdapter(R.layout.item_fans_team_task, null);
        // Only taps on the tv_do child act, and both lists share the same host check in
        // handleTaskClick.
        privilegeAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (v.getId() == R.id.tv_do) {
                handleTaskClick(adapter, position);
            }
        });
        privilegeAdapter.setListener(this);
        recyclerViewPrivilege.setAdapter(privilegeAdapter);

        recyclerViewNormal.setLayoutManager(new LinearLayoutManager(getContext()));
        normalAdapter = new FansTeamTaskAdapter(R.layout.item_fans_team_task, null);
        normalAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (v.getId() == R.id.tv_do) {
                handleTaskClick(adapter, position);
            }
        });
        normalAdapter.setListener(this);
        recyclerViewNormal.setAdapter(normalAdapter);
        // Header, loading listener, then the first request: the listener is in place before any
        // request is made.
        bindHostInfo();
        setLoadingCallback();
        requestData();

    }

    /**
     * 设置loading监听
     */
    public final void setLoadingCallback() {
        // With no presenter, no listener is registered and visibility stays as the layout defines
        // it.
        if (getPresenter() == null) {
            return;
        }
        getPresenter().submitTaskEvent(new LifecycleListener() {
            @Override
            public void onStart() {
                // Reveals the content only on the first start after canRefresh was set, then
                // clears the flag so later loads leave the visible lists in place.
                if (canRefresh) {
                    canRefresh = false;
                    if (ivAnimLoading != null) {
                        ivAnimLoading.setVisibility(View.GONE);
                    }
                    if (constraintHostInfo != null) {
                        FansUserEntity fansUserEntity = RoomStateHolder.getInstance().getFansUser();
                        // Same test as bindHostInfo: the header is shown only when the fans user,
                        // its user and its fans list all exist.
                        if (fansUserEntity != null && fansUserEntity.getUser() != null && fansUserEntity.getUser().getFans() != null) {
                            constraintHostInfo.setVisibility(View.VISIBLE);
                            placeHolder.setVisibility(View.VISIBLE);
                        }
                    }
                    if (container != null) {
                        container.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onStop() {
                if (canRefresh) {
                    // isShown keeps the animation from being reloaded if the spinner is already
                    // visible.
                    if (ivAnimLoading != null && !ivAnimLoading.isShown()) {
                        ivAnimLoading.setVisibility(View.VISIBLE);
                        ImageManager.loadUrl(SourceWrapper.assets("loading.webp")).load(ivAnimLoading);
                    }
                    if (constraintHostInfo != null) {
                        constraintHostInfo.setVisibility(View.GONE);
                    }
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                    if (constraintHostInfo != null) {
                        constraintHostInfo.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public final void handleTaskClick(BaseQuickAdapter adapter, int position) {
        // Without a host, the tap is dropped and the lists reload for the empty seat; this also
        // keeps isSameAnchor from parsing an empty id.
        if (TextUtils.isEmpty(ChatRoomSeatManager.getInstance().getFirstUserId())) {
            ToastUtil.s("麦上没有主持哦");
            requestData();
            return;
        }
        if (isSameAnchor()) {//有麦上主持
            runTaskAction((Task) adapter.getItem(position));
        } else {
            // The host changed, so the clicked task is not run; anchorId was already updated by
            // isSameAnchor, and the header and lists reload with the spinner because canRefresh is
            // set again.
            BroadcastCenter.getInstance().action("refresh_data").broadcast();
            canRefresh = true;
            bindHostInfo();
            requestData();
            ToastUtil.s("当前主持已换档，正在更新主持信息");
        }
    }

    /**
     * 在麦上的主持是否一致
     */
    public final boolean isSameAnchor() {
        // Has a side effect: on a mismatch it stores the new id. Example: anchorId 100 and seat id
        // 200 return false and set anchorId to 200, so the next click returns true.
        if (anchorId == Long.parseLong(ChatRoomSeatManager.getInstance().getFirstUserId())) {
            return true;
        } else {
            anchorId = Long.parseLong(ChatRoomSeatManager.getInstance().getFirstUserId());
            return false;
        }
    }

    public final void runTaskAction(Task data) {
        // Types 1 and 3 call the presenter with room and anchorId and keep the dialog open; 2 only
        // closes it; 4, 5 and 6 close it and broadcast an action, with 6 also passing the task
        // scheme. Any other type is ignored.
        switch (data.getClick_type()) {
            case 1:
                if (getPresenter() != null) {
                    getPresenter().completeTask(ChatRoomSeatManager.getInstance().getRoomId(), anchorId);
                }
                break;
            case 2:
                dismissAllowingStateLoss();
                break;
            case 3:
                if (getPresenter() != null) {
                    getPresenter().claimReward(ChatRoomSeatManager.getInstance().getRoomId(), anchorId);
                }

                break;
            case 4:
                dismissAllowingStateLoss();
                BroadcastCenter.getInstance().action("4_chat_frame").broadcast();
                break;
            case 5:
                dismissAllowingStateLoss();
                BroadcastCenter.getInstance().action("4_chat_room").broadcast();
                break;
            case 6:
                dismissAllowingStateLoss();
                BroadcastCenter.getInstance().action("4_gift_panel").put("task_scheme", data.getScheme()).broadcast();
                break;
            default:
                break;
        }
    }

    /**
     * 请求数据
     */
    public final void requestData() {
        if (getPresenter() != null) {
            long id;
            // Same empty-seat rule as anchorId, but the id is only used for this request and
            // anchorId is not changed.
            if (TextUtils.isEmpty(ChatRoomSeatManager.getInstance().getFirstUserId())) {
                id = 0;
            } else {
                id = Long.parseLong(ChatRoomSeatManager.getInstance().getFirstUserId());
            }
            // Any running countdown is cancelled before a new list is requested.
            CountdownTimer.getInstance().cancelCountdown();
            getPresenter().refreshTask(ChatRoomSeatManager.getInstance().getRoomId(), id);
        }
    }

    @Override
    public void showTaskDetail(FansTeamTaskEntity data) {
        // Expects exactly two groups, index 0 for the privilege list and index 1 for the normal
        // list; any other size, or null, leaves both lists as they are.
        List<TaskBean> taskBeanList = (List<TaskBean>) data.getListData();
        if (taskBeanList != null&&taskBeanList.size()==2) {
            tvDescPrivilege.setText(taskBeanList.get(0).getLevel());
            privilegeAdapter.setNewData(taskBeanList.get(0).getTask());


            tvDescNormal.setText(taskBeanList.get(1).getLevel());
            normalAdapter.setNewData(taskBeanList.get(1).getTask());
        }
    }

    /**
     * Refresh, completion and countdown finish all lead to a full reload rather than a local
     * update.
     */
    @Override
    public void onTaskRefreshed() {
        requestData();
    }

    @Override
    public void onTaskCompleted() {
        requestData();

    }

    @Override
    public void onFinish() {
        requestData();
    }

    public final void bindHostInfo() {
        FansUserEntity fansUserEntity = RoomStateHolder.getInstance().getFansUser();
        // Without a user or a fans list, the header and its placeholder are both hidden.
        if (fansUserEntity == null || fansUserEntity.getUser() == null || fansUserEntity.getUser().getFans() == null) {
            constraintHostInfo.setVisibility(View.GONE);
            placeHolder.setVisibility(View.GONE);
        } else {
            constraintHostInfo.setVisibility(View.VISIBLE);
            placeHolder.setVisibility(View.VISIBLE);
            tvNo.setText(fansUserEntity.getUser().getRank());
            tvNickname.setText(fansUserEntity.getUser().getHost().getUsername());
            tvExp.setText(fansUserEntity.getUser().getExp() + "亲密值");
            tvDay.setText(fansUserEntity.getUser().getKeep());

            // Both badges are reset first so a rebind hides badges from an earlier host; id 3
            // shows the diamond and id 2 the star, other ids are ignored, and a repeated id loads
            // its last icon.
            imgDiamond.setVisibility(View.GONE);
            imgStar.setVisibility(View.GONE);
            for (FansInfo fansInfo : fansUserEntity.getUser().getFans()) {
                if (fansInfo.getId() == 3) {
                    imgDiamond.setVisibility(View.VISIBLE);
                    ImageManager.loadUrl(fansInfo.getIcon()).load(imgDiamond);
                } else if (fansInfo.getId() == 2) {
                    imgStar.setVisibility(View.VISIBLE);
                    ImageManager.loadUrl(fansInfo.getIcon()).load(imgStar);

                }
            }
        }

    }

    /**
     * Starts the activity by class name, with routeName and the JSON string as extras.
     */
    public void openRnPage(Context context, String json, String routeName) {
        Intent mIntent = new Intent();
        mIntent.setClassName(context, "com.evmebex.reactnative.activity.LYGRNActivity");
        Bundle bundle = new Bundle();
        bundle.putString("routeName", routeName);
        bundle.putString("json", json);
        // A context that is not an Activity needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mIntent.putExtras(bundle);
        try {
            Activity activity = AppManager.getAppManager().topActivity();
            // Skips the launch when that activity is already on top, so taps do not stack a second
            // copy.
            if (activity == null || !"LYGRNActivity".equals(activity.getClass().getSimpleName())) {
                context.startActivity(mIntent);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtil.s("not rn apk");
        }
    }
}
