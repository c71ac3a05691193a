/*
 * Exercises the network layer against the local API server. Each test registers an answer for one
 * path, issues a request through ServiceHolder's SkinService with HttpResultFunc or through
 * MatchModel.joinGroup, and waits until the observer reports completion or an error. The observer
 * writes into the result, error and done fields, which the assertions then read; JUnit creates a
 * fresh instance per test method, so these fields start null and false. The cases cover a success
 * envelope, a non-zero errcode becoming ApiException, an HTTP 500 becoming HttpException, and the
 * join reply, whose failure arrives as InfoCaller.
 */
package com.evmebex.base.net.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.game.match.GameMatchState;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.android.main.SkinConfigBean;
import com.evmebex.base.net.service.ServiceHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.SkinService;
import app.match2.MatchModel;
import app.net.stub.ApiStubServer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;
import app.order.OrderApiStub;

/**
 * Requests of the app's network layer (ServiceHolder's clients, HttpResultFunc, RichHttpFunc,
 * BaseModel's subscription) against the API stand-in, and the error paths that callers rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    private static final String SKIN = "/services/v2/other/skin/config/info";
    private static final String JOIN = "/services/v2/gameplay/ghost/group/join";

    private ApiStubServer server;
    /**
     * Last value from onNext; it stays null when the stream errors before emitting, which the
     * failure tests assert.
     */
    private Object result;
    private Throwable error;
    /**
     * Set by onError or onComplete, whichever ends the stream; await polls it.
     */
    private boolean done;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Generic so that the same callbacks serve both the SkinConfigBean and GameMatchState streams;
     * onSubscribe keeps no disposable, so nothing cancels a request while it is running.
     */
    private <T> Observer<T> observer() {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T value) {
                result = value;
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
        };
    }

    private void await() {
        OrderApiStub.await(() -> done);
        // If the wait ends without done being set, this fails with "no answer" before later
        // assertions read empty fields.
        assertTrue("no answer", done);
    }

    private void loadSkin() {
        SkinService service = ServiceHolder.getInstance().createService(SkinService.class);
        // HttpResultFunc maps the envelope to its data, so on success the observer receives a
        // SkinConfigBean; the null first argument is passed to makeSubscribe as is.
        new BaseModel().makeSubscribe(null, service.getSkinConfig().map(new HttpResultFunc<>()), this.<SkinConfigBean>observer());
        await();
    }

    private void joinGroup() {
        // Only "team-1" among these arguments is checked, by finding it in the posted body.
        MatchModel.getInstance().joinGroup(null, "team-1", 42L, 1, this.<GameMatchState>observer());
        await();
    }

    @Test
    public void successDeliversTheData() {
        server.answer(SKIN, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"name\":\"spring\",\"platform\":2}}");
        loadSkin();
        assertNull(error);
        assertEquals("spring", ((SkinConfigBean) result).getName());
        assertEquals(2, ((SkinConfigBean) result).getPlatform());
        // get(0) is this request because it is the only call the test makes.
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
        // The 500 status reaches the observer as Retrofit's HttpException carrying code 500, not
        // as an ApiException.
        server.answer(SKIN, 500, "{}");
        loadSkin();
        assertNull(result);
        assertEquals(500, ((HttpException) error).code());
    }

    @Test
    public void richReplyCarriesItsDataAndCode() {
        server.answer(JOIN, "{\"errcode\":0,\"errmsg\":\"ok\",\"data\":{\"room_id\":7,\"state\":2}}");
        joinGroup();
        assertNull(error);
        GameMatchState state = (GameMatchState) result;
        assertEquals(7, state.room_id);
        assertEquals(2, state.state);
        // Unlike the skin result, the join reply keeps errmsg on the returned object, so "ok" can
        // be read from state.
        assertEquals("ok", state.getErrorMsg());
        assertTrue(server.requests().get(0).body.contains("team-1"));
    }

    @Test
    public void richNonSuccessCodeIsAnInfoCaller() {
        // The answer has no data field at all; errcode 80003 alone makes it fail, and the failure
        // arrives as an InfoCaller carrying the code and message.
        server.answer(JOIN, "{\"errcode\":80003,\"errmsg\":\"team full\"}");
        joinGroup();
        assertNull(result);
        InfoCaller caller = (InfoCaller) error;
        assertEquals(80003, caller.getErrorCode());
        assertEquals("team full", caller.getErrorMsg());
    }
}
