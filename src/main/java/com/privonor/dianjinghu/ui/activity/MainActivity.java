/*
 * Runs the launcher screen: onCreate wires the four tab labels, shows the first tab and starts
 * fetching the page script. selectTab keeps one fragment per tab in a fixed array, creates a tab
 * on first use, adds it to the content layout, and afterwards only hides and shows it, with
 * current recording which tab is visible. The script fetch stores its result in the static
 * Utils.js and ignores errors, so a failed request leaves Utils.js as it was.
 */
package com.privonor.dianjinghu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.BaseFragmentActivity;
import com.privonor.dianjinghu.eventbus.HomeItemRefreshEvent;
import com.privonor.dianjinghu.ui.fragment_tab.HomeFragment;
import com.privonor.dianjinghu.ui.fragment_tab.HostFragment;
import com.privonor.dianjinghu.ui.fragment_tab.LiveFragment;
import com.privonor.dianjinghu.ui.fragment_tab.TeamFragment;
import com.privonor.dianjinghu.utils.Urls;
import com.privonor.dianjinghu.utils.Utils;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 主界面: the launcher, a bar of four tabs. Each tab's fragment is added once and then only shown
 * or hidden, because the tabs register with EventBus once and keep their pages in this activity's
 * FragmentManager.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Slots line up with the tabs array and with createTab's cases; a null slot means that tab was
     * never opened.
     */
    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    /**
     * -1 until the first selectTab, so that call neither hides a fragment nor counts as a repeat
     * tap.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_main_home), (TextView) findViewById(R.id.tv_main_live),
                (TextView) findViewById(R.id.tv_main_host), (TextView) findViewById(R.id.tv_main_team)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // Must come after tabs is assigned, because selectTab sets each label's selected state.
        selectTab(0);
        loadInjectedJs();
    }

    /**
     * Fetches the script that VideoDetailActivity injects into every page it loads.
     */
    private void loadInjectedJs() {
        x.http().get(new RequestParams(Urls.jsUrl), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Utils.js = result;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Matches by identity, so each label's index is its position in tabs.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }

    /**
     * Shows tab index; a tap on the Home tab while it is showing refreshes its current page.
     */
    public void selectTab(int index) {
        // A repeat tap returns before any transaction is built; only tab 0 reacts to it, by
        // posting an event to subscribers.
        if (index == current) {
            if (index == 0) {
                EventBus.getDefault().post(new HomeItemRefreshEvent());
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            if (fragments[index] != null) {
                transaction.add(R.id.layout_main_content, fragments[index]);
            }
        } else {
            transaction.show(fragments[index]);
        }
        // commit() is asynchronous: the fragment is attached later on the main thread, while the
        // label states and current change at once.
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    private Fragment createTab(int index) {
        // 首页, 直播, 主播, 战队
        switch (index) {
            // Any index above 2 falls to default and yields a TeamFragment, so selectTab(3) opens
            // the team tab.
            case 0:
                return new HomeFragment();
            case 1:
                return new LiveFragment();
            case 2:
                return new HostFragment();
            default:
                return new TeamFragment();
        }
    }
}
