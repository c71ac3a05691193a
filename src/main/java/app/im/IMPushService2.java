/*
 * Carries twenty one-way calls from the IM service to the main process over one binder. Each
 * method has an index from 0 to 19, and its transaction code is FIRST_CALL_TRANSACTION plus that
 * index. Proxy turns a call into a parcel: the interface token, then each argument in parameter
 * order, with booleans written as the ints 1 or 0 and each message preceded by a presence flag.
 * Stub checks the token and reads the values back in exactly that order before calling the
 * abstract method a subclass implements. Because the calls are one-way, none of them returns a
 * result or sends anything back.
 */
package app.im;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.evmebex.im.sdk.bean.IMGameMessage;
import com.evmebex.im.sdk.bean.IMMessage;

/**
 * Callbacks from the IM service process (IMPushService) to the main process: connection and login state, errors and
 * received messages, which IIMPushServiceStub hands to ImConnectionHandler.
 * Binder interface as the aidl tool writes it: calls are one-way; Stub is the service side, asInterface
 * gives the local object in its own process and a proxy across processes.
 */
public interface IMPushService2 extends IInterface {

    /**
     * Indexes 0 to 6 carry no arguments, so only the transaction code tells them apart.
     */
    void clearQueue() throws RemoteException;

    void closeChannel() throws RemoteException;

    void heartbeat() throws RemoteException;

    void resetSession() throws RemoteException;

    void logout() throws RemoteException;

    void reconnect() throws RemoteException;

    void onConnectStarted() throws RemoteException;

    /**
     * Index 7. The int and then the string are written; a null message string crosses as null.
     */
    void onError(int errorCode, String errorMessage) throws RemoteException;

    /**
     * Indexes 8 and 9 share one layout: the presence flag, then the message when it is present.
     */
    void onMessageReceived(IMMessage msg) throws RemoteException;

    void onServiceMessageReceived(IMMessage msg) throws RemoteException;

    /**
     * Indexes 10 to 13 again carry no arguments.
     */
    void connect() throws RemoteException;

    void disconnect() throws RemoteException;

    void checkConnection() throws RemoteException;

    void flushMessages() throws RemoteException;

    /**
     * Indexes 14, 15 and 17 each carry one flagged Parcelable.
     */
    void sendMessage(IMMessage msg) throws RemoteException;

    void sendReply(IMMessage msg) throws RemoteException;

    /**
     * Index 16. withAck goes first as 1 or 0, then the presence flag and the message. For example,
     * sendMessageWithAck(true, null) sends the token, then 1, then 0.
     */
    void sendMessageWithAck(boolean withAck, IMMessage msg) throws RemoteException;

    void sendGameMessage(IMGameMessage msg) throws RemoteException;

    /**
     * Index 18. The two booleans are written as ints, followed by the int code and then the
     * string, in parameter order.
     */
    void configure(boolean flag1, boolean flag2, int code, String errorMessage) throws RemoteException;

    /**
     * Index 19, laid out like sendMessageWithAck.
     */
    void sendReplyWithAck(boolean withAck, IMMessage msg) throws RemoteException;

    /**
     * Receiving-side base class. Attaching the interface in the constructor lets asInterface
     * return this object directly to callers in the same process.
     */
    abstract class Stub extends Binder implements IMPushService2 {
        static final String DESCRIPTOR = "app.im.IMPushService2";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null. A binder owned by this process yields the object itself, so no
         * parceling happens; any other binder is wrapped in Proxy.
         */
        public static IMPushService2 asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMPushService2 ? (IMPushService2) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the descriptor query, so a caller can check which interface the binder
            // implements.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Admits indexes 0 to 19 only; anything else goes to Binder's own handling. The + 19
            // bound must change whenever a method is added.
            if (code < FIRST_CALL_TRANSACTION || code > FIRST_CALL_TRANSACTION + 19) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the token at the head of the parcel is not DESCRIPTOR,
            // before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code - FIRST_CALL_TRANSACTION) {
                case 0:
                    clearQueue();
                    return true;
                case 1:
                    closeChannel();
                    return true;
                case 2:
                    heartbeat();
                    return true;
                case 3:
                    resetSession();
                    return true;
                case 4:
                    logout();
                    return true;
                case 5:
                    reconnect();
                    return true;
                case 6:
                    onConnectStarted();
                    return true;
                case 7:
                    // Java evaluates call arguments left to right, so the int is read before the
                    // string. This matches the order in which Proxy.onError writes them.
                    onError(data.readInt(), data.readString());
                    return true;
                case 8:
                    // Flag 0 gives null without calling CREATOR; any other value means the message
                    // bytes follow.
                    onMessageReceived(data.readInt() != 0 ? IMMessage.CREATOR.createFromParcel(data) : null);
                    return true;
                case 9:
                    onServiceMessageReceived(data.readInt() != 0 ? IMMessage.CREATOR.createFromParcel(data) : null);
                    return true;
                case 10:
                    connect();
                    return true;
                case 11:
                    disconnect();
                    return true;
                case 12:
                    checkConnection();
                    return true;
                case 13:
                    flushMessages();
                    return true;
                case 14:
                    sendMessage(data.readInt() != 0 ? IMMessage.CREATOR.createFromParcel(data) : null);
                    return true;
                case 15:
                    sendReply(data.readInt() != 0 ? IMMessage.CREATOR.createFromParcel(data) : null);
                    return true;
                case 16:
                    // The ack flag is read before the presence flag, as Proxy writes them.
                    // Swapping the two would read the ack as the presence flag. For example,
                    // sendMessageWithAck(false, msg) arrives as 0, then 1, then msg's bytes.
                    sendMessageWithAck(data.readInt() != 0, data.readInt() != 0 ? IMMessage.CREATOR.createFromParcel(data) : null);
                    return true;
                case 17:
                    sendGameMessage(data.readInt() != 0 ? IMGameMessage.CREATOR.createFromParcel(data) : null);
                    return true;
                case 18:
                    // Reads four values in the order Proxy.configure writes them: flag1, flag2,
                    // code, then the string.
                    configure(data.readInt() != 0, data.readInt() != 0, data.readInt(), data.readString());
                    return true;
                case 19:
                    sendReplyWithAck(data.readInt() != 0, data.readInt() != 0 ? IMMessage.CREATOR.createFromParcel(data) : null);
                    return true;
                // Unreachable after the range check, which admits only 0 to 19.
                default:
                    return false;
            }
        }

        /**
         * Client side for a binder in another process. Each method fills a fresh parcel and hands
         * it to call with its index.
         */
        static class Proxy implements IMPushService2 {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * One-way transact returns without waiting, so no reply parcel is used and the caller
             * never learns the receiver's outcome. finally recycles the parcel back to the pool
             * even when transact throws RemoteException.
             */
            private void call(int index, Parcel data) throws RemoteException {
                try {
                    remote.transact(FIRST_CALL_TRANSACTION + index, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            /**
             * Each request starts with the token that onTransact checks with enforceInterface.
             */
            private Parcel obtain() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void clearQueue() throws RemoteException {
                Parcel data = obtain();
                call(0, data);
            }

            @Override
            public void closeChannel() throws RemoteException {
                Parcel data = obtain();
                call(1, data);
            }

            @Override
            public void heartbeat() throws RemoteException {
                Parcel data = obtain();
                call(2, data);
            }

            @Override
            public void resetSession() throws RemoteException {
                Parcel data = obtain();
                call(3, data);
            }

            @Override
            public void logout() throws RemoteException {
                Parcel data = obtain();
                call(4, data);
            }

            @Override
            public void reconnect() throws RemoteException {
                Parcel data = obtain();
                call(5, data);
            }

            @Override
            public void onConnectStarted() throws RemoteException {
                Parcel data = obtain();
                call(6, data);
            }

            @Override
            public void onError(int errorCode, String errorMessage) throws RemoteException {
                Parcel data = obtain();
                // Written in the same order that case 7 reads: the int first, then the string.
                data.writeInt(errorCode);
                data.writeString(errorMessage);
                call(7, data);
            }

            @Override
            public void onMessageReceived(IMMessage msg) throws RemoteException {
                Parcel data = obtain();
                // Flag 1 followed by the message's own parcel form, or 0 alone for null. Case 8
                // reads it back the same way.
                if (msg != null) {
                    data.writeInt(1);
                    msg.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(8, data);
            }

            @Override
            public void onServiceMessageReceived(IMMessage msg) throws RemoteException {
                Parcel data = obtain();
                if (msg != null) {
                    data.writeInt(1);
                    msg.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(9, data);
            }

            @Override
            public void connect() throws RemoteException {
                Parcel data = obtain();
                call(10, data);
            }

            @Override
            public void disconnect() throws RemoteException {
                Parcel data = obtain();
                call(11, data);
            }

            @Override
            public void checkConnection() throws RemoteException {
                Parcel data = obtain();
                call(12, data);
            }

            @Override
            public void flushMessages() throws RemoteException {
                Parcel data = obtain();
                call(13, data);
            }

            @Override
            public void sendMessage(IMMessage msg) throws RemoteException {
                Parcel data = obtain();
                if (msg != null) {
                    data.writeInt(1);
                    msg.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(14, data);
            }

            @Override
            public void sendReply(IMMessage msg) throws RemoteException {
                Parcel data = obtain();
                if (msg != null) {
                    data.writeInt(1);
                    msg.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(15, data);
            }

            @Override
            public void sendMessageWithAck(boolean withAck, IMMessage msg) throws RemoteException {
                Parcel data = obtain();
                // withAck is written before the presence flag, mirroring the read order in case
                // 16.
                data.writeInt(withAck ? 1 : 0);
                if (msg != null) {
                    data.writeInt(1);
                    msg.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(16, data);
            }

            @Override
            public void sendGameMessage(IMGameMessage msg) throws RemoteException {
                Parcel data = obtain();
                if (msg != null) {
                    data.writeInt(1);
                    msg.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(17, data);
            }

            @Override
            public void configure(boolean flag1, boolean flag2, int code, String errorMessage) throws RemoteException {
                Parcel data = obtain();
                // Booleans travel as 1 or 0 and are read back with != 0. The code may be any int,
                // and the string may be null.
                data.writeInt(flag1 ? 1 : 0);
                data.writeInt(flag2 ? 1 : 0);
                data.writeInt(code);
                data.writeString(errorMessage);
                call(18, data);
            }

            @Override
            public void sendReplyWithAck(boolean withAck, IMMessage msg) throws RemoteException {
                Parcel data = obtain();
                // Same order as sendMessageWithAck: the ack int, then the presence flag, then the
                // message.
                data.writeInt(withAck ? 1 : 0);
                if (msg != null) {
                    data.writeInt(1);
                    msg.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(19, data);
            }

        }
    }
}
