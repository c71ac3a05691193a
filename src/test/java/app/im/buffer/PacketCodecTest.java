/*
 * Checks the IM packet framing end to end: heartbeat builds a HeartbeatReq packet through
 * IMMessage and returns its bytes, streamSession sets up a MINA codec session described as a
 * stream transport, and decode feeds bytes to a PacketDecoder and takes one result from the
 * session's output queue. The tests cover the length field counting body bytes, a packet split
 * across two reads, two packets in one read, a hand-built ContentMessage packet, and a Parcel
 * round trip of a simple body. A split packet decodes only when the same decoder and session see
 * both parts.
 */
package app.im.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmebex.im.sdk.bean.HeartbeatMessageBody;
import com.evmebex.im.sdk.bean.IMMessage;
import com.evmebex.im.sdk.bean.IMProtoMessage;
import com.evmebex.im.sdk.bean.MessageBody;
import com.evmebex.im.sdk.bean.SimpleMessageBody;
import com.evmebex.im.sdk.constant.PacketFormat;
import com.evmebex.im.sdk.constant.PacketType;

import android.os.Parcel;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.DefaultTransportMetadata;
import org.apache.mina.core.session.IoSessionConfig;
import org.apache.mina.filter.codec.ProtocolCodecSession;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The IM packet framing: a 4-byte length of the body, type, format, CR LF, body.
 */
@RunWith(RobolectricTestRunner.class)
public class PacketCodecTest {

    /**
     * build() runs before toBytes(), so the bytes come from the built packet; seq 7 is what the
     * first test reads back through getSeq().
     */
    private static byte[] heartbeat(String payload) {
        HeartbeatMessageBody body = new HeartbeatMessageBody();
        body.seq = 7;
        body.payload = payload;
        IMMessage message = new IMMessage();
        message.setPacketType(PacketType.HeartbeatReq);
        message.setPacketFormat(PacketFormat.Plain);
        message.setBody(body);
        message.build();
        return message.toBytes();
    }

    /** A session whose reads may be cut anywhere, as on the app's TCP connection. */
    private static ProtocolCodecSession streamSession() {
        ProtocolCodecSession session = new ProtocolCodecSession();
        // connectionless false with fragmentation true describes a stream whose messages may
        // arrive cut into pieces, as on a TCP socket.
        session.setTransportMetadata(new DefaultTransportMetadata("nio", "socket", false, true,
                InetSocketAddress.class, IoSessionConfig.class, Object.class));
        return session;
    }

    /**
     * Polls a single result, so this returns null when the bytes so far hold no whole packet, and
     * any further packets stay queued.
     */
    private static IMMessage decode(ProtocolCodecSession session, PacketDecoder decoder, byte[] bytes) throws Exception {
        decoder.decode(session, IoBuffer.wrap(bytes), session.getDecoderOutput());
        return (IMMessage) session.getDecoderOutputQueue().poll();
    }

    @Test
    public void theLengthCountsBodyBytesSoNonAsciiTextSurvives() throws Exception {
        byte[] bytes = heartbeat("你好，在吗");
        // Reads the first four bytes as a big-endian int. The header is 4 length bytes, type,
        // format, CR and LF, so 8 bytes, and the length must equal the total minus 8; the
        // payload's characters each take several bytes, so a length counted in characters would
        // not match.
        int length = ((bytes[0] & 0xFF) << 24) | ((bytes[1] & 0xFF) << 16) | ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
        assertEquals(bytes.length - 8, length);

        IMMessage decoded = decode(streamSession(), new PacketDecoder(), bytes);
        assertEquals(PacketType.HeartbeatReq, decoded.getPacketType());
        assertEquals("你好，在吗", ((HeartbeatMessageBody) decoded.getBody()).payload);
        assertEquals(7, decoded.getSeq());
    }

    @Test
    public void aPacketSplitAcrossReadsIsDecodedOnceWholeAndTwoInOneReadBothCome() throws Exception {
        byte[] one = heartbeat("1");
        byte[] two = heartbeat("22");
        ProtocolCodecSession session = streamSession();
        PacketDecoder decoder = new PacketDecoder();

        // Ten bytes are the 8-byte header plus 2 body bytes, too few for a packet, so nothing is
        // output; the second call supplies the rest to the same decoder and session.
        assertEquals(null, decode(session, decoder, Arrays.copyOfRange(one, 0, 10)));
        IMMessage first = decode(session, decoder, Arrays.copyOfRange(one, 10, one.length));
        assertEquals("1", ((HeartbeatMessageBody) first.getBody()).payload);

        // Joins both packets into one buffer to check that a single read yielding two packets puts
        // both on the queue.
        byte[] both = Arrays.copyOf(one, one.length + two.length);
        System.arraycopy(two, 0, both, one.length, two.length);
        decoder.decode(session, IoBuffer.wrap(both), session.getDecoderOutput());
        assertEquals(2, session.getDecoderOutputQueue().size());
        // Drops the first packet, whose payload is "1".
        session.getDecoderOutputQueue().poll();
        IMMessage second = (IMMessage) session.getDecoderOutputQueue().poll();
        assertEquals("22", ((HeartbeatMessageBody) second.getBody()).payload);
        assertTrue(session.getDecoderOutputQueue().isEmpty());
    }

    @Test
    public void aContentMessagePacketIsDecodedNotDropped() throws Exception {
        byte[] body = "{\"seq\":5}".getBytes("UTF-8");
        // Builds the frame by hand in the same layout; ByteBuffer writes the int big-endian by
        // default, and the decoder turns this body into an IMProtoMessage whose seq, 5, comes from
        // the JSON.
        byte[] bytes = ByteBuffer.allocate(8 + body.length).putInt(body.length)
                .put((byte) PacketType.ContentMessage.getValue()).put((byte) PacketFormat.Plain.getValue())
                .put((byte) '\r').put((byte) '\n').put(body).array();
        ProtocolCodecSession session = streamSession();
        new PacketDecoder().decode(session, IoBuffer.wrap(bytes), session.getDecoderOutput());
        assertEquals(5, ((IMProtoMessage) session.getDecoderOutputQueue().poll()).seq);
    }

    @Test
    public void aPacketParcelledKeepsItsSimpleBody() {
        SimpleMessageBody body = new SimpleMessageBody();
        body.seq = 3;
        body.payloadStr = "{\"CMD\":1}";
        body.offline = 1;
        IMMessage message = new IMMessage();
        message.setPacketType(PacketType.ContentMessageList);
        message.setBody(body);
        Parcel parcel = Parcel.obtain();
        message.writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads what writeToParcel wrote; the check that
        // the body is still a SimpleMessageBody with its payloadStr and offline shows the body's
        // class survives parcelling.
        parcel.setDataPosition(0);
        MessageBody read = IMMessage.CREATOR.createFromParcel(parcel).body;
        parcel.recycle();
        assertTrue(read instanceof SimpleMessageBody);
        assertEquals("{\"CMD\":1}", ((SimpleMessageBody) read).payloadStr);
        assertEquals(1, ((SimpleMessageBody) read).offline);
    }
}
