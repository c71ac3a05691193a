/*
 * Chat input bar for a personal room, built on a shared emoticon keyboard base: it inflates its
 * own bar and function panel, wires up the photo and emoji buttons, and switches between the soft
 * keyboard and two function panels. currentFuncSelect records which panel button is active (-1
 * emoji, -4 photo, 0 none). onClick toggles it, opens the panel through toggleFuncView with a set
 * height and an entry animation, and changeFuncImageStyle keeps both button icons in step with it.
 * OnSoftPop and OnSoftClose track the soft keyboard through isShowKeyBoard, so closing it while a
 * panel is current resets the bar. Only addPhotoLayout registers a panel under the photo key.
 */
package com.evmebex.widgets.keyboard.impl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.KeyboardUtils2
import com.evmebex.widgets.PasteEditText
import com.evmebex.widgets.R
import com.evmebex.widgets.keyboard.FuncLayout
import com.evmebex.widgets.keyboard.RoomBaseEmoticonsKeyBoard

/**
 *
 * 组件名称:     个人房输入框
 */
 class PersonRoomKeyBoard : RoomBaseEmoticonsKeyBoard {

    /**
     * This is the key addPhotoLayout registers the photo panel under in mLyKvml, and the value
     * currentFuncSelect holds while that panel is chosen.
     */
    val FUNC_TYPE_PHOTO = -4;
    /**
     * Emoji panel height in dp; it is converted to pixels each time it is applied.
     */
    val EMOJI_LAYOUT_HEIGHT = 220;

    private inline fun <T : View> View.find(id: Int): T = findViewById(id)

    private lateinit var mBtnKeyboardPhoto: ImageView;

    private lateinit var mBtnKeyboardEmotion: ImageView;

    private lateinit var btn_keyboard_ext: LinearLayout;

    /**
     * Active panel button: -1 emoji, FUNC_TYPE_PHOTO photo, 0 none. Tapping the same button a
     * second time sets it back to 0.
     */
    private var currentFuncSelect: Int = 0;

    /**
     * Set when the soft keyboard pops up and cleared on each button tap or keyboard close.
     * OnSoftClose reads it to choose between resetting and sizing the panel.
     */
    private var isShowKeyBoard: Boolean = false;

    private var mListener: KeyBoardListener? = null;

    public open interface KeyBoardListener;

    private var onFuncChangeListener: OnFuncChangeListener? = null;

    fun setOnFuncChangeListener(onFuncChangeListener: OnFuncChangeListener) {
        this.onFuncChangeListener = onFuncChangeListener;
    }

    interface OnFuncChangeListener {
        fun onFuncChange(key: Int);
    }

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet) : super(context, attr);

    override fun inflateKeyboardBar(): View = mInflater.inflate(R.layout.widgets_person_room_keyboard_layout, this);

    override fun inflateFunc(): View = mInflater.inflate(R.layout.view_func_emoticon_userdef, null);

    /**
     * Fills the base class's shared fields (input, send button, function layout) from the inflated
     * bar. The two panel buttons send their clicks to this view's onClick.
     */
    override fun initView(view: View) {
        im_tag_line = view.find<View>(R.id.im_tag_line);
        im_tag_recycler = view.find<RecyclerView>(R.id.im_tag_recycler);
        mEtChat = view.find<PasteEditText>(R.id.et_chat);
        mRlInput = view.find<RelativeLayout>(R.id.rl_input);
        mBtnSend = view.find<Button>(R.id.btn_send);
        mLyKvml = view.find<FuncLayout>(R.id.ly_kvml);
        im_tag_recycler.setFocusable(false);
        mBtnKeyboardPhoto = view.find<ImageView>(R.id.btn_keyboard_photo);
        mBtnKeyboardPhoto.setOnClickListener(this);
        mBtnKeyboardEmotion = view.find<ImageView>(R.id.btn_keyboard_emotion);
        mBtnKeyboardEmotion.setOnClickListener(this);
        btn_keyboard_ext = view.find<LinearLayout>(R.id.btn_keyboard_ext);
    }

    override fun OnSoftPop(height: Int) {
        super.OnSoftPop(height)
        isShowKeyBoard = true;
    }

    /**
     * If the keyboard had popped up and a function panel is current, closing the keyboard resets
     * everything. Otherwise the panel height is set from the current key: -2 wraps content and -1
     * gets the emoji height. For example, a button tap clears isShowKeyBoard, so the close that
     * follows takes the height path instead of resetting.
     */
    override fun OnSoftClose() {
        super.OnSoftClose()
        if (isShowKeyBoard && mLyKvml.currentFuncKey != mLyKvml.DEF_KEY) {
            reset();
            isShowKeyBoard = false;
            return;
        }

        if (mLyKvml.currentFuncKey == -2) {
            setFuncViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT); //设置键盘高度
        } else if (mLyKvml.currentFuncKey == -1) {
            // -1 is the emoticon panel
            setFuncViewHeight(KeyboardUtils2.dipToPx(context, EMOJI_LAYOUT_HEIGHT.toFloat()));
        }
        isShowKeyBoard = false;
    }

    /**
     * Hides the soft keyboard and every panel. Passing 0 to changeFuncImageStyle sets both icons
     * to normal and currentFuncSelect to 0.
     */
    override fun reset() {
        KeyboardUtils2.hideSoftInput(context);
        mLyKvml.hideAllFuncView();
        changeFuncImageStyle(0);
    }

    /**
     * Forwards panel changes from the base class to the listener given to setOnFuncChangeListener;
     * nothing happens when none is set.
     */
    override fun onFuncChange(key: Int) {
        if (null != onFuncChangeListener) {
            onFuncChangeListener!!.onFuncChange(key);
        }
    }

    /**
     * Each button toggles: tapping the active one resets the bar, and tapping the other opens its
     * panel with the entry animation and checked icon. isShowKeyBoard is cleared afterwards in
     * both branches.
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.btn_keyboard_emotion -> {
                if (currentFuncSelect == -1) {
                    currentFuncSelect = 0;
                    mBtnKeyboardEmotion.setImageResource(R.drawable.widgets_keyboard_emotion_selector_normal);
                    reset();
                } else {
                    currentFuncSelect = -1;
                    toggleFuncView(currentFuncSelect);
                    // The emoji panel gets a fixed 220 dp, while the photo branch below lets its
                    // panel wrap its content.
                    setFuncViewHeight(KeyboardUtils2.dipToPx(context, EMOJI_LAYOUT_HEIGHT.toFloat()));
                    showKeyBoardAnim();
                    changeFuncImageStyle(currentFuncSelect);
                }
                isShowKeyBoard = false;
            }
            R.id.btn_keyboard_photo -> {
                if (currentFuncSelect == FUNC_TYPE_PHOTO) {
                    currentFuncSelect = 0;
                    mBtnKeyboardPhoto.setImageResource(R.drawable.widgets_keyboard_photo_selector_normal);
                    reset();
                } else {
                    currentFuncSelect = FUNC_TYPE_PHOTO;
                    toggleFuncView(currentFuncSelect);
                    setFuncViewHeight(LinearLayout.LayoutParams.WRAP_CONTENT); //设置键盘高度
                    showKeyBoardAnim();
                    changeFuncImageStyle(currentFuncSelect);
                }
                isShowKeyBoard = false;
            }

        }
    }

    /**
     * The parameter shadows the field. Any value other than -1 or FUNC_TYPE_PHOTO also writes 0 to
     * the field through this.
     */
    private fun changeFuncImageStyle(currentFuncSelect: Int) {
        if (currentFuncSelect == -1) {
            mBtnKeyboardEmotion.setImageResource(R.drawable.widgets_keyboard_emotion_selector_checked);
            mBtnKeyboardPhoto.setImageResource(R.drawable.widgets_keyboard_photo_selector_normal);
        } else if (currentFuncSelect == FUNC_TYPE_PHOTO) {
            mBtnKeyboardEmotion.setImageResource(R.drawable.widgets_keyboard_emotion_selector_normal);
            mBtnKeyboardPhoto.setImageResource(R.drawable.widgets_keyboard_photo_selector_checked);
        } else {
            this.currentFuncSelect = 0;
            mBtnKeyboardEmotion.setImageResource(R.drawable.widgets_keyboard_emotion_selector_normal);
            mBtnKeyboardPhoto.setImageResource(R.drawable.widgets_keyboard_photo_selector_normal);
        }
    }

    /**
     * Along with the buttons, this also changes whether the input can take focus.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mBtnKeyboardPhoto.setEnabled(enabled);
        mBtnKeyboardEmotion.setEnabled(enabled);
        mEtChat.setEnabled(enabled);
        mEtChat.setFocusable(enabled);
        mBtnSend.setEnabled(enabled);
    }

    /**
     * Inflates the photo panel and registers it in mLyKvml under FUNC_TYPE_PHOTO, the same key the
     * photo button passes to toggleFuncView.
     */
    fun addPhotoLayout() {
        val view = mInflater.inflate(R.layout.widgets_keyboard_photo_layout, null);
        mLyKvml.addFuncView(FUNC_TYPE_PHOTO, view);
    }

    public fun showKeyBoardExt() {
        btn_keyboard_ext.setVisibility(View.VISIBLE);
    }

    override fun showText() {
        mEtChat.setVisibility(View.VISIBLE);
    }

    public fun hiddenKeyBoardExt() {
        btn_keyboard_ext.setVisibility(View.GONE);
    }

    /**
     * Attaches the slide-in animation to the function layout, where it runs the next time the
     * layout draws.
     */
    private fun showKeyBoardAnim() {
        if (mLyKvml != null) {
            val style = AnimationUtils.loadAnimation(getContext(), R.anim.anim_keyboard_in);
            mLyKvml.setAnimation(style);
        }
    }

}
