/*
 * Issues the new-user dialog requests through the ChatService API. A lazily created, synchronized
 * singleton holds no request state. Each call obtains the service from ServiceHolder, maps the
 * response through HttpResultFunc and passes the stream with the caller's observer to
 * BaseModel.makeSubscribe. fetchDialog sends reportChat, and fetchDialogInfo loads the dialog info
 * for a source type.
 */
package app.chat.notify;

import com.evmebex.android.im.model.NewUserDialogInfoBean;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.chat.api.ChatService;
import app.net.observer.ResultObserver;

import io.reactivex.Observer;

/**
 * @Description 新用户弹窗
 */
public class NewUserDialogModel extends BaseModel {

    public static NewUserDialogModel instance;

    public synchronized static NewUserDialogModel getInstance() {
        if (instance == null) {
            instance = new NewUserDialogModel();
        }
        return instance;
    }

    /**
     * Asks ServiceHolder for the ChatService on every call instead of keeping it in a field.
     */
    public final synchronized ChatService getService() {
        return ServiceHolder.getInstance().createService(ChatService.class);
    }

    public void fetchDialog(String token, String formId, String fromType, ResultObserver<Object> subscribe) {
        makeSubscribe(getService().reportChat(token, formId, fromType).map(new HttpResultFunc<>()), subscribe);
    }

    public void fetchDialogInfo(String fromType, Observer<NewUserDialogInfoBean> observer) {
        makeSubscribe(getService().getNewUserDialogInfo(fromType).map(new HttpResultFunc<>()), observer);
    }
}
