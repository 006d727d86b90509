package com.umeng.socialize.media;

import android.app.Activity;

/**
 * Stand-in for Umeng's share SDK, which no registry serves: a plain Activity, the base of the
 * app's Weibo share callback screen. Nothing is shared through it.
 */
public class WBShareCallBackActivity extends Activity {
}
