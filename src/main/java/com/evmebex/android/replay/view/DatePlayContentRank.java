/*
 * Builds the order form for a ranked play: the user picks a region, a current rank and a target
 * rank in wheel pickers, and the form then asks for a price and can start payment. Taps on the
 * three RankSelectTextView fields open pickers through showSelect. After each pick,
 * showUnSelectPickView opens the next field that is still empty, and queryPlayPrice runs only once
 * all three are set. The price comes back asynchronously through refreshPlayPrice or
 * queryPlayPriceFail, which fill mMoney, mOrderName and priceBean for playRankSubmit. Call
 * setOnDatePlayRankListener and setHeightAndType before the user interacts, because the listener
 * supplies the lists and the play type keys every price request and payment.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.MoneyUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.bean.LastGameBean;
import com.evmebex.android.replay.bean.LevelBean;
import com.evmebex.android.replay.bean.RankPriceBean;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.PlayTypeEntity;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.android.replay.entity.RegionBean;
import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.events.EventPlayPushPopup;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import app.cache.MmkvHelper;
import app.homepage.godfall.listener.ItemClickListener;
import g.app.play.event.PlayOrderEvent;
import app.core.order.pay.PayCallback;
import order.ui.OrderPayManager;
import app.config.UserSession;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 功能：即时约排位订单填写内容
 */
public class DatePlayContentRank extends RelativeLayout implements View.OnClickListener {

    public static final String TAG = DatePlayContentRank.class.getSimpleName();

    /**
     * Context given at construction; it is used for formatted strings, dimensions and the wait
     * dialog.
     */
    public Context mContent;

    /**
     * Play type whose id keys price requests, price responses and payment type; when null,
     * getPlayType reports -1.
     */
    public PlayTypeEntity typeEntity;

    public RankSelectTextView mTvRegion, mTvCurrentSelect, mTvTargetSelect;
    /**
     * Picker currently shown. showSelect replaces it on every call, and each selection callback
     * dismisses it through this field.
     */
    public OptionsPickerView mPvSelect;
    public TextView priceText;
    public TextView tipText;


    /**
     * Last price response; submission passes it unchanged as the ext_price_bean order parameter.
     */
    public RankPriceBean priceBean;
    /**
     * Game configuration that supplies the picker hints, the payment tip and the strings tested
     * for ext_info_key.
     */
    public RankGamesEntity datePlayInfo;

    /**
     * mMoney is the current price in fen as returned by the price interface; a value of 0 means
     * there is no payable price, so playRankSubmit will not start payment.
     */
    public int mMoney, contentHeight;
    /**
     * Order name from the last price response; it is passed to the payment manager.
     */
    public String mOrderName;

    /**
     * Set by the compareLevel methods when they toast a bad rank choice, and cleared by a
     * successful price refresh or destroy. While it is non-empty, price queries are skipped for
     * selections that are still invalid.
     */
    public String choiceErrMsg;
    /**
     * Placeholder price text shown when no price is known; playRankSubmit treats a price text
     * equal to this as "no price".
     */
    public String defaultPrice;

    /**
     * Guards setLastSaveData so a saved selection is restored only once until destroy resets it.
     */
    public boolean isAddLastData;
    /**
     * The index fields remember the last picked wheel positions, so that reopening a picker starts
     * at the previous choice.
     */
    public int regionIndex1, regionIndex2;
    public int currentIndex1, currentIndex2;
    public int targetIndex1, targetIndex2;

    /**
     * Source of region and level lists and receiver of price queries. Without it, pickers never
     * open and prices are never queried.
     */
    public DatePlayRankListener datePlayRankListener;

    public DatePlayContentRank(Context context) {
        this(context, null);
    }

    public DatePlayContentRank(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePlayContentRank(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Formats the placeholder price before inflating the layout, so it is ready when
     * resetPriceTextStyle or playRankSubmit compare against it.
     */
    private void init(Context context) {
        this.mContent = context;
        defaultPrice = mContent.getString(R.string.stringResource2041, "- -");
        // Inflates straight into this RelativeLayout (attachToRoot true), so the returned view is
        // this layout itself.
        View contentLayout = LayoutInflater.from(context).inflate(R.layout.view_dateplay_rank, this, true);
        initView(contentLayout);
    }

    /**
     * Binds the three selection fields to this click handler and starts with the tip visible and
     * the price hidden, until a price or placeholder is shown.
     */
    private void initView(View contentLayout) {
        mTvRegion = contentLayout.findViewById(R.id.rank_region_tv);
        mTvRegion.setOnClickListener(this);
        mTvCurrentSelect = contentLayout.findViewById(R.id.rank_current_select_tv);
        mTvCurrentSelect.setOnClickListener(this);
        mTvTargetSelect = contentLayout.findViewById(R.id.rank_target_select_tv);
        mTvTargetSelect.setOnClickListener(this);

        priceText = contentLayout.findViewById(R.id.customer_price_order_tv);
        priceText.setVisibility(GONE);
        tipText = contentLayout.findViewById(R.id.customer_tip_tv);
        tipText.setVisibility(VISIBLE);

    }

    /**
     * 清空当前的选择数据
     */
    public void destroy() {
        // Dismisses any open picker and drops it, so a selection callback cannot act on a stale
        // picker after teardown.
        if (mPvSelect != null) {
            if (mPvSelect.isShowing()) {
                mPvSelect.dismiss();
            }
            mPvSelect = null;
        }
        // Clears the price and error state and re-enables restoring saved data. The field
        // selections themselves are left as they are.
        mMoney = 0;
        mOrderName = "";
        choiceErrMsg = "";
        isAddLastData = false;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Routes the region field to the region picker and both rank fields to the rank picker.
        // The view is passed on so the callback knows which rank field to fill.
        int id = v.getId();
        if (id == R.id.rank_region_tv) {
            playRegionSelect();

        } else if (id == R.id.rank_current_select_tv || id == R.id.rank_target_select_tv) {
            playRankSelect(v);
        }
        // Reports the click to the analytics helper after handling, for every click this listener
        // receives.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 游戏数据返回
     */
    public void setDatePlayInfo(RankGamesEntity datePlayInfo) {
        // Storing the info and applying hints together means a new game config immediately resets
        // the hints and the tip.
        this.datePlayInfo = datePlayInfo;
        setDefaultData();
    }

    /**
     * 类型确定后，Item的高度就确定下来了
     */
    public void setHeightAndType(PlayTypeEntity plantType, int realHeight) {
        // Changing the type re-queries the price, because price responses are tied to the play
        // type.
        this.typeEntity = plantType;
        this.contentHeight = realHeight;

        // 有错误提示且选择仍不合法时，不重新获取价格信息
        if (!StringUtils.isEmpty(choiceErrMsg) && (
                (mTvCurrentSelect.getSelectId1() == mTvTargetSelect.getSelectId1() && mTvCurrentSelect.getSelectId1() != -1 && mTvCurrentSelect.getSelectId2() == mTvTargetSelect.getSelectId2() && mTvCurrentSelect.getSelectId2() != -1) ||
                        !compareLevel(mTvCurrentSelect.getScore1(), mTvTargetSelect.getScore1(), true, false) &&
                                !compareLevel(mTvCurrentSelect.getScore1(), mTvCurrentSelect.getScore2(), mTvTargetSelect.getScore1(), mTvTargetSelect.getScore2(), true, false)
        )) {
            // The condition reads A || (B && C). It skips when an error is pending and either both
            // ranks have the same non -1 ids, or the current score1 is above the target score1 and
            // the pair is not lexicographically lower. Example: current score1 5 and target score1
            // 3 makes compareLevel(5,3) false and the six-argument check false, so the method
            // returns here.
            return;
        }
        // Only sends a request when the listener is set and all three fields are selected.
        queryPlayPrice();
    }

    public int getPlayType() {
        // -1 when no type is set; price responses for another type are compared against this and
        // ignored.
        return typeEntity == null ? -1 : typeEntity.getId();
    }

    public String getPlayName() {
        return typeEntity == null ? "" : typeEntity.getName();
    }

    public void setOnDatePlayRankListener(DatePlayRankListener l) {
        this.datePlayRankListener = l;
    }

    /**
     * 获取区、段位数据及查询价格的回调
     */
    public interface DatePlayRankListener {
        /**
         * Called whenever a picker finds its region or level list null or empty; the user has to
         * tap again once the data has arrived.
         */
        void loadData();

        /**
         * Receives the play type and the region, start and end id pairs in that order; the answer
         * is expected back through refreshPlayPrice or queryPlayPriceFail.
         */
        void queryPlayPrice2(int playType, int regionid1, int regionid2, int startid1, int startid2, int endid1, int endid2);

        /**
         * Both lists are read each time a picker opens, so the pickers always reflect the
         * listener's latest data.
         */
        List<RegionBean> getRegionList();
        List<LevelBean> getLevelList();
    }

    public LastGameBean getCurRankMsg() {
        // Snapshots the ids, scores and shown text of all three fields so setLastSaveData can
        // rebuild the same selection later.
        LastGameBean paramsBean = new LastGameBean();
        paramsBean.setPlay_type(getPlayType());

        paramsBean.setRegion_Id1(mTvRegion.getSelectId1());
        paramsBean.setRegion_Id2(mTvRegion.getSelectId2());
        paramsBean.setPlatform_area(mTvRegion.getText().toString().trim());

        paramsBean.setCurrent_id1(mTvCurrentSelect.getSelectId1());
        paramsBean.setCurrent_score1(mTvCurrentSelect.getScore1());
        paramsBean.setCurrent_id2(mTvCurrentSelect.getSelectId2());
        paramsBean.setCurrent_score2(mTvCurrentSelect.getScore2());
        paramsBean.setCurrentDan(mTvCurrentSelect.getText().toString().trim());

        paramsBean.setTarget_id1(mTvTargetSelect.getSelectId1());
        paramsBean.setTarget_score1(mTvTargetSelect.getScore1());
        paramsBean.setTarget_id2(mTvTargetSelect.getSelectId2());
        paramsBean.setTarget_score2(mTvTargetSelect.getScore2());
        paramsBean.setTargetDan(mTvTargetSelect.getText().toString().trim());

        // The pending error travels with the snapshot, so a restored invalid selection keeps
        // blocking price queries.
        paramsBean.setChoiceErrMsg(choiceErrMsg);
        return paramsBean;
    }

    /**
     * 恢复上次填写的位置和段位信息
     *
     * @param hasPriceMsg 是否已有价格信息（已有则不再查询价格）
     */
    public void setLastSaveData(LastGameBean paramsBean, boolean hasPriceMsg) {
        // Does nothing for null data, or when a restore already ran since the last destroy.
        if (paramsBean == null || isAddLastData) {
            return;
        }
        // Set before restoring, so a second call during the same session returns at once.
        isAddLastData = true;

        int regionId1 = paramsBean.getRegion_Id1();
        int regionId2 = paramsBean.getRegion_Id2();
        String region = paramsBean.getPlatform_area();
        // The region is restored only with non-empty text and both ids set, because the region
        // picker always stores two ids.
        if (!TextUtils.isEmpty(region) && regionId1 != -1 && regionId2 != -1) {
            setSelectRegionText(mTvRegion, region, true);
            mTvRegion.setSelectId(regionId1, regionId2);
        }

        String currentDan = paramsBean.getCurrentDan();
        int currentId1 = paramsBean.getCurrent_id1();
        int currentId2 = paramsBean.getCurrent_id2();
        int currentScore1 = paramsBean.getCurrent_score1();
        int currentScore2 = paramsBean.getCurrent_score2();
        // A rank is restored when its text exists and at least one id is set, since a
        // single-column pick stores only one id.
        if (!TextUtils.isEmpty(currentDan) && (currentId1 != -1 || currentId2 != -1)) {
            setSelectRegionText(mTvCurrentSelect, currentDan, true);
            mTvCurrentSelect.setSelectId(currentId1, currentId2);
            mTvCurrentSelect.setScore(currentScore1, currentScore2);
        }

        int targetId1 = paramsBean.getTarget_id1();
        int targetId2 = paramsBean.getTarget_id2();
        int targetScore1 = paramsBean.getTarget_score1();
        int targetScore2 = paramsBean.getTarget_score2();
        String targetDan = paramsBean.getTargetDan();
        if (!TextUtils.isEmpty(targetDan) && (targetId1 != -1 || targetId2 != -1)) {
            setSelectRegionText(mTvTargetSelect, targetDan, true);
            mTvTargetSelect.setSelectId(targetId1, targetId2);
            mTvTargetSelect.setScore(targetScore1, targetScore2);
        }

        // A saved error is adopted only when none is pending now. When everything is selected but
        // no price text exists, the placeholder is shown so the form looks priced-pending instead
        // of blank.
        if (StringUtils.isEmpty(choiceErrMsg)) {
            choiceErrMsg = paramsBean.getChoiceErrMsg();

            // 都已选择但价格为空时，初始化价格显示
            if (mTvRegion.isSelected() && mTvCurrentSelect.isSelected() && mTvTargetSelect.isSelected() &&
                    StringUtils.isEmpty(priceText.getText().toString().trim())) {
                resetPriceTextStyle();
            }
        }

        // The caller already has a price for this selection, so no new request is made.
        if (hasPriceMsg) {
            return;
        }

        if (!StringUtils.isEmpty(choiceErrMsg) && (
                (mTvCurrentSelect.getSelectId1() == mTvTargetSelect.getSelectId1() && mTvCurrentSelect.getSelectId1() != -1 && mTvCurrentSelect.getSelectId2() == mTvTargetSelect.getSelectId2() && mTvCurrentSelect.getSelectId2() != -1) ||
                        !compareLevel(mTvCurrentSelect.getScore1(), mTvTargetSelect.getScore1(), true, false) &&
                                !compareLevel(mTvCurrentSelect.getScore1(), mTvCurrentSelect.getScore2(), mTvTargetSelect.getScore1(), mTvTargetSelect.getScore2(), true, false)
        )) {
            // Same skip rule as setHeightAndType: a pending error combined with an invalid
            // current/target pair does not trigger a price query.
            return;
        }
        // 重新获取最新的价格信息
        queryPlayPrice();
    }

    /**
     * Opens a picker for the first empty field, checked in the order region, current, target. It
     * returns true whenever a field is empty, even if that picker only asked the listener to load
     * data. Callers use false to mean "everything is chosen".
     */
    private boolean showUnSelectPickView() {
        if (!mTvRegion.isSelected()) {
            // 选区
            playRegionSelect();
            return true;
        }

        if (!mTvCurrentSelect.isSelected()) {
            // 选当前段位
            playRankSelect(mTvCurrentSelect);
            return true;
        }

        if (!mTvTargetSelect.isSelected()) {
            // 选目标段位
            playRankSelect(mTvTargetSelect);
            return true;
        }
        // All three fields are selected.
        return false;
    }

    private void setDefaultData() {
        // Without game info there are no hint strings to show.
        if (datePlayInfo == null) {
            return;
        }
        // Hints are applied with isSelect false, so they go to the hint and leave any chosen text
        // as it is.
        setSelectRegionText(mTvRegion, datePlayInfo.getRegion_select_text(), false);
        setSelectRegionText(mTvCurrentSelect, datePlayInfo.getLevel_select_start(), false);
        setSelectRegionText(mTvTargetSelect, datePlayInfo.getLevel_select_end(), false);

        // Shows the game's confirm tip in place of the price until a price or placeholder arrives.
        tipText.setText(datePlayInfo.getPay_confirm_text());
        priceText.setVisibility(GONE);
        tipText.setVisibility(VISIBLE);
    }

    // 显示提示信息、已选择信息
    private void setSelectRegionText(TextView textView, String value, boolean isSelect) {
        // A chosen value becomes real text in the darker color at 14sp. A prompt becomes hint text
        // in the lighter color at 13sp. Sizes are read as pixel dimensions, which is why
        // COMPLEX_UNIT_PX is used.
        if (isSelect) {
            textView.setText(value);
            textView.setTextColor(ResUtil.getColor(R.color.lyg_font_color_24));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimens(mContent, R.dimen.lyg_font_size_14sp));
        } else {
            textView.setHint(value);
            textView.setHintTextColor(ResUtil.getColor(R.color.lyg_font_color_12));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimens(mContent, R.dimen.lyg_font_size_13sp));
        }
    }

    // 恢复价格UI
    private void resetPriceTextStyle() {
        // Zeroing mMoney and the order name keeps playRankSubmit from paying while the placeholder
        // is shown.
        mMoney = 0;
        mOrderName = "";
        priceText.setTextColor(ResUtil.getColor(R.color.lyg_font_color_24));
        // The single-argument setTextSize takes sp, so this is 18sp bold, matching the span size
        // used for real prices.
        priceText.setTextSize(18);
        priceText.getPaint().setFakeBoldText(true);
        // playRankSubmit compares against this exact placeholder to refuse submitting without a
        // price.
        priceText.setText(defaultPrice);

        priceText.setVisibility(VISIBLE);
        tipText.setVisibility(GONE);
    }


    private void queryPlayPrice() {
        // query price
        if (datePlayRankListener != null &&
                mTvRegion.isSelected() && mTvCurrentSelect.isSelected() && mTvTargetSelect.isSelected()) {
            // Fire and forget: the answer arrives later through refreshPlayPrice or
            // queryPlayPriceFail, checked against the play type.
            datePlayRankListener.queryPlayPrice2(getPlayType(),
                    mTvRegion.getSelectId1(), mTvRegion.getSelectId2(),
                    mTvCurrentSelect.getSelectId1(), mTvCurrentSelect.getSelectId2(),
                    mTvTargetSelect.getSelectId1(), mTvTargetSelect.getSelectId2()
            );
        }
    }

    /**
     * 段位选择，区 、当前段位、目标段位 都选择完成之后才可以提价订单，
     * 查询价格时机:    1、选择完当前和目标段位后 2、改变区信息，之后都需要查询
     *
     * @param v view
     */
    private void playRankSelect(final View v) {
        // Without a listener there is no level data, so the tap is ignored.
        if (datePlayRankListener == null) {
            return;
        }
        List<LevelBean> levels = datePlayRankListener.getLevelList();
        // An empty or missing list asks the listener to load data, and the user must tap again
        // afterwards.
        if (levels == null || levels.isEmpty()) {
            datePlayRankListener.loadData();
            return;
        }

        // 标题为触发选择的view当前的文字
        boolean isTriggerLeft = v == mTvCurrentSelect;
        // The picker title is the tapped field's current text, not its hint.
        String title = isTriggerLeft ? mTvCurrentSelect.getText().toString() : mTvTargetSelect.getText().toString();

        // With a single top-level rank, the picker shows only that rank's sub-levels in one
        // column, using the five-argument showSelect with index 0 and no tip.
        if (levels.size() == 1) {
            final List<IdNameBean> level2List = levels.get(0).getLevel2();
            // The ckLevel tag and title pass through the overload chain; only the title appears in
            // the picker.
            showSelect(true, title, new ItemClickListener() {
                @Override
                public void onItemClick(int options1, int options2, int options3, View view) {
                    // Stops on a null list or a null entry at the chosen row. An empty list falls
                    // through to the dismiss below.
                    if (level2List == null || (!level2List.isEmpty() && level2List.get(options1) == null)) {
                        return;
                    }
                    //左边当前  如果是右边也是一样处理
                    if (level2List.size() == 0) {
                        mPvSelect.dismiss();
                        return;
                    }
                    // The sub-level entry at the chosen row supplies the name, id and score for
                    // the tapped field.
                    IdNameBean region = level2List.get(options1);

                    // The text and id are stored first, so the field counts as chosen even when
                    // the score check below fails and the score is left unchanged.
                    if (v == mTvCurrentSelect) {
                        currentIndex1 = options1;
                        setSelectRegionText(mTvCurrentSelect, region.getName(), true);
                        mTvCurrentSelect.setSelectId(region.getId());
                        // The four-argument check returns true when the chosen score is not above
                        // the target's score1; that path toasts, records choiceErrMsg and shows
                        // the placeholder price.
                        if(compareLevel(region.getScore(), mTvTargetSelect.getScore1(), false, true)){
                            resetPriceTextStyle();
                            mPvSelect.dismiss();
                        } else {
                            // Only a pick that passes the check stores its score, then moves on to
                            // the next empty field or queries the price.
                            mTvCurrentSelect.setScore(region.getScore());
                            mPvSelect.dismiss();
                            // Chains the pickers: an empty field opens next, and only when none is
                            // empty is the price queried.
                            if(!showUnSelectPickView()){
                                queryPlayPrice();
                            }
                        }
                    } else if (v == mTvTargetSelect) {
                        targetIndex1 = options1;
                        setSelectRegionText(mTvTargetSelect, region.getName(), true);
                        mTvTargetSelect.setSelectId(region.getId());
                        // For the target, the check compares the current score1 against the chosen
                        // score. A result of true toasts, resets the price and keeps the old
                        // target score.
                        if(compareLevel(mTvCurrentSelect.getScore1(), region.getScore(), true, true)){
                            resetPriceTextStyle();
                            mPvSelect.dismiss();
                        } else {
                            mTvTargetSelect.setScore(region.getScore());
                            mPvSelect.dismiss();
                            if(!showUnSelectPickView()){
                                queryPlayPrice();
                            }
                        }
                    }
                }
            }, level2List, "ckLevel");

        } else {
            // Builds parallel lists for a two-column picker: top-level names, and for each one its
            // sub-level names.
            List<String> levelList = new ArrayList<>();
            List<List<String>> level2List = new ArrayList<>();
            boolean hasLevel2 = false;
            // An empty name list is added even for a level without sub-levels, so column two stays
            // index-aligned with column one.
            for (LevelBean levelBean : levels) {
                levelList.add(levelBean.getName());
                List<String> names = new ArrayList<>();
                List<IdNameBean> subLevels = levelBean.getLevel2();
                // A null sub-level list is treated as empty.
                if (subLevels == null) {
                    subLevels = new ArrayList<>();
                }
                for (IdNameBean id : subLevels) {
                    names.add(id.getName());
                }
                // Every level adds its name list so the columns stay aligned. When no level has
                // sub-levels the picker gets a single column (see the check below).
                if (!names.isEmpty()) {
                    hasLevel2 = true;
                }
                level2List.add(names);
            }
            // One listener serves both rank fields. Which field is filled depends on the view
            // captured when the picker opened.
            ItemClickListener listener = new ItemClickListener() {
                @Override
                public void onItemClick(int options1, int options2, int options3, View view) {
                    if (levels.get(options1) == null) {
                        return;
                    }
                    //level1
                    String level1 = levelList.get(options1);
                    IdNameBean level2 = null;
                    StringBuilder builder = new StringBuilder();
                    builder.append(level1);

                    // A level without sub-levels keeps score2 at -1, and its display text is just
                    // the level name.
                    int levelScore1 = levels.get(options1).getScore();
                    int levelScore2 = -1;

                    // options2 is used only when the chosen level has sub-levels; the text becomes
                    // "level — sublevel".
                    List<IdNameBean> level2Bean = levels.get(options1).getLevel2();
                    if (level2Bean != null && level2Bean.size() > 0) {
                        level2 = level2Bean.get(options2);
                        builder.append(" — ");
                        builder.append(level2.getName());
                        levelScore2 = level2.getScore();
                    }
                    // The index fields are saved so that reopening this field starts at the same
                    // wheel positions.
                    if (v == mTvCurrentSelect) {
                        currentIndex1 = options1;
                        setSelectRegionText(mTvCurrentSelect, builder.toString(), true);
                        if (level2 != null) {
                            currentIndex2 = options2;
                            mTvCurrentSelect.setSelectId(levels.get(options1).getId(), level2.getId());
                        } else {
                            mTvCurrentSelect.setSelectId(levels.get(options1).getId());
                        }

                        // Unlike the single-level branch, both scores are stored before
                        // validation, so even a rejected pick is kept.
                        mTvCurrentSelect.setScore(levelScore1, levelScore2);

                        // Validation runs only when the other field is already chosen; otherwise
                        // the flow just moves to the next empty field.
                        if (mTvTargetSelect.isSelected()) {
                            // True means current is below target by score1, then score2. Example:
                            // current (10,2) and target (10,3) is valid and queries the price;
                            // current (12,-1) against target (10,5) toasts and resets the price.
                            if(!compareLevel(
                                    levelScore1, levelScore2, mTvTargetSelect.getScore1(), mTvTargetSelect.getScore2(),
                                    false, true
                            )){
                                resetPriceTextStyle();
                                mPvSelect.dismiss();
                            } else {
                                mPvSelect.dismiss();
                                if(!showUnSelectPickView()){
                                    queryPlayPrice();
                                }
                            }
                        } else {
                            mPvSelect.dismiss();
                            if(!showUnSelectPickView()){
                                queryPlayPrice();
                            }
                        }
                    } else if (v == mTvTargetSelect) {
                        targetIndex1 = options1;
                        setSelectRegionText(mTvTargetSelect, builder.toString(), true);
                        if (level2 != null) {
                            targetIndex2 = options2;
                            mTvTargetSelect.setSelectId(levels.get(options1).getId(), level2.getId());
                        } else {
                            mTvTargetSelect.setSelectId(levels.get(options1).getId());
                        }

                        // Same order as the current branch: the text, ids and scores are stored
                        // first, then the pair is checked.
                        mTvTargetSelect.setScore(levelScore1, levelScore2);

                        if (mTvCurrentSelect.isSelected()) {
                            // The check is current versus the new target; failing it toasts the
                            // target-side message and shows the placeholder price.
                            if(!compareLevel(
                                    mTvCurrentSelect.getScore1(), mTvCurrentSelect.getScore2(), levelScore1, levelScore2,
                                    true, true
                            )){
                                resetPriceTextStyle();
                                mPvSelect.dismiss();
                            } else {
                                mPvSelect.dismiss();
                                if(!showUnSelectPickView()){
                                    queryPlayPrice();
                                }
                            }
                        } else {
                            mPvSelect.dismiss();
                            if(!showUnSelectPickView()){
                                queryPlayPrice();
                            }

                        }
                    }
                }
            };
            // Without any sub-levels the picker gets a single column, with null as the second
            // list. The preselected row comes from the tapped field's saved index.
            if (!hasLevel2) {
                showSelect(true, title, getResources().getString(R.string.stringResource1975), listener, levelList, null, v == mTvCurrentSelect ? "ckTarget" : "ckCurrent", v == mTvCurrentSelect ? currentIndex1 : targetIndex1);
            } else {
                showSelect(true, title, getResources().getString(R.string.stringResource1975), listener, levelList, level2List, v == mTvCurrentSelect ? "ckTarget" : "ckCurrent", v == mTvCurrentSelect ? currentIndex1 : targetIndex1, v == mTvCurrentSelect ? currentIndex2 : targetIndex2);
            }
        }
    }

    //======================================================
    // region select

    // 返回true表示选择不合法（段位分不高于目标分）
    private boolean compareLevel(int levelScore, int targetScore, boolean isTargetRank, boolean isToast) {
        // Returns true when the first score is not above the second, for example 5 against 5 or 4
        // against 5. isTargetRank only chooses which message is toasted and stored in
        // choiceErrMsg.
        if (levelScore <= targetScore) {
            if (isToast) {
                if (isTargetRank) {
                    ToastUtil.s(choiceErrMsg = ResUtil.getString(R.string.stringResource2039));
                } else {
                    ToastUtil.s(choiceErrMsg = ResUtil.getString(R.string.stringResource2071));
                }
            }
            return true;
        }
        return false;
    }

    // 返回true表示当前段位低于目标段位，否则为选择错误
    private boolean compareLevel(int levelScore1, int levelScore2, int targetScore1, int targetScore2, boolean isTargetRank, boolean isToast){
        // Compares score1 first and uses score2 only on a tie: (10,2) against (10,3) is true,
        // while (10,3) against (10,3) falls through to the error path and returns false.
        if (levelScore1 < targetScore1 || (levelScore1 == targetScore1 && levelScore2 < targetScore2)) {
            return true;
        }
        if (isToast) {
            if (isTargetRank) {
                ToastUtil.s(choiceErrMsg = ResUtil.getString(R.string.stringResource2039));
            } else {
                ToastUtil.s(choiceErrMsg = ResUtil.getString(R.string.stringResource2071));
            }
        }
        return false;
    }

    private void playRegionSelect() {
        // Same gating as the rank picker: no listener means no picker, and missing data triggers
        // loadData.
        if (datePlayRankListener == null) {
            return;
        }
        List<RegionBean> regions = datePlayRankListener.getRegionList();
        // A null or empty region list asks the listener to load data, and the user must tap again.
        if (regions == null || regions.isEmpty()) {
            datePlayRankListener.loadData();
            return;
        }
        // With a single top-level region, only its sub-regions are shown, in one column,
        // preselecting regionIndex1.
        if (regions.size() == 1) {
            final RegionBean region = regions.get(0);
            final List<IdNameBean> region2 = region.getRegion2();

            // The region picker shows its tip string and starts from the saved index.
            showSelect(true, mTvRegion.getText().toString(), ResUtil.getString(R.string.stringResource1996), new ItemClickListener() {
                @Override
                public void onItemClick(int options1, int options2, int options3, View v) {
                    // The displayed name comes from the entry's toString, while the ids come from
                    // the parent region and the chosen entry.
                    String region1Name = region2.get(options1).toString();
                    setSelectRegionText(mTvRegion, region1Name, true);
                    // Regions always store two ids, which matches the check in setLastSaveData.
                    mTvRegion.setSelectId(region.getId(), region2.get(options1).getId());

                    regionIndex1 = options1;
                    mPvSelect.dismiss();
                    if(!showUnSelectPickView()){
                        queryPlayPrice();
                    }
                }
            }, region2, null, "ckRegion", regionIndex1);
        } else {
            // Builds the region names and, for each region, its sub-region names, for a two-column
            // picker.
            List<String> regionList = new ArrayList<>();
            List<List<String>> region2List = new ArrayList<>();
            for (RegionBean regionBean : regions) {
                regionList.add(regionBean.getName());
                List<String> region2String = new ArrayList<>();
                List<IdNameBean> region2 = regionBean.getRegion2();
                // Each sub-region list is iterated directly, so every region here is expected to
                // carry one.
                for (IdNameBean region2Bean : region2) {
                    region2String.add(region2Bean.getName());
                }
                region2List.add(region2String);
            }
            // Both saved indices preselect the wheels, and a pick stores both ids and shows
            // "region-subregion".
            showSelect(true, mTvRegion.getText().toString(), ResUtil.getString(R.string.stringResource1996), new ItemClickListener() {
                @Override
                public void onItemClick(int options1, int options2, int options3, View v) {
                    if (regions.get(options1) == null) {
                        return;
                    }
                    regionIndex1 = options1;
                    regionIndex2 = options2;
                    String region1 = regionList.get(options1);
                    // The sub-region comes from the second wheel's position within the chosen
                    // region's list.
                    IdNameBean region2 = regions.get(options1).getRegion2().get(options2);
                    String region2Name = region2.getName();

                    setSelectRegionText(mTvRegion, region1 + "-" + region2Name, true);
                    mTvRegion.setSelectId(regions.get(options1).getId(), region2.getId());

                    mPvSelect.dismiss();
                    if(!showUnSelectPickView()){
                        queryPlayPrice();
                    }
                }
            }, regionList, region2List, "ckRegion", regionIndex1, regionIndex2);
        }
    }

    /**
     * The shorter overloads feed the full one with an empty tip, null second column where absent,
     * and index 0.
     */
    public <T> void showSelect(boolean isShowTip, String title, final ItemClickListener listener,
                         List<T> list, String type) {
        showSelect(isShowTip, title, listener, list, null, type);
    }

    public <T> void showSelect(boolean isShowTip, String title, final ItemClickListener listener,
                         List<T> list, List<List<T>> list2, String type) {
        showSelect(isShowTip, title, "", listener, list, list2, type, 0);
    }

    /**
     * The second wheel index defaults to 0.
     */
    public <T> void showSelect(boolean isShowTip, String title, String tip, final ItemClickListener listener, List<T> list, List<List<T>> list2, String type, int index) {
        showSelect(isShowTip, title, tip, listener, list, list2, type, index, 0);
    }

    public <T> void showSelect(boolean isShowTip, String title, String tip, final ItemClickListener listener,
                         List<T> list, List<List<T>> list2, String type, int index1, int index2) {
        // Each call builds a new picker that wires the caller's listener to the library's select
        // callback.
        Context context = new WeakReference<Context>(getContext()).get();
        OptionsPickerView.OnOptionsSelectListener l = new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    listener.onItemClick(options1, options2, options3, v);
                }
            }
        };
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(context, l);
        // A custom layout supplies the title, an optional tip, and a finish button in place of the
        // library's own confirm.
        builder.setLayoutRes(R.layout.pickerview_select_level, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView select_title_tv = v.findViewById(R.id.select_title_tv);
                // An empty tip keeps whatever text the layout already has for the tip.
                if (!TextUtils.isEmpty(tip)) {
                    TextView dialog_play_select_tip_tv = v.findViewById(R.id.dialog_play_select_tip_tv);
                    dialog_play_select_tip_tv.setText(tip);
                }
                select_title_tv.setText(title);
                // isShowTip toggles the whole tip area, independent of whether the tip text was
                // set.
                v.findViewById(R.id.play_select_tip_layout).setVisibility(isShowTip ? VISIBLE : GONE);
                v.findViewById(R.id.tv_finish).setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // returnData makes the picker report its current wheel positions, which
                        // triggers onOptionsSelect and then the caller's listener.
                        mPvSelect.returnData();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        // The field is reassigned here, so the selection callbacks above dismiss this newly built
        // picker.
        mPvSelect = builder.build();
        // A null second list gives a single-column picker.
        mPvSelect.setPicker(list, list2);
        // The preselected positions come from the caller's saved indices.
        mPvSelect.setSelectOptions(index1, index2);

        mPvSelect.show();
    }

    // endregion
    //======================================================


    /**
     * 提交排位订单
     */
    public void playRankSubmit(long gameId, DatePlayTargetLayout.DatePlayOrderListener listener) {
        // While any field is empty, submitting only opens the next picker.
        if (showUnSelectPickView()) {
            return;
        }

        if (datePlayInfo == null) {
            return;
        }
        // An empty text or the placeholder means no valid price; the stored selection error, if
        // any, explains why.
        String price = priceText.getText().toString().trim();
        if (StringUtils.isEmptyOrNullStr(price) || price.equals(defaultPrice)) {
            // 选择错误时给出错误提示
            if (!StringUtils.isEmpty(choiceErrMsg)) {
                // The error message is toasted only when one is stored; otherwise the tap does
                // nothing.
                ToastUtil.s(choiceErrMsg);
            }
            return;
        }
        // The network check happens before building parameters, so the order is not attempted
        // offline.
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            ToastUtil.s(ResUtil.getString(mContent, R.string.Res0210));
            return;
        }

        //下单提交参数
        final HashMap<String, Object> paramsMap = new HashMap<>();
        // The order parameters carry the selected id pairs; a single-column pick sends whatever
        // second id the field holds.
        paramsMap.put("game_id", gameId);

        paramsMap.put("region_id1", mTvRegion.getSelectId1());
        paramsMap.put("region_id2", mTvRegion.getSelectId2());

        paramsMap.put("start_level1", mTvCurrentSelect.getSelectId1());
        paramsMap.put("start_level2", mTvCurrentSelect.getSelectId2());

        paramsMap.put("end_level1", mTvTargetSelect.getSelectId1());
        paramsMap.put("end_level2", mTvTargetSelect.getSelectId2());

        // 下单扩展参数为请求价格接口返回的bean
        paramsMap.put("ext_price_bean", priceBean);

        // The human-readable info combines the shown current and target rank texts through a
        // format string.
        paramsMap.put("ext_info", ResUtil.getString(R.string.stringResource0047, mTvCurrentSelect.getText(), mTvTargetSelect.getText()));
        paramsMap.put("ext_region", mTvRegion.getText());
        // ext_info_key is set from whichever of two strings the start-level hint contains, and
        // omitted when it contains neither.
        if (datePlayInfo.getLevel_select_start().contains(ResUtil.getString(R.string.stringResource0048))) {
            paramsMap.put("ext_info_key", ResUtil.getString(R.string.stringResource0048) + ResUtil.getString(R.string.stringId1000196));
        } else if (datePlayInfo.getLevel_select_start().contains(ResUtil.getString(R.string.stringResource0049))) {
            paramsMap.put("ext_info_key", ResUtil.getString(R.string.stringResource0049) + ResUtil.getString(R.string.stringId1000196));
        }
        paramsMap.put("orderpage", "即时约");

        // On failure, a non-null popup is posted on the event bus; cancel does nothing.
        PayCallback payCallback = new PayCallback() {
            @Override
            public void onPayFail(EventPlayPushPopup popup, String message) {
                if (popup != null) {
                    EventBus.getDefault().post(popup);
                }
            }

            @Override
            public void onPaySuccess(EventPlayPushPopup popup, String message, PayOrderInfo info) {
                // On success, play type 2 notifies the caller's listener with the message, while
                // type 0 posts an order event.
                if (getPlayType() == 2) {
                    if (listener != null) {
                        listener.onSelectChanged(message, getPlayType());
                    }
                } else if (getPlayType() == 0) {
                    // 即时约单发送下单事件
                    EventBus.getDefault().post(new PlayOrderEvent(0));

                    // 仅首次显示等待接单弹窗
                    if (!MmkvHelper.getBooleanOrDefault("play_wait_take_order_sp", false)) {
                        // The stored flag makes the wait-for-acceptance dialog appear only on the
                        // first successful instant order.
                        MmkvHelper.saveBoolean("play_wait_take_order_sp", true);
                        new PlayPlaceOrderWaitDialog(mContent, R.style.NoTitleDialog1).show();
                    }
                }
            }

            @Override
            public void onPayCancel() {

            }
        };
        // Payment starts only with a positive price in fen; it is converted to yuan for the
        // payment manager.
        if (mMoney > 0) {
            int payType = 0;
            // Play type 2 pays as type 2, play type 0 as type 1, and any other type as 0.
            if (getPlayType() == 2) {
                payType = 2;
            } else if (getPlayType() == 0) {
                payType = 1;
            }

            // The payment manager receives the parameter map, the converted amount, the order name
            // and the callback above.
            OrderPayManager.getInstance().startPayAction(getContext(), payType, paramsMap, MoneyUtils.feeToYuan(mMoney), mOrderName, payCallback);
            // Clears the stored play fragment location once payment has started.
            UserSession.setPlayFragmentLocation(-1);
        }
    }

    /**
     * 查询失败 ，与当前type不同则不显示
     */
    public void queryPlayPriceFail(int type) {
        // Ignores failures for another play type, so a late response cannot reset the price shown
        // for the current type.
        if (type != getPlayType()) {
            return;
        }
        resetPriceTextStyle();
    }

    /**
     * 二次界面查询询价成功刷新价格显示
     *
     * @param rankPriceBean 接口返回数据
     * @param type          type
     */
    public void refreshPlayPrice(RankPriceBean rankPriceBean, int type) {
        // A null bean or a response for another type goes through the failure path, which itself
        // ignores other types.
        if (rankPriceBean == null || type != getPlayType()) {
            queryPlayPriceFail(type);
            return;
        }

        // A fresh price clears choiceErrMsg, so later queries are no longer blocked by an earlier
        // bad choice.
        priceBean = rankPriceBean;
        choiceErrMsg = "";
        mOrderName = rankPriceBean.getOrder_name();
        // mMoney is set from this price and becomes the amount charged on submit.
        mMoney = rankPriceBean.getPrice();  // 接口现价单位为“分”
        priceText.getPaint().setFakeBoldText(false);
        // For a discount the text reads "desc present old": the description small, the current
        // price large and bold, and the original price small and struck through.
        if (rankPriceBean.isDiscountAcitivity()) {
            String desc = rankPriceBean.getDiscount_activity_desc();

            String present = mContent.getString(R.string.stringResource2041, MoneyUtils.feeToYuan(rankPriceBean.getPrice()));
            String old = mContent.getString(R.string.stringResource2041, MoneyUtils.feeToYuan(rankPriceBean.getOrigin_price()));

            // Spans are placed with indexOf, which finds the first occurrence. For example, a
            // 4-character desc spans 0 to 4 and present starts at 5; each piece must therefore be
            // distinct within the string.
            StringBuilder builder = new StringBuilder();
            builder.append(desc)
                    .append(" ").append(present)
                    .append(" ").append(old);
            // A SpannableString lets one TextView show three sizes, colors and styles.
            SpannableString info = new SpannableString(builder.toString());

            info.setSpan(new AbsoluteSizeSpan(12, true), builder.indexOf(desc), builder.indexOf(desc) + desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            info.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.lyg_font_color_7)), builder.indexOf(desc), builder.indexOf(desc) + desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            info.setSpan(new AbsoluteSizeSpan(18, true), builder.indexOf(present), builder.indexOf(present) + present.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            info.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.lyg_font_color_24)), builder.indexOf(present), builder.indexOf(present) + present.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            info.setSpan(new StyleSpan(Typeface.BOLD), builder.indexOf(present), builder.indexOf(present) + present.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            info.setSpan(new AbsoluteSizeSpan(11, true), builder.indexOf(old), builder.indexOf(old) + old.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            info.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.lyg_font_color_39)), builder.indexOf(old), builder.indexOf(old) + old.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            info.setSpan(new StrikethroughSpan(), builder.indexOf(old), builder.indexOf(old) + old.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setText(info);
        } else {
            // Without a discount, the label is placed directly before the price with no space; the
            // label is 14sp and the price 18sp bold.
            String discount_name = ResUtil.getString(R.string.stringResId1797);
            String present = mContent.getString(R.string.stringResource2041, MoneyUtils.feeToYuan(rankPriceBean.getPrice()));

            StringBuilder builder = new StringBuilder();
            builder.append(discount_name)
                    .append(present);
            SpannableString info = new SpannableString(builder.toString());

            info.setSpan(new AbsoluteSizeSpan(14, true), builder.indexOf(discount_name), builder.indexOf(discount_name) + discount_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            info.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.lyg_font_color_30)), builder.indexOf(discount_name), builder.indexOf(discount_name) + discount_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            info.setSpan(new AbsoluteSizeSpan(18, true), builder.indexOf(present), builder.indexOf(present) + present.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            info.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.lyg_font_color_24)), builder.indexOf(present), builder.indexOf(present) + present.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            info.setSpan(new StyleSpan(Typeface.BOLD), builder.indexOf(present), builder.indexOf(present) + present.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setText(info);
        }

        // Showing the price replaces the tip in the same spot.
        priceText.setVisibility(VISIBLE);
        tipText.setVisibility(GONE);
    }

    /**
     * Lets callers know whether saved data was already restored since the last destroy.
     */
    public boolean isAddLastData() {
        return isAddLastData;
    }
}
