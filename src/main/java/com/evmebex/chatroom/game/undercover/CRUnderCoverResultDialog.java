/*
 * Shows the end-of-game result of the undercover game in a dialog: the winning side's image, the
 * two words, four result panels and two word-feedback buttons. onCreate inflates the layout and
 * wires the views once. showResult is the entry point because it shows the dialog, which builds
 * the views on first use, and only then runs bindResult to fill them from the stored result. The
 * winner panel's countdown, the close icon and a null result all end in dismiss. Tapping either
 * word button disables both buttons and sends one feedback request for the game's word id.
 */
package com.evmebex.chatroom.game.undercover;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.UnderCoverResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chatroom.launch.LayoutHelper;
import app.game.undercover.UnderCoverRequests;

public class CRUnderCoverResultDialog extends Dialog {

    /**
     * Set by showResult, then read by bindResult and by the two feedback click handlers. It is
     * null until the first showResult call.
     */
    public UnderCoverResult result;
    public RelativeLayout resultBgLayout;
    public UnderCoverResultSubView spyWinSubView;
    public UnderCoverResultSubView spyLoseSubView;
    public UnderCoverResultSubView farmerLoseSubView;
    public UnderCoverResultSubView farmerWinSubView;
    public LinearLayout goodWordLayout;
    public LinearLayout badWordLayout;
    /**
     * Applied on every showResult call, so a change to it only takes effect the next time the
     * dialog is shown.
     */
    public boolean cancelOnTouchOutside = false;

    public CRUnderCoverResultDialog(Context context) {
        super(context, R.style.common_dialog);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_undercover_result_view);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the window is resized to wrap the layout each time the dialog
        // reappears.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public final void initViews() {
        resultBgLayout = findViewById(R.id.game_undercover_result_bg);

        // Only the two winner panels get a countdown listener, and when that countdown ends the
        // whole dialog closes. The loser panels get no listener.
        spyWinSubView = findViewById(R.id.relativeLayout_wodi_148);
        if (spyWinSubView != null) {
            spyWinSubView.setResultSubListener(new UnderCoverResultSubView.OnCountdownFinishListener() {
                @Override
                public void onFinished() {
                    dismiss();
                }
            });
        }

        spyLoseSubView = findViewById(R.id.relativeLayout_wodi_120);
        farmerLoseSubView = findViewById(R.id.relativeLayout_pinmin_208);


        farmerWinSubView = findViewById(R.id.relativeLayout_pinmin_257);
        if (farmerWinSubView != null) {
            farmerWinSubView.setResultSubListener(new UnderCoverResultSubView.OnCountdownFinishListener() {
                @Override
                public void onFinished() {
                    dismiss();
                }
            });
        }


        resultImage = findViewById(R.id.game_undercover_imageView);
        closeImage = findViewById(R.id.game_undercover_result_close);
        if (closeImage != null) {
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }


        pinminTitle = findViewById(R.id.game_undercover_result_pinmin_title);
        wodiTitle = findViewById(R.id.game_undercover_result_wodi_title);

        goodWordTitle = findViewById(R.id.undercover_good_word_title);
        badWordTitle = findViewById(R.id.undercover_bad_word_title);

        badWordLayout = findViewById(R.id.game_undercover_bad_word);
        goodWordLayout = findViewById(R.id.game_undercover_good_word);

        goodWordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A fast repeat tap is dropped, but the click is still reported to the analytics
                // helper before returning, so every path reports the click once.
                if (DoubleClickCheck.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Feedback needs the word data, so without a result or words the tap changes
                // nothing. The buttons are greyed out before the request is sent, so further taps
                // on either button do not fire this handler again.
                if(result!=null && result.getWords()!=null){
                    UnderCoverResult.UnderCoverResultWord words = result.getWords();
                    if(words!=null) {
                        applyDisabledWordStyle();
                        // The good button sends rating code 1 with the word id, and the bad button
                        // below sends code 2.
                        UnderCoverRequests.sendWordFeedback(getContext(), words.getwId(), 1, null);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        badWordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (DoubleClickCheck.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (result != null && result.getWords() != null) {
                    UnderCoverResult.UnderCoverResultWord words = result.getWords();
                    if (words != null) {
                        applyDisabledWordStyle();
                        UnderCoverRequests.sendWordFeedback(getContext(), words.getwId(), 2, null);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Runs once per creation, because initViews is called from onCreate.
        refreshLayout();
    }

    // Greys out both word buttons so a word can only be rated once
    public final void applyDisabledWordStyle() {
        // Each view is null-checked, so the style can still be applied when the layout lacks one
        // of the buttons or titles.
        if(goodWordTitle!=null){
            goodWordTitle.setTextColor(Color.parseColor("#cecece"));
        }

        if(badWordTitle!=null){
            badWordTitle.setTextColor(Color.parseColor("#cecece"));
        }

        if(goodWordLayout!=null){
            goodWordLayout.setClickable(false);
        }

        if(badWordLayout!=null){
            badWordLayout.setClickable(false);
        }
    }

    public final void refreshLayout() {
        LogUtils.e("refreshLayout");
        // The image is sized with -2 for both width and height, which is the same value as the
        // framework constant WRAP_CONTENT.
        if (resultImage != null) {
            LayoutHelper.applySize(getContext(), resultImage, -2, -2);
        }
    }

    public void showResult(UnderCoverResult result) {
        // show() comes first because the first call triggers onCreate, so initViews has found the
        // views before bindResult writes into them. Touch-outside cancelling is set after showing,
        // from cancelOnTouchOutside.
        super.show();
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        this.result = result;
        bindResult();

    }



    public ImageView resultImage;
    public ImageView closeImage;

    public TextView pinminTitle;
    public TextView wodiTitle;
    public TextView goodWordTitle;
    public TextView badWordTitle;

    public final void bindResult() {
        // Showing with a null result closes the dialog at once instead of leaving empty panels.
        if (result == null) {
            dismiss();
            return;
        }
        UnderCoverResult.UnderCoverResultWord underCoverResultWord = result.getWords();
        // Each word title keeps its layout text when its word is null or empty.
        if(underCoverResultWord!=null){
            if(!StringUtils.isEmptyOrNullStr( underCoverResultWord.getFarmer())){
                if(pinminTitle!=null){
                    pinminTitle.setText(underCoverResultWord.getFarmer());
                }
            }

            if(!StringUtils.isEmptyOrNullStr(underCoverResultWord.getSpy())){
                if(wodiTitle!=null){
                    wodiTitle.setText(underCoverResultWord.getSpy());
                }
            }

        }
        // Only the exact string "farmer" counts as a farmer win; any other win_side value takes
        // the spy branch. In each branch the winner's panel gets flag 1 and the loser's panel gets
        // flag 0, while the other two panels are hidden. For example, "farmer" shows
        // farmerWinSubView(1, "farmer") and spyLoseSubView(0, "spy") and hides the spy-win and
        // farmer-lose panels.
        if (this.result.getWin_side().equals("farmer")) {
            if (resultImage != null) {
                resultImage.setImageResource(R.drawable.game_undercover_result_pinmin_icon);
            }

            if (farmerLoseSubView != null) {
                farmerLoseSubView.setVisibility(View.GONE);
            }
            if (spyWinSubView != null) {
                spyWinSubView.setVisibility(View.GONE);
            }

            if (farmerWinSubView != null) {
                farmerWinSubView.setVisibility(View.VISIBLE);
                farmerWinSubView.updateLayoutView(result, 1, "farmer");
            }

            if (spyLoseSubView != null) {
                spyLoseSubView.setVisibility(View.VISIBLE);
                spyLoseSubView.updateLayoutView(result, 0, "spy");
            }

        } else {

            if (resultImage != null) {
                resultImage.setImageResource(R.drawable.game_undercover_result_wodi_icon);
            }

            if (farmerWinSubView != null) {
                farmerWinSubView.setVisibility(View.GONE);
            }
            if (spyLoseSubView != null) {
                spyLoseSubView.setVisibility(View.GONE);
            }

            if (spyWinSubView != null) {
                spyWinSubView.setVisibility(View.VISIBLE);
                spyWinSubView.updateLayoutView(result, 1, "spy");
            }

            if (farmerLoseSubView != null) {
                farmerLoseSubView.setVisibility(View.VISIBLE);
                farmerLoseSubView.updateLayoutView(result, 0, "farmer");
            }

        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
