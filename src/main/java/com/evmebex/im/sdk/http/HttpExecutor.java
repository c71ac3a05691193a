/*
 * Sends the chat SDK's HTTP calls through two lazily built LiteHttp clients, one plain and one
 * given its own SSL socket factory and hostname verifier: sending messages, fetching message
 * history, downloading files, and binding or unbinding a push device token. Most request paths
 * call initIfNeeded, build an HttpURL through getHttpURL or an ApiRoot, register the request in
 * the shared requestMap under a string key, and submit it through executeRequest. A new call with
 * the same key cancels the older in-flight request, and keyed listeners drop their key when they
 * finish. Failures go through the failure overloads, which remove the key and pass a status code
 * and message to the ResultCallback. Device binding retries on the UI handler, using a shared
 * counter and a pending Runnable.
 */
package com.evmebex.im.sdk.http;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.Digest;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.IMHttpResult;
import com.evmebex.im.sdk.bean.IMObjectList;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.util.HttpsUtils;
import com.evmebex.im.sdk.util.IMConfigKey;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.im.sdk.util.MessageStore;
import com.evmebex.im.sdk.util.log.IMLogger;
import com.litesuits.http.LiteHttp;
import com.litesuits.http.data.HttpStatus;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.impl.huc.HttpUrlClient;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.FileRequest;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.HttpBody;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import app.im.IMPushHelper;
import listener.ProgressCallback;
import listener.ResultCallback;
import app.net.retrofit.HeaderInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Process-wide holder of the HTTP clients, the in-flight request map and the device-bind retry
 * state. Its fields are public and are set up lazily by initIfNeeded rather than in a constructor.
 */
public class HttpExecutor {
    public static final String TLS = "TLS";
    public static final String KEY_STORE_TYPE_BKS = "BKS";
    public static final String KEY_STORE_TYPE_P12 = "PKCS12";
    /**
     * executeRequest sends a request on the liteHttps client when its URL starts with this prefix
     * and that client exists; other URLs go to liteHttp.
     */
    public static final String HTTPS_HOST = "https://gateway.chat-app.example/services/v2/appv2/";
    /**
     * Delay passed to postDelayed before each device-bind retry, in milliseconds: 10000 ms is 10
     * seconds.
     */
    public static final long RETRY_BIND_INTERVAL = 10000;

    /**
     * Created on the first getInstance call and then reused.
     */
    public static HttpExecutor instance = null;
    public LiteHttp liteHttp;
    public LiteHttp liteHttps;
    public HttpFactory httpFactory;
    /**
     * In-flight requests by key, holding at most one request per key; a later put under the same
     * key replaces the earlier entry.
     */
    public Map<String, AbstractRequest<?>> requestMap;
    /**
     * Pending retry posted to the UI handler after a failed device bind; null when no retry is
     * queued.
     */
    public Runnable userDeviceBindAction;
    /**
     * Number of device-bind retries already run. It is reset to 0 after a successful bind or after
     * the third failure.
     */
    public int bindNum;

    /**
     * Synchronized so that concurrent first calls cannot build two instances.
     */
    public static synchronized HttpExecutor getInstance() {
        if (instance == null) {
            instance = new HttpExecutor();
        }
        return instance;
    }

    /**
     * Returns the first error message that applies, or null when every argument is usable;
     * do-while(false) serves as a block that each check can leave with break.
     */
    private String validateArgs4SendMessage(MessageType type, String logged, String anotherId, ContentMessage.Payload payload) {
        String error;
        do {
            if (type == null) {
                error = "MessageType can not be null.";
                break;
            }

            // Comparing "" with equalsIgnoreCase is just an empty-string check, so whitespace-only
            // ids pass.
            if (logged == null || "".equalsIgnoreCase(logged)) {
                error = "No logged in user.";
                break;
            }

            if (anotherId == null || "".equalsIgnoreCase(anotherId)) {
                error = "AnotherId incorrect.";
                break;
            }

            if (payload == null) {
                error = "Payload can not be null.";
                break;
            } else {
                // Only the payload's content is checked here; other payload fields may be null.
                String content = payload.getContent();
                if (content == null || content.isEmpty()) {
                    error = "Payload content can not be empty.";
                    break;
                }
            }

            error = null;
        } while (false);

        return error;
    }

    /**
     * Stops all outstanding work: the queued device-bind retry and every registered request.
     */
    public void cancelAll() {
        if (userDeviceBindAction != null) {
            // Removing the queued retry keeps a bind attempt from starting again after everything
            // has been cancelled.
            UIHandler.get().removeCallbacks(userDeviceBindAction);
            userDeviceBindAction = null;
        }
        if (requestMap == null) return;
        // Cancels under the map lock. Each cancel error is caught and printed, so one failing
        // request does not stop the rest from being cancelled before the map is cleared.
        synchronized (requestMap) {
            for (AbstractRequest<?> request : requestMap.values()) {
                try {
                    request.cancel();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            requestMap.clear();
        }
    }

    /**
     * Builds an url-encoded form body when the HttpURL asks for one. Otherwise it builds a
     * multipart body with one string part per name/value pair, in list order.
     */
    public HttpBody createHttpBody(HttpURL httpURL, List<NameValuePair> values) {
        if (httpURL.isUrlEncodedForm()) {
            return new UrlEncodedFormBody(values);
        } else {
            MultipartBody body = new MultipartBody();
            for (NameValuePair value : values) {
                body.addPart(new StringPart(value.getName(), value.getValue()));
            }
            return body;
        }
    }

    /**
     * Downloads url to localSavePath on the HTTPS client and reports progress, cancel, success or
     * failure to listener. It returns the request, or null when no user is logged in, meaning
     * parsed user id <= 0.
     */
    public FileRequest downloadFile(Context context, final String url, final String localSavePath, final ProgressCallback<File> listener) {
        long userId = IMUtil.parseLong(IMConfigToolkit.getUserId());
        final String failureDesc = "Download file(" + url + ") failure";
        if (userId <= 0) {
            // No request key exists yet, so a null key is passed and nothing is removed from
            // requestMap.
            failure(null, failureDesc, null, "No logged in user.", listener);
            return null;
        }

        initIfNeeded();
        // Download requests are not put in requestMap, so cancelAll and removeOrCancelRequest do
        // not reach them.
        FileRequest request = new FileRequest(url, localSavePath);
        request.setHttpListener(new HttpListener<File>(true, true, false) {
            @Override
            public void onLoading(AbstractRequest<File> request, long total, long len) {
                if (listener != null) listener.onProgressing(total, len);
            }

            @Override
            public void onFailure(HttpException e, Response<File> response) {
                // The status code is null when there is no response or no HTTP status, for example
                // when the connection itself fails.
                failure(null, failureDesc,
                        response == null ? null : response.getHttpStatus() == null ? null : response.getHttpStatus().getCode(),
                        e.getMessage(), listener);
            }

            @Override
            public void onCancel(File data, Response<File> response) {
                if (listener != null) listener.onCancel(data);
            }

            @Override
            public void onSuccess(File data, Response<File> response) {
                if (listener != null) listener.onSuccess(data);
            }
        });
        // Downloads go only through liteHttps; no url prefix check is made here.
        if (liteHttps != null) {
            liteHttps.executeAsync(request);
        }
        return request;
    }

    /**
     * Same download flow as downloadFile, but without the logged-in user check, so it runs even
     * with no user id.
     */
    public FileRequest downloadPlayVoiceFile(final String url, final String localSavePath, final ProgressCallback<File> listener) {
        final String failureDesc = "Download file(" + url + ") failure";

        initIfNeeded();
        FileRequest request = new FileRequest(url, localSavePath);
        request.setHttpListener(new HttpListener<File>(true, true, false) {
            @Override
            public void onLoading(AbstractRequest<File> request, long total, long len) {
                if (listener != null) listener.onProgressing(total, len);
            }

            @Override
            public void onFailure(HttpException e, Response<File> response) {
                failure(null, failureDesc,
                        response == null ? null : response.getHttpStatus() == null ? null : response.getHttpStatus().getCode(),
                        e.getMessage(), listener);
            }

            @Override
            public void onCancel(File data, Response<File> response) {
                if (listener != null) listener.onCancel(data);
            }

            @Override
            public void onSuccess(File data, Response<File> response) {
                if (listener != null) listener.onSuccess(data);
            }
        });
        if (liteHttps != null) {
            liteHttps.executeAsync(request);
        }
        return request;
    }

    /**
     * Fills headers from httpURL, registers the request under key (replacing any older entry),
     * then picks the client by URL prefix, falling back to liteHttp.
     */
    public void executeRequest(String key, AbstractRequest<?> abstractRequest, HttpURL httpURL) {
        httpURL.fillRequestHeader(abstractRequest);
        synchronized (requestMap) {
            requestMap.put(key, abstractRequest);
        }
        if (httpURL != null && httpURL.getUrl().startsWith(HTTPS_HOST)) {
            if (liteHttps != null) {
                liteHttps.executeAsync(abstractRequest);
                return;
            }
        }
        liteHttp.executeAsync(abstractRequest);
    }

    /**
     * Reduces an HttpResult to its meta code and message. It substitutes "Unknown" when the
     * result, its meta or the message is missing or empty, then delegates to the main failure
     * overload.
     */
    public void failure(String key, String failureDesc, HttpResult result, ResultCallback<?> listener) {
        HttpResult.Meta meta = result == null ? null : result.getMeta();
        String errorMsg = meta == null ? null : meta.getMessage();
        this.failure(key, failureDesc, meta == null ? null : meta.getCode(),
                (errorMsg == null || errorMsg.isEmpty()) ? "Unknown" : errorMsg, listener);
    }

    /**
     * Static check for history fetches, returning the first error message or null; unlike the send
     * check, it requires both ids to parse as positive numbers.
     */
    public static String validateArgs4GetHistoryMessages(MessageType type, String logged, String conversationId) {
        String error;
        do {
            if (type == null) {
                error = "MessageType can not be null.";
                break;
            }

            // Both ids must be numeric strings. Null or non-numeric input counts as zero, and
            // values of zero or below count as invalid.
            if (parseIdOrZero(logged) <= 0) {
                error = "No logged in user.";
                break;
            }

            if (parseIdOrZero(conversationId) <= 0) {
                error = "AnotherId incorrect.";
                break;
            }

            error = null;
        } while (false);

        return error;
    }

    /**
     * Parses with Double, so "42" gives 42.0 and passes, "0" or "-3" gives a value <= 0 and fails,
     * and "abc" or null gives 0 and fails.
     */
    private static double parseIdOrZero(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Fetches the message list of one conversation with a GET on the "messages" path and reports
     * the parsed items to listener.
     */
    public void getHistoryMessages(MessageType type, String anotherId, String before, final ResultCallback<List<ContentMessage>> listener) {
        final String logged = IMConfigToolkit.getUserId();
        final String error = validateArgs4GetHistoryMessages(type, logged, anotherId);
        if (error != null) {
            failure(null, "Get history messages failure", null, error, listener);
            return;
        }
        final String conversation = IMUtil.createConversationId(type, logged, anotherId);
        // The key is per conversation, so a second fetch for the same conversation cancels the
        // first one in getHttpURL.
        final String key = "GetHistoryMessages:" + conversation;
        HttpURL httpURL = getHttpURL(key, HttpMethods.Get, false, "messages", "Get history messages", listener);
        if (httpURL == null) return;

        StringRequest request = new StringRequest(httpURL.append(conversation));
        // String.valueOf turns a null before into the text "null" in the query parameter.
        request.addUrlParam("before", String.valueOf(before));
        request.setMethod(httpURL.getMethods());
        request.setHttpListener(new HttpListener<String>(true, false, false) {
            @Override
            public void onFailure(HttpException e, Response<String> response) {
                failure(key, "Get history messages failure",
                        response == null ? null : response.getHttpStatus() == null ? null : response.getHttpStatus().getCode(),
                        e.getMessage(), listener);
            }

            @Override
            public void onSuccess(String body, Response<String> response) {
                // The request has finished, so its key is removed without cancelling.
                removeOrCancelRequest(key, false);
                HttpResult httpResult = HttpResult.fromString(body);
                // Success needs both a successful HTTP status and a successful HttpResult;
                // otherwise the HttpResult meta is reported.
                if (httpResult != null && response != null && response.getHttpStatus() != null
                        && response.getHttpStatus().isSuccess() && httpResult.isSuccess()) {
                    try {
                        if (listener != null) {
                            // The body is parsed twice: once as HttpResult for the status check,
                            // and again into IMObjectList, whose items are passed on.
                            IMObjectList imObjectList = new Gson().fromJson(body, IMObjectList.class);
                            listener.onSuccess(imObjectList.getItems());
                        }
                    } catch (Exception e) {
                        // A Gson or listener exception is reported as a failure with a null status
                        // and the exception message.
                        failure(key, "Get history messages failure", null, e.getMessage(), listener);
                    }
                } else {
                    failure(key, "Get history messages failure", httpResult, listener);
                }
            }
        });
        executeRequest(key, request, httpURL);
    }

    /**
     * Triggers initIfNeeded only when the factory is missing; it can still return null if the
     * factory class could not be loaded.
     */
    public HttpFactory getHttpFactory() {
        if (httpFactory == null) {
            initIfNeeded();
        }
        return httpFactory;
    }

    /**
     * Cancels any request already under key, then builds the HttpURL. Example: path "messages" is
     * relative and resolved through getNewImApiRoot, while a path starting with "http" is used as
     * given.
     */
    public HttpURL getHttpURL(String key, HttpMethods methods, boolean urlEncodedForm, String path, String failureDesc, ResultCallback<?> listener) {
        this.initIfNeeded();
        this.removeOrCancelRequest(key, true);
        boolean absoluteUrl = path.startsWith("http");
        ApiRoot newRoot = httpFactory == null || absoluteUrl ? null : httpFactory.getNewImApiRoot();
        // A relative path with no factory or no new API root ends in a failure "ApiRoot not
        // found." and a null return, which callers must check.
        if (!absoluteUrl && newRoot == null) {
            failure(null, failureDesc + " failure", null, "ApiRoot not found.", listener);
            return null;
        }
        HttpURL httpURL;
        if (absoluteUrl) {
            httpURL = new HttpURL(path, methods, urlEncodedForm);
        } else {
            httpURL = newRoot.createHttpURL(methods, urlEncodedForm, path);
        }

        // The userId header is added only for a positive parsed id, so anonymous calls carry no
        // such header.
        long userId = IMUtil.parseLong(IMConfigToolkit.getUserId());
        if (userId > 0)
            httpURL.addHeaderParam("userId", String.valueOf(userId));
        return httpURL;
    }

    /**
     * Creates each missing part on its own: the plain client, the HTTPS client, the request map
     * and the HttpFactory. Every step is skipped when already set, so repeated calls are cheap.
     */
    public void initIfNeeded() {
        if (liteHttp == null) {
            liteHttp = LiteHttp.build(AppMaster.getInstance().getAppContext())
                    .create();
            // The plain client gets zero automatic retries; no retry count is set here for the
            // HTTPS client.
            liteHttp.getConfig().setDefaultMaxRetryTimes(0);
        }
        if (liteHttps == null) {
            liteHttps = LiteHttp.build(AppMaster.getInstance().getAppContext())
                    .create();
            // The HTTPS client swaps its HTTP client for a HttpUrlClient using the socket factory
            // from HttpsUtils and the verifier below.
            HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
            HttpUrlClient httpsUrlClient = new HttpUrlClient();
            httpsUrlClient.setSslSocketFactory(sslParams.sSLSocketFactory);
            httpsUrlClient.setHostnameVerifier(new AllHostnameVerifier());
            if (liteHttps != null && liteHttps.getConfig() != null)
                liteHttps.getConfig().setHttpClient(httpsUrlClient);
        }
        if (requestMap == null) {
            requestMap = new HashMap<String, AbstractRequest<?>>();
        }
        if (httpFactory == null) {
            try {
                // The factory is loaded by class name through reflection. Any Throwable is ignored
                // and leaves httpFactory null, which getHttpURL, thirdPushBindDevice and
                // unbindDevice check for.
                httpFactory = (HttpFactory) Class.forName("com.evmebex.android.im.http.IMHttpFactory").getConstructor().newInstance();
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Hostname verifier installed on the liteHttps client in initIfNeeded.
     */
    public static class AllHostnameVerifier implements HostnameVerifier {
        // Delegates to the platform's default hostname check.
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Optionally cancels the request stored under key, then removes the key. It does nothing when
     * the map is not built yet or the key is absent; cancel errors are printed and ignored.
     */
    public void removeOrCancelRequest(String key, boolean cancel) {
        if (requestMap == null) return;
        AbstractRequest<?> request = requestMap.get(key);
        if (request != null) {
            if (cancel) {
                try {
                    request.cancel();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            synchronized (requestMap) {
                requestMap.remove(key);
            }
        }
    }

    /**
     * Builds a send message for the logged-in user and stores it through MessageStore without
     * sending it. It returns null when no user id is stored.
     */
    @Nullable
    public ChatContentMessage saveMessageBeforeSend(MessageType type, String another, ContentMessage.Payload payload) {
        String logged = IMConfigToolkit.getUserId();
        ChatContentMessage message = null;
        if (logged != null) {
            String conversationId = IMUtil.createConversationId(type, logged, another);
            message = (ChatContentMessage) MessageStore.saveContentMessage(
                    IMUtil.buildSendMessage(type, logged, another, conversationId, payload), false);
        }
        return message;
    }

    /**
     * Marks an existing message as Sending and returns the instance MessageStore gives back, which
     * replaces the argument.
     */
    public ChatContentMessage saveMessageBeforeSend(ChatContentMessage message) {
        message.setStatus(ChatContentMessage.ChatMessageStatus.Sending);
        message = (ChatContentMessage) MessageStore.saveContentMessage(message, false);
        return message;
    }

    /**
     * Validates the arguments, builds the ChatContentMessage for the conversation, and delegates
     * to the message-based overload. It returns null with a reported failure when validation
     * fails.
     */
    public ChatContentMessage sendMessage(MessageType type, String to, ContentMessage.Payload payload, ResultCallback<ChatContentMessage> listener) {
        String logged = IMConfigToolkit.getUserId();
        String error = validateArgs4SendMessage(type, logged, to, payload);
        if (error != null) {
            failure(null, "Send message failure", null, error, listener);
            return null;
        }
        String conversationId = IMUtil.createConversationId(type, logged, to);
        return sendMessage(IMUtil.buildSendMessage(type, logged, to, conversationId, payload), listener);
    }

    /**
     * Main failure path: removes the key without cancelling when one is given, then calls
     * listener.onFailure with the status and message. Both are skipped for a null key or a null
     * listener.
     */
    public void failure(String key, String failureDesc, Integer status, final String errorMsg, final ResultCallback<?> listener) {
        if (key != null) {
            removeOrCancelRequest(key, false);
        }
        if (listener != null) listener.onFailure(status, errorMsg);
    }

    /**
     * Stores the message as Sending, posts it as an url-encoded form to "messages/send", and on
     * success updates the stored row with the server uuid, content and timestamp. It returns the
     * stored message, or null when the user, the ApiRoot or the store step fails.
     */
    public ChatContentMessage sendMessage(final ChatContentMessage message, final ResultCallback<ChatContentMessage> listener) {
        long userId = IMUtil.parseLong(IMConfigToolkit.getUserId());
        if (userId <= 0) {
            failure(null, "Send message failure", null, "No logged in user.", listener);
            return null;
        }
        final ContentMessage.Payload payload = message.getPayload();
        final String conversationId = message.getConversationId();
        // The key joins the conversation id, the MD5 of the content and the current millisecond,
        // so sends in one conversation do not cancel each other unless the same content is sent in
        // the same millisecond.
        final String key = "SendMessage:" + conversationId + ":"
                + Digest.computeMD5(payload.getContent())
                + ":" + System.currentTimeMillis();
        HttpURL httpURL = this.getHttpURL(key, HttpMethods.Post, true, "messages/send", "Send message", listener);
        if (httpURL == null) {
            return null;
        }
        // The message is stored as Sending before any network call, so the local record exists
        // even if the request later fails.
        message.setStatus(ChatContentMessage.ChatMessageStatus.Sending);
        final ChatContentMessage finalMessage = (ChatContentMessage) MessageStore.saveContentMessage(message, false);
        if (finalMessage == null) {
            failure(null, "Send message failure", null, "Save message fail, message=" + message.toString(), listener);
            return null;
        }
        String ext = payload.getExt();
        // Form fields sent with every message; the factory's base params are then added, and ext
        // only when it is not null.
        List<NameValuePair> values = new ArrayList<NameValuePair>();
        values.add(new NameValuePair("user_id", String.valueOf(userId)));
        values.add(new NameValuePair("token", httpFactory.getAppToken()));
        values.add(new NameValuePair("thread", conversationId));
        values.add(new NameValuePair("content_type", String.valueOf(payload.getContentType())));
        values.add(new NameValuePair("message", payload.getContentForSend()));

        List<NameValuePair> baseValues = httpFactory.getBaseParams();
        if (baseValues != null) {
            values.addAll(baseValues);
        }
        if (ext != null) {
            values.add(new NameValuePair("ext", ext));
        }
        HttpBody httpBody = createHttpBody(httpURL, values);

        StringRequest request = new StringRequest(httpURL.getUrl());
        request.setMethod(httpURL.getMethods());
        // The same millisecond timestamp goes into the Auth-Timestamp header and into the
        // factory's signature, so the two match.
        final long screct = System.currentTimeMillis();
        request.addHeader("Auth-Timestamp", String.valueOf(screct));
        String sign = httpFactory.getSignString(screct);
        if (sign != null && !sign.isEmpty()) {
            request.addHeader("Auth-Sign", sign);
        }
        // This header repeats the userId header that getHttpURL already put on httpURL.
        request.addHeader("userId", String.valueOf(userId));
        request.addHeader("Auth-Appkey", httpFactory.getAppKeyString());
        request.setHttpListener(new HttpListener<String>(true, false, false) {
            // Set once the server returns a uuid; onSendFailure leaves the message status alone
            // after that.
            public String uuid;

            @Override
            public void onSuccess(String body, Response<String> response) {
                try {
                    removeOrCancelRequest(key, false);
                    String content = null;
                    HttpStatus status = response == null ? null : response.getHttpStatus();
                    IMHttpResult result = new Gson().fromJson(body, IMHttpResult.class);
                    // Success needs a successful HTTP status, a parsed result and errorCode 0; any
                    // other case marks the message failed.
                    if (status == null || !status.isSuccess() || result == null ||
                            result.getErrorCode() != 0) {
                        onSendFailure();
                        // The message is the HTTP status description when HTTP failed, otherwise
                        // the server's error message, or "" when there is no result.
                        String errorMsg = (status != null && !status.isSuccess()) ? status.getDescription() :
                                (result != null ? result.getErrorMessage() : "");
                        failure(key, "Send message failure",
                                result == null ? null : result.getErrorCode(),
                                errorMsg, listener);
                    } else {
                        ContentMessage data = result.getData();

                        // When the server returns an unfiltered payload string, it replaces the
                        // payload, and its non-empty content overwrites the local message content.
                        if (data != null && !StringUtils.isEmptyOrNullStr(data.getPayloadStrNofilter())) {
                            LogUtils.e("IMPUSH", data.getPayloadStrNofilter());
                            data.setPayloadStr(data.getPayloadStrNofilter());
                            ContentMessage.Payload newPayload = data.getPayload();
                            if (newPayload != null && !StringUtils.isEmptyOrNullStr(newPayload.getContent())) {
                                content = newPayload.getContent();
                                finalMessage.setContent(content);
                            }
                        }

                        uuid = data.getUuid();
                        finalMessage.setUuid(uuid);
                        finalMessage.setStatus(ChatContentMessage.ChatMessageStatus.SendSuccess);
                        finalMessage.setTimestamp(data.getTimestamp());

                        // Persists uuid, SendSuccess, the content (null when the server sent no
                        // replacement) and the server timestamp to the stored row.
                        MessageStore.updateChatMessage(finalMessage.getId(), uuid, ChatContentMessage.ChatMessageStatus.SendSuccess, content, finalMessage.getTimestampStr());

                        if (listener != null) {
                            listener.onSuccess(finalMessage);
                        }
                    }
                } catch (Exception e) {
                    // If an exception is thrown after uuid was set, onSendFailure leaves the
                    // SendSuccess status untouched and only the failure callback fires.
                    onSendFailure();
                    failure(key, "Send message failure", null, e.getMessage(), listener);
                }
            }

            // Marks the stored message SendFail only while no uuid has been received.
            private void onSendFailure() {
                if (this.uuid == null) {
                    finalMessage.setStatus(ChatContentMessage.ChatMessageStatus.SendFail);
                    MessageStore.updateChatMessage(finalMessage.getId(), null, finalMessage.getStatus());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                onSendFailure();
                failure(key, "Send message failure",
                        response == null ? null : response.getHttpStatus() == null ? null : response.getHttpStatus().getCode(),
                        e.getMessage(), listener);
            }

            // A cancel, including one from cancelAll or a replacing request, marks the message
            // failed and reports "Canceled" with a null status.
            @Override
            public void onCancel(String data, Response<String> response) {
                onSendFailure();
                failure(key, "Send message failure", null, "Canceled", listener);
            }
        });
        request.setHttpBody(httpBody);
        executeRequest(key, request, httpURL);
        return finalMessage;
    }

    /**
     * Registers the push token for the logged-in user under the fixed key "UserDeviceBind". It
     * returns silently when no user is logged in or no ApiRoot is available, and on failure it
     * retries after RETRY_BIND_INTERVAL.
     */
    public void thirdPushBindDevice(String token, final Callback<Boolean> callback) {
        String logged = IMConfigToolkit.getUserId();
        if (StringUtils.isEmpty(logged)) return;
        // Drops any queued retry first, so a manual call and a scheduled retry cannot both run.
        if (userDeviceBindAction != null) {
            UIHandler.get().removeCallbacks(userDeviceBindAction);
            userDeviceBindAction = null;
        }
        IMLogger.i("CONNECT_INFO_PREFIX: ", "=================================");
        initIfNeeded();
        removeOrCancelRequest("UserDeviceBind", true);
        ApiRoot root = httpFactory == null ? null : httpFactory.getApiRoot();
        if (root == null) {
            return;
        }
        HttpURL httpURL = root.createHttpURL(HttpMethods.Post, true, "deviceRegister");
        List<NameValuePair> values = new ArrayList<NameValuePair>();
        // The token type sent is the numeric state from IMPushHelper, as text.
        values.add(new NameValuePair("token_type", String.valueOf(IMPushHelper.getState())));

        values.add(new NameValuePair("device_token", token));
        values.add(new NameValuePair("system_version", "Android-" + IMUtil.getSystemVersion()));
        values.add(new NameValuePair("app_version", IMUtil.getAppVersion()));
        values.add(new NameValuePair("lang_code", "zh-CN"));
        values.add(new NameValuePair("device_model", Build.MODEL));
        values.add(new NameValuePair("user_id", logged));

        List<NameValuePair> baseValues = httpFactory.getBaseParams();
        if (baseValues != null) {
            values.addAll(baseValues);
        }

        HttpBody httpBody = createHttpBody(httpURL, values);
        StringRequest request = new StringRequest(httpURL.getUrl());
        request.setMethod(httpURL.getMethods());

        final String userId = logged;
        final String pushToken = token;
        long screct = System.currentTimeMillis();
        request.addHeader("Auth-Timestamp", String.valueOf(screct));
        // Unlike sendMessage, the signature here comes from HeaderInterceptor and no Auth-Appkey
        // header is added.
        String sign = HeaderInterceptor.signWithTimestamp(screct);
        if (sign != null && !sign.isEmpty()) {
            request.addHeader("Auth-Sign", sign);
        }

        request.setHttpListener(new HttpListener<String>(true, false, false) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                removeOrCancelRequest("UserDeviceBind", false);
                HttpResult httpResult = HttpResult.fromString(data);
                HttpStatus status = response == null ? null : response.getHttpStatus();
                // Any HTTP or result failure goes to the private onFailure, with the meta message
                // or "Unknown".
                if (status == null || !status.isSuccess() || httpResult == null || !httpResult.isSuccess()) {
                    HttpResult.Meta meta = httpResult == null ? null : httpResult.getMeta();
                    String error = meta == null ? null : meta.getMessage();
                    if (error == null || error.isEmpty()) error = "Unknown";
                    onFailure(error);
                } else {
                    // Stores "userId@token", which unbindDevice later splits on "@"; the retry
                    // counter is reset for the next bind.
                    IMConfigToolkit.putString(IMConfigKey.UserDeviceBindValue, userId + "@" + pushToken);
                    bindNum = 0;
                    if (callback != null) {
                        callback.call(true);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                onFailure(e.getMessage());
            }

            // Schedules a retry, creating the Runnable only when none exists. Example: bindNum 0
            // fails, and 10 s later it becomes 1 and rebinds; that fails and it becomes 2 and
            // rebinds; that fails and it becomes 3, is reset to 0, and the callback gets false.
            // That is three attempts in all.
            private void onFailure(String errorMsg) {
                removeOrCancelRequest("UserDeviceBind", false);
                if (userDeviceBindAction == null) {
                    userDeviceBindAction = () -> {
                        bindNum++;
                        if (bindNum < 3) {
                            thirdPushBindDevice(pushToken, callback);
                        } else {
                            bindNum = 0;
                            if (callback != null) {
                                callback.call(false);
                            }
                        }
                    };
                }
                UIHandler.get().postDelayed(userDeviceBindAction, RETRY_BIND_INTERVAL);
            }
        });
        request.setHttpBody(httpBody);
        executeRequest("UserDeviceBind", request, httpURL);
    }

    /**
     * Unregisters the token stored by a successful bind. Example: "42@abc" gives user "42" and
     * token "abc"; it returns early when the value is missing, has fewer than two parts, or either
     * part is empty.
     */
    public void unbindDevice() {
        String value = IMConfigToolkit.getUserDeviceBindValue();
        if (value == null || value.isEmpty()) return;
        String[] data = value.split("@");
        if (data.length < 2) return;
        String userId = data[0], pushToken = data[1];
        if (userId == null || userId.isEmpty()
                || pushToken == null || pushToken.isEmpty()) {
            return;
        }
        initIfNeeded();
        // The fixed key "DeviceUnbind" means a new unbind cancels any earlier one still in flight.
        removeOrCancelRequest("DeviceUnbind", true);
        ApiRoot root = httpFactory == null ? null : httpFactory.getApiRoot();
        if (root == null) {
            return;
        }
        HttpURL httpURL = root.createHttpURL(HttpMethods.Post, true, "deviceUnregister");
        List<NameValuePair> values = new ArrayList<NameValuePair>();
        values.add(new NameValuePair("token_type", String.valueOf(IMPushHelper.getState())));
        values.add(new NameValuePair("device_token", pushToken));
        values.add(new NameValuePair("user_id", userId));

        List<NameValuePair> baseValues = httpFactory.getBaseParams();
        if (baseValues != null) {
            values.addAll(baseValues);
        }

        HttpBody httpBody = createHttpBody(httpURL, values);
        StringRequest request = new StringRequest(httpURL.getUrl());
        request.setMethod(httpURL.getMethods());

        long screct = System.currentTimeMillis();
        request.addHeader("Auth-Timestamp", String.valueOf(screct));
        String sign = HeaderInterceptor.signWithTimestamp(screct);
        if (sign != null && !sign.isEmpty()) {
            request.addHeader("Auth-Sign", sign);
        }

        request.setHttpListener(new HttpListener<String>(true, false, false) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                removeOrCancelRequest("DeviceUnbind", false);
                HttpResult httpResult = HttpResult.fromString(data);
                HttpStatus status = response == null ? null : response.getHttpStatus();
                if (status == null || !status.isSuccess() || httpResult == null || !httpResult.isSuccess()) {
                    HttpResult.Meta meta = httpResult == null ? null : httpResult.getMeta();
                    String error = meta == null ? null : meta.getMessage();
                    if (error == null || error.isEmpty()) error = "Unknown";
                    onFailure(error);
                } else {
                    // Removing the stored value makes later unbindDevice calls return early until
                    // the next successful bind.
                    IMConfigToolkit.remove(IMConfigKey.UserDeviceBindValue);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                onFailure(e.getMessage());
            }

            // An unbind failure only drops the key; there is no retry, and the stored bind value
            // is kept for a later attempt.
            private void onFailure(String errorMsg) {
                removeOrCancelRequest("DeviceUnbind", false);
            }
        });
        request.setHttpBody(httpBody);
        executeRequest("DeviceUnbind", request, httpURL);
    }
}
