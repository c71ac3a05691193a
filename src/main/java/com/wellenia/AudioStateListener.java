package com.wellenia;

/**
 * nState carries codes such as those produced by MyAudioRecorder.AudioReverseState: 1, 2, 3, -1 or
 * 0.
 */
public interface AudioStateListener {
	
    /**
     * 函数用途：对录音状态进行回调
     * @param nState 状态值
     */
    public void AudioStateNotify(int nState);
}
