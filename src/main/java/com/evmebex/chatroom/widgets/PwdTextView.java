/*
 * A text view that can draw a filled black dot at its centre on top of its text. drawPwd turns the
 * dot on and clearPwd turns it off, and both trigger a redraw through invalidate.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PwdTextView extends AppCompatTextView {
  
  public boolean hasPwd;   //是够有密码
  public float radius;     //密码圆点半径
  
  public PwdTextView(Context context) {
    this(context, null);
  }
  
  public PwdTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
  
  public PwdTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  
  public void clearPwd() {
    hasPwd = false;
    invalidate();
  }
  
  /**
   * A radius of 0 means a quarter of the current width, using integer division, so a width of 42
   * px gives 10. Before layout the width is 0, so the dot would also get radius 0.
   */
  public void drawPwd(float radius) {
    hasPwd = true;
    if (0 == radius) {
      this.radius = getWidth() / 4;
    } else {
      this.radius = radius;
    }
    invalidate();
  }
  
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (hasPwd) {
      // A new anti-aliased black fill paint is built on every draw while hasPwd is set.
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(Color.BLACK);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }
  }
}
