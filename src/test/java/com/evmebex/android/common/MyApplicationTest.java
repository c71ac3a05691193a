package com.evmebex.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.evmebex.android.lib.app.AppMaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsFromTheManifestAndAnswersThroughAppMaster() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        assertSame(app, AppMaster.getInstance().getAppContext());
        assertEquals("http://127.0.0.1:8080/", AppMaster.getInstance().getServiceAddr());
        assertEquals("1.0.0", AppMaster.getInstance().getVersionName());
        // the environment screen hands a new gateway to the running app
        app.onAccountChanged("http://127.0.0.1:9000/");
        assertEquals("http://127.0.0.1:9000/", AppMaster.getInstance().getServiceAddr());
    }
}
