/*
 * Reply body for state callbacks: a return code and a message.
 */
package com.valrodex.android.game.sud.SudMGPWrapper.state;

/**
 * 状态回调的返回结果
 */
public class MGStateResponse {

    // 成功返回码
    public static final int SUCCESS = 0;

    public int ret_code;
    // 返回信息
    public String ret_msg;
}
