/*
 * A bottom dialog where the user picks an appointment duration and a gift for a chat room, then
 * submits a bid. Duration options are built from a string array with 1-based ids, and the first is
 * preselected. Gifts arrive asynchronously from GiftManager, and the first gift is preselected
 * when the list is not empty. Clicking an item in either list gives single selection and updates
 * selectedAmId or selectedGiftId. The bidding button sends both ids with chatRoomId. It closes the
 * dialog on success and shows a toast on error.
 */
package com.evmebex.chatroom.fragment;

import android.app.Dialog;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.AppointmentGiftAdapter;
import com.evmebex.chatroom.adapter.AppointmentTimeAdapter;
import com.evmebex.chatroom.entity.AmSettingTime;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

import app.mvp.observer.LoadingObserver;
import gift.manage.GiftManager;
import app.chatroom.navigation.ChatRoomHost;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ui.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AppointmentGiftSettingFragment extends DialogFragment implements View.OnClickListener {
    public long chatRoomId;
    public ImageView closeIcon;
    public RecyclerView amTimeRecycler;
    public RecyclerView giftRecycler;
    public TextView biddingButton;

    public AppointmentTimeAdapter amTimeAdapter;
    public AppointmentGiftAdapter giftAdapter;

    /**
     * selectedGiftId stays 0 until gifts load, and it also stays 0 if the fetched list is empty.
     */
    public long selectedGiftId;
    /**
     * selectedAmId is the 1-based position of the chosen duration in the string array.
     */
    public int selectedAmId;

    /**
     * The room id goes into the arguments bundle, so it is restored from the arguments if the
     * fragment is recreated. onViewCreated reads it back.
     */
    public static AppointmentGiftSettingFragment newInstance(long chatRoomId) {
        AppointmentGiftSettingFragment fragment = new AppointmentGiftSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("chatRoomId",chatRoomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A title-less full-screen style. The final size and position are set later in
        // initDialogStyle.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own background show through.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return inflater.inflate(R.layout.chat_room_am_gift_setting, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window only exists after the fragment starts, so the layout is applied here
        // and not in onCreate.
        initDialogStyle();
    }

    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Full screen width with content height, anchored to the bottom with the
            // dialogFragmentAnim window animation.
            window.setLayout(metrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives 0 as the room id.
            chatRoomId = bundle.getLong("chatRoomId", 0);
        }
        closeIcon = view.findViewById(R.id.iv_close);
        amTimeRecycler = view.findViewById(R.id.rv_am_time);
        giftRecycler = view.findViewById(R.id.rv_gift);
        biddingButton = view.findViewById(R.id.tv_bidding);

        closeIcon.setOnClickListener(this);
        biddingButton.setOnClickListener(this);

        biddingButton.setText(ResUtil.getString(R.string.chat_room_bidding));

        List<AmSettingTime> data = new ArrayList<>() ;
        String[] stringArray = ResUtil.getStringArray(R.array.appointment_duration_times);
        // Each entry becomes an option with id i + 1. For example, a three-entry array gives ids
        // 1, 2 and 3, with id 1 checked and selected.
        for (int i = 0; i < stringArray.length; i++) {
            AmSettingTime time = new AmSettingTime() ;
            int amId = i + 1 ;
            time.setAmId(amId);
            time.setAmTime(stringArray[i]);
            time.setChecked(i == 0);
            if (i == 0) {
                selectedAmId = amId ;
            }
            data.add(time) ;
        }
        amTimeAdapter = new AppointmentTimeAdapter(data) ;
        WrapContentLinearLayoutManager amTimeLayoutManager = new WrapContentLinearLayoutManager(getContext()) ;
        amTimeLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        int dimens = ResUtil.getDimens(getContext(), R.dimen.dp_15);
        amTimeRecycler.addItemDecoration(new SpaceItemDecoration(dimens,0));
        amTimeRecycler.setLayoutManager(amTimeLayoutManager);
        amTimeRecycler.setAdapter(amTimeAdapter);
        // Clears every check before setting the clicked one, so exactly one duration is checked.
        amTimeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            AmSettingTime time = data.get(position);
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }
            selectedAmId = time.getAmId();
            time.setChecked(true);
            amTimeAdapter.notifyDataSetChanged();
        });

        // The list and its adapter are built inside the callback, so giftAdapter is null until the
        // fetch returns.
        GiftManager.getInstance().fetchGifts(6, 1, ValueOf.toString(chatRoomId), giftEntities -> {
            if (giftEntities != null && giftEntities.size() > 0) {
                for (int i = 0; i < giftEntities.size(); i++) {
                    giftEntities.get(i).setChecked(false);
                }
                // Preselects the first gift so a bid can be sent without any click.
                giftEntities.get(0).setChecked(true);
                selectedGiftId = giftEntities.get(0).getGid() ;
            }
            // The adapter is created even for a null or empty result, which leaves selectedGiftId
            // at 0.
            giftAdapter = new AppointmentGiftAdapter(giftEntities) ;
            WrapContentLinearLayoutManager giftLayoutManager = new WrapContentLinearLayoutManager(getContext()) ;
            giftLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            // Uses the same 15 dp horizontal spacing as the duration list.
            giftRecycler.addItemDecoration(new SpaceItemDecoration(dimens,0));
            giftRecycler.setLayoutManager(giftLayoutManager);
            giftRecycler.setAdapter(giftAdapter);
            giftAdapter.setOnItemClickListener((adapter, view2, position) -> {
                List<GiftEntity> giftData = adapter.getData();
                // Reads the adapter's current data, and does nothing if that data is empty.
                if (giftData != null && giftData.size() > 0) {
                    for (int i = 0; i < giftData.size(); i++) {
                        giftData.get(i).setChecked(false);
                    }
                    GiftEntity giftEntity = giftData.get(position);
                    giftEntity.setChecked(true);
                    giftAdapter.notifyDataSetChanged();
                    selectedGiftId = giftEntity.getGid() ;
                }
            });

        });
    }

    @Override
    public void show(FragmentManager fragmentManager, String TAG) {
        // The fragment is added with commitAllowingStateLoss, so showing it after the host saved
        // its state does not throw, though this transaction can be lost on restore.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, TAG);
        ft.commitAllowingStateLoss();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.tv_bidding) {
            ChatRoomHost listener = ChatRoomSeatManager.getInstance().getListener();
            if (listener != null) {
                ChatRoomFragment chatRoomFragment = listener.getChatRoomFragment();
                if (chatRoomFragment != null) {
                    chatRoomFragment.applySeatPending = true;
                }
            }
            // On success the dialog dismisses itself. On error it stays open and shows the error
            // message as a toast when an error object is given.
            ChatRoomModel.getInstance().sendRoomGiftDuration(null, chatRoomId, selectedGiftId, selectedAmId, new LoadingObserver<>(null, success -> dismissAllowingStateLoss(), error -> {
                if (error != null) {
                    ToastUtil.s(error.getErrorMsg());
                }
            }));
        }

    }

}
