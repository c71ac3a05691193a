/*
 * Splits the accumulated inbound byte stream into length-prefixed packets and turns each complete
 * packet into a message object for the next filter.
 */
package app.im.buffer;

import com.evmebex.im.sdk.util.IMConst;
import com.evmebex.im.sdk.util.IMMessageUtil;
import com.evmebex.im.sdk.util.IMUtil;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

/**
 * IO缓冲区 数据解码
 */
public class PacketDecoder extends CumulativeProtocolDecoder {

    @Override
    public boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
        boolean result = false;
        try {
            int totalLength = in.remaining();
            // Waits until more than a header's worth of bytes has arrived; returning false leaves
            // them buffered for MINA to add to.
            if (totalLength <= IMConst.PACKET_HEADER_LENGTH) return result;
            in.mark();
            byte[] legnthBuffer = new byte[4];
            in.get(legnthBuffer);
            int packageLength = IMUtil.parsePacketLength(legnthBuffer);
            // The parsed length counts only what follows the header, so the header size is added
            // to get the full packet size.
            packageLength += IMConst.PACKET_HEADER_LENGTH;
            // Rewinds to the packet start so the copied bytes include the length prefix.
            in.reset();
            if (totalLength >= packageLength) {
                // Returning true makes MINA call again while bytes remain, so several packets in
                // one buffer are decoded in turn.
                result = true;
                //解析整个包
                byte[] messageWriten = new byte[packageLength];
                in.get(messageWriten);
                Object message = IMMessageUtil.fromBytes(messageWriten);
                if (null != message) {
                    out.write(message);
                }
            }
        } catch (Exception ex) {
            throw ex;
        }
        return result;
    }

}
