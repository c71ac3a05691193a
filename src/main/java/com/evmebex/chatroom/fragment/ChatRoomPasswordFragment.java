/*
 * Password entry screen for a locked chat room. When PassWordCodeView reports complete input of at
 * least four characters, the text is encrypted with EncryptUtils using UserSession.getHxUserId as
 * the key, and the result goes to the callback given to newInstance. The cancel button hides the
 * keyboard and then either closes ChatRoomActivity or brings back the home popup, depending on the
 * "isActivity" argument. No presenter is created; the host drives the screen through
 * clearPassword, showInputError, showKeyboardDelayed and hideKeyboard.
 */
package com.evmebex.chatroom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.EncryptUtils;
import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.widgets.PassWordCodeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.UserSession;
import app.chatroom.ChatRoomSeatManager;
import app.image.loader.glide.GlideRequestManager;

public class ChatRoomPasswordFragment extends BaseMvpFragment {

    public static final String TAG = ChatRoomPasswordFragment.class.getSimpleName();

    public PassWordCodeView codeView;
    public TextView tipView;
    public ImageView cancelView;
    public RelativeLayout rootLayout;
    /**
     * Set only by newInstance; while it is null, completed input is ignored.
     */
    public Callback<String> callback;
    /**
     * Read from the "isActivity" argument; it decides what the cancel button closes.
     */
    public boolean fromActivity;

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chatroom_updata_psd;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires an arguments bundle, which newInstance always supplies.
        fromActivity = bundle.getBoolean("isActivity");
    }

    @Override
    public void initWidgets() {
        codeView = (PassWordCodeView) findViewById(R.id.vc_updataPsd);
        tipView = (TextView) findViewById(R.id.tv_show);
        cancelView = (ImageView) findViewById(R.id.iv_cancel);
        rootLayout = (RelativeLayout) findViewById(R.id.rel_All);
        if (rootLayout != null) {
            // The background image loads asynchronously and is applied only when ready; clearing
            // or failing does nothing, so the layout's own background remains.
            GlideRequestManager.with(rootLayout).load(R.drawable.bg_chatroom_background_default).into(new CustomViewTarget<View, Drawable>(rootLayout) {
                @Override
                public void onResourceCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (rootLayout != null) {
                        rootLayout.setBackground(resource);
                    }
                }
            });
        }

        codeView.setInputCompleteListener(new PassWordCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                String psd = codeView.getInputContent();
                // Input shorter than four characters is ignored: a 3-digit entry produces no
                // callback, while a 4-digit one is encrypted and sent.
                if (psd != null && psd.length() > 3 && callback != null) {
                    psd = EncryptUtils.encrypt(ValueOf.toString(psd), UserSession.getHxUserId());
                    callback.call(psd);
                }
            }

            @Override
            public void onInputChanged() {

            }
        });

        cancelView.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(codeView);
            // From an activity, only a ChatRoomActivity host hides the password fragment and
            // finishes. Otherwise only a ChatRoomHomeFragment parent shows its popup again and
            // broadcasts that the bottom navigation should show, with "isShow" set to true.
            if (fromActivity) {
                Activity activity = getActivity();
                if (activity instanceof ChatRoomActivity) {
                    ((ChatRoomActivity) activity).showPasswordFragment(false);
                    activity.finish();
                }
            } else {
                Fragment fragment = getParentFragment();
                if (fragment instanceof ChatRoomHomeFragment) {
                    ((ChatRoomHomeFragment) fragment).setPopupVisible(true);
                    BroadcastCenter.getInstance().action("ACTION_MAIN_ACTIVITY_BOTTOM_NAVIGATION_SHOW").intent(new Intent().putExtra("isShow", true)).broadcast();
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Giving the root a click listener makes it clickable, so taps on empty space are consumed
        // here and only tracked.
        rootLayout.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static ChatRoomPasswordFragment newInstance(boolean fromActivity, Callback<String> callback) {
        ChatRoomPasswordFragment fragment = new ChatRoomPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isActivity", fromActivity);
        fragment.setArguments(bundle);
        fragment.callback = callback;
        return fragment;
    }

    public void clearPassword() {
        if (codeView != null) {
            codeView.clearInputContent();
        }
    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(codeView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets ChatRoomSeatManager's last key to an empty string.
        ChatRoomSeatManager.getInstance().setLastKey("");
    }

    /**
     * Shows the tip text and shakes the code view; the input itself is kept until the host calls
     * clearPassword.
     */
    public void showInputError() {
        tipView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fragment_chat_room_psd_jitter);
        codeView.startAnimation(animation);
    }

    public void showKeyboardDelayed() {
        if (codeView != null) {
            // The keyboard is requested 260 ms later on the view's inner EditText rather than
            // right away.
            codeView.postDelayed(() -> KeyboardUtils.showKeyboard(codeView.getEditText()), 260);
        }
    }
}
