/*
 * Checks that starting the application sets up both entry points: App and MyApplication hand back
 * the same instance, and each gives a non-null WX API object.
 */
package com.veltatec.zouyunjiazu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.veltatec.zouyunjiazu.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void bothVersionsOnCreateRun() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getContext());
        // One application object answers for both classes.
        assertSame(app, MyApplication.getInstance());
        assertNotNull(App.getWXAPI());
        assertNotNull(MyApplication.getWxApi(app));
    }
}
