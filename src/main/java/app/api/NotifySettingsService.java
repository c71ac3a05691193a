/*
 * Declares a Retrofit POST and GET on the same path, which write twelve notification switches and
 * read them back as a SettingsEntity.
 */
package app.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.main.entity.SettingsEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * @discription: 通知设置
 */
public interface NotifySettingsService {

    /**
     * Each int is sent in decimal under its field name, and privateFlag sends the key private, a
     * word Java cannot use as a parameter name.
     */
    @FormUrlEncoded
    @POST("/api/notify/settings")
    Observable<BaseHttpResult<Object>> postNotifySettings(
            @Field("mute") int mute,
            @Field("recommend") int recommend,
            @Field("private") int privateFlag,
            @Field("friend") int friend,
            @Field("group") int group,
            @Field("follow") int follow,
            @Field("like") int like,
            @Field("reply") int reply,
            @Field("gift") int gift,
            @Field("chatroom") int chatroom,
            @Field("xms") int xms,
            @Field("activity") int activity);

    /**
     * Reads the same path with no parameters.
     */
    @GET("/api/notify/settings")
    Observable<BaseHttpResult<SettingsEntity>> getNotifySettings();
}
