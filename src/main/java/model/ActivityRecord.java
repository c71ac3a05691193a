package model;

/**
 * How many React dialogs an activity holds, and whether the one leaving is waiting for the others
 * before the React host pauses.
 */
public class ActivityRecord {
    public int refCount;
    public boolean pendingRelease;

    public ActivityRecord(int refCount) {
        this.refCount = refCount;
    }
}
