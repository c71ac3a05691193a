/*
 * Plain data holder for a label, an index and a flag, exposed as public fields and through
 * getters.
 */
package app.animation2;

public class TagInfo {
    public String label;

    public int index;
    public boolean flag;

    public int getIndex() {
        return this.index;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean isFlag() {
        return this.flag;
    }
}
