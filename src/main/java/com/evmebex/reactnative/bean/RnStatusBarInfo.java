/*
 * Plain holder of status-bar and navigation-bar display flags and a colour. It implements neither
 * Parcelable nor Serializable, unlike the other beans in this package.
 */
package com.evmebex.reactnative.bean;

public class RnStatusBarInfo {
    public boolean isDark;
    public boolean isFit;
    public boolean navigationShow;
    /**
     * The colour is kept as a string and is not parsed or checked here.
     */
    public String statusBarColor;

    public RnStatusBarInfo() {

    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public boolean isDark() {
        return isDark;
    }

    public boolean isFit() {
        return isFit;
    }

    public boolean isNavigationShow() {
        return navigationShow;
    }

    public void setDark(boolean dark) {
        isDark = dark;
    }

    public void setFit(boolean fit) {
        isFit = fit;
    }

    public void setNavigationShow(boolean navigationShow) {
        this.navigationShow = navigationShow;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }
}
