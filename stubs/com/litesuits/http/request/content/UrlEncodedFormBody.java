// Stands in for LiteHttp (an Android HTTP client that no registry serves): a small working replacement over
// java.net.HttpURLConnection; an application/x-www-form-urlencoded body.
package com.litesuits.http.request.content;

import com.litesuits.http.data.NameValuePair;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.List;

public class UrlEncodedFormBody extends HttpBody {
    private final String content;

    public UrlEncodedFormBody(List<NameValuePair> values) {
        StringBuilder sb = new StringBuilder();
        try {
            for (NameValuePair pair : values) {
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        content = sb.toString();
    }

    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(content.getBytes("UTF-8"));
    }
}
