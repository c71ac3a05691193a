/*
 * Feeds a chat list view with one conversation's messages and picks a row holder for each message
 * by content type, with sent and received rows kept apart. Loading and trimming run on a
 * background HandlerThread that reads from MessageStore and posts whole lists to a UI handler. The
 * UI handler then inserts, replaces or sorts the shared list and calls notifyDataSetChanged. Each
 * message's ext JSON is parsed into a per-sender UserExt cache as messages arrive, and image
 * messages can be collected into a gallery list with one selected entry. release stops the
 * background thread.
 */
package app.chat.message.card;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.gson.JsonParseException;
import com.evmebex.android.im.entity.IMImageUrl;
import com.evmebex.android.im.entity.MessageImageUrls;
import com.evmebex.android.im.entity.UserExt;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.widgets.ChatListView;
import com.evmebex.chat.R;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.Conversation;
import com.evmebex.im.sdk.bean.ImageMessageContent;
import com.evmebex.im.sdk.util.MessageStore;

import app.chatroom.model.RoomCard;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 聊天消息的adapter
 *
 */
public class ChatMessageAdapter extends BaseAdapter implements RowCallback {
    /**
     * Work-handler code that loads one page of older messages on the background thread.
     */
    private static final int REQUEST_MORE = 4098;
    public Context context;
    public ChatConsts.ChatType chatType;

    /**
     * 相关于某个会话的聊天内容
     */
    public List<ChatContentMessage> messages;

    public ChatListView listView;
    public WeakReference<Context> contextRef;
    public WeakReference<Activity> activityRef;
    public Activity activity;
    public Conversation conversation; // 会话
    public String chatId;
    public Comparator<ChatContentMessage> messageComparator; // 消息比较器
    /**
     * Codes from here to ACTION_REPLACE_MSGS go to the UI handler; MSG_ADD_ORDER and MSG_TRIM
     * below go to the work handler.
     */
    private final static int ACTION_REFRESH = 257;
    private final static int ACTION_SCROLL_POS = 258;
    private final static int ACTION_REFRESH_MSGS = 259;
    private final static int ACTION_ADD_MSGS = 260;
    private final static int ACTION_REFRESH_MSG = 261;  // 单条消息刷新
    private final static int ACTION_TRIM_MSGS = 262;
    private final static int ACTION_REPLACE_MSGS = 263;

    /**
     * Must exceed the largest value getItemViewType returns: content type 105 received maps to
     * (104 << 1) + 1 = 209, which is below 210.
     */
    private final static int TYPE_COUNT = 20 * 10 + 10;

    private final static int MSG_ADD_ORDER = 4097;
    private final static int MSG_TRIM = 4099;
    public OnLoadListener listener;

    /**
     * Above MESSAGE_MAX messages a trim may reload a shorter tail from the store; MESSAGE_STAY is
     * the tail length kept when the user is at the bottom.
     */
    private final static int MESSAGE_MAX = 300;
    private final static int MESSAGE_STAY = 150;

    public Handler uiHandler;
    public Handler workHandler;
    public HandlerThread workThread;

    /**
     * Keyed by the sender id as a string; written only inside the synchronized cacheUserExt and
     * handed out live by getUserExtMap.
     */
    public Map<String, UserExt> userExtMap;

    public String groupJobTitle;
    public List<String> jobList;
    public String highlightText;

    public ChatMessageAdapter(Context context, ChatListView listView,
                              Conversation conversation, String chatId, ChatConsts.ChatType chatType) {
        contextRef = new WeakReference<Context>(context);
        if (contextRef != null) {
            this.context = contextRef.get();
            // The context is cast to Activity, so a non-Activity context fails here with a
            // ClassCastException.
            activityRef = new WeakReference<Activity>((Activity) context);
            this.activity = activityRef.get();
        }
        this.listView = listView;

        this.conversation = conversation;

        this.chatId = chatId;

        this.chatType = chatType;

        this.messages = new ArrayList<>();
        this.messageComparator = new MessageTimeComparator();
        // activity is assigned above before this line because UiHandler captures it in its own
        // weak reference when constructed. The no-argument Handler constructor binds to the Looper
        // of the thread that builds the adapter.
        this.uiHandler = new UiHandler();
        this.workThread = new HandlerThread("WorkThread");
        this.userExtMap = new HashMap<>();
        // The thread must be started before getLooper, which waits until the thread's Looper is
        // ready.
        workThread.start();
        this.workHandler = new WorkHandler(workThread.getLooper());


    }

    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }

    /**
     * Out-of-range positions are ignored, but a refresh is still posted. The removal happens on
     * the calling thread, not through the UI handler.
     */
    public void removeMessageAt(int messagePosition) {
        if (messagePosition >= 0 && messagePosition < messages.size()) {
            messages.remove(messagePosition);
        }
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(ACTION_REFRESH_MSGS);
        }
    }

    /**
     * Drops pending work messages and ends the work thread's loop. Messages already queued on the
     * UI handler still run.
     */
    public void release() {
        if (workHandler != null) {
            workHandler.removeCallbacksAndMessages(null);
        }
        if (workThread != null) {
            workThread.quit();
        }
    }

    public String getJob() {
        return job;
    }

    public String job;

    public final ChatConsts.ChatType getChatTypeObj() {
        return chatType;
    }

    public final String getChatId() {
        return chatId;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    /**
     * Two view types per content type, sent and received: type = (contentType - 1) * 2, plus 1 for
     * received. For example, a received picture of content type 3 gives (2 << 1) + 1 = 5. A null
     * item or a content type of 0 stays 0.
     */
    @Override
    public int getItemViewType(int position) {
        ChatContentMessage emMessage = getItem(position);
        int type = emMessage == null ? 0 : emMessage.getContentType();
        if (type > 0) {
            // 每种消息类型分发送和接收两种布局
            type = ((type - 1) << 1);
            if (emMessage.getDirect() == ChatContentMessage.ChatMessageDirect.Receive) {
                ++type;
            }
        }

        return type;
    }

    @Override
    public ChatContentMessage getItem(int position) {
        if (position >= 0 && position < messages.size()) {
            return messages.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        ChatContentMessage emMessage = getItem(position);
        if (emMessage != null) {
            int contentType = 0;
            BaseChatHolder holder = null;
            // A fresh row gets its holder chosen by content type; types 7, 12 and 104 come from
            // the overridable factory methods below.
            if (convertView == null) {
                contentType = emMessage.getContentType();
                switch (contentType) {
                    case 1:
                        holder = new HighlightTextRow(activity, this);
                        break;
                    case 2:
                        holder = new PictureChatRow(activity, this);
                        break;
                    case 3:
                        holder = new ChatPictureItem(activity, this);
                        break;
                    case 4:
                        holder = new VoiceRow(activity, this);
                        break;
                    case 5:
                        // Card messages parse their ext JSON with GSON into a RoomCard; card type
                        // "5" selects the wedding row. Any other type, an empty ext, or a parse
                        // error falls back to the personal card row.
                        if (!TextUtils.isEmpty(emMessage.getExt())) {
                            RoomCard roomCard = null;
                            try {
                                roomCard = GSON.create().data(emMessage.getExt()).getSync(RoomCard.class);
                                if (!TextUtils.isEmpty(roomCard.getCardType()) && "5".equals(roomCard.getCardType())) {
                                    holder = new WeddingCardRow(activity, this);
                                } else {
                                    holder = new PersonalCardChatRow(activity, this);
                                }
                            } catch (JsonParseException e) {
                                holder = new PersonalCardChatRow(activity, this);
                            }

                        } else {
                            holder = new PersonalCardChatRow(activity, this);
                        }
                        break;
                    case 6:
                        holder = new ShareRow(activity, this);
                        break;
                    case 7:
                        holder = createType7Holder();
                        break;
                    case 102:
                        holder = new VoiceCallRow(activity, this);
                        break;
                    case 12:
                        holder = createType12Holder();
                        break;
                    case 104:
                        holder = createType104Holder();
                        break;
                    case 105:
                        holder = new GameMatchRow(activity, this);
                        break;
                    default:
                        holder = new TipRow(activity, this);
                        break;
                }
            } else {
                // 复用holder,item的holder是按类型区分的
                holder = (BaseChatHolder) convertView.getTag();
                holder = reuseOrCreateHolder(holder, emMessage);
            }

            // When no holder is produced, the original convertView, or a blank View if there was
            // none, is returned without binding.
            if (holder != null) {
                holder.setMessage(emMessage);
                convertView = holder.getItemView();

                // 处理群职务
                if (chatType == ChatConsts.ChatType.Group && !StringUtils.isEmpty(groupJobTitle))
                    holder.bindGroupJob(groupJobTitle, jobList);
                else
                    holder.setViewVisibility(R.id.tvItemChatGroupJob, View.GONE);

                if (highlightText != null && !TextUtils.isEmpty(highlightText)) {
                    holder.setUserName(highlightText);
                }

                holder.bindPosition(position);
            }
        }

        // ListView needs a non-null view even for a missing message, so an empty placeholder View
        // is returned.
        return convertView == null ? new View(context) : convertView;
    }

    public void setJob(String job) {
        this.job = job;
    }

    /**
     * The message is not added here: it is posted to the UI thread and appended there, so the list
     * is only changed on that thread. The sender's ext is cached at once on the calling thread.
     */
    public synchronized void addMessage(ChatContentMessage message) {
        if (uiHandler != null) {
            Message msg = uiHandler.obtainMessage();
            msg.obj = message;
            msg.what = ACTION_REFRESH_MSG;
            uiHandler.sendMessage(msg);
        }

        cacheUserExt(message);
    }

    public synchronized void addMessages(List<ChatContentMessage> messages, boolean order) {
        if (uiHandler != null) {
            Message msg = uiHandler.obtainMessage();
            // The batch is copied before posting, so the caller changing its list afterwards does
            // not affect what the UI thread inserts.
            msg.obj = new ArrayList<>(messages);
            msg.what = ACTION_ADD_MSGS;
            // arg1 of 1 means append and sort by time; 0 means put the batch in front of the
            // current messages.
            msg.arg1 = (order ? 1 : 0);
            uiHandler.sendMessage(msg);
        }
        int len = messages.size();

        for (int i = 0; i < len; ++i) {
            cacheUserExt(messages.get(i));
        }
    }

    /**
     * 加载最新消息
     */
    public void loadLatestMessages() {
        workHandler.obtainMessage(MSG_ADD_ORDER).sendToTarget();
    }

    /**
     * 发出加载历史消息的消息
     */
    public void requestHistory() {
        if (workHandler != null) workHandler.obtainMessage(REQUEST_MORE).sendToTarget();
    }

    /**
     * Runs on the work thread through REQUEST_MORE. It reads the first shown message's timestamp
     * string on the UI thread, then asks the store for up to 20 messages of this conversation
     * keyed by that value. The header refresh is ended on every path, including a failed read.
     */
    public final void loadHistoryMessages() {
        if (null != conversation) {
            String earliestMid;
            try {
                earliestMid = readEarliestMid();
            } catch (InterruptedException | ExecutionException e) {
                finishRefresh();
                return;
            }
            List<ChatContentMessage> msgs = MessageStore.getChatMessages(conversation.getId(), earliestMid, 20);

            if (msgs == null || msgs.isEmpty()) {
                ToastUtil.showToast(activity, context.getResources().getString(R.string.stringId0933));
                finishRefresh();
            } else {
                synchronized (messages) {
                    addMessages(msgs, false);
                }
                if (msgs != null && msgs.size() > 0) {
                    // The prepend is posted to the UI queue before this scroll, so the queue runs
                    // them in order. With 20 loaded messages the list moves to position 21, 50
                    // pixels from the top.
                    scrollToPosition(msgs.size() + 1);
                }
                finishRefresh();
            }
        } else {
            finishRefresh();
        }
    }

    /**
     * The list is read through a FutureTask on the UI thread because that thread is the one that
     * changes it. When already on the UI looper the task runs inline; posting it and then blocking
     * on get would wait forever. Returns null when the list is empty.
     */
    private String readEarliestMid() throws InterruptedException, ExecutionException {
        FutureTask<String> task = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() {
                return messages.isEmpty() ? null : messages.get(0).getTimestampStr();
            }
        });
        if (Looper.myLooper() == uiHandler.getLooper()) {
            task.run();
        } else {
            uiHandler.post(task);
        }
        return task.get();
    }

    /**
     * Queues a trim with arg1 -1 on the work thread, so no extra ACTION_REFRESH follows it. The
     * scroll is then posted to the UI thread with the given position.
     */
    public void scrollToPosition(int size) {
        requestTrimMessages();
        Message msg = uiHandler.obtainMessage(ACTION_SCROLL_POS);
        msg.arg1 = size;
        uiHandler.sendMessage(msg);
    }


    public void requestTrimMessages() {
        Message msg = workHandler.obtainMessage(MSG_TRIM);
        msg.arg1 = -1;
        workHandler.sendMessage(msg);
    }

    /**
     * With trim, trimMessages posts its own ACTION_REFRESH, so the refresh runs twice: once after
     * trimming and once after the fixed 300 ms delay.
     */
    public void refreshAfterLoad(boolean trim) {
        if (trim) {
            Message msg = workHandler.obtainMessage(MSG_TRIM);
            msg.arg1 = 1;
            workHandler.sendMessage(msg);
        }

        uiHandler.sendEmptyMessageDelayed(ACTION_REFRESH, 300L);
    }

    /**
     * Called from the work thread, so the header is hidden through runOnUiThread. Nothing happens
     * if no activity was captured.
     */
    public final void finishRefresh() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (listView != null) {
                        listView.onRefreshCompleteHeader();
                    }
                }
            });
        }
    }

    /**
     * Clears the list on the calling thread, then posts a redraw to the UI handler.
     */
    public void clearMessages() {
        messages.clear();
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(ACTION_REFRESH_MSGS);
        }
    }

    /**
     * RowCallback entry used by rows to ask for a redraw; it is posted rather than run inline.
     */
    @Override
    public void handleAction() {
        uiHandler.obtainMessage(ACTION_REFRESH_MSGS).sendToTarget();
    }

    public static interface OnLoadListener {
        public void onLoadComplete();
    }

    /**
     * Orders by ascending timestamp. A null on either side counts as equal, so nulls keep their
     * place relative to others.
     */
    public static class MessageTimeComparator implements Comparator<ChatContentMessage> {

        @Override
        public int compare(ChatContentMessage msg1, ChatContentMessage msg2) {
            if (msg1 == null || msg2 == null) {
                return 0;
            }
            long time1 = msg1.getTimestamp();
            long time2 = msg2.getTimestamp();
            if (time1 == time2) {
                return 0;
            } else {
                return time1 > time2 ? 1 : -1;
            }
        }

    }

    /**
     * 工作handler，主要处理加载历史消息
     */
    public class WorkHandler extends Handler {

        public WorkHandler(Looper loop) {
            super(loop);
        }

        @Override
        public void handleMessage(Message msg) {
            // REQUEST_MORE, MSG_ADD_ORDER and MSG_TRIM all run here on the work thread. Store
            // reads therefore stay off the UI thread, and list changes are posted back to it.
            switch (msg.what) {
                case REQUEST_MORE:
                    loadHistoryMessages();
                    break;
                case MSG_ADD_ORDER: {
                    // A null key asks the store for the latest 20 messages. They replace the whole
                    // list on the UI thread instead of being merged with it.
                    List<ChatContentMessage> msgs = MessageStore.getChatMessages(conversation.getId(), null, 20);
                    synchronized (messages) {
                        Message uiMsg = uiHandler.obtainMessage();
                        uiMsg.obj = new ArrayList<>(msgs);
                        uiMsg.what = ACTION_REPLACE_MSGS;
                        uiHandler.sendMessage(uiMsg);
                        int len = msgs.size();
                        for (int i = 0; i < len; ++i) {
                            cacheUserExt(msgs.get(i));
                        }
                    }

                    LogUtils.e("onEventEventRefreshOrderMsg------------");

                    // The refresh is queued after the replacement, so it sees the new list. The
                    // listener, however, is called right here on the work thread and may run
                    // before the UI thread has applied the replacement.
                    uiHandler.obtainMessage(ACTION_REFRESH).sendToTarget();
                    if (listener != null) {
                        listener.onLoadComplete();
                    }
                }
                break;
                case MSG_TRIM:
                    trimMessages(msg.arg1);
                    break;
            }
        }

    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Collects every picture message (content type 3) that has image content, in list order, from
     * a copy of the list, so UI-thread changes during the walk do not disturb it. A local file
     * path is used when that file exists as a regular file; otherwise the remote URL is used.
     */
    public MessageImageUrls buildImageUrls(long senderId) {
        MessageImageUrls urls = new MessageImageUrls();
        List<IMImageUrl> urlList = new ArrayList<>();
        // 复制一份列表后再遍历
        List<ChatContentMessage> list = new ArrayList<>(messages);
        int len = list.size();
        ContentMessage em = null;
        int selected = -1;



        for (int i = 0; i < len; i++) {
            em = list.get(i);

            if (em.getContentType() == 3) {
                ImageMessageContent imgBody = em.getImageMessageContent();
                if (null != imgBody) {
                    IMImageUrl iu = new IMImageUrl();
                    String localUrl = imgBody.getLocalUrl();
                    File file = localUrl == null ? null : new File(localUrl);
                    if (file != null && file.exists() && file.isFile()) {
                        iu.setUrl(localUrl);
                        iu.setLocal(true);
                    } else {
                        iu.setUrl(imgBody.getRemoteUrl());
                    }

                    iu.setMimeType(imgBody.getMimeType());
                    iu.setFileName(imgBody.getFileName());
                    urlList.add(iu);

                    // The argument is compared with each message's getId, and the first match
                    // becomes the selected index within the image list. For example, if pictures
                    // sit at list positions 4, 9 and 12 and the match is at 9, the index is 1.
                    // With no match it stays -1.
                    if (selected < 0 && em.getId() == senderId) {
                        selected = urlList.size() - 1;
                    }
                }
            }
        }

        urls.setSelectedIndex(selected);
        urls.setUrls(urlList);
        return urls;
    }

    public ArrayList<String> getImageMimeTypes(MessageImageUrls urls) {
        List<IMImageUrl> urlList = urls.getUrls();
        ArrayList<String> result = new ArrayList<>();

        if (urlList != null) {
            for (IMImageUrl url : urlList) {
                result.add(url.getMimeType());
            }
        }
        return result;
    }

    public ArrayList<String> getImageUrlList(MessageImageUrls urls) {
        ArrayList<String> urlList = new ArrayList<>();
        List<IMImageUrl> images = urls.getUrls();
        if (images != null) {
            for (IMImageUrl imu : images) {
                urlList.add(imu.getUrl());
            }
        }
        return urlList;
    }

    /**
     * A null argument gives 0 rather than the -1 that buildImageUrls sets when nothing matched.
     */
    public int getSelectedImageIndex(MessageImageUrls urls) {
        if (urls != null) {
            return urls.getSelectedIndex();
        }
        return 0;
    }

    /**
     * UI handler
     */
    public class UiHandler extends Handler {

        /**
         * Captured from the adapter's activity field at construction. Scroll and refresh skip
         * their list work once that activity has been collected.
         */
        public final WeakReference<Activity> activityRef;

        public UiHandler() {
            this.activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACTION_REFRESH_MSGS:

                    notifyDataSetChanged();
                    break;
                case ACTION_SCROLL_POS:
                    int pos = msg.arg1;
                    if (activityRef != null && null != activityRef.get()) {
                        if (null != listView) {
                            listView.setSelectionFromTop(pos, 50);
                        }
                    }
                    break;
                case ACTION_REFRESH: {
                    if (activityRef != null && null != activityRef.get()) {
                        if (null != listView) {
                            ContentMessage em = getItem(getCount() - 1);
                            // Passes the last message's content type, or 0 for an empty list, to
                            // the list view's own positioning method.
                            listView.setSelectionPosition(em == null ? 0 : em.getContentType(), listView);

                        }
                    }
                }
                break;
                case ACTION_ADD_MSGS: {
                    List<ChatContentMessage> messages = (List<ChatContentMessage>) msg.obj;
                    if (messages == null) {
                        break;
                    }

                    int arg = msg.arg1;
                    boolean order = (arg == 1);

                    // Appending is followed by a full sort with MessageTimeComparator, so new
                    // messages land in timestamp order wherever they fall. Collections.sort is
                    // stable, so messages with equal timestamps keep their order.
                    if (order) {
                        ChatMessageAdapter.this.messages.addAll(messages);
                        Collections.sort(ChatMessageAdapter.this.messages, messageComparator);
                    } else {
                        // The batch is reversed before it goes in front: [m3, m2, m1] becomes m1,
                        // m2, m3 ahead of the existing first message.
                        Collections.reverse(messages);
                        ChatMessageAdapter.this.messages.addAll(0, messages);
                    }
                    notifyDataSetChanged();
                }
                break;

                case ACTION_REFRESH_MSG: {
                    ChatContentMessage emMessage = (ChatContentMessage) msg.obj;
                    if (emMessage == null) {
                        break;
                    }
                    ChatMessageAdapter.this.messages.add(emMessage);
                    notifyDataSetChanged();
                }
                break;
                case ACTION_TRIM_MSGS: {

                    List<ChatContentMessage> messages = (List<ChatContentMessage>) msg.obj;
                    if (messages == null) {
                        break;
                    }

                    // A trim result replaces the whole list; the reloaded tail is reversed the
                    // same way as a history batch.
                    ChatMessageAdapter.this.messages.clear();

                    Collections.reverse(messages);
                    ChatMessageAdapter.this.messages.addAll(0, messages);
                    notifyDataSetChanged();

                }
                break;
                // Handled the same way as a trim: clear, reverse, then insert the whole batch.
                case ACTION_REPLACE_MSGS: {
                    List<ChatContentMessage> messages = (List<ChatContentMessage>) msg.obj;
                    if (messages == null) {
                        break;
                    }
                    ChatMessageAdapter.this.messages.clear();
                    Collections.reverse(messages);
                    ChatMessageAdapter.this.messages.addAll(0, messages);
                    notifyDataSetChanged();
                }
                break;
            }
        }

    }

    /**
     * 清除掉多余的消息，300条最多
     */
    public final void trimMessages(int type) {
        // Runs on the work thread. Nothing changes unless more than MESSAGE_MAX messages are held.
        // At the bottom of the list, the newest MESSAGE_STAY are reloaded. When the first visible
        // row is past MESSAGE_STAY, the rows from it onward plus 5 are kept. Otherwise the list is
        // left alone.
        int size = messages.size();
        if (size > MESSAGE_MAX) {
            int lastPos = listView.getLastVisiblePosition();
            int firstPos = listView.getFirstVisiblePosition();
            List<ChatContentMessage> msgs = null;

            if (lastPos >= size - 1) { // 位于底部
                msgs = MessageStore.getChatMessages(conversation.getId(), null, MESSAGE_STAY);
            } else if (firstPos > MESSAGE_STAY) {
                // 保留第一条可见消息之后的记录，再多留5条
                int later = size - firstPos + 5;
                if (later >= size) {
                    later = size;
                }

                msgs = MessageStore.getChatMessages(conversation.getId(), null, later);
            }

            if (msgs != null) {
                synchronized (messages) {
                    Message msg2 = ChatMessageAdapter.this.uiHandler.obtainMessage();
                    msg2.obj = msgs;
                    msg2.what = ACTION_TRIM_MSGS;
                    ChatMessageAdapter.this.uiHandler.sendMessage(msg2);
                }
            }
        }

        // Only the refreshAfterLoad path passes 1; the -1 from requestTrimMessages skips this
        // refresh.
        if (type == 1) {
            uiHandler.obtainMessage(ACTION_REFRESH).sendToTarget();
        }
    }

    /**
     * Keeps one UserExt per sender, taken from the message's ext JSON and stamped with the
     * message's timestamp. A cached entry newer than this message is kept, so an older message
     * never overwrites it; an equal or older entry is replaced. Malformed JSON is only logged.
     */
    public final synchronized void cacheUserExt(ChatContentMessage message) {
        String senderId = String.valueOf(message.getSenderId());

        UserExt ext = null;
        if (userExtMap.containsKey(senderId)) {
            if (userExtMap.get(senderId).getTime() > message.getTimestamp()) {
                return;
            }
        }

        try {
            if (!StringUtils.isEmpty(message.getExt())) {
                ext = JSON.parseObject(message.getExt(), UserExt.class);
                ext.setTime(message.getTimestamp());
                userExtMap.put(senderId, ext);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public Map<String, UserExt> getUserExtMap() {
        return userExtMap;
    }

    /**
     * Keeps the recycled holder when it already has the row class this message needs, and
     * otherwise builds a new one. Types 12 and 105 always get a new holder. Types 7 and 104 are
     * handed to the overridable reuse methods. For cards, the type comes from getExtBean here
     * rather than from parsing ext as getView does.
     */
    public final BaseChatHolder reuseOrCreateHolder(BaseChatHolder holder, ChatContentMessage emMessage) {
        switch (emMessage.getContentType()) {
            case 1:
                if (!(holder instanceof HighlightTextRow)) {
                    holder = new HighlightTextRow(activity, this);
                }
                break;
            case 2:
                if (!(holder instanceof PictureChatRow)) {
                    holder = new PictureChatRow(activity, this);
                }
                break;
            case 3:
                if (!(holder instanceof ChatPictureItem)) {
                    holder = new ChatPictureItem(activity, this);
                }
                break;
            case 4:
                if (!(holder instanceof VoiceRow)) {
                    holder = new VoiceRow(activity, this);
                }
                break;
            case 6:
                if (!(holder instanceof ShareRow)) {
                    holder = new ShareRow(activity, this);
                }
                break;
            case 12:
                holder = createType12Holder();
                break;
            case 7:
                holder = reuseType7Holder(holder);
                break;
            case 102:
                if (!(holder instanceof VoiceCallRow)) {
                    holder = new VoiceCallRow(activity, this);
                }
                break;
            case 105:
                holder = new GameMatchRow(activity, this);
                break;
            case 104:
                holder = reuseType104Holder(holder);
                break;
            case 5:
                if (emMessage.getExtBean() != null && emMessage.getExtBean().getCard_type() != null && !emMessage.getExtBean().getCard_type().isEmpty()) {
                    if ("5".equals(emMessage.getExtBean().getCard_type())) {
                        if (!(holder instanceof WeddingCardRow))
                            holder = new WeddingCardRow(activity, this);
                    } else {
                        if (!(holder instanceof PersonalCardChatRow)) {
                            holder = new PersonalCardChatRow(activity, this);
                        }
                    }
                } else {
                    if (!(holder instanceof PersonalCardChatRow)) {
                        holder = new PersonalCardChatRow(activity, this);
                    }
                }
                break;
            default:
                if (!(holder instanceof TipRow)) {
                    holder = new TipRow(activity, this);
                }
                break;
        }

        return holder;
    }

    /**
     * Returns null here, so a recycled row for these content types gets no rebinding in getView.
     */
    public BaseChatHolder reuseType104Holder(BaseChatHolder holder) {
        return null;
    }

    /**
     * Returns null here, so a fresh row of content type 104 falls back to a blank placeholder View
     * in getView.
     */
    public BaseChatHolder createType104Holder() {
        return null;
    }

    public BaseChatHolder reuseType7Holder(BaseChatHolder holder) {
        return null;
    }

    public BaseChatHolder createType12Holder() {
        return null;
    }

    public BaseChatHolder createType7Holder() {
        return null;
    }


}
