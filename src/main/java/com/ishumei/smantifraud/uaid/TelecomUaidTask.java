/*
 * A Runnable that obtains an operator token on a background thread and reports it through a
 * callback. It builds a request with UaidCodec, passes buildPayload's result through extractJson
 * and parses that as the response. When the result code is 0 and "data" is present, it decrypts
 * the data using the app id and the "encryKeyA" value from the request's own body. The token from
 * the decrypted body goes to the callback; any failure is swallowed, so the callback is simply
 * never called.
 */
package com.ishumei.smantifraud.uaid;

import android.text.TextUtils;

import com.ishumei.smantifraud.SmUAIDOption;

import org.json.JSONException;
import org.json.JSONObject;

final class TelecomUaidTask implements Runnable {
    private SmUAIDOption option;
    private HttpUtil.Callback callback;

    public TelecomUaidTask(SmUAIDOption option, HttpUtil.Callback callback) {
        super();
        this.option = option;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            String requestJson = UaidCodec.buildRequest(this.option);
            JSONObject requestObj = new JSONObject(requestJson);
            String response = HttpUtil.extractJson(UaidCodec.buildPayload(requestObj));
            JSONObject respJson = new JSONObject(response);
            String encryptedData = respJson.optString("data");
            int resultCode = respJson.optInt("result");
            // The decryption key is read from the request, not the response, so requestObj has to
            // stay available until the decrypt step.
            JSONObject body = requestObj.optJSONObject("body");
            if(resultCode == 0 && body != null && !TextUtils.isEmpty(encryptedData)) {
                String aesKey = body.optString("encryKeyA");
                String decrypted = UaidCodec.decrypt(this.option.getAppId(), encryptedData, aesKey);
                JSONObject decryptedJson = new JSONObject(decrypted).optJSONObject("body");
                // These JSONExceptions only end the run early; the catch below discards them.
                if(decryptedJson == null) {
                    throw new JSONException("2");
                }
                String token = decryptedJson.optString("token");
                if(TextUtils.isEmpty(token)) {
                    throw new JSONException("1: " + decryptedJson.optString("resultCode"));
                }
                if(this.callback != null) {
                    this.callback.onResult(token);
                }
            }
        }
        catch(Throwable ignored) {
        }
    }
}
