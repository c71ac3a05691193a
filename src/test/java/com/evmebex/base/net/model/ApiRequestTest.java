package com.evmebex.base.net.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.evmebex.android.common.MyApplication;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.main.SkinConfigBean;
import com.evmebex.base.net.service.ServiceHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.SkinService;
import app.net.retrofit.ServiceClient;
import app.net.stub.ApiStubServer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * A request of the app's network layer (ServiceHolder's client, HttpResultFunc, BaseModel's
 * subscription) against the API stand-in, and the error paths that callers rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    private static final String SKIN = "/services/v2/other/skin/config/info";

    private ApiStubServer server;
    private SkinConfigBean result;
    private Throwable error;
    private boolean done;

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().start(0);
        // the gateway address, as the environment screen sets it
        ((MyApplication) RuntimeEnvironment.getApplication()).onAccountChanged(server.url());
        ServiceClient.retrofit = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void loadSkin() {
        SkinService service = ServiceHolder.getInstance().createService(SkinService.class);
        new BaseModel().makeSubscribe(null, service.getSkinConfig().map(new HttpResultFunc<>()), new Observer<SkinConfigBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SkinConfigBean bean) {
                result = bean;
            }

            @Override
            public void onError(Throwable e) {
                error = e;
                done = true;
            }

            @Override
            public void onComplete() {
                done = true;
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", done);
    }

    @Test
    public void successDeliversTheData() {
        server.answer(SKIN, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"name\":\"spring\",\"platform\":2}}");
        loadSkin();
        assertNull(error);
        assertEquals("spring", result.getName());
        assertEquals(2, result.getPlatform());
        assertEquals(SKIN, server.requests().get(0).path);
        // signed by the client's interceptor
        assertNotNull(server.requests().get(0).header("Auth-Sign"));
    }

    @Test
    public void nonSuccessCodeIsAnApiException() {
        server.answer(SKIN, "{\"errcode\":1205,\"errmsg\":\"no skin\",\"data\":null}");
        loadSkin();
        assertNull(result);
        ApiException e = (ApiException) error;
        assertEquals(1205, e.getErrorCode());
        assertEquals("no skin", e.getErrorMsg());
    }

    @Test
    public void serverErrorStatusIsAnHttpException() {
        server.answer(SKIN, 500, "{}");
        loadSkin();
        assertNull(result);
        assertEquals(500, ((HttpException) error).code());
    }
}
