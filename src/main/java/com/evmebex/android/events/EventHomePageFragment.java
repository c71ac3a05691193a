/*
 * Carries one int naming a home page fragment type, with plain accessors.
 */
package com.evmebex.android.events;

public class EventHomePageFragment {
    public int homePageFragmentType;

    /**
     * The int is stored as given, and no range is checked here.
     */
    public EventHomePageFragment(int homePageFragmentType) {
        this.homePageFragmentType = homePageFragmentType;
    }

    public int getHomePageFragmentType() {
        return homePageFragmentType;
    }

    public void setHomePageFragmentType(int homePageFragmentType) {
        this.homePageFragmentType = homePageFragmentType;
    }
}
