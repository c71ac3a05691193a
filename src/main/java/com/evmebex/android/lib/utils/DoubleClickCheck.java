/*
 * Debounces clicks by comparing the current time with one static lastClickTime shared by every
 * caller, using a 400 ms window when the delay is 0. The check methods pass the verdict to the
 * callback, true when the click is accepted.
 */
package com.evmebex.android.lib.utils;

import com.evmebex.android.lib.framework.Callback;

public class DoubleClickCheck {
	public static final long TIME = 400L;
	/**
	 * Starts at 0, so the first click is accepted.
	 */
	public static long lastClickTime;

	public static void check(Callback<Boolean> callback) {
		if (!isFastDoubleClick()) {
			if (callback!=null)
			callback.call(true);
		}else{
			if (callback!=null)
			callback.call(false);
		}
	}
	
	public static void check(int delay,Callback<Boolean> callback) {
		if (!isFastDoubleClick(delay)) {
			if (callback!=null)
			callback.call(true);
		}else{
			if (callback!=null)
			callback.call(false);
		}
	}

	public static boolean isDoubleClick(long delay) {
		if (delay==0) delay =400L;
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (timeD < delay) {
			// Resetting to 0 lets the next click pass, whereas isFastDoubleClick leaves the time
			// unchanged on a rejection.
			lastClickTime = 0;
			return true;
		} else {
			lastClickTime = time;
			return false;
		}
		
	}
	
	public static boolean isFastDoubleClick() {
		return isFastDoubleClick(0);
    }

    public static boolean isFastDoubleClick(long delay) {
    	if (delay==0) delay =400L;
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if ( timeD < delay) {
            return true;
        }
        // Only accepted clicks move the timestamp. Taps 300 ms and 500 ms after an accepted click
        // are therefore rejected and accepted respectively.
        lastClickTime = time;
        return false;
    }

}
