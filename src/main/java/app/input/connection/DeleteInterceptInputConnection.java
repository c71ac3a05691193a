package app.input.connection;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Lets an interceptor swallow deletes before they reach the wrapped connection. Keyboards delete
 * either through deleteSurroundingText or by sending DEL key events, so both paths are covered.
 */
public class DeleteInterceptInputConnection extends InputConnectionWrapper {

    public interface DeleteInterceptor{
        boolean intercept();
    }
    /**
     * When null, every delete passes through.
     */
    public DeleteInterceptor interceptor;
    /**
     * Initializes a wrapper.
     * <p>
     * <b>Caveat:</b> Although the system can accept {@code (InputConnection) null} in some
     * places, you cannot emulate such a behavior by non-null {@link InputConnectionWrapper} that
     * wraps {@code (InputConnection) null}.
     * </p>
     *
     * @param target the {@link InputConnection} to be wrapped.
     * @param mutable set {@code true} if the wrapper can be used to modify the
     *                {@link android.view.inputmethod.EditorInfo} object that is already passed to the
     *                target object.  set {@code false} if the wrapper is used to send a command only.
     */
    public DeleteInterceptInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setInterceptor(DeleteInterceptor interceptor){
        this.interceptor = interceptor;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Returning true reports the delete as handled, so no text is removed.
        if(interceptor != null && interceptor.intercept()){
            return true;
        }

        return super.deleteSurroundingText(beforeLength,afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the DEL press is checked. The matching ACTION_UP always passes through.
        if(event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN){
            if(interceptor != null && interceptor.intercept()){
                return true;
            }
        }
        return super.sendKeyEvent(event);
    }


}
