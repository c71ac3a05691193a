package com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.SeatExchangeEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.ChatRoomSeatManager;
import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import app.network.api.rx.observer.ApiObserver;

/**
 * Description: 座位交换dialog
 */
public class ExchangeSeatDialogFragment extends BasicDialogFragment {
    /**
     * Public view fields are filled in initWidgets; the data fields below are filled from the
     * arguments in onViewCreated.
     */
    public ImageView selfAvatar;
    public TextView selfName;
    public ImageView otherAvatar;
    public TextView otherName;
    public Button noExchangeButton;
    public Button exchangeButton;
    public ImageView selfMask;
    public ImageView otherMask;
    public TextView titleView;

    public SeatExchangeEntity entity;
    public SeatExchangeEntity.SelfDTO self;
    public SeatExchangeEntity.OtherDTO other;
    public long roomId;
    /**
     * True opens the dialog in "waiting" mode: the requester sees only a cancel button. False
     * opens it in "respond" mode with decline and exchange buttons.
     */
    public boolean isCancel;
    public CountDownTimer countDownTimer;

    @Override
    public int getResourceId() {
        return R.layout.dialog_exchange_seat;
    }

    @Override
    public String getFragmentTag() {
        return ExchangeSeatDialogFragment.class.getSimpleName();
    }

    /**
     * This runs from onStart, when getDialog() has its window. Together with setCancelable(false),
     * neither an outside touch nor back closes the dialog. It closes only through a button or the
     * countdown.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setWindowAnimations(com.valrodex.android.game.R.style.dialog_animation_style);
            dialog.setCanceledOnTouchOutside(false);//点击外部不可取消
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        titleView = findViewById(R.id.tv_title);
        selfAvatar = findViewById(R.id.rv_Avatar_self);
        selfName = findViewById(R.id.tvName_self);
        otherAvatar = findViewById(R.id.rv_Avatar_other);
        otherName = findViewById(R.id.tvName_other);
        noExchangeButton = findViewById(R.id.btn_no_Exchange);
        exchangeButton = findViewById(R.id.btn_Exchange);
        selfMask = findViewById(R.id.iv_mask_self);
        otherMask = findViewById(R.id.iv_mask_other);

        noExchangeButton.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // If the room ID is 0 or either party is missing, a click sends no request and does not
        // dismiss. Click tracking below still runs.
        if (roomId != 0 && self != null && other != null) {
            // Declining and accepting both go through requestSeatSwap, with 2 for decline and 1
            // for accept. The dialog stays open until the request completes.
            if (v.getId() == R.id.btn_no_Exchange) {
                //拒绝交换座位
                ChatRoomModel.getInstance().requestSeatSwap(this, roomId, self.getUserID(), self.getSeatID(), other.getUserID(), other.getSeatID(), 2, new ApiObserver<RichHttpResult>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissAllowingStateLoss();
                    }
                });
            } else if (v.getId() == R.id.btn_Exchange) {
                // In waiting mode the single button withdraws the pending request through
                // exchangeSeats with 2, not requestSeatSwap. Only onComplete is overridden, so
                // dismissal happens only there.
                if (isCancel) {
                    //取消交换座位
                    ChatRoomModel.getInstance().requestSeatExchange(this, roomId, self.getUserID(), self.getSeatID(), other.getUserID(), other.getSeatID(), 2, new ApiObserver<SeatExchangeEntity>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissAllowingStateLoss();
                        }
                    });
                } else {
                    //同意交换座位
                    ChatRoomModel.getInstance().requestSeatSwap(this, roomId, self.getUserID(), self.getSeatID(), other.getUserID(), other.getSeatID(), 1, new ApiObserver<RichHttpResult>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissAllowingStateLoss();
                        }
                    });
                }
            }
        }
        // This runs for every click, including ones the guard above ignored.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
        setCancelable(false);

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
            // A missing bundle leaves entity null and isCancel false, so the dialog falls back to
            // respond mode with empty parties.
            entity = bundle.getParcelable("seatExchangeEntity");
            isCancel = getArguments().getBoolean("cancel");
        }

        // Button texts and visibility are set before the entity is checked, so they are correct
        // even when the entity is absent.
        if (isCancel) {
            noExchangeButton.setVisibility(View.GONE);
            exchangeButton.setVisibility(View.VISIBLE);
            exchangeButton.setText("取消");
            titleView.setText("等待交换位置");
        } else {
            noExchangeButton.setVisibility(View.VISIBLE);
            exchangeButton.setVisibility(View.VISIBLE);
            exchangeButton.setText("交换");
            titleView.setText("是否同意交换位置");
        }

        if (entity != null) {
            roomId = entity.getRoomID();
            self = entity.getSelf();
            other = entity.getOther();
            if (self != null) {
                selfName.setText(self.getNickname());
                // Group IDs 1, 2 and 3 pick the green, yellow or blue mask. Any other value keeps
                // the mask from the layout.
                switch (self.getGroupID()) {
                    case 1:
                        selfMask.setImageResource(R.drawable.ic_irregular_avatar_mask_circle_green);
                        break;
                    case 2:
                        selfMask.setImageResource(R.drawable.ic_irregular_avatar_mask_circle_yellow);
                        break;
                    case 3:
                        selfMask.setImageResource(R.drawable.ic_irregular_avatar_mask_circle_blue);
                        break;
                    default:
                        break;
                }
                // The avatar comes from the live seat list, not from the entity. If this user
                // holds no seat right now, the layout's default avatar stays.
                Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(String.valueOf(self.getUserID()));
                ChatRoomUserEntity user = null;
                if (null != seat) {
                    user = seat.getUser();
                }
                if (user != null) {
                    ImageRequestBuilder2 builder2 = ImageManager.loadUrl(user.getAvatar());
                    builder2.setKey(user.getId());
                    builder2.disableThumbnail();
                    builder2.useEmptyPlaceholder();
                    builder2.load(selfAvatar);
                }

                // Seconds left until the cancel deadline, measured against server time
                long countDownTime = self.getCancelDeadline() / 1000 - TimeManager.getInstance().getServiceTime() / 1000;
                // A timer from an earlier onViewCreated is stopped so two timers cannot tick and
                // dismiss at once.
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
                // The countdown is driven by the requester's own deadline. Each time is floored to
                // seconds before subtracting. Example: deadline 65,500 ms and server time 60,900
                // ms give 65 − 60 = 5 s, although the true gap is 4.6 s. A result of zero or less
                // starts no timer, and the dialog then stays until a button is pressed.
                if (countDownTime > 0) {
                    countDownTimer = new CountDownTimer(countDownTime * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The label shows floored seconds, so 4,999 ms remaining reads "4s".
                            int time = (int) (millisUntilFinished / 1000);
                            noExchangeButton.setText("拒绝(" + time + "s)");
                        }

                        @Override
                        public void onFinish() {
                            noExchangeButton.setText("拒绝(0s)");
                            // Expiry only closes the dialog. It sends no decline request.
                            countDownTimer.cancel();
                            dismissAllowingStateLoss();
                        }
                    };
                    countDownTimer.start();
                }


            }
            if (other != null) {
                otherName.setText(other.getNickname());
                switch (other.getGroupID()) {
                    case 1:
                        otherMask.setImageResource(R.drawable.ic_irregular_avatar_mask_circle_green);
                        break;
                    case 2:
                        otherMask.setImageResource(R.drawable.ic_irregular_avatar_mask_circle_yellow);
                        break;
                    case 3:
                        otherMask.setImageResource(R.drawable.ic_irregular_avatar_mask_circle_blue);
                        break;
                    default:
                        break;
                }
                Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(String.valueOf(other.getUserID()));
                ChatRoomUserEntity user = null;
                if (null != seat) {
                    user = seat.getUser();
                }
                if (user != null) {
                    ImageRequestBuilder2 builder2 = ImageManager.loadUrl(user.getAvatar());
                    builder2.setKey(user.getId());
                    builder2.disableThumbnail();
                    builder2.useEmptyPlaceholder();
                    builder2.load(otherAvatar);
                }
            }


        }


    }


    /**
     * These keys must match the ones read in onViewCreated. The entity travels as a Parcelable in
     * the arguments.
     */
    public static ExchangeSeatDialogFragment newInstance(SeatExchangeEntity entity,boolean isCancel) {

        ExchangeSeatDialogFragment dialog = new ExchangeSeatDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("seatExchangeEntity", entity);
        bundle.putBoolean("cancel",isCancel);
        dialog.setArguments(bundle);
        return dialog;
    }

}
