package app.upload.core;

import app.config2.StoragePaths;
import app.publish.PublishListener;

import g.y.a.e.e_2;
import g.y.a.e.m.a_2;

/**
 * 七牛上传管理器
 */

public class UploadManager {

    /**
     * Shared by all instances. It is built once, by the first constructor that finds it null.
     */
    public static g.y.a.e.k_2 uploader;

    public String uploadUrl = "";

    public e_2 uploadClient = null;

    public boolean cancelled = false;

    public UploadManager() {
        if (uploader == null) {
            try {
                // Only the constructor that builds uploader sets these fields. If this throws,
                // uploadClient stays null and that null is still handed to the config builder.
                this.uploadUrl = StoragePaths.getVideoDirPath() + ".uploadFile/";
                this.uploadClient = new a_2(uploadUrl);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            g.y.a.e.a_2.b_2 configBuilder = new g.y.a.e.a_2.b_2();
            configBuilder.a(256 * 1024);
            configBuilder.c(512 * 1024);
            configBuilder.b(10);
            configBuilder.d(60);
            // 断点记录文件的保存路径。
            configBuilder.a(uploadClient);
            g.y.a.e.a_2 config = configBuilder.a();
            // 创建uploader 对象
            uploader = new g.y.a.e.k_2(config);
        }
    }


    /**
     * Created eagerly when the class loads, so getInstance normally returns this object.
     */
    public static UploadManager instance = new UploadManager();

    public static UploadManager getInstance() {
        if (null == instance) {
            instance = new UploadManager();
        }
        return instance;
    }

    public void publish(String filePath, String key, String token, g.y.a.e.h_2 handler, PublishListener listener) {
        uploader.a(filePath, key, token, handler, new g.y.a.e.l_2(null, null, false,
                (progressKey, percent) -> listener.onPublishProgress(progressKey, percent), ()->cancelled));
    }

    /**
     * 取消上传中的任务
     * @param cancelled
     */
    public void setCancelled(boolean cancelled){
        // One flag shared by every upload on the singleton. uploadWithToken resets it to false
        // before each start.
        this.cancelled = cancelled;
    }
}
