/*
 * Listener for welfare tasks: one method receives a WelfareTaskBean describing a task, the other
 * the CMDWelfareResultEntity result.
 */
package app.chatroom.listener3;

import com.evmebex.chatroom.cmd.bean.CMDWelfareResultEntity;
import com.evmebex.chatroom.entity.welfare.WelfareTaskBean;

public interface WelfareResultListener {

    /*福利任务*/
    void onWelfareTask(WelfareTaskBean welfareTaskBean);

    /*福利任务结果*/
    void onWelfareResult(CMDWelfareResultEntity cmdWelfareResultEntity);

}
