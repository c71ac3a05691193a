package activity;

import adapter.CustomerServiceCenterAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.CustomerServiceMsgBean;

import app.db.DaoProvider;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.customer.R;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import contract.CustomerServiceContract;
import contract.CustomerServiceView;

import entity.QuestionsEntity;
import entity.ServiceSearchResult;

import java.util.ArrayList;
import java.util.List;

import app.customerservice.CustomerServicePresenter;

import app.customer.ui.CustomerServiceMsgRenderer;

import widgets.ChatMenuBottomController;

public class CustomerServiceCenterActivity extends BaseMvpActivity<CustomerServiceView, CustomerServiceContract> implements CustomerServiceView {

    public RecyclerView recyclerView;
    public ChatMenuBottomController chatController;
    public TitleBarWhite titleBar;
    public TextView emptyView;
    public CustomerServiceCenterAdapter adapter;

    public boolean keyboardVisible;

    public BroadcastReceiver customerMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action_customer_service_text":
                    String keywords = intent.getStringExtra("keywords");
                    if (mPresenter != null && !StringUtils.isEmptyOrNullStr(keywords)) {
                        mPresenter.sendQuestion(keywords);
                        CustomerServiceMsgBean msgBean = new CustomerServiceMsgBean();
                        msgBean.setContent(keywords);
                        msgBean.setMsgStatus(DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext()) ? CustomerServiceMsgBean.MSG_SUCCESS : -1);
                        msgBean.setMsgType(3);
                        adapter.getData().add(adapter.getItemCount(), msgBean);
                        adapter.notifyItemInserted(adapter.getItemCount() - 1);
                        scrollToLatest();
                    }
                    break;
                case "action_customer_service_resend_text":
                    int position = intent.getIntExtra("position", 0);
                    String content = intent.getStringExtra("content");
                    if (mPresenter != null) {
                        mPresenter.sendQuestion(content);
                    }

                    boolean isNetworkConnected = DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext());
                    if (adapter!=null&&adapter.getItem(position)!=null) {
                        adapter.getItem(position).setMsgStatus(isNetworkConnected ? CustomerServiceMsgBean.MSG_SUCCESS : -1);
                        adapter.notifyItemChanged(position);
                    }
                    break;
                case "ACTION_CUSTOMER_MSG":
                    if (adapter!=null&&adapter.getData()!=null&&adapter.getData().size()>0){
                        CustomerServiceMsgBean msgBean = adapter.getItem(0);
                        int count = DaoProvider.getUserDao().getUnreadCount("lyg_customer");
                        if (msgBean!=null&&msgBean.getOperate()!=null&&msgBean.getOperate().size()>0){
                            msgBean.setOperateUnreadRedCount(count);
                            adapter.notifyItemChanged(0);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public CustomerServicePresenter createPresenter() {
        return new CustomerServicePresenter();
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), false);
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initHeader() {
        super.initHeader();
        CustomerServiceMsgRenderer.setPageListener((pageType, oldData, extraData) -> {
            if (isFinishing() && isDestroyed()) {
                return;
            }
            if (adapter != null) {
                if (pageType == adapter.getItemCount() - 1) {
                    scrollToLatest();
                }
            }
        });
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        titleBar = findViewById(R.id.titleBar);
        titleBar.setDarkStyle(true);
        titleBar.setTitle(ResUtil.getString(R.string.lyg_customer_service_center));
        titleBar.setLeftImageVisiable(true);
        titleBar.setLeftOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleBar.setLineVisibility(View.VISIBLE);
        emptyView = findViewById(R.id.tvEmptyView);
        chatController = findViewById(R.id.chatController);
        recyclerView = findViewById(R.id.recycler);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CustomerServiceCenterAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                KeyboardUtils.hideKeyboard(chatController.getEditText());
            }
            return false;
        });
        chatController.setOnSendTextCallBackListener(question -> {
            if (adapter!=null&&adapter.getData()!=null){
                boolean isNetworkConnected = DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext());
                CustomerServiceMsgBean msgBean = new CustomerServiceMsgBean();
                msgBean.setContent(question);
                msgBean.setMsgType(3);
                msgBean.setMsgStatus(isNetworkConnected ? CustomerServiceMsgBean.MSG_SUCCESS : -1);
                adapter.getData().add(adapter.getItemCount(), msgBean);
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
                scrollToLatest();
                if (mPresenter != null) {
                    mPresenter.sendQuestion(question);
                }
            }
        });
        chatController.setOnOperateSendCallBackListener(entity -> {
            if (mPresenter != null){
                mPresenter.sendQuestion(entity.getName());
            }
            boolean isNetworkConnected = DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext());
            if (adapter!=null&&adapter.getData()!=null){
                CustomerServiceMsgBean msgBean = new CustomerServiceMsgBean();
                msgBean.setContent(entity.getName());
                msgBean.setMsgType(3);
                msgBean.setMsgStatus(isNetworkConnected ? CustomerServiceMsgBean.MSG_SUCCESS : -1);
                adapter.getData().add(adapter.getItemCount(), msgBean);
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
                scrollToLatest();
            }
        });
        loadData();
        emptyView.setOnClickListener(view -> {
            loadData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public boolean isAlived() {
        return !isFinishing();
    }

    @Override
    public void showCustomerMessage(CustomerServiceMsgBean customerServiceMsg) {
        int count = DaoProvider.getUserDao().getUnreadCount("lyg_customer");
        customerServiceMsg.setOperateUnreadRedCount(count);

        List<CustomerServiceMsgBean> data = new ArrayList<>();
        data.add(customerServiceMsg);
        adapter.setNewData(data);
        emptyView.setVisibility(View.GONE);
        chatController.setVisibility(View.VISIBLE);

        if (chatController != null) {
            List<QuestionsEntity> lists = customerServiceMsg.getQuestionsType();
            chatController.bindProblemOperateData(lists);
        }
    }

    @Override
    public void showSearchResult(ServiceSearchResult serviceSearchResult) {
        if (adapter!=null&&adapter.getData()!=null&&serviceSearchResult!=null) {
            CustomerServiceMsgBean msgBean = new CustomerServiceMsgBean();
            msgBean.setContent(serviceSearchResult.getType() == 2 ? serviceSearchResult.getAnswer() : serviceSearchResult.getTitle());
            msgBean.setQuestions(serviceSearchResult.getQuestions());
            msgBean.setMsgType(serviceSearchResult.getType() != 2 ? 1 : 2);
            adapter.getData().add(adapter.getItemCount(), msgBean);
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
        }
        scrollToLatest();
    }

    @Override
    public void refreshEmptyView() {
        boolean isNetworkConnected = DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext());
        emptyView.setVisibility(isNetworkConnected ? View.GONE : View.VISIBLE);
        if (chatController != null) {
            chatController.setVisibility(isNetworkConnected ? View.VISIBLE : View.GONE);
        }
        if (adapter != null && !isNetworkConnected) {
            adapter.setNewData(null);
        }
    }

    public final void loadData() {
        boolean isNetworkConnected = DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext());
        if (isNetworkConnected && mPresenter != null) {
            mPresenter.loadCustomerMessage();
        } else {
            refreshEmptyView();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BroadcastCenter.getInstance().registerReceiver(customerMsgReceiver, "action_customer_service_text", "action_customer_service_resend_text", "ACTION_CUSTOMER_MSG");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (customerMsgReceiver != null) {
            BroadcastCenter.getInstance().unregisterReceiver(customerMsgReceiver, "action_customer_service_text", "action_customer_service_resend_text", "ACTION_CUSTOMER_MSG");
        }
    }

    @Override
    public void onKeyBoardHide(int height) {
        super.onKeyBoardHide(height);
        keyboardVisible = false;
    }

    @Override
    public void onKeyBoardShow(int height) {
        super.onKeyBoardShow(height);
        if (!keyboardVisible) {
            scrollToLatest();
            keyboardVisible = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter.getData()!=null&&adapter.getData().size()>0) {
            CustomerServiceMsgBean msgBean = adapter.getItem(0);
            if (msgBean!=null&&msgBean.getOperate()!=null&&msgBean.getOperate().size()>0){
                msgBean.setOperateUnreadRedCount(0);
                adapter.notifyItemChanged(0);
            }
        }
    }

    public final void scrollToLatest() {
        if (recyclerView == null || adapter == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (recyclerView == null || recyclerView.getAdapter() == null || layoutManager == null) {
            return;
        }
        if (adapter.getItemCount() >= 7) {
            layoutManager.setStackFromEnd(true);
        } else {
            layoutManager.setStackFromEnd(false);
        }
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1 >= 0 ? recyclerView.getAdapter().getItemCount() - 1 : 0);
    }
}
