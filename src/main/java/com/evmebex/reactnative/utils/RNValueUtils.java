/*
 * Loads media stored on the device through the picture-selector library and converts it for React
 * Native. readLocalImage and readLocalMedia each set chooseMode on the library's selection config.
 * Each then builds a LocalMediaLoader for a FragmentActivity and hands the first folder's items to
 * a VideoListenCallBack. getLocalImages and getLocalMedia wrap those two reads so that callers can
 * pass a VideoListenCallBackList instead. getImageList turns the items into a WritableArray of
 * maps, and getVideoList turns them into VideoBean objects.
 */
package com.evmebex.reactnative.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.evmebex.reactnative.bean.VideoBean;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.listener.OnQueryDataResultListener;
import com.luck.picture.lib.model.LocalMediaLoader;

import java.util.ArrayList;
import java.util.List;

public class RNValueUtils {

    public static RNValueUtils instance;

    public RNValueUtils() {
    }

    //句柄
    public LocalMediaLoader mediaLoader;
    /**
     * Both this and mediaLoader are overwritten by every read call, so they always hold the state
     * of the most recent read.
     */
    public PictureSelectionConfig config;


    /**
     * Checks for null once outside the lock and again inside it, so concurrent first calls create
     * one instance and later calls skip the lock.
     */
    public static RNValueUtils getInstance() {
        if (instance == null) {
            synchronized (RNValueUtils.class) {
                if (instance == null) {
                    instance = new RNValueUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 返回时长中不足一分钟部分的秒数
     */
    public static String timeParse(long duration) {
        String time = "";
        // Keeps only the part of the duration below a minute and rounds it to whole seconds. For
        // 125400 ms: 125400 % 60000 = 5400, and 5400 / 1000f = 5.4, which rounds to "5". For 59700
        // ms the result rounds up to "60".
        long second = Math.round((float) (duration % 60000) / 1000);
        time += second;
        return time;
    }

    /**
     * Builds one map per item, in list order, with the path as uri and the size stored as a
     * double.
     */
    public synchronized WritableArray getImageList(List<LocalMedia> list) {
        WritableArray array = new WritableNativeArray();
        for (LocalMedia media : list) {
            WritableMap map = new WritableNativeMap();
            map.putString("uri", media.getPath());
            map.putDouble("size", media.getSize());
            map.putInt("width", media.getWidth());
            map.putInt("height", media.getHeight());
            array.pushMap(map);
        }
        return array;
    }

    /**
     * 获取图片容器
     */
    public void getLocalImages(final Activity activity, final VideoListenCallBackList listener) {
        // Adapts the caller's list callback to the internal callback type; with a null listener
        // the loaded list is dropped.
        readLocalImage(activity, new VideoListenCallBack() {
            @Override
            public void getLocalMedia(List<LocalMedia> videos) {
                if (listener != null) {
                    listener.getLocalMedia(videos);
                }
            }
        });
    }

    /**
     * 获取视频容器
     */
    public void getLocalMedia(final Activity activity, int Page, int pageSize, int time, final VideoListenCallBackList listener) {
        readLocalMedia(activity, Page, pageSize, time, new VideoListenCallBack() {
            @Override
            public void getLocalMedia(List<LocalMedia> videos) {
                if (listener != null) {
                    listener.getLocalMedia(videos);
                }
            }
        });
    }

    /**
     * @return 返回对应的视频集合数据
     */
    public synchronized List<VideoBean> getVideoList(List<LocalMedia> list) {
        List<VideoBean> videoList = new ArrayList<>();

        for (LocalMedia media : list) {


            // Each item becomes one VideoBean with an empty image path and a duration string from
            // timeParse. Both dates come from the date-added time, and the numeric id becomes the
            // string identifier.
            VideoBean video = new VideoBean();
            video.setVideoPath(media.getPath());
            video.setImagePath("");
            video.setDuration(timeParse(media.getDuration()));
            video.setCreationDate(media.getDateAddedTime());
            video.setModificationDate(media.getDateAddedTime());
            video.setSize(media.getSize());
            video.setWidth(media.getWidth());
            video.setHeight(media.getHeight());
            video.setLocalIdentifier(String.valueOf(media.getId()));
            videoList.add(video);
        }

        return videoList;
    }

    /**
     * 获取所有图片信息
     */
    public void readLocalImage(Activity activity, final VideoListenCallBack listener) {
        // The mode must be set before the loader is built, because the loader is constructed from
        // this config.
        config = PictureSelectionConfig.getInstance();
        config.chooseMode = 1;

        // The cast requires a FragmentActivity; any other Activity throws ClassCastException here.
        mediaLoader = new LocalMediaLoader((FragmentActivity) activity, config);
        mediaLoader.loadAllMedia(new OnQueryDataResultListener<LocalMediaFolder>() { @Override public void onComplete(List<LocalMediaFolder> folders) {
            List<LocalMedia> temp = null;
            // Only the first folder is used: it is marked checked and its items are delivered.
            // With no folders or no data, the listener gets an empty list rather than null.
            if (folders != null && folders.size() > 0) {
                LocalMediaFolder folder = folders.get(0);
                folder.setChecked(true);
                temp = folder.getData();
            }
            if (temp == null) {
                temp = new ArrayList<>();
            }
            if (listener != null) {
                listener.getLocalMedia(temp);
            }
        }});
    }

    /**
     * 获取所有视频信息
     */
    public void readLocalMedia(Activity activity, int page, int size, int time, final VideoListenCallBack listener) {

        // Same flow as readLocalImage, differing only in the chooseMode value written here.
        config = PictureSelectionConfig.getInstance();
        config.chooseMode = 2;

        mediaLoader = new LocalMediaLoader((FragmentActivity) activity, config);
        mediaLoader.loadAllMedia(new OnQueryDataResultListener<LocalMediaFolder>() { @Override public void onComplete(List<LocalMediaFolder> folders) {

            List<LocalMedia> temp = null;
            if (folders != null && folders.size() > 0) {
                LocalMediaFolder folder = folders.get(0);
                folder.setChecked(true);
                temp = folder.getData();
            }
            if (temp == null) {
                temp = new ArrayList<>();
            }
            if (listener != null) {
                listener.getLocalMedia(temp);
            }
        }});
    }

}
