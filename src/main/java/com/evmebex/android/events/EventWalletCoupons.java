package com.evmebex.android.events;

/**
 * 钱包优惠券有更新时发送
 */
public class EventWalletCoupons {
}
