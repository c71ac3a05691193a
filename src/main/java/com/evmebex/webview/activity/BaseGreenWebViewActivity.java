/*
 * Adapts the inherited no-title web view screen: it supplies its own layout, gives both immersive
 * colours the dark_bg value, and looks up the app bar only when a URL is present.
 */
package com.evmebex.webview.activity;

import android.view.Window;

import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.webview.R;

public class BaseGreenWebViewActivity extends NoTitleWebViewActivity {
    @Override
    public void resetTitleBar() {
        setTitleBarColor(-1);
    }

    @Override
    public int getResourceId() {
        return R.layout.common_green_activity_webview;
    }

    @Override
    public void immersive() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature only takes effect before the content view is set, so this hook has
        // to run ahead of layout inflation.
        ImmersiveModeUtils.immersiveAboveAPI23(this, ContextCompat.getColor(this, R.color.dark_bg), ContextCompat.getColor(this, R.color.dark_bg), false);
    }

    @Override
    public void initWidgets() {
        // With an empty url, appBar stays unassigned and the parent's widget setup is skipped
        // entirely.
        if (StringUtils.isEmptyOrNullStr(url)) return;
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        super.initWidgets();

    }
}
