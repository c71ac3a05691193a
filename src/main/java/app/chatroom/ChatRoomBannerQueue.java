/*
 * Queues chat room banner commands in arrival order and hands them out one at a time through
 * dequeue. getNobleShowList takes the head instead, but only when it is a noble show bean of type
 * 1 or 3, and returns it wrapped between two placeholder beans whose room ID is -1. The list it
 * returns is a single reused object that is cleared on every call, so a returned list holds valid
 * contents only until the next call.
 */
package app.chatroom;

import com.evmebex.chatroom.cmd.bean.ChatRoomCMDBannerBase;
import com.evmebex.chatroom.cmd.bean.ChatRoomOpenNobleShowBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 聊天UI实时显示动画Banner管理器
 * 管理器会接收各类消息并进行消息排队分发
 */
public class ChatRoomBannerQueue {

    public static ChatRoomBannerQueue instance;

    /**
     * 入场banner数据队列
     */
    public ConcurrentLinkedQueue<ChatRoomCMDBannerBase> bannerQueue = new ConcurrentLinkedQueue<>();
    /**
     * 贵族banner展示队列
     */
    public List<ChatRoomOpenNobleShowBean> nobleShowList;

    public static ChatRoomBannerQueue getInstance() {
        if (null == instance) {
            synchronized (ChatRoomBannerQueue.class) {
                if (null == instance) {
                    instance = new ChatRoomBannerQueue();
                }
            }
        }
        return instance;
    }

    /**
     * 任务排队
     */
    public void enqueue(ChatRoomCMDBannerBase command) {
        if (null == bannerQueue) {
            bannerQueue = new ConcurrentLinkedQueue<>();
        }
        // Unlike AppointmentDealQueue.enqueue there is no null guard here, so a null command makes
        // ConcurrentLinkedQueue.add throw NullPointerException.
        bannerQueue.add(command);
    }

    /**
     * 使用poll方法 取出队列种队头元素，并删除队头元素
     */
    public ChatRoomCMDBannerBase dequeue() {
        return bannerQueue.poll();
    }

    /**
     * 重置贵族显示List，避免重复创建对象
     */
    public final void resetNobleList() {
        // The list is created on the first call and cleared on later calls, so every
        // getNobleShowList call hands back the same List object.
        if (null == nobleShowList) {
            nobleShowList = new ArrayList<>();
        } else {
            nobleShowList.clear();
        }
    }

    /**
     * 获取聊天室贵族动画列表
     */
    public List<ChatRoomOpenNobleShowBean> getNobleShowList() {
        //重置
        resetNobleList();
        // peek leaves the head in place, so a banner that fails the type or class test stays
        // queued for dequeue.
        ChatRoomCMDBannerBase cmd = bannerQueue.peek();
        if (null != cmd && (cmd.getType() == 1 || cmd.getType() == 3)) {
            if (cmd instanceof ChatRoomOpenNobleShowBean) {
                // The head is removed only after both the type test and the instanceof test pass.
                bannerQueue.poll();
                nobleShowList.add((ChatRoomOpenNobleShowBean) cmd);
                ChatRoomOpenNobleShowBean startPlaceholder = new ChatRoomOpenNobleShowBean();
                startPlaceholder.setRoomID(-1L);
                // Example: with a noble bean N at the head, the result is [placeholder(-1), N,
                // placeholder(-1)] of size 3; in every other case the list comes back empty.
                nobleShowList.add(0, startPlaceholder);
                ChatRoomOpenNobleShowBean endPlaceholder = new ChatRoomOpenNobleShowBean();
                endPlaceholder.setRoomID(-1L);
                nobleShowList.add(nobleShowList.size(), endPlaceholder);
            }
        }
        return nobleShowList;
    }

    /**
     * 清空队列
     */
    public void clearQueue() {
        if (null != bannerQueue) {
            bannerQueue.clear();
        }
    }

}
