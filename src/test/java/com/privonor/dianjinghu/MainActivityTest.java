/*
 * Drives the launcher activity under Robolectric. One test checks the bottom tab labels and that
 * tapping a tab moves the selected state. The other opens the activity and tears it down while
 * requests are still pending, first on the news page and then on each other tab. The shared leave
 * helper runs the lifecycle down and then lets late answers reach the main looper, so a callback
 * that runs against a destroyed screen shows up as a test failure.
 */
package com.privonor.dianjinghu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.privonor.dianjinghu.adapter.HomeViewPagerAdapter;
import com.privonor.dianjinghu.ui.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

    @Test
    public void launcherOpensWithItsTabBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView home = (TextView) main.findViewById(R.id.tv_main_home);
        assertEquals("首页", home.getText().toString());
        assertEquals("战队", ((TextView) main.findViewById(R.id.tv_main_team)).getText().toString());
        // The home tab starts out selected, and the click below must move the selected state to
        // the team tab.
        assertTrue(home.isSelected());
        main.findViewById(R.id.tv_main_team).performClick();
        assertTrue(main.findViewById(R.id.tv_main_team).isSelected());
    }

    /** Leaves the app while a news page, then each tab, still waits for its first answers. */
    @Test
    public void leavingBeforeTheAnswersArrive() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager news = (ViewPager) app.get().findViewById(R.id.vp_home);
        // Waits only until the first news page has a view, so that page's list request is likely
        // still in flight when the activity is left.
        waitFor(() -> news.getAdapter() != null && ((HomeViewPagerAdapter) news.getAdapter()).getItem(0).getView() != null);
        leave(app);
        // A fresh launch that is left at once, before even the channel list can answer.
        leave(Robolectric.buildActivity(MainActivity.class).setup());
        for (int tab : new int[]{R.id.tv_main_live, R.id.tv_main_host, R.id.tv_main_team}) {
            app = Robolectric.buildActivity(MainActivity.class).setup();
            click(app.get(), tab);
            leave(app);
        }
    }

    private static void leave(ActivityController<MainActivity> app) throws Exception {
        app.pause().stop().destroy();
        // The sleep gives answers on background threads time to arrive, and idling the main looper
        // for a second then runs their queued callbacks against the destroyed activity.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
