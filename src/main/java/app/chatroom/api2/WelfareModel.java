/*
 * Sends the welfare requests through WelfareApi from one lazily created instance: activating a
 * task, listing tasks and fetching hot rooms. Each method maps the reply with RichHttpFunc and
 * passes the stream to makeSubscribe with only the caller's observer, with no lifecycle provider.
 */
package app.chatroom.api2;

import com.evmebex.android.lib.retrofit.RichHttpFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.chatroom.entity.welfare.WelFafeHotRoomEntity;
import com.evmebex.chatroom.entity.welfare.WelfareActivateEntity;
import com.evmebex.chatroom.entity.welfare.WelfareTaskEntity;

import app.chatroom.api.WelfareApi;

import io.reactivex.Observer;

public class WelfareModel extends BaseModel {

    public static WelfareModel instance;

    /**
     * The first check runs without the lock. Only when no instance exists yet is the class lock
     * taken and the check repeated before construction.
     */
    public static WelfareModel getInstance() {
        if (instance == null) {
            synchronized (WelfareModel.class) {
                if (instance == null) {
                    instance = new WelfareModel();
                }
            }
        }
        return instance;
    }

    //激活任务
    public void activateWelfare(long taskId,String taskType,Observer<WelfareActivateEntity> observer){
        // taskId and taskType go to the service unchanged.
        makeSubscribe(getService().activateWelfareTask(taskId,taskType)
                .map(new RichHttpFunc()),observer);
    }

    //获取福利任务列表
    public void getWelfareTasks(Observer<WelfareTaskEntity> observer){
        makeSubscribe(getService().getWelfareTaskList()
                .map(new RichHttpFunc()),observer);
    }

    //获取热门房间
    public void getHotRooms(Observer<WelFafeHotRoomEntity> observer){
        makeSubscribe(getService().getHotRooms()
                .map(new RichHttpFunc()),observer);
    }

    public WelfareApi getService() {
        return ServiceHolder.getInstance().getService(WelfareApi.class);
    }
}
