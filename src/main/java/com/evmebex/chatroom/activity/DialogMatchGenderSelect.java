/*
 * Presents a centered dialog with a man button and a woman button for choosing the user's gender.
 * Tapping a button swaps the two icons and sends ProfileModel.updateSex with 1 for man or 2 for
 * woman. On success, if the dialog is still showing and the passed user is the current user, the
 * returned gender is copied into that user and stored through UserSession. The room id and user
 * come from the arguments built by newInstance. After the view is created the presenter loads the
 * room notice, and the notice callbacks here do nothing.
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
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.fragment.BaseMvpDialogFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.Notice;
import com.evmebex.greendao.model.UserInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chatroom.mvp.NoticePresenter;
import app.chatroom.mvp.NoticeView;
import app.chatroom.presenter.ChatRoomNoticePresenter;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.profile.repo.ProfileModel;

public class DialogMatchGenderSelect extends BaseMvpDialogFragment<NoticeView, NoticePresenter> implements NoticeView {
    public TextView titleText;
    public ImageButton closeButton;
    public ImageButton manButton;
    public ImageButton womanButton;

    public String chatRoomId;
    /**
     * Set from the "userInfo" argument; updated and saved only when it belongs to the current
     * user.
     */
    public UserInfoBean userInfo;


    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_jy_gender_select;
    }

    /**
     * Run from onStart, once the dialog window exists, to center the dialog and set its enter and
     * exit animation.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        titleText = findViewById(R.id.tvTitle);
        closeButton = findViewById(R.id.ibClose);
        closeButton.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        manButton = findViewById(R.id.ibMan);
        womanButton = findViewById(R.id.ibWoman);


        GenderClickListener listener = new GenderClickListener();
        manButton.setOnClickListener(listener);
        womanButton.setOnClickListener(listener);

        // Arguments are read after the widgets are set up; the buttons use them only once tapped.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userInfo = bundle.getParcelable("userInfo");
            chatRoomId = bundle.getString("chatRoomId");
        }
    }

    @Override
    public boolean isAlived() {
        // Counts as alive while attached to its host.
        return isAdded();
    }

    public class GenderClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Any view other than the woman button counts as a man choice.
            if (v.getId() == R.id.ibWoman) {
                womanButton.setImageResource(R.drawable.chatroom_icon_girl_enabled);
                manButton.setImageResource(R.drawable.chatroom_icon_boy_disabled);
                saveGender(false);
            } else {
                manButton.setImageResource(R.drawable.chatroom_icon_boy_enabled);
                womanButton.setImageResource(R.drawable.chatroom_icon_girl_disabled);
                saveGender(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    public final void saveGender(boolean male) {
        // The request sends the numeric code; for example, tapping ibWoman calls updateSex(2,
        // ...).
        ProfileModel.getInstance().updateSex(male ? 1 : 2, new LoadingObserver<>(getMvpView(), dataResult -> {
            // A result arriving after the dialog closed is ignored.
            if (!isShowing()) {
                return;
            }
            if (dataResult != null && dataResult.userInfo != null && userInfo != null) {
                if (UserSession.isCurrentUser(userInfo.getUserId())) {
                    userInfo.setGender(dataResult.userInfo.getGender());
                    UserSession.setUserInfo(userInfo);
                }
            }
        }, apiException -> {
            // Only errors with a non-empty message are shown, as a toast.
            if (apiException != null && !StringUtils.isEmptyOrNullStr(apiException.getErrorMsg())) {
                showError(apiException.getErrorMsg());
            }
        }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, and the full-screen dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The room id arrives as a string and is converted to a long for the notice request.
        presenter.loadNotice(ValueOf.toLong(chatRoomId));
    }

    @Override
    public void onStart() {
        super.onStart();

        initDialogStyle();
    }


    @Override
    public String getFragmentTag() {
        return "DialogMatchGenderSelect";
    }


    @Override
    public NoticePresenter createPresenter() {
        return new ChatRoomNoticePresenter();
    }

    @Override
    public void showLoading() {

    }

    public void onNoticeChanged() {
    }

    @Override
    public void onNoticeEmpty() {
    }

    @Override
    public void showNotice(Notice notice) {
    }

    @Override
    public void showError(String message) {
        ToastUtil.s(getContext(), message);
    }


    /**
     * Use this factory so that the id and user land in the arguments read by initWidgets.
     */
    public static DialogMatchGenderSelect newInstance(String chatRoomId, UserInfoBean userInfo) {
        DialogMatchGenderSelect fragment = new DialogMatchGenderSelect();
        Bundle bundle = new Bundle();
        bundle.putString("chatRoomId", chatRoomId);
        bundle.putParcelable("userInfo", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }
}
