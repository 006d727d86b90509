/*
 * Shows a video or live page in a WebView, with a title bar, back and share buttons and a
 * tap-to-retry loading overlay. onCreate reads the title, url, id, type and cover extras,
 * configures the WebView, adds a script bridge and loads url when a network is available. After
 * each page finishes loading, the script held in js is run in it. The chrome client hides the
 * overlay at full progress, and swaps the WebView for a landscape full-screen container when the
 * page shows a custom view. mCustomView is the shared state: non-null means full screen is on, and
 * onStop and the back key both check it.
 */
package com.privonor.dianjinghu.ui.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.BaseActivity;
import com.privonor.dianjinghu.utils.Urls;
import com.privonor.dianjinghu.utils.Utils;

public class VideoDetailActivity extends BaseActivity implements View.OnClickListener {
	private String title;
	private String url;
	private String id;
	private String type;
	private WebView webView;
	/**
	 * Both clients are kept as fields so hideCustomView can reach the chrome client directly.
	 */
	private myWebChromeClient mWebChromeClient;
	private myWebViewClient mWebViewClient;
	private TextView tv_title;
	private ImageView iv_back, iv_share;
	/**
	 * Non-null only while a page's full-screen view is in customViewContainer.
	 */
	private View mCustomView;
	private FrameLayout customViewContainer;
	/**
	 * Saved so the WebView can be told when its full-screen view has been removed.
	 */
	private WebChromeClient.CustomViewCallback customViewCallback;
	private View loading;
	private String cover;
	private ImageView ivLoading;
	/**
	 * Script text run in each finished page; it must be set before the first load.
	 */
	private String js;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_detail);
		// The intent must carry extras, and type must be non-null, since type.equals is called on
		// it below.
		Bundle extras = getIntent().getExtras();
		title = extras.getString("title");
		url = extras.getString("url");
		id = extras.getString("id");
		type = extras.getString("type");
		cover = extras.getString("cover");
		loading = findViewById(R.id.layout_loading);
		customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);
		ivLoading = (ImageView) loading.findViewById(R.id.iv_loading);
		ivLoading.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retries only from the no-network state, by reloading the same url.
				if (ivLoading.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.mipmap.no_net).getConstantState())){
					if ((getNetWorkStatus())){
						webView.loadUrl(url);
					}
				}
			}
		});
		ivLoading.setImageResource(R.drawable.loading);
		ivLoading.setVisibility(View.VISIBLE);
		anim = (AnimationDrawable) ivLoading.getDrawable();
		anim.start();
		mWebChromeClient = new myWebChromeClient();
		mWebViewClient = new myWebViewClient();
		webView = (WebView) findViewById(R.id.wv_videodetail);
		iv_back = (ImageView) findViewById(R.id.iv_videodetail_back);
		iv_share = (ImageView) findViewById(R.id.iv_videodetail_share);
		tv_title = (TextView) findViewById(R.id.tv_videodetail_title);
		// Any type other than "live" gets the video title.
		if (type.equals("live"))
			tv_title.setText("直播");
		else
			tv_title.setText("视频");
		iv_back.setOnClickListener(this);
		iv_share.setOnClickListener(this);
		WebSettings setting = webView.getSettings();
		setSettings(setting);
		js = new JSObject().getFromAssets();
		// Page scripts can call getFromAssets on the object registered under this name.
		webView.addJavascriptInterface(new JSObject(),"localStorage");
		webView.setWebChromeClient(mWebChromeClient);
		webView.setWebViewClient(mWebViewClient);
		if (getNetWorkStatus()){
			webView.loadUrl(url);
		}else {
			ivLoading.setImageResource(R.mipmap.no_net);
			anim.stop();
			loading.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * JavaScript is needed for the injected script and the bridge. Pinch zoom works while the
	 * on-screen zoom buttons stay hidden, and wide viewport with overview mode fits the page to
	 * the screen width.
	 */
	@SuppressLint("NewApi")
	private void setSettings(WebSettings setting) {

		setting.setJavaScriptEnabled(true);
		setting.setBuiltInZoomControls(true);
		setting.setDisplayZoomControls(false);
		setting.setSupportZoom(true);
		setting.setDomStorageEnabled(true);
		setting.setDatabaseEnabled(true);
		setting.setLoadWithOverviewMode(true);
		setting.setUseWideViewPort(true);
	}

	public boolean inCustomView() {
		return (mCustomView != null);
	}

	/**
	 * A no-op when nothing is in full screen, because onHideCustomView returns early.
	 */
	public void hideCustomView() {
		mWebChromeClient.onHideCustomView();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the WebView's own processing while the activity is in the background; onResume
		// resumes it.
		webView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving full screen on stop restores the WebView and portrait orientation before the
		// user returns.
		if (inCustomView()) {
			hideCustomView();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first leaves full screen, then steps back in the WebView history, and only
		// otherwise falls through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (inCustomView()) {
				hideCustomView();
				return true;
			}
			else if ((mCustomView == null) && webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_videodetail_back:
				finish();
				break;
			case R.id.iv_videodetail_share:
				// Shares the cover image URL built from Urls.baseUrl plus cover, along with the
				// title and the page url.
				Utils.share(activity,  Urls.baseUrl + cover, title, url);
				break;
		}
	}

	class myWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The default returns false, so links open inside this WebView.
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Runs on every finished page, including links followed inside the WebView, so the
			// script is injected again each time.
			webView.loadUrl("javascript:" + js);
		}
	}

	class myWebChromeClient extends WebChromeClient {
		private View mVideoProgressView;

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// Only full progress hides the overlay; earlier progress values leave the animation
			// running.
			if (newProgress == 100) {
				loading.setVisibility(View.GONE);
				anim.stop();
			}
		}

		@Override
		public void onShowCustomView(View view, int requestedOrientation,
				WebChromeClient.CustomViewCallback callback) {
			// The requested orientation is ignored, because the two-argument version always forces
			// landscape.
			onShowCustomView(view, callback);
		}


		@Override
		public void onShowCustomView(View view,
				WebChromeClient.CustomViewCallback callback) {
			// While a full-screen view is already shown, a new one is refused by telling its
			// callback at once that it is hidden.
			if (mCustomView != null) {
				callback.onCustomViewHidden();
			} else {
				mCustomView = view;
				webView.setVisibility(View.GONE);
				customViewContainer.setVisibility(View.VISIBLE);
				customViewContainer.addView(view);
				customViewCallback = callback;
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}

		@Override
		public View getVideoLoadingProgressView() {
			// Inflated on first use and then reused for every later video.
			if (mVideoProgressView == null) {
				LayoutInflater inflater = LayoutInflater.from(VideoDetailActivity.this);
				mVideoProgressView = inflater.inflate(
						R.layout.video_progress, null);
			}
			return mVideoProgressView;
		}

		@Override
		public void onHideCustomView() {
			// Guards against a second hide, which would otherwise call a callback that is already
			// spent.
			if (mCustomView == null)
				return;
			webView.setVisibility(View.VISIBLE);
			customViewContainer.setVisibility(View.GONE);

			mCustomView.setVisibility(View.GONE);

			// The view is removed before its callback is told and before mCustomView is cleared,
			// so inCustomView stays true until cleanup is done.
			customViewContainer.removeView(mCustomView);
			customViewCallback.onCustomViewHidden();

			mCustomView = null;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	/**
	 * Its only bridged method returns the script text kept in Utils.js.
	 */
	class JSObject {
		@JavascriptInterface
		public String getFromAssets() {
			return Utils.js;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// The WebView is destroyed once finishing starts, so nothing may use webView after this
		// call.
		webView.destroy();
	}

}
