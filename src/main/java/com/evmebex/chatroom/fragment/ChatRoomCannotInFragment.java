/*
 * Shows a fallback screen when a chat room cannot be entered. It offers a retry button and a back
 * button, and it loads a default background into the root view. Both buttons act only when the
 * parent is a ChatRoomFragment. Retry calls the parent's onJoinRoomConfirmed. Back tears down the
 * chat room manager and then asks the parent to finish the activity. No presenter is involved.
 */
package com.evmebex.chatroom.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.image.loader.glide.GlideRequestManager;
import app.social.control.ModuleHolder;

public class ChatRoomCannotInFragment extends BaseMvpFragment {

    public static final String TAG = ChatRoomCannotInFragment.class.getSimpleName();

    public View rootView;
    public Button refreshButton;
    public Button backButton;

    /**
     * The bundle is empty, so getArguments is non-null but carries no values.
     */
    public static ChatRoomCannotInFragment newInstance() {
        ChatRoomCannotInFragment fragment = new ChatRoomCannotInFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chatroom_cannot_in;
    }

    @Override
    public void initWidgets() {
        rootView = findViewById(R.id.rel_All);
        refreshButton = (Button) findViewById(R.id.btnRefresh);
        backButton = (Button) findViewById(R.id.btnBack);
        if(rootView != null) {
            // CustomViewTarget ties the request to rootView's lifecycle. Only onResourceReady
            // acts, so a failed or cleared load leaves the layout's own background in place.
            GlideRequestManager.with(rootView).load(R.drawable.bg_chatroom_background_default).into(new CustomViewTarget<View, Drawable>(rootView) {

                @Override
                public void onResourceCleared(@Nullable Drawable drawable) {

                }

                @Override
                public void onLoadFailed(@Nullable Drawable drawable) {

                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The callback can fire after the load is started, so the field is checked
                    // again before it is used.
                    if(rootView != null) {
                        rootView.setBackground(resource);
                    }
                }
            });
        }
        // When the parent is not a ChatRoomFragment, a tap is only tracked and nothing else
        // happens.
        refreshButton.setOnClickListener(v -> {
            Fragment fragment = getParentFragment();
            if (fragment instanceof ChatRoomFragment) {
                ((ChatRoomFragment) fragment).onJoinRoomConfirmed();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        backButton.setOnClickListener(v -> {

            Fragment fragment = getParentFragment();
            if (fragment instanceof ChatRoomFragment) {
                // The manager is destroyed before the activity is finished, and only if one
                // exists. A missing manager does not stop the back navigation.
                if(ModuleHolder.getInstance().getChatRoomManager()!= null) {
                    ModuleHolder.getInstance().getChatRoomManager().destory();
                }
                ((ChatRoomFragment) fragment).finishActivity();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public MvpPresenter createPresenter() {
        // No presenter is created, so code here must not use the base class's presenter.
        return null;
    }
}
