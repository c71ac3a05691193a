// Stands in for NewbieGuide's RelativeGuide (not served): a layout shown beside a highlighted view, on the side that
// the gravity names.
package com.app.hubert.guide.model;

public class RelativeGuide {
    public final int layoutRes;
    public final int gravity;

    public RelativeGuide(int layoutRes, int gravity) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
    }
}
