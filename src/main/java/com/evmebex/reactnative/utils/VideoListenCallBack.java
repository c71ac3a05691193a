/*
 * Receives the list of device media items that RNValueUtils loads.
 */
package com.evmebex.reactnative.utils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface VideoListenCallBack {

    /**
     * 获取视频集合
     */
    void getLocalMedia(List<LocalMedia> videos);


}
