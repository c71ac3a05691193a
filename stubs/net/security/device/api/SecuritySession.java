/*
 * Stand-in for the Aliyun device risk SDK's session (see SecurityDevice): a result code and the
 * device token.
 */
package net.security.device.api;

public class SecuritySession {
    public int code;
    public String session;
}
