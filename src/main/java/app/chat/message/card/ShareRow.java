/*
 * Binds a share card message, reading its title, emoji-aware content text and icon from the
 * message's extension bean and treating empty values as missing. The card layout always gets a
 * long-click listener for the message menu, but gets a click listener only when share_ext is
 * non-empty. On click, click_type selects the action and share_ext carries its argument, used
 * either as a raw string or parsed as a JSON object. Every click is reported to
 * SensorsDataAutoTrackHelper, including the early return taken while DramaRoomManager is enabled.
 */
package app.chat.message.card;

import android.app.Activity;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evmebex.android.im.activity.IMChatBaseActivity;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chat.R;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.widgets.emoji.SmileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chat.drama.DramaRoomManager;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.social.control.ChatRoomManager;

public class ShareRow extends BaseChatHolder {

    public ShareRow(Activity context, ChatMessageAdapter adapter) {
        super(context, adapter);
    }

    @Override
    public View createReceiveView() {
        LayoutInflater mInflater = LayoutInflater.from(activity);
        View view = mInflater.inflate(R.layout.row_received_share, null);
        return view;
    }

    @Override
    public View createSendView() {
        LayoutInflater mInflater = LayoutInflater.from(activity);
        View view = mInflater.inflate(R.layout.row_sent_share, null);
        return view;
    }

    @Override
    public void bindSendContent(int position) {
        super.bindSendContent(position);
        updateSendStatus();
    }

    @Override
    public void bindPosition(final int position) {
        super.bindPosition(position);
        // click_type is an int read once at bind time and captured by the click lambda, so the
        // click keeps the value seen during this bind.
        int click_type = message.getExtBean().getClick_type();
        String share_ext;
        // Each share field falls back to an empty string when StringUtils.isEmpty accepts it.
        if (!StringUtils.isEmpty(message.getExtBean().getShare_ext())) {
            share_ext = message.getExtBean().getShare_ext();
        } else {
            share_ext = "";
        }

        String share_title;
        if (!StringUtils.isEmpty(message.getExtBean().getShare_title())) {
            share_title = message.getExtBean().getShare_title();
        } else {
            share_title = "";
        }

        String share_content;
        if (!StringUtils.isEmpty(message.getExtBean().getShare_content())) {
            share_content = message.getExtBean().getShare_content();
        } else {
            share_content = "";
        }

        String share_imageurl;
        if (!StringUtils.isEmpty(message.getExtBean().getShare_imageurl())) {
            share_imageurl = message.getExtBean().getShare_imageurl();
        } else {
            share_imageurl = "";
        }

        View share_layout;
        TextView share_content_text;
        ImageView share_icon_image;
        share_layout = findView(R.id.share_layout, View.class);
        share_content_text = findView(R.id.share_content, TextView.class);
        share_icon_image = findView(R.id.share_icon, ImageView.class);
        // An empty title hides the title view instead of leaving it visible and blank.
        if (StringUtils.isEmpty(share_title)) {
            setViewVisibility(R.id.share_title, View.GONE);
        } else {
            setViewVisibility(R.id.share_title, View.VISIBLE);
            setText2(R.id.share_title, share_title);
        }
        // Setting an empty string replaces whatever text the view held before.
        if (share_content_text != null) {
            if (!StringUtils.isEmpty(share_content)) {
                Spanned span = SmileUtils.getSmiledText(activity, share_content);
                share_content_text.setText(span, TextView.BufferType.SPANNABLE);
            } else {
                share_content_text.setText("");
            }
        }
        // The icon is made visible in both branches. With a URL it is loaded through ImageManager;
        // otherwise the img_noimg_chat_share drawable is shown directly.
        if (share_icon_image != null) {
            if (!StringUtils.isEmpty(share_imageurl)) {
                share_icon_image.setVisibility(View.VISIBLE);
                ImageRequestBuilder builder = ImageManager.loadUrl(share_imageurl).getStyleBuilder();
                builder.setBorderColor(R.drawable.img_noimg_chat_share);
                builder.build().load3(share_icon_image);
            } else {
                share_icon_image.setVisibility(View.VISIBLE);
                share_icon_image.setImageResource(R.drawable.img_noimg_chat_share);
            }
        }
        if (share_layout != null) {
            // A long press opens the message menu with code 6 and whether this message was sent.
            // Returning true consumes the event, so no click follows it.
            share_layout.setOnLongClickListener(v -> {
                if (activity instanceof IMChatBaseActivity) {
                    ((IMChatBaseActivity) activity).showMessageMenu(position, 6, direct == ChatContentMessage.ChatMessageDirect.Send);
                }
                return true;
            });

            if (!StringUtils.isEmpty(share_ext)) {
                String finalShare_ext = share_ext;
                share_layout.setOnClickListener(v -> {

                    // While DramaRoomManager reports enabled, a click is only tracked and no share
                    // action runs.
                    if (DramaRoomManager.getInstance().isEnabled()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Types 2 and 5 only show the stringRefAlt1440 toast. Types 3, 4 and 17
                    // request a gift and remove it when requestGift returns false, while 22
                    // requests without removal. Types 15, 16 and 20 call openReplay, openRoom or
                    // openMomentWithParams, and any other type does nothing but is still tracked.
                    switch (click_type) {
                        case 2:
                            ToastUtil.showToast(activity.getString(R.string.stringRefAlt1440));
                            break;
                        case 4:
                        case 17:
                            if (!StringUtils.isEmptyOrNullStr(finalShare_ext)) {
                                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                                if (null != giftModule) {
                                    if (null != activity) {
                                        if (!giftModule.requestGift(activity, finalShare_ext, null)) {
                                            giftModule.removeGift(finalShare_ext);
                                        }
                                    }
                                }
                            }
                            break;
                        case 3:
                            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                            if (null != giftModule) {
                                if (!StringUtils.isEmptyOrNullStr(finalShare_ext)) {
                                    if (null != activity) {
                                        if (!giftModule.requestGift(activity, finalShare_ext, null)) {
                                            giftModule.removeGift(finalShare_ext);
                                        }
                                    }
                                }
                            }
                            break;
                        case 5:
                            ToastUtil.showToast(activity.getString(R.string.stringRefAlt1440));
                            break;
                        case 15:
                            if (!TextUtils.isEmpty(finalShare_ext)) {
                                // share_ext is parsed as a JSON object, and fastjson's getIntValue
                                // gives 0 for a missing key. So {"god_id":12,"game_id":3} leads to
                                // openReplay(activity, 12, "", 3, 0, "聊天", -1), and {} gives ids 0
                                // and 0.
                                JSONObject object = JSON.parseObject(finalShare_ext);
                                int god_id = object.getIntValue("god_id");
                                int game_id = object.getIntValue("game_id");
                                ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
                                if (null != replayModule) {
                                    replayModule.openReplay(activity, god_id, "", game_id, 0, "聊天", -1);
                                }
                            }
                            break;
                        case 16:
                            ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
                            if (null != chatRoomManager) {
                                // Unlike the JSON cases, the room action receives share_ext
                                // unchanged as a string.
                                chatRoomManager.openRoom(activity, finalShare_ext);
                            }
                            break;
                        case 20:
                            if (!StringUtils.isEmptyOrNullStr(finalShare_ext)) {
                                JSONObject object = JSON.parseObject(finalShare_ext);
                                // live_room_id is read with getLongValue, which gives 0 when the
                                // key is absent, and is passed on with the literal label 分享.
                                long liveRoomId = object.getLongValue("live_room_id");
                                ModuleHolder.getInstance().getGameModule().openMomentWithParams(activity, liveRoomId, 0, 0, "分享");
                            }
                            break;
                        case 22:
                            if (!StringUtils.isEmptyOrNullStr(finalShare_ext)) {
                                GiftModule module = ModuleHolder.getInstance().getGiftModule();
                                if (null != module) {
                                    // Unlike types 3, 4 and 17, a false result from requestGift is
                                    // ignored here and the gift is not removed.
                                    module.requestGift(activity, finalShare_ext, null);
                                }
                            }
                            break;
                        default:
                            break;

                    }
                    // Tracking runs after the switch, so it also runs for unknown click types and
                    // for types whose guards skipped the action.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                // Removes any click listener set earlier on this layout, so an empty share_ext
                // leaves the card with no click action.
                share_layout.setOnClickListener(null);
            }
        }

    }


}
