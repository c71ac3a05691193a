/*
 * Shows the About screen: a dark immersive title bar, the app version text, three links that pass
 * agreement and policy URLs to the gift module, and a hidden gesture on the logo that uploads
 * player logs. The overrides supply the layout, header and widget setup. onCreate attaches the
 * click handlers after super.onCreate returns. The log upload copies up to two player log files to
 * a user-specific path and uploads each copy, counting successes in uploadedCount so that a single
 * toast appears when the batch is done.
 */
package com.evmebex.android.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.mvpbase.BaseActivity;
import com.evmebex.oss.R;
import com.evmebex.oss.http.IOSSCompletedCallback;
import com.evmebex.oss.oss.OssFileUpload;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chat.support.KeyboardUtils2;
import app.config.UserSession;
import app.config2.AppConfig;
import app.config2.CdnUrls;
import app.player.storage.PlayerStorage;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;

import java.io.File;
import java.util.ArrayList;

public class AboutActivity extends BaseActivity {
    /**
     * Counts logo taps since the last upload trigger and is reset to 0 each time an upload starts.
     */
    public int clickCount;
    /**
     * Counts successful uploads in the current batch; the upload callback compares it with the
     * batch size.
     */
    public int uploadedCount = 0;

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg),
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), false);
    }


    @Override
    public void initHeader() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setLineVisibility(View.VISIBLE);
        titleBar.setDarkStyle(true);
        setTitleBar(titleBar);
        setTitleBarWithLeftImage(getString(R.string.a_0403));
    }

    @Override
    public void initWidgets() {
        String verStr = KeyboardUtils2.getVersionName();
        TextView titleTextView = (TextView) findViewById(R.id.about_version_text);
        titleTextView.setText(getResources().getString(R.string.a_0366) + verStr);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }


    @Override
    public int getResourceId() {
        return R.layout.rg_title_and_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // more than five taps on the logo uploads the player logs
        findViewById(R.id.logo).setOnClickListener(view -> {
            clickCount++;
            // Taps one to five do nothing; the sixth makes clickCount 6 and starts an upload,
            // after which counting restarts, so the next upload needs six more taps.
            if (clickCount > 5) {
                uploadPlayerLogs();
                clickCount = 0;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        findViewById(R.id.agreement).setOnClickListener(v -> {
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            // ModuleHolder may have no gift module, in which case the tap is only tracked.
            if (null != giftModule) {
                giftModule.sendGift(getString(R.string.a_0329),
                        AppMaster.getInstance().getOtherH5ServiceAddr() + AppConfig.getUserAgreementUrl());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.preface).setOnClickListener(v -> {
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            if (null != giftModule) {
                // Unlike the other two links, this passes only a URL, built from the H5 address, a
                // fixed path and the app channel as the pf query value.
                giftModule.removeGift(AppMaster.getInstance().getOtherH5ServiceAddr()
                        + "/faraway/dist/appagreement.html#/platform-standard?lygdiynav&pf="
                        + AppMaster.getInstance().getChannel());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.privacy_policy).setOnClickListener(v -> {
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            if (null != giftModule) {
                giftModule.sendGift(getString(R.string.a_0330),
                        AppMaster.getInstance().getOtherH5ServiceAddr() + AppConfig.getPrivacyPolicyUrl());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Copies the player log files to a path from FileLogUtils keyed by app id and user id, then
     * uploads each copy. Nothing happens if the first log file is missing, even when the second
     * one exists.
     */
    public final void uploadPlayerLogs() {
        String logPath1 = PlayerStorage.getLogDir(this) + File.separator + "lygplayer.log1";
        if (!FileUtils.isFileExists(logPath1)) {
            return;
        }
        ArrayList<String> pathList = new ArrayList<>();
        String simpleFilePath = FileLogUtils.getLogFilePath("ijk",
                AppMaster.getInstance().getAppIdInLyg(), UserSession.getHxUserId());
        // The upload reads from the copy, not from the file in the player log directory.
        FileUtils.copyFile(logPath1, simpleFilePath);
        pathList.add(simpleFilePath);

        String logPath2 = PlayerStorage.getLogDir(this) + File.separator + "lygplayer.log2";
        // The second copy reuses the first name with _1 appended, so the two uploads get distinct
        // names.
        String simplePath2 = simpleFilePath + "_1";
        if (FileUtils.isFileExists(logPath2)) {

            FileUtils.copyFile(logPath2, simplePath2);
            pathList.add(simplePath2);
        }

        final int count = pathList.size();
        // Reset before the loop so a count left over from an earlier batch cannot end this one
        // early.
        uploadedCount = 0;
        for (String path : pathList) {
            OssFileUpload.ossUpload(CdnUrls.getS8Host(),
                    "lyg-private-resource",
                    "android_ijkplayer_logs",
                    FileUtils.getFileName(path),
                    path,
                    new IOSSCompletedCallback() {
                        @Override
                        public void onSuccess(String imgUrl) {
                            LogUtils.d(() -> "上传成功：" + imgUrl);
                            uploadedCount++;
                            // Example with two files: the first success makes the count 1, and the
                            // second makes it 2, which reaches count and shows the toast. A
                            // failure only logs, so the toast appears only when every file
                            // succeeds.
                            if (uploadedCount >= count) {
                                ToastUtil.s("上传播放器日志完成");
                            }
                        }

                        @Override
                        public void onFailure(String url, String localPath, String errMsg) {
                            LogUtils.d(() -> "上传失败：" + errMsg);
                        }

                        @Override
                        public void onSuccess(ArrayList<String> arrayList) {
                            LogUtils.d(() -> "上传成功：" + arrayList);
                        }
                    });
        }
    }
}
