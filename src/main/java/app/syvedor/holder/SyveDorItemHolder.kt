/*
 * Binds one raffle gift bean into a list row: bindView caches the child views once, then bindData
 * fills them for each position and installs a click handler that reports the bean to the listener.
 */
package app.syvedor.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.syvedor.callback.SyveDorSelectListener
import app.image.ImageManager
import app.main.widget.recycler.controller.ItemViewHolder

import com.evmebex.android.chatroom.bean.SyveDorBean
import com.evmebex.android.redpacket.R
import com.evmebex.chatroomres.R as ChatroomResR

class SyveDorItemHolder(val listener: SyveDorSelectListener?) : ItemViewHolder<SyveDorBean> {
    private lateinit var itemRoot: View
    private lateinit var mTvGiftName: TextView
    private lateinit var mTvGiftPrice: TextView
    private lateinit var mTvGiftNumber: TextView
    private lateinit var mImgGiftIcon: ImageView

    override fun getLayoutId(): Int {
        return R.layout.item_gift_raffle_config
    }

    /**
     * Must run before bindData, since the lateinit views are only assigned here.
     */
    override fun bindView(root: View) {
        itemRoot = root
        mTvGiftName = root.findViewById(R.id.gift_normal_name)
        mTvGiftPrice = root.findViewById(R.id.gift_normal_price)
        mImgGiftIcon = root.findViewById(R.id.gift_normal_image)
        mTvGiftNumber = root.findViewById(R.id.gift_packet_num)
    }

    override fun bindData(data: SyveDorBean?, position: Int) {
        //null值处理
        if (data == null) {
            // A null bean leaves the row showing whatever the previous bind set, including its
            // click handler.
            return
        }


        //初始化标记isSelected
        itemRoot.isSelected = data.isSelected

        mTvGiftName.text = data.giftName

        // The templates render giftValue 10 as "10狗粮" and giftNumber 3 as "x3"; a null value would
        // print as "null".
        mTvGiftPrice.text = "${data.giftValue}狗粮"

        mTvGiftNumber.text = "x${data.giftNumber}"

        val builder = ImageManager.loadUrl(data.giftImg).styleBuilder
        builder.setBorderColor(ChatroomResR.drawable.icon_gift_default)
        builder.setScaleType(ImageView.ScaleType.FIT_CENTER)
        builder.build().load3(mImgGiftIcon)

        // Replaced on every bind so a recycled row reports the bean it currently shows.
        itemRoot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onGiftSelected(data)
            }
        })
    }

}
