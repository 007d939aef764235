package com.tortalia.xhxapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backendstub.BackendServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tortalia.common.LancherActivity;
import com.tortalia.xhxapp.wxapi.WXPayEntryActivity;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the backend stand-in on the app's address for each test and drives the app from
 * LancherActivity the way its host does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // screens of earlier tests stay subscribed to the app-wide bus; each test starts with a fresh one
        java.lang.reflect.Field bus = com.garnovan.jltools.util.RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        allowNextClick();
        server = BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** sets the device position that the location client reports */
    protected void setDeviceLocation(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** launches LancherActivity and follows it to the main screen */
    protected MainActivity startApp() {
        Robolectric.buildActivity(LancherActivity.class).setup();
        MainActivity main = next(MainActivity.class);
        idle();
        return main;
    }

    /** the activity that the app started last, created and resumed */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c.get();
    }

    /** runs the main looper until cond holds (network replies arrive on other threads) */
    protected void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        allowNextClick();
        v.performClick();
        idle();
    }

    /** the app ignores a tap within 500 ms of the one before; tests tap faster than people */
    protected static void allowNextClick() {
        try {
            java.lang.reflect.Field f = com.seldetix.xgtools.util.FastClickUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
            // a toast within 3 s of the one before is dropped; a person is slower than that too
            java.lang.reflect.Field t = com.garnovan.jltools.util.ToastUtils.class.getDeclaredField("lastTime");
            t.setAccessible(true);
            t.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    protected void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** WeChat reports the payment cancelled; counts the pay-result requests made in the two seconds after */
    protected int payResultAsksAfterWeChatCancel() {
        AtomicInteger asked = new AtomicInteger();
        BackendServer.Handler payResult = server.routes().get("corder/payResult.do");
        server.route("corder/payResult.do", r -> { asked.incrementAndGet(); return payResult.handle(r); });
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(cancel);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return asked.get();
    }
}
