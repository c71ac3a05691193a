package sdk.channel.apk.reader;

import android.content.Context;

import java.util.zip.ZipFile;

/**
 * Reads the channel that the packaging step writes into the APK's ZIP comment.
 */
public class ChannelReader {

    /**
     * The trimmed ZIP comment of the installed APK, or null when there is none or it can't be read.
     */
    public static String getChannel(Context context) {
        if (context == null) return null;
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null || comment.trim().isEmpty() ? null : comment.trim();
        } catch (Exception e) {
            return null;
        }
    }
}
