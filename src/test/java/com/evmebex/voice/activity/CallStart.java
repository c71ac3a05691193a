package com.evmebex.voice.activity;

import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.lib.utils.EncryptUtils;
import com.evmebex.voice.service.VoiceCallService;

import io.agora.rtc.RtcEngine;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;

import app.chatroom.ChatRoomSeatManager;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.voice.call.manager.CallControllerHelper;
import app.voice.call.manager.CallTimer;
import game.api.GameIm;

/**
 * What the call screens' tests start: the API stand-in, user 1001 signed in to the IM stand-in and in no room,
 * and what home's onResume does (the IM helper and the call service); stop() ends them.
 */
final class CallStart {
    final ApiStubServer api;
    final GameIm im;
    final ServiceController<VoiceCallService> service;

    private CallStart(ApiStubServer api, GameIm im, ServiceController<VoiceCallService> service) {
        this.api = api;
        this.im = im;
        this.service = service;
    }

    static CallStart start() throws Exception {
        AppStart.images();
        AppStart.database();
        ApiStubServer api = OrderApiStub.start();
        GameIm im = GameIm.signIn("1001");
        // in no room and no call: an earlier test's room stays in the room manager, and its call service (the
        // process's engine with it) is ended as the system ends a service
        if (VoiceCallService.getInstance() != null) VoiceCallService.getInstance().onDestroy();
        ChatRoomSeatManager.getInstance().updateRoomInfo(null);
        // nor in an earlier test's room's channel: the room's voice kept the process's engine in it
        RtcEngine.destroy();
        MyApplication.getInstance().getOrCreateImSdkHelper();
        CallControllerHelper.start();
        return new CallStart(api, im, Robolectric.buildService(VoiceCallService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create());
    }

    /** The server's answer to a new call on this channel: its token as the app decrypts it, and the fields given. */
    void answerInitCall(String channel, String fields) {
        String token = Base64.encodeToString(EncryptUtils.xor("rtc-token".getBytes(StandardCharsets.UTF_8), channel), Base64.NO_WRAP);
        api.answer("/services/v1/pumpkin/initcall", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"session_id\":\"" + channel
                + "\",\"t\":\"" + token + "\"," + fields + "\"createdtime\":1000,\"i\":5,\"free\":60}}");
    }

    void stop() {
        // the call's engine is the process's: the service leaves its channel and lets it go
        service.destroy();
        CallTimer.getInstance().reset();
        im.stop();
        api.stop();
    }
}
