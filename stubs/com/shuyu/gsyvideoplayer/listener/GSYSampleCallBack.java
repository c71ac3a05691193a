// Stands in for GSYVideoPlayer's GSYSampleCallBack (not served): a VideoAllCallBack that does nothing until a screen
// overrides it. i and t are two more events the screens override without use (their real names are not known),
// which the stand-in never reports.
package com.shuyu.gsyvideoplayer.listener;

import app.video.player.listener.VideoAllCallBack;

public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    public void i(String url, Object... objects) {
    }

    public void t(String url, Object... objects) {
    }
}
