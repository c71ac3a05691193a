/*
 * Builds protobuf messages stamped with the service time and a device key derived from that time
 * and the device id, then hands them to MainProcessImClient. Content messages go as a one-element
 * ContentMessageList inside an IMProtoMessage, while Jing requests go inside an IMGameMessage and
 * return their device key. sendChatRoomMessage is a shortcut onto sendContentMessage.
 */
package app.push

import android.text.TextUtils
import com.google.protobuf.ByteString
import com.evmebex.android.lib.app.AppMaster
import com.evmebex.android.lib.utils.TimeManager
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.im.sdk.bean.IMGameMessage
import com.evmebex.im.sdk.bean.IMProtoMessage
import com.evmebex.im.sdk.constant.PacketType
import com.evmebex.improto.IMProto.ContentMessage
import com.evmebex.improto.IMProto.ContentMessageList
import com.evmebex.improto.IMProto.JingRequest
import com.evmebex.improto.IMProto.MessageType
import app.config.UserSession
import app.net.device.DeviceInfo
import messaging.device.DeviceIdEncoder
import messaging.sender.MessageSender2

/**
 * Builds and sends chat-room content messages and Jing requests.
 */
object ChatMessageSender {

    fun sendContentMessage(
        type: MessageType,
        thread: String,
        roomId: Long,
        content: String?
    ) {
        // One time read feeds both the device key and the serviceTime string, so the two always
        // agree within a message.
        val time = TimeManager.getInstance().serviceTime
        val deviceKey = DeviceIdEncoder.encodeDeviceKey(time, DeviceInfo.getDeviceId())
        val contentMessage: ContentMessage = ContentMessage.newBuilder()
            .setDeviceKey(deviceKey)
            .setServiceTime(ValueOf.toString(time))
            .setId(roomId)
            .setThread(thread)
            .setType(type)
            .setSenderId(UserSession.getHxUserIdAsLong())
            .setContent(content ?: "")
            .build()

        // Each call sends a list holding exactly one message, numbered with the next value from
        // MessageSender2.
        val contentMessageList: ContentMessageList = ContentMessageList.newBuilder()
            .setSeq(MessageSender2.next())
            .addContentMessage(contentMessage)
            .build()

        val protoMessage = IMProtoMessage()
        protoMessage.setContentMessageList(contentMessageList)
        protoMessage.build()
        MainProcessImClient.sendProtoMessage(protoMessage)
    }

    fun sendJingRequest(service: String, path: String, content: String?): String {
        // A blank service or path returns "" and sends nothing, so an empty result tells the
        // caller no request went out.
        if (TextUtils.isEmpty(service) || TextUtils.isEmpty(path)) {
            return ""
        }
        val time = TimeManager.getInstance().serviceTime
        val deviceKey = DeviceIdEncoder.encodeDeviceKey(time, DeviceInfo.getDeviceId())
        // App version with the dots removed, 1 when nothing is left
        val appVersion = AppMaster.getInstance().appver.replace("\\.".toRegex(), "")
        // For example "2.10.3" becomes "2103" and then 2103, while a version that is only dots
        // leaves "" and falls back to 1.
        val version = if (!TextUtils.isEmpty(appVersion)) ValueOf.toInt(appVersion) else 1
        val jingRequest: JingRequest = JingRequest.newBuilder()
            .setSeq(MessageSender2.next())
            .setDeviceKey(deviceKey)
            .setVersion(version)
            .setTimestamp(time)
            .setService(service)
            .setPath(path)
            .setPayload(ByteString.copyFrom(content?.toByteArray() ?: ByteArray(0)))
            .build()

        val message = IMGameMessage()
        // This is a second call to MessageSender2.next(), separate from the one used for the
        // JingRequest seq.
        message.seq = MessageSender2.next()
        message.uuid = deviceKey
        message.packetType = PacketType.PTJING_REQ
        message.setJingRequest(jingRequest)
        message.build()
        MainProcessImClient.sendGameMessage(message)
        // The returned key is the same value set as the message uuid and inside the request.
        return deviceKey
    }

    fun sendChatRoomMessage(roomId: String, content: String?) {
        // The room id only appears in the thread string, for example room "42" gives "<MT_CHATROOM
        // number>:42:0", and the numeric id is fixed at 0.
        sendContentMessage(
            MessageType.MT_CHATROOM,
            "${MessageType.MT_CHATROOM.getNumber()}:$roomId:0",
            0L,
            content
        )
    }
}
