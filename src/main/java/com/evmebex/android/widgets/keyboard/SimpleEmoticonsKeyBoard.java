/*
 * Chat input bar built on BaseEmoticonsKeyBoard that switches between the soft keyboard and
 * several panels below the input: emoji, voice recording, photo, game and gift, each registered in
 * a FuncLayout under a negative key. A click on a panel button either opens that panel, sets its
 * height, plays an entry animation and highlights the button, or resets everything when that
 * button is already selected. currentFuncSelect records the open panel, and isShowKeyBoard records
 * whether the soft keyboard has popped since the last click. OnSoftClose uses both to decide
 * between resetting and resizing the panel.
 */
package com.evmebex.android.widgets.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.chat.R;
import com.evmebex.widgets.PasteEditText;
import com.evmebex.widgets.keyboard.BaseEmoticonsKeyBoard;
import com.evmebex.widgets.keyboard.FuncLayout;

import analytics.SensorsTracker;
import app.keyboard.KeyboardUtils2;

public class SimpleEmoticonsKeyBoard extends BaseEmoticonsKeyBoard {

    /**
     * 输入框下方View的高度，这里表情键盘的高度和该面板的高度一样
     */
    public static final int EMOJI_LAYOUT_HEIGHT = 220;

    //语音
    public static final int FUNC_TYPE_RECORD = -3;
    /**
     * These panel keys share one key space with the emoji key -1 and the key -2 handled in
     * OnSoftClose; 0 in currentFuncSelect means no panel.
     */
    public static final int FUNC_TYPE_PHOTO = -4;
    public static final int FUNC_TYPE_GAME = -5;
    public static final int FUNC_TYPE_GIFT = -7;

    /**
     * Holds 0, -1 for emoji, or one of the FUNC_TYPE_ keys; a second click on the same button
     * returns it to 0.
     */
    public int currentFuncSelect = 0;

    public ImageView mBtnKeyboardEmotion;

    public ImageView mBtnKeyboardRecord;

    public ImageView mBtnKeyboardPhoto;

    public ImageView mBtnKeyboardGame;
    public ImageView mBtnKeyboardGift;

    //语音视频通话
    public ImageView mBtnKeyboardVoiceCall;

    /**
     * Receives each key passed to onFuncChange; may stay null.
     */
    public SimpleEmoticonsKeyBoard.OnFuncChangeListener onFuncChangeListener;

    /**
     * 根据选择的功能改变按钮的背景
     */
    private void changeFuncImageStyle(int type) {

        // For 0 or an unknown key, only the emotion, record and photo icons change. The game icon
        // has no checked state and gets the same drawable in every branch that sets it. The gift
        // branch is reached only after a gift click, so the optional gift button exists there.
        switch (type) {
            case 0:
            default:
                mBtnKeyboardEmotion.setImageResource(R.drawable.chat_selector_emotion_normal);
                mBtnKeyboardRecord.setImageResource(R.drawable.chat_selector_record_normal);
                mBtnKeyboardPhoto.setImageResource(R.drawable.chat_selector_photo_normal);
                break;
            case -1:
                mBtnKeyboardEmotion.setImageResource(R.drawable.chat_selector_emotion_checked);
                mBtnKeyboardRecord.setImageResource(R.drawable.chat_selector_record_normal);
                mBtnKeyboardPhoto.setImageResource(R.drawable.chat_selector_photo_normal);
                mBtnKeyboardGame.setImageResource(R.drawable.chat_selector_game);
                break;
            case FUNC_TYPE_RECORD:
                mBtnKeyboardEmotion.setImageResource(R.drawable.chat_selector_emotion_normal);
                mBtnKeyboardRecord.setImageResource(R.drawable.widgets_keyboard_record_selector_checked);
                mBtnKeyboardPhoto.setImageResource(R.drawable.chat_selector_photo_normal);
                mBtnKeyboardGame.setImageResource(R.drawable.chat_selector_game);
                break;
            case FUNC_TYPE_PHOTO:
                mBtnKeyboardEmotion.setImageResource(R.drawable.chat_selector_emotion_normal);
                mBtnKeyboardRecord.setImageResource(R.drawable.chat_selector_record_normal);
                mBtnKeyboardPhoto.setImageResource(R.drawable.widgets_keyboard_photo_selector_checked);
                mBtnKeyboardGame.setImageResource(R.drawable.chat_selector_game);
                break;
            case FUNC_TYPE_GAME:
                mBtnKeyboardEmotion.setImageResource(R.drawable.chat_selector_emotion_normal);
                mBtnKeyboardRecord.setImageResource(R.drawable.chat_selector_record_normal);
                mBtnKeyboardPhoto.setImageResource(R.drawable.chat_selector_photo_normal);
                mBtnKeyboardGame.setImageResource(R.drawable.chat_selector_game);
                break;
            case FUNC_TYPE_GIFT:
                mBtnKeyboardEmotion.setImageResource(R.drawable.chat_selector_emotion_normal);
                mBtnKeyboardRecord.setImageResource(R.drawable.chat_selector_record_normal);
                mBtnKeyboardPhoto.setImageResource(R.drawable.chat_selector_photo_normal);
                mBtnKeyboardGift.setImageResource(R.drawable.icon_gift_keyboard);
                break;
        }
    }

    /**
     * Set by OnSoftPop, and cleared by OnSoftClose and by every handled click.
     */
    public boolean isShowKeyBoard;

    public SimpleEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();

        if (isShowKeyBoard && mLyKvml.getCurrentFuncKey() != Integer.MIN_VALUE) { //如果FuncLayout正在显示，则隐藏FuncLayout
            reset();
            isShowKeyBoard = false;
            return;
        }
        // Otherwise the panel stays and only its height is restored: key -2 sizes to its content
        // and the emoji key -1 returns to EMOJI_LAYOUT_HEIGHT dp, while other keys keep their
        // height.
        if (mLyKvml.getCurrentFuncKey() == -2) {
            setFuncViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (mLyKvml.getCurrentFuncKey() == -1) {
            setFuncViewHeight(KeyboardUtils2.dipToPx(getContext(), EMOJI_LAYOUT_HEIGHT));
        }
        isShowKeyBoard = false;
    }


    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        isShowKeyBoard = true;
    }

    @Override
    public View inflateKeyboardBar() {
        // Passing this as root attaches the bar to this view and returns this, not the bar's own
        // root.
        return mInflater.inflate(R.layout.view_keyboard_userdef, this);
    }

    @Override
    public View inflateFunc() {
        // Inflated with no parent, so the panel is returned detached and the layout params of its
        // root element are not applied.
        return mInflater.inflate(R.layout.view_func_emoticon_userdef, null);
    }

    public void addRecordLayout() {
        // Registers the record panel under the same key the record button passes to
        // toggleFuncView. The photo, game and gift methods below do the same for their keys, with
        // the gift panel supplied by the caller.
        mLyKvml.addFuncView(FUNC_TYPE_RECORD, mInflater.inflate(R.layout.widgets_keyboard_record_layout, null));
    }

    public void addPhotoLayout() {
        mLyKvml.addFuncView(FUNC_TYPE_PHOTO, mInflater.inflate(R.layout.widgets_keyboard_photo_layout, null));
    }

    public void addGameLayout() {
        mLyKvml.addFuncView(FUNC_TYPE_GAME, mInflater.inflate(R.layout.widgets_keyboard_game_layout, null));
    }

    public void addGiftLayout(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_GIFT, view);
    }

    @Override
    public void initView(View v) {
        // The tag line is looked up through a different R class and the tag list may be missing.
        // The record, photo, game and emotion buttons get listeners without a null check, so the
        // bar layout must contain them. The gift button is optional, and the voice-call button is
        // only stored.
        im_tag_line = v.findViewById(com.evmebex.widgets.R.id.im_tag_line);
        im_tag_recycler = (RecyclerView) v.findViewById(R.id.im_tag_recycler);
        if (im_tag_recycler != null) {
            im_tag_recycler.setFocusable(false);
        }
        mEtChat = (PasteEditText) v.findViewById(R.id.et_chat);
        mRlInput = (RelativeLayout) v.findViewById(R.id.rl_input);
        mBtnSend = (Button) v.findViewById(R.id.btn_send);
        mLyKvml = (FuncLayout) v.findViewById(R.id.ly_kvml);
        mBtnKeyboardRecord = (ImageView) v.findViewById(R.id.btn_keyboard_record);
        mBtnKeyboardRecord.setOnClickListener(this);

        mBtnKeyboardPhoto = (ImageView) v.findViewById(R.id.btn_keyboard_photo);
        mBtnKeyboardPhoto.setOnClickListener(this);

        mBtnKeyboardGame = (ImageView) v.findViewById(R.id.btn_keyboard_game);
        mBtnKeyboardGame.setOnClickListener(this);

        mBtnKeyboardGift = (ImageView) v.findViewById(R.id.btn_keyboard_gift);
        if (null != mBtnKeyboardGift) {
            mBtnKeyboardGift.setOnClickListener(this);
            mBtnKeyboardGift.setImageResource(R.drawable.icon_gift_keyboard);
        }

        mBtnKeyboardEmotion = (ImageView) v.findViewById(R.id.btn_keyboard_emotion);
        mBtnKeyboardEmotion.setOnClickListener(this);

        mBtnKeyboardVoiceCall = (ImageView) v.findViewById(R.id.btn_keyboard_voice_call);
    }

    /**
     * 重置按钮图片和功能区
     */
    @Override
    public void reset() {
        // currentFuncSelect is cleared as well, since no panel stays open.
        currentFuncSelect = 0;
        // Hides the soft keyboard and every panel, then returns the icons to their unselected
        // style; isShowKeyBoard is left unchanged.
        KeyboardUtils2.hideSoftInput(getContext());
        mLyKvml.hideAllFuncView();
        changeFuncImageStyle(0);
    }

    /**
     * 显示输入keyboard
     */
    @Override
    public void showText() {
        // Only makes the text field visible; it neither focuses it nor opens the soft keyboard.
        mEtChat.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_keyboard_record) {
            // Same toggle pattern as the other buttons: a second click resets, and a first click
            // opens the record panel at a fixed 272dp.
            if (currentFuncSelect == FUNC_TYPE_RECORD) {
                currentFuncSelect = 0;
                mBtnKeyboardRecord.setImageResource(R.drawable.chat_selector_record_normal);
                reset();

            } else {
                currentFuncSelect = FUNC_TYPE_RECORD;
                toggleFuncView(FUNC_TYPE_RECORD);
                setFuncViewHeight(KeyboardUtils2.dipToPx(getContext(), 272));
                showKeyBoardAnim();
                changeFuncImageStyle(currentFuncSelect);
            }
            // Cleared after either path so that a later soft close resizes the panel instead of
            // resetting the one just opened.
            isShowKeyBoard = false;
        } else if (v.getId() == R.id.btn_keyboard_emotion) {//表情图标点击情况
            //神策埋点
            SensorsTracker sensorsTracker = new SensorsTracker();
            // Tracked on every emoji click, whether it opens or closes the panel.
            sensorsTracker.setEventName("n_pc_cl");
            sensorsTracker.addProperty("ButtonName1", "表情图标点击");
            sensorsTracker.track();
            if (currentFuncSelect == -1) {
                currentFuncSelect = 0;
                mBtnKeyboardEmotion.setImageResource(R.drawable.chat_selector_emotion_normal);
                reset();

            } else {
                currentFuncSelect = -1;
                toggleFuncView(-1);
                // The emoji panel gets the fixed EMOJI_LAYOUT_HEIGHT, while the photo, game and
                // gift panels below size to their content.
                setFuncViewHeight(KeyboardUtils2.dipToPx(getContext(), EMOJI_LAYOUT_HEIGHT));
                showKeyBoardAnim();
                changeFuncImageStyle(currentFuncSelect);
            }
            isShowKeyBoard = false;
        } else if (v.getId() == R.id.btn_keyboard_photo) {
            if (currentFuncSelect == FUNC_TYPE_PHOTO) {
                currentFuncSelect = 0;
                mBtnKeyboardPhoto.setImageResource(R.drawable.chat_selector_photo_normal);
                reset();

            } else {
                currentFuncSelect = FUNC_TYPE_PHOTO;
                toggleFuncView(FUNC_TYPE_PHOTO);
                setFuncViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

                showKeyBoardAnim();
                changeFuncImageStyle(currentFuncSelect);
            }
            isShowKeyBoard = false;
        } else if (v.getId() == R.id.btn_keyboard_game) {
            if (currentFuncSelect == FUNC_TYPE_GAME) {
                currentFuncSelect = 0;
                mBtnKeyboardGame.setImageResource(R.drawable.chat_selector_game);
                reset();

            } else {
                currentFuncSelect = FUNC_TYPE_GAME;
                toggleFuncView(FUNC_TYPE_GAME);
                setFuncViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

                showKeyBoardAnim();
                changeFuncImageStyle(currentFuncSelect);

                //神策埋点
                SensorsTracker sensorsTracker = new SensorsTracker();
                // Unlike the emoji event, this one is tracked only when the game panel opens.
                sensorsTracker.setEventName("MgameCenter");
                sensorsTracker.track();
            }
            isShowKeyBoard = false;
        } else if (v.getId() == R.id.btn_keyboard_gift) {//点击礼物
            if (currentFuncSelect == FUNC_TYPE_GIFT) {
                currentFuncSelect = 0;
                // This drawable stays after reset, since the default icon style never touches the
                // gift button; initView sets icon_gift_keyboard instead.
                mBtnKeyboardGift.setImageResource(R.drawable.icon_im_chat_gift);
                reset();
            } else {
                currentFuncSelect = FUNC_TYPE_GIFT;
                toggleFuncView(FUNC_TYPE_GIFT);
                setFuncViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                showKeyBoardAnim();
                changeFuncImageStyle(currentFuncSelect);
            }
            isShowKeyBoard = false;
        }
    }

    /**
     * 功能区切换时通知监听
     */
    @Override
    public void onFuncChange(int funckey) {
        // Forwards every key change to the listener and does nothing when none is set.
        if (onFuncChangeListener != null) {
            onFuncChangeListener.onFuncChange(funckey);
        }
    }

    public void setOnFuncChangeListener(SimpleEmoticonsKeyBoard.OnFuncChangeListener onFuncChangeListener) {
        this.onFuncChangeListener = onFuncChangeListener;
    }

    public interface OnFuncChangeListener {
        void onFuncChange(int funckey);
    }

    private void showKeyBoardAnim() {
        // Attaches the entry animation to the panel container rather than starting it directly;
        // skipped if the container was not found.
        if (mLyKvml != null) {
            Animation a = AnimationUtils.loadAnimation(getContext(), R.anim.anim_keyboard_in);
            mLyKvml.setAnimation(a);
        }
    }

    public ImageView getBtnKeyboardVoiceCall() {
        return mBtnKeyboardVoiceCall;
    }

    public ImageView getBtnKeyboardGame(){
        return mBtnKeyboardGame;
    }

    public ImageView getBtnKeyboardGift() {
        return mBtnKeyboardGift;
    }
}
