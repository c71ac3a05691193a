/*
 * Shows one fans-team tier from the FansInfoBean in its arguments: privileges in a single grid
 * row, a tip with an optional toggle, and an apply button with a price line. Applying first checks
 * that the first-seat host is still the one recorded in initWidgets. If so, it sends a join
 * request with that host, the tier id and the toggle state, then acts on the result code. If not,
 * it broadcasts "refresh_data" so the enclosing dialog reloads its data. Success and code 1201 are
 * broadcast as "4_chat_room" and "4_fans_gift_panel", which RadioFansDialogFragment's receiver
 * turns into a dismiss.
 */
package com.evmebex.chatroom.fragment.fans;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.base.BasicFragment;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.adapter.radio.FansTeamPrivilegeAdapter;
import com.evmebex.chatroom.entity.radio.FansTeamJoinEntity;
import com.evmebex.chatroom.entity.radio.bean.FansInfoBean;
import com.evmebex.chatroom.entity.radio.bean.PrivilegeBean;

import app.social.control.ModuleHolder;
import app.mvp.observer.LoadingObserver;
import app.chatroom.listener3.ChatRoomActionListener;
import app.chatroom.RoomStateHolder;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.FansTeamModel;

import java.util.List;

/**
 * 粉丝团申请
 */
public class RadioFansTeamApplyFragment extends BasicFragment {

    /**
     * Host user id recorded when the page is set up; 0 means the first seat had no user then.
     * isHostUnchanged compares against it and overwrites it on a mismatch.
     */
    public long currentUserId = 0;

    public FansInfoBean fansInfo;

    public RecyclerView privilegeList;

    public ImageView radioImage;

    public TextView conditionText;

    public LinearLayout conditionLayout;

    public TextView applyButton;

    public TextView priceText;

    public ConstraintLayout applyLayout;

    public String source;

    public static RadioFansTeamApplyFragment newInstance(FansInfoBean bean, String source) {
        RadioFansTeamApplyFragment fragment = new RadioFansTeamApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_fans_team_apply;
    }

    @Override
    public String getFragmentTag() {
        return RadioFansTeamApplyFragment.class.getName();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        fansInfo = getArguments().getParcelable("bean");
        source = getArguments().getString("source");
        // The first seat's user id arrives as a numeric string; an empty string means no host and
        // is recorded as 0 instead of being parsed.
        if (!TextUtils.isEmpty(ChatRoomSeatManager.getInstance().getFirstUserId())) {
            currentUserId = Long.parseLong(ChatRoomSeatManager.getInstance().getFirstUserId());
        }else {
            currentUserId = 0;
        }
        privilegeList = (RecyclerView) findViewById(R.id.recycle_view_privilege);
        radioImage = (ImageView) findViewById(R.id.img_radio);
        conditionText = (TextView) findViewById(R.id.tv_condition);
        conditionLayout = (LinearLayout) findViewById(R.id.linear_condition);
        applyButton = (TextView) findViewById(R.id.tv_apply);
        priceText = (TextView) findViewById(R.id.tv_price);
        applyLayout = (ConstraintLayout) findViewById(R.id.constraint_apply);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setOnClickListener(conditionLayout, applyLayout);

        List<PrivilegeBean> list = fansInfo.getPrivileges();
        if (list != null && list.size() > 0) {
            // The span count equals the number of privileges, so all of them sit in one row, e.g.
            // 4 privileges give 4 columns; an empty or null list leaves the list without a layout
            // manager or adapter.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), list.size());
            privilegeList.setLayoutManager(layoutManager);
            FansTeamPrivilegeAdapter adapter = new FansTeamPrivilegeAdapter(R.layout.item_fans_team_privilege, list);
            privilegeList.setAdapter(adapter);
        }

        conditionText.setText(fansInfo.getTip());

        // The toggle starts selected only when the follow flag is set; tier id 1, 2 or 3 picks its
        // drawable, and any other id keeps the layout's background.
        if (fansInfo.isFollow_radio()) {
            conditionLayout.setEnabled(true);
            radioImage.setVisibility(View.VISIBLE);
            radioImage.setSelected(true);
            switch (fansInfo.getId()) {
                case 1:
                    radioImage.setBackgroundResource(R.drawable.select_fans_team_radio_4_touching);
                    break;
                case 2:
                    radioImage.setBackgroundResource(R.drawable.select_fans_team_radio_4_star);
                    break;
                case 3:
                    radioImage.setBackgroundResource(R.drawable.select_fans_team_radio_4_diamon);
                    break;
            }
        } else {
            // A disabled row gets no clicks, so the toggle value sent with the join request cannot
            // be changed on this page.
            conditionLayout.setEnabled(false);
            radioImage.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(fansInfo.getButton().getText())) {
            applyButton.setVisibility(View.VISIBLE);
            applyButton.setText(fansInfo.getButton().getText());
        } else {
            applyButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(fansInfo.getButton().getSubtext())) {
            priceText.setVisibility(View.VISIBLE);
            priceText.setText(fansInfo.getButton().getSubtext());
        } else {
            priceText.setVisibility(View.GONE);
        }

        // A disabled apply row receives no clicks, so onClick never starts a join for a tier whose
        // button is marked disabled.
        applyLayout.setEnabled(!fansInfo.getButton().isDisabled());
    }

    /**
     * Returns true if the host on the first seat is still the same; otherwise remembers the new host id.
     */
    public final boolean isHostUnchanged() {
        // parseLong throws on an empty id, so callers must check for a host first, as onClick
        // does. For example, recorded 1001 against a current 1002 stores 1002 and returns false,
        // so the next tap goes on to join.
        if (currentUserId == Long.parseLong(ChatRoomSeatManager.getInstance().getFirstUserId())) {
            return true;
        }
        currentUserId = Long.parseLong(ChatRoomSeatManager.getInstance().getFirstUserId());
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.linear_condition) {
            // Flips the toggle; its selected state is the boolean sent with the join request.
            if (radioImage.isSelected()) {
                radioImage.setSelected(false);
            } else {
                radioImage.setSelected(true);
            }
        } else if (v.getId() == R.id.constraint_apply) {
            // Stops when no one is on the first seat; this also keeps isHostUnchanged from parsing
            // an empty id.
            if (TextUtils.isEmpty(ChatRoomSeatManager.getInstance().getFirstUserId())) {
                ToastUtil.s("麦上没有主持哦");
                return;
            }
            if (isHostUnchanged()) {
                // currentUserId equals the current host at this point. The observer casts the
                // context to ChatRoomActivity, so this page must be hosted in that activity.
                FansTeamModel.getInstance().joinFansTeam(ChatRoomSeatManager.getInstance().getRoomId(), currentUserId,
                        fansInfo.getId(), radioImage.isSelected(), null, source, new LoadingObserver<FansTeamJoinEntity>((ChatRoomActivity) getContext(), s -> {
                            if (s == null)
                                return;
                            // Code 0 means joined: the "4_chat_room" broadcast closes the dialog,
                            // then the mic-state listener is notified if one is set.
                            if (s.getCode() == 0) {
                                BroadcastCenter.getInstance().action("4_chat_room").broadcast();
                                ChatRoomActionListener chatRoomActionListener = RoomStateHolder.getInstance().getMicState();
                                if (null != chatRoomActionListener)
                                    chatRoomActionListener.onAction();
                            } else if (s.getCode() == 1200) {
                                // Code 1200 reports a low balance and opens the subscribe dialog,
                                // using the stored balance's count or 0 when none is held.
                                ToastUtil.s("余额不足");
                                ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(getContext(),
                                        RoomStateHolder.getInstance().getBalance() == null ? 0L : RoomStateHolder.getInstance().getBalance().getGou_liang_num(),
                                        0L, 2, "粉丝团");
                            } else if (s.getCode() == 1201) {
                                // Code 1201 broadcasts "4_fans_gift_panel", which closes the
                                // dialog; any other code does nothing.
                                BroadcastCenter.getInstance().action("4_fans_gift_panel").broadcast();
                            }
                        }, e -> {
                            // Errors without a message are ignored.
                            if (e != null && !TextUtils.isEmpty(e.getErrorMsg())) {
                                ToastUtil.s(e.getErrorMsg());
                            }
                        }));
            } else {
                // isHostUnchanged has already stored the new host id, so after the dialog reloads,
                // a tap on the refreshed page joins the new host.
                BroadcastCenter.getInstance().action("refresh_data").broadcast();
                ToastUtil.s("当前主持已换档，正在更新主持信息");
            }
        }
    }
}
