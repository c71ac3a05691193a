/*
 * Builds a chat input bar whose emoji panel and optional extra panel live in a FuncLayout below
 * the text field. The constructor inflates the bar into this layout and looks up its views. It
 * then registers the emoji page under FUNC_TYPE_EMOTION and wires the text watcher; callers may
 * add a second panel under FUNC_TYPE_APPPS through addFuncView. Button clicks toggle panels
 * through FuncLayout, and the soft-keyboard callbacks and FuncLayout's change callback keep the
 * emoji button icon in step with the panel that is showing. Back closes an open function area
 * before the event travels further.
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

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.widgets.EmojiTypeButton;
import com.evmebex.widgets.PasteEditText;
import com.evmebex.widgets.R;

import app.keyboard.KeyboardUtils2;

/**
 * 表情键盘的容器，分三部分，表情图标菜单、表情图标布局和表情资源布局
 */
public class BaseEmoticonsKeyBoard extends AutoHeightLayout implements View.OnClickListener, FuncLayout.OnFuncChangeListener {

    /**
     * Keys under which FuncLayout stores its panels; onFuncChange compares only against
     * FUNC_TYPE_EMOTION to choose the emoji button icon.
     */
    public final static int FUNC_TYPE_EMOTION = -1;
    public final static int FUNC_TYPE_APPPS = -2;

    public EmojiTypeButton emoji_classic;
    public EmojiTypeButton emoji_evmebex;
    public EmojiTypeButton emoji_evmebex_chicken;

    public LinearLayout view_eiv;
    public LinearLayout view_etv;
    public ViewPager view_epv;

    public ImageView btnKeyboardRight0;
    public ImageView mBtnKeyboardLeft0;
    public ImageView mBtnKeyboardLeft;

    public PasteEditText mEtChat;
    public Button mBtnSend;
    public ImageView mBtnMultimedia;
    public RelativeLayout mRlInput;
    public RecyclerView im_tag_recycler;
    public FuncLayout mLyKvml;
    /**
     * When true, the next Back key is consumed and the flag is cleared; this class only ever
     * resets it to false, so it is public for other code to set.
     */
    public boolean mDispatchKeyEventPreImeLock;
    public LayoutInflater mInflater;
    public View im_tag_line;

    public BaseEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDispatchKeyEventPreImeLock = false;
        mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // initView must run before initFuncView, because initEmoticonFuncView adds to mLyKvml and
        // initEditView attaches to mEtChat, and both are looked up in initView.
        initView(inflateKeyboardBar());
        initFuncView();
    }

    public View inflateKeyboardBar() {
        // With this layout as root, the bar is attached here and inflate returns this layout
        // itself, so initView searches the whole keyboard.
        return mInflater.inflate(R.layout.view_keyboard_xhs, this);
    }

    public View inflateFunc() {
        // Inflated without a parent so that FuncLayout can attach it itself through addFuncView.
        return mInflater.inflate(R.layout.view_func_emoticon, null);
    }

    public void initView(View v) {
        im_tag_line = v.findViewById(R.id.im_tag_line);
        im_tag_recycler = (RecyclerView) v.findViewById(R.id.im_tag_recycler);
        im_tag_recycler.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
        mBtnKeyboardLeft0 = (ImageView) v.findViewById(R.id.btn_keyboard_left0);
        mBtnKeyboardLeft0.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
        mEtChat = (PasteEditText) v.findViewById(R.id.et_chat);
        mEtChat.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
        btnKeyboardRight0 = (ImageView) v.findViewById(R.id.btn_keyboard_right0);
        btnKeyboardRight0.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
        mRlInput = (RelativeLayout) v.findViewById(R.id.rl_input);
        mRlInput.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
        mBtnMultimedia = (ImageView) v.findViewById(R.id.btn_keyboard_right1);
        mBtnMultimedia.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
        mBtnSend = (Button) v.findViewById(R.id.btn_send);
        mLyKvml = (FuncLayout) v.findViewById(R.id.ly_kvml);
        mLyKvml.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
        //禁用获得焦点
        im_tag_recycler.setFocusable(false);
        // Only these three views route clicks to onClick; the send button is left to the caller
        // through getBtnSend.
        mBtnKeyboardLeft0.setOnClickListener(this);
        btnKeyboardRight0.setOnClickListener(this);
        mBtnMultimedia.setOnClickListener(this);
    }

    public void initFuncView() {

        initEmoticonFuncView();
        initEditView();
    }

    /**
     * 初始化表情布局
     */
    public void initEmoticonFuncView() {
        View v = inflateFunc();
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, v);
        mLyKvml.setOnFuncChangeListener(this);
        view_epv = (ViewPager) v.findViewById(R.id.view_epv);
        view_etv = (LinearLayout) v.findViewById(R.id.view_etv);
        view_eiv = (LinearLayout) v.findViewById(R.id.view_eiv);

        emoji_evmebex_chicken = (EmojiTypeButton) v.findViewById(R.id.emoji_evmebex_chicken);
        emoji_evmebex = (EmojiTypeButton) v.findViewById(R.id.emoji_evmebex);
        emoji_classic = (EmojiTypeButton) v.findViewById(R.id.emoji_classic);
        view_epv.setFocusable(false);

    }

    /**
     * 初始化编辑栏
     */
    public void initEditView() {
        // Touching an unfocused field makes it focusable again in both modes; returning false lets
        // the EditText still handle the touch itself.
        mEtChat.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mEtChat.isFocused()){
                    mEtChat.setFocusable(true);
                    mEtChat.setFocusableInTouchMode(true);
                }

                return false;
            }
        });
        mEtChat.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The send and multimedia buttons swap places: any non-empty text shows send and
                // hides multimedia, and clearing the field reverses it.
                if (!TextUtils.isEmpty(s.toString())) {
                    mBtnSend.setVisibility(View.VISIBLE);
                    if (mBtnMultimedia != null)
                        mBtnMultimedia.setVisibility(View.GONE);
                    mBtnSend.setBackgroundResource(R.drawable.btn_green_selector);
                } else {
                    if (mBtnMultimedia != null)
                        mBtnMultimedia.setVisibility(View.VISIBLE);
                    mBtnSend.setVisibility(View.GONE);

                }
            }
        });
    }

    public void addFuncView(int layout) {
        mLyKvml.addFuncView(FUNC_TYPE_APPPS, mInflater.inflate(layout, null));
    }

    public void addImQuickChatTopViewData(RecyclerView.Adapter adapter) {
        // A null or empty adapter changes nothing, so the strip keeps whatever visibility it
        // already had.
        if (adapter != null && adapter.getItemCount() > 0) {
            im_tag_recycler.setVisibility(View.VISIBLE);
            im_tag_line.setVisibility(View.VISIBLE);
            // A horizontal manager lays the quick-chat tags out in one scrolling row.
            LinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            im_tag_recycler.setLayoutManager(manager);
            im_tag_recycler.setAdapter(adapter);
        }
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnKeyBoardListener listener) {
        mLyKvml.addOnKeyBoardListener(listener);
    }

    /**
     * 切换功能布局
     */
    public void toggleFuncView(int key) {
        // The input row is made visible first; FuncLayout is then told whether the soft keyboard
        // is currently up and which field to work with while switching panels.
        showText();
        mLyKvml.toggleFuncView(key, isSoftKeyboardPop(), mEtChat);
    }

    /**
     * 重置
     */
    public void reset() {
        // Hides the soft keyboard, hides every panel and restores the unselected emoji icon, so
        // the bar returns to its plain state.
        KeyboardUtils2.hideSoftInputFromView(this);
        mLyKvml.hideAllFuncView();
        btnKeyboardRight0.setImageResource(R.drawable.chatbar_face);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Keys other than Back pass through unchanged.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (mDispatchKeyEventPreImeLock) {
            mDispatchKeyEventPreImeLock = false;
            return true;
        }
        // While the function area is shown, Back only closes it and consumes the event; otherwise
        // default handling continues.
        if (mLyKvml.isShown()) {
            reset();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        mLyKvml.setVisibility(true);
        // Integer.MIN_VALUE matches no panel key, so the emoji icon drops to its unselected state
        // while the soft keyboard is up.
        onFuncChange(Integer.MIN_VALUE);
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();

        // If only the soft keyboard was showing, everything is reset; otherwise a panel remains,
        // and the icon is set from its key.
        if (mLyKvml.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(mLyKvml.getCurrentFuncKey());
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The left button shows the input row, switches its own icon and opens the soft keyboard
        // on the chat field.
        if (i == R.id.btn_keyboard_left0) {
            showText();
            mBtnKeyboardLeft0.setImageResource(R.drawable.chatbar_record);
            KeyboardUtils2.showSoftInput2(mEtChat);

        } else if (i == R.id.btn_keyboard_right0) {
            toggleFuncView(FUNC_TYPE_EMOTION);

        } else if (i == R.id.btn_keyboard_right1) {
            toggleFuncView(FUNC_TYPE_APPPS);

        }
    }

    public void showText() {
        mRlInput.setVisibility(View.VISIBLE);
    }


    public ImageView getBtnMultiMedia() {
        return mBtnMultimedia;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    public PasteEditText getEtChat() {
        return mEtChat;
    }

    public FuncLayout getFuncView() {
        return mLyKvml;
    }

    public ViewPager getEmoticonsViewPage(){
        return view_epv;
    }

    public LinearLayout getLinearPoint(){
        return  view_eiv;
    }

    public EmojiTypeButton getEmojiLYG(){
        return emoji_evmebex;
    }

    public EmojiTypeButton getEmoJD(){
        return emoji_classic;
    }

    public EmojiTypeButton getEmoji_chicken(){
        return emoji_evmebex_chicken;
    }


    public void setDisplayQuickChatView(boolean isDisplay) {
        // Both views must be non-null before either is changed, so the strip and its divider line
        // always share one visibility.
        if (im_tag_recycler != null && im_tag_line != null) {
            im_tag_recycler.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
            im_tag_line.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
        }
    }

    public void setFilters(InputFilter[] inputFilters) {
        if (mEtChat != null) {
            mEtChat.setFilters(inputFilters);
        }
    }

    @Override
    public void onSoftKeyboardHeightChanged(int key) {
        // Passes the new soft-keyboard height on so that FuncLayout can size its panels to it.
        mLyKvml.updateHeight(key);
    }

    @Override
    public void onFuncChange(int key) {
        // Only the emoji key gets the selected icon; FUNC_TYPE_APPPS and Integer.MIN_VALUE both
        // get the plain one.
        if (FUNC_TYPE_EMOTION == key) {
            btnKeyboardRight0.setImageResource(R.drawable.chatbar_face_selected);
        } else {
            btnKeyboardRight0.setImageResource(R.drawable.chatbar_face);
        }

    }

    public void setFuncViewHeight(int deviceHeight) {
        // Reuses the existing layout params and replaces only their height, which is in pixels.
        ViewGroup.LayoutParams params = mLyKvml.getLayoutParams();
        params.height = deviceHeight;
        mLyKvml.setLayoutParams(params);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // The context is cast to Activity; while it is full screen, focus requests from children
        // are dropped instead of being passed up.
        if (KeyboardUtils2.isFullScreen((Activity)getContext()))return;
        super.requestChildFocus(child, focused);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Returning false in full screen reports that focus was not taken.
        if (KeyboardUtils2.isFullScreen((Activity)getContext()))return false;
        return super.requestFocus(direction, previouslyFocusedRect);
    }
}
