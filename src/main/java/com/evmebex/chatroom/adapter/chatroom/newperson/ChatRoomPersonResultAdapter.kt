/*
 * Binds recommended-user rows with an avatar, a name, a formatted ID line and a follow toggle
 * button. convert fills the views, passes avatar taps to the adapter's child-click handling, and
 * attaches a new FollowClickListener holding the row's item and button. On click, the listener
 * reads the item's relation to choose between the follow request and the pair request. On success
 * it flips relation, restyles the button and shows a toast. Errors appear as toasts only when the
 * API supplies a message.
 */
package com.evmebex.chatroom.adapter.chatroom.newperson

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.android.chatroom.newplay.RecommendUserInfo
import com.evmebex.android.friends.bean.FocusonState
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.DoubleClickCheck
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.chatroom.R
import com.evmebex.widgets.avatar.IrregularAvatarView
import app.image.ImageManager
import app.social.control.ModuleHolder
import app.mvp.observer.PresenterCallbacks
import app.mvp.observer.QuietObserver

class ChatRoomPersonResultAdapter (
    layoutResId: Int,
    data: List<RecommendUserInfo>
)
    : BaseQuickAdapter<RecommendUserInfo, BaseViewHolder>(layoutResId, data){

    override fun convert(helper: BaseViewHolder, item: RecommendUserInfo) {
        val iv = helper.getView<IrregularAvatarView>(R.id.iv_avatar)
        if (item.avatar.isEmpty()){
            iv.getAvatarView().setImageResource(R.drawable.ic_launcher)
        }else {
            ImageManager.loadUrl(item.avatar)
                .load(iv.getAvatarView())
        }
        val nameTv = helper.getView<TextView>(R.id.tv_name)
        val idTv = helper.getView<TextView>(R.id.tv_id)
        val followTv = helper.getView<TextView>(R.id.tv_follow)

        nameTv.text = item.user_name
        idTv.text = ResUtil.getString(R.string.str_new_person_result_gouhao, item.gouhao)
        // Avatar taps go to the item-child click listener set on this adapter by its owner; they
        // are not handled here.
        helper.addOnClickListener(R.id.iv_avatar)
        // A new listener is set on every bind so a recycled row acts on the item it now shows, not
        // the one bound before.
        followTv.setOnClickListener(FollowClickListener(item,followTv))
    }

    /**
     * Holds one item and its button. Changing user.relation on success is what sends the next
     * click down the opposite branch.
     */
    class FollowClickListener(
            private val user: RecommendUserInfo,
            private val followView: TextView
    ) : View.OnClickListener {


        /**
         * Shared stateless error handler that shows the server message only when it is present and
         * non-empty; otherwise it stays silent.
         */
        object ErrorToastCallback : PresenterCallbacks.ErrorListener {
            override fun onApiError(e: ApiException?) {
                if (e != null && e.errorMsg?.isNotEmpty() == true) {
                    ToastUtil.s(e.errorMsg)
                }
            }
        }

        override fun onClick(view: View) {
            // Rapid repeat taps are dropped, so a second request is not sent before the first
            // result updates relation.
            if (!DoubleClickCheck.isFastDoubleClick()) {
                // If no focus module is registered, the click does nothing.
                val focus = ModuleHolder.getInstance().focusModule
                if (!TextUtils.isEmpty("" + user.userID)) {
                    //关注
                    if (user.relation == 3) {
                        // Relation 3 leads to the follow request, and the button switches to its
                        // followed styling only when a non-null result arrives.
                        if (focus != null) {
                            focus.observeFocus(
                                    ValueOf.toString(user.userID),
                                    "个人厅",
                                    0,
                                    QuietObserver(
                                            null,
                                            object : PresenterCallbacks.ResultListener<FocusonState> {
                                                override fun onResult(result: FocusonState?) {
                                                    if (result != null) {
                                                        // Setting relation to 1 sends the next tap on this
                                                        // button down the other branch.
                                                        user.relation = 1
                                                        followView.text = "已关注"
                                                        followView.setTextColor(ResUtil.getColor(R.color.dark_text))
                                                        followView.setBackgroundResource(R.drawable.bg_new_person_result_follow)
                                                        ToastUtil.s("关注成功")
                                                    }
                                                }
                                            },
                                            object : PresenterCallbacks.ErrorListener {
                                                override fun onApiError(e: ApiException?) {
                                                    // Error code 80003 triggers an unfocus call with no
                                                    // observer, so its outcome is neither awaited nor
                                                    // reported and no toast appears. Any other error
                                                    // shows its message if it has one.
                                                    if (e != null && e.errorCode == 80003) {
                                                        val focusModule = ModuleHolder.getInstance().focusModule
                                                        if (focusModule != null) {
                                                            focusModule.observeUnfocus(
                                                                    ValueOf.toString(user.userID),
                                                                    "个人厅",
                                                                    null
                                                            )
                                                        }
                                                    } else if (e != null && e.errorMsg?.isNotEmpty() == true) {
                                                        ToastUtil.s(e.errorMsg)
                                                    }
                                                }
                                            })
                            )
                        }

                    } else {
                        // Any relation other than 3 goes through the pair request. A non-null
                        // result resets relation to 3 and restores the follow button styling, and
                        // errors use the shared toast handler.
                        if (focus != null) {
                            focus.observeFocusPair(
                                    ValueOf.toString(user.userID),
                                    "个人厅",
                                    QuietObserver(null, object : PresenterCallbacks.ResultListener<FocusonState?> {
                                        override fun onResult(result: FocusonState?) {
                                            if (result != null) {
                                                user.relation = 3
                                                followView.text = "+关注"
                                                followView.setBackgroundResource(R.drawable.shape_ff1e3b45)
                                                followView.setTextColor(ResUtil.getColor(R.color.dark_btn_text))
                                                ToastUtil.s("取关成功")
                                            }
                                        }
                                    }, ErrorToastCallback)
                            )
                        }
                    }
                }
            }
        }
    }

}
