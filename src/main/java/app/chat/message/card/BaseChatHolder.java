/*
 * Base for one chat list row: a holder keeps one message, its direction and its sender's UserExt,
 * and binds them into one of two views built on demand, a sent-side layout and a received-side
 * layout. The owning ChatMessageAdapter supplies the chat type, chat id, self id, per-sender
 * UserExt map and neighbouring items. setMessage must come first, because getItemView and every
 * findView lookup choose the send or receive side from the direction it stores. bindPosition then
 * draws the avatar, timestamp and tail placeholder, and hands off to bindSendContent or
 * bindReceiveContent, which fill the name, bubble and user-mark row.
 */
package app.chat.message.card;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.im.activity.IMChatBaseActivity;
import com.evmebex.android.im.entity.UserExt;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chat.R;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.greendao.model.UserMarkInfoModel;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.vip.view.VIPHeaderImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chat.drama.DramaRoomManager;
import app.chat.picture.GroupTipsParser;
import app.config.UserSession;
import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.vip.display.VipResourceHelper;
import analytics.SensorsTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses only build the two layouts; the child ids looked up here (timestamp, vPlaceholder,
 * tv_userid, tv_chatcontent, iv_userhead, user_mark_layout, tv_user_tag, msg_status, pb_sending)
 * must exist in them, or the matching binding step silently does nothing.
 */
public abstract class BaseChatHolder {


    public ChatConsts.ChatType chatType;
    public ChatMessageAdapter dataSource;
    public ChatContentMessage message;
    public String chatId;
    public ChatContentMessage.ChatMessageDirect direct;
    public Activity activity;
    /**
     * Result of GroupTipsParser.parseGroupTips on the payload ext, recomputed on every
     * bindPosition; an empty string is parsed when the message has no payload.
     */
    public int extFlags;
    /**
     * Optional display-name override set through setUserName; when non-empty, received rows show
     * it instead of the UserExt username.
     */
    public String userName;
    /**
     * Sender details, taken from the adapter's map or parsed from the message ext; null when
     * neither gives one.
     */
    public UserExt userExt;
    /**
     * Child views found by findView, keyed by view id, with one map per side so the same id in
     * both layouts resolves to the right child.
     */
    public Map<Integer, View> sendViewCache;
    public Map<Integer, View> receiveViewCache;
    /**
     * Each is created at most once, by getItemView, and reused for every later message bound to
     * this holder.
     */
    public View sendView, receiveView;

    /**
     * Chat type and chat id are copied once here, while getChatId reads the adapter again on each
     * call.
     */
    public BaseChatHolder(@NonNull Activity activity, @NonNull ChatMessageAdapter dataSource) {
        this.activity = activity;
        this.dataSource = dataSource;
        this.chatType = dataSource.getChatTypeObj();
        this.chatId = dataSource.getChatId();
        this.sendViewCache = new HashMap<>();
        this.receiveViewCache = new HashMap<>();
    }

    /**
     * Sender lookup order: the adapter's UserExt map keyed by the sender id as a decimal string,
     * then the message's own ext parsed as JSON; a null message clears both direct and userExt.
     */
    public void setMessage(final ChatContentMessage message) {
        this.message = message;
        direct = (message == null ? null : message.getDirect());
        if (null != message) {
            Map<String, UserExt> userExtMap = dataSource.getUserExtMap();
            String senderId = String.valueOf(message.getSenderId());
            userExt = null;
            if(!StringUtils.isEmpty(senderId) && null != userExtMap && userExtMap.containsKey(senderId)) {
                userExt = userExtMap.get(senderId);
            }
            // A map hit returns early, so the stored entry is used as it is and its time is not
            // overwritten.
            if (null != userExt) {
                return;
            }

            // Any failure while parsing the ext or setting the time leaves userExt null rather
            // than propagating.
            try {
                userExt = JSON.parseObject(message.getExt(), UserExt.class);
                userExt.setTime(message.getTimestamp());
            } catch (Throwable throwable) {
                userExt = null;
            }
        } else {
            userExt = null;
        }
    }

    /**
     * Nothing is bound without a message; when direct is neither Send nor Receive, findView finds
     * no views, so the timestamp and placeholder steps are no-ops and no content is bound.
     */
    public void bindPosition(int position) {
        if (null == message) return;
        //bind sender avatar
        bindAvatar();

        //show timestamp
        ContentMessage prevMsg = position == 0 ? null : dataSource.getItem(position - 1);
        ContentMessage.Payload payload = message.getPayload();
        extFlags = GroupTipsParser.parseGroupTips(payload != null ? payload.getExt() : "");
        //if same minute, donot show timestamp
        if (null == prevMsg || !DateUtil.isSameMinute(message.getTimestamp(), prevMsg.getTimestamp())) {
            setViewVisibility(R.id.timestamp, View.VISIBLE);
            // Format code 3 is passed to DateUtil.getDateString as it stands, and the result is
            // trimmed before display.
            setText2(R.id.timestamp, DateUtil.getDateString(message.getTimestamp(), 3).trim());
        } else {
            setViewVisibility(R.id.timestamp, View.GONE);
        }

        // The placeholder shows only on the last row, e.g. with 5 items only position 4 shows it.
        if(position == (dataSource.getCount() - 1)) {
            setViewVisibility(R.id.vPlaceholder, View.VISIBLE);
        } else {
            setViewVisibility(R.id.vPlaceholder, View.GONE);
        }

        // Content binding follows the same direction that chose the view, so subclass overrides of
        // the two bind methods run against the matching layout.
        if (direct == ChatContentMessage.ChatMessageDirect.Send) {
            bindSendContent(position);
        } else if (direct == ChatContentMessage.ChatMessageDirect.Receive) {
            bindReceiveContent(position);
        }

    }


    public String getSelfId() {
        return dataSource.getJob();
    }

    public String getChatId() {
        return dataSource.getChatId();
    }

    /**
     * The view for the current direction is created on first need and kept; it is tagged with this
     * holder so code holding only the view can reach it. Returns null when direct is neither Send
     * nor Receive, e.g. after setMessage(null).
     */
    public View getItemView() {
        View view = null;
        if (direct == ChatContentMessage.ChatMessageDirect.Send) {
            if (null == sendView) {
                view = createSendView();
            } else {
                view = sendView;
            }
            sendView = view;
        } else if (direct == ChatContentMessage.ChatMessageDirect.Receive) {
            if (null == receiveView) {
                view = createReceiveView();
            } else {
                view = receiveView;
            }
            receiveView = view;
        }
        if (view != null) {
            view.setTag(this);
        }
        return view;
    }

    public abstract View createSendView();

    public abstract View createReceiveView();

    //region content

    public void bindSendContent(final int position) {
        // Sent rows always show the session user's name, not data from the message.
        setText2(R.id.tv_userid, UserSession.getUserName());
        // Without decorate info the bubble id stays 0; it is passed with side "right" and the
        // message id as text.
        long bubbleId = 0;
        if (null != message && null != message.getExtBean() && null != message.getExtBean().getDecorateInfo()) {
            bubbleId = message.getExtBean().getDecorateInfo().getBubbleId();
        }

        // 右边
        VipResourceHelper.showResource(findView(R.id.tv_chatcontent, TextView.class), bubbleId, "right", ValueOf.toString(message.getId()), true);

        // Marks for sent rows come from FocusModule, not the message; with no module or an empty
        // list, both the mark row and the single tag are hidden.
        List<UserMarkInfoModel> marks = null;
        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
        if(null != focusModule) {
            marks = focusModule.getFocusMarks();
        }

        if (null != marks && !marks.isEmpty()) {//显示新增加的用户标签
            setViewVisibility(R.id.tv_user_tag, View.GONE);
            setViewVisibility(R.id.user_mark_layout, View.VISIBLE);
            ViewGroup mark_layout = findView(R.id.user_mark_layout, ViewGroup.class);
            bindUserMarks(mark_layout, marks);
        } else {
            setViewVisibility(R.id.user_mark_layout, View.GONE);
            setViewVisibility(R.id.tv_user_tag, View.GONE);
        }
        // The retry listener keeps the position from bind time but reads message from the field
        // when tapped; resending needs the host to be an IMChatBaseActivity.
        View msg_status = findView(R.id.msg_status, View.class);
        if (null != msg_status) {
            msg_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != activity && activity instanceof IMChatBaseActivity) {
                        if (null != message) {
                            IMChatBaseActivity chatBaseActivity = (IMChatBaseActivity) activity;
                            chatBaseActivity.resendMessageIfOnline(position);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Maps the send status to the spinner and retry icon; any other status leaves both as they
     * are. message must be non-null here, since switching on its status dereferences it.
     */
    public void updateSendStatus() {
        switch (message.getStatus()) {
            case SendSuccess:
                setViewVisibility(R.id.pb_sending, View.GONE);
                setViewVisibility(R.id.msg_status, View.GONE);
                break;
            case SendFail:
                setViewVisibility(R.id.pb_sending, View.GONE);
                setViewVisibility(R.id.msg_status, View.VISIBLE);
                break;
            case Sending:
                setViewVisibility(R.id.pb_sending, View.VISIBLE);
                setViewVisibility(R.id.msg_status, View.GONE);
                break;
        }
    }

    /**
     * The sender id becomes text only when above 0, so ids 0 or below always hide the label.
     * Example: sender 42 and ownGroupId "42" shows a_0824; sender 42 in mGroupId ["7","42"] shows
     * a_0213; otherwise the label is hidden.
     */
    public void bindGroupJob(String ownGroupId, List<String> mGroupId) {
        TextView mTextView = findView(R.id.tvItemChatGroupJob, TextView.class);
        if (null != mTextView) {
            long senderId = message.getSenderId();
            String userId = (senderId > 0) ? String.valueOf(senderId) : "";
            if (!StringUtils.isEmpty(ownGroupId) && !StringUtils.isEmpty(userId) && userId.equalsIgnoreCase(ownGroupId)) {
                mTextView.setVisibility(View.VISIBLE);
                mTextView.setText(activity.getString(R.string.a_0824));
            } else if (null != mGroupId && !StringUtils.isEmpty(userId) && mGroupId.contains(userId)) {
                mTextView.setVisibility(View.VISIBLE);
                mTextView.setText(activity.getString(R.string.a_0213));
            } else {
                mTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sent rows load the session user's avatar keyed by the sender id; received rows load with an
     * empty URL and a key made from the sender id and userExt's ut. In both, a tap only records
     * tracking while DramaRoomManager is enabled, and otherwise logs an n_pc_cl event and calls
     * focusUserOrCancel.
     */
    public void bindAvatar() {
        VIPHeaderImageView iv_userhead = null;
        if (null != message) {
            iv_userhead = findView(R.id.iv_userhead, VIPHeaderImageView.class);
        }
        if (iv_userhead != null) {
            if (direct == ChatContentMessage.ChatMessageDirect.Send) {
                iv_userhead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DramaRoomManager.getInstance().isEnabled()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        SensorsTracker sensorsTracker = new SensorsTracker();
                        sensorsTracker.setEventName("n_pc_cl");
                        sensorsTracker.addProperty("ButtonName1", "头像点击");
                        sensorsTracker.track();
                        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                        if(null != focusModule) {
                            focusModule.focusUserOrCancel(activity, String.valueOf(message.getSenderId()), "其他", false);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                ImageRequestBuilder2 iconStyleBuilder = ImageManager.loadUrl(UserSession.getUserAvatar());
                iconStyleBuilder.setTimestamp(message.getSenderId());
                iconStyleBuilder.load(iv_userhead.getAvatarView());

                // The avatar frame is drawn only when the message carries decorate info.
                if (null != message && null != message.getExtBean() && null != message.getExtBean().getDecorateInfo()) {
                    iv_userhead.show(message.getExtBean().getDecorateInfo().getAvatarFrameId(), 0L);
                }
            } else if (direct == ChatContentMessage.ChatMessageDirect.Receive) {
                ImageRequestBuilder2 iconStyleBuilder = ImageManager.loadUrl("");
                iconStyleBuilder.setTimestampKey(message.getSenderId(), null != userExt ? userExt.getUt() : "");
                iconStyleBuilder.load(iv_userhead.getAvatarView());

                if (null != message && null != message.getExtBean() && null != message.getExtBean().getDecorateInfo()) {
                    iv_userhead.show(message.getExtBean().getDecorateInfo().getAvatarFrameId(), 0L);
                }
                // userExt, possibly null, is stored on the avatar under this fixed tag key for
                // code that reads the view later.
                iv_userhead.setTag(167772164, userExt == null ? null : userExt);
                iv_userhead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DramaRoomManager.getInstance().isEnabled()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Checked when tapped: the last focusUserOrCancel argument is true only in
                        // Friend or Stranger chats, while sent rows always pass false.
                        boolean isAddFocusModuleFromSession = chatType == ChatConsts.ChatType.Friend || chatType == ChatConsts.ChatType.Stranger;
                        SensorsTracker sensorsTracker = new SensorsTracker();
                        sensorsTracker.setEventName("n_pc_cl");
                        sensorsTracker.addProperty("ButtonName1", "头像点击");
                        sensorsTracker.track();
                        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                        if(null != focusModule) {
                            focusModule.focusUserOrCancel(activity, String.valueOf(message.getSenderId()), "其他", isAddFocusModuleFromSession);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * Name precedence is the setUserName override, then userExt's username, then an empty string.
     */
    public void bindReceiveContent(int position) {
        String userName = "";
        if (!TextUtils.isEmpty(this.userName)) {
            userName = this.userName;
        } else {
            userName = userExt == null ? "" : userExt.getUsername();
        }
        setText2(R.id.tv_userid, userName);

        long bubbleId = 0;
        if (null != message && null != message.getExtBean() && null != message.getExtBean().getDecorateInfo()) {
            bubbleId = message.getExtBean().getDecorateInfo().getBubbleId();
        }
        VipResourceHelper.showResource(findView(R.id.tv_chatcontent, TextView.class), bubbleId, "left", ValueOf.toString(message.getId()), true);

        // Received marks are strings of the form color::text from userExt; when there are none,
        // the single tag text is shown only if it is non-empty.
        List<String> markList = userExt == null ? null : userExt.getMarks();

        if (null != markList && !markList.isEmpty()) {//显示新增加的用户标签
            setViewVisibility(R.id.tv_user_tag, View.GONE);
            setViewVisibility(R.id.user_mark_layout, View.VISIBLE);
            ViewGroup mark_layout = findView(R.id.user_mark_layout, ViewGroup.class);
            bindMarkStrings(mark_layout, markList);
        } else {
            setViewVisibility(R.id.user_mark_layout, View.GONE);
            String userTag = userExt == null ? "" : userExt.getTag();
            if (StringUtils.isEmpty(userTag)) {
                setViewVisibility(R.id.tv_user_tag, View.GONE);
                setViewVisibility(R.id.tv_user_tag, View.GONE);
            } else {
                setViewVisibility(R.id.tv_user_tag, View.VISIBLE);
                setText2(R.id.tv_user_tag, userTag);
            }
        }
    }

    //endregion

    //region utils

    public synchronized <T extends View> T findView(int id, Class<T> tClass) {
        // Lookup order: the current side's cache, then findViewById on that side's view, caching
        // only non-null hits, so an absent id is searched again on each call. Returns null when
        // direct is neither Send nor Receive, the view isn't built yet, the id is absent, the
        // lookup throws, or the type check fails.
        View view = null;
        View targetView = null;
        Map<Integer, View> viewCache = null;
        if (direct == ChatContentMessage.ChatMessageDirect.Send) {
            viewCache = sendViewCache;
            targetView = sendView;
        } else if (direct == ChatContentMessage.ChatMessageDirect.Receive) {
            viewCache = receiveViewCache;
            targetView = receiveView;
        }
        if (null != viewCache) {
            view = viewCache.get(id);
            if (null == view && null != targetView) {
                try {
                    view = targetView.findViewById(id);
                    if (null != view) {
                        viewCache.put(id, view);
                    }
                } catch (Throwable e) {
                }

            }
        }
        T result = null;
        // The unchecked cast happens only when IMUtil.isSubclassOf accepts the found view's class
        // against tClass; otherwise the caller gets null instead of a ClassCastException.
        if (null != view && IMUtil.isSubclassOf(view.getClass(), tClass)) {
            result = (T) view;
        }
        return result;
    }

    /**
     * Like the setters below, this does nothing when findView returns null, so a layout without
     * the id is skipped without error.
     */
    public void setText2(int id, String text) {
        TextView textView = findView(id, TextView.class);
        if (null != textView) {
            textView.setText(text);
        }
    }

    public void setViewVisibility(int id, int visibility) {
        View view = findView(id, View.class);
        if (null != view) {
            view.setVisibility(visibility);
        }
    }

    public void setTextRes(int id, int textId) {
        TextView textView = findView(id, TextView.class);
        if (null != textView) {
            textView.setText(textId);
        }
    }

    public void setImageRes(int id, int drawableId) {
        ImageView imageView = findView(id, ImageView.class);
        if (null != imageView) {
            imageView.setImageResource(drawableId);
        }
    }
    //endregion

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The group is emptied first so a recycled row does not keep earlier marks. Each entry is
     * split on "::" and used only when it yields exactly two parts: "#FF8800::VIP" gives color
     * "#FF8800" and text "VIP", while "VIP" or "a::b::c" is skipped.
     */
    public final void bindMarkStrings(ViewGroup viewGroup, List<String> userMarks) {
        if (null == viewGroup) return;
        viewGroup.removeAllViews();
        if (null == userMarks || userMarks.isEmpty()) return;
        String markRet;
        String[] markArray;
        for (String mark : userMarks) {
            if(StringUtils.isEmpty(mark)) continue;
            markArray = mark.split("::");
            if(null == markArray || markArray.length != 2) continue;
            markRet = markArray[1];
            String color = markArray[0];
            addMarkView(viewGroup, markRet, color);
        }
    }


    /**
     * Same clearing as bindMarkStrings; null models are skipped, and text and color come straight
     * from each model.
     */
    public final void bindUserMarks(ViewGroup viewGroup, List<UserMarkInfoModel> userMarkInfoModels) {
        if (null == viewGroup) return;
        viewGroup.removeAllViews();
        if (null == userMarkInfoModels || userMarkInfoModels.isEmpty()) return;

        for (UserMarkInfoModel model : userMarkInfoModels) {
            if (model == null) continue;
            addMarkView(viewGroup, model.getText(), model.getColor());
        }
    }

    /**
     * Each mark becomes a new TextView with 10sp white text and a 5dp right margin, appended to
     * parentView, which callers guarantee is non-null.
     */
    public final void addMarkView(ViewGroup parentView, String userMark, String color) {
        LinearLayout.LayoutParams userMarkLinearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        userMarkLinearLayoutParams.rightMargin = DeviceUtils.dip2px(AppMaster.getInstance().getAppContext(), 5);
        TextView tvMarkText = new TextView(activity);
        tvMarkText.setBackground(ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.user_mark_bg));
        tvMarkText.setText(userMark);
        tvMarkText.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.lyg_white));
        tvMarkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // The cast requires user_mark_bg to be a GradientDrawable.
        GradientDrawable background = ((GradientDrawable) tvMarkText.getBackground());
        if (!StringUtils.isEmpty(color)) {
            try {
                int tagBgColor = Color.parseColor(color);
                // mutate() comes before setColor so recolouring this mark does not change other
                // views sharing the same drawable state.
                background.mutate();
                background.setColor(tagBgColor);
            } catch (IllegalArgumentException e) {
                // unrecognised color keeps the default mark background
            }
        }
        tvMarkText.setLayoutParams(userMarkLinearLayoutParams);
        parentView.addView(tvMarkText);
    }
}
