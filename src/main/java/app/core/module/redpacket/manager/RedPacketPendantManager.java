/*
 * Keeps a process-wide queue of pushed red packets for the pendant and tells the registered
 * listeners about additions and openings. addRedPacket either appends a push and makes it
 * currentPush, or, when the push ends sooner than currentPush, re-sorts the whole queue by
 * remaining time. updateReceiveStatus consumes the queue head and hands it to the pendant view.
 * Remaining time is derived from the push's start time and countdown. clearAll(true) drops the
 * queue, the listeners and the singleton, so the next getInstance builds a fresh manager.
 */
package app.core.module.redpacket.manager;

import com.evmebex.android.redpacket.RedPacketPushBean;

import app.core.module.redpacket.sort.RedPacketTimeComparator;

import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 红包挂件的管理器
 */
public class RedPacketPendantManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object;
     * clearAll sets it back to null.
     */
    public static volatile RedPacketPendantManager instance;

    /**
     * 唤起红包的回调接口
     */
    public PendantView pendantView;

    /**
     * 当前优先级最高的红包
     */
    public RedPacketPushBean currentPush;
    /**
     * 红包的推送队列
     */
    public ConcurrentLinkedQueue<RedPacketPushBean> pendingQueue
            = new ConcurrentLinkedQueue<RedPacketPushBean>();

    public BigAnimListener bigAnimListener;

    public static RedPacketPendantManager getInstance() {
        if (instance == null) {
            synchronized (RedPacketPendantManager.class) {
                if (instance == null) {
                    instance = new RedPacketPendantManager();
                }
            }
        }
        return instance;
    }

    /**
     * 更新抽奖红包的当前状态
     */
    public synchronized void updateReceiveStatus(int receiveStatus) {
        // Consumes the head. On an empty queue, bean is null and the view is still notified with
        // null. addRedPacket never queues a push without a red package.
        RedPacketPushBean bean = pendingQueue.poll();
        if (bean != null) {
            bean.getRed_package().setReceive_status(receiveStatus);
        }
        if (pendantView != null) {
            pendantView.notifyOpenPendantView(bean);
        }
    }

    /**
     * 添加新的红包
     */
    public synchronized void addRedPacket(RedPacketPushBean newPush) {
        if (newPush == null
                || newPush.getRed_package() == null) {
            return;
        }
        // Example: currentPush has 50 s left and newPush has 20 s, so the queue is rebuilt in
        // ascending remaining time and newPush moves ahead. currentPush is not changed on this
        // path.
        if (isPriorityOver(newPush)) {
            LinkedList<RedPacketPushBean> comparatorList = new LinkedList<RedPacketPushBean>();
            comparatorList.add(newPush);
            comparatorList.addAll(pendingQueue);
            pendingQueue.clear();
            Collections.sort(comparatorList, new RedPacketTimeComparator());
            pendingQueue.addAll(comparatorList);
        } else {
            // A later-ending push, or the first one, is appended at the tail and becomes
            // currentPush, so currentPush is the last appended push and not necessarily the head.
            pendingQueue.add(newPush);
            currentPush = newPush;
        }
        if (bigAnimListener != null
                && 2 == newPush.getFromWhere()
                && 1 == newPush.getType()) {
            bigAnimListener.addBigAnim(newPush);
        }
        if (pendantView != null && 2 == newPush.getFromWhere()) {
            pendantView.notifyAddRedPacketView();
        }
    }

    public PendantView getPendantView() {
        return pendantView;
    }

    /**
     * 获取抽奖的数量
     */
    public int getPendingCount() {
        return pendingQueue.size();
    }

    /**
     * 查询新的红包是否为正在进行的红包的优先级之上
     */
    public boolean isPriorityOver(RedPacketPushBean newPush) {
        // True only when both pushes still have time left and newPush ends sooner. A null or
        // expired currentPush makes every new push append.
        if (currentPush != null
                && newPush != null
                && newPush.getRed_package() != null
                && currentPush != null
                && currentPush.getRed_package() != null) {

            long time = System.currentTimeMillis();
            long currentRemainingTime = getRemainingMillis(currentPush,
                    time);
            long newRemainingTime = getRemainingMillis(newPush, time);

            if (currentRemainingTime > 0 && newRemainingTime > 0) {
                if (currentRemainingTime > newRemainingTime) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 计算红包剩余的毫秒数
     * 参数：currentTime表示作为当前的参照时间，为0时取系统时间
     */
    public long getRemainingMillis(RedPacketPushBean pushBean, long currentTime) {
        long remainingMillis = 0;
        if (pushBean != null && pushBean.getRed_package() != null) {
            long countdown = pushBean.getRed_package().getCountdown();
            long startTime = pushBean.getRed_package().getStart_time();
            if (currentTime == 0L) {
                currentTime = System.currentTimeMillis();
            }
            // start_time and countdown are treated as seconds. Example: start 1000 s, countdown 60
            // s and now 1,030,000 ms give 1,060,000 - 1,030,000 = 30,000 ms. A start of 0 or one
            // in the future gives the full countdown, and an ended packet gives a negative value.
            if (startTime > 0 && startTime * 1000 <= currentTime) {
                remainingMillis = (countdown + startTime) * 1000 - currentTime;
            } else {
                remainingMillis = countdown * 1000;
            }
        }
        return remainingMillis;
    }

    public void reset() {
        clearAll(true);
    }

    public void clearAll(boolean legal) {
        // With false nothing happens, and reset passes true. currentPush stays on this object,
        // which is then detached as the singleton.
        if (!legal) {
            return;
        }
        pendingQueue.clear();
        if (bigAnimListener != null) {
            bigAnimListener = null;
        }
        if (pendantView != null) {
            pendantView = null;
        }
        instance = null;
    }

    public RedPacketPushBean peekPending() {
        return pendingQueue.peek();
    }

    public void setPendantView(PendantView pendantView) {
        this.pendantView = pendantView;
    }
}
