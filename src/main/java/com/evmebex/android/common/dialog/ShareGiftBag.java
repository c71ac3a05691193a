/*
 * Shows a frameless, translucent gift-bag prompt as a DialogFragment with a share icon and a
 * cancel icon. newInstance attaches empty arguments and stores the callback in a field.
 * onCreateView inflates the layout, and bindViews routes both icons' clicks to onClick. Cancel
 * dismisses the fragment, while share passes "" to the callback and leaves the dialog open. The
 * other lifecycle overrides call super first and then report the event through
 * FragmentTrackHelper.
 */
package com.evmebex.android.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evmebex.android.lib.framework.Callback;
import com.evmebex.oss.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class ShareGiftBag extends DialogFragment implements View.OnClickListener {


    public static ShareGiftBag newInstance(Callback callback) {
        ShareGiftBag shareGiftBag = new ShareGiftBag();
        shareGiftBag.setArguments(new Bundle());
        // The callback is kept only in this field, not in the arguments Bundle, so a fragment the
        // system recreates starts with callback null and the share click then does nothing.
        shareGiftBag.callback = callback;
        return shareGiftBag;
    }

    public ImageView iconShare;
    public ImageView iconCancel;
    public Callback callback;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_cancel) {
            this.dismiss();
        } else if (id == R.id.iv_share) {
            // Covers a fragment created without newInstance or recreated by the system, where the
            // callback field is null.
            if (callback != null) {
                callback.call("");
            }
        }
        // Tracking runs after either branch, including after dismiss.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, so it is set here in onCreate rather
        // than in onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.TranslucentNoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_gift_bag, container, false);
        bindViews(view);
        return view;
    }

    /**
     * The layout must contain both ids; if one is missing, findViewById returns null and the
     * setOnClickListener call throws.
     */
    public final void bindViews(View view) {
        iconShare = (ImageView) view.findViewById(R.id.iv_share);
        iconCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        iconShare.setOnClickListener(this);
        iconCancel.setOnClickListener(this);

    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);

    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);

    }
}
