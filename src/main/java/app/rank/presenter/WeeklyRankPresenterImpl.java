/*
 * Loads a room's weekly rank through ChatRoomMiscModel into a WeeklyRankView. attachView builds
 * the QuietObserver with three handlers, each of which returns early once the view is detached.
 * loadWeeklyRank reuses that observer, so it must be called after attachView. No earlier request
 * is cancelled before a new one starts.
 */
package app.rank.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.entity.WeeklyRank;

import app.chatroom.api2.ChatRoomMiscModel;
import app.mvp.observer.QuietObserver;

public class WeeklyRankPresenterImpl extends MvpBasePresenter<WeeklyRankView> implements WeeklyRankPresenter{

    public QuietObserver request;

    @Override
    public void attachView(WeeklyRankView mvpView) {
        super.attachView(mvpView);
        request = new QuietObserver<WeeklyRank>(getMvpView(),
                data -> {
                    if (!isViewAttached())
                        return;

                    if (data != null)
                        getMvpView().showWeeklyRank(data);
                    else
                        getMvpView().showEmpty();
                },

                e -> {
                    if (!isViewAttached())
                        return;

                    // Only error code 1 becomes the empty state; any other code reaching this
                    // handler leaves the view as it was.
                    if (e.getErrorCode() == 1) {
                        getMvpView().showEmpty();
                    }
                },

                e -> {
                    if (!isViewAttached())
                        return;

                    // The message is shown in the view and also passed to ToastUtil.
                    getMvpView().showError(e.getErrorMsg());
                    ToastUtil.s(e.getErrorMsg());
                }
        );
    }

    @Override
    public void cancelRequestOnDestroy() {
        if(request != null){
            request.cancel();
        }
    }

    @Override
    public void loadWeeklyRank(long room_id, String first_day, String last_day) {

        // The room id is converted to a string, and the two day arguments are forwarded unchanged.
        ChatRoomMiscModel.getInstance().loadWeeklyRank(getLifecycleProvider(), "1",
                ValueOf.toString(room_id),
                first_day, last_day,
                request);
    }
}
