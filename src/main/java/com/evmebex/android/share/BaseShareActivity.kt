/*
 * Shows a share-confirmation dialog for one chat target and, once the user confirms, returns
 * RESULT_OK with a "chat_card" extra, then closes both this activity and ShareSelectActivity. For
 * a one-to-one target the dialog's chat type is chosen from whether the session DAO holds a friend
 * record for the id. On confirming a Friend or Stranger chat, a background task through RxUtils.io
 * loads the friend record and requests a tag-list refresh; its onNext then adds a friend tag and
 * shows a toast.
 */
package com.evmebex.android.share

import android.app.Activity
import android.os.Bundle
import app.chat.order.OrderChatMessages
import app.chat.support.TagHelper
import app.config.AppConfig as DataCache
import app.db.DaoProvider
import com.evmebex.android.common.dialog.WeddingShareDialog
import com.evmebex.android.core.entitys.FriendsEntity
import com.evmebex.android.lib.utils.AppManager
import com.evmebex.android.lib.utils.RxUtils
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.main.activity.ShareSelectActivity
import com.evmebex.android.mvpbase.BaseActivity
import com.evmebex.chat.constant.ChatConsts
import com.evmebex.oss.R
import com.evmebex.share.entity.ShareEntity

abstract class BaseShareActivity : BaseActivity() {
    open fun showWeddingShareDialog(
        shareEntity: ShareEntity,
        userOrGroupId: String,
        isGroup: Boolean
    ) {
        // Groups always use the Group type; for a user id, a friend record in the session DAO
        // gives Friend, and anything else gives Stranger.
        val dialog: WeddingShareDialog = if (isGroup) {
            WeddingShareDialog
                .newInstance(ChatConsts.ChatType.Group, userOrGroupId, shareEntity)
        } else {
            val isFriend = DaoProvider.getSessionDao().hasFriend(userOrGroupId)
            val chatType: ChatConsts.ChatType =
                if (isFriend) ChatConsts.ChatType.Friend else ChatConsts.ChatType.Stranger
            WeddingShareDialog
                .newInstance(chatType, userOrGroupId, shareEntity)
        }
        // Runs after the user confirms in the dialog. The friend lookup is started but not
        // awaited, so finish() and the result below happen straight away.
        dialog.callback = { selectedChatType ->
            val bundle = Bundle()
            when (selectedChatType) {
                ChatConsts.ChatType.Friend, ChatConsts.ChatType.Stranger -> {
                    fetchFriendInfo(userOrGroupId)
                }
                else -> {
                }
            }
            bundle.putBoolean("chat_card", true)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
            AppManager.getAppManager()
                .finishActivity(ShareSelectActivity::class.java)
        }
        dialog.show(supportFragmentManager, "WeddingShareDialog")
    }

    /**
     * Reads the friend record on the RxUtils.io worker and returns an empty FriendsEntity when
     * none exists, so onNext always gets a non-null value; the empty user_id check then skips
     * tagging for that placeholder.
     */
    private fun fetchFriendInfo(userOrGroupId: String) {
        RxUtils.io(
            this@BaseShareActivity,
            object : RxUtils.RxSimpleTask<FriendsEntity>() {
                override fun doSth(vararg objects: Any): FriendsEntity {
                    var session: FriendsEntity? = null
                    if (DaoProvider.getSessionDao().hasFriend(userOrGroupId)) {
                        session = DaoProvider.getSessionDao().findFriend(userOrGroupId)
                    }
                    OrderChatMessages.notifyTagListRefresh(userOrGroupId)
                    return session ?: FriendsEntity()
                }

                override fun onNext(returnData: FriendsEntity) {
                    if (!StringUtils.isEmpty(returnData.user_id)) {
                        TagHelper.addFriendTag(returnData)
                    }
                    // The toast text is one of two strings, chosen by whether the cached config
                    // name equals "1", ignoring case.
                    if (!"1".equals(DataCache.getInstance().name, ignoreCase = true)) {
                        ToastUtil.showToast(getString(R.string.a_0382))
                    } else {
                        ToastUtil.showToast(getString(R.string.a_1075))
                    }
                }
            }
        )
    }
}
