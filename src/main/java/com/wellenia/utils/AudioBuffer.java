package com.wellenia.utils;

/**
 * One recorded block of PCM bytes and how many of them are filled.
 */
public class AudioBuffer {
    public byte[] data;
    public int len;
}
