/*
 * Builds each key from the session's user id followed by a fixed suffix, so each user's values are
 * stored apart. Setters write straight through MmkvHelper, and only the focus flag is read back
 * here, defaulting to false when it was never saved.
 */
package app.message.handler;

import app.config.UserSession;
import app.cache.MmkvHelper;

/**
 * 按当前用户保存的优惠券与关注相关设置
 */
public class CouponPrefs {

    public static void setCouponCount(long count){
        MmkvHelper.saveLong(UserSession.getHxUserId()+"coupons", count);
    }

    public static void setFocusOn(boolean focusOn){
        // This key text must match the one in isFocusOn exactly, including its letter case.
        MmkvHelper.saveBoolean(UserSession.getHxUserId()+"Focuson", focusOn);
    }

    public static void setJoinedCoupons(boolean is){
        MmkvHelper.saveBoolean(UserSession.getHxUserId()+"joincoupons",is);
    }

    public static void setCouponSize(int size){
        MmkvHelper.saveInt(UserSession.getHxUserId()+"size",size);
    }

    public static void setNewCouponTips(String msg){
        MmkvHelper.saveString(UserSession.getHxUserId()+"newCouponTips",msg);
    }

    public static boolean isFocusOn(){
        return MmkvHelper.getBooleanOrDefault(UserSession.getHxUserId()+"Focuson",false);
    }
}
