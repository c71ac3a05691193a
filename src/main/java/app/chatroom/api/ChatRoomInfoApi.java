/*
 * Declares the Retrofit calls that read room-side information, plus two posts. Five GET calls pass
 * their arguments as URL query values, and two POST calls send a body built by the caller. Each
 * result arrives as a bean through an Observable.
 */
package app.chatroom.api;

import com.evmebex.android.friends.bean.FollowRelation;
import com.evmebex.android.game.match.GameMatchState;
import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.chatroom.bbox.entity.ChatRoomBoxInstructionInfo;
import com.evmebex.chatroom.cmd.bean.ChatRoomPhotoBean;
import com.evmebex.chatroom.entity.ChatRoomPlayWindowEntity;
import com.evmebex.chatroom.entity.WeeklyRank;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatRoomInfoApi {

    @GET("/services/v2/activity/api/treasureBox/explain")
    Observable<ChatRoomBoxInstructionInfo> getTreasureBoxExplain();

    /**
     * room_id is a primitive long, so it is always sent. By contrast, Retrofit drops a String
     * query value below from the URL when its argument is null.
     */
    @GET("/services/v2/chatroom/v1/personalroom/albumPendant")
    Observable<ChatRoomPhotoBean> getAlbumPendant(
            @Query("room_id") long room_id
    );
    /**
     * This path has no leading slash. Retrofit therefore resolves it relative to the base URL's
     * path, whereas the paths starting with "/" replace that path.
     */
    @GET("services/v2/god/v1/chat_info")
    Observable<ChatRoomPlayWindowEntity> getGodChatInfo(@Query("god_id") String god_id);

    @GET("/services/v2/appv2/UnLogin/FollowRelation")
    Observable<FollowRelation> getFollowRelation(@Query("current_uid") String current_uid , @Query("target_uid") String target_uid);

    /**
     * All four ranking parameters are Strings sent as query values, in the order declared.
     */
    @GET("/services/v2/chatroom/v1/weeklystar/rankv2")
    Observable<WeeklyRank> getWeeklyRank(@Query("source_region") String source_region , @Query("region_id") String region_id,
                                         @Query("rank_id") String rank_id, @Query("host_id") String host_id);

    @POST("/services/v2/gameplay/ghost/matching/join")
    Observable<GameMatchState> joinGhostMatching(@Body RequestBody requestBody);

    /**
     * This call replies with the plain RichHttpResult and does not declare a typed payload.
     */
    @POST("/services/v2/account/dress/wear")
    Observable<RichHttpResult> wearDress(@Body RequestBody body);
}
