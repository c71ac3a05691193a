// Stands in for ENViews' ENDownloadView (moe.codeest.enviews, not served): a loading indicator with its state
// (0 before it starts, 1 while it runs); the stand-in draws no animation.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;

    private int currentState = STATE_PRE;

    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentState() {
        return currentState;
    }

    public void start() {
        currentState = STATE_DOWNLOADING;
    }

    public void reset() {
        currentState = STATE_PRE;
    }
}
