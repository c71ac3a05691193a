/*
 * Displays the chat room box ranking in a dialog and drives it through a presenter. When the view
 * is created it requests the ranking for the current rank type, and the presenter answers through
 * showRank, showEmpty or onRequestFailed, which all end in updateViewState. Switching tabs
 * collapses the reward panel, stores the new rank type and requests again. showRank keeps at most
 * 20 entries in the list shared with the adapter, fills the footer row for the user's own rank,
 * and shows the reward toggle only when the response has rewards. Rows and the footer both read
 * rankType when they are drawn, so it has to be set before loadRank.
 */
package com.evmebex.chatroom.bbox.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.base.fragment.BaseBoxDialogFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.bbox.entity.ChatRoomBoxRankInfo;
import com.evmebex.chatroom.bbox.widgets.TreasureExceptionView;
import com.evmebex.chatroom.bbox.widgets.TreasureSwitchView;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.chatroom.launch.LoadingIndicator;
import app.chatroom.box.mvp.BoxRankPresenter;
import app.chatroom.box.mvp.BoxRankView;
import app.chatroom.box.mvp.BoxRankPresenterImpl;
import app.image.loader.AvatarManager;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BottomDialogBoxRank extends BaseBoxDialogFragment<BoxRankView,BoxRankPresenter> implements BoxRankView{
    public static final String TAG=BottomDialogBoxRank.class.getSimpleName();

    public ImageView closeButton;
    public TreasureSwitchView rankSwitchView;
    public RecyclerView rankRecycler;
    public BottomDialogBoxRankAdapter rankAdapter;
    /**
     * Backing list that initRecycler hands to the adapter. showRank clears and refills this same
     * list in place, so the field and the adapter always share one list object.
     */
    public List<ChatRoomBoxRankInfo.Rank> rankList;
    public TreasureExceptionView errorView;
    public TextView loadingText;
    public RelativeLayout loadingLayout;
    public ImageView loadingImage;
    /**
     * Bound to the main looper so updateViewState can hide the loading animation 200 ms after a
     * result arrives.
     */
    public Handler handler=new Handler(Looper.getMainLooper());

    /**
     * Set from the tab position, 1 or 2. Besides choosing which ranking is requested, it picks the
     * score suffix for the rows and the footer: 1 appends 幸运值, and any other value appends 次.
     */
    public int rankType=1;//排行榜类型

    //底部看自己排行
    public TextView selfRankText,selfNameText,selfBoneText;
    public CircleImageView selfHeadImage;

    public BoxRankSalaryView rankSalaryView;//排行榜工资实现类
    /**
     * Rewards from the latest showRank response. The toggle text passes them to rankSalaryView
     * when it opens the panel.
     */
    public List<ChatRoomBoxRankInfo.Rewards> rewards;//工资列表
    public TextView rankSalaryText;

    @Override
    public String getFragmentTag(){
        return TAG;
    }
    @Override
    public int getResourceId(){
        return R.layout.fragment_bottom_dialog_box_rank;
    }
    @Override
    public void initWidgets(){
        super.initWidgets();
        bindViews();
        initRecycler();
        bindListeners();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        // Makes the dialog window background transparent, so only the layout's own drawables show
        // around the content.
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater,container,savedInstanceState);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);

        // First request, shown with the loading animation, for the default rank type 1.
        loadRank(rankType,true);
    }
    @Override
    public void onStart(){
        super.onStart();
        // The window size is applied on every start, so the dialog gets its width and height again
        // each time it returns to the foreground.
        initDialogStyle();
    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Hides and empties the reward panel when the view is torn down, so no reward views stay
        // attached to it.
        if(null != rankSalaryView){
            rankSalaryView.hiddenView();
            rankSalaryView.removeAllViews();
        }
    }

    /**
     * 绑定view
     */
    public final void bindViews(){
        closeButton=findViewById(R.id.iv_close);
        rankSwitchView=findViewById(R.id.ll_data);
        // On a tab change the toggle text is hidden and reset and the reward panel is closed.
        // Positions 1 and 2 then store the type and reload with loading shown. Any other position
        // only resets the reward area.
        rankSwitchView.setTreasureSwitchListener(new TreasureSwitchView.RankSwitchListener() {
            @Override
            public void onTabSelected(int position) {
                if(null != rankSalaryText) {
                    rankSalaryText.setVisibility(View.GONE);
                    rankSalaryText.setText("点击查看榜单奖励");
                    if(null != rankSalaryView){
                        rankSalaryView.hiddenView();
                    }
                }
                if(position==1){
                    setRankType(1);
                    loadRank(rankType,true);
                }else if(position==2){
                    setRankType(2);
                    loadRank(rankType,true);
                }
            }
        });
        rankRecycler=findViewById(R.id.recycler);
        errorView=findViewById(R.id.error_view);

        selfRankText=findViewById(R.id.tv_self_rank);
        selfNameText=findViewById(R.id.tv_self_name);
        selfHeadImage=findViewById(R.id.iv_head);
        selfBoneText=findViewById(R.id.tv_bone_number);

        loadingLayout=findViewById(R.id.ivAnimLoading_layout);
        loadingImage=findViewById(R.id.ivAnimLoading);
        loadingText=findViewById(R.id.tv_loading);

        rankSalaryText = findViewById(R.id.rank_salary);
        rankSalaryView = findViewById(R.id.rank_salary_view);
        // The toggle opens the panel with the latest rewards or closes it, depending on the
        // panel's current visibility, and keeps its label matching that state.
        if(null != rankSalaryText) {
            rankSalaryText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != rankSalaryView) {
                        if(rankSalaryView.getVisibility() == View.VISIBLE){
                            rankSalaryView.hiddenView();
                            rankSalaryText.setText("点击查看榜单奖励");
                        }else{
                            rankSalaryView.showView(rewards);
                            rankSalaryText.setText("点击收起榜单奖励");
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
    /**
     * 绑定监听
     */
    public final void bindListeners(){
        // dismissAllowingStateLoss lets the close button dismiss the dialog even after the
        // fragment state has been saved.
        closeButton.setOnClickListener(v->{
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    /**
     * 设置view加载宽高
     */
    public void initDialogStyle() {
        Dialog dialog=getDialog();
        if(dialog!=null){
            if(getActivity()!=null){
                Window window=dialog.getWindow();
                DisplayMetrics dm=new DisplayMetrics();
                Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Full screen width and 60% of the height, truncated to an int. For example, a
                // 1080x2400 display gives a 1080x1440 window, centred.
                Objects.requireNonNull(window).setLayout(dm.widthPixels,(int)(dm.heightPixels*0.6));
                window.setGravity(Gravity.CENTER);
            }
        }
    }
    /**
     * 绑定排行榜列表
     */
    public final void initRecycler(){
        rankList=new ArrayList<>();
        rankAdapter=new BottomDialogBoxRankAdapter(rankList);
        LinearLayoutManager layoutManager=new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rankRecycler.setLayoutManager(layoutManager);
        // Fixed size and stable ids are set, and change animations are turned off, so replacing
        // all rows through setNewData redraws them without the change cross-fade.
        rankRecycler.setHasFixedSize(true);
        rankAdapter.setHasStableIds(true);
        ((SimpleItemAnimator) Objects.requireNonNull(rankRecycler.getItemAnimator())).setSupportsChangeAnimations(false);
        rankRecycler.setAdapter(rankAdapter);
    }
    @Override
    public BoxRankPresenter createPresenter(){
        return new BoxRankPresenterImpl();
    }
    @Override
    public void showRank(ChatRoomBoxRankInfo rankInfo){
        // Refills the shared list capped at 20 entries. A 35-entry response keeps list positions 0
        // to 19, a 12-entry one keeps all 12, and a null rank list leaves the list empty.
        rankList.clear();
        if(rankInfo.getRank() != null && rankInfo.getRank().size() >20){
            rankList.addAll(rankInfo.getRank().subList(0,20));
        }else{
            rankList.addAll(rankInfo.getRank() != null ? rankInfo.getRank() : new ArrayList<>());
        }
        // Gives the refilled list to the adapter and scrolls back to the first row, since a new
        // tab's data starts at rank 1.
        rankAdapter.setNewData(rankList);
        rankRecycler.smoothScrollToPosition(0);
        // No rows means the recycler is hidden and the error view shows the empty-rank text.
        updateViewState(false,rankList == null ||rankList.size()<=0);
        // The footer changes only when my_rank is present; otherwise it keeps the text from the
        // last response.
        bindSelfRank(rankInfo.getMy_rank());

        //展示排行榜工资
        rewards = rankInfo.getRewards();
        // With no rewards, the toggle text is hidden and the panel is closed. With rewards, only
        // the toggle is made visible, and the panel opens only when the toggle is tapped.
        if(rankInfo == null || rewards == null || rewards.isEmpty())
        {
            if(null != rankSalaryText) {
                rankSalaryText.setVisibility(View.GONE);
                if(null != rankSalaryView){
                    rankSalaryView.hiddenView();
                }
            }
            return;
        }
        if(null != rankSalaryText) {
            rankSalaryText.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void showEmpty(){
        // An empty answer and a failed request both end with the error view showing the same
        // empty-rank text.
        updateViewState(false,true);
    }
    @Override
    public void onRequestFailed(){
        // Failure is passed as both error and empty, so the recycler is hidden whatever the list
        // holds.
        updateViewState(true,true);
    }
    /**
     * 榜单个人排行显示
     */
    public final void bindSelfRank(ChatRoomBoxRankInfo.Rank rank){
        if(rank==null){
            return;
        }
        // Rank 0 shows the no-rank string, ranks above 99 show the capped string, and other ranks
        // show the number. So 42 shows "42", 99 shows "99" and 150 shows the capped label.
        String rankStr=rank.getRank()==0?getResources().getString(R.string.chat_room_label_box_none_rank):
                rank.getRank()>99?getResources().getString(R.string.chat_room_label_box_self_most_rank):
                        rank.getRank()+"";
        selfRankText.setText(rankStr);
        // The default small avatar picked from the user id is passed to the builder as its border
        // colour and enter animation before the photo loads into the footer head image.
        int selfPlaceHolder= AvatarManager.getInstance().getDefaultSmallAvatar(rank.getUser_id());
        ImageRequestBuilder builder = ImageManager.loadUrl(rank.getUser_photo()).getStyleBuilder();
        builder.setBorderColor(selfPlaceHolder);
        builder.setEnterAnim(selfPlaceHolder);
        builder.build().load3(selfHeadImage);
        // A null or blank name leaves the footer name text as it was.
        if(!StringUtils.isEmptyOrNullStr(rank.getUser_name())){
            selfNameText.setText(rank.getUser_name());
        }
        if(rankType==1){
            selfBoneText.setText(rank.getGou_liang()+"幸运值");
        }else{
            selfBoneText.setText(rank.getGou_liang()+"次");
        }
    }
    /**
     * 更新展示的view状态
     * @param isError 是否请求失败,失败或列表为空时展示error_view
     * @param isEmpty 是否为空
     */
    public final void updateViewState(boolean isError,boolean isEmpty){
        // The loading layout hides at once, and the loading indicator hides 200 ms later on the
        // main thread. The recycler is shown only when there was no error and at least one row.
        loadingLayout.setVisibility(View.GONE);
        handler.postDelayed(()->LoadingIndicator.getInstanceFor(loadingImage,loadingText).hideViews(),200);
        if(!isEmpty&&!isError){
            rankRecycler.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }else{
            rankRecycler.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.showText(getResources().getString(R.string.chat_room_label_box_rank_empty));
        }
    }
    public final void setRankType(int rankType){
        this.rankType=rankType;
    }
    /**
     * 加载排行榜数据
     * @param rankType 榜单类型
     */
    public final void loadRank(int rankType,boolean isNeedLoading){
        // With isNeedLoading the loading layout and animation appear, and whichever answer arrives
        // hides them through updateViewState.
        if(isNeedLoading) {
            loadingLayout.setVisibility(View.VISIBLE);
            LoadingIndicator.getInstance().showLoading(loadingImage,loadingText);
        }
        // The request carries the session user id as a long plus the rank type. The result comes
        // back through one of the three BoxRankView callbacks.
        presenter.requestRank(UserSession.getHxUserIdAsLong(),rankType);
    }
    /**
     * An inner, non-static adapter, so each row reads the dialog's current rankType when it picks
     * its score suffix.
     */
    public class BottomDialogBoxRankAdapter extends BaseQuickAdapter<ChatRoomBoxRankInfo.Rank, BaseViewHolder>{
        public BottomDialogBoxRankAdapter(@Nullable List<ChatRoomBoxRankInfo.Rank> data){
            super(R.layout.item_bottom_dialog_box_rank,data);
        }
        @Override
        public void convert(@NonNull BaseViewHolder helper,ChatRoomBoxRankInfo.Rank item){
            TextView rankText= (TextView) helper.getView(R.id.tv_rank);
            // Ranks 1 to 3 get a medal background and no text. Other ranks clear the background
            // and show the number, which also resets a recycled row that showed a medal before.
            if(item!=null&&item.getRank()==1){
                rankText.setBackgroundResource(R.drawable.chatroom_ic_rank_num_1);
                rankText.setText("");
            }else if(item!=null&&item.getRank()==2){
                rankText.setBackgroundResource(R.drawable.chatroom_ic_rank_num_2);
                rankText.setText("");
            }else if(item!=null&&item.getRank()==3){
                rankText.setBackgroundResource(R.drawable.chatroom_ic_rank_num_3);
                rankText.setText("");
            }else{
                rankText.setBackgroundResource(0);
                rankText.setText(item.getRank() + "");
            }
            // The name is written only when it is non-blank.
            if(item!=null&&!StringUtils.isEmptyOrNullStr(item.getUser_name())){
                ((TextView)helper.getView(R.id.tv_name)).setText(item.getUser_name());
            }
            if(item!=null){
                // Uses the same suffix rule as the footer: type 1 shows the score with 幸运值, and
                // other types show it with 次.
                if(rankType==1){
                    ((TextView) helper.getView(R.id.tv_bone)).setText(item.getGou_liang()+"幸运值");
                }else{
                    ((TextView)helper.getView(R.id.tv_bone)).setText(item.getGou_liang()+"次");
                }
            }
            // Avatar loading mirrors the footer: the default avatar from the user id goes to the
            // builder before the photo loads into the row's iv_head.
            int placeHolder= AvatarManager.getInstance().getDefaultSmallAvatar(item.getUser_id());
            ImageRequestBuilder builder = ImageManager.loadUrl(item.getUser_photo()).getStyleBuilder();
            builder.setBorderColor(placeHolder);
            builder.setEnterAnim(placeHolder);
            builder.build().load3((ImageView)helper.getView(R.id.iv_head));
        }
    }
}
