/*
 * Shows a free fans-team gift in a dialog anchored to the bottom at full screen width, with a
 * close button that dismisses it. The gift comes from a parcelable stored in the arguments under
 * the key "bean". initWidgets binds the image and name views, and onViewCreated reads the bean and
 * fills them, so it relies on those views already being bound. Styling is split across the
 * lifecycle: the style in onCreate, a transparent background in onCreateView, and size, gravity
 * and animation in onStart.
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.radio.bean.FansGift;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.image.ImageManager;

/**
 * @desc: 粉丝团免费礼物
 */
public class FansTeamFreeGiftDialogFragment extends BasicDialogFragment {

    /**
     * Bound in initWidgets and filled in onViewCreated.
     */
    public ImageView giftImage;
    public TextView giftName;

    @Override
    public String getFragmentTag() {
        return FansTeamFreeGiftDialogFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_fans_team_free_gift;
    }

    /**
     * dimAmount is left at the theme's value. Only the width, bottom gravity and enter/exit
     * animation change, and they are applied each time onStart runs.
     */
    public final void initDialogStyle() {

        Dialog dialog = getDialog();

        if (dialog != null) {

            Window window = dialog.getWindow();

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);

            window.setWindowAnimations(com.evmebex.android.redpacket.R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        // The close button only dismisses, allowing state loss so a late tap does not throw. The
        // click is then reported to the analytics helper.
        findViewById(R.id.tv_close).setOnClickListener(view -> {
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        giftImage = (ImageView) findViewById(R.id.img_gift);
        giftName = (TextView) findViewById(R.id.tv_gift_name);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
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

        // Expects the caller to have put a FansGift parcelable under "bean" before showing the
        // dialog. Its name and icon URL feed the two views.
        FansGift fansGift = getArguments().getParcelable("bean");

        giftName.setText(fansGift.getName());
        // The icon is loaded by URL into the image view bound in initWidgets.
        ImageManager.loadUrl(fansGift.getIcon())
                .load(giftImage);
    }

}
