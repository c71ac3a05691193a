/*
 * Chat-room input bar that inflates its own layout and wires up an edit field, a send button, a
 * left toggle button, an emoji or more-menu panel and speaker controls. The toggle button's tag
 * holds the current mode: showInputKeyboard sets "face", showMoreMenu sets "text", and onClick
 * reads the tag to decide whether to hide the soft keyboard or to hide the panels and show it.
 * isEmojiShowing is shared state written by the touch listener, the toggle click, reset and
 * setEmotionShowing. init finds its children by id, so inflate must run first; the speaker state
 * and roomId are kept here and passed to NobilityHelper.
 */
package com.evmebex.chatroom.widgets.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.newbigemoj.BigEmojiView;
import com.evmebex.widgets.PasteEditText;

import app.config2.ChatroomSettings;
import app.keyboard.KeyboardUtils2;
import vip.ui.NobilityHelper;

public class ChatRoomKeyBoardWidgets extends AbsChatRoomKeyBoardWidgets implements View.OnClickListener {
    public ImageView mBtnKeyboardLeft0;
    public PasteEditText mEtChat;
    public Button mBtnSend;
    public View mViewMoreMenu;
    public ViewPager viewEpv;
    public BigEmojiView bigEmojiView;
    /**
     * True while the emoji or more-menu panel is meant to be open; touching the edit field, reset
     * and the keyboard branch of onClick clear it.
     */
    public boolean isEmojiShowing;
    public ImageView speaker;
    public LinearLayout speakerRow;
    public TextView speakerNum;
    public TextView speakerUpgrade;
    /**
     * Speaker toggle state, replaced by whatever NobilityHelper.updateSpeakerRow returns on each
     * speaker click.
     */
    public boolean isSpeakerOn;
    public String roomId;
    public LinearLayout viewEiv;

    public ChatRoomKeyBoardWidgets(Context context) {
        super(context);
    }

    public ChatRoomKeyBoardWidgets(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come before init, because init resolves every child view with
        // findViewById on the inflated layout.
        inflate();
        init();
    }

    public ChatRoomKeyBoardWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
        init();
    }

    public void inflate() {
        LayoutInflater.from(getContext()).inflate(R.layout.chat_room_keyboard_widgets, this);
    }

    /**
     * Returns false here, so every isUserNewEmoji branch takes the mViewMoreMenu path unless a
     * subclass overrides this.
     */
    public boolean isUserNewEmoji() {
        return false;
    }

    public void init() {
        setKeyboardBarBackgroundColor(ResUtil.getColor(R.color.transparent));
        mBtnKeyboardLeft0 = (ImageView) findViewById(R.id.btn_keyboard_left0);
        mEtChat = (PasteEditText) findViewById(R.id.et_chat);
        mBtnSend = (Button) findViewById(R.id.btn_send);
        mViewMoreMenu = findViewById(R.id.rl_menu);
        bigEmojiView = (BigEmojiView) findViewById(R.id.rl_menu_emoji_view);
        viewEpv = (ViewPager) findViewById(R.id.view_epv);
        speaker = (ImageView) findViewById(R.id.speaker);
        speakerRow = (LinearLayout) findViewById(R.id.speaker_row);
        speakerNum = (TextView) findViewById(R.id.speaker_num);
        speakerUpgrade = (TextView) findViewById(R.id.speaker_upgrade);
        viewEiv=findViewById(R.id.view_eiv);

        // Only the toggle, speaker and upgrade views are routed to onClick; the send button gets
        // no listener in this class.
        mBtnKeyboardLeft0.setOnClickListener(this);
        speaker.setOnClickListener(this);
        speakerUpgrade.setOnClickListener(this);

        initEditView();
        initEmoticonFuncView();
    }

    public void initEditView() {
        // On a touch, the field is made focusable, the open panel is hidden and the emoji flag is
        // cleared before the hook runs; returning false leaves the event unconsumed, so the
        // EditText still handles it normally.
        mEtChat.setOnTouchListener((v, event) -> {
            if (!mEtChat.isFocused()) {
                mEtChat.setFocusable(true);
                mEtChat.setFocusableInTouchMode(true);
            }
            if (isUserNewEmoji()) {
                if (bigEmojiView != null && bigEmojiView.getVisibility() == View.VISIBLE) {
                    bigEmojiView.setVisibility(View.GONE);
                    isEmojiShowing=false;
                }
            } else {
                if (mViewMoreMenu.getVisibility() == View.VISIBLE) {
                    mViewMoreMenu.setVisibility(View.GONE);
                    isEmojiShowing=false;
                }
            }
            // Empty in this class; it is a hook for subclasses to react to a touch on the input
            // field.
            triggerTouchInput();
            return false;
        });
        initEditTextChangedListener();
    }

    public void initEmoticonFuncView() {
        viewEpv.setFocusable(false);
    }

    public void initEditTextChangedListener() {
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Typing "a" enables the send button with the green selector, and deleting back to
                // "" disables it with the disabled background.
                if (!TextUtils.isEmpty(s.toString())) {
                    mBtnSend.setEnabled(true);
                    mBtnSend.setBackgroundResource(R.drawable.btn_green_selector);
                } else {
                    mBtnSend.setEnabled(false);
                    mBtnSend.setBackgroundResource(R.drawable.btn_green_disabled);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
    }

    public void setKeyboardBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    @Override
    public LinearLayout getLinearPoint() {
       // Hands the view_eiv row to callers of the base-class contract, typically for page
       // indicator points.
       return viewEiv;
    }
    @Override
    public void showInputKeyboard() {
        // Restores the face icon and the "face" tag, which onClick later reads as a request to
        // open the emoji side.
        mBtnKeyboardLeft0.setImageResource(R.drawable.chatbar_face);
mBtnKeyboardLeft0.setTag("face");
    }

    /**
     * Empty hook, as is triggerSensitiveWord below.
     */
    public void triggerTouchInput() {
    }

    public void triggerSensitiveWord() {
    }


    @Override
    public void showMoreMenu() {
        // The animation is attached before the panel is made visible, so it plays on the panel's
        // next draw; the tag switches to "text", which makes isInitialKeyboard return true.
        showKeyBoardAnim();
        mBtnKeyboardLeft0.setImageResource(R.drawable.type_select_keyboard);
        mBtnKeyboardLeft0.setTag("text");
        if (isUserNewEmoji()) {
            if (mViewMoreMenu != null) {
                mViewMoreMenu.setVisibility(View.GONE);
            }
            if (bigEmojiView != null && bigEmojiView.getVisibility() == View.GONE) {
                bigEmojiView.setVisibility(View.VISIBLE);
            }
        } else {
            if (bigEmojiView != null) {
                bigEmojiView.setVisibility(View.GONE);
            }
            // Only a GONE panel is shown, so a panel set to INVISIBLE elsewhere stays hidden.
            if (mViewMoreMenu.getVisibility() == GONE) {
                mViewMoreMenu.setVisibility(VISIBLE);
            }
        }
    }

    public void showKeyBoardAnim() {
        if (isUserNewEmoji()) {
            if (mViewMoreMenu != null) {
                mViewMoreMenu.setVisibility(View.GONE);
            }
            if (bigEmojiView != null) {
                // setAnimation only schedules the animation and does not start it at once; it runs
                // when the view is next drawn.
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_keyboard_in);
                bigEmojiView.setAnimation(animation);
            }
        } else {
            if (bigEmojiView != null) {
                bigEmojiView.setVisibility(View.GONE);
            }
            if (mViewMoreMenu != null) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_keyboard_in);
                mViewMoreMenu.setAnimation(animation);
            }
        }
    }

    public void clickSpeaker() {
        // The current state and roomId go to the helper, and its return value becomes the new
        // state, so the toggle lives only in this field.
        isSpeakerOn = NobilityHelper.updateSpeakerRow(speaker, speakerNum, speakerRow, mEtChat, isSpeakerOn, "", roomId, "");
    }

    @Override
    public boolean isSpeakerOn() {
        return isSpeakerOn;
    }

    @Override
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void updateSpeaker() {
        // Null when the single-argument constructor was used, because init never ran.
        if (speakerNum != null) {
            NobilityHelper.showNobleLevel(speakerNum);
        }
    }

    @Override
    public ViewPager getEmoticonsViewPage() {
        return viewEpv;
    }

    @Override
    public BigEmojiView getBigEmojView() {
        return bigEmojiView;
    }

    @Override
    public void showMarkView(boolean isShow, Callback callback) {

    }

    @Override
    public boolean isEmotionShowing() {
        return isEmojiShowing;
    }

    @Override
    public void setEmotionShowing(boolean isEmotionShowing) {
        this.isEmojiShowing = isEmotionShowing;
    }

    @Override
    public View getViewMoreMenu() {
        return mViewMoreMenu;
    }

    @Override
    public PasteEditText getEtChat() {
        return mEtChat;
    }

    @Override
    public View getBtnSend() {
        return mBtnSend;
    }

    @Override
    public void reset() {
        // The flag is cleared first; each panel that is visible is hidden and the face icon is
        // restored, and then the whole bar and the soft keyboard are hidden.
        isEmojiShowing = false;
        if (mViewMoreMenu.getVisibility() == View.VISIBLE) {
            mViewMoreMenu.setVisibility(View.GONE);
            showInputKeyboard();
        }
        if (bigEmojiView != null) {
            if (bigEmojiView.getVisibility() == View.VISIBLE) {
                bigEmojiView.setVisibility(View.GONE);
                showInputKeyboard();
            }
        }
        setVisibility(View.GONE);
        KeyboardUtils2.hideSoftInputFromView(this);
    }

    @Override
    public void setKeyboardBarVisibility(int visibility) {
        // 0 equals View.VISIBLE; bringToFront lifts the bar above its siblings, and any other
        // value is applied unchanged.
        if (visibility == 0) {
            setVisibility(View.VISIBLE);
            bringToFront();
        } else {
            setVisibility(visibility);
        }
    }

    @Override
    public boolean isInitialKeyboard() {
        // True before any mode change (tag still null) or after showMoreMenu has set "text".
        return mBtnKeyboardLeft0.getTag() == null || mBtnKeyboardLeft0.getTag().equals("text");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_keyboard_left0) {
                // Every tag this class sets is a String, so the cast holds for tags set here.
                String tag= (String) mBtnKeyboardLeft0.getTag();
                // On x86 devices, both a null tag and "face" open the emoji side, and the activity
                // is told the keyboard is hiding with 200 dp converted to pixels.
                if(ChatroomSettings.isX86Device()){
                    if(tag==null||"face".equals(tag)){
                        isEmojiShowing=true;
                        Context context=getContext();
                        if(context instanceof ChatRoomActivity){
                            ((ChatRoomActivity) context).onKeyBoardHide(DensityUtil.dip2px(200.0F));
                        }
                    }else{
                        // The keyboard branch hides both panels, reports 60 dp in pixels to the
                        // activity and then shows the soft input on the edit field.
                        isEmojiShowing=false;
                        mViewMoreMenu.setVisibility(View.GONE);
                        if(bigEmojiView!=null){
                            bigEmojiView.setVisibility(View.GONE);
                        }
                        Context context=getContext();
                        if(context instanceof ChatRoomActivity){
                            ((ChatRoomActivity) context).onKeyBoardShow(DensityUtil.dip2px(60.0F));
                        }
                        KeyboardUtils2.showSoftInput2(mEtChat);
                    }
                }else{
                    // On other devices only "face" counts as the emoji side, so a null tag falls
                    // through to hiding the panels and showing the soft keyboard.
                    if ("face".equals(tag)) {
                        isEmojiShowing=true;
                        KeyboardUtils2.hideSoftInputFromView(mEtChat);
                    } else {
                        isEmojiShowing=false;
                        if(bigEmojiView!=null){
                            bigEmojiView.setVisibility(View.GONE);
                        }
                        mViewMoreMenu.setVisibility(View.GONE);
                        KeyboardUtils2.showSoftInput2(mEtChat);
                    }
                }
        } else if (id == R.id.speaker) {
                clickSpeaker();
        } else if (id == R.id.speaker_upgrade) {
                // The purchase screen opens with this bar's roomId; no other argument comes from
                // local state.
                NobilityHelper.openNobilityPurchase(null, roomId, "");
        }
    }

    /**
     * Skipped when mEtChat is null, as it is when init never ran.
     */
    public void setFilters(InputFilter[] inputFilters) {
        if (mEtChat != null) {
            mEtChat.setFilters(inputFilters);
        }
    }
}
