/*
 * Static helpers that report whether runtime permissions are granted, wrapping androidx
 * PermissionChecker. The checks need every listed permission to be granted, and return false for
 * an empty list. checkAllGranted uses a caller's Context, while checkAllGrantedInAppContext and
 * the named helpers use the application context from AppMaster. TipInfo is a Parcelable holder for
 * four optional prompt strings.
 */
package com.evmebex.permission;

import android.Manifest;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.app.AppMaster;

import java.util.concurrent.ConcurrentHashMap;

public class PermissionChecker {
    /**
     * Any of the four strings may be null; they round-trip through a Parcel in field order.
     */
    public static class TipInfo implements Parcelable {
        public String title;
        public String content;
        public String cancel;
        public String ensure;

        public TipInfo(@Nullable String title, @Nullable String content, @Nullable String cancel, @Nullable String ensure) {
            this.title = title;
            this.content = content;
            this.cancel = cancel;
            this.ensure = ensure;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(cancel);
            dest.writeString(ensure);
        }

        public TipInfo(Parcel in) {
            title = in.readString();
            content = in.readString();
            cancel = in.readString();
            ensure = in.readString();
        }

        public static final Creator<TipInfo> CREATOR = new Creator<TipInfo>() {
            @Override
            public TipInfo createFromParcel(Parcel source) {
                return new TipInfo(source);
            }

            @Override
            public TipInfo[] newArray(int size) {
                return new TipInfo[size];
            }
        };
    }

    static {
        new ConcurrentHashMap<>(10);
    }

    /**
     * An empty list returns false rather than a vacuous true. The loop stops at the first
     * permission not granted: for (CAMERA, RECORD_AUDIO) with CAMERA denied it returns false
     * without checking RECORD_AUDIO.
     */
    public static boolean checkAllGranted(@NonNull Context context, @NonNull String... permissions) {
        if (permissions.length == 0) {
            return false;
        }
        for (String permission : permissions) {
            // Fully qualified because this class has the same simple name. The androidx check can
            // also return PERMISSION_DENIED_APP_OP, which counts as not granted here since only
            // PERMISSION_GRANTED passes.
            if (androidx.core.content.PermissionChecker.checkSelfPermission(context, permission)
                    != androidx.core.content.PermissionChecker.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasLocationPermission() {
        // Needs both fine and coarse location; with only coarse granted the result is false.
        return checkAllGrantedInAppContext(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean hasRecordAudioPermission() {
        // A single-permission check, equivalent to checkAllGrantedInAppContext with RECORD_AUDIO
        // alone.
        return androidx.core.content.PermissionChecker.checkSelfPermission(AppMaster.getInstance().getAppContext(), Manifest.permission.RECORD_AUDIO)
                == androidx.core.content.PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * Same rules as checkAllGranted but uses the AppMaster application context, so it can be
     * called where no Context is at hand.
     */
    public static boolean checkAllGrantedInAppContext(@NonNull String... permissions) {
        if (permissions.length == 0) {
            return false;
        }
        for (String permission : permissions) {
            if (androidx.core.content.PermissionChecker.checkSelfPermission(AppMaster.getInstance().getAppContext(), permission)
                    != androidx.core.content.PermissionChecker.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasCalendarPermission() {
        // Needs both read and write calendar access.
        return checkAllGrantedInAppContext(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }
}
