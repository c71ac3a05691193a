/*
 * Handles a tap on the follow icon in the per-player list built by MilitaryPersionAdapter, which
 * passes in the row's player and action view. It sends a follow request for the player's uid
 * through the focus module. A non-null result marks the player followed, shows the friend icon and
 * shows a toast. A fast repeated tap, a missing focus module or an empty uid ends the click with
 * no request.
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
 *  * description：个人栏目中关注   取消关注操作
 */
class PersonFollowClickListener constructor(player: CatPlayer?, imageView: ImageView?) : View.OnClickListener {
   private var player: CatPlayer? = player
   private var imageView: ImageView? = imageView

    override fun onClick(v: View?) {
      // Checked first, so a rejected tap only shows the toast and never reaches the focus module.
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
                            // isFollowed was set to 1 just above, so this branch takes the friend
                            // icon.
                            if (player?.isFollowed == 1) {
                                imageView?.setBackgroundResource(R.drawable.military_friend)
                            } else {
                                imageView?.setBackgroundResource(R.drawable.military_addf)
                            }
                            ToastUtil.s("关注成功")
                        }
                    }
                }, object : PresenterCallbacks.ErrorListener {
                    override fun onApiError(e: ApiException?) {
                        // Code 80003 triggers observeUnfocus for the same uid with a null
                        // observer, so its outcome is not handled here. Other errors show their
                        // message only when it is non-empty.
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
