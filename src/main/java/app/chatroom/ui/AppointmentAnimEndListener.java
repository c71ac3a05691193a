/*
 * Mp4 animation listener tied to an AppointmentAnimSuccessView: on end or load failure it destroys
 * the view's amEndApng if one is set. Only a normal end goes on to call the callback's
 * onAnimationStart2.
 */
package app.chatroom.ui;

import com.evmebex.chatroom.widgets.AppointmentAnimSuccessView;

import apng.frame.FrameConfig;
import app.core.anim.mp4.Mp4AnimListener;

public class AppointmentAnimEndListener implements Mp4AnimListener {
    public final AppointmentAnimSuccessView view;
    public final AppointmentAnimSuccessView.AnimationCallback listener;

    public AppointmentAnimEndListener(AppointmentAnimSuccessView view, AppointmentAnimSuccessView.AnimationCallback listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onMp4AnimationStart() {

    }

    @Override
    public void onMp4AnimationEnd() {
        // Checked first because amEndApng may not have been created on the view.
        if (view.amEndApng != null) {
            view.amEndApng.destory();
        }
        if (listener != null) {
            listener.onAnimationStart2();
        }
    }

    @Override
    public void onMp4LoadFail(FrameConfig frameConfig) {
        // On failure the callback is not told, so onAnimationStart2 runs only after a successful
        // end.
        if (view.amEndApng != null) {
            view.amEndApng.destory();
        }
    }

    /**
     * Last-frame notices are ignored.
     */
    @Override
    public void onMp4NotifyOnLastFrame(int lineNumber, int type) {
    }
}
