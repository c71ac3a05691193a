/*
 * Shows the system message list: pages of stored messages come from the presenter's
 * loadSecretaryMessages, are kept in messages and are shown through SysMsgCycleListAdapter.
 * onCreate marks the first page read, builds the views, reloads, and then registers a receiver
 * that resets and reloads on the new-message broadcast; onDestroy unregisters it and closes any
 * open dialog. Pull to refresh loads the next page and puts it above the current items, and
 * reloadMessageList rebuilds the list from page pageIndex down to 0 in that same order. A tap is
 * dispatched on the item type to web pages, gift requests, focus-module calls or a chat. A long
 * press offers deletion, after which the new latest message is posted on EventBus.
 */
package com.evmebex.message.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.common.entity.SystemMessage;
import com.evmebex.android.events.EventChatCmdSysMessage;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.main.systemmsg.InviteMsg;
import com.evmebex.android.receiver.extras.JPushInfomationExtras;
import com.evmebex.android.receiver.extras.JPushUnforbidExtras;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.message.R;
import com.evmebex.message.adapter.SysMsgCycleListAdapter;
import com.evmebex.message.bean.PlayMessageBean;
import com.evmebex.refresh.lib.layout.EvmeBexRefreshLayout;
import com.evmebex.widgets.TitleBarWhite;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.config.UserSession;
import app.db.DaoProvider;
import app.message.presenter.impl.FriendAgreePresenter;
import app.message.presenter.SysMsgPresenter;
import app.message.presenter.SysMsgView;
import app.core.message.view.MessageItemDecoration;
import app.social.control.FocusModule;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.core.refresh.layout.api.RefreshableLayout;
import app.core.refresh.layout.listener.RefreshCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The view side of an MVP pair. mPresenter comes from createPresenter and is used directly by
 * initViews and markMessagesRead, so it must already exist when onCreate calls them after
 * super.onCreate.
 */
public class SysMessagesActivity extends BaseMvpActivity<SysMsgView,SysMsgPresenter> implements SysMsgView {

    public RecyclerView recyclerView = null;
    public TitleBarWhite titleBar;
    public SysMsgCycleListAdapter adapter = null;
    /**
     * Backing list for the adapter, oldest page first. onRefresh replaces it with a new list
     * rather than changing it in place, so other code must read the field each time and must not
     * keep an earlier reference.
     */
    public List<SystemMessage> messages = null;
    /**
     * Set only by onInviteAction, and read later by onFriendAgreed to update that same message.
     */
    public SystemMessage selectedMessage = null;
    public RelativeLayout loadingFailLayout;
    /**
     * Highest page loaded so far, where 0 is the first page. onRefresh raises it and lowers it
     * again if that page is empty. resetAndReload sets it back to 0.
     */
    public int pageIndex = 0;
    /**
     * Both dialogs are kept in fields so that a new one can close the old one and onDestroy can
     * dismiss whichever is still showing.
     */
    public CommonDialog dialog;
    public CommonDialog longClickDialog;

    /**
     * Stops early when the invite has no user id or no FocusModule is registered. The two literal
     * arguments are passed through as they stand.
     */
    public final void handleInvite(final InviteMsg inviteMsg){
        String user_id = inviteMsg.getUser_id();
        if(TextUtils.isEmpty(user_id)){
            return;
        }
        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
        if (focusModule==null){return;}
        focusModule.focusUserOrCancel(this, user_id, "其他", true);
    }

    /**
     * Handles only the new-system-message action. A null intent, an empty action or any other
     * action is ignored. It is registered at the end of onCreate and unregistered first thing in
     * onDestroy.
     */
    public BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && !StringUtils.isEmpty(intent.getAction())) {

                String action = intent.getAction();
                switch (action) {
                    case "ACTION_EVENT_NEW_CMDSYSMESSAGE":
                        resetAndReload();
                        break;
                }
            }
        }
    };

    /**
     * Drops the loaded pages back to the first page only. It also deletes the user record with
     * that fixed id, which onCreate deletes as well, before it rebuilds the list.
     */
    public void resetAndReload() {
        pageIndex = 0;
        DaoProvider.getUserDao().deleteById("lyg_xiaomishu");
        reloadMessageList();
    }

    @Override
    public void onFriendAgreed() {
        if (selectedMessage != null) {
            selectedMessage.setType(2001);
            DaoProvider.getPlayerDao().insertMessage(selectedMessage, 2);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds messages in place from the database. Pages are added from pageIndex down to 0, so
     * with pageIndex 2 the order is page 2, then 1, then 0. This matches onRefresh, which puts
     * each newer page index above the older items.
     */
    public final void reloadMessageList(){
        if (messages!=null) {
            messages.clear();
            // When messages is still null, nothing is loaded and the empty layout is shown.
            // loadingFailLayout and recyclerView are used without null checks here, so initViews
            // must have run first.
            for (int page = pageIndex; page >= 0; page--) {
                messages.addAll(mPresenter.loadSecretaryMessages(page));
            }
        }
        if (adapter!=null) adapter.updateData(messages);
        // The listener is set again on every reload. Each call replaces the adapter's previous
        // listener rather than adding another one.
        setAdapterListeners();
        if(messages != null && messages.size()>0){
            loadingFailLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            loadingFailLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void setAdapterListeners() {
        if (adapter != null) {
            adapter.setListener(new SysMsgCycleListAdapter.MsgActionListener() {
                @Override
                public void onNicknameAction(String nickName) {
                    // Tapping a nickname only opens the confirm dialog, and confirming it reloads
                    // the pages that are already loaded.
                    showConfirmDialog(nickName);
                }

                @Override
                public void onActionClick() {
                    FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                    if (focusModule!=null) {focusModule.clearFocus();}

                }

                @Override
                public void onInviteAction(InviteMsg inviteMsg, SystemMessage currSysMessage) {
                    // The message is stored before the request is sent, because onFriendAgreed has
                    // no other way to know which item to update.
                    selectedMessage = currSysMessage;
                    mPresenter.agreeFriend(inviteMsg.getUser_id());
                }
            });
        }
    }

    public final void setItemListeners() {
        if (adapter == null) return;
        // Each long press builds a new delete dialog and closes any earlier one, so at most one
        // delete prompt is open at a time.
        adapter.setOnItemLongClickListener((baseQuickAdapter, view, position) -> {
            if (longClickDialog != null && longClickDialog.isShowing()) {
                longClickDialog.dismiss();
                longClickDialog = null;
            }
            // The item is taken from the adapter at press time. On confirm it is looked up by
            // equality in messages, and an index of -1 skips the delete.
            final SystemMessage pressedMessage = (SystemMessage) baseQuickAdapter.getItem(position);
            CommonDialog.Builder builder = new CommonDialog.Builder(SysMessagesActivity.this);
            builder.setDarkTheme(true);
            builder.setTitle(SysMessagesActivity.this.getResources().getString(R.string.dialog_title_tip));
            builder.setContent("确定删除该条消息吗？");
            builder.setPositiveButton(SysMessagesActivity.this.getResources().getString(R.string.dialog_confirm), v1 -> {
                List data = baseQuickAdapter.getData();
                int index = messages.indexOf(pressedMessage);
                if (data != null && data.size() > 0 && index >= 0) {
                    // The message is captured when the long click happens and looked up again in
                    // messages on confirm, so a reload while the dialog is open cannot shift it.
                    SystemMessage currentMessage = pressedMessage;
                    if (currentMessage == null) {
                        return;
                    }

                    // The row is removed from the database first and then from the in-memory list,
                    // and the adapter is refreshed with the shortened list.
                    DaoProvider.getPlayerDao().deleteMessage(currentMessage);
                    messages.remove(index);
                    adapter.updateData(messages);
                    if (messages.size() > 0) {
                        if (loadingFailLayout != null) {
                            loadingFailLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (loadingFailLayout != null) loadingFailLayout.setVisibility(View.VISIBLE);
                    }
                    if (messages.size() > 0) {
                        // The last item, the latest, is posted to the conversation list. Types 2010 and
                        // 2011 keep their own event type, and every other type is posted as 2008.
                        SystemMessage lastMsg = messages.get(messages.size() - 1);
                        if (lastMsg.getType() == 2010) {
                            EventBus.getDefault().post(new EventChatCmdSysMessage(2010, lastMsg));
                        } else if (lastMsg.getType() == 2011) {
                            EventBus.getDefault().post(new EventChatCmdSysMessage(2011, lastMsg));
                        } else {
                            EventBus.getDefault().post(new EventChatCmdSysMessage(2008, lastMsg));
                        }
                    } else {
                        // When the last message has been deleted, a blank SystemMessage is still
                        // posted, so subscribers get an event for the emptied list.
                        EventBus.getDefault().post(new EventChatCmdSysMessage(2008, new SystemMessage()));
                    }
                }
                // The dialog is dismissed on confirm whether or not the delete ran.
                if (longClickDialog != null) longClickDialog.dismiss();
            });
            builder.setNegativeButton(SysMessagesActivity.this.getResources().getString(R.string.dialog_cancel), v12 -> {
                if (longClickDialog != null) {
                    longClickDialog.dismiss();
                }
            });
            longClickDialog = builder.show();
            // Returning true consumes the long press, so a plain click is not also delivered for
            // the same touch.
            return true;
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped item is read from the adapter's data by position. The switch uses
                // getItemType, so any type not listed does nothing.
                List data = baseQuickAdapter.getData();
                if (data != null && data.size() > 0) {
                    final SystemMessage message = (SystemMessage) data.get(i);
                    if (message == null) return;
                    int type = message.getItemType();
                    String extString = message.getExtStr();
                    switch (type) {
                        case 1003:
                            // Any exception here, from JSON parsing or from a null ext object
                            // whose getUrl is called, is only logged, and the tap has no further
                            // effect.
                            try {
                                if (extString != null) {
                                    JPushInfomationExtras jPushInfomationExtras = JSON.parseObject(extString, JPushInfomationExtras.class);
                                    if (jPushInfomationExtras != null) {
                                        final String url = jPushInfomationExtras.getExt().getUrl();
                                        final String id = jPushInfomationExtras.getId() + "";
                                        // An empty URL ends the click handler. The id is built by
                                        // string concatenation, so it is always a non-null string.
                                        if (StringUtils.isEmpty(url)) {
                                            return;
                                        }
                                        openInfoPage(id, url,jPushInfomationExtras);
                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.e("Exception", e.getMessage());
                            }
                            break;
                        case 1000:
                            JPushUnforbidExtras jPushUnforbidExtras;
                            try {
                                if (extString != null) {
                                    jPushUnforbidExtras = JSON.parseObject(extString, JPushUnforbidExtras.class);
                                    if (jPushUnforbidExtras != null) {
                                        final String url = jPushUnforbidExtras.getExt().getUrl();
                                        final String id = jPushUnforbidExtras.getId() + "";
                                        // This is the same check as the isEmpty test in case 1003,
                                        // written out: the page opens only for a non-null,
                                        // non-empty URL.
                                        if (url != null && !"".equalsIgnoreCase(url)) {
                                            openWebPageById(id, url);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.e("Exception", e.getMessage());
                            }
                            break;
                        case 2000:
                        case 2001:
                            try {
                                // A return here leaves the whole click handler. It has the same
                                // effect as break, because nothing follows the switch.
                                if (extString == null) return;
                                InviteMsg inviteMsg = JSON.parseObject(extString, InviteMsg.class);
                                if (inviteMsg!=null) {handleInvite(inviteMsg);}
                            } catch (Exception e) {
                                LogUtils.e("Exception", e.getMessage());
                            }

                            break;
                        case 2010:
                            try {
                                if (extString != null) {
                                    // The JSON is parsed to a PlayMessageBean and the lambda is
                                    // called on the UI thread. Everything inside the lambda runs
                                    // after onItemClick has returned, so this try block does not
                                    // catch exceptions thrown in the lambda.
                                    GSON.create().data(extString).callbackInUI().get(PlayMessageBean.class, playMessageBean -> {
                                        // A gift is requested only for layout 0 with a j_url that
                                        // is not empty. The tracking block below runs
                                        // independently of this check.
                                        if (playMessageBean.getLayout() == 0) {
                                            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                                            if (giftModule!=null && !StringUtils.isEmptyOrNullStr(playMessageBean.getJ_url())) {
                                                giftModule.requestGift(SysMessagesActivity.this, playMessageBean.getJ_url(), null);
                                            }
                                        }
                                        if(playMessageBean.getInfo()!=null && playMessageBean.getInfo().getType()==1){
                                            if( playMessageBean.getInfo().getUserId() != null &&
                                                    playMessageBean.getInfo().getUsername() != null ) {

                                                long currentClickTime = DateUtil.getCurrentTimeMillis();
                                                // This reads the stored time in milliseconds. If it
                                                // is 0, because it was never stored, nothing is
                                                // tracked.
                                                long last_time_to_play = MmkvHelper.getLongOrDefault("SP_TIME_LOOKED_U",0L);
                                                if(last_time_to_play == 0){ return;}

                                                SensorsTracker tracker = new SensorsTracker();
                                                tracker.setEventName("GodReaction");
                                                tracker.addProperty("volteObjectID",playMessageBean.getInfo().getUserId());
                                                tracker.addProperty("volteObjectName",playMessageBean.getInfo().getUsername());
                                                // Elapsed whole seconds, truncated by integer
                                                // division. For example, a stored time of 1,000,000
                                                // and a click at 1,012,500 gives 12500 / 1000 = 12.
                                                tracker.addProperty("ReactionTime", Long.valueOf((currentClickTime - last_time_to_play) / 1000L));
                                                tracker.track();

                                            }
                                        }


                                    });
                                }
                            } catch (Exception e) {
                                LogUtils.e("Exception", e.getMessage());
                            }
                            break;
                        case 2011:
                            try {
                                // Opening the chat needs no payload, so the extras string is not
                                // read for this type.
                                openSecretaryChat();
                            } catch (Exception e) {
                                LogUtils.e("Exception", e.getMessage());
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Does nothing when no FocusModule is registered. The user's sex comes from UserSession, and
     * the other arguments are fixed.
     */
    public final void openSecretaryChat() {
        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
        if (focusModule!=null) {focusModule.focusWithCount(this, "", 1, UserSession.getUserSex(), 2);}
    }

    /**
     * The message id goes into the request parameters, and the page title comes from a string
     * resource.
     */
    public final void openWebPageById(String id, String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
        if (giftModule!=null) {
            giftModule.sendGiftWithParams(params, getResources().getString(R.string.unforbid_page_title), url);
        }
    }

    /**
     * Works like openWebPageById, except that the title comes from the message extras.
     */
    public final void openInfoPage(String id, String url, JPushInfomationExtras jPushInfomationExtras) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
        if (giftModule!=null) {
            giftModule.sendGiftWithParams(params, jPushInfomationExtras.getExt().getH5_title(), url);
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void immersive() {
        // The same dark background color is passed for both color arguments.
        ImmersiveModeUtils.immersiveAboveAPI23(SysMessagesActivity.this,
                ResUtil.getColor(AppMaster.getInstance().getAppContext(),R.color.dark_bg),
                ResUtil.getColor(AppMaster.getInstance().getAppContext(),R.color.dark_bg),false);
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void showError(String msg) {
    }

    /**
     * Loads the first page and wires up the refresh callback and the item listeners. onCreate then
     * calls resetAndReload, which loads this page again and shows or hides the list and the empty
     * layout.
     */
    public void initViews() {
        this.titleBar = ((TitleBarWhite)findViewById(R.id.title_container));
        titleBar.setDarkStyle(true);
        titleBar.setTitle(getString(R.string.sys_message_title));
        titleBar.setLeftImageVisiable(true);
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setLineVisibility(View.VISIBLE);

        messages = new ArrayList<>();

        recyclerView = (RecyclerView) findViewById(R.id.sys_message_recyclerview);
        recyclerView.addItemDecoration(new MessageItemDecoration(SysMessagesActivity.this, 1));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same list object that messages points to here. Later updates pass
        // the current list through updateData.
        adapter = new SysMsgCycleListAdapter(this, messages);
        adapter.bindToRecyclerView(recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        recyclerView.setAdapter(adapter);

        loadingFailLayout = (RelativeLayout) findViewById(R.id.loading_fail_layout);

        messages.clear();
        messages.addAll(mPresenter.loadSecretaryMessages(0));
        // The scroll to the last, newest item is delayed by 200 ms. This gives the list time to
        // lay out before the scroll.
        UIHandler.get().postDelayed(() -> recyclerView.scrollToPosition(adapter.getItemCount() - 1),200);
        final EvmeBexRefreshLayout refreshLayout = (EvmeBexRefreshLayout) findViewById(R.id.refresh_content);
        refreshLayout.setOnRefreshListener(new RefreshCallback() {
            @Override
            public void onRefresh(final RefreshableLayout refreshlayout) {
                // The next page is requested first. An empty or null result undoes the increment,
                // so pageIndex always names a page that returned items.
                pageIndex++;
                List<SystemMessage> list = mPresenter.loadSecretaryMessages(pageIndex);
                if(list == null || list.isEmpty()){
                    ToastUtil.showToast(SysMessagesActivity.this.getResources().getString(R.string.no_more_messages));
                    pageIndex--;
                    refreshLayout.finishRefresh();
                }else{
                    refreshLayout.finishRefresh();
                    // The new page goes in front of the current items. For example, 20 existing
                    // items plus a page of 5 gives 25, with the new 5 at positions 0 to 4.
                    List<SystemMessage> finalResult = new ArrayList<>();
                    finalResult.addAll(list);
                    finalResult.addAll(messages);
                    messages = finalResult;
                   adapter.updateData(messages);

                    setAdapterListeners();

                    //刷新完成 停留在刷新好的数据最后一项
                    refreshLayout.finishRefresh();
                    // Position list.size() is the first item that was already shown before the
                    // refresh. With 5 new items it is 5, so the view stays near where the user
                    // was.
                    recyclerView.scrollToPosition(list.size());

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // RecyclerView.smoothScrollBy takes dx then dy, so this asks for -200
                            // px across and 100 px down. With a vertical LinearLayoutManager, only
                            // the 100 px down moves the list.
                            recyclerView.smoothScrollBy(-200, 100);
                        }
                    },100);
                }
            }
        });
        if(messages != null && messages.size()>0){
            loadingFailLayout.setVisibility(View.GONE);
        }else{
            loadingFailLayout.setVisibility(View.VISIBLE);
        }

        // Both listener sets are attached once here, and setAdapterListeners runs again after each
        // reload or refresh.
        setItemListeners();
        setAdapterListeners();

    }

    @Override
    public boolean isAlived() {
        // Reports false once finish has been called, so a caller can tell that the screen is
        // closing.
        return !isFinishing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Steps run in a fixed order: clear the user record, mark the first page read, build the
        // views, reload, and only then listen for new-message broadcasts.
        super.onCreate(savedInstanceState);

        DaoProvider.getUserDao().deleteById("lyg_xiaomishu");

        markMessagesRead();
        initViews();
        resetAndReload();

        BroadcastCenter.getInstance().registerReceiver(newMessageReceiver, "ACTION_EVENT_NEW_CMDSYSMESSAGE");
    }

    // Marks the first page as read and posts its latest message to the conversation list.
    public final void markMessagesRead() {
        List<SystemMessage> messageList = mPresenter.loadSecretaryMessages(0);
        // A null list returns without posting anything. An empty list still posts a blank message.
        if (messageList == null) {
            return;
        }
        for (SystemMessage msg : messageList) {
            msg.setIsReaded(true);
            // Each message is written back with its read flag set. This uses the same insert call
            // and mode 2 as onFriendAgreed.
            DaoProvider.getPlayerDao().insertMessage(msg, 2);
        }
        int size = messageList.size();
        if (size > 0) {
            SystemMessage latestMsg = messageList.get(size - 1);
            if (latestMsg!=null && latestMsg.getExtStr()!=null && !StringUtils.isEmpty(latestMsg.getExtStr())) {
                // The title from the parsed extras is copied onto the message as its default title
                // before the message is posted.
                PlayMessageBean bean = JSON.parseObject(latestMsg.getExtStr(), PlayMessageBean.class);
                if (bean != null) {
                    latestMsg.setDefault_title(bean.getTitle());
                }
            }
            EventBus.getDefault().post(new EventChatCmdSysMessage(2008, latestMsg));
        } else {
            EventBus.getDefault().post(new EventChatCmdSysMessage(2008, new SystemMessage()));
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is removed before the dialogs are closed. Dismissing any dialog that is
        // still showing keeps its window from outliving the activity.
        BroadcastCenter.getInstance().unregisterReceiver(newMessageReceiver);
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
        if(longClickDialog!=null && longClickDialog.isShowing()){
            longClickDialog.dismiss();
            longClickDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Closes any earlier confirm dialog before showing a new one. Confirming reloads the loaded
     * pages.
     */
    public final void showConfirmDialog(final String name){
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        // The nickname is put into the resource's format string with String.format.
        String contentStr = String.format(getResources().getString(R.string.nickname_dialog_content),name);
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setDarkTheme(true);
        builder.setTitle(getResources().getString(R.string.dialog_title_tip));
        builder.setContent(contentStr);
        builder.setNeutralButton(getResources().getString(R.string.dialog_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadMessageList();
                // The dialog field is read when the button is pressed. By then it has been
                // assigned at builder.show below.
                dialog.dismiss();
            }
        });
        dialog = builder.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public SysMsgPresenter createPresenter() {
        // FriendAgreePresenter serves as the SysMsgPresenter. It is what loadSecretaryMessages and
        // agreeFriend are called on.
        return new FriendAgreePresenter();
    }
}
