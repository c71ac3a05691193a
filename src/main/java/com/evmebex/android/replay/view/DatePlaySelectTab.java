/*
 * A scrollable, centred TabLayout that shows one custom tab for each RankGamesEntity in playList,
 * where each tab's view carries a PlayTabHolder tag linking its name text, arrow image and entity.
 * setPlayListAndSelect stores the list and rebuilds the tabs through addPlayTabView, which chooses
 * the tab to select and then, once before the next draw, shrinks each tab to its text width in
 * changeTabLayoutWidth. The internal selection listener first forwards each event to the optional
 * outside listener, then restyles the tab and reports selections to the analytics helper. Tabs are
 * matched to entities with equals, so the entity's equality decides which tab counts as the
 * selected one.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.List;

public class DatePlaySelectTab extends TabLayout {
    public final static String TAG = DatePlaySelectTab.class.getSimpleName();
    public Context mContext;
    public LayoutInflater mInflater;
    public List<RankGamesEntity> playList;
    /**
     * Read only in setTabSelected, so changing it affects a tab the next time that tab is styled
     * as selected, not the current one.
     */
    public boolean isShowTabArrow = true;
    /**
     * Outside listener; it receives every event before this class restyles the tab.
     */
    public OnTabSelectedListener tabSelectedListener;

    public DatePlaySelectTab(Context context) {
        this(context, null);
    }

    public DatePlaySelectTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePlaySelectTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        setTabMode(MODE_SCROLLABLE);
        setTabGravity(GRAVITY_CENTER);

        // Registered during construction, so it is in place before any tab exists or any caller
        // adds its own listener.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(Tab tab) {
                if(tabSelectedListener != null){
                    tabSelectedListener.onTabSelected(tab);
                }
                setTabSelected(tab);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if(tabSelectedListener != null){
                    tabSelectedListener.onTabUnselected(tab);
                }
                setTabUnselected(tab);
            }

            @Override
            public void onTabReselected(Tab tab) {
                if(tabSelectedListener != null){
                    tabSelectedListener.onTabReselected(tab);
                }
                // Reselecting applies the selected style again; changeTabLayoutWidth relies on
                // this after it resizes the tabs.
                setTabSelected(tab);
            }
        });
    }

    public int getCount() {
        return playList == null ? 0 : playList.size();
    }

    /**
     * Gives null for an empty list or a position at or past the end, and the callers skip such
     * items.
     */
    private RankGamesEntity getData(int position) {
        int count = getCount();
        if (count == 0 || position >= count) {
            return null;
        } else {
            return playList.get(position);
        }
    }

    private Tab getSelectTab() {
        int tabCount = getTabCount();
        if (tabCount <= 0) {
            return null;
        }
        int selectPosition = getSelectedTabPosition();
        if (selectPosition >= 0 || selectPosition < tabCount) {
            return getTabAt(selectPosition);
        }
        return null;
    }

    public RankGamesEntity getSelectEntity(){
        Tab tab = getSelectTab();
        return getCurrentPlayEntity(tab);
    }

    /**
     * The entity comes from the holder tag on the tab's custom view; a missing tab, view or tag
     * gives null.
     */
    public RankGamesEntity getCurrentPlayEntity(Tab tab) {
        if(tab == null){
            return null;
        }
        PlayTabHolder holder = getPlayHolder(tab);
        if (holder == null) {
            return null;
        }
        return holder.entity;
    }

    private PlayTabHolder getPlayHolder(Tab tab) {
        if (tab == null) {
            return null;
        }
        View view = tab.getCustomView();
        if (view == null) {
            return null;
        }
        return (PlayTabHolder) view.getTag();
    }

    /**
     * The layout is inflated without a parent, so the tab view decides its layout; the arrow
     * starts INVISIBLE rather than GONE so it keeps its space and the tab width does not change
     * when it is selected.
     */
    private View getPlayView(RankGamesEntity entity) {
        PlayTabHolder holder = new PlayTabHolder();
        View playView = mInflater.inflate(R.layout.view_dateplay_tab_item, null);
        holder.nameText = playView.findViewById(R.id.dateplay_tab_name_text);
        holder.arrowImage = playView.findViewById(R.id.dateplay_tab_arrow_image);
        holder.nameText.setText(entity.getGame_name());
        holder.arrowImage.setVisibility(INVISIBLE);
        holder.entity = entity;
        playView.setTag(holder);
        return playView;
    }

    /**
     * Selects the first tab whose entity equals the argument; nothing changes when the entity is
     * null or no tab matches.
     */
    private void setPlaySelectEntity(RankGamesEntity entity) {
        if (entity == null) {
            return;
        }
        int tabCount = getTabCount();
        for (int i = 0; i < tabCount; i++) {
            Tab tab = getTabAt(i);
            if (tab == null) {
                continue;
            }
            RankGamesEntity tabEntity = getCurrentPlayEntity(tab);
            if (entity.equals(tabEntity)) {
                tab.select();
                break;
            }
        }
    }

    /**
     * Rebuilds every tab from playList and selects the first item equal to entity. For example,
     * with [A, B, C] and entity B, selectIndex becomes 1; with a null or unknown entity, tab 0 is
     * selected.
     */
    public void addPlayTabView(RankGamesEntity entity) {
        removeAllTabs();
        int count = getCount();
        if (count == 0) {
            return;
        }
        boolean tabSelect = false;
        int selectIndex = 0;
        for (int i = 0; i < count; i++) {
            RankGamesEntity data = getData(i);
            if(data == null){
                continue;
            }
            if(!tabSelect && entity != null && data.equals(entity)){
                selectIndex = i;
                tabSelect = true;
            }
            View itemView = getPlayView(data);
            addTab(newTab().setCustomView(itemView));
        }
        Tab selectTab = getTabAt(selectIndex);
        // The first tab added may already have been selected by the TabLayout, so select() is
        // called only when needed and does not also send a reselect.
        if (selectTab != null && !selectTab.isSelected()) {
            selectTab.select();
        }
        //设置TabLayout字符相等宽度
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself so the width adjustment runs once per rebuild, at a
                // point where the new tab views are attached.
                getViewTreeObserver().removeOnPreDrawListener(this);
                changeTabLayoutWidth();
                return true;
            }
        });
    }

    /**
     * Child 0 of the TabLayout is the strip holding the tab views. The private customView field of
     * each tab view is read by reflection, the padding is cleared and the width is set to the name
     * text's width with the lyg_padding_15 dimension as the margin on each side. For example, 60px
     * of text and a 15px margin take up 90px. A reflection error is printed and ends the loop,
     * leaving the later tabs as they were.
     */
    public void changeTabLayoutWidth() {
        try {
            LinearLayout rl = (LinearLayout) getChildAt(0);  //这里通过getChildAt得到的就是linearlayout里面的内容。
            int dimens = ResUtil.getDimens(mContext, R.dimen.lyg_padding_15);
            for (int i = 0; i < rl.getChildCount(); i++) {

                View childAt = rl.getChildAt(i);
                // 通过反射取到tab的自定义view，将tab的宽度设为文字内容的宽度
                Field vi = childAt.getClass().getDeclaredField("customView");
                vi.setAccessible(true);
                childAt.setPadding(0,0,0,0);
                View mCustomView = (View) vi.get(childAt); //得到自定义自tab里面的内容

                TextView name= (TextView) mCustomView.findViewById(R.id.dateplay_tab_name_text);  //拿到自定义中显示文字的view

                // 宽度还为0时先测量，获得宽度
                int w=name.getWidth();
                if(w==0){
                    // measure(0,0) passes UNSPECIFIED specs, so a text that has not been laid out
                    // yet reports its natural width.
                    name.measure(0,0);
                    w=  name.getMeasuredWidth();
                }

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                params.width = w;
                params.leftMargin=dimens;
                params.rightMargin=dimens;
                childAt.setLayoutParams(params);

                childAt.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Selecting the already selected tab goes through the reselect path, which styles it again
        // and lets the indicator follow the new widths.
        Tab selectTab = getSelectTab();
        if(selectTab != null && selectTab.isSelected()){
            selectTab.select();
        }
    }

    public void setShowTabArrow(boolean showTabArrow) {
        this.isShowTabArrow = showTabArrow;
    }

    public List<RankGamesEntity> getPlayList() {
        return playList;
    }

    /**
     * The rebuild is skipped when the new list equals the current one element by element.
     * Otherwise the currently selected entity wins over the argument: with B selected and a new
     * list [B, D], B stays selected even when D is passed.
     */
    public void setPlayListAndSelect(List<RankGamesEntity> playList, RankGamesEntity entity) {
        if (this.playList != null && playList != null && this.playList.equals(playList)) {
            return;
        }
        this.playList = playList;

        RankGamesEntity tabSelectEntity = getSelectEntity();
        if(tabSelectEntity == null){
            tabSelectEntity = entity;
        }
        addPlayTabView(tabSelectEntity);
    }

    /**
     * index is only a hint: the tab at that index is selected when it holds an equal entity, and
     * otherwise all tabs are searched by entity.
     */
    public void setPlaySelect(RankGamesEntity entity, int index) {
        int count = getTabCount();
        if (index >= count) {
            setPlaySelectEntity(entity);
            return;
        }
        Tab tab = getTabAt(index);
        RankGamesEntity currEntity = getCurrentPlayEntity(tab);
        if (entity != null && entity.equals(currEntity)) {
            tab.select();
        } else {
            setPlaySelectEntity(entity);
        }
    }

    public void setCusOnTabSelectedListener(OnTabSelectedListener tabSelectedListener){
        this.tabSelectedListener = tabSelectedListener;
    }

    /**
     * Only the tabs are removed; playList keeps its value, so an equal list passed later is still
     * skipped.
     */
    public void destroy() {
        removeAllTabs();
    }

    public void setTabSelected() {
        setTabSelected(getSelectTab());
    }

    public void setTabSelected(Tab tab) {
        if (tab == null) {
            return;
        }
        PlayTabHolder holder = getPlayHolder(tab);
        if(holder == null){
            return;
        }
        // setSelected lets selector-based text colours take effect, and the paint's fake bold
        // marks the active tab.
        holder.nameText.setSelected(true);
        holder.nameText.getPaint().setFakeBoldText(true);
        if (isShowTabArrow) {
            holder.arrowImage.setVisibility(VISIBLE);
        } else {
            holder.arrowImage.setVisibility(INVISIBLE);
        }
    }

    public void setTabUnselected(Tab tab) {
        if (tab == null) {
            return;
        }
        PlayTabHolder holder = getPlayHolder(tab);
        if(holder == null){
            return;
        }
        holder.nameText.setSelected(false);
        holder.nameText.getPaint().setFakeBoldText(false);
        holder.arrowImage.setVisibility(INVISIBLE);
    }

    /**
     * Attached as the tag of each tab's custom view and read back through getPlayHolder.
     */
    public class PlayTabHolder {
        public TextView nameText;
        public ImageView arrowImage;
        public RankGamesEntity entity;
    }

}
