/*
 * Creates, clears and removes chat-list tag entries, each a Tags row wrapped in a TagWithState.
 * The add methods build the pair with the current time, save the Tags through the call DAO and
 * then the wrapper through the chat DAO, and post EventRefreshTagList with the tag name. Stranger
 * and friend tags use the user id as the tag id and a computed avatar path, while system tags use
 * fixed ids and localised names. Failures in the database and event steps are printed, not thrown.
 */
package app.chat.support;

import android.content.Context;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.core.parse.entity.base.Tags;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.greendao.model.StrangerEntity;
import com.evmebex.oss.R;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.db.DaoProvider;
import app.image.loader.ImageDisplayHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 跟tag标签操作同步的一些快捷工具
 */
public class TagHelper {

    /**
     * 清理标签状态
     *
     * @param messageBean
     */
    public static void clearTagState(TagWithState messageBean) {
        // Any exception is logged, and a failure in one delete skips the deletes after it.
        // The gag row is keyed by "g" plus the tag id, and by "" when taginfo is null.
        try {
            DaoProvider.getMessageGagDao().removeGag((messageBean.getTaginfo() == null ? "" : ("g" + messageBean.getTaginfo().getId())));
            // The chat row goes next, and last the user-DAO row with the tag's id, which is
            // deleted only when taginfo exists.
            DaoProvider.getChatDao().delete2(messageBean);
            if (messageBean.getTaginfo() != null)
                DaoProvider.getUserDao().deleteById(messageBean.getTaginfo().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加陌生人标签
     *
     * @param user
     */
    public static void addStrangerTag(StrangerEntity user) {
        // A null user adds nothing.
        if (user == null)
            return;
        TagWithState messageBean = new TagWithState();
        messageBean.setTagType(TagType.STRANGER);
        // ------
        Tags tag = new Tags();
        // The tag id is the user id as text, the same key that ContactManager passes to
        // findByTagId.
        tag.setId(String.valueOf(user.getUserId()));
        tag.setName(user.getNickName());
        // Both the tag time and the wrapper date time are set to the current time.
        tag.setTime(System.currentTimeMillis());
        String avatar = ImageDisplayHelper.getInstance().getUserPathForSelf(
                user.getUserId(), UserSession.getHxUserId(),
                user.getUpdate_time());
        tag.setPic(avatar);
        // ------
        messageBean.setTaginfo(tag);
        messageBean.setDateTime(System.currentTimeMillis());
        try {
            // ===== 更新数据库 =========
            DaoProvider.getCallDao().saveOrReplaceSuccess(tag);
            DaoProvider.getChatDao().saveOrReplaceSuccess(messageBean);
            // ----- 通知标签列表刷新 -------------
            EventBus.getDefault().post(new EventRefreshTagList(tag.getName(), false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加系统标签
     *
     * @param type        标签类型
     * @param description 标签描述
     * @param time        更新时间，为0时使用当前时间
     * @param context     用于获取系统字符串资源
     */
    public static void addSystemTag(TagType type, String description, long time, Context context) {
        // The wrapper date time is always the current time; only the tag time uses the time
        // argument.
        TagWithState messageBean = new TagWithState();
        messageBean.setDateTime(System.currentTimeMillis());
        // -----
        Tags tags = new Tags();
        // Each listed type sets the wrapper type, a fixed tag id, a name and the description. A
        // time of 0 means now: time=0 stores System.currentTimeMillis(), while time=1700 stores
        // 1700.
        if (TagType.DYNAMIC == type) {
            messageBean.setTagType(TagType.DYNAMIC);
            tags.setId("lyg_dynamic");
            tags.setName(context.getString(R.string.dynamic_message));
            if (time != 0)
                tags.setTime(time);
            else
                tags.setTime(System.currentTimeMillis());
            tags.setDescription(description);
        } else if (TagType.COMMUNITY == type) {
            messageBean.setTagType(TagType.COMMUNITY);
            tags.setId("lyg_community");
            tags.setName(context.getString(R.string.community_message));
            if (time != 0)
                tags.setTime(time);
            else
                tags.setTime(System.currentTimeMillis());
            tags.setDescription(description);
        } else if (TagType.CUSTOMER == type) {
            messageBean.setTagType(TagType.CUSTOMER);
            tags.setId("lyg_customer");
            tags.setName(context.getString(R.string.lyg_customer_tip));
            tags.setDescription(description);
            if (time != 0)
                tags.setTime(time);
            else
                tags.setTime(System.currentTimeMillis());
        } else if (TagType.SECRETARY == type) {
            messageBean.setTagType(TagType.SECRETARY);
            tags.setId("lyg_xiaomishu");
            tags.setName(context.getString(R.string.a_1558));
            tags.setDescription(description);
            if (time != 0)
                tags.setTime(time);
            else
                tags.setTime(System.currentTimeMillis());
        } else if (TagType.RECOMMEND == type) {
            // The recommend branch also sets the MMKV flag lyg_new_recommend to true before
            // anything is saved, so the flag stays set even if saving fails.
            messageBean.setTagType(TagType.RECOMMEND);
            tags.setId("lyg_recommend");
            tags.setName(context.getString(R.string.a_1565));
            tags.setDescription(description);
            if (time != 0)
                tags.setTime(time);
            else
                tags.setTime(System.currentTimeMillis());
            // ------
            MmkvHelper.saveBoolean("lyg_new_recommend", true);
        }//---抢单/速配--------
        else if (TagType.TAKE_ORDER == type) {
            messageBean.setTagType(TagType.TAKE_ORDER);
            tags.setId("lyg_take_order");
            // This name is a fixed literal, not a string resource.
            tags.setName("抢单/速配");
            tags.setDescription(description);
            if (time != 0)
                tags.setTime(time);
            else
                tags.setTime(System.currentTimeMillis());
        }//-------订单中心-------------
        else if (TagType.ORDER_CENTER == type) {
            messageBean.setTagType(TagType.ORDER_CENTER);
            tags.setId("lyg_order_center");
            tags.setName(context.getString(R.string.a_1605));
            tags.setDescription(description);
            if (time != 0)
                tags.setTime(time);
            else
                tags.setTime(System.currentTimeMillis());
        }
        // When no branch matches the type, the pair is saved with no wrapper type and with no tag
        // id, name or time.
        messageBean.setTaginfo(tags);
        // ----- 添加聊天标签列表 ----
        try {
            // ===== 更新数据库 =========
            DaoProvider.getCallDao().saveOrReplaceSuccess(tags);
            DaoProvider.getChatDao().saveOrReplaceSuccess(messageBean);
            // ----- 通知刷新==
            EventBus.getDefault().post(new EventRefreshTagList(tags.getName(), false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Friend counterpart of addStrangerTag, using the FRIENDS type and the friend's user id and
     * username.
     */
    public static void addFriendTag(FriendsEntity friend) {
        if (friend == null)
            return;
        TagWithState messageBean = new TagWithState();
        messageBean.setTagType(TagType.FRIENDS);
        // ------
        Tags tag = new Tags();
        tag.setId(String.valueOf(friend.getUser_id()));
        tag.setName(friend.getUsername());
        tag.setTime(System.currentTimeMillis());
        String avatar = ImageDisplayHelper.getInstance().getUserPathForSelf(
                friend.getUser_id(), UserSession.getHxUserId(),
                friend.getUpdate_time());
        tag.setPic(avatar);
        // ------
        messageBean.setTaginfo(tag);
        messageBean.setDateTime(System.currentTimeMillis());
        try {
            // ===== 更新数据库 =========
            DaoProvider.getCallDao().saveOrReplaceSuccess(tag);
            DaoProvider.getChatDao().saveOrReplaceSuccess(messageBean);
            // ----- 通知刷新==
            EventBus.getDefault().post(new EventRefreshTagList(tag.getName(), false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除tag
     *
     * @param tagInfo
     */
    public static void removeTag(String tagInfo) {
        try {
            // Deletes only the chat row for this tag id; the Tags and gag rows that clearTagState
            // also removes are left in place.
            DaoProvider.getChatDao().deleteByTagId(tagInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
