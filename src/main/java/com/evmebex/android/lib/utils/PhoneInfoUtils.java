/*
 * Reads the device's connection type and its serving cell. getNetWorkStatus maps the active
 * network to a NETWORK_ constant: first by whether it is connected and whether it is Wi-Fi, then
 * by mobile subtype. getBaseStationInformation scans the TelephonyManager cell list, stores the
 * first registered LTE or GSM cell's codes in lac, mnc and cid, and returns them joined by commas.
 * The getters only read those fields, so they stay "" until a scan finds a cell.
 */
package com.evmebex.android.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Network type and the serving cell (lac, mnc, cid); cell values are "" without the location
 * permission or a registered GSM/LTE cell
 */
public class PhoneInfoUtils {

    /**
     * Return codes of getNetWorkStatus; NETWORK_MOBILE covers cellular subtypes not listed in its
     * switch, unknown ones included.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_5G = 5;
    public static final int NETWORK_MOBILE = 6;

    public final TelephonyManager telephonyManager;
    /**
     * Hold the last values found by getBaseStationInformation; a later scan that finds no
     * registered GSM or LTE cell leaves them unchanged.
     */
    public String lac = "";
    public String mnc = "";
    public String cid = "";

    public PhoneInfoUtils(Context context) {
        // Looked up once and reused; getBaseStationInformation checks it for null before use.
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public int getNetWorkStatus(Context context) {
        NetworkInfo info = DeviceUtils.activeNetwork(context);
        if (info == null || !info.isConnected()) return NETWORK_NONE;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return NETWORK_WIFI;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_5G;
            default:
                return NETWORK_MOBILE;
        }
    }

    /**
     * Reads lac, mnc and cid of the first registered GSM or LTE cell
     */
    public String getBaseStationInformation() {
        try {
            List<CellInfo> cells = telephonyManager == null ? null : telephonyManager.getAllCellInfo();
            // A null cell list returns "" rather than the joined fields, so an empty result can be
            // "" or ",,".
            if (cells == null) return "";
            for (CellInfo cell : cells) {
                if (!cell.isRegistered()) continue;
                if (cell instanceof CellInfoLte) {
                    CellIdentityLte id = ((CellInfoLte) cell).getCellIdentity();
                    // LTE has no LAC, so the tracking area code fills lac.
                    lac = String.valueOf(id.getTac());
                    // String.valueOf turns a missing MNC into the text "null".
                    mnc = String.valueOf(id.getMncString());
                    cid = String.valueOf(id.getCi());
                    break;
                } else if (cell instanceof CellInfoGsm) {
                    CellIdentityGsm id = ((CellInfoGsm) cell).getCellIdentity();
                    lac = String.valueOf(id.getLac());
                    mnc = String.valueOf(id.getMncString());
                    cid = String.valueOf(id.getCid());
                    break;
                }
            }
        } catch (SecurityException e) {
            // Without location permission, getAllCellInfo throws here; the fields keep their
            // earlier values and are still returned.
            LogUtils.showException(e);
        }
        // For example, tac 4660, mnc "01" and ci 12345 give "4660,01,12345".
        return lac + "," + mnc + "," + cid;
    }

    public String getLac() {
        return lac;
    }

    public String getMnc() {
        return mnc;
    }

    public String getCid() {
        return cid;
    }

    /**
     * The SIM's own phone number, or null when the SIM does not give one or the permission is
     * missing.
     */
    public String getNativePhoneNumber() {
        try {
            return telephonyManager.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * The SIM's serial number (ICCID), or null when it cannot be read.
     */
    public String getIccid() {
        try {
            return telephonyManager.getSimSerialNumber();
        } catch (SecurityException e) {
            return null;
        }
    }
}
