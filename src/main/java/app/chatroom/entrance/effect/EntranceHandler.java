/*
 * Base link of a chain of handlers. Each subclass plays the styles it recognizes through the
 * shared callback and otherwise passes the config and sequence to next. A null next ends the
 * chain.
 */
package app.chatroom.entrance.effect;

import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;

/***
 *
 *进场动画处理器
 **/
public abstract class EntranceHandler {

    public EntranceHandler next = null;
    public EntranceAnimCallback callback;

    public EntranceHandler(EntranceAnimCallback callback){
        this.callback = callback;
    }

    public abstract void handle(ChatRoomIntoOutBean entranceAnimConfig, int enterSquence);


    public EntranceHandler getNext() {
        return next;
    }

    public void setNext(EntranceHandler next) {
        this.next = next;
    }
}
