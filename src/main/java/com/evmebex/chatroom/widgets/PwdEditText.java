/*
 * An edit text whose input connection is wrapped in a single DeleteInterceptInputConnection. The
 * wrapper is kept across keyboard reconnects by retargeting it at each new base connection, so an
 * interceptor set via setBackSpaceListener stays attached.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import app.chatroom.ui.DeleteInterceptInputConnection;

public class PwdEditText extends AppCompatEditText {
  public DeleteInterceptInputConnection inputConnection;
  
  public PwdEditText(Context context) {
    super(context);
    init();
  }
  
  public PwdEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }
  
  public PwdEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }
  
  
  
  private void init() {
  }
  
  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    if (inputConnection == null) {
      inputConnection = new DeleteInterceptInputConnection(super.onCreateInputConnection(outAttrs), true) ;
    } else {
      inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
    }
    return inputConnection;
  }
  
  /**
   * Has no effect before the first onCreateInputConnection, because the wrapper does not exist
   * yet.
   */
  public void setBackSpaceListener(DeleteInterceptInputConnection.DeleteInterceptor listener) {
    if (inputConnection != null) {
      inputConnection.setDeleteInterceptor(listener);
    }
  }
}
