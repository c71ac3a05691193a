/*
 * Hosts the chat room screen in three child containers: replace4Fragment0 holds the main popup,
 * replace4Fragment1 the current room fragment, and replace4Fragment2 a password fragment. joinRoom
 * fetches the room status asynchronously and rewrites its template from the game type, then the
 * room model, then the game mode. It then reuses a cached room fragment for that template type, or
 * builds one through createFragment, and swaps it into the room container. fragmentCache and
 * currentFragment are the state these steps share. The fragment registers itself as the seat
 * manager's host in onResume and clears that in onDestroy.
 */
package com.evmebex.chatroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.lib.base.BasicFragment;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.constant.game.GameModeId;
import com.evmebex.chatroom.constant.game.GameType;
import com.evmebex.chatroom.constant.game.RoomModel;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4AppointmentFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4AppointmentSingleFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4AuctionFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4CompereFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4FansFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4InvertedChallengeFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4MeetFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4NewNorm10Fragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4NewNormFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4OrderFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4PlayFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4SingingHall10Fragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4UndercoverFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.navigation.ChatRoomHost;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.presenter.ChatRoomTabPresenter;
import app.chatroom.launch.ChatRoomUtils;
import app.mvp.observer.QuietObserver;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ChatRoomHomeFragment extends BaseMvpFragment implements ChatRoomHost {
    public static final String TAG = ChatRoomHomeFragment.class.getSimpleName();
    /**
     * Shown over the room when the user leaves through finish; isInRoom treats the room as active
     * only while this popup is unset or hidden.
     */
    public ChatRoomMainPopupFragment mainPopupFragment;
    public ChatRoomPasswordFragment passwordFragment;
    /**
     * The room fragment most recently chosen by joinRoom; null until the first successful join,
     * and the password callback and setPopupVisible skip their room work while it is null.
     */
    public ChatRoomFragment currentFragment;
    /**
     * Room fragments keyed by the template type from ChatRoomUtils.getRoomTemplateType, one per
     * type. Soft references let the runtime clear idle fragments under memory pressure, after
     * which findCachedFragment returns null and a fresh fragment is built.
     */
    public Map<Integer, SoftReference<ChatRoomFragment>> fragmentCache = new HashMap<>(10);

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_home_chatroom;
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    @Override
    public boolean isInRoom() {
        // True only while this fragment is showing and the main popup is either unset or hidden,
        // so bringing up the popup counts as leaving the room view.
        return isShowing() && (mainPopupFragment == null || !mainPopupFragment.isShowing());
    }

    @Override
    public ChatRoomFragment getChatRoomFragment() {
        return this.currentFragment;
    }

    @Override
    public void finish() {
        // Leaving does not destroy the room fragment: it broadcasts a main-screen switch with
        // target 4, slides the popup back over the room, then asks the main activity to show its
        // bottom navigation.
        BroadcastCenter.getInstance().action("ACTION_SWITH_MAIN")
                .put("switchTo", 4)
                .broadcast();
        setPopupVisible(true);
        BroadcastCenter.getInstance().action("ACTION_MAIN_ACTIVITY_BOTTOM_NAVIGATION_SHOW").intent(new Intent().putExtra("isShow", true)).broadcast();

    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        // After recreation the child fragment manager may already hold the popup in container 0;
        // reusing it avoids stacking a second instance over the first.
        Fragment restoredPopup = getChildFragmentManager().findFragmentById(R.id.replace4Fragment0);
        mainPopupFragment = restoredPopup instanceof ChatRoomMainPopupFragment ? (ChatRoomMainPopupFragment) restoredPopup : ChatRoomMainPopupFragment.newInstance();
        // A submitted password is handed to the current room fragment as new arguments with
        // directly set to true; with no current room the password is dropped.
        passwordFragment = ChatRoomPasswordFragment.newInstance(false, password -> {
            if (currentFragment != null) {
                Bundle args = new Bundle();
                args.putString("password", password);
                args.putBoolean("directly", true);
                currentFragment.setArguments(args);
            }
        });
        // The password fragment is added to container 2 on every initWidgets call, before the
        // popup check below can return early.
        FragmentTransaction passwordShowTransaction = getChildFragmentManager().beginTransaction();
        passwordShowTransaction.add(R.id.replace4Fragment2, passwordFragment);
        passwordShowTransaction.commit();
        passwordShowTransaction.hide(passwordFragment);

        // A restored popup is already attached, so only a freshly created one is added to
        // container 0.
        if (restoredPopup == mainPopupFragment) return;
        FragmentTransaction popupShowTransaction = getChildFragmentManager().beginTransaction();
        popupShowTransaction.add(R.id.replace4Fragment0, mainPopupFragment);
        popupShowTransaction.commit();
    }

    @Override
    public ChatRoomTabPresenter createPresenter() {
        // No presenter is supplied for this host.
        return null;
    }

    /**
     * Entry from the room list. An id that parses to 0 is ignored without a message. directly is
     * true only when the id matches the room the seat manager already holds, e.g. "123" while in
     * room 123, so that room is re-entered rather than joined fresh.
     */
    public void enterRoom(String roomStrId) {
        if (ValueOf.toLong(roomStrId) == 0) {
            return;
        }
        boolean directly = ValueOf.toLong(roomStrId) != 0 && ValueOf.toLong(roomStrId) == ChatRoomSeatManager.getInstance().getRoomId();
        joinRoom(roomStrId, directly, "聊天室列表", false, "");
    }

    /**
     * Unlike enterRoom, an id that parses to 0 here shows the join-error toast. The room status is
     * fetched asynchronously; a failed fetch shows the same toast, and nothing in the success
     * handler runs until a response arrives.
     */
    public void joinRoom(String roomStrId, boolean directly, String whereFrom, boolean isGodJumpIn, String paiDanID) {
        if (ValueOf.toLong(roomStrId) == 0) {
            ToastUtil.s(R.string.chat_room_error_join);
            return;
        }
        ChatRoomModel.getInstance().getChatRoomStatus(null, ValueOf.toLong(roomStrId),
                new QuietObserver<>(null,
                        info -> {
                            // isSpecial and the saved old template both come from the template as
                            // the server sent it, before any of the rewrites below.
                            boolean isSpecial = ChatRoomSeatManager.getInstance().isSpecialLayout(info.getTemplate());
                            ChatRoomSeatManager.getInstance().saveOldTemplate(info.getTemplate());
                            // A room with no gaming block maps from game id 0. When a game type
                            // other than Nothing is found, its template replaces the server one.
                            GameType gameType = GameType.fromGameId(info.getGaming() != null ? info.getGaming().getGameId() : 0);
                            if (gameType != GameType.Nothing) {
                                info.setTemplate(gameType.getTemplate());
                            }
                            RoomModel roomModel = info != null ? info.buildRoomModel() : null;
                            // 非特殊布局时，按玩法类型映射到固定模板
                            if (roomModel != RoomModel.Nothing && info != null) {
                                if (!isSpecial) {
                                    if (roomModel.getModelType() == 5 || roomModel.getModelType() == 6) {
                                        info.setTemplate(1031);
                                    } else if (roomModel.getModelType() == 11 || roomModel.getModelType() == 13
                                            || roomModel.getModelType() == 14) {
                                        info.setTemplate(201);
                                    } else if (roomModel.getModelType() == 12) {
                                        info.setTemplate(202);
                                    } else {
                                        info.setTemplate(roomModel.getTemplate());
                                    }
                                } else {
                                    info.setTemplate(roomModel.getTemplate());
                                }
                            }
                            // The game-mode step runs last, so a mode other than Nothing overrides
                            // both earlier steps; non-special rooms map BombCat to 1031,
                            // SUDTouchMe to 201 and SUDWereWolf to 202, and every other mode to
                            // its own template.
                            if (info != null) {
                                GameModeId gameModeId = info.buildModeId();
                                if (gameModeId != GameModeId.Nothing) {
                                    if (!isSpecial) {
                                        if (gameModeId == GameModeId.BombCat) {
                                            info.setTemplate(1031);
                                        } else if (gameModeId == GameModeId.SUDTouchMe) {
                                            info.setTemplate(201);
                                        } else if (gameModeId == GameModeId.SUDWereWolf) {
                                            info.setTemplate(202);
                                        } else {
                                            info.setTemplate(gameModeId.getTemplate());
                                        }
                                    } else {
                                        info.setTemplate(gameModeId.getTemplate());
                                    }
                                }
                            }
                            if (info != null) {
                                // The id parsed from the request string is written into the info
                                // so the bundled status carries it.
                                info.setId(ValueOf.toLong(roomStrId));
                            }
                            // If the final template is not a seat template the join stops
                            // silently, leaving currentFragment and the containers as they were.
                            if (!ChatRoomSeatManager.getInstance().isSeatTemplate(info.getTemplate())) {
                                return;
                            }
                            Bundle args = new Bundle();
                            args.putParcelable("ChatRoomStatusInfo", info);
                            args.putBoolean("directly", directly);
                            args.putString("whereFrom", whereFrom);
                            //是否是上神直接跳入
                            args.putBoolean("isGodJumpIn", isGodJumpIn);
                            //派单id
                            args.putString("paiDanID", paiDanID);
                            // Lookup uses the rewritten template, so rooms that resolve to the
                            // same template type share one fragment instance.
                            currentFragment = findCachedFragment(info);
                            //如果 currentFragment 不为空，则复用缓存的fragment
                            if (currentFragment != null) {
                                //如果不是直接进入，则重置房间状态
                                if (!directly) {
                                    currentFragment.resetRoomState2();
                                }
                                // A visible cached fragment is not replaced; it receives the new
                                // arguments with needRefresh set. A hidden one gets them through
                                // restoreArguments and is swapped back into container 1.
                                if (currentFragment.isShowing()) {
                                    args.putBoolean("needRefresh", true);
                                    currentFragment.setArguments(args);
                                } else {
                                    currentFragment.restoreArguments(args);
                                    replaceFragment(currentFragment, R.id.replace4Fragment1);
                                }
                            } else {
                                // createFragment also stores the new fragment in fragmentCache
                                // when the template is non-zero, so the next join of that type
                                // reuses it.
                                currentFragment = createFragment(info);
                                currentFragment.setArguments(args);
                                replaceFragment(currentFragment, R.id.replace4Fragment1);
                            }
                        },
                        e -> ToastUtil.s(R.string.chat_room_error_join)
                )
        );
    }

    /**
     * Returns the live fragment for the info's template type, or null when there is no entry or
     * its soft reference has been cleared.
     */
    public final ChatRoomFragment findCachedFragment(ChatRoomStatusInfo info) {
        int type = ChatRoomUtils.getRoomTemplateType(info);
        SoftReference<ChatRoomFragment> reference = fragmentCache.get(type);
        ChatRoomFragment fragment = reference != null && reference.get() != null ? reference.get() : null;
        return fragment != null ? fragment : null;
    }

    public final ChatRoomFragment createFragment(ChatRoomStatusInfo info) {
        ChatRoomFragment fragment;
        // Missing info or template 0 yields a plain ChatRoomFragment that is never cached.
        if (info == null || info.getTemplate() == 0) {
            fragment = new ChatRoomFragment();
        } else {
            int type = ChatRoomUtils.getRoomTemplateType(info);

            // Each listed template type maps to a specialised room fragment, e.g. type 19 builds a
            // ChatRoom4AuctionFragment; any other type falls back to ChatRoomFragment.
            switch (type) {
                case 100:
                    fragment = new ChatRoom4UndercoverFragment();
                    break;
                case 101:
                    fragment = new ChatRoom4InvertedChallengeFragment();
                    break;
                case 19:
                    fragment = new ChatRoom4AuctionFragment();
                    break;
                case 7:
                    fragment = new ChatRoom4AppointmentFragment();
                    break;
                case 8:
                    fragment = new ChatRoom4AppointmentSingleFragment();
                    break;
                case 3:
                    fragment = new ChatRoom4OrderFragment();
                    break;
                case 18:
                    fragment = new ChatRoom4MeetFragment();
                    break;
                case 14:
                    fragment = new ChatRoom4FansFragment();
                    break;
                case 5:
                    fragment = new ChatRoom4NewNormFragment();
                    break;
                case 15:
                    fragment = new ChatRoom4NewNorm10Fragment();
                    break;
                case 16:
                    fragment = new ChatRoom4SingingHall10Fragment();
                    break;
                case 12:
                    fragment = new ChatRoom4PlayFragment();
                    break;
                case 20:
                    fragment = new ChatRoom4CompereFragment();
                    break;
                default:
                    fragment = new ChatRoomFragment();
                    break;
            }
            // Any earlier entry for this type is overwritten, so the cache keeps only the newest
            // fragment per type, including the fallback one.
            fragmentCache.put(type, new SoftReference<ChatRoomFragment>(fragment));
        }
        return fragment;
    }

    /**
     * Toggles the main popup with a bottom slide animation and tells the current room fragment
     * whether to show its quit icon. commitAllowingStateLoss lets this run after the activity has
     * saved its state, at the cost that the change can be lost on restore.
     */
    public void setPopupVisible(boolean show) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        if (show) {
            transaction.show(mainPopupFragment);
        } else {
            transaction.hide(mainPopupFragment);
        }
        if (currentFragment != null) {
            currentFragment.updateQuitIcon(show);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void replaceFragment(BasicFragment fragment, int containerId) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Adding to the back stack lets Back undo the replace and return the container to its
        // previous content.
        transaction.addToBackStack(null);
        transaction.replace(containerId, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the host listener that onResume sets; registration repeats on every resume but is
        // cleared only here.
        ChatRoomSeatManager.getInstance().setListener((ChatRoomHost) null);
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatRoomSeatManager.getInstance().setListener(this);
    }

}
