package app.upload.sdk.storage;

/**
 * Keeps the state of unfinished uploads by key.
 */
public interface Recorder {

    void set(String key, byte[] data);

    byte[] get(String key);

    void del(String key);
}
