/*
 * Receives the stroke color that RoundCornerHelper.refreshStrokeColor resolves.
 */
package app.roundcorner;

public interface StrokeColorTarget {

    void setStrokeColor(int color);
}
