/*
 * Declares one parameterless POST call that yields a GeeResultEntity as an RxJava Observable.
 */
package app.account.api;

import com.evmebex.android.relogins.entity.GeeResultEntity;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * 极验获取信
 **/
public interface GeeRegisterApi{

    @POST("/api/gee/v1/register")
    Observable<GeeResultEntity> registerGee();
}
