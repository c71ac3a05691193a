/*
 * Builds voice file names from message direction, sender id and timestamp, and finds the image and
 * voice folders for the current user, creating any folders that are missing. getImagePath and
 * getVoicePath keep their result in static fields. They reuse it while the folder's parent name
 * equals the MD5 of the current user id, and rebuild it under the root path only when nothing is
 * cached or the user changes. mkdirs creates a directory chain from the outermost missing ancestor
 * inward.
 */
package com.evmebex.im.sdk.util;

import android.content.Context;

import com.evmebex.android.lib.utils.Digest;
import com.evmebex.im.sdk.bean.ChatContentMessage;

import app.config2.StoragePaths;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IMStorageUtil {
    public static final String AMR_SUFFIX = ".amr";
    public static final String AAC_SUFFIX = ".aac";
    /**
     * Built with only a pattern, so it formats in the default locale and time zone; the quoted T
     * is a literal letter between date and time.
     */
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd'T'HHmmss");

    /**
     * 生成amr语音文件名
     */
    public static String createAmrVoiceFileName(ChatContentMessage.ChatMessageDirect direct, String senderId, long timestamp) {
        String fileName = "";
        // Received files put the time first and the sender last, and sent files reverse this:
        // sender "42" gives "42-<stamp>.amr" when sending and "<stamp>-42.amr" when receiving. Any
        // direction other than Receive, null included, takes the sender-first form.
        if (direct == ChatContentMessage.ChatMessageDirect.Receive) {
            fileName += DATE_FORMAT.format(new Date(timestamp)) + "-" + senderId;
        } else {
            fileName += senderId + "-" + DATE_FORMAT.format(new Date(timestamp));
        }
        fileName += AMR_SUFFIX;// 编码方式
        return fileName;
    }

    /**
     * 生成aac语音文件名
     */
    public static String createVoiceFileName(ChatContentMessage.ChatMessageDirect direct, String senderId, long timestamp) {
        String fileName = "";
        // Same naming rule as createAmrVoiceFileName; only the suffix differs.
        if (direct == ChatContentMessage.ChatMessageDirect.Receive) {
            fileName += DATE_FORMAT.format(new Date(timestamp)) + "-" + senderId;
        } else {
            fileName += senderId + "-" + DATE_FORMAT.format(new Date(timestamp));
        }
        fileName += AAC_SUFFIX;// 编码方式
        return fileName;
    }

    public static File imagePath;

    public static File getImagePath(Context context) {
        return getImagePath(context, null);
    }

    /**
     * 获取图片文件夹
     */
    public static File getImagePath(Context context, String rootPath) {
        // The id is parsed to a long and back, so a missing or non-numeric id becomes "0" before
        // hashing, and all such users share one folder.
        String userId = String.valueOf(IMUtil.parseLong(IMConfigToolkit.getUserId()));
        userId = Digest.computeMD5(userId);
        // The cached folder is kept only while its parent folder name matches the hashed id.
        // rootPath is read only when the folder is rebuilt, so a different root passed for the
        // same user is ignored.
        if (imagePath == null || !String.valueOf(userId).equals(imagePath.getParentFile().getName())) {
            if (rootPath == null) {
                rootPath = StoragePaths.getBaseDirPath() + "chat";
            }
            imagePath = new File(rootPath
                    + File.separator
                    + userId
                    + File.separator + "image");
            if (!imagePath.exists())
                mkdirs(imagePath);
        }
        return imagePath;
    }


    public static void mkdirs(File imagePath) {
        List<File> list = new ArrayList<>();
        // The target goes in first and each missing ancestor is inserted at index 0, so the list
        // ends up outermost first and each mkdir finds its parent already made. The loop stops at
        // the first ancestor that exists.
        if (!imagePath.exists()) {
            list.add(imagePath);
        }

        // collect missing ancestors, outermost first
        for (; ; ) {
            imagePath = imagePath.getParentFile();
            if (!(imagePath.exists())) {
                list.add(0, imagePath);
            } else {
                break;
            }
        }

        for (int i = 0; i < list.size(); i++) {
            list.get(i).mkdir();
        }
    }

    public static File voicePath;

    public static File getVoicePath(Context context) {
        return getVoicePath(context, null);
    }

    /**
     * 获取语音文件夹
     */
    public static File getVoicePath(Context context, String rootPath) {
        String userId = String.valueOf(IMUtil.parseLong(IMConfigToolkit.getUserId()));
        userId = Digest.computeMD5(userId);
        // Same caching rule as getImagePath, keyed on the hashed user id, with "voice" as the leaf
        // folder.
        if (voicePath == null || !String.valueOf(userId).equals(voicePath.getParentFile().getName())) {
            if (rootPath == null) {
                rootPath = StoragePaths.getBaseDirPath() + "chat";
            }
            voicePath = new File(rootPath
                    + File.separator
                    + userId
                    + File.separator + "voice");
            if (!voicePath.exists())
                mkdirs(voicePath);
        }
        return voicePath;
    }

}
