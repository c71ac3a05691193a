/*
 * Runs a chat room screen that embeds a game fragment below two horizontal seat strips, one filled
 * from seat list 1L and one from seat list 2L of SeatManager's shared instance. Most room
 * callbacks from the base class end in refreshSeatsWithDiff, which rebuilds both strips, updates
 * the off-seat count and then refreshes the seats panel if it is open. onRoomJoined creates a
 * GameCatFragment only for game mode id 4, gives it the two container layouts and
 * seatClickListener, and puts it into R.id.fl_game. Seat exchange events are passed to that game
 * fragment only when it is a GameCatFragment. initWidgets must run initSeatViews before refreshes
 * have adapters to fill; until then refreshSeats skips them.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.InterceptLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.RoomModelBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonAuth;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonGameStatusBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonManagerInfoChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonSeatVisibleChanged;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChanged;
import com.evmebex.chatroom.cmd.bean.SeatExchangeEntity;
import com.evmebex.chatroom.cmd.bean.SeatExchangeTipsEntity;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonSeatsChange;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPerson;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPersonGroup;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.game.ChatRoom4BasePersonFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.TopicEditDialog;
import com.evmebex.chatroom.view.person.manager.NewPersonOnSeatsPanelFragment;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.chatroom.ChatRoomEventDispatcher;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.seat.SeatManager;
import app.chatroom.seat.presenter.api.SeatClickListener;
import app.chatroom.seat.presenter.api.SeatPresenter;
import app.chatroom.seat.presenter.api.SeatPresenterImpl;
import app.chatroom.seat.presenter.api.TypedSeatView;
import app.widget.DrawableTextHelper;
import app.widget.list.diff.SeatDiffCallback;
import app.network.api.rx.observer.ApiObserver;

import java.util.List;

/**
 * 聊天室-新人版-轰炸猫
 */

public class ChatRoom4PersonBombCatFragment extends ChatRoom4BasePersonFragment<SeatPresenter> implements TypedSeatView<SeatPresenter> {
    /**
     * Stays null until onRoomJoined attaches a game, so every forward to it checks for null first.
     */
    public GameBaseFragment gameFragment;
    public RelativeLayout headerLayout;
    public LinearLayout loadingLayout;
    /**
     * Both containers are handed to the game fragment through onLayoutReady before it is attached.
     */
    public LinearLayout containerLayout, containerLayout2;

    public RecyclerView onSeatsRecycler;
    public TopicRoomOnGameSeatsAdapter onSeatsAdapter;
    /**
     * refreshSeats sets its tag to 0 or 1, and the click listener reads that tag to decide whether
     * to open the seats panel.
     */
    public InterceptLinearLayout unSeatsLayout;
    public TextView unSeatsSizeText;
    public RecyclerView unSeatsRecycler;
    public TopicRoomUnGameSeatsAdapter unSeatsAdapter;
    /**
     * Kept so that showSeatsPanel can avoid opening a second copy, and so that refreshSeatsPanel
     * and onDestroy can reach the open panel.
     */
    public NewPersonOnSeatsPanelFragment seatsPanel;

    @Override
    public void bindViews() {
        super.bindViews();
        // refreshRoomHeader returns early while this lookup has not run or found nothing.
        headerLayout = findViewById(R.id.header_layout);
    }


    @Override
    public void closeRoom() {
        super.closeRoom();
        // The game is stopped after the base class has closed the room.
        if (gameFragment != null) {
            gameFragment.stopGame();
        }
    }

    @Override
    public void showExitConfirm() {
        // While the game reports its cover as enabled, no exit confirmation is shown at all.
        if (!isGameCoverEnabled()) {
            super.showExitConfirm();
        }
    }

    @Override
    public void refreshRoomHeader() {
        // Every call sets a new click listener on the edit icon, which replaces the previous one.
        if (loadRoomEntity() == null || headerLayout == null) {
            return;
        }
        TextView tv_room_topic = headerLayout.findViewById(R.id.tv_room_topic);
        ImageView iv_topic_edit = headerLayout.findViewById(R.id.iv_topic_edit);
        iv_topic_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit dialog opens only when getRole2() returns 2, the tap is not a fast
                // double click and the fragment is still added; it receives the room id and the
                // current topic as arguments.
                if (!DoubleClickCheck.isFastDoubleClick()
                        && ChatRoomSeatManager.getInstance().getRole2() == 2
                        && isAdded()) {
                    TopicEditDialog dialog = new TopicEditDialog();
                    Bundle bundle = new Bundle();
                    bundle.putLong("roomId", roomId);
                    bundle.putString("topic", topic);
                    dialog.setArguments(bundle);
                    dialog.show(getChildFragmentManager(), dialog.getFragmentTag());

                    // The room operation is reported right after the dialog is shown, with a fixed
                    // string argument.
                    ChatRoomManager.getInstance().reportRoomOperation("\u4fee\u6539");
                }
            }
        });

        // When the entity has no topic, the old text in the view is left as it was.
        if (tv_room_topic != null && loadRoomEntity().getTopic() != null) {
            StringUtils.fillSafeContent(tv_room_topic, loadRoomEntity().getTopic());
        }
        // The icon is shown under the same role check that guards the click, so hidden and blocked
        // cases match.
        iv_topic_edit.setVisibility(ChatRoomSeatManager.getInstance().getRole2() == 2 ? View.VISIBLE : View.GONE);

    }

    public final void initSeatViews() {
        // The layout may lack any of these views, so each block below checks for null before using
        // its views.
        loadingLayout = findViewById(R.id.ll_loading);
        containerLayout = findViewById(R.id.ll_container);
        containerLayout2 = findViewById(R.id.ll_container2);

        unSeatsLayout = findViewById(R.id.un_seats_layout);
        if (unSeatsLayout != null) {
            unSeatsLayout.setChildrenViewIntercept(true);
            unSeatsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tag 1: there are users off the seats
                    Object visibleTag = unSeatsLayout.getTag();
                    // The tag stays null until the first refreshSeats, so until then taps do
                    // nothing; 2L matches the list that this strip shows.
                    if (visibleTag != null && (Integer) visibleTag == 1) {
                        showSeatsPanel(2L);
                    }
                }
            });
        }
        onSeatsRecycler = findViewById(R.id.on_seats_recycler);
        unSeatsRecycler = findViewById(R.id.un_seats_recycler);
        unSeatsSizeText = findViewById(R.id.tv_un_seats_size);


        if (onSeatsRecycler != null && getContext() != null) {
            // A horizontal, non-reversed list holds the seat strip.
            LinearLayoutManager gidLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            onSeatsRecycler.setLayoutManager(gidLayoutManager);
            onSeatsAdapter = new TopicRoomOnGameSeatsAdapter();
            onSeatsRecycler.setAdapter(onSeatsAdapter);

            onSeatsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A "more" entry opens the panel for list 1L; any other seat opens the profile
                    // of its user id.
                    Seat4NewPerson seat = (Seat4NewPerson) adapter.getItem(position);

                    if (seat != null) {
                        if (seat.isMoreType()) {
                            showSeatsPanel(1L);
                        } else {
                            openUserProfile(String.valueOf(seat.getUserId()));
                        }
                    }
                }
            });
        }

        if (unSeatsRecycler != null && getContext() != null) {
            LinearLayoutManager unLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            unSeatsRecycler.setLayoutManager(unLayoutManager);
            unSeatsAdapter = new TopicRoomUnGameSeatsAdapter();
            unSeatsRecycler.setAdapter(unSeatsAdapter);
            // Only adapter positions above 0 and below the item count get a left offset of -8dp.
            // With three items, positions 1 and 2 each move 8dp left over their neighbour. A view
            // being removed reports position -1, fails pos > 0 and gets no offset.
            unSeatsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // overlap the avatars after the first one
                    int pos = parent.getChildAdapterPosition(view);
                    if (unSeatsAdapter != null && pos > 0 && parent.getAdapter() != null) {
                        if (pos < parent.getAdapter().getItemCount()) {
                            outRect.left = -DensityUtil.dip2px(8.0F);
                        }
                    }
                }
            });
        }

    }

    /**
     * Without a game fragment there is no cover, so the result is false.
     */
    public final boolean isGameCoverEnabled() {
        if (gameFragment != null) {
            return gameFragment.isCoverEnabled();
        }

        return false;
    }

    public final void refreshSeatsWithDiff() {
        refreshSeats(true);
    }

    @Override
    public void onRoomRefresh() {
        // Only the game's seats are refreshed here; the two strips of this fragment are not
        // rebuilt.
        if (gameFragment != null) {
            gameFragment.refreshSeats();
        }
    }

    public final void refreshSeats(boolean withDiff) {
        if (onSeatsAdapter != null) {
            // The full list is read only to count it; the adapter is fed the page from
            // getSeatsPage.
            List<Seat4NewPerson> onSeatEntities = SeatManager.getSharedInstance().getSeatList(1L);
            // more than 7 seats: show 6 and a "more" entry
            int max = 7;
            boolean isEnableMoreSeat = false;
            // Example: 9 seats give max 6 with the more flag set; 7 seats keep max 7 with the flag
            // off, because the check is strictly greater than 7.
            if (onSeatEntities != null && onSeatEntities.size() > 7) {
                max = 6;
                isEnableMoreSeat = true;
            }
            List<Seat4NewPerson> _onSeatEntities = SeatManager.getSharedInstance().getSeatsPage(1L, max, isEnableMoreSeat);
            List<Seat4NewPerson> oldSeats = onSeatsAdapter.getData();
            // A diff runs only when the adapter already has data; the first fill, or one after the
            // list was emptied, replaces the data outright.
            if (withDiff && oldSeats.size() > 0) {
                final SeatDiffCallback diffCallback = new SeatDiffCallback(oldSeats, _onSeatEntities);
                final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                onSeatsAdapter.setNewDiffData(diffResult, _onSeatEntities);
            } else {
                onSeatsAdapter.replaceData(_onSeatEntities);
            }

        }
        if (unSeatsAdapter != null) {

            // The off-seat strip asks for a page of at most 3 entries and never a "more" entry.
            List<Seat4NewPerson> unGameSeatEntities = SeatManager.getSharedInstance().getSeatsPage(2L, 3, false);
            List<Seat4NewPerson> _unSeats = unSeatsAdapter.getData();
            if (withDiff && _unSeats.size() > 0) {
                final SeatDiffCallback diffCallback = new SeatDiffCallback(_unSeats, unGameSeatEntities);
                final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                unSeatsAdapter.setNewDiffData(diffResult, unGameSeatEntities);
            } else {
                unSeatsAdapter.replaceData(unGameSeatEntities);
            }
        }
        if (unSeatsSizeText != null) {
            // The count text uses the full list size and not the page size: with 5 users off the
            // seats the strip asks for 3, but the text shows 5.
            List<Seat4NewPerson> unTopicSeatEntities = SeatManager.getSharedInstance().getSeatList(2L);
            if (unTopicSeatEntities.isEmpty()) {
                // INVISIBLE keeps the strip's space in the layout, and tag 0 stops clicks from
                // opening the panel.
                unSeatsRecycler.setVisibility(View.INVISIBLE);
                unSeatsLayout.setTag(0);
            } else {
                unSeatsRecycler.setVisibility(View.VISIBLE);
                unSeatsLayout.setTag(1);
            }
            unSeatsSizeText.setText(ResUtil.getString(R.string.chat_room_person_bomb_cat_unseat_size_desc_placeholder, unTopicSeatEntities.size()));
        }
        // The panel is refreshed after the strips, and only while it is showing.
        refreshSeatsPanel();
    }

    public final void refreshSeatsPanel() {
        if (seatsPanel != null && seatsPanel.isShowing()) {
            seatsPanel.refreshSeats();
        }
    }

    @Override
    public String getFragmentTag() {
        return ChatRoom4PersonBombCatFragment.class.getSimpleName();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initWidgets() {
        // The base setup runs first, then the header and seat views are found; the seat adapters
        // exist only after initSeatViews.
        super.initWidgets();
        bindViews();
        initSeatViews();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chat_room_4_person_bomb_cat;
    }

    @Override
    public void onViewClick(View view) {
        view.getId();
        super.onViewClick(view);
    }

    @Override
    public SeatPresenter createPresenter() {
        // The presenter receives this fragment as its seat view.
        return new SeatPresenterImpl(this);
    }

    @Override
    public void onRoomJoined(final boolean isSuccess, @Nullable final ChatRoomInfo info) {
        super.onRoomJoined(isSuccess, info);

        // The method returns early on null info, a null room or a game that is already showing, so
        // joining again while a game is up keeps the existing fragment.
        if (null == info) {
            return;
        }
        ChatRoomEntity room = info.getRoom();
        boolean isGameShowing = gameFragment != null && gameFragment.isShowing();
        if (room == null || isGameShowing) {
            return;
        }
        RoomModelBean roomModelBean = room.getRoomModel();
        // Only game mode id 4 creates a game fragment, and the gift dialog is destroyed before the
        // new fragment is made.
        if ((roomModelBean != null && roomModelBean.getGameModeId() == 4)) {
            destroyGiftDialog();
            gameFragment = GameCatFragment.newInstance(info);

            // The layouts are handed over before the transaction, so the fragment has them before
            // it is attached.
            gameFragment.onLayoutReady(this.containerLayout, this.containerLayout2);
            attachGameFragment(gameFragment, R.id.fl_game);
        }

        // The listener is set on whatever game fragment exists, including one from an earlier join
        // when this room's mode is not 4.
        if (gameFragment != null) {
            gameFragment.setListener(this.seatClickListener);
        }

    }

    @Override
    public void onMicChanged(ChatRoomPersonMic bean) {
        super.onMicChanged(bean);
        refreshSeatsWithDiff();
        if (gameFragment != null) {
            gameFragment.onMicChanged(bean);
        }
    }

    @Override
    public void onAuthChanged(ChatRoomPersonAuth bean) {
        super.onAuthChanged(bean);
        ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        // The seats are refreshed only when the shared room info has a room and the auth change
        // succeeded.
        if (roomInfo != null && roomInfo.getRoom() != null && bean.isSuccessful()) {
            refreshSeatsWithDiff();
        }
    }

    @Override
    public void onManagerChanged(ChatRoomPersonManagerInfoChanged bean) {
        super.onManagerChanged(bean);
        refreshSeatsWithDiff();
    }

    @Override
    public void onSeatVisibleChanged(ChatRoomPersonSeatVisibleChanged bean) {
        super.onSeatVisibleChanged(bean);
        refreshSeatsWithDiff();
    }

    @Override
    public void onGameStatus(ChatRoomPersonGameStatusBean bean) {
        super.onGameStatus(bean);
        refreshSeatsWithDiff();
    }

    @Override
    public void onRoomInfoError(boolean isSuccess, @Nullable Throwable t) {
        super.onRoomInfoError(isSuccess, t);
    }


    @Override
    public void onSeatEvent(ChatRoomPersonSeatsChange.SeatEvent event, List<Seat4NewPersonGroup> exchangeBeans) {
        super.onSeatEvent(event, exchangeBeans);
        // Seat events for any other room id are passed to the base class but not handled or
        // refreshed here.
        if (SeatManager.getSharedInstance().getRoomId() == event.getId()) {
            handleSeatEvent(event);
            refreshSeatsWithDiff();
        }
    }

    @Override
    public void loadBackground() {
        if(!isAlived())
            return;
        boolean isNotEmpty = false;
        // The image address is read from the "boomCat_bg" cache key. An empty or missing value
        // falls back to the bundled drawable; otherwise the url is loaded with that drawable
        // passed along.
        String url = MmkvHelper.getStringOrDefault("boomCat_bg", "");
        isNotEmpty = !StringUtils.isEmptyOrNullStr(url);
        if (isNotEmpty) {
            if (backgroundView != null) {
                ImageLoader2.getInstance().loadImage(backgroundView, url, R.drawable.bg_chat_room_bomb_cat);
            }
        } else {
            ImageLoader2.getInstance().loadResImage(backgroundView, R.drawable.bg_chat_room_bomb_cat);
        }
    }

    @Override
    public void onSpeakingUsers(final List<String> users) {
        super.onSpeakingUsers(users);
        // The strips are refreshed first, then the speaking list is passed to the game.
        refreshSeatsWithDiff();
        if (gameFragment != null) {
            gameFragment.setSpeakingSeats(users);
        }

    }

    @Override
    public void updateEncryptView(ChatRoomEntity data) {
        if (encryptView != null) {
            // With lock status 0, only role 2 sees the icon, with no text; everyone else has the
            // view hidden.
            if (data.getLockStatus() == 0) {
                if (ChatRoomSeatManager.getInstance().getRole2() == 2) {
                    encryptView.setVisibility(View.VISIBLE);
                    encryptView.setText("");
                    DrawableTextHelper.setCompoundDrawable(getContext(), encryptView,
                            R.drawable.person_room_noencrypt_white, 0);
                } else {
                    encryptView.setVisibility(View.GONE);
                }
            } else {
                // With any other lock status the view is visible to all, but only role 2 sees the
                // password text.
                encryptView.setVisibility(View.VISIBLE);
                if (ChatRoomSeatManager.getInstance().getRole2() == 2) {
                    encryptView.setText(data.getPwd());
                } else {
                    encryptView.setText("");
                }
                DrawableTextHelper.setCompoundDrawable(getContext(), encryptView,
                        R.drawable.person_room_encrypt, 0);
            }
        }
    }

    public final void showSeatsPanel(long seatType) {
        // A new panel is made only when none exists, or when the old one is not added, not showing
        // and no fragment with its tag is in the child manager. Otherwise the call does nothing,
        // even if seatType differs from the open panel's type.
        if (seatsPanel == null ||
                (!seatsPanel.isAdded() && !seatsPanel.isShowing() && getChildFragmentManager().findFragmentByTag(seatsPanel.getFragmentTag()) == null)) {
            seatsPanel = NewPersonOnSeatsPanelFragment.newInstance(roomId, seatType);
            seatsPanel.show(getChildFragmentManager(), seatsPanel.getFragmentTag());

            // The listener is set after show(); invite entries send an invite, "more" entries do
            // nothing, and other seats open the user's profile.
            seatsPanel.setSeatSelectListener(new NewPersonOnSeatsPanelFragment.SeatSelectListener() {
                @Override
                public void onSeatSelected(Seat4NewPerson seatEntity) {
                    if (seatEntity.isInviteType()) {
                        ChatRoomManager.getInstance().sendInvite();
                    } else if (seatEntity.isMoreType()) {

                    } else {
                        openUserProfile(String.valueOf(seatEntity.getUserId()));
                    }
                }
            });
        }
    }

    @Override
    public void onRoomStop() {
        // The dispatcher is told first, then the game is stopped, then the room is switched to the
        // same room id.
        ChatRoomEventDispatcher.onStopRoom(this);
        LogUtils.e("exitGameModel-----");
        if (gameFragment != null) {
            gameFragment.stopGame();
        }

        switchRoom(roomId, true);
    }

    @Override
    public void onDestroy() {
        if (seatsPanel != null) {
            // The listener is cleared before dismissing, and dismissAllowingStateLoss lets this
            // run after state has been saved.
            seatsPanel.setSeatSelectListener(null);
            seatsPanel.dismissAllowingStateLoss();
        }
        if (gameFragment != null) {
            // The game fragment's onDestroy is called directly, before the base class tears down.
            gameFragment.onDestroy();
        }
        super.onDestroy();

    }

    /**
     * This listener is handed to the game fragment in onRoomJoined and receives its seat taps.
     */
    public SeatClickListener seatClickListener = new SeatClickListener() {
        @Override
        public void onSeatClick(View view, int position, Seat seat) {
            if (seat != null) {
                if (view instanceof GameModelTeamSeatView) {
                    // An exchange is requested only from a GameModelTeamSeatView, when the
                    // caller's own seat is found by its user id, the tapped seat has a user and
                    // that user is not the caller.
                    Seat _self_seat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
                    if (_self_seat != null && !seat.isNoUser() && seat.getGuest() != _self_seat.getGuest()) {
                        // Arguments go as own guest and seat id, then the target's guest and seat
                        // id, then 1. A reply opens the exchange dialog with true, while pushed
                        // exchanges in onSeatExchange use false.
                        ChatRoomModel.getInstance().requestSeatExchange(ChatRoom4PersonBombCatFragment.this, roomId, _self_seat.getGuest(), _self_seat.getId(), seat.getGuest(), seat.getId(), 1, new ApiObserver<SeatExchangeEntity>() {
                            @Override
                            public void onNext(SeatExchangeEntity model) {
                                if (gameFragment != null && gameFragment instanceof GameCatFragment) {
                                    ((GameCatFragment) gameFragment).showExchangeDialog(model, true);
                                }
                            }
                        });
                    }
                } else {
                    // Taps from other views open the profile of the seat's guest.
                    openUserProfile(String.valueOf(seat.getGuest()));
                }
            }
        }

        @Override
        public void onMicStateChanged(boolean arg) {
            // True shows the loading layout and hides the root; false reverses both.
            if (arg) {
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                }
                if (rootLayout != null) {
                    rootLayout.setVisibility(View.GONE);
                }
            } else {
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
                if (rootLayout != null) {
                    rootLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onSeatUpdate() {
            // A seat update from the game closes the whole room.
            ChatRoom4PersonBombCatFragment.this.closeRoom();
        }
    };


    @Override
    public void onRoomModelChanged(@NonNull CMDRoomModelChanged eventMessage) {
        LogUtils.e("bombCatModeChanged-----");
        // The game is always stopped first, whatever the event holds.
        if (gameFragment != null) {
            gameFragment.stopGame();
        }
        // Under template 103 the room switches only when the event's game id is 0; with any other
        // game id the game stays stopped and no switch happens. Every other template always
        // switches to the event's room id.
        if(ChatRoomSeatManager.getInstance().getTemplate2() == 103){

            if (eventMessage.getGameId() == 0) {
                switchRoom(eventMessage.getRoomId(), true);
            }
        }else {
            switchRoom(eventMessage.getRoomId(), true);
        }
    }

    @Override
    public void onSeatExchangeTips(SeatExchangeTipsEntity seat) {
        // Tips are shown only when the game fragment is a GameCatFragment; for any other game they
        // are dropped.
        if (gameFragment != null && gameFragment instanceof GameCatFragment) {
            ((GameCatFragment) gameFragment).showExchangeTips(seat);
        }
    }

    @Override
    public void onSeatExchange(SeatExchangeEntity data) {
        // Pushed exchange requests open the dialog with false, unlike the reply to this user's own
        // request.
        if (gameFragment != null && gameFragment instanceof GameCatFragment) {
            ((GameCatFragment) gameFragment).showExchangeDialog(data, false);
        }
    }

    @Override
    public void onSeatExchangeCancelled(SeatExchangeTipsEntity data) {
        // The dismissal is passed on with the event data so that the game fragment can close the
        // matching dialog.
        if (gameFragment != null && gameFragment instanceof GameCatFragment) {
            ((GameCatFragment) gameFragment).dismissExchangeDialog(data);
        }
    }

    @Override
    public void onSeatRequestFailed() {

    }

    @Override
    public void updateSeats(ChatRoomInfo info) {
        super.updateSeats(info);
        if (gameFragment != null) {
            // The base class updates its seats first, then the same info is passed to the game.
            gameFragment.onChatRoomInfoUpdated(info);
        }
    }

    @Override
    public void applySeatInfo(boolean isSuccess, @NonNull ChatRoomInfo roomInfo) {
        super.applySeatInfo(isSuccess, roomInfo);
        // After the base class applies the seat info, both strips are rebuilt against their
        // current data.
        refreshSeatsWithDiff();
    }

    @Override
    public void showRefreshedSeats(boolean isManualRefresh, boolean isAutoRefresh, List<Seat4NewPerson> bigSeats, List<Seat4NewPerson> unBigSeats) {
        super.showRefreshedSeats(isManualRefresh, isAutoRefresh, bigSeats, unBigSeats);
        refreshSeatsWithDiff();
    }

    @Override
    public void updateSeatDisplay(long g_admin, int team, List<Seat4NewPerson> bigSeats, List<Seat4NewPerson> unBigSeats, boolean fromRefreshSeatFromGame, ChatRoomPersonSeatsChange.SeatEvent seatEvent) {
        super.updateSeatDisplay(g_admin, team, bigSeats, unBigSeats, fromRefreshSeatFromGame, seatEvent);
        refreshSeatsWithDiff();
    }

    /**
     * A back stack entry is added only when the fragment has a non-empty tag. replace removes
     * whatever the container held, and commitAllowingStateLoss does not throw when the state has
     * already been saved.
     */
    public void attachGameFragment(GameBaseFragment fragment, int replaceContainerId){
        FragmentTransaction ft =getChildFragmentManager().beginTransaction();
        if (!TextUtils.isEmpty(fragment.getFragmentTag())) {
            ft.addToBackStack(fragment.getFragmentTag());
        }
        ft.replace(replaceContainerId, fragment).commitAllowingStateLoss();
    }
}
