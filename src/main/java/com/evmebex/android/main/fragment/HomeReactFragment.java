/*
 * Home tab: gives its base tab fragment one key as both the component name and the route name, and
 * main_community as the module name.
 */
package com.evmebex.android.main.fragment;

/**
 * 首页Tab RN页面Fragment
 */
public class HomeReactFragment extends BaseTabReactFragment {
    @Override
    public String getComponentName() {
        return "RN_KEY_HOME";
    }

    @Override
    public String getRouteName() {
        return "RN_KEY_HOME";
    }

    @Override
    public String getMainModuleName() {
        return "main_community";
    }
}
