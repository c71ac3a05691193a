/*
 * Retrofit endpoint that fetches voice changer settings as an RxJava Observable.
 */
package app.chatroom.api

import com.evmebex.android.chatroom.RtcChangeEntity

import io.reactivex.Observable

import retrofit2.http.GET

interface VoiceChangerApi {

    @GET("/services/v1/chatroom/GetVoiceChanger")
    fun getVoiceChanger(): Observable<RtcChangeEntity>
}
