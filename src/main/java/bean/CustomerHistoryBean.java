package bean;

import com.evmebex.im.sdk.bean.ChatContentMessage;

import java.util.List;

/**
 * One page of the customer-service chat history.
 */
public class CustomerHistoryBean {
    public List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    /** A message of the history as the server keeps it. */
    public static class Item extends ChatContentMessage {
        public ChatContentMessage buildMessage() {
            setPayloadStr(getPayloadStrNofilter());
            return this;
        }
    }
}
