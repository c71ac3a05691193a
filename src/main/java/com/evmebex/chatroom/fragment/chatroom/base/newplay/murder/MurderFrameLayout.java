/*
 * Frame layout that hosts a React Native screen inside another fragment. initMurderView switches
 * the MMKV key modetype on. Only when the cache holder is empty, it builds a ReactFragment whose
 * launch options carry the room id, route name, user id and room JSON. refreshRnFragment then
 * places the cached fragment into the fl_rn_game area through the host fragment's child fragment
 * manager. destroyMurderView undoes this: it hides the area, clears the flag, removes whatever
 * fragment sits there and drops the host reference, but leaves the cache holder to its caller.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.murder;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.react.ReactFragment;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.chatroom.R;

import app.cache.MmkvHelper;
import app.chatroom.topic.seat.CacheMurderFragmentHolder;
import app.config.UserSession;

public class MurderFrameLayout extends FrameLayout {

    /**
     * The host fragment whose child fragment manager holds the React fragment. It is set by
     * initMurderView or refreshRnFragment and cleared in destroyMurderView's finally block, even
     * if the removal throws.
     */
    public Fragment currentFragment = null;
    public String currentRouteName = "";
    public View mRootLayout;
    public FrameLayout gameViewArea;

    public MurderFrameLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }


    public MurderFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MurderFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MurderFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context){

        // Inflated with attachToRoot true, so the layout becomes a child of this view. Every
        // constructor runs this, so gameViewArea is set before any other method is called.
        gameViewArea = LayoutInflater.from(context).inflate(R.layout.murder_frame_layout,this,true).findViewById(R.id.fl_rn_game);

    }

    public void destroyMurderView(){

        if (null!=gameViewArea){
            gameViewArea.setVisibility(View.GONE);
        }
        MmkvHelper.putBoolean("modetype", false);

        try {

            // Removal goes through the host's child manager. commitAllowingStateLoss lets it run
            // even after the host's state is saved, where commit would throw.
            if (null!=currentFragment && getContext()!=null && currentFragment.getChildFragmentManager()!=null){
                FragmentTransaction fragmentTransaction = currentFragment.getChildFragmentManager().beginTransaction();
                Fragment beforeFrag = currentFragment.getChildFragmentManager().findFragmentById(R.id.fl_rn_game);
                if (null != fragmentTransaction){
                    if (beforeFrag != null) {
                        fragmentTransaction.remove(beforeFrag);
                    }

                    fragmentTransaction.commitAllowingStateLoss();
                }



            }

        }catch (Exception e){

            e.printStackTrace();
        }finally {

            if (currentFragment!=null){

                currentFragment = null;
            }
        }

        setVisibility(GONE);

    }

    public void initMurderView(Fragment currentFragment, long roomId, String chatRoomInfoJson, String routeName){

        setVisibility(VISIBLE);

        MmkvHelper.putBoolean("modetype", true);

        this.currentFragment = currentFragment;


        currentRouteName = routeName;

        // A fragment is built only when the holder is empty, so a cached fragment keeps the launch
        // options from when it was first created, even if the room or JSON changes.
        if (null ==CacheMurderFragmentHolder.obtain().getFragment()){

            Bundle launchOptions = new Bundle();
            launchOptions.putLong("roomId",roomId);
            launchOptions.putString("routeName",routeName);
            launchOptions.putLong("userId",UserSession.getHxUserIdAsLong());
            launchOptions.putString("json",chatRoomInfoJson);

            ReactFragment.Builder builder = new ReactFragment.Builder();
            builder.setComponentName("RN_KEY_ROOM_VIEW");
            builder.setLaunchOptions(launchOptions);
            ReactFragment reactFragment = builder.build();

            CacheMurderFragmentHolder.obtain().setFragment(reactFragment);
        }

        refreshRnFragment(currentFragment);

    }


    public boolean isInitOK(){

        return (CacheMurderFragmentHolder.obtain().getFragment() != null);

    }

    public void refreshRnFragment(Fragment cfragment){
        currentFragment = cfragment;

        ReactFragment reactFragment = CacheMurderFragmentHolder.obtain().getFragment();
        // Without a cached fragment or a host nothing is shown, though the host reference has
        // already been replaced.
        if (null!=reactFragment && null != currentFragment){

            LogUtils.e("refreshRnFragment===================>");

            setVisibility(VISIBLE);

            if (null!=gameViewArea){
                gameViewArea.setVisibility(VISIBLE);
            }

            // replace removes any fragment already in fl_rn_game before adding the cached one.
            currentFragment.getChildFragmentManager().beginTransaction().replace(R.id.fl_rn_game,reactFragment).commitAllowingStateLoss();

        }
    }
}
