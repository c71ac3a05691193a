/*
 * Mutable public holder for a call's status, remark and duration.
 */
package app.voice.call.model;

public class CallInfo {
    public int status;// 呼叫状态
    public String remark;// 备注
    public int duration;// 通话时长

    public void reset() {
    }
}
