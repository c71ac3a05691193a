/*
 * Shows the prompt panels for one step of an inverted-challenge round inside this view. Each
 * public show method first hides every panel, then makes visible only the one for the current
 * step. It picks that panel from the sync bean and from whether InvertedChallengeState says the
 * local user is the recorder. The recorder gets the record panel and the answer. Everyone else
 * gets the recorder's avatar and name, and the keyword. Tapping the start image asks
 * InvertedChallengeApi to make this user the recorder.
 */
package com.evmebex.chatroom.game.inverted;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chatroom.launch.LayoutHelper;
import app.chatroom.game.inverted.InvertedChallengeApi;
import app.chatroom.game.inverted.InvertedChallengeState;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * Acts as its own click listener, and initView registers only the start image with it, so onClick
 * sees clicks from that image alone.
 */
public class CRInvertedChallengeRemindView extends CRInvertedChallengeBaseView implements View.OnClickListener {

    public RelativeLayout mRelRecord;
    public RelativeLayout mRelAudience;
    public RelativeLayout mRelGameReminder;
    public RelativeLayout rl_game_guess;
    public TextView tv_guess_content;
    public RelativeLayout mRelWrong;

    public ImageView mImgTitlePlace;
    public TextView mTvHintPlace;
    public ImageView mImgStart;
    public CircleImageView mImgHead;
    public TextView mTvUsername;
    public TextView mTvReminder;
    public TextView mTvContent;
    public ImageView mImgWrong;
    public TextView mTvWrongContent;

    /**
     * Every constructor ends in initView, so the child fields are filled whichever constructor the
     * inflater or the caller uses.
     */
    public CRInvertedChallengeRemindView(Context context) {
        super(context);
        initView(context);
    }

    public CRInvertedChallengeRemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRInvertedChallengeRemindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRInvertedChallengeRemindView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * With attachToRoot set to true, inflate returns this view itself, so every lookup below
     * searches this view's children. A field stays null when its id is absent from the layout,
     * which is why the show methods test most fields for null before using them.
     */
    private void initView(Context context) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_game_inverted_reminder_layout, this,true);
        mRelRecord = v.findViewById(R.id.rl_record);
        mRelAudience = v.findViewById(R.id.rl_audience);
        mRelGameReminder = v.findViewById(R.id.rl_game_reminder);
        mRelWrong = v.findViewById(R.id.rl_wrong);
        mImgTitlePlace = v.findViewById(R.id.img_title_place);
        mTvHintPlace = v.findViewById(R.id.tv_hint_place);
        mImgStart = v.findViewById(R.id.img_start);
        mImgStart.setOnClickListener(this);
        mImgHead = v.findViewById(R.id.img_head);
        mTvUsername = v.findViewById(R.id.tv_username);
        mTvReminder = v.findViewById(R.id.tv_reminder);
        mTvContent = v.findViewById(R.id.tv_content);
        mImgWrong = v.findViewById(R.id.img_wrong);
        mTvWrongContent = v.findViewById(R.id.tv_wrong_content);
        this.rl_game_guess = v.findViewById(R.id.rl_game_guess);
        this.tv_guess_content = v.findViewById(R.id.tv_guess_content);
    }

    @Override
    public void updateLayout(ChatRoomInvertedChallengeSyncBean msg) {

    }

    private void refreshLayout() {
        if (mImgTitlePlace != null) {
            LayoutHelper.applyLayoutParams(getContext(), mImgTitlePlace, 172, 27, 10, 0, 0, 0);
        }
        if (mTvHintPlace != null) {
            LayoutHelper.applySize(getContext(), mTvHintPlace, 240, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (mImgStart != null) {
            LayoutHelper.applyLayoutParams(getContext(), mImgStart, 158, 53, 12, 0, 0, 0);
        }
        if (mImgHead != null) {
            LayoutHelper.applyLayoutParams(getContext(), mImgHead, 95, 95, 10, 0, 0, 0);
        }
        if (mTvWrongContent != null) {
            LayoutHelper.applySize(getContext(),mTvWrongContent,190,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (mImgWrong != null) {
            LayoutHelper.applyLayoutParams(getContext(), mImgWrong, 95, 95, 10, 0, 0, 0);
        }
    }

    /**
     * Sets all four panels, the guess panel and the guess text to GONE. Each show method calls
     * this first so that a panel from an earlier step does not stay on screen next to the new one.
     */
    private void hiddenAllViews() {
        if (mRelRecord != null) {
            mRelRecord.setVisibility(View.GONE);
        }
        if (mRelAudience != null) {
            mRelAudience.setVisibility(View.GONE);
        }
        if (mRelGameReminder != null) {
            mRelGameReminder.setVisibility(View.GONE);
        }
        if (mRelWrong != null) {
            mRelWrong.setVisibility(View.GONE);
        }
        if (rl_game_guess != null) {
            rl_game_guess.setVisibility(View.GONE);
        }
        if (tv_guess_content != null) {
            tv_guess_content.setVisibility(View.GONE);
        }
    }

    /**
     * A null bean returns after the reset, leaving every panel hidden. The recorder sees the
     * record panel. Any other user sees the audience panel with the recorder's avatar and a
     * caption made of the recorder's name followed by a fixed suffix.
     */
    public void showStartOrWaitRecord(ChatRoomInvertedChallengeSyncBean bean) {
        hiddenAllViews();
        if (bean == null) {
            return;
        }
        if (InvertedChallengeState.getInstance().isRecorder()) {
            if (mRelRecord != null) {
                mRelRecord.setVisibility(View.VISIBLE);
            }
        } else {
            if (mRelAudience != null) {
                mRelAudience.setVisibility(View.VISIBLE);
                // The avatar is requested as a center-cropped circle with a width of 2 dp
                // converted to pixels by DensityUtil, then loaded into mImgHead.
                ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(bean.getGame_recorder().getAvatar()).getStyleBuilder();
                imageRequestBuilder.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageRequestBuilder.asCircle();
                imageRequestBuilder.setBorderColor(R.drawable.default_avatar);
                imageRequestBuilder.setWidth(DensityUtil.dip2px(2.0f));
                imageRequestBuilder.setFallback(ResUtil.getColor(R.color.color_161616));
                imageRequestBuilder.build().load3(mImgHead);
                mTvUsername.setText(bean.getGame_recorder().getName() + "播放题目");
            }
        }
    }

    /**
     * The recorder sees the answer under a fixed label, and anyone else sees only the keyword, so
     * this view never puts the answer text in front of a non-recorder.
     */
    public void showAnswerOrKeyWord(ChatRoomInvertedChallengeSyncBean bean) {
        hiddenAllViews();
        if (mRelGameReminder != null) {
            mRelGameReminder.setVisibility(View.VISIBLE);
            if(InvertedChallengeState.getInstance().isRecorder()){
                mTvReminder.setText("答案:");
                mTvContent.setText(bean.getAnswer());
            } else {
                mTvReminder.setText("关键词:");
                mTvContent.setText(bean.getKeyword());
            }
        }
    }

    /**
     * Nothing is shown when the bean has no recorder. A non-empty recorder name is wrapped in a
     * fixed sentence. An empty or null name is passed to setText as it is.
     */
    public void showGuessView(ChatRoomInvertedChallengeSyncBean bean) {
        hiddenAllViews();
        ChatRoomInvertedChallengeSyncBean.GameRecorder gameRecorder = bean.getGame_recorder();
        if (gameRecorder != null) {
            if(rl_game_guess != null){
                rl_game_guess.setVisibility(View.VISIBLE);
            }
            String content = gameRecorder.getName();
            if(!StringUtils.isEmptyOrNullStr(content)){
                content = "开始倒放「"+content+"」的描述";
            }
            if(tv_guess_content != null){
                tv_guess_content.setVisibility(View.VISIBLE);
                tv_guess_content.setText(content);
            }
        }
    }

    /**
     * Shows the error panel, filled with the bean's skip text.
     */
    public void showExceptionView(ChatRoomInvertedChallengeSyncBean bean) {
        hiddenAllViews();
        if (mRelWrong != null) {
            mRelWrong.setVisibility(View.VISIBLE);
            mTvWrongContent.setText(bean.getSkip_text());
        }
    }

    /**
     * Only the start image sends a request, with null as the second argument. The analytics
     * tracking call runs for every click that reaches this method.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.img_start) {
            InvertedChallengeApi.requestRecorder(getContext(), null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
