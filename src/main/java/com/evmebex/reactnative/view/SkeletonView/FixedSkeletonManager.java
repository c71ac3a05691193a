/*
 * Exposes ReactFixedSkeletonView to JS as "FixedSkeletonView". createViewInstance wires the view's
 * refresh and app bar offset callbacks into direct events sent through the UIManagerModule's event
 * dispatcher. getExportedCustomDirectEventTypeConstants registers the JS names of those events.
 * The React props are forwarded to view methods. addView routes React children by index: 0 goes to
 * the header, 1 to the fixed bar and 2 to the scrolling content.
 */
package com.evmebex.reactnative.view.SkeletonView;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.google.android.material.appbar.AppBarLayout;
import com.evmebex.reactnative.view.SkeletonView.event.FixedSkeletonEventType;
import com.evmebex.reactnative.view.SkeletonView.event.OnHeaderOffsetChangeEvent;
import com.evmebex.reactnative.view.SkeletonView.event.OnRefreshEvent;

import java.util.Map;

import javax.annotation.Nullable;

public class FixedSkeletonManager extends ViewGroupManager<ReactFixedSkeletonView> {

    public static final String REACT_CLASS = "FixedSkeletonView";

    public ThemedReactContext mContext;

    @Override
    public @NonNull String getName() {
        return REACT_CLASS;
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return createExportedCustomDirectEventTypeConstants();
    }

    /**
     * Each event's JS name is used both as the map key and as its registrationName, so the JS
     * callback prop has the same name as the event.
     */
    private Map<String, Object> createExportedCustomDirectEventTypeConstants() {
        String refreshEventName = FixedSkeletonEventType.getJSEventName(FixedSkeletonEventType.ON_REFRESH);
        String offsetEventName = FixedSkeletonEventType.getJSEventName(FixedSkeletonEventType.ON_HEADER_OFFSET_CHANGE);
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        builder.put(refreshEventName, MapBuilder.of("registrationName", refreshEventName));
        builder.put(offsetEventName, MapBuilder.of("registrationName", offsetEventName));
        return builder.build();
    }

    @Override
    public @NonNull ReactFixedSkeletonView createViewInstance(@NonNull ThemedReactContext reactContext) {
        // Must be set before onCreateInstance, which builds the view from mContext.
        mContext = reactContext;
        ReactFixedSkeletonView reactFixedSkeletonView = onCreateInstance();
        reactFixedSkeletonView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // getId() is read when the event fires rather than when the listener is made.
        reactFixedSkeletonView.setOnRefreshListener(() -> {
            OnRefreshEvent event = new OnRefreshEvent(reactFixedSkeletonView.getId());
            mContext.getNativeModule(UIManagerModule.class).getEventDispatcher().dispatchEvent(event);
        });
        // The view reports Math.abs of the app bar offset, so a bar pushed 120 px up sends 120.
        reactFixedSkeletonView.setOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            OnHeaderOffsetChangeEvent event = new OnHeaderOffsetChangeEvent(reactFixedSkeletonView.getId(), verticalOffset);
            mContext.getNativeModule(UIManagerModule.class).getEventDispatcher().dispatchEvent(event);
        });
        return reactFixedSkeletonView;
    }

    /**
     * Public factory that reads mContext, so it is only usable after createViewInstance has stored
     * the context.
     */
    public ReactFixedSkeletonView onCreateInstance() {
        return new ReactFixedSkeletonView(mContext);
    }

    @ReactProp(name = "redraw")
    public void redraw(ReactFixedSkeletonView view, boolean redraw) {
        // Only true triggers a relayout; false does nothing.
        if(redraw) {
            view.redraw();
        }
    }

    /**
     * The offset is taken as dp; ReactFixedSkeletonView converts it to pixels and moves the app
     * bar.
     */
    @ReactProp(name = "contentOffset")
    public void setContentOffset(ReactFixedSkeletonView view, int offset) {
        view.setContentOffset(offset);
    }

    @ReactProp(name = "headerViewMinHeight")
    public void setHeaderViewMinHeight(ReactFixedSkeletonView view, int height) {
        view.setHeaderViewMinHeight(height);
    }

    @ReactProp(defaultBoolean = false, name = "refreshing")
    public void setRefresh(ReactFixedSkeletonView view, boolean isRefresh) {
        // true does not start the spinner; refreshing starts from the user's swipe, and this prop
        // can only stop it.
        if(!isRefresh) {
            view.finishRefresh();
        }
    }

    @ReactProp(defaultBoolean = true, name = "refreshEnable")
    public void setRefreshEnable(ReactFixedSkeletonView view, boolean enable) {
        view.setRefreshEnable(enable);
    }

    @Override
    public void addView(ReactFixedSkeletonView parent, View child, int index) {
        // Any index other than 0, 1 or 2 falls through, and the child is not attached.
        switch (index) {
            case 0:
                parent.setHeaderView(child);
                break;
            case 1:
                parent.setFixedView(child);
                break;
            case 2:
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                // Keeps the child's width and height but moves them into CoordinatorLayout params
                // so a behavior can be attached; with no params, it fills both ways.
                CoordinatorLayout.LayoutParams params = lp != null ? new CoordinatorLayout.LayoutParams(lp) :
                        new CoordinatorLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                // ScrollingViewBehavior places the content below the AppBarLayout and lets it
                // scroll along with the bar.
                params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
                child.setLayoutParams(params);
                parent.setContentView(child);
                break;
        }
    }

}
