/*
 * Names network technologies and puts each into a display category of WiFi, 2G, 3G, 4G or Unknown.
 * Many constants share a category, for example EDGE and CDMA are both 2G, so the category alone
 * cannot identify a constant.
 */
package com.evmebex.im.sdk.constant;

/**
 * 网络类型
 */
public enum NetworkType {
    WiFi("WiFi"),
    GPRS("2G"),     //GPRS为网络类型2G中的一种，所以显示描述的时候，都显示网络的类型
    EDGE("2G"),
    UMTS("3G"),
    CDMA("2G"),
    EVDO_0("3G"),
    EVDO_A("3G"),
    CDMA_1xRTT("2G"),
    HSDPA("3G"),
    HSUPA("3G"),
    HSPA("3G"),
    IDEN("2G"),
    EVDO_B("3G"),
    LTE("4G"),
    EHRPD("3G"),
    HSPAP("3G"),
    Unknown("Unknown");

    //网络描述
    public String category;

    NetworkType(String category) {
        this.category = category;
    }

    //获取网络描述
    public String getCategory() {
        return this.category;
    }

    @Override
    public String toString() {
        // Enum's own toString returns the constant name, so EVDO_A prints as EVDO_A(3G) and WiFi
        // as WiFi(WiFi).
        return super.toString() + "(" + getCategory() + ")";
    }
}
