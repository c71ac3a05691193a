// Stands in for the Shumei anti-fraud SDK's carrier-token codec (com.ishumei.smantifraud.uaid), which no
// registry serves: a plain stand-in; there is no carrier gateway here, so no token request is sent and the
// telecom lookup ends without a token.
package com.ishumei.smantifraud.uaid;

import com.ishumei.smantifraud.SmUAIDOption;
import com.ishumei.smantifraud.util.HashUtil;

import org.json.JSONObject;

/** Builds and reads the carriers' token requests. */
final class UaidCodec {

    /** The telecom token request: the app id and the key the reply is encrypted with. */
    static String buildRequest(SmUAIDOption option) throws Exception {
        JSONObject body = new JSONObject();
        body.put("appId", option.getAppId());
        body.put("encryKeyA", "");
        return new JSONObject().put("body", body).toString();
    }

    /** No carrier gateway answers here: an empty reply. */
    static String buildPayload(JSONObject request) {
        return "";
    }

    /** Nothing was encrypted: the data as given. */
    static String decrypt(String appId, String data, String key) {
        return data;
    }

    /** The unicom token request. */
    static final class CuTokenRequest {
        String version;
        String msgId;
        String timestamp;
        String appId;
        String businessType;
        String requestType;
        String operator;
        String extra;
        String authData;
        String sign;

        String computeSign() throws Exception {
            return HashUtil.hash(appId + authData + businessType + extra + msgId + operator + requestType
                    + timestamp + version).toUpperCase();
        }

        String toJson() throws Exception {
            JSONObject header = new JSONObject().put("appId", appId).put("msgId", msgId)
                    .put("timestamp", timestamp).put("version", version);
            JSONObject body = new JSONObject().put("businessType", businessType).put("requestType", requestType)
                    .put("operator", operator).put("extra", extra).put("authData", authData).put("sign", sign);
            return new JSONObject().put("header", header).put("body", body).toString();
        }
    }
}
