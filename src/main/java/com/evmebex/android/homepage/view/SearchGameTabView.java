/*
 * A tab label for game search that inflates its own layout, holds a caller-set string key, and
 * exposes a single text view whose text, size and selected styling callers control.
 */
package com.evmebex.android.homepage.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.play.R;

public class SearchGameTabView extends FrameLayout {

    public TextView mTabContent;

    public String key;

    public SearchGameTabView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_search_game_tab_item,this,true);
        mTabContent = findViewById(R.id.tab_content);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title){
        mTabContent.setText(title);
    }

    public String getTitle(){
        return mTabContent.getText().toString();
    }

    public void setTabSelected(boolean selected) {
        // Selection toggles the text's activated state and swaps its background, so state-aware
        // styling on the text follows the tab.
        mTabContent.setActivated(selected);
        mTabContent.setBackgroundResource(selected?R.drawable.bg_classification_style:ResUtil.getColor(R.color.transparent));
    }

    public void setTextSize(float size){
        // Sizes are in dp rather than sp, so the text ignores the user's system font scale.
        mTabContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
    }
}
