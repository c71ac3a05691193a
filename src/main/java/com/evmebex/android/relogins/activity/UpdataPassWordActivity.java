/*
 * Hosts one step of a phone or password flow in fl_root_container. The step is chosen once in
 * onCreate from the "mFrom_where" int extra.
 */
package com.evmebex.android.relogins.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.mvpbase.BaseFragmentActivity;
import com.evmebex.android.relogins.fragment.BindPhoneFragment;
import com.evmebex.android.relogins.fragment.PhoneFragment;
import com.evmebex.android.relogins.fragment.RePassWordFragment;
import com.evmebex.oss.R;

public class UpdataPassWordActivity extends BaseFragmentActivity {
    /**
     * The "mFrom_where" extra, which is 0 when the intent does not carry it.
     */
    public int fromWhere;

    @Override
    public int getResourceId() {
        return R.layout.activity_register_thridlogin_new;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, false, true, 0, Color.parseColor("#151526"), false);
    }

    @Override
    public int getContainerId() {
        return R.id.fl_root_container;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromWhere = getIntent().getIntExtra("mFrom_where",0);
        // The value 7 shows PhoneFragment, and 8 or 9 show RePassWordFragment with two empty
        // strings. Every other value, including the default 0, shows BindPhoneFragment. fromWhere
        // is passed through to each fragment.
        if(fromWhere ==7){
            replaceFragment(PhoneFragment.newInstance(fromWhere));
        }else if (fromWhere== 8||fromWhere== 9) {
            replaceFragment(RePassWordFragment.newInstance(fromWhere,"",""));
        } else {
            replaceFragment(BindPhoneFragment.newInstanceWithForm(fromWhere));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
