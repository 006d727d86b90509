package com.privonor.dianjinghu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.privonor.dianjinghu.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void launcherOpensWithItsTabBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView home = (TextView) main.findViewById(R.id.tv_main_home);
        assertEquals("首页", home.getText().toString());
        assertEquals("战队", ((TextView) main.findViewById(R.id.tv_main_team)).getText().toString());
        assertTrue(home.isSelected());
        main.findViewById(R.id.tv_main_team).performClick();
        assertTrue(main.findViewById(R.id.tv_main_team).isSelected());
    }
}
