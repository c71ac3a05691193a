/*
 * Wraps the fan team endpoints of a room in FansTeamApi along two paths. Team-side calls build
 * JSON bodies and go through fansTeamService, while task-side calls pass room and user ids as
 * plain arguments through fansTaskService. No method takes a lifecycle provider, so makeSubscribe
 * gets only the mapped stream and the observer. Every response is mapped with RichHttpFunc.
 */
package app.chatroom.api2;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.retrofit.RichHttpFunc;
import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.chatroom.entity.radio.FansTeamEntity;
import com.evmebex.chatroom.entity.radio.FansTeamJoinEntity;
import com.evmebex.chatroom.entity.radio.FansTeamTaskEntity;
import com.evmebex.chatroom.entity.radio.FansUserEntity;

import app.chatroom.api.FansTeamApi;

import io.reactivex.Observer;

public class FansTeamModel extends BaseModel {

    public static FansTeamModel instance;

    /**
     * Unlike the sibling models, this method is not synchronized; creation is guarded by the class
     * lock and the second null check inside it.
     */
    public static FansTeamModel getInstance() {
        if (instance == null) {
            synchronized (FansTeamModel.class) {
                if (instance == null) {
                    instance = new FansTeamModel();
                }
            }
        }

        return instance;
    }

    /**
     * Sends only room_id in the body, to getFansTeam.
     */
    public void loadFansTeam(long roomId, Observer<FansTeamEntity> observer) {
        makeSubscribe(fansTeamService()
                        .getFansTeam(jsonRequest()
                                .p("room_id", roomId)
                                .body())
                        .map(new RichHttpFunc<>()),
                observer);
    }

    /**
     * Room and task ids go as plain arguments to awardFansTask, and the observer gets the
     * RichHttpResult itself.
     */
    public void fetchFansTeamReward(long roomId, long taskId, Observer<RichHttpResult> observer) {
        makeSubscribe(fansTaskService()
                        .awardFansTask(roomId, taskId)
                        .map(new RichHttpFunc<>()),
                observer);
    }

    /**
     * uid picks whose task list for the room is fetched; both ids are plain arguments.
     */
    public void loadFansTeamTask(long roomId, long uid, Observer<FansTeamTaskEntity> observer) {
        makeSubscribe(fansTaskService()
                        .getFansTaskList(roomId, uid)
                        .map(new RichHttpFunc<>()),
                observer);
    }

    /**
     * Fetches the room's fan list through getMyFans with only room_id in the body.
     */
    public void loadFansUser(long roomId, Observer<FansUserEntity> observer) {
        makeSubscribe(fansTeamService()
                        .getMyFans(jsonRequest()
                                .p("room_id", roomId)
                                .body())
                        .map(new RichHttpFunc<>()),
                observer);
    }

    /**
     * Check-in passes room and user ids as plain arguments to checkInFansTask.
     */
    public void signFansTeam(long roomId, long uid,Observer<RichHttpResult> observer) {
        makeSubscribe(fansTaskService()
                        .checkInFansTask(roomId, uid)
                        .map(new RichHttpFunc<>()),
                observer);
    }

    /**
     * All six values go in one body to buyFansTeam; sign may be null and is still passed to p, and
     * follow is sent as a boolean.
     */
    public void joinFansTeam(long roomId, long hostId, long fanId, boolean follow, @Nullable String sign, String source, Observer<FansTeamJoinEntity> observer) {
        makeSubscribe(fansTeamService()
                        .buyFansTeam(jsonRequest()
                                .p("room_id", roomId)
                                .p("host_id", hostId)
                                .p("fan_id", fanId)
                                .p("follow", follow)
                                .p("sign", sign)
                                .p("source", source)
                                .body())
                        .map(new RichHttpFunc<>()),
                observer);
    }

    /**
     * Both getters build FansTeamApi on the gift server's client (ServiceHolder.getService), so
     * either getter sends an endpoint to the same server.
     */
    public FansTeamApi fansTaskService() {
        return ServiceHolder.getInstance().getService(FansTeamApi.class);
    }

    public FansTeamApi fansTeamService() {
        return ServiceHolder.getInstance().getService(FansTeamApi.class);
    }
}
