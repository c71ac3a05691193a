package bean;

/**
 * A tip message of the online customer chat (JSON): its text, the part of it drawn as a link, and the
 * address that link opens.
 */
public class TipContentBean {
    public String content;
    public String highlight;
    public String url;

    public String getContent() {
        return content;
    }

    public String getHighlight() {
        return highlight;
    }

    public String getUrl() {
        return url;
    }
}
