/*
 * Stands in for React Native's stock modal host manager, building TranslucentModalHostView views
 * and TranslucentModalHostShadowNode layout nodes while inheriting everything else from
 * ReactModalHostManager.
 */
package com.evmebex.reactnative.view.Modal;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.modal.ReactModalHostManager;
import com.facebook.react.views.modal.ReactModalHostView;

@ReactModule(name = TranslucentModalHostManager.RN_CLASS)
public class TranslucentModalHostManager extends ReactModalHostManager {

    /**
     * Shares the built-in modal manager's name so JS Modal components are served by this class.
     */
    protected static final String RN_CLASS = "RCTModalHostView";

    /**
     * The class returned here and the instance created below must be the same type, because layout
     * uses both.
     */
    @Override
    public Class<? extends LayoutShadowNode> getShadowNodeClass() {
        return TranslucentModalHostShadowNode.class;
    }

    @Override
    public LayoutShadowNode createShadowNodeInstance() {
        return new TranslucentModalHostShadowNode();
    }

    @Override
    public ReactModalHostView createViewInstance(ThemedReactContext reactContext) {
        return new TranslucentModalHostView(reactContext);
    }

    /**
     * Returning true lets this module register under a name the core modal manager already holds,
     * instead of being rejected as a duplicate.
     */
    @Override
    public boolean canOverrideExistingModule() {
        return true;
    }
}
