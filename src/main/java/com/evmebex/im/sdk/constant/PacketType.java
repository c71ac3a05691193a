/*
 * Identifies each protocol packet kind by an integer code. Codes 1 to 12 cover delivery reports,
 * message lists, responses, heartbeats, auth requests, system commands and reports, RPC, and
 * content messages with their acknowledgements. Codes 96 to 99 are the four PTJING packets.
 * fromValue converts a received code back into a constant.
 */
package com.evmebex.im.sdk.constant;

public enum PacketType {

    MessageDeliveryReport(1),

    ContentMessageList(2),

    Response(3),

    /**
     * The heartbeat request and reply have separate codes, 4 and 5, so the type alone tells which
     * one a packet is.
     */
    HeartbeatReq(4),

    HeartbeatResp(5),

    AuthRequest(6),

    SysCMD(7),

    SysReport(8),

    RPC(9),

    RPC_QUICK_ACK(10),

    ContentMessage(11),

    ContentMessage_ACK(12),

    PTJING_REQ(96),

    PTJING_REQ_ACK(97),

    PTJING_RES(98),

    PTJING_RES_ACK(99);

    public int value;

    PacketType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Matches the code exactly and returns null for anything unlisted, such as 0, 13 or 95.
     * Callers must test for null before using the result; a switch on a null enum throws
     * NullPointerException.
     */
    public static PacketType fromValue(int value) {
        PacketType packetType = null;
        switch (value) {
            case 1:
                packetType = MessageDeliveryReport;
                break;
            case 2:
                packetType = ContentMessageList;
                break;
            case 3:
                packetType = Response;
                break;
            case 4:
                packetType = HeartbeatReq;
                break;
            case 5:
                packetType = HeartbeatResp;
                break;
            case 6:
                packetType = AuthRequest;
                break;
            case 7:
                packetType = SysCMD;
                break;
            case 8:
                packetType = SysReport;
                break;
            case 9:
                packetType = RPC;
                break;
            case 10:
                packetType = RPC_QUICK_ACK;
                break;
            case 11:
                packetType = ContentMessage;
                break;
            case 12:
                packetType = ContentMessage_ACK;
                break;
            case 96:
                packetType = PTJING_REQ;
                break;
            case 97:
                packetType = PTJING_REQ_ACK;
                break;
            case 98:
                packetType = PTJING_RES;
                break;
            case 99:
                packetType = PTJING_RES_ACK;
                break;
        }
        return packetType;
    }
}
