/*
 * Builds a chat input bar on top of BaseEmoticonsKeyBoard that switches between the soft keyboard
 * and a set of panels held by mLyKvml under integer keys. Each toolbar button works as a toggle:
 * tapping the button whose key equals currentFuncSelect calls reset(), while tapping any other
 * stores its key, asks toggleFuncView to show that panel, sets the panel height, plays the
 * slide-in animation and repaints the icons. isShowKeyBoard is set by OnSoftPop and cleared by
 * button taps, and OnSoftClose reads it to decide whether to collapse an open panel. initView
 * assigns every lateinit view, so it must run before onClick, reset or setEnabled.
 */
package com.evmebex.widgets.keyboard.impl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import app.keyboard.KeyboardUtils2
import com.evmebex.widgets.PasteEditText
import com.evmebex.widgets.R
import com.evmebex.widgets.keyboard.BaseEmoticonsKeyBoard

/**
 * Only a two-argument constructor exists and attrs is non-null, so the view is meant to be
 * inflated from XML.
 */
class ChatMessageKeyBoard(context: Context, attrs: AttributeSet) : BaseEmoticonsKeyBoard(context, attrs) {
    private lateinit var mBtnKeyboardEmotion: ImageView
    private lateinit var mBtnKeyboardRecord: ImageView
    private lateinit var mBtnKeyboardPhoto: ImageView
    private lateinit var mBtnKeyboardOrder: ImageView
    private lateinit var mBtnKeyboardGame: ImageView
    private lateinit var mBtnKeyboardGift: ImageView
    private lateinit var mBtnKeyboardVoiceCall: ImageView
    /**
     * 0 means nothing selected, -1 means the emoji panel, and the negative FUNC_TYPE_* values mean
     * their own panels.
     */
    private var currentFuncSelect: Int = 0//记录键盘、表情、图片、陪玩状态
    /**
     * Height in dp; it is converted to pixels through KeyboardUtils2.dipToPx before use.
     */
    val EMOJI_LAYOUT_HEIGHT = 220
    /**
     * The keys are derived by counting down: RECORD -3, PHOTO -4, GAME -5, ORDER -6, GIFT -7. They
     * stay clear of -1 and -2, which OnSoftClose handles separately.
     */
    val FUNC_TYPE_RECORD = -3
    val FUNC_TYPE_PHOTO = FUNC_TYPE_RECORD - 1
    val FUNC_TYPE_GAME = FUNC_TYPE_PHOTO - 1
    val FUNC_TYPE_ORDER = FUNC_TYPE_GAME - 1
    val FUNC_TYPE_GIFT = FUNC_TYPE_ORDER - 1
    private var mListener: OnOrderClickListener? = null
    /**
     * True only between OnSoftPop and the next button tap or OnSoftClose.
     */
    private var isShowKeyBoard = false
    private var onFuncChangeListener: OnFuncChangeListener? = null

    val btnKeyboardGame: ImageView
        get() = mBtnKeyboardGame

    val btnKeyboardVoiceCall: ImageView
        get() = mBtnKeyboardVoiceCall


    /**
     * Registers the record panel under FUNC_TYPE_RECORD so toggleFuncView has a view for that key;
     * it is inflated without a parent, and mLyKvml adds it.
     */
    fun addRecordLayout() {
        mLyKvml.addFuncView(FUNC_TYPE_RECORD, mInflater.inflate(R.layout.widgets_keyboard_record_layout, null))
    }

    /**
     * Same as addRecordLayout, but registers the photo panel under FUNC_TYPE_PHOTO.
     */
    fun addPhotoLayout() {
        mLyKvml.addFuncView(FUNC_TYPE_PHOTO, mInflater.inflate(R.layout.widgets_keyboard_photo_layout, null))
    }

    /**
     * Receives the key passed to the onFuncChange override.
     */
    interface OnFuncChangeListener {
        fun onFuncChange(funcKey: Int)
    }

    interface OnOrderClickListener {
        fun onOrderClick()
    }

    /**
     * Passing this as the root attaches the bar layout to this view, and the return value is this
     * view itself.
     */
    override fun inflateKeyboardBar(): View {
        return mInflater.inflate(R.layout.widgets_chat_message_keyboard_layout, this)
    }

    override fun inflateFunc(): View {
        return mInflater.inflate(R.layout.view_func_emoticon_userdef, null)
    }

    override fun initView(rootView: View) {
        im_tag_line = rootView.findViewById(R.id.im_tag_line)
        im_tag_recycler = rootView.findViewById(R.id.im_tag_recycler)
        mEtChat = rootView.findViewById(R.id.et_chat) as PasteEditText
        mRlInput = rootView.findViewById(R.id.rl_input)
        mBtnSend = rootView.findViewById(R.id.btn_send)
        mLyKvml = rootView.findViewById(R.id.ly_kvml)
        // Stops the tag list from taking focus, so focus does not move there from the chat field.
        im_tag_recycler.isFocusable = false
        mBtnKeyboardRecord = rootView.findViewById(R.id.btn_keyboard_record)
        mBtnKeyboardRecord.setOnClickListener(this)
        mBtnKeyboardPhoto = rootView.findViewById(R.id.btn_keyboard_photo)
        mBtnKeyboardPhoto.setOnClickListener(this)
        mBtnKeyboardOrder = rootView.findViewById(R.id.btn_keyboard_order)
        // The order button starts hidden. Its click branch is still wired, and setEnabled still
        // changes its state.
        mBtnKeyboardOrder.visibility = View.GONE
        mBtnKeyboardOrder.setOnClickListener(this)
        mBtnKeyboardGame = rootView.findViewById(R.id.btn_keyboard_game)
        mBtnKeyboardGame.setOnClickListener(this)
        mBtnKeyboardGift = rootView.findViewById(R.id.btn_keyboard_gift)
        mBtnKeyboardGift.setOnClickListener(this)
        mBtnKeyboardEmotion = rootView.findViewById(R.id.btn_keyboard_emotion) as ImageView
        mBtnKeyboardEmotion.setOnClickListener(this)
        // No click listener is set here. The button is exposed through btnKeyboardVoiceCall so the
        // caller can handle it, and setEnabled does not change it.
        mBtnKeyboardVoiceCall = rootView.findViewById(R.id.btn_keyboard_voice_call) as ImageView
    }

    /**
     * 设置状态
     */
    private fun changeFuncImageStyle(funcType: Int) {
        // The icons are repainted on every call. Only the emoji, record and photo buttons get a
        // checked drawable. Game and order always get the same image, and gift is set only in its
        // own branch.
        if (funcType == -1) {
            mBtnKeyboardEmotion.setImageResource(R.drawable.widgets_keyboard_emotion_selector_checked)
            mBtnKeyboardRecord.setImageResource(R.drawable.widgets_keyboard_record_selector_normal)
            mBtnKeyboardPhoto.setImageResource(R.drawable.widgets_keyboard_photo_selector_normal)
            mBtnKeyboardOrder.setImageResource(R.drawable.widgets_keyboard_order_selector_normal)
            mBtnKeyboardGame!!.setImageResource(R.drawable.widgets_keyboard_game_selector)
        } else if (funcType == FUNC_TYPE_RECORD) {
            mBtnKeyboardEmotion.setImageResource(R.drawable.widgets_keyboard_emotion_selector_normal)
            mBtnKeyboardRecord.setImageResource(R.drawable.widgets_keyboard_record_selector_checked)
            mBtnKeyboardPhoto.setImageResource(R.drawable.widgets_keyboard_photo_selector_normal)
            mBtnKeyboardOrder.setImageResource(R.drawable.widgets_keyboard_order_selector_normal)
            mBtnKeyboardGame!!.setImageResource(R.drawable.widgets_keyboard_game_selector)
        } else if (funcType == FUNC_TYPE_PHOTO) {
            mBtnKeyboardEmotion.setImageResource(R.drawable.widgets_keyboard_emotion_selector_normal)
            mBtnKeyboardRecord.setImageResource(R.drawable.widgets_keyboard_record_selector_normal)
            mBtnKeyboardPhoto.setImageResource(R.drawable.widgets_keyboard_photo_selector_checked)
            mBtnKeyboardOrder.setImageResource(R.drawable.widgets_keyboard_order_selector_normal)
            mBtnKeyboardGame!!.setImageResource(R.drawable.widgets_keyboard_game_selector)
        } else if (funcType == FUNC_TYPE_GAME) {
            mBtnKeyboardEmotion.setImageResource(R.drawable.widgets_keyboard_emotion_selector_normal)
            mBtnKeyboardRecord.setImageResource(R.drawable.widgets_keyboard_record_selector_normal)
            mBtnKeyboardPhoto.setImageResource(R.drawable.widgets_keyboard_photo_selector_normal)
            mBtnKeyboardOrder.setImageResource(R.drawable.widgets_keyboard_order_selector_normal)
            mBtnKeyboardGame!!.setImageResource(R.drawable.widgets_keyboard_game_selector)
        } else if (funcType == FUNC_TYPE_GIFT) {
            mBtnKeyboardEmotion.setImageResource(R.drawable.widgets_keyboard_emotion_selector_normal)
            mBtnKeyboardRecord.setImageResource(R.drawable.widgets_keyboard_record_selector_normal)
            mBtnKeyboardPhoto.setImageResource(R.drawable.widgets_keyboard_photo_selector_normal)
            mBtnKeyboardOrder.setImageResource(R.drawable.widgets_keyboard_order_selector_normal)
            mBtnKeyboardGame!!.setImageResource(R.drawable.widgets_keyboard_game_selector)
            mBtnKeyboardGift!!.setImageResource(R.drawable.icon_im_chat_gift)
        } else if (funcType == FUNC_TYPE_ORDER) {
            mBtnKeyboardEmotion.setImageResource(R.drawable.widgets_keyboard_emotion_selector_normal)
            mBtnKeyboardRecord.setImageResource(R.drawable.widgets_keyboard_record_selector_normal)
            mBtnKeyboardPhoto.setImageResource(R.drawable.widgets_keyboard_photo_selector_normal)
            mBtnKeyboardOrder.setImageResource(R.drawable.widgets_keyboard_order_selector_normal)
            mBtnKeyboardGame!!.setImageResource(R.drawable.widgets_keyboard_game_selector)
        } else {
            // reset() passes 0, which lands here, so every reset also clears the selection, and
            // the next tap on any button opens its panel.
            currentFuncSelect = 0
            mBtnKeyboardEmotion.setImageResource(R.drawable.widgets_keyboard_emotion_selector_normal)
            mBtnKeyboardRecord.setImageResource(R.drawable.widgets_keyboard_record_selector_normal)
            mBtnKeyboardPhoto.setImageResource(R.drawable.widgets_keyboard_photo_selector_normal)
            mBtnKeyboardOrder.setImageResource(R.drawable.widgets_keyboard_order_selector_normal)
            mBtnKeyboardGame!!.setImageResource(R.drawable.widgets_keyboard_game_selector)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_keyboard_emotion -> {
                // Example: from 0, the first emoji tap sets -1 and opens the panel. A second tap
                // sees -1, reverts to 0 and calls reset().
                if (currentFuncSelect == -1) {
                    currentFuncSelect = 0
                    mBtnKeyboardEmotion.setImageResource(R.drawable.widgets_keyboard_emotion_selector_normal)
                    reset()
                } else {
                    currentFuncSelect = -1//设置表情状态
                    toggleFuncView(-1)//切换到表情布局

                    // The emoji panel gets a fixed 220 dp height, while every other panel wraps
                    // its content.
                    setFuncViewHeight(KeyboardUtils2.dipToPx(context, EMOJI_LAYOUT_HEIGHT.toFloat()))//设置布局高度

                    showKeyBoardAnim()//播放弹出动画

                    changeFuncImageStyle(currentFuncSelect)
                }
                // Cleared so that a later OnSoftClose, fired as the soft keyboard gives way to the
                // panel, skips its reset branch and leaves the new panel open.
                isShowKeyBoard = false
            }
            R.id.btn_keyboard_record -> {
                if (currentFuncSelect == FUNC_TYPE_RECORD) {
                    currentFuncSelect = 0
                    mBtnKeyboardRecord.setImageResource(R.drawable.widgets_keyboard_record_selector_normal)
                    reset()
                } else {
                    currentFuncSelect = FUNC_TYPE_RECORD
                    toggleFuncView(FUNC_TYPE_RECORD)
                    setFuncViewHeight(LinearLayout.LayoutParams.WRAP_CONTENT)

                    showKeyBoardAnim()

                    changeFuncImageStyle(currentFuncSelect)
                }
                isShowKeyBoard = false
            }
            R.id.btn_keyboard_photo -> {
                if (currentFuncSelect == FUNC_TYPE_PHOTO) {
                    currentFuncSelect = 0
                    mBtnKeyboardPhoto.setImageResource(R.drawable.widgets_keyboard_photo_selector_normal)
                    reset()
                } else {
                    currentFuncSelect = FUNC_TYPE_PHOTO
                    toggleFuncView(FUNC_TYPE_PHOTO)
                    setFuncViewHeight(LinearLayout.LayoutParams.WRAP_CONTENT)

                    showKeyBoardAnim()

                    changeFuncImageStyle(currentFuncSelect)
                }
                isShowKeyBoard = false
            }
            // Unlike the other branches, this one leaves isShowKeyBoard unchanged.
            R.id.btn_keyboard_order -> {
                if (currentFuncSelect == FUNC_TYPE_ORDER) {
                    currentFuncSelect = 0
                    mBtnKeyboardOrder.setImageResource(R.drawable.widgets_keyboard_order_selector_normal)
                    reset()
                } else {
                    currentFuncSelect = FUNC_TYPE_ORDER
                    toggleFuncView(FUNC_TYPE_ORDER)
                    setFuncViewHeight(LinearLayout.LayoutParams.WRAP_CONTENT)

                    showKeyBoardAnim()

                    changeFuncImageStyle(currentFuncSelect)
                    // With a listener set, the selection drops back to 0 right after the panel is
                    // toggled, without calling reset. A second tap therefore takes the open branch
                    // again instead of closing.
                    if (mListener != null) {
                        mListener!!.onOrderClick()
                        currentFuncSelect = 0
                        mBtnKeyboardOrder.setImageResource(R.drawable.widgets_keyboard_order_selector_normal)
                    }
                }


            }
            R.id.btn_keyboard_game -> {
                if (currentFuncSelect == FUNC_TYPE_GAME) {
                    currentFuncSelect = 0
                    mBtnKeyboardGame!!.setImageResource(R.drawable.widgets_keyboard_game_selector)
                    reset()
                } else {
                    currentFuncSelect = FUNC_TYPE_GAME
                    toggleFuncView(FUNC_TYPE_GAME)
                    setFuncViewHeight(LinearLayout.LayoutParams.WRAP_CONTENT)

                    showKeyBoardAnim()

                    changeFuncImageStyle(currentFuncSelect)
                }
                isShowKeyBoard = false
            }
            R.id.btn_keyboard_gift -> {
                if (currentFuncSelect == FUNC_TYPE_GIFT) {
                    currentFuncSelect = 0
                    mBtnKeyboardGift!!.setImageResource(R.drawable.icon_im_chat_gift)
                    reset()
                } else {
                    currentFuncSelect = FUNC_TYPE_GIFT
                    toggleFuncView(FUNC_TYPE_GIFT)
                    setFuncViewHeight(LinearLayout.LayoutParams.WRAP_CONTENT)

                    showKeyBoardAnim()

                    changeFuncImageStyle(currentFuncSelect)
                }
                isShowKeyBoard = false
            }
        }
    }

    /**
     * Loads a fresh anim_keyboard_in on each call and attaches it to mLyKvml through the animation
     * property.
     */
    private fun showKeyBoardAnim() {
        if (null != mLyKvml) {
            val inAnim = AnimationUtils.loadAnimation(context, R.anim.anim_keyboard_in)
            mLyKvml.animation = inAnim
        }
    }

    /**
     * If the soft keyboard was shown and a panel key other than DEF_KEY is current, everything is
     * reset and the method returns early. Otherwise the current panel's height is restored. The
     * flag is cleared on both paths.
     */
    override fun OnSoftClose() {
        super.OnSoftClose()
        if (isShowKeyBoard) {
            if (mLyKvml.currentFuncKey != mLyKvml.DEF_KEY) {
                reset()
                isShowKeyBoard = false
                return
            }
        }
        // Key -2 wraps its content and -1 (emoji) gets the fixed 220 dp, matching the heights that
        // onClick uses. Other keys keep their height.
        if (mLyKvml.currentFuncKey == -2) {
            setFuncViewHeight(LinearLayout.LayoutParams.WRAP_CONTENT)//set height
        } else if (mLyKvml.currentFuncKey == -1) {
            setFuncViewHeight(KeyboardUtils2.dipToPx(context, EMOJI_LAYOUT_HEIGHT.toFloat()))//set height
        }
        isShowKeyBoard = false
    }

    /**
     * The base handling runs first. The flag is then raised so that the next OnSoftClose can
     * collapse any panel.
     */
    override fun OnSoftPop(height: Int) {
        super.OnSoftPop(height)
        isShowKeyBoard = true
    }

    /**
     * Forwards the key unchanged. With no listener registered, the change is ignored.
     */
    override fun onFuncChange(key: Int) {
        if (onFuncChangeListener != null) {
            onFuncChangeListener!!.onFuncChange(key)
        }
    }

    /**
     * Hides the soft input, then every panel, then repaints the icons, and that last step also
     * sets currentFuncSelect to 0.
     */
    override fun reset() {
        KeyboardUtils2.hideSoftInput(context)
        mLyKvml.hideAllFuncView()
        changeFuncImageStyle(0)
    }

    /**
     * Applies the state to each toolbar button except voice call, and to the send button and chat
     * field. Making the field unfocusable keeps it from taking focus while it is disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mBtnKeyboardRecord.isEnabled = enabled
        mBtnKeyboardPhoto.isEnabled = enabled
        mBtnKeyboardOrder.isEnabled = enabled
        mBtnKeyboardGame!!.isEnabled = enabled
        mBtnKeyboardGift!!.isEnabled = enabled
        mBtnKeyboardEmotion!!.isEnabled = enabled
        mEtChat!!.isEnabled = enabled
        mEtChat!!.isFocusable = enabled
        mBtnSend!!.isEnabled = enabled
    }

    /**
     * 接单回调
     */
    fun setOnClickOrderListener(listener: OnOrderClickListener) {
        this.mListener = listener
    }

    fun setOnFuncChangeListener(onFuncChangeListener: OnFuncChangeListener) {
        this.onFuncChangeListener = onFuncChangeListener
    }

    /**
     * Only changes visibility. The field's text and focus are left as they are.
     */
    override fun showText() {
        mEtChat.visibility = View.VISIBLE
    }
}
