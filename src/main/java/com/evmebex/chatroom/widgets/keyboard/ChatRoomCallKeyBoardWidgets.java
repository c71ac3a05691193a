/*
 * Chat-room input bar with two modes, plain messages and nobility speaker messages, plus a switch
 * between the soft keyboard and a BigEmojiView emoji panel. The attribute constructors inflate the
 * layout and then run init, which finds the views, wires the click, touch and text listeners, and
 * selects the message tab. The emotion button's tag tells the next tap which way to switch:
 * showMoreMenu sets PANEL_TEXT when the emoji panel opens, and showInputKeyboard sets PANEL_FACE.
 * isEmotionShowing, isSpeakerOn and mInputType hold the state the host reads through the getters.
 * mInputType changes only in showActionPanel.
 */
package com.evmebex.chatroom.widgets.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.factory.data.bean.chatroom.RoomSyncCheerBean;
import com.evmebex.chatroom.newbigemoj.BigEmojiView;
import com.evmebex.widgets.PasteEditText;

import app.config.UserSession;
import app.config2.ChatroomSettings;
import vip.ui.NobilityHelper;
import app.keyboard.KeyboardUtils2;

public class ChatRoomCallKeyBoardWidgets extends AbsChatRoomKeyBoardWidgets implements View.OnClickListener {
    /**
     * Tag values for mBtnKeyboardEmotion: with PANEL_FACE set, the next tap opens emoji mode, and
     * with PANEL_TEXT it returns to the keyboard.
     */
    public static final String PANEL_TEXT = "text";
    public static final String PANEL_FACE = "face";
    public String mRoomId;
    /**
     * Only a flag for callers; changing it does not show or hide bigEmojiView by itself.
     */
    public boolean isEmotionShowing;
    public View fullscreenBackground;
    public BigEmojiView bigEmojiView;
    public ImageView mBtnKeyboardMessage;
    public ImageView mBtnKeyboardNobility;
    public FrameLayout mContainerLayout;
    public ImageView mBtnKeyboardEmotion;
    public TextView mSpeakerNum;
    public TextView mSpeakerUpgrade;
    public LinearLayout mSpeakerRow;
    public Button mBtnSend;
    public PasteEditText mEtChat;
    public RoomSyncCheerBean mRoomSyncCheerBean;
    public ChatRoomInputType mInputType = ChatRoomInputType.Message;

    /**
     * This bar has no emoticon pager or page indicator, so both of these getters return null.
     */
    @Override
    public ViewPager getEmoticonsViewPage() {
        return null;
    }

    @Override
    public ViewGroup getLinearPoint() {
        return null;
    }

    @Override
    public PasteEditText getEtChat() {
        return mEtChat;
    }


    @Override
    public boolean isEmotionShowing() {
        return isEmotionShowing;
    }

    /**
     * True when no tag has been set yet or after showMoreMenu set PANEL_TEXT; false once
     * showInputKeyboard has set PANEL_FACE.
     */
    @Override
    public boolean isInitialKeyboard() {
        return mBtnKeyboardEmotion.getTag() == null || mBtnKeyboardEmotion.getTag().equals(PANEL_TEXT);
    }

    @Override
    public View getBtnSend() {
        return mBtnSend;
    }

    @Override
    public BigEmojiView getBigEmojView() {
        return bigEmojiView;
    }

    public ChatRoomCallKeyBoardWidgets(Context context) {
        super(context);
    }

    public void setKeyboardBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public ChatRoomCallKeyBoardWidgets(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
        init();
    }

    public ChatRoomCallKeyBoardWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
        init();
    }


    /**
     * Attaches the layout to this view, which the findViewById calls in init depend on, so inflate
     * must run first.
     */
    public void inflate() {
        LayoutInflater.from(getContext()).inflate(R.layout.chat_room_call_keyboard_widgets, this);
    }

    public LinearLayout mEmptyLayout;

    public void init() {
        setKeyboardBarBackgroundColor(ResUtil.getColor(R.color.transparent));
        fullscreenBackground = findViewById(R.id.fullscreenBackground);
        //底部菜单
        mBtnKeyboardMessage = (ImageView) findViewById(R.id.btn_keyboard_message);
        mBtnKeyboardNobility = findViewById(R.id.btn_keyboard_nobility);
        mContainerLayout = findViewById(R.id.layout_container);
        mBtnKeyboardEmotion = (ImageView) findViewById(R.id.btn_keyboard_emotion);
        mEtChat = (PasteEditText) findViewById(R.id.et_chat);
        mBtnSend = (Button) findViewById(R.id.btn_send);
        mSpeakerRow = findViewById(R.id.speaker_row);
        mSpeakerNum = findViewById(R.id.speaker_num);
        mSpeakerUpgrade = findViewById(R.id.speaker_upgrade);
        bigEmojiView = (BigEmojiView) findViewById(R.id.rl_menu_emoji_view);
        mBtnKeyboardMessage.setOnClickListener(this);
        mBtnKeyboardNobility.setOnClickListener(this);
        mBtnKeyboardEmotion.setOnClickListener(this);
        mSpeakerUpgrade.setOnClickListener(this);
        initEditView();
        // Starts on the message tab, which also sets the length filter, the hint and the Message
        // input type.
        showActionPanel(R.id.btn_keyboard_message);
    }

    public void initEditView() {
        // Returning false lets the EditText still handle the touch itself; before that, focus is
        // re-enabled and an open emoji panel is closed.
        mEtChat.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mEtChat.isFocused()) {
                    mEtChat.setFocusable(true);
                    mEtChat.setFocusableInTouchMode(true);
                }
                if (bigEmojiView.getVisibility() == View.VISIBLE) {
                    bigEmojiView.setVisibility(GONE);
                    isEmotionShowing = false;
                }
                return false;
            }
        });
        initEditTextChangedListener();

    }

    public void initEditTextChangedListener() {
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // TextUtils.isEmpty checks only for null or zero length, so text of a single space
                // still enables send.
                if (!TextUtils.isEmpty(editable.toString())) {
                    mBtnSend.setEnabled(true);
                } else {
                    mBtnSend.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_keyboard_emotion) {
            String tag = (String) mBtnKeyboardEmotion.getTag();
            // Both branches read the same tag but treat null differently: on an x86 device a null
            // tag opens emoji mode, while elsewhere a null tag goes to the keyboard branch.
            if (ChatroomSettings.isX86Device()) {
                if (tag == null || PANEL_FACE.equals(tag)) {
                    // In emoji mode this reports a hidden keyboard of 200 dp, converted to pixels,
                    // to ChatRoomActivity; the keyboard branch below reports a shown one of 60 dp
                    // and then opens the soft input.
                    isEmotionShowing = true;
                    Context activity = getContext();
                    if (activity instanceof ChatRoomActivity) {
                        ((ChatRoomActivity) activity).onKeyBoardHide(DensityUtil.dip2px(200));
                    }
                } else {
                    isEmotionShowing = false;
                    if (bigEmojiView != null) {
                        bigEmojiView.setVisibility(GONE);
                    }
                    Context activity = getContext();
                    if (activity instanceof ChatRoomActivity) {
                        ((ChatRoomActivity) activity).onKeyBoardShow(DensityUtil.dip2px(60));
                    }
                    KeyboardUtils2.showSoftInput2(mEtChat);

                }
            } else {
                // 判断自己的键盘状态,键盘编辑模式/表情面板模式 status
                if (PANEL_FACE.equals(tag)) {
                    isEmotionShowing = true;
                    // Only the soft keyboard is hidden; the panel is made visible by showMoreMenu,
                    // not here.
                    KeyboardUtils2.hideSoftInputFromView(mEtChat);
                } else {
                    isEmotionShowing = false;
                    if (bigEmojiView != null) {
                        bigEmojiView.setVisibility(GONE);
                    }
                    KeyboardUtils2.showSoftInput2(mEtChat);
                }
            }
        } else if (viewId == R.id.btn_keyboard_message) {
            showActionPanel(view.getId());
        } else if (viewId == R.id.btn_keyboard_nobility) {
            showActionPanel(view.getId());
        } else if (viewId == R.id.speaker_upgrade) {
            // Opens the nobility purchase flow for the current room id, which is null until
            // setRoomId is called.
            NobilityHelper.openNobilityPurchase(null, mRoomId, "");
        }
    }

    /**
     * Holds the last result of clickSpeaker; the message tab resets it to false.
     */
    public boolean isSpeakerOn;

    public boolean clickSpeaker() {
        return isSpeakerOn = NobilityHelper.updateSpeakerRow(mBtnKeyboardNobility, mSpeakerNum, mSpeakerRow, mEtChat, isSpeakerOn, "", mRoomId, "");

    }

    /**
     * Switches tabs. The message tab always succeeds; the nobility tab first asks NobilityHelper
     * through clickSpeaker and may return early, leaving the previous tab, hint and input type in
     * place.
     */
    private void showActionPanel(int tabId) {
        final FrameLayout contentLayout = mContainerLayout;
        EditText contentEt = mEtChat;
        if (tabId == R.id.btn_keyboard_message) {
            contentLayout.setVisibility(GONE);
            mBtnKeyboardMessage.setActivated(true);
            mBtnKeyboardNobility.setActivated(false);
            contentEt.setHint(R.string.chat_room_speak_what_hint);
            // Setting the filters replaces any set earlier through setFilters, here limiting input
            // to 600 characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(600)};
            contentEt.setFilters(filters);
            isSpeakerOn = false;
            mInputType = ChatRoomInputType.Message;
        } else if (tabId == R.id.btn_keyboard_nobility) {
            boolean can = clickSpeaker();
            long lowest = UserSession.getLowestTitleId();
            // Example: with a lowest title id of 3, a user with nobility id 1 whose clickSpeaker
            // returned false stops here; with id 5 the tab still switches although isSpeakerOn is
            // false.
            if (!can) {
                if (UserSession.getNobilityId() < lowest)
                    return;
            }
            InputFilter[] filters = {new InputFilter.LengthFilter(600)};
            contentEt.setFilters(filters);
            contentLayout.setVisibility(VISIBLE);
            mBtnKeyboardNobility.setActivated(true);
            mBtnKeyboardMessage.setActivated(false);
            contentEt.setHint(R.string.chat_room_speak_what_hint);
            mInputType = ChatRoomInputType.Nobility;
        }
    }

    @Override
    public void reset() {
        // If the emoji panel was open, it is closed and showInputKeyboard restores the emoji icon
        // and the PANEL_FACE tag; then the whole bar and the soft keyboard are hidden.
        isEmotionShowing = false;
        if (bigEmojiView.getVisibility() == View.VISIBLE) {
            bigEmojiView.setVisibility(View.GONE);
            showInputKeyboard();
        }
        setVisibility(View.GONE);
        KeyboardUtils2.hideSoftInputFromView(this);
    }

    @Override
    public View getViewMoreMenu() {
        return bigEmojiView;
    }

    @Override
    public void showMoreMenu() {
        // The entry animation is attached before the panel becomes visible; setting PANEL_TEXT
        // makes the next emotion tap take the keyboard branch.
        showKeyBoardAnim();
        mBtnKeyboardEmotion.setImageResource(R.drawable.bg_keyboard_menu_selector);
        mBtnKeyboardEmotion.setTag(PANEL_TEXT);
        if (bigEmojiView != null && bigEmojiView.getVisibility() == View.GONE) {
            bigEmojiView.setVisibility(View.VISIBLE);
        }
    }

    public void showKeyBoardAnim() {
        if (null != bigEmojiView) {
            Animation mShowAction = AnimationUtils.loadAnimation(getContext(), R.anim.anim_keyboard_in);
            bigEmojiView.setAnimation(mShowAction);
        }
    }

    @Override
    public void updateSpeaker() {
        if (mSpeakerNum != null) {
            NobilityHelper.showNobleLevel(mSpeakerNum);
        }
    }

    @Override
    public boolean isSpeakerOn() {
        return isSpeakerOn;
    }

    @Override
    public void setEmotionShowing(boolean showing) {
        isEmotionShowing = showing;
    }

    @Override
    public void showMarkView(boolean isShow, Callback callback) {
        if (fullscreenBackground != null) {
            // Each call replaces the previous click listener; the callback, when given, receives
            // null.
            fullscreenBackground.setOnClickListener(v -> {
                if (callback != null) {
                    callback.call(null);
                }
            });
        }
    }

    @Override
    public void showInputKeyboard() {
        mBtnKeyboardEmotion.setImageResource(R.drawable.bg_keyboard_emotion_selector);
        mBtnKeyboardEmotion.setTag(PANEL_FACE);
    }

    @Override
    public void setKeyboardBarVisibility(int visibility) {
        // bringToFront moves the bar above its siblings so it draws on top when shown.
        if (visibility == View.VISIBLE) {
            setVisibility(View.VISIBLE);
            bringToFront();
        } else {
            setVisibility(visibility);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    /**
     * Replaced again the next time showActionPanel sets its 600-character filter.
     */
    public void setFilters(InputFilter[] filters) {
        if (mEtChat != null) {
            mEtChat.setFilters(filters);
        }
    }

    @Override
    public ChatRoomInputType getInputType() {
        return mInputType;
    }

}
