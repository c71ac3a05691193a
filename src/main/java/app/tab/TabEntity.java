/*
 * A plain tab model implementing SlidingCommonTabLayout.TabData. Its getters return the title and
 * the selected and unselected icon ints exactly as they were given to the constructor.
 */
package app.tab;

import com.evmebex.widgets.sliding.SlidingCommonTabLayout;

/**
 * Describe : Tab (Model模型)
 */
public class TabEntity implements SlidingCommonTabLayout.TabData {
    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getUnselectedIcon() {
        return unselectedIcon;
    }
}
