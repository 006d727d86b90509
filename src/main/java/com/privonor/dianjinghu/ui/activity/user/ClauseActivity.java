/*
 * Shows a fixed layout whose back arrow finishes the activity, returning to whatever screen
 * started it.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.BaseActivity;

/**
 * 用户协议
 */
public class ClauseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clause);
        // The back icon only calls finish(), the same result the system back key gives by default.
        findViewById(R.id.iv_clause_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
