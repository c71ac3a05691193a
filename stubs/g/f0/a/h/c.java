// Stands in for GSYVideoPlayer's VideoOptionModel (not served), under the obfuscated name the app calls
// (g.f0.a.h.c): one ijkplayer option, a category, a name and a number or text value.
package g.f0.a.h;

public class c {
    public final int category;
    public final String name;
    public final int valueInt;
    public final String valueString;

    public c(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.valueInt = value;
        this.valueString = null;
    }

    public c(int category, String name, String value) {
        this.category = category;
        this.name = name;
        this.valueInt = 0;
        this.valueString = value;
    }
}
