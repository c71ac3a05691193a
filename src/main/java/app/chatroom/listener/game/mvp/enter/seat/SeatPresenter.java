/*
 * Extends room entry with seat management: updating seats with or without an explicit order,
 * changing game settings, and reacting to mute, kick and refresh events.
 */
package app.chatroom.listener.game.mvp.enter.seat;

import app.chatroom.listener.game.mvp.enter.EnterRoomPresenter;

import java.util.List;

public interface SeatPresenter extends EnterRoomPresenter {
    void updateSeats(long[] targetIds, long chatRoomId, int whiteMic, long operatorId, int seatIndex, boolean gameProp, int status, long bucketId, String reason);

    /**
     * Unlike updateSeats, this takes an order value, a joinExplode flag and an extension string in
     * place of a reason.
     */
    void updateSeatsWithOrder(long[] targetIds, long chatRoomId, long order, int whiteMic, long operatorId, int seatIndex, int joinExplode, boolean gameProp, int status, long bucketId, String extension);

    void updateGameSettings(String gameCode, String order, String name, int seatNum, int luck, List<Integer> locked);

    void onMuteChanged(long muteId);

    void onKickUser(long operatorId);

    void onSeatsRefresh();
}
