/*
 * Implements the ReplayModule hooks by forwarding each call to the app's order, chat, navigation,
 * cache and analytics helpers, so code that only knows ReplayModule reaches them without depending
 * on them. Most methods are single delegations, and the hook names say little about what each body
 * does, so go by the code. The only asynchronous path is loadQuickGodOrder, which turns an RxJava
 * Observer into one Callback invocation. No state is held between calls, and several fragment
 * hooks are empty or return null.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evmebex.android.chatroom.MainTabChatRoomData;
import com.evmebex.android.common.entity.BannerEntity;
import com.evmebex.android.events.EventRefreshOrderMsg;
import com.evmebex.android.im.activity.IMChatActivity;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.android.replay.activity.MasterCommentActivity;
import com.evmebex.android.replay.bean.PlayExt;
import com.evmebex.android.replay.entity.OrderMasterInfo;
import com.evmebex.android.replay.entity.QuickGodOrderBean;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.android.replay.fragment.SearchGameContentFragment;
import com.evmebex.android.replay.utils.PlayUtil;
import com.evmebex.bean.PlayVideoEntity;
import com.evmebex.oss.R;

import app.social.control.ReplayModule;
import app.chat.support.PageNavigator;
import app.order.model.OrderDetailModel;
import app.chat.order.OrderChatMessages;
import app.cache2.RankGamesDao;
import app.chatroom.im.OrderChatManager;
import app.message.handler.CouponPrefs;
import order.ui.OrderPayManager;
import analytics.SensorsTracker;
import lifecycle.LifecycleProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ImNavigator extends ReplayModule {

    @Override
    public void refreshReplay() {
        AppManager.getAppManager().finishActivityTo(MainActivity.class);
    }

    @Override
    public void openReplayUrl(Context context, String userId) {
        // Sends a cancel notice to userId through OrderChatMessages; no URL is opened.
        OrderChatMessages.sendCancelNotice(context, userId);
    }

    @Override
    public void openReplayById(Context context, long skillId, String godId) {
        // A null context ends the call before navigation, because opening the search page needs
        // one.
        if (context == null) {
            return;
        }
        PageNavigator.openSearchGame(context, skillId, godId);
    }

    @Override
    public void openReplayDetail(Context context, String source, long chatRoomId, String chatRoomName, int gameId, String godId, String nickname, String highestLevelDesc, int i2, String expertOrderInfo) {
        // Builds a minimal master profile from the chat-room data: godId becomes user_id,
        // expertOrderInfo is stored as the score, and update_time is the string form of the
        // current server time.
        OrderMasterInfo masterInfo = new OrderMasterInfo();
        masterInfo.setUser_name(nickname);
        masterInfo.setUser_id(String.valueOf(godId));
        masterInfo.setAccept_num(0);//接单数
        masterInfo.setHighest_level_desc(highestLevelDesc);
        masterInfo.setUpdate_time(TimeManager.getInstance().getServiceTime() + "");
        masterInfo.setScore(String.valueOf(expertOrderInfo));
        // Starts the order flow with the fixed value 1 plus the source and the chat-room id and
        // name, then records a ClickPlace analytics event tagged with the chat-room order page.
        OrderPayManager.startOrder(context, masterInfo, gameId, 1, source, chatRoomId, chatRoomName);
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("ClickPlace");
        sensorsTracker.addProperty("orderpage", "聊天室");
        sensorsTracker.track();
    }

    @Override
    public void setReplayEnabled(boolean isOpen) {
        MainActivity.setPendingChatTab(true);
    }

    @Override
    public void openReplay(Context context, int i, String godId, int gameId, int repeat, String title, int num) {
        PageNavigator.showGodSkills(context, i, godId, gameId, repeat, title, num);
    }

    @Override
    public void openReplayType(Context context, String userId, int gameId) {
        OrderChatMessages.deleteChatMessage(context, userId, gameId);
    }

    @Override
    public void setReplayMode(boolean isFree, int first) {
        // Stores both values in CouponPrefs: isFree as the joined-coupons flag and first as the
        // coupon count.
        CouponPrefs.setJoinedCoupons(isFree);
        CouponPrefs.setCouponSize(first);
    }

    @Override
    public RankGamesEntity getRankGame(int i) {
        // Reads the game from the local RankGamesDao by game id.
        return RankGamesDao.getInstance().findByGameId(i);
    }

    @Override
    public void loadQuickGodOrder(LifecycleProvider lifecycleProvider, String str, final Callback<QuickGodOrderBean> callback) {
        // Adapts the Observer to the Callback. onNext passes the bean, or null when the bean is
        // null, and onError passes null, so callers see null both for no data and for failure.
        // onSubscribe and onComplete do nothing, so a stream that completes without an item never
        // calls back. A null callback is tolerated on every path.
        OrderDetailModel.getInstance().getQuickGodOrder(lifecycleProvider, str, new Observer<QuickGodOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(QuickGodOrderBean quickGodOrderBean) {
                if (quickGodOrderBean != null) {
                    if (callback != null) {
                        callback.call(quickGodOrderBean);
                    }
                } else {
                    if (callback != null) {
                        callback.call(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.call(null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void openReplayFull(Context context, boolean isFree, String str, String userId, String add, long skillId, PlayExt ext, boolean isSend) {
        // Sends a private chat message of type code "0002" built from str, userId and ext, with
        // both flags fixed to true and the count fixed to 0.
        OrderChatMessages.sendPrivateMessage(context, true, str, userId, "0002", 0, ext, true);
    }

    @Override
    public void setReplayMuted(boolean isOpen) {
        MainActivity.setPendingCommunityTab(false);
    }

    @Override
    public void openReplayWithFlag(Context context, String godId, String nickname, String userId, boolean isFree) {
        // Opens the chat screen for godId, nickname and userId with the trailing flag fixed to
        // false.
        OrderChatMessages.openChatActivity(context, godId, nickname, userId, false);
    }

    @Override
    public void submitOrder(final String orderId, final String str2, final String remark, final OrderMasterInfo info) {
        // Nothing is sent when info is null. Otherwise the invite fields are copied from info into
        // a PlayExt, the game id is converted to a string with ValueOf, and the result goes out as
        // an order message of type code "0007" with str2 and remark.
        if (info != null) {
            PlayExt playExt = new PlayExt();
            playExt.setOrder_id(orderId);
            playExt.setInviteEffective(info.getInviteEffective());
            playExt.setInviteServiceTitle(info.getInviteServiceTitle());
            playExt.setInviteGameAccount(info.getInviteGameAccount());
            playExt.setInvitePlatform(info.getInvitePlatform());
            playExt.setTitle(ResUtil.getString(R.string.invite_title));
            playExt.setInviteStatus(info.getInviteStatus());
            playExt.setInviteTime(info.getInviteTime());
            playExt.setGame_id(ValueOf.toString(info.getGameId()));
            playExt.setGameAccount(info.getGameAccount());
            playExt.setTitle("key_game_id_title");
            OrderChatManager.getInstance().sendOrderMessage(true, str2, remark, "0007", playExt, false, false);
        }
    }

    @Override
    public void playVideo(Context context, PlayVideoEntity entity) {
        PageNavigator.openVideoPlayer(context, entity);
    }

    @Override
    public void applyPlayExt(PlayExt info) {
        // Sends an app-wide broadcast on ACTION_IM_CHAT_REFRESH_ORDER carrying an
        // EventRefreshOrderMsg of kind 3 that wraps info, for receivers registered for that
        // action.
        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_REFRESH_ORDER")
                .put("EventRefreshOrderMsg", new EventRefreshOrderMsg(3, info)).broadcast();
    }

    @Override
    public int getReplayCount(Context context, String godId, int gameId, int gameSkillId, int price) {
        return OrderChatMessages.updateChatExt(context, godId, gameId, gameSkillId, price);
    }

    @Override
    public boolean isActivityReplay(Activity cont) {
        // True only for an IMChatActivity; a null activity also fails the instanceof test, so it
        // yields false.
        if (cont != null && cont instanceof IMChatActivity) {
            return true;
        }
        return false;
    }

    @Override
    public void openReplayTab(Context context, String godId, int gameId) {
        // Opens MasterCommentActivity with the god id under comment_god_id and the game id under
        // game_id; context must not be null.
        Intent intent = new Intent();
        intent.setClass(context, MasterCommentActivity.class);
        intent.putExtra("comment_god_id", godId);
        intent.putExtra("game_id", gameId);
        context.startActivity(intent);
    }

    @Override
    public Fragment getBannerFragment(long bannerId, String title, BannerEntity entity) {
        // The banner fragment comes from the companion factory of SearchGameContentFragment.
        return SearchGameContentFragment.Companion.newInstance(bannerId, title, entity);
    }

    @Override
    public int getReplayState() {
        return PlayUtil.getMasterStatus();
    }

    @Override
    public void attachTabFragment(Fragment fragment, int gameId, MainTabChatRoomData mData) {

    }

    @Override
    public Fragment getReplayFragment(int gameId, String title, String content) {
        // No replay fragment is provided, so callers must handle a null result.
        return null;
    }

    @Override
    public void bindTabData(Object holder, MainTabChatRoomData mData, String str) {

    }

    @Override
    public void setFragmentVisible(Fragment fragment, boolean isVisible) {
        // Only SearchGameContentFragment instances react, passing the visibility to loadData;
        // other fragments and null are ignored.
        if (fragment instanceof SearchGameContentFragment) {
            ((SearchGameContentFragment) fragment).loadData(isVisible);
        }
    }

    @Override
    public void attachReplayFragment(Fragment fragment) {
    }

}
