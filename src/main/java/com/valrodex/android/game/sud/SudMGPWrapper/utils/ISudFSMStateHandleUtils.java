/*
 * Builds an MGStateResponse, serializes it to JSON with SudJsonUtils, and passes that string to
 * the handle's success or failure method. The handle must be non-null, since both methods call it
 * directly.
 */
package com.valrodex.android.game.sud.SudMGPWrapper.utils;

import com.valrodex.android.game.sud.SudMGPWrapper.state.MGStateResponse;

import tech.sud.mgp.core.ISudFSMStateHandle;

/**
 * 统一回调成功结果
 */
public class ISudFSMStateHandleUtils {

    /**
     * Success counterpart of handleFail, replying with ret_code SUCCESS (0) and ret_msg "success".
     */
    public static void handleSuccess(ISudFSMStateHandle iSudFSMStateHandle) {
        MGStateResponse response = new MGStateResponse();
        response.ret_code = MGStateResponse.SUCCESS;
        response.ret_msg = "success";
        iSudFSMStateHandle.success(SudJsonUtils.toJson(response));
    }

    /**
     * Answers the handle with a failure, {"ret_code":-1,"ret_msg":"fail"}.
     */
    public static void handleFail(ISudFSMStateHandle iSudFSMStateHandle) {
        MGStateResponse response = new MGStateResponse();
        response.ret_code = -1;
        response.ret_msg = "fail";
        iSudFSMStateHandle.failure(SudJsonUtils.toJson(response));
    }
}
