/*
 * Gives developers a preview screen for chat bubble images. Tapping one of three sample bubbles
 * (private chat sender, private chat receiver, chat room message) opens a single-image gallery
 * picker, and the picked file is passed to ChatBubbleHelper.applyBubbleFile together with that
 * bubble's view. The request code given to forResult is what tells onActivityResult which bubble a
 * result belongs to, so the numbers in the click handlers and in the switch must match. In the
 * "product" build type the screen closes as it opens.
 */
package com.evmebex.android.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.media.R;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.activity.BaseMvpActivity;
import com.luck.picture.lib.PictureSelector;
import com.evmebex.reactnative.utils.GlideEngine;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import vip.ui.ChatBubbleHelper;

import java.util.List;

public class NinePatchActivity extends BaseMvpActivity {

    public TextView senderBubbleView;
    public TextView receiverBubbleView;
    public TextView chatRoomBubbleView;

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_nine_patch;
    }

    /**
     * Returns null, so this screen has no presenter.
     */
    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() only asks for the screen to close, so onCreate still runs to its end and binds
        // the views below.
        if ("product".equals(AppMaster.getInstance().getBuildType())) {
            finish();
        }
        TextView title = findViewById(R.id.title);
        // Shows the screen width from DeviceUtils so the tester can pick an image made for that
        // resolution.
        title.setText("分辨率：" + DeviceUtils.getScreenWidth(this));

        View senderBubbleLayout = findViewById(R.id.sent_bubble_layout);
        // Both private chat bubbles use the id tv_chatcontent, and each lookup is scoped to its
        // own layout so each field gets a different view.
        senderBubbleView = senderBubbleLayout.findViewById(R.id.tv_chatcontent);
        senderBubbleView.setText("这是私聊的发送方信息，点击可以选择9patch图片，选择完毕之后实时预览效果。注意要对应手机分辨率来选取图片。");
        senderBubbleView.setOnClickListener((View v) -> {
            // Single selection with cropping off keeps the picked file unchanged, and request code
            // 1 routes the result to the sender bubble.
            PictureSelector.create(NinePatchActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .enableCrop(false)// 是否裁剪
                    .freeStyleCropEnabled(false)
                    .isDragFrame(true)
                    .scaleEnabled(false)// 裁剪是否可放大缩小图片
                    .rotateEnabled(false)
                    .showCropGrid(false)
                    .forResult(1);
        });

        View receiverBubbleLayout = findViewById(R.id.receiver_bubble_layout);
        receiverBubbleView = receiverBubbleLayout.findViewById(R.id.tv_chatcontent);
        receiverBubbleView.setText("这是私聊的接收方信息，点击可以选择9patch图片，选择完毕之后实时预览效果。注意要对应手机分辨率来选取图片。");
        receiverBubbleView.setOnClickListener((View v) -> {
            // Request code 2 routes the result to the receiver bubble.
            PictureSelector.create(NinePatchActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .enableCrop(false)// 是否裁剪
                    .freeStyleCropEnabled(false)
                    .isDragFrame(true)
                    .scaleEnabled(false)// 裁剪是否可放大缩小图片
                    .rotateEnabled(false)
                    .showCropGrid(false)
                    .forResult(2);
        });

        View chatRoomBubbleLayout = findViewById(R.id.chatroomMsg);
        chatRoomBubbleView = chatRoomBubbleLayout.findViewById(R.id.chat_recevie_msg);
        chatRoomBubbleView.setText("这是聊天室文本信息，点击可以选择9patch图片，选择完毕之后实时预览效果。注意要对应手机分辨率来选取图片。");
        chatRoomBubbleView.setOnClickListener((View v) -> {
            // Request code 3 routes the result to the chat room bubble.
            PictureSelector.create(NinePatchActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .enableCrop(false)// 是否裁剪
                    .freeStyleCropEnabled(false)
                    .isDragFrame(true)
                    .scaleEnabled(false)// 裁剪是否可放大缩小图片
                    .rotateEnabled(false)
                    .showCropGrid(false)
                    .forResult(3);
        });
    }

    /**
     * A click handler that takes a View and acts like the back key.
     */
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored without any message.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String path = "";
            // Only the first selected item is used, and an empty list leaves path empty, which
            // leads to the toast below.
            if (selectList != null && selectList.size() > 0) {
                path = selectList.get(0).getPath();
            }
            if (path == null || StringUtils.isEmptyOrNullStr(path)) {
                ToastUtil.s("请选择9patch图片");
                return;
            }
            // Each call passes a fixed name for its bubble and the current time in milliseconds as
            // text, so repeated picks for one bubble pass different values. Request codes other
            // than 1 to 3 do nothing.
            switch (requestCode) {
                case 1://私聊发送方
                    ChatBubbleHelper.applyBubbleFile(senderBubbleView, path, "chatSenderBubble", ValueOf.toString(DateUtil.getCurrentTimeMillis()));
                    break;
                case 2://私聊接收方
                    ChatBubbleHelper.applyBubbleFile(receiverBubbleView, path, "chatReceiverBubble", ValueOf.toString(DateUtil.getCurrentTimeMillis()));
                    break;
                case 3://聊天室
                    ChatBubbleHelper.applyBubbleFile(chatRoomBubbleView, path, "chatRoomChatBubble", ValueOf.toString(DateUtil.getCurrentTimeMillis()));
                    break;
            }
        }
    }
}
