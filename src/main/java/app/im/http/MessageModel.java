/*
 * Keeps one shared instance that sends read acknowledgements. markMessageRead builds a JSON body
 * from the session's user id converted to a long, the message uuid and the given device token. It
 * posts that body through the service returned by getService, maps the reply with RichHttpFunc,
 * and subscribes the caller's observer through makeSubscribe, tied to the given lifecycle
 * provider.
 */
package app.im.http;

import com.evmebex.android.lib.retrofit.RichHttpFunc;
import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.config.UserSession;

import io.reactivex.Observer;

import lifecycle.LifecycleProvider;

public class MessageModel extends BaseModel{

    public static MessageModel instance;

    /**
     * The instance is created on the first call, and later calls return that same object for as
     * long as the public static field is not reassigned.
     */
    public static synchronized MessageModel getInstance(){
        if(instance == null){
            synchronized (MessageModel.class){
                if(instance == null){
                    instance = new MessageModel();
                }
            }
        }
        return instance;
    }

    /**
     * 标记消息已读
     */
    public void markMessageRead(LifecycleProvider flowableTransformer, String msgUuid, String tag , Observer<RichHttpResult> subscriber){
        makeSubscribe(flowableTransformer, getService().postAck(jsonRequest()
                .p("user_id", ValueOf.toLong(UserSession.getHxUserId()))
                .p("msg_uuid", msgUuid)
                .p("device_token", tag)
                .body())
                .map(new RichHttpFunc<>()), subscriber);
    }

    public synchronized PostmanAckApi getService(){
        return ServiceHolder.getInstance().getService(PostmanAckApi.class);
    }

}
