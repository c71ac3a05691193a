/*
 * Shows a bottom-anchored dialog listing the users returned by getApplySeatList for one chat room,
 * with accept and reject buttons on each row and a clear button above the list. The room id
 * arrives through the fragment arguments. onViewCreated reads it, wires the clear button, the list
 * and the adapter, then loads the list once. Every refresh goes through loadApplySeats, which
 * refills the shared applyList and switches between showing the clear button and showing the empty
 * text. Accept and reject remove the row locally on success and then reload from the server, while
 * the clear button asks for confirmation before requesting the room voice status and reloading.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ApplySeatList;
import com.evmebex.dialog.CommonDialog;

import app.chatroom.api2.ChatRoomModel;
import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import lifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the dialog and the click listener of its clear button. Its state lives in the
 * public fields below, which onViewCreated sets and the network callbacks read.
 */
public class NewPersonApplyListDialog extends BasicDialogFragment implements View.OnClickListener {

    public TextView emptyText;
    public TextView clearButton;
    public RecyclerView recyclerView;
    /**
     * Backing rows for the adapter. Positions reported by adapter clicks index into this list, so
     * it must stay in step with what is on screen.
     */
    public List<ChatRoomUserEntity> applyList = new ArrayList<>();
    /**
     * Stays null until onViewCreated builds it, and every load and action callback below uses it,
     * so loads are started only after that point.
     */
    public ApplyListAdapter adapter = null;

    /**
     * 0 means no room. The clear action is refused while the id is 0, and onViewCreated replaces
     * it from the arguments.
     */
    public long chatRoomId = 0L;
    /**
     * Built on the first clear click and reused for later ones, so its title, text and button
     * handlers are fixed the first time.
     */
    public CommonDialog commonDialog = null;


    /**
     * Packs the arguments into a Bundle so they survive fragment recreation. Only chatRoomId is
     * read back by this class.
     */
    public static NewPersonApplyListDialog newInstance(int type, long roomId) {
        NewPersonApplyListDialog fragment = new NewPersonApplyListDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("chatRoomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getResourceId() {
        return 0;
    }


    /**
     * Called only from the clear confirmation. On success it reloads the list, and an API error
     * only shows its message as a toast.
     */
    public void requestVoiceStatus() {
        ChatRoomModel.getInstance().getRoomVoiceStatus(getLifecycleProvider(getContext()),
                chatRoomId,
                new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<Object>() {
                    @Override
                    public void onResult(Object data) {
                        loadApplySeats();
                    }
                }, new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException exception) {
                        ToastUtil.s(exception.getErrorMsg());
                    }
                }));
    }


    /**
     * Three outcomes end in the same visibility rule: a non-empty list shows the clear button and
     * hides the empty text, while null data, a null or empty user list, or an API error hides the
     * button and shows the empty text. The null checks on both views let this run even if a view
     * is missing from the layout.
     */
    public final void loadApplySeats() {
        ChatRoomModel.getInstance().getApplySeatList(getLifecycleProvider(getContext()), chatRoomId,
                new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<ApplySeatList>() {
                    @Override
                    public void onResult(ApplySeatList data) {
                        if (data != null) {
                            List<ChatRoomUserEntity> userList = data.getUserList();
                            // Cleared and refilled in place rather than replaced, because this
                            // same list object is handed to the adapter below and indexed by the
                            // click handler.
                            applyList.clear();
                            if (userList != null) {
                                applyList.addAll(userList);
                            }
                            adapter.setNewData(applyList);
                            if (applyList != null && applyList.size() != 0) {
                                if (clearButton != null) {
                                    clearButton.setVisibility(View.VISIBLE);
                                }
                                //没数据时text显示
                                if (emptyText != null) {
                                    emptyText.setVisibility(View.GONE);
                                }
                            } else {//没数据时text显示
                                if (emptyText != null) {
                                    emptyText.setVisibility(View.VISIBLE);
                                }
                                if (clearButton != null) {
                                    clearButton.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // With null data there is no setNewData call, so the emptied list is
                            // only redrawn.
                            applyList.clear();
                            adapter.notifyDataSetChanged();
                            //没数据时text显示
                            if (emptyText != null) {
                                emptyText.setVisibility(View.VISIBLE);
                            }
                            if (clearButton != null) {
                                clearButton.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException exception) {
                        applyList.clear();
                        adapter.notifyDataSetChanged();
                        //没数据时text显示
                        if (emptyText != null) {
                            emptyText.setVisibility(View.VISIBLE);
                        }
                        if (clearButton != null) {
                            clearButton.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    @Override
    public String getFragmentTag() {
        return NewPersonApplyListDialog.class.getSimpleName();
    }


    /**
     * Sizes the dialog window to the full screen width and 420 dp of height, pins it to the bottom
     * and applies the dialog animation style. It does nothing if the fragment has no dialog.
     */
    public final void initDialogStyle() {
        //获取dialog
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            /**设置dialog宽高*/
            dialogWindow.setLayout(DeviceUtils.getScreenWidth(), DeviceUtils.dip2px(420));
            /**设置dialog对齐方式*/
            dialogWindow.setGravity(Gravity.BOTTOM);
            /**设置Dialog动画效果*/
            dialogWindow.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the clear button is registered with this listener, in onViewCreated.
        if (viewId == R.id.play_al_clear) { //一键清空
            // Nothing happens without a room id or an attached activity, since the builder needs
            // the activity.
            if (chatRoomId != 0 && getActivity() != null) {
                if (commonDialog == null) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                    builder.setDarkTheme(true);
                    String title = getString(R.string.chat_room_clear_title);
                    builder.setTitle(title);
                    String content = getString(R.string.chat_room_clear_desc);
                    builder.setContent(content);
                    builder.setNegativeButton(getResources().getString(R.string.chat_room_no_clear), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (commonDialog != null && commonDialog.isShowing()) {
                                commonDialog.dismiss();
                            }
                        }
                    });
                    // Confirming dismisses the prompt first, then starts requestVoiceStatus, whose
                    // success reloads the list.
                    builder.setPositiveButton(getResources().getString(R.string.chat_room_clear), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (commonDialog != null && commonDialog.isShowing()) {
                                commonDialog.dismiss();
                            }
                            requestVoiceStatus();
                        }
                    });
                    commonDialog = builder.build();
                }
                // The prompt is not shown on a finishing activity, even though it was already
                // built.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    commonDialog.show();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the no-title full-screen
        // style to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_room_newplay_seat_list_layout, container);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart because the dialog and its window exist by then.
        initDialogStyle();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, chatRoomId stays 0. That blocks the clear action, but loads, accepts
        // and rejects still send 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            chatRoomId = bundle.getLong("chatRoomId");
        }
        clearButton = view.findViewById(R.id.play_al_clear);
        clearButton.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.play_al_list);
        emptyText = view.findViewById(R.id.tv_empty_text);
        adapter = new ApplyListAdapter();

        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        // Child clicks come from the accept and reject views registered in convert. The guard
        // drops a position beyond applyList, for example a tap landing after a reload shrank the
        // list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= applyList.size()) {
                    return;
                }
                if (view.getId() == R.id.tv_reject) {
                    ChatRoomUserEntity user = applyList.get(position);
                    String finalUserId = user.getId();
                    // Reject passes the room id as an argument, while accept reads the field and
                    // also passes the nickname.
                    rejectApply(chatRoomId, finalUserId, position);
                } else if (view.getId() == R.id.tv_accept) {
                    ChatRoomUserEntity user = applyList.get(position);
                    String finalUserId = user.getId();
                    acceptApply(user.getNickName(), finalUserId, position);
                }
            }
        });
        loadApplySeats();
    }

    //申请上麦
    public void acceptApply(String nickName, String userId, int position) {
        // Sends state 1 for the user. On success, if the position still fits applyList, it removes
        // that row, toasts any "msg" the response carries, and reloads. For example, with two rows
        // and position 3, the whole success branch is skipped, including the reload. An API error
        // only shows its message.
        ChatRoomModel.getInstance().setRoomUserState(getLifecycleProvider(getContext()), chatRoomId,
                ValueOf.toLong(userId), 1L,//1=接受 2=拒绝
                new LoadingObserver(null, new PresenterCallbacks.ResultListener<Object>() {
                    @Override
                    public void onResult(Object data) {
                        if (position != -1 && position < applyList.size()) {
                            try {
                                // The row is removed from applyList, which the adapter shares, and
                                // the adapter is told, because the click handler indexes applyList
                                // with the adapter position until the reload below replaces it.
                                applyList.remove(position);
                                // Adapter rows are offset by any header views. With one header,
                                // list position 2 is adapter row 3.
                                adapter.notifyItemRemoved(position + adapter.getHeaderLayoutCount());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The response has no fixed type here, so it is serialised back to
                            // JSON and read as a map to find an optional "msg" string. A parse
                            // failure is printed, and the reload below still runs.
                            String json = GSON.create().json(data);
                            if (!StringUtils.isEmptyOrNullStr(json)) {
                                try {
                                    Map<String, String> map = GSON.create().data(json).getSync(Map.class);
                                    if (map != null) {
                                        if (map.containsKey("msg")) {
                                            String msg = map.get("msg");
                                            ToastUtil.s(getContext(), msg);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            // Reloading replaces the local removal with the server's current list.
                            loadApplySeats();
                        }

                    }
                }, new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException exception) {
                        ToastUtil.s(exception.getErrorMsg());
                    }
                }));
    }

    public void rejectApply(long chatRoomId, String userId, int position) {
        // Same flow as acceptApply with state 2, but no message is read from the response. The
        // room id here is the parameter, which shadows the field.
        ChatRoomModel.getInstance().setRoomUserState(getLifecycleProvider(getContext()), chatRoomId,
                ValueOf.toLong(userId), 2L,//1=接受 2=拒绝
                new LoadingObserver(null, new PresenterCallbacks.ResultListener<Object>() {
                    @Override
                    public void onResult(Object data) {
                        if (position != -1 && position < applyList.size()) {
                            try {
                                applyList.remove(position);
                                adapter.notifyItemRemoved(position + adapter.getHeaderLayoutCount());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            loadApplySeats();
                        }

                    }
                }, new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException exception) {
                        ToastUtil.s(exception.getErrorMsg());
                    }
                }));
    }

    // The lifecycle provider is the hosting context, if it is one.
    public static LifecycleProvider getLifecycleProvider(Context context) {
        // Null in, null out. A context that does not implement LifecycleProvider also yields null,
        // and that null is passed on to ChatRoomModel unchanged.
        if (context == null) {
            return null;
        }
        if (context instanceof LifecycleProvider) {
            return (LifecycleProvider) context;
        }
        return null;
    }


    /**
     * Binds one applicant row from the list handed over by loadApplySeats. onViewCreated creates
     * one instance per dialog view.
     */
    public static class ApplyListAdapter extends BaseQuickAdapter<ChatRoomUserEntity, BaseViewHolder> {

        public ApplyListAdapter() {
            super(R.layout.new_play_apply_list_item);
        }

        @Override
        public void convert(BaseViewHolder helper, ChatRoomUserEntity item) {
            // A null item leaves the recycled row's previous avatar, name and listeners as they
            // were.
            if (item != null) {
                ImageView avatarView = helper.getView(R.id.iv_user_avatar);
                ImageRequestBuilder2 imageRequestBuilder = ImageManager.loadUrl(item.getAvatar());
                imageRequestBuilder.setKeyWithTimestamp(item.getId(), item.getT());
                imageRequestBuilder.load(avatarView);

                TextView userNameView = helper.getView(R.id.tv_username);
                userNameView.setText(item.getNickName());

                // Registering these ids routes taps on accept and reject to the child click
                // listener set in onViewCreated.
                helper.addOnClickListener(R.id.tv_accept);
                helper.addOnClickListener(R.id.tv_reject);
            }

        }

        @Override
        public void setOnItemClick(View v, int position) {
            super.setOnItemClick(v, position);
        }

    }
}
