/*
 * Hosts a React Native fragment inside the child fragment manager of a host fragment.
 * initRnPluginView keeps the host in a weak reference, builds a ReactFragment for component
 * RN_KEY_WIDGET with room and user launch options, and replaces whatever occupies plugin_container
 * with it. destroyRnFragment removes that fragment, clears both weak references and hides the
 * view, after which isHavedPK returns false. Both fields are weak, so once a transaction is
 * committed the fragment manager, not this view, keeps the fragments alive.
 */
package com.evmebex.chatroom.view.rnview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.react.ReactFragment;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.chatroom.R;

import app.config.UserSession;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class RNPluginFrameLayout extends FrameLayout {
    /**
     * Weak handle to the last ReactFragment built; destroyRnFragment clears and nulls it.
     * isHavedPK tests only that this holder exists, not that its fragment is still alive.
     */
    public WeakReference<ReactFragment> rnFragment = null;
    /**
     * Host fragment whose child fragment manager receives the plugin; getCurrentFragment returns
     * null when this is null or its target has been collected.
     */
    public WeakReference<Fragment> fragmentWeakReference = null;

    public RNPluginFrameLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RNPluginFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RNPluginFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RNPluginFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this FrameLayout
     * as soon as any constructor finishes.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.rnplugin_frame_layout, this, true);
    }

    /***
     * 销毁PK等RN控件
     */
    public void destroyRnFragment() {
       // Any exception during removal is printed and swallowed, so the references below are always
       // cleared and the view always hidden.
       try{
           if(getCurrentFragment() != null&&getContext()!=null) {
               if (getCurrentFragment().getChildFragmentManager() != null) {
                   FragmentTransaction transaction = getCurrentFragment().getChildFragmentManager().beginTransaction();
                   Fragment fragment = getCurrentFragment().getChildFragmentManager()
                           .findFragmentById(R.id.plugin_container);
                   if (transaction != null) {
                       if (fragment != null) {
                           transaction.remove(fragment);
                       }
                       // commitAllowingStateLoss avoids the IllegalStateException a plain commit
                       // throws after the host's state is saved; the change can then be lost if
                       // that state is restored. The transaction is committed even when the
                       // container is empty.
                       transaction.commitAllowingStateLoss();
                   }
               }
           }
       }catch (Exception e){
           e.printStackTrace();
       }
        if(fragmentWeakReference != null) {
            fragmentWeakReference.clear();
            fragmentWeakReference = null;
        }
        if(rnFragment != null) {
            rnFragment.clear();
            rnFragment = null;
        }
        setVisibility(View.GONE);
        LogUtils.e("destroyRnFragment=========222222==========>");
    }

    /**
     * 获取当前的页面
     */
    public Fragment getCurrentFragment() {
        if (null != fragmentWeakReference) {
            return fragmentWeakReference.get();
        }
        return null;
    }



    /**
     * With a null fragment the ReactFragment is still built but never attached, because
     * getCurrentFragment then returns null. Visibility is not changed here, so after
     * destroyRnFragment has hidden the view, isHavedPK stays false until the caller shows it
     * again.
     */
    public void initRnPluginView(Fragment fragment, long roomid, String routeName) {
        if (fragmentWeakReference != null) {
            fragmentWeakReference.clear();
            fragmentWeakReference = null;
        }
        if (fragment != null) {
            fragmentWeakReference = new WeakReference<Fragment>(fragment);
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putLong("roomId", roomid);
            bundle.putString("routeName", routeName);
            bundle.putLong("userId", UserSession.getHxUserIdAsLong());

            // roomId and userId are passed twice: as typed bundle values above and, serialized by
            // GSON, as one JSON string under key json.
            Map mapdata = new HashMap();
            mapdata.put("roomId", roomid);
            mapdata.put("userId", UserSession.getHxUserIdAsLong());
            bundle.putString("json", GSON.create().json(mapdata));

            ReactFragment.Builder pkBuilder = new ReactFragment.Builder();
            pkBuilder.setComponentName("RN_KEY_WIDGET");
            pkBuilder.setLaunchOptions(bundle);
            LogUtils.e("==================>" + bundle.toString());
            ReactFragment rnFragmentTemp = pkBuilder.build();

            if (rnFragment != null) {
                rnFragment.clear();
                rnFragment = null;
            }
            rnFragment = new WeakReference<>(rnFragmentTemp);
            if (rnFragment != null && rnFragment.get() != null) {
                if (getCurrentFragment() != null) {
                    // replace removes any fragment already in plugin_container, so calling this
                    // again swaps the old plugin for the new one instead of stacking them.
                    getCurrentFragment().getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.plugin_container, rnFragment.get())
                            .commitAllowingStateLoss();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 是否存在RN
     */
    public boolean isHavedPK() {
        // True only while the view is VISIBLE and both holders exist; a holder whose target was
        // collected still counts.
        return getVisibility() == View.VISIBLE && rnFragment != null && fragmentWeakReference != null;
    }
}
