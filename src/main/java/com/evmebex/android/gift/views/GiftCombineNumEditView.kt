/*
 * Shows a minus button, a number and a plus button for the editNum of one GiftEntity, kept within
 * 1 to pg_use_num. refresh(e) must set the entity before any click or plain refresh, because both
 * dereference it with !!. The plus and minus buttons change editNum, redraw the view and broadcast
 * "combine_packet_select". Tapping the number broadcasts "combine_input_edit" with the entity
 * attached under "obj".
 */
package com.evmebex.android.gift.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evmebex.android.gift.GiftEntity
import com.evmebex.android.gift.R
import com.evmebex.android.lib.broadcast.BroadcastCenter
import com.evmebex.android.lib.utils.ValueOf
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class GiftCombineNumEditView : LinearLayout , View.OnClickListener{
    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init() }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init() }

    var mImgAddition: ImageView? = null
    var mTvEditNum: TextView? = null
    var mImgSubtraction: ImageView? = null

    var entity:GiftEntity? = null

    /**
     * Each of the three children found in the inflated layout is stored and gets this view as its
     * click listener. Inside apply, this refers to the child, which is why the listener is passed
     * as the qualified this@GiftCombineNumEditView.
     */
    fun init() {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.view_gift_combine_edit, this, true)
        rootView.findViewById<ImageView>(R.id.img_subtraction)?.apply {
            mImgSubtraction = this
            this.setOnClickListener(this@GiftCombineNumEditView)
        }
        rootView.findViewById<ImageView>(R.id.img_addition)?.apply {
            mImgAddition = this
            this.setOnClickListener(this@GiftCombineNumEditView)
        }
        rootView.findViewById<TextView>(R.id.tv_num)?.apply {
            mTvEditNum = this
            this.setOnClickListener(this@GiftCombineNumEditView)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Inside run, this is the clicked view, so the id comes from it and refresh needs the
        // qualified outer reference. The tracking call after the block runs for every click,
        // including ids that match no branch.
        view?.run {
            when (this.id) {
                // The handlers check no bounds. The range holds because refresh disables the minus
                // button at editNum 1 and the plus button at pg_use_num, and a disabled view does
                // not receive clicks.
                R.id.img_subtraction -> {
                    entity!!.editNum = entity!!.editNum - 1
                    this@GiftCombineNumEditView.refresh()
                    BroadcastCenter.getInstance().action("combine_packet_select").broadcast()
                }
                R.id.img_addition -> {
                    entity!!.editNum = entity!!.editNum + 1
                    this@GiftCombineNumEditView.refresh()
                    BroadcastCenter.getInstance().action("combine_packet_select").broadcast()
                }
                R.id.tv_num -> {//点击修改赠送礼物数量
                    var intent = Intent().apply {
                        this.putExtra("obj", entity)
                    }
                    BroadcastCenter.getInstance().intent(intent).action("combine_input_edit").broadcast()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun refresh(e:GiftEntity) {
        entity = e
        refresh()
    }

    /**
     * Example with pg_use_num 3: editNum 3 shows a gray, disabled plus and an enabled minus, while
     * editNum 1 shows an enabled plus and a gray, disabled minus. If pg_use_num is 1, both buttons
     * are disabled.
     */
    fun refresh(){
        //初始化输入框状态
        mTvEditNum?.text = ValueOf.toString(entity!!.editNum)
        if(entity!!.editNum >= entity!!.pg_use_num){
            mImgAddition?.isEnabled = false
            mImgAddition?.setImageResource(R.drawable.btn_gift_combine_addition_gray)
        }else{
            mImgAddition?.isEnabled = true
            mImgAddition?.setImageResource(R.drawable.btn_gift_combine_addition)
        }
        if(entity!!.editNum <= 1){
            mImgSubtraction?.isEnabled = false
            mImgSubtraction?.setImageResource(R.drawable.btn_gift_combine_subtraction_gray)
        }else{
            mImgSubtraction?.isEnabled = true
            mImgSubtraction?.setImageResource(R.drawable.btn_gift_combine_subtraction)
        }
    }
}
