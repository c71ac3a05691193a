/*
 * A React Native view manager that makes plain FrameLayouts and exports them under one of two JS
 * names, chosen by the constructor flag. The flag also picks the layout params type, LinearLayout
 * or generic, though both use full width and content height. The "height" prop converts its value
 * with ViewUtil.dip2px and writes it into the view's existing layout params.
 */
package com.evmebex.reactnative.view.SkeletonView;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

public class FixedContainerViewManager extends ViewGroupManager<FrameLayout> {

    public static final String REACT_CLASS = "FixedContainerView";
    public static final String REACT_CLASS_LINEAR = "FixedLinearContainerView";

    /**
     * Overwritten by each createViewInstance, and read by setHeight for the conversion.
     */
    public ThemedReactContext mContext;

    public boolean useLinearLayout = false;

    public FixedContainerViewManager(boolean isLinear) {
        this.useLinearLayout = isLinear;
    }

    @Override
    public @NonNull String getName() {
        return useLinearLayout ? REACT_CLASS_LINEAR : REACT_CLASS;
    }

    @Override
    public @NonNull FrameLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
        this.mContext = reactContext;
        FrameLayout frameLayout = new FrameLayout(reactContext);
        // Exactly one of params and linearParams is non-null, matching the flag.
        ViewGroup.LayoutParams params = useLinearLayout ? null : new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams linearParams = useLinearLayout ? new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT) : null;
        frameLayout.setLayoutParams(useLinearLayout ? linearParams : params);
        return frameLayout;
    }

    @ReactProp(name = "height")
    public void setHeight(FrameLayout view, float height) {
        int viewHeight = ViewUtil.dip2px(mContext, height);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // With no layout params on the view, the height prop is dropped.
        if (params != null) {
            params.height = viewHeight;
            view.setLayoutParams(params);
        }
    }
}
