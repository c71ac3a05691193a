package com.evmebex.android.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.boss.BossMsgBean;
import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.core.parse.entity.base.Tags;
import com.evmebex.android.core.parse.entity.base.UserDescBean;
import com.evmebex.android.gamearea.entity.CommunityMsgBean;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.greendao.model.ChatDraftEntity;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.Conversation;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.util.ConversationStore;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.reactnative.R;
import com.evmebex.widgets.emoji.SmileUtils;
import com.evmebex.widgets.imageview.CircleImageView;

import app.cache.MmkvHelper;
import app.chat.support.ContactManager;
import app.chat.support.MessageTextFormatter;
import app.config.UserSession;
import app.db.DaoProvider;
import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;
import app.vip.display.VipResourceHelper;
import lifecycle.LifecycleProvider;

import java.util.List;

/**
 * Binds one conversation row. The preview text, time, unread badge, avatar and name all depend on
 * the row's TagType and on whether a draft exists.
 */
public class TagsAdapter extends BaseQuickAdapter<TagWithState, BaseViewHolder> {

    /**
     * Colour used for the highlighted prefixes such as "[草稿]" and "[有新推荐]".
     */
    public int highlightColor = Color.parseColor("#FF6767");

    public TagsAdapter(Context context, List<TagWithState> list) {
        super(R.layout.item_tags_layout, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final TagWithState tag) {
        CircleImageView tagIcon = helper.getView(R.id.iv_tag_icon);
        helper.addOnClickListener(R.id.iv_tag_icon);
        AppCompatImageView ivSeatStatus = helper.getView(R.id.iv_seat_status);
        AppCompatImageView ivUserStatus = helper.getView(R.id.iv_user_status);
        TextView tvNick = helper.getView(R.id.tv_nick_name);
        TextView tvContent = helper.getView(R.id.tv_chat_desc);
        TextView tvUnReadTime = helper.getView(R.id.tv_un_read_time);
        TextView tvTagCount = helper.getView(R.id.tv_tag_count);
        // Hidden before the null-tag return, so a reused row never keeps a previous level icon.
        ImageView ivLevel = helper.getView(R.id.iv_level);
        if (ivLevel != null)
            ivLevel.setVisibility(View.GONE);

        if (tag == null) return;
        // Both status icons are reset on every bind because holders are reused. The branches below
        // turn on at most one of them.
        ivSeatStatus.setVisibility(View.GONE);
        ivUserStatus.setVisibility(View.GONE);



        //基本信息
        Tags taginfo = tag.getTaginfo();
        TagType tagType = tag.getTagType();
        if (taginfo != null) {
                   if(tagType == TagType.FRIENDS || tagType == TagType.STRANGER) {
                       ivUserStatus.setVisibility(View.GONE);
                       ivSeatStatus.setVisibility(View.GONE);
                       UserDescBean mUserDescBean = tag.getUserDesc();
                       if (mUserDescBean != null) {
                           // Status 0 shows the user-status icon and status 3 shows the seat icon.
                           // Any other status shows neither.
                           switch (mUserDescBean.getStatus()) {
                               case 0:
                                   ivUserStatus.setVisibility(View.VISIBLE);
                                   break;
                               case 3:
                                   ivSeatStatus.setVisibility(View.VISIBLE);

                                   ImageManager.loadUrl(SourceWrapper.assets("room_seat.webp"))
                                           .load(ivSeatStatus);

                                   break;
                           }
                           // An icon_id of 0 means no level icon is shown.
                           if (mUserDescBean.getIcon_id()!=0) {
                               ivLevel.setVisibility(View.VISIBLE);
                               VipResourceHelper.showResource(ivLevel, mUserDescBean.getIcon_id(), mUserDescBean.getUser_id());
                           }else {
                               ivLevel.setVisibility(View.GONE);
                           }
                       }


                   }else {
                       ivUserStatus.setVisibility(View.GONE);
                       ivSeatStatus.setVisibility(View.GONE);
                       ivLevel.setVisibility(View.GONE);
                   }

            String id = tag.getTaginfo().getId();
            // The preview, time and badge are filled only for a non-empty id. Otherwise those
            // views keep the values from the reused row.
            if (!(StringUtils.isEmptyOrNullStr(id))) {
                String draftText = getDraftText(tag);
                String prefixText = getPrefixText(tag);
                // A saved draft takes precedence over the last message and the stored description.
                if (StringUtils.isEmpty(draftText)) {
                    Conversation conversation = null;
                    ChatContentMessage message = null;
                    if (tagType == TagType.FRIENDS || tagType == TagType.STRANGER) {
                        // Only friend and stranger rows look up a local private conversation,
                        // keyed by the own user id and the tag id.
                        String cid = IMUtil.createConversationId(MessageType.Private, UserSession.getHxUserId(), id);
                        if ((conversation = ConversationStore.getConversation(cid)) != null) {
                            message = conversation.getLastMessage(mContext);
                        }
                    }
                    String desc;
                    long timestamp;
                    // If formatting the message throws, desc stays "" and the time falls back to
                    // taginfo.getTime().
                    if (message != null) {
                        desc = "";
                        try {
                            desc = MessageTextFormatter.getMessageText(mContext, message);
                            timestamp = message.getTimestamp();
                        } catch (Exception exception) {
                            taginfo.getDescription();
                            timestamp = taginfo.getTime();
                        }
                    } else {
                        // For customer rows the description holds a JSON ChatContentMessage. A
                        // parse failure or a null result leaves desc as "".
                        if (tagType == TagType.CUSTOMER) {
                            String description = taginfo.getDescription();
                            if (!TextUtils.isEmpty(description)) {
                                desc = "";
                                try {
                                    ChatContentMessage msgBean = new Gson().fromJson(description, new TypeToken<ChatContentMessage>() {
                                    }.getType());
                                    if (msgBean != null) {
                                        desc = MessageTextFormatter.getMessageText(mContext, msgBean);
                                    }
                                    timestamp = taginfo.getTime();
                                } catch (Exception exception) {
                                    taginfo.getDescription();
                                    timestamp = taginfo.getTime();
                                }
                            } else {
                                desc = taginfo.getDescription();
                                timestamp = taginfo.getTime();
                            }
                        } else if (tagType == TagType.COMMUNITY) {
                            // For community rows the description holds a JSON CommunityMsgBean. A
                            // null parse result throws inside the try and ends in the same ""
                            // fallback.
                            String description = taginfo.getDescription();
                            if (!TextUtils.isEmpty(description)) {
                                desc = "";
                                try {
                                    CommunityMsgBean msgBean = new Gson().fromJson(description, new TypeToken<CommunityMsgBean>() {
                                    }.getType());
                                    desc = msgBean.getMsg();
                                    timestamp = taginfo.getTime();
                                } catch (Exception exception) {
                                    taginfo.getDescription();
                                    timestamp = taginfo.getTime();
                                }
                            } else {
                                desc = taginfo.getDescription();
                                timestamp = taginfo.getTime();
                            }
                        } else if (tagType == TagType.BOSS) {
                            // For boss rows the description holds a JSON BossMsgBean, and
                            // order_num_str is shown as the preview. A parse failure leaves desc
                            // as "".
                            String description = taginfo.getDescription();
                            if (!TextUtils.isEmpty(description)) {
                                desc = "";
                                try {
                                    BossMsgBean msgBean = new Gson().fromJson(description, new TypeToken<BossMsgBean>() {
                                    }.getType());
                                    desc = msgBean.getOrder_num_str();
                                    timestamp = taginfo.getTime();
                                } catch (Exception exception) {
                                    taginfo.getDescription();
                                    timestamp = taginfo.getTime();
                                }
                            } else {
                                desc = taginfo.getDescription();
                                timestamp = taginfo.getTime();
                            }
                        } else {
                            desc = taginfo.getDescription();
                            timestamp = taginfo.getTime();
                        }
                    }
                    // A missing time of 0 is replaced with the current time, so such a row always
                    // shows a time.
                    if (timestamp == 0) {
                        timestamp = System.currentTimeMillis();
                    }
                    if (StringUtils.isEmpty(prefixText)) {
                        // The recommend row reads the MMKV flag "lyg_new_recommend", which
                        // defaults to false. The row stays visible even when desc is empty.
                        if (tag.getTagType() == TagType.RECOMMEND) {//推荐
                            //去拿缓存 判断是否显示“有新推荐”
                            boolean b = MmkvHelper.getBooleanOrDefault("lyg_new_recommend", false);
                            tvContent.setVisibility(View.VISIBLE);
                            if (b) {
                                String star = "[有新推荐]";
                                String total = star + desc;
                                SpannableStringBuilder drafts = new SpannableStringBuilder(total);
                                // The end index 6 is the length of "[有新推荐]", so only the label is
                                // coloured. Keep the index in step with the label's text.
                                drafts.setSpan(new ForegroundColorSpan(highlightColor),
                                        0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvContent.setText(drafts);
                            } else {
                                tvContent.setText(desc);
                            }
                        } else if (!StringUtils.isEmpty(desc)) {
                            // Other rows hide the preview when desc is empty and render smileys
                            // when it is not.
                            tvContent.setVisibility(View.VISIBLE);
                            SpannableStringBuilder drafts = new SpannableStringBuilder();
                            drafts.append(SmileUtils.getSmiledText(mContext, desc));
                            tvContent.setText(drafts);
                        } else {
                            tvContent.setVisibility(View.GONE);
                        }
                        tvUnReadTime.setText(DateUtil.getDateString(timestamp).trim());
                        tvUnReadTime.setVisibility(View.VISIBLE);
                    } else {
                        String star = (prefixText + desc);
                        // The colour span covers exactly the prefix. For example, prefix "AB" plus
                        // desc "hi" colours characters 0 to 2.
                        int start2End = prefixText.length();
                        SpannableStringBuilder drafts = new SpannableStringBuilder(star);
                        drafts.setSpan(new ForegroundColorSpan(highlightColor),
                                0, start2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SmileUtils.addEmojiSmiles(mContext, drafts);
                        tvContent.setText(drafts);
                        tvContent.setVisibility(View.VISIBLE);
                        // With a prefix, the time is shown only when a live message supplied it.
                        if (message != null) {
                            tvUnReadTime.setText(DateUtil.getDateString(timestamp).trim());
                            tvUnReadTime.setVisibility(View.VISIBLE);
                        } else {
                            tvUnReadTime.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Draft rows always show the preview and hide the time.
                    tvContent.setVisibility(View.VISIBLE);
                    int start2End;
                    if (StringUtils.isEmpty(prefixText)) {
                        // 4 is the length of "[草稿]", so with no prefix the label is coloured. For
                        // example, "[草稿]hello" colours characters 0 to 4. With a prefix, only the
                        // prefix is coloured.
                        start2End = 4;
                    } else {
                        start2End = prefixText.length();
                    }
                    String star = prefixText + "[草稿]" + draftText;
                    SpannableStringBuilder drafts = new SpannableStringBuilder(star);
                    drafts.setSpan(new ForegroundColorSpan(highlightColor),
                            0, start2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SmileUtils.addEmojiSmiles(mContext, drafts);
                    tvContent.setText(drafts);
                    tvUnReadTime.setVisibility(View.GONE);
                }
                // The badge is updated only for rows with a non-empty id.
                setUnreadBadge(tvTagCount, tag.unReadCount);
            }

        }

        //头像
        String pic = (taginfo != null) ? taginfo.getPic() : null;
        // The avatar is always made visible, because the invalid-user check further down may still
        // replace it.
        tagIcon.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(pic)) {
            // The secretary row always shows its bundled icon, even when a picture URL is present.
            if (tag.getTagType() == TagType.SECRETARY) {
                ImageDisplayHelper.getInstance().displayImage(TagType.SECRETARY.toString(),tagIcon,com.evmebex.oss.R.drawable.icon_msg_xiaomishu,com.evmebex.oss.R.drawable.icon_msg_xiaomishu);
            }else {
                // The fallback drawable is chosen from the tag id, so the same id always gets the
                // same fallback.
                int tagResId = ImageDisplayHelper.getInstance().getDefaultSmallAvatar(getTagId(tag));
                ImageDisplayHelper.getInstance().displayImage(pic, tagIcon, tagResId, tagResId);
            }
            LogUtils.i("图片类型:" + tag.getTagType() + "---->" + pic);
        } else {//默认头像
            // With no picture, each known type passes its own bundled drawable for both resource
            // arguments. Friend and stranger rows use the id-based fallback instead.
            if (tag.getTagType() == TagType.COMMUNITY) {
                ImageDisplayHelper.getInstance().displayImage(TagType.COMMUNITY.toString(),
                        tagIcon, R.drawable.icon_msg_jlbzs, R.drawable.icon_msg_jlbzs);
            } else if (tag.getTagType() == TagType.DYNAMIC) {
                ImageDisplayHelper.getInstance().displayImage(TagType.DYNAMIC.toString(),
                        tagIcon, R.drawable.icon_msg_dtx, R.drawable.icon_msg_dtx);
            } else if (tag.getTagType() == TagType.FRIENDS || tag.getTagType() == TagType.STRANGER) {//好友列表头像
                int tagResId = ImageDisplayHelper.getInstance().getDefaultSmallAvatar(getTagId(tag));
                ImageDisplayHelper.getInstance().displayImage(TagType.STRANGER.toString(),
                        tagIcon, tagResId, tagResId);
            } else if (tag.getTagType() == TagType.CUSTOMER) {
                ImageDisplayHelper.getInstance().displayImage(TagType.CUSTOMER.toString(),
                        tagIcon, com.evmebex.oss.R.drawable.icon_msg_customer, com.evmebex.oss.R.drawable.icon_msg_customer);
            } else if (tag.getTagType() == TagType.SECRETARY) {
                ImageDisplayHelper.getInstance().displayImage(TagType.SECRETARY.toString(),
                        tagIcon, com.evmebex.oss.R.drawable.icon_msg_xiaomishu, com.evmebex.oss.R.drawable.icon_msg_xiaomishu);
            } else if (tag.getTagType() == TagType.RECOMMEND) {//'推荐列表'
                ImageDisplayHelper.getInstance().displayImage(TagType.RECOMMEND.toString(),
                        tagIcon, R.drawable.icon_msg_recommend, R.drawable.icon_msg_recommend);
            } else if (tag.getTagType() == TagType.TAKE_ORDER) {
                ImageDisplayHelper.getInstance().displayImage(TagType.TAKE_ORDER.toString(),
                        tagIcon, com.evmebex.oss.R.drawable.icon_msg_deal_center, com.evmebex.oss.R.drawable.icon_msg_deal_center);
            } else if (tag.getTagType() == TagType.ORDER_CENTER) {
                ImageDisplayHelper.getInstance().displayImage(TagType.ORDER_CENTER.toString(),
                        tagIcon, R.drawable.icon_msg_order_center, R.drawable.icon_msg_order_center);
            } else if (tag.getTagType() == TagType.BOSS) {
                ImageDisplayHelper.getInstance().displayImage(TagType.BOSS.toString(),
                        tagIcon, com.evmebex.oss.R.drawable.icon_msg_boss, com.evmebex.oss.R.drawable.icon_msg_boss);
            } else {
                // Unknown types use the id-based fallback with the key "-1".
                int tagResId = ImageDisplayHelper.getInstance().getDefaultSmallAvatar(getTagId(tag));
                ImageDisplayHelper.getInstance().displayImage("-1", tagIcon, tagResId, tagResId);
            }
        }
        LogUtils.i("消息类型:" + tag.getTagType());
        //标签名称
        if (taginfo != null) {
            // The id stored as the view's tag lets the late name callback check whether the view
            // still shows this row.
            final String tagId = taginfo.getId();
            tvNick.setTag(tagId);
            final UserDescBean userDescBean = tag.getUserDesc();
            String tagName = null;
            if (taginfo != null) {
                tagName = taginfo.getName();
                // A non-empty user_name from the user description overrides the name from taginfo.
                if ((tag != null) && (tag.getUserDesc() != null) && !StringUtils.isEmptyOrNullStr(tag.getUserDesc().getUser_name())) {
                    tagName = tag.getUserDesc().getUser_name();
                }
                if (tag.getTagType() == TagType.FRIENDS || tag.getTagType() == TagType.STRANGER) {
                    final TextView nickTv = tvNick;
                    // The display name may arrive after binding and then overwrites the name set
                    // below.
                    ContactManager.loadDisplayName(getHostContext(), taginfo.getId(), taginfo.getName(), newName -> {
                        // the view may have been recycled for another tag meanwhile
                        if (tagId == nickTv.getTag()) {
                            // A user marked invalid stays masked even when the late name arrives.
                            if (userDescBean != null && userDescBean.getInvalid() == 1) {

                                if (nickTv != null) {
                                    nickTv.setText("******");
                                }

                            } else {
                                nickTv.setText(newName);
                            }


                        }
                    });
                }
            }

            // An empty name hides the nick view instead of showing a blank line.
            if (!StringUtils.isEmpty(tagName)) {
                tvNick.setText(tagName);
                tvNick.setVisibility(View.VISIBLE);
            } else {
                tvNick.setVisibility(View.GONE);
            }

            if(userDescBean!= null) {

                // This runs after the avatar block, so an invalid user's avatar is replaced by the
                // default avatar. Moving it earlier would let the loaded picture win.
                if (userDescBean.getInvalid() == 1){
                    if (tvNick != null) {
                        tvNick.setText("******");
                    }

                    if (tagIcon != null) {
                        ImageDisplayHelper.getInstance().displayImage("", tagIcon, com.evmebex.oss.R.drawable.default_avatar, com.evmebex.oss.R.drawable.default_avatar);
                    }
                }
            }

        }

    }


    /**
     * 获取草稿箱
     */
    public String getDraftText(TagWithState tag) {
        // Returns "" when the tag, the taginfo or the id is missing, or when no draft is stored.
        // The draft store is queried on every bind.
        if (tag != null && tag.getTaginfo() != null) {
            String id = tag.getTaginfo().getId();
            if (!StringUtils.isEmptyOrNullStr(id)) {
                ChatDraftEntity chatDraft = DaoProvider.getChatDraftDao().findDraft(id);
                if (chatDraft != null) {
                    return chatDraft.getDraft();
                }
            }
        }
        return "";
    }

    /**
     * 未读红点
     */
    public void setUnreadBadge(TextView iv, int count) {
        // A count of 0 hides the badge. Counts of 1 to 9 use a 15x15 dp circle. Counts of 10 to 99
        // use a 24x13 dp oval, and anything above 99 shows "99+".
        if (count == 0) {
            iv.setVisibility(View.GONE);
        } else {
            // The badge's parent must be a LinearLayout for this cast to succeed.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
            if (count >= 10) {
                params.width = DeviceUtils.dip2px(mContext, 24);
                params.height = DeviceUtils.dip2px(mContext, 13);
                iv.setBackgroundResource(com.evmebex.oss.R.drawable.chatting_red_oval_shape);
                if (count > 99) {
                    iv.setText("99+");
                } else {
                    iv.setText(String.valueOf(count));
                }
            } else {
                params.width = DeviceUtils.dip2px(mContext, 15);
                params.height = DeviceUtils.dip2px(mContext, 15);
                iv.setBackgroundResource(com.evmebex.oss.R.drawable.chatting_red_shape);
                iv.setText(String.valueOf(count));
            }
            iv.setLayoutParams(params);
            iv.setVisibility(View.VISIBLE);
        }
    }

    public final String getPrefixText(TagWithState tag) {
        return "";
    }

    public final String getTagId(TagWithState tag) {
        // Returns null when the tag or its taginfo is null, and otherwise the taginfo id.
        if (tag == null) {
            return null;
        }
        if (tag.getTaginfo() != null) {
            return tag.getTaginfo().getId();
        }

        return null;
    }

    public LifecycleProvider getHostContext() {
        // Returns null when the context does not implement LifecycleProvider.
        if (mContext instanceof LifecycleProvider) {
            return (LifecycleProvider) mContext;
        } else {
            return null;
        }
    }
}
