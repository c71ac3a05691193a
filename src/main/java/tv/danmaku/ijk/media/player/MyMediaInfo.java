/*
 * Plain holder for media properties returned by the native MyMediaPlayer.GetMediaInfo: duration,
 * bitrate, frame size, pixel format, timestamp, frame rate, sample rate and channel count. Every
 * field is public and also has a getter and setter, so values can be written directly or through
 * the accessors. Nothing here checks, converts or fixes the units of any value.
 */
package tv.danmaku.ijk.media.player;

public class MyMediaInfo {
    public long getDuration() {
        return mDuration;
    }

    public long getBitrate() {
        return mBitrate;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * The accessors with an m prefix (getmFormat, setmFormat, getmTimeStamp, setmTimeStamp) are
     * public API as spelled, so renaming them changes the interface.
     */
    public int getmFormat() {
        return mFormat;
    }

    public void setmFormat(int mFormat) {
        this.mFormat = mFormat;
    }

    public long getmTimeStamp() {
        return mTimeStamp;
    }

    public void setmTimeStamp(long mTimeStamp) {
        this.mTimeStamp = mTimeStamp;
    }

    public int getFps() {
        return mFps;
    }

    public void setFps(int mFps) {
        this.mFps = mFps;
    }

    public int getSamplerate() {
        return mSamplerate;
    }

    public void setSamplerate(int mSamplerate) {
        this.mSamplerate = mSamplerate;
    }

    public int getChannel() {
        return mChannel;
    }

    public void setChannel(int mChannel) {
        this.mChannel = mChannel;
    }

    public void setDuration(long mDuration) {
        this.mDuration = mDuration;
    }

    public void setBitrate(long mBitrate) {
        this.mBitrate = mBitrate;
    }

    public void setWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    public void setHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    // 媒体文件时长
    public long mDuration;
    // 比特率
    public long mBitrate;
    // 视频宽
    public int mWidth;
    // 视频高
    public int mHeight;
    // 像素格式
    public int mFormat;
    // 时间戳
    public long mTimeStamp;
    /**
     * Frame rate as a whole number, read and written through getFps and setFps.
     */
    public int mFps;
    // 采样率
    public int mSamplerate;
    // 一帧音频的通道数目
    public int mChannel;

    /**
     * Every field starts at zero until something sets it.
     */
    public MyMediaInfo() {
    }


    @Override
    public String toString() {
        // Lists all nine fields; a new field must be added here to appear in the string.
        return "MyMediaInfo{"
                + "mDuration=" + mDuration
                + ", mBitrate=" + mBitrate
                + ", mWidth=" + mWidth
                + ", mHeight=" + mHeight
                + ", mFormat=" + mFormat
                + ", mTimeStamp=" + mTimeStamp
                + ", mFps=" + mFps
                + ", mSamplerate=" + mSamplerate
                + ", mChannel=" + mChannel
                + '}';
    }
}
