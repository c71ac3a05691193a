/*
 * A Handler on the main looper that invalidates its drawable for any message, holding it weakly so
 * queued messages do not keep it alive.
 */
package apng.drawable;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class FrameHandler extends Handler {

    public final WeakReference<ApngDrawable> owner;

    public FrameHandler(ApngDrawable drawable) {
        super(Looper.getMainLooper());
        owner= new WeakReference<>(drawable);
    }

    @Override
    public void handleMessage(Message msg) {
        ApngDrawable drawable = owner.get();
        if(drawable != null){
            drawable.invalidateSelf();
        }
    }
}
