package com.privonor.dianjinghu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.privonor.dianjinghu.ui.activity.user.LoginActivity;
import com.privonor.dianjinghu.ui.activity.user.RegisterActivity;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import server.StubServer;

/**
 * Base of the app's tests: starts the backend stand-in once on a free local port and points the
 * app at it (before Urls is first loaded), and waits for network answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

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

    /** Each test starts with an empty event bus and closes the app's database behind it. */
    @After
    public void cleanUp() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        x.getDb(app().getDaoConfig()).close();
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

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
