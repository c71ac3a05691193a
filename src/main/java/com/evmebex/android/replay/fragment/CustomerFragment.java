/*
 * Picks and hosts the child page of the customer booking screen: the select page, the waiting page
 * or the master list. On lazy load, or when the empty-state text is tapped, it either asks the
 * presenter for the pending order or shows the select page. The presenter answers through
 * showWaitTakeOrder or showWaitTakeOrderError. An event-bus message with what 6027 can also switch
 * to, or refresh, the master list. Each page change stores the page code in `status` and copies it
 * to AppMaster, and showChildFragment keeps `childFragment` pointing at the child fragment shown.
 */
package com.evmebex.android.replay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.events.replay.EventPlaySwitchPage;
import com.evmebex.android.events.replay.InstantDataSyncEvent;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.replay.bean.WaitTakeOrderBean;
import com.evmebex.android.replay.utils.PlayUtil;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.play.R;

import app.homepage.godfall.contract.WaitTakeOrderPresenter;
import app.homepage.godfall.contract.WaitTakeOrderView;
import app.play.presenter.WaitTakePresenter;
import app.social.control.ModuleHolder;
import app.social.control.FocusModule;
import app.core.order.event.PlayStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerFragment extends BaseMvpFragment<WaitTakeOrderView, WaitTakeOrderPresenter> implements WaitTakeOrderView {

    public static final String TAG = CustomerFragment.class.getSimpleName();
    public TextView emptyText;
    /**
     * Child fragment shown at the moment; it is compared by tag to skip repeated replaces and
     * receives this fragment's visibility changes.
     */
    public BaseMvpFragment childFragment;
    // page shown: 0 select page, 1 waiting page, 2 master list
    public int status;
    /**
     * Error dialog; showErrorDialog replaces it on each call.
     */
    public CommonDialog dialog;


    public CustomerFragment() {
        // Required empty public constructor
    }

    /**
     * Matching is by getFragmentTag, not by instance, so a new fragment whose tag equals the
     * current child's is dropped, together with any other arguments it carries.
     */
    public void showChildFragment(BaseMvpFragment fragment) {
        if (null != childFragment) {
            if (childFragment.getFragmentTag().equals(fragment.getFragmentTag())) {
                return;
            }
        }
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_customer_layout, fragment)
                .commitAllowingStateLoss();
        // Updated only after a real replace, so the tag check above compares against the page on
        // screen.
        childFragment = fragment;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_customer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyText = (TextView) view.findViewById(R.id.empty_text);
        emptyText.setOnClickListener(this);
        // Stays hidden until a load fails; a later successful showWaitTakeOrder hides it again.
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public void onLazyLoad() {
        showDefaultFragment();
    }

    /**
     * Loads the pending order when the focus module is ready, otherwise shows the select page.
     */
    public void showDefaultFragment() {
        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
        if (focusModule != null && focusModule.isFocusLoaded()) {
            if (null != presenter) {
                presenter.loadWaitTakeOrder();
                return;
            }
        }
        showChildFragment(DatePlaySelectFragment.newInstance());
    }

    @Override
    public void showWaitTakeOrderError(int errorCode, String errorMsg) {
        // Code 503 shows a dialog, and every other code shows the empty text. The empty text reads
        // the load-failed or no-network string, depending on the connection at that moment, and
        // tapping it runs showDefaultFragment again (see onClick).
        if (errorCode == 503) {
            showErrorDialog(errorMsg);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            boolean netStat = DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext());
            String textStr = netStat ? getString(R.string.empty_load_failed) : getString(R.string.empty_no_network);
            emptyText.setText(textStr);
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (childFragment != null) {
            // The child is told it is hidden whenever this fragment stops being visible to the
            // user, and shown again when it becomes visible.
            childFragment.onHiddenChanged(!isVisibleToUser);
        }
    }

    @Override
    public void showWaitTakeOrder(WaitTakeOrderBean bean) {
        if (null != bean) {
            if (null != bean.getBannars()) {
                PlayUtil.saveBanner(JSON.toJSONString(bean.getBannars()));
            }
            // The bean's status picks the page. Status 2 opens the master list only when type is
            // 1; any other type at status 2 falls back to the waiting page and records status 1.
            // Unknown statuses get the select page.
            switch (bean.getStatus()) {
                case 0:
                    showChildFragment(DatePlaySelectFragment.newInstance());
                    status = 0;
                    break;
                case 1:
                    showChildFragment(CustomerWaitFragment.newInstance(bean));
                    status = 1;
                    break;
                case 2:
                    if (bean.getType() == 1) {
                        showChildFragment(CustomerMasterFragment.newInstance(bean.getOrder_id()));
                        status = 2;
                    } else {
                        showChildFragment(CustomerWaitFragment.newInstance(bean));
                        status = 1;
                    }
                    break;
                default:
                    status = 0;
                    showChildFragment(DatePlaySelectFragment.newInstance());

                    break;
            }
        } else {
            status = 0;
            showChildFragment(DatePlaySelectFragment.newInstance());
        }
        // Runs after every branch, so AppMaster always gets the code of the page just requested,
        // including 0 for a null bean.
        AppMaster.getInstance().setInterfaceStatus(status);
        emptyText.setVisibility(View.GONE);

    }

    @Override
    public WaitTakeOrderPresenter createPresenter() {
        return new WaitTakePresenter();
    }

    public void onRequestError(Object error, int requestCmd) {
        if (null != error) {
            // Only request command 1 is handled. An ApiException goes to the error display; any
            // other object is a created order's result (DatePlayFillInFragment.showOrderResult),
            // which loads the waiting order again.
            if (requestCmd == 1) {
                if (error instanceof ApiException) {
                    int errorCode = ((ApiException) error).getErrorCode();
                    showWaitTakeOrderError(errorCode, ((ApiException) error).getErrorMsg());
                } else {
                    presenter.loadWaitTakeOrder();
                }


            }
        }
    }

    /**
     * The button's listener reads the `dialog` field when clicked, so it dismisses whichever
     * dialog is stored at that time.
     */
    public final void showErrorDialog(String desc) {
        // The dialog is rebuilt on each call, so it shows the text from the current `desc`.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (dialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.setDarkTheme(true);
            builder.setContent(desc + getResources().getString(R.string.play_error_dialog_suffix));
            builder.setNeutralButton(getResources().getString(R.string.play_error_dialog_button), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // After dismissing, posts a page switch with argument 1.
                    EventBus.getDefault().post(new EventPlaySwitchPage(1));
                }
            });
            builder.setCancelable(true);
            builder.setAutoDismiss(true);
            dialog = builder.build();
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.empty_text) {
            showDefaultFragment();
        }
    }


    @Subscribe
    public void onEvent(InstantDataSyncEvent event) {
        if (event.what == 6027) {
            if (event.status == 0) {
                EventBus.getDefault().post(new PlayStateEvent(0));
            } else if (event.status == 2) {
                if (null != childFragment) {
                    if (childFragment instanceof CustomerMasterFragment) {
                        ((CustomerMasterFragment) childFragment).loadMore();
                    } else {
                        showChildFragment(CustomerMasterFragment.newInstance(event.order_id));
                    }
                } else {
                    showChildFragment(CustomerMasterFragment.newInstance(event.order_id));
                }
                // Set for both status-2 paths, so the stored page code matches the master list
                // that is now showing.
                status = 2;
                AppMaster.getInstance().setInterfaceStatus(status);
            }
        }
    }
}
