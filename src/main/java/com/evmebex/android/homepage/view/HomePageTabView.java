/*
 * A tab label for the home page that inflates its own layout, holds a caller-set string key, and
 * exposes the title text and a "hot" marker image so callers can restyle selection and show or
 * hide the marker from a count.
 */
package com.evmebex.android.homepage.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.lib.factory.PHPValve;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.play.R;

public class HomePageTabView extends FrameLayout {

    public TextView mTabTitle;

    public String key;

    public ImageView mTabHot;

    public HomePageTabView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_homepage_tab_item,this,true);
        mTabTitle = findViewById(R.id.tab_item_title);
        mTabHot = findViewById(R.id.iv_tab_hot);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title){
        mTabTitle.setText(title);
    }

    public String getTitle(){
        return mTabTitle.getText().toString();
    }

    public void setTabSelected(boolean selected) {
        // The activated state lets any state-aware drawables or colours on the title react to
        // selection alongside the background change.
        mTabTitle.setActivated(selected);
        mTabTitle.setBackgroundResource(selected?R.drawable.bg_classification_style:ResUtil.getColor(R.color.transparent));
    }

    public void setTextSize(float size){
        // Sizes are in dp rather than sp, so the title does not follow the user's system font
        // scale.
        mTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
    }

    public boolean updateShowHot(int redNum){
        // The marker is shown only when PHPValve.ZERO.fromValue(redNum) equals PHPValve.PLUS, and
        // the flag is returned so the caller can react to the same decision.
        final boolean showHot=PHPValve.ZERO.fromValue(redNum).equals(PHPValve.PLUS);
        mTabHot.setVisibility(showHot?VISIBLE:GONE);
        return showHot;
    }

}
