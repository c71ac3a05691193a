/*
 * Builds an order panel: an explanation image on top, a bottom-aligned order button, and between
 * them a FrameLayout holding a rank view and an entertainment view, one visible at a time.
 * setSelectFillInView picks, and creates if needed, the child for a play type id.
 * setTargetContentMaxH turns an available height into a content height, decides whether the image
 * fits and caches the result in lastContentH for children selected afterwards. The button click
 * dispatches to the current child and reports through DatePlayOrderListener. getCurShowData merges
 * live child input with the saved LastGameBean, and destroy drops both children so the next
 * selection recreates and reattaches them.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;

import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.replay.bean.GamesInfoPayBean;
import com.evmebex.android.replay.bean.LastGameBean;
import com.evmebex.android.replay.bean.LevelBean;
import com.evmebex.android.replay.bean.RankPriceBean;
import com.evmebex.android.replay.entity.PlayTypeEntity;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.android.replay.entity.RegionBean;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class DatePlayTargetLayout extends RelativeLayout {

    public static final String TAG = DatePlayTargetLayout.class.getSimpleName();

    public Context mContext;

    public DatePlayContentRank playRankView;
    public DatePlayEntertainment entertainmentView;
    public View curContentView;//当前展示的内容布局
    public RankGamesEntity datePlayInfo;
    public FrameLayout contentLayout;
    public AppCompatImageView explainImage;//使用说明
    public AppCompatTextView yourOrderBtn;//下单按钮

    public int screenWidth;
    /**
     * Height of the explanation image, derived once from the screen width in initView;
     * setViewVisibility may draw the image taller, but this field keeps the base value.
     */
    public int explainH;
    public int buttonH44;
    public int padding25, padding20, padding15;
    public int padding10;
    public int padding5;
    public int textSize16;
    public int orderAndMarginH;//下单按钮和margin的高度总和
    public int contentNormalH;//玩法选择的筛选框和下级菜单展示的容器高度
    public int lastContentH;//已经计算的可用容器高度，减少计算
    public boolean rightContentMaxH;//是否已经定义了容器高度
    /**
     * Whether the explanation image should show; addCurContentView applies it when switching
     * children, and setViewVisibility rewrites it from the available height.
     */
    public boolean isShowExplain;

    public GamesInfoPayBean playInfoPayData;
    public DatePlayOrderListener datePlayOrderListener;

    public LastGameBean lastGameBean;
    public boolean isAddLastData;//是否已经更新过历史数据

    public DatePlayTargetLayout(@NonNull Context context) {
        this(context, null);
    }

    public DatePlayTargetLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePlayTargetLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Clears the height cache and removes every child view; explainImage, yourOrderBtn and
     * contentLayout stay referenced so attachContentView can re-add them when a child is created
     * again.
     */
    public void destroy() {
        rightContentMaxH = false;
        lastContentH = 0;
        removeAllViews();
        contentLayout.removeAllViews();
        if (playRankView != null) {
            playRankView.destroy();
            playRankView = null;
        }
        if (entertainmentView != null) {
            entertainmentView.destroy();
            entertainmentView = null;
        }
        curContentView = null;
        // Set to true here, so the next child switch shows the image until setViewVisibility
        // decides otherwise.
        isShowExplain = true;
        lastGameBean = null;
        isAddLastData = false;
    }

    /**
     * Caches pixel sizes that initView and setViewVisibility rely on; contentNormalH is the
     * content height below which the explanation image starts losing its place.
     */
    public void init(Context mContext) {
        this.mContext = mContext;
        screenWidth = DeviceUtils.getScreenWidth(mContext);
        buttonH44 = ResUtil.getDimens(getContext(), R.dimen.lyg_button_height_44);
        padding25 = ResUtil.getDimens(getContext(), R.dimen.lyg_padding_25);
        padding20 = ResUtil.getDimens(getContext(), R.dimen.lyg_padding_20);
        padding15 = ResUtil.getDimens(getContext(), R.dimen.lyg_padding_15);
        padding10 = ResUtil.getDimens(getContext(), R.dimen.lyg_padding_10);
        padding5 = ResUtil.getDimens(getContext(), R.dimen.lyg_padding_5);
        textSize16 = ResUtil.getDimens(getContext(), R.dimen.lyg_font_size_16sp);
        contentNormalH = ResUtil.getDimens(this.mContext, R.dimen.lyg_padding_170);

        initView();

    }

    private void initView() {
        // Keeps the image at a 290:62 width-to-height ratio over the width left after insetting
        // padding15 plus padding20 on each side. Example: screenWidth 1080, padding15 45,
        // padding20 60 gives (1080 - 210) * 62 / 290 = 186 px.
        explainH = (screenWidth - (padding15 + padding20) * 2) * 62 / 290;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, explainH);
        explainImage = new AppCompatImageView(mContext);
        explainImage.setId(R.id.dateplay_target_explain);
        explainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        explainImage.setVisibility(View.GONE);
        layoutParams.leftMargin = padding20;
        layoutParams.rightMargin = padding20;
        addView(explainImage, layoutParams);
        // The image starts GONE, so this is false until a height is supplied or destroy resets it.
        isShowExplain = explainImage.getVisibility() == View.VISIBLE;

        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonH44);
        yourOrderBtn = new AppCompatTextView(mContext);
        yourOrderBtn.setId(R.id.dateplay_target_orderbtn);
        yourOrderBtn.setText(R.string.dateplay_target_order);
        yourOrderBtn.setGravity(Gravity.CENTER);
        yourOrderBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize16);
        yourOrderBtn.setTextColor(ResUtil.getColor(R.color.lyg_white));
        yourOrderBtn.setBackgroundResource(R.drawable.bg_common_green_btn);
        layoutParams.leftMargin = padding20;
        layoutParams.rightMargin = padding20;
        layoutParams.bottomMargin = padding20;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(yourOrderBtn, layoutParams);
        // Subtracted together with explainH in setTargetContentMaxH to find the room left for the
        // content.
        orderAndMarginH = buttonH44 + padding20;

        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout = new FrameLayout(mContext);
        contentLayout.setId(R.id.dateplay_target_content);
        //同时只能show一个
        initPlayRankView();
        initEntertainmentView();
        playRankView.setVisibility(View.GONE);
        // Entertainment is visible by default, but curContentView stays null until
        // setSelectFillInView runs, so the button does nothing before a selection.
        entertainmentView.setVisibility(View.VISIBLE);
        //添加到FrameLayout
        contentLayout.addView(playRankView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.addView(entertainmentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The content area is pinned between the image and the button, so its height depends on
        // both.
        layoutParams.addRule(RelativeLayout.BELOW, explainImage.getId());
        layoutParams.addRule(RelativeLayout.ABOVE, yourOrderBtn.getId());
        addView(contentLayout, layoutParams);
        yourOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Every exit path calls trackViewOnClick, so the click is recorded even when no
                // order is placed.
                FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                if (null == focusModule) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // When the focus list has not loaded, the click only starts a refresh and sets the
                // play fragment location to -1; nothing is submitted on this click.
                if (!focusModule.isFocusLoaded()) {
                    focusModule.refreshFocusList(mContext);
                    UserSession.setPlayFragmentLocation(-1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (curContentView == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // curContentView is only ever playRankView or entertainmentView, so one of these
                // branches runs.
                if (curContentView instanceof DatePlayContentRank) {
                    playRankSubmit((DatePlayContentRank) curContentView);
                } else if (curContentView instanceof DatePlayEntertainment) {
                    entertainmentSubmit((DatePlayEntertainment) curContentView);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Registers RankListener so the rank view can ask this layout for region and level lists and
     * forward price queries; it passes true here and false from setLastSaveData.
     */
    private void initPlayRankView() {
        playRankView = new DatePlayContentRank(mContext);
        playRankView.setOnDatePlayRankListener(new RankListener());
        playRankView.setDatePlayInfo(datePlayInfo);
        playRankView.setLastSaveData(lastGameBean, true);
    }

    private void initEntertainmentView() {
        entertainmentView = new DatePlayEntertainment(mContext);
        entertainmentView.setDatePlayInfo(datePlayInfo);
        entertainmentView.setLastSaveData(lastGameBean);
    }

    public void setRightContentMaxH(boolean rightContentMaxH) {
        this.rightContentMaxH = rightContentMaxH;
    }

    public boolean isRightContentMaxH() {
        return rightContentMaxH;
    }

    public boolean isAddLastData() {
        return isAddLastData;
    }

    /**
     * A null argument is stored but not forwarded, so existing children keep their previous info.
     */
    public void setDatePlayInfo(RankGamesEntity datePlayInfo) {
        this.datePlayInfo = datePlayInfo;
        if (this.datePlayInfo == null) {
            return;
        }
        if (entertainmentView != null) {
            entertainmentView.setDatePlayInfo(datePlayInfo);
        }
        if (playRankView != null) {
            playRankView.setDatePlayInfo(this.datePlayInfo);
        }
    }

    public void setDatePlayOrderListener(DatePlayOrderListener datePlayOrderListener) {
        this.datePlayOrderListener = datePlayOrderListener;
    }

    public void setPlayInfoPayData(GamesInfoPayBean playInfoPayData) {
        this.playInfoPayData = playInfoPayData;
    }

    /**
     * The flag is set even for null data, which lets getCurShowData return a value. Data reaches
     * existing children as soon as it is set. Children created later receive
     * it in their init methods.
     */
    public void setLastSaveData(LastGameBean lastGameBean) {
        this.lastGameBean = lastGameBean;
        isAddLastData = true;
        if (this.lastGameBean == null) {
            return;
        }
        if (entertainmentView != null) {
            entertainmentView.setLastSaveData(this.lastGameBean);
        }
        if (playRankView != null) {
            playRankView.setLastSaveData(this.lastGameBean, false);
        }
    }

    /**
     * Ids 0 and 2 select the rank view and 1 the entertainment view; any other id changes nothing.
     */
    public void setSelectFillInView(PlayTypeEntity playType) {
        if (playType == null) {
            return;
        }
        int typeId = playType.getId();
        switch (typeId) {
            case 0:
            case 2:
                addPlayRankView(playType);
                break;
            case 1:
                addEntertainmentView(playType);
                break;
        }
    }



    /**
     * 接单逻辑
     */
    private void entertainmentSubmit(DatePlayEntertainment target) {
        // Sends the entertainment view's count and selected sex to the listener; without a
        // listener nothing happens.
        if (target == null) {
            return;
        }

        if (datePlayOrderListener != null) {
            datePlayOrderListener.onEntertainmentSubmit(target.getCurNum(), target.getSelectSex());
        }
    }

    private void playRankSubmit(DatePlayContentRank target) {
        if (target == null) {
            return;
        }
        // Falls back to game id 0 when no play info is set; the rank view performs the submit with
        // the listener, and the isEntertainment flag is then stored as false.
        target.playRankSubmit(datePlayInfo != null ? datePlayInfo.getGame_id() : 0L, datePlayOrderListener);
        MmkvHelper.saveBoolean("isEntertainment", false);
    }

    /**
     * Subtracts the image and button heights from the available height and relayouts only when the
     * result differs from the cached lastContentH; the argument is returned unchanged. When the
     * image was hidden, lastContentH includes explainH, so it differs and every call recomputes.
     * Example: available 800, explainH 186, orderAndMarginH 192 gives 422.
     */
    public int setTargetContentMaxH(int rightContentMaxH) {
        if (rightContentMaxH <= 0) {
            this.rightContentMaxH = false;
            return rightContentMaxH;
        }
        this.rightContentMaxH = true;
        int curContentMaxH = rightContentMaxH - explainH - orderAndMarginH;
        if (lastContentH <= 0 || lastContentH != curContentMaxH) {
            setViewVisibility(curContentMaxH);
        }
        return rightContentMaxH;
    }

    /**
     * 显示内容布局
     */
    private void addCurContentView(View view) {
        // Switching to the already current child returns at once, leaving the image visibility as
        // it is.
        if (curContentView != null && view == curContentView) {
            return;
        }

        if (view == playRankView) {
            if (entertainmentView != null) {
                entertainmentView.setVisibility(View.GONE);
            }
            playRankView.setVisibility(View.VISIBLE);
        } else if (view == entertainmentView) {
            if (playRankView != null) {
                playRankView.setVisibility(View.GONE);
            }
            entertainmentView.setVisibility(View.VISIBLE);
        }
        curContentView = view;
        // Applies the last decision of setViewVisibility, since the image may have been hidden
        // before this child was shown.
        explainImage.setVisibility(isShowExplain ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示上级筛选空余的view
     */
    private void addPlayRankView(PlayTypeEntity playType) {
        // After destroy the child is rebuilt and reattached; lastContentH is passed as it stands,
        // which is 0 if no height has been set since destroy.
        if (playRankView == null) {
            initPlayRankView();
            attachContentView(playRankView);
        }
        playRankView.setHeightAndType(playType, lastContentH);
        addCurContentView(playRankView);
        explainImage.setImageResource(R.drawable.icon_play_explain_rank);
    }

    /**
     * 显示上级筛选空余的view
     */
    private void addEntertainmentView(PlayTypeEntity playType) {
        // Same flow as addPlayRankView, with the entertainment child and its own explanation
        // image.
        if (entertainmentView == null) {
            initEntertainmentView();
            attachContentView(entertainmentView);
        }
        entertainmentView.setHeightAndType(playType, lastContentH);
        addCurContentView(entertainmentView);
        explainImage.setImageResource(R.drawable.icon_play_explain_play);
    }

    /**
     * Re-adds the three fixed views only when destroy has detached contentLayout; addView without
     * params reuses the params they were first added with, keeping the BELOW and ABOVE rules, and
     * the order matches initView.
     */
    private void attachContentView(View child) {
        contentLayout.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (contentLayout.getParent() == null) {
            addView(explainImage);
            addView(yourOrderBtn);
            addView(contentLayout);
        }
    }

    /**
     * 显示上级筛选空余的view，放不下了，
     * 就让使用说明自适应留出空间来
     */
    private void setViewVisibility(int curContentRealH) {
        // A non-positive height clears the cache and leaves paddings and the image untouched.
        if (curContentRealH <= 0) {
            lastContentH = 0;
            return;
        }
        int contentPadding;
        // With N as contentNormalH, the image stays when the content is at most padding20 short of
        // N, and the smaller the shortfall the larger the top padding: more than padding15 short
        // gives 0, more than padding10 gives padding5, more than padding5 gives padding10,
        // otherwise padding15. Example with N 170 and paddings 5 to 20: height 158 is 12 short, so
        // padding5.
        if (curContentRealH + padding20 >= contentNormalH) {
            int curExplainH = explainH;
            int explainPadding = 0;
            if (curContentRealH + padding15 < contentNormalH && curContentRealH + padding20 >= contentNormalH) {
                contentPadding = 0;
            } else if (curContentRealH + padding10 < contentNormalH && curContentRealH + padding15 >= contentNormalH) {
                contentPadding = padding5;
            } else if (curContentRealH + padding5 < contentNormalH && curContentRealH + padding10 >= contentNormalH) {
                contentPadding = padding10;
            } else if (curContentRealH < contentNormalH && curContentRealH + padding5 >= contentNormalH) {
                contentPadding = padding15;
            } else if (curContentRealH >= contentNormalH) {
                // At or above N: more than three padding25 of spare room makes the image taller
                // and pushes it down by padding25; up to one padding25 spare gives padding15;
                // otherwise padding25. Example with N 170, padding25 25: height 260 exceeds 245,
                // so the image grows by 25.
                if (curContentRealH > (contentNormalH + padding25 * 3)) {
                    // 空间富余时使用说明也加高并下移
                    explainPadding = padding25;
                    curExplainH += padding25;
                    contentPadding = padding25;
                } else if (curContentRealH <= (contentNormalH + padding25)) {
                    contentPadding = padding15;
                } else {
                    contentPadding = padding25;
                }
            } else {
                contentPadding = padding15;
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) explainImage.getLayoutParams();
            layoutParams.height = curExplainH;
            explainImage.setLayoutParams(layoutParams);
            explainImage.setPadding(0, explainPadding, 0, 0);
            explainImage.setVisibility(View.VISIBLE);
            isShowExplain = true;
        } else {
            // 空间不足时隐藏使用说明，把它的高度让给内容
            explainImage.setVisibility(View.GONE);
            isShowExplain = false;
            curContentRealH += explainH;
            contentPadding = padding25;
            // The hidden image's height is added to the content first. Example with N 170,
            // padding25 25 and explainH 62: height 100 becomes 162, within 195, so padding15.
            if (curContentRealH <= contentNormalH + padding25) {
                contentPadding = padding15;
            }
        }
        // Children read this value only when they are selected; a later height change is not
        // re-sent to the current child.
        lastContentH = curContentRealH;
        contentLayout.setPadding(0, contentPadding, 0, 0);
    }

    /**
     * 更新排位信息
     */
    public void refreshPlayPrice(RankPriceBean entity,int from) {
        // playRankView is dereferenced directly, so the rank view must exist; it is null after
        // destroy until a rank type is selected again.
        playRankView.refreshPlayPrice(entity,from);
    }

    /**
     * 解析排位数据失败
     */
    public void queryPlayPriceFail(int from) {
        playRankView.queryPlayPriceFail(from);
    }

    /**
     * 获取游戏需要的大区副区等级的筛选条件
     */
    public class RankListener implements DatePlayContentRank.DatePlayRankListener {
        /**
         * The rank view's data request is forwarded as onOrderClick.
         */
        @Override
        public void loadData() {
            if (datePlayOrderListener != null) {
                datePlayOrderListener.onOrderClick();
            }
        }

        @Override
        public List<RegionBean> getRegionList() {
            // Lists come from the pay data given to setPlayInfoPayData, or null before it is set.
            return playInfoPayData == null ? null : playInfoPayData.getRegion1();
        }

        @Override
        public List<LevelBean> getLevelList() {
            return playInfoPayData == null ? null : playInfoPayData.getLevel1();
        }

        @Override
        public void queryPlayPrice2(int left_region, int left_region_lev, int right_region, int right_region_lev, int win_num, int play_order_nums, int party_num) {
            // The price query parameters are forwarded in the same order as onRankSubmit.
            if (datePlayOrderListener != null) {
                datePlayOrderListener.onRankSubmit(left_region, left_region_lev, right_region, right_region_lev, win_num, play_order_nums, party_num);
            }
        }
    }

    /**
     * 获取历史填写有数据
     */
    public LastGameBean getCurShowData() {
        // Null until setLastSaveData has been called, even if it was called with null.
        if (!isAddLastData) {
            return null;
        }
        LastGameBean currentMsg = null;
        // Rank fields come from the live rank view when it exists, otherwise from the saved bean;
        // a null result becomes an empty bean so the count and sex can still be written.
        if (playRankView == null) {
            currentMsg = lastGameBean;
        } else {
            currentMsg = getCurRankMsg(playRankView);
        }
        if (currentMsg == null) {
            currentMsg = new LastGameBean();
        }
        // Count and sex are then overwritten from the live entertainment view, or from the saved
        // bean when that view does not exist.
        if (entertainmentView == null) {
            if (lastGameBean != null) {
                currentMsg.setCurNum(lastGameBean.getCurNum());
                currentMsg.setSelectSex(lastGameBean.getSelectSex());
            }
        } else {
            currentMsg.setCurNum(entertainmentView.getCurNum());
            currentMsg.setSelectSex(entertainmentView.getSelectSex());
        }
        return currentMsg;
    }

    private LastGameBean getCurRankMsg(DatePlayContentRank rankView) {
        if (rankView == null) {
            return null;
        }
        return rankView.getCurRankMsg();
    }

    /**
     * Builds a fresh bean from the entertainment view alone, including its play type, unlike
     * getCurShowData which starts from the rank data.
     */
    private LastGameBean getCurPlayMsg(DatePlayEntertainment playView) {
        if (playView == null) {
            return null;
        }
        LastGameBean bean = new LastGameBean();
        bean.setCurNum(playView.getCurNum());
        bean.setSelectSex(playView.getSelectSex());
        bean.setPlay_type(playView.getPlayType());
        return bean;
    }

    /**
     * Callbacks the host implements: onOrderClick comes from the rank view's loadData,
     * onEntertainmentSubmit from the order button and onRankSubmit from the rank view's price
     * query.
     */
    public interface DatePlayOrderListener {
        void onOrderClick();

        void onSelectChanged(String input, int len);

        // 娱乐接单
        void onEntertainmentSubmit(int curNum, int sex);

        void onRankSubmit(int leftRegion, int leftRegionLevel, int rightRegion, int rightRegionLevel, int curWinNum, int needPlayNum, int canCallNum);

    }

}
