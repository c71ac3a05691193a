/*
 * Network access for matching requests. Each public call builds a JSON body, sends it through the
 * MatchApi service, maps the reply with RichHttpFunc, and passes the stream and the caller's
 * observer to makeSubscribe. The context is passed on only as a lifecycle, and only when it is a
 * LifecycleProvider.
 */
package app.match2;

import android.content.Context;

import com.evmebex.android.game.match.GameMatchState;
import com.evmebex.android.lib.retrofit.RichHttpFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;

import lifecycle.LifecycleProvider;

public class MatchModel extends BaseModel {

    public MatchModel(){
        super();
    }

    public static final MatchModel getInstance(){
        return SingletonHolder.get();
    }

    /**
     * Returns the context only when it implements LifecycleProvider, and null otherwise. The result is passed
     * straight to makeSubscribe.
     */
    public LifecycleProvider asLifecycle(Context context) {
        if(context == null)return null;
        if(context instanceof LifecycleProvider){
            return (LifecycleProvider)context;
        }
        return null;
    }

    public final synchronized MatchApi getService(){
        return ServiceHolder.getInstance().getService(MatchApi.class);
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized, which the
     * first getInstance call triggers.
     */
    public static class SingletonHolder{
        public final static MatchModel INSTANCE = new MatchModel();
        public static MatchModel get(){
            return INSTANCE;
        }
    }


    public void startMatch(Context context, int game_type,String pool_uuid, Observer<GameMatchState> observer) {
        // game_type is sent as mode_type, and the request goes through the endpoint declared as
        // cancelMatch.
        Observable<GameMatchState> observable = getService().cancelMatch(jsonRequest().p("mode_type", game_type).p("pool_uuid", pool_uuid).body()).map(new RichHttpFunc<>());
        makeSubscribe(asLifecycle(context), observable, observer);
    }

    public void joinGroup(Context context, String team_uuid, long user_id, int ans, Observer<GameMatchState> observer) {
        // user_id is sent under the name inviting_user_id, and ans is sent as given.
        Observable<GameMatchState> observable = getService().joinGroup(jsonRequest().p("team_uuid", team_uuid).p("inviting_user_id", user_id).p("ans", ans).body()).map(new RichHttpFunc<>());
        makeSubscribe(asLifecycle(context), observable, observer);
    }
}
