/*
 * Runs the RN_KEY_FLOAT component as a floating page that opens and closes with no transition and
 * keeps its layout's background rather than a route colour.
 */
package com.evmebex.reactnative.activity;

import android.os.Bundle;

public class ReactFloatActivity extends LYGRNActivity {
    @Override
    public String getMainComponentName() {
        return "RN_KEY_FLOAT";
    }

    @Override
    public void finish() {
        setNeedAnim(false);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void handleBackgroundColor(Bundle initialProperties) {
       // no root background colour for the floating window
    }
}
