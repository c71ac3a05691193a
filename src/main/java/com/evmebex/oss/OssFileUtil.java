/*
 * Turns a bucket name, a domain segment and an object key into a slash-joined path or URL. Both
 * methods are static and synchronized on the class, and return an empty string instead of throwing
 * on missing input.
 */
package com.evmebex.oss;

public class OssFileUtil {

    /**
     * These hosts are not final, so reassigning one changes every URL built afterwards.
     */
    public static  String APP_IMG_HOST = "https://img.cdn.example";
    public static  String IM_IMG_HOST = "https://imgim.cdn.example";
    public static  String IM_VOICE_HOST = "https://fileim.cdn.example";

    public static synchronized String getNewOssFullPath(String bucketName, String domain, String ossKey){
        if (bucketName == null || domain == null || ossKey == null)
        {
            return "";
        }

        return bucketName + "/" + domain + "/" + ossKey;
    }

    public static synchronized String getOssFullPath(String bucketName, String domain, String ossKey)
    {
        // Unlike getNewOssFullPath, a null domain gets through here and is joined in as the text
        // null.
        if (bucketName == null || ossKey == null)
        {
            return "";
        }

        // Bucket names match regardless of case; a bucket that matches none falls through to an
        // empty string.
        if ("evmebex-img".equalsIgnoreCase(bucketName))
        {
            return APP_IMG_HOST + "/" + domain + "/" + ossKey;
        } else if ("evmebex-im-img".equalsIgnoreCase(bucketName))
        {
            return IM_IMG_HOST  + "/" + domain + "/" + ossKey;
        } else if ("evmebex-im-file".equalsIgnoreCase(bucketName))
        {
            return IM_VOICE_HOST + "/" + domain + "/"  + ossKey;
        } else if ("feed-static".equalsIgnoreCase(bucketName))
        {
            return "https://s2.media.example/"  + domain + "/"  + ossKey;
        } else if ("feed-media".equalsIgnoreCase(bucketName))
        {
            return "https://s3.media.example/"  + domain + "/"  + ossKey;
        }

        return "";
    }
}
