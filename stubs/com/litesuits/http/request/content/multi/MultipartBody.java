// Stands in for LiteHttp (an Android HTTP client that no registry serves): a small working replacement over
// java.net.HttpURLConnection; a multipart/form-data body of text fields.
package com.litesuits.http.request.content.multi;

import com.litesuits.http.request.content.HttpBody;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MultipartBody extends HttpBody {
    private final String boundary = "----litehttp" + System.nanoTime();
    private final List<StringPart> parts = new ArrayList<>();

    public MultipartBody addPart(StringPart part) {
        parts.add(part);
        return this;
    }

    @Override
    public String getContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (StringPart part : parts) {
            sb.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(part.name).append("\"\r\n\r\n")
                    .append(part.value).append("\r\n");
        }
        sb.append("--").append(boundary).append("--\r\n");
        out.write(sb.toString().getBytes("UTF-8"));
    }
}
