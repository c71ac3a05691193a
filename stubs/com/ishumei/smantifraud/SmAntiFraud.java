// Stands in for the Shumei anti-fraud SDK (com.ishumei.smantifraud), which no registry serves: a plain stand-in
// (device fingerprint service); it collects and sends nothing, so no device id is issued.
package com.ishumei.smantifraud;

import android.content.Context;

import java.util.Set;

/** The SDK's entry point: takes its settings, starts nothing and has no device id. */
public class SmAntiFraud {

    /** Told the device id the server issued, or why it could not. */
    public interface IServerSmidCallback {
        void onSuccess(String boxId);

        void onError(int errorCode);
    }

    /** The SDK's settings. */
    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;
        private String url;
        private SmUAIDOption uaidOption;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getOrganization() {
            return organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public SmUAIDOption getUaidOption() {
            return uaidOption;
        }

        public void setChannel(String channel) {
        }

        public void setConfUrl(String confUrl) {
        }

        public void setArea(String area) {
        }

        public void setCloudConf(boolean cloudConf) {
        }

        public void setTransport(boolean transport) {
        }

        public void setUsingHttps(boolean usingHttps) {
        }

        public void setNotCollect(Set<String> notCollect) {
        }

        public void usingShortBoxData(boolean usingShortBoxData) {
        }
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
    }

    /** Nothing is started, so the server never answers: false. */
    public static boolean create(Context context, SmOption option) {
        return false;
    }

    /** No device id was issued: empty. */
    public static String getDeviceId() {
        return "";
    }

    /** No SDK is linked in: empty. */
    public static String getSDKVersion() {
        return "";
    }
}
