/*
 * A row of up to five clickable tabs whose visible set, container height and side margins follow
 * getCount. The constructor inflates the layout, binds every tab view, routes all five tab clicks
 * to onClick, and then lays the row out through initView; setCount stores a new count and lays the
 * row out again. A click reports the tab index to the listener, then bolds and selects that tab
 * and clears the others. onPageChange does the styling alone, so callers can sync the strip
 * without a click. With no listener set, clicks change nothing, but they are still passed to
 * analytics tracking.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChatRoomBottomTabLayout extends LinearLayout implements View.OnClickListener {

    /**
     * All of these are bound once in the constructor, and every setter and styling method assumes
     * they are non-null. The ll_ views are the click targets, and the tvTitle views get the text
     * and the highlight.
     */
    public LinearLayout llContainer;
    public TextView tvTitleZero;
    public TextView tvTitleOne;
    public TextView tvTitleTwo;
    public TextView tvTitleThree;
    public TextView tvTitleFour;
    public LinearLayout ll_zero;
    public LinearLayout ll_one;
    public LinearLayout ll_two;
    public LinearLayout ll_three;
    public LinearLayout ll_four;
    public View leftMargin;
    public View rightMargin;
    //控制总数
    public int count = 2; //默认两个tab
    //tab选择监听
    public ChatRoomBottomTabLayout.OnTabSelectedListener listener;

    public ChatRoomBottomTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRoomBottomTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the returned view is this layout itself and the lookups below
        // search its new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_layout_rank_tab, this, true);
        llContainer = view.findViewById(R.id.ll_container);
        tvTitleZero = view.findViewById(R.id.tv_title_zero);
        tvTitleOne = view.findViewById(R.id.tv_title_one);
        tvTitleTwo = view.findViewById(R.id.tv_title_two);
        tvTitleThree = view.findViewById(R.id.tv_title_three);
        tvTitleFour = view.findViewById(R.id.tv_title_four);
        ll_zero = view.findViewById(R.id.ll_zero);
        ll_one = view.findViewById(R.id.ll_one);
        ll_two = view.findViewById(R.id.ll_two);
        ll_three = view.findViewById(R.id.ll_three);
        ll_four = view.findViewById(R.id.ll_four);
        leftMargin = view.findViewById(R.id.leftMargin);
        rightMargin = view.findViewById(R.id.rightMargin);
        // All five tabs get click listeners even when initView hides some; a GONE view receives no
        // touches, so only visible tabs report clicks.
        ll_zero.setOnClickListener(this);
        ll_one.setOnClickListener(this);
        ll_two.setOnClickListener(this);
        ll_three.setOnClickListener(this);
        ll_four.setOnClickListener(this);
        // This must come after the lookups, because initView touches the title, container and
        // margin views.
        initView();
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * initView reads the count only through this method, so a subclass can override it to fix the
     * number of tabs.
     */
    public int getCount() {
        return count;
    }

    /**
     * Lays the row out again at once, which also moves the highlight back to tab zero.
     */
    public void setCount(int count) {
        this.count = count;
        initView();
    }

    /**
     * Each title setter changes only the text, not visibility, so a title for a tab hidden by the
     * current count stays unseen.
     */
    public void setZeroTitleText(CharSequence zeroTitleText) {
        tvTitleZero.setText(zeroTitleText);
    }

    public void setOneTitleText(CharSequence oneTitleText) {
        tvTitleOne.setText(oneTitleText);
    }

    public void setTwoTitleText(CharSequence twoTitleText) {
        tvTitleTwo.setText(twoTitleText);
    }

    public void setThreeTitleText(CharSequence textThree) {
        tvTitleThree.setText(textThree);
    }

    public void setFourTitleText(CharSequence textFour) {
        tvTitleFour.setText(textFour);
    }

    /**
     * Every layout starts with tab zero bold and selected and tab one plain; titles two to four
     * are reset only in the branches that show them. The container height is lyg_padding_54 for
     * four or five tabs and lyg_padding_33 otherwise.
     */
    private void initView() {
        tvTitleZero.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitleZero.setSelected(true);
        tvTitleOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvTitleOne.setSelected(false);
        ViewGroup.LayoutParams params = llContainer.getLayoutParams();
        params.height = (getCount() == 4 || getCount() ==5) ? ResUtil.getDimens(R.dimen.lyg_padding_54) : ResUtil.getDimens(R.dimen.lyg_padding_33);
        // One tab: rows one to four and titles two and three are hidden, row zero is left as it
        // is, and both margins show.
        if (getCount() == 1) {
            ll_one.setVisibility(View.GONE);
            ll_four.setVisibility(View.GONE);
            ll_two.setVisibility(View.GONE);
            tvTitleTwo.setVisibility(View.GONE);
            ll_three.setVisibility(View.GONE);
            tvTitleThree.setVisibility(View.GONE);
            leftMargin.setVisibility(View.VISIBLE);
            rightMargin.setVisibility(View.VISIBLE);
        } else if (getCount() == 4) {
            ll_four.setVisibility(View.GONE);
            ll_two.setVisibility(View.VISIBLE);
            tvTitleTwo.setVisibility(View.VISIBLE);
            tvTitleTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleTwo.setSelected(false);
            ll_three.setVisibility(View.VISIBLE);
            tvTitleThree.setVisibility(View.VISIBLE);
            tvTitleThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleThree.setSelected(false);
            leftMargin.getLayoutParams().width = DensityUtil.dip2px(10);
            rightMargin.getLayoutParams().width = DensityUtil.dip2px(10);
            leftMargin.setVisibility(View.VISIBLE);
            rightMargin.setVisibility(View.VISIBLE);
        } else if (getCount() == 5) {
            ll_two.setVisibility(View.VISIBLE);
            ll_three.setVisibility(View.VISIBLE);
            ll_four.setVisibility(View.VISIBLE);
            tvTitleTwo.setVisibility(View.VISIBLE);
            tvTitleThree.setVisibility(View.VISIBLE);
            tvTitleFour.setVisibility(View.VISIBLE);
            tvTitleTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleTwo.setSelected(false);
            tvTitleThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleThree.setSelected(false);
            tvTitleFour.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleFour.setSelected(false);
            leftMargin.getLayoutParams().width = DensityUtil.dip2px(3);
            rightMargin.getLayoutParams().width = DensityUtil.dip2px(3);
            leftMargin.setVisibility(View.VISIBLE);
            rightMargin.setVisibility(View.VISIBLE);
        } else if (getCount() < 3) {
            ll_four.setVisibility(View.GONE);
            ll_two.setVisibility(View.GONE);
            tvTitleTwo.setVisibility(View.GONE);
            ll_three.setVisibility(View.GONE);
            tvTitleThree.setVisibility(View.GONE);
            leftMargin.setVisibility(View.VISIBLE);
            rightMargin.setVisibility(View.VISIBLE);
        } else {
            ll_two.setVisibility(View.VISIBLE);
            tvTitleTwo.setVisibility(View.VISIBLE);
            tvTitleTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleTwo.setSelected(false);
            leftMargin.setVisibility(View.GONE);
            rightMargin.setVisibility(View.GONE);
            ll_three.setVisibility(View.GONE);
            ll_four.setVisibility(View.GONE);
            tvTitleThree.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setTabListener(ChatRoomBottomTabLayout.OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The annotation and the trackViewOnClick call at the end come from the Sensors Data analytics
     * SDK. The tracking call runs for every click, whether or not a listener is set.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each tab reports to the listener first and is restyled afterwards, so the listener still
        // sees the old highlight. Without a listener neither step happens.
        if (id == R.id.ll_zero) {
            if (listener != null) {
                listener.onTabSelected(0);
                onPageChange(0);
            }
        } else if (id == R.id.ll_one) {
            if (listener != null) {
                listener.onTabSelected(1);
                onPageChange(1);
            }
        }else if (id == R.id.ll_two) {
            if (listener != null) {
                listener.onTabSelected(2);
                onPageChange(2);
            }
        }else if (id == R.id.ll_three) {
            if (listener != null) {
                listener.onTabSelected(3);
                onPageChange(3);
            }
        }else if (id == R.id.ll_four) {
            if (listener != null) {
                listener.onTabSelected(4);
                onPageChange(4);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Bolds and selects only the title at position and makes the other four plain and unselected,
     * including tabs hidden by initView. Positions outside 0 to 4 change nothing, and the listener
     * is not called.
     */
    public void onPageChange(int position) {
        if (position == 0) {
            tvTitleZero.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitleZero.setSelected(true);
            tvTitleOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleOne.setSelected(false);
            tvTitleTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleTwo.setSelected(false);
            tvTitleThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleThree.setSelected(false);
            tvTitleFour.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleFour.setSelected(false);
        } else if (position == 1) {
            tvTitleZero.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleZero.setSelected(false);
            tvTitleOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitleOne.setSelected(true);
            tvTitleTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleTwo.setSelected(false);
            tvTitleThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleThree.setSelected(false);
            tvTitleFour.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleFour.setSelected(false);
        } else if (position == 2) {
            tvTitleZero.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleZero.setSelected(false);
            tvTitleOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleOne.setSelected(false);
            tvTitleTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitleTwo.setSelected(true);
            tvTitleThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleThree.setSelected(false);
            tvTitleFour.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleFour.setSelected(false);
        }else if (position == 3) {
            tvTitleZero.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleZero.setSelected(false);
            tvTitleOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleOne.setSelected(false);
            tvTitleTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleTwo.setSelected(false);
            tvTitleThree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitleThree.setSelected(true);
            tvTitleFour.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleFour.setSelected(false);
        }else if (position == 4) {
            tvTitleZero.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleZero.setSelected(false);
            tvTitleOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleOne.setSelected(false);
            tvTitleTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleTwo.setSelected(false);
            tvTitleThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitleThree.setSelected(false);
            tvTitleFour.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitleFour.setSelected(true);
        }
    }
}
