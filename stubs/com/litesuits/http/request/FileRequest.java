// Stands in for LiteHttp (an Android HTTP client that no registry serves): a small working replacement over
// java.net.HttpURLConnection; a request whose body is saved to a file, the result.
package com.litesuits.http.request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileRequest extends AbstractRequest<File> {
    public final File saveToFile;

    public FileRequest(String url, String saveToPath) {
        super(url);
        this.saveToFile = new File(saveToPath);
    }

    @Override
    public File parse(InputStream in, long total) throws IOException {
        File parent = saveToFile.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        long len = 0;
        try (FileOutputStream out = new FileOutputStream(saveToFile)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1 && !cancelled) {
                out.write(buf, 0, n);
                len += n;
                notifyLoading(total, len);
            }
        }
        return saveToFile;
    }
}
