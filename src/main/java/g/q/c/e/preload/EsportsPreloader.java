/*
 * Fetches e-sports users through RecommendModel and saves the returned ids in EsportsUserCache.
 * Null results and errors are dropped without notice.
 */
package g.q.c.e.preload;

import app.mvp.observer.QuietObserver;
import g.q.c.e.model.RecommendModel;
import app.esports.prefs.EsportsUserCache;
import lifecycle.LifecycleProvider;

import java.util.List;

/**
  * @Package app.bridge.preload
  * @Description: 电竞数据预加载器
 */
public class EsportsPreloader {
  public static void preload(LifecycleProvider providerSupplier) {
    RecommendModel.getInstance().fetchESportsData(providerSupplier, new QuietObserver<>(null, data -> {
      if (data != null) {
        EsportsUserCache.saveUserIds((List<String>) data.getData());
      }
    }, e -> { }));
  }
}
