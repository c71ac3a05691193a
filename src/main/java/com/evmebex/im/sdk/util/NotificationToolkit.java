/*
 * Reads the stored notification setting and tells whether it includes sound. The stored name is
 * parsed with NotificationType.valueOf, falling back to VibrateSound when missing or unknown;
 * needSound tests that value against the combined bits of VibrateSound and SoundOnly.
 */
package com.evmebex.im.sdk.util;

import android.content.Context;

import com.evmebex.im.sdk.constant.NotificationType;

public class NotificationToolkit {
	public static NotificationType getNotificationType(Context context) {
		NotificationType notificationType = NotificationType.VibrateSound;
	
    	String value = IMConfigToolkit.getString(IMConfigKey.NotificationType);
    	try {
	    	NotificationType type = NotificationType.valueOf(value);
	    	if (type != null) {
	    		notificationType = type;
	    	}
        } catch (Exception e) {
        	// missing or unknown value: keep the default
        }
		
    	return notificationType;
	}
	
	public static boolean needSound(Context context) {
		int value = getNotificationType(context).getValue();
		int bits = NotificationType.VibrateSound.getValue();
		bits |= NotificationType.SoundOnly.getValue();
		
		// Any shared bit counts, so overlap with either flag means sound.
		return (value & bits) > 0;
	}
}
