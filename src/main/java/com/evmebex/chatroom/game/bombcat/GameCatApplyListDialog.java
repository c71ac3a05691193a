/*
 * Shows a bottom-sheet list of pending seat applications for a chat room and lets the host approve
 * or reject each one, or clear them all. newInstance stores the seat type and room id as
 * arguments, and onViewCreated reads them back, wires the RecyclerView and calls loadApplySeats.
 * loadApplySeats replaces both applyList and the adapter's data from the server response. Row
 * button clicks go through the adapter's child-click listener into approveSeat or rejectSeat,
 * which remove the row from applyList and the adapter at the same index and then reload. The clear
 * button first asks for confirmation in a cached CommonDialog and only then sends its request.
 */
package com.evmebex.chatroom.game.bombcat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.chatroom.R;
import com.evmebex.dialog.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chatroom.bombcat.BombCatManager;
import app.chatroom.api2.ChatRoomModel;
import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.vip.display.VipResourceHelper;
import lifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameCatApplyListDialog extends BasicDialogFragment implements View.OnClickListener{

    private TextView clearButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    private TextView emptyTextView;
    /**
     * Fragment-side mirror of the rows, used to look up the entity for a clicked position. The
     * adapter holds its own copy, so every removal must touch both lists at the same index to keep
     * them aligned.
     */
    private List<ChatRoomUserEntity> applyList = new ArrayList<>();
    /**
     * Null until onViewCreated, so loadApplySeats must not run earlier, because its success
     * callback calls setNewData without a null check.
     */
    private GameCatApplyAdapter adapter = null;
    /**
     * Stays 0 when no "chatRoomId" argument is given, and in that case the clear button does
     * nothing.
     */
    private long roomId = 0;
    //类型为 3 炸弹猫类型的抱麦 座位
    private int seatType = 3;

    /**
     * Built on the first clear click and reused for every later click.
     */
    private CommonDialog confirmDialog = null;

    /**
     * Fetches the application list for roomId and refreshes the title, rows and empty state. The
     * clear button is shown only when at least one row exists, and the empty text only when none
     * does.
     */
    private void loadApplySeats() {
        ChatRoomModel.getInstance().getSeatApplyList( GameCatApplyListDialog.this.asHost(getContext()), roomId,
                new LoadingObserver<>(
                        null,
                        list -> {
                            if (list != null) {
                                // The response is copied into applyList, and the adapter then gets
                                // a separate new list, so removing from one list does not change
                                // the other.
                                ArrayList<ChatRoomUserEntity> arrayList = list.getOneList();
                                applyList.clear();
                                if (arrayList != null) {
                                    applyList.addAll(arrayList);
                                }
                                if (titleView != null) {
                                    // The title shows the server count against a fixed 50, so
                                    // getOneNum() of 7 gives "上麦申请列表（7/50）". A count of 0 or less
                                    // shows the bare title.
                                    if(list.getOneNum() > 0) {
                                        titleView.setText("上麦申请列表（" + list.getOneNum() + "/50）");
                                    }else{
                                        titleView.setText("上麦申请列表");
                                    }
                                }
                                adapter.setNewData(new ArrayList<>(applyList));
                                if (applyList == null || applyList.size() == 0) {
                                    if (emptyTextView != null) {
                                        emptyTextView.setVisibility(View.VISIBLE);
                                    }
                                    if (clearButton != null) {
                                        clearButton.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (clearButton != null) {
                                        clearButton.setVisibility(View.VISIBLE);
                                    }
                                    if (emptyTextView != null) {
                                        emptyTextView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        },
                        error -> {
                            // On failure the previous rows stay as they are; only the empty text
                            // and the clear button are re-synced with whatever applyList already
                            // holds.
                            if (applyList == null || applyList.size() == 0) {
                                if (emptyTextView != null) {
                                    emptyTextView.setVisibility(View.VISIBLE);
                                }
                                if (clearButton != null) {
                                    clearButton.setVisibility(View.GONE);
                                }
                            } else {
                                if (clearButton != null) {
                                    clearButton.setVisibility(View.VISIBLE);
                                }
                                if (emptyTextView != null) {
                                    emptyTextView.setVisibility(View.GONE);
                                }
                            }
                        }
                ));
    }

    @Override
    public String getFragmentTag() {
        return GameCatApplyListDialog.class.getSimpleName();
    }

    /**
     * Sizes the window to the full screen width and a fixed 420dp height, anchored to the bottom
     * with the dialog animation style. It runs from onStart because the dialog window exists by
     * then.
     */
    private void initDialogStyle() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            final DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(DeviceUtils.getScreenWidth(), DeviceUtils.dip2px(420));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    /**
     * Returns 0; the layout is inflated directly in onCreateView instead.
     */
    @Override
    public int getResourceId() {
        return 0;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the clear button is handled here, and only once a room id is known and the fragment
        // is attached to an activity.
        if (v.getId() == R.id.cg_al_clear && roomId != 0 && getActivity() != null) {//清空
            if (confirmDialog == null) {
                //防止弹窗重复创建
                CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.chat_room_clear_title));
                builder.setContent(getString(R.string.chat_room_clear_desc));
                builder.setNegativeButton(getResources().getString(R.string.chat_room_no_clear), new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (confirmDialog != null && confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // The confirm button closes the prompt, then sends roomId and seatType through
                // getRoomSeatCount.
                builder.setPositiveButton(getResources().getString(R.string.chat_room_clear), new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (confirmDialog != null && confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                        // The result callback is empty, so all outcome handling happens in the
                        // second callback.
                        ChatRoomModel.getInstance().getRoomSeatCount(GameCatApplyListDialog.this.asHost(getContext()), roomId, seatType,new LoadingObserver<>(
                                null,
                                result -> {

                                },
                                caller -> {
                                    // Any non-empty server message is toasted, whether or not the
                                    // request succeeded.
                                    if(caller != null && !StringUtils.isEmptyOrNullStr(caller.getErrorMsg())){
                                        ToastUtil.s(caller.getErrorMsg());
                                    }
                                    // Error code 0 counts as success: a DialogFragment parent is
                                    // dismissed too, and the list is reloaded.
                                    if(caller != null && caller.getErrorCode() == 0) {
                                        if(getParentFragment() != null && getParentFragment() instanceof DialogFragment){
                                            ((DialogFragment) getParentFragment()).dismiss();
                                        }

                                        loadApplySeats();
                                    }
                                },
                                new PresenterCallbacks.ErrorListener() {
                                    @Override
                                    public void onApiError(ApiException error) {
                                        // API failures surface only as a toast; the list is left
                                        // untouched.
                                        ToastUtil.s(error.getErrorMsg());
                                    }
                                }));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                confirmDialog = builder.build();
            }
            // Showing is skipped while the activity is finishing, so the cached dialog is not
            // attached to a window that is going away.
            if (getActivity() != null && !getActivity().isFinishing()) {
                confirmDialog.show();
            }
        }
        // Every click is reported to the analytics tracker, whether it was handled or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses no title bar and the full-screen dialog theme; initDialogStyle later shrinks the
        // window to bottom-sheet size.
        setStyle(BasicDialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chat_room_cat_seat_list_layout, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The seat type falls back to 3 when the argument is absent, and the room id falls
            // back to 0.
            this.seatType = bundle.getInt("type",3);
            this.roomId = bundle.getLong("chatRoomId");
        }

        clearButton = view.findViewById(R.id.cg_al_clear);
        clearButton.setOnClickListener(this);
        titleView = view.findViewById(R.id.cg_al_title);
        recyclerView = view.findViewById(R.id.cg_al_list);
        emptyTextView = view.findViewById(R.id.tv_empty_text);
        // The adapter must exist before the loadApplySeats call at the end of this method.
        adapter = new GameCatApplyAdapter();
        LinearLayoutManager llm = new WrapContentLinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions come from the adapter, so this check stops a stale index from reading
                // past the end of applyList after rows were removed.
                if (position >= applyList.size()) {
                    return;
                }
                if (view.getId() == R.id.gc_seat_reject){
                    ChatRoomUserEntity item = applyList.get(position);
                    // Reject passes the roomId field explicitly, along with the entity id and the
                    // clicked position.
                    rejectSeat(roomId, item.getId(), position);
                } else if (view.getId() == R.id.gc_seat_ok) {
                    ChatRoomUserEntity item = applyList.get(position);
                    String userId =  item.getId();
                    // Approve also passes the nickname, which is used only in the success toast.
                    approveSeat(item.getNickName(), userId, position);
                }
            }
        });

        loadApplySeats();
    }

    /**
     * Packs the arguments that onViewCreated reads back; the keys "type" and "chatRoomId" must
     * match there.
     */
    public static GameCatApplyListDialog newInstance(int type,long chaRoomId) {
        GameCatApplyListDialog dialog = new GameCatApplyListDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("chatRoomId", chaRoomId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Delegates to getHost. The result is the lifecycle host handed to every ChatRoomModel call in
     * this dialog.
     */
    private static LifecycleProvider asHost(Context context) {
        return getHost(context);
    }

    /**
     * Returns the context only when it is a LifecycleProvider. A null or any other context yields null.
     */
    private static LifecycleProvider getHost(Context mContext){
        if(mContext == null)
            return null;
        if(mContext instanceof LifecycleProvider){
            return (LifecycleProvider) mContext;
        }else{
            return null;
        }
    }

    /**
     * Binds one application row from a ChatRoomUserEntity. Button clicks are registered as child
     * clicks, so they reach the listener set in onViewCreated.
     */
    private static class GameCatApplyAdapter extends BaseQuickAdapter<ChatRoomUserEntity, BaseViewHolder> {

        GameCatApplyAdapter() {
            super(R.layout.game_cat_apply_list_item);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ChatRoomUserEntity item) {
            if (item != null) {
                TextView positionView = baseViewHolder.getView(R.id.gc_seat_pos);
                // One-based number taken from the adapter position, so the first row shows "1".
                // The number stays as bound until the row is rebound.
                positionView.setText("" + (baseViewHolder.getAdapterPosition() + 1));

                ImageView avatarView = baseViewHolder.getView(R.id.iv_user_avatar);
                ImageRequestBuilder2 imageBuilder = ImageManager.loadUrl(item.getAvatar());
                // The image key is built from the user id together with getT().
                imageBuilder.setKeyWithTimestamp(item.getId(), item.getT());
                imageBuilder.load(avatarView);
                TextView userNameTV = baseViewHolder.getView(R.id.tv_username);
                userNameTV.setText(item.getNickName());
                // An empty gender hides the badge. Any non-empty value other than "2" gets
                // the male styling.
                if (!TextUtils.isEmpty(item.getGender())) {
                    RelativeLayout rlSexLayout = baseViewHolder.getView(R.id.tv_sex_layout);
                    rlSexLayout.setVisibility(View.VISIBLE);
                    ImageView sexImg = baseViewHolder.getView(R.id.tv_sex);
                    TextView sexBg = baseViewHolder.getView(R.id.tv_sex_bg);
                    if ("2".equals(item.getGender())) {
                        //女
                        sexBg.setBackgroundResource(R.drawable.chat_room_woman_bg);
                        sexImg.setImageResource(R.drawable.icon_chatrooom_woman);
                    } else {
                        sexBg.setBackgroundResource(R.drawable.chat_room_male_bg);
                        sexImg.setImageResource(R.drawable.icon_chatrooom_male);
                    }
                } else {
                    baseViewHolder.getView(R.id.tv_sex_layout).setVisibility(View.GONE);
                }

                ImageView vipIcon = baseViewHolder.getView(R.id.ivVip);
                // The VIP icon is hidden with GONE when there is no decoration info or its icon id
                // is 0.
                if (item.getDecorateInfo() != null && item.getDecorateInfo().getVipIconId() != 0){
                    vipIcon.setVisibility(View.VISIBLE);
                    VipResourceHelper.showResource(vipIcon, item.getDecorateInfo().getVipIconId(), item.getId());
                }else {
                    vipIcon.setVisibility(View.GONE);
                }

                // The avatar frame uses INVISIBLE rather than GONE when absent, so its view keeps
                // its layout space.
                if (item.getDecorateInfo() != null && item.getDecorateInfo().getAvatarFrameId() != 0) {
                    ImageView ivVipCircle = baseViewHolder.getView(R.id.ivVipCircle);
                    ivVipCircle.setVisibility(View.VISIBLE);
                    VipResourceHelper.showResource(baseViewHolder.getView(R.id.ivVipCircle), item.getDecorateInfo().getAvatarFrameId(), ValueOf.toString(item.getId()));

                } else {
                    ImageView ivVipCircle = baseViewHolder.getView(R.id.ivVipCircle);
                    ivVipCircle.setVisibility(View.INVISIBLE);
                }

                TextView buttonReject = baseViewHolder.getView(R.id.gc_seat_reject);
                TextView buttonOk = baseViewHolder.getView(R.id.gc_seat_ok);
                TextView buttonDisable = baseViewHolder.getView(R.id.gc_seat_desc);
                // The room status is read from BombCatManager on each bind. At status 2 the
                // gc_seat_desc view replaces both buttons, and rows bound earlier keep their old
                // state until they are rebound.
                int status = BombCatManager.obtain().getRoomStatus();
                if(status == 2) {
                    buttonDisable.setVisibility(View.VISIBLE);
                    buttonReject.setVisibility(View.GONE);
                    buttonOk.setVisibility(View.GONE);
                }else{
                    buttonDisable.setVisibility(View.GONE);
                    buttonReject.setVisibility(View.VISIBLE);
                    buttonOk.setVisibility(View.VISIBLE);
                }
                // Registers both buttons for child clicks; the desc view is not registered, so it
                // is not clickable through the listener.
                baseViewHolder.addOnClickListener(R.id.gc_seat_reject);
                baseViewHolder.addOnClickListener(R.id.gc_seat_ok);
            }
        }

        @Override
        public void setOnItemClick(View v, int position) {
            super.setOnItemClick(v, position);
        }
    }

    /**
     * Sends the approval as a JSON body through submitRoomJsonB. The body holds room_id and
     * seat_type, plus user_id converted to an int when userId is non-empty. For example, room 123,
     * type 3 and user "45" give room_id=123, seat_type=3 and user_id=45.
     */
    public void approveSeat(String userName, String userId, int adapterPosition) {
        //上麦
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("seat_type", seatType);
        if (!StringUtils.isEmptyOrNullStr(userId)) {
            params.put("user_id", ValueOf.toInt(userId));
        }
        ChatRoomModel.getInstance().submitRoomJsonB(GameCatApplyListDialog.this.asHost(getContext()), JSON.toJSONString(params),
                new LoadingObserver<>(
                        null,
                        s -> {
                            // Removal, the success toast and the reload happen only when the
                            // clicked position is still within applyList. Otherwise a successful
                            // request leaves the screen as it is.
                            if (adapterPosition != -1 && adapterPosition < applyList.size()) {
                                try {
                                    // The same index is removed from both lists to keep them
                                    // aligned. Any exception is printed and the toast and reload
                                    // still run.
                                    applyList.remove(adapterPosition);
                                    adapter.remove(adapterPosition);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The nickname is formatted into the resString1000085 string for
                                // the toast.
                                ToastUtil.s(GameCatApplyListDialog.this.getContext(), ResUtil.getString(R.string.resString1000085,userName));
                                loadApplySeats();
                            }
                        },error ->{
                    ToastUtil.s(error.getErrorMsg());
                }));
    }

    /**
     * Uses the roomId parameter, not the field, and passes userId on as a string.
     */
    public void rejectSeat(long roomId, String userId, int adapterPosition) {
        ChatRoomModel.getInstance().setUserConfirm(GameCatApplyListDialog.this.asHost(getContext()), roomId, userId, new LoadingObserver<>(
                null,
                result -> {

                },
                caller -> {
                    // Nothing happens when no caller is delivered.
                    if (caller == null) {
                        return;
                    }
                    // Any non-empty message is toasted regardless of the error code.
                    if(!StringUtils.isEmptyOrNullStr(caller.getErrorMsg())){
                        ToastUtil.s(caller.getErrorMsg());
                    }

                    // Only error code 0 removes the row and reloads, and only while the position
                    // is still in range.
                    if(caller.getErrorCode() == 0) {
                        if (adapterPosition != -1 && adapterPosition < applyList.size()) {
                            try {
                                applyList.remove(adapterPosition);
                                adapter.remove(adapterPosition);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            loadApplySeats();
                        }
                    }
                },
                new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException error) {
                        ToastUtil.s(error.getErrorMsg());
                    }
                }));
    }

}
