/*
 * Holds one shared RedPacketBean and a counter that starts at 1, both reached through a lazily
 * created singleton.
 */
package app.syvedor.repository;

import com.evmebex.android.redpacket.bean.v2.RedPacketBean;

public class RedPacketCache {
    public static RedPacketCache instance;

    public static RedPacketCache getInstance() {
        if (instance == null) {
            instance = new RedPacketCache();
        }
        return instance;
    }

    public int count = 1;
    public RedPacketBean bean;

    public void setBean(RedPacketBean bean) {
        this.bean = bean;
    }

    public RedPacketBean getBean() {
        return bean;
    }

    public int getCount() {
        return count;
    }

    public void increaseCount() {
        this.count++;
    }

    // Drops the shared instance; the next getInstance() starts over with a fresh cache
    public void reset(){
        // Anyone still holding the old object sees count 0 and a null bean, while the next
        // getInstance returns a new object whose count is 1.
        count = 0;
        instance = null;
        bean = null;
    }
}
