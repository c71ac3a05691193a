/*
 * Shows the guessing phase of the inverted challenge game, where users replay a recorded clip or
 * submit a guess. switchGuessing first clears every control through hiddenAllViews, then shows one
 * of three control sets. The recorder gets mute and play, a seated user gets an answer box with
 * play, and everyone else gets a single play button. Each play button is disabled on tap and
 * re-enabled by restBtnState when playback ends or fails, while resetRecordWaveStatus starts or
 * stops the wave animation. Role, audio URL and playback all come from the shared
 * InvertedChallengeState singleton.
 */
package com.evmebex.chatroom.game.inverted;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeAnswer;
import com.evmebex.widgets.DynamicSineWaveView;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chatroom.game.inverted.InvertedChallengeApi;
import app.chatroom.game.inverted.InvertedChallengeState;
import app.chatroom.ChatRoomSeatManager;
import app.image.ImageLoader3;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.config.UserSession;
import app.voice.IjkVoicePlayer;

public class CRInvertedChallengeGuessView extends CRInvertedChallengeBaseView implements View.OnClickListener {

    /**
     * Views are looked up once in initView and are null-checked before most uses.
     */
    public CircleImageView iv_inverted_guess_avatar;
    public DynamicSineWaveView iv_inverted_guess_wave;
    public ImageView iv_inverted_guess_stop_wave;
    public ImageView ic_host_mute;
    public ImageView ic_host_play;
    public ImageView ic_normal_play;
    public EditText ic_guess_content;
    public ImageView ic_guess_submit;
    public ImageView ic_guess_play;
    public RelativeLayout ic_guess_edit;
    public ImageView ic_guess_right;

    /**
     * Every constructor calls initView after super, so each inflation path builds the same child
     * views and listeners.
     */
    public CRInvertedChallengeGuessView(Context context) {
        super(context);
        initView(context);
    }

    public CRInvertedChallengeGuessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRInvertedChallengeGuessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRInvertedChallengeGuessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Puts the view into a blank state before switchGuessing picks a role. Clearing the answer
     * text also fires the TextWatcher, which disables submit again, so a guess from an earlier
     * round never carries over.
     */
    private void hiddenAllViews() {
        if (iv_inverted_guess_wave != null) {
            iv_inverted_guess_wave.setVisibility(View.GONE);
        }

        if (iv_inverted_guess_stop_wave != null) {
            iv_inverted_guess_stop_wave.setVisibility(View.GONE);
        }

        if (iv_inverted_guess_avatar != null) {
            iv_inverted_guess_avatar.setVisibility(View.GONE);
        }

        if (ic_host_mute != null) {
            ic_host_mute.setVisibility(View.GONE);
        }

        if (ic_host_play != null) {
            ic_host_play.setVisibility(View.GONE);
        }

        if (ic_guess_edit != null) {
            ic_guess_edit.setVisibility(View.GONE);
        }

        if (ic_guess_content != null) {
            ic_guess_content.setVisibility(View.GONE);
            ic_guess_content.setText("");
        }
        if (ic_guess_submit != null) {
            ic_guess_submit.setVisibility(View.GONE);
        }

        if (ic_guess_right != null) {
            ic_guess_right.setVisibility(GONE);
        }

        if (ic_guess_play != null) {
            ic_guess_play.setVisibility(View.GONE);
        }

        if (ic_normal_play != null) {
            ic_normal_play.setVisibility(View.GONE);
        }
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // With attachToRoot set to true the layout is added under this view, so the lookups below
        // search the newly added children.
        final View view = inflater.inflate(R.layout.chatroom_game_inverted_guess_layout, this, true);

        iv_inverted_guess_avatar = view.findViewById(R.id.iv_inverted_guess_avatar);
        iv_inverted_guess_wave = view.findViewById(R.id.iv_inverted_guess_wave);

        iv_inverted_guess_stop_wave = view.findViewById(R.id.iv_inverted_guess_stop_wave);

        // The stop-wave animation is loaded once here from a bundled asset; later code only
        // toggles its visibility.
        ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(SourceWrapper.assets("anim_inverted_record_wave_particle.webp")).getStyleBuilder();
        imageRequestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader3 imageLoader3 = imageRequestBuilder.build();
        imageLoader3.chain();
        imageLoader3.load3(iv_inverted_guess_stop_wave);

        ic_host_mute = view.findViewById(R.id.ic_host_mute);
        ic_host_play = view.findViewById(R.id.ic_host_play);
        ic_host_mute.setOnClickListener(this);
        ic_host_play.setOnClickListener(this);

        ic_normal_play = view.findViewById(R.id.ic_normal_play);
        ic_normal_play.setOnClickListener(this);

        ic_guess_right = view.findViewById(R.id.ic_guess_right);

        ic_guess_edit = view.findViewById(R.id.ic_guess_edit);
        ic_guess_submit = view.findViewById(R.id.ic_guess_submit);
        // Submit starts disabled, and only the TextWatcher below enables it once the box holds
        // text.
        ic_guess_submit.setEnabled(false);
        ic_guess_submit.setOnClickListener(this);

        ic_guess_content = view.findViewById(R.id.ic_guess_content);
        // Limits answers to 20 characters; longer typed or pasted text is cut off by the filter.
        ic_guess_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // Mirrors focus into the shared state's ended flag: it is set true while the answer box
        // has focus and false once focus leaves.
        ic_guess_content.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InvertedChallengeState.getInstance().setEnded(true);
                } else {
                    InvertedChallengeState.getInstance().setEnded(false);
                }
            }
        });
        ic_guess_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit and looks only at whether the text is empty. For example,
                // deleting the last remaining character disables submit and switches it back to
                // the inactive drawable.
                if (s == null || s.length() == 0) {
                    if (ic_guess_submit != null) {
                        ic_guess_submit.setEnabled(false);
                        ic_guess_submit.setBackgroundResource(R.drawable.inverted_uncomere_submit);
                    }
                } else {
                    if (ic_guess_submit != null) {
                        ic_guess_submit.setEnabled(true);
                        ic_guess_submit.setBackgroundResource(R.drawable.inverted_comere_submit);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ic_guess_play = view.findViewById(R.id.ic_guess_play);
        ic_guess_play.setOnClickListener(this);
    }

    // btnType: 1 = host play, 2 = guess play, 3 = normal play
    private void playAudio(int btnType) {
        // Starts the wave animation before checking the URL. If the sync bean has no audio URL, it
        // stops the animation, re-enables the tapped button and shows a playback-failed toast.
        // Otherwise the shared state plays the URL, and both onError and onComplete undo the same
        // two steps; onResult and onLoading do nothing.
        resetRecordWaveStatus(true);
        String audioUrl = InvertedChallengeState.getInstance().getSyncBean().getAudio_url();
        if (StringUtils.isEmptyOrNullStr(audioUrl)) {
            resetRecordWaveStatus(false);
            restBtnState(btnType);
            Toast.makeText(getContext(), "未找到录制语音，播放失败", Toast.LENGTH_LONG).show();
            return;
        }
        InvertedChallengeState.getInstance().playAudio(audioUrl, new IjkVoicePlayer.CompleteCallback() {
            @Override
            public void onResult(boolean result) {

            }

            @Override
            public void onError(String error) {
                resetRecordWaveStatus(false);
                restBtnState(btnType);
            }

            @Override
            public void onComplete() {
                resetRecordWaveStatus(false);
                restBtnState(btnType);
            }

            @Override
            public void onLoading(boolean loading) {

            }
        });
    }

    /**
     * Always leaves the wave view visible and only starts or stops its animation; the stop-wave
     * overlay is shown only while playing.
     */
    private void resetRecordWaveStatus(boolean playing) {
        if (iv_inverted_guess_wave != null) {
            iv_inverted_guess_wave.setVisibility(View.VISIBLE);
            if (playing) {
                iv_inverted_guess_wave.startAnimation();
            } else {
                iv_inverted_guess_wave.stopAnimation();
            }
        }
        if (playing) {
            if (iv_inverted_guess_stop_wave != null) {
                iv_inverted_guess_stop_wave.setVisibility(View.VISIBLE);
            }
        } else {
            if (iv_inverted_guess_stop_wave != null) {
                iv_inverted_guess_stop_wave.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Re-enables only the button that matches btnType; any value other than 1, 2 or 3 changes
     * nothing.
     */
    private void restBtnState(int btnType) {
        if (btnType == 1) {
            if (ic_host_play != null) {
                ic_host_play.setEnabled(true);
            }
        } else if (btnType == 2) {
            if (ic_guess_play != null) {
                ic_guess_play.setEnabled(true);
            }
        } else if (btnType == 3) {
            if (ic_normal_play != null) {
                ic_normal_play.setEnabled(true);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A fast repeat tap is dropped but still reported to the tracking helper, as every other
        // return path in this method does.
        if (DoubleClickCheck.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int i = v.getId();
        // Only the recorder can use mute, which asks the game fragment to toggle the mic; for
        // anyone else the tap does nothing.
        if (i == R.id.ic_host_mute) {
            if (InvertedChallengeState.getInstance().isRecorder()) {
                InvertedChallengeState.getInstance().getFragment().toggleMic(true);
            }
        } else if (i == R.id.ic_host_play) {
            playAudio(1);
            if (ic_host_play != null) {
                ic_host_play.setEnabled(false);
            }
        } else if (i == R.id.ic_guess_play) {
            // Disabling before playAudio lets the no-URL path inside playAudio re-enable this
            // button straight away.
            if (ic_guess_play != null) {
                ic_guess_play.setEnabled(false);
            }
            playAudio(2);
        } else if (i == R.id.ic_normal_play) {
            if (ic_normal_play != null) {
                ic_normal_play.setEnabled(false);
            }
            playAudio(3);
        } else if (i == R.id.ic_guess_submit) {
            if (ic_guess_content == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The text is checked again here, apart from the disabled state of submit, and an
            // empty answer only shows a prompt toast.
            String content = ic_guess_content.getText().toString();
            if (StringUtils.isEmptyOrNullStr(content)) {
                ToastUtil.s("请输入答案");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Hides the keyboard before the request, which also takes focus-driven state out of
            // the typing case once focus moves.
            KeyboardUtils.hideKeyboard(ic_guess_content);

            // Request errors are ignored, so a failed submit leaves the typed answer in place with
            // no message.
            InvertedChallengeApi.submitAnswer(getContext(), content, new InvertedChallengeApi.ApiCallback() {
                @Override
                public void onSuccess(String result) {
                    InvertedChallengeAnswer invertedChallengeAnswer = null;
                    // An empty result or a null parse leaves the UI unchanged.
                    if (!StringUtils.isEmptyOrNullStr(result)) {
                        invertedChallengeAnswer = GSON.create().data(result).getSync(InvertedChallengeAnswer.class);
                    }
                    if (invertedChallengeAnswer == null) {
                        return;
                    }
                    // Only is_right equal to 1 counts as correct. Any other value clears the box
                    // and shows a wrong-answer toast so the user can guess again.
                    if (invertedChallengeAnswer.getIs_right() == 1) {
                        if (ic_guess_content != null) {
                            // The answer box and its edit area give way to the right-answer image,
                            // so no further guess can be typed this round.
                            ic_guess_content.setVisibility(View.INVISIBLE);
                            ic_guess_content.setText("");
                        }

                        if (ic_guess_edit != null) {
                            ic_guess_edit.setVisibility(View.GONE);
                        }

                        if (ic_guess_right != null) {
                            ic_guess_right.setVisibility(VISIBLE);
                            ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(SourceWrapper.assets("inverted_uncomere_right_answer.webp")).getStyleBuilder();
                            imageRequestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            imageRequestBuilder.setPlaceholder(1);
                            imageRequestBuilder.build().load3(ic_guess_right);
                        }
                    } else {
                        ic_guess_content.setText("");
                        ToastUtil.s("答案错误");
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Picks the mute drawable from the seat manager's sound-off flag for the current user. The
     * disabled image is used when the user is not sound off, and the enabled image when they are.
     * ic_host_mute is not null-checked here, so initView must have found it.
     */
    public void refreshSoundMute() {
        if (!ChatRoomSeatManager.getInstance().isUserSoundOff(UserSession.getHxUserId())) {
            ic_host_mute.setBackgroundResource(R.drawable.inverted_guess_record_disabled);
        } else {
            ic_host_mute.setBackgroundResource(R.drawable.inverted_guess_record_enabled);
        }
    }

    public void switchGuessing(ChatRoomInvertedChallengeSyncBean syncBean) {
        // A null bean returns before anything is hidden, so the current controls stay as they are.
        if (syncBean == null) {
            return;
        }
        hiddenAllViews();

        // The avatar is shown only when the bean has a recorder with a non-empty avatar; otherwise
        // it stays hidden by hiddenAllViews.
        if (syncBean != null && syncBean.getGame_recorder() != null && !StringUtils.isEmpty(syncBean.getGame_recorder().getAvatar())) {
            if (iv_inverted_guess_avatar != null) {
                iv_inverted_guess_avatar.setVisibility(View.VISIBLE);
                ImageManager.loadUrl(syncBean.getGame_recorder().getAvatar()).load(iv_inverted_guess_avatar);
            }
        }
        // Each switch starts with the wave idle and the stop overlay hidden.
        resetRecordWaveStatus(false);
        // The recorder check comes first, so a recorder who also holds a seat gets the host
        // controls and not the answer box.
        if (InvertedChallengeState.getInstance().isRecorder()) {
            if (ic_host_mute != null) {
                ic_host_mute.setVisibility(View.VISIBLE);
                // The mute drawable is reset to disabled on every switch; refreshSoundMute can
                // change it afterwards.
                ic_host_mute.setBackgroundResource(R.drawable.inverted_guess_record_disabled);
            }

            if (ic_host_play != null) {
                ic_host_play.setVisibility(View.VISIBLE);
                ic_host_play.setEnabled(true);
            }
        } else if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            if (ic_guess_edit != null) {
                ic_guess_edit.setVisibility(View.VISIBLE);
            }
            if (ic_guess_content != null) {
                ic_guess_content.setVisibility(View.VISIBLE);
            }
            if (ic_guess_submit != null) {
                ic_guess_submit.setVisibility(View.VISIBLE);
            }
            if (ic_guess_play != null) {
                ic_guess_play.setVisibility(VISIBLE);
                ic_guess_play.setEnabled(true);
            }
        } else {
            // Users with no seat can only listen, so they get a play button and no way to answer.
            if (ic_normal_play != null) {
                ic_normal_play.setVisibility(VISIBLE);
                ic_normal_play.setEnabled(true);
            }
        }
    }
}
