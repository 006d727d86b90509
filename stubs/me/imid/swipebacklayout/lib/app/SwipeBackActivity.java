package me.imid.swipebacklayout.lib.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the SwipeBackLayout library, which no registry serves: a plain FragmentActivity.
 * The app calls none of its swipe API, so only the edge swipe that closes a screen is missing.
 */
public class SwipeBackActivity extends FragmentActivity {
}
