package com.evmebex.android.main.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.greendao.model.StrangerEntity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.voice.entity.Session;

import app.chat.support.TagHelper;
import app.db.DaoProvider;
import app.voice.callback.UserFocusApi;
import voice.chat.CallMessageSender;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles call-end and tag-update broadcasts. Each action carries a BundleData parcelable stored
 * under an extra whose key is the action name itself.
 */
public class MainActivityBroadcast extends BroadcastReceiver {

  /**
   * Channels already handled for call end. Created on first use and never cleared, so a repeated
   * broadcast for the same channel is dropped for the lifetime of this receiver instance.
   */
  public Map<String, String> handledChannels;

  @Override public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    switch (action) {
      case "ACTION_VOICE_CALL_END":
        if (intent.getExtras() == null || !intent.hasExtra("ACTION_VOICE_CALL_END")) {
          return;
        }
        BundleData bundleData = intent.getParcelableExtra("ACTION_VOICE_CALL_END");
        Session session = (Session) bundleData.get("session");
        if (session == null || StringUtils.isEmptyOrNullStr(session.getChannel())) return;
        if (handledChannels == null) handledChannels = new HashMap<>();
        String channel = session.getChannel();
        // Each call channel is handled only once
        if (handledChannels.containsKey(channel)) return;
        // The channel is recorded before the call check, so it counts as handled even when the
        // session had no call.
        handledChannels.put(channel, channel);
        if (session.isHaveACall()) {
          CallMessageSender.sendCallSummaryMessage(session, new UserFocusApi() {
            @Override public void onUserInfo(UserInfoBean userInfoBean) {
              // Users with a null or empty id are ignored. The refresh posted here fires at once;
              // saveUserInfo posts another once the database work finishes.
              if (userInfoBean != null && !StringUtils.isEmpty(userInfoBean.getUserId())) {
                saveUserInfo(userInfoBean);
                EventBus.getDefault().post(new EventRefreshFriendList());
              }
            }
          });
        }
        break;
      case "ACTION_UPDAYA_TAG":
        if (intent.getExtras() == null || !intent.hasExtra("ACTION_UPDAYA_TAG")) {
          return;
        }
        BundleData updateTagBundleData = intent.getParcelableExtra("ACTION_UPDAYA_TAG");
        UserInfoBean userInfoBean = (UserInfoBean) updateTagBundleData.get("userinfoBeanKey");

        if (userInfoBean == null || StringUtils.isEmpty(userInfoBean.getUserId())) {
          return;
        }
        saveUserInfo(userInfoBean);
        EventBus.getDefault().post(new EventRefreshFriendList());

        break;
    }
  }

  /**
   * Tags the user on an io thread. A user with a session gets a friend tag. A user already in the
   * order table gets a stranger tag. Any other user is first inserted there as a stranger, so a
   * later call takes the second branch. onNext posts a friend-list refresh when done.
   */
  public final void saveUserInfo(UserInfoBean bean) {
    RxUtils.io(null, new RxUtils.RxSimpleTask<ChatConsts.ChatType>() {
      @Override public void onNext(
          ChatConsts.ChatType type) {
        EventBus.getDefault().post(new EventRefreshFriendList());
      }

      @NonNull @Override public ChatConsts.ChatType doSth(Object... objects) {
        String userId = bean.getUserId();
        ChatConsts.ChatType chatType;
        if (DaoProvider.getSessionDao().hasFriend(userId)) {
          chatType = ChatConsts.ChatType.Friend;
          TagHelper.addFriendTag(DaoProvider.getSessionDao().findFriend(userId));
        } else if (DaoProvider.getOrderDao().existsByKey(userId)) {
          chatType = ChatConsts.ChatType.Stranger;
          StrangerEntity strangerEntity = new StrangerEntity();
          strangerEntity.setUserId(bean.getUserId());
          strangerEntity.setNickName(bean.getUsername());
          strangerEntity.setUpdate_time(bean.getUpdate_time());
          strangerEntity.setTag("");
          TagHelper.addStrangerTag(strangerEntity);
        } else {
          chatType = ChatConsts.ChatType.Stranger;
          StrangerEntity strangerEntity = new StrangerEntity();
          strangerEntity.setUserId(bean.getUserId());
          strangerEntity.setNickName(bean.getUsername());
          strangerEntity.setUpdate_time(bean.getUpdate_time());
          strangerEntity.setTag("");
          DaoProvider.getOrderDao().insert(strangerEntity);
          TagHelper.addStrangerTag(strangerEntity);
        }
        return chatType;
      }
    });
  }
}
