/*
 * Shows two prop buttons, cheers (prop id 1) and egg (prop id 2), driven by UnderCoverManager's
 * prop config rather than by the sync bean. Each updateLayout hides everything, then shows each
 * prop with its icon and price only if its config exists. A tap is debounced and recorded as a
 * tracking event. It then sends the prop id and the current speaker's id through
 * UnderCoverRequests.setReady, and error code 2 opens the balance transfer flow.
 */
package com.evmebex.chatroom.game.undercover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;
import com.evmebex.chatroom.cmd.bean.UnderCoverRule;

import analytics.SensorsTracker;
import app.game.undercover.UnderCoverManager;
import app.game.undercover.UnderCoverRequests;
import app.chatroom.launch.BalanceHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * 根据不同的状态控制其内部的布局状态(鸡蛋/干杯)
 */
public class CRUnderCoverEggBeaView extends CRUnderCoverBaseView implements View.OnClickListener {
    /**
     * Clickable container for the cheers prop; its click maps to prop id 1.
     */
    public RelativeLayout bea_relayout;
    public ImageView beaImageView;
    public TextView beaTextView;
    /**
     * Clickable container for the egg prop; its click maps to prop id 2.
     */
    public RelativeLayout egg_relayout;
    public ImageView eggImageView;
    public TextView eggTextView;

    public CRUnderCoverEggBeaView(Context context) {
        super(context);
        initView(context);
    }

    public CRUnderCoverEggBeaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRUnderCoverEggBeaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRUnderCoverEggBeaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Click listeners are set without null checks, so the inflated layout must contain both
        // container ids.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.game_undercover_eggbea_layout, this, true);
        bea_relayout = contentView.findViewById(R.id.bea_relayout);
        bea_relayout.setOnClickListener(this);
        beaImageView = contentView.findViewById(R.id.beaImageView);
        beaTextView = contentView.findViewById(R.id.beaTextView);
        egg_relayout = contentView.findViewById(R.id.egg_relayout);
        egg_relayout.setOnClickListener(this);
        eggImageView = contentView.findViewById(R.id.eggImageView);
        eggTextView = contentView.findViewById(R.id.eggTextView);
    }

    /**
     * 按道具配置显示干杯(1)与鸡蛋(2)
     */
    @Override
    public void updateLayout(ChatRoomUnderCoverSyncBean bean) {
        // The bean is never read here, so a null bean is accepted.
        super.updateLayout(bean);
        hiddenAllViews();
        // With no config for prop 1, the whole cheers button stays hidden.
        UnderCoverRule.UnderCoverProps propBea = UnderCoverManager.getInstance().getPropById(1);
        if (propBea != null) {
            if (bea_relayout != null) {
                bea_relayout.setVisibility(View.VISIBLE);
            }
            if (beaImageView != null) {
                beaImageView.setVisibility(View.VISIBLE);
                // A null or empty icon URL falls back to the bundled drawable; otherwise the image
                // is loaded from the URL.
                if (propBea.getIcon() != null&&!StringUtils.isEmpty(propBea.getIcon())) {
                    ImageRequestBuilder builder = ImageManager.loadUrl(propBea.getIcon()).getStyleBuilder();
                    builder.defaultOptions();
                    builder.build().load3(beaImageView);
                }else{
                    beaImageView.setImageResource(R.drawable.game_undercover_bea);
                }
            }
            // A price of zero or less keeps the price text hidden; for example, price 10 shows
            // "10狗粮".
            if (beaTextView != null && propBea.getPrice() > 0) {
               beaTextView.setVisibility(VISIBLE);
               beaTextView.setText(propBea.getPrice() + "狗粮");
            }
        }
        // Same handling as the cheers prop, using prop id 2 and the egg drawable.
        UnderCoverRule.UnderCoverProps propEgg = UnderCoverManager.getInstance().getPropById(2);
        if (propEgg != null) {
            if (egg_relayout != null) {
                egg_relayout.setVisibility(View.VISIBLE);
            }
            if (eggImageView != null) {
                eggImageView.setVisibility(View.VISIBLE);
                if (propEgg.getIcon() != null&&!StringUtils.isEmpty(propEgg.getIcon())) {
                    ImageRequestBuilder builder = ImageManager.loadUrl(propEgg.getIcon()).getStyleBuilder();
                    builder.defaultOptions();
                    builder.build().load3(eggImageView);
                }else{
                    eggImageView.setImageResource(R.drawable.game_undercover_egg);
                }
            }
            if (eggTextView != null && propEgg.getPrice() > 0) {
                eggTextView.setVisibility(VISIBLE);
                eggTextView.setText(propEgg.getPrice() + "狗粮");
            }
        }
    }

    /**
     * Resets all six views to GONE so that a prop removed from the config disappears on the next
     * update.
     */
    private void hiddenAllViews() {
        if (bea_relayout != null) {
            bea_relayout.setVisibility(View.GONE);
        }
        if (beaImageView != null) {
            beaImageView.setVisibility(View.GONE);
        }
        if (beaTextView != null) {
            beaTextView.setVisibility(View.GONE);
        }
        if (egg_relayout != null) {
            egg_relayout.setVisibility(View.GONE);
        }
        if (eggImageView != null) {
            eggImageView.setVisibility(View.GONE);
        }
        if (eggTextView != null) {
            eggTextView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
       // A click that DoubleClickCheck reports as a fast double click is dropped.
       if (DoubleClickCheck.isFastDoubleClick()) {
            return;
       }
        if (v.getId() == R.id.bea_relayout) {
            eggorbeaClick(1);
        } else if (v.getId() == R.id.egg_relayout) {
            eggorbeaClick(2);
        }
    }

    private void eggorbeaClick(int props) {
        // Any other prop id leaves the tracked button name empty.
        String propsName = "";
        if (props == 1) {
            propsName = "干杯";
        } else if (props == 2) {
            propsName = "鸡蛋";
        }
        // The tracking event is sent before the request, so it is recorded whether or not the
        // request succeeds.
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("r_g_bn");
        sensorsTracker.addProperty("ButtonName1",propsName);
        sensorsTracker.addProperty("MgameName","谁是卧底");
        sensorsTracker.track();

        // Sends the chosen prop id with the current speaker's id from the manager; success needs
        // no local UI change.
        UnderCoverRequests.setReady(getContext(), props, UnderCoverManager.getInstance().getSpeakUserId(), new UnderCoverRequests.UnderCoverCallback() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(ApiException err) {
                // Only error code 2 is handled: it opens the balance transfer flow with a new,
                // empty BalanceEntity. Every other error is ignored.
                if(err.getErrorCode()==2){
                    BalanceEntity b = new BalanceEntity();
                    BalanceHelper.getInstance().transferGouLiang(getContext(),b,"");
                }
            }
        });
    }
}
