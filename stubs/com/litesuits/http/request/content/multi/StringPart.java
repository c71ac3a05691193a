// Stands in for LiteHttp (an Android HTTP client that no registry serves): a small working replacement over
// java.net.HttpURLConnection; a text field of a multipart body.
package com.litesuits.http.request.content.multi;

public class StringPart {
    public final String name;
    public final String value;

    public StringPart(String name, String value) {
        this.name = name;
        this.value = value == null ? "" : value;
    }
}
