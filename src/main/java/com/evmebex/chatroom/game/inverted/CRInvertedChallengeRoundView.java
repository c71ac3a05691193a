/*
 * Shows one round of the inverted challenge: the answering player's avatar, name and gender icon,
 * the answer text, a like button and a button that sends feedback on the current question.
 * updateLayout runs the base class update first, then shows or hides each widget depending on
 * whether the sync bean carries a recorder and a non-empty answer. A like tap needs a seat and
 * must not be a fast repeat; it then loads an asset into the button, sends a favor for the
 * recorder user id held by InvertedChallengeState and records an analytics event. A feedback tap
 * sends the word id from that shared state and disables the button on success, until the next
 * updateLayout re-enables it.
 */
package com.evmebex.chatroom.game.inverted;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameZanBean;
import com.evmebex.chatroom.game.drawsomething.likeview.GameLikeView;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.SensorsTracker;
import app.chatroom.game.inverted.InvertedChallengeApi;
import app.chatroom.game.inverted.InvertedChallengeState;
import app.chatroom.launch.LayoutHelper;
import app.chatroom.ChatRoomSeatManager;
import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * Round view of the inverted challenge: shows the answering player, the answer,
 * a like button and a button to report the question.
 */
public class CRInvertedChallengeRoundView extends CRInvertedChallengeBaseView implements View.OnClickListener {

    /**
     * Widget references looked up in initView; each may be null if the inflated layout lacks the
     * id, so most uses test for null first.
     */
    public CircleImageView game_answer_avatar;
    public TextView game_answer_nickname;
    public ImageView game_answer_sex;
    public TextView game_answer_content;
    public ImageView game_answer_zan;
    public GameLikeView game_answer_likeview;
    public ImageView game_answer_update;

    /**
     * Every constructor calls the matching super constructor and then initView, so the layout is
     * inflated whichever way the view is created.
     */
    public CRInvertedChallengeRoundView(Context context) {
        super(context);
        initView(context);
    }

    public CRInvertedChallengeRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRInvertedChallengeRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRInvertedChallengeRoundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * Inflates with attachToRoot true, so the layout's children are added to this view itself; the
     * like button is forced visible and both buttons send their clicks to onClick.
     */
    @SuppressLint("WrongViewCast")
    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.game_inverted_challenge_round_view,this,true);
        game_answer_avatar = (CircleImageView) findViewById(R.id.ic_game_answer_avatar);
        game_answer_nickname = (TextView) findViewById( R.id.ic_game_answer_nickname );
        game_answer_sex = (ImageView) findViewById( R.id.ic_game_answer_sex );
        game_answer_content = (TextView) findViewById( R.id.ic_game_answer_content );
        game_answer_zan = (ImageView) findViewById( R.id.ic_game_answer_zan );
        if (game_answer_zan != null) {
            game_answer_zan.setVisibility(VISIBLE);
            game_answer_zan.setOnClickListener( this );
        }
        game_answer_likeview = (GameLikeView) findViewById( R.id.ic_game_answer_likeview );
        game_answer_update = (ImageView) findViewById( R.id.ic_game_answer_update );
        if (game_answer_update != null) {
            game_answer_update.setOnClickListener( this );
        }
    }

    /**
     * Passes -2, the value of ViewGroup.LayoutParams.WRAP_CONTENT, as the answer text's width and
     * height.
     */
    private void refreshLayout() {
        if (game_answer_avatar != null) {
            LayoutHelper.applySize(getContext(), game_answer_avatar,52,52);
        }
        if (game_answer_content != null) {
            LayoutHelper.applyLayoutParams(getContext(), game_answer_content,-2,-2,12,0,0,0);
        }
        if (game_answer_zan != null) {
            LayoutHelper.applyLayoutParams(getContext(), game_answer_zan,68,68,10,0,0,0);
        }
    }

    /**
     * Adds six fixed strings to the like view and then calls addFavor on it.
     */
    private void updateLikeView() {
        if (game_answer_likeview != null) {
            game_answer_likeview.addLikes(new String[]{"1111","22222","3333","4444","5555","6666"});
            game_answer_likeview.addFavor();
        }
    }

    @Override
    public void updateLayout(ChatRoomInvertedChallengeSyncBean bean) {
        // The base view is updated before the null check, so it still gets a null bean while this
        // view's own widgets are left unchanged.
        super.updateLayout(bean);
        if (bean == null) return;
        ChatRoomInvertedChallengeSyncBean.GameRecorder gameRecorder = bean.getGame_recorder();
        // With a recorder present the widgets are shown; avatar and name are written only when
        // non-empty, so an empty value leaves the previous image or text in place.
        if (gameRecorder != null) {
            if (game_answer_avatar != null) {
                game_answer_avatar.setVisibility(VISIBLE);
                if (!StringUtils.isEmpty(gameRecorder.getAvatar()))
                    ImageManager.loadUrl(gameRecorder.getAvatar()).load(game_answer_avatar);
            }
            if (game_answer_nickname != null) {
                game_answer_nickname.setVisibility(VISIBLE);
                if (!StringUtils.isEmpty(gameRecorder.getName()))
                    game_answer_nickname.setText(gameRecorder.getName());
            }
            if (game_answer_sex != null) {
                game_answer_sex.setVisibility(VISIBLE);
                // Gender 1 selects the boy drawable; any other value, 0 included, selects the girl
                // drawable.
                if (gameRecorder.getGender() == 1)
                    ImageManager.loadUrl(SourceWrapper.res(R.drawable.ic_play_seat_boy)).load(game_answer_sex);
                else
                    ImageManager.loadUrl(SourceWrapper.res(R.drawable.ic_play_seat_girl)).load(game_answer_sex);
            }
        } else {
            // Without a recorder the avatar, name and gender icon are all hidden.
            if (game_answer_avatar != null) {
                game_answer_avatar.setVisibility(GONE);
            }
            if (game_answer_nickname != null) {
                game_answer_nickname.setVisibility(GONE);
            }
            if (game_answer_sex != null) {
                game_answer_sex.setVisibility(GONE);
            }
        }
        String answerContent = bean.getAnswer();
        // A null or empty answer hides the text view instead of showing blank text.
        if (!StringUtils.isEmpty(answerContent)) {
            if (game_answer_content != null) {
                game_answer_content.setVisibility(VISIBLE);
                game_answer_content.setText(answerContent);
            }
        }  else {
            if (game_answer_content != null) {
                game_answer_content.setVisibility(GONE);
            }
        }
        // Each sync resets the feedback icon and enables the button, undoing the disabled state
        // set after a successful feedback in an earlier round.
        if (game_answer_update != null) {
            ImageManager.loadUrl(SourceWrapper.res(R.drawable.game_inverted_question_feedback_enable)).load(game_answer_update);
            game_answer_update.setEnabled(true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.ic_game_answer_zan) {
            // Without a seat a toast is shown and the click ends; each early return records the
            // click itself because the tracking call at the end of the method would be skipped.
            if (!ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                ToastUtil.s("\u6e38\u620f\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // A repeat tap reported as too fast by DoubleClickCheck is ignored after being
            // tracked.
            if (DoubleClickCheck.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Loads the webp asset into the like button through a style builder with placeholder
            // set to 1.
            ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("ic_game_inverted_btn_zan.webp")).getStyleBuilder();
            builder.setPlaceholder(1);
            builder.build().load2(game_answer_zan, new DrawableCallback() {
                @Override
                public void onPlaceholder(Drawable placeholder) {
                    super.onPlaceholder(placeholder);
                }
            });
            // The favor is sent with a null callback, so its result is not handled here.
            InvertedChallengeApi.sendFavor(getContext(),InvertedChallengeState.getInstance().getRecorderUserId(),null);
            // Records an analytics event with the button and game name properties.
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("r_g_bn");
            tracker.addProperty("ButtonName1", "\u70b9\u8d5e");
            tracker.addProperty("MgameName", "\u5012\u653e\u6311\u6218");
            tracker.track();
        } else if (v.getId() == R.id.ic_game_answer_update) {
            if (!ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                ToastUtil.s("\u6e38\u620f\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The question id comes from the sync bean held by InvertedChallengeState, not from
            // the bean last passed to updateLayout.
            int questionId = InvertedChallengeState.getInstance().getSyncBean().getWordId();
            InvertedChallengeApi.sendWordFeedback(getContext(), questionId, new InvertedChallengeApi.ApiCallback() {
                @Override
                public void onSuccess(String data) {
                    // On success a toast is shown, the icon switches to the disabled drawable and
                    // the button is disabled so feedback cannot be sent again until updateLayout
                    // runs.
                    ToastUtil.showToast("\u60a8\u7684\u53cd\u9988\u5df2\u63d0\u4ea4");
                    ImageManager.loadUrl(SourceWrapper.res(R.drawable.game_inverted_question_feedback_unable))
                            .load(game_answer_update);
                    game_answer_update.setEnabled(false);
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
        // Records the click once for each path that reaches the end of the method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Acts only when the like view exists and the bean has a non-empty message; it adds that
     * message, three color resources and a favor to the like view.
     */
    public void updateZanUI(ChatRoomPlayGameZanBean bean) {
        if (game_answer_likeview != null && bean != null && !StringUtils.isEmpty(bean.getMsg())) {
            game_answer_likeview.addLike(bean.getMsg());
            game_answer_likeview.addColors(new Integer[]{R.color.color_9434ff, R.color.color_FF5780,R.color.color_C657FF});
            game_answer_likeview.addFavor();
        }
    }
}
