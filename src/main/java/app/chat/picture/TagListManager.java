/*
 * Loads the chat's visible tags and splits them into valid and invalid groups using user
 * descriptions fetched for friend and stranger tags. loadTags hands a TagLoadTask to RxUtils.io:
 * doSth reads the tags and fills unread counts, then onNext collects user ids, fetchUserDescs asks
 * AliasModel for descriptions, and UserDescCallback routes the reply through applyFilter into
 * filterTags. filterTags refills the shared validTags and invalidTags lists and reports through
 * TagStateListener. getInstance gives a lazily created shared manager, but the public constructor
 * still lets callers make separate ones.
 */
package app.chat.picture;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.core.parse.entity.base.Tags;
import com.evmebex.android.core.parse.entity.base.UserDescBean;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;

import app.config.UserSession;
import app.db.DaoProvider;
import app.mvp.observer.QuietObserver;
import lifecycle.LifecycleProvider;
import user.model.AliasModel;

import java.util.ArrayList;
import java.util.List;

public class TagListManager {

    /**
     * Volatile so a thread passing the unlocked null check in getInstance sees a fully constructed
     * manager.
     */
    public volatile static    TagListManager instance;
    /**
     * Cleared and refilled by every filterTags pass, and the listener receives these same list
     * objects, so a later pass changes lists a listener may still hold.
     */
    public                    List<TagWithState> validTags;
    public                    List<TagWithState> invalidTags;

    public TagListManager(){
        validTags = new ArrayList<>();
        invalidTags = new ArrayList<>();
    }

    public static TagListManager getInstance(){

        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two racing threads from each creating one.
        if(instance == null){

            synchronized (TagListManager.class){

                if(instance == null){
                    instance = new TagListManager();
                }
            }
        }
        return instance;
    }

    /**
     * During filtering, onTagInvalid fires once per rejected tag inside the loop, and
     * onTagsFiltered fires once at the end with the complete lists.
     */
    public interface TagStateListener{
        void onTagsFiltered(List<TagWithState> validTags, List<TagWithState> invalidTags);
        void onTagInvalid(TagWithState invalidTag);
    }

    public interface UserDescListener{
        void onLoaded(List<UserDescBean> userDescs);
    }

    public static class TagLoadTask extends RxUtils.RxSimpleTask<List<TagWithState>>{

        public final TagListManager       manager;
        public final TagStateListener     stateListener;
        public final LifecycleProvider    lifecycle;

        public TagLoadTask(TagListManager manager,TagStateListener stateListener, LifecycleProvider lifecycle){
            this.manager = manager;
            this.stateListener = stateListener;
            this.lifecycle = lifecycle;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }

        @NonNull
        @Override
        public List<TagWithState> doSth(Object... objects) {

            // Every loaded tag is returned, including skipped ones; skipped tags just get no
            // unread count here.
            List<TagWithState> tagWithStates = DaoProvider.getChatDao().loadVisibleTags();

            for(TagWithState t : tagWithStates){

                Tags tags = t.getTaginfo();
                // Skip tags without an id and the current user's own tag
                if(tags == null || StringUtils.isEmptyOrNullStr(tags.getId()) ||(tags != null && tags.getId().equals(UserSession.getHxUserId())) ){
                    continue;
                }
                String targetId = tags.getId();
                t.unReadCount = DaoProvider.getUserDao().getUnreadCount(targetId);
            }

            return tagWithStates;
        }

        @Override
        public void onNext(List<TagWithState> tagWithStates) {
            // With nothing loaded, the listener gets this same null or empty value as both lists
            // and no description lookup runs. The shared validTags and invalidTags keep their
            // previous contents.
            if(tagWithStates == null || tagWithStates.size() == 0){
                if(stateListener !=null) stateListener.onTagsFiltered(tagWithStates,tagWithStates);
                return;
            }
            // Only friend and stranger tags contribute ids, but the full tag list still goes to
            // filtering.
            Long[] uids = manager.collectUserIds(tagWithStates);

            // The callback carries this task so the filter step can reach the manager and listener
            // once descriptions arrive.
            manager.fetchUserDescs(lifecycle, uids, new UserDescCallback(this,tagWithStates));

        }

        public static class UserDescCallback implements UserDescListener{

            /**
             * Raw list holding every tag from doSth; applyFilter passes it on unchecked as
             * TagWithState items.
             */
            public final List tags;
            public final TagLoadTask loadTask;

            public UserDescCallback(TagLoadTask task, List tags){
                this.loadTask = task;
                this.tags = tags;
            }
            @Override
            public void onLoaded(List<UserDescBean> userDescs) {
                TagListManager.applyFilter(loadTask.manager, tags, userDescs, loadTask.stateListener);
            }
        }

    }

    public void loadTags(LifecycleProvider lifecycle, TagStateListener listener){

        RxUtils.io(lifecycle, new TagLoadTask(this, listener, lifecycle));
    }

    public Long[] collectUserIds(List<TagWithState> tagWithStates){

        List<Long> uidList = new ArrayList<>();

        for(TagWithState t : tagWithStates){

            Tags tags = t.getTaginfo();
            TagType tagType = t.getTagType();
            // Long.parseLong throws NumberFormatException for a non-numeric id, which ends the
            // loop and this call.
            if((tagType == TagType.FRIENDS || tagType == TagType.STRANGER )&& tags != null && !StringUtils.isEmptyOrNullStr(tags.getId())){
                uidList.add(Long.parseLong(tags.getId()));
            }
        }

        // Sized exactly to the list, so no ids gives a zero-length array, which is still sent to
        // loadUserDescs.
        Long[] longList = new Long[uidList.size()];
        uidList.toArray(longList);
        return longList;
    }

    public void fetchUserDescs(LifecycleProvider lifecycleProvider, Long[] uids, UserDescListener listener){

        // A failed lookup reports null instead of an error, so filtering still runs. With null
        // descriptions findUserDesc matches nothing and every tag not skipped ends up valid.
        AliasModel.getInstance().loadUserDescs(lifecycleProvider, uids, new QuietObserver<List<UserDescBean>>(null, (data -> {
            if(listener!=null) listener.onLoaded(data);
        }), (e->{
            if(listener!=null) listener.onLoaded(null);
        })));
    }

    public static void applyFilter(TagListManager manager, List tags, List data, TagStateListener stateListener){

        manager.filterTags(tags, data, stateListener);
    }

    public final void filterTags(List<TagWithState> tagWithStates, List<UserDescBean> userDescBeans, TagStateListener listener){

        validTags.clear();
        invalidTags.clear();
        for(TagWithState t : tagWithStates){

            Tags tags = t.getTaginfo();
            // Same skip rule as doSth, so a tag with no id, or the current user's own tag, lands
            // in neither list.
            if(tags == null || StringUtils.isEmptyOrNullStr(tags.getId()) ||(tags != null && tags.getId().equals(UserSession.getHxUserId())) ){
                continue;
            }

            UserDescBean item = findUserDesc(userDescBeans, tags.getId());

            // Only a found description whose getInvalid() equals 6 rejects a tag. For example, a
            // tag with no matching description falls through and is kept as valid with a null user
            // description.
            if(item!= null && item.getInvalid() == 6){
                invalidTags.add(t);
                if(listener != null) listener.onTagInvalid(t);
                continue;
            }
            t.setUserDesc(item);
            t.getTagType();

            validTags.add(t);

        }

        if(listener!=null) listener.onTagsFiltered(validTags, invalidTags);

    }

    /**
     * Linear scan where the first description whose user id equals uid wins, so later duplicates
     * are ignored. A null or empty list or an empty uid returns null at once.
     */
    public final UserDescBean findUserDesc(List<UserDescBean> items, String uid){

        if(items == null || items.size() == 0 || TextUtils.isEmpty(uid)) return null;
        UserDescBean ret = null;

        for(UserDescBean item : items){

            if(!TextUtils.isEmpty(item.getUser_id()) && item.getUser_id().equals(uid)){
                ret = item;
                break;
            }
        }

        return ret;
    }




}
