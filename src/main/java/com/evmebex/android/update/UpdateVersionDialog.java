/*
 * Shows an app-update prompt built from a server update response. Builder collects the response
 * and a flag, and build() creates the dialog, copies them into its ViewHolder and shows it.
 * onCreate then inflates the layout, hands the views to the holder and binds text, buttons and
 * click listeners. An update tap installs an APK already downloaded for the new version, or starts
 * a download through UpdateManager. In forced mode the cancel row is hidden and a single force
 * button is shown, and back or outside touches do not close the dialog.
 */
package com.evmebex.android.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmebex.android.bean.UpdateResponse;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.update_download_lib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chat.support.ApkInstaller;
import app.update.UpdateManager;

public class UpdateVersionDialog extends Dialog {
    /**
     * Created in the constructor so that Builder.build can fill it before show() triggers
     * onCreate.
     */
    public ViewHolder holder = null;

    public UpdateVersionDialog(Context context) {
        super(context, R.style.common_dialog);
        holder = new ViewHolder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        holder.setTitleView((TextView) findViewById(R.id.update_title));
        holder.setContentView((TextView) findViewById(R.id.update_dialog_content));
        // Lets a long update log scroll inside its text view.
        holder.getContentView().setMovementMethod(ScrollingMovementMethod.getInstance());
        holder.setCancelButton((Button) findViewById(R.id.not_update));
        holder.setImmediateUpdateButton((Button) findViewById(R.id.immediate_update));
        holder.setForceUpdateButton((Button) findViewById(R.id.force_update));
        holder.setNotUpdateLayout((LinearLayout) findViewById(R.id.not_update_ll));
        // bindData uses the buttons and the layout directly, so every view must be assigned before
        // this call.
        holder.bindView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public class ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public UpdateResponse response = null;
        public Button cancelButton;
        public Button immediateUpdateButton;
        public Button forceUpdateButton;
        public LinearLayout notUpdateLayout;
        /**
         * Copied from Builder's cancelable flag by apply; true hides the cancel row and locks the
         * dialog open.
         */
        public boolean forceUpdate = false;
        public String updateTitle, apkUrl, updateLog, newVersion;

        void bindView() {
            bindData();
        }

        void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }

        void setContentView(TextView contentView) {
            this.contentView = contentView;
        }

        void setResponse(UpdateResponse response) {
            this.response = response;
        }

        void setCancelButton(Button cancelButton) {
            this.cancelButton = cancelButton;
        }

        void setImmediateUpdateButton(Button immediateUpdateButton) {
            this.immediateUpdateButton = immediateUpdateButton;
        }

        void setForceUpdateButton(Button forceUpdateButton) {
            this.forceUpdateButton = forceUpdateButton;
        }

        void setNotUpdateLayout(LinearLayout notUpdateLayout) {
            this.notUpdateLayout = notUpdateLayout;
        }

        TextView getContentView() {
            return contentView;
        }


        public final void bindData() {
            // With no response, the strings stay null, so the content view keeps its layout state
            // and the title keeps its layout text.
            if (this.response != null) {
                newVersion = this.response.getNew_version();
                this.response.getForce_update();
                updateLog = this.response.getUpdate_log();
                updateTitle = this.response.getUpdate_title();
                response.getTarget_size();
                apkUrl = response.getApk_url();
            }
            if (this.contentView != null && !TextUtils.isEmpty(updateLog)) {
                this.contentView.setVisibility(View.VISIBLE);
                this.contentView.setText(updateLog);
            }
            if (this.titleView != null && !TextUtils.isEmpty(updateTitle)) {
                this.titleView.setText(updateTitle);
            }
            // Both update buttons get the same label resource.
            immediateUpdateButton.setText(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2439));
            if (!forceUpdate) {
                notUpdateLayout.setVisibility(View.VISIBLE);
                forceUpdateButton.setVisibility(View.GONE);
            } else {
                notUpdateLayout.setVisibility(View.GONE);
                forceUpdateButton.setVisibility(View.VISIBLE);
                forceUpdateButton.setText(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2439));
            }

            // The immediate button sits in the row shown only when the update is not forced, so
            // this tap normally dismisses the dialog.
            immediateUpdateButton.setOnClickListener(v -> {
                String apkDirPath = ApkInstaller.getApkDir(UpdateVersionDialog.this.getContext());
                startUpdate(UpdateVersionDialog.this, apkUrl, apkDirPath, newVersion);
                if (!forceUpdate) {
                    UpdateVersionDialog.this.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            this.cancelButton.setOnClickListener(v -> {
                UpdateVersionDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // In forced mode the dialog stays open and the button label switches to the updating
            // text.
            this.forceUpdateButton.setOnClickListener(v -> {
                String apkDirPath = ApkInstaller.getApkDir(UpdateVersionDialog.this.getContext());
                startUpdate(UpdateVersionDialog.this, apkUrl, apkDirPath, newVersion);
                if (!forceUpdate) {
                    UpdateVersionDialog.this.dismiss();
                } else {
                    forceUpdateButton.setText(R.string.update_updating);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            /** 强制升级 设置 点击屏幕和back键不取消对话框 */
            UpdateVersionDialog.this.setCanceledOnTouchOutside(!forceUpdate);
            UpdateVersionDialog.this.setCancelable(!forceUpdate);
        }

    }

    /**
     * If ApkInstaller.isApkValid(url) returns true, nothing happens. Otherwise an APK already
     * downloaded for versionName is installed from the APK dir plus its built name; if none
     * exists, a toast is shown and a download to savePath starts.
     */
    public final void performUpdate(String url, String savePath, String versionName) {
        if (ApkInstaller.isApkValid(url)) {
            return;
        }
        if (ApkInstaller.isApkDownloaded(AppMaster.getInstance().getAppContext(), versionName)) {
            String apkInstallDirFilePath = ApkInstaller.getApkDir(getContext()) + ApkInstaller.buildApkName(versionName);
            ApkInstaller.installApk(getContext(), apkInstallDirFilePath);

        } else {
            ToastUtil.showToast(getContext(), ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0125));
            UpdateManager.getInstance().startDownload(url, savePath, versionName);
        }

    }

    /**
     * Static forwarder; the click handlers pass the URL as dir, the APK directory as path and the
     * version name as versionCode.
     */
    public static void startUpdate(UpdateVersionDialog instance, String dir, String path, String versionCode) {
        instance.performUpdate(dir, path, versionCode);
    }

    public static class Builder {
        public UpdateDialogParams params = null;

        public Builder(Context context) {
            this.params = new UpdateDialogParams(context);
        }

        public Builder setResponse(UpdateResponse response) {
            params.response = response;
            return this;
        }

        /**
         * The value ends up in holder.forceUpdate, so true makes the dialog forced and
         * non-cancelable.
         */
        public Builder setCancelable(boolean enabled) {
            params.cancelable = enabled;
            return this;
        }

        /**
         * The holder is filled before show(), and the dialog is already on screen when it is
         * returned.
         */
        public UpdateVersionDialog build() {
            UpdateVersionDialog dialog = new UpdateVersionDialog(this.params.context);
            this.params.apply(dialog.holder);
            dialog.show();
            return dialog;
        }

        public static class UpdateDialogParams {
            public UpdateResponse response = null;
            public Context context = null;
            public boolean cancelable = false;

            public UpdateDialogParams(Context context) {
                this.context = context;
            }

            public void apply(ViewHolder holder) {
                holder.setResponse(this.response);
                // This is the only place forceUpdate gets its value, copied from cancelable.
                holder.forceUpdate = this.cancelable;
            }
        }
    }
}
