/*
 * Rebuilds the shared speaking map of an RtcEventHandler from one volume report and pushes the
 * result to the remote client. doSth first expires the local user's entry once its timestamp is
 * over 2000 ms old, then walks the report, dropping quiet speakers and stamping loud ones with the
 * current time, and finally points the handler's speakingState at the map. onNext sends that state
 * through the service binder. The local user, reported as uid 0, is keyed by the hx user id when
 * one is set, remote users by their uid string.
 */
package com.evmebex.chatroom.service;

import android.os.RemoteException;

import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;

import app.config.UserSession;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.LinkedHashSet;
import java.util.Set;

public class SpeakingTask extends RxUtils.RxSimpleTask<Set<String>> {
    /**
     * The report being processed, the same array onAudioVolumeIndication received; null entries
     * are skipped.
     */
    private final IRtcEngineEventHandler.AudioVolumeInfo[] infos;
    /**
     * Source of the shared speakingMap and speakingState, and through its service field of the
     * binder used in onNext.
     */
    private final RtcEventHandler handler;

    public SpeakingTask(RtcEventHandler handler, IRtcEngineEventHandler.AudioVolumeInfo[] infos) {
        this.handler = handler;
        this.infos = infos;
    }

    @Override
    public Set<String> doSth(Object... params) {
        // Local expiry, with a valid hx id (not empty, not "0"): an entry stamped at 10000 ms is
        // removed by a run at 12500 ms (2500 > 2000) and kept by one at 11800 ms; a loud uid 0
        // entry later in the same report stamps it again.
        if (!StringUtils.isEmptyOrNullStr(UserSession.getHxUserId()) && !"0".equals(UserSession.getHxUserId())) {
            if (handler.speakingMap.containsKey(UserSession.getHxUserId())) {
                long currentTs = handler.speakingMap.get(UserSession.getHxUserId());
                if ((DateUtil.getCurrentTimeMillis() - (currentTs)) > 2000) {
                    handler.speakingMap.remove(UserSession.getHxUserId());
                }
            }
        }
        for (IRtcEngineEventHandler.AudioVolumeInfo speaker : infos) {
            if (speaker != null) {
                // Volume below 30 counts as silent and removes the speaker's key; 30 and above
                // counts as speaking.
                if (speaker.volume < 30) {
                    // uid 0 is the local user: with a valid hx id that key is removed, otherwise
                    // the else branch removes the key "0".
                    if(speaker.uid == 0 && !StringUtils.isEmptyOrNullStr(UserSession.getHxUserId()) && !"0".equals(UserSession.getHxUserId())) {
                        handler.speakingMap.remove(UserSession.getHxUserId());
                    }else {
                        handler.speakingMap.remove(ValueOf.toString(speaker.uid));
                    }
                } else {
                    // Loud speakers use the same key choice, and the puts that end this branch
                    // store the current time that the top-of-run expiry check compares against.
                    if(speaker.uid == 0 && !StringUtils.isEmptyOrNullStr(UserSession.getHxUserId()) && !"0".equals(UserSession.getHxUserId())) {
                        if (handler.speakingMap.contains(UserSession.getHxUserId())) {
                            long currentTs = handler.speakingMap.get(UserSession.getHxUserId());
                            if ((DateUtil.getCurrentTimeMillis() - (currentTs)) < 2000) {
                                handler.speakingMap.remove(UserSession.getHxUserId());
                                continue;
                            }
                        }
                        handler.speakingMap.put(UserSession.getHxUserId(), DateUtil.getCurrentTimeMillis());
                    }else {
                        if (handler.speakingMap.contains(ValueOf.toString(speaker.uid))) {
                            long currentTs = handler.speakingMap.get(ValueOf.toString(speaker.uid));
                            if ((DateUtil.getCurrentTimeMillis() - (currentTs)) < 2000) {
                                handler.speakingMap.remove(ValueOf.toString(speaker.uid));
                                continue;
                            }
                        }
                        handler.speakingMap.put(ValueOf.toString(speaker.uid), DateUtil.getCurrentTimeMillis());
                    }
                }
            }
        }
        // Attach the map only after all edits, so the state sent in onNext includes this whole
        // report.
        handler.speakingState.setSpeakingHashMap(handler.speakingMap);
        // The returned set is always empty and onNext ignores it; the result travels through
        // speakingState.
        return getDefault();
    }

    @Override
    public Set<String> getDefault() {
        return new LinkedHashSet<>();
    }

    /**
     * Sends handler.speakingState rather than data; a RemoteException is ignored.
     */
    @Override
    public void onNext(Set<String> data) {
        try {
            handler.service.serviceBinder.readSpeaking(handler.speakingState);
        }catch (RemoteException e){

        }
    }
}
