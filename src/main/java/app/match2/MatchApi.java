/*
 * Retrofit declarations for two POST endpoints that take a prebuilt RequestBody and emit the reply
 * as a GameMatchState stream.
 */
package app.match2;

import com.evmebex.android.game.match.GameMatchState;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MatchApi {

    @POST("/services/v2/gameplay/ghost/matching/cancel")
    Observable<GameMatchState> cancelMatch(@Body RequestBody body);

    @POST("/services/v2/gameplay/ghost/group/join")
    Observable<GameMatchState> joinGroup(@Body RequestBody body);
}
