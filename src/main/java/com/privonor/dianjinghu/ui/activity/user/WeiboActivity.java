/*
 * Opens WEIBO_URL in a WebView with JavaScript on, keeps navigation inside that view, and closes
 * when the back icon is tapped.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.BaseActivity;

/**
 * 官方微博: the app's official Weibo page.
 */
public class WeiboActivity extends BaseActivity {

    public static final String WEIBO_URL = "https://weibo.com/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weibo);
        WebView webView = (WebView) findViewById(R.id.wv_weibo);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, links the page follows would leave this view for an external
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(WEIBO_URL);
        findViewById(R.id.iv_weibo_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
