/*
 * Base screen for one chat with a friend or a group. onCreate reads the target and chat type from
 * the intent, creates or updates the stored conversation, attaches a ChatMessageAdapter to the
 * list and builds a MessageSender, then registers an IM listener and several broadcast receivers.
 * Outgoing text, voice, emoji, picture and card messages all go through MessageSender, whose save,
 * success and failure callbacks update the adapter. Incoming IM messages are filtered down to this
 * conversation by ChatMessageListener. A static map shared by every open chat screen holds message
 * ids per conversation for reloading on resume. Drafts are restored when the widgets are set up
 * and saved on pause.
 */
package com.evmebex.android.im.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.events.friends.EventClearUnreadNum;
import com.evmebex.android.im.http.MessageSender;
import com.evmebex.android.im.http.ObjectUploader;
import com.evmebex.android.im.http.VoiceDownloader;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.dialog.CustomDialog;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.regroup.bean.dbbean.DBGroupBean;
import com.evmebex.android.regroup.bean.dbbean.DBGroupNoticeBean;
import com.evmebex.android.widgets.ChatListView;
import com.evmebex.android.widgets.keyboard.SimpleEmoticonsKeyBoard;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.chat.R;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.chatroom.widgets.GiftPannelFull;
import com.evmebex.dialog.AlertDialogCustom;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.greendao.model.ChatDraftEntity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.Conversation;
import com.evmebex.im.sdk.bean.IMMessage;
import com.evmebex.im.sdk.bean.IMMessageContent;
import com.evmebex.im.sdk.bean.ImageMessageContent;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.util.ConversationStore;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.im.sdk.util.MessageStore;
import com.evmebex.voicerecord.view.RecordingView;
import com.evmebex.widgets.EmojiTypeButton;
import com.evmebex.widgets.keyboard.FuncLayout;
import com.luck.picture.lib.PictureSelector;
import com.evmebex.reactnative.utils.GlideEngine;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.preview.PhotoImageItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.chat.picture.MessageTypeMapper;
import app.chat.picture.PictureLoader;
import app.chat.picture.PictureSaver;
import app.chat.message.card.ChatMessageAdapter;
import app.chat.message.card.ImageChooseAdapter;
import app.chat.message.card.VoiceRow;
import app.config.CancelablePresenter;
import app.config.UserSession;
import app.db.DaoProvider;
import app.emoji.EmojiPanel;
import listener.ListenerAdapter;
import listener.ListenerManager;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.velnedor.NetworkUtil;
import app.velnedor.SystemUtils;
import app.voicechat.player.VoicePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class IMChatBaseActivity extends BaseMvpActivity implements View.OnClickListener,
        ChatListView.RefreshListener, MessageSender.MessageSenderListener,
        FuncLayout.KeyboardListener, RecordingView.SoundRecordingSuccessCallback, EmojiPanel.OnEmojiItemClickListener
        , ChatMessageAdapter.OnLoadListener {

    public static final String TAG = IMChatBaseActivity.class.getSimpleName();

    /**
     * Id of the friend or group this screen talks to, read from the "ChatTarget" extra. When it is
     * empty, onCreate finishes the screen, and the text, emoji and card send methods return
     * without sending.
     */
    public String chatTarget;

    /**
     * Taken from the system in onCreate. copyMessage and the copy result write to it, and the
     * paste-confirm result (request 11) reads it back.
     */
    public ClipboardManager clipboardManager;

    /**
     * Main-thread handler built in onCreate over MainThreadHandlerCallback. The send-over
     * broadcast posts delayed refreshes on it, and onDestroy removes every queued callback and
     * message before the views go away.
     */
    public Handler callbackHandler;

    /**
     * Gate for InputTextWatcher's paste detection. The request-11 result sets it to false just
     * before clearing the input, so that the clearing cannot reopen the paste prompt. The watcher
     * sets it back to true the next time it sees text while disabled, or sees empty text.
     */
    public boolean pasteEnabled = true;

    /**
     * Created once by getChatAdapter and handed to MessageSender. Methods such as onSendSuccess,
     * onSendFailure and showReportDialog use it without a null check, so they rely on
     * attachChatAdapter having already run.
     */
    public ChatMessageAdapter chatAdapter;

    /**
     * Set by createConversation. Its id filters incoming messages, selects pending entries from
     * the shared map and is the key used to delete history.
     */
    public Conversation conversation;

    /**
     * Static, so it is shared by every open chat screen. Each onCreate that passes validation
     * replaces it, and onDestroy clears it and sets it to null only while it is still the map that
     * screen created. Access is synchronized on the map instance; it maps a message id to its
     * conversation id.
     */
    public static Map<Long, String> messageConversationMap;

    /**
     * The exact map instance this screen placed in the static field. onDestroy compares identities
     * to decide whether this screen still owns the shared map, uploader and downloader state.
     */
    private Map<Long, String> ownConversationMap;

    /**
     * Read from the "voice_status" MMKV key, defaulting to false. When the headset is unplugged
     * during playback, it decides which notice the headset receiver shows and which way it
     * switches the speaker.
     */
    public boolean voiceEnabled;

    /**
     * Used only by the headset receiver to ask whether a wired headset is plugged in.
     */
    public AudioManager audioManager;

    /**
     * Obtained from the application context in onCreate and set to null in onDestroy.
     */
    public PowerManager powerManager;

    public ImageView voiceEarImage;

    /**
     * Full-width popup inflated by initNotifyPopup and shown below the top bar while a voice
     * message plays. It is dismissed on resume, on pause, by its close icon, by handler message
     * 4102 and by several receiver actions.
     */
    public PopupWindow notifyPopupWindow;

    public TextView notifyTextView;

    public ImageView voiceCloseImage;

    /**
     * Chat list bound in initWidgets. A touch-up on it resets the keyboard, and its scroll
     * listener stops voice playback that has scrolled out of view.
     */
    public ChatListView messageList;

    /**
     * Input field taken from the keyboard bar. Its text is restored from the stored draft, saved
     * or removed in onPause, and cleared after one of this user's messages is saved.
     */
    public EditText chatEditText;
    public View sendButton;
    public EmojiTypeButton chickenEmojiButton, evmebexEmojiButton, classicEmojiButton;
    public View voiceCallButton;
    /**
     * Voice button inside the record layout. A finished recording comes back through
     * onRecordingSuccess and is sent as a voice message.
     */
    public RecordingView recordingView;
    public SimpleEmoticonsKeyBoard emoticonsKeyBoard;
    public ViewGroup linearPointLayout;
    public ViewPager emoticonsViewPager;
    /**
     * Emoji panel wired to the pager, the page dots, the input field and the three type buttons. A
     * tapped item comes back through onEmojiSelected and is sent as a big emoji.
     */
    public EmojiPanel inputController;


    /**
     * Queries recent images for the photo strip and sends chosen pictures through MessageSender.
     * onDestroy releases it and sets it to null, after which the photo methods that check it
     * return early.
     */
    public PictureLoader photoSelector;
    /**
     * Its checked state is passed as the original-image flag on picture sends.
     * isOriginImageChecked reports false before it is bound.
     */
    public CheckBox originImageCheckBox;
    public TextView photosTextView, cameraTextView, sendImageTextView;
    // 显示图片列表的控件
    public RecyclerView photoRecyclerView;
    // 图片列表的适配器
    public ImageChooseAdapter photoAdapter;
    /**
     * Shown when storage permission is refused and hidden when it is granted, covering the photo
     * strip.
     */
    public LinearLayout noPermissionLayout;
    public TextView setPermissionTextView;
    /**
     * Camera-permission dialog, built on first use by showCameraPermissionDialog and reused after
     * that.
     */
    public CommonDialog commonDialog;

    public GiftPannelFull giftPanel;


    /**
     * UI
     */
    public TextView titleTextView;

    public TextView secondTitleTextView;
    public ImageView stateImageView;
    public TextView subtitleTextView;
    public ImageView vipImageView;
    public TextView markTextView;
    public TextView newPersonTagTextView;
    public TextView newPersonTypeTextView;
    /**
     * Banner that showNetInvalidView shows while the device has no network.
     */
    public View netInvalidView;


    public View topBarView;
    public View rootLayoutView;


    /**
     * 多菜单对话框
     */
    public CustomDialog menuDialog;


    /*当前选择的消息类型，用于判断弹出框，1:文本，3:图片*/
    public int selectedMessageType;

    /*Current click position*/
    public int selectedPosition;

    /**
     * True until the first onResume ends. onResume skips the pending-message reload on that first
     * call, because onCreate has just loaded the conversation.
     */
    public boolean firstResume = true;

    /**
     * Set to true once the delayed refresh posted by the send-over broadcast has run.
     */
    public boolean shouldRefreshAdapter = false;

    /**
     * Handles what 4101, which shows the voice notice for the audio route carried in obj, and what
     * 4102, which dismisses that notice. The headset receiver schedules 4102 five seconds after it
     * shows a notice.
     */
    public Handler messageHandler;

    /**
     * Receiver for headset, phone-state, voice start and stop, and game broadcasts. It is
     * registered only when onCreate passes validation; onDestroy unregisters it and sets it to
     * null.
     */
    public BroadcastReceiver headsetReceiver;

    /**
     * Registered with BroadcastCenter for "ACTION_IM_CHAT_SEND_OVER" at the end of onCreate and
     * unregistered in onDestroy. The connect-state branch runs only if this receiver is also
     * delivered that action.
     */
    public BroadcastReceiver sendOverReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "ACTION_IM_CHAT_SEND_OVER":
                        if (null != chatAdapter) {
                            // Waits 200 ms, then reloads the newest messages from the store,
                            // scrolls to the end and flags the adapter as refreshed.
                            callbackHandler.postDelayed(() -> {
                                chatAdapter.loadLatestMessages();
                                chatAdapter.refreshAfterLoad(true);
                                shouldRefreshAdapter = true;
                            }, 200L);
                        }
                        break;
                    case "ACTION_IM_CHAT_CONNECT_STATE_CHANGED":
                        try {
                            // The view change and the reconnect are moved to the UI thread. An
                            // exception thrown here is ignored, and the banner keeps its last
                            // state.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                                        //网络可用
                                        showNetInvalidView(false);
                                        // With the network back, the subclass re-establishes the
                                        // chat connection.
                                        reconnectChat();

                                    } else {
                                        showNetInvalidView(true);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // 状态更新失败时忽略
                        }
                        break;
                    default:
                }
            }
        }
    };


    /**
     * The msg target type
     */
    public ChatConsts.ChatType chatType;


    public MessageSender messageSender;


    public ChatMessageListener loginListener;

    public ImageView previewTopBar;

    @Override
    public MvpPresenter createPresenter() {
        return new CancelablePresenter();
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_im_chat;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    /**
     * Returns false until the photo panel's checkbox is bound, so pictures sent earlier go as
     * ordinary images.
     */
    public final boolean isOriginImageChecked() {
        if (null != originImageCheckBox) {
            return originImageCheckBox.isChecked();
        }
        return false;
    }

    /**
     * Read from the "game_id" extra; -1 when the extra is absent.
     */
    public int gameId;

    @Override
    public void immersive() {
        // Uses the dark background colour for both colour arguments of the immersive call.
        ImmersiveModeUtils.immersiveAboveAPI23(this,
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg),
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), false);
    }

    @Override
    public void initHeader() {
        // Binds the header views. The back icon and the network banner are routed to onClick, and
        // the notify popup is built last.
        titleTextView = (TextView) findViewById(R.id.txt_title);
        secondTitleTextView = (TextView) findViewById(R.id.txt_title2);
        stateImageView = (ImageView) findViewById(R.id.txt_state);
        subtitleTextView = (TextView) findViewById(R.id.txt_subtitle);
        vipImageView = (ImageView) findViewById(R.id.ipVip);
        markTextView = (TextView) findViewById(R.id.ivMark);
        newPersonTagTextView = (TextView) findViewById(R.id.new_person_tag);
        newPersonTypeTextView = (TextView) findViewById(R.id.new_person_type);
        netInvalidView = findViewById(R.id.txt_net_invalid);

        topBarView = findViewById(R.id.top_bar);

        rootLayoutView = findViewById(R.id.rootLayout);
        ImageView backView = (ImageView) findViewById(R.id.iv_title_left);
        backView.setImageResource(R.drawable.back_dark_normal);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);
        netInvalidView.setOnClickListener(this);
        initNotifyPopup();
    }

    @Override
    public void initWidgets() {
        // initKeyboard must run first, because it creates recordingView, chatEditText, the emoji
        // buttons and the pager that the following steps use.
        initKeyboard();
        initWidgetsExtra();
        tvGiftTips = (TextView) findViewById(R.id.tvGiftTips);
        recordingView.setChatTarget(chatTarget);
        recordingView.setOnSoundRecordingSuccess(this);

        // The list's head refresh calls onRefresh, which loads older history.
        messageList = (ChatListView) findViewById(R.id.message_list);
        SystemUtils.disableOverScroll(messageList);
        messageList.setOnRefreshListenerHead(IMChatBaseActivity.this);
        messageList.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    resetKeyboard();
                    break;
                default:
                    break;
            }
            return false;
        });
        messageList.setOnMScrollListener(new ChatListView.ScrollListener() {
            @Override
            public void onScrollChange(AbsListView view, int firstVisibleItem,
                                       int visibleItemCount, int totalItemCount) {
                // Stores firstVisibleItem + visibleItemCount, the position just past the last
                // visible row. For example, if the first visible row is 10 and 8 rows are visible,
                // it holds 18.
                keyboardHeight = firstVisibleItem + visibleItemCount;
                // Only a player whose tag equals VoiceRow.TAG is checked. Its type field is
                // compared as a list position, so with rows 10 to 18 in view, playback at position
                // 5 or 19 is stopped.
                if (VoicePlayer.getInstance().type >= 0 && VoicePlayer.getInstance().getTag().equals(VoiceRow.TAG)) {
                    int type = VoicePlayer.getInstance().type;
                    //在显示范围外，如果语音还在播放状态则停止播放
                    if ((type < firstVisibleItem || type > keyboardHeight) && VoicePlayer.getInstance().playing) {
                        VoicePlayer.getInstance().stop();
                    }
                }

            }

            @Override
            public void onScrollStateChange(AbsListView view,
                                            int scrollState) {
            }
        });
        inputController = new EmojiPanel(this, emoticonsViewPager, linearPointLayout, chatEditText, chickenEmojiButton, evmebexEmojiButton, classicEmojiButton, 3);
        inputController.setItemClickListener(this);

        // Loads this target's stored draft on an IO thread and applies it on the result callback.
        RxUtils.io(this, new RxUtils.RxSimpleTask<ChatDraftEntity>() {
            @NonNull
            @Override
            public ChatDraftEntity doSth(Object... param) {
                // A missing draft becomes an empty entity, so onNext never receives null and only
                // restores non-empty text.
                ChatDraftEntity draft = DaoProvider.getChatDraftDao().findDraft(chatTarget);
                return null == draft ? new ChatDraftEntity() : draft;
            }

            @Override
            public void onNext(ChatDraftEntity entity) {
                String content = entity.getDraft();
                if (!StringUtils.isEmpty(content)) {
                    chatEditText.setText(content);
                    // Puts the caret after the restored text so that typing continues the draft.
                    chatEditText.setSelection(content.length());
                }
            }
        });
    }

    /**
     * Empty hook that subclasses can override. Nothing in this class calls it.
     */
    public void onDraftChanged(String draft){

    }

    /**
     * @param content 文本信息
     */
    public void sendTextMessage(String content) {
        // Sends only with a target and non-empty content. Input with more than 10 newlines is cut
        // just before the 11th newline. For example, "a\n" repeated 12 times has its 11th newline
        // at index 21, so substring(0, 21) keeps 10 newlines and the trailing "a".
        try {
            if (StringUtils.isEmpty(chatTarget)) {
                //发消息没有选择群或者好友
                return;
            }

            if (StringUtils.isEmpty(content)) {
                return;
            }
            //消息发送过多，需限制一下
            //方法是判断\n的个数
            int maxCount = 10;//最大个数
            int lastIndex = -1;//超出限制的\n的下标
            int count = 0;
            boolean isOver = false;
            for (int i = 0, len = content.length(); i < len; i++) {
                char ch = content.charAt(i);
                if (ch == '\n') {
                    count++;
                    if (count > maxCount) {
                        isOver = true;
                        lastIndex = i;
                        break;
                    }
                }
            }
            if (isOver) {
                LogUtils.i("回车超过限制，index:" + lastIndex);
                content = content.substring(0, lastIndex);
            }

            // messageSender is still null if onCreate finished the screen before building it, and
            // the text is then dropped.
            if (messageSender != null) {
                messageSender.sendText(content);
            }
        } catch (Exception e) {
            // Any exception while sending is logged and swallowed, so the caller gets no failure
            // signal.
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 发送本客户端本地文本消息
     *
     * @param content
     */
    public void sendLocalTextMessage(String sonType, String content) {
        // Uses the same target and empty-content guards as sendTextMessage, but with no newline
        // limit. The sub-type string and the content go unchanged to MessageSender.sendLocalText;
        // refreshLatestMessage uses this method for its welcome text.
        try {
            if (StringUtils.isEmpty(chatTarget)) {
                //发消息没有选择群或者好友
                return;
            }

            if (StringUtils.isEmpty(content)) {
                return;
            }
            if (messageSender != null) {
                messageSender.sendLocalText(sonType, content);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * @param path 图片原地址
     */
    public final void sendPicturePath(final String path) {
        // No target check here, unlike text: the path and the original-image flag go straight to
        // MessageSender.
        try {
            if (null != messageSender) {
                messageSender.sendPicture(path, isOriginImageChecked());
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 发送个人名片
     *
     * @param user 个人名片信息
     */
    public final synchronized void sendUserCard(UserInfoBean user) {
        // Unlike the silent text guards, an empty target shows a toast here. The method is
        // synchronized on the activity, as is sendGroupCard.
        if (StringUtils.isEmpty(chatTarget)) {
            ToastUtil.showToast(this, ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1028));
            return;
        }
        if (null != messageSender) {
            messageSender.sendPersonalCard(user);
        }
    }

    /**
     * 发送群名片
     *
     * @param group 群名片消息
     */
    public final synchronized void sendGroupCard(DBGroupBean group) {
        // Same pattern as sendUserCard, with its own toast string for the empty target and a group
        // card as the payload.
        if (StringUtils.isEmpty(chatTarget)) {
            ToastUtil.showToast(this, ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1029));
            return;
        }
        if (null != messageSender) {
            messageSender.sendGroupCard(group);
        }
    }


    /**
     * 发送语音消息
     */
    public final void sendVoiceMessage(String voiceFile, String voiceUrl,
                                  String time, String userName, String fileExt) {
        // Passes the recording's file, url, duration, user name and extension through to
        // MessageSender, with no target check.
        try {
            if (null != messageSender) {
                messageSender.sendVoice(voiceFile, voiceUrl, time, userName, fileExt);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 发送大表情
     *
     * @param emojiStr 表情
     */
    public final void sendBigEmojiMessage(String emojiStr) {
        try {
            if (StringUtils.isEmpty(chatTarget)) {
                //发消息没有选择群或者好友
                return;
            }

            // Both the emoji string and the sender must be present, otherwise nothing is sent.
            if (!StringUtils.isEmpty(emojiStr) && null != messageSender) {
                messageSender.sendBigEmoji(emojiStr);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    public void resendMessageIfOnline(int pos) {
        // Resends only when the device is online and the subclass allows sending. Otherwise
        // nothing happens, with no feedback to the user.
        if (DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            //网络可用
            if (canSendMessage()) {
                resendMessage(pos);
            }
        }
    }


    /**
     * The message which sent failure,you can resent the message
     *
     * @param pos: the message position in the adapter;
     */
    public final void resendMessage(int pos) {
        // Takes the message at the given adapter position and resends its stored payload together
        // with the message object. A non-null result from sendMessage makes the adapter trim and
        // refresh its list.
        ChatContentMessage retryMessage = null;
        if (chatAdapter != null) {
            retryMessage = chatAdapter.getItem(pos);
        }
        if (retryMessage != null && messageSender != null) {
            if (messageSender.sendMessage(retryMessage.getPayload(), retryMessage) != null) {
                chatAdapter.requestTrimMessages();
            }
        }
    }


    public final boolean createConversation() {
        // The conversation id is built from the subclass's message type, this user's id and the
        // target. If either id is empty, conversation stays unset and false is returned, which
        // makes onCreate finish the screen.
        if (!StringUtils.isEmpty(UserSession.getHxUserId()) && !StringUtils.isEmpty(chatTarget)) {
            String conversationId = IMUtil.createConversationId(this.getMessageType(), UserSession.getHxUserId(), chatTarget);
            conversation = ConversationStore.saveOrUpdateConversation(conversationId);
        }
        return conversation != null;
    }

    /**
     * Called from onCreate and again after a successful first login. Without a target it does
     * nothing; otherwise it attaches the adapter.
     */
    public synchronized void initChatIfReady(){
        if(StringUtils.isEmpty(chatTarget)) {
            return;
        }
        attachChatAdapter();
    }

    /**
     * 记录消息所属的会话，在返回页面时重新加载
     */
    public static void putPendingMessage(long messageId, String conversationId) {
        // Ignored while no chat screen has installed a map, or when the id is not positive or the
        // conversation id is empty. Entries stay until some screen's reloadPendingMessages reads
        // them, and that read clears the map.
        if (messageConversationMap != null && messageId > 0L && !StringUtils.isEmpty(conversationId)) {
            synchronized (messageConversationMap) {
                messageConversationMap.put(messageId, conversationId);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the translucent navigation flag on every resume.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (notifyPopupWindow != null && notifyPopupWindow.isShowing()) {
            notifyPopupWindow.dismiss();
        }
        boolean netAvailable = DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext());
        // Each resume shows or hides the banner from the current network state.
        showNetInvalidView(!netAvailable);


        // On later resumes, messages recorded in the shared map while away are added. If any were
        // added the list scrolls; otherwise it is only trimmed. Then the subclass hook runs.
        if (!firstResume && chatAdapter != null) {
            boolean refreshed = reloadPendingMessages();
            if (refreshed) {
                chatAdapter.refreshAfterLoad(false);
            } else {
                chatAdapter.requestTrimMessages();
            }
            onAdapterAttached();
        }
        firstResume = false;
    }

    public final boolean reloadPendingMessages() {
        // Collects the ids mapped to this conversation and then clears the whole map, entries for
        // other conversations included. For example, {5:"A", 6:"B", 7:"A"} read by conversation A
        // loads 5 and 7 and leaves the map empty. It returns true only when the store returns at
        // least one of those messages.
        String conversationCode = null == conversation ? null : conversation.getId();
        if (!StringUtils.isEmpty(conversationCode) && null != messageConversationMap && !messageConversationMap.isEmpty()) {
            List<Long> pendingMessageIds = new ArrayList<>();
            synchronized (messageConversationMap) {
                for (Long id : messageConversationMap.keySet()) {
                    // Values cannot be null here, because putPendingMessage refuses empty
                    // conversation ids.
                    if (messageConversationMap.get(id).equals(conversationCode)) {
                        pendingMessageIds.add(id);
                    }
                }
                messageConversationMap.clear();
            }
            if (!pendingMessageIds.isEmpty()) {
                List<ChatContentMessage> messages = MessageStore.getChatMessagesByIds(this, pendingMessageIds.toArray());
                if (!messages.isEmpty()) {
                    chatAdapter.addMessages(messages, true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Empty hook, called after each adapter attach and after each later resume.
     */
    public void onAdapterAttached() {

    }

    @Override
    public void onSendSuccess(ChatContentMessage chatMessage, boolean isSent) {
        // Lets the adapter process the send result.
        chatAdapter.handleAction();
    }

    @Override
    public void onSendFailure(String failmsg, boolean isSent, int type, String content) {
        // Reports the failure to SensorsTracker: the chat kind (group or private), the mapped
        // message type name, the sender and receiver ids, the content, a fixed "400" error code,
        // the failure text and the network type. The adapter then processes the result as on
        // success.
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("IMMsgSendFailureError");
        tracker.addProperty("conTpye", (chatType == ChatConsts.ChatType.Group ? "群聊" : "私聊"));
        tracker.addProperty("msgTpye", MessageTypeMapper.getTypeName(type));
        tracker.addProperty("senderId", UserSession.getHxUserId());
        tracker.addProperty("receiverId", chatTarget);
        tracker.addProperty("content", content);
        tracker.addProperty("errorCode", "400");
        tracker.addProperty("errorDes", failmsg);
        tracker.addProperty("netType", NetworkUtil.getNetworkType(this));
        tracker.track();
        chatAdapter.handleAction();
    }

    @Override
    public void onMessageSaved(final ChatContentMessage messageEntity, boolean isSent) {
        // Runs on the UI thread. A null entity shows a failure toast. For a message saved with
        // isSent false, the subclass hook runs first, then the message is appended, the list
        // scrolls and the input is cleared. A saved entity with isSent true changes nothing here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageEntity == null) {
                    ToastUtil.showToast(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1027));
                } else if (!isSent) {
                    onNewMessageSaved();
                    //当前正在聊天的消息，直接显示
                    chatAdapter.addMessage(messageEntity);
                    chatAdapter.refreshAfterLoad(true);
                    chatEditText.setText("");
                }
            }
        });
    }

    /**
     * Called just before a newly saved outgoing message is shown.
     */
    public abstract void onNewMessageSaved();


    @Override
    public void onFuncStateChanged(int state) {
        if (chatAdapter != null) {
            if (messageList != null) {
                this.chatAdapter.refreshAfterLoad(true);
            }
        }
    }

    @Override
    public void onFuncClose() {
    }

    @Override
    public void onRefresh() {
        if (null != chatAdapter) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatAdapter.requestHistory();
                }
            }, 1000L);
        }
    }

    /**
     * Creates the adapter on first call, with this screen's list, conversation, target and chat
     * type, and returns the same instance after that.
     */
    public ChatMessageAdapter getChatAdapter() {
        if (chatAdapter == null) {
            chatAdapter = new ChatMessageAdapter(this, messageList, conversation, chatTarget, chatType);
        }
        return chatAdapter;
    }

    public final void attachChatAdapter() {
        // Needs conversation to be set; onCreate reaches this only after createConversation
        // succeeded.
        conversation.markAllMessagesAsRead();

        // the screen hears of its adapter's first load only (a second attach, after the IM's login,
        // reuses the adapter)
        if (chatAdapter == null) {
            getChatAdapter().setOnLoadListener(this);
        }
        // The first load runs on the calling thread. The one after setAdapter runs on the UI
        // thread, and 500 ms later the list jumps to position getCount(), its end.
        chatAdapter.loadLatestMessages();
        // In onCreate the sender does not exist yet and gets the adapter through its constructor;
        // this call covers a re-attach after login.
        if (messageSender != null) {
            messageSender.setAdapter(chatAdapter);
        }
        onAdapterAttached();
        runOnUiThread(() -> {
            messageList.setAdapter(chatAdapter);
            chatAdapter.loadLatestMessages();
            messageList.postDelayed(() -> messageList.setSelection(chatAdapter.getCount()), 500L);
        });
    }


    @Override
    public void onKeyBoardShow(int height) {
        // When the keyboard opens, the list scrolls only if sending is allowed and its end was
        // nearly visible, and then the rows are redrawn.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!canSendMessage()) {
                    return;
                }
                scrollToBottomIfNearLast();
                if (chatAdapter != null) {
                    chatAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onKeyBoardHide(int height) {
        // Redraws the rows so that they fit the height freed when the keyboard closes.
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        try {
            // Saves the draft on an IO thread: non-empty text is stored under the target's id, and
            // empty text removes any stored draft.
            RxUtils.io(this, new RxUtils.RxSimpleTask() {
                @NonNull
                @Override
                public Object doSth(Object... param) {
                    // 保存草稿
                    Editable content = chatEditText.getText();
                    String value = null == content ? null : content.toString();
                    if (!StringUtils.isEmpty(value)) {
                        ChatDraftEntity draft = new ChatDraftEntity();
                        draft.setCompositeId(chatTarget);
                        draft.setDraft(value);
                        DaoProvider.getChatDraftDao().saveOrReplaceSuccess(draft);
                    } else {
                        DaoProvider.getChatDraftDao().removeDraft(chatTarget);
                    }
                    return "";
                }
            });
            // Stops voice playback, the notice and any recording, so none of them continue after
            // the screen leaves the foreground.
            if (VoicePlayer.getInstance().playing) {
                VoicePlayer.getInstance().stop();
            }
            if (notifyPopupWindow != null && notifyPopupWindow.isShowing()) {
                notifyPopupWindow.dismiss();
            }

            if (recordingView != null) {
                recordingView.stopVoice();
            }
            //标识此对话已被阅读
            DaoProvider.getUserDao().deleteById(chatTarget);
            EventBus.getDefault().post(new EventClearUnreadNum(chatTarget));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even when the steps above throw, because their exceptions are caught and
        // printed.
        super.onPause();
    }

    public void resetKeyboard() {
        // Runs on every touch-up in the list, and each run re-checks storage permission,
        // refreshing the photo strip when it is granted.
        emoticonsKeyBoard.reset();
        checkStoragePermission();
    }


    /**
     * If this screen created the static map still in use, the shared uploader and downloader stop
     * refreshing the views first. The static map, if this screen created it, is cleared and set to
     * null, then queued callbacks are removed. The sender is recycled last, after the adapter
     * has been released.
     */
    @Override
    public void onDestroy() {
        // False when a newer chat screen has replaced the static map. This screen then leaves the
        // shared uploader, downloader and map alone.
        boolean ownsShared = null != messageConversationMap && messageConversationMap == ownConversationMap;
        if (ownsShared) {
            ObjectUploader.getInstance(this).setRefreshView(false);
            VoiceDownloader.getInstance(this).setRefreshView(false);
            VoiceDownloader.getInstance(this).cancelAll();
        }
        VoicePlayer.getInstance().clearViews();
        BroadcastCenter.getInstance().unregisterReceiver(sendOverReceiver);
        if (ownsShared) {
            synchronized (messageConversationMap) {
                messageConversationMap.clear();
            }
            messageConversationMap = null;
        }
        if (null != callbackHandler) {
            callbackHandler.removeCallbacksAndMessages(null);
        }
        if (null != previewPopupWindow) {
            previewPopupWindow.dismiss();
            previewPopupWindow = null;
        }
        if (null != loginListener) {
            ListenerManager.getInstance().removeListener(loginListener);
        }
        try {
            // The headset receiver is registered only when onCreate passes validation.
            // Unregistering one that was never registered throws, and that throw is absorbed here.
            unregisterReceiver(headsetReceiver);
        } catch (Throwable t) {
            // 接收器可能未注册
        }
        headsetReceiver = null;
        if (null != chatAdapter) {
            chatAdapter.release();
        }
        if (notifyPopupWindow != null) {
            notifyPopupWindow.dismiss();
            notifyPopupWindow = null;
        }

        if (null != powerManager) {

            powerManager = null;
        }

        if (mRemoveDialog != null) {
            mRemoveDialog.dismiss();
        }

        if (null != photoSelector) {
            photoSelector.release();
            photoSelector = null;
        }
        if (null != photoAdapter) {
            photoAdapter.clear();
            photoAdapter = null;
        }
        // The adapter has been released before this step.
        if (null != messageSender) {
            messageSender.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // fromWhere is refreshed from every new intent. An empty target finishes the screen. A
        // different target finishes this screen and starts a new one with the intent. The same
        // target only re-runs the welcome check.
        String income = intent.getStringExtra("ChatTarget");
        fromWhere = intent.getStringExtra("from_where");
        if (StringUtils.isEmptyOrNullStr(income)) {
            finish();
        } else {
            if (chatTarget == null || !chatTarget.equals(income)) {
                this.finish();
                this.startActivity(intent);
            } else {
                //相同的聊天对象，刷新最新消息
                refreshLatestMessage();
                super.onNewIntent(intent);
            }
        }
    }

    public String fromWhere;

    /**
     * Empty hook, called from the game-start broadcast with a parsed message whose id is positive.
     */
    public void onEventGameStart(ContentMessage message) {

    }

    public final void refreshLatestMessage() {
        //管家会话时检查最新一条消息
        if ("master_chat".equals(fromWhere)) {
            // Number of messages to fetch: only the newest one is compared.
            int firstSend = 1;
            RxUtils.io(this, new RxUtils.RxSimpleTask<ChatContentMessage>() {
                @Override
                public ChatContentMessage doSth(Object... param) {
                    List<ChatContentMessage> chatContentMessages = MessageStore.getChatMessages(conversation.getId(), null, firstSend);
                    if (chatContentMessages != null && chatContentMessages.size() > 0) {
                        return chatContentMessages.get(0);
                    }
                    // With no stored message, an empty ChatContentMessage is returned, so onNext
                    // always gets an entity to compare.
                    return getDefault();
                }

                @Override
                public ChatContentMessage getDefault() {
                    return new ChatContentMessage();
                }

                @Override
                public void onNext(ChatContentMessage entity) {
                    String welcome = ResUtil.getString(R.string.a_2000001), current = entity.getContent();
                    if (!welcome.equals(current)) {
                        sendLocalTextMessage("10002", welcome);
                    }
                }
            });
        }
    }

    //region 图片选择相关操作
    // 打开相册
    public final void openImagePicker() {
        // Opens the multi-select gallery for images, with compression on, GIFs allowed and the
        // camera entry hidden. The choice comes back in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(IMChatBaseActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .minimumCompressSize(100)
                .isCamera(false)
                .isGif(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Clears the adapter's selection and then re-applies the emptied map, so the send button is
     * disabled and shows its plain label.
     */
    public final void resetPhotoSelection() {
        if (photoAdapter != null) {
            photoAdapter.clearSelection();
            updatePhotoSelection(photoAdapter.getOrCreateSelectedMap());
        }
    }

    /**
     * 刷新图片列表
     */
    public final void refreshPhotoList() {
        // Without a picture loader it does nothing. When the query finds no images the strip is
        // hidden. The adapter and its horizontal layout are built only on the first call that
        // finds images; later calls just re-apply the current selection.
        if (photoSelector == null) {
            return;
        }
        ArrayList<PhotoImageItem> photoImageItems = photoSelector.queryImages(this, 30);
        if (photoImageItems != null && photoImageItems.size() > 0) {
            // 显示图片列表
            photoRecyclerView.setVisibility(View.VISIBLE);
            if (photoAdapter == null) {
                // 初始化图片适配器
                photoRecyclerView.setHasFixedSize(false);
                photoRecyclerView.setItemAnimator(new DefaultItemAnimator());

                LinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                photoRecyclerView.setLayoutManager(mLayoutManager);
                // Each selection change in the adapter is pushed back through
                // updatePhotoSelection, so the send label follows the count.
                photoAdapter = new ImageChooseAdapter(this, photoImageItems, 9, selectedMap -> {
                    // 设置
                    updatePhotoSelection(selectedMap);
                });
                photoRecyclerView.setAdapter(photoAdapter);
            }
            updatePhotoSelection(photoAdapter.getOrCreateSelectedMap());
        } else {
            photoRecyclerView.setVisibility(View.GONE);
        }
    }

    public final void sendSelectedImages() {
        if (photoAdapter == null || photoSelector == null) {
            return;
        }
        // On Android Q and later the selected images are first passed through
        // PictureSaver.saveBitmaps behind a loading dialog. Its callback sends the resulting
        // paths, clears the selection and closes the dialog.
        if (SdkVersionUtils.isQ()) {
            showLoadingDialog();
            ArrayList<String> uriList = new ArrayList<>();
            HashMap<String, PhotoImageItem> selectedMap = photoAdapter.getOrCreateSelectedMap();
            for (PhotoImageItem item : selectedMap.values()) {
                uriList.add(item.getImagePath());
            }
            PictureSaver.saveBitmaps(uriList, photosPath -> {
                if (photoSelector != null) {
                    photoSelector.sendPictures(messageSender, photosPath, isOriginImageChecked());
                }
                // 清空选择的图片
                resetPhotoSelection();
                dismissLoadingDialog();
            });
        } else {
            // Before Q, the selected items' paths are sent directly and the selection is cleared
            // at once.
            ArrayList<String> selectedPaths = photoSelector.getImagePaths(photoAdapter.getOrCreateSelectedMap());
            photoSelector.sendPictures(messageSender, selectedPaths, isOriginImageChecked());
            // 清除选择
            resetPhotoSelection();
        }
    }

    public final void updatePhotoSelection(HashMap<String, PhotoImageItem> selectedMap) {
        if (photoAdapter != null) {
            // Stores the map in the adapter, then enables the send text only for a non-empty
            // selection and adds the count. For example, three selected images show the label
            // followed by "(3)".
            photoAdapter.setSelectedMap(selectedMap);
        }
        int size = selectedMap.size();
        if (size > 0) {
            sendImageTextView.setEnabled(true);
            sendImageTextView.setText(getResources().getString(R.string.im_send_image) + "(" + size + ")");
        } else {
            sendImageTextView.setEnabled(false);
            sendImageTextView.setText(getResources().getString(R.string.im_send_image));
        }
    }
    //endregion

    public int keyboardHeight;

    /**
     * Registered with ListenerManager in onCreate and removed in onDestroy. It asks for the
     * highest priority, Integer.MAX_VALUE.
     */
    public class ChatMessageListener extends ListenerAdapter {

        @Override
        public int getPriority() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean onMessageReceived(IMMessage message) {
            // Only content messages are examined, and nothing is kept until the conversation
            // exists.
            List<ContentMessage> messages = message.isContentMessage() ? message.getContentMessages() : null;
            List<ChatContentMessage> filteredMessages = new ArrayList<>();
            if (null != messages && null != conversation) {
                String cid = conversation.getId();
                for (ContentMessage aMessage : messages) {
                    String contentSonType = aMessage.getContentSonType();
                    // Messages with a listed sub-type are dropped. Sub-types "11007" and "11008"
                    // are rewritten to content type 102 on both the message and its payload, and
                    // the payload string is re-serialized so that it matches.
                    if (isRetryableErrorCode(contentSonType)) {
                        continue;
                    } else if (contentSonType.equals("11007") || contentSonType.equals("11008")) {
                        aMessage.setContentType(102);
                        ContentMessage.Payload mPayload = aMessage.getPayload();
                        mPayload.setContentType(102);
                        aMessage.setPayloadStr(GSON.create().json(mPayload));
                    }

                    if (!(aMessage.isChatMessage())) {
                        continue;
                    }
                    // Only chat messages whose conversation id equals this screen's are kept.
                    if (cid.equals(aMessage.getConversationId())) {
                        filteredMessages.add((ChatContentMessage) aMessage);
                    }
                }
            }

            if (!filteredMessages.isEmpty()) {
                if (null != chatAdapter) {
                    // Messages are added on the calling thread; the scrolling decision runs on the
                    // UI thread.
                    chatAdapter.addMessages(filteredMessages, true);
                }
                runOnUiThread(() -> {
                    if ((null != chatAdapter) && (messageList != null)) {
                        //判断listview底部的ITEM是否已经显示
                        if (messageList.getLastVisiblePosition() > chatAdapter.getCount() - 3) {
                            chatAdapter.refreshAfterLoad(true);
                        } else {
                            chatAdapter.requestTrimMessages();
                        }
                    }
                });
            }
            return false;
        }

        @Override
        public void onLoginDone(boolean success, boolean isReconnect, boolean isForce, int code, String desc) {
            // Only a successful login that is not a reconnect re-attaches the chat, on the UI
            // thread. The existing adapter is reused.
            if (success && !isReconnect) {
                runOnUiThread(() -> initChatIfReady());
            }
        }
    }

    /**
     * Watches the input for image text produced by copyMessage, that is the "LAOYUEGOUIMG" prefix
     * followed by JSON. Such text hides the send button and opens a confirm screen for result
     * request 11. Any other non-empty text shows the send button.
     */
    public class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String paste = s.toString();
            if (!paste.isEmpty() && pasteEnabled) {
                if (paste.startsWith("LAOYUEGOUIMG")) {
                    sendButton.setVisibility(View.GONE);
                    paste = paste.replace("LAOYUEGOUIMG", "");
                    ImageMessageContent imMessage;
                    try {
                        // Unparseable JSON leaves imMessage null, so no prompt opens and the send
                        // button stays hidden.
                        imMessage = JSON.parseObject(paste, ImageMessageContent.class);
                    } catch (JSONException e) {
                        imMessage = null;
                    }
                    if (imMessage != null) {
                        Intent intent = new Intent(IMChatBaseActivity.this, AlertDialogCustom.class);
                        intent.putExtra("title", ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0928));
                        String thumbPath = imMessage.getThumbnailUrl();
                        String localPath = imMessage.getLocalUrl();
                        // The prompt previews the thumbnail url when there is one, otherwise the
                        // local path, and flags GIFs by MIME type.
                        if(!StringUtils.isEmpty(thumbPath)) {
                            intent.putExtra("imageUrl", thumbPath);
                        } else {
                            intent.putExtra("imageUrl", localPath);
                        }
                        intent.putExtra("isGif", "gif".equalsIgnoreCase(imMessage.getMimeType()));
                        intent.putExtra("cancel", true);
                        startActivityForResult(intent, 11);
                        // Clears the field so that the prefixed text is never sent as plain text.
                        chatEditText.setText("");
                    }
                } else {
                    sendButton.setVisibility(View.VISIBLE);
                }

            } else {
                // Empty text hides the send button. Both empty text and text seen while detection
                // is off turn detection back on.
                if (paste.isEmpty()) {
                    sendButton.setVisibility(View.GONE);
                }
                pasteEnabled = true;
            }
        }
    }

    /**
     * Callback for callbackHandler. What 9 closes the preview popup and drops further 9s. What 3,
     * 4 and 6 each poll the network every 5 seconds, re-posting themselves while offline. What 8
     * shows a group notice carried in obj. It always returns false.
     */
    public class MainThreadHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 9:
                    if (previewPopupWindow != null) {
                        previewPopupWindow.dismiss();
                        previewPopupWindow = null;
                        if (callbackHandler != null) {
                            callbackHandler.removeMessages(9);
                        }
                    }
                    break;

                case 3:
                    // For example, a 3 received while offline shows the banner and checks again
                    // 5000 ms later, repeating until the device is online, when the banner is
                    // hidden and the polling stops.
                    if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                        showNetInvalidView(true);
                        callbackHandler.sendEmptyMessageDelayed(3, 5 * 1000);
                    } else {
                        showNetInvalidView(false);
                    }

                    break;

                case 4:
                    if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                        showNetInvalidView(true);
                        callbackHandler.sendEmptyMessageDelayed(4, 5 * 1000);
                    } else {
                        showNetInvalidView(false);
                    }
                    break;

                case 6:
                    if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                        showNetInvalidView(true);
                        callbackHandler.sendEmptyMessageDelayed(6, 5 * 1000);
                    } else {
                        showNetInvalidView(false);
                    }
                    break;
                case 8:
                    Object noticeObj = msg.obj;
                    // Only a DBGroupNoticeBean payload is shown; anything else is ignored.
                    if (null != noticeObj && noticeObj instanceof DBGroupNoticeBean) {
                        DBGroupNoticeBean notice = (DBGroupNoticeBean) noticeObj;
                        showGroupNotice(notice);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * Does nothing until initHeader has bound the banner.
     */
    public final void showNetInvalidView(boolean isShow) {
        if (null != netInvalidView) {
            netInvalidView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called at the end of onCreate setup and when the connect-state broadcast finds the network
     * available again.
     */
    public abstract void reconnectChat();

    /**
     * Empty hook, called for handler message 8 with its notice.
     */
    public void showGroupNotice(DBGroupNoticeBean noticeBean){

    }

    /**
     * 判断是否是需要忽略的消息子类型
     */
    public final boolean isRetryableErrorCode(String errCode) {
        return errCode.equals("11002") || errCode.equals("11001") || errCode.equals("11004") || errCode.equals("11006") || errCode.equals("11003") || errCode.equals("11009") || errCode.equals("11010") || errCode.equals("11011") || errCode.equals("11012") || errCode.equals("11013") || errCode.equals("11014") || errCode.equals("11015") || errCode.equals("11005");
    }

    /**
     * Closed by handler message 9 and in onDestroy.
     */
    public PopupWindow previewPopupWindow;

    /**
     * message back
     * all response in this section，mainly deal with the msg which deleted or not
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two switches run one after the other: the first by request code for picker results, the
        // second by result code and then request code. One result can hit both. For example,
        // request 100 with RESULT_OK sends the album choice and then falls into the second
        // switch's default, which trims the list.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // With RESULT_OK, the paths under "select_album_cache_key" are sent. With result 101,
            // the same key holds the selection map as JSON: it is parsed on an IO thread, a null
            // parse becomes an empty map, and the result is applied to the strip.
            case 100: {
                if (resultCode == RESULT_OK) {
                    if (photoAdapter != null && photoSelector != null) {
                        ArrayList<String> selectedPaths = data.getStringArrayListExtra("select_album_cache_key");
                        photoSelector.sendPictures(messageSender, selectedPaths, isOriginImageChecked());
                        resetPhotoSelection();
                    }
                } else if (resultCode == 101) {
                    String selectedJson = data.getStringExtra("select_album_cache_key");
                    RxUtils.io(null, new RxUtils.RxSimpleTask<LinkedHashMap<String, PhotoImageItem>>() {
                        @Override
                        public void onNext(LinkedHashMap<String, PhotoImageItem> selectedMap) {
                            updatePhotoSelection(selectedMap);
                        }

                        @NonNull
                        @Override
                        public LinkedHashMap<String, PhotoImageItem> doSth(Object... param) {
                            LinkedHashMap<String, PhotoImageItem> selectedMap = new Gson().fromJson(selectedJson,
                                    new TypeToken<LinkedHashMap<String, PhotoImageItem>>() {}.getType());
                            if (selectedMap != null) {
                                return selectedMap;
                            }
                            return new LinkedHashMap<>();
                        }
                    });
                }
                break;
            }

            // The result code is not checked here. A compressed non-GIF image sends its compressed
            // path; a GIF always sends its original path, so the GIF file itself is sent.
            case PictureConfig.CHOOSE_REQUEST: {//图片选择回调
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                ArrayList<String> photosPath = new ArrayList<>();
                if (null != images) {
                    for (LocalMedia image : images) {
                        boolean isGif = PictureMimeType.isGif(image.getMimeType());
                        String path = image.isCompressed() && !isGif ? image.getCompressPath() : image.getPath();
                        photosPath.add(path);
                    }
                }

                if (photoSelector != null) {
                    if (photoSelector != null) {
                        photoSelector.sendPictures(messageSender, photosPath, isOriginImageChecked());
                    }
                }
                break;
            }
            // Only the first captured item is used: its compressed path if it was compressed,
            // otherwise its original path. It is sent only when that path is non-empty.
            case PictureConfig.REQUEST_CAMERA: {
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia localMedia = selectList.get(0);
                        String path;
                        // 图片是否压缩
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        } else {
                            path = localMedia.getPath();
                        }
                        if (!TextUtils.isEmpty(path)) {
                            sendPicturePath(path);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }


        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {

                    // The paste prompt was confirmed. The clipboard is read again, and if it still
                    // holds prefixed image text, detection is turned off, the input is cleared and
                    // the parsed content is sent through pastePicture.
                    case 11:
                        CharSequence pastedContent = clipboardManager.getText();
                        if (null != messageSender && !TextUtils.isEmpty(pastedContent)) {
                            String content = pastedContent.toString();
                            if (content.startsWith("LAOYUEGOUIMG")) {
                                pasteEnabled = false; // 用于不重复开启意图
                                chatEditText.setText("");
                                content = content.replace("LAOYUEGOUIMG", "");
                                ImageMessageContent imMessage = JSON.parseObject(content, ImageMessageContent.class);
                                //发送图片
                                messageSender.pastePicture(imMessage);
                            }
                        }
                        break;
                    // Sends the current strip selection and then clears it.
                    case 19:
                        if (photoAdapter != null) {
                            if (photoSelector != null) {
                                ArrayList<String> selectedPaths = photoSelector.getImagePaths(photoAdapter.getOrCreateSelectedMap());
                                photoSelector.sendPictures(messageSender, selectedPaths, isOriginImageChecked());
                                resetPhotoSelection();
                            }
                        }
                        break;
                    // Deletes every stored message of this conversation, then empties and
                    // refreshes the adapter.
                    case 22:
                        //清空聊天记录
                        MessageStore.deleteChatMessages(conversation.getId());
                        chatAdapter.clearMessages();
                        chatAdapter.requestTrimMessages();
                        break;
                    case 26:
                        // Sends the returned "url" as a picture path when present.
                        String url = data != null ? data.getStringExtra("url") : null;
                        if (url != null) {
                            sendPicturePath(url);
                        }
                        break;
                    case 27:
                        if (data != null) {
                            handleCardIntent(data);
                        }
                        break;
                    // Only a result with "chat_card" set is handled. Card type 3 sends a group
                    // card from the "personal_group_info_ley" parcel, and type 2 sends a user card
                    // from "users_info". A failure to read either is logged.
                    case 28:
                        Bundle bd = data != null ? data.getExtras() : null;
                        boolean isChatCard = bd != null && bd.getBoolean("chat_card", false) ? true : false;
                        if (isChatCard) {
                            int type = bd.getInt("chat_card_type", 0);
                            if (type == 3) {//群
                                try {
                                    DBGroupBean group = data.getParcelableExtra("personal_group_info_ley");
                                    sendGroupCard(group);
                                } catch (Exception e) {
                                    LogUtils.e("获取群对象失败");
                                }
                            } else if (type == 2) {//用户
                                try {
                                    UserInfoBean userInfo = data.getParcelableExtra("users_info");
                                    sendUserCard(userInfo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogUtils.e("获取用户失败");
                                }
                            }
                        }
                        break;
                    default:
                        // Any other RESULT_OK request just trims and refreshes the list.
                        if (chatAdapter != null) {
                            chatAdapter.requestTrimMessages();
                        }
                        break;

                }
                break;
            case 1:
                // Result 1 copies the text of the message at the returned "position".
                ContentMessage copyMessage = chatAdapter.getItem(data.getIntExtra("position", -1));
                if (copyMessage != null) {
                    clipboardManager.setText(copyMessage.getContent());
                }
                break;
            case 2:
                // Result 2 removes the message at the returned position and scrolls to the row
                // before it. For example, position 7 removes row 7 and scrolls to 6.
                int temp = data.getIntExtra("position", -1);
                chatAdapter.removeMessageAt(temp);
                chatAdapter.scrollToPosition(data.getIntExtra("position", chatAdapter.getCount()) - 1);
                break;
            case 8:
                // Result 8 passes RESULT_OK to this screen's caller and closes it.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 处理分享卡片
     * @param data
     */
    public void handleCardIntent(Intent data) {

    }

    public void showMessageMenu(int pos, int messageType, boolean msgFormIsSelf) {
        // Copy is offered only for message types 1 and 3, the text and image types named at
        // selectedMessageType.
        showMessageMenuDialog(pos, messageType, messageType == 1 || messageType == 3, msgFormIsSelf);
    }

    /**
     * 短按操作对话框
     *
     * @param position   列表短按位置
     * @param msgType    消息类型
     * @param copyEnable 是否可复制
     */
    public final void showMessageMenuDialog(int position, int msgType, boolean copyEnable, boolean baseInfoHide) {
        // Builds a new dialog on each call, three quarters of the screen wide; for example, a
        // 1080-pixel screen gives 810. Report is hidden when baseInfoHide is set or the type is 4
        // or 10.
        menuDialog = new CustomDialog(this, DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext()) * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_im_layout, R.style.Theme_dialog);
        TextView menuCopy = (TextView) menuDialog.findViewById(R.id.menu_copy);
        TextView menuDel = (TextView) menuDialog.findViewById(R.id.menu_del);
        TextView menuReport = (TextView) menuDialog.findViewById(R.id.menu_report);
        menuCopy.setOnClickListener(this);
        menuDel.setOnClickListener(this);
        menuReport.setOnClickListener(this);
        boolean reportHidden = baseInfoHide || (msgType == 4 || msgType == 10);
        // Stores the position and type, which the copy, delete and report actions read later.
        selectedPosition = position;
        selectedMessageType = msgType;
        menuReport.setVisibility(reportHidden ? View.GONE : View.VISIBLE);
        menuCopy.setVisibility(copyEnable ? View.VISIBLE : View.GONE);
        menuDialog.show();
    }

    public final void showReportDialog() {
        // Works on the message at selectedPosition. Any open confirm dialog is closed before the
        // new one is built; nothing is shown when no message is found.
        final ChatContentMessage contentMessage = chatAdapter.getItem(selectedPosition);
        if (mRemoveDialog != null && mRemoveDialog.isShowing()) {
            mRemoveDialog.dismiss();
        }
        if (null != contentMessage) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setDarkTheme(true);
            builder.setTitle(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0112));
            builder.setContent(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1024));

            builder.setPositiveButton(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0173), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (mRemoveDialog != null) {
                        mRemoveDialog.dismiss();
                    }
                    // Offline, only a toast is shown. Online, an image (content type 3) yields its
                    // thumbnail url with tmType 2. Other messages map click_type to tmType, as
                    // described below.
                    if (DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                        String content = null;
                        int clickType = contentMessage.getExtBean().getClick_type();
                        int contentType = contentMessage.getContentType();
                        int tmType = 2;
                        if (contentType == 3) {
                            ImageMessageContent imageMessageContent = contentMessage.getImageMessageContent();
                            content = imageMessageContent != null ? imageMessageContent.getThumbnailUrl() : null;
                        } else {
                            // click_type 0 gives tmType 1 and the text only for content types 1 or
                            // 2. Listed types map to their own number, except 16, which maps to
                            // 18; unlisted types map to 1. All except 0 use share_ext, or "" when
                            // it is empty. For example, click_type 16 with share_ext "x" calls
                            // onShareTargetSelected(msg, "x", 18).
                            switch (clickType) {
                                case 0:
                                    tmType = 1;
                                    content = contentType == 2 || contentType == 1 ? contentMessage.getContent() : null;
                                    break;
                                case 1:
                                    tmType = 4; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                                case 2:
                                    tmType = 5; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                                case 3:
                                    tmType = 3; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                                case 5:
                                    tmType = 6; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                                case 7:
                                    tmType = 7; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                                case 8:
                                    tmType = 8; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                                case 9:
                                    tmType = 9; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                                case 10:
                                    tmType = 10; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                                case 11:
                                    tmType = 11; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                                case 12:
                                    tmType = 12; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                                case 13:
                                    tmType = 13; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                                case 14:
                                    tmType = 14; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                                case 15:
                                    tmType = 15; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                                case 16:
                                    tmType = 18; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                                case 20:
                                    tmType = 20; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                                default:
                                    tmType = 1; content = StringUtils.isEmpty(contentMessage.getExtBean().getShare_ext()) ? "" : contentMessage.getExtBean().getShare_ext();
                                    break;
                            }
                        }
                        // An empty result never reaches the hook.
                        if (!StringUtils.isEmpty(content)) {
                            onShareTargetSelected(contentMessage, content, tmType);
                        }
                    } else {
                        ToastUtil.showToast(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0210));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            builder.setNegativeButton(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0160), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (mRemoveDialog != null) {
                        mRemoveDialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mRemoveDialog = builder.show();
            // The message menu is closed once the confirm dialog is up.
            dismissMenuDialog();
        }
    }

    /**
     * Empty hook, called from the report confirmation with the chosen content and tmType.
     */
    public void onShareTargetSelected(final ChatContentMessage contentMessage, final String content, final int tmType) {

    }

    /**
     * Called when the view with id iv_title_right is clicked.
     */
    public abstract void onTitleRightClick();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every path, including the early returns, records the click with
        // SensorsDataAutoTrackHelper.
        if (v == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            onBackPressed();
        } else if (id == R.id.iv_title_right) {
            onTitleRightClick();
        } else if (id == R.id.menu_copy) {//复制
            copyMessage();
        } else if (id == R.id.menu_del) {//删除
            // Delete removes the message from the store by id and from the adapter, keeps the view
            // at the same position and closes the menu. A missing message returns early.
            final ContentMessage contentMessage = chatAdapter.getItem(selectedPosition);
            if (null == contentMessage) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            MessageStore.deleteChatMessage(this, contentMessage.getId());
            chatAdapter.removeMessageAt(selectedPosition);
            chatAdapter.scrollToPosition(selectedPosition);
            dismissMenuDialog();

        } else if (id == R.id.menu_report) {//举报
            showReportDialog();
        } else if (id == R.id.btn_send) {

            // Sends only when the subclass allows it, then removes the stored draft on an IO
            // thread, so a later pause starts from the input's current text.
            if (canSendMessage()) {
                sendTextMessage(chatEditText.getText().toString());
                RxUtils.io(this, new RxUtils.RxSimpleTask() {
                    @NonNull
                    @Override
                    public Object doSth(Object... param) {
                        DaoProvider.getChatDraftDao().removeDraft(chatTarget);
                        return "";
                    }
                });
            }

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    public final void copyMessage() {
        // Closes the menu first, then copies by the stored type. Type 1 copies non-empty text.
        // Type 3 copies the "LAOYUEGOUIMG" prefix plus the image's serialized content, which
        // InputTextWatcher recognises when pasted. Any other type shows a toast.
        dismissMenuDialog();
        ContentMessage message = chatAdapter.getItem(selectedPosition);
        if (null == message) return;
        switch (selectedMessageType) {
            case 1:
                if (!StringUtils.isEmptyOrNullStr(message.getContent())) {
                    clipboardManager.setText(message.getContent());
                }
                break;
            case 3:
                IMMessageContent content = message.getImageMessageContent();
                if (content == null) {
                    ToastUtil.showToast(this, ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1023));
                } else {
                    String msg = "LAOYUEGOUIMG" + content.buildStringMessage();
                    clipboardManager.setText(msg);
                    ToastUtil.showToast(this, ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0925));
                }

                break;

            default:
                ToastUtil.showToast(this, ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0926));
                break;
        }
    }

    public void onGameInvite(int inviteId, final ContentMessage m) {

    }

    public final void dismissMenuDialog() {
        // Closes the message menu only when it exists and is showing.
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.dismiss();
        }
    }

    /**
     * @param isSupport 弹出提示框,是否支持语音
     */
    public final void showNotifyPopup(boolean isSupport) {
        // Shown only while voice is playing and the top bar exists. The ear and close icons are
        // hidden, and the centred text is chosen by isSupport. messageHandler's 4101 passes true
        // for route 1 and false for route 2.
        if (VoicePlayer.getInstance().playing) {
            if (null != topBarView) {
                notifyPopupWindow.showAsDropDown(topBarView);
                if (voiceEarImage != null) {
                    voiceEarImage.setVisibility(View.INVISIBLE);
                }
                if (voiceCloseImage != null) {
                    voiceCloseImage.setVisibility(View.INVISIBLE);
                }
                if (notifyTextView != null) {
                    if (isSupport) {
                        notifyTextView.setText(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1408));
                    } else {
                        notifyTextView.setText(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1407));
                    }
                    notifyTextView.setGravity(Gravity.CENTER);
                }
            }
        }
    }

    @Override
    public void onEmojiSelected(AdapterView<?> adapterView, View view, int position, long id, String emoji) {
        // Each tapped emoji is sent right away as a big emoji message.
        sendBigEmojiMessage(emoji);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }


    /**
     * Together with the two user ids, it forms the conversation id in createConversation.
     */
    public abstract MessageType getMessageType();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so any setup the base class performs there finds
        // chatTarget, chatType and gameId already set.
        voiceEnabled = MmkvHelper.getBooleanOrDefault("voice_status", false);
        Intent intent = getIntent();

        chatTarget = intent.getStringExtra("ChatTarget");
        fromWhere = intent.getStringExtra("from_where");
        String chatTypeStr = intent.getStringExtra("ChatType");
        if (!StringUtils.isEmptyOrNullStr(chatTypeStr)) {
            // chatType stays null without the extra. A value that is not an enum constant name
            // makes valueOf throw.
            chatType = ChatConsts.ChatType.valueOf(chatTypeStr);
        }
        gameId = intent.getIntExtra("game_id", -1);

        super.onCreate(savedInstanceState);

        // A missing target or a failed conversation ends the screen with a toast, and the whole
        // setup below is skipped.
        if (StringUtils.isEmpty(chatTarget)) {
            ToastUtil.showToast(this, ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1025));
            finish();
        } else if (!createConversation()) {
            ToastUtil.showToast(this, ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1026));
            finish();
        } else {
            //聊天记录
            ownConversationMap = new HashMap<>();
            messageConversationMap = ownConversationMap;
            // The adapter is attached before the sender is built, so the sender receives it
            // through its constructor.
            initChatIfReady();
            messageSender = new MessageSender(this, chatType, chatTarget, chatAdapter, this);
            clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            callbackHandler = new Handler(new MainThreadHandlerCallback());
            messageHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 4101:
                            // obj carries the audio route: 1 shows the supported notice, 2 shows
                            // the other one, and any other value shows nothing.
                            int what = (Integer) msg.obj;
                            if (what == 1) {
                                showNotifyPopup(true);
                            } else if (what == 2) {
                                showNotifyPopup(false);
                            }
                            break;
                        case 4102:
                            if (notifyPopupWindow != null && notifyPopupWindow.isShowing()) {
                                notifyPopupWindow.dismiss();
                            }
                            break;
                    }
                    super.handleMessage(msg);
                }
            };
            powerManager = (PowerManager) AppMaster.getInstance().getAppContext().getSystemService(Context.POWER_SERVICE);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            headsetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // On a headset plug event during playback: with a wired headset on, the
                    // speaker is switched unless the route is already 1, which returns before the
                    // auto-close is scheduled. Without one, voiceEnabled chooses the notice and
                    // the switch. Any pending 4102 is replaced by one 5 seconds later.
                    if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                        //耳机插入
                        if (VoicePlayer.getInstance().playing) {
                            if (notifyPopupWindow != null && notifyPopupWindow.isShowing()) {
                                notifyPopupWindow.dismiss();
                            }
                            if (audioManager != null) {
                                int currentRoute = VoicePlayer.getInstance().getAudioRoute();
                                if (audioManager.isWiredHeadsetOn()) {
                                    //插入耳机模式
                                    if (currentRoute > 0 && currentRoute == 1) {
                                        return;
                                    }
                                    VoicePlayer.getInstance().switchSpeaker(true, false);
                                } else {
                                    if (voiceEnabled) {
                                        showNotifyPopup(true);
                                        if (currentRoute > 0 && currentRoute == 2) {
                                            VoicePlayer.getInstance().switchSpeaker(true, false);
                                        }
                                    } else {
                                        showNotifyPopup(false);
                                        if (currentRoute > 0 && currentRoute == 1) {
                                            VoicePlayer.getInstance().switchSpeaker(false, false);
                                        }
                                    }
                                }
                                //设置5秒后关闭通知条
                                if (messageHandler != null) {
                                    messageHandler.removeMessages(4102);
                                    messageHandler.sendEmptyMessageDelayed(4102, 5000L);
                                }

                            }
                        }
                    } else if (intent.getAction().equals("android.intent.action.IMCHAT.START")) {
                        if (VoicePlayer.getInstance().playing) {
                            if (notifyPopupWindow != null && notifyPopupWindow.isShowing()) {
                                notifyPopupWindow.dismiss();
                            }
                            int currentRoute = VoicePlayer.getInstance().getAudioRoute();
                            //通知Handler进行消息处理
                            if (messageHandler != null) {
                                messageHandler.obtainMessage(4101, currentRoute).sendToTarget();
                            }
                        }
                    } else if (intent.getAction().equals("android.intent.action.IMCHAT.STOP")) {
                        if (notifyPopupWindow != null && notifyPopupWindow.isShowing()) {
                            notifyPopupWindow.dismiss();
                        }
                    } else if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                        String stateStr = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                        if (stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)) { //来电
                            if (VoicePlayer.getInstance().playing) {
                                //停止播放当前语音
                                VoicePlayer.getInstance().stop();
                            }
                        }
                    } else if (intent.getAction().equals("action_egret_game_invite")) {
                        // The "message" extra is parsed on an IO thread; a missing one becomes an
                        // empty ContentMessage. Any entity whose id is not above zero is dropped;
                        // the rest go to onGameInvite with the "what" extra, defaulting to 0.
                        RxUtils.io(null, new RxUtils.RxSimpleTask<ContentMessage>() {
                            @NonNull
                            @Override
                            public ContentMessage doSth(Object... param) {
                                ContentMessage msg = new Gson().fromJson(intent.getStringExtra("message"), ContentMessage.class);
                                return null == msg ? new ContentMessage() : msg;
                            }

                            @Override
                            public void onNext(ContentMessage entity) {
                                super.onNext(entity);
                                if (entity.getId() <= 0L) {
                                    return;
                                }
                                onGameInvite(intent.getIntExtra("what", 0), entity);
                            }
                        });
                    } else if (intent.getAction().equals("action_egret_game_start")) {
                        // Parsed in the same way as the invite; a valid entity goes to
                        // onEventGameStart.
                        RxUtils.io(null, new RxUtils.RxSimpleTask<ContentMessage>() {
                            @NonNull
                            @Override
                            public ContentMessage doSth(Object... param) {
                                ContentMessage msg = new Gson().fromJson(intent.getStringExtra("message"), ContentMessage.class);
                                return null == msg ? new ContentMessage() : msg;
                            }

                            @Override
                            public void onNext(ContentMessage entity) {
                                super.onNext(entity);
                                if (entity.getId() <= 0L) {
                                    return;
                                }
                                onEventGameStart(entity);
                            }
                        });
                    }
                }
            };
            loginListener = new ChatMessageListener();
            // onDestroy removes this listener again.
            ListenerManager.getInstance().addListener(loginListener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            intentFilter.addAction("android.intent.action.IMCHAT.START");
            intentFilter.addAction("android.intent.action.IMCHAT.STOP");
            intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            intentFilter.addAction("action_egret_game_invite");
            intentFilter.addAction("action_egret_game_start");
            // Registered as not exported with the filter above; onDestroy unregisters it inside a
            // try.
            registerReceiver(headsetReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // The subclass starts its chat connection once setup is done.
            reconnectChat();
            Point outPoint = new Point();
            getWindowManager().getDefaultDisplay().getSize(outPoint);
            int screenThirdHeight = outPoint.y / 3;
            // Lets the shared uploader and downloader refresh views; the owning screen's onDestroy
            // turns this off again.
            ObjectUploader.getInstance(this).setRefreshView(true);
            VoiceDownloader.getInstance(this).setRefreshView(true);
        }

        // Runs whether or not validation passed, so the picture loader and the send-over receiver
        // also exist on a screen that is finishing.
        photoSelector = new PictureLoader();
        photoSelector.release();
        BroadcastCenter.getInstance().registerReceiver(sendOverReceiver, "ACTION_IM_CHAT_SEND_OVER");
    }

    public final void checkStoragePermission() {
        // Asks for read-storage permission. On a grant the strip is revealed and reloaded; on a
        // refusal the notice layout covers it.
        PermissionDialogHelper.requestPermissions(new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean granted) {
                if (granted) {
                    noPermissionLayout.setVisibility(View.GONE);
                    refreshPhotoList();
                } else {
                    noPermissionLayout.setVisibility(View.VISIBLE);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public final void initKeyboard() {
        // The record and photo layouts are added before the send button, input and emoji views are
        // fetched from the bar, and the subclass's initExtraWidgets runs in between.
        emoticonsKeyBoard = findViewById(R.id.ek_bar);
        emoticonsKeyBoard.addOnFuncKeyBoardListener(this);
        initRecordLayout();
        initPhotoLayout();
        initExtraWidgets();
        sendButton = emoticonsKeyBoard.getBtnSend();
        linearPointLayout = emoticonsKeyBoard.getLinearPoint();
        chatEditText = emoticonsKeyBoard.getEtChat();
        chatEditText.setHint(
                getResources().getString(R.string.im_input_hint));
        emoticonsViewPager = emoticonsKeyBoard.getEmoticonsViewPage();
        evmebexEmojiButton = (EmojiTypeButton) emoticonsKeyBoard.findViewById(R.id.emoji_evmebex);
        chickenEmojiButton = (EmojiTypeButton) emoticonsKeyBoard.findViewById(R.id.emoji_evmebex_chicken);
        classicEmojiButton = (EmojiTypeButton) emoticonsKeyBoard.findViewById(R.id.emoji_classic);
        voiceCallButton = emoticonsKeyBoard.getBtnKeyboardVoiceCall();
        chatEditText.setFocusable(true);
        chatEditText.addTextChangedListener(new InputTextWatcher());
        sendButton.setOnClickListener(this);
        // The keyboard reporting function -4 triggers a storage permission check, which fills the
        // photo strip.
        emoticonsKeyBoard.setOnFuncChangeListener(functionIcon -> {
            if (functionIcon == -4) {
                checkStoragePermission();
            }
        });
    }

    public void initExtraWidgets() {

    }

    public void initWidgetsExtra() {

    }

    public void initNotifyPopup() {
        // Does nothing once the screen is finishing; initHeader calls it last.
        if (isFinishing()) {
            return;
        }
        View notifyPopup = getLayoutInflater().inflate(R.layout.activity_im_chat_notify_popwin, null);
        voiceEarImage = (ImageView) notifyPopup.findViewById(R.id.img_chat_voice_ear);
        notifyTextView = (TextView) notifyPopup.findViewById(R.id.chat_notify_txt);
        voiceCloseImage = (ImageView) notifyPopup.findViewById(R.id.img_chat_voice_close);
        voiceCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (notifyPopupWindow != null) {
                    notifyPopupWindow.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        notifyPopupWindow = new PopupWindow(notifyPopup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup does not close on outside touches; only the close icon or code dismisses it.
        notifyPopupWindow.setOutsideTouchable(false);
    }

    public final void initPhotoLayout() {
        // Adds the photo panel, then wires gallery, camera, send and settings taps. The send text
        // starts disabled until a selection exists.
        emoticonsKeyBoard.addPhotoLayout();
        photosTextView = emoticonsKeyBoard.getFuncView().findViewById(R.id.photosTV);
        photosTextView.setOnClickListener(v -> {
            openImagePicker();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cameraTextView = emoticonsKeyBoard.getFuncView().findViewById(R.id.cameraTV);
        cameraTextView.setOnClickListener(v -> {
            openCamera2();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        originImageCheckBox = emoticonsKeyBoard.getFuncView().findViewById(R.id.originImageCB);
        sendImageTextView = emoticonsKeyBoard.getFuncView().findViewById(R.id.sendImageTV);
        sendImageTextView.setEnabled(false);
        sendImageTextView.setOnClickListener(v -> {
            sendSelectedImages();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        photoRecyclerView = emoticonsKeyBoard.getFuncView().findViewById(R.id.photo_rv);
        photoRecyclerView.setFocusable(false);

        noPermissionLayout = emoticonsKeyBoard.getFuncView().findViewById(R.id.noPermissionLL);
        setPermissionTextView = emoticonsKeyBoard.getFuncView().findViewById(R.id.setPermissionTV);
        setPermissionTextView.setOnClickListener(v -> {
            openSystemSettings();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void initRecordLayout() {
        // Adds the record panel before fetching its voice button from it, with pressed and normal
        // drawables.
        emoticonsKeyBoard.addRecordLayout();
        recordingView = emoticonsKeyBoard.getFuncView().findViewById(R.id.btn_voice);
        recordingView.setPressDrawable(R.drawable.chat_record_btn_pressed, R.drawable.chat_record_btn_normal);
    }

    @Override
    public void onRecordingSuccess(String voiceFile, String voiceUrl, String time, String username, String fileExt) {
        // Passes the recording details through unchanged, with the extension concatenated onto an
        // empty string.
        sendVoiceMessage(voiceFile, voiceUrl, time, username, "" + fileExt);
    }

    /**
     * Bound in initWidgets after the keyboard is set up.
     */
    public TextView tvGiftTips;

    public final void showCameraPermissionDialog() {
        // A showing dialog is closed first. The dialog is built only once: cancel dismisses it,
        // and the settings button opens the system settings screen.
        if (null != commonDialog && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        if (null == commonDialog) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setDarkTheme(true);
            builder.setTitle(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.im_not_use_camera));
            builder.setContent(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.im_setting_open_photo_permission));
            builder.setNegativeButton(R.string.a_0160, new CommonDialog.ButtonClickListener() {
                @Override
                public void onButtonClick(MaterialDialog dialog, View which, DialogAction dialogAction) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(R.string.im_to_setting, new CommonDialog.ButtonClickListener() {
                @Override
                public void onButtonClick(MaterialDialog dialog, View which, DialogAction dialogAction) {
                    openSystemSettings();
                }
            });
            commonDialog = builder.build();
        }
        commonDialog.show();
    }

    public final void openSystemSettings() {
        // Opens the general system settings screen.
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    public final void openCamera2() {
        // Requests read-storage permission before the camera opens. On a grant, PictureSelector
        // takes a single compressed photo that returns under REQUEST_CAMERA; a refusal shows the
        // camera permission dialog.
        PermissionDialogHelper.requestPermissions(new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean granted) {
                if (granted) {
                    PictureSelector.create(IMChatBaseActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .compress(true)
                            .minimumCompressSize(100)
                            .forResult(PictureConfig.REQUEST_CAMERA);
                } else {
                    showCameraPermissionDialog();
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public final void scrollToBottomIfNearLast() {
        // Refreshes only when one of the last rows is visible. For example, with 20 messages, a
        // last visible position of 18 (above 17) refreshes. messageList must already be bound.
        if ((null != chatAdapter) && messageList.getLastVisiblePosition() > (chatAdapter.getCount() - 3)) {
            chatAdapter.refreshAfterLoad(false);
        }
    }

    /**
     * The adapter's first load has come in: the welcome check runs once for it, not again for each
     * later load of the latest messages (attachChatAdapter asks for two, and again after the IM's
     * login), which each added the welcome before the first one was stored.
     */
    @Override
    public void onLoadComplete() {
        // Clearing the listener before the check keeps later latest-message loads from running it
        // again.
        chatAdapter.setOnLoadListener(null);
        refreshLatestMessage();
    }

    /**
     * Gates the send button, resends and the scroll when the keyboard opens.
     */
    public abstract boolean canSendMessage();
}
