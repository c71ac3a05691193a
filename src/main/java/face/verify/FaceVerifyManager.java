/*
 * Keeps the shared state of one face verification run in a process-wide singleton: identifiers,
 * callbacks, custom UI classes, captured frames, status codes and the server protocol. Callers
 * fill most values through setters, while several getters derive settings lazily from the
 * protocol's Android client config and cache them in fields that setProtocol or reset clear again.
 * The config JSON handed onward is rewritten in place, first with a guard token computed from the
 * biz token and then with front-camera zoom and white balance support. Errors go out through
 * sendErrorAndExit, which flushes logs and delivers the result to the verify callback on the main
 * thread.
 */
package face.verify;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTLoadingFragment;
import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.AndroidDocConfig;
import com.dtf.face.config.Coll;
import com.dtf.face.config.CustomUIConfig;
import com.dtf.face.config.NavigatePage;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.Protocol;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.config.SDKAction;
import com.dtf.face.config.SceneEnv;
import com.dtf.face.config.WishConfig;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.model.NetworkEnv;
import com.dtf.face.utils.ClientConfigUtil;
import com.dtf.face.verify.IFlowCheck;
import com.dtf.face.verify.IOcrResultCallback;
import com.dtf.face.verify.IVerifyResultCallBack;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import baseverify.CameraSupportChecker;
import channel.ChannelConfig;
import core.ContextHolder;
import core.DefaultUIListener;
import guard.GuardToken;
import util.CustomUIUtil;
import util.IdUtil;
import util.ModuleUtil;
import util.StreamUtil;

public class FaceVerifyManager {
    public String bizId;
    public String certifyId;
    public Protocol protocol;
    /**
     * Holds "Y", "N" or null; null means not yet probed, and buildConfigJson then opens the front
     * camera to fill it.
     */
    public String zoomSupport = null;
    public String whiteBalanceSupport = null;
    public WeakReference<Context> contextRef;
    public int flowMode;
    /**
     * Volatile so readers see the newest JSON; the methods that rewrite it here do so inside
     * synchronized (this), after working on a snapshot taken without the lock.
     */
    public volatile String configJson;
    public String sessionId;
    public String actionName;
    public List<byte[]> frames;
    public IVerifyResultCallBack verifyCallback;
    public OSSConfig ossConfig;
    public String bucketName;
    /**
     * Lazily created by getInstance; every method here that needs the shared object reaches it
     * through this field.
     */
    public static FaceVerifyManager instance;
    public IDTUIListener uiListener;
    public CustomUIConfig uiConfig;
    public DefaultUIListener defaultUiListener = new DefaultUIListener();
    /**
     * Both frame counts start at 20, and their setters ignore values of zero or below, so they
     * stay positive.
     */
    public int minFrameCount = 20;
    public int maxFrameCount = 20;
    public JSONObject extras;
    /**
     * Starts true and is only changed by refreshEncryptionConfig, from the upload section of the
     * client config.
     */
    public boolean encryptionEnabled = true;
    public Class<? extends IDTLoadingFragment> loadingFragmentClass;
    public Class<? extends IDTFragment> detectFragmentClass;
    public Class<? extends IDTFragment> captureFragmentClass;
    public Class resultPageClass;
    public Class<? extends IDTFragment> livenessFragmentClass;
    public boolean livenessEnabled;
    public WishConfig wishConfig;
    /**
     * Set the first time getAppContext finds no context, so the missing-context error is reported
     * at most once; reset leaves it set.
     */
    public AtomicBoolean contextWarned = new AtomicBoolean(false);

    public String bizToken;
    public String metaInfo;
    public String sceneId;
    public boolean interrupted = false;
    public boolean verifyDone;
    public boolean uploadOnly;
    public boolean localMode = false;
    public boolean beautyEnabled = false;
    public Map<String, String> paramMap = new HashMap<String, String>();
    public boolean autoCaptureOff = false;
    /**
     * Tri-state cache for isNearFarLiveness: -1 not yet decided, 0 no, 1 yes.
     */
    public int nearFarLiveness = -1;
    public IFlowCheck flowCheck;
    public String requestTag = "";
    public String guardToken;
    /**
     * -1 means not yet computed; getOssExpireTime fills it, and setProtocol and reset put it back
     * to -1.
     */
    public long ossExpireTime = -1;
    public boolean recordingActive;
    public NetworkEnv networkEnv;
    public String flowTag = "";
    /**
     * Status, result and error codes are strings that start at "0", and reset returns them to "0".
     */
    public String statusCode = "0";
    public String resultCode = "0";
    public String errorCode = "0";
    public String extraMessage = "";
    /**
     * 0 means unset; setStartTimeIfUnset only writes while it is still 0.
     */
    public long startTime = 0;
    public String channel = "ant";
    /**
     * Derived from channel by setChannel; it is not updated if channel is assigned directly.
     */
    public int modeCode;
    public Context appContext;
    public IOcrResultCallback ocrCallback;

    /**
     * Double-checked creation: the unlocked test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static FaceVerifyManager getInstance() {
        if (instance == null) {
            synchronized (FaceVerifyManager.class) {
                if (null == instance) {
                    instance = new FaceVerifyManager();
                }
            }
        }
        return instance;
    }

    public void setBeautyEnabled(boolean beautyEnabled) {
        this.beautyEnabled = beautyEnabled;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public void setLivenessEnabled(boolean livenessEnabled) {
        this.livenessEnabled = livenessEnabled;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted;
    }

    public String getBucketName() {
        return bucketName;
    }

    public FaceVerifyManager attachContext(Context context) {
        // Stores the application context instead of the given one and keeps the first one stored;
        // later calls and null arguments change nothing.
        if (this.appContext == null && null != context) {
            this.appContext = context.getApplicationContext();
        }
        return this;
    }

    public String getConfigJson() {
        // Order matters: the guard token is merged into configJson first, then buildConfigJson
        // adds the camera fields on top of that result, so both edits survive. If configJson is
        // empty, neither step changes it.
        refreshGuardToken();
        buildConfigJson();
        return configJson;
    }

    public void setUiConfig(CustomUIConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public FaceVerifyManager setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setDetectFragmentClass(Class<? extends IDTFragment> detectFragmentClass) {
        this.detectFragmentClass = detectFragmentClass;
    }

    public NetworkEnv getNetworkEnv() {
        return networkEnv;
    }

    public void setAutoCaptureOff(boolean autoCaptureOff) {
        this.autoCaptureOff = autoCaptureOff;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public OSSConfig resolveOssConfig() {
        // An explicitly set config takes priority; only without one is the protocol's dtOSSConfig
        // used, and its bucket name is then copied into bucketName so getBucketName matches the
        // returned config.
        if (ossConfig != null) {
            return ossConfig;
        }
        OSSConfig dtOssConfig = getDtOssConfig();
        if (dtOssConfig != null) {
            bucketName = dtOssConfig.BucketName;
        }
        return dtOssConfig;
    }

    public FaceVerifyManager setFlowCheck(IFlowCheck flowCheck) {
        this.flowCheck = flowCheck;
        return this;
    }

    public List<byte[]> getFrames() {
        return frames;
    }

    public void setFlowTag(String flowTag) {
        this.flowTag = flowTag;
    }

    public IOcrResultCallback getOcrCallback() {
        return ocrCallback;
    }

    public void putExtras(JSONObject other) {
        // Created lazily, so extras stays null until the first call; keys from other overwrite
        // existing keys of the same name.
        if (extras == null) {
            extras = new JSONObject();
        }
        extras.putAll(other);
    }

    public int getFlowMode() {
        return flowMode;
    }

    public void setUploadOnly(boolean uploadOnly) {
        this.uploadOnly = uploadOnly;
    }

    public long getOssExpireTime() {
        // Cached after the first success. A zero sysTime or a parse failure is logged and leaves
        // the value at -1, so the next call tries again.
        if (ossExpireTime != -1) {
            return ossExpireTime;
        }
        AndroidClientConfig config = getAndroidClientConfig();
        if (null != config) {
            SceneEnv env = config.getSceneEnv();
            if (null != env) {
                try {
                    long sysTime = Long.parseLong(env.sysTime);
                    if (sysTime != 0) {
                        // The protocol's sysTime is divided by 1000 and 900 is added, e.g. "5000"
                        // gives 5 + 900 = 905.
                        ossExpireTime = sysTime / 1000 + 900;
                    } else {
                        RecordService.getInstance().recordEvent(3, "ossExpiresException", "errMsg", "sysTime is null");
                    }
                } catch (Throwable e) {
                    RecordService.getInstance().recordEvent(3, "ossExpiresException", "errMsg", RecordService.getStackTraceString(e));
                }
            }
        }
        return ossExpireTime;
    }

    public void setStartTimeIfUnset(long value) {
        // Only the first non-zero value sticks; after reset sets startTime back to 0, the next
        // call records a new start.
        long currentStart = startTime;
        if (currentStart == 0) {
            startTime = value;
        }
    }

    public String getActionName() {
        return actionName;
    }

    public FaceVerifyManager setConfigJson(String configJson) {
        // Written under the same lock as the rewrites in buildConfigJson and refreshGuardToken, so
        // a direct set is not torn against them.
        synchronized (this) {
            this.configJson = configJson;
            return this;
        }
    }

    public String getCertifyId() {
        return certifyId;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getBizId() {
        return bizId;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String resolveErrorMessage(String errorCode) {
        // Strips the "VerifyError|" prefix before lookups, e.g. "VerifyError|E1" becomes "E1".
        if (errorCode.startsWith("VerifyError|")) {
            errorCode = errorCode.replace("VerifyError|", "");
        }
        // Values stored with putParam take priority; the asset file is read only when no non-empty
        // override exists.
        String errorMsg = getInstance().getParam(errorCode);
        if (TextUtils.isEmpty(errorMsg)) {
            try {
                // Reads the asset on each call. It tries the plain code first, then code +
                // "-Android", and appends the code in brackets, e.g. "msg（E1)". Any failure,
                // including a missing context or asset, is swallowed and the result stays null or
                // empty.
                InputStream inputStream = appContext.getResources().getAssets().open("dtf_code_config.json");
                String content = StreamUtil.readString(inputStream);
                JSONObject jsonObject = JSON.parseObject(content);
                if (jsonObject.containsKey(errorCode)) {
                    errorMsg = jsonObject.getString(errorCode) + "（" + errorCode + ")";
                } else if (jsonObject.containsKey(errorCode + "-Android")) {
                    errorMsg = jsonObject.getString(errorCode + "-Android") + "（" + errorCode + ")";
                } else {
                    RecordService.getInstance().recordEvent(4, "errConfigParseError", "msg", errorCode + "'s reason is not exist.");
                }
            } catch (Throwable t) {
            }
        }
        return errorMsg;
    }

    public void setNetworkEnv(NetworkEnv networkEnv) {
        this.networkEnv = networkEnv;
    }

    public String getParam(String key) {
        return paramMap.get(key);
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public Context getContext() {
        // Returns null when no reference was set or when the referenced context has been
        // collected.
        if (contextRef != null) {
            return contextRef.get();
        }
        return null;
    }

    public void setFrames(List<byte[]> frames) {
        this.frames = frames;
    }

    public String getSuitableType() {
        // Falls back to "0" when there is no client config or its suitable map lacks the
        // "suitableType" key.
        AndroidClientConfig config = getAndroidClientConfig();
        if (null != config) {
            HashMap<String, String> suitable = config.suitable;
            if (null != suitable && suitable.containsKey("suitableType")) {
                return config.suitable.get("suitableType");
            }
        }
        return "0";
    }

    public FaceVerifyManager setOcrCallback(IOcrResultCallback ocrCallback) {
        this.ocrCallback = ocrCallback;
        return this;
    }

    public int getMinFrameCount() {
        return minFrameCount;
    }

    public void setRecordingActive(boolean recordingActive) {
        this.recordingActive = recordingActive;
    }

    public int getMaxFrameCount() {
        return maxFrameCount;
    }

    public void setFlowMode(int flowMode) {
        this.flowMode = flowMode;
    }

    public Class<? extends IDTLoadingFragment> getLoadingFragmentClass() {
        return loadingFragmentClass;
    }

    public void setActionName(String action) {
        this.actionName = action;
    }

    public Class<? extends IDTFragment> getLivenessFragmentClass() {
        return livenessFragmentClass;
    }

    public void setChannel(String channel) {
        this.channel = channel;
        // channel must not be null, because isAntChannel calls equals on it; only the exact value
        // "ant" selects the ANT mode.
        if (isAntChannel()) {
            modeCode = ChannelConfig.Mode.ANT;
        } else {
            modeCode = ChannelConfig.Mode.DEFAULT;
        }
    }

    public IDTUIListener getUiListener() {
        return uiListener;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public WishConfig getWishConfig() {
        return this.wishConfig;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void putParam(String key, String value) {
        // Null keys are dropped silently; null values are stored and read back as null by
        // getParam.
        if (key != null) {
            paramMap.put(key, value);
        }
    }

    public Class<? extends IDTFragment> getCaptureFragmentClass() {
        return captureFragmentClass;
    }

    public FaceVerifyManager setVerifyCallback(IVerifyResultCallBack verifyCallback) {
        this.verifyCallback = verifyCallback;
        return this;
    }

    /**
     * 动态自定义UI配置
     */
    public String applyCustomUi(int paramType, String jsonStr) {
        // Records each request before parsing; an invalid parse leaves the current uiConfig in
        // place, and its error message is still returned so the caller can report it.
        RecordService.getInstance().recordEvent(2, "customContent",
                "type", "ui", "paramType", String.valueOf(paramType));
        CustomUIConfig config = CustomUIUtil.parse(paramType, jsonStr);
        if (config.isValid()) {
            uiConfig = config;
        }
        return config.getErrMsg();
    }

    public Class getResultPageClass() {
        return resultPageClass;
    }

    public FaceVerifyManager setLocalMode(boolean localMode) {
        this.localMode = localMode;
        return this;
    }

    public boolean hasCameraSupportInfo() {
        // True only when both probe results are present and non-empty.
        return !TextUtils.isEmpty(zoomSupport) && !TextUtils.isEmpty(whiteBalanceSupport);
    }

    public String getBizToken() {
        return bizToken;
    }

    public void setContextRef(Context context) {
        // Clears the old weak reference before replacing it, so anything still holding the old
        // reference sees null.
        if (contextRef != null) {
            contextRef.clear();
        }
        contextRef = new WeakReference<Context>(context);
    }

    public String buildConfigJson() {
        // Works on a snapshot of the volatile field; if configJson is empty the method returns it
        // unchanged and never touches the camera.
        String json = configJson;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = JSON.parseObject(json);
                if (null != jsonObject) {
                    // The camera is probed only while either support value is still unknown. Once
                    // both are set, later calls reuse them.
                    if (null == zoomSupport || null == whiteBalanceSupport) {
                        CameraSupportChecker cameraChecker = CameraSupportChecker.getInstance();
                        int cameraId = CameraSupportChecker.findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
                        // fall back to camera index 1 when no camera id was found
                        if (cameraId == -1) {
                            cameraId = 1;
                        }
                        if (cameraId == -1) {
                            getInstance().setZoomSupport(false);
                            getInstance().setWhiteBalanceSupport(false);
                        } else {
                            Camera camera = null;
                            try {
                                // Any failure to open or query the camera is swallowed; the
                                // finally block always releases an opened camera so it is not left
                                // locked for the capture screens.
                                camera = Camera.open(cameraId);
                                if (null != camera) {
                                    Camera.Parameters params = camera.getParameters();
                                    cameraChecker.checkParameters(params);
                                }
                            } catch (Throwable e) {
                            } finally {
                                if (null != camera) {
                                    camera.release();
                                }
                            }
                        }
                    }
                    // If probing did not produce a value, "Y" is written to the JSON; the field
                    // itself stays null, so the next build probes again.
                    if (null != zoomSupport) {
                        jsonObject.put("zoomSupport", zoomSupport);
                    } else {
                        jsonObject.put("zoomSupport", "Y");
                    }
                    if (null != whiteBalanceSupport) {
                        jsonObject.put("whiteBalanceSupport", whiteBalanceSupport);
                    } else {
                        jsonObject.put("whiteBalanceSupport", "Y");
                    }
                    String configJson = jsonObject.toJSONString();
                    if (null != configJson) {
                        // Only the final write is locked. An update to configJson made between the
                        // snapshot and this write is overwritten.
                        synchronized (this) {
                            FaceVerifyManager.this.configJson = configJson;
                        }
                    }
                }
            } catch (Throwable e) {
                // A parse or serialization failure is logged and leaves configJson unchanged.
                RecordService.getInstance().recordException(e);
            }
        }
        return configJson;
    }

    public boolean proceedToNextFlow(android.content.Context context, String source, String target, java.util.Map<String, Object> options) {
        // Without a registered flow check the answer is always false, which callers see the same
        // as a refusal to proceed.
        if (flowCheck != null) {
            return flowCheck.gotoNextFlow(context, source, target, options);
        }
        return false;
    }

    public void setSuitableType(String suitableType) {
        // Does nothing without a client config; it assumes the config's suitable map is not null.
        AndroidClientConfig config = getAndroidClientConfig();
        if (null != config) {
            config.suitable.put("suitableType", suitableType);
        }
    }

    public void sendErrorAndExit(final String errorCode, final String errorMessage) {
        // Two codes first go to ModuleUtil with a module name. That path calls getAppContext,
        // which on a missing context reports Z1045 through this method; Z1045 matches neither
        // code, so there is no loop.
        if ("Z1040".equals(errorCode)) {
            ModuleUtil.handleMissingModule(FaceVerifyManager.getInstance().getAppContext(), "FACE");
        } else if ("A1049".equals(errorCode)) {
            ModuleUtil.handleMissingModule(FaceVerifyManager.getInstance().getAppContext(), "MOUTH");
        }
        RecordService.getInstance().recordEvent(2, "sendErrorCode", "errCode", errorCode);
        // Logs are flushed here only when file logging is off.
        if (!RecordService.NEED_FILE_LOG) {
            RecordService.getInstance().flush(true);
        }
        // Off the main thread the callback is posted to the main looper. The callback field is
        // read when the post runs, so a reset in between means no result is delivered.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (null != verifyCallback) {
                        verifyCallback.sendResAndExit(errorCode, errorMessage);
                    }
                }
            });
            return;
        }
        if (null != verifyCallback) {
            verifyCallback.sendResAndExit(errorCode, errorMessage);
        }
    }

    public void refreshEncryptionConfig() {
        AndroidClientConfig config = getAndroidClientConfig();
        if (null != config) {
            if (null != config.getUpload()) {
                // The encryptionDegrade flag is inverted: a degraded upload config turns
                // encryption off.
                encryptionEnabled = !config.getUpload().encryptionDegrade;
            }
        }
    }

    public void setMinFrameCount(int minFrameCount) {
        if (minFrameCount > 0) {
            this.minFrameCount = minFrameCount;
        }
    }

    public boolean isExpiredCertification(String certifyId, String actionName, long cost) {
        return isExpiredCertification(certifyId, actionName, cost, null);
    }

    public boolean isAntChannel() {
        return channel.equals("ant");
    }

    public void setMaxFrameCount(int maxFrameCount) {
        if (maxFrameCount > 0) {
            this.maxFrameCount = maxFrameCount;
        }
    }

    public boolean isExpiredCertification(String certifyId, String actionName, long cost, String errMsg) {
        // Expired means a non-empty certifyId that differs, ignoring case, from the current biz
        // token; e.g. certifyId "abc" with bizToken "ABC" is not expired, while an empty certifyId
        // never is. Each expired case is logged with the action, cost and message ("NULL" when
        // absent).
        if (!TextUtils.isEmpty(certifyId) && !certifyId.equalsIgnoreCase(getBizToken())) {
            RecordService.getInstance().recordEvent(4, "expiredCertification", "certifyId", certifyId,
                    "actionName", actionName, "cost", String.valueOf(cost),
                    "errMsg", TextUtils.isEmpty(errMsg) ? "NULL" : errMsg);
            return true;
        }
        return false;
    }

    public boolean isBeautyEnabled() {
        // A faceBeauty value in the client config overrides and overwrites the field: "true"
        // enables beauty and any other non-null string disables it. Without the value, the last
        // setter call decides.
        AndroidClientConfig config = getAndroidClientConfig();
        if (null != config) {
            String faceBeauty = config.faceBeauty;
            if (null != faceBeauty) {
                beautyEnabled = "true".equals(faceBeauty);
            }
        }
        return beautyEnabled;
    }

    public FaceVerifyManager setLoadingFragmentClass(Class<? extends IDTLoadingFragment> loadingFragmentClass) {
        this.loadingFragmentClass = loadingFragmentClass;
        if (loadingFragmentClass != null) {
            RecordService.getInstance().recordEvent(2, "customContent", "type", "guide", "msg", loadingFragmentClass.getName());
        }
        return this;
    }

    public OSSConfig getOssConfig() {
        return ossConfig;
    }

    public boolean isLivenessEnabled() {
        return livenessEnabled;
    }

    public void setLivenessFragmentClass(Class<? extends IDTFragment> livenessFragmentClass) {
        this.livenessFragmentClass = livenessFragmentClass;
        if (livenessFragmentClass != null) {
            RecordService.getInstance().recordEvent(2, "customContent", "type", "liveness", "msg", livenessFragmentClass.getName());
        }
    }

    public AndroidClientConfig getAndroidClientConfig() {
        if (null != protocol && null != protocol.protocolContent) {
            return protocol.protocolContent.androidClientConfig;
        }
        return null;
    }

    public boolean getInterrupted() {
        return interrupted;
    }

    public void setUiListener(IDTUIListener uiListener) {
        this.uiListener = uiListener;
    }

    public AndroidDocConfig getDocConfig() {
        return null != protocol && null != protocol.protocolContent ? protocol.protocolContent.docConfig : null;
    }

    public boolean isSpecialUi() {
        AndroidClientConfig config = getAndroidClientConfig();
        // The special UI is only the client config's ui value 993.
        if (null != config && config.getUi() == 993) {
            return true;
        }
        return false;
    }

    public void setVerifyDone(boolean verifyDone) {
        this.verifyDone = verifyDone;
    }

    public String getSceneId() {
        return sceneId;
    }

    public boolean getAutoCaptureOff() {
        return autoCaptureOff;
    }

    public FaceVerifyManager setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
        return this;
    }

    public IDTUIListener getDefaultUiListener() {
        return defaultUiListener;
    }

    /**
     * 是否优先走OSS直传
     */
    public boolean isOssPreferred() {
        // Only an explicitly set config counts here; the protocol fallback in resolveOssConfig is
        // not considered.
        return ossConfig != null && ossConfig.useOSSAsPossible;
    }

    public void setWhiteBalanceSupport(boolean whiteBalanceSupport) {
        this.whiteBalanceSupport = whiteBalanceSupport ? "Y" : "N";
    }

    public int getCaptureFrameLimit() {
        AndroidClientConfig config = getAndroidClientConfig();
        if (null != config) {
            Coll coll = config.getColl();
            if (null != coll) {
                // A positive limit from the config is raised to at least 10, e.g. 5 gives 10 and
                // 25 stays 25; zero, negative or missing values give the default 30.
                int captureFrameLimit = coll.getCaptureFrameLimit();
                if (captureFrameLimit > 0) {
                    return Math.max(captureFrameLimit, 10);
                }
            }
        }
        return 30;
    }

    public boolean getUploadOnly() {
        return uploadOnly;
    }

    public void setWishConfig(WishConfig wishConfig) {
        // A non-null wish config clears any custom UI held by CustomUIUtil first; setting null
        // keeps it.
        if (wishConfig != null) {
            CustomUIUtil.reset();
        }
        this.wishConfig = wishConfig;
    }

    public NavigatePage getNaviPage() {
        NavigatePage page = null;
        // The solution config's page wins; the client config's page is used only when the first is
        // missing.
        if (protocol != null && protocol.protocolContent != null) {
            if (protocol.protocolContent.solutionConfig != null) {
                page = protocol.protocolContent.solutionConfig.navi;
            }
            if (page == null && null != protocol.protocolContent.androidClientConfig) {
                return protocol.protocolContent.androidClientConfig.getNavi();
            }
        }
        return page;
    }

    /* 是否为nfc文档*/
    public boolean isNfcDoc() {
        if (protocol != null && protocol.protocolContent != null && protocol.protocolContent.docConfig != null) {
            if (protocol.protocolContent.docConfig.getColl() != null
                    && "NFC".equals(protocol.protocolContent.docConfig.getColl().opType)) {
                return true;
            }
        }
        return false;
    }

    public void setCaptureFragmentClass(Class<? extends IDTFragment> captureFragmentClass) {
        this.captureFragmentClass = captureFragmentClass;
    }

    public ProtocolContent getProtocolContent() {
        if (null != protocol) {
            return protocol.protocolContent;
        }
        return null;
    }

    public boolean getEncryptionEnabled() {
        return encryptionEnabled;
    }

    public void setResultPageClass(Class resultPageClass) {
        this.resultPageClass = resultPageClass;
    }

    /**
     * Falls back to the holder's context when none was attached and reports Z1045 once.
     */
    public Context getAppContext() {
        // When none was attached, falls back to the holder's context and reports Z1045 only on the
        // first such call; if the holder also has none, null is returned.
        if (appContext == null) {
            attachContext(ContextHolder.getInstance().getContext());
            if (!contextWarned.getAndSet(true)) {
                sendErrorAndExit("Z1045", null);
            }
        }
        return appContext;
    }

    public boolean isNearFarLiveness() {
        // Decided only once both client config and algorithm are present; until then it stays -1
        // and is retried, and the method returns false.
        if (nearFarLiveness == -1) {
            AndroidClientConfig clientConfig = getInstance().getAndroidClientConfig();
            if (null != clientConfig) {
                JSONObject algorithm = clientConfig.getAlgorithm();
                if (null != algorithm) {
                    JSONArray jsonArray = algorithm.getJSONArray("liveness_combination");
                    // Counts as near-far liveness when the "liveness_combination" array has the
                    // "NearFarLiveness" entry.
                    if (null != jsonArray && jsonArray.contains("NearFarLiveness")) {
                        nearFarLiveness = 1;
                    } else {
                        nearFarLiveness = 0;
                    }
                }
            }
        }
        return nearFarLiveness == 1;
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public CustomUIConfig getCustomUiConfig() {
        return uiConfig;
    }

    public boolean hasOcrAction() {
        AndroidClientConfig config = getAndroidClientConfig();
        if (config == null) {
            return false;
        } else {
            ArrayList<SDKAction> actionList = config.getSdkActionList();
            // Matches an action named "ocr" ignoring case; a missing or empty list means no OCR
            // step.
            if (actionList != null && actionList.size() > 0) {
                for (SDKAction action : actionList) {
                    if ("ocr".equalsIgnoreCase(action.actionName)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public void setZoomSupport(boolean zoomSupport) {
        this.zoomSupport = zoomSupport ? "Y" : "N";
    }

    public String getSessionId() {
        // A new ID is generated on first use and after reset sets the field back to null.
        if (sessionId == null) {
            sessionId = IdUtil.generateSessionId();
        }
        return sessionId;
    }

    public boolean getRecordingActive() {
        return recordingActive;
    }

    public void applySimpleFlags() {
        AndroidClientConfig config = getAndroidClientConfig();
        // Simple-flags detection is on by default and is switched off only when the config has an
        // "enable" key whose value is false.
        if (null == config) {
            SgomInfoManager.setSimpleFlagsDetect(true);
            return;
        }
        JSONObject simpleFlagsJson = config.getSimpleFlags();
        if (null != simpleFlagsJson) {
            if (simpleFlagsJson.containsKey("enable") && !simpleFlagsJson.getBooleanValue("enable")) {
                SgomInfoManager.setSimpleFlagsDetect(false);
                return;
            }
        }
        SgomInfoManager.setSimpleFlagsDetect(true);
    }

    public int getModeCode() {
        return modeCode;
    }

    public boolean getLocalMode() {
        return localMode;
    }

    /**
     * guard 加固计算token
     */
    public String fetchGuardToken() {
        // Keeps the previous guardToken when the computation gives null or an empty string, so a
        // failed run does not erase an earlier token.
        String s = GuardToken.compute(bizToken);
        if (s != null && !s.isEmpty()) {
            guardToken = s;
        }
        return guardToken;
    }

    public AndroidDocConfig findDocConfig() {
        return null != protocol && null != protocol.protocolContent ? protocol.protocolContent.docConfig : null;
    }

    public boolean getVerifyDone() {
        return verifyDone;
    }

    /**
     * 增加加固token
     */
    public String refreshGuardToken() {
        // The token is recomputed each time before merging, and is returned even when configJson
        // is empty and nothing was merged.
        String guardToken = getGuardToken();
        String json = configJson;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = JSON.parseObject(json);
                jsonObject.put("guardToken", guardToken);
                String configJson = jsonObject.toJSONString();
                synchronized (this) {
                    FaceVerifyManager.this.configJson = configJson;
                }
            } catch (Throwable e) {
                RecordService.getInstance().recordException(e);
            }
        }
        return guardToken;
    }

    public OSSConfig getDtOssConfig() {
        return null != protocol && null != protocol.protocolContent ? protocol.protocolContent.dtOSSConfig : null;
    }

    public boolean shouldStop() {
        // True both when the flow was interrupted and in local mode.
        return interrupted || getLocalMode();
    }

    public Class<? extends IDTFragment> getDetectFragmentClass() {
        return detectFragmentClass;
    }

    public void reset() {
        // Clears per-run callbacks, UI settings, params, IDs and cached values. protocol,
        // configJson, channel, appContext, the camera probe results, interrupted, verifyDone and
        // contextWarned are not reset.
        flowCheck = null;
        ocrCallback = null;
        frames = null;
        verifyCallback = null;
        uiListener = null;
        uiConfig = null;
        sessionId = null;
        extras = null;
        loadingFragmentClass = null;
        livenessFragmentClass = null;
        wishConfig = null;
        CustomUIUtil.reset();
        paramMap.clear();
        try {
            if (null != contextRef) {
                contextRef.clear();
            }
        } catch (Throwable e) {
        }
        ClientConfigUtil.G();
        localMode = false;
        autoCaptureOff = false;
        // bizToken becomes an empty string, not null, so later isExpiredCertification calls treat
        // any non-empty certifyId as expired.
        bizToken = "";
        nearFarLiveness = -1;
        ossExpireTime = -1;
        actionName = null;
        flowTag = "";
        statusCode = "0";
        resultCode = "0";
        errorCode = "0";
        extraMessage = "";
        startTime = 0;
        ossConfig = null;
        beautyEnabled = false;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setOssConfig(OSSConfig ossConfig) {
        // The argument must not be null; bucketName is taken from it before the config is stored.
        bucketName = ossConfig.BucketName;
        this.ossConfig = ossConfig;
    }

    public String getFlowTag() {
        // An empty or null tag is replaced by "init" and stored, so later reads see "init" too.
        if (TextUtils.isEmpty(flowTag)) {
            flowTag = "init";
        }
        return flowTag;
    }

    public void setProtocol(Protocol protocol) {
        // The expiry cache is cleared first so getOssExpireTime recomputes from the new protocol's
        // sysTime.
        ossExpireTime = -1;
        this.protocol = protocol;
        if (protocol != null && protocol.protocolContent != null) {
            AndroidClientConfig clientConfig = protocol.protocolContent.androidClientConfig;
            // The static frame info cache takes the client config token when it is non-empty,
            // otherwise the content-level token. A null protocol or content leaves the cache as it
            // was.
            if (clientConfig != null && !TextUtils.isEmpty(clientConfig.token)) {
                FaceDataFrameInfo.info_cache = this.protocol.protocolContent.androidClientConfig.token;
            } else {
                FaceDataFrameInfo.info_cache = this.protocol.protocolContent.token;
            }
        }
        // Runs even for a null protocol; without client config it switches simple-flags detection
        // on.
        applySimpleFlags();
    }

    /**
     * guard 加固计算token
     */
    public String getGuardToken() {
        // Each call recomputes through fetchGuardToken, so it reflects the current bizToken.
        guardToken = fetchGuardToken();
        return guardToken;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

}
