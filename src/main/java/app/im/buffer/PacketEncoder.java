/*
 * Turns outgoing objects of three message kinds into flipped byte buffers for MINA to write, and
 * writes nothing for any other type. Full messages are built and serialized here. Proto and game
 * messages already carry their bytes, which are copied unchanged.
 */
package app.im.buffer;

import com.evmebex.im.sdk.bean.IMGameMessage;
import com.evmebex.im.sdk.bean.IMMessage;
import com.evmebex.im.sdk.bean.IMProtoMessage;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

/**
 *  IO 缓冲区  数据编码
 */
public class PacketEncoder extends ProtocolEncoderAdapter {

    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
        if (message instanceof IMMessage) {
            try {
                // Starts at 512 bytes; auto-expand lets the put below grow the buffer for larger
                // messages instead of overflowing.
                IoBuffer buff = BufferAllocatorHolder.allocator.allocate(512, false);
                buff.setAutoExpand(true);                    //设置自动动态扩展
                buff.setAutoShrink(true);                    //设置自动动态收缩
                IMMessage msg = (IMMessage) message;
                // build() has to run before toBytes() so that the serialized bytes reflect the
                // assembled message.
                msg.build();
                buff.put(msg.toBytes());
                // Flip sets the limit to the bytes written and the position to zero, so the writer
                // sends exactly what was put.
                buff.flip();
                out.write(buff);
            } catch (Exception ex) {
            }
        } else if (message instanceof IMProtoMessage) {
            try {
                IoBuffer buff = BufferAllocatorHolder.allocator.allocate(512, false);
                buff.setAutoExpand(true);                    //设置自动动态扩展
                buff.setAutoShrink(true);                    //设置自动动态收缩
                IMProtoMessage protoMessage = (IMProtoMessage) message;
                // These bytes are already serialized, so they are copied as they are, with no
                // build step.
                buff.put(protoMessage.protoBytes);
                buff.flip();
                out.write(buff);
            } catch (Exception ex) {
            }
        } else if (message instanceof IMGameMessage) {
            try {
                IoBuffer buff = BufferAllocatorHolder.allocator.allocate(512, false);
                buff.setAutoExpand(true);                    //设置自动动态扩展
                buff.setAutoShrink(true);                    //设置自动动态收缩
                IMGameMessage gameMsg = (IMGameMessage) message;
                // Same as the proto branch: the game message's prepared bytes are written without
                // building.
                buff.put(gameMsg.protoBytes);
                buff.flip();
                out.write(buff);
            } catch (Exception ex) {
            }
        }
    }
}
