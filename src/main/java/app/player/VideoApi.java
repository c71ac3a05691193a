/*
 * Retrofit declarations for three GET endpoints; the first two return the raw response body as a
 * String and the third parses it into MiaoPaiVideoJson.
 */
package app.player;

import com.evmebex.android.video.json.miaopai.MiaoPaiVideoJson;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoApi {

    @GET("getkey?")
    Call<String> getVideoKey(@Query("filename") String filename,
                             @Query("format") String format,
                             @Query("otype") String otype,
                             @Query("platform") String platform,
                             @Query("vid") String vid);

    /**
     * The fixed query parameters are part of the path, and vid is appended to them.
     */
    @GET("getinfo?otype=json&appver=5.7.1.12708&platform=11&defnpayver=1")
    Call<String> getVideoInfo(@Query("vid") String vid);


    /**
     * fillType and vend are fixed in the path; only scid varies per call.
     */
    @GET("v2_channel.json?fillType=259&vend=miaopai")
    Call<MiaoPaiVideoJson> getChannelJson(@Query("scid") String scid);
}
