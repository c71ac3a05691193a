/*
 * Shows a friend list read from the local session DAO in an alphabetical ListView, with a side
 * letter bar and a fixed header row of shortcuts. loadFriends runs the DAO query and sort on an IO
 * thread. On the main thread it then refills the shared friends list in place and hands that list
 * to the adapter. initViews must run first because it creates friends and adapter; onCreateView
 * calls it, and loads then start from onActivityCreated, onResume and EventRefreshFriendList.
 * Header and row taps open the black list screen or call the focus module taken from ModuleHolder.
 */
package com.evmebex.android.friends.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.friends.BlackListActivity;
import com.evmebex.android.friends.R;
import com.evmebex.android.friends.inter.IMemberInfo;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.widgets.SideBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.friends.adapter.FriendListAdapter;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.social.control.FocusModule;
import analytics.SensorsTracker;
import app.db.DaoProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendFragment extends BaseMvpFragment {

    private static final String TAG = FriendFragment.class.getSimpleName();

    private FriendListAdapter adapter;
    /**
     * The single list instance shared with FriendListAdapter and the click handlers; loads clear
     * and refill it rather than replacing it, so every holder keeps seeing the same object. It is
     * created in initViews if still null.
     */
    private ArrayList<FriendsEntity> friends;

    private ListView listView;
    private SideBar sideBar;

    /**
     * Each call starts its own query. The DAO read and sort run on Schedulers.io(), and the result
     * is applied on the main thread, which is where friends and the adapter are used. An error
     * reaches the empty onError, so the rows already shown stay as they are.
     */
    private void loadFriends() {
        Observable.create(new ObservableOnSubscribe<List<FriendsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FriendsEntity>> emitter) throws Exception {
                List<FriendsEntity> sessions = DaoProvider.getSessionDao().listFriends();
                // Sorting is skipped for an empty result, but the empty list is still emitted so
                // onNext can clear the rows that were displayed.
                if (!sessions.isEmpty()) {
                    sortFriends(sessions);
                }
                emitter.onNext(sessions);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<FriendsEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<FriendsEntity> res) {
                // The clear happens before the null/empty check, so an empty result empties the
                // list instead of leaving the previous friends on screen.
                friends.clear();
                if (res != null && !res.isEmpty()) {
                    friends.addAll(res);
                }
                adapter.updateItems(friends);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_friend, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On first display both this call and onResume start a load; each replaces the whole list,
        // so whichever finishes last is what the user sees.
        loadFriends();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDetached()) {
            loadFriends();
        }
    }

    /**
     * Delivered on the main thread, so loadFriends is started from there, as it is in the
     * lifecycle callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshFriendList event) {
        loadFriends();
    }

    /**
     * Sorts by upper-cased name_cn. Only a whole value of exactly "@" goes to the front and
     * exactly "#" to the back. For example, "#" sorts after "ZHANG", while "#A" uses plain string
     * order. A null entry or an empty name_cn sorts as an empty name, after "@" and before every
     * other name, and Collections.sort is stable, so those entries keep the DAO order among
     * themselves.
     */
    private void sortFriends(List<FriendsEntity> memberInfos) {
        Collections.sort(memberInfos, (lhs, rhs) -> {
            {
                String lhsInitial = (null == lhs || StringUtils.isEmpty(lhs.getName_cn())) ? "" : lhs.getName_cn().toUpperCase();
                String rhsInitial = (null == rhs || StringUtils.isEmpty(rhs.getName_cn())) ? "" : rhs.getName_cn().toUpperCase();

                // Equal names return 0 before the special cases, so two "@" entries or two "#"
                // entries compare equal instead of both returning -1.
                if (lhsInitial.equals(rhsInitial)) {
                    return 0;
                }

                // Either side being the special value decides the order outright, e.g. lhs "@"
                // against rhs "ANNA" gives -1, and lhs "ANNA" against rhs "#" also gives -1.
                if ("@".equals(lhsInitial) || "#".equals(rhsInitial)) {
                    return -1;
                }
                if ("#".equals(lhsInitial) || "@".equals(rhsInitial)) {
                    return 1;
                }

                // All other pairs fall back to String.compareTo on the upper-cased names, reduced
                // to -1, 0 or 1; for example "LI" against "WANG" gives -1.
                if (lhsInitial.compareTo(rhsInitial) > 0) {
                    return 1;
                } else if (lhsInitial.compareTo(rhsInitial) == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * 初始化控件
     */
    public void initViews(View root) {
        listView = (ListView) root.findViewById(R.id.list_friend);
        sideBar = root.findViewById(R.id.sidebar);


        // The header is inflated with the application context and no parent. If inflation yields
        // null, the method returns before the list adapter, side bar and item listeners are set
        // up.
        final LinearLayout rootLayout = (LinearLayout) View.inflate(AppMaster.getInstance().getAppContext(), R.layout.common_friend_item,
                null);
        if (rootLayout == null) {
            return;
        }

        final TextView tvBlack = (TextView) rootLayout.findViewById(R.id.tv_black);
        if (null != tvBlack) {
            tvBlack.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (view.getId() == R.id.tv_black) {
                        Intent intent = new Intent(getActivity(), BlackListActivity.class);
                        startActivity(intent);
                    }
                    // Analytics tracking runs after the handler on every click of this view,
                    // whether or not the id matched.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }

        final TextView mtvSecret = (TextView) rootLayout.findViewById(R.id.mtv_secret);
        if (mtvSecret != null) {
            mtvSecret.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (view.getId() == R.id.mtv_secret) {
                        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                        if (focusModule != null) {
                            focusModule.loadFocusList(getActivity());
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }

        TextView tv_about = rootLayout.findViewById(R.id.tv_about);
        if (null != tv_about) {
            tv_about.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {

                    if (view.getId() == R.id.tv_about) {
                        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                        if (focusModule != null) {
                            focusModule.openFocusList(getActivity());
                        }

                        SensorsTracker tracker = new SensorsTracker();
                        tracker.setEventName("arrangedlist");
                        tracker.addProperty("arrangedlist", "看谁约过我");
                        tracker.track();

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

            });

        }

        TextView black_line = rootLayout.findViewById(R.id.black_line);

        // The row and its divider are shown only when the replay module reports state 1 or 3. With
        // no replay module the state stays -1, and both are hidden.
        boolean show = false;
        ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
        int canShowStage = -1;
        if (replayModule != null) {
            canShowStage = replayModule.getReplayState();
        }
        if (canShowStage == 1 || canShowStage == 3) {
            show = true;
        }
        tv_about.setVisibility(show ? View.VISIBLE : View.GONE);
        black_line.setVisibility(show ? View.VISIBLE : View.GONE);


        // The header takes ListView position 0, so friend i appears at position i + 1; the item
        // click handler below relies on this offset.
        listView.addHeaderView(rootLayout);

        if (null == friends) {
            friends = new ArrayList<>();
        }
        adapter = new FriendListAdapter(getActivity(), listView, friends);
        listView.setAdapter(adapter);
        // The letter lookup is posted to the list so it runs on a later pass of the main thread.
        // Only the first character of the letter is used. A result of -1 means no section for that
        // letter and leaves the selection unchanged, and an empty friend list ignores the touch
        // entirely.
        sideBar.setOnTouchingLetterChangedListener(s -> listView.post(() -> {
            if (friends.size() > 0) {
                int position = adapter.getPositionForSection(s.charAt(0));
                listView.requestFocusFromTouch();
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        }));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 is the header and is skipped; positions 1 to size map to friends 0 to
            // size - 1. With 3 friends, positions 1, 2 and 3 are handled.
            if (null != friends && position <= friends.size() && position > 0) {
                IMemberInfo bean = friends.get(position - 1);

                if (null == bean) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // FRIEND rows call focusUserOrCancel with the row's user id, and PUBLIC rows open
                // the focus list. Any other member type does nothing beyond tracking.
                if (bean.getMemberType() == IMemberInfo.EMemberType.FRIEND) {
                    FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                    if (focusModule != null) {
                        focusModule.focusUserOrCancel(getActivity(), bean.getUser_id(), "好友", false);
                    }

                } else if (bean.getMemberType() == IMemberInfo.EMemberType.PUBLIC) {
                    FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                    if (focusModule != null) {
                        focusModule.loadFocusList(getActivity());
                    }
                }
            }
            // Every click is tracked exactly once: the null-row branch tracks and returns early,
            // and all other paths, including header taps, reach this line.
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

}
