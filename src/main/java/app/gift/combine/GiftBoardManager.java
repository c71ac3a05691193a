/*
 * Keeps the gift panel's shared state for a chat room and works out which board tab and which gift
 * should show a red point. refreshBoards first loads the previously saved board list into boards
 * through cacheBoards, then requests the current list. applyRedPointUpdates compares each scope's
 * fresh gifts with the cached ones through unseenRedPoints, and updateRedPoints keeps a single
 * scope-to-gift entry in redPoints, which the index and lookup methods read. Board lists and
 * per-scope gift wrappers are saved as JSON through MmkvHelper, and indexOfScope and
 * getGiftsForTab read that storage again rather than only the in-memory fields. Results reach the
 * UI through RedPointCallback.
 */
package app.gift.combine;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.chatroom.entity.radio.FansUserEntity;
import com.evmebex.android.gift.GiftEntityWrapper;
import com.evmebex.android.gift.GiftTag;
import com.evmebex.android.gift.bean.GiftBoardList;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;

import app.cache.MmkvHelper;
import app.gift.model.GiftModel2;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import lifecycle.LifecycleProvider;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GiftBoardManager {

    public static final String TAG = "c";
    /**
     * 礼物红点回调
     */
    public RedPointCallback callback = null;
    public boolean visible = true;
    public List<GiftEntity> gifts;
    public boolean enabled = false;
    /**
     * Set by requestPacketGift to the first gift whose action list contains 7; left unchanged when
     * no gift matches or the request fails.
     */
    public GiftEntity pendingGift;
    public List<ChatRoomUserEntity> chatRoomUsers;
    public String roomId;
    /**
     * After updateRedPoints this holds at most one entry, mapping the scope that has unseen gifts
     * to one gift id in it. getRedPointIndex reads the key; indexOfRedPointGift and isRedPointGift
     * read the value.
     */
    public Map<Long, Long> redPoints;
    /**
     * Board per scope, filled from the saved list by cacheBoards, used as the baseline that
     * freshly requested boards are compared with. This class overwrites entries by scope but never
     * removes them.
     */
    public Map<Integer, GiftBoardList.GiftBoard> boards;
    public GiftBoardList giftBoardList;
    /**
     * String form of a gift id, parsed by indexOfCachedGift; null or empty means there is no
     * cached choice.
     */
    public String selectedGiftId = null;

    public GiftEntity selectedGift;
    public String label;
    /**
     * Index of the tab now shown; notifyIfAllRead compares it with getRedPointIndex.
     */
    public int position = 0;
    public int scope = 0;

    /**
     * Volatile, so a thread that passes the unlocked null check in getInstance sees a fully
     * constructed manager.
     */
    public volatile static GiftBoardManager instance;
    /**
     * Gift list wrapper per scope. putGiftWrapper adds to it, and getGiftsForTab replaces the
     * whole map with the stored one whenever storage holds data.
     */
    public Map<Integer, GiftEntityWrapper> wrappers;

    /**
     * Starts with empty maps, so the red-point and board methods can put into them without null
     * checks; gifts and the other lists start null.
     */
    public GiftBoardManager() {
        redPoints = new HashMap<>();
        boards = new HashMap<>();
        wrappers = new HashMap<>();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static GiftBoardManager getInstance() {
        if (instance == null) {
            synchronized (GiftBoardManager.class) {
                if (instance == null) {
                    instance = new GiftBoardManager();
                    return instance;
                }
            }
        }

        return instance;
    }

    public void setSelectedGiftId(String selectedGiftId) {
        this.selectedGiftId = selectedGiftId;
    }

    public GiftEntity getSelectedGift() {
        return selectedGift;
    }

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public String getSelectedGiftId() {
        return selectedGiftId;
    }

    public void setChatRoomUsers(List<ChatRoomUserEntity> chatRoomUsers) {
        this.chatRoomUsers = chatRoomUsers;
    }

    public GiftBoardList getGiftBoardList() {
        return giftBoardList;
    }

    public int getScope2() {
        return scope;
    }

    public List<ChatRoomUserEntity> getChatRoomUsers() {
        return chatRoomUsers;
    }

    public String getRoomId() {
        return roomId;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the position, in the saved board list, of the scope held as redPoints' key; -1 when
     * there is no red point or the scope is not in that list.
     */
    public int getRedPointIndex() {
        if (redPoints != null && redPoints.size() != 0) {
            int index = indexOfScope(firstGiftKey(redPoints));
            return index;
        }
        return -1;
    }

    /**
     * Fires onAllRead only when the tab holding the red point is the tab now shown; otherwise
     * nothing is called.
     */
    public void notifyIfAllRead() {
        if (getInstance().getRedPointIndex() == getInstance().getPosition()) {
            if (callback != null)
                callback.onAllRead();
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The user's fan-club standing in the room, for the board's fan gifts.
     */
    public FansUserEntity fansUser;

    public void setFansUser(FansUserEntity fansUser) {
        this.fansUser = fansUser;
    }

    public FansUserEntity getFansUser() {
        return fansUser;
    }

    public void setGiftBoardList(GiftBoardList giftBoardList) {
        this.giftBoardList = giftBoardList;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Finds the red-point gift in the given list by gift id. Returns -1 for an empty list, no red
     * point or no match; a stored gift id of 0 counts as no red point.
     */
    public int indexOfRedPointGift(List<GiftEntity> gifts) {
        int index = -1;
        if (gifts == null || gifts.size() == 0)
            return index;

        long redPointGiftId = 0;
        if (redPoints != null && redPoints.size() > 0) {
            Long key = firstGiftKey(redPoints);
            redPointGiftId = redPoints.get(key);
        }

        if (redPointGiftId == 0)
            return index;

        for (int i = 0; i < gifts.size(); i++) {
            if (gifts.get(i).getGid() == redPointGiftId) {
                return i;
            }
        }

        return index;
    }

    /**
     * Scans gifts in order and stops at the first one that has any tag whose text contains the
     * literal, returning its index or -1. Tags with empty text are skipped before the contains
     * check.
     */
    public int indexOfWeekStarGift(List<GiftEntity> gifts) {
        int index = -1;
        if (gifts == null || gifts.size() == 0)
            return index;

        for (int i = 0; i < gifts.size(); i++) {
            List<GiftTag> tags = gifts.get(i).getTags();
            for (GiftTag tag : tags) {
                if (!TextUtils.isEmpty(tag.getCon()) && tag.getCon().contains("周星")) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                break;
            }
        }

        return index;
    }

    public void setGifts(List<GiftEntity> gifts) {
        this.gifts = gifts;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }


    /**
     * Replaces redPoints with a single entry. The key for 10 wins whenever the updates contain it;
     * otherwise the first non-null scope in the map's iteration order is used, which for a HashMap
     * is not insertion order. Only the first gift id of that scope is kept, not its mark. Example:
     * {3:{501:2}, 10:{900:1}} leaves redPoints as {10:900}.
     */
    public void updateRedPoints(Map<Long, Map<Long, Long>> scopeRedPoints) {
        // Cleared first, so when the chosen scope yields no gift id, redPoints ends up empty.
        redPoints.clear();
        if (scopeRedPoints != null && scopeRedPoints.containsKey(ValueOf.toLong(10))) {
            Map<Long, Long> scopePoints = scopeRedPoints.get(ValueOf.toLong(10));
            if (scopePoints != null) {
                Long key = firstGiftKey(scopePoints);

                if (key != null)
                    redPoints.put(ValueOf.toLong(10), key);
            }
        } else {
            Long scopeKey = firstScopeKey(scopeRedPoints);
            if (scopeKey == null)
                return;

            Map<Long, Long> scopePoints = scopeRedPoints.get(scopeKey);

            if (scopePoints != null) {
                Long key = firstGiftKey(scopePoints);

                if (key != null)
                    redPoints.put(scopeKey, key);
            }
        }
    }

    public void setSelectedGift(GiftEntity selectedGift) {
        this.selectedGift = selectedGift;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Returns the first non-null key in iteration order, or null when the map is empty or holds
     * only a null key.
     */
    public final Long firstScopeKey(Map<Long, Map<Long, Long>> map) {
        Long firstKey = null;
        for (Map.Entry<Long, Map<Long, Long>> entry : map.entrySet()) {
            Long key = entry.getKey();
            if (key == null)
                continue;

            firstKey = key;
            break;
        }

        return firstKey;
    }

    /**
     * Same rule as firstScopeKey for a flat map; it is used both on gift-id maps and on redPoints,
     * whose keys are scopes.
     */
    public final Long firstGiftKey(Map<Long, Long> map) {
        Long firstKey = null;
        for (Map.Entry<Long, Long> next : map.entrySet()) {
            Long key = next.getKey();

            if (key == null)
                continue;

            firstKey = key;
            break;
        }

        return firstKey;
    }

    public void setCallback(RedPointCallback callback) {
        this.callback = callback;
    }

    /**
     * Empties redPoints and reports onAllRead every time, even when there was no red point.
     */
    public void clearRedPoints() {
        if (redPoints != null) {
            redPoints.clear();
        }

        if (callback != null) {
            callback.onAllRead();
        }
    }

    /**
     * refreshBoards calls onRedPointsRemain when applyRedPointUpdates recorded a red point and
     * onAllRead when it did not; clearRedPoints and notifyIfAllRead also call onAllRead.
     */
    public interface RedPointCallback {
        void onAllRead();

        void onRedPointsRemain();
    }

    /**
     * Builds a map from gift_id to red_point_mark out of the given list; a repeated gift id keeps
     * the last mark. Returns an empty map, never null, for a null or empty list.
     */
    public Map<Long, Long> newGiftRedPoints(Integer scope, List<GiftBoardList.NewGifts> newGifts) {
        Map<Long, Long> giftRedPoints = new HashMap<>();
        if (newGifts != null && newGifts.size() != 0) {
            for (GiftBoardList.NewGifts gifts : newGifts) {
                giftRedPoints.put(gifts.getGift_id(), gifts.getRed_point_mark());
            }
        }

        return giftRedPoints;
    }

    /**
     * Looks up the selected GiftEntity by gift id; a missing selection or an id of 0 gives -1.
     */
    public int indexOfCurrentGift(List<GiftEntity> gifts) {
        int index = -1;
        if (gifts == null || gifts.size() == 0)
            return index;

        GiftEntity selectedGift = getSelectedGift();
        if (selectedGift == null)
            return -1;

        long selectedGiftId = selectedGift.getGid();
        if (selectedGiftId == 0)
            return -1;

        for (int i = 0; i < gifts.size(); i++) {
            if (gifts.get(i).getGid() == selectedGiftId) {
                return i;
            }
        }

        return index;
    }

    /**
     * Works like indexOfCurrentGift but is keyed by the selectedGiftId string, so a choice held
     * only as an id can be matched. An empty string, or one that converts to 0, gives -1.
     */
    public int indexOfCachedGift(List<GiftEntity> gifts) {
        int index = -1;
        if (gifts == null || gifts.size() == 0)
            return index;

        String selectedGiftId = getSelectedGiftId();
        if (StringUtils.isEmptyOrNullStr(selectedGiftId))
            return -1;

        long selectedGiftId2 = ValueOf.toLong(selectedGiftId);
        if (selectedGiftId2 == 0)
            return -1;

        for (int i = 0; i < gifts.size(); i++) {
            if (gifts.get(i).getGid() == selectedGiftId2) {
                return i;
            }
        }

        return index;
    }

    /**
     * True only when giftId is positive and equals the gift id stored in redPoints. With no red
     * point the comparison is against 0, so it fails for every positive id.
     */
    public boolean isRedPointGift(long giftId) {
        if (giftId <= 0)
            return false;

        long redPointGiftId = 0;
        if (redPoints != null && redPoints.size() > 0) {
            Long key = firstGiftKey(redPoints);
            if (key != null)
                redPointGiftId = redPoints.get(key);
        }

        return redPointGiftId == giftId;
    }

    /**
     * Read-modify-write of the stored scope-to-wrapper JSON map: the stored map is parsed, the
     * entry for scope is replaced, and the whole map is written back under the same key. Any parse
     * or write exception is printed and swallowed.
     */
    public void saveGiftPanelToStorage(Integer scope, GiftEntityWrapper giftEntityWrapper) {
        try {
            String data = MmkvHelper.getStringOrDefault("giftPannelKey", "");

            Map<Integer, GiftEntityWrapper> wrapperMap = null;

            Type typeOfMap = new TypeToken<Map<Integer, GiftEntityWrapper>>() {
            }.getType();

            if (!TextUtils.isEmpty(data)) {
                wrapperMap = GSON.create().data(data).getSync(typeOfMap);
            }

            if (wrapperMap != null) {
                wrapperMap.put(scope, giftEntityWrapper);
                String json = GSON.create().json(wrapperMap);

                MmkvHelper.saveString("giftPannelKey", json);

                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the in-memory map before storage; getGiftsForTab prefers the stored map whenever
     * storage holds data.
     */
    public void putGiftWrapper(Integer scope, GiftEntityWrapper wrapper) {
        if (wrappers != null) {
            wrappers.put(scope, wrapper);
        }
        saveGiftPanelToStorage(scope, wrapper);
    }

    /**
     * Returns the gifts for a scope, or null when no wrapper or an empty list is stored for it.
     * Stored data, when present, first replaces wrappers wholesale, so entries that exist only in
     * memory are dropped at that point.
     */
    public List<GiftEntity> getGiftsForTab(Integer scope) {
        String giftData = MmkvHelper.getStringOrDefault("giftPannelKey", "");
        if (!TextUtils.isEmpty(giftData)) {
            Type typeOfMap = new TypeToken<Map<Integer, GiftEntityWrapper>>() {
            }.getType();
            Map<Integer, GiftEntityWrapper> map = GSON.create().data(giftData).getSync(typeOfMap);
            String message = "giftDataHandler----getCacheGiftEntity --》---" + map.toString();
            wrappers = map;
        }

        if (wrappers != null) {
            GiftEntityWrapper wrapper = wrappers.get(scope);
            if (wrapper == null || wrapper.getList() == null || wrapper.getList().size() <= 0)
                return null;

            List<GiftEntity> gifts = wrapper.getList();

            // Scope 0 shows the manager's own gifts ahead of the stored ones. For example, own
            // gifts [A] and stored [B, C] give [A, B, C].
            if (scope == 0) {
                if (this.gifts != null && this.gifts.size() > 0) {
                    // For scope 0 the current gifts are inserted at the front of a copy of the
                    // wrapper's list, so the wrapper keeps its own gifts.
                    gifts = new ArrayList<>(gifts);
                    gifts.addAll(0, this.gifts);
                } else {
                    if (this.gifts != null) {
                        this.gifts.clear();
                    }
                }
            }

            return gifts;
        }

        return null;
    }

    /**
     * Loads the scope 0 wrapper for the room and keeps the first gift whose action list contains
     * 7. The context serves as lifecycle host only when it is a LifecycleProvider. The error path
     * only builds a message string, so pendingGift keeps its previous value.
     */
    public void requestPacketGift(Context context, String roomId, GiftManager.Listener listener) {
        GiftModel2.getInstance().loadGiftWrapper(GiftBoardManager.asCacheHost(context), 0, "1", roomId, new LoadingObserver(null, new PresenterCallbacks.ResultListener<GiftEntityWrapper>() {
            @Override
            public void onResult(GiftEntityWrapper giftEntityWrapper) {
                String tag = getTag();
                String message = "observerOnNext: packetGiftList is " + giftEntityWrapper;
                // A null wrapper or list leaves pendingGift untouched.
                if (giftEntityWrapper == null || giftEntityWrapper.getList() == null)
                    return;


                for (GiftEntity gift : giftEntityWrapper.getList()) {
                    if (gift.getActionList().contains(7)) {
                        pendingGift = gift;
                        break;
                    }
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                String tag = getTag();
                String message = "observerOnError: e is " + e.getMessage();
            }
        }));
    }

    /**
     * Linear search of the manager's gifts by gift id; false when the list is null or empty.
     */
    public boolean containsGift(long giftId) {
        if (gifts != null && gifts.size() > 0) {
            for (GiftEntity gift : gifts) {
                if (gift.getGid() == giftId)
                    return true;
            }
        }

        return false;
    }

    public interface GiftBoardListener {
        void onGiftBoardLoaded(GiftBoardList giftBoardList);
    }

    /**
     * Parses the board list saved under giftBoardListKey, or returns null when nothing is saved.
     * Callers such as indexOfScope and cacheBoards therefore see the last saved list, not the
     * giftBoardList field.
     */
    public GiftBoardList loadGiftBoardList() {
        String json = MmkvHelper.getStringOrDefault("giftBoardListKey", "");
        GiftBoardList giftBoardList = null;

        if (!TextUtils.isEmpty(json)) {
            Type typeOfGiftBoardList = new TypeToken<GiftBoardList>() {
            }.getType();
            giftBoardList = GSON.create().data(json).getSync(typeOfGiftBoardList);
        }

        return giftBoardList;
    }

    /**
     * Null lists are ignored, so an error fallback that found nothing saved cannot overwrite the
     * baseline; serialization errors are printed and dropped.
     */
    public void saveGiftBoardList(GiftBoardList giftBoardList) {
        if (giftBoardList == null)
            return;

        try {
            MmkvHelper.saveString("giftBoardListKey", GSON.create().json(giftBoardList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the context as a LifecycleProvider, or null for a null context or one that does not
     * implement it.
     */
    public static LifecycleProvider asCacheHost(Context context) {
        return context == null ? null : (context instanceof LifecycleProvider ? (LifecycleProvider) context : null);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Order matters: cacheBoards loads the saved boards as the baseline before the request, and
     * saveGiftBoardList runs only after the comparison, so the new list becomes the baseline for
     * the next refresh. onRedPointsRemain fires when applyRedPointUpdates recorded a red point and
     * onAllRead otherwise. A null or empty result fires neither callback but is still passed to
     * save.
     */
    public void refreshBoards(Context context, String chatRoomId, String userId, final RedPointCallback callback) {
        this.callback = callback;
        cacheBoards();
        requestGiftBoardList(context, chatRoomId, userId, new GiftBoardListener() {
            @Override
            public void onGiftBoardLoaded(GiftBoardList giftBoardList) {
                if (giftBoardList != null && giftBoardList.getList() != null && giftBoardList.getList().size() > 0) {
                    if (applyRedPointUpdates(giftBoardList.getList())) {
                        if (callback != null)
                            callback.onRedPointsRemain();
                    } else {
                        if (callback != null)
                            callback.onAllRead();
                    }
                }
                saveGiftBoardList(giftBoardList);
            }
        });
    }

    /**
     * Copies the saved boards into boards keyed by scope. A later board with the same scope
     * overwrites an earlier one, and scopes missing from the saved list keep their old entries.
     */
    public final void cacheBoards() {
        GiftBoardList giftBoardList = loadGiftBoardList();
        if (giftBoardList == null)
            return;

        List<GiftBoardList.GiftBoard> boardList = giftBoardList.getList();
        if (boardList == null || boardList.size() == 0)
            return;

        for (GiftBoardList.GiftBoard board : boardList) {
            boards.put(board.getScope(), board);
        }
    }

    /**
     * On success the fresh list is stored in giftBoardList and handed to the listener. On an API
     * error the saved list is used instead, so the listener is called in both cases, possibly with
     * null.
     */
    public final void requestGiftBoardList(Context context, String roomId, String sendUserId, final GiftBoardListener listener) {
        GiftModel2.getInstance().loadGiftBoard(GiftBoardManager.asCacheHost(context), roomId, "1", sendUserId, new LoadingObserver(null, new PresenterCallbacks.ResultListener<GiftBoardList>() {
            @Override
            public void onResult(GiftBoardList giftBoardList) {
                setGiftBoardList(giftBoardList);

                if (listener != null) {
                    listener.onGiftBoardLoaded(giftBoardList);
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                // In refreshBoards the comparison then runs against the same saved data that
                // cacheBoards read.
                GiftBoardList giftBoardList = loadGiftBoardList();
                setGiftBoardList(giftBoardList);

                if (listener != null) {
                    listener.onGiftBoardLoaded(giftBoardList);
                }
            }
        }));
    }

    /**
     * Returns the position of the board with the given scope in the saved list, reading storage on
     * each call; -1 when nothing is saved or no board matches.
     */
    public int indexOfScope(Long key) {
        GiftBoardList giftBoardList = loadGiftBoardList();
        int index = -1;
        if (giftBoardList == null) {
            return -1;
        }
        List<GiftBoardList.GiftBoard> board = giftBoardList.getList();
        if (board == null || board.size() == 0) {
            return index;
        }
        for (int i = 0; i < board.size(); i++) {
            if (board.get(i).getScope() == key) {
                index = i;
                return index;
            }
        }
        return index;
    }

    /**
     * 从newGifts --> 字段中获取 gift_id 以及 red_point_mark
     */
    public Map<Long, Long> redPointsForScope(Integer scope) {
        // Reads the cached baseline in boards, not the fresh response; a scope with no cached
        // board gives an empty map.
        Map<Long, Long> redPoints = new HashMap<>();

        List<GiftBoardList.NewGifts> newGifts = newGiftsForScope(scope);
        if (newGifts == null || newGifts.size() == 0)
            return redPoints;

        for (GiftBoardList.NewGifts newGift : newGifts) {
            redPoints.put(newGift.getGift_id(), newGift.getRed_point_mark());
        }

        return redPoints;
    }

    /**
     * Null when boards has no entry for the scope.
     */
    public List<GiftBoardList.NewGifts> newGiftsForScope(Integer scope) {
        GiftBoardList.GiftBoard giftBoard = boards.get(scope);

        if (giftBoard == null) {
            return null;
        }

        return giftBoard.getNew_gifts();
    }

    /**
     * Compares each fresh board with its cached counterpart and collects unseen red points per
     * scope. A scope is checked when its cached list is empty and the fresh one is not, or when
     * the fresh list has at least as many gifts as the cached one; a fresh list with fewer gifts
     * records nothing. Returns false without looking when boards is empty.
     */
    public boolean applyRedPointUpdates(List<GiftBoardList.GiftBoard> board) {
        boolean updated = false;

        if (boards == null || boards.size() == 0)
            return updated;

        Map<Long, Map<Long/*gift_id*/, Long/*red_point_mark*/>> updatesMap = new HashMap<>();

        for (GiftBoardList.GiftBoard giftBoard : board) {
            List<GiftBoardList.NewGifts> oldGifts = newGiftsForScope(giftBoard.getScope());
            List<GiftBoardList.NewGifts> newGifts = giftBoard.getNew_gifts();

            if (oldGifts == null || oldGifts.size() == 0) {
                if (newGifts != null) {
                    newGifts.size();
                }
            }

            if (oldGifts == null || oldGifts.size() == 0) {
                if (newGifts != null && newGifts.size() > 0) {
                    Map<Long, Long> newGiftRedPoints = unseenRedPoints(giftBoard.getScope(), newGifts);
                    if (newGiftRedPoints != null && newGiftRedPoints.size() > 0) {
                        updatesMap.put(ValueOf.toLong(giftBoard.getScope()), newGiftRedPoints);
                    }
                }
            }

            // Example: cached scope 2 has gifts 101 and 102 with mark 1, and the fresh list has
            // 101 with mark 2, 102 with mark 1 and 103 with mark 1. The fresh list is longer, so
            // unseenRedPoints gives {101:2, 103:1} for scope 2.
            if (oldGifts != null && oldGifts.size() > 0) {
                if (newGifts != null && newGifts.size() > 0) {
                    if (newGifts.size() > oldGifts.size()) {
                        Map<Long, Long> newGiftRedPoints = unseenRedPoints(giftBoard.getScope(), newGifts);
                        if (newGiftRedPoints != null && newGiftRedPoints.size() > 0) {
                            updatesMap.put(ValueOf.toLong(giftBoard.getScope()), newGiftRedPoints);
                        }
                    }
                }
            }

            if (oldGifts != null && oldGifts.size() > 0) {
                if (newGifts != null && newGifts.size() > 0) {
                    if (newGifts.size() == oldGifts.size()) {
                        Map<Long, Long> newGiftRedPoints = unseenRedPoints(giftBoard.getScope(), newGifts);
                        if (newGiftRedPoints != null && newGiftRedPoints.size() > 0) {
                            updatesMap.put(ValueOf.toLong(giftBoard.getScope()), newGiftRedPoints);
                        }
                    }
                }
            }
        }

        // Only one scope and one gift id reach redPoints (see updateRedPoints); updated is true
        // whenever any scope had unseen entries.
        if (updatesMap.size() > 0) {
            updateRedPoints(updatesMap);
            updated = true;
        }

        return updated;
    }

    /**
     * 获取当前最新红点 && 和已读红点进行对比 差异返回
     * 注意：
     * 如果oldGiftRedPoints为空
     * 则直接返回newGiftRedPoints
     */
    public final Map<Long, Long> unseenRedPoints(Integer scope, List<GiftBoardList.NewGifts> newGifts) {
        Map<Long, Long> giftRedPoints = new HashMap<>();

        // Fresh marks keyed by gift id, to be compared with the cached marks for the same scope.
        Map<Long, Long> newGiftRedPoints = newGiftRedPoints(scope, newGifts);
        Map<Long, Long> oldGiftRedPoints = redPointsForScope(scope);
        if (oldGiftRedPoints == null || oldGiftRedPoints.size() == 0)
            return newGiftRedPoints;

        if (newGifts == null || newGifts.size() == 0)
            return giftRedPoints;

        Set<Long> giftIds = newGiftRedPoints.keySet();
        // A gift counts as unseen when its mark differs from the cached one, or when it has no
        // cached mark, because equals against null is false. Gifts that appear only in the cached
        // list are ignored.
        for (Long id : giftIds) {
            Long newRedPoint = newGiftRedPoints.get(id);

            Long oldRedPoint = oldGiftRedPoints.get(id);
            if (!newRedPoint.equals(oldRedPoint)) {
                giftRedPoints.put(id, newGiftRedPoints.get(id));
            }
        }

        return giftRedPoints;
    }
}
