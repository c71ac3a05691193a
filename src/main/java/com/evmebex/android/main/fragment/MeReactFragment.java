/*
 * Profile tab: gives its base tab fragment one key as both the component name and the route name,
 * and main_profile as the module name; refresh does nothing.
 */
package com.evmebex.android.main.fragment;

/**
 * RN我的页面
 */
public class MeReactFragment extends BaseTabReactFragment {

    @Override
    public String getComponentName() {
        return "RN_KEY_MY";
    }

    @Override
    public String getRouteName() {
        return "RN_KEY_MY";
    }

    @Override
    public String getMainModuleName() {
        return "main_profile";
    }

    public void refresh(){

    }
}
