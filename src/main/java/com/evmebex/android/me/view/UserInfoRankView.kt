/*
 * Shows one entry of a guard ranking. setData records whose ranking is being viewed, sizes the
 * avatar for the top three positions and assigns the item to user. The user setter fills in the
 * name, the intimacy text, the optional VIP and nobility icons and the framed avatar. Views come
 * from view_user_info_rank, inflated in init, and are looked up by id on every update. Tapping the
 * avatar follows the listed user only when the viewed ranking belongs to the signed-in user.
 */
package com.evmebex.android.me.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalritix.android.R
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.user.bean.GuardRankBean
import com.evmebex.vip.view.VIPHeaderCircleImageView

import app.social.control.ModuleHolder as ModuleMaster
import app.config.UserSession
import app.vip.display.VipResourceHelper

class UserInfoRankView constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Read when the avatar is tapped, not when the listener is installed, so it only has to be set
     * before a tap; setData sets it.
     */
    lateinit var watchUserId: String
    fun setData(watchUserId: String, user: GuardRankBean.GuardRankItemBean, position: Int) {
        this.user = user
        this.watchUserId = watchUserId
        // The top three ranks get shrinking square avatars, e.g. position 1 gives 78dp converted
        // to pixels; any other position keeps the size from the layout.
        if (position == 0) {
            val avatarLayoutParam = findViewById<RelativeLayout>(R.id.ivAvatar).layoutParams
            avatarLayoutParam.height = DensityUtil.dp2px(85f)
            avatarLayoutParam.width = DensityUtil.dp2px(85f)
        }else if (position == 1) {
            val avatarLayoutParam = findViewById<RelativeLayout>(R.id.ivAvatar).layoutParams
            avatarLayoutParam.height = DensityUtil.dp2px(78f)
            avatarLayoutParam.width = DensityUtil.dp2px(78f)
        }else if (position == 2) {
            val avatarLayoutParam = findViewById<RelativeLayout>(R.id.ivAvatar).layoutParams
            avatarLayoutParam.height = DensityUtil.dp2px(69f)
            avatarLayoutParam.width = DensityUtil.dp2px(69f)
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Inflates with this view as parent so the children attach here and findViewById can reach
        // them.
        View.inflate(context, R.layout.view_user_info_rank, this)
        val constraintLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams = constraintLayoutParams
    }

    var user : GuardRankBean.GuardRankItemBean? = null
        set(value) {
            field = value
            if (value != null) {
                findViewById<TextView>(R.id.tvName).text = value.username
                findViewById<TextView>(R.id.tvLine0).text = value.intimacy
                // An icon is shown only for a non-zero id; a missing decorateInfo or id 0 hides it
                // with GONE so it takes no space.
                if (value.decorateInfo != null && value.decorateInfo.vipIconId != 0) {
                    findViewById<ImageView>(R.id.ivVip).visibility = View.VISIBLE
                    VipResourceHelper.showResource(findViewById<ImageView>(R.id.ivVip), value.decorateInfo.vipIconId.toLong(),value.userId)
                } else {
                    findViewById<ImageView>(R.id.ivVip).visibility = View.GONE
                }
                if (value.decorateInfo != null && value.decorateInfo.nobilityIconId != 0) {
                    findViewById<ImageView>(R.id.ivNobility).visibility = View.VISIBLE
                    VipResourceHelper.showResource(findViewById<ImageView>(R.id.ivNobility), value.decorateInfo.nobilityIconId.toLong(),value.userId)
                } else {
                    findViewById<ImageView>(R.id.ivNobility).visibility = View.GONE
                }
                findViewById<VIPHeaderCircleImageView>(R.id.ivAvatar).setOnClickListener {

                         // Following happens only when the viewed ranking is the signed-in user's
                         // own; the fixed label is passed through as given.
                         if (UserSession.isCurrentUser(watchUserId)){
                             ModuleMaster.getInstance().focusModule?.focusUser(context,value.userId,"其他")
                         }

                }
                findViewById<VIPHeaderCircleImageView>(R.id.ivAvatar).setCircleBorderColor(0xffebebeb.toInt())
                findViewById<VIPHeaderCircleImageView>(R.id.ivAvatar).setCircleBorderWidth(DensityUtil.dp2px(2f))
                // An empty or null user id or avatar becomes an empty string, and a missing
                // decorateInfo gives frame id 0.
                findViewById<VIPHeaderCircleImageView>(R.id.ivAvatar).show(
                    if (TextUtils.isEmpty(value.userId)) "" else value.userId,
                    if (TextUtils.isEmpty(value.avatar)) "" else value.avatar,
                    if (value.decorateInfo == null) 0L else value.decorateInfo.avatarFrameId.toLong()
                )

            }
        }
}
