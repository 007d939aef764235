/*
 * Drives the app from launch into MainActivity and checks that each bottom-tab tap leaves the
 * matching fragment as the visible one, ending back on the home tab.
 */
package com.tortalia.xhxapp;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import com.tortalia.xhxapp.frg.discount.DiscountFrg;
import com.tortalia.xhxapp.frg.home.HomeFrg;
import com.tortalia.xhxapp.frg.me.MeFrg;
import com.tortalia.xhxapp.frg.order.MyNewOrderFrg;
import org.junit.Test;

public class StartTest extends AppTestBase {

    /**
     * Returns the first fragment the support manager lists that is not hidden, so the checks rely
     * on inactive tabs being hidden rather than removed; null if every fragment is hidden.
     */
    private Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void launcherOpensMainScreenWithHomeTabAndEachTabShows() {
        MainActivity main = startApp();
        assertTrue(shown(main) instanceof HomeFrg);
        click(main, R.id.tab_discount);
        assertTrue(shown(main) instanceof DiscountFrg);
        click(main, R.id.tab_order);
        assertTrue(shown(main) instanceof MyNewOrderFrg);
        click(main, R.id.tab_me);
        assertTrue(shown(main) instanceof MeFrg);
        click(main, R.id.tab_home);
        assertTrue(shown(main) instanceof HomeFrg);
    }
}
