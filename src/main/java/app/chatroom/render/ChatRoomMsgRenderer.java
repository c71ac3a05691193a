/*
 * Builds the styled text for chat room list rows: plain and green chat lines, big emoji rows,
 * system notices, room-entry notices, and gift, gift-box and surprise messages. Each bind method
 * reads one payload bean from the list item and swaps a user's name for a drama persona name when
 * findDramaBean returns one. It then assembles the text from string resources and finds names
 * inside it with indexOf or lastIndexOf to attach ClickableSpan and ForegroundColorSpan ranges.
 * Most click handlers broadcast action_person_user_click with a user id and report the click to
 * the tracking helper. bindMsgByType and bindMsgByTypeNoBg route on message type to the three
 * build methods, which return null when their payload is absent.
 */
package app.chatroom.render;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.game.drama.DramaBean;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.factory.GoValve;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomSurpriseMsgBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomSysNotify;
import com.evmebex.chatroom.cmd.bean.HighLight;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.greendao.model.UserInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;
import app.chatroom.launch.ChatRoomViewUtils;
import app.config2.ChatroomSettings;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;
import app.image.ImageManager;
import app.config.UserSession;

import java.util.List;

/**
 * Holds only static methods and no fields, so each call works from its arguments and from shared
 * singletons such as ResUtil, BroadcastCenter and the module holder.
 */
public class ChatRoomMsgRenderer {

    // Returns the drama persona for the given user id, or null when there is none.
    public static DramaBean findDramaBean(String userId) {
        // Callers pass the id converted to text by string concatenation; when no friends manager
        // is available the result is null, so the caller keeps the server-supplied name.
        FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
        return friendsManager != null ? friendsManager.getDramaByName(userId) : null;
    }

    /**
     * Renders a plain chat line as name, colon and content, and passes it through
     * ChatRoomViewUtils.setTextWithEmoji instead of a plain setText. The name is the drama persona
     * name when one exists, otherwise the sender's user name, cut to ten characters plus an
     * ellipsis; for example a twelve-character name abcdefghijkl becomes abcdefghij... before the
     * colon.
     */
    public static void bindUserChatMsg(BaseViewHolder helper, ChatRoomListMsgBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        // LinkMovementMethod is what routes taps on the text to ClickableSpan.onClick; without it
        // the name spans would draw but not react to touches.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        ChatRoomMsgBean messageData = item.getChatRoomMsgBean();
        if (messageData != null) {
            // Null content is treated as empty so the message body part of the concatenations
            // below never becomes the word null.
            String content = messageData.getContent() == null ? "" : messageData.getContent();
            String nickContent = messageData.getUserName();
            DramaBean dramaBean = findDramaBean("" + messageData.getUserId());
            if (dramaBean != null) nickContent = dramaBean.getName();
            if (nickContent != null && nickContent.length() > 10) {
                nickContent = nickContent.substring(0, 10) + "...";
            }
            int len = 0;
            final ChatRoomMsgBean msg = messageData;
            // Only the presence of a dm icon value is checked; the drawn icon is the local
            // drawable icon_dm, not anything loaded from that value.
            boolean hasDmIcon = !StringUtils.isEmptyOrNullStr(messageData.getDmIcon());
            if (hasDmIcon) {
                // Worked example for the icon layout: the name Alice becomes Alice plus a space,
                // so len and iconIndx are 6. Appending two spaces, a colon and the content hi
                // gives Alice, three spaces, then :hi. The clickable range is 0 to 6, and the
                // image replaces character 6, the first of the two added spaces.
                nickContent = nickContent + " ";
                len = nickContent.length();
                int iconIndx = nickContent.length();
                nickContent = nickContent + "  :" + content;
                SpannableStringBuilder spannableString = new SpannableStringBuilder(nickContent);
                // The prefix is searched for in a string that starts with it, so star is 0 and end
                // equals len.
                int star = nickContent.indexOf(nickContent.substring(0, len));
                int end = 0;
                if (star >= 0) {
                    end = star + nickContent.substring(0, len).length();
                    // The click sends the sender's id as text under the key bean; the captured
                    // final msg keeps the bean reachable when the click happens later.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            BroadcastCenter.getInstance().action("action_person_user_click")
                                    .put("bean", ValueOf.toString(msg.getUserId())).broadcast();
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // super.updateDrawState applies the link color and underline; the two
                            // calls after it replace both with a fixed grey and no underline.
                            super.updateDrawState(ds);

                            ds.setColor(Color.parseColor("#9497A0"));
                            ds.setUnderlineText(false);
                        }
                    };
                    spannableString.setSpan(clickableSpan, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                //插入图片
                CenteredImageSpan imageSpan = new CenteredImageSpan(AppMaster.getInstance().getAppContext(), R.drawable.icon_dm);
                // The image span covers exactly one character at iconIndx, so the icon is drawn in
                // place of that space and one space remains before the colon.
                spannableString.setSpan(imageSpan, iconIndx, iconIndx + 1, 1);
                ChatRoomViewUtils.setTextWithEmoji(tv_content.getContext(), tv_content, spannableString);
            } else {
                // Without an icon the text is name, colon, content; for Alice and hi that is
                // Alice:hi, and the clickable range is 0 to 6, covering the name and its colon.
                int star = 0;
                int end = 0;
                String nickContentNew = nickContent + ":";
                nickContent = nickContent + ":" + content;
                SpannableStringBuilder spannableString = new SpannableStringBuilder(nickContent);
                // nickContentBase has the same length and text as nickContentNew, the leading name
                // and colon, so indexOf again yields 0.
                String nickContentBase = nickContent.substring(0, nickContentNew.length());
                star = nickContent.indexOf(nickContentBase);
                if (star >= 0) {
                    end = star + nickContentBase.length();
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            BroadcastCenter.getInstance().action("action_person_user_click")
                                    .put("bean", ValueOf.toString(msg.getUserId()))
                                    .broadcast();
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);

                            ds.setColor(Color.parseColor("#9497A0"));
                            ds.setUnderlineText(false);
                        }
                    };
                    spannableString.setSpan(clickableSpan, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                ChatRoomViewUtils.setTextWithEmoji(tv_content.getContext(), tv_content, spannableString);
            }
        }
    }

    /**
     * Sets up a big emoji row: bindAvatarAndName puts the sender's name in the text view and loads
     * the emoji into the image view from the message content URL. With isGreenStyle the row
     * background and name color switch to the green theme; otherwise both are left as the view
     * already had them.
     */
    public static void bindBigEmojiMsg(boolean isGreenStyle, BaseViewHolder helper, ChatRoomListMsgBean item) {
        ImageView chat_big_emoji_recevie_msg = helper.getView(R.id.chat_big_emoji_recevie_msg);
        TextView tv_content = helper.getView(R.id.tv_content);
        RelativeLayout layoutRL = helper.getView(R.id.rl);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        if (isGreenStyle) {
            layoutRL.setBackgroundResource(R.drawable.newperson_im_4_game_bg);
            tv_content.setTextColor(ResUtil.getColor(R.color.color_14E291));
        }
        bindAvatarAndName(tv_content, chat_big_emoji_recevie_msg, item);
    }

    /**
     * Shows a system notice formatted from chat_room_system_message_3 with the highlight and
     * content, and makes the highlight clickable to open the receiver. Null or empty highlight and
     * content become empty strings. An empty highlight gets no span at all.
     */
    public static void bindSysNotifyMsg(BaseViewHolder helper, ChatRoomListMsgBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        ChatRoomSysNotify sys = item.getChatRoomSysNotify();
        if (sys != null) {
            String confirmHighlight = StringUtils.isEmptyOrNullStr(sys.getHighlight()) ? "" : sys.getHighlight();
            String confirmContent = StringUtils.isEmptyOrNullStr(sys.getContent()) ? "" : sys.getContent();

            String text = ResUtil.getString(R.string.chat_room_system_message_3, confirmHighlight, confirmContent);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

            if (!TextUtils.isEmpty(confirmHighlight)) {
                // indexOf takes the first match in the formatted text, so which copy is spanned
                // depends on where the template and the content place the highlight.
                int start = text.indexOf(confirmHighlight);
                if (start >= 0) {
                    int end = start + confirmHighlight.length();
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            BroadcastCenter.getInstance().action("action_person_user_click")
                                    .put("bean", sys.getReceiverId()).broadcast();
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#9497A0"));
                            ds.setUnderlineText(false);
                        }
                    };
                    spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // The notice is set directly with setText, not through the emoji helper used for chat
            // lines.
            tv_content.setText(spannableString);
        }
    }

    /**
     * Same notice as bindSysNotifyMsg but on the green game background with white text. When there
     * is no highlight, the chat_room_system_message_2 template is used instead, so a notice with
     * only content gets its own layout.
     */
    public static void bindSysNotifyColorMsg(BaseViewHolder helper, ChatRoomListMsgBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // 0xffffffff is opaque white. The color and background are set before the null check, so
        // they apply even when the row carries no notice bean.
        tv_content.setTextColor(0xffffffff);
        tv_content.setBackgroundResource(R.drawable.newperson_im_4_game_bg);
        ChatRoomSysNotify sys = item.getChatRoomSysNotify();
        if (sys != null) {
            String confirmHighlight = StringUtils.isEmptyOrNullStr(sys.getHighlight()) ? "" : sys.getHighlight();
            String confirmContent = StringUtils.isEmptyOrNullStr(sys.getContent()) ? "" : sys.getContent();

            String text = ResUtil.getString(R.string.chat_room_system_message_3, confirmHighlight, confirmContent);
            if (TextUtils.isEmpty(confirmHighlight)) {
                text = ResUtil.getString(R.string.chat_room_system_message_2, confirmHighlight, confirmContent);
            }
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

            if (!TextUtils.isEmpty(confirmHighlight)) {
                int start = text.indexOf(confirmHighlight);
                if (start >= 0) {
                    int end = start + confirmHighlight.length();
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            BroadcastCenter.getInstance().action("action_person_user_click")
                                    .put("bean", sys.getReceiverId()).broadcast();
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#9497A0"));
                            ds.setUnderlineText(false);
                        }
                    };
                    spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            tv_content.setText(spannableString);
        }
    }

    /**
     * Shows a room-entry notice, chosen among three cases. A non-empty relation_content is
     * appended right after the name inside the normal template. Role 4 replaces the name with the
     * string a_1000209 in the admin template. Otherwise the normal template uses the user name,
     * with enter_desc appended only when fuid equals the current session's user id.
     */
    public static void bindEnterRoomMsg(BaseViewHolder helper, ChatRoomListMsgBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        ChatRoomIntoOutBean intoRoom = item.getChatRoomIntoRoomBean();
        if (intoRoom != null) {
            String content;
            String MARQUEE_NICK_NAME_CHAT_ROOM = "";
            int role = intoRoom.getRole();
            MARQUEE_NICK_NAME_CHAT_ROOM = StringUtils.isEmptyOrNullStr(intoRoom.getUsername()) ? "" : intoRoom.getUsername();
            DramaBean dramaBean = findDramaBean("" + intoRoom.getUserId());
            // The drama name replaces the user name here; the relation branch and the span search
            // below use the replaced value.
            if (dramaBean != null) MARQUEE_NICK_NAME_CHAT_ROOM = dramaBean.getName();
            if (intoRoom.getRelation_content() != null && intoRoom.getRelation_content().length() > 0) {
                content = ResUtil.getString(R.string.chat_room_normal_enter_room_template,
                        MARQUEE_NICK_NAME_CHAT_ROOM + intoRoom.getRelation_content());
            } else if (role == 4) {
                MARQUEE_NICK_NAME_CHAT_ROOM = ResUtil.getString(R.string.a_1000209);
                content = ResUtil.getString(R.string.chat_room_admin_enter_room_template, MARQUEE_NICK_NAME_CHAT_ROOM);
            } else {
                // This branch reads the user name again, so a drama name found above is not shown
                // in this case.
                MARQUEE_NICK_NAME_CHAT_ROOM = StringUtils.isEmptyOrNullStr(intoRoom.getUsername()) ? "" : intoRoom.getUsername();
                content = ResUtil.getString(R.string.chat_room_normal_enter_room_template, MARQUEE_NICK_NAME_CHAT_ROOM);

                if (!StringUtils.isEmptyOrNullStr(intoRoom.getFuid()) && !StringUtils.isEmptyOrNullStr(intoRoom.getEnter_desc())) {
                    String fid = intoRoom.getFuid();
                    // The enter description is added only for the viewer whose session user id
                    // equals fuid; everyone else sees just the template text.
                    if (UserSession.getHxUserId().equals(fid)) {
                        content += intoRoom.getEnter_desc();
                    }
                }
            }
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            // The name becomes clickable only when isRoomVisible is false; for a visible entry the
            // text stays plain.
            if (!intoRoom.isRoomVisible()) {
                // Only the name is spanned. When relation content follows it, the range ends at
                // the name's length and the relation text stays unstyled. If the name is empty,
                // indexOf returns 0 and the span has zero length.
                int star = content.indexOf(MARQUEE_NICK_NAME_CHAT_ROOM);
                int end = 0;
                if (star >= 0) {
                    end = star + MARQUEE_NICK_NAME_CHAT_ROOM.length();
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // For role 4 the click records tracking only and broadcasts nothing.
                            if (intoRoom.getRole() != 4) {
                                BroadcastCenter.getInstance().action("action_person_user_click")
                                        .put("bean", ValueOf.toString(intoRoom.getUserId()))
                                        .broadcast();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Entry names use a fixed color different from the grey used for chat
                            // names.
                            ds.setColor(Color.parseColor("#fff79633"));
                            ds.setUnderlineText(false);
                        }
                    };
                    spannableString.setSpan(clickableSpan, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tv_content.setText(spannableString);
        }
    }

    /**
     * Green-background variant of a chat line with white text, set with setText rather than the
     * emoji helper. A name over ten characters is cut and followed directly by ...:, so
     * abcdefghijkl gives abcdefghij...: and Bob gives Bob:. The whole prefix, colon included, is
     * the clickable range.
     */
    public static void bindUserChatColoredMsg(BaseViewHolder helper, ChatRoomListMsgBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setTextColor(0xffffffff);
        tv_content.setBackgroundResource(R.drawable.newperson_im_4_game_bg);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        ChatRoomMsgBean messageData = item.getChatRoomMsgBean();
        if (messageData != null) {
            String content = messageData.getContent() == null ? "" : messageData.getContent();
            String nickContent = messageData.getUserName();
            DramaBean dramaBean = findDramaBean("" + messageData.getUserId());
            if (dramaBean != null) {
                nickContent = dramaBean.getName();
            }
            String nickContentNew;
            if (nickContent != null && nickContent.length() > 10) {
                nickContentNew = nickContent.substring(0, 10) + "...:";
            } else {
                nickContentNew = nickContent + ":";
            }
            String text = nickContentNew + content;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            // The prefix is searched for in text that begins with it, so star is 0 and end is the
            // prefix length.
            int star = text.indexOf(nickContentNew);
            int end = 0;
            if (star >= 0) {
                end = star + nickContentNew.length();
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        BroadcastCenter.getInstance().action("action_person_user_click")
                                .put("bean", ValueOf.toString(messageData.getUserId()))
                                .broadcast();
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);

                        ds.setColor(Color.parseColor("#9497A0"));
                        ds.setUnderlineText(false);
                    }
                };
                spannableString.setSpan(clickableSpan, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_content.setText(spannableString);
        }
    }

    /**
     * Dispatches gift-like rows by message type. Type 15 goes to the surprise builder, with a text
     * size chosen from the treasure box value. Type 12 goes to the gift-box builder, type 13 to
     * nothing, and every other type to buildGiftText. Link handling, the green background, white
     * text and the text are set only when a builder returns text. For type 13 or a missing
     * payload, the view keeps its previous content and styling.
     */
    public static void bindMsgByType(boolean isGreenStyle, BaseViewHolder helper, ChatRoomListMsgBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        SpannableStringBuilder spannableString = null;
        if (item.getMsgType() == 13) {
            spannableString = null;
        } else if (item.getMsgType() == 15) {
            spannableString = buildSurpriseMsgText(isGreenStyle, item);
            if (spannableString != null) {
                // Sizes are in sp: 13 when the treasure box value maps to GoValve.PLUS, otherwise
                // 14. The surprise bean is non-null here because the builder returns null when it
                // is absent.
                if (GoValve.ZERO.fromValue(item.getChatRoomSurpriseMsgBean().getTreasureBox()) == GoValve.PLUS) {
                    tv_content.setTextSize(13);
                } else {
                    tv_content.setTextSize(14);
                }
            }
        } else if (item.getMsgType() == 12) {
            spannableString = buildGiftBoxText(isGreenStyle, item);
        } else {
            spannableString = buildGiftText(isGreenStyle, item);
        }
        if (spannableString != null) {
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setBackgroundResource(R.drawable.newperson_im_4_game_bg);
            tv_content.setTextColor(0xffffffff);
            tv_content.setText(spannableString);
        }
    }

    /**
     * Styles a surprise message by finding each highlight title in the text. Highlights are
     * numbered in list order: number 1 gets a click span to the receiver and, like number 2, the
     * first color; number 3 onward get the second color. For example, titles Bob, Rocket and x3
     * give Bob clickable in the first color, Rocket in the first color and x3 in the second.
     * Returns null when the surprise bean is missing.
     */
    public static SpannableStringBuilder buildSurpriseMsgText(boolean isGreenStyle, ChatRoomListMsgBean item) {
        SpannableStringBuilder spannableString;
        final ChatRoomSurpriseMsgBean surpriseMsgBean = item.getChatRoomSurpriseMsgBean();
        if (surpriseMsgBean != null) {
            String message = surpriseMsgBean.getText();
            List<HighLight> lights = surpriseMsgBean.getHighlight();
            // The default pair is dark_text with color_14E291; the green style uses color_14E291
            // with color_FFDD61 instead.
            int one_color = ResUtil.getColor(R.color.dark_text);
            int second_color = ResUtil.getColor(R.color.color_14E291);

            if (isGreenStyle) {
                one_color = ResUtil.getColor(R.color.color_14E291);
                second_color = ResUtil.getColor(R.color.color_FFDD61);
            }

            spannableString = new SpannableStringBuilder(message);
            if (lights != null && lights.size() > 0) {
                // Counts every highlight, also those not found in the text
                int index = 0;
                for (HighLight light : lights) {
                    String lightMessage = light.getTitle();
                    light.getColor();
                    // Only the first occurrence of each title is styled; if a title also appears
                    // earlier in the text, that earlier copy is the one colored.
                    int star = message.indexOf(lightMessage);
                    // end is computed before the found check; when star is -1 it goes unused,
                    // because every span below is guarded by star >= 0.
                    int end = star + lightMessage.length();
                    index++;
                    if (star >= 0) {
                        if (index == 1) {
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    BroadcastCenter.getInstance().action("action_person_user_click")
                                            .put("bean", ValueOf.toString(surpriseMsgBean.getReceiverId()))
                                            .broadcast();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);

                                    // Only the underline is removed; unlike the chat name spans,
                                    // no fixed grey is set here.
                                    ds.setUnderlineText(false);
                                }
                            };
                            spannableString.setSpan(clickableSpan, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (index == 1 || index == 2) {
                            ForegroundColorSpan one = new ForegroundColorSpan(one_color);
                            // SPAN_INCLUSIVE_EXCLUSIVE would extend the color to text inserted at
                            // the start of the range; the builder is not edited after this point.
                            spannableString.setSpan(one, star, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            ForegroundColorSpan second = new ForegroundColorSpan(second_color);
                            spannableString.setSpan(second, star, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            return spannableString;
        }
        return null;
    }

    /**
     * Sets the sender's name on the text view, loads the emoji image using the message content as
     * its URL, and makes the whole text view open the sender on click. A name over ten characters
     * becomes the first ten plus an ellipsis with no colon, while a shorter name gets a colon:
     * abcdefghijkl shows abcdefghij... and Bob shows Bob:. tv_content may be null, in which case
     * only the image is loaded.
     */
    public static void bindAvatarAndName(TextView tv_content, ImageView chat_big_emoji_recevie_msg, ChatRoomListMsgBean item) {
        ChatRoomMsgBean chatRoomMsgBean = item.getChatRoomMsgBean();
        if (null != chatRoomMsgBean) {
            String nickContent = chatRoomMsgBean.getUserName();
            DramaBean dramaBean = findDramaBean("" + chatRoomMsgBean.getUserId());
            if (dramaBean != null) nickContent = dramaBean.getName();
            if (nickContent != null && nickContent.length() > 10) {
                nickContent = nickContent.substring(0, 10) + "...";
                if (null != tv_content) {
                    tv_content.setText(nickContent);
                }
            } else {
                nickContent = nickContent + ":";
                if (null != tv_content) {
                    tv_content.setText(nickContent);
                }
            }
            final ChatRoomMsgBean msg = chatRoomMsgBean;
            final String content = chatRoomMsgBean.getContent();
            // On x86 devices the plain builder loads the image. Elsewhere the style builder is
            // used with a placeholder argument of 1 when loop equals 1 and -1 otherwise, and load3
            // performs the load.
            if (ChatroomSettings.isX86Device()) {
                ImageRequestBuilder2 builder = ImageManager.loadUrl(content);
                builder.load(chat_big_emoji_recevie_msg);
            } else {
                if (chatRoomMsgBean.getLoop() == 1) {
                    ImageRequestBuilder requestBuilder = ImageManager.loadUrl(content).getStyleBuilder();
                    requestBuilder.setPlaceholder(1);
                    requestBuilder.build().load3(chat_big_emoji_recevie_msg);
                } else {
                    ImageRequestBuilder requestBuilder = ImageManager.loadUrl(content).getStyleBuilder();
                    requestBuilder.setPlaceholder(-1);
                    requestBuilder.build().load3(chat_big_emoji_recevie_msg);
                }
            }
            if (null != tv_content) {
                // The listener covers the whole text view rather than a span, so any tap on it
                // broadcasts the sender's id.
                tv_content.setOnClickListener(v -> {
                    BroadcastCenter.getInstance().action("action_person_user_click")
                            .put("bean", ValueOf.toString(msg.getUserId()))
                            .broadcast();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }

    /**
     * Builds a gift-box line. The body is formatted from the receiver, gift name, gift label and
     * count, then wrapped together with the sender in chat_room_system_message_3. The receiver
     * gets a click span and the first color, the gift name and sender the first color, and the
     * label with its count the second color. Returns null when the gift bean or its gift entity is
     * missing.
     */
    public static SpannableStringBuilder buildGiftBoxText(boolean isGreenStyle, ChatRoomListMsgBean item) {
        final ChatRoomReceiveGiftBean receiveGiftBean = item.getChatRoomGiftsBean();
        if (receiveGiftBean != null) {
            // The sender name goes through chat_room_nick_speak_emply, but a drama persona
            // replaces the whole formatted result with the bare persona name.
            String MARQUEE_NICK_NAME_CHAT_ROOM = ResUtil.getString(R.string.chat_room_nick_speak_emply, StringUtils.isEmptyOrNullStr(receiveGiftBean.getSender_name()) ? "" : receiveGiftBean.getSender_name());
            DramaBean dramaBean = findDramaBean("" + receiveGiftBean.getSender_id());
            if (dramaBean != null) MARQUEE_NICK_NAME_CHAT_ROOM = dramaBean.getName();
            String receiverName = StringUtils.isEmptyOrNullStr(receiveGiftBean.getReceiver_name()) ? "" : receiveGiftBean.getReceiver_name();
            dramaBean = findDramaBean("" + receiveGiftBean.getReceiver_id());
            if (dramaBean != null) receiverName = dramaBean.getName();
            String giftName = "";
            GiftEntity massageEntity = receiveGiftBean.getGiftEntity();
            if (massageEntity != null) {
                giftName = StringUtils.isEmptyOrNullStr(massageEntity.getName()) ? "" : massageEntity.getName();
                // getExtInfo is cast to GiftEntity, so it must hold one or be null. When set, it
                // supplies the label name and the value text; otherwise the outer gift serves for
                // both.
                GiftEntity targetGift = (GiftEntity) receiveGiftBean.getGiftEntity().getExtInfo();
                GiftEntity targetGiftEntity = targetGift == null ? massageEntity : targetGift;
                String giftLabel = ResUtil.getString(R.string.chat_room_gift_name_placeholder,
                        targetGift != null ? targetGift.getName() : massageEntity.getName());
                String giftNum = ResUtil.getString(R.string.chat_room_gift_num, receiveGiftBean.getGift_num());
                // The value suffix takes the first available of gl_text_2, gl_text and a non-zero
                // gou_liang count, appended after a space and a fixed label. With none of them,
                // giftNum is just the formatted count.
                if (!StringUtils.isEmptyOrNullStr(targetGiftEntity.getGl_text_2())) {
                    giftNum += " " + "价值" + targetGiftEntity.getGl_text_2();
                } else if (!StringUtils.isEmptyOrNullStr(targetGiftEntity.getGl_text())) {
                    giftNum += " " + "价值" + targetGiftEntity.getGl_text();
                } else if (targetGiftEntity.getGou_liang() != 0) {
                    giftNum += " " + "价值" + targetGiftEntity.getGou_liang() + "狗粮";
                }
                String message = ResUtil.getString(R.string.chat_room_for_who_send_gift_box, receiverName,
                        giftName, giftLabel, giftNum);
                message = ResUtil.getString(R.string.chat_room_system_message_3, MARQUEE_NICK_NAME_CHAT_ROOM, message);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(message);

                // lastIndexOf picks the final occurrence, so if the receiver name also appears
                // earlier, for instance inside the sender's name, the later copy is spanned. An
                // empty receiver name matches at the message length and gives a zero-length span.
                int star = message.lastIndexOf(receiverName);
                int end = 0;
                if (star >= 0) {
                    end = star + receiverName.length();
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            BroadcastCenter.getInstance().action("action_person_user_click")
                                    .put("bean", ValueOf.toString(receiveGiftBean.getReceiver_id()))
                                    .broadcast();
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);

                            ds.setUnderlineText(false);
                        }
                    };
                    spannableString.setSpan(clickableSpan, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Same color pair rule as the surprise builder: dark_text and color_14E291 by
                // default, color_14E291 and color_FFDD61 in green style.
                int one_color = ResUtil.getColor(R.color.dark_text);
                int second_color = ResUtil.getColor(R.color.color_14E291);
                if (isGreenStyle) {
                    one_color = ResUtil.getColor(R.color.color_14E291);
                    second_color = ResUtil.getColor(R.color.color_FFDD61);
                }
                ForegroundColorSpan name = new ForegroundColorSpan(one_color);
                // When there is no ext gift, the label also contains giftName, so lastIndexOf may
                // find the copy inside the label, depending on where the template places the two.
                star = message.lastIndexOf(giftName);
                if (star >= 0) {
                    end = star + giftName.length();
                    spannableString.setSpan(name, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                ForegroundColorSpan two = new ForegroundColorSpan(second_color);
                star = message.lastIndexOf(giftLabel);
                if (star >= 0) {
                    // The range adds giftNum's length to the label's, so it covers the count only
                    // when the template puts giftNum immediately after giftLabel.
                    end = star + giftLabel.length() + giftNum.length();
                    spannableString.setSpan(two, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                ForegroundColorSpan one = new ForegroundColorSpan(one_color);
                star = message.lastIndexOf(MARQUEE_NICK_NAME_CHAT_ROOM);
                if (star >= 0) {
                    end = star + MARQUEE_NICK_NAME_CHAT_ROOM.length();
                    spannableString.setSpan(one, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ForegroundColorSpan three = new ForegroundColorSpan(one_color);
                star = message.lastIndexOf(receiverName);
                if (star >= 0) {
                    end = star + receiverName.length();
                    spannableString.setSpan(three, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return spannableString;
            }
        }
        return null;
    }

    /**
     * Same type routing and text-size rule as bindMsgByType, but sets only link handling and the
     * text, leaving the background and text color as the view has them.
     */
    public static void bindMsgByTypeNoBg(boolean isGreenStyle, BaseViewHolder helper, ChatRoomListMsgBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        SpannableStringBuilder spannableString = null;
        if (item.getMsgType() == 13) {
            spannableString = null;
        } else if (item.getMsgType() == 15) {
            spannableString = buildSurpriseMsgText(isGreenStyle, item);
            if (spannableString != null) {
                if (GoValve.ZERO.fromValue(item.getChatRoomSurpriseMsgBean().getTreasureBox()) == GoValve.PLUS) {
                    tv_content.setTextSize(13);
                } else {
                    tv_content.setTextSize(14);
                }
            }
        } else if (item.getMsgType() == 12) {
            spannableString = buildGiftBoxText(isGreenStyle, item);
        } else {
            spannableString = buildGiftText(isGreenStyle, item);
        }
        if (spannableString != null) {
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(spannableString);
        }
    }

    /**
     * Joins the receivers' user names with the 、 separator in list order; Amy, Ben and Cai give
     * Amy、Ben、Cai. A null bean, a null list or an empty list gives an empty string.
     */
    public static String joinReceiverNames(ChatRoomReceiveGiftBean gift) {
        if (null == gift || null == gift.getReceivers() || gift.getReceivers().size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        List<UserInfoBean> receiverList = gift.getReceivers();
        for (int i = 0; i < receiverList.size(); i++) {
            UserInfoBean user = receiverList.get(i);
            if (i == 0) {
                sb.append(user.getUsername());
            } else {
                sb.append("、").append(user.getUsername());
            }
        }
        return sb.toString();
    }

    /**
     * Builds a gift line from the sender text, a send-to part, the receiver names, an optional
     * privilege or chat_room_gift_msg_cirt prefix, the gift name and the count. With full equal to
     * 1, the receiver part is all receivers joined, the sender text is a fixed literal, and each
     * receiver name gets its own click span; otherwise the single receiver name is clickable. The
     * gift name with its count gets the second color, and the sender and receiver text the first.
     * Returns null when the gift bean is missing.
     */
    public static SpannableStringBuilder buildGiftText(boolean isGreenStyle, ChatRoomListMsgBean item) {
        final ChatRoomReceiveGiftBean receiveGiftBean = item.getChatRoomGiftsBean();
        if (receiveGiftBean != null) {
            String MARQUEE_NICK_NAME_CHAT_ROOM = "";
            StringBuilder message = new StringBuilder();
            MARQUEE_NICK_NAME_CHAT_ROOM = StringUtils.isEmptyOrNullStr(receiveGiftBean.getSender_name()) ? "" : receiveGiftBean.getSender_name();
            DramaBean dramaBean = findDramaBean("" + receiveGiftBean.getSender_id());
            if (dramaBean != null) MARQUEE_NICK_NAME_CHAT_ROOM = dramaBean.getName();
            String receiverName = StringUtils.isEmptyOrNullStr(receiveGiftBean.getReceiver_name()) ? "" : receiveGiftBean.getReceiver_name();
            dramaBean = findDramaBean("" + receiveGiftBean.getReceiver_id());
            if (dramaBean != null) receiverName = dramaBean.getName();
            // In full mode the sender text becomes a fixed literal, and a literal followed by a
            // space links it to the receiver list instead of the chat_room_gift_send_to resource.
            if (receiveGiftBean.getFull() == 1) {
                receiverName = joinReceiverNames(receiveGiftBean);
                MARQUEE_NICK_NAME_CHAT_ROOM = "赠送全麦礼物";
                message.append(ResUtil.getString(R.string.chat_room_nick_speak_emply, MARQUEE_NICK_NAME_CHAT_ROOM));
                message.append("给 ");
            } else {
                message.append(ResUtil.getString(R.string.chat_room_nick_speak_emply, MARQUEE_NICK_NAME_CHAT_ROOM));
                message.append(ResUtil.getString(R.string.chat_room_gift_send_to));
            }
            message.append(receiverName);
            GiftEntity massageEntity = receiveGiftBean.getGiftEntity();
            if (massageEntity != null) {
                List<Integer> scopeList = massageEntity.getScopeList();
                List<Integer> actionList = massageEntity.getActionList();
                // The privilege description and a dash go before the gift name only when scopeList
                // contains 4, a privilege config exists and actionList contains 9 or 8. Otherwise,
                // actionList containing 12 adds the chat_room_gift_msg_cirt text.
                if (scopeList != null && scopeList.size() > 0 && scopeList.contains(4)
                        && massageEntity.getConfigPrivilege() != null && (actionList.contains(9) || actionList.contains(8))) {
                    message.append(massageEntity.getConfigPrivilege().getDesc());
                    message.append("-");
                } else if (actionList.contains(12)) {
                    message.append(ResUtil.getString(R.string.chat_room_gift_msg_cirt));
                }
            }
            // A positive user gift level adds Lv. and the level inside the placeholder, so Rose at
            // level 3 is formatted as the placeholder around Rose Lv.3.
            String giftName = ResUtil.getString(R.string.chat_room_gift_name_placeholder, null == massageEntity ? "" : massageEntity.getName());
            if (receiveGiftBean.getUser_gift_level() > 0) {
                giftName = ResUtil.getString(R.string.chat_room_gift_name_placeholder,
                        null == massageEntity ? "" : (massageEntity.getName() + " Lv." + receiveGiftBean.getUser_gift_level()));
            }
            message.append(giftName);
            // giftNum is appended right after giftName, which is why the second color range below
            // can add both lengths.
            String giftNum = ResUtil.getString(R.string.chat_room_gift_num, receiveGiftBean.getGift_num());
            message.append(giftNum);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(message.toString());
            if (receiveGiftBean.getFull() == 1) {
                int targetColor = ResUtil.getColor(R.color.app_accent_second);
                ForegroundColorSpan targetSpan = new ForegroundColorSpan(targetColor);
                // The whole joined list is colored first; the per-name clickable spans below then
                // sit inside that range.
                int indexFirst = message.indexOf(receiverName);
                if (indexFirst >= 0) {
                    spannableString.setSpan(targetSpan, indexFirst, indexFirst + receiverName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                List<UserInfoBean> receiverList = receiveGiftBean.getReceivers();
                if (null != receiverList && receiverList.size() > 0) {
                    for (int i = 0; i < receiverList.size(); i++) {
                        UserInfoBean user = receiverList.get(i);
                        String userName = user.getUsername();
                        // Each receiver name is found by its first occurrence in the whole
                        // message, so two receivers with the same user name both get spans on the
                        // first copy.
                        int indexFirstUserId = message.indexOf(userName);
                        final UserInfoBean receiver = user;
                        if (indexFirstUserId >= 0) {
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    BroadcastCenter.getInstance().action("action_person_user_click")
                                            .put("bean", receiver.getUserId())
                                            .broadcast();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(ResUtil.getColor(R.color.app_accent_second));
                                    ds.setUnderlineText(false);
                                }
                            };
                            spannableString.setSpan(clickableSpan, indexFirstUserId, indexFirstUserId + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            } else {
                // Single-receiver mode spans the last occurrence of the name, which is the copy
                // appended after the send-to text unless a later part of the message repeats it.
                int star = message.lastIndexOf(receiverName);
                int end = 0;
                if (star >= 0) {
                    end = star + receiverName.length();
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            BroadcastCenter.getInstance().action("action_person_user_click")
                                    .put("bean", ValueOf.toString(receiveGiftBean.getReceiver_id()))
                                    .broadcast();
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(ResUtil.getColor(R.color.app_accent_second));
                            ds.setUnderlineText(false);
                        }
                    };
                    spannableString.setSpan(clickableSpan, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            int one_color = ResUtil.getColor(R.color.dark_text);
            int second_color = ResUtil.getColor(R.color.color_14E291);
            if (isGreenStyle) {
                one_color = ResUtil.getColor(R.color.color_14E291);
                second_color = ResUtil.getColor(R.color.color_FFDD61);
            }
            ForegroundColorSpan two = new ForegroundColorSpan(second_color);
            // Since giftName and giftNum were appended back to back, the range from the last
            // giftName covers both; a 6-character name and a 3-character count give a 9-character
            // range.
            int star = message.lastIndexOf(giftName);
            int end = 0;
            if (star >= 0) {
                end = star + giftName.length() + giftNum.length();
                spannableString.setSpan(two, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            ForegroundColorSpan one = new ForegroundColorSpan(one_color);
            // The sender text is found by its first occurrence; an empty sender name matches at 0
            // and yields an empty span.
            star = message.indexOf(MARQUEE_NICK_NAME_CHAT_ROOM);
            if (star >= 0) {
                end = star + MARQUEE_NICK_NAME_CHAT_ROOM.length();
                spannableString.setSpan(one, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ForegroundColorSpan three = new ForegroundColorSpan(one_color);

            // In full mode receiverName is the joined list, so this color covers the whole list,
            // the same range colored above.
            star = message.lastIndexOf(receiverName);
            if (star >= 0) {
                end = star + receiverName.length();
                spannableString.setSpan(three, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }
        return null;
    }
}
