/*
 * Shows up to three chat-room photos in a transparent, undimmed dialog pinned to the top of the
 * screen. newInstance packs a room id and a ChatRoomPhotoBean into the fragment arguments.
 * onViewCreated reads them back, closes the dialog when either one is unusable, wires the two
 * click areas and hands the bean's URL list to bindPhotos. onStart reapplies the window layout
 * each time the dialog starts, and both onDestroyView and onDestroy run destory to drop the bean
 * and dismiss. Callers learn about taps on the photo strip through PhotoClickListener.
 */
package com.evmebex.chatroom.view.compere;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomPhotoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.List;

public class PhotoDialogView extends BasicDialogFragment {

    /**
     * Filled from the arguments in onViewCreated and cleared in destory, so it is null before the
     * view is created and after teardown.
     */
    public ChatRoomPhotoBean photoBean;//图片数集合
    /**
     * These stay null when onViewCreated dismisses early, which is why bindPhotos checks each one
     * before use.
     */
    public ImageView photoOne, photoTwo, photoThree;
    public RelativeLayout photoLayout;
    public LinearLayout photoView;
    public long roomId;

    public interface PhotoClickListener {
        void onPhotoClick();
    }

    /**
     * Only the photoView click reads this; with no listener set, the click is still tracked but
     * does nothing else.
     */
    public PhotoClickListener listener = null;

    public void setOnPhotoClickListener(PhotoClickListener listener) {
        this.listener = listener;
    }

    /**
     * Runs from both onDestroyView and onDestroy, and dismisses only while the fragment is added
     * or the dialog is showing.
     */
    public void destory() {
        photoBean = null;
        if (isAdded() || isShowing()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public String getFragmentTag() {
        return PhotoDialogView.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.chatroom_photo_view;
    }

    /**
     * Called from onStart, after the dialog window exists. It stretches the window to full width
     * with content height, pins it to the top, and sets dimAmount to 0 so the screen behind is not
     * darkened.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.TOP);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0f;
            window.setAttributes(lp);
        }
    }

    public final void bindPhotos(List<String> imgUrls) {
        // With nothing to show, the dialog closes instead of appearing empty.
        if (imgUrls == null || imgUrls.isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }
        // All slots are hidden first, so a slot whose URL is blank stays hidden.
        if (photoOne != null) {
            photoOne.setVisibility(View.GONE);
        }
        if (photoTwo != null) {
            photoTwo.setVisibility(View.GONE);
        }
        if (photoThree != null) {
            photoThree.setVisibility(View.GONE);
        }
        // Slots follow list positions, not the count of valid URLs: for ["a", "", "c", "d"],
        // photoOne shows a, photoTwo stays hidden, photoThree shows c, and d is ignored because
        // only indices 0 to 2 have a slot.
        for (int i = 0; i < imgUrls.size(); i++) {
            String url = imgUrls.get(i);
            if (!StringUtils.isEmptyOrNullStr(url)) {
                if (i == 0 && photoOne != null) {
                    photoOne.setVisibility(View.VISIBLE);
                    ImageRequestBuilder builder = ImageManager.loadUrl(url).getStyleBuilder();
                    builder.setSize(10);
                    builder.build().load3(photoOne);
                } else if (i == 1 && photoTwo != null) {
                    photoTwo.setVisibility(View.VISIBLE);
                    ImageRequestBuilder builder = ImageManager.loadUrl(url).getStyleBuilder();
                    builder.setSize(10);
                    builder.build().load3(photoTwo);
                } else if (i == 2 && photoThree != null) {
                    photoThree.setVisibility(View.VISIBLE);
                    ImageRequestBuilder builder = ImageManager.loadUrl(url).getStyleBuilder();
                    builder.setSize(10);
                    builder.build().load3(photoThree);
                }
            }
        }
    }

    public PhotoDialogView() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog window is configured here, before the base class builds the content;
        // cancelable plus cancel-on-outside-touch lets a tap outside or Back close it.
        getDialog().getWindow().setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destory();
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These keys must match those written in newInstance; a missing roomId reads as 0 and
            // fails the check below.
            roomId = bundle.getLong("roomId", 0);
            photoBean = bundle.getParcelable("chatRoomPhotoBean");
        }
        // This dismisses before any view lookup, so on this path the image fields remain null.
        if (roomId <= 0 || photoBean == null || photoBean.getList() == null || photoBean.getList().isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }
        photoLayout = (RelativeLayout) findViewById(R.id.photo_layout);
        // Tapping the outer layout closes the dialog, and analytics tracking is recorded after the
        // action.
        photoLayout.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        photoOne = (ImageView) findViewById(R.id.photo_one);
        photoTwo = (ImageView) findViewById(R.id.photo_two);
        photoThree = (ImageView) findViewById(R.id.photo_three);
        photoView = (LinearLayout) findViewById(R.id.photo_view);
        // Tapping the photo strip only notifies the listener; the dialog stays open unless the
        // listener closes it.
        photoView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPhotoClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        bindPhotos(photoBean.getList());
    }


    /**
     * Use this to create the dialog, since onViewCreated reads its data only from these arguments.
     */
    public static PhotoDialogView newInstance(long roomId, ChatRoomPhotoBean chatRoomPhotoBean) {
        PhotoDialogView dialogView = new PhotoDialogView();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putParcelable("chatRoomPhotoBean", chatRoomPhotoBean);
        dialogView.setArguments(bundle);
        return dialogView;
    }
}
