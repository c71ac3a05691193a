/*
 * Receives each block's volume estimate and the finished file's duration.
 */
package com.wellenia;

public interface AudioVolumeListener {
    //录制音量的回调
    void currentVolumeListener(double currentVolume);
    //录制时长的回调
    void fileDurationCallBack(float duration);
}
