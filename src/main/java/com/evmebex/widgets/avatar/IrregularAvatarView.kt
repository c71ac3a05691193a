/*
 * Inflates an avatar made of a circular picture paired with a mask image from the same layout.
 * initView reads the attributes for the mask's visibility and the two default images, then
 * initWidgets applies them once the child views exist. Callers load real pictures through
 * getAvatarView and can show or hide the mask later with setMaskVisibility.
 */
package com.evmebex.widgets.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.evmebex.widgets.R
import com.evmebex.widgets.imageview.CircleImageView

class IrregularAvatarView : FrameLayout {

    private lateinit var mIrregularAvatarView: CircleImageView
    private lateinit var mIrregularMaskView: ImageView
    /**
     * Holds a View visibility constant; the default 0 is the same as View.VISIBLE, so the mask
     * shows when no attributes are given.
     */
    private var mMaskVisibility: Int = 0
    private var mDefaultResourceId: Int = 0
    private var mDefaultBoardResourceId: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    /**
     * Inflation must come first because initWidgets looks up child ids in the inflated layout.
     * Without attrs, the two resource fields stay 0.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_irregular_avatar, this)
        if (attrs != null) {
            val array = getContext().obtainStyledAttributes(attrs, R.styleable.IrregularAvatarView)
            var maskVisibility = array.getInt(R.styleable.IrregularAvatarView_irregular_mask_view, View.VISIBLE)
            var defaultResourceId = array.getResourceId(R.styleable.IrregularAvatarView_irregular_default_avatar, R.drawable.unlogin_avatar)
            var defaultBoardResourceId = array.getResourceId(R.styleable.IrregularAvatarView_board_irregular_default_avatar, R.drawable.ic_irregular_avatar_mask_circle)
            mMaskVisibility = maskVisibility
            mDefaultResourceId = defaultResourceId
            mDefaultBoardResourceId = defaultBoardResourceId
            // All three values are copied into fields before the typed array is recycled.
            array.recycle()
        }
        initWidgets()
    }


    private fun initWidgets() {
        mIrregularAvatarView = findViewById(R.id.iv_irregular_avatar)
        mIrregularMaskView = findViewById(R.id.iv_irregular_mask)
        mIrregularMaskView.visibility = mMaskVisibility
        mIrregularAvatarView.setImageResource(mDefaultResourceId)
        mIrregularMaskView.setImageResource(mDefaultBoardResourceId)
    }

    /**
     * 获取头像
     */
    fun getAvatarView(): ImageView {
        return mIrregularAvatarView
    }

    /**
     * 设置掩码是否显示
     *
     * @param visibility 显示状态：GONE，INVISIBLE，VISIBLE
     */
    fun setMaskVisibility(visibility: Int) {
        // Only the mask changes; the avatar image is left as it is.
        mIrregularMaskView.visibility = visibility
    }
}
