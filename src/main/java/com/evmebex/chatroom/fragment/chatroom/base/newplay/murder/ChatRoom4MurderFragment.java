/*
 * Chat-room screen that lays a React Native game view over the base person-seat room and keeps
 * that overlay in step with the room lifecycle. When a room is joined, the room info is turned
 * into JSON and handed to MurderFrameLayout, which shows a cached ReactFragment through this
 * fragment's child fragment manager. The root layout's top margin is set to 0 while the overlay is
 * up and to the notch height once it is torn down. Closing the room, a room-model change and
 * onDestroy hide the overlay. Closing, stopping the room and a model change also destroy the
 * cached fragment, while onDestroy leaves the holder's fragment in place.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.murder;

import android.annotation.SuppressLint;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.evmebex.android.chatroom.newplay.ChatRoomPersonManagerInfoChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonSeatVisibleChanged;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChanged;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonSeatsChange;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.GameListEntity;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPerson;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPersonGroup;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.game.ChatRoom4BasePersonFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.PersonGameListDialogFragment;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.launch.BgmManager;
import app.chatroom.launch.SystemNotificationForwarder;
import app.chatroom.ChatRoomEventDispatcher;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.RoomAudioManager;
import app.chatroom.seat.SeatManager;
import app.chatroom.topic.seat.CacheMurderFragmentHolder;
import app.chatroom.topic.seat.TopicSeatContracts;
import app.chatroom.topic.seat.TopicSeatPresenterImpl;
import app.db.DaoProvider;
import app.network.api.rx.observer.ApiObserver;

import java.util.List;

/**
 * 剧本杀-聊天室
 */
public class ChatRoom4MurderFragment extends ChatRoom4BasePersonFragment<TopicSeatContracts.TopicSeatActions> implements TopicSeatContracts.TopicSeatView<TopicSeatContracts.TopicSeatActions> {
    /**
     * Set in initWidgets from the layout and null before that, so every use below is guarded by a
     * null check.
     */
    public MurderFrameLayout murderFrameLayout = null;


    /**
     * Handles a pick in the game-list dialog that onGameClicked opens, and only ever asks for
     * confirmation.
     */
    public PersonGameListDialogFragment.OnGameSelectedListener gameListListener = new PersonGameListDialogFragment.OnGameSelectedListener(){

        @Override
        public void onGameSelected(int gameId, String gameName) {
            if (gameId == 1004){
                // The name must be the id written as text: (1004, "1004") shows the close prompt,
                // while (1004, "abc"), a null name or any other id does nothing.
                if (!StringUtils.isEmptyOrNullStr(gameName) && gameName.equals(""+gameId)){
                    showConfirmDialog(gameId,"是否关闭剧本杀模式");
                }
            }


        }
    };



    @Override
    public void closeRoom() {
        // The base close runs first. Then the overlay is torn down, the margin goes back to the
        // notch height, the cached React fragment is destroyed and the notification forwarder that
        // initMurderView enabled is reset.
        super.closeRoom();

        if (null!=murderFrameLayout){
            updateTopMargin(1);
            murderFrameLayout.destroyMurderView();
        }

        CacheMurderFragmentHolder.obtain().destroy();

        SystemNotificationForwarder.getInstance().reset();
    }

    /**
     * The query runs on an IO thread, and the result is applied in onNext. The unread message
     * count wins, and the music state is used only when there are no unread messages.
     */
    public final void refreshMicSeats(){

        RxUtils.io(null, new RxUtils.RxSimpleTask<Integer>() {
            @NonNull
            @Override
            public Integer doSth(Object... pa) {

                int sum =  DaoProvider.getUserDao().getUnreadCount();

                // A zero unread count makes the music state the value passed to setPlayState.
                if (sum == 0){

                    sum = RoomAudioManager.getInstance().getMusicState();
                }


                return sum;

            }

            @Override
            public void onNext(Integer it) {

                // Runs once the IO work is done, and initMurderView schedules the whole refresh
                // 500 ms after the overlay starts.
                RoomAudioManager.getInstance().setPlayState(it);

            }
        });

    }

    @Override
    public void onRoomJoined(boolean isSucc, @Nullable ChatRoomInfo chatRoomModel) {
        // The overlay is built after the base class has handled the join, and isSucc is not
        // checked here.
        super.onRoomJoined(isSucc, chatRoomModel);

        initMurderView(chatRoomModel);
    }

    @Override
    public void onRoomStop() {

        // Stopping only destroys the cached fragment and re-enters the same room through
        // switchRoom. The overlay view itself is not torn down here.
        ChatRoomEventDispatcher.onStopRoom(this);
        LogUtils.e("exitGameModel-----");
        CacheMurderFragmentHolder.obtain().destroy();
        switchRoom(roomId, true);
    }

    public final void initMurderView(ChatRoomInfo chatRoomModel){
        SystemNotificationForwarder.getInstance().setEnabled(true);
        // Fast path: when the holder already has a fragment, it is just re-attached to this
        // fragment, which skips the JSON conversion and the delayed play-state refresh.
        if (null!=murderFrameLayout && murderFrameLayout.isInitOK()){

            LogUtils.e("initMurderView----isInitOK->");
            murderFrameLayout.refreshRnFragment(this);
            return;
        }

        try {

            // The room info is serialized to JSON and passed to the callback. The overlay gets
            // that JSON together with the route name JURY_BOX as launch options.
            GSON.create().json(chatRoomModel, it->{

                if (null!=murderFrameLayout){
                    updateTopMargin(0);
                    murderFrameLayout.initMurderView(ChatRoom4MurderFragment.this,roomId,it,"JURY_BOX");

                    LogUtils.e("initMurderView----->"+it+"\n");

                    // The play-state refresh waits 500 ms after the overlay is started.
                    UIHandler.create().postDelayed(()->{
                        refreshMicSeats();

                    },500);
                }
            });
        }catch (Exception e){

            // Any exception while serializing or starting the overlay closes the room and finishes
            // the screen, so no half-built view is left behind.
            closeRoom();
            finish();
        }
    }

    @Override
    public String getFragmentTag() {
        // The tag is the simple name of the contracts class, so it is the same for every instance
        // of this fragment.
        return TopicSeatContracts.class.getSimpleName();
    }



    @Override
    public int getResourceId() {
        return R.layout.fragment_chat_room_4_murder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initWidgets() {
        super.initWidgets();

        // The margin is reset to 0 as soon as the view is found, before any room has been joined.
        murderFrameLayout = (MurderFrameLayout) findViewById(R.id.fl_murder_view);
        updateTopMargin(0);
    }

    @Override
    public void onSpeakingUsers(List<String> uids) {
        super.onSpeakingUsers(uids);

    }

    @Override
    public void onDestroy() {

        // Unlike closeRoom, this leaves the cached fragment holder intact, so a later
        // initMurderView can re-attach the same fragment.
        if (null != murderFrameLayout){
            updateTopMargin(1);
            murderFrameLayout.destroyMurderView();
        }
        SystemNotificationForwarder.getInstance().reset();
        super.onDestroy();

    }




    /**
     * A mode above 0 pushes the root layout down by the notch height, and 0 or below removes the
     * margin. Callers pass 1 on teardown and 0 when the overlay is shown. Nothing happens when
     * rootLayout is null or its params are not RelativeLayout.LayoutParams.
     */
    public final void updateTopMargin(int mode){

        if (null!=rootLayout && ( rootLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams)){

            if (mode >0 ){
                ((RelativeLayout.LayoutParams)(rootLayout.getLayoutParams())).topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity());

            }else {
                ((RelativeLayout.LayoutParams)(rootLayout.getLayoutParams())).topMargin = 0;

            }
        }
    }

    @Override
    public void showRefreshedSeats(boolean isIncrementalUpdating, boolean isSelfActive, List<Seat4NewPerson> downSeatList, List<Seat4NewPerson> upSeatList) {
        super.showRefreshedSeats(isIncrementalUpdating, isSelfActive, downSeatList, upSeatList);
    }

    @Override
    public void updateSeatDisplay(long seatId, int currentIndex, List<Seat4NewPerson> downSeatList, List<Seat4NewPerson> upSeatList, boolean isSelfActive, ChatRoomPersonSeatsChange.SeatEvent seatEvent) {
        super.updateSeatDisplay(seatId, currentIndex, downSeatList, upSeatList, isSelfActive, seatEvent);
    }

    @Override
    public void updateSeats(ChatRoomInfo chatRoomModel) {

    }

    @Override
    public TopicSeatContracts.TopicSeatActions createPresenter() {
        // The presenter is given this fragment as its view.
        return new TopicSeatPresenterImpl(ChatRoom4MurderFragment.this);
    }

    @Override
    public void onMurderIdle() {

    }

    @Override
    public void onSeatRequestFailed() {

    }

    @Override
    public void onRoomInfoError(boolean isHideRoom, @Nullable Throwable e) {
        super.onRoomInfoError(isHideRoom, e);
    }

    @Override
    public void onMicChanged(ChatRoomPersonMic event) {
        super.onMicChanged(event);
    }

    @Override
    public void onSeatEvent(ChatRoomPersonSeatsChange.SeatEvent event, List<Seat4NewPersonGroup> scenePersonSeats) {
        super.onSeatEvent(event, scenePersonSeats);

        // Only events whose id matches the room held by the shared SeatManager are passed on, and
        // they reach onSeatDiff with no DiffResult.
        if (SeatManager.getSharedInstance().getRoomId() == event.getId() ){
            onSeatDiff(event, null, scenePersonSeats);
        }

    }

    @Override
    public void onGameClicked(long roomId) {
        super.onGameClicked(roomId);

        // The game list is fetched and shown in a new dialog wired to gameListListener. On
        // failure, the error message is toasted only when it is non-empty.
        ChatRoomModel.getInstance().getGameList(ChatRoom4MurderFragment.this,roomId, new ApiObserver<GameListEntity>() {
            @Override
            public void onNext(GameListEntity strResultModeEntity) {
                super.onNext(strResultModeEntity);

                PersonGameListDialogFragment gameListDialogFragment = PersonGameListDialogFragment.newInstance(strResultModeEntity);
                if (!gameListDialogFragment.isShowing()){
                    gameListDialogFragment.setOnGameSelectedListener(gameListListener);
                    gameListDialogFragment.show(getChildFragmentManager(), gameListDialogFragment.getFragmentTag());
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!StringUtils.isEmptyOrNullStr(e.getMessage()))
                ToastUtil.s(e.getMessage());
            }
        });
    }

    @Override
    public void onSeatDiff(ChatRoomPersonSeatsChange.SeatEvent seatEvent, DiffUtil.DiffResult diffResult, List<Seat4NewPersonGroup> seat4NewPersonGroupList) {
        LogUtils.e("[[VoiceService]]  onIncrementalUpdatingComplete==========="+ ">"+seatEvent.getId());

        super.onSeatDiff(seatEvent, diffResult, seat4NewPersonGroupList);

    }

    @Override
    public void onManagerChanged(ChatRoomPersonManagerInfoChanged event) {
        super.onManagerChanged(event);
    }


    @Override
    public void onSeatVisibleChanged(ChatRoomPersonSeatVisibleChanged event) {
        super.onSeatVisibleChanged(event);
    }

    @Override
    public void onRoomModelChanged(@NonNull CMDRoomModelChanged message) {

        if (message == null){
            return;
        }


        // The model type is stored as the seat manager's current index before any teardown.
        ChatRoomSeatManager.getInstance().setCurrentIndex(message.getModelType());

        if (null != murderFrameLayout){
            updateTopMargin(1);
            murderFrameLayout.destroyMurderView();
        }

        // After teardown the cached fragment is destroyed and all background music is stopped, so
        // nothing from the old mode keeps running.
        CacheMurderFragmentHolder.obtain().destroy();
        BgmManager.getInstance().stopAll();

        //剧本杀游戏切换到模式0后直接退出房间
        if (message.getGameId()== 1004L && message.getModelType() == 0){

            switchRoom(message.getRoomId(), true);
        }

    }
}
