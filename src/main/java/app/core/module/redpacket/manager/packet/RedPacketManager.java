/*
 * Central state for room red packets: a queue of packet wrappers to open, a time-ordered queue of
 * pushes for the rocket pendant, the raffle entrance entity and a set of listeners.
 * updateWrapperList replaces the wrapper queue from a given list, and openCurrentPacket and
 * closeCurrentPacket show and retire its head. addPushBean, removePushById and updateReceiveStatus
 * maintain the push queue. Each change notifies the matching listener if one is set; listeners are
 * read at call time and may be null. reset detaches the singleton and nulls both queues, so later
 * queue use needs a fresh getInstance.
 */
package app.core.module.redpacket.manager.packet;

import android.text.TextUtils;

import com.evmebex.android.chatroom.entity.SyveDorEntranceEntity;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.redpacket.RedPacketPushBean;
import com.evmebex.android.redpacket.bean.v2.RedPacketBeanWrapper;
import com.evmebex.android.redpacket.bean.v2.RedPacketUserBean;

import app.config.UserSession;
import app.syvedor.callback.SyveDorCallback;
import app.syvedor.callback.RaffleOpenListener;
import app.syvedor.callback.ReceiveListener;
import app.syvedor.callback.RedPacketLoseListener;
import app.syvedor.callback.RedPacketOpenListener;
import app.syvedor.callback.RocketPacketListener;
import app.syvedor.callback.SizeChangeListener;

import app.core.module.redpacket.sort.RedPacketTimeComparator;
import app.core.module.redpacket.manager.BigAnimListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 红包管理类
 */
public class RedPacketManager {

    /**
     * Not volatile. getInstance checks it twice, the second time under the class lock, and reset
     * sets it to null.
     */
    public static RedPacketManager instance;
    /**
     * 唤起红包的回调接口
     */
    public RocketPacketListener pendantListener;

    /**
     * Receives the open, receive and over events from openCurrentPacket, updateWrapperList and
     * closeCurrentPacket.
     */
    public RedPacketOpenListener openListener;

    public SizeChangeListener sizeListener;

    public RaffleOpenListener raffleListener;

    /**
     * Told the rid whose refresh came back empty in updateWrapperList.
     */
    public RedPacketLoseListener loseListener;

    public ReceiveListener receiveListener;
    /**
     * 当前打开红包的bean
     */
    public RedPacketBeanWrapper currentWrapper;

    /**
     * 当前打开的抽奖页面所对应的bean
     */
    public SyveDorEntranceEntity syveDor;

    /**
     * 当前优先级最高的红包
     */
    public RedPacketPushBean currentPush;
    /**
     * 红包的数量
     */
    public int count;
    /**
     * 红包的推送队列
     */
    public ConcurrentLinkedQueue<RedPacketPushBean> pushQueue;
    /**
     * 红包的数据队列
     */
    public ConcurrentLinkedQueue<RedPacketBeanWrapper> wrapperQueue;
    /**
     * 抽奖的回调接口
     */
    public SyveDorCallback syveDorListener;
    /**
     * 抽奖的倒计时
     */
    public long raffleTime;

    /**
     * Both queues start empty, and only a new instance built after reset recreates them.
     */
    public RedPacketManager() {
        wrapperQueue = new ConcurrentLinkedQueue<>();
        wrapperQueue.clear();
        pushQueue = new ConcurrentLinkedQueue<>();
        pushQueue.clear();
    }

    public static RedPacketManager getInstance() {
        if (instance == null) {
            synchronized (RedPacketManager.class) {
                if (instance == null) {
                    instance = new RedPacketManager();
                }
            }
        }
        return instance;
    }

    /**
     * 刷新红包数据
     */
    public void updateWrapperList(LinkedList<RedPacketBeanWrapper> list, String rid) {
        // list must not be null. Its contents replace the queue, and currentWrapper is set to the
        // new head only when none is held, so an existing currentWrapper may no longer be queued;
        // closeCurrentPacket handles that case.
        wrapperQueue.clear();
        wrapperQueue.addAll(list);
        if (currentWrapper == null) {
            currentWrapper = wrapperQueue.peek();
        }

        // An empty list for a non-empty rid means that packet is gone, so the lose listener gets
        // the rid. The size and open listeners are notified on every call.
        if (!TextUtils.isEmpty(rid) && list.size() == 0) {
            if (loseListener != null) {
                loseListener.onRedPacketLose(rid);
            }
        }

        if (sizeListener != null) {
            sizeListener.redPacketSizeChange();
        }
        if (openListener != null) {
            openListener.notifyRedPacketReceive();
        }
    }

    public synchronized void addPushBean(RedPacketPushBean newPush) {
        if (newPush == null
                || newPush.getRed_package() == null) {
            return;
        }
        // Same ordering as RedPacketPendantManager.addRedPacket: a sooner-ending push triggers a
        // re-sort by remaining time, and any other push is appended and becomes currentPush. The
        // comparator reads remaining time through RedPacketPendantManager.getInstance, which
        // creates that singleton if it is absent.
        if (isPriorityOver(newPush)) {
            LinkedList<RedPacketPushBean> comparatorList = new LinkedList<>();
            comparatorList.add(newPush);
            comparatorList.addAll(pushQueue);
            pushQueue.clear();
            Collections.sort(comparatorList, new RedPacketTimeComparator());
            pushQueue.addAll(comparatorList);
        } else {
            pushQueue.add(newPush);
            currentPush = newPush;
        }

        // The size and pendant listeners are notified for every accepted push, whichever branch
        // ran.
        if (sizeListener != null) {
            sizeListener.redPacketSizeChange();
        }


        if (pendantListener != null) {
            pendantListener.notifyRocketPacketReceive();
        }

    }

    public RedPacketBeanWrapper getCurrentWrapper() {
        // Returns the queue head, not the currentWrapper field; it is null after reset or when the
        // queue is empty.
        if (wrapperQueue == null) {
            return null;
        }
        return wrapperQueue.peek();
    }

    public RedPacketPushBean getFirstPush() {
        if (pushQueue == null) {
            return null;
        }
        return pushQueue.peek();
    }

    public ReceiveListener getReceiveListener() {
        return receiveListener;
    }

    public SyveDorEntranceEntity getSyveDor() {
        return syveDor;
    }

    public RaffleOpenListener getRaffleListener() {
        return raffleListener;
    }

    public SyveDorCallback getSyveDorListener() {
        return syveDorListener;
    }

    public SizeChangeListener getSizeListener() {
        return sizeListener;
    }

    public void setBigAnimListener(BigAnimListener bigAnimListener) {
    }

    /**
     * Both counts read 0 after reset instead of failing.
     */
    public int getWrapperCount() {
        return wrapperQueue == null ? 0 : wrapperQueue.size();
    }

    public int getPushCount() {
        return pushQueue == null ? 0 : pushQueue.size();
    }

    /**
     * count is kept apart from the queues: only setCount sets it, and closeCurrentPacket
     * decrements it.
     */
    public int getCount() {
        return count;
    }

    /**
     * 清除抽奖对象
     */
    public void clearSyveDor() {
        // The size listener is told first, then the raffle callback's overSyveDor.
        this.syveDor = null;
        if (sizeListener != null) {
            sizeListener.redPacketSizeChange();
        }
        if (syveDorListener != null) {
            syveDorListener.overSyveDor();
        }
    }

    /**
     * 打开红包弹窗，从队列中取出包装后的红包实例类
     */
    public synchronized void openCurrentPacket() {
        // Peeks without removing, so the wrapper stays queued until closeCurrentPacket. An empty
        // queue sends null to the listener.
        RedPacketBeanWrapper wrapper = wrapperQueue.peek();
        if (openListener != null) {
            openListener.notifyRedPacketOpen(wrapper);
        }
    }

    /**
     * 从待拆红包队列中删除掉当前红包
     */
    public void closeCurrentPacket() {
        // There is nothing to close when no wrapper is current or the queue is empty or gone.
        // State changes only if an open listener is set: then currentWrapper is cleared, count
        // drops by one and over(null) is sent.
        if (currentWrapper == null
                || wrapperQueue == null
                || wrapperQueue.peek() == null) {
            if (openListener != null) {
                currentWrapper = null;
                count--;
                LogUtils.e("devuser : 红包结束  ---  啥都没有了");
                openListener.notifyRedPacketOver(null);
            }
        } else {
            //判断当前的红包id是否与队列中的第一个红包id相同
            if (currentWrapper.getRedPacketBean().getId() == wrapperQueue.peek().getRedPacketBean().getId()) {
                // The ids match, so the head is the packet being closed. Example: queue [7, 9]
                // with current 7 becomes [9] with current 9, and wrapper 7 is reported.
                RedPacketBeanWrapper wrapper = wrapperQueue.poll();
                count--;
                currentWrapper = wrapperQueue.peek();
                if (openListener != null && wrapper != null) {
                    LogUtils.e("devuser : 红包结束  ---  本地计时先到");
                    openListener.notifyRedPacketOver(wrapper);
                }
            } else {
                // The head is a different packet, as when updateWrapperList has replaced the
                // queue. Nothing is removed and count is unchanged; only currentWrapper follows
                // the head.
                currentWrapper = wrapperQueue.peek();
                if (openListener != null) {
                    LogUtils.e("devuser : 红包结束  ---  CMD先到");
                    openListener.notifyRedPacketOver(null);
                }
            }
        }
    }

    /**
     * 清空推送队列
     */
    public void clearPushQueue() {
        if (pushQueue != null) {
            pushQueue.clear();
        }
    }

    /**
     * 获取单位名称
     */
    public String getUnitName(RedPacketBeanWrapper t) {
        // The user's own entry in users, keyed by the hx user id, wins over the packet-wide unit,
        // and a null wrapper keeps the fixed default text. getStatus2 and getAward2 use the same
        // lookup, with defaults 1 and 0.
        String unit = "狗粮抽一人";
        if (t != null) {
            Map<String, RedPacketUserBean> users = t.getRedPacketBean().getUsers();
            if (users != null) {
                RedPacketUserBean userBean = users.get(UserSession.getHxUserId());
                if (userBean != null) {
                    unit = userBean.getUnit();
                } else {
                    unit = t.getRedPacketBean().getUnit();
                }
            } else {
                unit = t.getRedPacketBean().getUnit();
            }
        }
        return unit;
    }

    /**
     * 设置抽奖弹框
     */
    public void setSyveDor(SyveDorEntranceEntity syveDor) {
        // With no size listener, the raffle is cleared at once. syveDor then ends up null and
        // the raffle callback is told it is over.
        this.syveDor = syveDor;
        if (sizeListener != null) {
            sizeListener.redPacketSizeChange();
        } else {
            clearSyveDor();
        }
    }

    /**
     * 设置抽奖的回调
     */
    public void setSyveDorListener(SyveDorCallback listener) {
        syveDorListener = listener;
    }


    /**
     * 通过红包Id移除CMD数据
     */
    public synchronized void removePushById(String id) {
        // A matching head is never removed: the method returns as soon as the head's id equals id.
        RedPacketPushBean firstPush = getFirstPush();
        if (firstPush != null
                && firstPush.getRed_package() != null) {
            String packageId = firstPush.getRed_package().getRed_package_id();
            if (!StringUtils.isEmpty(packageId)
                    && packageId.equals(id)) {
                return;
            }
        }


        // Dropping the copy's head makes the scan start at the second push, and pushQueue stays
        // untouched until a match. Only the first match is removed. Example: [A:1, B:2, C:2] with
        // id 2 removes B and keeps C.
        ConcurrentLinkedQueue<RedPacketPushBean> concurrentLinkedQueue = new ConcurrentLinkedQueue<>();
        concurrentLinkedQueue.addAll(pushQueue);
        concurrentLinkedQueue.poll();
        for (RedPacketPushBean userBean : concurrentLinkedQueue) {
            if (userBean != null
                    && userBean.getRed_package() != null) {
                String packageId = userBean.getRed_package().getRed_package_id();
                if (!StringUtils.isEmpty(packageId)
                        && packageId.equals(id)) {
                    pushQueue.remove(userBean);
                    if (pendantListener != null) {
                        // The one-left check reads the push queue.
                        if (pushQueue.size() == 1) {
                            // Sent only when exactly one push remains after the removal; leaving
                            // zero or two pushes sends nothing.
                            pendantListener.notifyRocketPacketOne();
                        }
                    }
                    break;
                }
            }
        }
        concurrentLinkedQueue.clear();
    }

    public long getRaffleTime() {
        return raffleTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 获得红包的状态
     */
    public int getStatus2(RedPacketBeanWrapper t) {
        int status = 1;
        if (t != null) {
            Map<String, RedPacketUserBean> users = t.getRedPacketBean().getUsers();
            if (users != null) {
                RedPacketUserBean userBean = users.get(UserSession.getHxUserId());
                if (userBean != null) {
                    status = userBean.getStatus();
                } else {
                    status = t.getRedPacketBean().getStatus();
                }
            } else {
                status = t.getRedPacketBean().getStatus();
            }
        }
        return status;
    }

    /**
     * 更新抽奖红包的当前状态
     */
    public synchronized void updateReceiveStatus(int receiveStatus) {
        // Removes the head whatever its status. With an empty queue the pendant listener still
        // gets null. addPushBean never queues a push without a red package.
        RedPacketPushBean bean = pushQueue.poll();
        if (bean != null) {
            bean.getRed_package().setReceive_status(receiveStatus);
        }
        if (pendantListener != null) {
            pendantListener.notifyRocketPacketOpen(bean);
        }
    }

    /**
     * 查询新的红包是否为正在进行的红包的优先级之上
     */
    public boolean isPriorityOver(RedPacketPushBean newPush) {
        // Identical to RedPacketPendantManager.isPriorityOver: true only if both pushes have time
        // left and newPush ends sooner. Example: 50,000 ms left on current and 20,000 ms on new
        // gives true.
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
            // start_time and countdown are taken as seconds. Once started, the remaining time is
            // the end second in ms minus now, so it goes negative after the end. Before the start,
            // or with a start of 0, the whole countdown is returned.
            if (startTime > 0 && startTime * 1000 <= currentTime) {
                remainingMillis = (countdown + startTime) * 1000 - currentTime;
            } else {
                remainingMillis = countdown * 1000;
            }
        }
        return remainingMillis;
    }

    public void setPendantListener(RocketPacketListener pendantListener) {
        this.pendantListener = pendantListener;
    }

    public void setOpenListener(RedPacketOpenListener openListener) {
        this.openListener = openListener;
    }

    public void setSizeListener(SizeChangeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    public void setRaffleListener(RaffleOpenListener raffleListener) {
        this.raffleListener = raffleListener;
    }

    public void setLoseListener(RedPacketLoseListener loseListener) {
        this.loseListener = loseListener;
    }

    public void setReceiveListener(ReceiveListener receiveListener) {
        this.receiveListener = receiveListener;
    }

    public void setRaffleTime(long raffleTime) {
        this.raffleTime = raffleTime;
    }

    /**
     * 获得抽中多少个币
     */
    public long getAward2(RedPacketBeanWrapper t) {
        long award = 0;
        if (t != null) {
            Map<String, RedPacketUserBean> users = t.getRedPacketBean().getUsers();
            if (users != null) {
                RedPacketUserBean userBean = users.get(UserSession.getHxUserId());
                if (userBean != null) {
                    award = userBean.getAward();
                } else {
                    award = t.getRedPacketBean().getAward();
                }
            } else {
                award = t.getRedPacketBean().getAward();
            }
        }
        return award;
    }

    /**
     * 重置红包管理器
     */
    public void reset() {
        // Clears listeners and the singleton, then drops both queues. Beyond the null-checked
        // getters, code that uses the queues needs a fresh getInstance. receiveListener,
        // syveDorListener and count are left as they are.
        pendantListener = null;
        openListener = null;
        sizeListener = null;
        raffleListener = null;
        loseListener = null;
        instance = null;

        currentPush = null;
        currentWrapper = null;

        syveDor = null;
        raffleTime = 0L;

        // The queues are cleared before being nulled, so anyone holding an old queue reference
        // also sees it empty.
        wrapperQueue.clear();
        wrapperQueue = null;
        pushQueue.clear();
        pushQueue = null;
    }
}
