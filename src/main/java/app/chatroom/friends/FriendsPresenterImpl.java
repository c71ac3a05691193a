/*
 * Fetches recommended friends and pages of the friend list for a FriendsView, and hands the
 * results or errors back to it. loadFriends first gathers tag ids from recent chat records through
 * collectTagIds, then requests recommendations for those ids. Both load methods store the new
 * request's observer in friendsCallback, and cancelRequestOnDestroy cancels whichever observer is
 * stored there. The two inner listener classes drop a reply once the view is detached.
 */
package app.chatroom.friends;

import android.text.TextUtils;

import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.core.parse.entity.base.Tags;
import com.evmebex.android.lib.bean.PersonTopicFriendsList;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ValueOf;

import app.db.DaoProvider;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.share.FriendModel;

import java.util.ArrayList;
import java.util.List;

public class FriendsPresenterImpl extends MvpBasePresenter<FriendsView> implements FriendsPresenter {

    public LoadingObserver friendsCallback;

    @Override
    public void loadFriends() {
        //聊天聊过的标签名
        List<Long> alreadyChatTag = collectTagIds();
        // The array is sized from the list first, so no recent tags gives a zero-length array and
        // the request still goes out.
        Long[] tagId = new Long[alreadyChatTag.size()];
        if (alreadyChatTag != null && alreadyChatTag.size() > 0) {
            for (int i = 0; i < alreadyChatTag.size(); i++) {
                tagId[i] = alreadyChatTag.get(i);
            }
        }

        friendsCallback = new LoadingObserver<>(getMvpView(), new FriendsSuccessCallback(), new FriendsErrorCallback());
        FriendModel.getInstance().fetchRecommendUsers(tagId, friendsCallback);
    }


    /*聊天聊过的标签列表*/
    public final List<Long> collectTagIds() {
        // Records with no tag info or an empty tag id are skipped, so the result can be shorter
        // than the record list; for example, three records where one has an empty id yield two
        // ids.
        List<Long> tags = new ArrayList<>();
        List<TagWithState> records = DaoProvider.getChatDao().loadRecent();
        if (records == null || records.size() == 0) {
            return tags;
        }
        for (TagWithState tag : records) {
            Tags taginfo = tag.getTaginfo();
            if (taginfo != null) {
                String tagId = taginfo.getId();
                if (TextUtils.isEmpty(tagId)) {
                    continue;
                }
                tags.add(ValueOf.toLong(tagId));
            }
        }
        return tags;
    }

    @Override
    public void loadFriendsPage(int page, String searchTag) {
        friendsCallback = new LoadingObserver<>(getMvpView(), new FriendsSuccessCallback(), new FriendsErrorCallback());
        // Only page varies here; the first and third arguments are fixed at 1 and 49.
        FriendModel.getInstance().fetchFriendList(1, page, 49, friendsCallback);
    }

    @Override
    public void cancelRequestOnDestroy() {
        // friendsCallback is null after an earlier cancel, so a second call does nothing.
        if (friendsCallback != null) {
            friendsCallback.cancel();
            friendsCallback = null;
        }
    }


    public class FriendsSuccessCallback implements PresenterCallbacks.ResultListener<PersonTopicFriendsList> {

        @Override
        public void onResult(PersonTopicFriendsList bean) {
            // A reply that arrives after the view has detached is dropped, so it never reaches
            // that view.
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showFriends(bean);
        }
    }

    public class FriendsErrorCallback implements PresenterCallbacks.ErrorListener {

        @Override
        public void onApiError(ApiException e) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showLoadError(e.getErrorCode(), e.getErrorMsg());
        }
    }
}
