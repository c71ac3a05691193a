package app.core.room.wheel;

/**
 * Told which adapter position stands at the wheel's centre once a scroll has settled.
 */
public interface FanScrollListener {
    void onCenterChanged(int position);
}
