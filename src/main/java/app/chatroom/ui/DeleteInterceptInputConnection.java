/*
 * Wraps an input method connection so that a callback can swallow delete requests before they
 * reach the editor. Both delete paths ask the interceptor first: soft-keyboard
 * deleteSurroundingText and KEYCODE_DEL key events. When it returns true, the call is reported as
 * handled and the wrapped connection never sees it.
 */
package app.chatroom.ui;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * 输入框InputConnection wrapper: 拦截按键删除键事件.
 *
 */

public class DeleteInterceptInputConnection extends InputConnectionWrapper {

    /**
     * Return true to consume the delete. Return false to let it pass through to the wrapped
     * connection.
     */
    public interface DeleteInterceptor {
        boolean intercept();
    }

    public DeleteInterceptor deleteInterceptor;

    public DeleteInterceptInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setDeleteInterceptor(DeleteInterceptor deleteInterceptor) {
        this.deleteInterceptor = deleteInterceptor;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if(deleteInterceptor != null && deleteInterceptor.intercept()){
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only the ACTION_DOWN half of a delete key is checked, so the matching ACTION_UP still
        // reaches the target even when the down event was consumed.
        if (keyCode == KeyEvent.KEYCODE_DEL
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (deleteInterceptor != null && deleteInterceptor.intercept()) {
                return true;
            }
        }
        return super.sendKeyEvent(event);
    }
}
