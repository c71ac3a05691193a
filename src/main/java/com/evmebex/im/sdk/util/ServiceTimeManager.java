/*
 * Keeps the offset between server and device clocks in IM config; initServerTime stores it, and
 * getServiceTime adds it to device time.
 */
package com.evmebex.im.sdk.util;

public class ServiceTimeManager {
	public static long differenceTime;
	/**
	 * 获取服务器同步时间
	 */
	public static long getServiceTime(){
		differenceTime = IMConfigToolkit.getDifferenceTime();
		long time = differenceTime + System.currentTimeMillis();
		// A non-positive sum falls back to plain device time.
		return time<=0?System.currentTimeMillis():time;
	}
	
	/**
	 * 初始化服务器同步时间
	 */
	public static long initServerTime(long time){
		// The incoming value is scaled down by 1,000,000 before System.currentTimeMillis is
		// subtracted.
		long serverTime = time / 1000000;
		long difference =  serverTime - System.currentTimeMillis();
	
		IMConfigToolkit.putDifferenceTime(difference);
		return time;
	}
}
