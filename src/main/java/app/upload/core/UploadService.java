/*
 * Retrofit endpoints for the upload backend. Both POST a JSON body and return an RxJava Observable
 * of a wrapped result: one yields a VideoUploadKey carrying the upload token, the other records an
 * uploaded key.
 */
package app.upload.core;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.upload.VideoUploadKey;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UploadService {
    /**
     * 获取视频token
     */
    @POST("/services/v1/lfs/token")
    Observable<BaseHttpResult<VideoUploadKey>> getSign(@Body RequestBody jsonBody);

    /**
     * 上传视频key
     */
    @POST("/services/v1/lfs/upload")
    Observable<BaseHttpResult<String>> uploadVideoKey(@Body RequestBody jsonBody);
}
