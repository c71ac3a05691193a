/*
 * Fetches the user's balance through BalanceModel2 and hands it to a caller-supplied callback. It
 * also opens the subscribe dialog for a room, pre-filled with the balance's gou-liang count. A
 * lazily created singleton, built with double-checked locking on the class lock, holds no other
 * state.
 */
package app.chatroom.launch;

import android.content.Context;

import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.utils.ToastUtil;

import app.mvp.observer.LoadingObserver;
import app.chatroom.api2.BalanceModel2;
import app.social.control.ModuleHolder;

public class BalanceHelper {
    
    /**
     * Declared volatile so the unlocked null check in getInstance never sees a half-built object.
     */
    public volatile static BalanceHelper instance;
    
    public static BalanceHelper getInstance(){
        if(instance == null){
            synchronized (BalanceHelper.class){
                if(instance == null){
                    instance = new BalanceHelper();
                }
            }
        }
        return instance;
    }

    public interface BalanceCallback{
        void onBalance(BalanceEntity entity);
    }

    public void loadBalance(BalanceCallback callback){
        // The callback is reached only on success; a failure shows the error message as a toast
        // and the caller is not notified.
        BalanceModel2.getInstance().getBalance(new LoadingObserver<>(null,entity -> {
            if(callback != null){
                callback.onBalance(entity);
            }
        },(e)->{
            ToastUtil.s(e.getErrorMsg());
        }));
    }
    
    public void transferGouLiang(Context context, BalanceEntity balanceEntity, String roomId) {
        long gouLiang = 0;
        if (context == null) {
            return;
        }
        // A null balance still opens the dialog with a count of 0; only a null context skips it.
        if (balanceEntity != null) {
            gouLiang = balanceEntity.getGou_liang_num();
        }
        ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(context, gouLiang, 0, 2, roomId);
    }

}
