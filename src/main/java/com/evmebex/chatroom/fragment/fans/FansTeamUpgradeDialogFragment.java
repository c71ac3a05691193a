/*
 * Shows a centered dialog announcing a fan-team level upgrade. newInstance puts the upgrade bean
 * into the arguments, and onViewCreated reads it back to fill the icon, level and host name. The
 * animation is loaded from the resource manager's package path when one is available; otherwise a
 * bundled drawable is shown. Only the close button dismisses it.
 */
package com.evmebex.chatroom.fragment.fans;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomFansUpgrade;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.asset.ChatRoomResourceManager;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

public class FansTeamUpgradeDialogFragment extends BasicDialogFragment {
    public ImageView imgIcon;
    public TextView tvNickname;
    public TextView tvLevel;
    public ImageView imgAnim;

    @Override
    public String getFragmentTag() {
        return FansTeamUpgradeDialogFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_fans_team_upgrade;
    }

    /**
     * Must be used to create the dialog, because onViewCreated reads the "bean" argument without
     * checking that arguments exist.
     */
    public static FansTeamUpgradeDialogFragment newInstance(ChatRoomFansUpgrade data) {
        FansTeamUpgradeDialogFragment fansTeamUpgradeDialogFragment = new FansTeamUpgradeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", data);
        fansTeamUpgradeDialogFragment.setArguments(bundle);
        return fansTeamUpgradeDialogFragment;
    }

    /**
     * Runs after super.onStart, once the window exists: full width, wrapped height, centered.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(com.evmebex.android.redpacket.R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        imgAnim = findViewById(R.id.img_anim);
        tvNickname = findViewById(R.id.tv_nickname);
        tvLevel = findViewById(R.id.tv_level);
        imgIcon = findViewById(R.id.img_icon);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background keeps the rectangular dialog frame from showing behind
        // the layout.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle=getArguments();
        ChatRoomFansUpgrade data = bundle.getParcelable("bean");
        // A missing bean leaves the icon and texts as the layout defines them, but the animation
        // still plays.
        if (data != null) {
            ImageManager.loadUrl(data.getIcon()).load(imgIcon);
            tvLevel.setText(data.getLevel());
            tvNickname.setText(data.getHost());
        }
        String path = ChatRoomResourceManager.getMsPackagePath("fans_team_upgrade.webp");
        // An empty or null path means the package has no such file, so the drawable bundled with
        // the app is used.
        if(!StringUtils.isEmptyOrNullStr(path)){
            ImageRequestBuilder builder = ImageManager.loadUrl(path).getStyleBuilder();
            builder.setPlaceholder(1);
            builder.build().load3(imgAnim);
        }else{
            imgAnim.setImageResource(R.drawable.fans_team_upgrade);
        }


    }
}
