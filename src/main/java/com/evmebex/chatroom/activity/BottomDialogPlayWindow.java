/*
 * Shows a bottom-anchored dialog listing the room owner's play-window entries, fetched by owner
 * id, with an optional recommend banner and an empty view that retries on tap. initViews reads the
 * arguments, wires the list and banner click handlers, then calls loadData, whose listener passes
 * the result to showData. loadData first overwrites the room id, room name and owner id and name
 * from ChatRoomSeatManager's current room info, skips the request when no owner id is known, and
 * otherwise stores the response in entity, which every click handler and hasTipGame read. loadData
 * and showData both recompute dialogHeight in dp, and initDialogStyle applies it when the dialog
 * starts.
 */
package com.evmebex.chatroom.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.ChatRoomPlayWindowAdapter;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomPlayWindowEntity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.social.control.UserModule;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.chatroom.ipc.PlayWindowForwarder;
import app.chatroom.launch.LoadingIndicator;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomMiscModel;
import app.upload.RequestParams;
import app.image.ImageManager;
import app.velnedor.SchemeRouter;
import app.config.UserSession;
import app.widget.DrawableTextHelper;
import lifecycle.LifecycleProvider;

/**
 * The type Bottom dialog play window.
 */
public class BottomDialogPlayWindow extends DialogFragment {
    /**
     * Single shared instance handed out by getInstance, created lazily under a class lock;
     * volatile makes another thread see the fully built object rather than a partly constructed
     * one.
     */
    private static volatile BottomDialogPlayWindow instance;
    /**
     * The Root view.
     */
    protected View rootView;

    private RecyclerView recyclerView = null;
    private ChatRoomPlayWindowAdapter adapter;
    private TextView emptyText;
    /**
     * Observer for the latest play-window request; loadData replaces it on each call.
     */
    private LoadingObserver request = null;

    /**
     * Last response from loadData, or null before the first response or after an API error; the
     * list click handlers index into its list by adapter position.
     */
    public ChatRoomPlayWindowEntity entity;
    /**
     * Optional host room screen: each use is null-checked, and it is closed or backed out of when
     * the user leaves through an entry or the banner.
     */
    private ChatRoomFragment chatRoomFragment;
    private ImageView loadingImage;
    private TextView loadingText;
    private View recommendLine;
    private ImageView recommendView;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from creating two instances.
     */
    public static BottomDialogPlayWindow getInstance(){
        if(instance == null){
            synchronized(BottomDialogPlayWindow.class){
                if(instance == null){
                    instance = new BottomDialogPlayWindow();
                }
            }
        }
        return instance;
    }

    /**
     * The Dialog height.
     */
    protected int dialogHeight = 238;

    /**
     * Room and owner fields are first filled from the arguments in initViews, then overwritten by
     * loadData whenever the seat manager has current room info.
     */
    private Long chatRoomId;
    private String chatRoomName;
    private String godId; // 当前用户id 获得的是房主的id 通过房主id获取房主陪玩的游戏信息
    private String godName; // 房主昵称

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar plus the full-screen dialog theme, so only the inflated layout is drawn.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rootView = inflater.inflate(R.layout.dialog_fragment_play_window, container);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Size and gravity are applied on every start, so a dialogHeight changed by loadData or
        // showData takes effect the next time the dialog starts.
        initDialogStyle();
    }

    private void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics metrics = new DisplayMetrics();
            // Full screen width comes from the activity's default display; getActivity() is
            // non-null while the fragment is started.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // For example, the default 238 dp is converted to pixels for the current screen
            // density.
            window.setLayout(metrics.widthPixels, DensityUtil.dip2px(dialogHeight));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    /**
     * Sets chat room fragment.
     *
     * @param chatRoomFragment the chat room fragment
     */
    public void setChatRoomFragment(ChatRoomFragment chatRoomFragment) {
        this.chatRoomFragment = chatRoomFragment;
    }

    private void initViews(View view){
        Bundle bundle = getArguments();
        if(bundle != null){
            // A missing key yields 0 for the room id and null for the strings.
            chatRoomId = bundle.getLong("chatRoomId");
            chatRoomName = bundle.getString("chatRoomName");
            godId = bundle.getString("godId");
            godName = bundle.getString("godName");
        }
        recyclerView = view.findViewById(R.id.play_window);
        emptyText = view.findViewById(R.id.tv_empty_text);
        loadingImage = view.findViewById(R.id.ivAnimLoading);
        loadingText = view.findViewById(R.id.tv_loading);
        recommendLine = view.findViewById(R.id.play_window_recommend_line);
        // The divider and banner stay hidden until showData sees a recommend with a non-empty
        // icon.
        if(recommendLine != null){
            recommendLine.setVisibility(View.GONE);
        }
        recommendView = view.findViewById(R.id.play_window_recommend);
        if(recommendView != null){
            recommendView.setVisibility(View.GONE);
            recommendView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The whole chain is null-checked because entity is null before the first
                    // response and after an error, and a click does nothing then.
                    if(entity != null && entity.getRecommend() != null && entity.getRecommend().getAddress() != null){
                        final String url = entity.getRecommend().getAddress();
                        if(!StringUtils.isEmpty(url)){
                            // The dialog is dismissed and the room screen is finished and reset
                            // before the address is routed.
                            dismiss();
                            if(chatRoomFragment != null) {
                                chatRoomFragment.finish();
                                chatRoomFragment.resetRoomState2();
                            }
                            // dispatch returns false when no route handles the address; only then
                            // is the address passed to the gift module's removeGift.
                            boolean match = SchemeRouter.dispatch(getContext(), url, null);
                            if(!match){
                                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                                if(giftModule != null){
                                    giftModule.removeGift(url);
                                }
                            }
                        }
                    }
                    // Click tracking runs on every banner tap, whether or not an address was
                    // handled.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        adapter = new ChatRoomPlayWindowAdapter();
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // A fixed size means adapter changes don't resize the RecyclerView itself, and stable ids
        // keep item identity across setNewData calls.
        recyclerView.setHasFixedSize(true);
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        //设置点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against entity's list, not the adapter's data, so a
                // click is ignored when entity is null or the position is past its end.
                if(entity != null && entity.getList() != null && entity.getList().size() > 0 &&
                        position < entity.getList().size()){
                    ChatRoomPlayWindowEntity.PlayWindow playWindow = entity.getList().get(position);
                    if(playWindow != null){
                        UserModule userModule = ModuleHolder.getInstance().getUserModule();
                        Context activity = getContext();
                        RequestParams reqParams = RequestParams.create();
                        reqParams.put("currUserId", getGodId());
                        // isSelf is true when the logged-in user is the room owner; getHxUserId()
                        // must be non-null here, or equals throws.
                        reqParams.put("isSelf", UserSession.getHxUserId().equals(getGodId()));

                        //点击埋点 start
                        //游戏id
                        reqParams.put("gameId", (int)playWindow.getGameId());
                        //点击来源
                        reqParams.put("godplayeSource", "订单橱窗");
                        reqParams.put("into", -1);
                        //点击埋点 end
                        userModule.openUserPageWithTag(activity, reqParams.toJson(), "SCENE_GOD_SKILLS");//打开陪玩技能页
                        // After the page request the dialog is dismissed and the room screen gets
                        // a back press.
                        dismiss();
                        if(chatRoomFragment != null){
                            chatRoomFragment.onBackPressed();
                        }
                    }
                }
            }
        });

        //点击ta听听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Only the child view with id play_ta reacts; clicks on other child views are
                // ignored.
                if(viewId == R.id.play_ta){
                    if(entity != null && entity.getList() != null && entity.getList().size() > 0 &&
                            position < entity.getList().size()){
                        ChatRoomPlayWindowEntity.PlayWindow playWindow = entity.getList().get(position);
                        ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
                        if(replayModule != null){
                            // Opens replay detail for this entry's game, using the room and owner
                            // fields; the dialog closes only when a replay module exists.
                            replayModule.openReplayDetail(getContext(),
                                    "陪玩聊天室", chatRoomId, chatRoomName, (int)playWindow.getGameId(),
                                    getGodId(), getGodName(), "", 0, "");
                            dismiss();
                        }
                    }
                }
            }
        });
        // First load on view creation; its result goes straight to showData.
        loadData(new OnDataLoadedListener() {
            @Override
            public void onDataLoaded(ChatRoomPlayWindowEntity entity) {
                showData(entity);
            }
        });
    }

    /**
     * Returns the context as a LifecycleProvider when it implements one, else null; the result is
     * handed to loadPlayWindow as the host.
     */
    private LifecycleProvider getHostCallback(Context context) {
        if (context == null) return null;
        if (context instanceof LifecycleProvider) {
            return ((LifecycleProvider) context);
        }
        return null;
    }

    /**
     * Fetches the owner's play-window data and reports it to listener, which gets null when there
     * is no owner id or the API fails.
     */
    public void loadData(OnDataLoadedListener listener) {
        final ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        if(info != null && info.getRoom() != null){
            final ChatRoomUserEntity userInfo = info.getRoom().getOwner();
            this.chatRoomId = info.getRoom().getId();
            this.chatRoomName = info.getRoom().getTitle();
            if(userInfo != null){
                this.godId = userInfo.getId();
                this.godName = userInfo.getNickName();
            }
        }

        // Without an owner id there is nothing to request, so the listener gets null at once, and
        // showData turns that into the empty view.
        if(this.godId == null || this.godId.length() == 0){
            if(listener != null){
                listener.onDataLoaded(null);
            }
            return;
        }

        request = new LoadingObserver<ChatRoomPlayWindowEntity>(null, new PresenterCallbacks.ResultListener<ChatRoomPlayWindowEntity>() {
            @Override
            public void onResult(ChatRoomPlayWindowEntity model) {
                entity = model;
                // The shared loading indicator is only shown and hidden when both loading views
                // were found.
                if(loadingImage != null && loadingText != null){
                    LoadingIndicator.getInstance().hideViews();
                }
                if(model != null && model.getList() != null){
                    final int size = model.getList().size();
                    // Height is 156 dp minimum, or 85 dp per entry if larger, plus 87 for a
                    // recommend and 60 in reserve, capped at 480. For example, 3 entries with a
                    // recommend give 255 + 87 + 60 = 402, while 5 give 425 + 87 + 60 = 572, capped
                    // to 480.
                    setDialogHeight(156);
                    if(size * 85 > getDialogHeight()){
                        setDialogHeight(size * 85);
                    }

                    if(model != null && model.getRecommend() != null){
                        setDialogHeight(getDialogHeight() + 87);
                    }

                    setDialogHeight(getDialogHeight() + 60);
                    if(getDialogHeight() > 480){
                        setDialogHeight(480);
                    }
                    // The count listener hears the list size only on a successful response that
                    // has a list.
                    if(countListener != null){
                        countListener.onCountChanged(size);
                    }
                }
                // The listener is called even when the model or its list is null.
                if(listener != null){
                    listener.onDataLoaded(model);
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                // Clearing entity makes the click handlers and hasTipGame treat the data as
                // absent.
                entity = null;
                if(loadingImage != null && loadingText != null){
                    LoadingIndicator.getInstance().hideViews();
                }
                if(listener != null){
                    listener.onDataLoaded(null);
                }
            }
        });
        // The indicator starts before the request is sent, so either callback can hide it.
        if(loadingImage != null && loadingText != null){
            LoadingIndicator.getInstance().showLoading(loadingImage, loadingText);
        }
        ChatRoomMiscModel.getInstance().loadPlayWindow(getHostCallback(getContext()), godId, request);
    }

    /**
     * Binds a loaded entity to the views and recomputes dialogHeight as loadData does, except that
     * the recommend's 87 dp is added only for a non-empty list. A null model or list shows the
     * empty view and leaves dialogHeight unchanged.
     */
    public void showData(ChatRoomPlayWindowEntity model){
        if(model == null || model.getList() == null){
            showEmptyView(true);
            return;
        }

        int size = model.getList().size();
        dialogHeight = 156;
        if(size * 85 > 156){//按列表数量动态设置弹窗高度
            dialogHeight = size * 85;
        }

        if(size > 0){
            showEmptyView(false);
            if(adapter != null) {
                // Replaces the adapter's data with the new list; clicks still read positions from
                // entity.
                adapter.setNewData(model.getList());
            }
            if(recyclerView != null){
                recyclerView.scheduleLayoutAnimation();
            }
            if(model.getRecommend() != null){
                dialogHeight += 87;
                String icon = model.getRecommend().getIcon();
                // The banner and divider become visible only for a non-empty icon, but the 87 dp
                // is added even when the icon is empty.
                if(recommendView != null && icon != null && icon.length() > 0){
                    if(!StringUtils.isEmpty(icon)){
                        recommendView.setVisibility(View.VISIBLE);
                        ImageManager.loadUrl(icon).load(recommendView);
                        if(recommendLine != null){
                            recommendLine.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }else{
                if(recommendView != null){
                    recommendView.setVisibility(View.GONE);
                }
                if(recommendLine != null){
                    recommendLine.setVisibility(View.GONE);
                }
            }
        }else{
            // An empty list ends at 156 + 60 = 216 dp, and the banner's visibility is left as it
            // was.
            showEmptyView(true);
        }

        //额外预留高度
        dialogHeight += 60;
        if(dialogHeight > 480){//弹窗高度上限
            dialogHeight = 480;
        }
    }

    /**
     * Shows or hides the empty text, choosing its icon by whether the network is connected, and
     * makes a tap reload the data.
     */
    private void showEmptyView(boolean show){
        if(emptyText != null){
            boolean isNetWork = DeviceUtils.isNetWorkConnected(getContext());
            emptyText.setVisibility(show? View.VISIBLE : View.GONE);
            DrawableTextHelper.setCompoundDrawable(getContext(), emptyText, isNetWork? R.drawable.icon_chat_room_empty : R.drawable.icon_network_fail, 1);
            emptyText.setText(isNetWork? ResUtil.getString(getContext(), R.string.empty_hint) : ResUtil.getString(getContext(), R.string.empty_hint));
            emptyText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The retry passes a PlayWindowForwarder built from this dialog as the
                    // listener, rather than calling showData directly.
                    loadData(new PlayWindowForwarder(BottomDialogPlayWindow.this));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Optional; loadData's success path notifies it with the entry count.
     */
    private OnCountChangeListener countListener;
    /**
     * The interface On count change listener.
     */
    public interface OnCountChangeListener{
        /**
         * On count changed.
         *
         * @param count the count
         */
        void onCountChanged(int count);
    }

    /**
     * The interface On data loaded listener.
     */
    public interface OnDataLoadedListener{
        /**
         * On data loaded.
         *
         * @param model the model
         */
        void onDataLoaded(ChatRoomPlayWindowEntity model);
    }

    /**
     * Sets count listener.
     *
     * @param listener the listener
     */
    public void setCountListener(OnCountChangeListener listener){
        this.countListener = listener;
    }

    /**
     * Gets god id.
     *
     * @return the god id
     */
    public String getGodId() {
        return godId;
    }

    /**
     * Gets god name.
     *
     * @return the god name
     */
    public String getGodName() {
        return godName;
    }

    /**
     * Sets dialog height.
     *
     * @param dialogHeight the dialog height
     */
    public void setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
    }

    /**
     * Gets dialog height.
     *
     * @return the dialog height
     */
    public int getDialogHeight() {
        return dialogHeight;
    }

    /**
     * True only when the last response has a tip entry with a positive game id; false before any
     * load and after an error.
     */
    public boolean hasTipGame(){
        if(entity != null && entity.getTip() != null){
            ChatRoomPlayWindowEntity.PlayWindow tip = entity.getTip();
            if(tip != null && tip.getGameId() > 0){
                return true;
            }
        }
        return false;
    }

    /**
     * These lifecycle overrides call super and then forward the event to the analytics fragment
     * tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
