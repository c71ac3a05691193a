/*
 * Runs a centered dialog in which the user types a room topic and submits it through
 * ChatRoomModel. onActivityCreated reads the roomId and topic arguments. A nonzero roomId fills in
 * the field and loads recommended topics, and tapping a recommendation copies its name into the
 * field, while a zero roomId closes the dialog. Clicking the confirm icon calls submitTopic, which
 * sends the trimmed text through a LoadingObserver. That observer's loading listener swaps the
 * confirm icon for a progress bar. On success the dialog hides the keyboard and closes, and on
 * error the confirm controls are enabled again. dismissDialog tells the DismissListener before it
 * removes the fragment.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.RecommendedTopicRoomListEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.LoadingObserver;
import app.chatroom.api2.ChatRoomModel;
import app.velnedor.EmptyUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TopicEditDialog extends BasicDialogFragment implements MvpView, View.OnClickListener {
    public EditText inputEditText;
    public ImageView confirmImage;
    public ProgressBar progressBar;
    /**
     * Set only from a nonzero roomId argument, and it is the room that submitTopic updates.
     */
    public long roomId;
    public LinearLayout recommendedLayout;
    public RecyclerView recyclerView;
    /**
     * This list belongs to the dialog and is handed to each new topicAdapter. It is cleared and
     * filled again on every successful load.
     */
    public List<RecommendedTopicRoomListEntity.RecommendedTopicRoomEntity> recommendedTopics = new ArrayList<>();
    public RecommendedTopicAdapter topicAdapter;
    /**
     * Called from dismissDialog, right before the fragment is dismissed.
     */
    public DismissListener dismissListener;

    @Override
    public String getFragmentTag() {
        return TopicEditDialog.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_topic_edit_layout;
    }

    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Screen width minus a 12dp margin on each side. For example, on a 1080px screen with
            // 3 pixels per dp the margin is 36px, so the width is 1080 - 72 = 1008px.
            int width = DeviceUtils.getScreenWidth() - DensityUtil.dip2px(12) * 2;
            if (null != window) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.dialogFragmentAnim);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Asks for the soft keyboard to be shown when the dialog window takes focus, so
                // the user can start typing at once.
                int mode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
                window.setSoftInputMode(mode);
            }
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        inputEditText = (EditText) findViewById(R.id.et_input_topic);
        confirmImage = (ImageView) findViewById(R.id.iv_confirm);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        recommendedLayout = (LinearLayout) findViewById(R.id.ll_recommended);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // Only the confirm icon is routed to onClick. The other views are read directly.
        if (confirmImage != null) {
            confirmImage.setOnClickListener(this);
        }
    }

    @Override
    public boolean isAlived() {
        // Tells MVP callers whether it is still worth updating this view: the fragment must be
        // attached and the base dialog must be showing.
        return isAdded() && isShowing();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getLong returns 0 when the key is missing, so a missing roomId leads to the
            // dismiss branch below.
            long roomId = bundle.getLong("roomId");
            String topic = bundle.getString("topic");
            if (roomId != 0) {
                this.roomId = roomId;
                if (inputEditText != null && !TextUtils.isEmpty(topic) && topic.length() > 0) {
                    inputEditText.setText(topic);
                    // Puts the cursor after the prefilled topic so that typing continues it.
                    inputEditText.setSelection(topic.length());
                }
                loadRecommendedTopics(roomId);
            } else {
                // Without a room there is nothing to set a topic for, so the dialog closes and the
                // listener is told.
                dismissDialog();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_confirm) {
            submitTopic(v);
        }
        // The analytics click event is recorded for every click, whether or not it was the confirm
        // icon.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog and its window are built.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists in onStart, so the size, gravity and keyboard mode can be applied
        // here.
        initDialogStyle();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // When a touch reaching the decor view is released or cancelled, the keyboard
                    // is hidden. Returning false leaves the event unconsumed.
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        KeyboardUtils.hideKeyboard(inputEditText);
                    }
                    return false;
                }
            });
            // A tap outside does not cancel the dialog, so it has to be closed some other way.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showError(String error) {
        ToastUtil.s(error);
    }

    /**
     * This and dismissLoading are left empty, because submitTopic shows the loading state through
     * the observer's LoadingListener.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }


    public final void loadRecommendedTopics(long roomId) {
        ChatRoomModel.getInstance().getRecommendedTopicRooms(this, roomId, new Observer<RecommendedTopicRoomListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RecommendedTopicRoomListEntity recommendedTopicRoomListEntity) {
                // A null response, a null list or an empty list hides the whole recommendation
                // section.
                if (recommendedTopicRoomListEntity == null || recommendedTopicRoomListEntity.getRecommended_topic_room() == null
                        || recommendedTopicRoomListEntity.getRecommended_topic_room().size() <= 0) {
                    if (recommendedLayout != null) recommendedLayout.setVisibility(View.GONE);
                } else {
                    if (recommendedLayout != null) recommendedLayout.setVisibility(View.VISIBLE);
                    if (recyclerView != null && recommendedTopicRoomListEntity != null && recommendedTopics != null) {
                        // Clearing first means a repeated load replaces the old entries instead of
                        // adding to them.
                        recommendedTopics.clear();
                        if (recommendedTopicRoomListEntity != null && recommendedTopicRoomListEntity.getRecommended_topic_room() != null
                                && recommendedTopicRoomListEntity.getRecommended_topic_room().size() > 0) {
                            recommendedTopics.addAll(recommendedTopicRoomListEntity.getRecommended_topic_room());
                        }
                        // A new adapter and layout manager are made on each load. The click
                        // handler reads items from the current topicAdapter.
                        topicAdapter = new RecommendedTopicAdapter(recommendedTopics);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerView.setAdapter(topicAdapter);
                        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
                            RecommendedTopicRoomListEntity.RecommendedTopicRoomEntity recommendedTopicRoomEntity = topicAdapter.getItem(position);
                            if (recommendedTopicRoomEntity != null && recommendedTopicRoomEntity.getName() != null && inputEditText != null) {
                                // Choosing a recommendation only replaces the field's text and
                                // moves the cursor to the end. The user still has to press
                                // confirm.
                                inputEditText.setText(recommendedTopicRoomEntity.getName());
                                inputEditText.setSelection(inputEditText.length());
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load hides the section without any message to the user.
                if (recommendedLayout != null) recommendedLayout.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public interface DismissListener{
        void onDismiss();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public final void dismissDialog(){
        if (dismissListener!= null){
            dismissListener.onDismiss();
        }
        // Allowing state loss lets this run from network callbacks even after the activity has
        // saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * 话题设置提交操作
     */
    public final void submitTopic(View view) {
        // Taps that DoubleClickCheck flags as repeats return before anything is read or sent.
        if (DoubleClickCheck.isDoubleClick(400)) {
            return;
        }
        EditText et = inputEditText;
        // Surrounding spaces are removed before sending, so "  news " is sent as "news". Input
        // made only of spaces sends nothing and shows nothing.
        String topic = et.getText().toString().trim();
        if (EmptyUtils.isNotEmpty(topic)) {
            // Disables the tapped view so that it cannot send again while a request is running.
            // The last error callback below turns it back on.
            view.setEnabled(false);

            // The first lambda handles success. The other two both show the error message and
            // restore the black confirm icon, but only the last one also re-enables the tapped
            // view.
            LoadingObserver observer = new LoadingObserver<>(this,
                    t -> {
                        // Each callback checks that the fragment is still attached and showing,
                        // because the reply may come back after the dialog has gone.
                        if (isAdded()&&isShowing()){
                            KeyboardUtils.hideKeyboard(et);
                            dismissDialog();
                        }
                    },
                    e -> {
                        if (isAdded()&&isShowing()){
                            if (e != null) {
                                if (EmptyUtils.isNotEmpty(e.getErrorMsg())) {
                                    ToastUtil.s(e.getErrorMsg());
                                }
                            }
                            if (confirmImage != null) {
                                confirmImage.setEnabled(true);
                                confirmImage.setImageResource(R.drawable.ic_topic_edit_confirm_4_black);
                            }
                        }
                    },
                    e -> {
                        if (isAdded()&&isShowing()) {
                            view.setEnabled(true);
                            if (e != null) {
                                if (EmptyUtils.isNotEmpty(e.getErrorMsg())) {
                                    ToastUtil.s(e.getErrorMsg());
                                }
                            }
                            if (confirmImage != null) {
                                confirmImage.setEnabled(true);
                                confirmImage.setImageResource(R.drawable.ic_topic_edit_confirm_4_black);
                            }
                        }
                    });
            // onShowLoading disables the icon, swaps in the loading drawable and shows the bar.
            // onHideLoading hides the bar and re-enables the icon but leaves the drawable as it
            // is, and the error callbacks restore that drawable.
            observer.setLoadingListener(new PresenterCallbacks.LoadingListener() {
                @Override
                public void onHideLoading() {

                    ImageView confirmImage = TopicEditDialog.this.confirmImage;
                    ProgressBar progressBar = TopicEditDialog.this.progressBar;
                    if (confirmImage != null) {
                        progressBar.setVisibility(View.INVISIBLE);
                        confirmImage.setEnabled(true);
                    }
                }

                @Override
                public void onShowLoading() {
                    ImageView confirmImage = TopicEditDialog.this.confirmImage;
                    ProgressBar progressBar = TopicEditDialog.this.progressBar;
                    if (confirmImage != null) {
                        confirmImage.setEnabled(false);
                        progressBar.setVisibility(View.VISIBLE);
                        confirmImage.setImageResource(R.drawable.ic_topic_edit_confirm_loading);
                    }
                }
            });
            // The request uses the roomId taken from the arguments together with the trimmed topic
            // text.
            ChatRoomModel.getInstance()
                    .setRoomTopic(this, roomId, topic, observer);
        }
    }
}
