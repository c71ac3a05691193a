/*
 * Binds one chat message to a list row, with separate sent and received layouts that subclasses
 * inflate. A caller sets the message with setMessage, which fixes the direction and resolves the
 * sender's profile. getView then returns the cached or newly created layout for that direction and
 * tags it with this row. bind fills the avatar, the placeholder and the direction-specific parts.
 * Every view lookup goes through findView, which reads the layout for the current direction and
 * caches child views by id, so setMessage must run before getView and bind.
 */
package app.chat.drama.row;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.game.drama.DramaBean;
import com.evmebex.android.im.activity.IMChatBaseActivity;
import com.evmebex.android.im.entity.UserExt;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chat.R;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.vip.view.VIPHeaderImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chat.drama.DramaRoomManager;
import app.config.UserSession;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;
import app.chat.picture.GroupTipsParser;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.vip.display.VipResourceHelper;
import analytics.SensorsTracker;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageRow {

    public Activity activity;
    public MessageAdapter adapter;
    public ChatConsts.ChatType chatType;

    /**
     * Per-direction caches of child views keyed by resource id, filled lazily by findView; each
     * map belongs to the matching sentView or receivedView layout and is never cleared.
     */
    public Map<Integer, View> sentViews;
    public Map<Integer, View> receivedViews;

    public ChatContentMessage message;

    /**
     * When non-empty, this replaces the sender's username in received rows; it is set through
     * setUserName.
     */
    public String userNameOverride;
    public View sentView;
    public View receivedView;
    /**
     * Sender profile, taken from the adapter's map keyed by sender id or else parsed from the
     * message's ext JSON; null when neither gives one.
     */
    public UserExt userExt;
    /**
     * Chooses the layout, view cache and bind path; when it is null or neither Send nor Receive,
     * getView returns null and findView finds nothing.
     */
    public ChatContentMessage.ChatMessageDirect direction;
    /**
     * GroupTipsParser result for the payload ext, recomputed on each bind; subclasses treat
     * nonzero as a tip row, and RoomTextRow also sets it to -1 for some sub-types.
     */
    public int extFlag;


    /**
     * Reads the chat type once from the adapter, so the row keeps the type it was created with;
     * both view caches start empty.
     */
    public MessageRow(Activity activity, MessageAdapter adapter) {

        this.activity = activity;
        this.adapter = adapter;
        this.chatType = adapter.getChatType();
        this.adapter.getChatId();

        this.sentViews = new HashMap<>();
        this.receivedViews = new HashMap<>();

    }

    /**
     * Stores the message and its direction, then rebuilds userExt; the sender id is turned into a
     * string to match the keys of the adapter's map.
     */
    public void setMessage(ChatContentMessage message) {
        this.message = message;
        this.direction = (message == null) ? null : message.getDirect();
        if (message != null) {
            // Cleared first so a row reused for another message never keeps the previous sender's
            // profile.
            userExt = null;
            Map<String, UserExt> exts = adapter.getUserExts();
            String userId = String.valueOf(message.getSenderId());
            if (!StringUtils.isEmpty(userId) && exts != null && exts.containsKey(userId)) {
                userExt = exts.get(userId);
            }

            // The adapter's entry for the sender, when there is one, skips parsing the message's
            // own ext JSON.
            if (userExt != null) {
                return;
            }
            // If parsing throws, or yields null so that setTime throws, the catch leaves userExt
            // null instead of letting the error escape.
            try {
                this.userExt = JSON.parseObject(message.getExt(), UserExt.class);

                // Only parsed profiles get the message timestamp; entries taken from the adapter
                // keep their own time.
                this.userExt.setTime(message.getTimestamp());
            } catch (Throwable e) {
                userExt = null;
            }
        } else {
            userExt = null;
        }

    }

    /**
     * Each direction's layout is created once and reused afterwards, so a row switched between
     * directions holds both layouts. The tag lets code holding the view get back to this row.
     */
    public View getView() {
        View v = null;
        if (direction == ChatContentMessage.ChatMessageDirect.Send) {
            if (sentView == null) {
                v = createSentView();
            } else {
                v = sentView;
            }
            sentView = v;
        } else if (direction == ChatContentMessage.ChatMessageDirect.Receive) {
            if (receivedView == null) {
                v = createReceivedView();
            } else {
                v = receivedView;
            }
            receivedView = v;
        }
        if (v != null) {
            v.setTag(this);
        }
        return v;
    }

    public abstract View createSentView();

    public abstract View createReceivedView();

    /**
     * Group chats leave tv_userid untouched; other chat types show the session user's name. The
     * bubble id stays 0 unless the message has an ext bean with decorate info, and "right" marks
     * the sent side for the bubble resource.
     */
    public void bindSent(final int position) {
        if (chatType != ChatConsts.ChatType.Group) {
            setTextById(R.id.tv_userid, UserSession.getUserName());
        }
        long sentBubbleId = 0l;
        if (message != null) {
            if (message.getExtBean() != null) {
                if (message.getExtBean().getDecorateInfo() != null) {

                    sentBubbleId = message.getExtBean().getDecorateInfo().getBubbleId();
                }
            }
        }
        VipResourceHelper.showResource(findView(R.id.tv_chatcontent, TextView.class), sentBubbleId, "right", ValueOf.toString(message.getId()), true);
        View status = findView(R.id.msg_status, View.class);
        if (status != null) {
            // Tapping the status icon resends the message at the position captured in this bind,
            // but only when the activity is an IMChatBaseActivity and a message is set.
            status.setOnClickListener(new View.OnClickListener() {

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (activity != null && activity instanceof IMChatBaseActivity && message != null) {
                        ((IMChatBaseActivity) activity).resendMessageIfOnline(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    /**
     * Name precedence is a non-empty userNameOverride, then the profile username, then an empty
     * string. The bubble id defaults to 0 as in bindSent, with "left" for the received side.
     */
    public void bindReceived(final int position) {

        String showName = "";
        if (!TextUtils.isEmpty(userNameOverride)) {
            showName = userNameOverride;
        } else {
            showName = userExt == null ? "" : userExt.getUsername();
        }
        setTextById(R.id.tv_userid, showName);
        long recivedBubbleId = 0l;
        if (message != null) {
            if (message.getExtBean() != null) {
                if (message.getExtBean().getDecorateInfo() != null) {
                    recivedBubbleId = message.getExtBean().getDecorateInfo().getBubbleId();
                }
            }
        }
        VipResourceHelper.showResource(findView(R.id.tv_chatcontent, TextView.class), recivedBubbleId, "left", ValueOf.toString(message.getId()), true);
    }

    /**
     * Success hides both indicators, failure shows only msg_status (whose click resends), and
     * sending shows only pb_sending; any other status leaves both as they were.
     */
    public void updateStatus() {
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
            default:
                break;
        }
    }

    /**
     * Loads the avatar and frame for the current direction and sets a click that follows or
     * unfollows the sender. A drama entry for the sender id takes priority and loads its avatar
     * through a styled request. Otherwise sent rows load the session user's avatar, and received
     * rows pass an empty URL keyed by sender id and the profile's ut value.
     */
    public void bindAvatar() {
        final VIPHeaderImageView iv_userhead = message != null ? findView(R.id.iv_userhead, VIPHeaderImageView.class) : null;
        if (iv_userhead != null) {
            if (direction == ChatContentMessage.ChatMessageDirect.Send) {
                iv_userhead.setOnClickListener(new View.OnClickListener() {

                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // While the drama room is enabled, the follow action is suppressed, but
                        // the click is still reported to the analytics helper before returning.
                        if (DramaRoomManager.getInstance().isEnabled()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        SensorsTracker tracker = new SensorsTracker();
                        tracker.setEventName("n_pc_cl");
                        tracker.addProperty("ButtonName1", "头像点击");
                        tracker.track();
                        FocusModule module = ModuleHolder.getInstance().getFocusModule();
                        if (module != null) {
                            // Sent-row clicks pass false as the last flag, unlike received rows,
                            // which pass the chat-type result.
                            module.focusUserOrCancel(activity, String.valueOf(message.getSenderId()), "其他", false);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                DramaBean dramaBean = DramaRoomManager.getInstance().getDrama(message.getSenderId() + "");
                if (dramaBean != null) {
                    ImageRequestBuilder2 requestBuilder = ImageManager.loadUrl(dramaBean.getAvatar());
                    ImageRequestBuilder styleBuilder = requestBuilder.getStyleBuilder();
                    styleBuilder.setBorderColor(R.drawable.default_avatar);
                    styleBuilder.build().load3(iv_userhead.getAvatarView());
                } else {
                    ImageRequestBuilder2 requestBuilder = ImageManager.loadUrl(UserSession.getUserAvatar());
                    requestBuilder.setTimestamp(message.getSenderId());
                    requestBuilder.load(iv_userhead.getAvatarView());
                }
                // Without an ext bean or decorate info, show is not called, so the view keeps
                // whatever frame it already had.
                if (this.message.getExtBean() != null) {
                    if (this.message.getExtBean().getDecorateInfo() != null) {
                        iv_userhead.show(this.message.getExtBean().getDecorateInfo().getAvatarFrameId(), 0L);
                    }
                }
            } else if (direction == ChatContentMessage.ChatMessageDirect.Receive) {
                DramaBean dramaBean = DramaRoomManager.getInstance().getDrama(message.getSenderId() + "");
                if (dramaBean != null) {
                    ImageRequestBuilder2 requestBuilder = ImageManager.loadUrl(dramaBean.getAvatar());
                    ImageRequestBuilder styleBuilder = requestBuilder.getStyleBuilder();
                    styleBuilder.setBorderColor(R.drawable.default_avatar);
                    styleBuilder.build().load3(iv_userhead.getAvatarView());
                } else {
                    ImageRequestBuilder2 requestBuilder = ImageManager.loadUrl("");
                    requestBuilder.setTimestampKey(message.getSenderId(), userExt == null ? "" : userExt.getUt());
                    requestBuilder.load(iv_userhead.getAvatarView());
                }
                if (this.message.getExtBean() != null) {
                    if (this.message.getExtBean().getDecorateInfo() != null) {
                        iv_userhead.show(this.message.getExtBean().getDecorateInfo().getAvatarFrameId(), 0L);
                    }
                }
                // Stores the profile, which may be null, on the avatar view under vip_user_ext so
                // it can be read back from the view.
                iv_userhead.setTag(R.id.vip_user_ext, userExt);
                iv_userhead.setOnClickListener(new View.OnClickListener() {

                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (DramaRoomManager.getInstance().isEnabled()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // The last argument to the focus module is true only for Friend and
                        // Stranger chats; for example, a Group chat passes false.
                        boolean isFriend = false;
                        if (chatType == ChatConsts.ChatType.Friend ||
                                chatType == ChatConsts.ChatType.Stranger) {
                            isFriend = true;
                        }

                        SensorsTracker tracker = new SensorsTracker();
                        tracker.setEventName("n_pc_cl");
                        tracker.addProperty("ButtonName1", "头像点击");
                        tracker.track();
                        FocusModule module = ModuleHolder.getInstance().getFocusModule();
                        if (module != null) {
                            module.focusUserOrCancel(activity, String.valueOf(message.getSenderId()), "其他", isFriend);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });


            }
        }
    }


    /**
     * The avatar and extFlag are set before the direction-specific bind, so subclasses that call
     * super.bind first can read extFlag. vPlaceholder is visible only at the last position; with
     * 10 items, only position 9 shows it.
     */
    public void bind(final int position) {
        if (message == null) {
            return;
        }

        bindAvatar();
        if (position != 0) {
            adapter.getItem(position - 1);
        }
        ContentMessage.Payload payload = message.getPayload();
        // A missing payload is parsed as an empty string.
        String payloadStr = payload != null ? payload.getExt() : "";
        this.extFlag = GroupTipsParser.parseGroupTips(payloadStr);

        if (position == adapter.getCount() - 1) {
            setViewVisibility(R.id.vPlaceholder, View.VISIBLE);
        } else {
            setViewVisibility(R.id.vPlaceholder, View.GONE);
        }

        if (direction == ChatContentMessage.ChatMessageDirect.Send) {
            bindSent(position);
        } else if (direction == ChatContentMessage.ChatMessageDirect.Receive) {
            bindReceived(position);
        }

    }

    public void setUserName(String userName) {
        this.userNameOverride = userName;
    }

    /**
     * Does nothing when findView returns null, so layouts without the id, or with a view of
     * another type, are tolerated.
     */
    public void setTextById(int id, String text) {
        TextView txtView = findView(id, TextView.class);
        if (txtView != null) {
            txtView.setText(text);
        }
    }

    /**
     * Silently skipped when the id is absent from the current direction's layout.
     */
    public void setViewVisibility(int id, int visibility) {
        View view = findView(id, View.class);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Silently skipped unless the id resolves to an ImageView in the current layout.
     */
    public void setImageById(int id, int resourceId) {
        ImageView imgView = findView(id, ImageView.class);
        if (imgView != null) {
            imgView.setImageResource(resourceId);
        }
    }

    /**
     * Checks the current direction's cache first, then searches that direction's layout and caches
     * any hit; a lookup before getView has created the layout returns null and caches nothing. The
     * method is synchronized on the row, so concurrent lookups do not interleave their cache
     * writes.
     */
    public synchronized <T extends View> T findView(int resId, Class<T> cls) {
        View contentView = null;
        Map<Integer, View> viewMap = null;
        if (direction == ChatContentMessage.ChatMessageDirect.Send) {
            contentView = sentView;
            viewMap = sentViews;
        } else if (direction == ChatContentMessage.ChatMessageDirect.Receive) {
            contentView = receivedView;
            viewMap = receivedViews;
        }
        View findViewById = null;
        if (viewMap != null) {
            findViewById = viewMap.get(resId);
            if (findViewById == null && contentView != null) {
                try {
                    findViewById = contentView.findViewById(resId);
                    if (findViewById != null) {
                        viewMap.put(resId, findViewById);
                    }
                } catch (Throwable t) {
                    findViewById = null;
                }
            }
        }
        // A view that is not a subclass of cls yields null instead of a ClassCastException; for
        // example, asking for an ImageView on a TextView id returns null.
        return findViewById == null || !IMUtil.isSubclassOf(findViewById.getClass(), cls) ? null : (T) findViewById;
    }
}
