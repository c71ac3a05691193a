/*
 * Callback type to which RNValueUtils' public loaders forward the loaded media list.
 */
package com.evmebex.reactnative.utils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface VideoListenCallBackList {

    /**
     * 获取视频集合
     */
    void getLocalMedia(List<LocalMedia> videos);


}
