/*
 * Immutable pair of ints, readable either through its public final fields or through getFirst and
 * getSecond.
 */
package app.geom;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
       this.first = first;
       this.second = second;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }
}
