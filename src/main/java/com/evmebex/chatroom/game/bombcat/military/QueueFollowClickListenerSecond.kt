/*
 * Handles a tap on the follow icon of the second player slot in a MilitaryQueueAdapter row; apart
 * from holding index 1 of the list, its flow matches QueueFollowClickListenerFirst. A tap sends
 * one follow request only if it passes the double-click check, a focus module is present and the
 * uid is non-empty. A non-null result sets isFollowed to 1 on the shared player, switches the
 * action view to the friend icon and shows a toast.
 */
package com.evmebex.chatroom.game.bombcat.military

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.mvp.observer.PresenterCallbacks
import app.mvp.observer.QuietObserver
import app.social.control.ModuleHolder as ModuleMaster
import com.evmebex.android.friends.bean.FocusonState
import com.evmebex.android.game.cat.CatPlayer
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.DoubleClickCheck
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.lib.utils.ValueOf
import com.valrodex.android.game.R

/**
 *  * description：队列中第二位玩家的关注、取消关注
 */
class QueueFollowClickListenerSecond constructor(player: CatPlayer?, imageView: ImageView?) : View.OnClickListener {
   private var player: CatPlayer? = player
   private var imageView: ImageView? = imageView

    override fun onClick(v: View?) {
      // A rejected fast tap returns after the toast, before any module or uid check.
      if (DoubleClickCheck.isFastDoubleClick()) {
            ToastUtil.s("操作太快，请稍后再试")
            return
        }
        ModuleMaster.getInstance().focusModule?.let {
            if (!TextUtils.isEmpty(player?.uid)) {
                it.observeFocus(ValueOf.toString(player?.uid), "逃乐牌", 0, QuietObserver<FocusonState>(null, object : PresenterCallbacks.ResultListener<FocusonState> {
                    override fun onResult(state: FocusonState?) {
                        if (null != state) {
                            //关注成功后修改图片
                                player?.isFollowed = 1
                                // With isFollowed just set to 1, this takes the friend branch,
                                // matching what the adapter draws on the next bind of this row.
                                if ( player?.isFollowed==1){
                                    imageView?.setBackgroundResource(R.drawable.military_friend)
                                }else{
                                    imageView?.setBackgroundResource(R.drawable.military_addf)
                                }
                            ToastUtil.s("关注成功")
                        }
                    }
                }, object : PresenterCallbacks.ErrorListener {
                    override fun onApiError(e: ApiException?) {
                        // Error 80003 triggers observeUnfocus for this uid with a null observer.
                        // Other errors with a non-empty message are shown as a toast, and a null
                        // error is ignored.
                        if (null != e && e.errorCode == 80003) {
                            ModuleMaster.getInstance().focusModule?.let {
                                it.observeUnfocus(ValueOf.toString(player?.uid), "逃乐牌", null)
                            }
                        } else if (null != e) {
                            if (!e.errorMsg.isNullOrEmpty()) {
                                ToastUtil.s(e.errorMsg)
                            }
                        }
                    }
                }))
            }

        }
    }

}
