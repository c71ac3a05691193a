/*
 * Fragment host activity that swaps fragments into getContainerId and lets the title bar back
 * button pop its back stack before leaving the screen.
 */
package com.evmebex.android.mvpbase;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.oss.R;

public abstract class BaseFragmentActivity extends BaseActivity {

    public abstract int getContainerId();

    public String fragmentTag;

    @Override
    public void setTitleBarWithLeftImage(String pagerName) {
        setTitleWithBackInterceptor(pagerName, null);
    }

    @Override
    public void setTitleWithBackInterceptor(String pagerName, final BackInterceptor interceptor) {
        // Wraps the caller's interceptor, which runs first; if it doesn't handle back, one back
        // stack entry is popped when any exist. With two entries, back pops one and returns true.
        // With none, it returns false and BaseActivity performs the default back.
        super.setTitleWithBackInterceptor(pagerName, new BackInterceptor() {
            @Override
            public boolean handleBack() {
                if (interceptor != null) {
                    boolean processed = interceptor.handleBack();
                    if (processed) {
                        return true;
                    }
                }
                boolean handled = false;
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                    handled = true;
                }

                return handled;
            }
        });
    }

    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }

    public boolean isAnimationEnabled() {
        return true;
    }

    public int replaceFragmentWithAnimation(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // An entry is added only when fragmentTag is non-empty, so without a reported tag this
        // replace can't be popped.
        if (!TextUtils.isEmpty(fragmentTag)) transaction.addToBackStack(fragmentTag);
        // enable transaction animation
        if (isAnimationEnabled()) {
            // The order is enter, exit, pop enter, pop exit.
            transaction.setCustomAnimations(
                    R.anim.push_right_in, R.anim.push_left_out, R.anim.push_left_in,
                    R.anim.push_right_out);
        }

        // commitAllowingStateLoss returns the back stack entry id when an entry was added,
        // otherwise a negative number. It does not throw after the state has been saved.
        return transaction.replace(getContainerId(), fragment).commitAllowingStateLoss();
    }

    public int replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!TextUtils.isEmpty(fragmentTag))
            transaction.addToBackStack(fragmentTag);

        return transaction.replace(getContainerId(), fragment).commitAllowingStateLoss();
    }
}
