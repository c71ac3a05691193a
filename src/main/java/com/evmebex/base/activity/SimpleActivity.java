/*
 * Base activity for screens with no presenter of their own: it supplies a CancelablePresenter and
 * keeps the generic findViewById signature.
 */
package com.evmebex.base.activity;

import android.view.View;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

import app.config.CancelablePresenter;

public abstract class SimpleActivity extends BaseMvpActivity {

    /**
     * 创建presenter
     */
    @Override
    public MvpPresenter createPresenter() {
        return new CancelablePresenter();
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }
}
