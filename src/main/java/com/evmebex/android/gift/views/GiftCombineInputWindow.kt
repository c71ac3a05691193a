/*
 * Shows a number-entry window for choosing how many of one gift to combine, capped by that gift's
 * pg_use_num. newInstance stores the GiftEntity in the arguments under "obj". initWidgets reads it
 * back, sets the hint and wires the confirm button. A number in range is written into the entity's
 * editNum and passed to confirmListener; a number out of range is replaced by the maximum. From
 * onCreateView to onDestroy the window keeps GiftCombineManager enabled and closes itself when the
 * keyboard-hide broadcast arrives.
 */
package com.evmebex.android.gift.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.gift.combine.GiftCombineManager
import com.evmebex.android.gift.GiftEntity
import com.evmebex.android.lib.broadcast.BroadcastCenter
import com.evmebex.android.lib.utils.KeyboardUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.lib.utils.ValueOf
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class GiftCombineInputWindow : GiftNumberInputWindow() {

    var giftEntity: GiftEntity? = null
        private set

    companion object {
        fun newInstance(giftEntity:GiftEntity): GiftCombineInputWindow {
            val args = Bundle()
            args.putParcelable("obj", giftEntity)
            val fragment = GiftCombineInputWindow()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Registered in onCreateView and unregistered in onDestroy. Any intent with the keyboard-hide
     * action dismisses the window, using dismissAllowingStateLoss so the dismiss does not throw if
     * the fragment state has already been saved.
     */
    private val keyboardHideReceiver: BroadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
             if(intent != null){
                 if(intent.action == "action_soft_key_board_hide"){
                     dismissAllowingStateLoss()
                 }
             }
        }
    }

    override fun getFragmentTag(): String {
        return GiftCombineInputWindow::class.java.name
    }

    /**
     * 初始化
     */
    override fun initWidgets() {
        // The super call runs first because numberInput and confirmButton are used right after
        // it.
        super.initWidgets()
        //初始化礼物输入所需内容
        val args = arguments
        if(args != null){
            giftEntity = args.getParcelable("obj")
        }
        if(giftEntity != null){
            numberInput.hint = "输入选择的礼物数量，上限为${giftEntity!!.pg_use_num}"
        }
        // Empty text does nothing except record the click. Example with pg_use_num 5: entering 0
        // or 7 shows the toast, resets the text to "5" and puts the cursor after it. Entering 3
        // hides the keyboard, sets editNum to 3 and reports 3 to the listener.
        confirmButton.setOnClickListener {
            val numberStr = numberInput.text.toString()

            if (!TextUtils.isEmpty(numberStr)) {
                val giftNum = numberStr.toInt()
                if (1 > giftNum || giftEntity!!.pg_use_num < giftNum){//礼物数量超出范围
                    val maxNum = giftEntity!!.pg_use_num
                    ToastUtil.s("当前礼物组数量为${maxNum}，超出可选范围")
                    val correctNumStr = ValueOf.toString(maxNum)
                    numberInput.setText(correctNumStr)
                    numberInput.setSelection(correctNumStr.length)
                }else{
                    KeyboardUtils.hideKeyboard(it)
                    giftEntity?.apply { this.editNum = giftNum }
                    confirmListener?.onNumberConfirmed(giftNum)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        BroadcastCenter.getInstance().registerReceiver(keyboardHideReceiver, "action_soft_key_board_hide")
        // Turned on here and turned off in onDestroy, so it stays enabled for as long as the
        // window's view lifecycle runs.
        GiftCombineManager.setEnabled(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        GiftCombineManager.setEnabled(false)
        BroadcastCenter.getInstance().unregisterReceiver(keyboardHideReceiver)
    }

}
