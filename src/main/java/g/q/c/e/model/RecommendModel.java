/*
 * Holds the recommendation page's network calls behind one shared model instance, all going
 * through AccountService. Most methods unwrap the reply with RichHttpFunc and subscribe with
 * makeSubscribe under the caller's lifecycle. fetchBestTheme and fetchRecommendList instead
 * subscribe their own inner observer to the raw reply. That observer re-emits each item to the
 * caller's observer as a fresh one-item stream, logs errors and passes them on. fetchRecommendList
 * also flattens the reply into a header-and-item section list before passing it on.
 */
package g.q.c.e.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.evmebex.android.activitycenter.ActivityCenterCardWindowAlert;
import com.evmebex.android.lib.retrofit.RichHttpFunc;
import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.main.entity.RandomSchemeBean;
import com.evmebex.android.relogins.recommend.RecommendFocusSection;
import com.evmebex.android.relogins.recommend.RecommendtTopicTheme;
import com.evmebex.android.relogins.recommend.RichRecommendListResponse;
import com.evmebex.android.relogins.recommend.SeletThemeBean;
import com.evmebex.android.replay.entity.NewMasterDetailEntity;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.esports.entity.ESportsData;

import g.q.c.e.service.AccountService;
import app.recommend.entity.RecommendFocusEntity;
import lifecycle.LifecycleProvider;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
  * @Package app.bridge.model
  * @Description: 推荐页
 */
public class RecommendModel extends BaseModel {
  public static RecommendModel instance;

  public static synchronized RecommendModel getInstance() {
    if (instance == null) {
      synchronized (RecommendModel.class) {
        if (instance == null) {
          instance = new RecommendModel();
        }
      }
    }
    return instance;
  }

  public void changeCommunity(LifecycleProvider providerSupplier, final boolean isSelectNewCommunity, Observer<RichHttpResult> observer) {
    // The boolean becomes the form field is_show_new: true sends 1, false sends 0.
    Observable<RichHttpResult> g = getService().changeCommunity(isSelectNewCommunity ? 1 : 0).map(new RichHttpFunc<>());
    makeSubscribe(providerSupplier, g, observer);
  }

  public void fetchActivityCard(LifecycleProvider providerSupplier, Observer<ActivityCenterCardWindowAlert> observer) {
    Observable<ActivityCenterCardWindowAlert> g = getService().getActivityCardAlert().map(new RichHttpFunc<>());
    makeSubscribe(providerSupplier, g, observer);
  }

  /**
   * Unlike the methods that use RichHttpFunc, the raw RecommendtTopicTheme reply reaches the
   * observer unchanged.
   */
  @SuppressLint("CheckResult")
  public void fetchBestTheme(LifecycleProvider providerSupplier, Observer<RecommendtTopicTheme> observer) {
    // Errors are logged and passed on to the observer. The outer subscription goes through
    // makeSubscribe with the given provider.
    makeSubscribe(providerSupplier, getService().getBestTheme().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()), new Observer<RecommendtTopicTheme>() {
      @Override
      public void onSubscribe(Disposable d) { }

      @Override
      public void onNext(RecommendtTopicTheme params) {
        // Each outer item starts a new subscription on the caller's observer. The observer sees
        // onSubscribe, the item and onComplete for every item, while the outer onComplete is
        // dropped.
        Observable.just(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
      }

      @Override
      public void onError(Throwable e) {
        LogUtils.e(e.toString());
        // The error reaches the observer through a new subscription, so it receives onSubscribe
        // just before onError.
        Observable.<RecommendtTopicTheme>error(e).subscribe(observer);
      }

      @Override
      public void onComplete() { }
    });
  }

  public void fetchESportsData(LifecycleProvider providerSupplier, Observer<ESportsData> observer) {
    Observable<ESportsData> g = getService().getESportsUsers().map(new RichHttpFunc<>());
    makeSubscribe(providerSupplier, g, observer);
  }

  @SuppressLint("CheckResult")
  public void fetchRecommendList(LifecycleProvider providerSupplier, Observer<List<RecommendFocusSection>> observer) {
    // The inner observer ignores its Disposable, so the caller's observer can only stop the
    // request through the lifecycle given to makeSubscribe.
    makeSubscribe(providerSupplier, getService().getRecommendList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()), new Observer<RichRecommendListResponse>() {
      @Override
      public void onSubscribe(Disposable d) { }

      @Override
      public void onNext(RichRecommendListResponse params) {
        // The reply data is cast without a check to a list of RecommendFocusEntity.
        List<RecommendFocusEntity> foucusList = (List<RecommendFocusEntity>) params.getData();
        // A null or empty list returns here without calling the observer at all: no item, no
        // completion and no error.
        if (foucusList == null || foucusList.size() == 0) return;
        List<RecommendFocusSection> sectionList = new ArrayList<>();
        for (int i = 0; i < foucusList.size(); i++) {
          RecommendFocusEntity focusEntity = foucusList.get(i);
          // An entry with a null or empty title is skipped together with all of its values, so no
          // value appears without a header.
          if (focusEntity == null || TextUtils.isEmpty(focusEntity.getTitle())) {
            continue;
          }
          // Each kept entry first adds a header section carrying its title. For example, two
          // entries, "A" with two values and one with an empty title and three values, give three
          // sections: header A and its two values.
          sectionList.add(new RecommendFocusSection(true, focusEntity.getTitle()));
          List<RecommendFocusEntity.FocusValue> focusValueList = focusEntity.getValue();
          if (focusValueList != null && focusValueList.size() > 0) {
            for (int j = 0; j < focusValueList.size(); j++) {
              RecommendFocusEntity.FocusValue focusValue = focusValueList.get(j);
              if (focusValue == null) {
                continue;
              }
              // Each value is tagged with the entry's name, not its title, before it is added as a
              // non-header section.
              focusValue.setParentName(focusEntity.getName());
              sectionList.add(new RecommendFocusSection(focusValue, true));
            }
          }
        }
        // The finished list goes to the observer as one item followed by onComplete. A reply whose
        // entries are all skipped still delivers an empty list.
        Observable.just(sectionList).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
      }

      @Override
      public void onError(Throwable e) {
        LogUtils.e(e.toString());
        Observable.<List<RecommendFocusSection>>error(e).subscribe(observer);
      }

      @Override
      public void onComplete() { }
    });
  }

  /**
   * Looks up the AccountService instance from ServiceHolder on every call rather than keeping it
   * in a field.
   */
  public final synchronized AccountService getService() {
    return ServiceHolder.getInstance().getService(AccountService.class);
  }

  public void followUser(LifecycleProvider providerSupplier, okhttp3.RequestBody params, Observer<RichHttpResult> observer) {
    Observable<RichHttpResult> g = getService().followUser(params).map(new RichHttpFunc<>());
    makeSubscribe(providerSupplier, g, observer);
  }

  /**
   * The request is subscribed directly rather than through makeSubscribe, so providerSupplier
   * plays no part in this call.
   */
  public void selectTheme(LifecycleProvider providerSupplier, String themes, Observer<SeletThemeBean> observer) {
    // Same pattern as fetchBestTheme: errors are logged and passed on, and a success re-emits one item and
    // then completes.
    getService().newUserJumpRoom(themes).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<SeletThemeBean>() {
      @Override
      public void onSubscribe(Disposable d) { }

      @Override
      public void onNext(SeletThemeBean params) {
        Observable.just(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
      }

      @Override
      public void onError(Throwable e) {
        LogUtils.e(e.toString());
        Observable.<SeletThemeBean>error(e).subscribe(observer);
      }

      @Override
      public void onComplete() { }
    });
  }

  public void fetchRandomScheme(LifecycleProvider providerSupplier, String url, Observer<RandomSchemeBean> observer) {
    Observable<RandomSchemeBean> g = getService().getRandomScheme(url).map(new RichHttpFunc<>());
    makeSubscribe(providerSupplier, g, observer);
  }

  public void fetchMasterDetail(LifecycleProvider providerSupplier, long gameId, long masterId, Observer<NewMasterDetailEntity> observer) {
    // The arguments go to the service with masterId first, and gameId is sent as its decimal
    // string.
    Observable<NewMasterDetailEntity> g = getService().getMasterDetail(masterId, String.valueOf(gameId)).map(new RichHttpFunc<>());
    makeSubscribe(providerSupplier, g, observer);
  }
}
