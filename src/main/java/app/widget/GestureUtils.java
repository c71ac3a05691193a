/*
 * Static gesture hooks that take a GestureRelativeLayout callback; every method has an empty body,
 * so calling any of them has no effect on the callback or the layout.
 */
package app.widget;

import com.evmebex.widgets.GestureRelativeLayout;

public final class GestureUtils {
    public static void onGestureStart(GestureRelativeLayout.GestureCallBack callBack) {
    }
    /**
     * offsetX and offsetY are accepted but never read, and likewise the tag in onGestureTag.
     */
    public static void onGestureMove(GestureRelativeLayout.GestureCallBack callBack,float offsetX,float offsetY){
    }
    public static void onGestureTag(GestureRelativeLayout.GestureCallBack callBack,String tag){
    }
    public static void onGestureEnd(GestureRelativeLayout.GestureCallBack callBack){
    }
    public static void onGestureCancel(GestureRelativeLayout.GestureCallBack callBack){
    }
    public static void onSwipeLeft(GestureRelativeLayout.GestureCallBack callBack){
    }
    public static void onSwipeRight(GestureRelativeLayout.GestureCallBack callBack){
    }
    public static void onSwipeUp(GestureRelativeLayout.GestureCallBack callBack){
    }
    public static void onSwipeDown(GestureRelativeLayout.GestureCallBack callBack){
    }
}
