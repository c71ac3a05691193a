/*
 * Shows the outcome of a raffle in an overlay. An opening animation is loaded first, and when it
 * loads the view fills either the panel built by winSyveDor or the one built by faildSyveDor from
 * the same result entity. The result is held in raffleResultEntity, and the load callback compares
 * against it so only the latest showRaffleResult call fills the panel. faildSyveDor also starts a
 * 10-second CountDownTimer that closes the overlay through the listener. Clicks on close or
 * confirm cancel that timer before reporting onClose or onWinConfirmed.
 */
package com.evmebex.android.redpacket.view.syvedor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.chatroom.entity.SyveDorResultEntity;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.redpacket.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class SyveDorOpenView extends RelativeLayout implements View.OnClickListener {

    /**
     * onClose is reported on a close click, at timer end, for a zero-length timer, and on confirm
     * unless getWinning() is 2. onWinConfirmed is reported on confirm when getWinning() is 2.
     */
    public interface RaffleResultListener{

        void onClose();

        void onWinConfirmed();
    }

    /**
     * Latest result passed to showRaffleResult, or null after destroy. Both the image callback and
     * the confirm click read it.
     */
    public SyveDorResultEntity raffleResultEntity;
    /**
     * At most one timer runs. Every path that starts or ends one cancels and nulls the current
     * timer first.
     */
    public CountDownTimer gameTimer = null;
    public RaffleResultListener listener;


    public SyveDorOpenView(Context context) {
        super(context);
        init();
    }

    public SyveDorOpenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SyveDorOpenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RelativeLayout constraint_win;

    public ImageView gift_icon;
    public TextView gift_name;
    public TextView tv_win,tv_win_content;

    public RelativeLayout constraint_faild;
    public ImageView faild_user_icon,faild_user_tag;
    public TextView faild_user_name;
    public ImageView faild_gift_icon;
    public TextView faild_gift_name;

    public TextView tv_detail;
    public ImageView tv_know;

    public ImageView mImgClose;
    public ImageView mImgKnow;
    public ImageView img_anim_open;

    /**
     * Click listeners are set only on the detail text, the close image and the confirm image.
     * Detail clicks reach onClick but match neither branch, so they are only tracked.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_gift_raffle_open, this);
        constraint_win = findViewById(R.id.constraint_win);
        gift_icon = findViewById(R.id.gift_icon);
        gift_name = findViewById(R.id.gift_name);
        tv_win = findViewById(R.id.tv_win);
        tv_win_content = findViewById(R.id.tv_win_content);

        constraint_faild = findViewById(R.id.constraint_faild);
        faild_user_icon = findViewById(R.id.faild_user_icon);
        faild_user_tag = findViewById(R.id.faild_user_tag);
        faild_user_name = findViewById(R.id.faild_user_name);
        faild_gift_icon = findViewById(R.id.faild_gift_icon);
        faild_gift_name = findViewById(R.id.faild_gift_name);

        tv_detail = findViewById(R.id.tv_detail);
        tv_detail.setOnClickListener(this);

        mImgClose = findViewById(R.id.img_close);
        mImgClose.setOnClickListener(this);
        mImgKnow = findViewById(R.id.tv_know);
        mImgKnow.setOnClickListener(this);

        img_anim_open = findViewById(R.id.img_anim_open);

    }

    /**
     * Dropping the result makes any image callback still in flight return without filling a panel.
     */
    public void destroy(){
        setVisibility(GONE);
        raffleResultEntity = null;
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
    }

    /**
     * A null entity hides the view, but the animation still loads. onLoaded then passes null to
     * winSyveDor, which returns at once.
     */
    public void showRaffleResult(SyveDorResultEntity resultEntity) {
        if (resultEntity == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        // Stored before the load starts so the callback can tell whether a newer call replaced it.
        raffleResultEntity = resultEntity;

        if (null != img_anim_open){

            img_anim_open.setVisibility(VISIBLE);

            String imagePath = SourceWrapper.assets("gift_raffle_open.webp");
            ImageRequestBuilder mAnimOpenRequestBuilder = ImageManager.loadUrl(imagePath).getStyleBuilder();
            mAnimOpenRequestBuilder.setPlaceholder(1);

            mAnimOpenRequestBuilder.setScaleType(ImageView.ScaleType.FIT_XY);

            mAnimOpenRequestBuilder.build().load2(img_anim_open, new DrawableCallback(){

                @Override
                public void onLoaded(Drawable drawable) {
                    super.onLoaded(drawable);
                    // Example: if this is called with A and then B before A's image loads, A's
                    // callback sees B stored and returns, so B's panel is not overwritten.
                    if (raffleResultEntity != resultEntity) {
                        return;
                    }

                    // A getWinning() of 1 selects faildSyveDor, and any other value selects
                    // winSyveDor. The confirm click separately treats 2 as the case for
                    // onWinConfirmed.
                    if (resultEntity != null && resultEntity.getWinning() == 1) {
                        faildSyveDor(resultEntity);
                    } else {
                        winSyveDor(resultEntity);
                    }
                }

                @Override
                public void onPlaceholder(Drawable drawable) {
                    super.onPlaceholder(drawable);

                    // The animation image, made visible just above, is hidden while only the
                    // placeholder is shown.
                    img_anim_open.setVisibility(GONE);
                }
            });

        }

    }

    /**
     * Hides the failed group and fills the win group. Each view is null-checked, so a layout
     * without one of them still works. This panel starts no timer.
     */
    private void winSyveDor(SyveDorResultEntity syveDorResultEntity) {
        if (syveDorResultEntity == null) {
            return;
        }

        if (constraint_faild != null) {
            constraint_faild.setVisibility(GONE);
        }
        if (constraint_win != null) {
            constraint_win.setVisibility(VISIBLE);
        }

        if (tv_win != null) {
            tv_win.setVisibility(VISIBLE);
            tv_win.setText(syveDorResultEntity.getTitle());
        }
        if (tv_win_content != null) {
            tv_win_content.setVisibility(VISIBLE);
            tv_win_content.setText(syveDorResultEntity.getContent());
        }

        if (gift_icon != null) {
            gift_icon.setVisibility(VISIBLE);
            ImageManager.loadUrl(syveDorResultEntity.getGiftImg()).getStyleBuilder().build().load3(gift_icon);
        }
        if (gift_name != null) {
            gift_name.setVisibility(VISIBLE);
            // Name and count are joined with "x"; for example, a gift name G with count 3 shows as
            // "Gx3".
            gift_name.setText(syveDorResultEntity.getGiftName() + "x"+syveDorResultEntity.getGiftNum());
        }

        if (tv_detail != null) {
            tv_detail.setVisibility(VISIBLE);
            // The text reports this round's total participation count from getPNum.
            tv_detail.setText("本轮总计"+syveDorResultEntity.getPNum()+"次参与");
        }
        if (mImgKnow != null) {
            mImgKnow.setVisibility(VISIBLE);
            // The confirm image takes a different background on each panel, set here and in
            // faildSyveDor.
            mImgKnow.setBackgroundResource(R.drawable.gift_raffle_get_packet);
        }
    }


    /**
     * Hides the win group and fills the failed group with the user's avatar, name and the gift.
     * Each view is null-checked.
     */
    private void faildSyveDor(SyveDorResultEntity syveDorResultEntity) {
        if (syveDorResultEntity == null) {
            return;
        }

        if (constraint_win != null) {
            constraint_win.setVisibility(GONE);
        }

        if (constraint_faild != null) {
            constraint_faild.setVisibility(VISIBLE);
        }

        if (faild_user_tag != null) {
            faild_user_tag.setVisibility(VISIBLE);
        }

        if (faild_user_icon != null) {
            faild_user_icon.setVisibility(VISIBLE);
            ImageRequestBuilder builder = ImageManager.loadUrl(syveDorResultEntity.getUserImg()).getStyleBuilder();
            // Only the user avatar is cropped to a circle; the gift icons load unstyled.
            builder.asCircle();
            builder.build().load3(faild_user_icon);
        }

        if (faild_user_name != null) {
            faild_user_name.setVisibility(VISIBLE);
            faild_user_name.setText(syveDorResultEntity.getUserName());
        }

        if (faild_gift_icon != null) {
            faild_gift_icon.setVisibility(VISIBLE);
            ImageManager.loadUrl(syveDorResultEntity.getGiftImg()).getStyleBuilder().build().load3(faild_gift_icon);
        }

        if (faild_gift_name != null) {
            faild_gift_name.setVisibility(VISIBLE);
            faild_gift_name.setText(syveDorResultEntity.getGiftName() + "x"+syveDorResultEntity.getGiftNum());
        }

        if (tv_detail != null) {
            tv_detail.setVisibility(VISIBLE);
            tv_detail.setText("多次参与可以提高中奖几率哦");
        }

        if (mImgKnow != null) {
            mImgKnow.setVisibility(VISIBLE);
            mImgKnow.setBackgroundResource(R.drawable.red_packet_raffle_get_know);
        }
        // Only this panel closes itself: if nothing is clicked, onClose fires after 10 seconds.
        playGameDownTimer(10);
    }

    /**
     * Public, so a caller can also restart the countdown. Any running timer is cancelled first, so
     * repeated calls never stack.
     */
    public void playGameDownTimer(long seconds) {
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
        // Zero or negative seconds closes right away without creating a timer.
        if (seconds <= 0) {
            if (listener != null) {
                listener.onClose();
            }
            return;
        }
        // Example: 10 seconds gives a 10000 ms timer ticking every 1000 ms. onTick does nothing,
        // so only onFinish has an effect.
        gameTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Nulling the field lets later cancel paths in onClick and destroy skip the
                // finished timer.
                if (gameTimer != null) {
                    gameTimer.cancel();
                    gameTimer = null;
                }
                if (listener != null) {
                    listener.onClose();
                }
            }
        };
        gameTimer.start();
    }

    public void setListener(RaffleResultListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.img_close){
            //关闭
            if (gameTimer != null) {
                gameTimer.cancel();
                gameTimer = null;
            }
            if (listener != null) {
                listener.onClose();
            }
        }else if (v.getId() == R.id.tv_know){
            //确定
            if (gameTimer != null) {
                gameTimer.cancel();
                gameTimer = null;
            }

            //已中奖时的确定
            if (raffleResultEntity  != null && raffleResultEntity.getWinning() == 2){
                if (listener != null){
                    listener.onWinConfirmed();
                }
            } else if (listener != null) {
                listener.onClose();
            }
        }
        // Tracking runs for every click, including detail clicks that match neither branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
