/*
 * Holds one lazily created, process-wide instance, built under double-checked locking on the
 * volatile field. The instance carries an optional update callback, and getCallback returns null
 * until something assigns the public field.
 */
package app.rank.presenter;

public class RankCallbackHolder {
    public static volatile RankCallbackHolder instance;

    public static RankCallbackHolder getInstance(){
        if(instance == null){
            synchronized (RankCallbackHolder.class){
                if(instance == null)
                    instance = new RankCallbackHolder();
            }
        }

        return instance;
    }

    public interface Callback2{
        void onUpdate();
    }

    public Callback2 callback;

    public Callback2 getCallback() {
        return callback;
    }
}
