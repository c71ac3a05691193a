/*
 * Shows the word-choosing stage of a draw-and-guess game inside a chat room. The base view calls
 * updateLayout with each game sync state. That hides every child view and then, only when the
 * status is 2, picks one of two modes. If the describer id matches the session user, it shows a
 * title, a non-scrolling word list and a change button, then asks the server for words. Any other
 * user sees the describer's avatar and description name. Fetched words fill the shared list field
 * and the adapter, and tapping a word sends it back through the same game method.
 */
package com.evmebex.chatroom.game.drawsomething;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSyncBean;
import com.evmebex.chatroom.entity.ChatRoomGameWords;
import com.evmebex.widgets.imageview.CircleImageView;

import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.chatroom.launch.ScreenScale;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import analytics.SensorsTracker;
import app.image.ImageManager;
import lifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CRPlayGameSelectWordView extends CRPlayGameBaseView {

    public RecyclerView recyclerView = null;
    public TextView word_title = null;
    public LinearLayout word_change = null;
    public CRPlayGameSelectWordAdapter mAdapter = null;
    /**
     * Holds the words the adapter currently shows; the selection callback indexes into it by
     * adapter position, so it must be replaced together with every setNewData call.
     */
    public List<ChatRoomGameWords.WordBean> list = new ArrayList<ChatRoomGameWords.WordBean>();

    public LinearLayout select_word_layout;
    public CircleImageView select_word_avatar;
    public TextView select_word_desc ;

    /**
     * Every constructor calls initView right after super, so the children exist before the base
     * view can call updateLayout.
     */
    public CRPlayGameSelectWordView(Context context) {
        super(context);
        initView(context);
    }

    public CRPlayGameSelectWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRPlayGameSelectWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRPlayGameSelectWordView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView(context);
    }

    /**
     * The context is returned only when it implements LifecycleProvider. Otherwise null is passed on to
     * callGameMethod.
     */
    public static LifecycleProvider getLifecycleProvider(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof LifecycleProvider) {
            return (LifecycleProvider) context;
        } else {
            return null;
        }
    }

    /**
     * Hides each known child, skipping any the layout did not provide; both mode switches call
     * this first so only their own views end up visible.
     */
    private void hiddenAllViews(){
        if(word_title != null){
            word_title.setVisibility(GONE);
        }

        if(recyclerView != null){
            recyclerView.setVisibility(GONE);
        }

        if(word_change != null){
            word_change.setVisibility(GONE);
        }

        if(select_word_layout != null){
            select_word_layout.setVisibility(GONE);
        }

        if(select_word_desc != null){
            select_word_desc.setVisibility(GONE);
        }

        if(select_word_avatar != null){
            select_word_avatar.setVisibility(GONE);
        }
    }


    private void initView(Context context) {

        // Inflating with attachToRoot true makes this view the parent, so the findViewById calls
        // below search the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_game_selectword_layout, this, true);
        recyclerView = (RecyclerView) view.findViewById(R.id.word_recyclerview);
        word_title = view.findViewById(R.id.word_title);
        word_change = view.findViewById(R.id.word_change);
        if(word_change != null){
            word_change.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a user holding a seat may ask for new words; anyone else gets a toast,
                    // and neither the request nor the tracking event happens.
                    if(!ChatRoomSeatManager.getInstance().hasSelfSeat()){
                        ToastUtil.s("游戏中，请稍后再试");
                        return;
                    }
                    requestGetWordsGameMode();

                    // The click event is tracked even when requestGetWordsGameMode sent nothing
                    // because the game method or room id was missing.
                    SensorsTracker sensorsTracker = new SensorsTracker();
                    sensorsTracker.setEventName("r_g_bn");
                    sensorsTracker.addProperty("ButtonName1", "换一批");
                    sensorsTracker.addProperty("MgameName", "你画我猜");
                    sensorsTracker.track();
                }
            });
        }

        mAdapter = new CRPlayGameSelectWordAdapter();
        // Uses one column with vertical scrolling switched off; the list holds at most three
        // words, so every row must fit in the laid-out height.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The layout must contain word_recyclerview, because unlike the other children it is used
        // here without a null check.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setSelectListener(new CRPlayGameSelectWordAdapter.WordSelectListener() {
            @Override
            public void onWordSelected(int pos) {
                // Ignores a position past the current list, for example position 3 when only three
                // words are loaded.
                if(pos < list.size()){
                    ChatRoomGameWords.WordBean wb = list.get(pos);
                    if(wb!= null){
                        pickWordGameMode(wb.getWord(), wb.getDesc());
                    }
                }
            }
        });

        select_word_layout = view.findViewById(R.id.select_word_layout);
        select_word_avatar = view.findViewById(R.id.select_word_avatar);
        select_word_desc = view.findViewById(R.id.select_word_desc);
    }

    /**
     * 挑选猜画猜游戏的词
     */
    private void pickWordGameMode(String pWord, String pDesc ) {
        LogUtils.e("你画我猜游戏选择谜语------>" + getRoomId()
                + "----" + getGameMethod());
        // Sends nothing unless the base view supplies a non-empty game method and a non-zero room
        // id; the same guard applies when fetching words.
        if (!StringUtils.isEmpty(getGameMethod())
                && getRoomId() != 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("room_id", getRoomId());
            map.put("user_id", UserSession.getHxUserIdAsLong());
            map.put("word", pWord);
            map.put("desc", pDesc);
            // The lifecycle provider may be null. The success callback ignores the reply, and a
            // failure shows the server's error message as a toast.
            ChatRoomModel.getInstance().callGameMethod(getLifecycleProvider(getContext()),
                    getGameMethod(), "7069636b576f7264", map,
                    new LoadingObserver(null, data -> {
                    }, (ApiException e) -> ToastUtil.s(e.getErrorMsg())));
        }
    }

    /**
     * 获取猜画猜游戏的词语
     */
    private void requestGetWordsGameMode() {
        LogUtils.e("你画我猜游戏获取谜语------>" + getRoomId()
                + "----" +  getGameMethod());
        if (!StringUtils.isEmpty(getGameMethod())
                && getRoomId() != 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("room_id", getRoomId());
            map.put("user_id", UserSession.getHxUserIdAsLong());
            ChatRoomModel.getInstance().callGameMethod(getLifecycleProvider(getContext()),
                    getGameMethod(), "676574576f726473", map,
                    new LoadingObserver<String>(null, data -> {

                        ChatRoomGameWords words = null;
                        // A null or empty reply leaves words null, so the list and adapter keep
                        // their previous contents.
                        if(!StringUtils.isEmptyOrNullStr(data)) {
                            words = GSON.create().data(data).getSync(ChatRoomGameWords.class);
                        }
                        if(words != null && words.getWords() != null){
                            list.clear();
                            // The parsed list replaces the field. For example, a reply of five
                            // words leaves positions 0 to 2, and a reply of two words keeps both.
                            list = words.getWords();
                            // only the first three words are offered
                            list = list.subList(0, Math.min(3, list.size()));
                            mAdapter.setNewData(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }, (ApiException e) -> ToastUtil.s(e.getErrorMsg())));
        }
    }

    /**
     * Describer mode: shows the title, word list and change button, then fetches a fresh set, so
     * every status-2 update for the describer issues a new request.
     */
    private void switch2SelecterState(ChatRoomPlayGameSyncBean status){
        hiddenAllViews();
        if(word_title != null) {
            word_title.setVisibility(VISIBLE);
        }

        if(recyclerView != null) {
            recyclerView.setVisibility(VISIBLE);
        }

        if(word_change != null){
            word_change.setVisibility(VISIBLE);
        }

        requestGetWordsGameMode();
    }

    /**
     * Viewer mode: shows the describer's avatar and description name. Text and image are replaced
     * only when the status carries non-empty values, so earlier ones otherwise remain.
     */
    private void switch2ViewrState(ChatRoomPlayGameSyncBean status){
        hiddenAllViews();

        if(select_word_layout != null){
            select_word_layout.setVisibility(VISIBLE);
        }

        if(select_word_desc != null){
            select_word_desc.setVisibility(VISIBLE);
        }

        if(select_word_avatar != null){
            select_word_avatar.setVisibility(VISIBLE);
        }

        if(select_word_layout != null){
            select_word_layout.setVisibility(VISIBLE);
            if(status != null){
                if(select_word_desc != null){
                    select_word_desc.setVisibility(VISIBLE);
                    if(!StringUtils.isEmpty(status.getDescName())){
                        select_word_desc.setText(status.getDescName());
                    }
                }

                if( select_word_avatar != null ){
                    select_word_avatar.setVisibility(VISIBLE);
                    if(!StringUtils.isEmpty(status.getDescAvatar())){
                        ImageManager.loadUrl(status.getDescAvatar()).load(select_word_avatar);
                    }
                }

            }
        }
    }

    @Override
    public void updateLayout(ChatRoomPlayGameSyncBean status){
        super.updateLayout(status);

        hiddenAllViews();
        if(status != null){
            if(status.getStatus() == 2){
                // The describer id is compared as a string with the session user id; a null
                // describer falls through to viewer mode.
                if(status.getDescriber() != null
                        && status.getDescriber().equals(UserSession.getHxUserId())){ //自己是画画者
                    switch2SelecterState(status);
                } else {
                    switch2ViewrState(status);
                }
            }
        }
    }




    /**
     * Spaces grid items by the parity of their position. The margins are the base scale widths 12
     * and 10, converted to the screen by ScreenScale.
     */
    public static class MarginDecoration extends RecyclerView.ItemDecoration {

        public int horizontalMargin;
        public int verticalMargin;

        public MarginDecoration(Context context) {
            horizontalMargin = ScreenScale.getInstance(context).scaleWidth(12);
            verticalMargin = ScreenScale.getInstance(context).scaleWidth(10);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildLayoutPosition(view);
            // Even positions get the horizontal margin on both sides and odd positions only on the
            // right; every item gets the vertical margin below. Position 0 gets left and right
            // margins, and position 1 gets only the right margin, which suits a two-column layout.
            boolean isLeft = pos % 2 == 0;
            if( isLeft ) {
                outRect.set(horizontalMargin, 0, horizontalMargin, verticalMargin);
            } else {
                outRect.set(0,0,horizontalMargin, verticalMargin);
            }
        }
    }
}
