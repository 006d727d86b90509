package com.privonor.dianjinghu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.BaseFragmentActivity;
import com.privonor.dianjinghu.eventbus.HomeItemRefreshEvent;

import de.greenrobot.event.EventBus;

/**
 * 主界面: the launcher, a bar of four tabs. Each tab's fragment is added once and then only shown
 * or hidden, because the tabs register with EventBus once and keep their pages in this activity's
 * FragmentManager.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {

    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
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
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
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
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            default:
                return null;
        }
    }
}
