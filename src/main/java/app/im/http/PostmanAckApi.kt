/*
 * Retrofit call that posts a request body to the postman ack path, with a header whose value is
 * the host_im key from ImHostConfig.
 */
package app.im.http

import com.evmebex.android.lib.retrofit.RichHttpResult
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PostmanAckApi {

    @Headers("replaced_host:host_im")
    @POST("/services/v1/postman/ack")
    fun postAck(@Body body: RequestBody): Observable<RichHttpResult>
}
