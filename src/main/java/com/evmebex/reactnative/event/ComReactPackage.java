/*
 * Supplies React Native with this library's native modules and view managers. React Native calls
 * createNativeModules and createViewManagers with the application context, and each returned
 * object becomes reachable from JavaScript under its own name. createNativeModules also stores the
 * LYGRNCallNativeImp it builds in a public field, so native code holding this package can reach
 * the same instance the bridge uses.
 */
package com.evmebex.reactnative.event;

import com.velrezo.lyg.imagepicker.PickerModule;
import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.evmebex.reactnative.utils.LYAlbumPicker;
import com.evmebex.reactnative.utils.LYAssetsLoadModule;
import com.evmebex.reactnative.view.AlphaVideoPlayerView.LYAlphaVideoPlayerView;
import com.evmebex.reactnative.view.DropShadow.DropShadowModule;
import com.evmebex.reactnative.view.Gallery.ReactGalleryViewManager;
import com.evmebex.reactnative.view.LYRNWebView.LYRNWebViewManager;
import com.evmebex.reactnative.view.Modal.TranslucentModalHostManager;
import com.evmebex.reactnative.view.PlateImageView.RCTPlateImageViewManager;
import com.evmebex.reactnative.view.RNNestedScrollview.ReactHorizontalNestedScrollContainerViewManager;
import com.evmebex.reactnative.view.RNNestedScrollview.ReactHorizontalNestedScrollViewManager;
import com.evmebex.reactnative.view.RNNestedScrollview.ReactNestedScrollViewManager;
import com.evmebex.reactnative.view.RefreshControl.LYSwipeRefreshLayoutManager;
import com.evmebex.reactnative.view.SkeletonView.ChatRoom.ChatRoomFixedSkeletonManager;
import com.evmebex.reactnative.view.SkeletonView.FixedContainerViewManager;
import com.evmebex.reactnative.view.SkeletonView.FixedSkeletonManager;
import com.evmebex.reactnative.view.SmartRefresh.AnyHeaderManager;
import com.evmebex.reactnative.view.SmartRefresh.SmartRefreshLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComReactPackage implements ReactPackage {

    /**
     * This field is null until createNativeModules runs, and each call replaces it with a new
     * instance, so re-read it instead of caching an earlier value.
     */
    public LYGRNCallNativeImp mLYRNOpenNativeModule;

    @Override
    @NonNull
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // Module names must be unique across all registered packages, because React Native rejects
        // a second module with the same name unless that module declares it may override.
        List<NativeModule> modules = new ArrayList<>();
        // The module is stored in the field before it is added, so the field and the bridge share
        // one object.
        mLYRNOpenNativeModule = new LYGRNCallNativeImp(reactContext);
        modules.add(mLYRNOpenNativeModule);
        modules.add(new LYToastModule (reactContext));
        modules.add(new RNSensorsAnalyticsModule (reactContext));
        modules.add(new LYAlbumPicker (reactContext));
        modules.add(new PickerModule(reactContext)); // "ImagePicker": no other package registers it
        modules.add(new LYAssetsLoadModule(reactContext));
        modules.add(new RNAliyunIdentityModule(reactContext)); // 阿里云实人认证
        modules.add(new BackgroundTimerModule(reactContext)); // 后台定时器
        modules.add(new ExtraDimensionsModule(reactContext));
        modules.add(new WeChatModule(reactContext)); // 微信
        modules.add(new RNAlipayModule(reactContext)); // 支付宝
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // Arrays.asList returns a fixed-size list backed by the array, and a fresh set of managers
        // is built on every call. FixedContainerViewManager is registered twice, once with false
        // and once with true, as two separate managers. LYAlphaVideoPlayerView is the only entry
        // that takes the context.
        return Arrays.asList(new ViewManager[]{
                new LYRNWebViewManager(),
                new RCTPlateImageViewManager(),
                new LYSwipeRefreshLayoutManager(),
                new ReactNestedScrollViewManager(),
                new ReactHorizontalNestedScrollViewManager(),
                new ReactHorizontalNestedScrollContainerViewManager(),
                new AnyHeaderManager(),
                new SmartRefreshLayoutManager(),
                new FixedSkeletonManager(),
                new ReactGalleryViewManager(),
                new ChatRoomFixedSkeletonManager(),
                new FixedContainerViewManager(false),
                new FixedContainerViewManager(true),
                new TranslucentModalHostManager(),
                new DropShadowModule(),
                new LYAlphaVideoPlayerView(reactContext)
        });
    }
}
