/*
 * Wraps an ExifInterface built from a stream or a file path and reads its orientation tag.
 */
package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 JPEG 的 EXIF 方向（ExifInterface 的 ORIENTATION_* 值，没有时为 0）
 */
public class ExifOrientationParser {
    public final ExifInterface exif;

    /**
     * The stream's data is read here, so parse failures surface as IOException from the
     * constructor.
     */
    public ExifOrientationParser(InputStream in) throws IOException {
        exif = new ExifInterface(in);
    }

    public ExifOrientationParser(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    public int readOrientation() {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    }
}
