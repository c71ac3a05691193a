/*
 * Drives the seat list, topic header and game panel of a personal chat room. initWidgets builds a
 * RecyclerView whose adapter carries the topic view as a header. After that, nearly every room
 * callback (speaking, mic, auth, manager, game status, seat events) rebuilds the list by diffing
 * the adapter's current groups against the groups held by SeatManager's shared instance. The room
 * model type chosen on join or on change decides whether the GamePlayView is shown, the room is
 * switched, or game mode is cleared. The fragment is also the WarningView of its own presenter:
 * room events and game-list choices go out through warnPerson, and replies return through
 * showWarningResult.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.person;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.SeatHotNumber;
import com.evmebex.android.chatroom.bean.RoomModelBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonAuth;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonExit;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonGameStatusBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonManagerInfoChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonSeatVisibleChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonSheer;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonTopicChange;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonZan;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.chatroom.newperson.ChatRoomSeatsAdapter4Outer;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChanged;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonSeatsChange;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonWarningResponse;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.GameListEntity;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPerson;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPersonGroup;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.game.ChatRoom4BasePersonFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.PersonGameListDialogFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.TopicEditDialog;
import com.valrodex.android.game.cat.dialog.PersonCatModeFragment;
import com.valrodex.android.game.numberbomb.GamePlayView;

import app.cache.MmkvHelper;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.launch.ChatRoomUserOps;
import app.chatroom.launch.LoadingIndicator;
import app.chatroom.launch.PersonSheerManager;
import app.chatroom.launch.TextViewUtils;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.RoomAudioManager;
import app.chatroom.seat.SeatManager;
import app.chatroom.tip.ChatRoomTipManager;
import app.chatroom.seat.presenter.base.SeatActions;
import app.chatroom.warning.WarningActions;
import app.chatroom.warning.WarningPresenterImpl;
import app.chatroom.warning.WarningView;
import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.network.api.rx.observer.ApiObserver;
import app.social.control.FocusModule;
import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;
import app.velnedor.EmptyUtils;
import app.widget.ClickableDrawableSpan;
import app.widget.LinkTouchMovement;
import app.widget.list.diff.SeatDiffCallback;

import java.util.List;

/**
 * The class is both the base person-room fragment and the view of its WarningActions presenter, so
 * the presenter built in createPresenter reports back to this same instance.
 */
public class ChatRoom4NewPersonFragment extends ChatRoom4BasePersonFragment<WarningActions> implements WarningView<WarningActions> {

    //适配器
    public ChatRoomSeatsAdapter4Outer seatsAdapter;
    /**
     * Assigned in initSeatsRecycler; it stays null when the layout has no seats_recycler view.
     */
    public RecyclerView seatsRecycler;
    /**
     * The topic header inflated in initSeatsRecycler; refreshRoomHeader does nothing until it
     * exists.
     */
    public View topicView;
    /**
     * Target of the scale-and-fade animation that followHost plays.
     */
    public ImageView heartView;
    /**
     * Shown by showGamePlayView, and torn down by clearGameMode and onDestroyView.
     */
    public GamePlayView gamePlayView;

    public static boolean sReadyFlag;

    /**
     * Set to 3 when a follow request fails; followHost returns early while this is above 2, so no
     * further follow request is sent until it is lowered again.
     */
    public int followRetryState;

    @Override
    public WarningActions createPresenter() {
        // The presenter receives this fragment as its view, which closes the loop between
        // warnPerson calls and the showWarningResult and dismissWarningLoading callbacks.
        return new WarningPresenterImpl(this);
    }

    @Override
    public int getBackgroundResId() {
        return 0;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // A tap sends a room invite only for an authenticated user; otherwise the tap is ignored.
        roomNumberView.setOnClickListener(v -> {
            if (isAuthenticated()) {
                ChatRoomManager.getInstance().sendInvite();
            }
        });
        // long press copies the room number
        roomNumberView.setOnLongClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is the room number view's text with surrounding whitespace trimmed.
            ClipData mClipData = ClipData.newPlainText("text", roomNumberView.getText().toString().trim());
            cm.setPrimaryClip(mClipData);
            ToastUtil.showToast(ResUtil.getString(R.string.str_new_person_room_id_copy));
            // Returning true consumes the long press, so the tap listener above does not also fire
            // and send an invite.
            return true;
        });
    }

    @Override
    public void refreshRoomHeader() {
        // Both the room entity and the header view must exist; before initSeatsRecycler has
        // inflated topicView, the header cannot be drawn.
        if (loadRoomEntity() == null) return;
        if (topicView == null) return;
        TextView topicTV = topicView.findViewById(R.id.tv_topic);
        if (topicTV != null && loadRoomEntity().getTopic() != null) {
            // the room master gets an edit icon behind the topic
            if (ChatRoomSeatManager.getInstance().getRole2() == 2) {
                // ClickableSpan-based spans only receive clicks when the TextView has a movement
                // method, which is why one is set before the span is added.
                topicTV.setMovementMethod(LinkTouchMovement.getInstance());
                // The topic text comes first; the literal "icon" appended below is then covered by
                // the drawable span, so the icon appears after the topic.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(loadRoomEntity().getTopic());
                Drawable drawable = ResUtil.getDrawable(R.drawable.ic_room_topic_edit);
                // A drawable inside a span needs bounds to be drawn; here it is a 16 dp square.
                drawable.setBounds(0, 0, DensityUtil.dip2px(16), DensityUtil.dip2px(16));
                ClickableDrawableSpan span = new ClickableDrawableSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE) {
                    @Override
                    public void onClick(View widget) {
                        // The role is checked again at click time because it may have changed
                        // since the text was built. isAdded keeps getChildFragmentManager from
                        // being used on a detached fragment, and the fast-double-click filter
                        // stops the dialog from being opened twice.
                        if (!DoubleClickCheck.isFastDoubleClick() && ChatRoomSeatManager.getInstance().getRole2() == 2 && isAdded()) {
                            final TopicEditDialog dialog = new TopicEditDialog();
                            final Bundle bundle = new Bundle();
                            bundle.putLong("roomId", roomId);
                            // The dialog is seeded from the topic field, which onTopicChanged
                            // keeps in step with the entity.
                            bundle.putString("topic", topic);
                            dialog.setArguments(bundle);
                            dialog.show(getChildFragmentManager(), dialog.getFragmentTag());
                            ChatRoomManager.getInstance().reportRoomOperation("修改");
                        }
                    }
                };
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text that is later
                // inserted at either edge.
                spannableStringBuilder.append("icon", span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextViewUtils.setTextSafe(topicTV, spannableStringBuilder);
            } else {
                // Every other role gets plain topic text, which also replaces any icon span set
                // earlier.
                TextViewUtils.setTextSafe(topicTV, loadRoomEntity().getTopic());
            }
        }
    }

    @Override
    public void resetMurderRoles() {
        super.resetMurderRoles();
        // Without an adapter, for example when initSeatsRecycler returned early, there is nothing
        // to refresh.
        if (seatsAdapter != null) {
            List<Seat4NewPersonGroup> originData = seatsAdapter.getData();
            List<Seat4NewPersonGroup> newData = SeatManager.getSharedInstance().getSeatGroups();
            // calculateDiff compares the adapter's current groups with SeatManager's latest
            // groups, and the adapter receives both the result and the new list. The same refresh
            // pattern is repeated in most callbacks below.
            seatsAdapter.setNewDiffData(DiffUtil.calculateDiff(new SeatDiffCallback(originData, newData)), newData);
        }
    }

    public void clearGameMode() {
        // Resets the current model index to 0 and the friend flag to false before the game view is
        // removed.
        ChatRoomSeatManager.getInstance().setCurrentIndex(0);
        updateMiniGameState(false);
        if (gamePlayView != null) {
            // Stores that the mini-game area is off. The view is destroyed before it is hidden,
            // and both steps are skipped when no game view was found.
            MmkvHelper.putBoolean("isMiniGameViewArea", false);
            gamePlayView.destroyGamePlayView();
            gamePlayView.setVisibility(View.GONE);
        }
    }

    public final void followHost() {
        // Nothing happens unless isDoubleClick(300) returns true; the heart animation and the
        // follow request both sit behind this check.
        if (!DoubleClickCheck.isDoubleClick(300)) return;
        // The animation plays even when one of the following checks stops the request, such as
        // exhausted retries, the user being the host, or a follow already pending.
        LoadingIndicator.getInstance().playScaleFadeOut(heartView, 800);
        if (followRetryState > 2) {
            return;
        }
        if (getChatRoomInfo() == null || getChatRoomInfo().getRoom() == null) return;
        // The host ID is compared as a string with the session user ID, so the host never follows
        // themselves.
        if (getChatRoomInfo().getRoom().getHostID().equals(UserSession.getHxUserId())) return;
        // pending is set after a successful follow, so later calls skip sending a duplicate
        // request.
        if (pending) return;
        FocusModule module = ModuleHolder.getInstance().getFocusModule();
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            // Success and failure are handled by two lambdas. Only a non-null state counts as
            // success, marking the follow pending and showing a toast.
            module.observeFocus(ValueOf.toString(getChatRoomInfo().getRoom().getHostID()), "个人厅", 0, new QuietObserver<>(null, state -> {
                if (state != null) {
                    pending = true;
                    ToastUtil.s("已关注房主");
                }
            }, error -> {
                // Any error sets the retry state to 3, which blocks all later attempts through the
                // check above. For error code 80003 an unfocus request is also sent for the host.
                followRetryState = 3;
                if (error.getErrorCode() == 80003) {
                    FocusModule component = ModuleHolder.getInstance().getFocusModule();
                    if (component != null) {
                        component.observeUnfocus(ValueOf.toString(getChatRoomInfo().getRoom().getHostID()), "个人厅", null);
                    }
                }
            }));
        }
    }

    public final void initSeatsRecycler() {
        // If the recycler or the context is missing, the method returns early and seatsAdapter
        // stays null, so every seatsAdapter null check in this class skips its work.
        seatsRecycler = findViewById(R.id.seats_recycler);
        if (seatsRecycler == null) return;
        if (getContext() == null) return;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        seatsRecycler.setLayoutManager(layoutManager);
        seatsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adapter position 0 and RecyclerView.NO_POSITION (-1, a view not yet bound) get
                // no gap. Every later item up to getItemCount - 1 gets a 15 dp bottom offset; for
                // example, with 4 items, positions 1 to 3 get the gap.
                int position = parent.getChildAdapterPosition(view);
                if (seatsAdapter == null) return;
                if (position > 0 && parent.getAdapter() != null && position < parent.getAdapter().getItemCount()) {
                    outRect.bottom = DensityUtil.dip2px(15);
                }
            }
        });
        seatsAdapter = new ChatRoomSeatsAdapter4Outer();
        // Inflated with a null parent, so no root layout params are applied. The view is kept in
        // topicView so refreshRoomHeader can find tv_topic in it later.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.merge_chat_room_topic_4_new_person, null);
        topicView = view;
        // Clearing the headers first guarantees the topic view is the only header.
        seatsAdapter.removeAllHeaderView();
        seatsAdapter.addHeaderView(view);
        // Reaching the end of the list calls onLoadMoreSeats; that load is finished later by
        // loadMoreComplete or loadMoreFail.
        seatsAdapter.setOnLoadMoreListener(this::onLoadMoreSeats, seatsRecycler);
        seatsRecycler.setAdapter(seatsAdapter);

        seatsAdapter.setSeatActionListener(new ChatRoomSeatsAdapter4Outer.SeatActionListener() {
            @Override
            public void onUserAction(String userId) {
                // a negative id stands for following the host
                if (ValueOf.toLong(userId) < 0) {
                    followHost();
                } else {
                    // Any other id is treated as a seated user whose queued cheers should be
                    // played.
                    ChatRoom4NewPersonFragment.this.emitUserCheer(userId);
                }
            }

            @Override
            public void onUserClick(String userId) {
                openUserProfile(userId);
            }

            @Override
            public void onPersonSheer(ChatRoomPersonSheer sheer) {
                showSheerEffect(sheer);
            }
        });
        // Any ACTION_DOWN on the list counts as a follow tap for the double-tap check. Returning
        // false lets the recycler still scroll and pass touches to its rows.
        seatsRecycler.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                followHost();
            }
            return false;
        });
    }

    public final void onLoadMoreSeats() {
        if (seatsAdapter != null && seatsAdapter.getData().size() > 0) {
            // When the list has data and a last non-invite seat exists, the presenter is asked to
            // lockSeat for that user with false. The method then returns without ending the load;
            // showRefreshedSeats or setLoadingState ends it later.
            Seat4NewPerson seat = seatsAdapter.findLastNonInviteSeat();
            if (seat != null) {
                if (presenter != null) {
                    // The presenter is used through its SeatActions type for the lockSeat call.
                    SeatActions seatActions = presenter;
                    seatActions.lockSeat(roomId, seat.getUserId(), false);
                    return;
                }
            }
        }

        if (seatsAdapter != null && seatsRecycler != null) {
            // RecyclerView rejects adapter changes while it is computing layout, so in that case
            // completion is posted 400 ms later instead of being run now.
            if (seatsRecycler.isComputingLayout()) {
                UIHandler.get().postDelayed(seatsAdapter::loadMoreComplete, 400);
            } else {
                seatsAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public String getFragmentTag() {
        return ChatRoom4NewPersonFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chat_room_4_new_person;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initWidgets() {
        super.initWidgets();
        // Order matters: the base widgets come first, bindViews needs the base room-number view,
        // and initSeatsRecycler creates the adapter and topicView that later callbacks rely on.
        bindViews();
        initSeatsRecycler();
        heartView = findViewById(R.id.iv_heart);
        gamePlayView = findViewById(R.id.rNGamePlayView);
    }

    @Override
    public void onSpeakingUsers(List<String> users) {
        // The base class handles the speaking list first; the rows are then rebuilt so speaking
        // indicators follow SeatManager's groups.
        super.onSpeakingUsers(users);
        if (seatsAdapter != null) {
            List<Seat4NewPersonGroup> originData = seatsAdapter.getData();
            List<Seat4NewPersonGroup> newData = SeatManager.getSharedInstance().getSeatGroups();
            seatsAdapter.setNewDiffData(DiffUtil.calculateDiff(new SeatDiffCallback(originData, newData)), newData);
        }
    }

    @Override
    public void onSeatHotNumber(SeatHotNumber hotNumber) {
        super.onSeatHotNumber(hotNumber);
        if (seatsAdapter != null) {
            List<Seat4NewPersonGroup> originData = seatsAdapter.getData();
            List<Seat4NewPersonGroup> newData = SeatManager.getSharedInstance().getSeatGroups();
            seatsAdapter.setNewDiffData(DiffUtil.calculateDiff(new SeatDiffCallback(originData, newData)), newData);
            // After the diff is applied, every row is also rebound, so hot numbers are redrawn
            // even on rows the diff leaves unchanged.
            seatsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewRefresh() {

    }

    @Override
    public void onDestroyView() {
        // The game view is destroyed before the base class tears down the view hierarchy.
        if (gamePlayView != null) {
            gamePlayView.destroyGamePlayView();
        }
        super.onDestroyView();
        // The shared sheer queue is emptied after teardown, so emitUserCheer has nothing left to
        // play from this view.
        PersonSheerManager.getInstance().clearSheers();
    }

    public final void updateMiniGameState(boolean status) {
        FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
        if (friendsManager != null) {
            // Passes null together with the status; clearGameMode sends false, and
            // onRoomModelChanged sends true for game id 1003.
            friendsManager.setFriendFlag(null, status);
        }
    }

    public void showGamePlayView(int modelType) {
        if (!isViewActive()) return;
        // The game view is only initialised when it is hidden or showing a different model type.
        // For example, if it is visible with type 7, a call with 9 starts it again with 9, while a
        // second call with 7 does nothing.
        if (gamePlayView != null && (gamePlayView.getVisibility() == View.GONE || gamePlayView.getModelType() != modelType)) {
            gamePlayView.setVisibility(View.VISIBLE);
            // Template and role are read from ChatRoomSeatManager at call time, so a later role
            // change needs another init to take effect.
            gamePlayView.initGamePlayView(this, rootLayout, roomId, ChatRoomSeatManager.getInstance()
                    .getTemplate2(), ChatRoomSeatManager.getInstance().getRole2(), modelType);
        }
    }

    @Override
    public void showUserEmoji(String userId, ChatRoomMsgBean msgBean) {
        // An empty or null user id is ignored. Otherwise the emoji URL is taken from the message
        // content and treated as a sheer.
        if (!StringUtils.isEmptyOrNullStr(userId)) {
            ChatRoomPersonSheer sheer = new ChatRoomPersonSheer();
            sheer.setUserId(ValueOf.toLong(userId));
            sheer.setBigEmojiUrl(msgBean.getContent());
            showSheerEffect(sheer);
            // emitterParams is a shared map, so it is cleared before each notification to stop
            // keys from an earlier one leaking in. The url is read from msgBean because
            // showSheerEffect may already have blanked it on the sheer.
            emitterParams.clear();
            emitterParams.put("userId", sheer.getUserId());
            emitterParams.put("url", msgBean.getContent());
            sendRnNotification("emitterUserEmoji", emitterParams);
        }
    }

    @Override
    public void onRoomJoined(boolean isReconnection, @Nullable ChatRoomInfo chatRoomInfo) {
        super.onRoomJoined(isReconnection, chatRoomInfo);
        ChatRoomEntity entity = chatRoomInfo != null ? chatRoomInfo.getRoom() : null;
        if (entity != null) {
            RoomModelBean model = entity.getRoomModel();
            if (model != null) {
                // counter and the current index both record the joined room's model type;
                // gameListListener reads counter later.
                counter = model.getModelType();
                ChatRoomSeatManager.getInstance().setCurrentIndex(model.getModelType());
                // Types 7 and 9 open the game view after 1000 ms. showGamePlayView checks
                // isViewActive again, so nothing happens if the view has gone by then.
                if (model.getModelType() == 7 || model.getModelType() == 9) {
                    UIHandler.get().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showGamePlayView(model.getModelType());
                        }
                    }, 1000);
                } else {
                    // Any other model type, or a missing model, clears game mode. A null room
                    // entity leaves the game state as it was.
                    clearGameMode();
                }
            } else {
                clearGameMode();
            }
        }
        // The invite tip is shown only to an authenticated user while the fragment is attached.
        if (isAdded() && isAuthenticated()) {
            ChatRoomTipManager.getInstance().showPersonInviteTip(this, null);
        }
    }

    @Override
    public void setLoadingState(boolean failed) {
        if (seatsAdapter != null && seatsRecycler != null) {
            // The pending load-more is ended as failed, with the same 400 ms deferral used while
            // the recycler computes layout.
            if (seatsRecycler.isComputingLayout()) {
                UIHandler.get().postDelayed(seatsAdapter::loadMoreFail, 400);
            } else {
                seatsAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void emitUserCheer(String userId) {
        List<ChatRoomPersonSheer> sheerList = PersonSheerManager.getInstance().getSheers();
        if (sheerList != null && sheerList.size() > 0) {
            // i is decremented after each removal so the element shifted into index i is checked
            // next. For example, with [A, A, B] and user A: i=0 matches and is removed, giving [A,
            // B]; i returns to 0, which matches and is removed, giving [B]; i=0 is B, so the loop
            // stops. Both cheers from A are played.
            for (int i = 0; i < sheerList.size(); i++) {
                ChatRoomPersonSheer sheer = sheerList.get(i);
                if (sheer.getUserId() == ValueOf.toLong(userId)) {
                    // The visual effect is skipped when the cheer's r_userId is the current user,
                    // but the notification is still sent and the entry is still removed.
                    if (sheer.getR_userId() != ValueOf.toLong(UserSession.getHxUserId())) {
                        showSheerEffect(sheer);
                    }
                    emitterParams.clear();
                    emitterParams.put("userId", sheer.getUserId());
                    emitterParams.put("count", sheer.getLike());
                    sendRnNotification("emitterUserCheer", emitterParams);
                    sheerList.remove(i);
                    i--;
                }
            }
        }
    }

    @Override
    public void applySeatInfo(boolean success, @NonNull ChatRoomInfo info) {
        super.applySeatInfo(success, info);
        // The adapter is filled wholesale only while it has no data. After that, updates arrive
        // through the diff paths, so the lock-seat load-more setting is applied only on this first
        // fill.
        if (seatsAdapter != null && !seatsAdapter.hasData()) {
            seatsAdapter.setEnableLoadMore(SeatManager.getSharedInstance().getLockSeats());
            seatsAdapter.replaceData(SeatManager.getSharedInstance().getSeatGroups());
        }
    }

    @Override
    public void onOpenRnPanel(int actionType, String pageName, String data) {
        super.onOpenRnPanel(actionType, pageName, data);
        // Opening this panel page forces the game view with model type 9.
        if (pageName.equals("GAME_MURDER_MYSTERY_MAIN")) {
            showGamePlayView(9);
        }
    }

    @Override
    public void showRefreshedSeats(boolean first, boolean final_, List<Seat4NewPerson> normalList,
                                   List<Seat4NewPerson> invitedList) {
        super.showRefreshedSeats(first, final_, normalList, invitedList);
        if (seatsAdapter != null) {
            // The pending load-more is ended first; when final_ is true, further loading is turned
            // off before the diff is applied.
            seatsAdapter.loadMoreComplete();
            seatsAdapter.setEnableLoadMore(!final_);
            List<Seat4NewPersonGroup> originData = seatsAdapter.getData();
            List<Seat4NewPersonGroup> newData = SeatManager.getSharedInstance().getSeatGroups();
            seatsAdapter.setNewDiffData(DiffUtil.calculateDiff(new SeatDiffCallback(originData, newData)), newData);
        }
    }

    @Override
    public void updateSeatDisplay(long roomId, int position, List<Seat4NewPerson> seatList,
                                  List<Seat4NewPerson> inviteSeatList, boolean selfTriggered,
                                  ChatRoomPersonSeatsChange.SeatEvent event) {
        super.updateSeatDisplay(roomId, position, seatList, inviteSeatList, selfTriggered, event);
        if (seatsAdapter != null) {
            // Position 1 is refreshed only when the change was self-triggered, and it goes through
            // onSeatDiff, which also refills hot numbers. Position 2 is diffed directly, without
            // refilling hot numbers. Any other position is ignored.
            if (position == 1) {
                if (selfTriggered) {
                    List<Seat4NewPersonGroup> newData = SeatManager.getSharedInstance().getSeatGroups();
                    onSeatDiff(event, DiffUtil.calculateDiff(new SeatDiffCallback(seatsAdapter.getData(), newData)), newData);
                }
            } else if (position == 2) {
                List<Seat4NewPersonGroup> originData = seatsAdapter.getData();
                List<Seat4NewPersonGroup> newData = SeatManager.getSharedInstance().getSeatGroups();
                seatsAdapter.setNewDiffData(DiffUtil.calculateDiff(new SeatDiffCallback(originData, newData)), newData);
            }
        }
    }

    @Override
    public void onRoomInfoError(boolean kickRoom, @Nullable Throwable error) {
        super.onRoomInfoError(kickRoom, error);
    }

    @Override
    public void onExitStatus(ChatRoomPersonExit exit) {
        if (exit == null) return;
        // Status 2 shows the text, status 1 maps to onSeatChanged(2) with seat status true, and
        // every other status maps to 0 and false. For example, status 2 shows a toast, then calls
        // onSeatChanged(0) and updateSeatStatus(false).
        if (exit.getStatus() == 2) {
            ToastUtil.s(exit.getText());
        }
        ChatRoomSeatManager.getInstance().onSeatChanged(exit.getStatus() == 1 ? 2 : 0);
        if (bottomView != null) {
            bottomView.updateSeatStatus(exit.getStatus() == 1);
        }
    }

    @Override
    public void onExit(ChatRoomPersonExit exit) {
        if (exit == null) return;
        // The text is always shown before the room closes.
        ToastUtil.s(exit.getText());
        closeRoom();
    }

    @Override
    public void onAuthChanged(ChatRoomPersonAuth auth) {
        super.onAuthChanged(auth);
        // Only a successful auth change rebuilds the seat rows.
        if (auth.isSuccessful()) {
            if (seatsAdapter != null) {
                List<Seat4NewPersonGroup> originData = seatsAdapter.getData();
                List<Seat4NewPersonGroup> newData = SeatManager.getSharedInstance().getSeatGroups();
                seatsAdapter.setNewDiffData(DiffUtil.calculateDiff(new SeatDiffCallback(originData, newData)), newData);
            }
        }
    }

    @Override
    public void onManagerChanged(ChatRoomPersonManagerInfoChanged info) {
        super.onManagerChanged(info);
        if (loadRoomEntity() != null && loadRoomEntity().getManagerInfo() != null) {
            // The cached entity's manager info is updated in place before the rows are rebuilt and
            // the bottom bar's auth state is refreshed.
            loadRoomEntity().getManagerInfo().update(info);
        }
        if (seatsAdapter != null) {
            List<Seat4NewPersonGroup> originData = seatsAdapter.getData();
            List<Seat4NewPersonGroup> newData = SeatManager.getSharedInstance().getSeatGroups();
            seatsAdapter.setNewDiffData(DiffUtil.calculateDiff(new SeatDiffCallback(originData, newData)), newData);
        }
        if (bottomView != null) bottomView.upAuthStatus();
    }

    @Override
    public void onSeatVisibleChanged(ChatRoomPersonSeatVisibleChanged info) {
        super.onSeatVisibleChanged(info);
        if (seatsAdapter != null) {
            List<Seat4NewPersonGroup> originData = seatsAdapter.getData();
            List<Seat4NewPersonGroup> newData = SeatManager.getSharedInstance().getSeatGroups();
            seatsAdapter.setNewDiffData(DiffUtil.calculateDiff(new SeatDiffCallback(originData, newData)), newData);
        }
    }

    @Override
    public void onGameStatus(ChatRoomPersonGameStatusBean game) {
        super.onGameStatus(game);
        if (seatsAdapter != null) {
            List<Seat4NewPersonGroup> originData = seatsAdapter.getData();
            List<Seat4NewPersonGroup> newData = SeatManager.getSharedInstance().getSeatGroups();
            seatsAdapter.setNewDiffData(DiffUtil.calculateDiff(new SeatDiffCallback(originData, newData)), newData);
        }
    }

    @Override
    public void onTopicChanged(ChatRoomPersonTopicChange change) {
        // Changes for another room are ignored. The topic field used by the edit dialog and the
        // entity are both updated before the header is redrawn.
        if (change.getRoomId() == roomId) {
            topic = change.getTopic();
            if (loadRoomEntity() != null) {
                loadRoomEntity().setTopic(change.getTopic());
            }
            refreshRoomHeader();
            // Role 2 never sees the toast; other roles see it only when the change carries
            // non-empty text.
            if (EmptyUtils.isNotEmpty(change.getText()) && ChatRoomSeatManager.getInstance().getRole2() != 2) {
                ToastUtil.s(change.getText());
            }
        }
    }

    @Override
    public void onRoomEvent(long targetId, int roomEvent, Object extData) {
        super.onRoomEvent(targetId, roomEvent, extData);
        if (presenter != null) {
            // Every room event is sent on with its event code; the reply comes back through
            // showWarningResult.
            presenter.warnPerson(roomId, roomEvent, extData);
        }
    }

    @Override
    public void showWarningResult(@Nullable ChatRoomPersonWarningResponse warningResponse) {
        // A null response or null text produces no toast.
        if (warningResponse != null && warningResponse.getText() != null) {
            ToastUtil.s(warningResponse.getText());
        }
    }

    @Override
    public void dismissWarningLoading() {
        dismissLoading();
    }

    @Override
    public void onMicChanged(ChatRoomPersonMic mic) {
        super.onMicChanged(mic);
        if (seatsAdapter != null) {
            List<Seat4NewPersonGroup> originData = seatsAdapter.getData();
            List<Seat4NewPersonGroup> newData = SeatManager.getSharedInstance().getSeatGroups();
            seatsAdapter.setNewDiffData(DiffUtil.calculateDiff(new SeatDiffCallback(originData, newData)), newData);
        }
    }

    @Override
    public void onRoomModelChanged(@NonNull CMDRoomModelChanged changeInfo) {
        if (changeInfo == null) return;
        // The index and counter are updated before branching, so every branch sees the new type.
        ChatRoomSeatManager.getInstance().setCurrentIndex(changeInfo.getModelType());
        counter = changeInfo.getModelType();
        // Unlike onRoomJoined, types 7 and 9 show the game view at once. Types 5, 6 and 10 switch
        // to the room id carried by the change, passing true.
        if (changeInfo.getModelType() == 7 || changeInfo.getModelType() == 9) {
            showGamePlayView(changeInfo.getModelType());
        } else if (changeInfo.getModelType() == 5 || changeInfo.getModelType() == 6) {
            switchRoom(changeInfo.getRoomId(), true);
        } else if (changeInfo.getModelType() == 10) {
            switchRoom(changeInfo.getRoomId(), true);
        } else {
            // For game id 1003, the friend flag is set to true and the background music stops;
            // clearGameMode follows for every type in this branch.
            if (changeInfo.getGameId() == 1003) {
                updateMiniGameState(true);
                RoomAudioManager.getInstance().stopBgm();
            }
            clearGameMode();
        }
    }

    @Override
    public void onGameClicked(long userId) {
        super.onGameClicked(userId);
        // The game list is fetched for the clicked user, and a new dialog built from each response
        // gets gameListListener before it is shown.
        ChatRoomModel.getInstance().getGameList(this, userId, new ApiObserver<GameListEntity>() {
            @Override
            public void onNext(GameListEntity gameListEntity) {
                super.onNext(gameListEntity);
                PersonGameListDialogFragment dialogFragment1 = PersonGameListDialogFragment.newInstance(gameListEntity);
                if(!dialogFragment1.isShowing()){
                    dialogFragment1.setOnGameSelectedListener(gameListListener);
                    dialogFragment1.show(getChildFragmentManager(),dialogFragment1.getFragmentTag());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors with an empty or null message are not shown.
                if(!StringUtils.isEmptyOrNullStr(e.getMessage())){
                    ToastUtil.s(e.getMessage());
                }
            }
        });
    }

    @Override
    public void onZan(ChatRoomPersonZan personZan) {
        if (personZan == null) return;
        if (bottomView != null) {
            // The like count from the event is passed to the bottom bar; a null event is ignored.
            bottomView.zanHander(personZan.getLike());
        }
    }

    @Override
    public void onSeatEvent(ChatRoomPersonSeatsChange.SeatEvent event, List<Seat4NewPersonGroup> groups) {
        super.onSeatEvent(event, groups);
        ChatRoomSeatsAdapter4Outer adapter = seatsAdapter;
        long targetRoomId = SeatManager.getSharedInstance().getRoomId();
        long eventRoomId = event.getId();
        // Events are applied only when their id matches SeatManager's room id, so events meant for
        // another room are dropped. The diff compares against the groups in the event rather than
        // SeatManager's groups.
        if (adapter != null && targetRoomId == eventRoomId) {
            onSeatDiff(event, DiffUtil.calculateDiff(new SeatDiffCallback(adapter.getData(), groups)), groups);
        }
    }

    @Override
    public void onSeatDiff(ChatRoomPersonSeatsChange.SeatEvent event, DiffUtil.DiffResult diffResult, List<Seat4NewPersonGroup> newData) {
        super.onSeatDiff(event, diffResult, newData);
        if (seatsAdapter != null) {
            seatsAdapter.setNewDiffData(diffResult, newData);
        }
        // Hot numbers are refilled after every diff, even when the adapter is null.
        SeatManager.getSharedInstance().fillSeatHotNumber();
    }

    /**
     * Handles four action codes; any other action does nothing. Codes 4 and 1001 go through the
     * presenter's warnPerson. Code 1003 opens the game view locally, and code 1004 either asks to
     * confirm or opens a route.
     */
    public PersonGameListDialogFragment.OnGameSelectedListener gameListListener = new PersonGameListDialogFragment.OnGameSelectedListener() {

        @Override
        public void onGameSelected(int action, String gameId) {
            if (action == 4) {
                PersonCatModeFragment fr = PersonCatModeFragment.newInstance();
                if (!fr.isShowing()) {
                    // The chosen cat type is sent as the event code of warnPerson, without extra
                    // data.
                    fr.setListener(catType -> {
                        if (presenter != null) {
                            presenter.warnPerson(roomId, catType, null);
                        }
                    });
                    fr.show(getChildFragmentManager(), fr.getFragmentTag());
                }
            } else if (action == 1001) {
                if (presenter != null) {
                    BaseModel.JsonMap jsonMap = new BaseModel.JsonMap();
                    // Sends event code 7 with numBoomModel set to 1 as its data.
                    jsonMap.p("numBoomModel", 1);
                    presenter.warnPerson(roomId, 7, jsonMap);
                }
            } else if (action == 1003) {
                // counter holds the last model type from onRoomJoined or onRoomModelChanged. While
                // it is 9, this action is ignored; otherwise the game view opens with type 90.
                if (counter != 9) {
                    ChatRoom4NewPersonFragment.this.updateMiniGameState(false);
                    ChatRoom4NewPersonFragment.this.showGamePlayView(90);
                }
            } else if (action == 1004) {
                // selecting the running murder mystery game again asks to close it
                if(!StringUtils.isEmptyOrNullStr(gameId)&&gameId.equals(""+action)){
                    ChatRoom4NewPersonFragment.this.showConfirmDialog(1004, "是否关闭剧本杀模式");
                    return;
                }
                // The room id is written into the route's JSON as a bare number by string
                // concatenation.
                String routeUrl = "evmebex://enterRNView?result={\"routeName\":\"SCENE_JURY_BOX_SCRIPTS_LAUNCH\",\"json\":{\"roomId\":" + roomId + "}}";
                ChatRoomUserOps.getInstance().openRouteUrl(routeUrl, "剧本杀二期");
            }
        }
    };

    public void showSheerEffect(ChatRoomPersonSheer sheer) {
        // Only a sheer with a positive like count or a non-empty big-emoji URL is shown; anything
        // else changes nothing.
        if ((sheer != null && sheer.getLike() > 0) || (sheer != null && sheer.getBigEmojiUrl() != null && sheer.getBigEmojiUrl().length() > 0)) {
            ChatRoomSeatsAdapter4Outer adapter = seatsAdapter;
            if (adapter != null) {
                List<Seat4NewPersonGroup> originData = adapter.getData();
                // In list 1, the first seat matching the user is stamped. A like takes priority:
                // for time T, like 3 and user 42 it gets "T:,3:,42". Otherwise it gets "T:,url",
                // and the sheer's URL is cleared.
                for (Seat4NewPerson person : SeatManager.getSharedInstance().getSeatList(1)) {
                    if (sheer.getUserId() == person.getUserId()) {
                        if (sheer.getLike() > 0) {
                            person.setIsSheer(System.currentTimeMillis() + ":," + sheer.getLike() + ":," + person.getUserId());
                        } else if (sheer.getBigEmojiUrl() != null && sheer.getBigEmojiUrl().length() > 0) {
                            person.setBigEmojiUrl(System.currentTimeMillis() + ":," + sheer.getBigEmojiUrl());
                            sheer.setBigEmojiUrl("");
                        }
                        break;
                    }
                }
                // List 2 is searched only while the emoji URL is still set. Because list 1 clears
                // the URL on a match, an emoji lands on at most one seat across both lists.
                for (Seat4NewPerson person : SeatManager.getSharedInstance().getSeatList(2)) {
                    if (sheer.getBigEmojiUrl() != null && sheer.getBigEmojiUrl().length() > 0) {
                        if (sheer.getUserId() == person.getUserId()) {
                            if (sheer.getBigEmojiUrl().length() > 0) {
                                person.setBigEmojiUrl(System.currentTimeMillis() + ":," + sheer.getBigEmojiUrl());
                                sheer.setBigEmojiUrl("");
                            }
                            break;
                        }
                    }
                }
                // The diff compares the groups captured before stamping with SeatManager's groups
                // after stamping.
                List<Seat4NewPersonGroup> newData = SeatManager.getSharedInstance().getSeatGroups();
                adapter.setNewDiffData(DiffUtil.calculateDiff(new SeatDiffCallback(originData, newData)), newData);
            }
        }
    }

}
