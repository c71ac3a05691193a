/*
 * Runs fans-team task actions for a FansTeamTaskView through three LoadingObservers that
 * attachView builds. Each has a success lambda that checks the result and the view for null, and
 * an error lambda that toasts a non-empty message. refreshTask loads the task detail, claimReward
 * calls fetchFansTeamReward on signRequest, and completeTask calls signFansTeam on rewardRequest.
 * While the task load shows loading, the LifecycleListener given to submitTaskEvent is stopped,
 * and it is started again when the loading hides.
 */
package app.chatroom.presenter;

import android.text.TextUtils;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.entity.radio.FansTeamTaskEntity;

import app.chatroom.api2.FansTeamModel;
import app.chatroom.listener3.LifecycleListener;
import app.chatroom.mvp.FansTeamTaskPresenter;
import app.chatroom.mvp.FansTeamTaskView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

public class FansTeamPresenter extends MvpBasePresenter<FansTeamTaskView> implements
    FansTeamTaskPresenter{

  /**
   * Its success shows the task detail, and it alone carries the loading listener that pauses and
   * resumes fansTeamService.
   */
  private LoadingObserver<FansTeamTaskEntity> taskRequest;
  /**
   * Passed by completeTask to signFansTeam, and its success ends in onTaskRefreshed.
   */
  private LoadingObserver<RichHttpResult> rewardRequest;
  /**
   * Passed by claimReward to fetchFansTeamReward, and its success ends in onTaskCompleted.
   */
  private LoadingObserver<RichHttpResult> signRequest;
  /**
   * Set only through submitTaskEvent and may stay null, in which case the loading callbacks do
   * nothing.
   */
  private LifecycleListener fansTeamService;

  @Override
  public void cancelRequestOnDestroy() {
    if (taskRequest != null){
      taskRequest.cancel();
    }
    if (rewardRequest != null){
      rewardRequest.cancel();
    }
    if (signRequest != null){
      signRequest.cancel();
    }
  }

  @Override
  public void attachView(FansTeamTaskView view) {
    super.attachView(view);
    taskRequest = new LoadingObserver<>(getMvpView(),
        entity -> {
          // The null check on the view takes the place of the isViewAttached check used by the
          // other presenters.
          if (entity != null && getMvpView() != null) {
            getMvpView().showTaskDetail(entity);
          }
        },
        e -> {
          // Errors go to a toast rather than to the view, and an empty message shows nothing.
          if (e != null && !TextUtils.isEmpty(e.getErrorMsg())) {
            ToastUtil.s(e.getErrorMsg());
          }
        });
    taskRequest.setLoadingListener(new PresenterCallbacks.LoadingListener() {
          @Override
          public void onHideLoading() {
            if (fansTeamService != null){
              fansTeamService.onStart();
            }
          }

          @Override
          public void onShowLoading() {
            if (fansTeamService != null){
              fansTeamService.onStop();
            }
          }
        });
    rewardRequest = new LoadingObserver<>(getMvpView(),
        result -> {
          if (result != null && getMvpView() != null) {
            getMvpView().onTaskRefreshed();
          }
        },
        e -> {
          if (e != null && !TextUtils.isEmpty(e.getErrorMsg())) {
            ToastUtil.s(e.getErrorMsg());
          }
        });
    signRequest = new LoadingObserver<>(getMvpView(),
        result -> {
          if (result != null && getMvpView() != null) {
            getMvpView().onTaskCompleted();
          }
        },
        e -> {
          if (e != null && !TextUtils.isEmpty(e.getErrorMsg())) {
            ToastUtil.s(e.getErrorMsg());
          }
        });
  }

  @Override
  public void refreshTask(long teamId, long taskId) {
    // These FansTeamModel calls take no lifecycle provider, unlike the ChatRoomModel calls in the
    // other presenters.
    FansTeamModel.getInstance().loadFansTeamTask(teamId, taskId, taskRequest);
  }

  @Override
  public void claimReward(long teamId, long taskId) {
    FansTeamModel.getInstance().fetchFansTeamReward(teamId, taskId, signRequest);
  }

  @Override
  public void completeTask(long teamId, long taskId) {
    FansTeamModel.getInstance().signFansTeam(teamId, taskId, rewardRequest);
  }

    @Override
    public void submitTaskEvent(LifecycleListener fansTeamService) {
        // This can be called before or after attachView, since the loading listener reads the
        // field only when it fires.
        this.fansTeamService = fansTeamService;
    }
}
