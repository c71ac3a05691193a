package app.upload.sdk.storage.persistent;

import app.upload.sdk.storage.Recorder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A Recorder that keeps one file per key in a directory.
 */
public class FileRecorder implements Recorder {

    public final File directory;

    public FileRecorder(String directory) throws IOException {
        this.directory = new File(directory);
        if (!this.directory.exists() && !this.directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
    }

    public File file(String key) {
        return new File(directory, Integer.toHexString(key.hashCode()));
    }

    @Override
    public void set(String key, byte[] data) {
        try {
            Files.write(file(key).toPath(), data);
        } catch (IOException ignored) {
        }
    }

    @Override
    public byte[] get(String key) {
        try {
            return Files.readAllBytes(file(key).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void del(String key) {
        file(key).delete();
    }
}
