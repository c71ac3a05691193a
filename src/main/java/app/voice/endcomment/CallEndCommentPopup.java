/*
 * Shows a bottom popup after a call ends, where the user can rate the call, pick tags, write a
 * comment, follow the other user or report the call. show() attaches the popup, creates both
 * request observers and asks CallModel for a finish card, whose data fills in cost or income and
 * the tag set for the returned score. Rating changes rebuild the tag views through
 * updateRatingTags and bindJudgeTags, and tapped tags collect in judgeTags, which submitComment
 * sends with the score, comment text and anonymity flag. Dismissing restores the window alpha,
 * auto-submits a rating if none was sent and callType is not 1, and cancels the pending
 * finish-card request.
 */
package app.voice.endcomment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.dialog.CommonListDialog;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.voice.R;
import com.evmebex.voice.activity.CallingActivity;
import com.evmebex.voice.entity.CallFinishCardBean;
import com.evmebex.widgets.FlowLayout;
import com.evmebex.widgets.PasteEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.image.loader.ImageDisplayHelper;
import app.mvp.observer.LoadingObserver;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import voice.call.net.CallModel;
import app.widget.DrawableTextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * <P>描           述：自定义评论窗口 </P>
 */
public class CallEndCommentPopup extends PopupWindow implements View.OnClickListener {
    public ImageView cancelIv; //  关闭窗口
    public TextView reportText;

    public ImageView avatarIv; //  头像
    public TextView focusText; //  关注
    public TextView userNameText;  //  用户名称
    public TextView timeText;  //  通话时长
    public TextView priceText; //  通话价格
    public TextView commText;  //  评分提示
    public TextView giftText;  //  礼物

    //  -- 评分
    public RatingBar scoreRating;  //  评分条
    public RelativeLayout commentLayout;   //  评论布局
    public View bottomLine;    //  分割线
    public TextView anonymousText; //  匿名评论
    public FlowLayout judgeFlow;   //  标签
    public PasteEditText commentEdit;  //  评论编辑框
    public TextView commentMaxText;    //  评论最大长度
    public TextView sendBtn;   //  提交按钮

    /**
     * Toggled by the anonymous label; submitComment sends type 2 when set and 1 otherwise.
     */
    public boolean isAnonymous;    //  是否匿名

    /**
     * Selected tag labels keyed by their index in the current tag array; cleared whenever
     * bindJudgeTags rebuilds the tags.
     */
    public Map<Integer, String> judgeTags = new HashMap<>();

    public Context context;

    public String callId;
    public UserInfoBean userInfo;
    /**
     * Value 1 hides rating, tags, comment area and report and shows income instead of cost; any
     * other value enables rating and auto-submit.
     */
    public int callType;
    public long callTime;

    public DismissListener dismissListener;

    /**
     * Set once a rating request is issued, so the dismiss handler does not auto-submit a second
     * time.
     */
    public boolean submitted = false;  //  是否提交过

    /**
     * Kept so a new menu replaces an open one and so item handlers and dismissReportDialog can
     * close it.
     */
    public CommonListDialog listDialog;

    /**
     * Fields are assigned before bindViews because it reads userInfo, callTime and callType to
     * fill the views; the popup is focusable so the comment field can take keyboard input.
     */
    @SuppressLint("WrongConstant")
    public CallEndCommentPopup(Context context, String callId, UserInfoBean userInfo, int type, long callTime) {
        this.context = context;
        this.callId = callId;
        this.callTime = callTime;
        this.userInfo = userInfo;
        this.callType = type;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_voice_end_comment, null);
        bindViews(contentView);
        this.setContentView(contentView);
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A non-null transparent background keeps the popup see-through while letting outside
        // touches dismiss it.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setAnimationStyle(R.style.play_send_comment_popup_anim);
    }

    /**
     * <p>关注用户</p>
     */
    public final void followUser() {
        // Nothing happens without a user id, since both the request and the saved flag are keyed
        // on it.
        if (userInfo == null || StringUtils.isEmpty(userInfo.getUserId())) return;
        CallModel.getInstance().follow(userInfo.getUserId(), "", 0, new LoadingObserver<FocusonState>(null, response -> {
            // On success a per-user flag is stored under user_add_focuse_ plus the id, and the
            // follow label is hidden.
            MmkvHelper.saveBoolean("user_add_focuse_" + userInfo.getUserId(), true);
            updateFocusState(1);
        }, ex -> {
            // Code -9999 stays silent; 80003 passes the user to the focus module's unfocus
            // observer instead of toasting; -9998 and any other code show the server message.
            if (ex.getErrorCode() != -9999) {
                if (ex.getErrorCode() == -9998) {
                    ToastUtil.showToast(context, ex.getErrorMsg());
                } else if (ex.getErrorCode() == 80003) {
                    FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                    if (focusModule != null) {
                        focusModule.observeUnfocus(userInfo.getUserId()
                                , "UserInfoActivity", null);
                    }
                } else {
                    ToastUtil.showToast(context, ex.getErrorMsg());
                }
            }
        }));
    }

    /**
     * Observer for the rating request; it is only created in show(), so submitComment needs show()
     * to have run first.
     */
    public LoadingObserver<Object> endCallback;
    /**
     * Observer for the finish-card request; cancelled and set to null when the popup is dismissed.
     */
    public LoadingObserver<CallFinishCardBean> commentCallback;

    /**
     * <p>初始化请求回调</p>
     */
    public final void initCallbacks() {
        // Both outcomes close the popup and the activity loading dialog; when the rating was
        // auto-submitted from the dismiss handler the popup is already closed, so dismissPopup
        // does nothing.
        endCallback = new LoadingObserver<Object>(null ,response -> {
            dismissPopup();
            if (context instanceof CallingActivity) {
                ((CallingActivity) context).dismissLoading();
            }
        }, ex -> {
            dismissPopup();
            if (context instanceof CallingActivity) {
                ((CallingActivity) context).dismissLoading();
            }
            ToastUtil.s(ex.getErrorMsg());
        });

        commentCallback = new LoadingObserver<CallFinishCardBean>(null, response -> {
            // A card that arrives after dismissal is ignored so views of a closed popup are not
            // updated.
            if (response == null || !isShowing()) return;
            bindFinishCard(response);
        }, ex -> {
            ToastUtil.s(ex.getErrorMsg());
        });
    }

    /**
     * <p>展示举报菜单</p>
     */
    public final void showReportMenu() {
        // Closes any open report menu first so two menus never stack.
        if (listDialog != null && listDialog.isShowing()) {
            listDialog.dismiss();
            listDialog = null;
        }
        CommonListDialog.Builder builder = new CommonListDialog.Builder(context);
        // The first item has no click handler, so tapping it does nothing; it only displays text.
        CommonListDialog.ListItem item = new CommonListDialog.ListItem(ResUtil.getString(R.string.a_1000015), ResUtil.getColor(context, R.color.color_FFA0A8FF), 16);
        builder.addItem(item);
        // Each remaining item sends its own label as the report reason and then closes the menu.
        item = new CommonListDialog.ListItem(ResUtil.getString(R.string.a_1000016), v -> {
            submitReport(ResUtil.getString(R.string.a_1000016));
            listDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }, ResUtil.getColor(context, R.color.lyg_font_color_24), 14);
        builder.addItem(item);
        item = new CommonListDialog.ListItem(ResUtil.getString(R.string.a_1000017), v -> {
            submitReport(ResUtil.getString(R.string.a_1000017));
            listDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }, ResUtil.getColor(context, R.color.lyg_font_color_24), 14);
        builder.addItem(item);
        item = new CommonListDialog.ListItem(ResUtil.getString(R.string.a_1000018), v -> {
            submitReport(ResUtil.getString(R.string.a_1000018));
            listDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }, ResUtil.getColor(context, R.color.lyg_font_color_24), 14);
        builder.addItem(item);
        listDialog = builder.create();
    }

    /**
     * <p>展示窗口</p>
     */
    public void show() {
        // The context is cast to Activity, so the popup must be built with an activity; it sits at
        // the bottom of the decor view and the window behind is set to 0.7 alpha.
        this.showAtLocation(((Activity) this.context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams lp = ((Activity) this.context).getWindow().getAttributes();
        lp.alpha = 0.7f;
        ((Activity) this.context).getWindow().setAttributes(lp);
        // The handler runs on every close path, including the close button, request callbacks and
        // outside touches.
        this.setOnDismissListener(() -> {
            dismissReportDialog();
            if (!submitted && callType != 1) { //  未提交过 - 自动提交
                //  -- 自动评分
                submitComment(true);
            }
            WindowManager.LayoutParams lp1 = ((Activity) this.context).getWindow().getAttributes();
            lp1.alpha = 1f;
            ((Activity) this.context).getWindow().setAttributes(lp1);
            // The keyboard is hidden 100 ms later through whichever of the two activity types the
            // context is.
            new Handler().postDelayed(() -> {
                if (context instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) context).hideKeybroad();
                } else if (context instanceof CallingActivity) {
                    ((CallingActivity) context).hideKeybroad();
                }
            }, 100);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            // Cancelling the finish-card observer keeps a late card from reaching this popup.
            if (commentCallback != null) {
                commentCallback.cancel();
                commentCallback = null;
            }
        });
        // initCallbacks must run before finishCall, otherwise a null observer would be passed and
        // the card never bound.
        initCallbacks();
        CallModel.getInstance().finishCall(null, callId, commentCallback);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.cancelIv) {   //  点击关闭窗口
            dismissPopup();
        } else if (v.getId() == R.id.tvReport) {    //  点击举报
            showReportMenu();
        } else if (v.getId() == R.id.sendBtn) { //  提交评论
            submitComment(false);
        } else if (v.getId() == R.id.tvFocuse || v.getId() == R.id.ivUserAvatar) {
            followUser();
        } else if (v.getId() == R.id.tvAnonymous) { //  点击匿名评论
            // Flips the anonymity flag and swaps the label's drawable to match.
            if (isAnonymous) {
                isAnonymous = false;
            } else {
                isAnonymous = true;
            }
            DrawableTextHelper.setCompoundDrawable(context, anonymousText
                    , isAnonymous ? R.drawable.icon_anonymous_true_selector : R.drawable.icon_anonymous_false_selector, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * <p>绑定视图</p>
     */
    public final void bindViews(final View view) {
        cancelIv = view.findViewById(R.id.cancelIv);
        reportText = view.findViewById(R.id.tvReport);
        avatarIv = view.findViewById(R.id.ivUserAvatar);
        focusText = view.findViewById(R.id.tvFocuse);
        userNameText = view.findViewById(R.id.tvUserName);
        timeText = view.findViewById(R.id.tvVoiceCallTime);
        priceText = view.findViewById(R.id.tvVoiceCallPrice);
        commText = view.findViewById(R.id.tvVoiceCallComm);
        giftText = view.findViewById(R.id.tvVoiceCallGift);
        // Only close, report, anonymous and send are wired here; follow and avatar listeners come
        // from updateFocusState.
        cancelIv.setOnClickListener(this::onClick);
        reportText.setOnClickListener(this::onClick);
        commentMaxText = view.findViewById(R.id.comment_max_text);
        commentLayout = view.findViewById(R.id.rl_comment);
        sendBtn = view.findViewById(R.id.sendBtn);
        scoreRating = view.findViewById(R.id.scoreRating);
        bottomLine = view.findViewById(R.id.line_bottom);
        anonymousText = view.findViewById(R.id.tvAnonymous);
        judgeFlow = view.findViewById(R.id.judgeOfView);
        commentEdit = view.findViewById(R.id.master_comment_edit);
        anonymousText.setOnClickListener(this::onClick);
        sendBtn.setOnClickListener(this::onClick);

        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                String text = "";
                if (edit != null && !StringUtils.isEmpty(edit.toString())) {
                    text = edit.toString();
                }
                // Shows the length against a limit of 100, for example five typed characters give
                // 5/100; null or empty text counts as 0.
                commentMaxText.setText(String.valueOf(text.length() + "/" + 100));
            }
        });

        // A zero rating hides the comment area, send button and anonymous label and shows the
        // bottom line; the bar is then put back to one so it never rests at zero.
        scoreRating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            commentLayout.setVisibility(rating == 0 ? View.GONE : View.VISIBLE);
            sendBtn.setVisibility(rating == 0 ? View.GONE : View.VISIBLE);
            bottomLine.setVisibility(rating == 0 ? View.VISIBLE : View.GONE);
            anonymousText.setVisibility(rating == 0 ? View.GONE : View.VISIBLE);
            ratingBar.setRating(rating == 0 ? 1 : rating);
            // Tags are rebuilt only for user changes, so programmatic setRating calls leave the
            // current selection alone.
            if (fromUser) {
                updateRatingTags(rating);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar);
        });

        // The Done key submits like the send button; returning true consumes every editor action.
        commentEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitComment(false);
            }
            return true;
        });

        // Without user info the name and avatar stay as laid out.
        if (userInfo != null) {
            //  -- 更新基本信息
            userNameText.setText(StringUtils.isEmpty(userInfo.getUsername()) ? "" : userInfo.getUsername());
            ImageDisplayHelper.getInstance().displayUserImageOrDefault(avatarIv, userInfo.getAvatar(), userInfo.getUserId());
        }
        timeText.setText(ResUtil.getString(R.string.voice_call_end_time, DateUtil.formatmmss(callTime)));

        if (callType == 1) { //  呼入方
            commentLayout.setVisibility(View.GONE);
            scoreRating.setVisibility(View.GONE);
            judgeFlow.setVisibility(View.GONE);
            reportText.setVisibility(View.GONE);
        } else {
            commText.setText(ResUtil.getString(R.string.voice_call_end_you_comment));
            priceText.setText(ResUtil.getString(R.string.voice_call_end_calculate));
        }
    }

    /**
     * <p>获取选中的评价标签</p>
     */
    public Map<Integer, String> getJudgeTags() {
        // Returns the live map, not a copy, so changes through it alter what submitComment sends.
        return judgeTags;
    }

    /**
     * <p>关闭窗口</p>
     */
    public final void dismissPopup() {
        // Guarded so calls from request callbacks after the popup closed do nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * <p> 更新关注状态 </p>
     */
    public final void updateFocusState(int status) {
        // Status 1 hides the follow label; any other value shows it and makes both the label and
        // the avatar start a follow.
        if (status == 1) {
            focusText.setVisibility(View.GONE);
        } else {
            focusText.setVisibility(View.VISIBLE);
            focusText.setOnClickListener(this::onClick);
            avatarIv.setOnClickListener(this::onClick);
        }
    }

    /**
     * <p>绑定信息</p>
     */
    public final void bindFinishCard(CallFinishCardBean response) {
        if (response == null) return;
        // The cost text is set for every call type, but for type 1 it is hidden just below.
        priceText.setText(ResUtil.getString(R.string.voice_call_end_dog_food, response.getConsume()));
        if (callType != 1) {
            // Rebuilds tags for the score in the card, which also clears any tags picked before
            // the card arrived.
            updateRatingTags(response.getSub());
        }
        if (callType == 1) {
            //  -- 计算赚取狗粮
            priceText.setVisibility(View.GONE);
            // Type 1 shows earned income and gift income in place of cost.
            commText.setText(ResUtil.getString(R.string.voice_call_end_income, response.getIncome()));
            giftText.setVisibility(View.VISIBLE);
            giftText.setText(ResUtil.getString(R.string.voice_call_end_income_gift, response.getGiftIncome()));
        }
    }

    /**
     * <p>提交评论</p>
     */
    public final void submitComment(boolean isAuto) {
        // Without network the method returns before submitted is set, so a later dismiss can still
        // auto-submit.
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            ToastUtil.showToast(AppMaster.getInstance().getAppContext(), context.getString(R.string.a_0210));
            return;
        }
        Map<Integer, String> map = getJudgeTags();
        // Manual submits need at least one tag; auto-submits go ahead with none.
        if (!isAuto && (map == null || map.isEmpty())) {
            ToastUtil.showToast(AppMaster.getInstance().getAppContext(), context.getString(R.string.a_1685));
            return;
        }
        // An empty call id stops here silently, after the tag check.
        if (StringUtils.isEmptyOrNullStr(callId)) return;
        Set<Map.Entry<Integer, String>> set = map.entrySet();
        ArrayList<String> judgeTags = new ArrayList<>();
        // Only labels are sent, in HashMap iteration order rather than tap order.
        for (Map.Entry<Integer, String> stringEntry : set) {
            judgeTags.add(stringEntry.getValue());
        }
        String commentStr = commentEdit.getText().toString().trim();
        if (context instanceof CallingActivity) {
            ((CallingActivity) context).showLoadingDialog();
        }
        int type = isAnonymous ? 2 : 1;
        int ratingSum = ValueOf.toInt(scoreRating.getRating());
        // An auto-submit with no rating sends 5, so dismissing an untouched bar gives 5; otherwise
        // the bar value as ValueOf.toInt converts it is sent.
        ratingSum = (isAuto && ratingSum == 0) ? 5 : ratingSum;
        CallModel.getInstance().rateCall(null, callId, ratingSum, judgeTags, commentStr, type, endCallback);
        // Set as soon as the request is issued, whatever its result.
        submitted = true;
    }

    /**
     * <p>提交举报信息</p>
     */
    public final void submitReport(String string) {
        // Both outcomes close the report menu; error code 1 shows the server message, other
        // failures a fixed string.
        CallModel.getInstance().reportCall(null, callId, string, new LoadingObserver<Object>(null, response -> {
            dismissReportDialog();
            ToastUtil.s(ResUtil.getString(R.string.a_0405));
        }, ex -> {
            dismissReportDialog();
            if (ex.getErrorCode() == 1) {
                ToastUtil.s(ex.getErrorMsg());
            } else {
                ToastUtil.s(ResUtil.getString(R.string.a_0406));
            }
        }));
    }

    /**
     * <p>绑定标签</p>
     */
    public final void bindJudgeTags(final String[] judgeOf) {
        // Selections are reset along with the views because their indices refer to the previous
        // array.
        judgeTags.clear();
        judgeFlow.setVisibility(View.VISIBLE);
        judgeFlow.removeAllViews();
        for (int i = 0; i < judgeOf.length; i++) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(
                    R.layout.adapter_master_judgeof, judgeFlow, false);
            // The index is stored as the view tag so the shared click handler knows which label
            // the view holds.
            textView.setTag(i);
            textView.setText(judgeOf[i]);
            textView.setOnClickListener(v -> {
                Object index = v.getTag();
                int selectIndex = 0;
                if (index != null) {
                    selectIndex = (int)index;
                }
                // Tapping toggles: index 2 not in the map is added with judgeOf[2] and selected; a
                // second tap removes it and deselects.
                if(judgeTags.containsKey(selectIndex)){
                    judgeTags.remove(selectIndex);
                    v.setSelected(false);
                } else {
                    judgeTags.put(selectIndex, judgeOf[selectIndex]);
                    v.setSelected(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            judgeFlow.addView(textView);
        }
    }

    /**
     * <p>评分修改</p>
     */
    public final void updateRatingTags(float rating) {
        String[] tags;
        // These defaults apply to any rating that is not exactly 1 to 5, such as 0 or 2.5: text
        // a_1683 and array master_comment_tag_1.
        int txtId = R.string.a_1683;
        tags = context.getResources().getStringArray(R.array.master_comment_tag_1);
        if(rating == 1){
            txtId = R.string.a_1706;
            tags = context.getResources().getStringArray(R.array.master_comment_tag_1);
        } else if(rating == 2){
            txtId = R.string.a_1707;
            tags= context.getResources().getStringArray(R.array.master_comment_tag_1);
        } else if(rating == 3){
            txtId = R.string.a_2081;
            tags= context.getResources().getStringArray(R.array.master_comment_tag_4);
        } else if(rating == 4){
            txtId = R.string.a_1708;
            tags= context.getResources().getStringArray(R.array.master_comment_tag_4);
        } else if(rating == 5){
            txtId = R.string.a_1709;
            tags= context.getResources().getStringArray(R.array.master_comment_tag_5);
        }
        // The prompt wraps the chosen text in a_1682, then the tag views are rebuilt, which clears
        // selections.
        commText.setText(context.getString(R.string.a_1682, context.getString(txtId)));
        bindJudgeTags(tags);
    }

    /**
     * <p>关闭举报弹窗</p>
     */
    public final void dismissReportDialog() {
        // Set to null after closing so later checks never see a stale dialog.
        if (listDialog != null && listDialog.isShowing()) {
            listDialog.dismiss();
            listDialog = null;
        }
    }

    /**
     * <P>描           述：关闭回调接口 </P>
     */
    public interface DismissListener {
        /**
         * Called from the dismiss handler after any auto-submit, alpha reset and keyboard
         * scheduling, before the finish-card observer is cancelled.
         */
        void onDismiss();
    }
}
