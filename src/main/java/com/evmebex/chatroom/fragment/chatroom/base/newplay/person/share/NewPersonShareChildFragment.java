/*
 * Shows one tab of invite candidates in a paged grid and reports the user's pick back to its host.
 * newInstance stores a tag and a ShareEntity in the arguments, and onCreate restores them. Each
 * onResume calls refreshData, which asks the presenter for data chosen by the tag. The presenter
 * answers through showFriends or showLoadError, which fill the adapter or show the empty text.
 * Tapping an item reports the invite, then either broadcasts the choice or opens the share screen,
 * and always ends with shareCallback.shareClick. For the "关注" tag, a short or empty result also
 * fires onShareCallback so the host can switch tabs.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.bean.FriendList;
import com.evmebex.android.lib.bean.PersonTopicFriendsList;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.view.PagerGridLayoutManager;
import app.gift.snap.PagerGridSnapHelper;
import com.evmebex.android.share.adapter.SharePersonItemAdapter;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.share.entity.ShareEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.share.ShareHelper;
import app.share.ShareCallback;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.ChatRoomSeatManager;
import app.widget.recycler.touch.GiftItemClickListener;
import app.chatroom.friends.FriendsPresenter;
import app.chatroom.friends.FriendsPresenterImpl;
import app.chatroom.friends.FriendsView;

import java.util.ArrayList;
import java.util.List;

public class NewPersonShareChildFragment extends BaseMvpFragment<FriendsView, FriendsPresenter> implements FriendsView {

    public RecyclerView recyclerView;
    public SharePersonItemAdapter adapter;
    public PagerGridLayoutManager layoutManager;
    /**
     * Starts as "" so the equals checks below do not fail when the fragment has no arguments; with
     * "" no data is loaded.
     */
    public String tag = "";
    public ShareEntity shareEntity;
    public List<FriendList> friends;
    public TextView emptyText;
    /**
     * Set by the host through setShareCallback. Every use is null-checked, so a fragment without a
     * callback still works but reports nothing.
     */
    public ShareCallback shareCallback;
    public LinearLayout itemLayout;

    public static NewPersonShareChildFragment newInstance(String tag, ShareEntity shareEntity) {
        NewPersonShareChildFragment fragment = new NewPersonShareChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag",tag);
        bundle.putParcelable("shareEntity",shareEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tag = getArguments().getString("tag");
            shareEntity = getArguments().getParcelable("shareEntity");
            LogUtils.e("share=", tag);
        }
    }

    /**
     * Only two tags load anything: "关注" requests page 1 through loadFriendsPage, and "推荐" calls
     * loadFriends. Any other tag, or a null presenter, does nothing.
     */
    public void refreshData() {
        if (presenter != null) {
            if (tag.equals("关注")) {
                presenter.loadFriendsPage(1, tag);
            } else if (tag.equals("推荐")) {
                presenter.loadFriends();
            }
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
    }

    @Override
    public int getResourceId() {
        // No layout id is supplied here; the view is inflated in onCreateView instead.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_new_person_share, container, false);
        recyclerView = contentView.findViewById(R.id.rv_chatroom);
        itemLayout = contentView.findViewById(R.id.rl_item);
        emptyText = contentView.findViewById(R.id.tv_empty_text);
        initRecyclerView();
        return contentView;
    }

    /**
     * The adapter starts on an empty list and takes the room status once, at creation. Later data
     * arrives through replaceData in showFriends.
     */
    public final void initRecyclerView() {
        layoutManager = new PagerGridLayoutManager(getContext(), 2, 4, 1);
        recyclerView.setLayoutManager(layoutManager);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(recyclerView);

        friends = new ArrayList<>();
        adapter = new SharePersonItemAdapter(friends,ChatRoomSeatManager.getInstance().getRoomStatus());
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        // On a tap, an entry already invited (getIs_invited() == 1) only shows a toast. Any other
        // entry is reported with its name and this tab's tag. A normal entry is then broadcast
        // along with shareEntity, while the trailing item that showFriends appends opens the share
        // activity instead. Both paths call shareClick, and the tracking call runs whatever
        // happened.
        recyclerView.addOnItemTouchListener(new GiftItemClickListener(getContext(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FriendList bean = adapter.getItem(position);
                if (bean != null) {
                    if (bean.getIs_invited() == 1) {
                        ToastUtil.showToast("当天不可重复邀请哦～");
                    } else {
                        //邀请上报
                        ChatRoomManager.getInstance().reportInvite(bean.getName(),tag);
                        if (!bean.isLastItem()) {
                            BroadcastCenter.getInstance().action("action_person_topic_status")
                                    .put("shareEntity",shareEntity)
                                    .put("bean", bean).broadcast();
                            if (shareCallback != null) {
                                shareCallback.shareClick();
                            }
                        } else {
                            ShareHelper.startShareActivity(getActivity(),shareEntity,shareCallback);
                            if(shareCallback != null) {
                                shareCallback.shareClick();
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        }));
    }

    @Override
    public String getFragmentTag() {
        return NewPersonShareChildFragment.class.getSimpleName();
    }

    @Override
    public FriendsPresenter createPresenter() {
        return new FriendsPresenterImpl();
    }

    /**
     * The text is picked by override. It starts with the default string, is replaced for "推荐", and
     * is replaced again when there is no network, so the offline message wins on both tabs. The
     * text color is set only outside special-layout rooms.
     */
    public final void updateEmptyView(boolean show) {
        if (emptyText != null) {
            if (!ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()){
                emptyText.setTextColor(ResUtil.getColor(R.color.color_AAACB3));
            }
            boolean netWorkConnected = DeviceUtils.isNetWorkConnected(getContext());
            if (show) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }
            String showText = ResUtil.getString(getContext(), R.string.a_08174);
            if(tag.equals("推荐")) {
                showText = ResUtil.getString(getContext(), R.string.a_08183);
            }
            if(!netWorkConnected) {
                showText = ResUtil.getString(getContext(),R.string.a_2373);
            }
            emptyText.setText(showText);
            // Tapping the empty text hides it and requests page 1 through loadFriendsPage with
            // this fragment's tag, whichever tab it is.
            emptyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyText.setVisibility(View.GONE);
                    presenter.loadFriendsPage(1, tag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onLazyLoad() {
    }

    /**
     * Cancels outstanding presenter requests so no result is delivered to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.cancelRequestOnDestroy();
        }
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Reloads every time the fragment resumes, unless it has been detached.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!isDetached()) {
            refreshData();
        }
    }

    @Override
    public void showFriends(PersonTopicFriendsList bean) {
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            if (tag.equals("关注")) {
                //关注数据不超过4个 直接发起推荐好友
                if(bean.getData().size() <= 4) {
                    if(shareCallback != null) {
                        shareCallback.onShareCallback("",null);
                    }
                }
                FriendList moreEntity = new FriendList();
                moreEntity.setName("更多");
                moreEntity.setLastItem(true);
                bean.getData().add(moreEntity);
            }
            if (adapter != null) {
                adapter.replaceData(bean.getData());
                recyclerView.setVisibility(View.VISIBLE);
                updateEmptyView(false);
            }
        } else {
            // With null or empty data the "关注" tab fires the same callback, and every tag hides
            // the list and shows the empty text.
            if (tag.equals("关注")) {
                //关注数据没有 直接发起推荐好友
                if(shareCallback != null) {
                    shareCallback.onShareCallback("",null);
                }
            }
            recyclerView.setVisibility(View.GONE);
            updateEmptyView(true);
        }
    }

    @Override
    public void showLoadError(int code, String msg) {
        // The error code and message are ignored; the adapter is cleared and the empty or offline
        // text is shown.
        if (adapter != null) {
            adapter.setNewData(null);
        }
        updateEmptyView(true);
    }

    /**
     * Must be set before results or taps arrive, or those events are dropped.
     */
    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }
    
}
