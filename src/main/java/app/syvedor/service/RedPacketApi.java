/*
 * Declares the red-packet endpoints used by RedPacketModel. Every call is a POST whose whole
 * payload is one JSON RequestBody, and each returns its bean type directly rather than inside a
 * wrapper like BaseHttpResult. The v1 and v2 operations share the same service path prefix and
 * differ only in the final segment.
 */
package app.syvedor.service;

import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.android.redpacket.bean.RedPacketConfigBean;
import com.evmebex.android.redpacket.bean.RedPacketListItemBean;
import com.evmebex.android.redpacket.bean.RedPacketReceiveNetBean;
import com.evmebex.android.redpacket.bean.v2.CreateRedPacketEntity;
import com.evmebex.android.redpacket.bean.v2.PrepareRedPacketEntity;
import com.evmebex.android.redpacket.bean.v2.ReceiveRedPacketEntity;
import com.evmebex.android.redpacket.bean.v2.RedPacketDetailEntity;
import com.evmebex.android.redpacket.bean.v2.RedPacketListEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RedPacketApi {

    /**
     * Declaration order follows neither version nor operation; each method pairs with the
     * RedPacketModel caller that targets it, for example getConfigV2 with prepareRedPacket.
     */
    @POST("/services/v1/redpackage/getlistv1")
    Observable<RedPacketListItemBean> getListV1(@Body RequestBody requestBody);

    @POST("/services/v1/redpackage/getconfigv1")
    Observable<RedPacketConfigBean> getConfigV1(@Body RequestBody requestBody);

    @POST("/services/v1/redpackage/createv1")
    Observable<RichHttpResult> createV1(@Body RequestBody requestBody);

    @POST("/services/v1/redpackage/receivev2")
    Observable<ReceiveRedPacketEntity> receiveV2(@Body RequestBody requestBody);

    @POST("/services/v1/redpackage/infov2")
    Observable<RedPacketDetailEntity> getInfoV2(@Body RequestBody requestBody);

    @POST("/services/v1/redpackage/getconfigv2")
    Observable<PrepareRedPacketEntity> getConfigV2(@Body RequestBody requestBody);

    @POST("/services/v1/redpackage/createv2")
    Observable<CreateRedPacketEntity> createV2(@Body RequestBody requestBody);

    /**
     * receiveV1 and getInfoV1 both return RedPacketReceiveNetBean, so one bean type covers
     * receiving a packet and reading its v1 info.
     */
    @POST("/services/v1/redpackage/receivev1")
    Observable<RedPacketReceiveNetBean> receiveV1(@Body RequestBody requestBody);

    @POST("/services/v1/redpackage/getlistv2")
    Observable<RedPacketListEntity> getListV2(@Body RequestBody requestBody);

    @POST("/services/v1/redpackage/infov1")
    Observable<RedPacketReceiveNetBean> getInfoV1(@Body RequestBody requestBody);
}
