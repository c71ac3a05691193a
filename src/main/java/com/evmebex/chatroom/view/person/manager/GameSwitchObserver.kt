/*
 * Shows a toast after a game-switch request finishes: a success message on each emitted result and
 * a failure message on error, both after the base observer's own handling.
 */
package com.evmebex.chatroom.view.person.manager

import app.net.BaseObserver
import com.evmebex.android.TipsBean
import com.evmebex.android.lib.utils.ToastUtil

class GameSwitchObserver : BaseObserver<TipsBean>() {

    override fun onNext(t: TipsBean) {
        super.onNext(t)
        ToastUtil.s("切换游戏成功")
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        ToastUtil.s("切换游戏失败")
    }
}
