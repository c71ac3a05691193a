/*
 * Keeps the state of the open chat room in one shared manager that is created on first use: the
 * room info, the current user's role, flags for mute, queue and game, and several indexes of
 * seats. updateRoomInfo stores the room info, passes it to the voice service and takes mute and
 * role from it. updateSeats then rebuilds seatsByUser, seatsByGuest, seatOrder and seatsByIndex
 * from a seat list, building a user entity for each occupied seat. The query methods read those
 * indexes, the room info or the separately supplied seatCache, and some ask game-specific
 * singletons. clearRoom wipes this state and drops the instance, so the next getInstance starts
 * empty.
 */
package app.chatroom;

import android.os.RemoteException;
import android.text.TextUtils;

import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomGameIng;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.SeatExt4Match;
import com.evmebex.android.chatroom.SeatHotNumber;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.constant.game.RoomModel;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.entity.MeInQueueNumber;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.ui.tabs.ChatRoomTabManager;
import app.chatroom.navigation.ChatRoomHost;
import app.chatroom.bombcat.BombCatManager;
import app.chatroom.game.state.ChatRoomGameState;
import app.chatroom.game.inverted.InvertedChallengeState;
import app.game.undercover.UnderCoverManager;
import app.poker.animation.PokerRoomState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatRoomSeatManager {
    public String lastKey = "";
    public boolean ready;
    public boolean muted;
    public ChatRoomInfo roomInfo;
    public int typeTwoCount;
    public int typeThreeCount;
    public long timestamp = 0;
    /**
     * Current user's room role; starts at 1, replaced by updateRole with any non-zero value, and
     * copied onto the user's own seat entity by updateSeats. isRoleOwner tests for 2 and
     * hasElevatedRole for 2, 3 or 4.
     */
    public int role = 1;
    public int currentIndex;
    public boolean inQueue;
    public MeInQueueNumber queueNumber;
    /**
     * Hot-number map kept by applyHotNumber; mode 1 merges into it, and other modes replace the
     * whole map object.
     */
    public Map<String, String> extras = new HashMap<String, String>();
    /**
     * Seats keyed by the guest id as a string and built by updateSeats, which enters only seats
     * with a non-empty user id other than "0". Null until the first updateSeats and again after
     * clearRoom.
     */
    public Map<String, Seat> seatsByGuest;
    public boolean speaking;
    public boolean hasTypeTwo;
    public boolean hasTypeThree;
    public boolean sealed;
    /**
     * Copy of the last list passed to sortSeatsByTeam; reloadSeats feeds it back into updateSeats.
     */
    public List<Seat> seatList = new ArrayList<>();
    /**
     * Seat list supplied through setSeatCache; buildUserList and getSeatByUserId scan it, and
     * updateSeats never writes it.
     */
    public ArrayList<Seat> seatCache = new ArrayList<>();
    public int gameState;
    public boolean enabled = true;
    public boolean started;
    public boolean micAllowed = true;
    public int seatLimit;
    /**
     * Seat ids in the order of the last seat list given to updateSeats, so position lookups follow
     * that order.
     */
    public CopyOnWriteArrayList<String> seatOrder;
    /**
     * Seats keyed by seat id rather than by user. Every updateSeats call replaces it with a new
     * map, so a reference read earlier keeps seeing the old seats.
     */
    public ConcurrentHashMap<String, Seat> seatsByUser;
    /**
     * Last non-zero template seen by getTemplate2; it is returned while room info is missing or
     * reports 0.
     */
    public int cachedTemplate;
    public ChatRoomHost listener;
    public String sessionKey;
    public boolean paused;
    public boolean closed;
    public boolean godJumpIn;
    public boolean verifyDesc;

    /**
     * Type-2 seats keyed by their position in the latest seat list.
     */
    public ConcurrentHashMap<Integer, Seat> seatsByIndex;
    /**
     * Shared manager; getInstance creates it on first call and clearRoom sets it back to null.
     */
    public static ChatRoomSeatManager instance;
    public boolean matchMode;

    public ChatRoomSeatManager() {
        new HashSet<>();
    }

    public boolean isSupported() {
        return true;
    }

    public void onRoleChanged(int role) {
    }

    public void onSeatChanged(int index) {
    }

    /**
     * Created lazily without locking. After clearRoom the next call returns a new, empty manager,
     * while a reference taken earlier still points at the reset object.
     */
    public static ChatRoomSeatManager getInstance() {
        if (instance == null)
            instance = new ChatRoomSeatManager();
        return instance;
    }

    /**
     * Creates and stores an empty list when none exists, so this getter never returns null;
     * clearRoom sets the field back to null.
     */
    public CopyOnWriteArrayList<String> getSeatOrder() {
        if (seatOrder == null)
            seatOrder = new CopyOnWriteArrayList<>();
        return seatOrder;
    }

    public ConcurrentHashMap<String, Seat> getSeatsByUser() {
        // While no seats are built, each call returns a new empty map that is not stored, so
        // entries put into it are lost.
        return seatsByUser == null ? new ConcurrentHashMap<>() : seatsByUser;
    }

    public synchronized Map<String, Seat> getSeatsByGuest() {
        return seatsByGuest != null ? seatsByGuest : new HashMap<>();
    }

    public int countSeatsByGuest() {
        return seatsByGuest != null ? seatsByGuest.size() : 0;
    }

    public ArrayList<Seat> getSeatCache() {
        return seatCache;
    }

    /**
     * Reads the template from room info and caches any non-zero value. Example: with room template
     * 14 it stores and returns 14, and if room info later turns null it keeps returning 14 until
     * another non-zero template is read.
     */
    public int getTemplate2() {
        int teamplate = 0;
        ChatRoomInfo info = getRoomInfo();
        if (info != null && info.getRoom() != null) {
            teamplate = info.getRoom().getTemplate();
        }
        if (teamplate == 0) {
            return cachedTemplate;
        }
        cachedTemplate = teamplate;
        return teamplate;
    }

    /**
     * Copies activity info, template and wedding data into a fresh status object and lets
     * ChatRoomUtils derive the room type from it; without room info or its room it passes null
     * instead.
     */
    public int getRoomStatus() {
        ChatRoomInfo info = getRoomInfo();
        if (info == null) {
            return ChatRoomUtils.getRoomTemplateType(null);
        }
        ChatRoomStatusInfo statusInfo = new ChatRoomStatusInfo();
        if (info.getRoom() == null) {
            return ChatRoomUtils.getRoomTemplateType(null);
        }
        statusInfo.setActivityInfo(info.getActivityInfo());
        statusInfo.setTemplate(info.getRoom().getTemplate());
        statusInfo.setWedding(info.getWeddingEntity());
        return ChatRoomUtils.getRoomTemplateType(statusInfo);
    }

    public boolean isPlayRoom() {
        return getTemplate2() == 12 || getTemplate2() == 17;
    }

    public boolean isRadioRoom() {
        return getTemplate2() == 14;
    }

    public String getRoomTypeLabel() {
        return getRoomTypeName(getRoomStatus());
    }

    /**
     * Returns the publish token only when every link from room info down to the token is present
     * and the token is non-empty; otherwise null.
     */
    public String getPublishRoomToken() {
        if (roomInfo != null && roomInfo.getLiveConfig() != null && roomInfo.getLiveConfig().getPublish() != null && !StringUtils.isEmptyOrNullStr(roomInfo.getLiveConfig().getPublish().getRoomToken())) {
            return roomInfo.getLiveConfig().getPublish().getRoomToken();
        }
        return null;
    }

    /**
     * Reads the saved volume from MMKV and falls back to 100 when nothing was stored.
     */
    public int getVoiceVolume() {
        return MmkvHelper.getIntOrDefault("chatroomVoiceVolume", 100);
    }

    public int getSeatLimit() {
        return seatLimit;
    }

    public boolean getMatchMode() {
        return matchMode;
    }

    public boolean getSpeaking() {
        return speaking;
    }

    public boolean isNotPersonalRoom() {
        return getTemplate2() != 20;
    }

    /**
     * Template 12 counts as active only while the shared game status lies between 2 and 4: status
     * 1 or 5 gives false, 3 gives true. Templates 100, 101 and 104 ask their own game singletons;
     * 105, 103, 1031, 201 and 202 are always active; any other template is inactive.
     */
    public boolean isGameRoomActive() {
        int temp = getTemplate2();
        if (temp == 12) {
            int status = ChatRoomGameState.getInstance().getStatus();
            if (status <= 1 || status >= 5) return false;
            return true;
        } else if (temp == 100) {
            return UnderCoverManager.getInstance().isSpeaking();
        } else if (temp == 101) {
            return InvertedChallengeState.getInstance().isGameStarted();
        } else if (temp == 104) {
            return PokerRoomState.getInstance().isDealing();
        } else if (temp == 105) {
            return true;
        } else if (temp == 1031 || temp == 103) {
            return true;
        } else if (temp == 201) {
            return true;
        }
        return temp == 202;
    }

    /**
     * @return true when a game is running or the room has a room model
     */
    public boolean hasActiveGame() {
        // Reads room info through the singleton rather than through this object, so the answer
        // follows getInstance even when called on an older reference.
        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (info == null) {
            return false;
        } else {
            ChatRoomGameIng ing = null;
            if (info != null) {
                ing = info.getGaming();
            }
            long gameId = 0;
            if (ing != null) {
                gameId = ing.getGameId();
            }
            RoomModel model = info.buildRoomModel();
            // A positive game id is enough on its own; without one, any room model other than
            // Nothing still makes the room count as having a game.
            return gameId > 0 || model != RoomModel.Nothing;
        }
    }

    public boolean isSelfOnSeat() {
        // Delegates to isHostOfGame with the logged-in user's id as a long, so the result comes
        // from game-host and room-model checks, not from seat occupancy.
        long uid = UserSession.getHxUserIdAsLong();
        return isHostOfGame(uid);
    }

    public boolean isStarted() {
        return started;
    }

    public boolean getHasTypeTwo() {
        return hasTypeTwo;
    }

    public boolean getHasTypeThree() {
        return hasTypeThree;
    }

    public boolean getSealed() {
        return sealed;
    }

    public boolean isGameStarted() {
        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        ChatRoomGameIng gaming = null;
        if (info != null) {
            gaming = info.getGaming();
        }
        // Only a status above 1 counts as started; a missing gaming record counts as not started.
        if (gaming != null && gaming.getStatus() > 1) {
            return true;
        }
        return false;
    }

    public boolean isSelfOnTypeOneSeat() {
        // The seatsByUser check only makes sure seats were built; the lookup itself goes through
        // seatsByGuest by the user's id.
        if (seatsByUser != null && seatsByUser.size() > 0) {
            Seat seat = getSeatByGuest(UserSession.getHxUserId());
            if (seat == null) {
                return false;
            }

            // Room status 9 tests for seat type 15 in place of type 1.
            if (getRoomStatus() == 9) {
                return seat.getType() == 15;
            }

            return seat.getType() == 1;
        }
        return false;
    }

    public boolean getInQueue() {
        return inQueue;
    }

    public boolean hasSelfSeat() {
        return seatsByGuest != null && seatsByGuest.containsKey(UserSession.getHxUserId());
    }

    public boolean getMuted() {
        return muted;
    }

    public void setListener(ChatRoomHost listener) {
        this.listener = listener;
    }

    public boolean isOwner() {
        if (roomInfo != null && roomInfo.getRoom() != null && roomInfo.getRoom().getOwner() != null && !StringUtils.isEmptyOrNullStr(roomInfo.getRoom().getOwner().getId())) {
            return roomInfo.getRoom().getOwner().getId().equals(UserSession.getHxUserId());
        }
        return false;
    }

    public void setMatchMode(boolean matchMode) {
        this.matchMode = matchMode;
    }

    public boolean getMicAllowed() {
        return micAllowed;
    }

    public ChatRoomUserEntity getSeatUser(String userId) {
        // Returns null for an empty id, for a user with no seat, and for a seat that reports no
        // user.
        if (StringUtils.isEmptyOrNullStr(userId)) {
            return null;
        }
        Seat seat = getSeatByGuest(userId);
        if (seat == null || seat.isNoUser()) return null;
        return seat.getUser();
    }

    public boolean isSpecialRoom() {
        int roomType = getRoomStatus();
        // Type 12 counts only while hasActiveGame holds; types 100, 101, 104 and 105 count
        // regardless.
        return (roomType == 12 && hasActiveGame())
                || 100 == roomType
                || 101 == roomType
                || 104 == roomType
                || 105 == roomType;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean isSpecialLayoutRoom() {
        return isSpecialLayout(getRoomStatus());
    }

    public void setHasTypeTwo(boolean hasTypeTwo) {
        this.hasTypeTwo = hasTypeTwo;
    }

    public boolean isGameTemplateRoom() {
        return isGameTemplate(getRoomStatus());
    }

    public boolean isManager(String id) {
        // An id that fails to parse stays 0 and is looked up as 0 in the manager list.
        long userId = 0;
        try {
            userId = Long.parseLong(id);
        } catch (Exception ignored) {
        }
        if (roomInfo != null && roomInfo.getRoom() != null && roomInfo.getRoom().getManagers() != null) {
            return roomInfo.getRoom().getManagers().contains(userId);
        }
        return false;
    }

    public boolean isTypeTwoSeat(String guest) {
        if (seatsByUser != null && seatsByUser.size() > 0) {
            Seat seat = getSeatByGuest(guest);
            if (seat == null) {
                return false;
            }
            return seat.getType() == 2;
        }
        return false;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public ChatRoomHost getListener() {
        return listener == null ? null : listener;
    }

    public boolean isRoleOwner() {
        return role == 2;
    }

    public void saveOldTemplate(int oldTemplate) {
        MmkvHelper.saveInt("oldTemplateKey", oldTemplate);
    }

    /**
     * updateSeats gives the room owner 2 and listed managers 3, so both pass this check, as does
     * the current user when their role is 2, 3 or 4.
     */
    public boolean hasElevatedRole() {
        return role == 4 || role == 2 || role == 3;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean getPaused() {
        return paused;
    }

    public String getLastKey() {
        return lastKey;
    }

    public boolean getClosed() {
        return closed;
    }

    /**
     * Whether the room now open was entered as a god's jump-in; a rejoin passes it on.
     */
    public boolean isGodJumpIn() {
        return godJumpIn;
    }

    public void setGodJumpIn(boolean godJumpIn) {
        this.godJumpIn = godJumpIn;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean getReady() {
        return ready;
    }

    public boolean isVerifyDesc() {
        return verifyDesc;
    }

    public String getFirstUserId() {
        // Looks only at the first id in seatOrder; if that seat is empty the result is null, even
        // when later seats are occupied.
        if (getSeatOrder() == null || getSeatOrder().isEmpty() || getSeatOrder().size() == 0) return null;
        String seatkey = getSeatOrder().get(0);
        if (seatkey == null || getSeatsByUser() == null) return null;
        Seat info = getSeatsByUser().get(seatkey);
        if (info == null || info.isNoUser()) return null;
        return info.getUser().getId();
    }

    public int getProcedure2() {
        // Falls back to procedure 1 without room info, so sortSeatsByTeam then leaves the seats
        // unsorted.
        if (getRoomInfo() == null || getRoomInfo().getRoom() == null)
            return 1;
        else
            return getRoomInfo().getRoom().getProcedure();
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void reloadSeats() {
        // Passes the seatList object itself, so sortSeatsByTeam does not clear it. isPartly is
        // false, which merges each seat with its previous state.
        updateSeats(seatList, false);
    }

    public int getSeatType(String guest) {
        if (seatsByUser != null && seatsByUser.size() > 0) {
            Seat seat = getSeatByGuest(guest);
            if (seat == null) {
                // Type 3 is returned both when no seats are built and when the guest holds no
                // seat.
                return 3;
            }
            return seat.getType();
        }

        return 3;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public MeInQueueNumber getQueueNumber() {
        return queueNumber;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getTypeThreeCount() {
        return typeThreeCount;
    }

    public int getOldTemplate() {
        return MmkvHelper.getIntOrDefault("oldTemplateKey", 0);
    }

    public String getOwnerId() {
        if (roomInfo != null && roomInfo.getRoom() != null && roomInfo.getRoom().getOwner() != null) {
            return roomInfo.getRoom().getOwner().getId();
        }
        return null;
    }

    /**
     * Iterates the shared instance's seat order; CopyOnWriteArrayList iterators work on a
     * snapshot, so later seat rebuilds do not disturb an iteration in progress.
     */
    public Iterator<String> iterateSeatOrder() {
        if (getInstance().getSeatOrder() != null)
            return getInstance().getSeatOrder().iterator();
        else {
            return new Iterator<String>() {
                @Override
                public boolean hasNext() {
                    return false;
                }

                @Override
                public String next() {
                    return null;
                }
            };

        }
    }

    public int getRole2() {
        return role;
    }

    public ChatRoomUserEntity getOwnerUser() {
        ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (chatRoomInfo == null) return null;
        ChatRoomEntity room = chatRoomInfo.getRoom();
        return room != null ? room.getOwner() : null;
    }

    public String getRoomTitle() {
        ChatRoomInfo info = getRoomInfo();
        return info != null && info.getRoom() != null ? info.getRoom().getTitle() : "";
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setInQueue(boolean inQueue, MeInQueueNumber number) {
        this.inQueue = inQueue;
        this.queueNumber = number;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Seat getSeatByGuest(String guest) {
        // Empty ids and "0" never match, because updateSeats leaves seats whose guest is 0 out of
        // seatsByGuest.
        if (StringUtils.isEmptyOrNullStr(guest) || "0".equals(guest)) {
            return null;
        }

        return seatsByGuest != null ? seatsByGuest.get(guest) : null;
    }

    /**
     * The room role of the user on the given guest id's seat; 0 when the user holds no seat.
     */
    public int getUserIdentity(String guest) {
        Seat seat = getSeatByGuest(guest);
        return seat == null || seat.getUser() == null ? 0 : seat.getUser().getRole();
    }

    /**
     * Scans seatCache in order, not seatsByGuest, and returns the first seat whose user id
     * matches; seats without a user or with an empty id are skipped.
     */
    public Seat getSeatByUserId(String userId) {
        if (StringUtils.isEmptyOrNullStr(userId) || "0".equals(userId)) {
            return null;
        }
        List<Seat> list = getSeatCache();
        if (list == null || list.size() == 0) {
            return null;
        }
        for (Seat seat : list) {
            ChatRoomUserEntity user = seat.getUser();
            if (user == null) continue;
            String id = user.getId();
            if (StringUtils.isEmpty(id)) continue;
            if (id.equals(userId)) {
                return seat;
            }
        }
        return null;
    }

    public boolean isTypeOneSeat(String guest) {
        if (seatsByUser != null && seatsByUser.size() > 0) {
            Seat seat = getSeatByGuest(guest);
            if (seat == null) {
                return false;
            }

            return seat.getType() == 1;
        }
        return false;
    }

    public boolean isTypeThreeSeat(String guest) {
        if (seatsByUser != null && seatsByUser.size() > 0) {
            Seat seat = getSeatByGuest(guest);
            if (seat == null) {
                return false;
            }

            return seat.getType() == 3;
        }
        return false;
    }

    public boolean hasGuest(String userId) {
        return seatsByGuest != null && seatsByGuest.containsKey(userId);
    }

    public void updateRole(int role) {
        // A role of 0 is ignored, so an unset value never overwrites the current role.
        if (role == 0) return;
        this.role = role;
        // Also patches the user entity on the current user's own seat, so seat-based role checks
        // agree before the next updateSeats.
        Seat seat = getSeatByGuest(UserSession.getHxUserId());
        if (UserSession.getHxUserId() != null && seat != null && seat.getUser() != null && UserSession.getHxUserId().equals(seat.getUser().getId())) {
            seat.getUser().setRole(role);
        }
    }

    public void setCachedTemplate(int cachedTemplate) {
        this.cachedTemplate = cachedTemplate;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public int getSeatGameStatus(String guest) {
        // Returns 0 for empty or "0" ids, for a guest with no seat and before seats are built.
        if (!StringUtils.isEmptyOrNullStr(guest) && !"0".equals(guest) && this.seatsByGuest != null) {
            Seat seat = getSeatByGuest(guest);
            if (seat == null) {
                return 0;
            }

            return seat.getGameStatus();
        }
        return 0;
    }

    /** Writes the game id into the room's gaming record, when the room has one. */
    public void setPlayingGameId(long gameId) {
        if (roomInfo != null && roomInfo.getGaming() != null) roomInfo.getGaming().setGameId(gameId);
    }

    /** Writes the game method into the room's gaming record, when the room has one. */
    public void setPlayingGameMethod(String gameMethod) {
        if (roomInfo != null && roomInfo.getGaming() != null) roomInfo.getGaming().setGameMethod(gameMethod);
    }

    public ChatRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public ChatRoomUserEntity getFirstUser() {
        if (getSeatOrder() == null || getSeatOrder().isEmpty()) return null;
        String seatkey = getSeatOrder().get(0);
        if (seatkey == null || getSeatsByUser() == null) return null;
        Seat info = getSeatsByUser().get(seatkey);
        if (info == null || info.isNoUser()) return null;
        return info.getUser();
    }

    public void setGameState(int gameState) {
        this.gameState = gameState;
    }

    public List<ChatRoomUserEntity> getSeatedUsers() {
        return getUsers("", true);
    }

    public void setHasTypeThree(boolean hasTypeThree) {
        this.hasTypeThree = hasTypeThree;
    }

    public int getGameState() {
        return gameState;
    }

    public List<BatchGift> getBatchGifts() {
        if (roomInfo == null) return null;
        return roomInfo.getBatchGift();
    }

    /**
     * The info is stored first, so a null argument clears roomInfo and returns without telling the
     * voice service; only clearRoom passes null to the service.
     */
    public void updateRoomInfo(ChatRoomInfo info) {
        roomInfo = info;
        if (roomInfo == null) return;

        try {
            // Hands the new info to the voice service; a RemoteException is only printed, and mute
            // and role are still applied afterwards.
            VoiceService2 service = ChatRoomServiceManager.getInstance().getChatRoomService();
            if (service != null && info != null) service.joinRoom(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // The mute flag goes through applyMuted, so room values other than 1 and 2 leave it
        // unchanged.
        if (info != null) applyMuted(info.getMuted());
        // A role of 0 from the room keeps the current role.
        if (info == null || info.getRoom() == null || info.getRoom().getRole() == 0) return;
        updateRole(info.getRoom().getRole());
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    public int getTypeTwoCount() {
        return typeTwoCount;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * 1 mutes and 2 unmutes; any other value keeps the previous state.
     */
    public void applyMuted(int i) {
        if (i == 1) {
            muted = true;
        } else if (i == 2) {
            muted = false;
        }
    }

    public long getRoomId() {
        if (roomInfo != null && roomInfo.getRoom() != null) {
            return roomInfo.getRoom().getId();
        }
        return 0;
    }

    /**
     * Counts seated users whose own id resolves through seatsByGuest to a type-2 seat. updateSeats
     * sets each user id from the seat's guest, so this equals the number of occupied type-2 seats
     * in that map.
     */
    public int countTypeTwoUsers() {
        int count = 0;
        Map<String, Seat> list = getSeatsByGuest();
        if (list == null || list.isEmpty()) return count;
        for (Seat item : list.values()) {
            ChatRoomUserEntity user = item.getUser();
            if (user == null || !isTypeTwoSeat(user.getId())) continue;
            count++;
        }
        return count;
    }

    public final Map<String, Seat> toSeatMap(List<Seat> seats) {
        // Returns null rather than an empty map for empty input; updateSeats checks for null
        // before merging.
        if (seats == null || seats.isEmpty()) {
            return null;
        }

        Map<String, Seat> seatMap = new HashMap<>(10);
        for (Seat seat : seats) {
            // Seats without an id are skipped, and a later seat with the same id replaces the
            // earlier one.
            if (seat == null || StringUtils.isEmptyOrNullStr(seat.getId())) continue;

            seatMap.put(seat.getId(), seat);
        }

        return seatMap;
    }

    public void setSealed(boolean sealed) {
        this.sealed = sealed;
    }

    public boolean isUserSoundOff(String guest) {
        if (!StringUtils.isEmptyOrNullStr(guest) && !"0".equals(guest) && this.seatsByGuest != null) {
            Seat seat = getSeatByGuest(guest);
            if (seat == null) {
                return false;
            }

            if (seat.getUser() == null) return false;
            return seat.getUser().isSoundOff();
        } else {
            return false;
        }
    }

    public void setMicAllowed(boolean allowed) {
        // Allowing the mic again also resets the tab manager; disallowing it leaves the tab
        // manager alone.
        micAllowed = allowed;
        if (micAllowed) {
            ChatRoomTabManager.getInstance().reset();
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLastKey(String lastKey) {
        this.lastKey = lastKey;
    }

    public void setSeatLimit(int seatLimit) {
        this.seatLimit = seatLimit;
    }

    /**
     * Returns the key and seat of one entry as a two-element array, or null when no type-2 seat
     * was indexed. ConcurrentHashMap iteration order does not follow key order, so this need not
     * be the lowest position.
     */
    public Object[] getFirstEntry() {

        if (seatsByIndex == null || seatsByIndex.size() < 1)
            return null;
        for (Map.Entry<Integer, Seat> mapEntry : seatsByIndex.entrySet()) {
            Map.Entry mapEntry2 = (Map.Entry) mapEntry;
            if (mapEntry2 != null)
                return new Object[]{mapEntry2.getKey(), mapEntry2.getValue()};
        }
        return null;
    }

    public boolean isSoundOff2(String guest) {
        if (seatsByUser != null && seatsByUser.size() > 0) {
            Seat seat = getSeatByGuest(guest);
            if (seat != null && seat.getUser() != null) {
                return seat.getUser().isSoundOff();
            }
        }
        return false;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public Seat getSeatByIndex(int index) {
        // Maps a position in seatOrder to its seat; positions past the end give null.
        if (index >= getSeatOrder().size()) return null;
        String key = getSeatOrder().get(index);
        if (StringUtils.isEmptyOrNullStr(key)) return null;
        if (seatsByUser == null) return null;
        return seatsByUser.get(key);
    }

    public void resetRoom() {
        clearRoom(true);
    }

    /**
     * Checks in order: the gaming record's host id, then the undercover speaker for game id 2 or
     * the inverted-challenge host for game id 3. If none match, a room model other than Nothing is
     * required before the bomb-cat owner check can return true.
     */
    public boolean isHostOfGame(long uid) {
        ChatRoomInfo info = getInstance().getRoomInfo();
        if (info == null) return false;
        ChatRoomGameIng gaming = info.getGaming();
        if (gaming != null) {
            if (gaming.getGame_host_id() == uid)
                return true;
            else if (gaming.getGameId() == 2) {
                if (UnderCoverManager.getInstance().isSpeakerUid(uid)) return true;
            } else if (gaming.getGameId() == 3) {
                if (InvertedChallengeState.getInstance().isHost(uid)) return true;
            }
        }
        RoomModel model = info.buildRoomModel();
        if (model == null || model == RoomModel.Nothing) return false;
        if (BombCatManager.getInstance().isOwner(uid)) return true;
        return false;
    }

    public final Map<String, SeatExt4Match> toSeatExtMap(List<SeatExt4Match> seats) {
        if (seats == null || seats.isEmpty()) return null;

        Map<String, SeatExt4Match> seatMap = new HashMap<>(10);
        for (Object seat : seats) {
            if (seat == null || !(seat instanceof SeatExt4Match)) {
                continue;
            }
            SeatExt4Match seatExt = (SeatExt4Match) seat;
            if (StringUtils.isEmptyOrNullStr(seatExt.getId())) {
                continue;
            }

            seatMap.put(seatExt.getId(), seatExt);
        }

        return seatMap;
    }

    /**
     * Counts the non-null ids ahead of the matching seat. When nothing matches, the result equals
     * the number of non-null ids rather than -1; for example, a three-seat order without the seat
     * gives 3.
     */
    public int indexOfSeat(Seat seat) {
        if (seat == null) {
            return -1;
        }

        int index = 0;
        for (Iterator<String> it = iterateSeatOrder(); it.hasNext(); ) {
            String id = it.next();
            if (id == null) {
                continue;
            }
            Seat temp = seatsByUser.get(id);
            if (temp != null && temp.getId() != null && seat != null && temp.getId().equals(seat.getId())) {
                break;
            }
            index += 1;
        }

        return index;
    }

    /**
     * Keeps a copy of the input in seatList, unless the caller passed seatList itself, which would
     * otherwise be cleared before it is copied into itself.
     */
    public synchronized List<Seat> sortSeatsByTeam(List<Seat> seats) {
        //要按队排序
        if (seats != seatList) {
            seatList.clear();
            if (seats != null) seatList.addAll(seats);
        }
        // Only procedure 4 with at least two seats is regrouped; otherwise the input list is
        // returned unchanged.
        if (seats == null || seats.size() <= 1 || getProcedure2() != 4) return seats;
        LogUtils.e("======meetProce======");
        List<Seat> team1 = new ArrayList<>();
        // TreeMap keeps teams in ascending team number, so the output lists team 1 before team 2.
        Map<Integer, List<Seat>> seatMap = new TreeMap<>();
        for (int i = 0; i < seats.size(); i++) {
            Seat seat = seats.get(i);
            if (seat == null) continue;
            Integer team = seat.getNmf_team();
            if (seatMap.containsKey(team)) {
                List<Seat> seatsbyTeam = seatMap.get(team);
                seatsbyTeam.add(seat);
            } else {
                List<Seat> seatsbyTeam = new ArrayList<>();
                seatsbyTeam.add(seat);
                seatMap.put(team, seatsbyTeam);
            }
        }
        //同一个队伍里面,按 type排序
        Collection<List<Seat>> val = seatMap.values();
        Iterator<List<Seat>> ite = val.iterator();
        while (ite.hasNext()) {
            List<Seat> seats1 = ite.next();
            // Within a team, seats are ordered by ascending type, and Collections.sort is stable,
            // so equal types keep their list order. Example: team 2 holds [type 3] and team 1
            // holds [type 2, type 1]; the result is [type 1, type 2, type 3].
            Collections.sort(seats1, new Comparator<Seat>() {
                @Override
                public int compare(Seat o1, Seat o2) {
                    return o1.getType() - o2.getType();
                }
            });
            team1.addAll(seats1);
        }

        return team1;
    }

    /**
     * Rebuild the seat caches from the given seat list.
     *
     * @param seats    latest seat list
     * @param isPartly true merges the room's seat extensions, false merges the previous seat state
     */
    public synchronized void updateSeats(final List<Seat> seats, boolean isPartly) {
        // Without room info nothing is rebuilt and the previous caches stay in place.
        if (roomInfo == null) return;
        List<Seat> seats1 = seats;
        int roomStatus = getInstance().getRoomStatus();
        // Only room status 18 sorts the seats by team before indexing.
        if (roomStatus == 18) {
            seats1 = sortSeatsByTeam(seats);
        }
        Map<String, Seat> seatExtMap = null;
        // The old seatsByUser is kept so that, on a full update, each seat can take over its
        // previous state through mergeOld.
        Map<String, Seat> lastSeats = seatsByUser;
        Map<String, SeatExt4Match> seatExt4MatchMap = null;
        // All four indexes are replaced with new objects before they are filled. With a null list
        // they stay empty, and room info keeps its previous seats.
        seatsByUser = new ConcurrentHashMap<>(
                seats1 == null || seats1.isEmpty() ? 8
                        : seats1.size());
        seatsByGuest = new HashMap<>(
                seats1 == null || seats1.isEmpty() ? 8
                        : seats1.size());
        seatOrder = new CopyOnWriteArrayList<>();
        seatsByIndex = new ConcurrentHashMap<>(10);
        if (seats1 == null) {
            return;
        }

        if (isPartly) {
            // Partial updates merge the room's seat extensions and match extensions by seat id, in
            // place of the previous seat state.
            seatExtMap = toSeatMap(roomInfo.getSeatsExt());
            seatExt4MatchMap = toSeatExtMap(roomInfo.getSeatExt4Match());
        }

        // The counts restart on each call, while hasTypeTwo and hasTypeThree are only ever set to
        // true here and are cleared by clearRoom.
        typeTwoCount = 0;
        typeThreeCount = 0;
        // index advances for every element, null ones included, so seatsByIndex keys equal list
        // positions; for [null, type-2 seat] the type-2 seat is stored under 1.
        int index = 0;
        for (Seat seat : seats1) {
            if (seat == null) {
                ++index;
                continue;
            }

            if (seat.getId() != null) {
                Seat lastSeat = null;
                // The previous seat is looked up only for full updates; partial updates never use
                // lastSeat.
                if (!isPartly && lastSeats != null) {
                    lastSeat = lastSeats.get(seat.getId());
                }
                if (seat.isOnFullScreenSeat()) {
                    String seatId = seat.getId();
                }
                // A guest of 0 leaves the seat with no user.
                if (seat.getGuest() != 0) {
                    // A fresh user entity is built from the seat's own fields on every update, so
                    // flags set on the previous entity, such as selection, are not carried over.
                    ChatRoomUserEntity user = new ChatRoomUserEntity();
                    user.setId(seat.getGuest() + "");
                    user.setAvatar(seat.getAvatar());
                    user.setT(seat.getTime());
                    user.setNickName(seat.getGuestNickName());
                    user.setAge(seat.getAge());
                    user.setGender(seat.getGender());
                    user.setSoundOff(seat.getStatus() == 2);
                    user.setMute(seat.getMute());
                    user.setPlays(seat.getGodOrderDatas());
                    user.setSeatNum(seat.getSeatNum());
                    user.setSeatDesc(seat.getSeatDesc());
                    if (getInstance().getRoomId() != 0) {
                        seat.setRoomId(getInstance().getRoomId());
                    }
                    seat.setUser(user);
                    // A user id that is empty or "0" after trimming skips the type counts, indexes
                    // and merging for this seat, though the user entity stays attached.
                    if (StringUtils.isEmptyOrNullStr(user.getId()) || "0".equals((user.getId().trim()))) {
                        ++index;
                        continue;
                    }

                    // The current user takes this manager's role field, the room owner gets 2, and
                    // a user whose parsed id is in the manager list gets 3; anyone else keeps the
                    // entity's default role.
                    if (user.getId().equals(UserSession.getHxUserId())) {
                        user.setRole(role);
                    } else if (roomInfo != null && roomInfo.getRoom() != null && roomInfo.getRoom().getOwner() != null && user.getId().equals(roomInfo.getRoom().getOwner().getId())) {
                        user.setRole(2);
                    } else if (roomInfo != null && roomInfo.getRoom() != null && roomInfo.getRoom().getOwner() != null && roomInfo.getRoom().getManagers() != null) {
                        //角色信息 从uid拿
                        long userid = 0;
                        try {
                            // An id that fails to parse stays 0 and is looked up as 0.
                            userid = Long.parseLong(user.getId());
                        } catch (Exception ignored) {

                        }
                        if (roomInfo != null && roomInfo.getRoom() != null && roomInfo.getRoom().getManagers() != null && roomInfo.getRoom().getManagers().contains(userid))
                            user.setRole(3);
                    }

                    seat.setUser(user);
                } else {
                    seat.setUser(null);
                }
                // Type-2 seats are also indexed by list position; type-3 seats are only counted.
                if (2 == seat.getType()) {
                    hasTypeTwo = true;
                    ++typeTwoCount;
                    seatsByIndex.put(index, seat);
                } else if (3 == seat.getType()) {
                    hasTypeThree = true;
                    ++typeThreeCount;
                }
                //需要在SEAT的基础上合并 SeatExt4Match
                if (isPartly) {
                    if (seatExtMap != null) seat.merge(seatExtMap.get(seat.getId()));
                    if (seatExt4MatchMap != null) {
                        seat.merge(seatExt4MatchMap.get(seat.getId()));
                    }
                } else {
                    seat.mergeOld(lastSeat);
                }
                // seatsByUser and seatOrder take every seat that has an id, occupied or not.
                seatsByUser.put(seat.getId(), seat);
                seatOrder.add(seat.getId());
            }

            // seatsByGuest takes only seats with a usable user id; a seat with a null id still
            // enters it if it already carried a user.
            if (seat.getUser() != null && !StringUtils.isEmptyOrNullStr(seat.getUser().getId()) && !"0".equals((seat.getUser().getId().trim())))
                seatsByGuest.put(seat.getGuest() + "", seat);
            ++index;
        }
        // The possibly sorted list, not the argument, is written back into room info.
        if (roomInfo != null) roomInfo.setSeats(seats1);
    }

    public List<ChatRoomUserEntity> getUsers(String defaultSelected, boolean removeType2Seat) {
        return buildUserList(defaultSelected, true, removeType2Seat);
    }

    public List<ChatRoomUserEntity> getUsers(String defaultSelected) {
        return buildUserList(defaultSelected, true, true);
    }

    /**
     * Reads seatCache rather than the indexes built by updateSeats. It writes selection, seat
     * description and party id onto the seats' own user entities, so any other holder of those
     * entities sees the changes.
     */
    public List<ChatRoomUserEntity> buildUserList(String defaultSelected, boolean removeMykey, boolean removeType2Seat) {
        List<ChatRoomUserEntity> list = new ArrayList<>();

        List<Seat> seats = getSeatCache();

        if (seats == null || seats.size() == 0) return list;

        for (Seat seat : seats) {
            ChatRoomUserEntity user = seat.getUser();
            if (user == null) continue;

            // removeMykey drops the current user; both getUsers overloads pass true.
            if (removeMykey) {
                String id = user.getId();
                if (StringUtils.isEmpty(id)) continue;
                if (id.equals(UserSession.getHxUserId()))
                    continue;
            }

            if (removeType2Seat) {
                if (seat.getType() == 2) continue;
            }

            user.setSelected(false);
            String seatDesc = "";
            int partyId = -1;
            SeatPositionBean seatPositionBean = seat.getSeatPositionBean();
            if (seatPositionBean != null && seatPositionBean.getDescription() != null) {
                seatDesc = seatPositionBean.getDescription();
                partyId = seatPositionBean.getPartyId();
            }
            user.setSeatDesc(seatDesc);
            user.setPartyId(partyId);

            // A non-empty defaultSelected selects only the user with that id. An empty one selects
            // every user whose seat description equals either of the two listed values.
            if (!TextUtils.isEmpty(defaultSelected) && defaultSelected.equals(user.getId())) {
                user.setSelected(true);
            } else if (TextUtils.isEmpty(defaultSelected)) {
                if (seatDesc.equals("主持") || seatDesc.equals("司仪")) {
                    if (!StringUtils.isEmptyOrNullStr(defaultSelected) && defaultSelected.equalsIgnoreCase("no_default")) {
                        user.setSelected(false);
                    } else {
                        user.setSelected(true);
                    }
                }
            }

            // Users with either of those descriptions go to the front, so with two such users the
            // later one ends up first; seats A, B(desc), C(desc) give [C, B, A].
            if (seatDesc.equals("主持") || seatDesc.equals("司仪")) {
                list.add(0, user);
            } else {
                list.add(user);
            }
        }

        return list;
    }

    /**
     * The host screen is finished first, then the floating window is released and services are
     * stopped, and only then is state cleared through resetRoom.
     */
    public void leaveRoom() {
        if (ChatRoomSeatManager.getInstance().getListener() != null)
            ChatRoomSeatManager.getInstance().getListener().finish();
        ChatRoomUtils.realeaseFloatWindow();
        ChatRoomServiceManager.getInstance().stopServices(AppMaster.getInstance().getAppContext());
        resetRoom();
    }

    public void clearRoom(boolean resetState) {
        // Passing false leaves every field as it is; resetRoom always passes true.
        if (!resetState) return;

        gameState = 0;
        hasTypeTwo = false;
        hasTypeThree = false;
        started = false;
        speaking = false;
        micAllowed = true;
        typeTwoCount = 0;
        typeThreeCount = 0;
        // lastKey becomes null here, although it starts as an empty string.
        lastKey = null;
        ready = false;
        roomInfo = null;
        // The voice service is told about the reset by passing null; a RemoteException is ignored.
        try {
            if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
                ChatRoomServiceManager.getInstance().getChatRoomService().joinRoom(null);
            }
        } catch (RemoteException e) {

        }
        seatsByUser = null;
        seatsByGuest = null;
        seatOrder = null;
        // Dropping the instance makes the next getInstance build a new manager. Fields not reset
        // above, such as role, muted and extras, keep their values only on this old object, and
        // seatCache is nulled on it after the drop.
        instance = null;
        seatCache = null;
    }

    /**
     * A null hot number or an empty list clears the extras.
     */
    public void applyHotNumber(SeatHotNumber hotNumber) {
        if (hotNumber == null) {
            extras.clear();
            return;
        }

        Map<String, String> list = hotNumber.getList();
        if (list == null || list.isEmpty()) {
            extras.clear();
            return;
        }

        // Mode 1 merges new entries over the existing ones. Any other mode replaces extras with
        // the given map, which is then the same object that the hot number holds.
        if (hotNumber.getMode() == 1) {
            extras.putAll(list);
        } else {
            extras.clear();
            extras = list;
        }
    }

    public void setSeatCache(ArrayList<Seat> seatCache) {
        this.seatCache = seatCache;
    }

    /**
     * Any type not listed falls back to the default label.
     */
    public static String getRoomTypeName(int roomType) {
        switch (roomType) {
            case 3:
                return "速配";
            case 5:
                return "新标准";
            case 12:
            case 17:
                return "陪玩聊天室";
            case 1004:
                return "剧本杀";
            case 1031:
                return "公会厅逃乐牌";
            case 7:
                return "约会";
            case 8:
                return "神秘房间";
            case 9:
                return "婚礼房间";
            case 100:
                return "谁是卧底";
            case 101:
                return "倒放挑战";
            case 201:
                return "声网游戏碰碰我最强";
            case 202:
                return "声网游戏狼人杀";
            case 14:
                return "电台";
            case 15:
                return "10人新标准";
            case 16:
                return "10人点唱厅";
            case 18:
                return "新交友";
            case 19:
                return "拍卖";
            case 20:
                return "个人直播间";
            case 103:
                return "个人厅逃乐牌";
            case 104:
                return "斗地主";
            case 105:
                return "干瞪眼";
        }

        return "标准";
    }

    /**
     * Only templates 17, 103 and 1004 count as special layouts.
     */
    public boolean isSpecialLayout(int template) {
        return template == 17 ||
                template == 103 ||
                template == 1004;
    }

    public boolean isGameTemplate(int template) {
        return template == 12 ||
                template == 100 ||
                template == 101 ||
                template == 104 ||
                template == 105 ||
                template == 201 ||
                template == 202;
    }

    /**
     * Lists every template that counts as a seat template; anything else returns false.
     */
    public boolean isSeatTemplate(int template) {
        switch (template) {
            case 3:
            case 5:
            case 7:
            case 8:
            case 9:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 12:
            case 102:
            case 100:
            case 101:
            case 104:
            case 105:
            case 1031:
            case 103:
            case 1004:
            case 201:
            case 202:
                return true;
            default:
                return false;
        }
    }

    /**
     * Room state that the room screens set on entry and read back: the seat mode (custom mode and
     * its switch, the plain mode, forced mode), the room tag, the room's wType and fuid, whether
     * this is the first entry, the last seat application and whether the user is in a settled game.
     */
    public boolean customMode;
    public boolean customModeOn;
    public int mode;
    public boolean forcedMode;
    public String roomTag = "";
    public int wType;
    public String fuid;
    public boolean firstInRoom;
    public long lastApplySeatTime;
    public int applySeatType;
    public boolean gameSettled;
    public boolean inGame;

    public boolean isCustomMode() {
        return customMode;
    }

    public boolean isCustomModeOn() {
        return customModeOn;
    }

    public int getMode() {
        return mode;
    }

    public boolean isForcedMode() {
        return forcedMode;
    }

    public void setRoomTag(String roomTag) {
        this.roomTag = roomTag;
    }

    public void setWType(int wType) {
        this.wType = wType;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public void setFirstInRoom(boolean firstInRoom) {
        this.firstInRoom = firstInRoom;
    }

    /**
     * The enter toast shows on the first entry into a room only.
     */
    public boolean shouldShowEnterToast() {
        return firstInRoom;
    }

    public long getLastApplySeatTime() {
        return lastApplySeatTime;
    }

    public void setLastApplySeatTime(long lastApplySeatTime) {
        this.lastApplySeatTime = lastApplySeatTime;
    }

    public void setApplySeatType(int applySeatType) {
        this.applySeatType = applySeatType;
    }

    /**
     * A sealed room hides its apply-seat buttons.
     */
    public boolean isApplySeatHidden() {
        return sealed;
    }

    public boolean isGameSettled() {
        return gameSettled;
    }

    public boolean isInGame() {
        return inGame;
    }
}
