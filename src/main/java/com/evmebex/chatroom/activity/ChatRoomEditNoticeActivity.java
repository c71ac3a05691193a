/*
 * Lets a room owner, or a member whose getRole2() is 4, edit the room's notice title and content
 * and save them. initWidgets copies the cached room from ChatRoomSeatManager into the fields and
 * inputs. A shared TextWatcher then keeps noticeTitle and noticeContent in step with the inputs,
 * clips them and refreshes the Save button. Save goes through submitNotice, which checks the input
 * and calls the presenter; onSettingSaved writes the new text into the cached room and closes.
 * Back and the title-bar left action both go through confirmExit, which may ask before leaving
 * with edits.
 */
package com.evmebex.chatroom.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.chatroom.R;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chatroom.launch.DialogHelper;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.mvp.ChatRoomActionCallback;
import app.chatroom.mvp.ChatRoomSettingPresenter;
import app.chatroom.mvp.ChatRoomSettingView;
import app.chatroom.presenter.ChatRoomJoinPresenter;

public class ChatRoomEditNoticeActivity extends BaseMvpActivity<ChatRoomSettingView, ChatRoomSettingPresenter> implements ChatRoomSettingView {


    public TitleBarWhite titleBar;

    /**
     * Set on each text change and reset to false at the end of initWidgets; it decides the Save
     * button state and whether leaving asks for confirmation.
     */
    public boolean contentChanged;//内容是否改变

    public EditText titleEditText;
    public EditText contentEditText;
    public TextWatcher textWatcher;

    public ChatRoomEntity chatRoom;
    /**
     * Stays -1 until initWidgets copies the id of the cached room; this id is what
     * updateRoomSetting receives.
     */
    public long roomId = -1;

    /**
     * Working copies of the notice: seeded from the room, then overwritten with the trimmed,
     * clipped input text on each edit, and written into the cached room in onSettingSaved.
     */
    public String noticeTitle;
    public String noticeContent;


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
        return R.layout.activity_chat_room_edit_notice;
    }

    @Override
    public void initWidgets() {
        // Only the owner or a member with getRole2() equal to 4 may edit; for anyone else the
        // activity closes before the base setup runs.
        if (!ChatRoomSeatManager.getInstance().isOwner() && ChatRoomSeatManager.getInstance().getRole2() != 4) {
            finish();
            return;
        }
        super.initWidgets();
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null) {
            chatRoom = ChatRoomSeatManager.getInstance().getRoomInfo().getRoom();
        }
        // Without a cached room there is no id or notice to edit, so the screen closes.
        if (chatRoom == null) {
            finish();
            return;
        }
        roomId = chatRoom.getId();
        noticeTitle = chatRoom.getNoticeTitle();
        noticeContent = chatRoom.getNoticeContent();

        chatRoom.getT();
        this.titleBar = findViewById(R.id.fragment_container_TB);
        titleEditText = findViewById(R.id.et_input_room_name);
        contentEditText = findViewById(R.id.editTextContent);

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The edit flag is set before refreshSubmitState so the button is judged as for an
                // edited form.
                contentChanged = true;

                refreshSubmitState();

                // An input over the limit is cut back and rewritten; setText fires this watcher
                // again, and that second pass sees a length within the limit, so it stops.
                // Example: appending k to "abcdefghij" leaves "abcdefghij" with the cursor at 10.
                // The check uses trimmed text, so surrounding spaces do not count and are dropped
                // when clipping.
                noticeTitle = titleEditText.getText().toString().trim();
                if (noticeTitle.length() > 10) {
                    noticeTitle = noticeTitle.substring(0, 10);
                    titleEditText.setText(noticeTitle);
                    titleEditText.setSelection(10);
                }

                // Content follows the same rule with a 500-character cap.
                noticeContent = contentEditText.getText().toString().trim();
                if (noticeContent.length() > 500) {
                    noticeContent = noticeContent.substring(0, 500);
                    contentEditText.setText(noticeContent);
                    contentEditText.setSelection(500);
                }
            }
        };

        // The inputs are filled before the watcher is attached, so loading the stored notice does
        // not count as an edit.
        if (!StringUtils.isEmptyOrNullStr(noticeTitle)) {
            titleEditText.setText(noticeTitle);
        }
        if (!StringUtils.isEmptyOrNullStr(noticeContent)) {
            contentEditText.setText(noticeContent);
        }

        titleEditText.addTextChangedListener(textWatcher);
        contentEditText.addTextChangedListener(textWatcher);


        // The left action returns true after handing off to confirmExit when there are edits, and
        // false otherwise; the right action is Save.
        titleBar.setTitleBarWithLeftAndRight(getString(R.string.str_cr_public_bulletin), getString(R.string.L_save), () -> {
            if (contentChanged) {
                confirmExit();
                return true;
            }
            return false;
        }, v -> {
            submitNotice();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleBar.setDarkStyle(true);

        titleBar.setLineVisibility(View.VISIBLE);


        // contentChanged is still false here, so Save starts enabled.
        refreshSubmitState();

        setOnClickListener();

        // Clears any edit flag raised during setup so that leaving right away does not prompt.
        contentChanged = false;
    }

    //检测提交按钮状态
    public final void refreshSubmitState() {
        // Skipped while finishing, or before the title bar's right text exists.
        if (!isAlived() || titleBar == null || titleBar.getRightText() == null) {
            return;
        }

        // An untouched form keeps Save enabled; an edited one needs a trimmed title of 1 to 10
        // characters and content of 1 to 500. Example: an edited form with title "News" and empty
        // content disables Save.
        boolean canSub = !contentChanged;
        if (contentChanged
                && titleEditText.getText().toString().trim().length() > 0
                && titleEditText.getText().toString().trim().length() <= 10
                && contentEditText.getText().toString().trim().length() > 0
                && contentEditText.getText().toString().trim().length() <= 500) {
            canSub = true;
        }
        titleBar.getRightText().setEnabled(canSub);
        titleBar.getRightText().setTextColor(canSub ? 0xFF32CEB3 : 0xFFB8BDC6);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The room is parcelled under "chatRoom" and read back in onCreate.
        outState.putParcelable("chatRoom", chatRoom);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            chatRoom = savedInstanceState.getParcelable("chatRoom");
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //提交通知
    public final void submitNotice() {
        // Content is checked through noticeContent, which the watcher keeps trimmed; the title is
        // read again from its input.
        if (StringUtils.isEmptyOrNullStr(noticeContent)) {

            ToastUtil.s(getContext(), ResUtil.getString(getContext(), R.string.notice_content_empty));
            return;
        }
        if (StringUtils.isEmptyOrNullStr(titleEditText.getText().toString().trim())) {
            ToastUtil.s(getContext(), ResUtil.getString(getContext(), R.string.notice_title_empty));
            return;
        }
        if (titleEditText.getText().toString().trim().length() > 10) {
            ToastUtil.showToast(getContext(), getString(R.string.notice_title_too_long));
            return;
        }
        // The title is stored only after it passes the checks, just before the request.
        noticeTitle = titleEditText.getText().toString().trim();

        // The loading dialog stays up until onSettingSaved finishes the screen or showError
        // dismisses it.
        showLoading();
        mPresenter.updateRoomSetting(roomId, noticeTitle, noticeContent);


    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    public final void confirmExit() {
        // A prompt appears only when both inputs are non-empty and something was edited; a cleared
        // or untouched form leaves at once.
        boolean editFinish = titleEditText.getText().toString().trim().length() != 0 && contentEditText.getText().toString().trim().length() != 0;
        if (editFinish) {
            if (contentChanged) {
                showExitDialog();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    //提交数据对话框
    public final void showExitDialog() {
        // Confirm drops the edits by finishing; cancel instead runs submitNotice, so a save from
        // here still goes through its checks.
        DialogHelper.showTipDialog(this, 30, new ChatRoomActionCallback() {

            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
                submitNotice();
            }
        });

    }

    @Override
    public void showError(String message) {
        super.showError(message);
        dismissLoading();
    }

    @Override
    public boolean isAlived() {
        // A finishing activity counts as not alive, so loading dialogs and button updates are
        // skipped then.
        return !isFinishing();
    }

    @Override
    public void showLoading() {
        if (isAlived()) {
            showLoadingDialog();
        }
    }

    @Override
    public void dismissLoading() {
        if (isAlived()) {
            dismissLoadingDialog();
        }
    }


    @Override
    public void onSettingSaved() {
        // The cached room copy is updated for the owner and for editors with getRole2() equal to 4.
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && (ChatRoomSeatManager.getInstance().isOwner() || ChatRoomSeatManager.getInstance().getRole2() == 4)) {
            if (ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setNoticeTitle(noticeTitle);
                ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setNoticeContent(noticeContent);
            }
        }
        // Finishes whether or not the cached room was updated.
        finish();
    }

    @Override
    public ChatRoomSettingPresenter createPresenter() {
        // ChatRoomJoinPresenter serves as the settings presenter and provides updateRoomSetting.
        return new ChatRoomJoinPresenter();
    }

}
