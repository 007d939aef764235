package com.tortalia.xhxapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;

/**
 * The start example (README): does the host's part under Robolectric — creates the application,
 * launches LancherActivity, follows it to MainActivity with a device location set, and prints
 * what the screen shows. Run: mvn -B -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartExample extends AppTestBase {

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
