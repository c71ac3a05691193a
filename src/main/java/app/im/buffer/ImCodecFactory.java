/*
 * Gives MINA one encoder and one decoder, both built once in the constructor and returned for
 * every session.
 */
package app.im.buffer;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

/**
 * IO 缓冲区编解码工厂
 */
public class ImCodecFactory implements ProtocolCodecFactory {

    public final PacketEncoder encoder;

    public final PacketDecoder decoder;

    public ImCodecFactory() {
        this.encoder = new PacketEncoder();
        this.decoder = new PacketDecoder();

    }

    /**
     * The session argument is ignored, so every session shares this same decoder instance.
     */
    @Override
    public ProtocolDecoder getDecoder(IoSession session) throws Exception {
        return decoder;
    }

    @Override
    public ProtocolEncoder getEncoder(IoSession session) throws Exception {
        return encoder;
    }
}
