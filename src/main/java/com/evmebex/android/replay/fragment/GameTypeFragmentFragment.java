/*
 * Shows one category of a home-page list as a two-column grid that is filled page by page through
 * a presenter, with an offline fallback to a cached first page. onLazyLoad resets the cursor and
 * asks the presenter for data, or for the "people_nearby" category first walks through location
 * checks; results come back through showFallItems, and onLoadMoreRequested asks for the next page
 * using the cursor the previous result returned. The first page of each category is cached as JSON
 * under the user id plus category id, and loadCachedData reads it back when the network is down.
 * An empty view and a location tip view share one scroll container and are shown or hidden around
 * these loads.
 */
package com.evmebex.android.replay.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.commondb.JsonStr;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.PermissionUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.mvpbase.BaseLazyMvpFragment;
import com.evmebex.android.replay.adapter.WaterFallMultipleItemAdapter;
import com.evmebex.android.replay.entity.FallItemsEntity;
import com.evmebex.android.replay.entity.FallsListEntity;
import com.evmebex.empty.LygEmptyView2;
import com.evmebex.empty.LygEmptyView3;
import com.evmebex.manager.WrapContentGridLayoutManager;
import com.evmebex.oss.R;

import app.chat.support.DeviceInfo;
import app.homepage.presenter.GodSkillPresenter;
import app.homepage.presenter.GodSkillView;
import app.fall.presenter.FallPresenterImpl;
import app.fall.util.JsonStrCache;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.config.UserSession;
import app.velnedor.SchemeRouter;
import app.image.ImageManager;
import app.voice.IjkVoicePlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameTypeFragmentFragment extends BaseLazyMvpFragment<GodSkillView , GodSkillPresenter> implements   GodSkillView, BaseQuickAdapter.OnItemClickListener ,BaseQuickAdapter.RequestLoadMoreListener {
    public static final String TAG= GameTypeFragmentFragment.class.getSimpleName();
    
    /**
     * Location sent with each request as text through "" + value, so an unset coordinate goes out
     * as "0.0".
     */
    public double latitude;
    public double longitude;
    public RecyclerView recyclerView;
    public String categoryId;
    /**
     * Page size and paging cursor are passed to the presenter as strings; a cursor of "0" marks a
     * request for the first page, which showFallItems treats differently.
     */
    public String pageSize= "30";
    public String cursor = "0";
    public String filterTag;
    public String sortOrder;
    public WaterFallMultipleItemAdapter adapter;
    public List<FallsListEntity> fallsList;
    public LygEmptyView2 emptyView;
    public LygEmptyView3 emptyView3;
    public GridLayoutManager layoutManager;
    public NestedScrollView scrollView;
    public String categoryTitle;

    @Override
    public GodSkillPresenter createPresenter() {
        // The presenter returned here is the one whose submitSkillInfo results arrive in
        // showFallItems and showError4.
        return new FallPresenterImpl();
    }

    @Override
    public void showLoading() {
        if(!isAdded()){
            return;
        }
        showLoadingDialog3(getActivity());
    }

    @Override
    public void showError(String errormsg) {
    }

    /**
     * A failed page request shows the message and stops the load-more spinner so the user can
     * trigger loading again; the adapter must already exist, so this relies on onActivityCreated
     * having run.
     */
    @Override
    public void showError4(String errormsg) {
        ToastUtil.s(errormsg);
        adapter.loadMoreComplete();
    }

    @Override
    public void dismissLoading() {
        if(!isAdded()){
            return;
        }
        dismissLoadingDialog4();
    }

    @Override
    public void showLoadingDialog() {
        adapter.loadMoreComplete();
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    @Override
    public void showFallItems(FallItemsEntity fallItemsEntity) {
        // Only scrollView is null-checked, on the assumption that initViews bound the two empty
        // views together with it.
        if(scrollView != null){
            scrollView.setVisibility(View.GONE);
            emptyView3.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }

        // Ends the load-more spinner before any branch, so every result, including an empty one,
        // unblocks further paging.
        adapter.loadMoreComplete();

        // A first page with no item list shows the empty view and drops whatever the adapter still
        // holds from an earlier load.
        if(fallItemsEntity.getItems() == null && cursor.equals("0")){
            updateEmptyView(true);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            return;
        }

        if(fallItemsEntity.getItems() == null){
            adapter.loadMoreEnd();
        }else{
            // Only the first page is cached, keyed by user id plus category id with type 2, the
            // same key and type loadCachedData reads back.
            if(cursor.equals("0")){
                if(fallsList != null && fallsList.size() > 0){
                    fallsList.clear();
                }
                JsonStrCache.insertJsonStr(GSON.create().json(fallItemsEntity) , UserSession.getHxUserId() + categoryId , 2);
            }
        }




        // Non-empty pages are appended; an empty or null list marks the end so the adapter stops
        // asking for more.
        if(fallItemsEntity.getItems() != null && fallItemsEntity.getItems().size() > 0){
            adapter.addData(fallItemsEntity.getItems());
        }else{
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
        // The text field of the response becomes the cursor for the next onLoadMoreRequested call.
        cursor = fallItemsEntity.getText();
    }


    /**
     * Shows or hides the "no data" view; the visible branch sizes it from the screen height and
     * makes a tap on it retry through onLazyLoad.
     */
    public final void updateEmptyView(boolean visible){
       if(visible){
           if(emptyView != null){
               scrollView.setVisibility(View.VISIBLE);
               FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
               // Overrides WRAP_CONTENT with a fixed height 600 px short of the screen, e.g. a
               // 2000 px tall screen gives a 1400 px tall empty view.
               lp.height = DeviceUtils.getScreenHeight(getContext())-600;
               emptyView.setVisibility(View.VISIBLE);
               emptyView.setTextAndImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.s_0102),ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_data_null));
               emptyView.getRefreshBtn().setText("");
               emptyView.setLayoutParams(lp);
               emptyView.setOnCusClickListener(new LygEmptyView2.EmptyClickListener() {
                   @Override
                   public void onRefreshClick() {
                   }

                   @Override
                   public void onEmptyLayoutClick() {
                       recyclerView.setVisibility(View.VISIBLE);
                       onLazyLoad();
                   }
               });
           }

       }else{
           // Hiding touches the container only when the empty view was found, while the list is
           // shown whenever it exists.
           if(emptyView != null){
               emptyView.setVisibility(View.GONE);
               scrollView.setVisibility(View.GONE);
           }
           if(recyclerView != null){
               recyclerView.setVisibility(View.VISIBLE);
           }
       }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here; missing keys fall back to "", so an absent
        // category id still passes the equals checks in onLazyLoad and onResume.
        categoryId= getArguments().getString("cId" , "");
        categoryTitle= getArguments().getString("c_title" , "");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound here, but the adapter is only built in onActivityCreated, so adapter
        // calls before that point would fail.
        View view = inflater.inflate(R.layout.fragment_game_type_fragment, container, false);
        initViews(view);
        return view;
    }

    public final void initViews(View view){
        fallsList = new ArrayList<>();
        recyclerView = view.findViewById(R.id.id_recycler_view);
        emptyView = view.findViewById(R.id.id_empty_layout);
        scrollView = view.findViewById(R.id.id_empty_layout_group);
        emptyView3= view.findViewById(R.id.id_empty_l3);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    /**
     * Builds the two-column grid over fallsList and registers this fragment for load-more and item
     * clicks.
     */
    public final void initRecyclerView(){
        layoutManager = new GridLayoutManager(getContext(), 2);
        // Switching off item animations keeps appended pages from animating in.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WaterFallMultipleItemAdapter(getContext(), fallsList, false);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this , recyclerView);
        adapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list moves and resumed once it settles, so
                // scrolling does not trigger image requests.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageManager.resumeRequests2();
                } else {
                    ImageManager.pauseRequests2();
                }


                // Only when the layout manager is a WrapContentGridLayoutManager are the visible
                // positions computed, through getVisibleItemRange.
                if (recyclerView.getLayoutManager() instanceof WrapContentGridLayoutManager) {
                    WrapContentGridLayoutManager gridLayoutManager = (WrapContentGridLayoutManager) recyclerView.getLayoutManager();
                    int[] lastVisibleItem = gridLayoutManager.findLastVisibleItemPositions(getVisibleItemRange(gridLayoutManager));
                    int firstVisibleItem = lastVisibleItem[0];

                    int lastv = lastVisibleItem[1];

                }
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    // First visible position of the first span and the highest last visible position over all spans.
    public final int[] getVisibleItemRange(WrapContentGridLayoutManager layoutManager) {
        // If any call fails the exception is printed and the array is returned as it stands, so a
        // failure before either assignment yields {0, 0}.
        int[] value = new int[2];
        try {
            int[] firstPositions = new int[layoutManager.getSpanCount()];
            layoutManager.findFirstVisibleItemPositions(firstPositions);
            int[] lastPositions = new int[layoutManager.getSpanCount()];
            layoutManager.findLastVisibleItemPositions(lastPositions);
            value[0] = firstPositions[0];
            // Sorting finds the highest last position over all spans; with two spans ending at 7
            // and 6 the array becomes {6, 7} and 7 is returned.
            Arrays.sort(lastPositions);
            value[1] = lastPositions[layoutManager.getSpanCount() - 1];
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    @Override
    public void onLazyLoad() {
        if (DeviceUtils.isNetWorkConnected(getContext())) {
            if(presenter != null){
                // Resetting the cursor makes the reply count as a first page in showFallItems,
                // which clears old items and refreshes the cache.
                cursor= "0";
                if(categoryId.equals("people_nearby")){
                    requestNearbyUsers();
                } else {
                    presenter.submitSkillInfo(categoryId,
                            pageSize,
                            cursor,
                            "" + longitude,
                            "" + latitude, filterTag, sortOrder, "");
                }
            }
        } else {
            // Without a network connection the cached first page is shown instead of calling the
            // presenter.
            loadCachedData();
        }
    }


    /**
     * Reads the cached page on a background thread and hands the parsed result to onNext for
     * display.
     */
    public final void loadCachedData(){
        RxUtils.newThread(null, new RxUtils.RxSimpleTask<Object>() {
            @NonNull
            @Override
            public Object doSth(Object... params) {
                JsonStr jsonStr = JsonStrCache.findJsonStr(2 ,UserSession.getHxUserId() + categoryId);
                if(jsonStr != null){
                    return GSON.create().data(jsonStr.getJsonStr()).callbackInUI().getSync(FallItemsEntity.class);
                }
                // When nothing is cached an empty entity is returned, which reaches the empty-view
                // branch when its item list is null or empty.
                return new FallItemsEntity();
            }

            @Override
            public void onNext(Object o) {
                FallItemsEntity fallItemsEntity = (FallItemsEntity) o;
                if(fallItemsEntity == null || fallItemsEntity.getItems() == null || fallItemsEntity.getItems().size() <=0){
                    updateEmptyView(true);
                }else{
                    // Cached data is shown as a complete list: after adding the items load-more is
                    // ended, so no further pages are requested from it.
                    adapter.loadMoreComplete();
                    if(fallItemsEntity.getItems() != null && fallItemsEntity.getItems().size() > 0){
                        adapter.addData(fallItemsEntity.getItems());
                        adapter.loadMoreComplete();
                        adapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the view stops the shared voice player and clears the adapter's play state so no
        // item stays marked as playing.
        IjkVoicePlayer.getInstance().stop();
        resetAdapter();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Called after the location permission request reports a grant; it does nothing here and,
     * being public and not final, can be overridden.
     */
    public void onLocationGranted() {

    }

    /**
     * Checks location in order: first DeviceInfo.hasLocationPermission, then the coarse location
     * permission, and only if both pass requests fine, coarse and extra-command location
     * permissions.
     */
    public final void requestNearbyUsers() {
        if (!DeviceInfo.hasLocationPermission(getContext())) {
            showLocationServiceTip();
        } else {
            if (!PermissionUtils.hasPermission(getContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                showLocationPermissionTip();
            } else {
                PermissionDialogHelper.requestPermissions(new PermissionCallback() {

                    @Override
                    public void onPermissionGranted(
                            boolean isHasPermission) {
                        if (isHasPermission) {
                            onLocationGranted();
                        }
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
            }
        }
    }

    public void resetAdapter(){
        if(adapter != null){
            adapter.resetPlayStatus();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Fills the shared tip view with location texts and a button that opens the system location
     * settings screen.
     */
    public final void showLocationServiceTip() {
        scrollView.setVisibility(View.VISIBLE);
        emptyView3.setVisibility(View.VISIBLE);
        emptyView3.getTextView().setText("需要获取你的位置信息哦");
        emptyView3.getShowView().setText("你可以在手机【设置】中开启定位服务以看到附近的用户");
        emptyView3.getBotton().setText("设置");
        emptyView3.setEmptyImage(ResUtil.getDrawable(R.drawable.bitmap_location));
        emptyView3.setOnCusClickListener(new LygEmptyView3.AuthorClickListener() {
            @Override
            public void onAuthorClick() {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Returning from settings brings the fragment back through onResume, which re-runs
                // the location checks.
                startActivityForResult(intent, 1);
            }
        });
    }


    /**
     * Same tip view as showLocationServiceTip, but its button calls
     * PermissionUtils.applyPermission with the application id.
     */
    public final void showLocationPermissionTip() {
        scrollView.setVisibility(View.VISIBLE);
        emptyView3.setVisibility(View.VISIBLE);
        emptyView3.getTextView().setText("您还没有开启定位服务");
        emptyView3.getShowView().setText("请在手机设置中开启定位服务以看到附近的用户");
        emptyView3.getBotton().setText("开启定位服务");
        emptyView3.setEmptyImage(ResUtil.getDrawable(R.drawable.icon_no_data));
        emptyView3.setOnCusClickListener(new LygEmptyView3.AuthorClickListener() {
            @Override
            public void onAuthorClick() {
                PermissionUtils.applyPermission(getContext(), AppMaster.getInstance().getApplicationId());
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in is the clicked one, so the position indexes its own data list.
        FallsListEntity item = (FallsListEntity)adapter.getData().get(position);
        if(item != null){
            // Opens the item's target through the scheme router with a source label that includes
            // the category title.
            SchemeRouter.dispatchWithParam(getContext(), item.getTarget() ,"首页达人列表("+ categoryTitle + ")",  null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For the nearby category, each resume with location allowed hides any tip left over and
        // runs the location flow again.
        if (DeviceInfo.hasLocationPermission(getContext()) && categoryId.equals("people_nearby")) {
            scrollView.setVisibility(View.GONE);
            emptyView3.setVisibility(View.GONE);
            requestNearbyUsers();
        }
    }

    /**
     * Uses the cursor stored by the last showFallItems call, so pages follow on from each other
     * without resetting to "0".
     */
    @Override
    public void onLoadMoreRequested() {
        if(presenter != null){
            presenter.submitSkillInfo(categoryId,
                    pageSize,
                    cursor,
                    "" + longitude,
                    "" + latitude, filterTag, sortOrder, "");
        }
    }
}
