/*
 * A push-to-talk button that records a voice clip while it is held and hands the resulting file to
 * a callback. Pressing shows a floating dialog, stops any playing voice, takes transient audio
 * focus if music is playing, and starts VoiceBubbleHelper recording. Dragging above form_Y
 * switches the dialog to a cancel state through the shared isCanelSendVoice flag. Releasing either
 * cancels at once or posts message 7, 100 ms later, to mHandler, which stops recording and reports
 * the file. The helper also calls back through its PublishController to show a countdown and to
 * send or discard a finished clip, so the touch handler and those callbacks share the dialog views
 * and the cancel flag.
 */
package com.evmebex.voicerecord.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.dialog.CustomDialog;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.voicerecord.R;

import app.social.control.ModuleHolder;
import app.publish.PublishController;
import app.permission.PermissionCallback;
import app.config.UserSession;
import app.permission.PermissionDialogHelper;
import app.voicechat.player.VoiceBubbleHelper;
import app.voicechat.player.VoicePlayer;

public class RecordingView extends AppCompatTextView {
    /**
     * 录音工具
     */
    public VoiceBubbleHelper mVoiceRecorderUtils;
    /**
     * 话筒动画刷新
     */
    public Handler micImageHandler;
    /**
     * 是否取消发送语音 是
     * 完成发送动作
     */
    public boolean isCanelSendVoice;
    /**
     * 是否消耗事件 true 阻断事件传递
     */
    public boolean consumed = false;
    /**
     * 当手指上移到超过此坐标后
     * 开始录音取消功能
     */
    public int form_Y = -120;
    /**
     * 录音状态dialog
     */
    public CustomDialog dialog;
    /**
     * 话筒动态控件
     */
    public ImageView micImageView;
    /**
     * 取消录音时显示
     */
    public ImageView cancelImageView;
    /**
     * dialog默认提示
     * 松开至取消
     */
    public TextView recordingHint;
    /**
     * dialog的倒计时提示
     */
    public TextView countDownTV;
    /**
     * 最少录制秒数 默认一秒
     */
    public int minSeconds = 1;

    public static final String TAG = RecordingView.class.getSimpleName();
    /**
     * 默认录制提示语
     */
    public String defaultStr;
    /**
     * 实现语音录制回调
     */
    public SoundRecordingSuccessCallback onSoundRecordingSuccess;
    /**
     * 用于出处传入的文本在按下和谈起时改变此空间的文本显示
     */
    public SoundRecordingTextCallBack onSoundRecordingTextCallBack;
    /**
     * 当前activity
     */
    public Activity activity;

    /**
     * Every constructor ends in init(), so the dialog, the recorder helper and the permission
     * request are set up whichever inflation path created the view.
     */
    public RecordingView(Context context) {
        super(context);
        init();
    }

    public RecordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Fetched in init() and fetched again on ACTION_DOWN if it is still null. Focus is requested
     * only while music is active and is abandoned on release, cancel or failure.
     */
    public AudioManager mAudioManager;

    /**
     * 初始化
     */
    public void init() {
        // getActivity() is null when the view was built with a context that does not wrap an
        // Activity; the permission request is then skipped here and left to the first touch.
        activity = getActivity();
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The dialog is built before the helper so that its views exist when the helper's handler
        // and PublishController callbacks start touching them.
        initRecordingDialog();
        initVoiceRecorderUtils();
        //android6.0 请求录音权限
        if (activity != null) {
            // The result arrives through a callback; until it reports the permission as granted,
            // hasAudioPermission stays false and every touch asks again instead of recording.
            checkAudioPermission();
        }
    }

    /**
     * 是否是朋友圈录音控件
     */
    public boolean isReleaseDynamic;

    /**
     * 是否是朋友圈录音控件
     */
    public boolean isReleaseDynamic() {
        return isReleaseDynamic;
    }

    /**
     * 是否是朋友圈录音控件
     */
    public void setReleaseDynamic(boolean releaseDynamic) {
        isReleaseDynamic = releaseDynamic;
    }

    /**
     * 朋友圈录音正常背景drawable
     */
    public int bgNormalDrawable;

    /**
     * 朋友圈录音正常背景drawable
     * 设置时务必加上bgSelectorDrawable
     */
    public void setBgNormalDrawable(int bgNormalDrawable) {
        this.bgNormalDrawable = bgNormalDrawable;
    }

    /**
     * 朋友圈录音控件录音时背景drawable
     */
    public int bgSelectorDrawable;

    /**
     * 朋友圈录音控件录音时背景drawable
     */
    public void setBgSelectorDrawable(int selectorDrawable) {
        this.bgSelectorDrawable = selectorDrawable;
    }

    /**
     * Zero means unset; the top icon is swapped only when both pressDown and pressUp are positive.
     */
    public int pressDown = 0;

    public int pressUp = 0;

    /**
     * 设置按下和松开状态的顶部图标
     *
     * @param down 按下时的图标
     * @param up   松开时的图标
     */
    public void setPressDrawable(@DrawableRes int down, @DrawableRes int up) {
        this.pressUp = up;
        this.pressDown = down;
    }

    /**
     * 按下和松开时切换顶部图标
     *
     * @param isPress
     */
    private void changePressDrawable(boolean isPress) {
        // With one id still zero, for example setPressDrawable(icon, 0), the compound drawables
        // are left untouched on both press and release.
        if (pressDown > 0 && pressUp > 0) {
            if (isPress) {
                setCompoundDrawablesWithIntrinsicBounds(0, pressDown, 0, 0);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(0, pressUp, 0, 0);
            }
        }
    }

    /**
     * 录音目标, 为空时使用当前用户id
     */
    public String chatTarget;

    /**
     * A null or empty target makes ACTION_DOWN start recording under UserSession.getHxUserId()
     * instead.
     */
    public void setChatTarget(String target) {
        chatTarget = target;
    }

    /**
     * 是否可以录制
     */
    public boolean isRecording = true;
    /**
     * 错误语音时提示
     */
    public String recordingError;

    /**
     * 是否可以录制
     */
    public void setRecording(boolean recording) {
        // When false, each touch sends recordingError with flag -1 to the text callback and falls
        // through to plain TextView handling; this overload keeps the previous recordingError.
        isRecording = recording;
    }

    /**
     * 是否开启,录音
     * 当false,会自定提示
     * 其他录音控件使用
     *
     * @param recording 是否开启录音,
     * @param errorStr  如果false 提示内容
     */
    public void setRecording(boolean recording, String errorStr) {
        isRecording = recording;
        recordingError = errorStr;
    }

    /**
     * When false, onTouchEvent passes straight to TextView handling, with no permission check and
     * no recording.
     */
    public boolean isTouchable = true;

    /**
     * 是否有录音权限
     */
    public boolean hasAudioPermission;

    /**
     * 初始化录音提示框
     */
    private void initRecordingDialog() {
        try {
            // The null check keeps a single dialog for the view's lifetime; an exception is
            // printed and leaves dialog null, so showRecordingDialog retries the build.
            if (null == dialog) {
                dialog = new CustomDialog(getContext(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_recording, R.style.Theme_isFloating_dialog);
                micImageView = dialog.findViewById(R.id.mic_image);
                cancelImageView = dialog.findViewById(R.id.cancel_image);
                recordingHint = dialog.findViewById(R.id.recording_hint);
                countDownTV = dialog.findViewById(R.id.count_down);
                // Not cancelable, so the back key cannot close it mid-recording; it closes only
                // through dismiss().
                dialog.setCancelable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示录音提示框
     */
    private void showRecordingDialog() {
        try {
            if (null == dialog) {
                initRecordingDialog();
            }
            // The same dialog instance keeps its cancel and countdown state from the previous
            // gesture, so every view is reset here to the plain recording state before it is
            // shown. Any exception is printed and swallowed, and ACTION_DOWN goes on to start
            // recording.
            micImageView.setImageResource(ChatConsts.recordAnimFrames[1]);
            micImageView.setVisibility(VISIBLE);
            cancelImageView.setVisibility(GONE);
            recordingHint.setVisibility(VISIBLE);
            // Besides being the prompt, this exact text is what onPublishRetry compares against to
            // decide whether the countdown may appear.
            recordingHint.setText(getContext().getString(R.string.a_0096));
            recordingHint.setBackgroundColor(0);
            countDownTV.setVisibility(INVISIBLE);
            countDownTV.setText("");
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏录留音提示框
     */
    public void dismiss() {
        // Called from release, publish start, queued, failure and stopVoice paths; the isShowing
        // check makes a second call do nothing.
        try {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化语音辅助类
     */
    private void initVoiceRecorderUtils() {
        // Runs on the main looper. msg.what is taken as a frame index into
        // ChatConsts.recordAnimFrames: indices beyond the array are ignored, and frames are
        // applied only while the dialog is showing. Returning false lets the Handler's own
        // handleMessage run as well.
        micImageHandler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what < ChatConsts.recordAnimFrames.length) {
                if (dialog != null && dialog.isShowing()) {
                    micImageView.setImageResource(ChatConsts.recordAnimFrames[msg.what]);
                }
            }
            return false;
        });
        mVoiceRecorderUtils = new VoiceBubbleHelper(getContext(), micImageHandler, 1);
        //最长录制60秒
        mVoiceRecorderUtils.setMaxDuration(60000L);
        mVoiceRecorderUtils.setPublishController(new PublishController() {
            @Override
            public void onPublishStart() {
                // Closes the dialog as soon as the helper reports the publish start.
                dismiss();
            }

            @Override
            public void onPublishPause() {

            }

            @Override
            public void onPublishCancel() {

            }

            // Shows the seconds value in place of the mic only when the hint still reads a_0096,
            // that is, the normal recording state. In the cancel state (hint a_0097) nothing
            // changes, and ACTION_MOVE later restores the countdown from isCountingDown when the
            // finger comes back down.
            @Override
            public void onPublishRetry(int seconds) {
                //录音中时显示倒计时
                if (dialog != null && dialog.isShowing() && recordingHint != null && recordingHint.getText().equals(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0096))) {
                    countDownTV.setText(String.valueOf(seconds));
                    countDownTV.setVisibility(VISIBLE);
                    micImageView.setVisibility(GONE);
                    cancelImageView.setVisibility(GONE);
                }
            }

            // recordedTime is divided by 1000 with integer division before sending, so 4500
            // becomes 4. When the finger had been dragged into the cancel zone, the clip is
            // discarded instead and the button returns to its idle text.
            @Override
            public void onPublishQueued(String recordedFilePath, long recordedTime) {
                dismiss();
                //录音已取消
                if (isCanelSendVoice) {
                    if (mVoiceRecorderUtils != null) {
                        mVoiceRecorderUtils.discardRecording();
                    }
                    setText(TextUtils.isEmpty(defaultStr) ? getContext().getString(R.string.a_0535) : defaultStr);
                    setSelected(false);
                } else {
                    //录音未取消,发送信息
                    sendSuccess(recordedTime / 1000);
                }
            }
        });
    }

    /**
     * 朋友圈语音录制长度回调
     */
    public Handler mHandler = new Handler() {
        // Message 7 is posted 100 ms after a release outside the cancel zone. A positive result
        // from stopRecording is passed unchanged to sendSuccess, and the text callback gets
        // isPress true. Zero or a negative value reports isPress false and closes the dialog. Only
        // zero, and only with a known activity, also shows the too-short toast a_1384. The Handler
        // is bound to the looper of the thread that constructed the view.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 7:
                    try {
                        long record = mVoiceRecorderUtils.stopRecording();
                        if (record > 0) {
                            //录制成功
                            sendSuccess(record);
                            if (onSoundRecordingTextCallBack != null) {
                                onSoundRecordingTextCallBack.onRecordingText(getText().toString(), VALUE_TXT, true);
                            }
                        }else {
                            if (onSoundRecordingTextCallBack != null) {
                                onSoundRecordingTextCallBack.onRecordingText(getText().toString(), VALUE_TXT, false);
                            }
                            if (activity != null) {
                                if (record == 0) {
                                    ToastUtil.show(activity, R.drawable.chat_voice_short, getContext().getString(R.string.a_1384));
                                }
                            }
                            dismiss();
                        }

                    } catch (Exception e) {
                        // Any exception from stopping or from the callbacks ends in the generic
                        // toast a_0531; the message is otherwise dropped.
                        e.getMessage();
                        Toast.makeText(getContext(), R.string.a_0531, Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 发送成功回调
     *
     * @param time 录制时长
     */
    private void sendSuccess(long time) {
        // Path and name are read from the helper at call time. URL and extension are always null,
        // and the duration is sent as a decimal string, so 4 becomes "4". Nothing is sent when no
        // callback is set.
        if (null != onSoundRecordingSuccess) {
            onSoundRecordingSuccess.onRecordingSuccess(mVoiceRecorderUtils.getFilePath(), mVoiceRecorderUtils.getFileName(), null, null, time + "");
        }
    }

    /**
     * 检测录音权限
     */
    private void checkAudioPermission() {
        // Before Android 6.0 there are no runtime permissions, so the flag is set directly. On
        // newer versions it becomes true only when the callback reports isOpen, and a refusal
        // leaves it false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionDialogHelper.requestAudioPermission(activity, new PermissionCallback() {
                @Override
                public void onPermissionGranted(boolean isOpen) {
                    if (isOpen) {
                        hasAudioPermission = true;
                    }
                }
            });
        } else {
            hasAudioPermission = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchable) {
            return super.onTouchEvent(event);
        }
        // Returning false for ACTION_DOWN means the framework delivers no further events of this
        // gesture to the view.
        if (!hasAudioPermission) {
            checkAudioPermission();
            return false;
        }
        if (!isRecording) {
            if (null != onSoundRecordingTextCallBack) {
                onSoundRecordingTextCallBack.onRecordingText(recordingError, -1, false);
            }
            return super.onTouchEvent(event);

        }
        // Only the moments-style control is blocked during an active call or while the current
        // user is room admin, and only when the banner module exists. The reason is written into
        // recordingError and sent with flag -1.
        if (isReleaseDynamic) {
            if (ModuleHolder.getInstance().getBannerModule() != null) {
                if (ModuleHolder.getInstance().getBannerModule().isCallActive()) {
                    recordingError = ResUtil.getString(R.string.in_voice_call);
                    if (null != onSoundRecordingTextCallBack) {
                        onSoundRecordingTextCallBack.onRecordingText(recordingError, -1, false);
                    }
                    return super.onTouchEvent(event);
                }
                // huanxin 是否在派对群组内，若在，消息不可发送
                if (ModuleHolder.getInstance().getChatRoomManager().isRoomAdmin(UserSession.getHxUserId())) {
                    recordingError = ResUtil.getString(R.string.in_dyc_chat_room);
                    if (null != onSoundRecordingTextCallBack) {
                        onSoundRecordingTextCallBack.onRecordingText(recordingError, -1, false);
                    }
                    return super.onTouchEvent(event);
                }
            }
        }
        //请求parent不拦截 其他事件
        getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                if (isReleaseDynamic) {
                    // The pressed background is set before the double-click and storage checks, so
                    // it changes even when recording then does not start.
                    setBackgroundResource(bgSelectorDrawable);
                }
                if (DoubleClickCheck.isFastDoubleClick()) {
                    return super.onTouchEvent(event);
                }
                if (!DeviceUtils.isExitsSdcard()) {
                    ToastUtil.s(R.string.a_0528);
                    // consumed is returned below as false, so the rest of this gesture never
                    // reaches the view.
                    consumed = false;
                    break;
                }
                if (ModuleHolder.getInstance().getBannerModule() != null && ModuleHolder.getInstance().getBannerModule().isCallActive()) {
                    ToastUtil.s(R.string.a_3000019);
                    consumed = false;
                    break;
                }
                try {
                    // Order matters here: UI state, stopping playback so it is not recorded, the
                    // text callback, the dialog, audio focus, then the minimum length and the
                    // start. isCanelSendVoice is cleared so that a cancel from the previous
                    // gesture does not carry over.
                    setPressed(true);
                    changePressDrawable(true);
                    setText(getContext().getString(R.string.a_0534));
                    setSelected(true);
                    if (VoicePlayer.getInstance().playing) {
                        VoicePlayer.getInstance().stop();
                    }
                    if (null != onSoundRecordingTextCallBack) {
                        onSoundRecordingTextCallBack.onRecordingText(getText().toString(), VALUE_TXT, true);
                    }

                    showRecordingDialog();
                    if (mAudioManager == null) {
                        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    }
                    if (mAudioManager.isMusicActive()) {
                        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    }
                    mVoiceRecorderUtils.setMinSeconds(minSeconds);
                    mVoiceRecorderUtils.startRecording(TextUtils.isEmpty(chatTarget) ? UserSession.getHxUserId() : chatTarget);
                    isCanelSendVoice = false;
                    consumed = true;
                } catch (Exception e) {
                    // Rolls back everything the try block may have begun, including the press
                    // state, any partial recording, the dialog and audio focus, then shows toast
                    // a_0130.
                    e.getMessage();
                    setPressed(false);
                    changePressDrawable(false);
                    if (mVoiceRecorderUtils != null) {
                        mVoiceRecorderUtils.cancelRecording();
                    }
                    dismiss();
                    if (mAudioManager != null) {
                        mAudioManager.abandonAudioFocus(null);
                    }
                    Toast.makeText(getContext(), R.string.a_0130, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (hasAudioPermission) {
                    // getY() is measured from the view's top edge. With the default form_Y of
                    // -120, a finger at y = -130 enters the cancel state and one at y = -100 does
                    // not. Each MOVE decides again, so sliding back down undoes the cancel.
                    if (event.getY() < form_Y) {  //手指上移准备取消录音
                        if (dialog != null && dialog.isShowing()) {
                            cancelImageView.setVisibility(VISIBLE);
                            micImageView.setVisibility(GONE);
                            recordingHint.setVisibility(VISIBLE);
                            recordingHint.setText(getContext().getString(R.string.a_0097));
                            recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                            if (mVoiceRecorderUtils != null && mVoiceRecorderUtils.isCountingDown) {
                                countDownTV.setVisibility(INVISIBLE);
                            }
                            setText(ResUtil.getString(R.string.a_0534));
                        }
                        isCanelSendVoice = true;
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            // While the helper is counting down, the countdown replaces the mic;
                            // otherwise the mic returns and the countdown is hidden.
                            if (mVoiceRecorderUtils != null && mVoiceRecorderUtils.isCountingDown) {
                                countDownTV.setVisibility(VISIBLE);
                                micImageView.setVisibility(GONE);
                                cancelImageView.setVisibility(GONE);
                            } else {
                                countDownTV.setVisibility(GONE);
                                micImageView.setVisibility(VISIBLE);
                                cancelImageView.setVisibility(GONE);
                            }
                            recordingHint.setText(getContext().getString(R.string.a_0096));
                            recordingHint.setBackgroundColor(0);
                        }
                        isCanelSendVoice = false;
                    }
                    consumed = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // CANCEL is treated like a release. A cancelled gesture is discarded at once with
            // cancelRecording; otherwise stopping is deferred to mHandler message 7 after 100 ms.
            // All of this runs only with permission, while the background and the top icon are
            // restored either way.
            case MotionEvent.ACTION_UP:
                if (isReleaseDynamic) {
                    setBackgroundResource(bgNormalDrawable);
                }
                if (hasAudioPermission) {
                    setPressed(false);
                    setText(TextUtils.isEmpty(defaultStr) ? getContext().getString(R.string.a_0535) : defaultStr);
                    setSelected(false);
                    dismiss();
                    if (mAudioManager != null) {
                        mAudioManager.abandonAudioFocus(null);
                    }
                    if (mVoiceRecorderUtils != null) {
                        if (isCanelSendVoice) {   //手指上移
                            mVoiceRecorderUtils.cancelRecording();
                            if (null != onSoundRecordingTextCallBack) {
                                onSoundRecordingTextCallBack.onRecordingText(getText().toString(), VALUE_TXT, false);
                            }
                        } else {
                            mHandler.sendEmptyMessageDelayed(7, 100L);
                        }
                    }
                    consumed = true;
                }
                changePressDrawable(false);
                break;
            // getAction() is not masked, so multi-touch pointer events carry index bits, never
            // match the cases above and land here, cancelling the recording and resetting the
            // button.
            default:
                if (isReleaseDynamic) {
                    setBackgroundResource(bgNormalDrawable);
                }
                setText(TextUtils.isEmpty(defaultStr) ? getContext().getString(R.string.a_0535) : defaultStr);
                setSelected(false);
                dismiss();
                if (null != onSoundRecordingTextCallBack) {
                    onSoundRecordingTextCallBack.onRecordingText(getText().toString(), VALUE_TXT, false);
                }
                if (mVoiceRecorderUtils != null) {
                    mVoiceRecorderUtils.cancelRecording();
                }
                if (mAudioManager != null) {
                    mAudioManager.abandonAudioFocus(null);
                }
                changePressDrawable(false);
                break;
        }
        // consumed is a field that persists across events, so paths that never assign it return
        // the value left by an earlier event.
        return consumed;
    }

    /**
     * 设置取消录音的上移坐标
     *
     * @param form_Y
     */
    public void setForm_Y(int form_Y) {
        // The value is compared with getY(), so a positive value such as 50 would enter the cancel
        // state while the finger is still inside the view, at y = 40.
        this.form_Y = form_Y;
    }

    /**
     * 设置语音录制回调接口
     */
    public void setOnSoundRecordingSuccess(SoundRecordingSuccessCallback onSoundRecordingSuccess) {
        this.onSoundRecordingSuccess = onSoundRecordingSuccess;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found, returning null if the chain ends
     * without one.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 语音录制彻底停止监听
     */
    public interface SoundRecordingSuccessCallback {

        /**
         * @param fileLocalPath 文件地址
         * @param fileName      文件名
         * @param fileUrl       文件网络路径，可忽略
         * @param fileExt       文件格式，可忽略
         * @param duration      录制时长
         */
        void onRecordingSuccess(String fileLocalPath, String fileName, String fileUrl, String fileExt, String duration);
    }

    /**
     * 设置最少录制秒数
     *
     * @param minSeconds
     */
    public void setMinSeconds(int minSeconds) {
        // Passed to the helper at the next ACTION_DOWN, not to a recording already in progress.
        this.minSeconds = minSeconds;
    }

    /**
     * 默认提示语
     */
    public void setDefaultStr(String defaultStr) {
        // Null or empty means the idle text falls back to a_0535 after release or cancel.
        this.defaultStr = defaultStr;
    }


    private static final int VALUE_TXT = 200;

    /**
     * 显示文本控件接口回调,用来判断
     * 松手和点击时，需要变更显示文字的地方
     */
    public void setOnSoundRecordingTextCallBack(SoundRecordingTextCallBack callTB) {
        this.onSoundRecordingTextCallBack = callTB;
    }

    /**
     * 停止语音,需要重新打开
     */
    public void stopVoice() {
        // Cancels the helper's recording and closes the dialog, but leaves the button text, its
        // selected state and audio focus as they are; callers reset those themselves where needed.
        // Exceptions are swallowed.
        try {
            if (mVoiceRecorderUtils != null) {
                mVoiceRecorderUtils.cancelRecording();
            }
            dismiss();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 文本显示控回调
     */
    public interface SoundRecordingTextCallBack {
        /**
         * @param text    text
         * @param flag    200 正常文本, -1 错误提示
         * @param isPress
         */
        void onRecordingText(String text, int flag, boolean isPress);
    }
}
