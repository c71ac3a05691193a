/*
 * Static helpers for the messaging layer: lenient number parsing, big-endian packing of packet
 * lengths, GZIP decompression, building outgoing chat messages and conversation ids, an auth hash
 * and hex formatting. Others query Android for network state, process name, running services,
 * manifest metadata and app version. The methods share no state, and those without a Context
 * parameter reach the system through AppMaster's application context. Most failures are caught and
 * turned into a fallback value such as 0, null, false or "unknown" rather than thrown.
 */
package com.evmebex.im.sdk.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.Digest;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.constant.NetworkType;
import com.evmebex.im.sdk.constant.PayloadType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

public class IMUtil {

    public static int parseInt(String value) {
        // Returns 0 for null, non-numeric or out-of-range input, so a result of 0 cannot be told
        // apart from a real "0".
        int intValue = 0;
        try {
            intValue = Integer.parseInt(value);
        } catch (Exception e) {

        }
        return intValue;
    }

    public static long parseLong(String value) {
        // Same fallback to 0 as parseInt, over the long range.
        long longValue = 0;
        try {
            longValue = Long.parseLong(value);
        } catch (Exception e) {

        }
        return longValue;
    }

    /**
     * 将long类型的数据按大端序转换为指定长度的byte数组
     *
     * @param length 数组长度
     * @param n      long数据
     * @return 生成的byte数组
     */
    public static byte[] bigEndian(int length, long n) {
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            // Byte i takes bits from the most significant end: for length 2 and n = 0x1234, b[0] =
            // 0x12 and b[1] = 0x34. Bits of n above the array's size are dropped.
            b[i] = (byte) ((n >>> (8 * (length - 1 - i))) & 0xFF);
        }
        return b;
    }

    public static byte[] buildPacketLength(int len) {
        byte[] rst = new byte[4];
        for (int i = 0; i < rst.length; i++) {
            // Same layout as bigEndian(4, len): len = 300 (0x0000012C) gives {0, 0, 1, 44}.
            int shift = (rst.length - 1 - i) * 8;
            rst[i] = (byte) ((len >>> shift) & 0xFF);
        }
        return rst;
    }

    public static ChatContentMessage buildSendMessage(MessageType messageType, String userId, String toId, String conversationId,
                                                      ContentMessage.Payload payload) {
        ChatContentMessage message = new ChatContentMessage();
        message.setPayload(payload);
        message.setConversationId(conversationId);
        message.setSenderId(parseInt(userId));
        // Only private messages get a receiver id; other types set it to 0. Both ids go through
        // parseInt, so a non-numeric id becomes 0.
        message.setReceiverId(messageType == MessageType.Private ? parseInt(toId) : 0);
        message.setDirect(ChatContentMessage.ChatMessageDirect.Send);
        message.setMessageType(messageType);
        message.setPayloadType(PayloadType.JSON);
        message.setStatus(ChatContentMessage.ChatMessageStatus.Sending);
        // New messages start as Sending, stamped with the local clock, and get a uuid of "Local_"
        // followed by a random UUID.
        message.setTimestamp(System.currentTimeMillis());
        message.setUuid("Local_" + UUID.randomUUID().toString());
        return message;
    }

    public static int parsePacketLength(byte[] len) {
        int rst = 0;
        for (int i = 0; i < 4; i++) {
            int shift = (4 - 1 - i) * 8;
            // Each byte is masked to 0..255 before shifting, so sign extension cannot spill into
            // higher bytes: {0, 0, 1, 44} gives 300. The array needs at least four bytes, and a
            // first byte of 0x80 or more yields a negative int.
            rst += (len[i] & 0xFF) << shift;
        }
        return rst;
    }

    public static byte[] unGZip(byte[] data) {
        byte[] b = null;
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        GZIPInputStream gis = null;
        try {
            bis = new ByteArrayInputStream(data);
            gis = new GZIPInputStream(bis);
            bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int offset = -1;
            // Reads the decompressed stream in 1 KB chunks until read returns -1 at end of stream.
            while ((offset = gis.read(buf, 0, buf.length)) != -1) {
                bos.write(buf, 0, offset);
            }
            // b is set only after the whole stream has been read, so any failure, corrupt or
            // non-GZIP input included, returns null rather than partial data.
            b = bos.toByteArray();
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gis != null) {
                try {
                    gis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return b;
    }

    public static boolean isSubclassOf(Class<?> clazz, Class<?> superClazz) {
        // Walks the superclass chain by identity, so interfaces are not checked; reaching Object
        // without a match returns false.
        if (clazz == superClazz) {
            return true;
        }
        if (clazz == Object.class) {
            return false;
        }
        return isSubclassOf(clazz.getSuperclass(), superClazz);
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected() {
        try {
            ConnectivityManager manager = (ConnectivityManager) AppMaster.getInstance().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Looks only at the active network; a missing manager, no active network or any
            // exception gives false.
            NetworkInfo activeNetwork = manager == null ? null : manager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    public static NetworkType getNetworkType() {
        NetworkType networkType = null;
        try {
            ConnectivityManager manager = (ConnectivityManager) AppMaster.getInstance().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager == null ? null : manager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                int type = activeNetwork.getType();
                // Mobile connections map their telephony subtype, and unlisted subtypes become
                // Unknown; WiFi maps directly. Any other connection type, no active network or an
                // exception leaves the result null.
                switch (type) {
                    case ConnectivityManager.TYPE_MOBILE:
                        int subtype = activeNetwork.getSubtype();
                        switch (subtype) {
                            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                            default:
                                networkType = NetworkType.Unknown;
                                break;
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                                networkType = NetworkType.EDGE;
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                                networkType = NetworkType.UMTS;
                                break;
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                                networkType = NetworkType.CDMA;
                                break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                networkType = NetworkType.EVDO_0;
                                break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                networkType = NetworkType.EVDO_A;
                                break;
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                                networkType = NetworkType.GPRS;
                                break;
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                                networkType = NetworkType.HSDPA;
                                break;
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                                networkType = NetworkType.HSPA;
                                break;
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                                networkType = NetworkType.HSUPA;
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                networkType = NetworkType.LTE;
                                break;
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                                networkType = NetworkType.CDMA_1xRTT;
                                break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                networkType = NetworkType.EVDO_B;
                                break;
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                networkType = NetworkType.IDEN;
                                break;
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                                networkType = NetworkType.EHRPD;
                                break;
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                networkType = NetworkType.HSPAP;
                                break;
                        }
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                        networkType = NetworkType.WiFi;
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkType;
    }

    public static List<String> jsonArrayToList(JSONArray array) {
        List<String> rst = new ArrayList<>();
        // A null array gives an empty list.
        int length = array == null ? 0 : array.length();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                try {
                    // Elements that cannot be read as strings are skipped, so the list can be
                    // shorter than the array.
                    rst.add(array.getString(i));
                } catch (Throwable e) {

                }
            }

        }
        return rst;
    }

    public static String createConversationId(MessageType messageType, String fromId, String toId) {
        String rtnFromId = "0", rtnToId = "0";
        switch (messageType) {
            case Private:
                // Private ids are put in numeric order, so both directions give the same id: "5"
                // to "9" and "9" to "5" both yield value + ":5:9", smaller id first. The other
                // listed types give "value:toId:0", and any remaining type throws.
                double diff = ValueOf.toDouble(fromId) - ValueOf.toDouble(toId);
                rtnFromId = (diff > 0) ? fromId : toId;
                rtnToId = (diff > 0) ? toId : fromId;
                break;
            case Command:
            case RoomChat:
            case Group:
            case Public:
            case Service:
                rtnToId = toId;
                break;
            default:
                throw new IllegalArgumentException("Unsupported messageType, messageType=" + messageType);
        }
        return messageType.getValue() + ":" + rtnToId + ":" + rtnFromId;
    }

    public static String authHash(String appId, String token, String ct) {
        // Joins app id, token and ct between fixed labels, hashes the string with Digest.compute
        // using "SHA1" and uppercases the result, so any change to the labels or their order
        // changes the hash.
        String temp = "LYG:" + appId + ":TOKEN:" + token + ":CT:" + ct;
        return Digest.compute(temp, "SHA1").toUpperCase();
    }

    public static String bytesToHex(byte[] bs) {
        StringBuilder rst = new StringBuilder();
        for (byte b : bs) {
            rst.append(byteToHex(b));
        }
        return rst.toString();
    }

    public static String byteToHex(byte b) {
        String rst = Integer.toHexString(b & 0xFF);
        // b & 0xFF maps the byte to 0..255, and only 0..15 give one hex digit and need a leading
        // zero: 10 gives "0a". Negative bytes such as -1 map to 255 and give "ff" with no padding.
        return b >= 0 && b <= 15 ? "0" + rst : rst;
    }

    /**
     * 判断当前进程是否是主进程
     *
     * @return true为主进程，false不是主进程
     */
    public static boolean isMainProcess() {
        String processName = getProcessName(AppMaster.getInstance().getAppContext());
        // Compares the process name with the package name, which Android uses as the main process
        // name by default; an unknown process name gives false.
        return processName != null && processName.equals(AppMaster.getInstance().getAppContext().getPackageName());
    }

    /**
     * 获取当前进程名字
     *
     * @param context 上下文
     * @return 名字
     */
    public static String getProcessName(Context context) {
        String rst = null;
        try {
            ActivityManager activeManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activeManager.getRunningAppProcesses();
            if (appProcessInfos == null || appProcessInfos.isEmpty()) {
                return null;
            }
            // 当前进程id
            int identify = android.os.Process.myPid();
            // Finds this process in the running list by pid; an empty list, no match or an
            // exception returns null.
            for (ActivityManager.RunningAppProcessInfo process : appProcessInfos) {
                if (process.pid == identify) {
                    rst = process.processName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rst;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getMetaValue(Context ctx, String key) {
        String metaValue = null;
        if (ctx != null && key != null) {
            try {
                ApplicationInfo applicationInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundleMetaData = (applicationInfo != null) ? applicationInfo.metaData : null;
                // Non-string metadata is turned into text, so an integer 123 comes back as "123".
                // A null context or key, a missing entry or any error returns null.
                Object value = (bundleMetaData == null) ? null : bundleMetaData.get(key);
                if (value != null) {
                    metaValue = ((value instanceof String) ? (String) value : value.toString());
                }
            } catch (Throwable e) {
            }
        }
        return metaValue;
    }

    public static boolean isServiceRunning(String className) {
        ActivityManager manager = (ActivityManager) AppMaster.getInstance().getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the full list with no cap. className is compared with each
        // service component's class name and must not be null.
        List<ActivityManager.RunningServiceInfo> infoList = manager.getRunningServices(Integer.MAX_VALUE);
        if (infoList == null || infoList.isEmpty()) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : infoList) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static String getAppVersion() {
        try {
            Context context = AppMaster.getInstance().getAppContext();
            PackageManager pm = context.getPackageManager();
            // Returns versionName from the package info; any failure returns "unknown".
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            return pinfo.versionName;
        } catch (Exception e) {
            return "unknown";
        }
    }
}
