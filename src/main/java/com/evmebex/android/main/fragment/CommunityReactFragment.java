/*
 * Community tab showing RN_KEY_DYNAMIC from main_community, using the base class's default launch
 * arguments and layout.
 */
package com.evmebex.android.main.fragment;

public class CommunityReactFragment extends BaseTabReactFragment {
    @Override
    public String getComponentName() {
        return "RN_KEY_DYNAMIC";
    }

    @Override
    public String getMainModuleName() {
        return "main_community";
    }

    @Override
    public String getRouteName() {
        return "RN_KEY_DYNAMIC";
    }
}
