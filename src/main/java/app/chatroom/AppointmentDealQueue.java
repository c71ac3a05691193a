/*
 * Holds one process-wide FIFO of appointment deal beans, shared by all callers through the
 * instance that getInstance creates lazily under a class lock. Producers add beans with enqueue, a
 * consumer takes them in arrival order with dequeue, and clearQueue drops whatever is still
 * waiting.
 */
package app.chatroom;

import com.evmebex.chatroom.cmd.bean.ChatRoomAppointmentDealBean;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 约战
 * 约战操作（成功失败）业务管理
 */
public class AppointmentDealQueue {

    public static AppointmentDealQueue instance;

    /**
     * 约战操作数据队列
     */
    public ConcurrentLinkedQueue<ChatRoomAppointmentDealBean> dealQueue = new ConcurrentLinkedQueue<>();

    public static AppointmentDealQueue getInstance() {
        if (null == instance) {
            synchronized (AppointmentDealQueue.class) {
                if (null == instance) {
                    instance = new AppointmentDealQueue();
                }
            }
        }
        return instance;
    }

    /**
     * 任务排队
     */
    public void enqueue(ChatRoomAppointmentDealBean command) {
        // Null beans are dropped silently, since ConcurrentLinkedQueue rejects null elements with
        // a NullPointerException.
        if (null == command) {
            return;
        }
        if (null == dealQueue) {
            dealQueue = new ConcurrentLinkedQueue<>();
        }
        dealQueue.add(command);
    }

    /**
     * 使用poll方法 取出队列种队头元素，并删除队头元素
     */
    public ChatRoomAppointmentDealBean dequeue() {
        // Returns null once the queue is empty, so a caller must treat null as having nothing left
        // to process.
        return dealQueue.poll();
    }

    /**
     * 清空队列
     */
    public void clearQueue() {
        if (null != dealQueue) {
            dealQueue.clear();
        }
    }

}
