/*
 * Exercises the account screens against the server: login, registration with an SMS code, password
 * reset, the profile page, logout, following an anchor and feedback. Each test builds its
 * activities with Robolectric, fills fields and clicks through helpers, then asserts on the
 * app-wide session values, on the latest toast, or on the Intent an activity started. SMS codes
 * are read back with StubServer.lastSms. register returns a mobile number that is then logged in
 * with the password it was given. LoginWatcher records the session state at the moment a
 * LoginSuccessEvent is delivered.
 */
package com.privonor.dianjinghu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.privonor.dianjinghu.AppTest;
import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.eventbus.LoginSuccessEvent;
import com.privonor.dianjinghu.ui.activity.HostDetailActivity;
import com.privonor.dianjinghu.ui.activity.user.ChangePswActivity;
import com.privonor.dianjinghu.ui.activity.user.ClauseActivity;
import com.privonor.dianjinghu.ui.activity.user.FeedBackActivity;
import com.privonor.dianjinghu.ui.activity.user.FocusOnActivity;
import com.privonor.dianjinghu.ui.activity.user.LoginActivity;
import com.privonor.dianjinghu.ui.activity.user.ReSetPswActivity;
import com.privonor.dianjinghu.ui.activity.user.RegisterActivity;
import com.privonor.dianjinghu.ui.activity.user.SettingActivity;
import com.privonor.dianjinghu.ui.activity.user.UserInfoActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.StubServer;

public class AccountTest extends AppTest {

    @Test
    public void logInKeepsTheSessionAndCloses() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_username, "13800000000");
        type(login, R.id.edt_psw, "123456");
        click(login, R.id.btn_login_login);
        // The login screen closes itself on success, so the session values are read only after it
        // is finishing.
        waitFor(login::isFinishing);
        assertTrue(app().getIsLogin());
        assertEquals("1", app().getUid());
        assertEquals("虎迷", app().getNickName());
        assertEquals("/img/avatar/1.png", app().getAvatar());
        // The token is issued by the server, so only its presence is checked.
        assertFalse(app().getToken().isEmpty());
    }

    @Test
    public void logInRefusesWrongAndEmptyInput() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_login_login);
        // An empty username is refused before any request, which is why the toast can be read
        // straight away.
        assertEquals("用户名不可为空", toast());
        type(login, R.id.edt_username, "13800000000");
        click(login, R.id.btn_login_login);
        // A username with no password must not raise a toast message, so toast() is expected to
        // return an empty string here.
        assertEquals("", toast());
        type(login, R.id.edt_psw, "wrong");
        click(login, R.id.btn_login_login);
        // A wrong password is only refused by the server, so the refusal toast arrives later and
        // is waited for.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertFalse(app().getIsLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithSmsCodeClosesRegisterAndLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String mobile = register("secret1");
        // Registering also finishes the login activity that was opened first.
        assertTrue(login.isFinishing());
        // The server must have recorded an SMS code for the new number.
        assertNotEquals(null, StubServer.lastSms(mobile));
        login(mobile, "secret1");
        assertTrue(app().getNickName().startsWith("新虎"));
    }

    @Test
    public void registerChecksPhoneAgreementAndCode() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.tv_register_time);
        assertEquals("请输入手机号", toast());
        // The register button checks the agreement before the other fields, because only the phone
        // field is empty at this point.
        click(register, R.id.btn_register_register);
        assertEquals("请先阅读用户协议", toast());

        type(register, R.id.edt_register_username, "13912345670");
        click(register, R.id.tv_register_time);
        // The countdown label ending in "秒" shows that the code was sent, and the button stays
        // unclickable while it counts.
        waitFor(() -> text(register, R.id.tv_register_time).endsWith("秒"));
        assertFalse(register.findViewById(R.id.tv_register_time).isClickable());
        // The typed code always differs from the one sent: 111111 if the SMS was 000000, otherwise
        // 000000. This forces the server to answer with the wrong-code toast.
        type(register, R.id.edt_register_code, "000000".equals(StubServer.lastSms("13912345670")) ? "111111" : "000000");
        type(register, R.id.edt_register_psw, "pw");
        type(register, R.id.edt_register_nick, "nick");
        click(register, R.id.iv_register_agree);
        click(register, R.id.btn_register_register);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void agreementOpensClause() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.tv_register_content);
        // Robolectric does not launch started activities, so the intent is checked and the clause
        // screen is built separately.
        assertEquals(ClauseActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        ClauseActivity clause = Robolectric.buildActivity(ClauseActivity.class).setup().get();
        assertTrue(text(clause, R.id.tv_clause_content).contains("用户协议"));
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        ReSetPswActivity reset = Robolectric.buildActivity(ReSetPswActivity.class).setup().get();
        type(reset, R.id.edt_reset_num, "13800000001");
        click(reset, R.id.tv_reset_time);
        waitFor(() -> !reset.findViewById(R.id.tv_reset_time).isClickable());
        type(reset, R.id.edt_reset_code, StubServer.lastSms("13800000001"));
        click(reset, R.id.btn_reset_next);
        Intent next = nextStarted(reset);
        // The intent the reset screen started is reused, so the change screen gets whatever extras
        // the reset step put in it.
        ChangePswActivity change = Robolectric.buildActivity(ChangePswActivity.class, next).setup().get();
        type(change, R.id.edt_changepsw_newpsw, "newpass");
        type(change, R.id.edt_changepsw_renewpsw, "newpass");
        click(change, R.id.btn_changepsw_submit);
        waitFor(change::isFinishing);
        assertEquals("修改成功，请重新登录", toast());
        // A successful change closes both the change screen and the reset screen that led to it.
        assertTrue(reset.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_username, "13800000001");
        type(login, R.id.edt_psw, "123456");
        click(login, R.id.btn_login_login);
        // The old password is now refused, and the helper below then logs in with the new one.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        login("13800000001", "newpass");
    }

    @Test
    public void resetPasswordChecksItsFields() throws Exception {
        ReSetPswActivity reset = Robolectric.buildActivity(ReSetPswActivity.class).setup().get();
        click(reset, R.id.tv_reset_time);
        assertEquals("手机号不可为空", toast());
        click(reset, R.id.btn_reset_next);
        // With the number missing, the next button shows a different message from the code button
        // above.
        assertEquals("请输入手机号", toast());
        type(reset, R.id.edt_reset_num, "13800000000");
        click(reset, R.id.btn_reset_next);
        assertEquals("请输入验证码", toast());
        click(reset, R.id.tv_reset_time);
        waitFor(() -> !reset.findViewById(R.id.tv_reset_time).isClickable());
        type(reset, R.id.edt_reset_code, StubServer.lastSms("13800000000"));
        click(reset, R.id.btn_reset_next);

        ChangePswActivity change = Robolectric.buildActivity(ChangePswActivity.class, nextStarted(reset)).setup().get();
        click(change, R.id.btn_changepsw_submit);
        assertEquals("请输入新密码", toast());
        type(change, R.id.edt_changepsw_newpsw, "one");
        type(change, R.id.edt_changepsw_renewpsw, "two");
        click(change, R.id.btn_changepsw_submit);
        waitFor(() -> "两次输入的密码不一致".equals(toast()));
        assertFalse(change.isFinishing());
    }

    @Test
    public void profileShowsTheUserAndOpensItsRows() throws Exception {
        login("13800000000", "123456");
        UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The name comes straight from the session, while the follow count is filled only after a
        // request, hence the wait.
        assertEquals("虎迷", text(user, R.id.tv_user_name));
        waitFor(() -> !text(user, R.id.tv_user_focusnum).isEmpty());
        // Each profile row starts its own screen, and nextStarted is checked after every click.
        click(user, R.id.layout_user_focus);
        assertEquals(FocusOnActivity.class.getName(), nextStarted(user).getComponent().getClassName());
        click(user, R.id.layout_user_feedback);
        assertEquals(FeedBackActivity.class.getName(), nextStarted(user).getComponent().getClassName());
        click(user, R.id.layout_user_setting);
        assertEquals(SettingActivity.class.getName(), nextStarted(user).getComponent().getClassName());
    }

    /**
     * greenrobot EventBus finds subscribers by their public onEvent-prefixed methods, and
     * onEventMainThread delivers on the main thread.
     */
    public static class LoginWatcher {
        /**
         * This stays null until an event is delivered, so the check against Boolean.FALSE also
         * fails when no event arrives.
         */
        public Boolean loggedInWhenPosted;

        public void onEventMainThread(LoginSuccessEvent event) {
            loggedInWhenPosted = app().getIsLogin();
        }
    }

    @Test
    public void logOutClearsTheSessionBeforeTellingTheTabs() throws Exception {
        login("13800000000", "123456");
        LoginWatcher watcher = new LoginWatcher();
        // The watcher is registered before logout so that it receives the event logout posts.
        EventBus.getDefault().register(watcher);
        UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(user, R.id.btn_user_loginout);
        assertTrue(user.isFinishing());
        assertFalse(app().getIsLogin());
        assertEquals("", app().getUid());
        assertEquals("", app().getToken());
        // FALSE here means the session was already cleared when the event was delivered.
        assertEquals(Boolean.FALSE, watcher.loggedInWhenPosted);
    }

    @Test
    public void followedAnchorsAreListedWithTheirLiveTag() throws Exception {
        login(register("pw"), "pw");
        Intent intent = new Intent().putExtra("anthor_id", "401").putExtra("focused", "0")
                .putExtra("name", "EDG.Meiko").putExtra("avatar", "/img/avatar/401.png").putExtra("live_url", "");
        HostDetailActivity detail = Robolectric.buildActivity(HostDetailActivity.class, intent).setup().get();
        // Waits for the focus label to settle after the page loads the follow state.
        waitFor(() -> "关注".equals(text(detail, R.id.tv_hostdetail_focus)));
        click(detail, R.id.tv_hostdetail_focus);
        waitFor(() -> "已关注".equals(text(detail, R.id.tv_hostdetail_focus)));

        UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> "1".equals(text(user, R.id.tv_user_focusnum)));
        FocusOnActivity focus = Robolectric.buildActivity(FocusOnActivity.class).setup().get();
        ListView list = (ListView) focus.findViewById(R.id.lv_focuson);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The row is built straight from the adapter with a null convertView, so it does not have
        // to be laid out on screen.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("EDG.Meiko", ((android.widget.TextView) row.findViewById(R.id.tv_host_item_title)).getText().toString());
        assertEquals("直播中", ((android.widget.TextView) row.findViewById(R.id.tv_host_item_focus)).getText().toString());
    }

    @Test
    public void feedbackReachesTheServerAndClearsTheBox() throws Exception {
        login("13800000000", "123456");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(feedback, R.id.btn_feedback_submit);
        assertEquals("请输入内容", toast());
        type(feedback, R.id.edt_feedback_input, "希望增加赛事提醒");
        // Counting first lets the check work whatever feedback earlier tests left on the same
        // server.
        int before = server.feedbacks().size();
        click(feedback, R.id.btn_feedback_submit);
        // The input box being emptied marks the end of the submit.
        waitFor(() -> text(feedback, R.id.edt_feedback_input).isEmpty());
        assertEquals(before + 1, server.feedbacks().size());
        // Each stored feedback is a JSON object, and the new one sits at index before.
        assertEquals("希望增加赛事提醒", server.feedbacks().get(before).get("content").getAsString());
    }
}
