/*
 * Builds the single chat notification for incoming messages and keeps the running state behind it.
 * After init supplies the context, notification manager and templates, each notify call checks the
 * per-user enable preference and records a MessageEntry. It then derives the title from all
 * recorded entries, the ticker from the current message and the body from the message and sender
 * counts, and hands them to NotificationUtil under one fixed id. Entries, the message count and
 * the sender set persist across calls. reset clears the counts and the shown notification, while
 * clearEntries must be called separately to restart the summary title.
 */
package app.chat.notify;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chat.R;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.constant.MessageType;

import app.config.UserSession;
import app.cache.MmkvHelper;
import app.db.DaoProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * @Description 会话消息提醒，全局提示类
 */
public class MessageNotifier {
    /**
     * Both notify methods read only index 6, replacing its %1 with the distinct sender count and
     * its %2 with the total message count.
     */
    public static final String[] DEFAULT_TEMPLATES = new String[]{"发来一条消息", "发来一张图片", "发来一段语音", "发来位置信息", "发来一个视频", "发来一个文件", "%1个联系人发来%2条消息"};
    /**
     * Set from DEFAULT_TEMPLATES in init; it needs at least seven elements because the notify
     * methods read index 6.
     */
    public String[] templates;
    public Context context;
    public NotificationManager notificationManager = null;
    /**
     * Every entry recorded since the last clearEntries, oldest first; buildSummaryTitle and
     * buildExtras read the whole list, and reset does not empty it.
     */
    public ArrayList<MessageEntry> entries;
    public int messageCount = 0;   //未读消息总条数
    /**
     * Holds target ids, so repeat messages from one conversation count once; an empty target id is
     * never added.
     */
    public HashSet<String> notifiedSenders = new HashSet<>();   //未读消息 发送人数

    /**
     * Must run before either notify method, because entries and context are null until then.
     * Without it, the resulting exception is caught and only logged, so nothing is shown. Returns
     * this so construction and init can be chained.
     */
    public MessageNotifier init(Context context) {
        this.context = context;
        notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        templates = DEFAULT_TEMPLATES;
        entries = new ArrayList<>();

        AudioManager systemService = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        Vibrator systemService1 = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        return this;
    }

    /**
     * 执行通知Notification
     *
     * @param message 会话实体
     * @param targetId           会话ID
     */
    public void notifyGroupMessage(final ContentMessage message, String targetId) {
        try {
            // The key is per logged-in user, and an unset value counts as enabled. Only an
            // explicit false suppresses the notification, and in that case no entry is recorded.
            boolean isOpen = MmkvHelper.getBooleanOrDefault("set_silence_sp" + UserSession.getHxUserId(), true);
            if (!isOpen) return;

            // The entry is added before the title is built so the summary includes this message.
            // An empty username falls back to the default sender string for both name fields, and
            // the group flag is true only for MessageType.Group.
            entries.add(new MessageEntry(targetId, StringUtils.isEmpty(message.getExtBean().getUsername()) ? getString3(context,R.string.notify_default_sender) : message.getExtBean().getUsername(), StringUtils.isEmpty(message.getExtBean().getUsername()) ? getString3(context,R.string.notify_default_sender) : message.getExtBean().getUsername(), message.getContent(), message.getMessageType() == MessageType.Group ? true : false));
            String titlePre = context.getString(R.string.notify_default_title);
            String first = buildSenderLine(message);
            // Returning here leaves the counters unchanged, but the entry added above stays in the
            // list.
            if (StringUtils.isEmpty(first)) return;
            // A null summary, which happens only when there are no entries, keeps the default
            // title read above.
            String value = buildSummaryTitle();
            if (!StringUtils.isEmpty(value)) {
                titlePre = value;
            }
            messageCount++;
            // An empty target id still raises messageCount but not the sender count.
            if (!StringUtils.isEmpty(targetId)) {
                notifiedSenders.add(targetId);
            }
            int senderCount = notifiedSenders.size();
            // Example: three messages from conversation A and one from B give senderCount 2 and
            // messageCount 4, so %1 becomes 2 and %2 becomes 4.
            String second = templates[6]
                    .replaceFirst("%1", ValueOf.toString(senderCount))
                    .replaceFirst("%2", ValueOf.toString(messageCount));
            // Argument order matters: the count line goes in as the content text, the summary as
            // the title and the sender line as the ticker. The fixed id makes each call replace
            // the previous notification.
            NotificationUtil.showNotification(context, message, second, titlePre, first, buildExtras(), NotificationUtil.ID_IM_NOTIFY);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 组合概括信息提示
     */
    public String buildSummaryTitle() {
        // Returns null when there are no entries. With one entry, a group entry yields its
        // senderName and a private one its lastContent. With several, entries are counted per
        // senderId in separate group and private maps. A mix of both kinds, or more than one
        // conversation of either kind, gives the default title.
        int count = entries.size();
        if (count < 1) return null;
        MessageEntry firstEntry = entries.get(0);
        if (entries.size() == 1) {
            return firstEntry.group ? firstEntry.senderName : firstEntry.lastContent;
        } else {
            HashMap<String, Integer> groupMap = new HashMap<>();
            HashMap<String, Integer> privateMap = new HashMap<>();
            // Tallies occurrences of each senderId; a null senderId is a valid HashMap key and is
            // counted like any other.
            for (int i = 0; i < count; i++) {
                Integer value;
                MessageEntry current = entries.get(i);
                if (current.group) {
                    value = 1;
                    if (groupMap.containsKey(current.senderId)) {
                        value = groupMap.get(current.senderId);
                        groupMap.put(current.senderId, value + 1);
                    } else {
                        groupMap.put(current.senderId, value);
                    }
                } else {
                    value = 1;
                    if (privateMap.containsKey(current.senderId)) {
                        value = privateMap.get(current.senderId);
                        privateMap.put(current.senderId, value + 1);
                    } else {
                        privateMap.put(current.senderId, value);
                    }
                }
            }
            // When only one conversation is present, the last entry belongs to it, so its senderId
            // is the single map key looked up below.
            MessageEntry lastEntry = entries.get(count - 1);
            if (groupMap.size() > 0 && privateMap.size() > 0) {
                return context.getResources().getString(R.string.notify_default_title);
            } else if (groupMap.size() == 1) {
                // Example: three group entries all with senderId g1 give groupMap {g1=3}, so the
                // result is notify_count_format filled with 3, followed by the last sender name.
                int number = groupMap.get(lastEntry.senderId);
                if (number > 1) {
                    return String.format(context.getResources().getString(R.string.notify_count_format), number) + lastEntry.senderName;
                } else {
                    return lastEntry.senderName;
                }
            } else if (groupMap.size() > 1) {
                return context.getResources().getString(R.string.notify_default_title);
            } else if (privateMap.size() == 1) {
                // Same rule for a single private conversation, except that the last entry's
                // lastContent follows the count instead of its senderName.
                int number = privateMap.get(lastEntry.senderId);
                if (number > 1) {
                    return String.format(context.getResources().getString(R.string.notify_count_format), number) + lastEntry.lastContent;
                } else {
                    return lastEntry.lastContent;
                }
            } else if (privateMap.size() > 1) {
                return context.getResources().getString(R.string.notify_default_title);
            } else {
                return context.getResources().getString(R.string.notify_default_title);
            }
        }
    }

    /**
     * 重设
     */
    public void reset() {
        // Clears the counters and the visible notification but not the entries, so the next
        // summary title still counts earlier messages unless clearEntries is also called.
        clearCounts();
        cancelNotification();
    }

    /**
     * 清空消息计数
     */
    public void clearCounts() {
        messageCount = 0;
        notifiedSenders.clear();
    }

    /**
     * CLEAR ENTRIES
     */
    public void clearEntries() {
        // The null check covers calls made before init.
        if (entries != null) {
            entries.clear();
        }
    }

    /**
     * 清除消息通知
     */
    public void cancelNotification() {
        // The manager is null before init; this cancels the same fixed id that both notify methods
        // post under.
        if (notificationManager != null) {
            notificationManager.cancel(NotificationUtil.ID_IM_NOTIFY);
        }
    }

    /**
     * 执行通知Notification
     *
     * @param message 消息体
     */
    public void notifyMessage(final ContentMessage message, String targetId) {
        // Same flow as notifyGroupMessage, except for how the entry is built. The fallback name
        // comes from lyg_customer_online_cs, and the int-type constructor never marks the entry as
        // group. It marks the entry as service when the type equals MessageType.Service.
        try {
            boolean isOpen = MmkvHelper.getBooleanOrDefault("set_silence_sp" + UserSession.getHxUserId(), true);
            if (!isOpen) return;

            entries.add(new MessageEntry(targetId, StringUtils.isEmpty(message.getExtBean().getUsername()) ? ResUtil.getString(R.string.lyg_customer_online_cs) : message.getExtBean().getUsername(), StringUtils.isEmpty(message.getExtBean().getUsername()) ? ResUtil.getString(R.string.lyg_customer_online_cs) : message.getExtBean().getUsername(), message.getContent(), message.getMessageType().getValue()));
            String titlePre = context.getString(R.string.notify_default_title);
            String first = buildSenderLine(message);
            if (StringUtils.isEmpty(first)) return;
            String value = buildSummaryTitle();
            if (!StringUtils.isEmpty(value)) {
                titlePre = value;
            }
            messageCount++;
            if (!StringUtils.isEmpty(targetId)) {
                notifiedSenders.add(targetId);
            }
            int senderCount = notifiedSenders.size();
            String second = templates[6]
                    .replaceFirst("%1", ValueOf.toString(senderCount))
                    .replaceFirst("%2", ValueOf.toString(messageCount));
            NotificationUtil.showNotification(context, message, second, titlePre, first, buildExtras(), NotificationUtil.ID_IM_NOTIFY);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 附带推送数据
     */
    public Bundle buildExtras() {
        Bundle extras = new Bundle();
        // Routing data is added only when exactly one entry is recorded and its senderId is
        // non-empty; in every other case the bundle stays empty.
        if (entries == null) return extras;
        if (entries.size() == 1) {
            MessageEntry message = entries.get(0);
            boolean group = message.group;
            String senderId = message.senderId;
            if (!StringUtils.isEmpty(senderId)) {
                extras.putString("chat_notify_user_id", senderId);
                if (group) {
                    // These codes appear in NotificationUtil.getNotificationTypeName; 10006 is not
                    // listed there and gets its default label.
                    extras.putInt("notify_type", 10005);
                } else {
                    if (message.service) {
                        extras.putInt("notify_type", 10000002);
                    } else if (DaoProvider.getSessionDao().hasFriend(senderId)) {
                        extras.putInt("notify_type", 10004);
                    } else {
                        extras.putInt("notify_type", 10006);
                    }
                }
            }
        }
        return extras;
    }

    /**
     * 发送者推送语句
     */
    public String buildSenderLine(ContentMessage message) {
        // Produces the sender name, a colon and the content description, falling back to the
        // default sender string. The result always contains at least the colon, even when
        // describeContent returns an empty string.
        String text = describeContent(message, context);
        return (StringUtils.isEmpty(message.getExtBean().getUsername()) ? getString3(context,R.string.notify_default_sender) : message.getExtBean().getUsername()) + ":" + text;
    }

    /**
     * Maps contentType to ticker text. 1 returns the message content as is, 2 to 4 return fixed
     * resource strings, and 5 picks a card-type string. 6 and any other value return an empty
     * string.
     */
    public static String describeContent(ContentMessage message, Context curContext) {
        String ticker;
        switch (message.getContentType()) {
            case 1:
                ticker = message.getContent();
                break;
            case 2:
                ticker = getString3(curContext,R.string.notify_content_type_2);
                break;
            case 3:
                ticker = getString3(curContext,R.string.notify_content_type_3);
                break;
            case 4:
                ticker = getString3(curContext,R.string.notify_content_type_4);
                break;
            case 5:
                // A missing card type becomes "0", which matches none of 2, 3 or 4 and so yields
                // the default card string; the comparisons ignore case.
                String card_type = StringUtils.isEmpty(message.getExtBean().getCard_type()) ? "0" : message.getExtBean().getCard_type();
                if (!StringUtils.isEmpty(card_type)) {
                    if ("2".equalsIgnoreCase(card_type)) {
                        ticker = getString3(curContext,R.string.notify_card_type_2);
                    } else if ("3".equalsIgnoreCase(card_type)) {
                        ticker = getString3(curContext,R.string.notify_card_type_3);
                    } else if ("4".equalsIgnoreCase(card_type)) {
                        ticker = getString3(curContext,R.string.notify_card_type_4);
                    } else {
                        ticker = getString3(curContext,R.string.notify_card_type_default);
                    }
                    break;
                } else {
                    ticker = "";
                    break;
                }
            case 6:
                ticker = "";
                break;
            default:
                ticker = "";
                break;
        }
        return ticker;
    }

    /**
     * Reads a string resource through the given context; the static describeContent uses it
     * because it has no instance context.
     */
    public static String getString3(Context curContext, int content) {
        return curContext.getResources().getString(content);
    }

    /**
     * 消息Entry
     */
    public class MessageEntry {
        public String senderId;
        public String senderName;
        public String lastContent;
        public boolean group;
        public boolean service;

        public MessageEntry(String senderId, String senderName, String senderNameEx, String content, boolean group) {
            this.senderId = senderId;
            this.senderName = senderName;
            this.lastContent = senderNameEx;
            this.group = group;
        }

        public MessageEntry(String senderId, String senderName, String senderNameEx, String content, int msgType) {
            this.senderId = senderId;
            this.senderName = senderName;
            this.lastContent = senderNameEx;
            service = msgType == MessageType.Service.getValue();
        }
    }
}
