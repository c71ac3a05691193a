/*
 * A process-wide coordinator that collects an operator token and a box id, then trades them with
 * the service for a uaid. start launches one thread per operator task, and each task reports
 * through setUaidToken; the manager itself is the callback for the mobile task. setBoxId and
 * setUaidToken both call fetchUaidIfReady, which sends one background POST once the box id, token
 * and operator are all set. The returned uaid is saved to shared preferences and to cachedUaid,
 * and getCachedUaid falls back to a device id when it is absent.
 */
package com.ishumei.smantifraud.uaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.ishumei.smantifraud.SmUAIDOption;
import com.ishumei.smantifraud.device.DeviceIdProvider;
import com.ishumei.smantifraud.dfp.SMSDK;
import com.ishumei.smantifraud.util.TimeUtil;

import org.json.JSONObject;

public class UaidManager implements HttpUtil.Callback {
    private static final String OPERATOR_MOBILE = "mobile";
    private static final String OPERATOR_TELECOM = "telecom";
    private static final String OPERATOR_UNICOM = "unicom";
    private static final String DEFAULT_HOST = "fp-it.fengkongcloud.com";
    private static final String HOST_SA = "fp-sa-it.fengkongcloud.com";
    private static final String HOST_NA_ACC = "fp-na-it-acc.fengkongcloud.com";
    private static final String RETRY_HOST_BJ = "api-fp-retry-bj.fengkongcloud.com";
    private static final String RETRY_HOST_SA = "api-fp-retry-sa.fengkongcloud.com";
    private static final String RETRY_HOST_NA = "api-fp-retry-na.fengkongcloud.com";
    private static final String DEVICE_PROFILE_PATH = "/deviceprofile/v4";
    private static final String CLOUD_CONF_PATH = "/v3/cloudconf";
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static UaidManager instance;

    /**
     * Assigned by start; fetchUaidIfReady reads the app id, organization, key and URL from it, so
     * start must run before a request can be built.
     */
    private SmAntiFraud.SmOption option;
    private Context appContext;
    private String boxId;
    private String cachedUaid;
    private String operator;
    /**
     * Set once the request is launched, and nothing shown clears it, so only the first complete
     * set of inputs is ever sent.
     */
    private boolean requesting;
    private String uaidToken;

    /**
     * This constructor leaves appContext null; getInstance uses the private one instead.
     */
    public UaidManager() {
    }

    private UaidManager(Context context) {
        super();
        // Keeping the application context stops the singleton from holding on to a shorter-lived
        // context such as an activity.
        this.appContext = context.getApplicationContext();
    }

    public static String buildCloudConfUrl(String regionId, boolean secure) {
        return schemeOf(secure) + buildHost(regionId, false) + CLOUD_CONF_PATH;
    }

    public static String buildProfileUrl(String regionId, boolean secure) {
        return schemeOf(secure) + buildHost(regionId, false) + DEVICE_PROFILE_PATH;
    }

    public static String buildRetryProfileUrl(String regionId, boolean secure) {
        return schemeOf(secure) + buildHost(regionId, true) + DEVICE_PROFILE_PATH;
    }

    /**
     * Switching on a null regionId throws NullPointerException. For example, "xjp" with isRetry
     * true gives the SA retry host. Any region not listed, including "bj", gets the default hosts.
     */
    private static String buildHost(String regionId, boolean isRetry) {
        switch(regionId) {
            case "xjp": {
                if(isRetry) {
                    return RETRY_HOST_SA;
                }
                return HOST_SA;
            }
            case "fjny": {
                if(isRetry) {
                    return RETRY_HOST_NA;
                }
                return HOST_NA_ACC;
            }
            default: {
                if(isRetry) {
                    return RETRY_HOST_BJ;
                }
                return DEFAULT_HOST;
            }
        }
    }

    // Sends the operator token once box id, token and operator are all known; runs at most once.
    private synchronized void fetchUaidIfReady() {
        // Order of arrival does not matter. If a token arrives before the box id, nothing is sent,
        // and the later setBoxId call triggers the send.
        if(this.boxId != null && this.uaidToken != null && this.operator != null) {
            if(this.requesting) {
                return;
            }
            // The flag is set under the instance lock before the thread starts, so a concurrent
            // caller sees it and returns.
            this.requesting = true;
            // The values are captured into a final string now. Later token calls, including those
            // from the other operator tasks, do not change what this thread sends.
            final String request = "{\n        \"appId\": \"" + this.option.getAppId() + "\",\n        \"organization\": \"" + this.option.getOrganization() + "\",\n        \"os\": \"android\",\n        \"rtype\": \"uaidtoken\",\n        \"sessionId\": \"" + TimeUtil.getSessionId() + "\",\n        \"box\": \"" + this.boxId + "\",\n        \"uaidToken\":\"" + this.uaidToken + "\",\n        \"uaidtoken_operator\":\"" + this.operator + "\" \n}";
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // The request text is passed to SMSDK.u1 with the option's public key,
                        // organization and app id, and the result is posted to the option's URL.
                        String body = SMSDK.u1(request, UaidManager.this.option.getPublicKey(), UaidManager.this.option.getOrganization(), UaidManager.this.option.getAppId());
                        body = HttpUtil.httpPost(UaidManager.this.option.getUrl(), body);
                        // Only the "detail" object is used. A null or non-JSON reply throws and
                        // ends the thread silently.
                        JSONObject json = new JSONObject(body).optJSONObject("detail");
                        if(json != null) {
                            String uaid = json.optString("uaid");
                            if(!TextUtils.isEmpty(uaid)) {
                                Context context = UaidManager.this.appContext;
                                try {
                                    SharedPreferences.Editor editor = context.getSharedPreferences("cloudms.conf", Context.MODE_PRIVATE).edit();
                                    editor.putString("ud", uaid);
                                    editor.apply();
                                }
                                catch(Throwable ignored) {
                                }
                            }
                            // uaidTimeout is in seconds, so "3600" becomes 3,600,000 ms. An empty
                            // or non-numeric value throws NumberFormatException, which stops the
                            // thread after the uaid has been saved but before cachedUaid is set.
                            long expiryMs = Long.parseLong(json.optString("uaidTimeout")) * 1000L;
                            if(expiryMs > 0) {
                                Context context = UaidManager.this.appContext;
                                try {
                                    SharedPreferences.Editor editor = context.getSharedPreferences("cloudms.conf", Context.MODE_PRIVATE).edit();
                                    editor.putLong("uet", expiryMs);
                                    editor.apply();
                                }
                                catch(Throwable ignored) {
                                }
                            }
                            // cachedUaid receives the uaid only when expiryMs is later than the
                            // current epoch time in milliseconds. Otherwise it becomes null, and
                            // getCachedUaid then falls back to the device id.
                            if(expiryMs <= System.currentTimeMillis()) {
                                uaid = null;
                            }
                            // This locks the same instance as getCachedUaid, so readers never see
                            // a half-finished update.
                            synchronized(UaidManager.this) {
                                UaidManager.this.cachedUaid = uaid;
                            }
                        }
                    }
                    catch(Throwable ignored) {
                    }
                }
            }).start();
        }
    }

    public static synchronized UaidManager getInstance(Context context) {
        if(UaidManager.instance == null) {
            UaidManager.instance = new UaidManager(context);
        }
        return UaidManager.instance;
    }

    public final synchronized String getCachedUaid() {
        if(this.cachedUaid != null) {
            return this.cachedUaid;
        }
        // The fallback is stored too, so later calls skip the lookup unless the worker thread
        // overwrites the value.
        this.cachedUaid = DeviceIdProvider.getDeviceId(this.appContext);
        return this.cachedUaid;
    }

    @Override
    public void onResult(String token) {
        // The manager is the callback only for the mobile task, so this operator label applies to
        // that path alone.
        this.setUaidToken(token, OPERATOR_MOBILE);
    }

    /**
     * Setting the box id can be the step that completes the inputs and starts the request.
     */
    public final void setBoxId(String id) {
        this.boxId = id;
        this.fetchUaidIfReady();
    }

    private static String schemeOf(boolean secure) {
        String s;
        if(secure) {
            s = "https://";
        }
        else {
            s = "http://";
        }
        return s;
    }

    public final synchronized void setUaidToken(String token, String operator) {
        this.uaidToken = token;
        this.operator = operator;
        this.fetchUaidIfReady();
    }

    /**
     * option is assigned before any task thread starts. The three tasks run concurrently, and
     * whichever token completes the inputs first is the one sent.
     */
    public final void start(SmAntiFraud.SmOption option) {
        this.option = option;
        SmUAIDOption uaidConfig = option.getUaidOption();
        final UaidManager manager = this;
        Runnable mobileTask = new MobileUaidTask(uaidConfig, this);
        new Thread(mobileTask).start();
        SmUAIDOption smUAIDOption = option.getUaidOption();
        Runnable unicomTask = new UnicomUaidTask(smUAIDOption, new HttpUtil.Callback() {
            @Override
            public final void onResult(String s) {
                manager.setUaidToken(s, UaidManager.OPERATOR_UNICOM);
            }
        });
        new Thread(unicomTask).start();
        SmUAIDOption smOption = option.getUaidOption();
        Runnable telecomTask = new TelecomUaidTask(smOption, new HttpUtil.Callback() {
            @Override
            public final void onResult(String s) {
                manager.setUaidToken(s, UaidManager.OPERATOR_TELECOM);
            }
        });
        new Thread(telecomTask).start();
    }

    /**
     * Maps region names to three-digit codes. An unlisted name is returned unchanged, so "abc"
     * gives "abc", and a null region throws NullPointerException.
     */
    public static String toRegionCode(String region) {
        switch(region) {
            case "bj": {
                return "001";
            }
            case "xjp": {
                return "010";
            }
            case "fjny": {
                return "011";
            }
            default: {
                return region;
            }
        }
    }
}
