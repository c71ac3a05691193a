/*
 * Shows a floating quick-order entry while GodOrderManager is active and no god order exists.
 * initData hands the home page data to the manager and loads the lightning icon. The attach and
 * detach callbacks keep the view registered for state changes. changeState lets the host also tie
 * visibility to a selection flag, and both it and onStateChange hide the view first when the
 * manager is inactive.
 */
package com.evmebex.android.quick.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.cache.MmkvHelper
import app.chatroom.listener.StateChangeListener
import app.image.ImageManager
import app.order.godorder.GodOrderManager
import com.evmebex.android.common.entity.HomePageEntity
import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.play.R

class QuickFloatView : LinearLayout, StateChangeListener {


    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_float_quick, this)
        visibility = View.GONE
    }

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_float_quick, this)
        visibility = View.GONE
    }

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_float_quick, this)
        visibility = View.GONE
    }

    /**
     * Shows the view only when the manager is active, isSelect is true and no god order exists;
     * every other case hides it.
     */
    fun changeState(isSelect: Boolean) {
        if (!GodOrderManager.getInstance().active) {
            visibility = View.GONE
            return
        }
        // Reads the persisted quick_click flag, defaulting to false when it was never stored. Once
        // the flag is true, the img_tag marker stays hidden.
        val isClick = MmkvHelper.getBooleanOrDefault("quick_click", false)
        if (isSelect && !GodOrderManager.getInstance().hasGodOrder) {
            visibility = View.VISIBLE
            if(isClick) {
                findViewById<ImageView>(R.id.img_tag).visibility = GONE 
            }else {
                findViewById<ImageView>(R.id.img_tag).visibility = VISIBLE
            }
        }else {
            visibility = View.GONE 
        }
    }
    
    fun initData(homePageEntity: HomePageEntity) {
        // A missing quickEntry clears the manager's home page with null and hides the view.
        // Otherwise the entity is stored and the icon is loaded, and visibility is left to
        // changeState and onStateChange.
        if (homePageEntity.quickEntry == null) {
            GodOrderManager.getInstance().setHomePage(null)
            visibility = View.GONE
        } else {
            GodOrderManager.getInstance().setHomePage(homePageEntity)
            
            val vlImage = findViewById<View>(R.id.ivQuick) as ImageView
            val iLoadBuilder = ImageManager.loadUrl(SourceWrapper.assets("quick_order_lightning.webp")).styleBuilder
            iLoadBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER)
            val request = iLoadBuilder.prepare()
            request.prepare()
            request.build().load3(vlImage)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so state changes reach this view only
        // while it is attached.
        GodOrderManager.getInstance().addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        GodOrderManager.getInstance().removeListener(this)
    }

    fun onContentChange() {
        
    }

    override fun onStateChange(state: Int) {
        if (!GodOrderManager.getInstance().active) {
            visibility = View.GONE
            return
        }
        // Unlike changeState, this ignores any selection flag: an active manager with no god order
        // makes the view visible.
        visibility = if (!GodOrderManager.getInstance().hasGodOrder) View.VISIBLE else View.GONE
    }
}
