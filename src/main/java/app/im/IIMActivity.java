/*
 * Marshals eleven calls between processes over one binder. Each method has a fixed index, and its
 * transaction code is FIRST_CALL_TRANSACTION plus that index, so the cases in onTransact and the
 * indexes passed by Proxy must stay in step. Proxy writes the interface token and then the
 * arguments. IIMActivityStub checks the token, reads the arguments back in the same order and
 * calls the abstract method a subclass implements. A Parcelable argument is sent behind an int
 * flag, 1 when present and 0 for null, so null survives the crossing; no call writes a reply.
 */
package app.im;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.evmebex.im.sdk.bean.IMGameMessage;
import com.evmebex.im.sdk.bean.IMMessage;
import com.evmebex.im.sdk.bean.IMProtoMessage;

/**
 * Calls from the main process to the IM service process (the binder IMPushService returns, IMServiceStub): listener
 * registration, connecting and closing, and sending messages.
 * Binder interface as the aidl tool writes it: calls are one-way; IIMActivityStub is the service side, asInterface
 * gives the local object in its own process and a proxy across processes.
 */
public interface IIMActivity extends IInterface {

    /**
     * Index 0. The listener crosses as its binder, and the receiving side wraps it with
     * IMPushService2.Stub.asInterface, which gives a proxy when the listener lives in another
     * process.
     */
    void addListener(IMPushService2 listener) throws RemoteException;

    /**
     * Index 1, marshalled the same way as addListener.
     */
    void removeListener(IMPushService2 listener) throws RemoteException;

    /**
     * Index 2; the string may be null, which Parcel.writeString and readString carry through.
     */
    void sendText(String text) throws RemoteException;

    /**
     * Indexes 3 to 7 carry no arguments, so only the transaction code tells them apart.
     */
    void stop() throws RemoteException;

    void connection() throws RemoteException;

    void closeConnection() throws RemoteException;

    void start() throws RemoteException;

    void ping() throws RemoteException;

    /**
     * Indexes 8 to 10 each carry one Parcelable behind the presence flag.
     */
    void sendProtoMessage(IMProtoMessage msg) throws RemoteException;

    void sendMessage(IMMessage msg) throws RemoteException;

    void sendGameMessage(IMGameMessage msg) throws RemoteException;

    /**
     * Service-side base class. Attaching the interface in the constructor lets queryLocalInterface
     * find this object when the caller is in the same process.
     */
    abstract class IIMActivityStub extends Binder implements IIMActivity {
        static final String DESCRIPTOR = "app.im.IIMActivity";

        public IIMActivityStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process resolves to the object itself, so
         * calls become direct Java calls with no parceling. Any other binder is wrapped in Proxy.
         */
        public static IIMActivity asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IIMActivity ? (IIMActivity) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the descriptor query, which lets a caller check which interface this binder
            // implements.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside FIRST_CALL_TRANSACTION to FIRST_CALL_TRANSACTION + 10 are left to
            // Binder's own handling. The upper bound has to grow with any new method.
            if (code < FIRST_CALL_TRANSACTION || code > FIRST_CALL_TRANSACTION + 10) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the token written by Proxy.obtain differs from
            // DESCRIPTOR, so a parcel meant for another interface is never read as arguments.
            data.enforceInterface(DESCRIPTOR);
            switch (code - FIRST_CALL_TRANSACTION) {
                case 0:
                    addListener(IMPushService2.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case 1:
                    removeListener(IMPushService2.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case 2:
                    sendText(data.readString());
                    return true;
                case 3:
                    stop();
                    return true;
                case 4:
                    connection();
                    return true;
                case 5:
                    closeConnection();
                    return true;
                case 6:
                    start();
                    return true;
                case 7:
                    ping();
                    return true;
                case 8:
                    // The flag int is read first; 0 passes null without touching CREATOR,
                    // otherwise CREATOR rebuilds the message from the bytes that follow. For
                    // example, sendProtoMessage(null) arrives as the token followed by the int 0.
                    sendProtoMessage(data.readInt() != 0 ? IMProtoMessage.CREATOR.createFromParcel(data) : null);
                    return true;
                case 9:
                    sendMessage(data.readInt() != 0 ? IMMessage.CREATOR.createFromParcel(data) : null);
                    return true;
                case 10:
                    sendGameMessage(data.readInt() != 0 ? IMGameMessage.CREATOR.createFromParcel(data) : null);
                    return true;
                // Unreachable after the range check above, which admits only 0 to 10.
                default:
                    return false;
            }
        }

        /**
         * Client side, used when the binder lives in another process. Every method builds a fresh
         * parcel, writes its arguments and sends it one-way.
         */
        static class Proxy implements IIMActivity {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * FLAG_ONEWAY makes transact return without waiting for the service, so no reply
             * parcel is passed and the caller never sees the service method's outcome. The finally
             * block recycles the parcel even when transact throws RemoteException, for example for
             * a dead binder.
             */
            private void call(int index, Parcel data) throws RemoteException {
                try {
                    remote.transact(FIRST_CALL_TRANSACTION + index, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            /**
             * Every request starts with DESCRIPTOR as the interface token, which onTransact checks
             * before reading anything else.
             */
            private Parcel obtain() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void addListener(IMPushService2 listener) throws RemoteException {
                Parcel data = obtain();
                // A null listener is written as a null binder, which asInterface on the other side
                // turns back into null.
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(0, data);
            }

            @Override
            public void removeListener(IMPushService2 listener) throws RemoteException {
                Parcel data = obtain();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(1, data);
            }

            @Override
            public void sendText(String text) throws RemoteException {
                Parcel data = obtain();
                data.writeString(text);
                call(2, data);
            }

            @Override
            public void stop() throws RemoteException {
                Parcel data = obtain();
                call(3, data);
            }

            @Override
            public void connection() throws RemoteException {
                Parcel data = obtain();
                call(4, data);
            }

            @Override
            public void closeConnection() throws RemoteException {
                Parcel data = obtain();
                call(5, data);
            }

            @Override
            public void start() throws RemoteException {
                Parcel data = obtain();
                call(6, data);
            }

            @Override
            public void ping() throws RemoteException {
                Parcel data = obtain();
                call(7, data);
            }

            @Override
            public void sendProtoMessage(IMProtoMessage msg) throws RemoteException {
                Parcel data = obtain();
                // Writes flag 1 followed by the message's own parcel form. This must mirror the
                // read in onTransact case 8.
                if (msg != null) {
                    data.writeInt(1);
                    msg.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(8, data);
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
                call(9, data);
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
                call(10, data);
            }

        }
    }
}
