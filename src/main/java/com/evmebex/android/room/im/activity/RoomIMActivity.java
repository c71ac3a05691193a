package com.evmebex.android.room.im.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import android.view.LayoutInflater;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.core.parse.entity.base.Tags;
import com.evmebex.android.events.friends.EventClearUnreadNum;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.game.drama.DramaBean;
import com.evmebex.android.im.http.ObjectUploader;
import com.evmebex.android.im.http.RoomMessageSender;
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
import com.evmebex.android.room.im.view.IMTagBean;
import com.evmebex.android.room.im.view.IMTagView;
import com.evmebex.android.room.im.widgets.RoomChatListView;
import com.evmebex.android.widgets.ChatListView;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.chat.R;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.dialog.AlertDialogCustom;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.greendao.model.ChatDraftEntity;
import com.evmebex.greendao.model.StrangerEntity;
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
import com.evmebex.widgets.EmojiTypeButton;
import com.evmebex.widgets.keyboard.FuncLayout;
import com.evmebex.widgets.keyboard.impl.PersonRoomKeyBoard;
import com.luck.picture.lib.PictureSelector;
import com.evmebex.reactnative.utils.GlideEngine;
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
import app.chat.message.card.ImageChooseAdapter;
import app.chat.message.card.VoiceRow;
import app.chat.drama.DramaRoomManager;
import app.chat.drama.row.MessageAdapter;
import app.im.tag.listener.ImTagListener;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.RoomAudioManager;
import app.config.CancelablePresenter;
import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.db.DaoProvider;
import listener.ListenerAdapter;
import listener.ListenerManager;
import app.image.loader.ImageDisplayHelper;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.velnedor.NetworkUtil;
import app.velnedor.SystemUtils;
import app.voicechat.player.VoicePlayer;
import app.emoji.EmojiPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the callbacks of the list's pull-to-refresh, the message sender, the function
 * keyboard, the tag strip, the emoji panel and the adapter's load completion; each override below
 * is the entry point those components call back into.
 */
public class RoomIMActivity extends BaseMvpActivity implements View.OnClickListener, ChatListView.RefreshListener,
        RoomMessageSender.RoomMessageSenderListener, FuncLayout.OnFuncKeyBoardListener, ImTagListener,
        EmojiPanel.OnEmojiItemClickListener, MessageAdapter.OnLoadListener {

    /**
     * Found under tv_empty_msg; onEnabledChanged shows it only on the chat tab, onTagSelected
     * hides it, and tapping it finishes the activity.
     */
    public RelativeLayout messageReceiverView;

    /**
     * Tag strip of chats; selecting a tag lands in onTagSelected. showRoomView hides it and
     * showChatView shows it again and calls tabSwitch.
     */
    public IMTagView tagView;

    /**
     * Chat-tab header; tapping it calls showChatView, and its text colour is swapped with
     * navRoom's on every tab switch.
     */
    public TextView navTitle;

    /**
     * Room-tab header, found and made visible only by initRoomIM, so it stays null outside the
     * person-room layout.
     */
    public TextView navRoom;

    /**
     * Shows the chat partner's name (or drama name) in the person-room layout; hidden on the room
     * tab and shown on the chat tab.
     */
    public TextView tagUsername;

    public View navTitleLine;

    public View navRoomLine;

    /**
     * Room message list; actionReceiver forwards the chatMessageAdded and
     * chatMessageNotifyDataChanged broadcasts to it, and returns early while it is null.
     */
    public RoomChatListView roomChatList;

    /**
     * Chat panel root; onFuncPop stretches it to the screen height, onFuncClose shrinks it back to
     * 410 dp, and showCallNotify anchors the popup under it.
     */
    public RelativeLayout imRootLayout;

    /**
     * Called last in initWidgets. Without the person-room layout it clears the "showRoomIM" flag
     * and leaves only the chat view; otherwise it wires the room header, refreshes the unread dot,
     * picks the starting tab and stores the flag as true, which onDestroy removes again.
     */
    public final void initRoomIM() {
        if (!isPersonRoomLayout()) {
            MmkvHelper.remove("showRoomIM");
            return;
        }
        this.navRoom = (TextView) findViewById(R.id.im_nav_room);
        this.navRoomLine = findViewById(R.id.im_nav_room_line);
        this.tagUsername = (TextView) findViewById(R.id.tag_username);
        if (this.tagUsername != null) {
            this.tagUsername.setVisibility(View.GONE);
        }
        if (this.navRoom != null) {
            this.navRoom.setVisibility(View.VISIBLE);
            // The room header switches tabs and reports the click to the analytics helper, like
            // every other click handler here.
            this.navRoom.setOnClickListener(v -> {
                this.showRoomView();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        roomChatList = (RoomChatListView) findViewById(R.id.room_message_list);
        if(roomChatList != null){
            // The room list reports tag events to this activity through the same ImTagListener
            // used by tagView.
            roomChatList.setImTagViewListener(this);
        }
        refreshUnreadBadge();
        // With no "ChatTarget" extra there is no conversation to show, so the room tab opens
        // first; a target opens the chat tab.
        if (StringUtils.isEmptyOrNullStr(this.chatTarget))
            showRoomView();
        else
            showChatView();
        MmkvHelper.saveBoolean("showRoomIM", true);
    }

    /**
     * Switches to the room tab: hides the chat list, tag strip and emoji pager, resets the
     * keyboard and hides its extension, and sets isRoomTab. That flag makes the send button call
     * sendRoomMessage, and it stops onTagSelected and onMessageReceived from clearing unread
     * records.
     */
    public final void showRoomView() {
        if (tagView != null) {
            tagView.setVisibility(View.GONE);
        }
        if (messageList != null) {
            messageList.setVisibility(View.GONE);
        }
        if (emoticonsViewPager != null) {
            emoticonsViewPager.setVisibility(View.GONE);
        }
        if (keyBoard != null) {
            keyBoard.reset();
            keyBoard.hiddenKeyBoardExt();
        }
        isRoomTab = true;
        RoomAudioManager.getInstance().setMusicState(0);
        if (navRoom != null) {
            navRoom.setTextColor(ResUtil.getColor(R.color.dark_main_text));
        }
        if (tagUsername != null) {
            tagUsername.setVisibility(View.GONE);
        }
        if (navTitleLine != null) {
            navTitleLine.setVisibility(View.GONE);
        }
        if (navTitle != null) {
            navTitle.setTextColor(ResUtil.getColor(R.color.dark_normal_text));
        }
        if (navRoomLine != null) {
            navRoomLine.setVisibility(View.VISIBLE);
        }
        if (roomChatList != null) {
            roomChatList.setVisibility(View.VISIBLE);
            // tabSwitch runs after the list becomes visible and before the scroll, so the newest
            // room message is in view when the tab opens.
            roomChatList.tabSwitch();
            roomChatList.scrollToEnd4ChatList();
        }
    }

	@Override
	public MvpPresenter createPresenter() {
		return new CancelablePresenter();
	}

	public static final String TAG = RoomIMActivity.class.getSimpleName();
    /**
     * Id of the user currently chatted with. It is the draft key in onPause, part of the
     * conversation id, and the record deleted to clear unread counts; onTagSelected replaces it.
     */
    public String chatTarget;
    /**
     * Set by createConversation from the logged-in id and chatTarget; it keeps its previous value
     * when either id is empty.
     */
    public Conversation conversation;
    public AudioManager audioManager;
    public ClipboardManager clipboardManager;
    public PowerManager powerManager;

    public EditText chatEditText;
    public TextView cameraTextView;
    public TextView photosTextView;
    public ViewGroup pointLayout;
    public View sendButton;
    public ViewPager emoticonsViewPager;
    public ChatConsts.ChatType chatType;
    public View rootView;

    /**
     * Person-room keyboard; it supplies the edit text, send button, emoji pager and the photo
     * function panel used below.
     */
    public PersonRoomKeyBoard keyBoard;

    /**
     * Rebuilt by createChatAdapter on each setupConversation or login refresh; messageSender is
     * pointed at the new instance.
     */
    public MessageAdapter chatAdapter;
    /**
     * Queries local images for the photo strip and sends picture batches through messageSender;
     * setupConversation recreates it and onDestroy releases it.
     */
    public PictureLoader imageSender;

    /**
     * Sends text, emoji, pictures and local notices for the current chatTarget and chatType;
     * rebuilt by setupConversation whenever the target changes.
     */
    public RoomMessageSender messageSender;

    /**
     * Registered with ListenerManager in onCreate and removed in onDestroy, so incoming IM
     * messages reach this screen only while it exists.
     */
    public IMMessageListener imListener;

    /**
     * Guards InputTextWatcher's image-prefix check. The paste path sets it false before clearing
     * the edit text; the watcher sees empty text and sets it back to true.
     */
    public boolean pasteCheckEnabled = true;

    /**
     * One past the last visible list row (first visible + visible count), updated on every scroll
     * and used to stop voice playback whose row has scrolled off.
     */
    public int listViewLastVisibleIndex;
    public EmojiPanel emoticonHelper;

    /**
     * Message action dialog; the copy, delete and report paths close it through
     * dismissPopupDialog.
     */
    public CustomDialog popupDialog;

    // message id -> conversation id
    public static Map<Long, String> pendingMessages;

    /**
     * Receives headset plug, IM voice start/stop and phone-state broadcasts to move or stop voice
     * playback; unregistered in onDestroy.
     */
    public BroadcastReceiver headsetReceiver;

    /**
     * Runs MessageHandlerCallback on the thread that created it in onCreate. It carries the
     * network re-polls and the delayed refresh after ACTION_SEND_OK, and onDestroy drops
     * everything queued on it.
     */
    public Handler messageHandler;
    public ChatListView messageList;

    public boolean sendFinished;

    /**
     * What codes for messageHandler: 3 and 4 re-poll the network every 5 seconds while offline,
     * and 9 dismisses tipPopWindow.
     */
    private static final int SEND_CLAW_MSG = 3;
    private static final int SEND_CLAW_ROOM_MSG = 4;
    private static final int SEND_MESSAGE_TOAST = 9;
    /**
     * Actions registered with BroadcastCenter in onCreate and dispatched by actionReceiver.
     */
    private static final String ACTION_FINISH_ACTIVITY = "ACTION_CLOSE_ROOMIMACTIVITY";
    private static final String ACTION_SEND_OK = "ACTION_IM_CHAT_SEND_OVER";
    private static final String REFRESH_UNREAD_COUNT = "REFRESH_UNREAD_COUNT";

    /**
     * What codes for tagHandler: show the call notice for an audio route, or remove the notice.
     */
    private static final int REFRESH_ROOM_MESSAGE = 4101;
    private static final int REMOVE_NOTIFY = 4102;

    /**
     * Entry-point extra; the value "master_chat" makes onLoadComplete add a local notice message.
     */
    public String fromWhere;
    /**
     * Also overwritten on every isPersonRoomLayout call with the value from getIntent().
     */
    public String chatLayout;

    /**
     * True while the room tab is shown; it decides where sent text goes and whether unread records
     * are cleared.
     */
    public boolean isRoomTab = false;

    /**
     * Photo panel views; noPermissionLayout is shown instead of the photo strip when storage read
     * permission is denied.
     */
    public LinearLayout noPermissionLayout;
    public RecyclerView photoRecyclerView;
    public ImageChooseAdapter photoAdapter;
    public CheckBox originImageCheckBox;
    public TextView sendImageTextView;
    public TextView setPermissionTextView;

    /**
     * Reads "chat_layout" from getIntent() on every call and stores it in chatLayout. It returns
     * true only for the exact "#person#room#" value; null or empty gives false.
     */
    public final boolean isPersonRoomLayout() {
        return !StringUtils.isEmptyOrNullStr(chatLayout = getIntent().getStringExtra("chat_layout"))
                && chatLayout.equals("#person#room#");
    }

    /**
     * Posts the call-notice popup and its 5-second removal on the main thread for headsetReceiver.
     */
    public Handler tagHandler;
    public TextView redDotTip;

    /**
     * saveCurrentChatTag writes whichever of these two is non-null, the stranger first.
     */
    public StrangerEntity strangerEntity;
    public FriendsEntity friendsEntity;
    /**
     * Set in onCreate when the intent names a target, so the next onTagSelected call is ignored
     * once and the intent's chat stays open.
     */
    public boolean skipTagSelect = false;
    /**
     * Lets onResume skip its refresh on the first resume, because createChatAdapter has just
     * loaded the latest messages.
     */
    public boolean firstResume = true;


    /**
     * An empty target closes the screen. A different target, or none yet, finishes and restarts
     * with the new intent so onCreate builds a fresh conversation; for example, open on A then
     * receive B gives finish plus startActivity. The same target only reruns onLoadComplete.
     */
    @Override
    public void onNewIntent(Intent intent) {
        String newTarget = intent
                .getStringExtra("ChatTarget");
        fromWhere = intent.getStringExtra("from_where");
        chatLayout = intent.getStringExtra("chat_layout");

        if(StringUtils.isEmptyOrNullStr(newTarget)){
            finish();
            return;
        }else if(chatTarget == null || !chatTarget.equals(newTarget)){
            finish();
            startActivity(intent);
            return;
        }
        onLoadComplete();
        super.onNewIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Chooses which notice text the headset-unplug branch shows; defaults to false when
        // "voice_status" is not stored.
        voiceStatusOn = MmkvHelper.getBooleanOrDefault(
                "voice_status", false);
        Intent intent = getIntent();
        chatTarget = intent.getStringExtra("ChatTarget");
        fromWhere = intent.getStringExtra("from_where");
        chatLayout = intent.getStringExtra("chat_layout");
        String chatTypeStr = intent.getStringExtra("ChatType");
		// chatType stays null when "ChatType" is absent; Enum.valueOf throws
		// IllegalArgumentException for a name that is not in ChatType.
		if (!StringUtils.isEmptyOrNullStr(chatTypeStr)) {
            chatType = ChatConsts.ChatType.valueOf(chatTypeStr);
        }

		super.onCreate(savedInstanceState);

		// With a target from the intent: the next tag selection is skipped, the drama session and
		// title are set, the conversation and sender are built, and the unread record is deleted
		// and announced so other screens clear their counts.
		if (!StringUtils.isEmptyOrNullStr(chatTarget)) {
            skipTagSelect = true;
            DramaRoomManager.getInstance().setSessionId(chatTarget);
            updateChatTitle(fromWhere);
            setupConversation();
            DaoProvider.getUserDao().deleteById(chatTarget);
            EventBus.getDefault().post(new EventClearUnreadNum(chatTarget));
        }

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Bound to the main looper because onCreate runs on the main thread; its callback is
        // MessageHandlerCallback.
        messageHandler = new Handler(new MessageHandlerCallback());

        // msg.obj is the VoicePlayer audio route boxed as Integer: 1 shows the notice with
        // voiceState true, 2 with false, any other value shows nothing. REMOVE_NOTIFY dismisses
        // the popup and then falls into the default break.
        tagHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                case REFRESH_ROOM_MESSAGE:
                	 int event = (Integer)msg.obj;
                     if(event == 1){
                         showCallNotify(true);
                     }else if(event == 2){
                         showCallNotify(false);
                     }
                    break;
                case REMOVE_NOTIFY:
                	if(notifyPopWindow != null && notifyPopWindow.isShowing()){
                		notifyPopWindow.dismiss();
                	}

                default:
                    break;
                }
                super.handleMessage(msg);
            }
        };

        powerManager = (PowerManager) (AppMaster.getInstance().getAppContext()
                .getSystemService(Context.POWER_SERVICE));

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Apart from STOP and phone-state, actions change nothing unless VoicePlayer is playing.
        headsetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                    if (VoicePlayer.getInstance().playing) {
                        if (notifyPopWindow != null && notifyPopWindow.isShowing()) {
                            notifyPopWindow.dismiss();
                        }
                        if (audioManager != null) {
                            int type = VoicePlayer.getInstance().getAudioRoute();
                            if (audioManager.isWiredHeadsetOn()) {
                                // This test equals type == 1. With a headset plugged in and route
                                // 1, the receiver returns before scheduling REMOVE_NOTIFY; any
                                // other route switches with switchSpeaker(true, false).
                                if (type > 0 && type == 1) {
                                    return;
                                }
                                VoicePlayer.getInstance().switchSpeaker(true, false);
                            } else if (voiceStatusOn) {
                                showCallNotify(true);
                                if (type > 0 && type == 2) {
                                    VoicePlayer.getInstance().switchSpeaker(true, false);
                                }
                            } else {
                                showCallNotify(false);
                                if (type > 0 && type == 1) {
                                    VoicePlayer.getInstance().switchSpeaker(false, false);
                                }
                            }
                            if (tagHandler != null) {
                                // Removing first keeps a single removal timer, so the notice
                                // disappears 5 seconds after the last plug event rather than the
                                // first.
                                tagHandler.removeMessages(REMOVE_NOTIFY);
                                tagHandler.sendEmptyMessageDelayed(REMOVE_NOTIFY, 5000);
                            }
                        }
                    }
                } else if (intent.getAction().equals("android.intent.action.IMCHAT.START")) {
                    if (VoicePlayer.getInstance().playing) {
                        if (notifyPopWindow != null && notifyPopWindow.isShowing()) {
                            notifyPopWindow.dismiss();
                        }
                        int type = VoicePlayer.getInstance().getAudioRoute();
                        if (tagHandler != null) {
                            // The route is handed to tagHandler, which decides between the two
                            // notice texts.
                            tagHandler.obtainMessage(REFRESH_ROOM_MESSAGE, type).sendToTarget();
                        }
                    }
                } else if (intent.getAction().equals("android.intent.action.IMCHAT.STOP")) {
                    if (notifyPopWindow != null && notifyPopWindow.isShowing()) {
                        notifyPopWindow.dismiss();
                    }
                } else if (intent.getAction().equals("android.intent.action.PHONE_STATE")
                        && intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_RINGING)
                        && VoicePlayer.getInstance().playing) {
                    VoicePlayer.getInstance().stop();
                }
            }
        };

        imListener = new IMMessageListener();
        ListenerManager.getInstance().addListener(imListener);

        IntentFilter audioFilter = new IntentFilter();
        audioFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        audioFilter.addAction("android.intent.action.IMCHAT.START");
        audioFilter.addAction("android.intent.action.IMCHAT.STOP");
        audioFilter.addAction("android.intent.action.PHONE_STATE");
        // The filter holds the four actions handled above; onDestroy unregisters inside a try.
        registerReceiver(headsetReceiver, audioFilter);

        // The soft keyboard stays hidden when the screen opens; the chat keyboard opens only on
        // demand.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        scheduleNetworkCheck();
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        int displayHeight = size.y / 3;

        // Uploaders and voice downloaders refresh the list views while this screen lives;
        // onDestroy turns this off again.
        ObjectUploader.getInstance(RoomIMActivity.this).setRefreshView(true);
        VoiceDownloader.getInstance(RoomIMActivity.this).setRefreshView(true);

        // Non-null here only if setupConversation already ran; otherwise a loader is created, and
        // release() is called on it just as setupConversation does after construction.
        if(imageSender == null){
            imageSender = new PictureLoader();
        }
        imageSender.release();

        // Registers actionReceiver for five actions in one call; onDestroy unregisters it.
        BroadcastCenter.getInstance().registerReceiver(actionReceiver, ACTION_SEND_OK, ACTION_FINISH_ACTIVITY, "chatMessageAdded",
                "chatMessageNotifyDataChanged", REFRESH_UNREAD_COUNT);

    }

	/**
	 * Stranger chats queue SEND_CLAW_MSG and friend chats SEND_CLAW_ROOM_MSG; a null or other
	 * chatType queues nothing. The callback re-queues itself every 5 seconds while offline, so
	 * being offline for 12 seconds gives checks at 0, 5, 10 and 15 seconds, stopping at 15.
	 */
	public void scheduleNetworkCheck() {

        if (chatType == ChatConsts.ChatType.Stranger) {
            messageHandler.sendEmptyMessage(SEND_CLAW_MSG);
        } else if (chatType == ChatConsts.ChatType.Friend) {
            messageHandler.sendEmptyMessage(SEND_CLAW_ROOM_MSG);
        }
    }

	public ImageView earImage;
	public TextView notifyText;
	public ImageView closeImage;
	public PopupWindow notifyPopWindow;
	/**
	 * Chooses between the two notice texts when the headset is pulled during playback.
	 */
	public boolean voiceStatusOn;
	public EmojiTypeButton emojiButton;
	public EmojiTypeButton emojiChickenButton;
	public EmojiTypeButton classicEmojiButton;

	/**
	 * Built once from initHeader and skipped when the activity is finishing. The popup spans the
	 * full width with wrapped height, and its close icon dismisses it.
	 */
	public void initNotifyPopWindow(){
		if(this.isFinishing())
			return;

        LayoutInflater mLayoutInflater = getLayoutInflater();
        View mPopupWindowContent = mLayoutInflater.inflate(
                R.layout.activity_im_chat_notify_popwin, null);
        // 设定浮动页面的内容
        earImage = (ImageView) mPopupWindowContent.findViewById(R.id.img_chat_voice_ear);
        notifyText = (TextView) mPopupWindowContent.findViewById(R.id.chat_notify_txt);
        closeImage = (ImageView) mPopupWindowContent.findViewById(R.id.img_chat_voice_close);
        closeImage.setOnClickListener(new View.OnClickListener() {

					@Override
					@SensorsDataInstrumented
					public void onClick(View v) {
						if (notifyPopWindow != null)
							notifyPopWindow.dismiss();
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				});
        notifyPopWindow = new PopupWindow(mPopupWindowContent, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        notifyPopWindow.setOutsideTouchable(false);
    }

    /**
     * Shows the notice only while voice is playing and imRootLayout exists, anchored below that
     * layout. The ear and close icons are hidden, and voiceState picks string a_1408 for true or
     * a_1407 for false, centred.
     */
    public final void showCallNotify(boolean voiceState) {
        if (VoicePlayer.getInstance().playing) {
            if (imRootLayout != null) {
                notifyPopWindow.showAsDropDown(imRootLayout);
                if (earImage != null) {
                    earImage.setVisibility(View.INVISIBLE);
                }
                if (closeImage != null) {
                    closeImage.setVisibility(View.INVISIBLE);
                }

                if (notifyText != null) {
                    if (voiceState) {
                        notifyText.setText(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1408));
                    } else {
                        notifyText.setText(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1407));
                    }
                    notifyText.setGravity(Gravity.CENTER);
                }

            }
        }
    }

    /**
     * A stale call notice is dismissed on resume. On later resumes, messages queued in
     * pendingMessages for this conversation are merged and scrolled to; with none merged, the
     * adapter reloads from the top.
     */
    @Override
    public void onResume() {

        super.onResume();
        // Translucent navigation is re-applied on every resume.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        if (notifyPopWindow != null && notifyPopWindow.isShowing()) {
            notifyPopWindow.dismiss();
        }
        if(!firstResume && chatAdapter != null){
            if (hasPendingMessages()) {
                chatAdapter.scrollToLatest(false);
            }else
                chatAdapter.requestTopRefresh();
        }
        firstResume = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Also re-runs the storage permission check, which reloads the photo strip or shows the
     * no-permission hint; it is called on a touch-up in the list and before the finish broadcast
     * closes the screen.
     */
    public void resetKeyboard() {
        if (keyBoard != null)
            keyBoard.reset();

        checkStoragePermission();
    }

    @Override
    public void onKeyBoardShow(int h){
        // Keyboard callbacks may arrive off the main thread, so the scroll and adapter refresh are
        // posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                scrollToLatestIfNearBottom();
                if (chatAdapter != null) {
                    chatAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Opening a function panel scrolls to the newest message and stretches the chat panel to the
     * screen height.
     */
    @Override
    public void onFuncPop(int h){
        if(chatAdapter != null && messageList != null){
            chatAdapter.scrollToLatest(true);
        }
        if (imRootLayout != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imRootLayout
                    .getLayoutParams();
            params.height = DeviceUtils.getScreenHeight();
            imRootLayout.setLayoutParams(params);
        }
    }

    /**
     * Closing the function panel sets the panel back to a fixed 410 dp converted to pixels.
     */
    @Override
    public void onFuncClose(){
        if (imRootLayout != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imRootLayout
                    .getLayoutParams();
            params.height = DeviceUtils.dip2px(410);
            imRootLayout.setLayoutParams(params);
        }
    }

    @Override
    public void onKeyBoardHide(int h){
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        // The draft is written on an IO thread keyed by chatTarget: non-empty text replaces the
        // stored draft and empty text removes it, so the next initWidgets restores exactly what
        // was left.
        RxUtils.io(this, new RxUtils.RxSimpleTask() {
            @NonNull
            @Override
            public Object doSth(Object... args) {

                String text = chatEditText.getText() == null ? null : chatEditText.getText().toString();
                if (!StringUtils.isEmpty(text)) {
                    ChatDraftEntity draftEntity = new ChatDraftEntity();
                    draftEntity.setCompositeId(chatTarget);
                    draftEntity.setDraft(text);
                    DaoProvider.getChatDraftDao().saveOrReplaceSuccess(draftEntity);
                } else {
                    DaoProvider.getChatDraftDao().removeDraft(chatTarget);
                }
                return "";
            }
        });
        // Voice playback and the call notice do not outlive a paused screen.
        if (VoicePlayer.getInstance().playing) {
            VoicePlayer.getInstance().stop();
        }
        if(notifyPopWindow != null && notifyPopWindow.isShowing()){
            notifyPopWindow.dismiss();
        }
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A null view is still reported to the analytics helper before returning, like every other
        // path here.
        if (v == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.menu_copy) {
            copySelectedMessage();

        } else if (id == R.id.menu_del) {
            // Deletes the message at selectedPosition from storage by id, removes it from the
            // adapter, scrolls to the same index and closes the menu; a missing item returns
            // without changes.
            ContentMessage message = chatAdapter
                    .getItem(selectedPosition);
            if (message == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            MessageStore.deleteChatMessage(this,
                    message.getId());
            chatAdapter.removeItem(selectedPosition);

            chatAdapter.scrollToIndex(selectedPosition);

            dismissPopupDialog();

        } else if (id == R.id.menu_report) {// 举报
            showMessageMenu();

        } else if (id == R.id.btn_send) {
            String text = chatEditText.getText().toString();
            if(isRoomTab){
                sendRoomMessage(text);
            }else{
                sendChatText(text);
            }

            RxUtils.io(RoomIMActivity.this, new RxUtils.RxSimpleTask() {
                @NonNull
                @Override
                public Object doSth(Object... args) {
                    DaoProvider.getChatDraftDao().removeDraft(chatTarget);
                    return "";
                }
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * menuType 1 copies the text content when it is non-empty. Type 3 copies the image content
     * serialized with the "LAOYUEGOUIMG" prefix, which InputTextWatcher and the request-11 result
     * later recognise when pasted. Any other type only shows a toast.
     */
    public final void copySelectedMessage() {
        dismissPopupDialog();
        ContentMessage message = chatAdapter.getItem(selectedPosition);
        if (message == null) {
            return;
        }

        if (menuType == 1) {
            if (!StringUtils.isEmptyOrNullStr(message.getContent())) {
                clipboardManager.setText(message.getContent());
            }
        } else if (menuType == 3) {
            IMMessageContent subMessage = message
                    .getImageMessageContent();
            if (subMessage == null) {
                ToastUtil.showToast(RoomIMActivity.this, ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1023));
                return;
            }
            String text = "LAOYUEGOUIMG" + subMessage.buildStringMessage();
            clipboardManager.setText(text);
            ToastUtil.showToast(RoomIMActivity.this, ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0925));
        } else {
            ToastUtil.showToast(RoomIMActivity.this, ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0926));
        }
    }

    public final void dismissPopupDialog() {

        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
    }

    /**
     * Teardown order: flags and view refresh first, then receivers, the pending-message map,
     * handler messages, views, listeners, popups and helpers, and super.onDestroy last.
     */
    @Override
    public void onDestroy() {
        MmkvHelper.remove("showRoomIM");
        ObjectUploader
                .getInstance(RoomIMActivity.this).setRefreshView(false);
        VoiceDownloader
                .getInstance(RoomIMActivity.this).setRefreshView(false);
        VoiceDownloader
                .getInstance(RoomIMActivity.this).cancelAll();
        VoicePlayer.getInstance().clearViews();
        BroadcastCenter.getInstance().unregisterReceiver(actionReceiver);
        // pendingMessages is static, so clearing and nulling it affects every instance, and
        // cachePendingMessage stores nothing while it is null.
        if (pendingMessages != null) {
            synchronized (pendingMessages) {
                pendingMessages.clear();
            }

            pendingMessages = null;
        }

        if (messageHandler != null) {
            // A null token removes every queued callback and message, so no network re-poll or
            // delayed send refresh runs against the destroyed screen.
            messageHandler.removeCallbacksAndMessages(null);
        }

        if(tagView != null){
            tagView.removeTagView();
            tagView.removeAllViews();
            tagView = null;
        }

        if (tipPopWindow != null) {
            tipPopWindow.dismiss();
            tipPopWindow = null;
        }

        if (imListener != null) {
            ListenerManager.getInstance().removeListener(imListener);
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the error is swallowed so teardown continues.
        try {
            this.unregisterReceiver(headsetReceiver);
        } catch (Throwable e) {
            e.getMessage();
        }
        headsetReceiver = null;
        if (chatAdapter != null) {
            chatAdapter.release();
        }

        if (notifyPopWindow != null) {
            notifyPopWindow.dismiss();
            notifyPopWindow = null;
        }

        if (powerManager != null) {
            powerManager = null;
        }

        if(mRemoveDialog != null){
            mRemoveDialog.dismiss();
        }

        if(imageSender != null){
            imageSender.release();
            imageSender = null;
        }

        if(photoAdapter != null){
            photoAdapter.clear();
            photoAdapter = null;
        }

        if(messageSender != null){
            messageSender.recycle();
        }

        super.onDestroy();
    }

    @Override
    public void finish() {
        // A floating view is told to close before finishing; the base class animation is turned
        // off and replaced by a slide-out.
        BroadcastCenter.getInstance().action("CloseFloatView").broadcast();
        setNeedAnim(false);
        super.finish();
        // overridePendingTransition takes effect only when called right after finish().
        overridePendingTransition(R.anim.push_no_anim, R.anim.push_bottom_out);
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_im_chat_room;
    }

    @Override
    public void initHeader() {
        // A tap on the root layout finishes the screen, as does a tap on messageReceiverView
        // below.
        rootView = findViewById(R.id.rootLayout);
        if (rootView != null)
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    RoomIMActivity.this.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        // The tag strip reports selections to this activity; the notice popup is built at the end
        // so its anchor already exists.
        imRootLayout = (RelativeLayout) findViewById(R.id.im_rootLayout);
        tagView = (IMTagView) findViewById(R.id.tag_view_list);
        if(tagView != null){
            tagView.setImTagViewListener(this);
        }

        redDotTip = (TextView) findViewById(R.id.red_dot_tip);
        navTitle = (TextView) findViewById(R.id.im_nav_title);
        navTitleLine = findViewById(R.id.im_nav_title_line);
        if(navTitle != null){
            navTitle.setOnClickListener(v -> {
                showChatView();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        messageReceiverView = (RelativeLayout) findViewById(R.id.tv_empty_msg);
        if (messageReceiverView != null) {
            messageReceiverView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    RoomIMActivity.this.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        initNotifyPopWindow();

    }

    /**
     * Marks the conversation read, then disposes of the old adapter with its listener detached
     * first, so stale load callbacks no longer reach this activity. The new adapter is given to
     * messageSender when one exists. On the UI thread it is attached, asked for the latest
     * messages, and 500 ms later the list selects its last row.
     */
    public final void createChatAdapter() {
        conversation.markAllMessagesAsRead();
        if(chatAdapter != null){
            chatAdapter.setListener(null);
            chatAdapter.release();
            chatAdapter.clearMessages();
            chatAdapter = null;
        }
        chatAdapter = new MessageAdapter(this,
                messageList, conversation, chatTarget, chatType);
        chatAdapter.setListener(this);
        if(messageSender != null){
            messageSender.setAdapter(chatAdapter);
        }

        runOnUiThread(() -> {
            messageList.setAdapter(chatAdapter);
            chatAdapter.requestLatestMessages();
            messageList.postDelayed(() -> messageList.setSelection(chatAdapter.getCount()), 500);
        });

    }

    /**
     * Order matters: the conversation must exist before the adapter, and the adapter before the
     * new RoomMessageSender, whose constructor takes chatAdapter. The picture loader is recreated
     * for the new target.
     */
    public final void setupConversation() {
        createConversation();
        refreshConversation();
        if (messageSender != null) {
            messageSender = null;
        }
        messageSender = new RoomMessageSender(this, chatType, chatTarget, chatAdapter, this);
        if (imageSender != null) {
            imageSender.release();
            imageSender = null;
        }
        imageSender = new PictureLoader();
        imageSender.release();
    }

    /**
     * Builds a Private conversation id from the logged-in id and chatTarget and stores or updates
     * it; the result reports whether a conversation is set, and setupConversation ignores it.
     */
    public final boolean createConversation() {
        if (!StringUtils.isEmpty(UserSession.getHxUserId()) && !StringUtils.isEmpty(chatTarget)) {
            conversation = ConversationStore.saveOrUpdateConversation(IMUtil.createConversationId(MessageType.Private,
                    UserSession.getHxUserId(), chatTarget));
        }
        return conversation != null;
    }

    /**
     * Synchronized because it runs from setupConversation and from the IM login callback; it does
     * nothing without a target.
     */
    public synchronized void refreshConversation() {
        if (StringUtils.isEmpty(chatTarget)) {
            return;
        }
        createChatAdapter();
    }

    public void saveCurrentChatTag() {
        if (strangerEntity != null) {
            saveChatTag(strangerEntity);
        } else if (friendsEntity != null) {
            saveChatTag(friendsEntity);
        }
    }

    /**
     * Reads the unread count on an IO thread; a count of 0 or less hides the red dot, so 0 hides
     * it and 3 shows it.
     */
    public final void refreshUnreadBadge() {
        RxUtils.io(null, new RxUtils.RxSimpleTask<Integer>() {
            @Override
            public void onNext(Integer count) {
                onVisibleChanged(count.intValue() <= 0);
            }

            @NonNull
            @Override
            public Integer doSth(Object... args) {
                return DaoProvider.getUserDao().getUnreadCount();
            }
        });
    }

    /**
     * Scrolls only when the user is already near the end; with 20 rows the last visible position
     * must be above 17.
     */
    public final void scrollToLatestIfNearBottom() {
        if (chatAdapter != null && messageList.getLastVisiblePosition() > chatAdapter.getCount() - 3) {
            chatAdapter.scrollToLatest(false);
        }
    }

    /**
     * The keyboard is wired first because the emoji panel and draft restore use its edit text and
     * pager; initRoomIM runs last because it hides views created here.
     */
    @Override
    public void initWidgets() {
        initKeyboard();

        messageList = (ChatListView) findViewById(R.id.message_list);
        SystemUtils.disableOverScroll(messageList);
        messageList.setOnRefreshListenerHead(this);
        // Returning false leaves scrolling intact; a finger lift anywhere in the list resets the
        // keyboard.
        messageList.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                resetKeyboard();
            }
            return false;
        });

        messageList.setOnMScrollListener(new ChatListView.ScrollListener() {
            @Override
            public void onScrollStateChange(AbsListView view, int scrollState) {


            }

            @Override
            public void onScrollChange(AbsListView view, int firstVisibleItem,
                                       int visibleItemCount, int totalItemCount) {
                listViewLastVisibleIndex = firstVisibleItem + visibleItemCount;
                // VoicePlayer.type holds the playing row position when the player belongs to a
                // VoiceRow. With first visible 5 and 6 rows visible the bound is 11, so row 11
                // keeps playing and row 12 or row 4 stops.
                if (VoicePlayer.getInstance().type >= 0 && VoicePlayer.getInstance().getTag().equals(VoiceRow.TAG)) {
                    int type = VoicePlayer.getInstance().type;
                    if ((type < firstVisibleItem || type > listViewLastVisibleIndex)
                            && VoicePlayer.getInstance().playing) {
                        VoicePlayer.getInstance().stop();
                    }
                }

            }
        });
        emoticonHelper = new EmojiPanel(this,
                emoticonsViewPager, pointLayout, chatEditText, emojiChickenButton, emojiButton, classicEmojiButton, 3);
        emoticonHelper.setItemClickListener(this);

        // findDraft runs on an IO thread; a missing draft becomes an empty entity so onNext always
        // gets an object, and the cursor is placed after restored text.
        RxUtils.io(RoomIMActivity.this, new RxUtils.RxSimpleTask<ChatDraftEntity>() {
            @Override
            public void onNext(ChatDraftEntity chatDraftEntity) {

                String draft = chatDraftEntity.getDraft();
                if (!StringUtils.isEmpty(draft)) {
                    RoomIMActivity.this.chatEditText.setText(draft);
                    RoomIMActivity.this.chatEditText.setSelection(draft.length());
                }
            }

            @NonNull
            @Override
            public ChatDraftEntity doSth(Object... args) {

                ChatDraftEntity chatDraftEntity = DaoProvider.getChatDraftDao().findDraft(chatTarget);
                return chatDraftEntity == null ? new ChatDraftEntity() : chatDraftEntity;
            }
        });

        initRoomIM();
    }

    /**
     * Finds the keyboard, adds the photo panel, and takes the send button, edit text, emoji pager
     * and emoji type buttons from it; the watcher then controls the send button's visibility.
     */
    public final void initKeyboard() {
        keyBoard = (PersonRoomKeyBoard) findViewById(R.id.ek_bar);
        keyBoard.addOnFuncKeyBoardListener(this);
        initPhotoPanel();
        sendButton = keyBoard.getBtnSend();
        pointLayout = keyBoard.getLinearPoint();
        chatEditText = keyBoard.getEtChat();
        chatEditText.setHint(getResources()
                .getString(R.string.im_input_hint));

        emoticonsViewPager = keyBoard.getEmoticonsViewPage();

        emojiButton = (EmojiTypeButton) keyBoard.findViewById(R.id.emoji_evmebex);
        emojiChickenButton = (EmojiTypeButton) keyBoard.findViewById(R.id.emoji_evmebex_chicken);
        classicEmojiButton = (EmojiTypeButton) keyBoard.findViewById(R.id.emoji_classic);

        chatEditText.setFocusable(true);
        chatEditText.addTextChangedListener(new InputTextWatcher());

        sendButton.setOnClickListener(this);

        // Opening the photo panel checks storage permission, which loads the photo strip or shows
        // the hint.
        keyBoard.setOnFuncChangeListener(functionType -> {
            // -4: photo panel opened
            if (functionType == -4) {
                checkStoragePermission();
            }
        });
    }

    /**
     * All photo panel views are looked up inside the function view after addPhotoLayout. The
     * send-images button starts disabled until applyPhotoSelection sees a selection.
     */
    public final void initPhotoPanel() {
        keyBoard.addPhotoLayout();
        photosTextView = (TextView) keyBoard.getFuncView().findViewById(R.id.photosTV);
        photosTextView.setOnClickListener(v -> {
            openGalleryPicker();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        cameraTextView = (TextView) keyBoard.getFuncView().findViewById(R.id.cameraTV);
        cameraTextView.setOnClickListener(v -> {
            openCamera();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // check box
        originImageCheckBox = (CheckBox) keyBoard.getFuncView().findViewById(R.id.originImageCB);
        sendImageTextView = (TextView) keyBoard.getFuncView().findViewById(R.id.sendImageTV);
        sendImageTextView.setEnabled(false);
        sendImageTextView.setOnClickListener(v -> {
            sendSelectedImages();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        photoRecyclerView = (RecyclerView) keyBoard.getFuncView().findViewById(R.id.photo_rv);
        photoRecyclerView.setFocusable(false);

        noPermissionLayout = (LinearLayout) keyBoard.getFuncView().findViewById(R.id.noPermissionLL);
        setPermissionTextView = (TextView) keyBoard.getFuncView().findViewById(R.id.setPermissionTV);
        setPermissionTextView.setOnClickListener(v -> {
            openSettings();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onVisibleChanged(boolean isHidden) {
        if (isHidden) {
            if(redDotTip != null)
                redDotTip.setVisibility(View.GONE);
        } else {
            if(redDotTip != null)
                redDotTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignored once right after an intent target, and for a null tag, an empty user id or the
     * current target. Otherwise the session, target and chat type switch to the tag, the title and
     * conversation are rebuilt, and unread records are cleared only on the chat tab.
     */
    @Override
    public void onTagSelected(IMTagBean imTagBean) {
        if(skipTagSelect){
            skipTagSelect = false;
            return;
        }
        if(imTagBean == null || StringUtils.isEmptyOrNullStr(imTagBean.getUserId()))
            return;

        if(!StringUtils.isEmptyOrNullStr(chatTarget) && imTagBean.getUserId().equals(chatTarget))
            return;

        DramaRoomManager.getInstance().setSessionId(imTagBean.getUserId());

        this.chatTarget = imTagBean.getUserId();
        this.chatType = imTagBean.getChatType();
        if(this.messageReceiverView != null){
            this.messageReceiverView.setVisibility(View.GONE);
        }
        updateChatTitle(imTagBean.getUserName());
        setupConversation();
        if(!isRoomTab){
            DaoProvider.getUserDao().deleteById(chatTarget);
            EventBus.getDefault().post(new EventClearUnreadNum(chatTarget));
        }
    }



    /**
     * In the person-room layout the nav title gets a fixed text, and tagUsername shows the drama
     * name registered for chatTarget or else the given name. Elsewhere the same choice goes into
     * navTitle, and only on the chat tab.
     */
    public final void updateChatTitle(String userName) {
        if(isPersonRoomLayout()){
            if(navTitle != null){
                navTitle.setText("私聊");
            }
            if(tagUsername != null){
                DramaBean drama = DramaRoomManager.getInstance().getDrama(chatTarget);
                if(drama != null){
                    tagUsername.setText(drama.getName());
                }else{
                    tagUsername.setText(userName);
                }
            }

        }else {
            if (navTitle != null && !isRoomTab) {
                DramaBean drama = DramaRoomManager.getInstance().getDrama(chatTarget);
                if(drama != null){
                    navTitle.setText(drama.getName());
                }else{
                    navTitle.setText(userName);
                }
            }
        }
    }

    /**
     * Enabled on the chat tab shows messageReceiverView with one strip background; any other case
     * hides it and uses the other background.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {

        if(enabled && !isRoomTab){

            if(messageReceiverView != null){
                messageReceiverView.setVisibility(View.VISIBLE);
            }

            if(tagView != null){
                tagView.setBackgroundColor(Color.parseColor("#ff121221"));
            }
        }else{

            if(tagView != null){
                tagView.setBackgroundColor(Color.parseColor("#ff181828"));
            }
            if(messageReceiverView != null){
                messageReceiverView.setVisibility(View.GONE);
            }
        }
    }

    public void sendMenuShare(ChatContentMessage subMessage, String title, int menuKind){
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }
    @Override
    public void immersive() {
        // Status and navigation bars both take the dark_bg colour.
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg),
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), false);
    }

    /**
     * Clears the unread record of chatTarget each time the chat tab opens, then reverses every
     * visibility and colour change made by showRoomView and shows the keyboard extension.
     */
    public final void showChatView() {
        DaoProvider.getUserDao().deleteById(chatTarget);
        EventBus.getDefault().post(new EventClearUnreadNum(chatTarget));
        if (navRoomLine != null) {
            navRoomLine.setVisibility(View.GONE);
        }
        if (roomChatList != null) {
            roomChatList.setVisibility(View.GONE);
        }

        isRoomTab = false;
        if (navRoom != null) {
            navRoom.setTextColor(ResUtil.getColor(R.color.dark_normal_text));
        }
        if (navTitle != null)
            navTitle.setTextColor(ResUtil.getColor(R.color.dark_main_text));

        if (tagUsername != null)
            tagUsername.setVisibility(View.VISIBLE);

        if (navTitleLine != null)
            navTitleLine.setVisibility(View.VISIBLE);

        if(tagView != null){
            tagView.setVisibility(View.VISIBLE);
            tagView.tabSwitch();
        }

        if(emoticonsViewPager != null){
            emoticonsViewPager.setVisibility(View.VISIBLE);
        }

        if (keyBoard != null) {
            keyBoard.showKeyBoardExt();
        }
        if (messageList != null) {
            messageList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The history request runs 1 second later on a new main-thread Handler and reads chatAdapter
     * at that time.
     */
    @Override
    public void onRefresh() {
        if (chatAdapter != null) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    chatAdapter.requestHistory();
                }
            }, 1000);
        }
    }

    /**
     * The requestCode branch and the resultCode branch run independently, so one result can pass
     * both. For example, requestCode 100 with RESULT_OK sends the pictures, then reaches the final
     * else under RESULT_OK and reloads from the top.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (photoAdapter != null && imageSender != null) {
                    // The album returns the chosen paths under "select_album_cache_key"; after
                    // sending, the panel selection is cleared.
                    ArrayList<String> paths = data.getStringArrayListExtra("select_album_cache_key");

                    imageSender.sendPictures(messageSender, paths, isOriginImageChecked());
                    clearPhotoSelection();
                }
            } else if (resultCode == 101) {
                // Result 101 carries a JSON map of path to PhotoImageItem, parsed with Gson on an
                // IO thread. A null parse becomes an empty map, which clears the panel selection.
                String key = data.getStringExtra("select_album_cache_key");
                RxUtils.io(null, new RxUtils.RxSimpleTask<LinkedHashMap<String, PhotoImageItem>>() {
                    @Override
                    public void onNext(LinkedHashMap<String, PhotoImageItem> photoImages) {
                        applyPhotoSelection(photoImages);
                    }

                    @NonNull
                    @Override
                    public LinkedHashMap<String, PhotoImageItem> doSth(Object... args) {
                        LinkedHashMap<String, PhotoImageItem> arrayMap = new Gson().fromJson(key, new TypeToken<LinkedHashMap<String, PhotoImageItem>>() {
                        }.getType());
                        if(arrayMap == null){
                            return new LinkedHashMap<>();
                        }
                        return arrayMap;
                    }
                });
            }
        } else if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            ArrayList<String> pictureList = new ArrayList<>();

            if (selectList != null) {
                for (LocalMedia media : selectList) {
                    // Compressed copies are used except for GIFs, which keep their original path;
                    // the 188 result comes from openGalleryPicker.
                    boolean gifImage = PictureMimeType.isGif(media.getMimeType());
                    String path = media.isCompressed() && !gifImage
                            ? media.getCompressPath()
                            : media.getPath();
                    pictureList.add(path);
                }
            }

            if (imageSender != null) {

                if(imageSender != null) imageSender.sendPictures(messageSender, pictureList, isOriginImageChecked());

            }
        } else if (requestCode == 909 && resultCode == RESULT_OK) {
            // The 909 result comes from openCamera; only the first item is sent, using the
            // compressed path when there is one.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                if (!TextUtils.isEmpty(path)) {
                    sendPictureMessage(path);
                }
            }
        }
        // Result 8 finishes with RESULT_OK. Result 2 removes the item at "position" and scrolls
        // one row above it, so position 5 removes row 5 and scrolls to 4. Result 1 copies that
        // item's content.
        if (resultCode == 8) {
            setResult(RESULT_OK);
            finish();
        } else if (resultCode == 2) {
            int position = data.getIntExtra("position", -1);
            chatAdapter.removeItem(position);
            chatAdapter.scrollToIndex(data.getIntExtra("position",
                    chatAdapter.getCount()) - 1);

        } else if (resultCode == 1) {
            int pos = data.getIntExtra("position", -1);
            ContentMessage message = chatAdapter.getItem(pos);
            if (message != null) {
                clipboardManager.setText(message.getContent());
            }
        } else if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                // Request 11 is the paste-confirm dialog opened by InputTextWatcher. The clipboard
                // is read again, and the JSON after the prefix becomes an ImageMessageContent sent
                // with pastePicture; pasteCheckEnabled is dropped first so clearing the text does
                // not re-run the check.
                CharSequence text = clipboardManager.getText();
                if (messageSender != null
                        && !TextUtils.isEmpty(text)) {
                    String formatText = text.toString();
                    if (formatText.startsWith("LAOYUEGOUIMG")) {
                        pasteCheckEnabled = false;
                        chatEditText.setText("");
                        ImageMessageContent messageBean = JSON.parseObject(
                                formatText.replace("LAOYUEGOUIMG", ""),
                                ImageMessageContent.class);
                        messageSender
                                .pastePicture(messageBean);

                    }
                }

            } else if (requestCode == 19) {
                // Request 19 sends the current panel selection and clears it.
                if (photoAdapter != null && imageSender != null) {
                    ArrayList<String> paths = imageSender.getImagePaths(photoAdapter.getOrCreateSelectedMap());

                    imageSender.sendPictures(messageSender, paths, isOriginImageChecked());
                    clearPhotoSelection();

                }
            } else if (requestCode == 22) {
                // Request 22 deletes every stored message of the conversation and reloads the
                // empty adapter.
                MessageStore.deleteChatMessages(
                        conversation.getId());
                chatAdapter.clearMessages();
                chatAdapter.requestTopRefresh();
            } else if (requestCode == 26) {
                // Request 26 sends the image at the returned "url" extra; other OK results only
                // reload from the top.
                String url = null;
                if (data != null) {
                    url = data.getStringExtra("url");
                }
                if (url != null) {
                    sendPictureMessage(url);
                }
            } else {
                if (chatAdapter != null)
                    chatAdapter.requestTopRefresh();
            }
        }

    }

    /**
     * Queries up to 30 local images. The adapter is created on the first non-empty result with at
     * most 9 selectable photos, and later calls keep it and only re-apply its selection; an empty
     * result hides the strip.
     */
    public final void loadPhotoList() {
        ArrayList<PhotoImageItem> photos = imageSender.queryImages(this, 30);

        if (photos != null && photos.size() > 0) {

            photoRecyclerView.setVisibility(View.VISIBLE);

            if (photoAdapter == null) {
                photoRecyclerView.setHasFixedSize(false);
                photoRecyclerView.setItemAnimator(new DefaultItemAnimator());
                LinearLayoutManager photoLayoutManager = new WrapContentLinearLayoutManager(this);
                photoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                photoRecyclerView.setLayoutManager(photoLayoutManager);
                photoAdapter = new ImageChooseAdapter(this, photos, 9, new ImageChooseAdapter.SelectionListener() {
                    @Override
                    public void onSelectionChanged(HashMap<String, PhotoImageItem> selectedPhotos) {
                        applyPhotoSelection(selectedPhotos);
                    }
                });
                photoRecyclerView.setAdapter(photoAdapter);
            }

            applyPhotoSelection(photoAdapter.getOrCreateSelectedMap());
        } else {
            photoRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the selection in the adapter and labels the button with the count; 3 selected photos
     * enable it with "(3)" after the label, and 0 disables it with the bare label.
     */
    public final void applyPhotoSelection(HashMap<String, PhotoImageItem> selectedPhotos){
        if(photoAdapter != null){
            photoAdapter.setSelectedMap(selectedPhotos);
        }
        int size = selectedPhotos.size();
        if (size > 0) {
            sendImageTextView.setEnabled(true);
            sendImageTextView.setText(getResources().getString(R.string.im_send_image) + "(" + size + ")");
        } else {
            sendImageTextView.setEnabled(false);
            sendImageTextView.setText(getResources().getString(R.string.im_send_image));
        }
    }

    public final void clearPhotoSelection() {
        if (photoAdapter != null) {
            photoAdapter.clearSelection();
            applyPhotoSelection(photoAdapter.getOrCreateSelectedMap());
        }
    }

    public int selectedPosition;
    public int menuType;

    public CommonDialog cameraPermissionDialog;

    /**
     * Builds a confirm dialog for the message at selectedPosition, replacing any dialog already
     * shown. A null item shows nothing and leaves the action dialog open.
     */
    public final void showMessageMenu() {
        ChatContentMessage message = chatAdapter
                .getItem(selectedPosition);
        if(mRemoveDialog != null && mRemoveDialog.isShowing()){
        	mRemoveDialog.dismiss();
        }
        if (message != null) {
            CommonDialog.Builder mBuilder = new CommonDialog.Builder(RoomIMActivity.this);
            mBuilder.setDarkTheme(true);
            mBuilder.setTitle(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0112));
            mBuilder.setContent(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1024));
            mBuilder.setPositiveButton(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0173), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if(mRemoveDialog != null){
                        mRemoveDialog.dismiss();
                    }

                    // Offline shows a toast. Online, an image (content type 3) uses its thumbnail
                    // URL with kind 2. A non-zero click_type maps to a kind, for example 16 gives
                    // 18 and an unlisted 4 gives 1, with share_ext as the URL. Content types 1 or
                    // 2 use their content with kind 1. sendMenuShare runs only for a non-empty
                    // URL.
                    if (DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                        String url = null;
                        int clickValue = message.getExtBean().getClick_type();
                        int contentType = message.getContentType();
                        int kindValue = 2;
                        if (contentType == 3) {
                            ImageMessageContent imageContent = message.getImageMessageContent();
                            if (imageContent != null) {
                                url = imageContent.getThumbnailUrl();
                            }
                        } else if (clickValue != 0) {
                            switch (clickValue) {
                                case 1:
                                    kindValue = 4;
                                    break;
                                case 2:
                                    kindValue = 5;
                                    break;
                                case 3:
                                    kindValue = 3;
                                    break;
                                case 5:
                                    kindValue = 6;
                                    break;
                                case 7:
                                    kindValue = 7;
                                    break;
                                case 8:
                                    kindValue = 8;
                                    break;
                                case 9:
                                    kindValue = 9;
                                    break;
                                case 10:
                                    kindValue = 10;
                                    break;
                                case 11:
                                    kindValue = 11;
                                    break;
                                case 12:
                                    kindValue = 12;
                                    break;
                                case 13:
                                    kindValue = 13;
                                    break;
                                case 14:
                                    kindValue = 14;
                                    break;
                                case 15:
                                    kindValue = 15;
                                    break;
                                case 16:
                                    kindValue = 18;
                                    break;
                                case 20:
                                    kindValue = 20;
                                    break;
                                default:
                                    kindValue = 1;
                                    break;
                            }
                            if(!StringUtils.isEmpty(message.getExtBean().getShare_ext())){
                                url = message.getExtBean().getShare_ext();
                            }else{
                                url = "";
                            }
                        } else {
                            if (contentType == 2 || contentType == 1) {
                                url = message.getContent();
                            }
                            kindValue = 1;
                        }
                        if(!StringUtils.isEmpty(url)){
                            sendMenuShare(message, url, kindValue);
                        }

                    } else {
                        ToastUtil.showToast(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0210));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mBuilder.setNegativeButton(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0160), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if(mRemoveDialog != null){
                        mRemoveDialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mRemoveDialog = mBuilder.show();

            dismissPopupDialog();
        }
    }

    /**
     * ACTION_SEND_OK reloads the latest messages and scrolls 200 ms later, then sets sendFinished.
     * Room-list actions are forwarded only when roomChatList exists. The finish action resets the
     * keyboard before closing.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action;
            if (intent == null || intent.getAction() == null) {
                return;
            }
            action = intent.getAction();
            switch (action) {
                case REFRESH_UNREAD_COUNT:
                    refreshUnreadBadge();
                    break;
                case ACTION_SEND_OK:
                    if (chatAdapter != null)
                        messageHandler.postDelayed(() -> {
                            chatAdapter.requestLatestMessages();
                            chatAdapter.scrollToLatest(true);
                            sendFinished = true;
                        }, 200);
                    break;
                case "chatMessageAdded": {//新消息
                    if(roomChatList == null)
                        return;
                    int count = intent.getIntExtra("count", 0);
                    ChatRoomListMsgBean bean = intent.getParcelableExtra("ChatRoomListMsgBean");
                    roomChatList.chatMessageAdded(count, bean);
                    break;
                }
                case "chatMessageNotifyDataChanged": {
                    if(roomChatList == null)
                        return;
                    boolean isTooFast = intent.getBooleanExtra("isTooFast", false);
                    boolean isForceAnim = intent.getBooleanExtra("isForceAnim", false);
                    ChatRoomListMsgBean bean = intent.getParcelableExtra("ChatRoomListMsgBean");
                    roomChatList.chatMessageNotifyDataChanged(isTooFast, isForceAnim, bean);
                    break;
                }

                case ACTION_FINISH_ACTIVITY:
                    resetKeyboard();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Watches the chat input for the image prefix written by copySelectedMessage and keeps the
     * send button's visibility in step with the text.
     */
    public class InputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // A prefixed text hides send and, if the JSON after the prefix parses, opens the
            // confirm dialog with request 11 and clears the input; a parse failure leaves the text
            // and the hidden button. Plain text shows send. Empty text hides send and re-enables
            // the check.
            if (!text.isEmpty() && pasteCheckEnabled) {
                if (text.startsWith("LAOYUEGOUIMG")) {
                    sendButton.setVisibility(View.GONE);
                    // String.replace removes every occurrence of the prefix, not only the leading
                    // one.
                    String imgjson = text.replace("LAOYUEGOUIMG", "");
                    ImageMessageContent messageBean = null;
                    try {
                        messageBean = JSON.parseObject(imgjson,
                                ImageMessageContent.class);
                    } catch (JSONException e) {
                    }
                    if (messageBean != null) {
                        Intent intent = new Intent(RoomIMActivity.this,
                                AlertDialogCustom.class);
                        intent.putExtra(
                                "title",
                                ResUtil.getString(AppMaster.getInstance()
                                        .getAppContext(), R.string.a_0928));
                        String url = messageBean.getThumbnailUrl();
                        String localPath = messageBean.getLocalUrl();
                        if (!StringUtils.isEmpty(url)) {
                            // The remote thumbnail is preferred, and the local path is used when
                            // it is empty; a "gif" mime type in any case marks the preview as
                            // animated.
                            intent.putExtra("imageUrl", url);
                        } else {
                            intent.putExtra("imageUrl", localPath);
                        }
                        intent.putExtra("isGif", "gif"
                                .equalsIgnoreCase(messageBean.getMimeType()));
                        intent.putExtra("cancel", true);
                        startActivityForResult(intent, 11);
                        chatEditText.setText("");

                    }
                } else {
                    sendButton.setVisibility(View.VISIBLE);
                }

            } else {
                if (text.isEmpty()) {
                    sendButton.setVisibility(View.GONE);
                }
                pasteCheckEnabled = true;

            }

        }
    }

    /**
     * Both results hand off to the adapter's handleAction; isSave does not change this.
     */
    @Override
    public void onSendSuccess(ChatContentMessage message, boolean isSave) {

        chatAdapter.handleAction();

    }

    @Override
    public void onSendFailure(String errorMsg, boolean isSystem,
                              int contentType,String content) {

        // A failure is reported to analytics with the message type name, both user ids, the
        // content, the fixed code "400", the error text and the network type before the same
        // adapter hand-off.
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("IMMsgSendFailureError");
        tracker.addProperty("conTpye", "私聊");
        tracker.addProperty("msgTpye", MessageTypeMapper.getTypeName(contentType));
        tracker.addProperty("senderId", UserSession.getHxUserId());
        tracker.addProperty("receiverId", chatTarget);
        tracker.addProperty("content", content);
        tracker.addProperty("errorCode", "400");
        tracker.addProperty("errorDes", errorMsg);
        tracker.addProperty("netType", NetworkUtil.getNetworkType(this));
        tracker.track();
        chatAdapter.handleAction();

    }

    @Override
    public final void onLoadComplete(){
        // Only runs for the "master_chat" entry point. onNewIntent and onLoadComplete both call
        // this.
        if("master_chat".equals(fromWhere)){
            // The latest stored message is read on an IO thread, and getDefault gives an empty
            // message when there is none. The a_2000001 text is sent as a type "10002" local
            // message unless it is already the latest content, so repeated loads do not stack
            // copies.
            RxUtils.io(this, new RxUtils.RxSimpleTask<ChatContentMessage>() {
                @Override
                public ChatContentMessage doSth(Object... args) {

                    List<ChatContentMessage> list = MessageStore.getChatMessages(conversation.getId(), null, 1);
                    if(list != null && list.size() > 0){
                        return list.get(0);
                    }else{
                        return getDefault();
                    }
                }

                @Override
                public ChatContentMessage getDefault() {
                    return new ChatContentMessage();
                }

                @Override
                public void onNext(ChatContentMessage chatContentMessage) {
                    String strContent = ResUtil.getString(R.string.a_2000001);
                    if(!strContent.equals(chatContentMessage.getContent())){
                        sendLocalText("10002", strContent);
                    }
                }
            });
        }
    }

    /**
     * Records a message for the conversation only when the shared map exists, the id is positive
     * and the conversation id is non-empty; the lock matches hasPendingMessages and onDestroy.
     */
    public static void cachePendingMessage(long messageId, String conversationId) {
        if (pendingMessages != null && messageId > 0 && !StringUtils.isEmpty(conversationId)) {
            synchronized (pendingMessages) {
                pendingMessages.put(messageId, conversationId);
            }
        }
    }

    public PopupWindow tipPopWindow;


    /**
     * Runs on the UI thread. A null message shows a failure toast, and a user message saves the
     * chat tag, is appended, scrolled to and clears the input. System messages are not appended
     * here.
     */
    @Override
    public void onMessageSaved(ChatContentMessage message, boolean isSystemMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (message == null) {
                    ToastUtil.showToast(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1027));
                } else if (!isSystemMessage) {
                    saveCurrentChatTag();
                    chatAdapter.addMessage(message);
                    chatAdapter.scrollToLatest(true);
                    chatEditText.setText("");
                }
            }
        });

    }

    /**
     * Collects ids queued for the current conversation, then empties the whole map, other
     * conversations included. With {7 to A, 8 to B} while viewing A, message 7 is loaded and 8 is
     * dropped. It returns true only if stored messages were found and appended.
     */
    public final boolean hasPendingMessages() {
        if (conversation == null || StringUtils.isEmpty(conversation.getId())
                || pendingMessages == null || pendingMessages.isEmpty()) {
            return false;
        } else {
            List<Long> messageIds = new ArrayList<>();
            String conversationId = conversation.getId();
            synchronized (pendingMessages) {

                for (Long key : pendingMessages.keySet()) {
                    if (pendingMessages.get(key).equals(conversationId)) {
                        messageIds.add(key);
                    }
                }
               pendingMessages.clear();
            }

            if(!messageIds.isEmpty()) {
                List<ChatContentMessage> chatMessages = MessageStore.getChatMessagesByIds(this, messageIds.toArray());
                if(!chatMessages.isEmpty()) {
                    chatAdapter.addMessages(chatMessages, true);
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Thirteen content sub-types count as system messages and are skipped by onMessageReceived;
     * 11007 and 11008 are not among them.
     */
    public final boolean checkSystemCode(String code) {
        return code.equals("11002") || code.equals("11001") || code.equals("11004")
                || code.equals("11006") || code.equals("11003") || code.equals("11009")
                || code.equals("11010") || code.equals("11011") || code.equals("11012")
                || code.equals("11013") || code.equals("11014") || code.equals("11015")
                || code.equals("11005");
    }

    /**
     * Sends to the current room after fetching fresh user info. The ext JSON carries seven user
     * and seat fields plus four VIP fields when info came back, which is why the map is sized 11.
     * Without room info nothing is sent and the input is kept; success clears it, and failure
     * toasts the error.
     */
    public final void sendRoomMessage(String text) {
        UserSession.fetchUserInfo(bean -> {
            Map<String, Object> map = new HashMap<>(11);
            map.put("ut", UserSession.getUpdateTime());
            map.put("gouhao", UserSession.getUserGouhao());
            map.put("user_id", UserSession.getHxUserId());
            map.put("avatar", UserSession.getUserAvatar());
            map.put("username", UserSession.getUserName());
            map.put("cr_s_role", ChatRoomSeatManager.getInstance().getRole2());
            map.put("roomId", ChatRoomSeatManager.getInstance().getRoomId());
            if (bean != null) {
                map.put("vip_level", bean.getVipLevel());
                map.put("vip_status", bean.getVipStatus());
                map.put("vip_icon", bean.getVipIcon());
                map.put("vip_frame", bean.getVipFrame());
            }
            ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
            if (roomInfo != null && roomInfo.getRoom() != null) {
                String conversationId = IMUtil.createConversationId(MessageType.RoomChat, UserSession.getHxUserId(),
                        "" + roomInfo.getRoom().getId());
                String ext = new GsonBuilder().create().toJson(map);
                ChatRoomModel.getInstance().sendRoomMessage(this, conversationId, text, ext, 1, 0, null,
                        new QuietObserver(null, result -> {
                            if (chatEditText != null) {
                                chatEditText.setText("");
                            }
                        }, error -> {
                            if (error != null) {
                                ToastUtil.s(error.getErrorMsg());
                            }
                        }));
            }
        });
    }

    /**
     * 发送文本消息
     */
    public void sendChatText(String text) {
        // Text with more than 10 newlines is cut just before the 11th, so 12 lines become the
        // first 11; an empty target or text sends nothing, and exceptions are only logged.
        try {
            if (StringUtils.isEmpty(chatTarget)) {
                return;
            }
            if (StringUtils.isEmpty(text)) {
                return;
            }

            int enterCount = 0;
            boolean overLimit = false;
            int overLimitIndex = -1;
            for(int i=0;i<text.length(); i++){
                char c = text.charAt(i);
                if(c=='\n'){
                    ++enterCount;
                    if(enterCount>10){//超过10行
                        overLimit = true;
                        overLimitIndex = i;
                        break;
                    }
                }
            }
            if(overLimit){
                LogUtils.i("回车超过限制，index:"+overLimitIndex);
                text = text.substring(0, overLimitIndex);
            }
            if (messageSender != null) {
                messageSender.sendText(text);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 发送本地文本消息
     */
    public void sendLocalText(String type, String text) {
        // Same guards as sendChatText without the newline limit; the type string is passed through
        // to the sender.
        try {
            if (StringUtils.isEmpty(chatTarget)) {
                return;
            }
            if (StringUtils.isEmpty(text)) {
                return;
            }

            if (messageSender != null) {
                messageSender.sendLocalText(type, text);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
    /**
     * 发送大表情消息
     */
    public final void sendBigEmojiText(String text) {
        // Receives the emoji id from onEmojiSelected and sends it as a big-emoji message.
        try {
            if (StringUtils.isEmpty(chatTarget)) {
                return;
            }
            if (StringUtils.isEmpty(text)) {
                return;
            }

            if (messageSender != null) {
                messageSender.sendBigEmoji(text);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 发送图片消息
     */
    public final void sendPictureMessage(String path) {
        // No target check here; the original-image box decides whether the full image is sent.
        try {

            if (messageSender != null) {
                messageSender.sendPicture(path, isOriginImageChecked());
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onEmojiSelected(AdapterView<?> adapterView, View view, int i, long l, String imgId) {
        sendBigEmojiText(imgId);
    }

    /**
     * Builds a stranger tag with id, nickname, avatar path and the current time, saves both the
     * tag and its state, and posts a tag-list refresh; storage errors are printed and swallowed.
     */
    public static void saveChatTag(StrangerEntity entity) {
        if (entity == null) {
            return;
        }
        TagWithState state = new TagWithState();
        state.setTagType(TagType.STRANGER);
        Tags tags = new Tags();
        tags.setId(String.valueOf(entity.getUserId()));
        tags.setName(entity.getNickName());
        tags.setTime(System.currentTimeMillis());
        tags.setPic(ImageDisplayHelper.getInstance().getUserPathForSelf(entity.getUserId(), UserSession.getHxUserId(),
                entity.getUpdate_time()));
        state.setTaginfo(tags);
        state.setDateTime(System.currentTimeMillis());
        try {
            DaoProvider.getCallDao().saveOrReplace(tags);
            DaoProvider.getChatDao().saveOrReplace(state);
            EventBus.getDefault().post(new EventRefreshTagList(tags.getName(), false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the stranger variant but typed FRIENDS and read from the friend's user_id and
     * username.
     */
    public static void saveChatTag(FriendsEntity entity) {
        if (entity == null) {
            return;
        }
        TagWithState state = new TagWithState();
        state.setTagType(TagType.FRIENDS);
        Tags tags = new Tags();
        tags.setId(String.valueOf(entity.getUser_id()));
        tags.setName(entity.getUsername());
        tags.setTime(System.currentTimeMillis());
        tags.setPic(ImageDisplayHelper.getInstance().getUserPathForSelf(entity.getUser_id(), UserSession.getHxUserId(),
                entity.getUpdate_time()));
        state.setTaginfo(tags);
        state.setDateTime(System.currentTimeMillis());
        try {
            DaoProvider.getCallDao().saveOrReplace(tags);
            DaoProvider.getChatDao().saveOrReplace(state);
            EventBus.getDefault().post(new EventRefreshTagList(tags.getName(), false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the adapter after a successful online login and merges incoming chat messages for
     * the open conversation.
     */
    public class IMMessageListener extends ListenerAdapter {

        @Override
        public void onLoginDone(boolean succeed, boolean offline, boolean relogin, int code, String msg) {
            if (succeed && !offline) {
                RoomIMActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshConversation();
                    }
                });
            }
        }

        @Override
        public boolean onMessageReceived(IMMessage message) {
            List<ContentMessage> contentMessages;
            // Only content messages are scanned, and only while a conversation exists; system
            // sub-types are skipped.
            if (message.isContentMessage()) {
                contentMessages = message.getContentMessages();
            } else {
                contentMessages = null;
            }
            List<ChatContentMessage> chatMessages = new ArrayList<>();
            if (contentMessages != null && conversation != null) {
                String conversationId = conversation.getId();
                for (ContentMessage contentMessage : contentMessages) {
                    String contentSonType = contentMessage.getContentSonType();
                    if (checkSystemCode(contentSonType)) {
                        continue;
                    }
                    // Sub-types 11007 and 11008 become content type 102, and the payload is
                    // re-serialized so its stored string matches the new type.
                    if (contentSonType.equals("11007") || contentSonType.equals("11008")) {
                        contentMessage.setContentType(102);
                        ContentMessage.Payload payload = contentMessage.getPayload();
                        payload.setContentType(102);
                        contentMessage.setPayloadStr(GSON.create().json(payload));
                    }
                    if (contentMessage.isChatMessage() && conversationId.equals(contentMessage.getConversationId())) {
                        chatMessages.add((ChatContentMessage) contentMessage);
                    }
                }
            }
            // Messages are added on the caller's thread. On the UI thread the unread record is
            // cleared on the chat tab, and the list scrolls when near the end or else reloads from
            // the top.
            if (!chatMessages.isEmpty()) {
                if (chatAdapter != null) {
                    chatAdapter.addMessages(chatMessages, true);
                }
                RoomIMActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (chatAdapter != null && messageList != null) {
                            if (!isRoomTab) {
                                DaoProvider.getUserDao().deleteById(chatTarget);
                                EventBus.getDefault().post(new EventClearUnreadNum(chatTarget));
                            }
                            if (messageList.getLastVisiblePosition() > chatAdapter.getCount() - 3) {
                                chatAdapter.scrollToLatest(true);
                            } else {
                                chatAdapter.requestTopRefresh();
                            }
                        }
                    }
                });
            }
            return false;
        }

        @Override
        public int getPriority() {
            // Returns the largest int as this listener's priority.
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Returns false, so Android also calls the Handler's own handleMessage after this callback.
     */
    public class MessageHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case SEND_MESSAGE_TOAST:
                // Dismisses the tip popup and drops any further queued toast messages.
                if (tipPopWindow != null) {
                    tipPopWindow.dismiss();
                    tipPopWindow = null;
                    if (messageHandler != null) {
                        messageHandler.removeMessages(SEND_MESSAGE_TOAST);
                    }
                }
                break;
            case SEND_CLAW_MSG:
                // Re-queues the same code every 5 seconds while offline and stops at the first
                // connected check.
                if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                    messageHandler.sendEmptyMessageDelayed(
                            SEND_CLAW_MSG, 5000);
                }
                break;
            case SEND_CLAW_ROOM_MSG:
                if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                    messageHandler.sendEmptyMessageDelayed(
                            SEND_CLAW_ROOM_MSG, 5000);
                }
                break;
            default:
                break;
            }
            return false;
        }

    }

    /**
     * Asks for storage read permission. Once granted it opens a single-image camera capture with
     * compression and a minimum compress size of 100, returning request 909; a denial shows the
     * settings dialog.
     */
    public final void openCamera() {
        PermissionDialogHelper.requestPermissions(new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean isAllGranted) {
                if (isAllGranted) {
                    PictureSelector.create(RoomIMActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(1)
                            .compress(true)
                            .minimumCompressSize(100)
                            .forResult(909);

                } else {
                    showCameraPermissionDialog();
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Opens the image gallery with GIFs allowed, no camera tile, compression and selection mode 2,
     * returning request 188.
     */
    public final void openGalleryPicker() {
        PictureSelector.create(RoomIMActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .minimumCompressSize(100)
                .isCamera(false)
                .isGif(true)
                .selectionMode(2)
                .forResult(188);
    }

    public final void sendSelectedImages() {
        if (photoAdapter != null && imageSender != null) {
            // On Android Q and later the selected images are first copied by PictureSaver behind a
            // loading dialog, and the callback re-checks imageSender because onDestroy nulls it.
            // Older versions send the paths directly.
            if (SdkVersionUtils.isQ()) {
                showLoadingDialog();
                ArrayList<String> paths = new ArrayList<>();
                for (PhotoImageItem item : photoAdapter.getOrCreateSelectedMap().values()) {
                    paths.add(item.getImagePath());
                }
                PictureSaver.saveBitmaps(paths, newPictures -> {
                    if(imageSender != null) imageSender.sendPictures(messageSender, newPictures, isOriginImageChecked());
                    clearPhotoSelection();
                    dismissLoadingDialog();
                });
            } else {
                ArrayList<String> paths = imageSender.getImagePaths(photoAdapter.getOrCreateSelectedMap());
                imageSender.sendPictures(messageSender, paths, isOriginImageChecked());
                clearPhotoSelection();
            }
        }
    }

    public final boolean isOriginImageChecked() {
        return originImageCheckBox != null && originImageCheckBox.isChecked();
    }

    public final void openSettings() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }

    /**
     * Granted permission hides the hint and loads the photo strip; denial shows the hint with its
     * settings link.
     */
    public final void checkStoragePermission() {
        PermissionDialogHelper.requestPermissions(new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean isAllGranted) {
                if(isAllGranted) {
                    noPermissionLayout.setVisibility(View.GONE);
                    loadPhotoList();
                }else{
                    noPermissionLayout.setVisibility(View.VISIBLE);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The dialog is built once and cached; a visible one is dismissed and shown again. Cancel
     * dismisses it, and the positive button opens system settings.
     */
    public final void showCameraPermissionDialog() {
        if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
            cameraPermissionDialog.dismiss();
        }
        if (cameraPermissionDialog == null) {
            CommonDialog.Builder builder =
                    new CommonDialog.Builder(this);
            builder.setDarkTheme(true);
            builder.setTitle(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.im_not_use_camera));
            builder.setContent(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.im_setting_open_photo_permission));
            builder.setNegativeButton(R.string.a_0160, new CommonDialog.ButtonClickListener() {

                @Override
                public void onButtonClick(MaterialDialog dialog, View which,
                                          DialogAction dialogAction) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(R.string.im_to_setting, new CommonDialog.ButtonClickListener() {

                @Override
                public void onButtonClick(MaterialDialog dialog, View which,
                                          DialogAction dialogAction) {
                    openSettings();
                }
            });
            cameraPermissionDialog = builder.build();
        }

        cameraPermissionDialog.show();
    }
}
