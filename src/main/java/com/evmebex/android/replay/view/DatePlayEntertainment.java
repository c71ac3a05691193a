/*
 * Lets the user pick a sex filter (boy, girl or all) and a count from 1 to 23 with minus and plus
 * buttons, and exposes both choices through getters. After inflation the filter starts at all and
 * the count at 1. The count lives only in the TextView: a click reads it back with getCurNum,
 * steps it within range and writes it through setPlayNumber(int). That method also enables or
 * disables the buttons and swaps their icons. setLastSaveData restores a saved filter and count
 * once, guarded by isAddLastData, until destroy clears the guard.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.replay.bean.LastGameBean;
import com.evmebex.android.replay.entity.PlayTypeEntity;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DatePlayEntertainment extends RelativeLayout implements View.OnClickListener {
    public static final String TAG = DatePlayEntertainment.class.getSimpleName();
    public static final int PLAY_MASTER_SEX_BOY = 1;
    public static final int PLAY_MASTER_SEX_GIRL = 2;
    public static final int PLAY_MASTER_SEX_ALL = 3;
    /**
     * Upper bound of the count; the lower bound of 1 is written directly into the code.
     */
    public static final int SELECT_MAX_NUM = 23;
    public Context mContent;
    public RankGamesEntity datePlayInfo;
    public RadioGroup masterSexRadio;
    public TextView numberText;
    public ImageView minusBtn;
    public ImageView addBtn;
    public PlayTypeEntity typeEntity;
    public int contentHeight;
    /**
     * Guards setLastSaveData so saved values are applied only once until destroy clears it.
     */
    public boolean isAddLastData;

    public DatePlayEntertainment(Context context) {
        this(context, null);
    }

    public DatePlayEntertainment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePlayEntertainment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    private void init(Context context) {
        this.mContent = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        View contentView = mInflater.inflate(R.layout.view_dateplay_entertainment, this, true);
        this.initView(contentView);
    }

    private void initView(View contentView) {
        this.masterSexRadio = contentView.findViewById(R.id.play_master_sex_radio);
        this.numberText = contentView.findViewById(R.id.play_number_text);
        this.minusBtn = contentView.findViewById(R.id.play_number_minus);
        this.addBtn = contentView.findViewById(R.id.play_number_add);
        this.minusBtn.setOnClickListener(this);
        this.addBtn.setOnClickListener(this);
        this.setMasterSexId(R.id.play_master_radio_all);
        this.setPlayNumber(1);
        // This listener only reports the change to analytics; getSelectSex reads the checked
        // button when asked.
        this.masterSexRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }

    /**
     * Maps the sex constants to radio ids; any other value, PLAY_MASTER_SEX_ALL included, selects
     * all.
     */
    private void setMasterSex(int selectSex) {
        int sexId = R.id.play_master_radio_all;
        if (selectSex == PLAY_MASTER_SEX_BOY) {
            sexId = R.id.play_master_radio_boy;
        } else if (selectSex == PLAY_MASTER_SEX_GIRL) {
            sexId = R.id.play_master_radio_girl;
        }

        this.setMasterSexId(sexId);
    }

    private void setMasterSexId(int id) {
        this.masterSexRadio.check(id);
    }

    /**
     * Clamps only from below: 0 or a negative number becomes 1, while a value above the maximum,
     * e.g. a saved 30, is shown as it is with plus disabled.
     */
    private void setPlayNumber(int num) {
        if (num < 1) {
            num = 1;
        }
        this.numberText.setText(String.valueOf(num));
        // Button states: at 23 or more only minus is clickable, at 1 only plus is, and in between
        // both are, each with its matching icon.
        if (num >= SELECT_MAX_NUM) {
            this.minusBtn.setClickable(true);
            this.minusBtn.setImageResource(R.drawable.icon_play_number_minus);
            this.addBtn.setClickable(false);
            this.addBtn.setImageResource(R.drawable.icon_play_number_add_noclick);
        } else {
            if (num <= 1) {
                this.minusBtn.setClickable(false);
                this.minusBtn.setImageResource(R.drawable.icon_play_number_minus_noclick);
                this.addBtn.setClickable(true);
                this.addBtn.setImageResource(R.drawable.icon_play_number_add);
            } else {
                this.minusBtn.setClickable(true);
                this.minusBtn.setImageResource(R.drawable.icon_play_number_minus);
                this.addBtn.setClickable(true);
                this.addBtn.setImageResource(R.drawable.icon_play_number_add);
            }
        }
    }

    /**
     * Only clears the restore guard; the filter and count shown on screen stay as they are.
     */
    public void destroy() {
        this.isAddLastData = false;
    }

    public int getCurNum() {
        try {
            // The count is parsed from the displayed text, with 1 as the result when the text is
            // not a number.
            return Integer.parseInt(numberText.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 1;
        }
    }

    public int getPlayType() {
        // -1 when no type entity has been set.
        return this.typeEntity == null ? -1 : this.typeEntity.getId();
    }

    public int getSelectSex() {
        // Defaults to all when no radio button is checked or the checked id is not one of the
        // three.
        int selectSex = PLAY_MASTER_SEX_ALL;
        int checkedRadioButtonId = masterSexRadio.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.play_master_radio_all) {
            selectSex = PLAY_MASTER_SEX_ALL;
        } else if (checkedRadioButtonId == R.id.play_master_radio_boy) {
            selectSex = PLAY_MASTER_SEX_BOY;
        } else if (checkedRadioButtonId == R.id.play_master_radio_girl) {
            selectSex = PLAY_MASTER_SEX_GIRL;
        }

        return selectSex;
    }

    public boolean isAddLastData() {
        return isAddLastData;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.play_number_minus) {
            setPlayNumber(false);
        } else if (id == R.id.play_number_add) {
            setPlayNumber(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Steps the count by one within 1..23, e.g. plus at 23 stays 23 and minus at 1 stays 1, then
     * redraws through the int overload.
     */
    private void setPlayNumber(boolean isAdd) {
        int curNum = this.getCurNum();
        if (isAdd) {
            if (curNum < SELECT_MAX_NUM) {
                curNum++;
            }
        } else {
            if (curNum > 1) {
                curNum--;
            }
        }

        this.setPlayNumber(curNum);
    }

    public void setDatePlayInfo(RankGamesEntity datePlayInfo) {
        this.datePlayInfo = datePlayInfo;
    }

    public void setHeightAndType(PlayTypeEntity entity, int height) {
        this.typeEntity = entity;
        this.contentHeight = height;
    }

    public void setLastSaveData(LastGameBean gameBean) {
        // A null bean leaves the guard unset, so a later call can still restore saved values.
        if (gameBean != null && !this.isAddLastData) {
            this.isAddLastData = true;
            this.setMasterSex(gameBean.getSelectSex());
            this.setPlayNumber(gameBean.getCurNum());
        }
    }
}
