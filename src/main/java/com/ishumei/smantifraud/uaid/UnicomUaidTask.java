/*
 * A Runnable that obtains a token through a chain of four HTTP calls, where each call depends on
 * fields from the previous reply. A signed POST returns a request URL and app id. A GET to that
 * URL returns wrapped JSON whose "authurl" leads to a second GET. The JSON inside that reply is
 * embedded in a signed token request, and the reply's body holds the token passed to the callback.
 * A missing field or a failed call ends the run silently, because every exception, including the
 * numbered ones thrown here, is caught and discarded.
 */
package com.ishumei.smantifraud.uaid;

import android.text.TextUtils;

import com.ishumei.smantifraud.SmUAIDOption;
import com.ishumei.smantifraud.util.HashUtil;
import com.ishumei.smantifraud.util.TimeUtil;

import java.util.UUID;

import org.json.JSONObject;

final class UnicomUaidTask implements Runnable {
    private SmUAIDOption option;
    private HttpUtil.Callback callback;

    public UnicomUaidTask(SmUAIDOption option, HttpUtil.Callback callback) {
        super();
        this.option = option;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            String msgId;
            String timestamp;
            String sign;
            String authUrl;
            String token;
            UnicomUaidClient.SignRequest signReq = new UnicomUaidClient.SignRequest();
            signReq.version = "1.0";
            // A random UUID without hyphens gives a fresh 32-character message id for each
            // request.
            msgId = UUID.randomUUID().toString().replaceAll("-", "");
            signReq.msgId = msgId;
            timestamp = TimeUtil.formatTimestamp(System.currentTimeMillis());
            signReq.timestamp = timestamp;
            signReq.appId = this.option.getAppId();
            signReq.businessType = "3";
            signReq.requestType = "1";
            // The sign covers appId, businessType, msgId, timestamp and version, concatenated in
            // that fixed order and then upper-cased. Changing the order, or any of these fields
            // after this line, makes the sign disagree with the body.
            sign = HashUtil.hash((signReq.appId + signReq.businessType + signReq.msgId + signReq.timestamp + signReq.version)).toUpperCase();
            signReq.sign = sign;
            // The body has to carry exactly the values that went into the sign.
            String jsonBody = "{\n    \"header\": {\n        \"appId\": \"" + signReq.appId + "\",\n        \"msgId\": \"" + signReq.msgId + "\",\n        \"timestamp\": \"" + signReq.timestamp + "\",\n        \"version\": \"" + signReq.version + "\"\n    },\n    \"body\": {\n        \"businessType\": \"" + signReq.businessType + "\",\n        \"requestType\": \"" + signReq.requestType + "\",\n        \"sign\": \"" + signReq.sign + "\"\n    }\n}";
            String url = "https://ua.cmpassport.com/api/h5/uaidGetCUAddress";
            String response = HttpUtil.httpPost(url, jsonBody);
            // A failed POST yields null from httpPost, which makes this constructor throw and ends
            // the run.
            JSONObject respJson = new JSONObject(response);
            JSONObject body = respJson.optJSONObject("body");
            if(body == null) {
                throw new Exception("1");
            }
            String reqUrl = body.optString("reqUrl");
            String appIdCU = body.optString("appIdCU");
            if(!TextUtils.isEmpty(reqUrl) && !TextUtils.isEmpty(appIdCU)) {
                // The callback parameter means the reply comes in wrapped form, so extractJson is
                // applied to it below.
                String url2 = reqUrl + "?appid=" + appIdCU + "&callback=netiddata";
                String response2 = HttpUtil.httpGet(url2);
                if(TextUtils.isEmpty(response2)) {
                    throw new Exception("3");
                }
                String jsonInner = HttpUtil.extractJson(response2);
                JSONObject innerJson = new JSONObject(jsonInner);
                authUrl = innerJson.optString("authurl");
                if(TextUtils.isEmpty(authUrl)) {
                    throw new Exception("4");
                }
                else {
                    if(!authUrl.endsWith("/api")) {
                        authUrl = authUrl + "/api";
                    }
                    String url3 = authUrl + "?appid=" + appIdCU + "&callback=authdata";
                    String response3 = HttpUtil.httpGet(url3);
                    // response3 is not checked first. A null reply makes extractJson throw, and a
                    // reply without braces leaves authData null.
                    String authData = HttpUtil.extractJson(response3);
                    UaidCodec.CuTokenRequest cuSign = new UaidCodec.CuTokenRequest();
                    cuSign.version = "1.0";
                    cuSign.msgId = UUID.randomUUID().toString().replaceAll("-", "");
                    cuSign.timestamp = TimeUtil.formatTimestamp(System.currentTimeMillis());
                    cuSign.appId = this.option.getAppId();
                    cuSign.businessType = "1";
                    cuSign.requestType = "3";
                    cuSign.operator = "CU";
                    cuSign.extra = "";
                    cuSign.authData = authData;
                    cuSign.sign = cuSign.computeSign();
                    String cuBody = cuSign.toJson();
                    String cuUrl = "https://ua.cmpassport.com/api/h5/uaidGetCTCUToken";
                    String cuResponse = HttpUtil.httpPost(cuUrl, cuBody);
                    JSONObject cuRespJson = new JSONObject(cuResponse);
                    JSONObject cuBodyJson = cuRespJson.optJSONObject("body");
                    // A missing body or token returns quietly here, with the same outcome as the
                    // thrown exceptions: no callback.
                    if(cuBodyJson == null) {
                        return;
                    }
                    token = cuBodyJson.optString("token");
                    if(TextUtils.isEmpty(token)) {
                        return;
                    }
                    if(this.callback != null) {
                        this.callback.onResult(token);
                    }
                    return;
                }
            }
            // Reached when reqUrl or appIdCU is empty.
            throw new Exception("2");
        }
        catch(Throwable ignored) {
        }
    }
}
