/*
 * Sends a gift to a user's gift wall through one shared model instance. sendGift builds a JSON
 * body holding the target user id and the gift map, posts it through GiftWallService, and unwraps
 * the reply with RichHttpFunc. It then subscribes through makeSubscribe, using the context as a
 * lifecycle only when asRxContext accepts it.
 */
package g.q.c.e.model;

import android.content.Context;
import android.text.TextUtils;

import com.evmebex.android.gift.GiftWallSend;
import com.evmebex.android.lib.retrofit.RichHttpFunc;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import g.q.c.e.service.GiftWallService;
import lifecycle.LifecycleProvider;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Map;

/**
  * @Package app.bridge.model
  * @Description: 礼物墙请求模型
 */
public class GiftWallModel extends BaseModel {
  public static GiftWallModel instance;
  /**
   * Creates the shared instance lazily on the first call and returns that same object afterwards.
   */
  public static synchronized GiftWallModel getInstance() {
    if (instance == null) {
      synchronized (GiftWallModel.class) {
        if (instance == null) {
          instance = new GiftWallModel();
        }
      }
    }
    return instance;
  }

  public void sendGift(Context context, String userId, Map giftWall, Observer<GiftWallSend> observer) {
    // A null or empty user id sends no request. The observer gets a single onNext(null) with no
    // onComplete or onError, so callers must accept a null item.
    if (TextUtils.isEmpty(userId)) {
      observer.onNext(null);
      return;
    }
    // r_user_id goes out as a number converted by ValueOf.toLong, not as the original string.
    okhttp3.RequestBody requestParams = jsonRequest()
        .p("r_user_id", ValueOf.toLong(userId))
        .p("id", giftWall).body();
    Observable<GiftWallSend> g = getService().sendGiftWall(requestParams).map(new RichHttpFunc<>());
    makeSubscribe(asRxContext(context), g, observer);
  }

  public final synchronized GiftWallService getService() {
    return ServiceHolder.getInstance().getService(GiftWallService.class);
  }

  /**
   * Returns the context only when it is a LifecycleProvider. Any other context, and null, give null to
   * makeSubscribe.
   */
  public static LifecycleProvider asRxContext(Context context) {
    if (context == null) {
      return null;
    }
    if (context instanceof LifecycleProvider) {
      return (LifecycleProvider) context;
    } else {
      return null;
    }
  }
}
