/*
 * Contract for a seat area driven by Seat data. Callers refresh all seats or chosen ones, by Seat
 * objects or by seat ids, and read the count, data, item positions and SeatView objects. They
 * register click, long-click and child-click listeners through the nested interfaces and push
 * speaking, meet MVP and meet procedure updates. destory is the teardown call.
 */
package app.chatroom.navigation;

import android.view.View;

import androidx.annotation.IdRes;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.meet.MeetMvpBean;

import java.util.ArrayList;
import java.util.List;

public interface SeatLayout {

    void notifyDataChanged(Seat... seats);

    void notifyDataChanged4SeatIds(List<String> seatIds);

    void notifyDataChanged(List<Seat> seats);

    void notifyDataChanged();

    Seat getData(int position);

    int getCount();

    ArrayList<int[]> getItemPositions();

    ArrayList<int[]> getItemCenterPositions();

    SeatView findView(int position);

    void addOnClickListener4AllSeat(@IdRes int... viewIds);

    void addOnClickListener4Child(@IdRes int... viewIds);

    void setOnItemClickListener(OnSeatClickListener listener);

    void setOnItemLongClickListener(OnSeatLongClickListener listener);

    void setOnItemChildViewClickListener(OnSeatChildClickListener listener);

    void updateMeetMvp(MeetMvpBean meetMvp);

    void updateMeetProcedure(int procedure, boolean show);

    void notifySpeaking(List<String> speakingIds);

    void notifySpeaking(Seat seat, boolean speaking);

    void destory();

    interface OnSeatChildClickListener {
        void onSeatChildClick(View view, int position, Seat seat);
    }

    interface OnSeatLongClickListener {
        boolean onSeatLongClick(View view, int position, Seat seat);
    }

    interface OnSeatClickListener {
        void onSeatClick(View view, int position, Seat seat);
    }
}
