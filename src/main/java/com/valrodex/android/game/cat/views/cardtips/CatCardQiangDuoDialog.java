/*
 * Shows one gamer's cards in a full-width dialog and lets the local player pick one to take, with
 * a countdown on the confirm button. newInstance packs the gamer, time limit and nickname into
 * arguments, and onViewCreated reads them back, fills the card list and starts the timer. The card
 * list reports taps through onCatSelected, and the confirm button sends the stored card's id with
 * the current stage before closing. If the countdown runs out first, the dialog closes without
 * sending anything; both paths go through dismissDialog.
 */
package com.valrodex.android.game.cat.views.cardtips;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.game.cat.CatCard;
import com.evmebex.android.game.cat.CatGamer;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.valrodex.android.game.R;
import com.valrodex.android.game.cat.widgets.BombCatCardList;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cat.CatSelectListener;
import app.game.cat.anim.effect.CatGameActions;
import app.game.cat.anim.effect.CatGameManager;

public class CatCardQiangDuoDialog extends BasicDialogFragment implements CatSelectListener {

    private TextView okButton, descView;
    private BombCatCardList cardList;
    private CountDownTimer countDownTimer = null;
    private CatCard selectedCard = null;
    private CatGamer gamer = null;
    /**
     * Time limit in milliseconds; onViewCreated replaces it with the argument value, which
     * newInstance always sets.
     */
    private long downTimer = 10000L;
    private String nickName = "";
    private DismissListener dismissListener = null;

    /**
     * Any running timer is cancelled first, so only one countdown ever drives the button text and
     * the timeout.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(downTimer, 1000L) {
            public void onFinish() {
                if (okButton != null) {
                    okButton.setText("确定 0s");
                }
                // The timeout path closes the dialog without calling sendGrabRequest, so no card
                // is taken.
                dismissDialog();
            }

            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 9500 ms left is shown as "9s".
                int time = (int) (millisUntilFinished / 1000);
                if (okButton != null) {
                    okButton.setText("确定 " + time + "s");
                }
            }
        }.start();
    }

    /**
     * Used by both the timeout and the send path; cancelling the timer here keeps it from firing a
     * second dismissal later.
     */
    public void dismissDialog() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // The listener is told before the fragment is dismissed, and only on this path, not when
        // the dialog closes any other way.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

        this.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Stops timer callbacks from writing to a button whose view has been torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getResourceId() {
        // The layout is inflated directly in onCreateView rather than through this resource id.
        return 0;
    }

    @Override
    public String getFragmentTag() {
        return CatCardQiangDuoDialog.class.getSimpleName();
    }

    /**
     * Runs from onStart, once the dialog window exists, and sizes it to the screen width and the
     * full parent height.
     */
    private void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager m = getActivity().getWindowManager();
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            DisplayMetrics dm = new DisplayMetrics();
            d.getMetrics(dm);
            dialogWindow.setLayout(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (getContext() != null) {
            // The dialog is built with the theme set in onCreate; without a context, the
            // superclass builds it instead.
            final Dialog dialog = new Dialog(getContext(), getTheme());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
            }
            return dialog;
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.cat_card_qiangduo_layout, container);
        return view;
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
            // These keys must match those written in newInstance.
            gamer = bundle.getParcelable("CatGamer");
            downTimer = bundle.getLong("downTimer");
            nickName = bundle.getString("nickName");
        }
        cardList = view.findViewById(R.id.bccs_card_list_v2);
        descView = view.findViewById(R.id.qiangduo_desc);
        if (descView != null) {
            descView.setText(nickName + "\n伸手拿走你的一张牌");
        }
        okButton = view.findViewById(R.id.qiangduo_ok);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                CatGameManager.getInstance().playSound(102);
                // With no card chosen, a toast is shown and the dialog stays open while the
                // countdown keeps running.
                if (selectedCard != null) {
                    sendGrabRequest(selectedCard.getId());
                } else {
                    ToastUtil.s("请选牌");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Without a gamer, the list stays empty and no countdown starts, so the dialog only closes
        // through dismissDialog or a normal dismissal.
        if (gamer != null) {
            cardList.setCatCardListListener(this);
            cardList.updateCardList(gamer);

            startCountDown();
        }
    }

    private void sendGrabRequest(int cardId) {
        // The stage is read at send time, and null is passed as the third argument.
        CatGameActions.getInstance().robCardConfirm(cardId, CatGameManager.getInstance().getStage(), null);
        dismissDialog();
    }

    @Override
    public void onCatSelected(CatCard card, Integer cardIndex) {
        // Each tap replaces the previous choice; the index is not used.
        selectedCard = card;
    }

    public void setDismissListener(DismissListener dl) {
        dismissListener = dl;
    }

    public interface DismissListener {
        void onDismiss();
    }

    public static CatCardQiangDuoDialog newInstance(CatGamer gamer, long downTimer, String nickName) {
        CatCardQiangDuoDialog dialog = new CatCardQiangDuoDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CatGamer", gamer);
        bundle.putLong("downTimer", downTimer);
        bundle.putString("nickName", nickName);
        dialog.setArguments(bundle);
        return dialog;
    }
}
