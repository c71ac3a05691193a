/*
 * Hosts a ChatRoomMainClassicPopupFragment as a child in the replace4Fragment0 container and keeps
 * a reference to it in popupFragment. When the child fragment manager already holds that fragment,
 * for example after the fragment is recreated, the existing instance is reused instead of a new
 * one being added.
 */
package com.evmebex.chatroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;

import app.chatroom.presenter.ChatRoomTabPresenter;

public class ChatRoomClassicHomeFragment extends BaseMvpFragment {
    public static final String TAG = ChatRoomClassicHomeFragment.class.getSimpleName();
    public ChatRoomMainClassicPopupFragment popupFragment;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chatroom_home_classic;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        FragmentManager fm = getChildFragmentManager();
        // This check stops a second popup from being stacked into the container when the child
        // manager has restored the first one.
        if (fm.findFragmentById(R.id.replace4Fragment0) instanceof ChatRoomMainClassicPopupFragment) {
            popupFragment = (ChatRoomMainClassicPopupFragment) fm.findFragmentById(R.id.replace4Fragment0);
            return;
        }
        popupFragment = ChatRoomMainClassicPopupFragment.newInstance();
        FragmentTransaction fts = fm.beginTransaction();
        fts.add(R.id.replace4Fragment0, popupFragment);
        // commit is asynchronous. popupFragment is set at once, but its view exists only after the
        // transaction runs.
        fts.commit();
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public ChatRoomTabPresenter createPresenter() {
        // No presenter is created, so nothing here may use the base class's presenter.
        return null;
    }
}
