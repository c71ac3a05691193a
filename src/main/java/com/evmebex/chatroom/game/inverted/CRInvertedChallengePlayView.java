/*
 * Drives the recording stage of the inverted challenge game: the player whose role is recorder
 * captures a clip, uploads it and then reports its URL through an API call, and can play it back,
 * while every other player sees a waiting message and hears the clip once playback is flagged.
 * Sync beans enter through switchToRecordingStatus, which picks the recorder or guesser layout
 * from the shared InvertedChallengeState singleton. Recording is a state machine held in ctl and
 * driven by the record button, with a progress-bar countdown whose callback ends or checks the
 * take. Playback goes through the shared state's player and runs the wave animation while the clip
 * plays. clearUIAndData returns everything to its starting state.
 */
package com.evmebex.chatroom.game.inverted;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeRule;
import com.evmebex.oss.uploade.FeedFileUpload;
import com.evmebex.oss.uploade.OssUploadCallBack;
import com.evmebex.widgets.DynamicSineWaveView;
import com.evmebex.widgets.progress.RoundRectProgressBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chatroom.game.inverted.InvertedAudioRecorder;
import app.chatroom.game.inverted.InvertedChallengeApi;
import app.chatroom.game.inverted.InvertedChallengeState;
import app.image.ImageLoader3;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.velnedor.EmptyUtils;
import app.voice.IjkVoicePlayer;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CRInvertedChallengePlayView extends CRInvertedChallengeBaseView implements View.OnClickListener {
    public ImageView recordUploading;
    public Button btnCompereSubmit;
    public ImageView btnCompereRecord;
    public TextView mCountDownText;
    public ImageView ivPlayRecord;
    public ImageView ivPlayStatusHint;
    public DynamicSineWaveView ivRecordWave;
    public ImageView iv_inverted_record_stop_wave;
    public RoundRectProgressBar mRecorderProgressBar;
    public TextView tvWaitRecorderDes;


    /**
     * Filled lazily with the InvertedAudioRecorder singleton on the first capture; it is released
     * in clearUIAndData, but the field keeps pointing at the same instance.
     */
    public InvertedAudioRecorder audioRecorder;

    /**
     * Set after the first recorder-role sync so that later syncs do not rebuild the layout and
     * restart playback; it is cleared by guesser syncs and by clearUIAndData.
     */
    public boolean isFirstLoad = false;
    /**
     * Created on the first submit and reused for later submits; destroyed on detach and in
     * clearUIAndData.
     */
    public FeedFileUpload fileUploadManager;


    public CRInvertedChallengePlayView(Context context) {
        this(context, null);
    }

    public CRInvertedChallengePlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CRInvertedChallengePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * The layout is inflated with this view as its parent. The particle animation is loaded into
     * the stop-wave image once here, and that view is then only shown or hidden. Submit starts
     * disabled because nothing has been recorded yet.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.chatroom_game_inverted_record_layout, this, true);
        btnCompereSubmit = contentView.findViewById(R.id.btn_inverted_compere_submit);
        recordUploading = contentView.findViewById(R.id.inverted_record_uploading);
        btnCompereRecord = contentView.findViewById(R.id.btn_inverted_compere_record);
        mRecorderProgressBar = (RoundRectProgressBar) contentView.findViewById(R.id.recorder_progress_bar);
        mCountDownText = (TextView) contentView.findViewById(R.id.tv_countdown_text);
        ivRecordWave = (DynamicSineWaveView) contentView.findViewById(R.id.iv_inverted_record_wave);
        iv_inverted_record_stop_wave = (ImageView) contentView.findViewById(R.id.iv_inverted_record_stop_wave);
        ImageLoader3 imageLoader3 = ImageManager.loadUrl(SourceWrapper.assets("anim_inverted_record_wave_particle.webp")).resolve();
        imageLoader3.scaleType(ImageView.ScaleType.FIT_CENTER);
        ImageRequestBuilder request = imageLoader3.getStyleBuilder();
        request.prepare();
        request.build().load3(iv_inverted_record_stop_wave);
        ivPlayRecord = findViewById(R.id.iv_inverted_compere_play);
        ivPlayStatusHint = findViewById(R.id.iv_inverted_record_hint);
        tvWaitRecorderDes = findViewById(R.id.tv_inverted_wait_user_des);
        ivPlayRecord.setOnClickListener(this);
        ivPlayStatusHint.setOnClickListener(this);
        btnCompereRecord.setOnClickListener(this);
        btnCompereSubmit.setOnClickListener(this);
        btnCompereSubmit.setEnabled(false);
    }

    /**
     * 切换成录音状态
     */
    public void switchToRecordingStatus(ChatRoomInvertedChallengeSyncBean inRecordSyncBean) {
        // A null bean leaves the current UI untouched.
        if (inRecordSyncBean == null) {
            return;
        }
        InvertedChallengeState stateHelper = InvertedChallengeState.getInstance();
        // For the recorder role, the layout is built only on the first sync after a reset. Guesser
        // syncs rebuild the layout every time and clear isFirstLoad, so if the role later becomes
        // recorder, the recorder layout is built again.
        if (stateHelper.isRecorder()) {
            if (!isFirstLoad) {
                isFirstLoad = true;
                updateHostUI(inRecordSyncBean);
            }

        } else {
            isFirstLoad = false;
            updateGuessUI(inRecordSyncBean);
        }
    }

    /**
     * Hides every control, then shows only the waiting text and a play icon that cannot be
     * pressed, so guessers can watch but never start playback themselves.
     */
    private void updateGuessUI(ChatRoomInvertedChallengeSyncBean inRecordSyncBean) {
        resetRecordWaveStatus(false);
        if (tvWaitRecorderDes != null) {
            hiddenAllViews();
            if (tvWaitRecorderDes != null) {
                tvWaitRecorderDes.setVisibility(VISIBLE);
                ChatRoomInvertedChallengeSyncBean.GameRecorder gameRecorder = inRecordSyncBean.getGame_recorder();
                if (gameRecorder != null && gameRecorder.getName() != null) {
                    String name = gameRecorder.getName();
                    if (!StringUtils.isEmptyOrNullStr(name)) {
                        // The prefix "等待" is two characters, so the name span runs from index 2 to
                        // 2 + length; a name of "abc" colours characters 2 to 5.
                        SpannableString sp = new SpannableString("等待" + name + "玩家完成描述");
                        int nameLength = name.length();
                        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#f6cb55")), 2, (2 + nameLength), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvWaitRecorderDes.setText(sp);
                    }
                }
            }
        }
        if (ivPlayRecord != null) {
            ivPlayRecord.setVisibility(VISIBLE);
            ivPlayRecord.setEnabled(false);
        }

        //如果猜友在出题时，主持人已经通过麦播放了录音，这里要播放录音
        if (inRecordSyncBean.getAudio_play() == 1 && InvertedChallengeState.getInstance().isAudioIdle()) {
            String recordUrl = inRecordSyncBean.getAudio_url();
            if (EmptyUtils.isEmpty2(recordUrl)) {
                Toast.makeText(getContext(), "未找到录制语音，播放失败", Toast.LENGTH_LONG).show();
                return;
            }
            playGameAudioRecorderSource(recordUrl);
        }
    }

    /**
     * Clears the screen, shows the recorder's controls (play, hint, record and submit), then tries
     * to play any clip that already exists through comperePlay.
     */
    private void updateHostUI(ChatRoomInvertedChallengeSyncBean inRecordSyncBean) {
        hiddenAllViews();
        resetRecordWaveStatus(false);

        if (ivPlayRecord != null) {
            ivPlayRecord.setVisibility(VISIBLE);
            ivPlayRecord.setEnabled(true);
        }
        if (ivPlayStatusHint != null) {
            ivPlayStatusHint.setVisibility(VISIBLE);
        }
        if (btnCompereRecord != null) {
            btnCompereRecord.setVisibility(VISIBLE);
        }
        if (btnCompereSubmit != null) {
            btnCompereSubmit.setVisibility(VISIBLE);
        }
        //开始播放录音
        comperePlay();
    }

    /**
     * The progress bar is set INVISIBLE rather than GONE, so it keeps its layout space.
     * startAudioCapture starts a countdown only when the bar is not VISIBLE, so this reset also
     * re-arms the countdown.
     */
    private void hiddenAllViews() {
        if (tvWaitRecorderDes != null) {
            tvWaitRecorderDes.setVisibility(GONE);
        }
        if (ivPlayRecord != null) {
            ivPlayRecord.setVisibility(GONE);
        }
        if (ivPlayStatusHint != null) {
            ivPlayStatusHint.setVisibility(GONE);
        }
        if (btnCompereSubmit != null) {
            btnCompereSubmit.setVisibility(GONE);
        }
        if (mRecorderProgressBar != null) {
            mRecorderProgressBar.setVisibility(INVISIBLE);
        }
        if (mCountDownText != null) {
            mCountDownText.setVisibility(GONE);
        }
        if (recordUploading != null) {
            recordUploading.setVisibility(GONE);
        }
        if (btnCompereRecord != null) {
            btnCompereRecord.setVisibility(GONE);
        }
    }

    /**
     * Plays the recorded clip for the recorder role only. It stops early with a toast if audio is
     * already playing or the clip URL is empty. requestPlay is sent with no callback before local
     * playback starts, and there is no wait for its reply.
     */
    private void comperePlay() {
        if (!InvertedChallengeState.getInstance().isRecorder()) {
            return;
        }

        if (!InvertedChallengeState.getInstance().isAudioIdle()) {
            Toast.makeText(getContext(), "正在播放", Toast.LENGTH_SHORT).show();
            return;
        }


        ChatRoomInvertedChallengeSyncBean syncBean = InvertedChallengeState.getInstance().getSyncBean();
        if (syncBean == null) {
            return;
        }
        String audioUrl = syncBean.getAudio_url();
        if (audioUrl == null || EmptyUtils.isEmpty2(audioUrl)) {
            Toast.makeText(getContext(), "未找到录制语音，播放失败", Toast.LENGTH_LONG).show();
            return;
        }

        InvertedChallengeApi.requestPlay(getContext(), null);
        playGameAudioRecorderSource(audioUrl);
    }

    /**
     * Turns the wave animation on and disables the record button while the clip plays. The error
     * and completion callbacks turn them back off, so a failed clip does not leave the button
     * locked.
     */
    private void playGameAudioRecorderSource(String recordUrl) {
        resetRecordWaveStatus(true);
        InvertedChallengeState.getInstance().playAudio(recordUrl, new IjkVoicePlayer.CompleteCallback() {
            @Override
            public void onResult(boolean bool) {

            }

            @Override
            public void onLoading(boolean bool) {

            }

            @Override
            public void onError(String err) {
                resetRecordWaveStatus(false);
            }

            @Override
            public void onComplete() {
                resetRecordWaveStatus(false);
            }
        });
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A fast double click is ignored but still passed to tracking, so every path through
        // onClick reports the click exactly once.
        if (DoubleClickCheck.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_inverted_compere_submit) {//录音提交
            recordSubmitButtonClicked();
        } else if (id == R.id.iv_inverted_compere_play || id == R.id.iv_inverted_record_hint) {
            comperePlay();
        } else if (id == R.id.btn_inverted_compere_record) {//录音控制
            recordButtonClicked();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Values held in ctl. The record button only moves between the first three; no branch in this
     * class acts on STATUS_GAME_RECORDING.
     */
    public static final int RECORD_NOT_STARTED = 0;
    public static final int RECORD_RECORDING = 1;
    public static final int RECORD_STOPPED = 2;
    public static final int STATUS_GAME_RECORDING = 3;

    /**
     * Current recording state. Each transition uses compareAndSet, so a second call made after the
     * state has already moved does nothing.
     */
    public final AtomicInteger ctl = new AtomicInteger(0);

    /**
     * 录音按钮点击
     */
    private void recordButtonClicked() {
        // Cycles the state: not started goes to recording, recording goes to stopped, and stopped
        // goes back to recording. Any other value matches no case, so the click does nothing.
        int i = ctl.get();
        switch (i) {
            case RECORD_NOT_STARTED:
                startRecord();
                break;
            case RECORD_RECORDING:
                stopRecord();
                break;
            case RECORD_STOPPED:
                restartRecord();
                break;
        }
    }

    /**
     * Returns to the not-started state: the record button is clickable again, the upload spinner
     * is hidden, and submit is disabled with its default background. checkRecordDuration calls
     * this to throw away a take that is too short.
     */
    private void resetRecord() {
        resetRecordWaveStatus(false);
        if (ctl != null) {
            ctl.set(RECORD_NOT_STARTED);
        }
        if (btnCompereRecord != null) {
            btnCompereRecord.setClickable(true);
        }
        if (btnCompereSubmit != null) {
            recordUploading.setVisibility(GONE);
            btnCompereSubmit.setBackgroundResource(R.drawable.inverted_compere_submit);
            btnCompereSubmit.setEnabled(false);
        }
    }


    /**
     * Syncs the wave views, the record button image and the enabled flags with whether a clip is
     * playing. The record image changes only in the not-started state: it is static while playing
     * and animated when idle. Submit is enabled only when ctl is neither not-started nor
     * recording, that is, once a take exists. The record button is disabled while playing.
     */
    private void resetRecordWaveStatus(boolean playingRecord) {
        String logMsg = "resetRecordWaveStatus isRecordPlaying is " + playingRecord + " ctl is " + ctl.get();
        if (ivRecordWave != null) {
            if (playingRecord) {
                ivRecordWave.startAnimation();
            } else {
                ivRecordWave.stopAnimation();
            }
        }
        if (playingRecord) {
            if (iv_inverted_record_stop_wave != null) {
                iv_inverted_record_stop_wave.setVisibility(VISIBLE);
            }
        } else {
            if (iv_inverted_record_stop_wave != null) {
                iv_inverted_record_stop_wave.setVisibility(GONE);
            }
        }

        if (ctl.get() == RECORD_NOT_STARTED) {
            if (playingRecord) {
                btnCompereRecord.setImageResource(R.drawable.inverted_click_start_record);
            } else {
                ImageLoader3 imageLoader3 = ImageManager.loadUrl(SourceWrapper.assets("inverted_start_record_anim.webp")).resolve();
                imageLoader3.scaleType(ImageView.ScaleType.FIT_CENTER);
                ImageRequestBuilder request = imageLoader3.getStyleBuilder();
                request.prepare();
                request.build().load3(btnCompereRecord);
            }
        }

        if (ctl.get() == RECORD_NOT_STARTED || ctl.get() == RECORD_RECORDING) {
            if (btnCompereSubmit != null) {
                btnCompereSubmit.setEnabled(false);
            }
        } else if (btnCompereSubmit != null) {
            btnCompereSubmit.setEnabled(true);
        }
        if (btnCompereRecord != null) {
            btnCompereRecord.setEnabled(!playingRecord);
        }


    }

    /**
     * 录制区域的视图逻辑处理
     */
    private void startRecord() {
        // Only a not-started state can start, so this branch cannot begin a second capture during
        // a recording.
        if (ctl.compareAndSet(RECORD_NOT_STARTED, RECORD_RECORDING)) {
            btnCompereRecord.setImageResource(R.drawable.inverted_comere_record_stop);
            btnCompereSubmit.setEnabled(false);
            startAudioCapture();
        }
    }

    /**
     * The countdown starts only when the progress bar is not visible. hiddenAllViews and
     * onFinished both hide the bar, so one recording never runs two timers. The timer is started
     * with SECONDS, 0, 10, 0.
     */
    private void startAudioCapture() {
        if (audioRecorder == null) {
            audioRecorder = InvertedAudioRecorder.getInstance();
        }
        if (audioRecorder != null) {
            audioRecorder.startRecording(null);
        }
        if (mRecorderProgressBar != null && mRecorderProgressBar.getVisibility() != VISIBLE) {
            mRecorderProgressBar.setVisibility(VISIBLE);
            mRecorderProgressBar.setCountDownListener(new CountDownCallback());
            mRecorderProgressBar.startTimerDown(TimeUnit.SECONDS, 0, 10, 0);
        }
    }

    private void stopRecord() {
        // Only a running recording moves to stopped. That flips the button to its restart icon,
        // enables submit, and ends the recorder so its output path can be uploaded.
        if (ctl.compareAndSet(RECORD_RECORDING, RECORD_STOPPED)) {
            if (btnCompereRecord != null) {
                btnCompereRecord.setImageResource(R.drawable.inverted_click_restart_record);
            }
            if (btnCompereSubmit != null) {
                btnCompereSubmit.setEnabled(true);
            }
            if (audioRecorder != null) {
                audioRecorder.stopRecording();
                String outFilePathAAC = audioRecorder.getOutRotatePath();
                String inFilePathAAC = audioRecorder.getInRotatePath();
                String outRotateTip = "outFilePathAAC is " + outFilePathAAC;
                String inRotateTip = "inFilePathAAC is " + inFilePathAAC;
            }
        }

        // This step runs whatever the state change did, so the upload callbacks and onFinished can
        // call stopRecord safely after the state is already stopped, and it only interrupts a
        // countdown that is still running.
        if (mRecorderProgressBar != null && mRecorderProgressBar.isCountDowning()) {
            mRecorderProgressBar.interruptTimeDown();
        }


    }

    /**
     * 上传录音，成功与否都停止录音
     */
    private void recordSubmitButtonClicked() {
        // During upload, submit and record clicks are blocked. They are unblocked, and the spinner
        // hidden, when the upload or the API call fails.
        if (btnCompereSubmit != null) {
            // Shows the submitting background and spinner, and disables submit so the same take
            // cannot be sent twice.
            btnCompereSubmit.setBackgroundResource(R.drawable.inverted_comere_record_submitting);
            recordUploading.setVisibility(VISIBLE);
            btnCompereSubmit.setEnabled(false);
        }
        if (btnCompereRecord != null) {
            btnCompereRecord.setClickable(false);
        }
        if (fileUploadManager == null) {
            fileUploadManager = new FeedFileUpload();
        }

        String outPath = "";
        if (audioRecorder != null) {
            outPath = audioRecorder.getOutRotatePath();
        }
        // With no output path there is nothing to upload, so recording is stopped and the method
        // returns before any upload starts.
        if (StringUtils.isEmptyOrNullStr(outPath)) {
            stopRecord();
            return;
        }
        fileUploadManager.uploadGameVoice(outPath, new OssUploadCallBack() {
            @Override
            public void onFailure(String serviceCode, String serviceMsg, String requestId) {
                String uploadFailTip = "upload onFailure: serviceCode is " + serviceMsg + " " + "serviceMsg is " + requestId;
                if (btnCompereSubmit != null) {
                    recordUploading.setVisibility(GONE);
                    btnCompereSubmit.setBackgroundResource(R.drawable.inverted_compere_submit);
                    btnCompereSubmit.setEnabled(true);
                }
                if (btnCompereRecord != null) {
                    btnCompereRecord.setClickable(true);
                }
                stopRecord();
            }

            @Override
            public void onSuccess(ArrayList<String> uploadImageUrls) {
                String uploadSuccessTip = "upload onSuccess audioUrls size is " + uploadImageUrls.size();
                for (String uploadAudioUrl : uploadImageUrls) {
                    String tempAudioUrl = "upload onSuccess audioUrl is " + uploadAudioUrl;
                    InvertedChallengeApi.uploadRecord(getContext(), uploadAudioUrl, new InvertedChallengeApi.ApiCallback() {
                        @Override
                        public void onSuccess(String json) {
                            String callSuccess = "apiCallSuccessListener json is " + json + " thread is " + Thread.currentThread().getName();
                            if (btnCompereSubmit != null) {
                                recordUploading.setVisibility(GONE);
                                btnCompereSubmit.setBackgroundResource(R.drawable.inverted_record_uploaded);
                            }
                            stopRecord();
                        }

                        @Override
                        public void onError(ApiException t) {
                            String apiCallFail = "apiCallFailed e is " + t.getMessage();
                            if (btnCompereSubmit != null) {
                                recordUploading.setVisibility(GONE);
                                btnCompereSubmit.setBackgroundResource(R.drawable.inverted_compere_submit);
                                btnCompereSubmit.setEnabled(true);
                            }
                            if (btnCompereRecord != null) {
                                btnCompereRecord.setClickable(true);
                            }
                            stopRecord();
                        }
                    });
                }

            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess(String url) {

            }
        });


    }


    /**
     * Only a stopped take can be re-recorded. The stop icon comes back, submit is disabled until
     * the new take ends, and a new capture and countdown start.
     */
    private void restartRecord() {
        if (ctl.compareAndSet(RECORD_STOPPED, RECORD_RECORDING)) {
            if (btnCompereRecord != null) {
                btnCompereRecord.setImageResource(R.drawable.inverted_comere_record_stop);
            }
            if (btnCompereSubmit != null) {
                btnCompereSubmit.setEnabled(false);
            }
            startAudioCapture();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ctl.set(RECORD_NOT_STARTED);
        if (fileUploadManager != null) {
            fileUploadManager.destory();
        }
    }


    @Override
    public void clearUIAndData() {
        super.clearUIAndData();
        isFirstLoad = false;
        resetRecord();
        if (audioRecorder != null) {
            audioRecorder.releaseRecorder();
        }
        InvertedChallengeState.getInstance().stopAudioPlayback();
        if (fileUploadManager != null) {
            fileUploadManager.destory();
        }
    }

    /**
     * Receives the countdown from the progress bar: it updates the timer text, locks playback
     * while recording, and decides what happens when the countdown ends.
     */
    public class CountDownCallback implements RoundRectProgressBar.CountDownListener {
        /**
         * The time value shown last, in milliseconds. It limits how often the text is redrawn and
         * feeds the duration check when recording is cancelled.
         */
        public long lastTipTime;

        @Override
        public void onTip(float percent, long totalTime, long totalTimeout) {


            if (mCountDownText != null) {
                // The text is redrawn only when the time has moved more than 100 ms since the last
                // shown value. For 7350 ms convertTime gives 7 and 35, which is shown as "07:35".
                if (Math.abs(totalTime - lastTipTime) > 100) {
                    lastTipTime = totalTime;
                    mCountDownText.setText(String.format(Locale.CHINA, "%02d:%02d", (long) convertTime(totalTime, TimeUnit.SECONDS), (long) convertTime(totalTime, TimeUnit.MILLISECONDS)));
                }
            }
        }

        @Override
        public void onStarted() {
            // Playback and the hint are disabled while the countdown runs, so a clip cannot be
            // played during recording.
            if (mCountDownText != null) {
                mCountDownText.setText("");
                mCountDownText.setVisibility(VISIBLE);
                ivPlayRecord.setEnabled(false);
                ivPlayStatusHint.setEnabled(false);
            }
        }

        @Override
        public void onFinished(boolean canceled) {
            if (mCountDownText != null) {
                mCountDownText.setText("");
                mCountDownText.setVisibility(GONE);

            }
            if (ivPlayRecord != null) {
                ivPlayRecord.setEnabled(true);
                ivPlayStatusHint.setEnabled(true);
            }
            if (mRecorderProgressBar != null) {
                mRecorderProgressBar.setVisibility(INVISIBLE);
            }
            if (!canceled) {
                stopRecord();
            } else {
                checkRecordDuration();
            }

        }

        /**
         * Treats lastTipTime as time remaining and subtracts it from the rule's maximum. With a
         * maximum of 10, a minimum of 3 and lastTipTime 8350, the result is 10 - 8 - 0.35 = 1.65,
         * which is below 3, so the take is reset and a toast names the minimum. Without a rule,
         * nothing is checked.
         */
        public final void checkRecordDuration() {
            float seconds = convertTime(lastTipTime, TimeUnit.SECONDS);
            float milliSeconds = convertTime(lastTipTime, TimeUnit.MILLISECONDS);

            float remainSeconds = seconds;
            float remainMilliSeconds = milliSeconds / 100.0f;

            String tempTip = "此处是用户主动点击停止录音按钮: remainSeconds is " + remainSeconds + " remainMilliSeconds is " + remainMilliSeconds;


            InvertedChallengeRule rule = InvertedChallengeState.getInstance().getRule();
            if (rule != null) {
                int minRecordTime = rule.getRtime_min();
                int maxRecordTime = rule.getRtime_max();
                float curRecordTime = maxRecordTime - remainSeconds - remainMilliSeconds;
                if (curRecordTime < minRecordTime) {
                    resetRecord();
                    Toast.makeText(getContext(), "录制时间不能少于" + rule.getRtime_min() + "s", Toast.LENGTH_SHORT).show();

                }
            }
        }

        /**
         * SECONDS gives whole seconds by integer division, so 7350 becomes 7. Any other unit gives
         * hundredths within the second, so 7350 % 1000 / 10 becomes 35. Both values are truncated
         * before they are turned into a float.
         */
        public final float convertTime(long millis, TimeUnit timeUnit) {
            float totalTime = 0;
            if (timeUnit == TimeUnit.SECONDS) {
                totalTime = millis / TimeUnit.SECONDS.toMillis(1);
            } else {
                totalTime = millis % TimeUnit.SECONDS.toMillis(1) / 10;
            }
            return totalTime;
        }
    }
}
