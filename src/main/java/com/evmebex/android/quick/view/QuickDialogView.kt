/*
 * Holds a hidden speed-order panel that onDataChanged shows when the home page data has a
 * quickEntry. The panel closes when its close image or the view with id view is tapped.
 * onClickItem hides the panel and sends one HomePlace tracking event whose properties depend on
 * the clicked type and on isMain.
 */
package com.evmebex.android.quick.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.evmebex.android.common.entity.HomePageEntity
import com.evmebex.play.R
import analytics.SensorsTracker

class QuickDialogView : LinearLayout {


    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_speed_order, this)
        visibility = View.GONE
    }

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_speed_order, this)
        visibility = View.GONE
    }

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_speed_order, this)
        visibility = View.GONE
    }


    /**
     * Selects which of the two source values onClickItem records.
     */
    var isMain = false

    //埋点
    fun onClickItem(type:Int) {
        // Hides the panel before tracking, so any tracked item click also closes it.
        visibility = View.GONE
        val mTracker = SensorsTracker()
        mTracker.setEventName("HomePlace")
        // Type 1 records one ButtonName1 value, and every other type, including 0 and negatives,
        // records the other.
        if (type==1){
            mTracker.addProperty("ButtonName1","速配厅下单")
        }else{
            mTracker.addProperty("ButtonName1","极速匹配")

        }
        if (isMain) {
            mTracker.addProperty("source","首页闪电icon")
        }else{
            mTracker.addProperty("source","达人列表页的闪电icon")

        }

        mTracker.track()

    }


    fun onDataChanged(homePageEntity: HomePageEntity) {
        // Only ever shows the panel; a null quickEntry leaves the current visibility unchanged.
        // The listeners below are set again on each call, replacing the earlier ones.
        if (homePageEntity.quickEntry != null) visibility = View.VISIBLE
        // consume clicks on the content so they do nothing
        findViewById<LinearLayout>(R.id.ll_content).setOnClickListener { }
        findViewById<ImageView>(R.id.img_close).setOnClickListener {
            visibility = View.GONE
        }
        findViewById<View>(R.id.view).setOnClickListener {
            visibility = View.GONE
        }

        findViewById<ImageView>(R.id.img_close).setOnClickListener {
            visibility = GONE
        }
    }


    fun setGameId(gameId: Int) {
    }
}
