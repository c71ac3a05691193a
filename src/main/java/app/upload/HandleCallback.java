/*
 * Single-method callback that hands one string to its implementer.
 */
package app.upload;

public interface HandleCallback {
    void onHandleCallBack(String s);
}
