/*
 * Queues chat-room gift events and hands them to UI listeners on the main thread. onReceiveGift
 * files incoming beans into per-thread normal and combo lists, addRoomGift and addRocketGift feed
 * roomGifts and rocketGifts, and listeners drain them with the poll methods. Two single-thread
 * executors drive display: one offers the head of allRoomGifts to showListener every 500 ms, the
 * other posts the head of rocketGifts, or else of the current room's list, to rocketListener. The
 * static enabled flag plus active and paused gate most entry points; enterRoom opens a session and
 * release clears it.
 */
package app.chatroom.gift2;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.thread.LYGThread;
import com.evmebex.android.lib.utils.ListUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.main.entity.HeadlineEntity;
import com.evmebex.chatroom.cmd.bean.ChatRoomAllRoomShowGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomCMDBannerBase;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomRocketGiftBean;
import com.evmebex.chatroomres.R;

import app.chatroom.navigation.Playable;
import app.chatroom.ChatRoomBannerQueue;
import app.chatroom.PendingObjectCache;
import app.config.UserSession;
import executor.NamedThreadFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GiftManager {
    public static GiftManager instance = null;
    public GiftShowListener showListener;
    /**
     * Static, so every instance shares it; the rocket task looks roomGifts up with this value.
     */
    public static long roomId;
    public GiftBannerListener bannerListener;
    /**
     * Static and set through enterRoom; while false, the all-room loop exits and onReceiveGift,
     * addRoomGift and addAllRoomGift drop their input.
     */
    public static boolean enabled = false;
    /**
     * Copy-on-write, so the executor thread can read the head while the main thread removes it
     * without further locking.
     */
    public volatile CopyOnWriteArrayList<ChatRoomAllRoomShowGiftBean> allRoomGifts = new CopyOnWriteArrayList<>();
    public volatile ConcurrentLinkedQueue<ChatRoomRocketGiftBean> rocketGifts = new ConcurrentLinkedQueue<>();
    public volatile boolean active = true;
    public volatile boolean busy = false;
    /**
     * Set by setPaused; both executor tasks return as soon as they see it true.
     */
    public boolean paused = false;
    /**
     * Built once by getAllRoomTask and reused each time the executor is recreated.
     */
    public Runnable allRoomTask;
    public volatile Runnable rocketTask;

    public static final String TAG = GiftManager.class.getSimpleName();
    public WeakReference<GiftComboListener> comboListener = null;
    public Map<Long, Long> threadLatestTimes;
    // key 为 threadId
    public Map<Long, List<ChatRoomReceiveGiftBean>> normalGifts;
    /**
     * Per-thread combo queues filled by addComboGift; the map starts with capacity 25.
     */
    public Map<Long, List<ChatRoomReceiveGiftBean>> comboGifts;
    public Map<Long, List<ChatRoomReceiveGiftBean>> roomGifts;
    public ScheduledExecutorService rocketExecutor;
    public ScheduledExecutorService allRoomExecutor;
    /**
     * Weak, so the manager does not keep the animation view alive after its screen goes away.
     */
    public WeakReference<Playable> animViewRef;
    /**
     * Each map is wrapped with Collections.synchronizedMap because executor threads and the main
     * thread both use them; single calls are locked, but a containsKey followed by get is two
     * separate steps.
     */
    public GiftManager() {
        normalGifts = Collections.synchronizedMap(new HashMap<>());
        comboGifts = Collections.synchronizedMap(new HashMap<>(25));
        roomGifts = Collections.synchronizedMap(new HashMap<>());
        threadLatestTimes = Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * Double-checked lazy creation; release sets instance to null, so the next call builds a fresh
     * manager with empty queues.
     */
    public static GiftManager getInstance() {
        if (instance == null) {
            synchronized (GiftManager.class) {
                if (instance == null) {
                    instance = new GiftManager();
                }
            }
        }
        return instance;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Clears only the normal and combo queues; room, rocket and all-room queues stay.
     */
    public void clearPendingGifts() {
        if (normalGifts != null) {
            normalGifts.clear();
        }
        if (comboGifts != null) {
            comboGifts.clear();
        }
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAnimView(Playable animView) {
        // A null view is ignored, and the earlier reference stays in place.
        if (animView != null) {
            animViewRef = new WeakReference<>(animView);
        }
    }

    @Nullable
    public Playable getAnimView() {
        return animViewRef == null ? null : animViewRef.get();
    }

    /**
     * Builds the Runnable once and caches it in rocketTask, so every recreated executor runs the
     * same task.
     */
    public final Runnable getRocketTask() {
        if (rocketTask != null) {
            return rocketTask;
        }
        return rocketTask = () ->
        {

            // Each run returns early when the session is disabled, inactive or paused, or when no
            // rocket listener is set, and leaves both queues untouched.
            if (!enabled) {
                return;
            }
            if (!active) {
                return;
            } else if (paused) {
                return;
            } else if (rocketListener == null) {
                return;
            }
            // 判断火箭礼物队列和当前房间礼物队列是否为空
            boolean rocketEmpty = rocketGifts == null || rocketGifts.isEmpty();
            Map<Long, List<ChatRoomReceiveGiftBean>> map = roomGifts;
            // cacheRoomGift stores beans under their thread id, so this check only sees entries
            // whose thread id equals the current roomId.
            boolean roomGiftEmpty = !map.containsKey(roomId);

            if (rocketEmpty && roomGiftEmpty) {
                return;
            }

            // Rocket gifts come first; the room list is used only when rocketGifts is empty. peek
            // leaves the bean queued, so the same bean is posted again every interval until
            // something removes it, such as pollRocketGift.
            ChatRoomRocketGiftBean bean = rocketGifts.peek();
            if (bean != null) {
                // The listener is read again on the main thread because clearRocketListener may
                // run between posting and running.
                UIHandler.get().post(() -> {
                    if (rocketListener != null) {
                        rocketListener.onRocketGift(bean);
                    }
                });
            } else {
                final List<ChatRoomReceiveGiftBean> list = roomGifts.get(roomId);
                if (list == null || list.isEmpty()) {
                    // With no rocket gift and no room gift the executor stops; addRocketGift and
                    // addRoomGift bring it back because startRocketExecutor checks isShutdown.
                    rocketExecutor.shutdown();
                    return;
                }
                // The head stays in the list, so it is posted again on the next run unless
                // pollRoomGift removes it.
                ChatRoomReceiveGiftBean roomBean = list.get(0);
                if (roomBean != null) {
                    UIHandler.get().post(() -> {
                        if (rocketListener != null) {
                            rocketListener.onRoomGift(roomBean);
                        }
                    });
                }
            }
        };
    }

    /**
     * Returns a synchronized ArrayList, so single adds and removes from different threads take the
     * list's lock.
     */
    public final List<ChatRoomReceiveGiftBean> newSyncList() {
        return Collections.synchronizedList(new ArrayList<>());
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Clears normal, room and rocket queues and the latest-time map; comboGifts and allRoomGifts
     * are left as they are.
     */
    public void clearAllGifts() {
        normalGifts.clear();
        roomGifts.clear();
        threadLatestTimes.clear();
        rocketGifts.clear();
        LogUtils.i(TAG, "removeAllGift ====");
    }

    public volatile RocketGiftListener rocketListener;

    /**
     * Builds and caches the all-room Runnable. Unlike the rocket task, one run loops every 500 ms
     * until enabled turns false or paused turns true; the executor's 5000 ms delay only starts
     * once the run returns.
     */
    public final Runnable getAllRoomTask() {
        if (allRoomTask != null) {
            return allRoomTask;
        }
        return allRoomTask = () -> {
            // Once release has cleared the singleton, a run that starts afterwards returns at
            // once.
            if (instance == null) {
                return;
            }
            if (instance.allRoomGifts == null) {
                instance.allRoomGifts = new CopyOnWriteArrayList<>();
            }
            if (!active) {
                return;
            }
            while (GiftManager.isEnabled()) {
                if (paused) {
                    return;
                }
                // canShowAllRoomGift judges the head before it is posted. The head is removed only
                // on the main thread after display, and a bean carrying a HeadlineEntity goes to
                // onHeadlineShow instead of onAllRoomGift.
                if (showListener != null && allRoomGifts.size() > 0 && showListener.canShowAllRoomGift(allRoomGifts.get(0))) {
                    UIHandler.get().post(() -> {
                        try {
                            // Checked again on the main thread because the list may have been
                            // emptied between posting and running.
                            if (allRoomGifts != null && allRoomGifts.size() == 0) {
                                return;
                            }
                            final ChatRoomAllRoomShowGiftBean allRoomShowGiftBean = allRoomGifts.get(0);
                            if (allRoomShowGiftBean.getEntity() != null) {
                                showListener.onHeadlineShow(allRoomShowGiftBean.getEntity());
                            } else {
                                showListener.onAllRoomGift(allRoomShowGiftBean);
                            }
                            allRoomGifts.remove(0);
                        } catch (Exception e) {
                            LogUtils.showException(e);
                        }
                    });
                }
                try {
                    // The 500 ms sleep sets how often the head is offered; an interrupt is printed
                    // and the loop carries on.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public final void startAllRoomExecutor() {

        // A fresh single-thread executor is built only when none exists or the old one was shut
        // down, so repeated calls do not stack tasks.
        if (allRoomExecutor == null || allRoomExecutor.isShutdown()) {
            allRoomExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("all_room_show_gift"));
            allRoomExecutor.scheduleWithFixedDelay(getAllRoomTask(), 0, 5000, TimeUnit.MILLISECONDS);
        }
    }

    @CheckResult
    @Nullable
    public ChatRoomRocketGiftBean pollRocketGift(@NonNull long roomId) {
        // Polls until a bean for roomId turns up; beans for other rooms met on the way are removed
        // and dropped, and null is returned once the queue runs out. With [room 5, room 9, room 5]
        // and roomId 9, the first is dropped, the second returned and the third stays.
        ChatRoomRocketGiftBean bean = rocketGifts.poll();
        while (bean != null && bean.getRoomId() != roomId) {
            bean = rocketGifts.poll();
        }
        return bean;
    }

    public void clearRocketListener() {
        rocketListener = null;
    }

    /**
     * Math.min(3000, 3200) is 3000, so the rocket task runs again 3000 ms after each run ends.
     */
    public static final int rocketIntervalMs = Math.min(3000, 3200);

    public final void startRocketExecutor() {
        if (rocketExecutor == null || rocketExecutor.isShutdown()) {
            rocketExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("all_rocket_and_all_seat"));
            rocketExecutor.scheduleWithFixedDelay(getRocketTask(), 0, rocketIntervalMs, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 取出连击礼物，不存在则返回 null
     */
    public synchronized ChatRoomReceiveGiftBean pollComboGift(long threadId) {
        // Removes and returns the head of the thread's combo list, locking the manager like the
        // other synchronized add and poll methods.
        if (!comboGifts.containsKey(threadId)) {
            return null;
        }
        List<ChatRoomReceiveGiftBean> list = comboGifts.get(threadId);
        if (list == null || list.isEmpty()) {
            return null;
        }
        final ChatRoomReceiveGiftBean bean = list.get(0);
        list.remove(0);
        return bean;
    }

    /**
     * Takes a batch with ListUtils.subList(list, 0, 10), copies it into ret and then removes those
     * beans from the thread's list. removeAll matches by equals, so another entry equal to a batch
     * bean goes too. Returns null when the thread has no list or the batch is empty.
     */
    public synchronized List<ChatRoomReceiveGiftBean> pollPendingGifts(long threadId) {
        if (!normalGifts.containsKey(threadId)) {
            return null;
        }
        List<ChatRoomReceiveGiftBean> list = normalGifts.get(threadId);
        List<ChatRoomReceiveGiftBean> subList = ListUtils.subList(list, 0, 10);
        if (subList == null || subList.isEmpty()) {
            return null;
        }
        List<ChatRoomReceiveGiftBean> ret = new ArrayList<>(25);
        ret.addAll(subList);
        list.removeAll(subList);
        normalGifts.put(threadId, list);
        return ret;
    }

    public final boolean isSelfGift(ChatRoomReceiveGiftBean builder) {
        if (builder == null) return false;
        long sender_id = builder.getSender_id();
        // A sender id of zero or below never counts as the current user; otherwise its decimal
        // string has to equal the session's user id.
        boolean isSelf = sender_id > 0 && String.valueOf(sender_id).equals(UserSession.getHxUserId());
        return isSelf;
    }

    /**
     * Same lookup as pollComboGift but leaves the head in place.
     */
    public synchronized ChatRoomReceiveGiftBean peekComboGift(long threadId) {
        if (!comboGifts.containsKey(threadId)) {
            return null;
        }
        List<ChatRoomReceiveGiftBean> list = comboGifts.get(threadId);
        if (list == null || list.isEmpty()) {
            return null;
        }
        final ChatRoomReceiveGiftBean bean = list.get(0);
        return bean;
    }


    public void setPaused(boolean paused) {
        // The flag is set before the executors change, so a task still running sees it and
        // returns; resuming builds new executors because the old ones are shut down.
        this.paused = paused;
        if (paused) {
            if (allRoomExecutor != null && !allRoomExecutor.isShutdown()) {
                allRoomExecutor.shutdown();
            }
            if (rocketExecutor != null && !rocketExecutor.isShutdown()) {
                rocketExecutor.shutdown();
            }
        } else {
            startAllRoomExecutor();
            startRocketExecutor();
        }
    }

    public synchronized void onReceiveGift(ChatRoomReceiveGiftBean bean) {
        if (!GiftManager.isEnabled() || bean == null) return;
        if (!active) {
            return;
        }
        // Beans with g_type 101 skip the normal queue and combo dispatch but still pass through
        // routeGift and can trigger the animation view.
        if (bean.getG_type() != 101) {
            GiftComboListener gcl = comboListener == null ? null : comboListener.get();
            // A bean goes to the normal queue when there is no combo listener, the listener is
            // animating, or the gift is the user's own.
            if ((gcl == null || gcl.isAnimating() || isSelfGift(bean)) && active) {
                addGiftToMap(normalGifts, bean);
            }
            dispatchCombo(bean);
        }

        routeGift(bean);
        Playable playable = getAnimView();
        if (playable != null) {
            // While the view's isKeyboardShowing tag is true, the bean is still queued but play()
            // is not called.
            if (((View) playable).getTag(R.id.isKeyboardShowing) != null
                    && ((Boolean) ((View) playable).getTag(R.id.isKeyboardShowing))) {
                return;
            }
            LYGThread.uiThread(v -> {
                if (playable != null) {
                    playable.play();
                }
            });
        }

    }

    public synchronized boolean hasSpecialAction(ChatRoomReceiveGiftBean bean) {
        if (bean != null && bean.getGiftEntity() != null && bean.getGiftEntity().getActionList() != null) {
            // True when the gift entity's action list contains 6 or 22; false for a null bean,
            // entity or action list.
            return bean.getGiftEntity().getActionList().contains(6) || bean.getGiftEntity().getActionList().contains(22);
        }
        return false;
    }

    public void addRocketGift(@NonNull ChatRoomRocketGiftBean bean) {
        if (!active) {
            return;
        }
        rocketGifts.offer(bean);
        // Recreates the rocket executor if the task had shut it down on empty queues.
        startRocketExecutor();
    }

    public final void dispatchCombo(@NonNull ChatRoomReceiveGiftBean bean) {

        // The filter runs on the main thread and keeps only the user's own gifts with a combo
        // above 1. buffer emits its collected list when the single-item source completes, so
        // onComboGift runs once for each bean that passes.
        Flowable.just(bean)//
                .observeOn(AndroidSchedulers.mainThread())//
                .filter(it -> isSelfGift(it) && it.getCombo() > 1)//
                .buffer(1024)//
                .subscribe(list -> {
                    GiftComboListener listener = comboListener == null ? null : comboListener.get();
                    if (listener != null) {
                        listener.onComboGift(bean);
                    }
                });
    }


    public void addAllRoomGift(ChatRoomAllRoomShowGiftBean bean) {
        // The null check runs before the active and enabled checks, so the list exists even when
        // the bean is dropped.
        if (allRoomGifts == null) allRoomGifts = new CopyOnWriteArrayList<>();
        if (!active) {
            return;
        }
        if (isEnabled()) {
            allRoomGifts.add(bean);
        }
    }

    /**
     * function:list存储批量的连击礼物，map存储不同房间的礼物数据，key为房间id
     */
    public final void routeGift(ChatRoomReceiveGiftBean bean) {
        if (!active) {
            return;
        }
        // A non-zero box id goes straight to the combo queue. Otherwise the entity is looked up by
        // mid in gift.manage.GiftManager, and a bean with mid 0 or below, or with no entity found,
        // is dropped.
        if (bean.getBoxId() != 0) {
            addComboGift(bean);
        } else {
            // 最终还是使用 Mid 去获得礼物对象，若不存在则放弃
            if (bean.getMid() <= 0) {
                return;
            }
            GiftEntity entity = gift.manage.GiftManager.getInstance().getGiftByMid(bean.getMid());
            if (entity == null) {
                return;
            }

            // The entity is set on the clone and the clone is queued, so the bean passed in is not
            // the object stored.
            ChatRoomReceiveGiftBean builder = bean.clone();
            builder.setGiftEntity(entity);
            addComboGift(builder);
        }
    }


    public void addRoomGift(ChatRoomReceiveGiftBean bean) {
        if (!isEnabled()) {
            return;
        }
        if (!active) {
            return;
        }
        cacheRoomGift(bean);
        // Starts the rocket executor so the new room gift gets posted even after the task has shut
        // it down.
        startRocketExecutor();
    }

    public void dispatchBanner(ChatRoomCMDBannerBase bean) {
        ChatRoomBannerQueue.getInstance().enqueue(bean);
        // The listener is read once into a local before the null check and call.
        GiftBannerListener gc = bannerListener;
        if (gc != null) {
            gc.onBannerShown();
        }
    }

    public void setShowListener(GiftShowListener listener) {
        this.showListener = listener;
    }

    public void setBannerListener(GiftBannerListener listener) {
        this.bannerListener = listener;
    }

    public void setComboListener(GiftComboListener listener) {
        // The old reference is cleared before a new weak reference wraps the listener.
        if (comboListener != null) {
            comboListener.clear();
            comboListener = null;
        }
        comboListener = new WeakReference<>(listener);

    }

    public void enterRoom(boolean enabled, long roomId) {
        // Assigns the static flag through the instance. Only the all-room executor starts here;
        // the rocket executor starts when a rocket or room gift arrives.
        this.enabled = enabled;
        GiftManager.roomId = roomId;
        startAllRoomExecutor();
    }

    /**
     * Both executors are shut down, and a running task stops at its next check because enabled is false.
     * Clearing instance makes getInstance build a fresh manager.
     */
    public void release() {
        enabled = false;
        roomId = -1;
        clearAllGifts();
        showListener = null;
        bannerListener = null;
        if (comboListener != null) {
            comboListener.clear();
            comboListener = null;
        }
        if (animViewRef != null) {
            animViewRef.clear();
            animViewRef = null;
        }
        PendingObjectCache.getInstance().reset();
        if (allRoomExecutor != null && !allRoomExecutor.isShutdown()) {
            allRoomExecutor.shutdown();
        }
        if (rocketExecutor != null && !rocketExecutor.isShutdown()) {
            rocketExecutor.shutdown();
        }
        instance = null;
        LogUtils.i(TAG, "destory ====");
        busy = false;
    }

    public static interface GiftBannerListener {
        void onBannerShown();

    }

    public interface GiftComboListener {
        boolean isAnimating();

        void onComboGift(ChatRoomReceiveGiftBean builder);
    }


    public interface GiftShowListener {

        void onHeadlineShow(HeadlineEntity entity);

        void onAllRoomGift(ChatRoomAllRoomShowGiftBean builder);

        // 是否能够弹出礼物
        boolean canShowAllRoomGift(ChatRoomAllRoomShowGiftBean builder);
    }

    /**
     * Matching uses the bean's equals through lastIndexOf. An equal entry with a higher combo
     * wins, and the new bean is dropped. At 25 entries, a new bean only replaces an equal entry;
     * otherwise it is discarded. Below 25, an equal entry is removed; the user's own gift takes its
     * place, or the front, and others are appended.
     */
    public void addGiftToMap(Map<Long, List<ChatRoomReceiveGiftBean>> map, ChatRoomReceiveGiftBean bean) {
        if (bean == null || bean.getGiftEntity() == null) return;
        List<ChatRoomReceiveGiftBean> eachThreadGifts;
        long key = bean.getThreadId();
        eachThreadGifts = map.containsKey(key) ? map.get(key) : null;
        if (eachThreadGifts == null) {
            // A thread seen for the first time gets a synchronized list, which the put at the end
            // stores.
            eachThreadGifts = getInstance().newSyncList();
        }
        //1.没有礼物，直接加入
        if (eachThreadGifts.isEmpty()) {
            eachThreadGifts.add(bean);
        } else {        //2.连击(现版本连击礼物id相同,连击数量递增，容错需求),已存在当前礼物数量大于新来的礼物(容错需求),取新替代旧礼物，否则抛弃
            // lastIndexOf uses the bean's equals, so it finds the latest entry treated as the same
            // gift.
            int giftIndex = eachThreadGifts.lastIndexOf(bean);
            LogUtils.d("giftIndex:" + giftIndex);
            if (giftIndex >= 0) {
                ChatRoomReceiveGiftBean anim1 = eachThreadGifts.get(giftIndex);
                if (anim1 == null || anim1.getGiftEntity() == null) return;
                if (bean.getCombo() < anim1.getCombo()) {
                    return;
                }
            }
            //3.超过上限,超出部分被抛弃
            if (eachThreadGifts.size() >= 25) {
                if (giftIndex >= 0) {                                                  //含连击礼物则找到位置替代
                    eachThreadGifts.set(giftIndex, bean);
                }
            } else {
                if (giftIndex >= 0) {                                                  //连击礼物取新替代旧
                    eachThreadGifts.remove(giftIndex);
                }
                //4.自己送的礼物优先显示
                if (isSelfGift(bean)) {
                    // The matching entry was removed above, so the own gift goes back in at that
                    // index when it was above 0. For example, [A, B, C] with B matching becomes
                    // [A, new, C]; a match at index 0 or no match puts it at the front.
                    if (giftIndex > 0) {
                        eachThreadGifts.add(giftIndex, bean);
                    } else {
                        eachThreadGifts.add(0, bean);
                    }
                } else {
                    eachThreadGifts.add(bean);
                }
            }
            //5.截取长度
            if (eachThreadGifts.size() > 25) {
                eachThreadGifts = ListUtils.subList(eachThreadGifts, 0, 25);    // 限定25
            }
        }
        //6.再丢回去
        map.put(key, eachThreadGifts);
    }


    public void setRocketListener(@Nullable RocketGiftListener listener) {
        rocketListener = listener;
    }

    public synchronized ChatRoomReceiveGiftBean pollRoomGift(long threadId) {
        if (!roomGifts.containsKey(threadId)) {
            return null;
        }
        List<ChatRoomReceiveGiftBean> list = roomGifts.get(threadId);
        if (list == null || list.isEmpty()) {
            return null;
        }
        final ChatRoomReceiveGiftBean bean = list.get(0);
        list.remove(0);
        // The same list object is stored back under threadId after its head is removed.
        roomGifts.put(threadId, list);
        return bean;
    }

    /**
     * Appends with no size cap, unlike the normal and combo lists; entries stay until pollRoomGift
     * or clearAllGifts removes them.
     */
    public final void cacheRoomGift(ChatRoomReceiveGiftBean bean) {
        if (bean == null) {
            return;
        }
        if (!active) {
            return;
        }
        List<ChatRoomReceiveGiftBean> list;
        long threadId = bean.getThreadId();
        list = roomGifts.containsKey(threadId) ? roomGifts.get(threadId) : null;
        if (list == null) {
            list = getInstance().newSyncList();
        }
        list.add(bean);
        roomGifts.put(threadId, list);
    }

    public synchronized void addComboGift(ChatRoomReceiveGiftBean bean) {
        if (bean == null || bean.getGiftEntity() == null) return;
        if (comboGifts == null) {
            comboGifts = Collections.synchronizedMap(new HashMap<>(25));
        }
        List<ChatRoomReceiveGiftBean> list;
        long thread = bean.getThreadId();
        list = comboGifts.containsKey(thread) ? comboGifts.get(thread) : null;
        if (list == null) {
            list = getInstance().newSyncList();
        }
        if (list.isEmpty()) {
            list.add(bean);
        } else {
            // Own gifts go to the front and others to the back; once the list holds more than 25,
            // it is cut with ListUtils.subList(list, 0, 25).
            if (isSelfGift(bean)) {
                list.add(0, bean);
            } else {
                list.add(bean);
            }
            if (list.size() > 25) {
                list = ListUtils.subList(list, 0, 25);
            }
        }
        comboGifts.put(thread, list);
    }

}
