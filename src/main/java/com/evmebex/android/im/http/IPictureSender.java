package com.evmebex.android.im.http;

/**
 * Sends a picture of a chat: the path of the image file, and whether it goes as the original
 * rather than compressed.
 */
public interface IPictureSender {
    void sendPicture(String filePath, boolean sendOriginalImage);
}
