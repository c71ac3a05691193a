package bean;

import com.google.gson.annotations.SerializedName;

/**
 * The state of the user's request for a human agent: its state, the place in the queue and when
 * the request was made.
 */
public class ConnectionInfoBean {
    public int state;
    @SerializedName("queue_num")
    public int queueNum;
    @SerializedName("create_time")
    public long createTime;

    public int getState() {
        return state;
    }

    public int getQueueNum() {
        return queueNum;
    }

    public long getCreateTime() {
        return createTime;
    }
}
