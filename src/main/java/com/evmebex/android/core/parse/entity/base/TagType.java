package com.evmebex.android.core.parse.entity.base;

/**
 * Tag categories keyed by a numeric sign; TagWithState keeps that number, not the ordinal.
 */
public enum TagType {
    /**
     * 未知
     */
    UNKNOWN(0),
    /**
     * 猜你喜欢
     */
    FAV(1),
    /**
     * 常去的
     */
    CLICKED(2),
    /**
     * 好友
     */
    FRIENDS(30001),
    /**
     * 我创建的
     */
    SELF_GROUP(30002),
    /**
     * 陌生人
     */
    STRANGER(30003),
    /**
     * 系统消息
     */
    SYSMSG(30007),
    /**
     * 手机联系人
     */

    PCONTART(30008),
    /**
     * 小秘书
     **/
    SECRETARY(30009),
    /**
     * 随机推荐
     */
    RECOMMEND(30010),
    /**
     * 抢单
     */
    TAKE_ORDER(30011),

    /**
     * 订单中心
     **/
    ORDER_CENTER(30012),

    /**
     * 需求通知
     **/
    DYNAMIC(40002),


    /**
     * 社区
     */
    COMMUNITY(60001),

    /**
     * 客服
     */
    CUSTOMER(30013),

    /**
     * 老板
     */
    BOSS(30014);

    public int sign = 0;

    TagType(int sign) {
        this.sign = sign;
    }

    public int getEnumNum() {
        return sign;
    }

    /**
     * Maps a stored sign back to a constant. 30004 also yields SELF_GROUP, so
     * SELF_GROUP.getEnumNum() gives 30002, not 30004. Codes with no branch return UNKNOWN.
     */
    public static TagType valueOf(int sign) {
        if (sign == 0) {
            return UNKNOWN;
        } else if (sign == 1) {
            return FAV;//猜你喜欢
        } else if (sign == 2) {
            return CLICKED;//常去的
        } else if (sign == 30001) {
            return FRIENDS;//好友
        } else if (sign == 30002) {
            return SELF_GROUP;//我创建的
        } else if (sign == 30003) {
            return STRANGER;//陌生人
        } else if (sign == 30004) {
            return SELF_GROUP;// 我加入的
        } else if (sign == 30007) {
            return SYSMSG;//系统消息
        } else if (sign == 30008) {
            return PCONTART;//手机联系人
        } else if (sign == 30009) {
            return SECRETARY;//小秘书
        } else if (sign == 30010) {
            return RECOMMEND;//随机推荐
        } else if (sign == 30011) {
            return TAKE_ORDER;//抢单
        } else if (sign == 30012) {
            return ORDER_CENTER;//订单中心
        } else if (sign == 30013) {
            return CUSTOMER;//客服
        } else if (sign == 30014) {
            return BOSS;//老板
        } else if (sign == 40002) {
            return DYNAMIC;//需求通知
        } else if (sign == 60001) {
            return COMMUNITY;
        }

        // Any unlisted or negative sign lands here.
        return UNKNOWN;
    }
}
