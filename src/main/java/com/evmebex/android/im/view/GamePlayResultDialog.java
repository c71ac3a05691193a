/*
 * Result dialog that inflates a fixed layout and sizes its window to full width and content
 * height, centered on a transparent background. Every child view is exposed as a public field so
 * callers can fill in text and images after constructing it. Only the dismiss text gets a click
 * handler here; any other behaviour, such as for the confirm text, has to be attached by the
 * caller.
 */
package com.evmebex.android.im.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.oss.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class GamePlayResultDialog extends Dialog {

    public ConstraintLayout rootLayout;
    public ImageView iconImage;
    public ApngImageView apngImageView;
    public TextView titleText;
    public TextView resultText;
    public RelativeLayout bottomLayout;
    public TextView scoreText;
    public TextView nameText;
    public TextView descText;
    public TextView timeText;
    public ImageView badgeImage;
    public TextView countText;
    public ImageView arrowImage;
    public TextView rewardText;
    public TextView coinText;
    public TextView confirmText;
    public TextView dismissText;

    public GamePlayResultDialog(@NonNull Context context) {
        super(context,R.style.common_dialog);
        // Views are looked up during construction, so the public fields are usable as soon as the
        // constructor returns.
        initView(context);
    }

    public final void initView(Context context){
        View view = View.inflate(context, R.layout.dialog_im_game_play_result, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // MATCH_PARENT width with WRAP_CONTENT height stretches the dialog across the screen while
        // its height follows the inflated content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A color value of 0 is fully transparent, so no default window background shows around
        // the layout's own background.
        window.setBackgroundDrawable(new ColorDrawable(0));
        rootLayout = view.findViewById(R.id.rootLayout);
        iconImage  = view.findViewById(R.id.iconImageF);
        apngImageView  = view.findViewById(R.id.obtain_hero_bg_apng);
        titleText  = view.findViewById(R.id.titleTextF);
        resultText  = view.findViewById(R.id.resultTextF);
        bottomLayout  = view.findViewById(R.id.bottomLayout);
        scoreText  = view.findViewById(R.id.score_text);
        nameText  = view.findViewById(R.id.nameTextF);
        descText  = view.findViewById(R.id.descTextF);
        timeText  = view.findViewById(R.id.timeTextF);
        badgeImage  = view.findViewById(R.id.badgeImageF);
        countText  = view.findViewById(R.id.game_win_count_text);
        arrowImage  = view.findViewById(R.id.obtain_img_arrow);
        rewardText  = view.findViewById(R.id.rewardTextF);
        coinText  = view.findViewById(R.id.coinTextF);
        confirmText  = view.findViewById(R.id.confirmTextF);
        dismissText  = view.findViewById(R.id.dismissTextF);
        // The click first dismisses the dialog, then reports the view click to Sensors Analytics
        // tracking.
        dismissText.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
