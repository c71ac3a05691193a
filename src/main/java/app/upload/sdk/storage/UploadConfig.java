package app.upload.sdk.storage;

/**
 * Settings of the UploadManager. Files go up in one form upload to upHost; chunkSize, putThreshold
 * and the recorder are kept with the settings.
 */
public class UploadConfig {

    public String upHost = "https://upload.qiniup.com";
    public int chunkSize;
    public int putThreshold;
    public int connectTimeout = 10;
    public int responseTimeout = 60;
    public Recorder recorder;

    public static class Builder {

        public final UploadConfig config = new UploadConfig();

        public Builder chunkSize(int size) {
            config.chunkSize = size;
            return this;
        }

        public Builder putThreshold(int size) {
            config.putThreshold = size;
            return this;
        }

        /** seconds */
        public Builder connectTimeout(int timeout) {
            config.connectTimeout = timeout;
            return this;
        }

        /** seconds */
        public Builder responseTimeout(int timeout) {
            config.responseTimeout = timeout;
            return this;
        }

        public Builder recorder(Recorder recorder) {
            config.recorder = recorder;
            return this;
        }

        public UploadConfig build() {
            return config;
        }
    }
}
