/*
 * Feeds a chat list view with the messages of one conversation: the list is changed on the UI
 * thread, while database reads run on a private HandlerThread. Callers post WT_ requests to
 * workHandler, whose handler reads pages from MessageStore and hands them to uiHandler as MSG_
 * messages; the UI handler applies the list changes and calls notifyDataSetChanged. Rows are
 * chosen per content type and recycled through ensureRowView. Sender profiles parsed from each
 * message's ext JSON are cached in userExts. The constructor starts a thread, so release must be
 * called once the screen is done.
 */
package app.chat.drama.row;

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
import com.evmebex.android.im.entity.IMImageUrl;
import com.evmebex.android.im.entity.MessageImageUrls;
import com.evmebex.android.im.entity.UserExt;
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

import app.chat.message.card.RowCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class MessageAdapter extends BaseAdapter implements RowCallback {

    /**
     * Weak and strong references to the same context are both kept; the plain activity and context
     * fields are the ones rows, toasts and resources use.
     */
    public WeakReference<Context> contextRef;
    public WeakReference<Activity> activityRef;

    public Activity activity;
    public Context context;
    // 数据结构
    public List<ChatContentMessage> messages;
    /**
     * Orders oldest first; it is used only when a page is appended with sort set to true.
     */
    public Comparator<ChatContentMessage> comparator;

    /**
     * Holds the latest parsed profile per sender, keyed by the sender id as a decimal string. It
     * is synchronized because the work thread writes it while other threads may read it through
     * getUserExts.
     */
    public Map<String, UserExt> userExts;
    public ChatListView listView;
    public Conversation conversation;
    // 对方id
    public String chatId;
    // 聊天类型
    public ChatConsts.ChatType chatType;

    /**
     * uiHandler binds to the looper of the thread running the constructor, so the adapter must be
     * built on a thread with a looper, in practice the main thread, since UiHandler calls
     * notifyDataSetChanged.
     */
    public Handler uiHandler;
    public Handler workHandler;
    public HandlerThread workThread;

    /**
     * Called on the work thread, not the UI thread, when the latest page has been queued.
     */
    public OnLoadListener listener;

    /**
     * The context is cast to Activity without a check, so anything else stops construction with a
     * ClassCastException.
     */
    public MessageAdapter(Context context, ChatListView listView, Conversation conversion, String chatId, ChatConsts.ChatType type) {
        contextRef = new WeakReference<>(context);
        if (contextRef != null) {
            this.context = contextRef.get();
            activityRef = new WeakReference<>((Activity) context);
            activity = activityRef.get();
        }

        this.listView = listView;
        this.conversation = conversion;
        this.chatId = chatId;
        this.chatType = type;
        messages = new ArrayList<>();
        comparator = new TimestampComparator();

        uiHandler = new UiHandler();

        // Started here, the thread keeps running until release quits it.
        workThread = new HandlerThread("WorkThread");
        userExts = Collections.synchronizedMap(new HashMap<String, UserExt>());

        workThread.start();
        workHandler = new WorkHandler(workThread.getLooper());
    }

    /**
     * Keeps only the newest profile per sender. A cached entry whose time is later than this
     * message's timestamp wins, while an equal timestamp is overwritten: with cached time 500, a
     * message at 400 returns early and one at 600 is reparsed. An empty ext leaves the cache
     * unchanged, and a JSON error is printed and ignored.
     */
    public final synchronized void cacheUserExt(ChatContentMessage message) {
        String senderId = String.valueOf(message.getSenderId());
        if (userExts.containsKey(senderId) && userExts.get(senderId).getTime() > message.getTimestamp()) {
            return;
        }

        try {
            if (StringUtils.isEmpty(message.getExt())) {
                return;
            }
            UserExt userExt = JSON.parseObject(message.getExt(), UserExt.class);
            userExt.setTime(message.getTimestamp());
            userExts.put(senderId, userExt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Out-of-range positions remove nothing, but a refresh is still posted to the UI thread.
     */
    public void removeItem(int selectedPosition) {
        if (selectedPosition >= 0 && selectedPosition < messages.size()) {
            messages.remove(selectedPosition);
        }
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(MSG_NODIFY_DATA_CHANGE);
        }
    }

    public final ChatConsts.ChatType getChatType() {
        return this.chatType;
    }

    public Map<String, UserExt> getUserExts() {
        return userExts;
    }

    /**
     * MSG_ codes are handled by UiHandler and WT_ codes by WorkHandler; the two ranges don't
     * overlap.
     */
    private static final int MSG_SCROLL_TO_LATEST = 257;
    private static final int MSG_SCROLL_TO_INDEX = 258;

    private static final int MSG_NODIFY_DATA_CHANGE = 259;
    private static final int MSG_ADD_DATA = 260;
    private static final int MSG_ADD_MESSAGE = 261;

    private static final int MSG_REPLACE_MESSAGES = 262;
    private static final int MSG_LATEST_MESSAGES = 263;

    private static final int WT_SCROLL_TO_LATEST = 4097;
    private static final int WT_SCROLL_TO_HISTORY = 4098;
    private static final int WT_TRIM = 4099;

    /**
     * Reloads the newest 20 messages, replacing the whole list, then scrolls to the end.
     */
    public void requestLatestMessages() {
        // From Db
        workHandler.obtainMessage(WT_SCROLL_TO_LATEST).sendToTarget();
    }

    /**
     * Queues loadHistory on the single work thread, so a history page never loads at the same time
     * as another request.
     */
    public void requestHistory() {
        // Load from db
        if (workHandler != null) {
            workHandler.obtainMessage(WT_SCROLL_TO_HISTORY).sendToTarget();
        }
    }

    @Override
    public int getViewTypeCount() {
        // This count must exceed every value getItemViewType returns. Content type t yields at
        // most 2t-1, so types up to 105 fit in 210.
        return 210;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each content type has two slots: sent is even and received is odd. For example, type 3
        // sent gives 4 and type 3 received gives 5. A null item or a type of 0 or below gives 0,
        // the same slot as a sent type 1, which is why getView still checks the recycled row's
        // class.
        ChatContentMessage item = getItem(position);
        int type = item == null ? 0 : item.getContentType();
        int base = 0;
        if (type > 0) {
            base = (type - 1) * 2;
            if (item.getDirect() == ChatContentMessage.ChatMessageDirect.Receive) {
                base += 1;
            }
        }
        return base;
    }

    @Override
    public ChatContentMessage getItem(int position) {
        // Returns null instead of throwing for out-of-range positions. The scroll handler relies
        // on this for an empty list, where getCount() - 1 is -1.
        return (position < 0 || position >= messages.size()) ? null : messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so they shift whenever items are inserted at the top.
        return position;
    }

    /**
     * Types 1 to 4 get their own row classes and anything else a default row. A fresh row is made
     * for a null convertView; otherwise the row in the view's tag is reused when its class
     * matches. A non-empty searchText is passed to each row through setUserName. A null item
     * yields an empty View, so the list never receives null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatContentMessage item = getItem(position);
        if (item != null) {
            MessageRow row;
            if (convertView == null) {
                switch (item.getContentType()) {
                    case 1:
                        row = new RoomTextRow(activity, this);
                        break;
                    case 4:
                        row = new RoomVoiceRow(activity, this);
                        break;
                    case 3:
                        row = new PictureRow(activity, this);
                        break;
                    case 2:
                        row = new RoomPictureRow(activity, this);
                        break;
                    default:
                        row = new RoomDefaultRow(activity, this);
                        break;
                }
            } else {
                row = (MessageRow) convertView.getTag();
                row = ensureRowView(row, item);
            }

            if (row != null) {
                row.setMessage(item);
                convertView = row.getView();

                if (searchText != null && !TextUtils.isEmpty(searchText)) {
                    row.setUserName(searchText);
                }

                // bind follows setMessage so the row draws the message just set.
                row.bind(position);
            }
        }

        return convertView == null ? new View(context) : convertView;
    }

    /**
     * Runs on workThread. The timestamp of the oldest loaded message, read on the UI thread, is the
     * cursor, and an empty list passes null. Pages hold 20 messages, and every path ends with
     * finishRefresh so the header refresh stops.
     */
    public final void loadHistory() {
        if (conversation == null) {
            finishRefresh();
            return;
        }
        // The list is changed on the UI thread, so the oldest timestamp is read there; get blocks
        // this work thread until the UI thread has run the task.
        FutureTask<String> first = new FutureTask<>(() -> messages.isEmpty() ? null : messages.get(0).getTimestampStr());
        uiHandler.post(first);
        String timestamp;
        try {
            timestamp = first.get();
        } catch (InterruptedException | ExecutionException e) {
            finishRefresh();
            return;
        }
        List<ChatContentMessage> contentMessages = MessageStore.getChatMessages(conversation.getId(), timestamp, 20);
        if (contentMessages == null || contentMessages.isEmpty()) {
            ToastUtil.showToast(activity, context.getResources().getString(R.string.no_more_messages));
            finishRefresh();
            return;
        }

        synchronized (messages) {
            // The page reaches the list only when the UI handler processes it. The scroll request
            // is queued after it, so with a full page of 20 the rows are already there when
            // position 21 is selected.
            addMessages(contentMessages, false);
        }

        // 加载本地历史记录时，要聊到之前的位置
        if (contentMessages.size() > 0) {
            // 发送message
            scrollToIndex(contentMessages.size() + 1);
        }

        finishRefresh();
    }

    /**
     * arg1 -1 means trim only, since trimMessages scrolls only for 1.
     */
    public void requestTopRefresh() {
        Message message = workHandler.obtainMessage(WT_TRIM);
        message.arg1 = -1;
        workHandler.sendMessage(message);
    }

    /**
     * Posts to the UI thread, so the work thread can call it; it does nothing once activity is
     * null.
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
     * The list is emptied at once on the caller's thread, while the redraw waits in the UI
     * handler's queue.
     */
    public void clearMessages() {
        messages.clear();
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(MSG_NODIFY_DATA_CHANGE);
        }
    }

    /**
     * Sorts oldest first, and a null on either side compares equal. Collections.sort is stable, so
     * messages with equal timestamps keep their previous order.
     */
    public static class TimestampComparator implements Comparator<ChatContentMessage> {
        @Override
        public int compare(ChatContentMessage lhs, ChatContentMessage rhs) {
            if (lhs == null || rhs == null) {
                return 0;
            }

            long lhsTime = lhs.getTimestamp();
            long rhsTime = rhs.getTimestamp();
            return lhsTime == rhsTime ? 0 : (lhsTime > rhsTime ? 1 : -1);
        }
    }

    /**
     * Handles requests one at a time on workThread, so latest loads, history pages and trims never
     * overlap.
     */
    public class WorkHandler extends Handler {

        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WT_SCROLL_TO_LATEST:
                    // Uses the newest page with a null cursor; the UI receives a copy of it.
                    List<ChatContentMessage> contentMessages = MessageStore.getChatMessages(conversation.getId(), null, 20);
                    synchronized (messages) {
                        Message message = uiHandler.obtainMessage();
                        message.obj = new ArrayList<>(contentMessages);
                        message.what = MSG_LATEST_MESSAGES;
                        uiHandler.sendMessage(message);

                        // Each sender's profile is parsed here on the work thread, while the UI
                        // thread applies the page.
                        int size = contentMessages.size();
                        for (int i = 0; i < size; i++) {
                            cacheUserExt(contentMessages.get(i));
                        }
                    }

                    // 滚动到最后一条
                    uiHandler.obtainMessage(MSG_SCROLL_TO_LATEST).sendToTarget();

                    // At this point the scroll has only been queued, not performed.
                    if (listener != null) {
                        listener.onLoadComplete();
                    }
                    break;
                case WT_TRIM:
                    // arg1 carries the action: 1 also scrolls to the latest message, and -1 only
                    // trims.
                    trimMessages(msg.arg1);
                    break;
                case WT_SCROLL_TO_HISTORY:
                    loadHistory();
                    break;
            }
        }
    }



    /**
     * Applies list changes delivered by the work thread and performs scrolls. The activity is held
     * weakly, so scrolls are skipped once it is gone.
     */
    public class UiHandler extends Handler {

        public final WeakReference<Activity> activityRef;

        public UiHandler() {
            // Reads the outer activity field, which the constructor sets before creating this
            // handler.
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A reloaded page replaces the whole list. Reversing flips the store's order, so
                // [c, b, a] becomes [a, b, c].
                case MSG_REPLACE_MESSAGES:
                    List<ChatContentMessage> list = (List<ChatContentMessage>) msg.obj;
                    if (list == null) return;

                    messages.clear();

                    Collections.reverse(list);
                    messages.addAll(0, list);
                    notifyDataSetChanged();
                    break;
                case MSG_SCROLL_TO_LATEST:
                    if (activityRef != null && activityRef.get() != null && listView != null) {
                        ChatContentMessage message = getItem(getCount() - 1);
                        // Passes the last item's content type, or 0 for an empty list, together
                        // with the list itself.
                        listView.setSelectionPosition(message != null ? message.getContentType() : 0, listView);
                    }
                    break;
                case MSG_SCROLL_TO_INDEX:
                    int index = msg.arg1;
                    if (activityRef != null && activityRef.get() != null && listView != null) {
                        // Places the given position 50 pixels below the list's top edge.
                        listView.setSelectionFromTop(index, 50);
                    }
                    break;
                case MSG_NODIFY_DATA_CHANGE:
                    notifyDataSetChanged();
                    break;
                case MSG_ADD_DATA:
                    List<ChatContentMessage> msgs = (List<ChatContentMessage>) msg.obj;
                    if (msgs == null) return;

                    // arg1 1 appends and re-sorts by timestamp; 0 prepends the reversed page, as
                    // loadHistory does.
                    if (msg.arg1 == 1) {
                        messages.addAll(msgs);
                        Collections.sort(messages, comparator);
                    } else {
                        Collections.reverse(msgs);
                        messages.addAll(0, msgs);
                    }
                    notifyDataSetChanged();
                    break;
                case MSG_ADD_MESSAGE:
                    ChatContentMessage message = (ChatContentMessage) msg.obj;
                    if (message == null) return;
                    // A single new message always goes to the end, with no sort.
                    messages.add(message);
                    notifyDataSetChanged();
                    break;
                case MSG_LATEST_MESSAGES:
                    List<ChatContentMessage> messageList = (List<ChatContentMessage>) msg.obj;
                    if (messageList == null) return;
                    // Behaves like MSG_REPLACE_MESSAGES: the newest page replaces everything
                    // loaded before.
                    messages.clear();

                    Collections.reverse(messageList);
                    messages.addAll(0, messageList);
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Keeps the recycled row only when its class matches the content type and otherwise builds a
     * new one, so a view made for another type is not bound as the wrong row.
     */
    public final MessageRow ensureRowView(MessageRow row, ChatContentMessage message) {
        switch (message.getContentType()) {
            case 1:
                row = row instanceof RoomTextRow ? row : new RoomTextRow(activity, this);
                break;
            case 4:
                row = row instanceof RoomVoiceRow ? row : new RoomVoiceRow(activity, this);
                break;
            case 3:
                row = row instanceof PictureRow ? row : new PictureRow(activity, this);
                break;
            case 2:
                row = row instanceof RoomPictureRow ? row : new RoomPictureRow(activity, this);
                break;
            default:
                row = row instanceof RoomDefaultRow ? row : new RoomDefaultRow(activity, this);
                break;
        }

        return row;
    }

    /**
     * Runs on the work thread. Once more than 300 messages are held, the list is reloaded smaller.
     * If the last item is visible, the newest 150 are loaded. Otherwise, if the first visible
     * position is past 150, enough of the newest messages are loaded to cover the view plus 5: 320
     * items with the first visible at 200 gives 320 - 200 + 5 = 125.
     */
    public final void trimMessages(int action) {
        int size = messages.size();
        if (size > 300) {
            List<ChatContentMessage> contentMessages = null;
            int lastPosition = listView.getLastVisiblePosition();
            int firstPositiion = listView.getFirstVisiblePosition();
            if (lastPosition >= size - 1) {
                contentMessages = MessageStore.getChatMessages(conversation.getId(), null, 150);
            } else if (firstPositiion > 150) {
                int len = size - firstPositiion + 5;
                if (len >= size) len = size;
                contentMessages = MessageStore.getChatMessages(conversation.getId(), null, len);
            }

            if (contentMessages != null) {
                synchronized (messages) {
                    Message message = uiHandler.obtainMessage();
                    message.obj = contentMessages;
                    message.what = MSG_REPLACE_MESSAGES;
                    uiHandler.sendMessage(message);
                }
            }
        }

        if (action == 1) {
            uiHandler.obtainMessage(MSG_SCROLL_TO_LATEST).sendToTarget();
        }
    }

    /**
     * Drops pending work requests and stops the thread.
     */
    public void release() {
        if (workHandler != null) {
            workHandler.removeCallbacksAndMessages(null);
        }

        if (workThread != null) {
            workThread.quit();
        }
    }

    public interface OnLoadListener {
        void onLoadComplete();
    }

    public void setListener(OnLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Appends one message through the UI handler and caches its sender profile on the calling
     * thread.
     */
    public synchronized void addMessage(ChatContentMessage message) {
        if (uiHandler != null) {
            Message message1 = uiHandler.obtainMessage();
            message1.obj = message;
            message1.what = MSG_ADD_MESSAGE;
            uiHandler.sendMessage(message1);
        }

        cacheUserExt(message);
    }

    /**
     * sort=true appends and then sorts, while false prepends the page reversed; the UI gets a copy
     * of the list passed. The caches are filled on the calling thread right away.
     */
    public synchronized void addMessages(List<ChatContentMessage> contentMessages, boolean sort) {
        if (uiHandler != null) {
            Message message = uiHandler.obtainMessage();
            message.obj = new ArrayList<>(contentMessages);
            message.what = MSG_ADD_DATA;
            if (sort) {
                message.arg1 = 1;
            } else {
                message.arg1 = 0;
            }
            uiHandler.sendMessage(message);
        }

        for (int i = 0, size = contentMessages.size(); i < size; i++) {
            cacheUserExt(contentMessages.get(i));
        }
    }

    /**
     * Queues a trim on the work thread first. The scroll joins the UI queue behind any list update
     * already posted there.
     */
    public void scrollToIndex(int messageIndex) {
        requestTopRefresh();
        Message message = uiHandler.obtainMessage(MSG_SCROLL_TO_INDEX);
        message.arg1 = messageIndex;
        uiHandler.sendMessage(message);
    }

    /**
     * With refresh set, the work thread also trims and scrolls; the scroll delayed by 300 ms is
     * queued in both cases.
     */
    public void scrollToLatest(boolean refresh) {
        if (refresh) {
            Message wtMessage = workHandler.obtainMessage(WT_TRIM);
            wtMessage.arg1 = 1;
            workHandler.sendMessage(wtMessage);
        }
        uiHandler.sendEmptyMessageDelayed(MSG_SCROLL_TO_LATEST, 300);
    }

    /**
     * Walks a copy of the list and collects each content type 3 image, preferring an existing
     * local file over the remote URL. selectedIndex is the position of the first image with the
     * given id among those collected, or -1 if there is none: for [text, image id 7, image id 9]
     * and id 9 it is 1.
     */
    public MessageImageUrls buildImageUrls(long messageId) {
        MessageImageUrls ret = new MessageImageUrls();

        List<IMImageUrl> urls = new ArrayList<IMImageUrl>();
        int selectedIndex = -1;
        // The loop runs over a copy, so changes to the adapter's list after this point don't shift
        // items under it.
        List<ChatContentMessage> messages = new ArrayList<>(this.messages);

        for (int i = 0, s = messages.size(); i < s; i++) {
            ContentMessage contentMessage = messages.get(i);
            if (contentMessage.getContentType() == 3) {
                ImageMessageContent imageMessageContent = contentMessage.getImageMessageContent();
                if (imageMessageContent != null) {
                    IMImageUrl url = new IMImageUrl();
                    String localPath = imageMessageContent.getLocalUrl();
                    File file = localPath == null ? null : new File(localPath);

                    if (file != null && file.exists() && file.isFile()) {
                        url.setUrl(localPath);
                        url.setLocal(true);
                    } else {
                        url.setUrl(imageMessageContent.getRemoteUrl());
                    }

                    url.setMimeType(imageMessageContent.getMimeType());
                    url.setFileName(imageMessageContent.getFileName());
                    urls.add(url);

                    if (selectedIndex < 0 && contentMessage.getId() == messageId) {
                        selectedIndex = urls.size() - 1;
                    }
                }
            }
        }

        ret.setSelectedIndex(selectedIndex);
        ret.setUrls(urls);

        return ret;
    }

    /**
     * A null bundle gives 0, the first image.
     */
    public int getSelectedIndex(MessageImageUrls urls) {
        return urls == null ? 0 : urls.getSelectedIndex();
    }

    /**
     * Keeps the order of urls, so an index into this list matches getImageMimeTypes and the
     * selected index.
     */
    public ArrayList<String> getImageUrls(MessageImageUrls urls) {
        ArrayList<String> ret = new ArrayList<String>();
        List<IMImageUrl> list = urls.getUrls();
        if (list != null) {
            for (IMImageUrl url : list) {
                ret.add(url.getUrl());
            }
        }

        return ret;
    }

    public ArrayList<String> getImageMimeTypes(MessageImageUrls urls) {
        ArrayList<String> ret = new ArrayList<String>();
        List<IMImageUrl> list = urls.getUrls();
        if (list != null) {
            for (IMImageUrl url : list) {
                ret.add(url.getMimeType());
            }
        }

        return ret;
    }

    /**
     * Row callback that routes the redraw through the UI handler, so rows can trigger it from any
     * thread.
     */
    @Override
    public void handleAction() {
        uiHandler.obtainMessage(MSG_NODIFY_DATA_CHANGE).sendToTarget();
    }

    public final String getChatId() {
        return this.chatId;
    }

    /**
     * Non-empty text is handed to every row bound by getView; null or empty text leaves rows
     * alone.
     */
    public String searchText;
}
