/*
 * Runs the customer-service chat screen. It resolves a conversation from the launch extras and
 * builds a message list, a keyboard with emoji, voice and photo panels, and a sender that posts
 * text and images into that conversation. Incoming messages arrive through a
 * ConversationMessageHandler registered with ListenerManager, while presenter connection states
 * drive the header tip and enable or lock the keyboard. initWidgets relies on the conversation,
 * target and type that getExtras stores; it builds the list before createMessageSender, whose
 * loadMessages creates the adapter and hands it to the sender. Picker, dialog and menu results all
 * return through onActivityResult, including a copy-and-paste path for image messages marked by a
 * fixed clipboard prefix.
 */
package com.evmebex.android.customer.chatting

import activity.chatting.base.IMActivity

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import analytics.SensorsTracker
import app.im.handler.ConversationMessageHandler
import app.chat.message.card.ImageChooseAdapter
import app.chat.callback.StringListCallback
import app.chat.picture.MessageTypeMapper
import app.chat.picture.PictureLoader
import app.chat.picture.PictureSaver
import app.config.UserSession
import app.db.DaoProvider
import app.permission.PermissionCallback
import app.permission.PermissionDialogHelper
import listener.ListenerManager
import app.velnedor.NetworkUtil
import app.velnedor.SystemUtils
import app.emoji.EmojiPanel

import bean.ConnectionInfoBean

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.google.gson.Gson
import com.evmebex.android.core.parse.entity.base.TagType
import com.evmebex.android.core.parse.entity.base.TagWithState
import com.evmebex.android.core.parse.entity.base.Tags
import com.evmebex.android.customer.chatting.CustomerHeaderTip.State
import com.evmebex.android.events.tag.EventRefreshTagList
import com.evmebex.android.lib.app.AppMaster
import com.evmebex.android.lib.broadcast.BroadcastCenter
import com.evmebex.android.lib.dialog.CustomDialog
import com.evmebex.android.lib.factory.adapter.TextWatcherAdapter
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.GSON
import com.evmebex.android.lib.utils.ImmersiveModeUtils
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.RxUtils
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.lib.utils.UIHandler
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager
import com.evmebex.android.regroup.bean.dbbean.DBGroupBean
import com.evmebex.android.widgets.ChatListView
import com.evmebex.chat.R as ChatR
import com.evmebex.chat.constant.ChatConsts
import com.evmebex.customer.R
import com.evmebex.dialog.AlertDialogCustom
import com.evmebex.dialog.CommonDialog
import com.evmebex.greendao.model.UserInfoBean
import com.evmebex.im.sdk.bean.ChatContentMessage
import com.evmebex.im.sdk.bean.Conversation
import com.evmebex.im.sdk.bean.ImageMessageContent
import com.evmebex.im.sdk.util.MessageStore
import com.evmebex.voicerecord.view.RecordingView
import com.evmebex.widgets.EmojiTypeButton
import com.evmebex.widgets.PasteEditText
import com.evmebex.widgets.TitleBarWhite
import com.evmebex.widgets.keyboard.FuncLayout
import com.evmebex.widgets.keyboard.impl.ChatMessageKeyBoard
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.evmebex.reactnative.utils.GlideEngine
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.SdkVersionUtils
import com.luck.preview.PhotoImageItem

import contract.CustomerServiceContract.Presenter as ChatPresenter
import contract.CustomerServiceContract.View as ChatView

import dialog.CustomerStarDialog
import dialog.FeedbackDialog

import fragment.BaseReactDialogFragment

import app.chat.state.ChatState
import app.chat.list.ChatHistoryAdapter
import app.chat.list.ServerChatAdapter
import im.send.DefaultMessageSender
import im.send.MessageListener

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import app.customerservice.ServiceConnectPresenter

/**
 * 在线客服
 */
class OnlineCustomerActivity : IMActivity<ChatView, ChatPresenter>(), ChatView
        , ChatListView.RefreshListener
        , ChatHistoryAdapter.ChatListener, MessageListener, EmojiPanel.OnEmojiItemClickListener {
    // Camera-permission dialog, built once by showCameraPermissionDialog and reused on later
    // denials.
    private var commonDialog: CommonDialog? = null

    companion object {

        /**
         * Panel code that onFuncChange compares against to decide when checkStoragePermission must
         * run.
         */
        val funcType: Int
            get() = FUNC_TYPE


        private val FUNC_TYPE = -4

        /**
         * Launches the screen with a fixed chat target and the Service chat type. A non-Activity
         * context gets FLAG_ACTIVITY_NEW_TASK, because Android refuses to start an activity
         * outside a task without it.
         */
        @JvmStatic
        fun start(context: Context) {
            val type = ChatConsts.ChatType.Service
            val intent = Intent(context, OnlineCustomerActivity::class.java)
            intent.putExtra("ChatTarget", "10086")
            intent.putExtra("ChatType", type.name)
            when (context) {
                is Activity -> {
                    context.startActivity(intent)
                }
                else -> {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_online_customer
    }

    // Status bar and navigation bar colors both use dark_bg.
    override fun immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this@OnlineCustomerActivity
                , ResUtil.getColor(R.color.dark_bg)
                , ResUtil.getColor(R.color.dark_bg)
                , false)
    }

    override fun isOpenImmersive(): Boolean {
        return true
    }

    // Creates the clipboard handle and the PictureLoader. Both fields are lateinit, so any use
    // before this runs throws. onDestroy checks mSendImgHelper.isInitialized before releasing it.
    override fun initHeader() {
        super.initHeader()
        val service = getSystemService(CLIPBOARD_SERVICE)
        mClipboard = service as ClipboardManager
        mSendImgHelper = PictureLoader()
    }

    lateinit var mClipboard: ClipboardManager
    lateinit var mSendImgHelper: PictureLoader

    override fun initWidgets() {
        super.initWidgets()
        titleBar = findViewById(R.id.titleBar)
        titleBar.let {
            it.setDarkStyle(true)
            it.setTitle(ResUtil.getString(R.string.lyg_customer_online_customer))
            it.setLeftImageVisiable(true)
            // The back arrow simply finishes the activity.
            it.setLeftOnClickListener {//customer back
                finish()
            }
            it.setLineVisibility(View.VISIBLE)
        }
        /**
         * customer header 提示
         */
        mHeaderTip = findViewById(R.id.header_tip)
        // A tap on the header in the Reconnect state restarts the connection poll, passing whether
        // the tip was connected before. In the NoCustomer state it opens the feedback dialog.
        // Other states ignore taps.
        mHeaderTip.setOnClickTipListener(object : CustomerHeaderTip.ClickTipListener {
            override fun onClickState(state: CustomerHeaderTip.State) {
                when {
                    state == CustomerHeaderTip.State.Reconnect -> {//customer reconnect
                        showConnecting(mHeaderTip.isOldConnected)
                    }
                    state == CustomerHeaderTip.State.NoCustomer -> {//customer 提交评价
                        FeedbackDialog.newInstance().show(this@OnlineCustomerActivity, "FeedbackDialog")
                    }
                }
            }
        })
        // Order matters here. The list must exist before createMessageSender, whose loadMessages
        // builds the adapter on mMessageList and links it to the sender.
        initMessageList()
        initKeyBoard()
        createMessageSender()

        val handler = object : ConversationMessageHandler(mConversation) {
            // Appends incoming messages, then posts ScrollRefreshRunnable so the list follows them
            // only when the user is already near the bottom. Messages that arrive while
            // chatAdapter is still null are not added here.
            override fun dispatchMessages(messages: ArrayList<ChatContentMessage>) {
                val listView = mMessageList
                val adapter = chatAdapter
                if (adapter != null) {
                    adapter.addMessages(messages, true)
                    UIHandler.create().post(ScrollRefreshRunnable(messages, listView, adapter))
                }
            }

            // Reacts only to the change from disconnected to connected. On the UI thread it then
            // calls showConnecting(false), unless the header tip already records an earlier
            // connection.
            override fun onLoginDone(connected: Boolean, oldConnected: Boolean, state: Boolean, errorCode: Int, errorMessage: String) {
                super.onLoginDone(connected, oldConnected, state, errorCode, errorMessage)
                if (connected && !oldConnected) {
                    runOnUiThread {
                        if (!mHeaderTip.isOldConnected) {
                            showConnecting(false)
                        }
                    }
                }
            }


            // When the session is kicked, the rating dialog is shown, and both committing and
            // dismissing it finish the activity. A finishing activity skips the dialog.
            override fun onSessionKicked() {
                if (!this@OnlineCustomerActivity.isFinishing) {
                    val starDialog = CustomerStarDialog.newInstance()
                    starDialog.setListener(object : CustomerStarDialog.CommitListener {
                        override fun onCommit() {
                            this@OnlineCustomerActivity.finish()
                        }

                        override fun onDismiss() {
                            this@OnlineCustomerActivity.finish()
                        }
                    })
                    starDialog.show(this@OnlineCustomerActivity, starDialog.tag)
                }

            }
        }
        // The handler stays registered until onDestroy removes it through messageHandler.
        ListenerManager.getInstance().addListener(handler)
        messageHandler = handler
    }

    private fun initMessageList() {
        val listView = findViewById<ChatListView>(R.id.message_list)
        SystemUtils.disableOverScroll(listView)
        listView.setOnRefreshListenerHead(this)
        listView.setRefreshable(true)
        // Lifting a finger off the message list resets the keyboard and re-checks storage
        // permission. Returning false leaves the touch to the list, so scrolling and refresh still
        // work.
        listView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        resetKeyboardAndCheckPermission()
                    }
                }
                return false
            }
        })
        this.mMessageList = listView
    }

    private fun initKeyBoard() {
        mChatKeyBoard = findViewById<ChatMessageKeyBoard>(R.id.keyboard_layout)
        // The order button closes any open keyboard panel before showing the order dialog
        // fragment.
        mChatKeyBoard.setOnClickOrderListener(object : ChatMessageKeyBoard.OnOrderClickListener {
            override fun onOrderClick() {//customer跳转订单列表
                mChatKeyBoard.reset()
                val dialogFragment = BaseReactDialogFragment.newInstance("CUSTOMER_SERVICE_ORDER")
                dialogFragment.show(context as Activity, "CustomerServiceOrderDialogFragment")
            }

        })
        mChatKeyBoard.addOnFuncKeyBoardListener(object : FuncLayout.OnFuncKeyBoardListener {
            // Every panel switch asks the adapter to scroll the chat to the bottom.
            override fun onFuncChanged(i: Int) {
                chatAdapter?.scrollToBottom(false)
            }

            override fun onFuncClosed() {

            }
        })
        initRecordView()
        initImageViews()
        initFuncLayout()

        val btnSend = mChatKeyBoard.btnSend
        val navigationContainer = mChatKeyBoard.linearPoint
        val txtInput = mChatKeyBoard.etChat
        txtInput.hint = resources.getString(R.string.im_input_hint)
        val emojiViewPager = mChatKeyBoard.emoticonsViewPage
        val emojiButton = mChatKeyBoard.findViewById<View>(R.id.emoji_evmebex) as EmojiTypeButton
        val chickenButton = mChatKeyBoard.findViewById<View>(R.id.emoji_evmebex_chicken) as EmojiTypeButton
        val classicButton = mChatKeyBoard.findViewById<View>(R.id.emoji_classic) as EmojiTypeButton
        val voiceCallButton = mChatKeyBoard.btnKeyboardVoiceCall
        txtInput.isFocusable = true
        txtInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val text = s.toString()
                // Text that begins with the image prefix is treated as a pasted image message. The
                // prefix is stripped and the rest is parsed as ImageMessageContent JSON; a parse
                // failure is swallowed, so nothing happens. On success a confirm screen opens for
                // request 11 and the input is cleared. Clearing re-enters this watcher with empty
                // text, which keeps the send button hidden.
                if (text.startsWith("LAOYUEGOUIMG")) {
                    btnSend.visibility = View.GONE
                    val content = text.replace("LAOYUEGOUIMG", "")

                    var imageMessageContent: ImageMessageContent? = null
                    try {
                        imageMessageContent = JSON.parseObject(content, ImageMessageContent::class.java)
                    } catch (e: JSONException) {
                    }

                    if (imageMessageContent != null) {
                        val intent = Intent(this@OnlineCustomerActivity, AlertDialogCustom::class.java)
                        intent.putExtra("title", ResUtil.getString(AppMaster.getInstance().appContext, ChatR.string.a_0928))
                        // The preview uses the thumbnail URL and falls back to the local URL when
                        // the thumbnail is empty.
                        intent.putExtra("imageUrl", imageMessageContent.thumbnailUrl.takeUnless { StringUtils.isEmpty(it) } ?: imageMessageContent.localUrl)
                        intent.putExtra("isGif", "gif".equals(imageMessageContent.mimeType, ignoreCase = true))
                        intent.putExtra("cancel", true)
                        startActivityForResult(intent, 11)
                        txtInput.setText("")
                    }
                } else {
                    // For plain text, the send button shows only while the input is non-empty.
                    if (TextUtils.isEmpty(text)) {
                        btnSend.visibility = View.GONE
                    } else {
                        btnSend.visibility = View.VISIBLE
                    }
                }
            }
        })
        btnSend.setOnClickListener(this)

        mChatKeyBoard.setOnFuncChangeListener(object : ChatMessageKeyBoard.OnFuncChangeListener {
            override fun onFuncChange(code: Int) {
                // Only the panel code funcType triggers the storage-permission check that loads
                // gallery thumbnails.
                if (code == funcType) {
                    checkStoragePermission()
                }
            }

        })
        val emojiPanel = EmojiPanel(this, emojiViewPager, navigationContainer, txtInput, chickenButton, emojiButton, classicButton, 3)
        emojiPanel.setItemClickListener(this)
        // Views are kept in fields so later handlers, such as onViewClick and onMessageSaved, can
        // reach them.
        mBtnSend = btnSend
        this.navigationContainer = navigationContainer
        this.mTxtInput = txtInput
        this.emojiViewPager = emojiViewPager
        this.emojiButton = emojiButton
        this.chickenButton = chickenButton
        this.classicButton = classicButton
        this.voiceCallButton = voiceCallButton

    }

    private fun initFuncLayout() {
    }

    private fun initImageViews() {
        // addPhotoLayout runs first; the lookups below search funcView for the photo panel's
        // views.
        mChatKeyBoard.addPhotoLayout()
        tvGallery = mChatKeyBoard.funcView.findViewById(R.id.photosTV)
        tvGallery.setOnClickListener(View.OnClickListener {//customer 从相册打开
            openGallery()
        })
        tvCamera = mChatKeyBoard.funcView.findViewById<TextView>(R.id.cameraTV)
        tvCamera.setOnClickListener(View.OnClickListener {//customer 拍照打开
            openCamera()
        })
        mCBOriginImage = mChatKeyBoard.funcView.findViewById<CheckBox>(R.id.originImageCB)
        mTvSendImage = mChatKeyBoard.funcView.findViewById<TextView>(R.id.sendImageTV)
        // Sending stays disabled until updateSendButton receives a map with at least one selected
        // image.
        mTvSendImage.setEnabled(false)
        mTvSendImage.setOnClickListener(View.OnClickListener {//customer 发送图片
            sendSelectedImages()
        })
        mGalleryRecycler = mChatKeyBoard.funcView.findViewById<RecyclerView>(R.id.photo_rv)
        mGalleryRecycler.setFocusable(false)
        mNoPermissionLayout = mChatKeyBoard.funcView.findViewById<LinearLayout>(R.id.noPermissionLL)
        tvSetPermission = mChatKeyBoard.funcView.findViewById<TextView>(R.id.setPermissionTV)
        tvSetPermission.setOnClickListener(View.OnClickListener {//customer 从设置打开权限
            openSettings()
        })
    }

    private fun initRecordView() {
        mChatKeyBoard.addRecordLayout()
        recordingView = mChatKeyBoard.funcView.findViewById<View>(R.id.btn_voice) as RecordingView
        recordingView.setPressDrawable(R.drawable.chat_record_btn_pressed, R.drawable.chat_record_btn_normal)
    }

    // Read at send time, so the checkbox state at the moment of sending decides whether originals
    // are sent.
    private val isOriginImage: Boolean
        get() = mCBOriginImage.isChecked


    // If access is granted, the no-permission layout is hidden and thumbnails load. If it is
    // denied, that layout shows, and its button leads to the system settings.
    private fun checkStoragePermission() {
        PermissionDialogHelper.requestPermissions(object : PermissionCallback {
            override fun onPermissionGranted(granted: Boolean) {
                if (granted) {
                    mNoPermissionLayout.visibility = View.GONE
                    loadGalleryImages()
                } else {
                    mNoPermissionLayout.visibility = View.VISIBLE
                }
            }

        }, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun openGallery() {
        // Opens a multi-select gallery pick with compression enabled. The camera entry is hidden
        // and GIFs are allowed. The result returns as request 188.
        val galleryWrap: PictureSelectionModel = PictureSelector.create(this@OnlineCustomerActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .minimumCompressSize(100)
        galleryWrap
                .isCamera(false)
                .isGif(true)
                .selectionMode(2) // 多选
                .forResult(188)
    }


    // On Android Q and later (SdkVersionUtils.isQ), the selected paths are first saved through
    // PictureSaver; sending, clearing and hiding the loading dialog then happen in its callback.
    // Older versions send the map's paths at once. Without an imageAdapter nothing is sent.
    private fun sendSelectedImages() {
        val loader = mSendImgHelper
        val adapter = imageAdapter
        val sender = mMessageSender
        if (adapter != null) {
            if (SdkVersionUtils.isQ()) {
                showLoadingDialog()
                val images = ArrayList<String>()
                for (photoImageItem in adapter.getOrCreateSelectedMap().values) {
                    images.add(photoImageItem.imagePath)
                }
                PictureSaver.saveBitmaps(images, object : StringListCallback {
                    override fun onResult(list: ArrayList<String>) {
                        loader.sendPictures(sender, list, isOriginImage)
                        clearSelectedImages()
                        dismissLoadingDialog()
                    }

                })
            } else {
                loader.sendPictures(sender, mSendImgHelper.getImagePaths(adapter.getOrCreateSelectedMap()), isOriginImage)
                clearSelectedImages()
            }
        }
    }

    // Clears the adapter's selection, then pushes its map through updateSendButton so the count
    // label and enabled state match it.
    private fun clearSelectedImages() {
        val adapter = imageAdapter
        if (adapter != null) {
            adapter.clearSelection()
            updateSendButton(adapter.getOrCreateSelectedMap())
        }
    }

    /**
     * 加载最近的图片
     */
    private fun loadGalleryImages() {
        val loader = mSendImgHelper
        val images = loader.queryImages(this, 30)
        val recyclerView = mGalleryRecycler
        // A null or empty query hides the thumbnail strip.
        if (images != null && images.size > 0) {
            var adapter = imageAdapter
            recyclerView.visibility = View.VISIBLE
            // The adapter is built only once. An existing adapter keeps its first image list, and
            // later calls only re-sync the send button with its selection.
            if (adapter == null) {
                recyclerView.setHasFixedSize(false)
                recyclerView.itemAnimator = DefaultItemAnimator()
                val layoutManager = WrapContentLinearLayoutManager(this)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                recyclerView.layoutManager = layoutManager
                // Selection changes flow back through updateSendButton, which also writes the map
                // into the adapter.
                adapter = ImageChooseAdapter(this@OnlineCustomerActivity, images, 9, object : ImageChooseAdapter.SelectionListener {
                    override fun onSelectionChanged(photoImageItemList: HashMap<String, PhotoImageItem>) {
                        updateSendButton(photoImageItemList)
                    }
                })
                recyclerView.adapter = adapter
                imageAdapter = adapter
            }

            updateSendButton(adapter.getOrCreateSelectedMap())
        } else {
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * 刷新发送图片按钮的状态和已选数量
     */
    private fun updateSendButton(map: HashMap<String, PhotoImageItem>) {
        val adapter = imageAdapter
        val sendView = mTvSendImage
        // Example: a map with 3 items enables the button and labels it with the send text plus
        // "(3)". An empty map disables it and shows the plain text.
        adapter?.setSelectedMap(map)
        val size = map.size
        if (size > 0) {
            sendView.isEnabled = true
            sendView.text = resources.getString(R.string.im_send_image) + "(" + size + ")"
        } else {
            sendView.isEnabled = false
            sendView.text = resources.getString(R.string.im_send_image)
        }
    }

    /**
     * 没有权限时，打开系统的设置页面
     */
    private fun openSettings() {
        startActivity(Intent(Settings.ACTION_SETTINGS))
    }

    override fun initWindow() {
        super.initWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    // Reads the ChatTarget and ChatType extras. An empty target shows a toast and calls finish().
    // A missing type falls back to Service, while a name that matches no ChatType makes valueOf
    // throw. If the presenter returns no conversation for the target, the activity finishes and
    // mConversation stays unset.
    override fun getExtras() {
        super.getExtras()
        val extras = intent
        val type = extras.getStringExtra("ChatType")
        val target = extras.getStringExtra("ChatTarget")
        if (target == null || StringUtils.isEmpty(target)) {
            ToastUtil.showToast(this, ResUtil.getString(AppMaster.getInstance().appContext, R.string.a_1025))
            finish()
        }
        mChatType = if (type == null) {
            ChatConsts.ChatType.Service
        } else {
            ChatConsts.ChatType.valueOf(type)
        }

        if (target != null) {
            mChatTarget = target
        }

        val dialog = mPresenter.getConversation(target)

        if (dialog == null) {
            finish()
            return
        }
        mConversation = dialog

    }

    // chatAdapter is still null on the first call, so the sender receives a null adapter.
    // loadMessages then creates one and attaches it with setSession, which needs mMessageSender
    // already assigned.
    private fun createMessageSender() {
        val adapter = chatAdapter
        mMessageSender = DefaultMessageSender(this, this, adapter, mChatType, "0", mChatTarget, this)
        loadMessages()
    }

    private fun loadMessages() {
        // Marks the conversation read. It then copies the stored unread count into chatState
        // before deleting that record, so the count survives the deletion. showConnectionInfo
        // later uses a positive count to fetch the latest messages. The change is announced
        // through EventBus and BroadcastCenter.
        mConversation.markAllMessagesAsRead()

        chatState.count = DaoProvider.getUserDao().getUnreadCount("lyg_customer")
        DaoProvider.getUserDao().deleteById("lyg_customer")
        EventBus.getDefault().post(EventRefreshTagList())
        BroadcastCenter.getInstance().action("ACTION_CUSTOMER_MSG").broadcast()
        var adapter: ServerChatAdapter? = chatAdapter
        val chatId = mChatTarget
        val type = mChatType
        // Reuses an existing adapter or creates one bound to this list and conversation. Either
        // way, the activity becomes its listener and the adapter becomes the sender's session.
        adapter = adapter ?: ServerChatAdapter(this, mMessageList, mConversation, chatId, type)
        adapter.setListener(this)
        this.chatAdapter = adapter
        mMessageSender.setSession(adapter)

        // Attaching the adapter and starting the first connection attempt run on the UI thread.
        // With no network, the header shows Network and no poll starts.
        runOnUiThread(object : Runnable {
            override fun run() {
                mMessageList.setAdapter(adapter)
                val network = DeviceUtils.isNetWorkConnected(applicationContext)
                if (network) {
                    showConnecting()
                } else {
                    mHeaderTip.updateState(State.Network)
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Reports offline presence whenever the screen leaves the foreground; onResume reports
        // online again.
        mPresenter.postOfflineState()
    }

    override fun showUserState(connected: Boolean, oldConnected: Boolean) {

    }

    override fun onLoadComplete() {

    }

    // Pull-to-refresh waits 1000 ms, then ReloadRunnable asks the adapter for older messages.
    override fun onRefresh() {
        val adapter = chatAdapter
        if (adapter != null) {
            Handler().postDelayed(ReloadRunnable(adapter), 1000)
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.postOnlineState()
    }

    // Maps the server state to a header state. Waiting updates the queue position and, while the
    // header is attached, polls again after 3 seconds, so polling repeats until another state
    // arrives. Connected and Session re-enable refresh and the keyboard; any other state disables
    // the keyboard.
    override fun showConnectionInfo(reconnected: Boolean, bean: ConnectionInfoBean) {
        val state = State.fromValue(bean.state)

        if (state == State.Waiting) {
            val sequenceId = bean.queueNum
            if (mHeaderTip.isAttachedToWindow) {
                try {
                    mHeaderTip.updateSequenceId(State.Waiting, bean.createTime, sequenceId)
                } catch (e: Exception) {
                    LogUtils.showException(e)
                }
                // Each Waiting reply schedules exactly one further request, so only one poll chain
                // runs per connect attempt.
                UIHandler.get().postDelayed(ConnectRunnable(reconnected), TimeUnit.SECONDS.toMillis(3))
            }
        } else if (state == State.Connected || state == State.Session) {
            //会话恢复 和连接成功
            mMessageList.setRefreshable(true)
            if (mChatKeyBoard.isAttachedToWindow) {
                mChatKeyBoard.setEnabled(true)
            }
        }

        val count = chatState.count

        // Evaluated as (Session and not a reconnect) or (unread count above zero). For example,
        // reconnected true with a count of 2 still fetches. The count is then zeroed so later
        // states don't fetch again.
        if (state == State.Session && !reconnected || count > 0) {
            val adapter = chatAdapter
            adapter?.requestLatestMessages()
            chatState.count = 0
        }

        //必须是会话连接成功或者会话恢复 才能发送消息
        if (state != State.Connected && state != State.Session) {
            if (mChatKeyBoard.isEnabled) {
                mChatKeyBoard.setEnabled(false)
            }
        }
        setHeaderState(state)
    }

    // Shows Connecting and posts a single ConnectRunnable; reconnected defaults to false.
    private fun showConnecting(reconnected: Boolean = false) {
        mHeaderTip.updateState(State.Connecting)
        UIHandler.get().post(ConnectRunnable(reconnected))
    }


    // Carries the reconnect flag to presenter.requestConnectionInfo when run on the UI handler.
    inner class ConnectRunnable constructor(private val reconnect: Boolean) : Runnable {
        override fun run() {
            mPresenter?.requestConnectionInfo(reconnect)
        }
    }

    override fun onSendSuccess(message: ChatContentMessage, timeout: Boolean) {
        val adapter = chatAdapter
        adapter?.handleAction()
    }

    private fun saveMessageTag(message: ChatContentMessage) {
        // Builds a CUSTOMER tag whose info record has the fixed id "lyg_customer" and carries the
        // message serialized to JSON as its description. Both the tag and its info take the
        // message timestamp as their time.
        val tag = TagWithState()
        tag.tagType = TagType.CUSTOMER
        tag.dateTime = message.timestamp
        val tags = Tags()
        tags.id = "lyg_customer"
        tags.name = getString(R.string.lyg_customer_tip)
        tags.description = GSON.create().json(message)
        tags.time = message.timestamp
        tag.taginfo = tags
        DaoProvider.getCallDao().saveOrReplace(tags)
        DaoProvider.getChatDao().saveOrReplace(tag)
        EventBus.getDefault().post(EventRefreshTagList())
    }

    /**
     * 发送文本消息
     *
     * @param msg
     */
    private fun sendText(msg: String) {
        try {
            if (StringUtils.isEmpty(mChatTarget)) {
                return
            }
            var text = msg
            if (!StringUtils.isEmpty(text)) {
                val length = text.length
                var n = 0
                var limitIndex = 0
                var shouldLimit = false
                // Counts newlines and stops at the 11th, cutting the text just before it. Example:
                // 12 lines joined by 11 newlines keep the first 11 lines (10 newlines). Text with
                // 10 or fewer newlines is sent unchanged.
                for (i in 0 until length) {
                    if (text[i] == '\n') {
                        n++
                        if (n > 10) {
                            shouldLimit = true
                            limitIndex = i
                            break
                        }
                    }
                }

                if (shouldLimit) {
                    LogUtils.i("回车超过限制，index:$limitIndex")
                    text = text.substring(0, limitIndex)
                }
                // Empty input returns without sending. The input field is cleared later, in
                // onMessageSaved, not here. Any exception is only logged.
                mMessageSender.sendText(text)
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }

    }

    /**
     * 发送单张图片消息
     *
     * @param msg
     */
    private fun sendPicture(msg: String?) {
        try {
            ToastUtil.showToast("选择一张图片")
            // A null path returns from the function after the toast has shown, before anything is
            // sent.
            mMessageSender.sendPicture(msg ?: return, isOriginImage)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }

    }

    /**
     * 发送多张图片消息
     *
     * @param images
     */
    private fun sendMultipleImages(images: ArrayList<String>) {
        try {
            ToastUtil.showToast("选择很多张图片")
            mSendImgHelper.sendPictures(mMessageSender, images, isOriginImage)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    // Emoji items are sent as custom text holding the file name. An empty target or file name
    // sends nothing, and errors are only logged.
    override fun onEmojiSelected(
            parent: AdapterView<*>,
            view: View,
            position: Int,
            id: Long, fileName: String) {
        try {
            val target = mChatTarget
            val sender = mMessageSender
            if (StringUtils.isEmpty(target)) {
                return
            }
            if (!StringUtils.isEmpty(fileName)) {
                sender.sendCustomText(fileName)
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }

    }

    /**
     * 图片选择回执
     *
     * @param requestCode 请求回执码
     * @param code        当前程序码
     * @param data        intent 数据
     */
    protected override fun onActivityResult(requestCode: Int, code: Int, data: Intent?) {
        super.onActivityResult(requestCode, code, data)

        // For request 100 with data: RESULT_OK sends the path list from the
        // "select_album_cache_key" extra, while result 101 parses that extra as a JSON map off the
        // main thread and only refreshes the selection. Requests 188 and 909 come from openGallery
        // and openCamera.
        when (requestCode) {
            100 -> {
                if (data == null) {
                    return
                }
                if (code == Activity.RESULT_OK) {
                    val imageAdapter = imageAdapter
                    val loader = mSendImgHelper
                    val sender = mMessageSender
                    if (imageAdapter != null) {
                        loader.sendPictures(sender, data.getStringArrayListExtra("select_album_cache_key"), isOriginImage)
                        clearSelectedImages()
                    }
                } else if (code == 101) {
                    val dataCache = data.getStringExtra("select_album_cache_key")
                    RxUtils.io(this, object : RxUtils.RxSimpleTask<LinkedHashMap<String, PhotoImageItem>>() {
                        override fun doSth(vararg objects: Any?): LinkedHashMap<String, PhotoImageItem> {
                            val type = MapTypeToken().type
                            // Gson returns null for a null or empty string, so the fallback hands
                            // updateSendButton an empty map instead.
                            return Gson().fromJson<LinkedHashMap<String, PhotoImageItem>>(dataCache, type) ?: LinkedHashMap()
                        }

                        override fun onNext(returnData: LinkedHashMap<String, PhotoImageItem>) {
                            updateSendButton(returnData)
                        }

                    })
                }
            }
            188 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                val images = ArrayList<String>()
                if (selectList != null) {
                    for (media in selectList) {
                        // GIFs and uncompressed items use the original path, and all others use
                        // the compressed path. An empty or null pick still calls
                        // sendMultipleImages with an empty list.
                        val path = if (PictureMimeType.isGif(media.mimeType) || !media.isCompressed) media.path else media.compressPath
                        images.add(path)
                    }
                }
                sendMultipleImages(images)
            }
            909 -> {
                if (code == Activity.RESULT_OK) {
                    val result = PictureSelector.obtainMultipleResult(data)
                    if (result != null && result.size > 0) {
                        val media = result[0]
                        var path: String
                        // A camera capture sends only the first result, using the compressed file
                        // when there is one. An empty path sends nothing.
                        if (media.isCompressed) {
                            path = media.compressPath
                        } else {
                            path = media.path
                        }
                        if (!TextUtils.isEmpty(path)) {
                            sendPicture(path)
                        }
                    }
                }
            }
        }


        // Runs after the request-code switch for every result that didn't return early. For
        // example, RESULT_OK for request 188 also reaches the else branch below and resets the
        // scroll state. Result codes 8, 1 and 2 act no matter which request produced them.
        when (code) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // Request 11 is the confirm screen opened by the input watcher. The image
                    // content is read again from the clipboard rather than the input, and is sent
                    // only if it still carries the prefix.
                    11 -> {
                        val clipboard = mClipboard
                        val text = clipboard.text
                        val sender = mMessageSender
                        if (!TextUtils.isEmpty(text)) {
                            val clipText = text.toString()
                            if (clipText.startsWith("LAOYUEGOUIMG")) {
                                mTxtInput.setText("")
                                val content = JSON.parseObject(clipText.replace("LAOYUEGOUIMG", ""), ImageMessageContent::class.java)
                                sender.sendImageContent(content)
                            }
                        }
                    }
                    19 -> {
                        val adapter = imageAdapter
                        val loader = mSendImgHelper
                        val sender = mMessageSender
                        if (adapter != null) {
                            // Sends the adapter's currently selected paths and then clears the
                            // selection, the same as the send button on older Android versions.
                            loader.sendPictures(sender, loader.getImagePaths(adapter.getOrCreateSelectedMap()), isOriginImage)
                            clearSelectedImages()
                        }
                    }
                    22 -> {
                        val adapter = chatAdapter
                        // Deletes the conversation's stored messages first, then empties the
                        // visible list and its scroll state.
                        MessageStore.deleteChatMessages(mConversation.id)
                        if (adapter != null) {
                            adapter.clearMessages()
                            adapter.resetScrollState()
                        }
                    }
                    26 -> {
                        var url: String? = null
                        if (data != null) {
                            url = data.getStringExtra("url")

                        }
                        if (url != null) {
                            sendPicture(url)
                        }
                    }
                    27 -> {
                        if (data == null) {
                            return
                        }
                    }
                    28 -> {
                        //chat card
                        if (data == null) {
                            return
                        }
                        var isFromCard = true
                        var extras: Bundle? = data.getExtras()
                        if (extras != null) {
                            isFromCard = extras.getBoolean("chat_card", false)
                        }
                        if (extras != null && isFromCard) {
                            val cardType = extras.getInt("chat_card_type", 0)
                            if (cardType == 3) {
                                var dao: DBGroupBean? = null
                                try {
                                    dao = data.getParcelableExtra("personal_group_info_ley")
                                } catch (ex: Exception) {
                                    LogUtils.e("获取群对象失败")
                                }

                            } else if (cardType == 2) {
                                var dao: UserInfoBean? = null
                                try {
                                    dao = data.getParcelableExtra("users_info")
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    LogUtils.e("获取用户失败")
                                }
                            }
                        }
                    }
                    else -> {
                        // Any other request that returns RESULT_OK only resets the adapter's
                        // scroll state.
                        chatAdapter?.resetScrollState()
                    }
                }

            }
            8 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            1 -> {
                if (data == null) {
                    return
                }
                val adapter = chatAdapter
                // Copies the text of the message at the returned position. A missing extra gives
                // -1, and nothing is copied when getItem returns null.
                val content = adapter?.getItem(data.getIntExtra("position", -1))
                if (content != null) {
                    mClipboard.text = content.content
                }
            }
            2 -> {
                if (data == null) {
                    return
                }
                val adapter = chatAdapter
                if (adapter != null) {
                    // Removes the message at the returned position and scrolls to the row before
                    // it. For example, position 5 removes row 5 and scrolls to row 4.
                    adapter.removeMessageAt(data.getIntExtra("position", -1))
                    adapter.scrollToPosition(data.getIntExtra("position", adapter.count) - 1)
                }
            }
        }
    }

    // Reports the failure with the chat kind (Group gets one label, every other type the other),
    // the message type name, the sender, the receiver, the content, the network type and a fixed
    // error code "400". It then calls handleAction on the adapter, as onSendSuccess does.
    override fun onSendFailure(errorMessage: String, timeout: Boolean, contentType: Int, content: String) {
        val adapter = chatAdapter
        val type = mChatType
        val receiverId = mChatTarget

        val tracker = SensorsTracker()
        tracker.setEventName("IMMsgSendFailureError")
        tracker.addProperty("conTpye", if (type == ChatConsts.ChatType.Group) "群聊" else "私聊")
        tracker.addProperty("msgTpye", MessageTypeMapper.getTypeName(contentType))
        tracker.addProperty("senderId", UserSession.getHxUserId())
        tracker.addProperty("receiverId", receiverId)
        tracker.addProperty("content", content)
        tracker.addProperty("errorCode", "400")
        tracker.addProperty("errorDes", errorMessage)
        tracker.addProperty("netType", NetworkUtil.getNetworkType(this))
        tracker.track()

        adapter?.handleAction()

    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        // Only the send button sends, taking the current input text; canSend returns true.
        if (view.getId() == mChatKeyBoard.btnSend.getId() && canSend()) {
            val text = mTxtInput.text.toString()
            sendText(text)
        }
    }

    private fun canSend() = true

    // If permission is granted, opens the camera for a single compressed image, with the result
    // returning as request 909. If it is denied, shows the settings dialog.
    private fun openCamera() {
        PermissionDialogHelper.requestPermissions(object : PermissionCallback {
            override fun onPermissionGranted(granted: Boolean) {
                if (granted) {
                    PictureSelector.create(this@OnlineCustomerActivity)
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(1) // 单选
                            .compress(true)
                            .minimumCompressSize(100)
                            .forResult(909)
                } else {
                    showCameraPermissionDialog()
                }
            }

        }, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun showCameraPermissionDialog() {
        // A dialog that is showing is dismissed first, then the cached dialog is shown again; it
        // is built on the first call. The negative button only dismisses, and the positive button
        // opens settings.
        if (commonDialog?.isShowing == true) {
            commonDialog!!.dismiss()
        }
        if (commonDialog == null) {
            val builder = CommonDialog.Builder(this@OnlineCustomerActivity)
            builder.setTitle(ResUtil.getString(AppMaster.getInstance().appContext, R.string.im_not_use_camera))
            builder.setContent(ResUtil.getString(AppMaster.getInstance().appContext, R.string.im_setting_open_photo_permission))
            builder.setNegativeButton(R.string.a_0160, DismissClickListener())
            builder.setPositiveButton(R.string.im_to_setting, object : CommonDialog.ButtonClickListener {
                override fun onButtonClick(materialDialog: MaterialDialog, view: View, action: DialogAction) {
                    openSettings()
                }

            })
            commonDialog = builder.build()
        }
        commonDialog?.show()
    }

    // Called when a touch on the message list is released.
    private fun resetKeyboardAndCheckPermission() {
        mChatKeyBoard.reset()
        checkStoragePermission()
    }

    override fun createPresenter(): ServiceConnectPresenter {
        return ServiceConnectPresenter()
    }

    // Skips the update while the header is not attached to a window, so callbacks that arrive
    // after detaching change nothing.
    private fun setHeaderState(state: State) {
        if (mHeaderTip.isAttachedToWindow) {
            mHeaderTip.updateState(state)
        }
    }

    // Only content types 1 and 3 are copyable.
    fun showMessageMenuDialog(position: Int, contentType: Int, isSelf: Boolean) {
        showMessageMenuDialog(position, contentType, contentType == 1 || contentType == 3, isSelf)
    }

    /**
     * 消息长按菜单：文本和图片可复制
     */
    fun showMessageMenuDialog(position: Int, contentType: Int, canCopy: Boolean, isSelf: Boolean) {
        // The dialog width is three quarters of the screen; for example, 1080 px gives 810.
        val width = DeviceUtils.getScreenWidth(AppMaster.getInstance().appContext) * 3 / 4
        val dialog = CustomDialog(this, width, -2, ChatR.layout.dialog_im_layout, ChatR.style.Theme_dialog)
        val copyView = dialog.findViewById<View>(ChatR.id.menu_copy) as TextView
        val deleteView = dialog.findViewById<View>(ChatR.id.menu_del) as TextView
        val reportView = dialog.findViewById<View>(ChatR.id.menu_report) as TextView
        deleteView.visibility = View.GONE
        reportView.visibility = View.GONE
        copyView.setOnClickListener {
            dialog.dismiss()
            val adapter = chatAdapter
            if (adapter != null) {
                val clipboard = mClipboard
                val item = adapter.getItem(position)
                if (item != null) {
                    // Type 1 copies the text. Type 3 copies the prefix plus the image's string
                    // form, so pasting it into the input triggers the image-confirm path in the
                    // text watcher. Other types only show a toast.
                    when (contentType) {
                        1 -> {
                            clipboard.text = item.content
                        }
                        3 -> {
                            val imageMessageContent = item.imageMessageContent
                            if (imageMessageContent == null) {
                                ToastUtil.showToast(this, ResUtil.getString(AppMaster.getInstance().appContext, ChatR.string.a_1023))
                            } else {
                                clipboard.text = "LAOYUEGOUIMG" + imageMessageContent.buildStringMessage()
                                ToastUtil.showToast(this, ResUtil.getString(AppMaster.getInstance().appContext, ChatR.string.a_0925))
                            }
                        }
                        else -> {
                            ToastUtil.showToast(this, ResUtil.getString(AppMaster.getInstance().appContext, ChatR.string.a_0926))
                        }
                    }
                }
            }
        }
        // Report shows for messages from others unless the type is 4 or 10. Delete stays hidden in
        // every case.
        reportView.visibility = if (contentType != 4 && contentType != 10 && !isSelf) View.VISIBLE else View.GONE
        copyView.visibility = if (canCopy) View.VISIBLE else View.GONE
        dialog.show()
    }

    private lateinit var titleBar: TitleBarWhite
    private lateinit var mHeaderTip: CustomerHeaderTip
    private lateinit var mMessageList: ChatListView
    // Null until loadMessages creates it; callbacks check it before use.
    private var chatAdapter: ServerChatAdapter? = null
    private lateinit var mMessageSender: DefaultMessageSender
    // Null until loadGalleryImages finds images; until then, image sends and selection clears do
    // nothing.
    private var imageAdapter: ImageChooseAdapter? = null
    // Carries the unread count from loadMessages to showConnectionInfo.
    private val chatState = ChatState.obtain()

    private lateinit var mConversation: Conversation
    private lateinit var mChatType: ChatConsts.ChatType
    private lateinit var mChatTarget: String

    private var messageHandler: ConversationMessageHandler? = null
    private var networkReceiver: NetworkReceiver? = null

    private lateinit var mChatKeyBoard: ChatMessageKeyBoard
    private lateinit var mBtnSend: Button
    private lateinit var navigationContainer: LinearLayout
    private lateinit var mTxtInput: PasteEditText
    private lateinit var emojiViewPager: ViewPager
    private lateinit var emojiButton: EmojiTypeButton
    private lateinit var chickenButton: EmojiTypeButton
    private lateinit var classicButton: EmojiTypeButton
    private lateinit var voiceCallButton: ImageView
    private lateinit var recordingView: RecordingView

    private lateinit var tvGallery: TextView
    private lateinit var tvCamera: TextView
    private lateinit var mTvSendImage: TextView     //选择图片进来
    private lateinit var mGalleryRecycler: RecyclerView
    private lateinit var mCBOriginImage: CheckBox
    private lateinit var mNoPermissionLayout: LinearLayout
    private lateinit var tvSetPermission: TextView

    // Registered for connectivity changes in onCreate. Losing the network shows Network while the
    // activity is alive. Regaining it restores Session only if the header remembers an earlier
    // connection.
    inner class NetworkReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!DeviceUtils.isNetWorkConnected(applicationContext)) {
                if (!this@OnlineCustomerActivity.isFinishing && !this@OnlineCustomerActivity.isDestroyed) {
                    setHeaderState(State.Network)
                }
            } else {
                if (mHeaderTip.isOldConnected) {
                    mHeaderTip.updateState(State.Session)
                }
            }
        }

    }

    // Order IDs broadcast on "action_online_customer_service_data" are sent as a formatted text
    // message. Values that isEmptyOrNullStr rejects are ignored.
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_online_customer_service_data" -> {
                    val orderId = intent.getStringExtra("orderId")
                    if (!StringUtils.isEmptyOrNullStr(orderId)) {
                        sendText(getString(R.string.lyg_customer_order_id_placeholder, orderId))
                    }
                }
            }
        }

    }

    // Both receivers are registered here and unregistered in onDestroy.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BroadcastCenter.getInstance().registerReceiver(broadcastReceiver, "action_online_customer_service_data")
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        networkReceiver = NetworkReceiver()
        registerReceiver(networkReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        messageHandler?.let {
            ListenerManager.getInstance().removeListener(it)
        }
        BroadcastCenter.getInstance().unregisterReceiver(broadcastReceiver, "action_online_customer_service_data")
        networkReceiver?.let {
            unregisterReceiver(it)
        }
        // mSendImgHelper is lateinit and set in initHeader, so release is guarded in case that
        // never ran.
        if (::mSendImgHelper.isInitialized) {
            mSendImgHelper.release()
        }
    }


    // Runs on the UI thread. A save without timeout stores the tag, appends the message, scrolls
    // down and clears the input; a timed-out save leaves the input text in place.
    override fun onMessageSaved(message: ChatContentMessage?, timeout: Boolean) {
        runOnUiThread(object : Runnable {
            override fun run() {
                val adapter = chatAdapter
                val inputView = mTxtInput
                if (message != null && adapter != null) {
                    if (!timeout) {
                        saveMessageTag(message)
                        adapter.addMessage(message)
                        adapter.scrollToBottom(true)
                        inputView.setText("")
                    }
                }
            }
        })
    }

    // Offline shows Network. Back online shows Reconnect, and a tap on that header state restarts
    // the connection through showConnecting.
    override fun onNetworkStateChanged(offline: Boolean) {
        if (offline) {
            setHeaderState(state = State.Network)
        } else {

            setHeaderState(state = State.Reconnect)
        }
    }

    // Resends only when the device has a network and canSend allows it.
    private fun resendIfConnected(id: Int) {
        if (DeviceUtils.isNetWorkConnected(AppMaster.getInstance().appContext) && canSend()) {
            resendMessage(id)
        }
    }

    // Resends the stored payload of the message at index id. A non-null result resets the scroll
    // state, and a missing message does nothing.
    fun resendMessage(id: Int) {
        val adapter = chatAdapter
        val sender = mMessageSender
        val pending: ChatContentMessage? = adapter?.getItem(id)

        if (pending != null) {
            val resent = sender.sendMessage(pending.payload, pending)
            if (resent != null && adapter != null) {
                adapter.resetScrollState()
            }
        }

    }

}
