/*
 * Shows a bottom-anchored comment popup that collects a star rating, tags picked from a
 * server-fetched list, free text and an anonymous flag, then submits them through
 * OrderCommentModel.addComment. The constructor inflates and wires the views, then requests the
 * tag list; when it arrives, the tags for score 0 are rendered as chips. A user rating change
 * re-filters the chips by the tag's cid group and clears any selection. show() creates the
 * observer that addComment receives, so it must run before submitComment; dismissing restores the
 * window, notifies the listener and cancels that observer.
 */
package app.comment.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.bean.OrderOprationResultBean;
import com.evmebex.android.replay.entity.CommentTag;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.play.R;
import com.evmebex.widgets.FlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.order.model.OrderCommentModel;
import app.order.model.OrderDetailModel;
import app.widget.DrawableTextHelper;
import app.mvp.observer.LoadingObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendCommentPopup extends PopupWindow {
    /**
     * Receives closed, failed and success callbacks; it may be null, and every call site checks
     * for that.
     */
    public CommentListener listener;
    public Context context;
    public TextView maxNumView;//可输入的字数上限
    public EditText commentEdit;//评价
    /**
     * Passed unchanged to addComment as the target of the comment.
     */
    public String targetId;

    //评分标题
    public TextView scoreTitle;
    //取消按钮
    public ImageView cancelIv;
    //评分
    public RatingBar ratingBar;
    //默认评价
    public FlowLayout judgeFlow;
    //提交
    public TextView sendBtn;
    //匿名
    public TextView anonymousView;
    /**
     * Flipped by taps on anonymousView and sent to the server as 1 or 0.
     */
    public boolean anonymous;

    /**
     * Holds the full tag list from the server; it stays null until onNext runs, and
     * filterTagsByScore returns early while it is null.
     */
    public List<CommentTag> tags;

    /**
     * Rebuilt on every show() and cancelled and set to null on dismiss, so each showing submits
     * through a fresh observer.
     */
    public LoadingObserver request;

    //选中的标签
    public Map<Integer, String> selectedTags = new HashMap<>();

    /**
     * The context must be an Activity, because show() casts it to one. initViews must run before
     * the tag request, because filterTagsByScore writes to scoreTitle and judgeFlow.
     */
    @SuppressLint("WrongConstant")
    public SendCommentPopup(Context context, String targetId) {
        this.context = context;
        this.targetId = targetId;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_play_send_comment, null);
        initViews(contentView);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background drawable lets the popup draw over the dimmed activity, and with
        // setOutsideTouchable it lets taps outside dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.play_send_comment_popup_anim);
        // Tags are fetched once per popup instance. If the request fails, tags stays null and no
        // chips appear until a later rating change finds a list.
        OrderDetailModel.getInstance().getCommentTags(null, new Observer<List<CommentTag>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<CommentTag> commentTags) {
                tags = commentTags;
                // A rating of 0 falls into the final branch of filterTagsByScore, which shows the
                // cid 3 tags under the default title.
                filterTagsByScore(0, tags);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Stops with a toast when there is no network or no tag is selected. Because chips only toggle
     * while the rating is non-zero, and every user rating change clears the selection, a non-empty
     * selection means a rating was given.
     */
    public final void submitComment() {
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            ToastUtil.s(context.getString(R.string.a_0210));
            return;
        }
        Map<Integer, String> selectedTags = getSelectedTags();
        if (selectedTags == null || selectedTags.isEmpty()) {
            ToastUtil.s(context.getString(R.string.a_1685));
            return;
        }
        String content = commentEdit.getText().toString();
        // The loading dialog is only shown for a BaseMvpActivity context; both callbacks built in
        // initRequest dismiss it.
        if (context instanceof BaseMvpActivity) {
            ((BaseMvpActivity) context).showLoadingDialog();
        } else if (context instanceof BaseMvpActivity) {
            ((BaseMvpActivity) context).showLoadingDialog();
        }
        // The float rating is truncated by the int cast, so 3.5 stars is sent as 3. The live
        // selectedTags map is passed, not a copy.
        OrderCommentModel.getInstance().addComment(null, targetId, (int) ratingBar.getRating(), selectedTags, content, anonymous ? 1 : 0, request);
    }


    /**
     * Anchors the popup to the bottom center of the activity's decor view, with zero offsets.
     */
    public void show() {
        showAtLocation(
                ((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0,
                0);
        // dim the activity behind the popup while it is shown
        WindowManager.LayoutParams attributes = ((Activity) context).getWindow()
                .getAttributes();
        // Dims the whole activity window to 70% opacity; the dismiss listener sets it back to 1.0.
        attributes.alpha = 0.7f;
        ((Activity) context).getWindow().setAttributes(attributes);
        // A new dismiss listener is set on each show(), replacing the one from an earlier showing.
        setOnDismissListener(() -> {
            WindowManager.LayoutParams attributes1 = ((Activity) context).getWindow()
                    .getAttributes();
            attributes1.alpha = 1.0f;
            ((Activity) context).getWindow().setAttributes(attributes1);
            // The keyboard is hidden 100 ms after dismissal, on the Handler of the thread that
            // runs the dismiss listener.
            new Handler().postDelayed(() -> {
                if (context instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) context).hideKeybroad();
                } else if (context instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) context).hideKeybroad();
                }
            }, 100);

            if (listener != null) {
                listener.onCommentClosed();
            }
            // Cancelling stops the submission callbacks from running after the popup has closed;
            // clearing the field lets the next show() build a new observer.
            if (request != null) {
                request.cancel();
                request = null;
            }
        });
        initRequest();
    }

    /**
     * Looks up every view and attaches its listener; the character counter starts at 0 of 100.
     */
    public final void initViews(View contentView) {
        maxNumView = contentView.findViewById(R.id.tvInputMaxNum);
        commentEdit = contentView.findViewById(R.id.et_comment);
        maxNumView.setText(ResUtil.getString(R.string.lyg_customer_cause_max_count, 0, 100));
        cancelIv = contentView.findViewById(R.id.cancel_iv);
        judgeFlow = contentView.findViewById(R.id.judge_of_view);
        cancelIv.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        scoreTitle = contentView.findViewById(R.id.score_title);
        // Fills the outer title format with an inner string; filterTagsByScore later replaces it
        // according to the chosen score.
        scoreTitle.setText(context.getString(R.string.a_1682, context.getString(R.string.a_1683)));
        sendBtn = contentView.findViewById(R.id.send_btn);
        ratingBar = contentView.findViewById(R.id.score_rating);
        anonymousView = contentView.findViewById(R.id.tv_anonymous);
        // Only user changes re-filter the tags, so a rating set by code leaves the chips and
        // selection as they are.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            ratingBar.setRating(rating);
            if (fromUser) {
                filterTagsByScore(rating, tags);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar);
        });
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Null or empty text resets the counter to 0; otherwise it shows the text length,
                // so typing "good" shows 4 of 100.
                if (s == null || StringUtils.isEmpty(s.toString())) {
                    maxNumView.setText(ResUtil.getString(R.string.lyg_customer_cause_max_count, 0, 100));
                } else {
                    String content = s.toString();
                    if (!StringUtils.isEmpty(content)) {
                        maxNumView.setText(ResUtil.getString(R.string.lyg_customer_cause_max_count, content.length(), 100));
                    }
                }
            }
        });

        // Each tap flips the flag and swaps the left drawable to match the new state.
        anonymousView.setOnClickListener(v -> {
            if (anonymous) {
                anonymous = false;
            } else {
                anonymous = true;
            }
            DrawableTextHelper.setCompoundDrawable(context, anonymousView, anonymous ? R.drawable.icon_anonymous_true_selector : R.drawable.icon_anonymous_false_selector, 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        sendBtn.setOnClickListener(v -> {
            submitComment();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * On success it notifies the listener, dismisses the popup, shows a toast and hides the
     * loading dialog. On failure it reports the error code and message only when the exception is
     * non-null, but hides the loading dialog in both cases.
     */
    public final void initRequest() {
        request = new LoadingObserver<>(null, orderOprationResultBean -> {
            if (listener != null) {
                listener.onCommentSuccess(new OrderOprationResultBean());
            }
            // Dismissing runs the dismiss listener, which cancels this same observer and sets
            // request to null from inside its own success callback.
            dismiss();

            ToastUtil.s(context.getString(R.string.a_1804));

            if (context instanceof BaseMvpActivity) {
                ((BaseMvpActivity) context).dismissLoadingDialog();
            } else if (context instanceof BaseMvpActivity) {
                ((BaseMvpActivity) context).dismissLoadingDialog();
            }
        }, apiException -> {
            if (apiException != null) {
                if (listener != null) {
                    listener.onCommentFailed(apiException.getErrorCode());
                }
                ToastUtil.s(apiException.getErrorMsg());
            }
            if (context instanceof BaseMvpActivity) {
                ((BaseMvpActivity) context).dismissLoadingDialog();
            } else if (context instanceof BaseMvpActivity) {
                ((BaseMvpActivity) context).dismissLoadingDialog();
            }
        });
    }

    /**
     * Clears the selection and rebuilds one chip per string. Each chip stores its list index as
     * its view tag, and that index is the key in selectedTags.
     */
    public final void renderTags(List<String> list) {
        selectedTags.clear();
        judgeFlow.setVisibility(View.VISIBLE);
        judgeFlow.removeAllViews();
        int count = list.size();
        for (int i = 0; i < count; i++) {
            TextView judgeOfView = (TextView) LayoutInflater.from(context).inflate(R.layout.adapter_master_judgeof, judgeFlow, false);
            judgeOfView.setTag(i);
            judgeOfView.setText(list.get(i));
            judgeOfView.setOnClickListener(v -> {
                // tags can only be toggled once a score has been given
                if (ratingBar.getRating() != 0) {
                    Object tag = v.getTag();
                    // The index falls back to 0 if the view has no tag.
                    int index = tag != null ? (int) tag : 0;
                    // Tapping a chip toggles it. Tapping the second chip twice first stores key 1
                    // with its text and colors it, then removes key 1 and restores the unselected
                    // color.
                    if (selectedTags.containsKey(index)) {
                        selectedTags.remove(index);
                        v.setSelected(false);
                        ((TextView) v).setTextColor(Color.parseColor("#696D7C"));
                    } else {
                        selectedTags.put(index, list.get(index));
                        v.setSelected(true);
                        ((TextView) v).setTextColor(Color.parseColor("#1BE09F"));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            judgeFlow.addView(judgeOfView);
        }
    }

    /**
     * Returns the live map, which renderTags clears and the chip listeners change.
     */
    public Map<Integer, String> getSelectedTags() {
        return selectedTags;
    }

    /**
     * Exact float comparisons map the score to a cid group: 1 to 3 stars give cid 3, 4 stars give
     * cid 2, and 5 stars give cid 1. Anything else, such as 0 or a half star like 3.5, shows cid 3
     * under the default title.
     */
    public final void filterTagsByScore(float rating, List<CommentTag> tags) {
        if (tags == null) return;
        int titleRes = R.string.please_play_score_title;
        int count = tags.size();
        List<String> tagList = new ArrayList<>();
        if (rating == 1 || rating == 2 || rating == 3) {
            titleRes = R.string.a_1706;
            for (int i = 0; i < count; i++) {
                CommentTag tag = tags.get(i);
                if (tag.getCid() == 3) {
                    tagList.add(tag.getContent());
                }
            }
        } else if (rating == 4) {
            titleRes = R.string.a_1708;
            for (int i = 0; i < count; i++) {
                CommentTag tag = tags.get(i);
                if (tag.getCid() == 2) {
                    tagList.add(tag.getContent());
                }
            }
        } else if (rating == 5) {
            titleRes = R.string.a_1709;
            for (int i = 0; i < count; i++) {
                CommentTag tag = tags.get(i);
                if (tag.getCid() == 1) {
                    tagList.add(tag.getContent());
                }
            }
        } else {
            for (int i = 0; i < count; i++) {
                CommentTag tag = tags.get(i);
                if (tag.getCid() == 3) {
                    tagList.add(tag.getContent());
                }
            }
        }
        // The title is updated before the chips are rebuilt; renderTags also drops the previous
        // selection.
        scoreTitle.setText(context.getString(R.string.a_1682, context.getString(titleRes)));
        renderTags(tagList);
    }


    /**
     * Set this before submitting to receive the callbacks; a null listener is allowed.
     */
    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the popup's lifecycle. Closed fires on every dismissal, including the
     * dismissal that follows a successful submission.
     */
    public interface CommentListener {
        //关闭订单评论
        void onCommentClosed();

        //评论失败
        void onCommentFailed(int errorCode);

        //评论成功回调
        void onCommentSuccess(OrderOprationResultBean bean);
    }
}
