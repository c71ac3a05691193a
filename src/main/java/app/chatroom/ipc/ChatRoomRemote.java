/*
 * Defines a Binder IPC contract for a chat room, so that code in one process can call methods on
 * an object that lives in another. ChatRoomStub is the receiving side: a subclass supplies the
 * chat room methods, and onTransact reads each incoming Parcel by its transaction code, calls the
 * matching method and writes any result back. ChatRoomProxy is the sending side: each method
 * writes an interface token and its arguments, calls transact on the remote IBinder with the same
 * code, then reads a status and any result. asInterface chooses between them, so the proxy and the
 * stub must agree on codes and on the order of every value written and read.
 */
package app.chatroom.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.evmebex.chatroom.entity.Speaking;

/**
 * Every method declares RemoteException because any call may cross a process boundary and fail in
 * transport.
 */
public interface ChatRoomRemote extends IInterface {
    void updateSpeaking(Speaking speaking) throws RemoteException;

    void onRoomEntered() throws RemoteException;

    void onJoinChannelSuccess(String channel, int uid, int elapsed) throws RemoteException;

    void onUserOffline(int uid, int reason) throws RemoteException;

    void setUserRole(int seatRole, int yyid) throws RemoteException;

    boolean isMicMuted() throws RemoteException;

    boolean isSpeakerOn() throws RemoteException;

    void release() throws RemoteException;

    void reset() throws RemoteException;

    void setAllMuted(boolean muted) throws RemoteException;

    void sendMessage(int userId, int seatRole, String content) throws RemoteException;

    void kickUser(int targetId) throws RemoteException;

    int findSeatIndex(int vTheUserId, String uAtMicListArray) throws RemoteException;

    /**
     * Only dispatch and asBinder are implemented here; all chat room behaviour is left to the
     * concrete subclass.
     */
    abstract class ChatRoomStub extends Binder implements ChatRoomRemote {

        /**
         * The proxy writes this token first in every request and the stub checks it with
         * enforceInterface, so both sides must use an identical string or the call is rejected.
         */
        private static final String BINDER_DESCRIPTOR = "com.evmebex.chatroom.activity.IChatRoomActivity";

        // Transaction codes 1..13, in the order the remote side expects them
        private static final int ON_ROOM_ENTERED_TRANSACT = FIRST_CALL_TRANSACTION + 0;
        /**
         * Codes chain by +1 from FIRST_CALL_TRANSACTION (1), so ON_ROOM_ENTERED is 1 and
         * FIND_SEAT_INDEX is 13, and UPDATE_SPEAKING is 7 although it is declared first in the
         * interface; inserting a constant mid-chain shifts every later code and breaks a peer
         * built with the old numbering.
         */
        private static final int ON_JOIN_CHANNEL_SUCCESS_TRANSACT = ON_ROOM_ENTERED_TRANSACT + 1;
        private static final int ON_USER_OFFLINE_TRANSACT = ON_JOIN_CHANNEL_SUCCESS_TRANSACT + 1;
        private static final int SET_USER_ROLE_TRANSACT = ON_USER_OFFLINE_TRANSACT + 1;
        private static final int RELEASE_TRANSACT = SET_USER_ROLE_TRANSACT + 1;
        private static final int SET_ALL_MUTED_TRANSACT = RELEASE_TRANSACT + 1;
        private static final int UPDATE_SPEAKING_TRANSACT = SET_ALL_MUTED_TRANSACT + 1;
        private static final int IS_MIC_MUTED_TRANSACT = UPDATE_SPEAKING_TRANSACT + 1;
        private static final int IS_SPEAKER_ON_TRANSACT = IS_MIC_MUTED_TRANSACT + 1;
        private static final int RESET_TRANSACT = IS_SPEAKER_ON_TRANSACT + 1;
        private static final int SEND_MESSAGE_TRANSACT = RESET_TRANSACT + 1;
        private static final int KICK_USER_TRANSACT = SEND_MESSAGE_TRANSACT + 1;
        private static final int FIND_SEAT_INDEX_TRANSACT = KICK_USER_TRANSACT + 1;

        /**
         * Registering under the descriptor lets queryLocalInterface return this object directly to
         * callers in the same process.
         */
        public ChatRoomStub() {
            this.attachInterface(this, BINDER_DESCRIPTOR);
        }

        /**
         * A null binder yields null; a binder from this process yields the stub itself, so calls
         * run directly without Parcels; any other binder is wrapped in a new proxy on each call.
         */
        public static ChatRoomRemote asInterface(IBinder remote) {
            if (remote == null) {
                return null;
            }
            IInterface iInterface = remote.queryLocalInterface(BINDER_DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ChatRoomRemote) {
                return (ChatRoomRemote) iInterface;
            } else {
                return new ChatRoomProxy(remote);
            }
        }

        /**
         * Returning true reports the code as handled; codes not listed fall through to Binder's
         * own handling.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query, so no interface token is checked here.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(BINDER_DESCRIPTOR);
                    return true;
                }
                case ON_ROOM_ENTERED_TRANSACT: {
                    // The token sits at the start of the request, so it must be checked before any
                    // argument is read.
                    data.enforceInterface(BINDER_DESCRIPTOR);
                    onRoomEntered();
                    // Writes the success status that the proxy's readException consumes before it
                    // reads any result.
                    reply.writeNoException();
                    return true;
                }
                case ON_JOIN_CHANNEL_SUCCESS_TRANSACT: {
                    data.enforceInterface(BINDER_DESCRIPTOR);
                    // Reads follow the proxy's write order (string, uid, elapsed); swapping the
                    // two int reads would silently exchange their values.
                    onJoinChannelSuccess(data.readString(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case ON_USER_OFFLINE_TRANSACT: {
                    data.enforceInterface(BINDER_DESCRIPTOR);
                    onUserOffline(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case SET_USER_ROLE_TRANSACT: {
                    data.enforceInterface(BINDER_DESCRIPTOR);
                    setUserRole(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case RELEASE_TRANSACT: {
                    data.enforceInterface(BINDER_DESCRIPTOR);
                    release();
                    reply.writeNoException();
                    return true;
                }
                case SET_ALL_MUTED_TRANSACT: {
                    data.enforceInterface(BINDER_DESCRIPTOR);
                    // The boolean travels as an int; any nonzero value counts as true, and the
                    // proxy sends 1 or 0.
                    setAllMuted(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                case UPDATE_SPEAKING_TRANSACT: {
                    data.enforceInterface(BINDER_DESCRIPTOR);
                    Speaking msg = null;
                    // A leading int marks presence: 0 means null and no body follows, nonzero
                    // means a Speaking body follows.
                    if (data.readInt() != 0) {
                        msg = Speaking.CREATOR.createFromParcel(data);
                    }
                    updateSpeaking(msg);
                    reply.writeNoException();
                    // The Speaking is written back after the call, so changes made by the
                    // implementation can be copied into the caller's object; flag 1 is
                    // PARCELABLE_WRITE_RETURN_VALUE.
                    if (msg != null) {
                        reply.writeInt(1);
                        msg.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case IS_MIC_MUTED_TRANSACT: {
                    data.enforceInterface(BINDER_DESCRIPTOR);
                    boolean result = isMicMuted();
                    reply.writeNoException();
                    // The result follows the status as 1 or 0, which the proxy turns back into a
                    // boolean.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case IS_SPEAKER_ON_TRANSACT: {
                    data.enforceInterface(BINDER_DESCRIPTOR);
                    boolean result = isSpeakerOn();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case RESET_TRANSACT: {
                    data.enforceInterface(BINDER_DESCRIPTOR);
                    reset();
                    reply.writeNoException();
                    return true;
                }
                case SEND_MESSAGE_TRANSACT: {
                    data.enforceInterface(BINDER_DESCRIPTOR);
                    // Argument order is userId, seatRole, then content, matching the proxy's
                    // writes.
                    sendMessage(data.readInt(),data.readInt(),data.readString());
                    reply.writeNoException();
                    return true;
                }
                case KICK_USER_TRANSACT: {
                    data.enforceInterface(BINDER_DESCRIPTOR);
                    kickUser(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case FIND_SEAT_INDEX_TRANSACT: {
                    data.enforceInterface(BINDER_DESCRIPTOR);
                    // The int result is written after the status so the proxy reads it only on
                    // success.
                    int result = findSeatIndex(data.readInt(),data.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                default: {
                    // Standard codes are handled by Binder; anything else returns false there.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder handed to other processes.
            return this;
        }

        /**
         * Flags of 0 make each transact synchronous, so every proxy method blocks until the remote
         * method returns.
         */
        public static class ChatRoomProxy implements ChatRoomRemote {
            /**
             * All proxy calls go through this binder, and asBinder returns it.
             */
            public IBinder remote;

            public ChatRoomProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void updateSpeaking(Speaking msg) throws RemoteException {
                // Both Parcels come from the shared pool; the finally block recycles them even
                // when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BINDER_DESCRIPTOR);
                    if (msg != null) {
                        _data.writeInt(1);
                        // Flags of 0 on the outgoing write, since this is a request rather than a
                        // return value.
                        msg.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(UPDATE_SPEAKING_TRANSACT, _data, _reply, 0);
                    // Rethrows an exception reported by the remote side before any returned value
                    // is read.
                    _reply.readException();
                    // A nonzero flag means the stub wrote the Speaking back, and readFromParcel
                    // overwrites the caller's object in place with those fields.
                    if (_reply.readInt() != 0) {
                        msg.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRoomEntered() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BINDER_DESCRIPTOR);
                    // No arguments; the request carries only the interface token.
                    remote.transact(ON_ROOM_ENTERED_TRANSACT, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BINDER_DESCRIPTOR);
                    // Write order string, uid, elapsed must match the stub's reads.
                    _data.writeString(channel);
                    _data.writeInt(uid);
                    _data.writeInt(elapsed);
                    remote.transact(ON_JOIN_CHANNEL_SUCCESS_TRANSACT, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUserOffline(int uid, int reason) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BINDER_DESCRIPTOR);
                    // uid before reason, the order the stub reads them.
                    _data.writeInt(uid);
                    _data.writeInt(reason);
                    remote.transact(ON_USER_OFFLINE_TRANSACT, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setUserRole(int seatRole, int yyid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BINDER_DESCRIPTOR);
                    // seatRole first, then yyid, matching the stub's two reads.
                    _data.writeInt(seatRole);
                    _data.writeInt(yyid);
                    remote.transact(SET_USER_ROLE_TRANSACT, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAllMuted(boolean muted) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BINDER_DESCRIPTOR);
                    // Encoded as 1 or 0 to match the stub's nonzero test.
                    _data.writeInt(muted ? 1 : 0);
                    remote.transact(SET_ALL_MUTED_TRANSACT, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isMicMuted() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BINDER_DESCRIPTOR);
                    remote.transact(IS_MIC_MUTED_TRANSACT, _data, _reply, 0);
                    _reply.readException();
                    // The stub writes 1 or 0; any nonzero value is read as true.
                    return 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isSpeakerOn() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BINDER_DESCRIPTOR);
                    remote.transact(IS_SPEAKER_ON_TRANSACT, _data, _reply, 0);
                    _reply.readException();
                    // Same 1 or 0 decoding as isMicMuted.
                    return 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void release() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BINDER_DESCRIPTOR);
                    // No arguments; only the token is sent and only the status is read back.
                    remote.transact(RELEASE_TRANSACT, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reset() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BINDER_DESCRIPTOR);
                    // Like release, carries only the token and reads only the status.
                    remote.transact(RESET_TRANSACT, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendMessage(int userId, int seatRole, String content) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BINDER_DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeInt(seatRole);
                    // Written as userId, seatRole, content, matching the stub's reads.
                    _data.writeString(content);
                    remote.transact(SEND_MESSAGE_TRANSACT, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void kickUser(int targetId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BINDER_DESCRIPTOR);
                    // Sends the single int target id after the token.
                    _data.writeInt(targetId);
                    remote.transact(KICK_USER_TRANSACT, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int findSeatIndex(int vTheUserId, String uAtMicListArray) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BINDER_DESCRIPTOR);
                    _data.writeInt(vTheUserId);
                    _data.writeString(uAtMicListArray);
                    remote.transact(FIND_SEAT_INDEX_TRANSACT, _data, _reply, 0);
                    _reply.readException();
                    // Returns the int the stub's findSeatIndex produced, unchanged.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returning the remote binder means passing this proxy onward resolves to the
                // original remote object.
                return remote;
            }
        }
    }
}
