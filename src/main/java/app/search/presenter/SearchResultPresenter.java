/*
 * Presenter that runs a search through SearchModel and turns the JSON reply into typed result
 * models for the ResultView. A reply must carry errcode 0 and a data array, and each array element
 * names its own type, which picks the model class it is parsed into. Null results signal no data
 * or a failure, while an empty list means a successful reply with nothing in it. One
 * LoadingObserver, created in attachView, is reused by every search, and detaching also drops the
 * shared SearchModel.
 */
package app.search.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.search.entity.SearchChatRoomResultModel;
import com.evmebex.android.search.entity.SearchDynamicResultModel;
import com.evmebex.android.search.entity.SearchGroupResultModel;
import com.evmebex.android.search.entity.SearchNewsResultModel;
import com.evmebex.android.search.entity.SearchUserResultModel;

import app.mvp.observer.LoadingObserver;
import app.net.model.SearchModel;
import app.search.mvp.ResultPresenter;
import app.search.mvp.ResultView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResultPresenter extends MvpBasePresenter<ResultView> implements ResultPresenter {

    /**
     * Created in attachView; search passes it to SearchModel, so search relies on attachView
     * having run first.
     */
    public LoadingObserver<ResponseBody> subscriber;

    @Override
    public void attachView(ResultView baseView) {
        super.attachView(baseView);
        subscriber = new LoadingObserver<>(getMvpView(), response -> {
            if (!isViewAttached()) {
                return;
            }

            try {
                String dataStr = response.string();
                // A body that is a literal empty array or empty object is treated as no data and
                // reported as null results.
                if (dataStr == null || "[]".equalsIgnoreCase(dataStr) || "{}".equalsIgnoreCase(dataStr)) {
                    //无数据返回。
                    getMvpView().showResults(null);
                    return;
                }

                JSONObject json = new JSONObject(dataStr);
                // A missing errcode reads as 0 through optInt, so such replies take the success
                // branch.
                int errcode = json.optInt("errcode");
                String errmsg = json.optString("errmsg");

                if (errcode == 0) {
                    List<Object> items = new ArrayList<>();

                    JSONArray dataArr = json.optJSONArray("data");
                    // A successful reply without data elements yields an empty list, not null.
                    if (dataArr == null || dataArr.length() == 0) {
                        getMvpView().showResults(items);
                        return;
                    }

                    int len = dataArr.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject object = (JSONObject) dataArr.get(i);
                        if (object == null) continue;
                        // Unlike the mixed presenter, the type is read per element and the whole
                        // element is parsed, so one reply can mix model classes; unknown types are
                        // skipped.
                        int type = object.optInt("type");
                        switch (type) {
                            case 10000:
                                SearchDynamicResultModel feedInfoModel = GSON.create().data(object.toString()).getSync(SearchDynamicResultModel.class);
                                items.add(feedInfoModel);
                                break;
                            case 10000000:
                                SearchUserResultModel userInfoModel = GSON.create().data(object.toString()).getSync(SearchUserResultModel.class);
                                items.add(userInfoModel);
                                break;
                            case 1000000:
                                SearchGroupResultModel groupInfoModel = GSON.create().data(object.toString()).getSync(SearchGroupResultModel.class);
                                items.add(groupInfoModel);
                                break;
                            case 100000000:
                                SearchChatRoomResultModel chatRoomInfoModel = GSON.create().data(object.toString()).getSync(SearchChatRoomResultModel.class);
                                items.add(chatRoomInfoModel);
                                break;
                            case 100000:
                                SearchNewsResultModel infoModel = GSON.create().data(object.toString()).getSync(SearchNewsResultModel.class);
                                items.add(infoModel);
                                break;
                            default:
                                break;
                        }
                    }

                    getMvpView().showResults(items);
                } else {
                    // A nonzero errcode shows errmsg and then clears the results with null.
                    getMvpView().showError(errmsg);
                    getMvpView().showResults(null);
                }
            } catch (Exception e) {
                // Parse failures are logged and the view receives null results.
                e.printStackTrace();
                // Attachment is checked again here before the view is touched.
                if (isViewAttached()) {
                    getMvpView().showResults(null);
                }
            }

        }, throwable -> {
            if (!isViewAttached()) return;
            // Transport errors clear the results before the message is shown.
            getMvpView().showResults(null);
            //其他错误
            getMvpView().showError(throwable.getErrorMsg());
        });
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (subscriber != null) {
            subscriber.cancel();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clearing the singleton makes the next getInstance build a new SearchModel.
        SearchModel.setInstanceNull();
    }

    @Override
    public void search(int nType, String word, String types, String sort, boolean bRecommend, boolean load_more) {
        // cancel is called on the shared observer before it is handed to the new request.
        if (subscriber != null) {
            subscriber.cancel();
        }
        // nType 0 uses SearchModel.search with the recommend and load-more flags, and 1 uses
        // searchBasic, which takes neither flag; any other value sends no request.
        switch (nType) {
            case 0:
                SearchModel.getInstance().search(getLifecycleProvider(), word, types, sort, bRecommend, load_more, subscriber);
                break;
            case 1:
                SearchModel.getInstance().searchBasic(getLifecycleProvider(), word, types, sort, subscriber);
                break;
            default:
                break;
        }
    }

}
