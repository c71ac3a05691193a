/*
 * Lazily created holder for a URL and a name, shared through a static instance that callers may
 * also assign directly; getName replaces a null name with an empty string and stores it.
 */
package app.config;

public class AppConfig {

    public String url;
    public String name;

    public static AppConfig instance;

    public static AppConfig getInstance() {
        if (instance == null) {
            return instance = new AppConfig();
        }
        return instance;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        if (null == name) {
            name = "";
        }
        return name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }


}
