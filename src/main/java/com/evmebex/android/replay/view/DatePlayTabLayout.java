/*
 * A vertical LinearLayout that wraps an inflated TabLayout listing the play types of one
 * RankGamesEntity. setDatePlayType parses the entity's dateplay type string into playTypeArray
 * through RankGamesDao, keeps the map from id to PlayTypeEntity, and builds one tab per id,
 * selecting lastType when it is present. The tab listener restyles first and then forwards to the
 * optional outside listener. On selection this container changes its own background and bottom
 * padding according to the number of types and the selected position; with a single type the tab
 * text is formatted through string_dateplay_open.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.replay.entity.PlayTypeEntity;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache2.RankGamesDao;

import java.util.Map;

public class DatePlayTabLayout extends LinearLayout {
    public final static String TAG = DatePlayTabLayout.class.getSimpleName();
    public Context mContext;
    public LayoutInflater mInflater;
    /**
     * The ids in tab order; the array length is the number of tabs built.
     */
    public int[] playTypeArray;
    public Map<Integer, PlayTypeEntity> playAllType;
    public TabLayout tabLayout;
    public TabLayout.OnTabSelectedListener tabSelectedListener;
    public RankGamesEntity playEntity;
    /**
     * Bottom padding used while more than one type is shown.
     */
    public int padding14;
    /**
     * Only stored and returned here; nothing in this class measures it.
     */
    public int viewHeight;//这个view的高度

    public DatePlayTabLayout(Context context) {
        this(context, null);
    }

    public DatePlayTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePlayTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        padding14 = ResUtil.getDimens(mContext, R.dimen.lyg_padding_14);
        setOrientation(VERTICAL);
        // The layout is inflated into this view (attach is true), so the lookup below finds the
        // tab inside this container.
        View playLayout = mInflater.inflate(R.layout.view_dateplay_type_tab, this, true);
        tabLayout = playLayout.findViewById(R.id.dateplay_type_tab);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
      // The styling is applied before forwarding, so outside listeners see the updated text and
      // background.
      setTabSelected(tab);
                if(tabSelectedListener != null){
                    tabSelectedListener.onTabSelected(tab);
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabUnselected(tab);
                if(tabSelectedListener != null){
                    tabSelectedListener.onTabUnselected(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabSelected(tab);
                if(tabSelectedListener != null){
                    tabSelectedListener.onTabReselected(tab);
                }
            }
        });
    }

    public int getCount() {
        return playTypeArray == null ? 0 : playTypeArray.length;
    }

    private PlayTypeTabHolder getPlayTypeHolder(TabLayout.Tab tab) {
        if (tab == null) {
            return null;
        }
        View view = tab.getCustomView();
        if (view == null) {
            return null;
        }
        return (PlayTypeTabHolder) view.getTag();
    }

    private TabLayout.Tab getSelectTab() {
        if (tabLayout == null) {
            return null;
        }
        int tabCount = tabLayout.getTabCount();
        int selectPosition = tabLayout.getSelectedTabPosition();
        // A position of -1, meaning no selection, gives null.
        if (selectPosition >= 0 && selectPosition < tabCount) {
            return tabLayout.getTabAt(selectPosition);
        }
        return null;
    }

    public PlayTypeEntity getCurrentSelectData(){
        TabLayout.Tab tab = getSelectTab();
        return getCurrentSelectType(tab);
    }

    public PlayTypeEntity getCurrentSelectType(TabLayout.Tab tab) {
        if(tab == null){
            return null;
        }
        PlayTypeTabHolder holder = getPlayTypeHolder(tab);
        if (holder == null) {
            return null;
        }
        return holder.entity;
    }

    /**
     * An id missing from playAllType still gets a tab, with empty text and a null entity, so the
     * tab count stays equal to the array length.
     */
    private View getPlayTypeView(int typeId) {
        PlayTypeEntity entity = null;
        if (playAllType != null && playAllType.containsKey(typeId)) {
            entity = playAllType.get(typeId);
        }
        PlayTypeTabHolder holder = new PlayTypeTabHolder();
        View playTypeView = mInflater.inflate(R.layout.view_dateplay_play_item, null);
        holder.nameText = playTypeView.findViewById(R.id.dateplay_type_name_text);
        holder.nameText.setText(entity == null ? "" : entity.getName());
        holder.entity = entity;
        playTypeView.setTag(holder);
        return playTypeView;
    }

    private void addPlayTypeView(int typeId) {
        tabLayout.removeAllTabs();
        int count = getCount();
        if (count == 0) {
            return;
        }
        boolean tabSelect = false;
        int selectIndex = 0;
        for (int i = 0; i < count; i++) {
            int type = playTypeArray[i];
            // Only the first match counts, and a negative typeId never matches. For example, [3,
            // 5, 7] with lastType 5 selects index 1, and lastType -1 selects index 0.
            if(!tabSelect && type == typeId && typeId >= 0){
                selectIndex = i;
                tabSelect = true;
            }
            View itemView = getPlayTypeView(type);
            tabLayout.addTab(tabLayout.newTab().setCustomView(itemView));
        }
        TabLayout.Tab selectTab = tabLayout.getTabAt(selectIndex);
        if (selectTab != null && !selectTab.isSelected()) {
            selectTab.select();
        }
    }

    /**
     * Any null input or an empty map leaves the current tabs and fields unchanged.
     */
    public void setDatePlayType(RankGamesEntity playEntity, Map<Integer, PlayTypeEntity> typeList, int lastType) {
        if (playEntity == null || typeList == null || typeList.isEmpty()) {
            return;
        }
        this.playEntity = playEntity;
        playTypeArray = RankGamesDao.getInstance().parseIntArray(playEntity.getDateplayType());
        this.playAllType = typeList;
        addPlayTypeView(lastType);
    }

    /**
     * This only runs when the tabs were built from the current array (the counts are equal), and
     * it matches on PlayTypeEntity id, skipping tabs whose entity is null.
     */
    public void setLastSelectType(int typeId) {
        if (typeId < 0 || tabLayout == null) {
            return;
        }
        int tabCount = tabLayout.getTabCount();
        int count = getCount();
        if (count != tabCount || tabCount <= 0) {
            return;
        }
        TabLayout.Tab tab = null;
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab mTab = tabLayout.getTabAt(i);
            PlayTypeEntity typeEntity = getCurrentSelectType(mTab);
            if (typeEntity == null) {
                continue;
            }
            if (typeEntity.getId() == typeId) {
                tab = mTab;
                break;
            }
        }
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    public void setCusTabSelectedListener(TabLayout.OnTabSelectedListener tabSelectedListener){
        this.tabSelectedListener = tabSelectedListener;
    }

    public void destroy() {
        tabLayout.removeAllTabs();
    }

    public void setTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        PlayTypeTabHolder holder = getPlayTypeHolder(tab);
        if (holder == null) {
            return;
        }
        // The background depends on count and position. For example, with count 2 and position 1
        // the result is 2_right; with three or more tabs every position from 2 upward uses
        // 3_right. A single type gets a white background and no padding.
        int count = getCount();
        if(count > 1){
            int position = tab.getPosition();
            int imgId;
            if(count == 2){
                imgId = position == 0 ? R.drawable.bg_dateplay_type_2_left : R.drawable.bg_dateplay_type_2_right;
            }else{
                imgId = position == 0 ? R.drawable.bg_dateplay_type_3_left : (position == 1 ? R.drawable.bg_dateplay_type_3_mid : R.drawable.bg_dateplay_type_3_right);
            }
            setBackgroundResource(imgId);
            setPadding(0, 0, 0, padding14);
            // The plain name is written here because only the single-type case uses the formatted
            // text.
            holder.nameText.setText(holder.entity == null ? "" : holder.entity.getName());
        }else{
            setPadding(0, 0, 0, 0);
            setBackgroundColor(ResUtil.getColor(R.color.lyg_white));
            holder.nameText.setText(mContext.getString(R.string.string_dateplay_open, holder.entity == null ? "" : holder.entity.getName()));
        }
        holder.nameText.setSelected(true);
    }

    public void setTabUnselected(TabLayout.Tab tab){
        if (tab == null) {
            return;
        }
        PlayTypeTabHolder holder = getPlayTypeHolder(tab);
        if (holder == null) {
            return;
        }
        // The plain name is restored, which undoes any formatted text set while the tab was
        // selected.
        holder.nameText.setText(holder.entity == null ? "" : holder.entity.getName());
        holder.nameText.setSelected(false);
    }

    /**
     * Attached as the tag of each tab's custom view and read back through getPlayTypeHolder.
     */
    public class PlayTypeTabHolder {
        public TextView nameText;
        public PlayTypeEntity entity;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public int getViewHeight() {
        return viewHeight;
    }
}
