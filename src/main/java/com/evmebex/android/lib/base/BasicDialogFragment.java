/*
 * Base dialog fragment that inflates the layout from getResourceId and gives subclasses view
 * lookup, child-fragment replacement and several show overloads. Every show path ends in
 * show(FragmentTransaction, String), which adds the dialog and commits with
 * commitAllowingStateLoss. mIsFirst is true from onCreate until the first onStart. Clicks are only
 * reported to the analytics helper unless a subclass overrides onClick.
 */
package com.evmebex.android.lib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.lib.R;
import com.evmebex.android.lib.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

/**
 * Dialog基类
 */

public abstract class BasicDialogFragment extends RxDialogFragment implements View.OnClickListener {
    public View layoutView;
    /**
     * True only between onCreate and onStart, which lets code running during view creation tell a
     * fresh instance apart.
     */
    public boolean mIsFirst = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     *
     * @return 获得id值
     */

    public abstract int getResourceId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsFirst = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.mIsFirst = false;
    }

    public boolean isShowing(){
        return isAdded() && isVisible();
    }

    /**
     * 如果需要覆写请调用 return super.onCreateView()
     */

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // layoutView is assigned before initWidgets, so findViewById already works inside
        // initWidgets.
        layoutView =inflater.inflate(getResourceId(),container,false);
        initWidgets();
        return layoutView;
    }

    /**
     *初始化View 的操作
     */
    public void initWidgets(){}

    /**
     * Returns null until onCreateView has run. The cast is unchecked, so asking for the wrong view
     * type fails with ClassCastException where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public final <T extends View> T findViewById(int id){
        if(layoutView==null){
            return null;
        }
        return (T)layoutView.findViewById(id);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     *
     * @param fragment 需要展示的Fragment
     * @return 操作Id值
     */

    public int replaceFragment(Fragment fragment){
        // Returns 0 when there is no manager or fragment, or when getFragmentContainerId is still
        // the default 0; otherwise it returns the commit id.
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager ==null|| fragment==null) {
            return 0;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The back-stack name is this dialog's getFragmentTag, not the child's, and only
        // BasicFragment children are added to the back stack.
        if (fragment instanceof BasicFragment && !TextUtils.isEmpty(getFragmentTag())) {
            transaction.addToBackStack(getFragmentTag());
        }
        if(getFragmentContainerId()!=0){
            transaction.setCustomAnimations(R.anim.alpha_enter,R.anim.alpha_exit,0,0);
            return transaction.replace(getFragmentContainerId(),fragment).commitAllowingStateLoss();
        }else{
            // With no container id the transaction is built but never committed, and a toast tells
            // the developer to override getFragmentContainerId.
            ToastUtil.s("请重写getFragmentContainerId()，指定fragment的容器");
        }
        return 0;
    }


    @Override
    public void show(FragmentManager manager, String tag){
        if (manager == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        show(transaction,tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Returns -1 for a null transaction, so callers can tell this apart from a commit id.
        if (transaction == null) {
            return -1;
        }
        transaction.add(this,tag);
        // commitAllowingStateLoss lets the dialog show after the host saved its state, at the cost
        // of the add being lost if that state is restored.
        return transaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing for a null, finishing or destroyed activity, and throws for any activity that
     * isn't an AppCompatActivity, because it needs getSupportFragmentManager.
     */
    public void show(Activity activity,String tag) throws IllegalArgumentException{
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if(!(activity instanceof AppCompatActivity)){
            throw new IllegalArgumentException("u should use AppCompatActivity instead");
        }
        show((AppCompatActivity)activity,tag);
    }

    public void show(AppCompatActivity activity,String tag){
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager == null) {
            return;
        }
        show(manager.beginTransaction(),tag);
    }

    public int getFragmentContainerId(){return 0;}

    /**
     * 如果有相同的子Fragment，需要重写getFragmentTag
     */
    public abstract String getFragmentTag();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void setOnClickListener(View... views) {
        if (views != null && views.length > 0) {
            for (View v : views) {
                if (v != null) {
                    v.setOnClickListener(this);
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only reports the click to the analytics helper; subclasses that override onClick for
        // their own handling should keep this call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
