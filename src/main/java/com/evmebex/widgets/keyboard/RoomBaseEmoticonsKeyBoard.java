/*
 * An Android chat input bar built on AutoHeightLayout: the constructor inflates the bar into this
 * view, wires its buttons, then builds the emoticon panel and the edit box listeners. The face and
 * multimedia buttons call toggleFuncView with a panel key, which keeps the input row visible and
 * lets FuncLayout switch between the soft keyboard and that panel. FuncLayout reports the shown
 * key back through onFuncChange, which swaps the face button icon. The soft keyboard pop, close
 * and height callbacks keep the panel area in step, and Back or reset hides the keyboard and all
 * panels.
 */
package com.evmebex.widgets.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.keyboard.KeyboardUtils2;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.widgets.EmojiTypeButton;
import com.evmebex.widgets.PasteEditText;
import com.evmebex.widgets.R;

public class RoomBaseEmoticonsKeyBoard extends AutoHeightLayout implements View.OnClickListener, FuncLayout.OnFuncChangeListener {
    /**
     * Panel keys registered in FuncLayout; onFuncChange is also called with Integer.MIN_VALUE,
     * which matches neither key.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPPS = -2;


    public PasteEditText mEtChat;
    public ImageView mBtnMultimedia;
    public Button mBtnSend;
    public ImageView mBtnKeyboardLeft;
    public FuncLayout mLyKvml;
    public LinearLayout view_eiv;
    public LinearLayout view_etv;
    public ImageView btnKeyboardRight0, mBtnKeyboardLeft0;
    public View im_tag_line;

    public ViewPager view_epv;
    public RecyclerView im_tag_recycler;
    public RelativeLayout mRlInput;
    public EmojiTypeButton emoji_evmebex, emoji_evmebex_chicken, emoji_classic;
    public LayoutInflater mInflater;
    /**
     * When true, the next Back key is swallowed and the flag cleared, so exactly one press does
     * nothing.
     */
    public boolean mDispatchKeyEventPreImeLock = false;

    public RoomBaseEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Order matters: initView must set mLyKvml and mEtChat before initFuncView adds the panel
        // and attaches the edit box listeners.
        View view = inflateKeyboardBar();
        initView(view);
        initFuncView();
    }

    public View inflateKeyboardBar() {
        // Inflating with this as root attaches the layout to this view and returns this, so
        // initView searches the whole keyboard.
        return mInflater.inflate(R.layout.view_keyboard_xhs, this);
    }


    public void initEmoticonFuncView() {
        // Inflated without a parent because FuncLayout hosts it under FUNC_TYPE_EMOTION;
        // registering this as listener here is what makes onFuncChange fire.
        View v = inflateFunc();
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, v);
        mLyKvml.setOnFuncChangeListener(this);
        this.view_epv = (ViewPager) v.findViewById(R.id.view_epv);
        this.view_etv = (LinearLayout) v.findViewById(R.id.view_etv);
        this.view_eiv = (LinearLayout) v.findViewById(R.id.view_eiv);

        emoji_evmebex_chicken = v.findViewById(R.id.emoji_evmebex_chicken);
        emoji_evmebex = v.findViewById(R.id.emoji_evmebex);
        emoji_classic = v.findViewById(R.id.emoji_classic);

        // Not focusable, so the pager cannot pull focus from the edit box.
        view_epv.setFocusable(false);
    }


    public void initFuncView() {
        initEmoticonFuncView();
        initEditView();
    }

    public void initView(View view) {
        im_tag_line = view.findViewById(R.id.im_tag_line);
        im_tag_recycler = view.findViewById(R.id.im_tag_recycler);
        im_tag_recycler.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
        mBtnKeyboardLeft0 = view.findViewById(R.id.btn_keyboard_left0);
        mBtnKeyboardLeft0.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
        mEtChat = view.findViewById(R.id.et_chat);
        mEtChat.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
        btnKeyboardRight0 = view.findViewById(R.id.btn_keyboard_right0);
        btnKeyboardRight0.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
        mRlInput = view.findViewById(R.id.rl_input);
        mRlInput.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
        mBtnMultimedia = view.findViewById(R.id.btn_keyboard_right1);
        mBtnMultimedia.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
        mBtnSend = view.findViewById(R.id.btn_send);
        mLyKvml = view.findViewById(R.id.ly_kvml);
        mLyKvml.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));

        im_tag_recycler.setFocusable(false);

        mBtnKeyboardLeft0.setOnClickListener(this);
        btnKeyboardRight0.setOnClickListener(this);
        mBtnMultimedia.setOnClickListener(this);
    }

    public void initEditView() {
        mEtChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Makes the box focusable again when touched while unfocused; returning false lets
                // the EditText still handle the touch itself.
                if (!mEtChat.isFocused()) {
                    mEtChat.setFocusable(true);
                    mEtChat.setFocusableInTouchMode(true);
                }
                return false;
            }
        });
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows the multimedia button and hides send, any text does the
                // reverse, so only one of the two is visible.
                if (TextUtils.isEmpty(s.toString())) {
                    if (mBtnMultimedia != null) {
                        mBtnMultimedia.setVisibility(VISIBLE);
                    }
                    mBtnSend.setVisibility(GONE);
                } else {
                    mBtnSend.setVisibility(VISIBLE);
                    if (mBtnMultimedia != null) {
                        mBtnMultimedia.setVisibility(GONE);
                    }
                    mBtnSend.setBackgroundResource(R.drawable.shape_ff188e6b);
                }
            }
        });
    }

    public FuncLayout getFuncView() {
        return mLyKvml;
    }

    public void addFuncView(int layoutId) {
        // The given layout is inflated unparented and registered under the apps key, which the
        // btn_keyboard_right1 button opens.
        mLyKvml.addFuncView(FUNC_TYPE_APPPS, mInflater.inflate(layoutId, null));
    }

    public void addImQuickChatTopViewData(RecyclerView.Adapter adapter) {
        // A null or empty adapter leaves the tag row and divider untouched; each non-empty call
        // installs a fresh horizontal layout manager.
        if (adapter != null && adapter.getItemCount() > 0) {
            im_tag_recycler.setVisibility(VISIBLE);
            im_tag_line.setVisibility(VISIBLE);
            WrapContentLinearLayoutManager  linearLayoutManager=new WrapContentLinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            im_tag_recycler.setLayoutManager(linearLayoutManager);
            im_tag_recycler.setAdapter(adapter);
        }
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        mLyKvml.addOnKeyBoardListener(listener);
    }

    /**
     * 显示功能区域
     */
    public void toggleFuncView(int key) {
        showText();
        // Passes whether the soft keyboard is up and the edit box, so FuncLayout can choose
        // between opening the panel and going back to the keyboard.
        mLyKvml.toggleFuncView(key, isSoftKeyboardPop(), mEtChat);
    }


    /**
     * 切换至输入键盘
     */
    public void showText() {
        mRlInput.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is checked in order: the one-shot lock first, then a visible panel area, which is
        // reset and the key consumed; otherwise normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mDispatchKeyEventPreImeLock) {
                mDispatchKeyEventPreImeLock = false;
                return true;
            }
            if (mLyKvml.isShown()) {
                reset();
                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void reset() {
        // Hides the soft keyboard and every panel and restores the unselected face icon.
        KeyboardUtils2.hideSoftInputFromView(this);
        mLyKvml.hideAllFuncView();
        btnKeyboardRight0.setImageResource(R.drawable.chatbar_face);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_keyboard_left0) {
            showText();
            // Shows the input row, sets the record icon and opens the soft keyboard on the edit
            // box.
            mBtnKeyboardLeft0.setImageResource(R.drawable.chatbar_record);
            KeyboardUtils2.showSoftInput2(mEtChat);
        } else if (i == R.id.btn_keyboard_right0) {
            toggleFuncView(FUNC_TYPE_EMOTION);

        } else if (i == R.id.btn_keyboard_right1) {
            toggleFuncView(FUNC_TYPE_APPPS);

        }
    }

    public void setFuncViewHeight(int height) {
        // Edits the existing layout params in place, so mLyKvml must already have them, as it does
        // after inflation into this view.
        ViewGroup.LayoutParams params = mLyKvml.getLayoutParams();
        params.height = height;
        mLyKvml.setLayoutParams(params);
    }

    @Override
    public void onFuncChange(int key) {
        // Only the emotion key gives the selected face icon; every other key, Integer.MIN_VALUE
        // included, gives the default one.
        if (FUNC_TYPE_EMOTION == key) {
            btnKeyboardRight0.setImageResource(R.drawable.chatbar_face_selected);
        } else {
            btnKeyboardRight0.setImageResource(R.drawable.chatbar_face);
        }

    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        // Passes the measured soft keyboard height on to the panel area.
        mLyKvml.updateHeight(height);
    }

    @Override
    public void OnSoftPop(int keyBoardHeight) {
        super.OnSoftPop(keyBoardHeight);
        // With the keyboard up, the panel area is made visible and the face icon is reset, since
        // MIN_VALUE matches no panel.
        mLyKvml.setVisibility(true);
        onFuncChange(Integer.MIN_VALUE);

    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // If only the keyboard was showing, closing it resets everything; otherwise a panel took
        // its place and the icon follows that panel's key.
        if (mLyKvml.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(mLyKvml.getCurrentFuncKey());
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // The context must be an Activity or this cast throws; in full screen, child focus
        // requests are dropped here.
        if (KeyboardUtils2.isFullScreen((Activity) getContext())) {
            return;
        }
        super.requestChildFocus(child, focused);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Same full-screen check, reporting the focus request as refused.
        if (KeyboardUtils2.isFullScreen((Activity) getContext())) {
            return false;
        } else {
            return super.requestFocus(direction, previouslyFocusedRect);
        }
    }

    public void setFilters(InputFilter[] filters) {
        // Filters apply only to the chat box, and the call is ignored while it is null.
        if (mEtChat != null) {
            mEtChat.setFilters(filters);
        }
    }


    /**
     * Like inflateKeyboardBar, this is public and called from the constructor, so a subclass
     * override runs before that subclass's own fields are initialised.
     */
    public View inflateFunc() {
        return mInflater.inflate(R.layout.view_func_emoticon, null);
    }

    /**
     * The returned views are the live instances held by this keyboard, so callers change the bar
     * directly.
     */
    public PasteEditText getEtChat() {
        return mEtChat;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    public ImageView getBtnMultiMedia() {
        return mBtnMultimedia;
    }

    public ViewPager getEmoticonsViewPage() {
        return view_epv;
    }

    public LinearLayout getLinearPoint() {
        return view_eiv;
    }

    /**
     * The emoji tab buttons are looked up from the emoticon panel in initEmoticonFuncView.
     */
    public EmojiTypeButton getEmojiLYG() {
        return emoji_evmebex;
    }

    public EmojiTypeButton getEmoJD() {
        return emoji_classic;
    }

    public EmojiTypeButton getEmoji_chicken() {
        return emoji_evmebex_chicken;
    }
}
