/*
 * Callback receiving a BalanceEntity each time a balance update is delivered.
 */
package app.chatroom.balance;

import com.evmebex.android.chatroom.entity.BalanceEntity;

public interface BalanceListener {

    void onBalanceUpdate(BalanceEntity balanceEntity);
}
