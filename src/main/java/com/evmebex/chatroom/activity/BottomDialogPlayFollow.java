/*
 * A bottom dialog that shows one user's avatar and name with a follow button. newInstance2 puts
 * the user fields into the arguments, and bindViews reads them during onCreateView. Tapping the
 * button goes through followUser to followRoomUser. That method registers the user with the
 * SubscribeHelper and reacts only to the focusonOnClick callback. On a successful follow in a
 * titled room, it marks the room as followed, switches the button to the followed style, dismisses
 * after one second, notifies the listener and tracks an event. The lifecycle overrides forward to
 * Sensors fragment tracking.
 */
package com.evmebex.chatroom.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.social.control.SubscribeHelper;
import app.social.control.ModuleHolder;
import app.chatroom.ChatRoomSeatManager;
import analytics.SensorsTracker;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class BottomDialogPlayFollow extends DialogFragment {
    public View rootView;
    public CircleImageView avatarView;
    public TextView nameView;
    public TextView followTextView;
    public TextView tanView;
    /**
     * These fields are filled from the arguments in bindViews. They stay null if no arguments were
     * set.
     */
    public String avatarUrl;
    public String userId;
    public String userName;
    /**
     * This listener is optional and is called only after a successful follow. It is skipped when
     * null.
     */
    public OnFollowListener followListener;

    /**
     * Sizes the window to full screen width and a fixed 188 dp height, anchored at the bottom. It
     * runs from onStart, when the dialog window exists.
     */
    public final void initDialogStyle(){
        Dialog dialog = getDialog();
        if (dialog != null){
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);//获取屏幕分辩率
            window.setLayout(dm.widthPixels, DensityUtil.dip2px(188.0F));
            //自定义弹出/消失动画
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The view is inflated and bound here, so the argument fields are ready before
        // onViewCreated.
        rootView = inflater.inflate(R.layout.dialog_fragment_play_follow, container);
        bindViews(rootView);

        return rootView;
    }



    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Class clazz = Class.forName("androidx.fragment.app.DialogFragment");
            Constructor constructor = clazz.getConstructor();
            Object o = constructor.newInstance();

            Field mDismissField = clazz.getDeclaredField("mDismissed");
            mDismissField.setAccessible(true);
            mDismissField.set(this, false);

            Field mShownByMe = clazz.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        // Unlike commit, commitAllowingStateLoss does not throw when called after the host has
        // saved its state. The cost is that the add may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * A static bridge used by the click listener to start the follow flow.
     */
    public static void followUser(BottomDialogPlayFollow playFollow, String userId, String userName) {
        playFollow.followRoomUser(userId, userName);
    }

    /**
     * Does nothing when the room info, the room or the SubscribeHelper is missing. The mute and
     * subscribe callbacks are no-ops, so only the focusonOnClick callback reacts.
     */
    public final void followRoomUser(String userId, String userName) {
        ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (null != roomInfo) {
            ChatRoomEntity room = roomInfo.getRoom();
            if (null != room) {
                SubscribeHelper subscribeHelper = ModuleHolder.getInstance().getSubscribeHelper();
                if(null == subscribeHelper){
                    return;
                }
                subscribeHelper.bindSubscribeItem(userId,"ChatRoomActivity", new SubscribedItemOnClick() {
                    @Override
                    public void muteOnClick(boolean isMuteStatus) {

                    }

                    @Override
                    public void subscribedOnClick(boolean isSubscribedSuccess, String errMsg) {

                    }

                    @Override
                    public void focusonOnClick(boolean isFocusonSuccess) {
                        // The follow result is applied only on success, with a non-empty room
                        // title and a non-null user name. Otherwise the dialog stays as it is.
                        if (isFocusonSuccess && null != ChatRoomSeatManager.getInstance().getRoomInfo() && null != ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() && !StringUtils.isEmptyOrNullStr(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle()) && null != getUserName(BottomDialogPlayFollow.this)) {
                            // The followed flag is set on the room info held by the
                            // ChatRoomSeatManager singleton, so other users of that instance see
                            // it.
                            ChatRoomSeatManager.getInstance().getRoomInfo().setFollowOwner(true);
                            if (getTanView(BottomDialogPlayFollow.this) != null) {
                                getTanView(BottomDialogPlayFollow.this).setVisibility(View.VISIBLE);
                                getTanView(BottomDialogPlayFollow.this).setBackgroundResource(R.drawable.shape_ff26273b);
                                getTanView(BottomDialogPlayFollow.this).setText("已关注");
                                getTanView(BottomDialogPlayFollow.this).setTextColor(ResUtil.getColor(R.color.dark_text));
                                // The dismiss is scheduled only when the button view exists. The
                                // one-second delay keeps the followed state visible, and the
                                // state-loss variant avoids a throw if the host has already saved
                                // its state.
                                UIHandler.get().postDelayed(() -> {
                                    dismissAllowingStateLoss();
                                },1000);
                            }

                            if(getFollowListener(BottomDialogPlayFollow.this)!=null){
                                getFollowListener(BottomDialogPlayFollow.this).onFollow();
                            }
                            // The roomoperation event carries the room type, id and title plus the
                            // followed user's id and name.
                            SensorsTracker tracker = new SensorsTracker();
                            tracker.setEventName("roomoperation");
                            tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                            tracker.addProperty("chatroomID",ChatRoomSeatManager.getInstance().getRoomId());
                            tracker.addProperty("chatroomName",ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
                            tracker.addProperty("roomObjectID",userId);
                            tracker.addProperty("roomObjectName",getUserName(BottomDialogPlayFollow.this));
                            tracker.addProperty("roomoperation","关注");
                            tracker.track();
                        }
                    }
                });

            }
        }
    }

    /**
     * The "userId", "userName" and "avatar" keys must match the ones read in bindViews.
     */
    public static BottomDialogPlayFollow newInstance2(String userId, String userName, String userImage) {
        BottomDialogPlayFollow playFollow = new BottomDialogPlayFollow();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("avatar", userImage);
        playFollow.setArguments(bundle);
        return playFollow;
    }


    /**
     * Runs from onCreateView. Missing arguments leave the name blank and skip the avatar.
     */
    public final void bindViews(View view) {
        Bundle extras = getArguments();
        if (null != extras) {
            userId = extras.getString("userId");
            userName = extras.getString("userName");
            avatarUrl = extras.getString("avatar");
        }

        nameView = view.findViewById(R.id.play_follow_name);
        nameView.setText(userName);

        followTextView = view.findViewById(R.id.play_follow_text);
        tanView = view.findViewById(R.id.play_tan);
        tanView.setVisibility(View.VISIBLE);
        tanView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                BottomDialogPlayFollow playFollow = BottomDialogPlayFollow.this;
                // The id and name are read at click time, which keeps them tied to the values read
                // from the arguments.
                followUser(playFollow, getUserId(playFollow), getUserName(BottomDialogPlayFollow.this));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        avatarView = view.findViewById(R.id.play_follow_avatar);
        // The avatar is loaded only for a non-empty URL. Otherwise the view keeps whatever the
        // layout sets.
        if (null != avatarView && !StringUtils.isEmpty(avatarUrl)) {
            ImageRequestBuilder imageRequestbuilder = ImageManager.loadUrl(avatarUrl).getStyleBuilder();
            imageRequestbuilder.setBorderColor(R.drawable.default_avatar);
            imageRequestbuilder.build().load3(avatarView);
        }
    }

    /**
     * This and the following static accessors give the anonymous listeners access to the dialog's
     * fields.
     */
    public static String getUserId(BottomDialogPlayFollow playFollow) {
        return playFollow.userId;
    }

    public static String getUserName(BottomDialogPlayFollow playFollow) {
        return playFollow.userName;
    }

    public static TextView getTanView(BottomDialogPlayFollow playFollow) {
        return playFollow.tanView;
    }

    public static OnFollowListener getFollowListener(BottomDialogPlayFollow playFollow) {
        return playFollow.followListener;
    }

    public void setFollowListener(OnFollowListener followListener) {
        this.followListener = followListener;
    }

    public interface OnFollowListener {
        void onFollow();
    }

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
