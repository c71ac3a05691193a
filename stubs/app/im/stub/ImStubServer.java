/*
 * Stands in for the app's IM socket server (the MINA connection of im.connect.ConnectionManager): a small
 * server on 127.0.0.1 that speaks the app's own packet framing: 4-byte body length, packet type, packet format,
 * CR LF, JSON body; it writes with the app's PacketEncoder and reads packets by that header. On connect it
 * sends the heartbeat request that starts the client's login; it answers the login (AuthRequest) with a
 * Response that accepts the token a test or run registered for the user (hashed as the client hashes it, or
 * plain), answers heartbeats, delivers content-message lists to a signed-in user and records the client's acks.
 * Game ("Jing") requests are recorded as they come (their protobuf fields) and answered with the game server's
 * messages given for their path (or for "path?field=value": the requests whose JSON payload holds that field with that
 * value, as the server answers a room by its id); a test's answer or push is written back to the user as a Jing response.
 */
package app.im.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evmebex.im.sdk.bean.HeartbeatMessageBody;
import com.evmebex.im.sdk.bean.IMMessage;
import com.evmebex.im.sdk.bean.LoginMessageBody;
import com.evmebex.im.sdk.bean.MessageBody;
import com.evmebex.im.sdk.bean.ResponseMessageBody;
import com.evmebex.im.sdk.constant.AuthType;
import com.evmebex.im.sdk.constant.ErrorCode;
import com.evmebex.im.sdk.constant.PacketFormat;
import com.evmebex.im.sdk.constant.PacketType;
import com.evmebex.im.sdk.util.IMUtil;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import app.im.buffer.PacketEncoder;

public class ImStubServer {

    private final NioSocketAcceptor acceptor = new NioSocketAcceptor();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, IoSession> signedIn = new ConcurrentHashMap<>();
    private final AtomicInteger seq = new AtomicInteger(1000);
    /** The seqs of the packets the clients acknowledged, in order. */
    public final List<Integer> acks = new CopyOnWriteArrayList<>();
    /** Every login the server answered, as "userId:accepted". */
    public final List<String> logins = new CopyOnWriteArrayList<>();
    /** The game requests the clients sent, in order. */
    public final List<JingRequest> jingRequests = new CopyOnWriteArrayList<>();

    /** For each game request path: the game server's messages, path to data, the request's own path its answer. */
    private final Map<String, JsonObject> jingAnswers = new ConcurrentHashMap<>();

    /** A game request: the service and path it asks, its uuid (the device key) and its JSON payload. */
    public static class JingRequest {
        public String uuid = "", service = "", path = "", payload = "";

        static JingRequest parse(byte[] bytes) throws IOException {
            JingRequest r = new JingRequest();
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 2: r.uuid = in.readString(); break;
                    case 5: r.service = in.readString(); break;
                    case 6: r.path = in.readString(); break;
                    case 7: r.payload = in.readBytes().toStringUtf8(); break;
                    default: in.skipField(tag);
                }
            }
            return r;
        }

        @Override
        public String toString() {
            return service + " " + path + " " + payload;
        }
    }

    /**
     * Writes a game server's message to the signed-in user: the answer to the request with this uuid,
     * or a push (path "Push.*"); false when the user is not signed in.
     */
    public boolean jingRespond(String userId, String uuid, String service, String path, int code, String msg,
                               String data) throws IOException {
        IoSession session = signedIn.get(userId);
        if (session == null) return false;
        jing(session, uuid, service, path, code, msg, data);
        return true;
    }

    /** Answers the game requests on this path (or "path?field=value") with these messages: {"path": data, ...}. */
    public void answerJing(String path, String messagesJson) {
        jingAnswers.put(path, JsonParser.parseString(messagesJson).getAsJsonObject());
    }

    private void jing(IoSession session, String uuid, String service, String path, int code, String msg, String data)
            throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt32(1, seq.incrementAndGet());
        out.writeString(2, uuid);
        out.writeString(3, service);
        out.writeString(4, path);
        out.writeInt32(5, code);
        out.writeString(6, msg == null ? "" : msg);
        if (data != null) out.writeString(7, data);
        out.flush();
        byte[] body = bytes.toByteArray();
        IoBuffer buffer = IoBuffer.allocate(body.length + 8);
        buffer.putInt(body.length).put((byte) PacketType.PTJING_RES.getValue()).put((byte) PacketFormat.Plain.getValue());
        buffer.put((byte) '\r').put((byte) '\n').put(body).flip();
        session.write(buffer);
    }

    /** Binds 127.0.0.1:port (0: a free port). */
    public ImStubServer start(int port) throws IOException {
        acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(new ProtocolCodecFactory() {
            final PacketEncoder encoder = new PacketEncoder();

            @Override
            public ProtocolEncoder getEncoder(IoSession session) {
                return encoder;
            }

            @Override
            public ProtocolDecoder getDecoder(IoSession session) {
                return new PacketReader();
            }
        }));
        acceptor.setHandler(new Handler());
        acceptor.bind(new InetSocketAddress("127.0.0.1", port));
        return this;
    }

    public int getPort() {
        return acceptor.getLocalAddress().getPort();
    }

    /** The IM token (cookie) the user signs in with. */
    public void setToken(String userId, String token) {
        tokens.put(userId, token);
    }

    public boolean isSignedIn(String userId) {
        return signedIn.containsKey(userId);
    }

    /**
     * Sends a content-message list ({"M": [...messages...]}, the messages as JSON) to the signed-in user;
     * returns its seq, or -1 when the user is not signed in.
     */
    public int deliver(String userId, String messagesJson) {
        IoSession session = signedIn.get(userId);
        if (session == null) return -1;
        int packetSeq = seq.incrementAndGet();
        IMMessage message = new IMMessage();
        message.setPacketType(PacketType.ContentMessageList);
        message.setPacketFormat(PacketFormat.Plain);
        message.setBody(new RawBody("{\"I\":" + packetSeq + ",\"M\":" + messagesJson + "}"));
        session.write(message);
        return packetSeq;
    }

    /** Closes the user's connection, as a network drop does; the app connects and signs in again. */
    public void drop(String userId) {
        IoSession session = signedIn.remove(userId);
        if (session != null) session.closeNow();
    }

    public void stop() {
        acceptor.dispose(true);
    }

    /** A body whose JSON is given as is. */
    static class RawBody extends MessageBody {
        private final transient String json;

        RawBody(String json) {
            this.json = json;
        }

        @Override
        public String toJSONString() {
            return json;
        }
    }

    /** Reads one packet per header: its type, and its body as packetBytes. */
    static class PacketReader extends CumulativeProtocolDecoder {
        @Override
        protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) {
            if (in.remaining() < 8) return false;
            in.mark();
            int length = in.getInt();
            int type = in.get();
            in.get();
            if (in.get() != '\r' || in.get() != '\n' || in.remaining() < length) {
                in.reset();
                return false;
            }
            byte[] body = new byte[length];
            in.get(body);
            IMMessage message = new IMMessage();
            message.setPacketType(PacketType.fromValue(type));
            message.setPacketBytes(body);
            out.write(message);
            return true;
        }
    }

    private static String text(IMMessage message) {
        return new String(message.packetBytes, StandardCharsets.UTF_8);
    }

    private boolean accepts(LoginMessageBody body) {
        LoginMessageBody.LoginPayload payload = body.getPayload();
        if (payload == null && body.getPayloadStr() != null) {
            payload = new Gson().fromJson(body.getPayloadStr(), LoginMessageBody.LoginPayload.class);
        }
        if (payload == null) return false;
        String userId = String.valueOf(payload.userId);
        String token = tokens.get(userId);
        if (token == null || payload.cookie == null) return false;
        String expected = body.getAuthType() == AuthType.Hash.getValue()
                ? IMUtil.authHash(userId, token, payload.timestamp) : token;
        return expected.equals(payload.cookie);
    }

    private static void reply(IoSession session, PacketType type, MessageBody body) {
        IMMessage message = new IMMessage();
        message.setPacketType(type);
        message.setPacketFormat(PacketFormat.Plain);
        message.setBody(body);
        session.write(message);
    }

    private class Handler extends IoHandlerAdapter {
        @Override
        public void sessionOpened(IoSession session) {
            HeartbeatMessageBody heartbeat = new HeartbeatMessageBody();
            heartbeat.seq = seq.incrementAndGet();
            heartbeat.payload = String.valueOf(System.currentTimeMillis() * 1000000L);
            reply(session, PacketType.HeartbeatReq, heartbeat);
        }

        @Override
        public void messageReceived(IoSession session, Object object) {
            if (!(object instanceof IMMessage)) return;
            IMMessage message = (IMMessage) object;
            PacketType type = message.getPacketType();
            if (type == PacketType.AuthRequest) {
                LoginMessageBody login = new Gson().fromJson(text(message), LoginMessageBody.class);
                boolean ok = login != null && accepts(login);
                ResponseMessageBody response = new ResponseMessageBody();
                response.seq = login == null ? 0 : login.seq;
                response.errorCode = ok ? 0 : ErrorCode.AuthFailed.code;
                response.errorMessage = ok ? "Success" : "Auth failed";
                if (ok) {
                    LoginMessageBody.LoginPayload payload = login.getPayload() != null ? login.getPayload()
                            : new Gson().fromJson(login.getPayloadStr(), LoginMessageBody.LoginPayload.class);
                    signedIn.put(String.valueOf(payload.userId), session);
                }
                logins.add((login == null ? "?" : String.valueOf(login.getPayloadStr())) + ":" + ok);
                reply(session, PacketType.Response, response);
            } else if (type == PacketType.HeartbeatReq) {
                reply(session, PacketType.HeartbeatResp, new Gson().fromJson(text(message), HeartbeatMessageBody.class));
            } else if (type == PacketType.Response) {
                acks.add(new Gson().fromJson(text(message), MessageBody.class).getSeq());
            } else if (type == PacketType.PTJING_REQ) {
                try {
                    JingRequest request = JingRequest.parse(message.packetBytes);
                    jingRequests.add(request);
                    JsonObject messages = jingAnswers.get(request.path);
                    for (Map.Entry<String, JsonObject> given : jingAnswers.entrySet()) {
                        String[] field = given.getKey().split("[?=]", 3);
                        if (field.length == 3 && field[0].equals(request.path) && Pattern.compile("\"" + Pattern.quote(field[1])
                                + "\":\"?" + Pattern.quote(field[2]) + "\"?[,}]").matcher(request.payload).find()) {
                            messages = given.getValue();
                        }
                    }
                    for (Map.Entry<String, JsonElement> m : messages == null ? new JsonObject().entrySet() : messages.entrySet()) {
                        jing(session, m.getKey().equals(request.path) ? request.uuid : "push-" + seq.incrementAndGet(),
                                request.service, m.getKey(), 0, "", m.getValue().toString());
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        @Override
        public void sessionClosed(IoSession session) {
            signedIn.values().remove(session);
        }
    }
}
