/*
 * Builds local storage paths for chat room resource files under the chatroom directory from
 * StoragePaths. A numeric resource type picks a subfolder, and an optional type string adds a
 * nested folder below it. buildFilePath then appends a hashed file name, so each resource URL maps
 * to one fixed file location.
 */
package app.chatroom.files;

import com.evmebex.android.lib.utils.FileUtils;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.StringUtils;

import app.config2.StoragePaths;

import java.io.File;

public class ResourcePaths {

    /**
     * Some codes share a folder: 5 and 15 both map to new_norm, and any code not listed falls to
     * common. Example: type 18 with "bg" gives the chatroom path plus match/bg/.
     */
    public static String getResourceDir(int resourceType, String type){
        // A null or empty type adds no nested folder, so the path ends at the subfolder separator.
        String dirName = StringUtils.isEmptyOrNullStr(type) ? "" : type+File.separator;
        switch (resourceType){
            case 5:
            case 15:
                return StoragePaths.getChatroomDirPath()+"new_norm"+ File.separator+dirName;

            case 18:
                return StoragePaths.getChatroomDirPath()+"match"+ File.separator+dirName;

            case 19:
                return StoragePaths.getChatroomDirPath()+"auction"+ File.separator+dirName;

            case 16:
                return StoragePaths.getChatroomDirPath()+"singing_hall"+ File.separator+dirName;

            case 20:
                return StoragePaths.getChatroomDirPath()+"compere"+ File.separator+dirName;

            case 3:
                return StoragePaths.getChatroomDirPath()+"order"+ File.separator+dirName;

            default:
                return StoragePaths.getChatroomDirPath()+"common"+ File.separator+dirName;
        }
    }

    public static String getDefaultResourceDir(int resourceType){
        return getResourceDir(resourceType, null);
    }

    /**
     * Gives the same directory as getResourceDir(resourceType, type), because the type folder is
     * appended here after the default directory.
     */
    public static String buildFilePath(int resourceType, String fileUrl, String type){
        String dirPath = getDefaultResourceDir(resourceType);
        String dirName = StringUtils.isEmptyOrNullStr(type) ? "" : type+File.separator;
        // The MD5 of the name FileUtils.getFileName returns for the URL, so two URLs yielding the
        // same name share one path.
        String filename = Md5Util.md5(FileUtils.getFileName(fileUrl));
        return dirPath + dirName+filename;
    }
}
