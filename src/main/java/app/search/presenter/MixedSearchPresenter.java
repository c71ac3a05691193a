/*
 * Presenter that requests one page of mixed search results through FeedModel and turns the JSON
 * reply into a list of typed beans for the SearchView. The page number is kept in a field that
 * search sets before each request. Every empty, failed or error outcome steps it back by one, so a
 * later retry asks for the same page. One LoadingObserver, built in attachView, is reused for
 * every request, so attachView must run before search; detaching also drops the shared FeedModel.
 */
package app.search.presenter;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.search.entity.ChatRoomSearch;
import com.evmebex.android.search.entity.FeedInfoBean;
import com.evmebex.android.search.entity.GroupInfoBean;
import com.evmebex.android.search.entity.TagInfoBean;
import com.evmebex.greendao.model.UserInfoBean;

import app.mvp.observer.LoadingObserver;
import app.net.model.FeedModel;
import app.search.mvp.SearchPresenter;
import app.search.mvp.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.ResponseBody;

public class MixedSearchPresenter extends MvpBasePresenter<SearchView> implements SearchPresenter {

    public LoadingObserver subscriber;
    /**
     * Page of the request in flight, set by search and lowered by rollbackPage.
     */
    public int page;

    /**
     * Never goes below zero: page 3 becomes 2, and page 0 stays 0.
     */
    public final void rollbackPage() {
        if (page > 0) {
            page -= 1;
        }
    }

    @Override
    public void attachView(SearchView baseView) {
        super.attachView(baseView);
        // Both callbacks check attachment first, so responses or errors that arrive after the view
        // is gone are dropped.
        subscriber = new LoadingObserver<ResponseBody>(getMvpView(), response -> {
            if (!isViewAttached()) {
                return;
            }

            try {
                String dataStr = response.string();
                // A body that is a literal empty array or empty object counts as no data, and the
                // view gets the page number after it has been rolled back.
                if (dataStr == null || "[]".equalsIgnoreCase(dataStr) || "{}".equalsIgnoreCase(dataStr)) {
                    //无数据返回。
                    rollbackPage();
                    getMvpView().showEmptyState(page);
                    return;
                }

                JSONObject json = new JSONObject(dataStr);

                List<Object> items = new ArrayList<>();

                JSONObject dataJson = json.optJSONObject("data");

                if (dataJson != null) {
                    // The single type read from data applies to every element of items and picks
                    // the nested key and the bean class; unknown types add nothing.
                    int type = dataJson.optInt("type");
                    JSONArray array = dataJson.optJSONArray("items");
                    if (array != null) {
                        for (int i = 0, len = array.length(); i < len; i++) {
                            JSONObject item = (JSONObject) array.get(i);
                            if (item == null) {
                                continue;
                            }
                            switch (type) {
                                case 10000:
                                    // If a nested object is absent, opt returns null and toString
                                    // throws, which the catch below turns into the retry state.
                                    JSONObject feedJson = (JSONObject) item.opt("feedinfo");
                                    FeedInfoBean feedInfoBean = GSON.create().data(feedJson.toString()).getSync(FeedInfoBean.class);
                                    items.add(feedInfoBean);
                                    break;
                                case 10000000:
                                    JSONObject userJson = (JSONObject) item.opt("userinfo");
                                    UserInfoBean userInfoBean = GSON.create().data(userJson.toString()).getSync(UserInfoBean.class);
                                    items.add(userInfoBean);
                                    break;
                                case 1000000:
                                    JSONObject groupJson = (JSONObject) item.opt("groupinfo");
                                    GroupInfoBean groupInfoBean = GSON.create().data(groupJson.toString()).getSync(GroupInfoBean.class);
                                    items.add(groupInfoBean);
                                    break;
                                case 100000000:
                                    JSONObject chatRoomJson = (JSONObject) item.opt("chatroom");
                                    ChatRoomSearch chatRoomSearch = GSON.create().data(chatRoomJson.toString()).getSync(ChatRoomSearch.class);
                                    items.add(chatRoomSearch);
                                    break;
                                case 100000:
                                    JSONObject tagJson = (JSONObject) item.opt("taginfo");
                                    TagInfoBean tagInfoBean = GSON.create().data(tagJson.toString()).getSync(TagInfoBean.class);
                                    items.add(tagInfoBean);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        //无数据返回。
                        rollbackPage();
                        getMvpView().showEmptyState(page);
                    }
                }

                // Also reached with an empty list when data is missing.
                getMvpView().showResults(items);

            } catch (Exception e) {
                // Parse failures are logged, page is rolled back and the view shows the retry state.
                e.printStackTrace();
                rollbackPage();
                getMvpView().showRetryState(page);
            }

        }, throwable -> {
            if (!isViewAttached()) return;
            //其他错误
            getMvpView().showError(throwable.getErrorMsg());
            if (throwable.getErrorCode() == -10001) {
                rollbackPage();
                getMvpView().showRetryState(page);
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(), throwable.getErrorMsg());
            } else if (throwable.getErrorCode() == -10002) {
                //底部没有数据返回。
                rollbackPage();
                getMvpView().showFooter(page);
            } else {
                //没有加载数据
                rollbackPage();
                getMvpView().showLoadingState(page);
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(), throwable.getErrorMsg());
            }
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
        // Clearing the singleton makes the next getInstance build a new FeedModel.
        FeedModel.setInstanceNull();
    }

    @Override
    public void search(String keyword, String type, String sort, int mCategoryDefault, int page, boolean bRecommend, boolean load_more) {
        // Stored before the request so the callbacks can roll it back if this page yields nothing.
        this.page = page;
        if (subscriber != null) {
            subscriber.cancel();
        }
        // The keyword is passed into the userId parameter of loadPage, and the observer built in
        // attachView receives the result.
        FeedModel.getInstance().loadPage(keyword, type, sort, mCategoryDefault, page, bRecommend, load_more, subscriber);
    }
}
