/*
 * Lists the tabs of the gift panel, each constant holding its display text taken from a string
 * resource.
 */
package com.evmebex.android.gift.factory.giftenum;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.R;
import com.evmebex.android.lib.utils.ResUtil;

public enum GiftSource {

    /**
     * Each text is read through ResUtil once, when the enum class is first initialized, so later
     * resource changes do not reach these values.
     */
    Gift(ResUtil.getString(R.string.gift_view_tab_normal)),                        //普通礼物
    SurpriseBox(ResUtil.getString(R.string.gift_view_tab_surprise_box)),           //惊喜礼盒
    Privilege(ResUtil.getString(R.string.gift_view_tab_privilege)),               //尊贵特权
    Debris(ResUtil.getString(R.string.gift_view_tab_limited_time_debris)),         //限时碎片
    Packet(ResUtil.getString(R.string.gift_view_tab_packet)),                      //背包礼物
    Activity(ResUtil.getString(R.string.gift_view_tab_activity));                  //活动礼物


    public String text;

    GiftSource(String text) {
        this.text = text;
    }

    /**
     * Only the first four constants count as normal sources; Packet and Activity return false, and
     * because only == is used, a null argument also returns false.
     */
    public static boolean isNormalGiftSource(@NonNull GiftSource giftSource) {
        return giftSource == GiftSource.Gift
                || giftSource == GiftSource.SurpriseBox
                || giftSource == GiftSource.Privilege
                || giftSource == GiftSource.Debris;
    }

    public String getText() {
        return text;
    }
}
