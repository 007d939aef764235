package com.tortalia.xhxapp;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The start example (README): does the host's part under Robolectric — creates the application,
 * launches LancherActivity, follows it to MainActivity with a device location set, and prints
 * what the screen shows. Run: mvn -B -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@Config(shadows = StartExample.DeviceGeocoder.class)
public class StartExample extends AppTestBase {

    /** the device's geocoder: it names the city of the position */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("杭州市");
            a.setLatitude(lat);
            a.setLongitude(lon);
            return Collections.singletonList(a);
        }
    }

    @Test
    public void start() {
        setDeviceLocation(30.2741, 120.1551);
        MainActivity main = startApp();
        long until = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < until) idle();
        System.out.println("screen: " + main.getClass().getSimpleName() + " — " + main.getTitle());
        print(main.getWindow().getDecorView(), "");
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
