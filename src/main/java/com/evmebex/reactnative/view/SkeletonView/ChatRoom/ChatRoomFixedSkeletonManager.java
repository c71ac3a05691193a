/*
 * Registers the chat-room variant of the fixed skeleton view with React Native. It reports its JS
 * component name, builds ChatRoomReactFixedSkeletonView instances instead of the base view, and
 * forwards five JS props to that view's setters. Each setter casts the incoming view to the
 * chat-room subclass, so it relies on onCreateInstance having produced that subclass.
 */
package com.evmebex.reactnative.view.SkeletonView.ChatRoom;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.annotations.ReactProp;
import com.evmebex.reactnative.view.SkeletonView.FixedSkeletonManager;
import com.evmebex.reactnative.view.SkeletonView.ReactFixedSkeletonView;

public class ChatRoomFixedSkeletonManager extends FixedSkeletonManager {
    // JS 组件名称
    public static final String REACT_CLASS = "ChatRoomFixedSkeletonView";

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public ReactFixedSkeletonView onCreateInstance(){
        // mContext is inherited from FixedSkeletonManager; the view returned here is the one the
        // prop setters below receive and cast.
        return new ChatRoomReactFixedSkeletonView(mContext);
    }

    @ReactProp(name = "currentIndex", defaultInt = 0)
    public void setCurrentIndex(ReactFixedSkeletonView view, int currentIndex) {
        ((ChatRoomReactFixedSkeletonView)view).setCurrentIndex(currentIndex);
    }
    @ReactProp(name = "totalCount", defaultInt = 0)
    public void setTotalCount(ReactFixedSkeletonView view, int TotalCount) {
        ((ChatRoomReactFixedSkeletonView)view).setTotalCount(TotalCount);
    }
    /**
     * Offsets arrive from JS in dp as doubles; the view converts them to pixels only when
     * comparing them with touch coordinates.
     */
    @ReactProp(name = "viewPagerOffsetY", defaultDouble = 0)
    public void setViewPagerOffsetY(ReactFixedSkeletonView view, double viewPagerOffsetY) {
        ((ChatRoomReactFixedSkeletonView)view).setViewPagerOffsetY(viewPagerOffsetY);
    }

    @ReactProp(name = "tabBarOffsetY", defaultDouble = 0)
    public void setTabBarOffsetY(ReactFixedSkeletonView view, double tabBarOffsetY) {
        ((ChatRoomReactFixedSkeletonView)view).setTabBarOffsetY(tabBarOffsetY);
    }

    @ReactProp(name = "bannerOffsetY", defaultDouble = 0)
    public void setBannerOffsetY(ReactFixedSkeletonView view, double bannerOffsetY) {
        ((ChatRoomReactFixedSkeletonView)view).setBannerOffsetY(bannerOffsetY);
    }


}
