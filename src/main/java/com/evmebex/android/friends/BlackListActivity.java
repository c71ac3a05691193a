/*
 * Shows the signed-in user's black list, first from the local store and then refreshed from the
 * server. loadLocalBlackList reads the store on a worker thread and passes the result to the main
 * thread through the handler as a message with what 1, which fills blackList and switches between
 * the list and the empty view. requestBlackList fetches the server copy. BlackListSuccessCallback
 * writes that copy into the store, or clears the store when it is empty, and then posts
 * EventSyncBlackList. onEvent receives that event and reloads from the store, so the screen only
 * ever shows stored data.
 */
package com.evmebex.android.friends;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.events.EventSyncBlackList;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.greendao.model.BlankEntity;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.user.callback2.ActionCallback;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.db.DaoProvider;
import app.json.adapter.BlankEntityAdapter;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.friends.adapter.BlacklistAdapter;
import app.friends.focuson.model.FocusonExtraModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BlackListActivity extends BaseMvpActivity implements View.OnClickListener {

    public ArrayList<BlankEntity> blackList;
    public View emptyView;
    public ListView blackListView;
    public BlacklistAdapter adapter;
    public LoadingObserver request;

    // Receives the locally stored black list loaded on a worker thread
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ArrayList<BlankEntity> list = (ArrayList<BlankEntity>) msg.obj;
                // blackList is null after onDestroy, so a late message skips the copy but still
                // toggles the views.
                if (blackList != null) {
                    blackList.clear();
                }
                // A null or empty result shows the empty view; otherwise the rows replace the
                // previous contents, because of the clear above.
                if (list == null || list.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    blackListView.setVisibility(View.GONE);
                } else if (blackList != null) {
                    blackList.addAll(list);
                    emptyView.setVisibility(View.GONE);
                    blackListView.setVisibility(View.VISIBLE);
                    // The adapter was built in initWidgets before any load had run, so it is
                    // handed the filled list here.
                    adapter.setItems(blackList);
                }
            }
        }
    };

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    /**
     * Handles the server reply for requestBlackList. The reply arrives as an untyped Object, so it
     * is sent through Gson twice: toJson and then fromJson with BlankEntityAdapter registered,
     * which yields a typed List of BlankEntity.
     */
    public class BlackListSuccessCallback implements PresenterCallbacks.ResultListener<Object> {

        @Override
        public void onResult(Object result) {
            final List<BlankEntity> list;
            try {

                GsonBuilder gb = new GsonBuilder();
                gb.registerTypeAdapter(BlankEntity.class, new BlankEntityAdapter());
                Gson mJson = gb.create();
                list = mJson.fromJson(mJson.toJson(result), new TypeToken<List<BlankEntity>>() {
                }.getType());

                // Store the server copy locally, then reload the list from the local store
                if (list != null && !list.isEmpty()) {

                    // The sync event is posted from the save callback, so the reload reads the
                    // store only after the new rows are written.
                    DaoProvider.getTagDao().saveBlackList(list, new ActionCallback() {
                        @Override
                        public void invoke() {
                            EventBus.getDefault().post(new EventSyncBlackList());
                        }
                    });
                } else {
                    DaoProvider.getTagDao().clearBlackList();
                    EventBus.getDefault().post(new EventSyncBlackList());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public class BlackListErrorCallback implements PresenterCallbacks.ErrorListener {

        @Override
        public void onApiError(ApiException error) {

            ToastUtil.showToast(BlackListActivity.this, error.getErrorMsg());
        }
    }

    /**
     * Keeps the newest observer in request so that onDestroy can cancel it; the server is asked
     * with the session's user id and token.
     */
    public synchronized void requestBlackList() {
        request = new LoadingObserver<>(
                null,
                new BlackListSuccessCallback(),
                new BlackListErrorCallback()
        );
        FocusonExtraModel.getInstance().loadStatus(
                UserSession.getHxUserId(),
                UserSession.getHxUserToken(),
                request
        );
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_blacklist;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), false);
    }

    @Override
    public void initHeader() {
        mTitleBar = (TitleBarWhite) findViewById(R.id.fragment_container_TB);
        mTitleBar.setDarkStyle(true);
        mTitleBar.setLineVisibility(View.VISIBLE);
        super.setTitleBar(mTitleBar);
        setTitleBarWithLeftImage(getString(R.string.black_list_title));
    }

    @Override
    public void initWidgets() {
        emptyView = findViewById(R.id.no_black_view);
        blackListView = (ListView) findViewById(R.id.list_black);
        adapter = new BlacklistAdapter(BlackListActivity.this, blackListView, blackList);
        blackListView.setAdapter(adapter);
        blackListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Guards against a tap on a position beyond the current list; a null entry is only
                // tracked.
                if (blackList != null && blackList.size() > pos) {
                    BlankEntity blankEntity = blackList.get(pos);
                    if (blankEntity == null) {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, pos);
                        return;
                    }
                    FocusModule module = ModuleHolder.getInstance().getFocusModule();
                    if (module != null) {
                        // Passes the tapped row's user id to the focus module, which handles the
                        // follow or cancel for that user.
                        module.focusUserOrCancel(BlackListActivity.this, blankEntity.getUser_id(), "\u5176\u4ed6", true);
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, pos);
            }
        });
        // the server's list, once saved, is shown on the sync event
        EventBus.getDefault().register(this);
        // The local list is shown first, and the server request follows it.
        loadLocalBlackList();
        requestBlackList();
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Nulling the list makes any load still in flight drop its rows in the handler.
        if (blackList != null) {
            blackList.clear();
            blackList = null;
        }
        if (request != null) {
            request.cancel();
            request = null;
        }
        // Pairs with the register in initWidgets.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(EventSyncBlackList event) {

        loadLocalBlackList();
    }

    public final void loadLocalBlackList() {

        // The handler appends into this list, so it must exist before the worker thread's message
        // arrives.
        if (blackList == null) {
            blackList = new ArrayList<>();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The store read runs off the main thread, and its result, which may be null or
                // empty, travels as message.obj with what 1, the only code the handler acts on.
                List<BlankEntity> list = DaoProvider.getTagDao().getBlackList();

                Message message = handler.obtainMessage();
                message.obj = list;
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }
}
