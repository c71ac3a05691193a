/*
 * Shows the box feature's play instructions in a dialog with two tab images, treasure box and
 * miracle box; the activated state of these images records which tab is selected. Every request to
 * the presenter, whether made when the view is created, on a tab click or from the error view's
 * retry, is answered through showInstruction, showEmpty or onRequestFailed. A tab click disables
 * both tabs until one of those answers arrives. showInstruction fills the rule list from rule_list
 * and fills the prize list from prize_list or miracle_list according to the active tab. showState
 * then chooses between the error view, the empty view and the scrolling content.
 */
package com.evmebex.chatroom.bbox.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.base.fragment.BaseBoxDialogFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.bbox.entity.ChatRoomBoxInstructionInfo;
import com.evmebex.empty.LygEmptyView2;
import com.evmebex.empty.LygEmptyView3;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.box.mvp.BoxInstructionPresenter;
import app.chatroom.box.mvp.BoxInstructionView;
import app.chatroom.box.mvp.BoxInstructionPresenterImpl;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.Objects;

/**
 * 开箱的玩法说明Fragment
 */
public class BottomDialogBoxnIstruction extends BaseBoxDialogFragment<BoxInstructionView,BoxInstructionPresenter> implements BoxInstructionView{

    public static final String TAG=BottomDialogBoxnIstruction.class.getSimpleName();
    public ImageView closeButton;
    /**
     * ruleRecycler shows rule key and value pairs. dogRecycler shows the prize entries of
     * whichever tab is active.
     */
    public RecyclerView ruleRecycler,dogRecycler;
    public ImageView treasureBoxImage;//宝箱tab
    public ImageView miracleBoxImage;//神迹tab
    public LinearLayout actionLayout;
    public BoxRuleAdapter ruleAdapter;
    public BoxDogAdapter dogAdapter;
    public LygEmptyView2 errorView;
    public LygEmptyView3 emptyView;
    public NestedScrollView scrollView;
    @Override
    public String getFragmentTag(){
        return TAG;
    }
    @Override
    public int getResourceId(){
        return R.layout.fragment_bottom_dialog_boxn_istruction;
    }
    @Override
    public void initWidgets(){
        super.initWidgets();
        bindViews();
        initRecycler();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
        // First request. The treasure tab is already active from bindViews, so its prize_list is
        // what dogRecycler shows.
        presenter.requestInstruction();
    }
    /**
     * 绑定view
     */
    public final void bindViews(){
        closeButton=findViewById(R.id.iv_close);
        ruleRecycler=findViewById(R.id.rv_rule);
        dogRecycler=findViewById(R.id.rv_dog);
        emptyView=findViewById(R.id.empty_view);
        errorView=findViewById(R.id.error_view);
        scrollView=findViewById(R.id.sv);
        actionLayout=findViewById(R.id.ll_action_layout);

        treasureBoxImage=findViewById(R.id.iv_treasure_box);
        miracleBoxImage=findViewById(R.id.iv_miracle_box);
        // The treasure tab starts active. The images' activated state, not a separate field, is
        // what showInstruction reads to choose the prize source.
        treasureBoxImage.setActivated(true);
        // Clicking the tab that is already active only records the click for tracking. Clicking
        // the other tab disables both tabs, swaps their activated states and requests again, and
        // any answer enables the tabs once more.
        treasureBoxImage.setOnClickListener(v->{
            if(!treasureBoxImage.isActivated()){
                this.setTabsEnabled(false);
                treasureBoxImage.setActivated(true);
                miracleBoxImage.setActivated(false);
                presenter.requestInstruction();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Mirror of the treasure tab click: it only acts when the miracle tab is not yet active.
        miracleBoxImage.setOnClickListener(v->{
            if(!miracleBoxImage.isActivated()){
                this.setTabsEnabled(false);
                treasureBoxImage.setActivated(false);
                miracleBoxImage.setActivated(true);
                presenter.requestInstruction();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    /**
     * 绑定列表
     */
    public final void initRecycler(){
        ruleAdapter=new BoxRuleAdapter();
        LinearLayoutManager layoutManager=new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ruleRecycler.setLayoutManager(layoutManager);
        ruleRecycler.setHasFixedSize(true);
        ruleAdapter.setHasStableIds(true);
        ((SimpleItemAnimator) Objects.requireNonNull(ruleRecycler.getItemAnimator())).setSupportsChangeAnimations(false);
        ruleRecycler.setAdapter(ruleAdapter);
        // Nested scrolling is off for both lists, so scrolling inside the NestedScrollView is
        // handled by the scroll view instead of by each list.
        ruleRecycler.setNestedScrollingEnabled(false);

        dogAdapter=new BoxDogAdapter();
        LinearLayoutManager layoutManager1=new WrapContentLinearLayoutManager(getContext());
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        dogRecycler.setLayoutManager(layoutManager1);
        dogRecycler.setHasFixedSize(true);
        dogAdapter.setHasStableIds(true);
        ((SimpleItemAnimator) Objects.requireNonNull(dogRecycler.getItemAnimator())).setSupportsChangeAnimations(false);
        dogRecycler.setAdapter(dogAdapter);
        dogRecycler.setNestedScrollingEnabled(false);

        // dismissAllowingStateLoss lets the close button work even after the fragment state has
        // been saved.
        closeButton.setOnClickListener(v->{
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    @Override
    public BoxInstructionPresenter createPresenter(){
        return new BoxInstructionPresenterImpl();
    }
    @Override
    public void showInstruction(ChatRoomBoxInstructionInfo instructionInfo){
        // Each answer re-enables the tabs that a tab click disabled.
        setTabsEnabled(true);
        if(instructionInfo!=null){
            // Rules are shown the same way whichever tab is active.
            ruleAdapter.setNewData(instructionInfo.getRule_list());
            ImageView treasureImage=this.treasureBoxImage;
            ImageView miracleImage=this.miracleBoxImage;
            // The treasure tab takes its rows from prize_list and the miracle tab from
            // miracle_list.
            if(treasureImage.isActivated()){
                dogAdapter.setNewData(instructionInfo.getPrize_list());
            }else if(miracleImage.isActivated()){
                dogAdapter.setNewData(instructionInfo.getMiracle_list());
            }
            // All three lists are checked for emptiness, not only the one shown. A null
            // instructionInfo changes nothing on screen apart from enabling the tabs.
            showState(false,instructionInfo.getRule_list()==null||instructionInfo.getRule_list().size()==0,instructionInfo.getPrize_list()==null||instructionInfo.getPrize_list().size()==0,instructionInfo.getMiracle_list()==null||instructionInfo.getMiracle_list().size()==0);
        }
    }
    @Override
    public void showEmpty(){
        setTabsEnabled(true);
        // An empty answer marks every list as empty, so showState shows the empty view.
        showState(false,true,true,true);
    }
    @Override
    public void onRequestFailed(){
        setTabsEnabled(true);
        // Failure shows the error view, whose retry repeats the request without touching the tabs.
        showState(true,false,false,false);
    }
    public final void setTabsEnabled(boolean enabled){
        ImageView treasureImage=this.treasureBoxImage;
        ImageView miracleImage=this.miracleBoxImage;
        treasureImage.setEnabled(enabled);
        miracleImage.setEnabled(enabled);
    }
    /**
     * 更新展示的view状态
     * @param isError 是否请求失败,是的话展示error_view
     * @param isRuleEmpty 规则列表是否为空
     * @param isPrizeEmpty 奖励list是否为空
     * @param isMiracleEmpty 神迹list是否为空
     */
    public final void showState(boolean isError,boolean isRuleEmpty,boolean isPrizeEmpty,boolean isMiracleEmpty){
        if(isError){//显示errorLayout
            scrollView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.setBackground(R.color.transparent);
            errorView.getTextView().setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()),R.color.white));
            errorView.getRefreshBtn().setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            // The retry listener is set again each time the error state is shown. A refresh click
            // and a layout click both repeat the request.
            errorView.setOnCusClickListener(new LygEmptyView2.EmptyClickListener(){
                @Override
                public void onRefreshClick(){
                    presenter.requestInstruction();
                }
                @Override
                public void onEmptyLayoutClick(){
                    presenter.requestInstruction();
                }
            });
        }else{//显示非error_layout
            // The empty view appears only when the rule, prize and miracle lists are all empty.
            // Only its text is shown, with its image and button hidden.
            if(isRuleEmpty&&isPrizeEmpty&&isMiracleEmpty){
                scrollView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setBackground(R.color.transparent);
                emptyView.getTextView().setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()),R.color.white));
                emptyView.getTextView().setText(getResources().getString(R.string.chat_room_label_box_empty_instruction));
                emptyView.getShowView().setVisibility(View.GONE);
                emptyView.getBotton().setVisibility(View.GONE);
            }else{
                scrollView.setVisibility(View.VISIBLE);
                // Inside the content, the rule list hides when rules are empty, and the prize list
                // hides only when both prize and miracle lists are empty. For example, no rules
                // plus some miracle entries shows only the prize list.
                ruleRecycler.setVisibility(isRuleEmpty?View.GONE:View.VISIBLE);
                dogRecycler.setVisibility(isPrizeEmpty&&isMiracleEmpty?View.GONE:View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                LinearLayout layout=this.actionLayout;
                // actionLayout is shown only when both the prize and miracle lists have entries.
                // If either is empty it is hidden, whichever tab is active.
                if(isPrizeEmpty||isMiracleEmpty){
                    layout.setVisibility(View.GONE);
                }else{
                    layout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * 玩法列表Adapter
     */
    public static class BoxRuleAdapter extends BaseQuickAdapter<ChatRoomBoxInstructionInfo.BoxRule, BaseViewHolder>{
        /**
         * Static, since rule rows need no state from the dialog.
         */
        public BoxRuleAdapter(){
            super(R.layout.item_bottom_dialog_box_rule);
        }
        /**
         * A null or empty key or value is shown as empty text.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper,ChatRoomBoxInstructionInfo.BoxRule item){
            ((TextView)helper.getView(R.id.tv_title)).setText(!TextUtils.isEmpty(item.getKey()) ? item.getKey() : "");
            ((TextView)helper.getView(R.id.tv_content)).setText(!TextUtils.isEmpty(item.getValue()) ? item.getValue() : "");
        }
    }

    /**
     * 奖励列表Adapter
     */
    public static class BoxDogAdapter extends BaseQuickAdapter<ChatRoomBoxInstructionInfo.BoxPrize, BaseViewHolder>{
        public BoxDogAdapter(){
            super(R.layout.item_bottom_dialog_box_prize);
        }
        @Override
        public void convert(@NonNull BaseViewHolder helper,ChatRoomBoxInstructionInfo.BoxPrize item){
            // The gift image loads with icon_gift_default passed as the builder's border and enter
            // values. The name line shows the gift name followed by its price and 狗粮 in
            // parentheses.
            ImageRequestBuilder builder = ImageManager.loadUrl(item.getGift_img()).getStyleBuilder();
            builder.setBorderColor(R.drawable.icon_gift_default);
            builder.setEnterAnim(R.drawable.icon_gift_default);
            builder.build().load3((ImageView)helper.getView(R.id.iv_pic));
            ((TextView)helper.getView(R.id.tv_name)).setText(item.getGift_name()+"  ("+item.getGift_price()+"狗粮)");
        }
    }

}
