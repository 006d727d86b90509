package com.privonor.dianjinghu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.privonor.dianjinghu.ui.activity.user.LoginActivity;
import com.privonor.dianjinghu.ui.activity.user.RegisterActivity;
import com.privonor.dianjinghu.utils.Urls;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.xutils.DbManager;
import org.xutils.cache.DiskCacheEntity;
import org.xutils.cache.LruDiskCache;
import org.xutils.http.RequestParams;
import org.xutils.x;

import server.StubServer;

/**
 * Base of the app's tests: starts the backend stand-in once on a free local port and points the
 * app at it (before Urls is first loaded), and waits for network answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    private static final Map<Field, Object> brokenAddresses = new HashMap<>();

    @Before
    public void startServer() throws IOException {
        synchronized (System.class) {
            if (server == null && System.getProperty("dianjinghu.baseUrl") == null) {
                int port;
                try (ServerSocket socket = new ServerSocket(0)) {
                    port = socket.getLocalPort();
                }
                server = new StubServer(port);
                System.setProperty("dianjinghu.baseUrl", "http://127.0.0.1:" + port);
            }
        }
    }

    /**
     * Each test starts with an empty event bus, and closes the app's database and empties its HTTP cache behind it
     * (after a pause, so that answers still on their way are cached before the cache is emptied).
     */
    @After
    public void cleanUp() throws Exception {
        mendAddresses();
        Thread.sleep(200);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        x.getDb(app().getDaoConfig()).close();
        x.app().deleteDatabase(app().getDaoConfig().getDbName()); // xUtils keeps the first test's application
        Field cacheDb = LruDiskCache.class.getDeclaredField("cacheDb");
        cacheDb.setAccessible(true);
        ((DbManager) cacheDb.get(LruDiskCache.getDiskCache(new RequestParams().getCacheDirName()))).delete(DiskCacheEntity.class);
    }

    /** Points one of the app's addresses (a field of Urls) at a closed local port, so that its requests fail. */
    protected static void breakAddress(String field) throws Exception {
        Field url = Urls.class.getField(field);
        brokenAddresses.putIfAbsent(url, url.get(null));
        try (ServerSocket socket = new ServerSocket(0)) {
            url.set(null, "http://127.0.0.1:" + socket.getLocalPort() + "/app.php");
        }
    }

    /** Gives every broken address back (each test ends with this too). */
    protected static void mendAddresses() throws Exception {
        for (Map.Entry<Field, Object> address : brokenAddresses.entrySet()) {
            address.getKey().set(null, address.getValue());
        }
        brokenAddresses.clear();
    }

    protected static DianJingHuApp app() {
        return (DianJingHuApp) RuntimeEnvironment.getApplication();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps a view, then lets the main looper run (ButterKnife ignores a second tap in one frame). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Scrolls a list so that the item at position shows, as a finger would. */
    protected static void scrollTo(AbsListView list, int position) {
        list.requestFocusFromTouch();
        list.setSelection(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Drags a pull-to-refresh view down from the top, or up from the end of its list, and lets go (the caller waits). */
    protected static void pull(PullToRefreshBase<?> ptr, boolean down) {
        AbsListView list = (AbsListView) ptr.getRefreshableView();
        int footers = list instanceof android.widget.ListView ? ((android.widget.ListView) list).getFooterViewsCount() : 0;
        scrollTo(list, down ? 0 : list.getCount() - 1 - footers);
        long t = SystemClock.uptimeMillis();
        float x = ptr.getWidth() / 2f;
        float y = ptr.getHeight() / 2f;
        float step = down ? 40 : -40;
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + step * i, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + step * 10, 0));
    }

    /** Pulls up from the end of a list while one of the app's addresses is broken, waits for the pull to end, and gives the address back. */
    protected static void failedPullUp(PullToRefreshBase<?> ptr, String field) throws Exception {
        breakAddress(field);
        pull(ptr, false);
        waitFor(() -> !ptr.isRefreshing());
        mendAddresses();
    }

    /** Takes the device off the network, or puts it back on. */
    protected static void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                    : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, state));
        }
    }

    /** Logs in through the login screen. */
    protected static void login(String mobile, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_username, mobile);
        type(login, R.id.edt_psw, password);
        click(login, R.id.btn_login_login);
        waitFor(() -> app().getIsLogin());
    }

    /** Registers a new user through the register screen and returns the mobile number. */
    protected static String register(String password) throws Exception {
        String mobile = "139" + (10000000 + (int) (Math.random() * 89999999));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edt_register_username, mobile);
        click(register, R.id.tv_register_time);
        waitFor(() -> !register.findViewById(R.id.tv_register_time).isClickable());
        type(register, R.id.edt_register_code, StubServer.lastSms(mobile));
        type(register, R.id.edt_register_psw, password);
        type(register, R.id.edt_register_nick, "新虎" + mobile.substring(7));
        click(register, R.id.iv_register_agree);
        click(register, R.id.btn_register_register);
        waitFor(() -> register.isFinishing());
        return mobile;
    }

    /** Runs the main looper (its clock moving on, so frames are drawn) until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                if (condition.call()) {
                    return;
                }
            } catch (RuntimeException | AssertionError e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
