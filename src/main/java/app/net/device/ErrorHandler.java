/*
 * Turns throwables from network calls into ApiException values and user-facing messages.
 * handleError classifies the error by type. Timeouts and connection failures get fixed negative
 * codes and localized text. ApiException and Retrofit HttpException keep their own code and
 * trigger the token-failure broadcast on -1002 or 401. InfoCaller goes to the info listener, and
 * anything else falls to toApiException. Any resulting ApiException is passed to errorListener,
 * and the message string is returned.
 */
package app.net.device;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.common.R;

import app.mvp.observer.PresenterCallbacks;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorHandler {
    /**
     * For the "product" build type, returns code -10000 with a generic localized message and shows
     * no toast. Other build types show a diagnostic toast and return -10000 with the throwable's
     * message. The method returns null only for the product build when no app context exists.
     */
    public static ApiException toApiException(Throwable e) {
        if ("product".equals(AppMaster.getInstance().getBuildType())) {
            if (AppMaster.getInstance().getAppContext() != null) {
                String error = AppMaster.getInstance().getAppContext().getString(R.string.labelResource0014);
                return new ApiException(-10000, error, null);
            }
        } else {
            if (AppMaster.getInstance().getAppContext() != null) {
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    Response<?> response = httpException.response();
                    // A 401 whose error body equals "unauthorized", ignoring case, shows the
                    // token-expired text and broadcasts ACTION_TOKEN_FAIL. Any other body is shown
                    // as the response's toString.
                    if (httpException.code() == 401) {
                        //401
                        if (response.errorBody() != null) {
                            String errorBody = null;
                            try {
                                // If reading the body fails, errorBody stays null, so the code
                                // takes the plain toast branch instead of the broadcast.
                                errorBody = response.errorBody().string();
                            } catch (IOException ex) {
                            }
                            if (errorBody != null && errorBody.equalsIgnoreCase("unauthorized")) {
                                ToastUtil.l(ResUtil.getString(R.string.labelResource00002));
                                BroadcastCenter.getInstance().action("ACTION_TOKEN_FAIL")
                                        .broadcast();
                            } else {
                                ToastUtil.showToast(response.toString());
                            }
                        } else {
                            ToastUtil.showToast(response.headers().toString() + " " + response.body());
                        }
                    } else {
                        if (response != null) {
                            ToastUtil.showToast(response.toString());
                        }
                    }
                } else {
                    ToastUtil.showToast(e.getMessage());
                }
            }
            return new ApiException(-10000, e.getMessage(), null);
        }
        return null;
    }

    public static String handleError(Throwable e, PresenterCallbacks.ResultListener l, PresenterCallbacks.InfoListener infoListener, PresenterCallbacks.ErrorListener errorListener) {
        String errMsg = "";
        int code;
        ApiException apiException = null;
        // With a ResultListener present, a NullPointerException is reported as a null result and
        // returns at once, skipping errorListener. With no listener, it falls through and "" is
        // returned.
        if (e instanceof NullPointerException) {
            if (l != null) {
                l.onResult(null);
                return "NullPointerException";
            }
        } else if (e instanceof SocketTimeoutException) {
            // A timeout maps to -10001, while a refused connection or unknown host maps to -10002.
            // errMsg stays "" when no context is available.
            code = -10001;
            if (AppMaster.getInstance().getAppContext() != null) {
                errMsg = AppMaster.getInstance().getAppContext().getString(R.string.labelResource0977);
            }
            apiException = new ApiException(code, errMsg, null);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            code = -10002;
            if (AppMaster.getInstance().getAppContext() != null) {
                errMsg = AppMaster.getInstance().getAppContext().getString(R.string.labelResource1439);
            }
            apiException = new ApiException(code, errMsg, null);
        } else if (e instanceof ApiException || e instanceof HttpException) {
            if (e instanceof ApiException) {
                apiException = (ApiException) e;
            } else if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                // The HTTP status becomes the error code, so a 401 response reaches the
                // token-failure check below.
                apiException = new ApiException(httpException.code(), httpException.message(), httpException.response());
            }
            code = apiException.getErrorCode();
            errMsg = apiException.getErrorMsg();
            // -1002 and 401 are both treated as an invalid session. The broadcast is also written
            // to the file log under LOGOUT.
            if (code == -1002 || code == 401) {
                BroadcastCenter.getInstance().action("ACTION_TOKEN_FAIL").broadcast();
                FileLogUtils.add("LOGOUT", "LoadingObserver ACTION_TOKEN_FAIL broadcast:" + code);
            }
        } else if (e instanceof InfoCaller) {
            // No ApiException is built for an InfoCaller, so errorListener is not called and "" is
            // returned.
            InfoCaller call = (InfoCaller) e;
            if (infoListener != null) {
                infoListener.onInfo(call);
            }
        } else {
            apiException = toApiException(e);
            if (null != apiException) {
                errMsg = apiException.getErrorMsg();
            }
        }
        // errorListener is called only when an ApiException was produced. The
        // NullPointerException, InfoCaller and null toApiException cases skip it.
        if (apiException != null && errorListener != null) {
            errorListener.onApiError(apiException);
        }
        return errMsg;
    }
}
