/*
 * Tests the home tab: channel tabs, per-channel news lists with paging, reloads, the channel
 * chooser popup, the article page with comments and sharing, the user icon, and recovery from
 * offline or failed requests. openHome stores the main activity in main, which tabs and page read,
 * so it must come first. page selects a pager page, idles the main looper so the page's fragment
 * view exists, and waits for its list to hold more than two rows. commentElsewhere and post talk
 * to the server directly over HttpURLConnection, bypassing the app.
 */
package com.privonor.dianjinghu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privonor.dianjinghu.AppTest;
import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.DragAdapter;
import com.privonor.dianjinghu.adapter.HomeViewPagerAdapter;
import com.privonor.dianjinghu.db.NewsSelected;
import com.privonor.dianjinghu.model.HomeNews;
import com.privonor.dianjinghu.ui.activity.MainActivity;
import com.privonor.dianjinghu.ui.activity.NewsDetailActivity;
import com.privonor.dianjinghu.ui.activity.user.LoginActivity;
import com.privonor.dianjinghu.ui.activity.user.UserInfoActivity;
import com.privonor.dianjinghu.utils.Urls;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.xutils.x;

public class HomeTest extends AppTest {

    private MainActivity main;

    private MainActivity openHome() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        return main;
    }

    private List<String> tabs() {
        // The tab strip's first child is the row holding one TextView per tab.
        LinearLayout strip = (LinearLayout) ((ViewGroup) main.findViewById(R.id.tabstrip_home)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    private PullToRefreshListView page(int index) throws Exception {
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_home);
        pager.setCurrentItem(index);
        // Idling lets the pager create the selected page's fragment before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((HomeViewPagerAdapter) pager.getAdapter()).getItem(index).getView();
        PullToRefreshListView list = (PullToRefreshListView) page.findViewById(R.id.pulllv_item_home_fragment);
        waitFor(() -> list.getRefreshableView().getAdapter().getCount() > 2);
        return list;
    }

    private static String row(ListView list, int position, int id) {
        // A null convertView builds a fresh row for the position on each call.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newsByChannelWithPaging() throws Exception {
        openHome();
        List<String> tabs = tabs();
        assertEquals(8, tabs.size());
        assertEquals("推荐", tabs.get(0));
        assertEquals("英雄联盟", tabs.get(1));
        // The eight tabs match eight channels marked selected in the local xUtils database.
        assertEquals(8, x.getDb(app().getDaoConfig()).selector(NewsSelected.class).where("is_selected", "=", "1").count());

        PullToRefreshListView lol = page(1);
        ListView list = lol.getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 22);
        assertTrue(row(list, 1, R.id.tv_title_item_homefragment).contains("英雄联盟"));
        // The list trusts xUtils' one-second cache of a page without showing it, so each page is
        // asked for again only after that second.
        pull(lol, false);
        // The next page takes the adapter count from 22 to 28.
        waitFor(() -> list.getAdapter().getCount() == 28);
        // Sleeps just over one second, so the following pull-down is not answered from cache.
        Thread.sleep(1100);
        // A pull with true refreshes from the first page, bringing the count back to 22.
        pull(lol, true);
        waitFor(() -> list.getAdapter().getCount() == 22);
    }

    @Test
    public void aFailedOrEmptyNextPageEndsThePullAndIsAskedForAgain() throws Exception {
        openHome();
        PullToRefreshListView lol = page(1);
        ListView list = lol.getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 22);
        // The next-page pull fails on the broken homeNewsUrl before the address is used again.
        failedPullUp(lol, "homeNewsUrl");
        pull(lol, false);
        waitFor(() -> list.getAdapter().getCount() == 28); // page 2 again
        pull(lol, false); // page 3 is empty
        // An empty page must still end the refreshing state.
        waitFor(() -> !lol.isRefreshing());
    }

    /** Posts a comment straight to the server, as the app on another phone would. */
    private static void commentElsewhere(String postId, String content) throws Exception {
        // Logs in as a different account from the one the tests usually use, taking uid and token
        // from the "info" object of the answer.
        JsonObject user = post("login/log", "mobile=13800000001&password=e14fcd72fc01736928c70c08a0328de5")
                .getAsJsonObject("info");
        // Only the content is URL-encoded, because it holds non-ASCII text. The other values are
        // digits or a server token.
        post("comment/comment", "user_id=" + user.get("uid").getAsString() + "&token=" + user.get("token").getAsString()
                + "&post_id=" + postId + "&content=" + URLEncoder.encode(content, "UTF-8"));
    }

    private static JsonObject post(String route, String form) throws Exception {
        // setDoOutput makes HttpURLConnection send a POST, with the form written as the UTF-8
        // body.
        HttpURLConnection http = (HttpURLConnection) new URL(Urls.baseUrl + "/app.php/" + route).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // The reader closes the response stream, and the whole answer is parsed as one JSON
        // object.
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    @Test
    public void homeTabTappedAgainReloadsTheShownPage() throws Exception {
        openHome();
        PullToRefreshListView lol = page(1);
        ListView list = lol.getRefreshableView();
        // The comment cell's text is saved so the wait below can detect a change after the reload.
        String before = row(list, 1, R.id.tv_comment_item_homefragment);
        commentElsewhere(((HomeNews.InfoBean.ListBean) list.getAdapter().getItem(1)).getId(), "前排");
        Thread.sleep(1100); // past xUtils' one-second cache of the page
        click(main, R.id.tv_main_home);
        // Tapping the already selected home tab must reload the page currently shown.
        waitFor(() -> !before.equals(row(list, 1, R.id.tv_comment_item_homefragment)));
        assertTrue(!lol.isRefreshing());
    }

    private PopupWindow openChannels() {
        main.findViewById(R.id.iv_pull_home).performClick();
        // Idles so the click's popup is shown before it is fetched from the application shadow.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop;
    }

    @Test
    public void chooseChannelsJumpAddAndDelete() throws Exception {
        openHome();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_home);
        PopupWindow pop = openChannels();
        GridView mine = (GridView) pop.getContentView().findViewById(R.id.userGridView);
        // Tapping the third chosen channel jumps the pager to index 2 and closes the popup.
        mine.performItemClick(mine.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(!pop.isShowing());

        pop = openChannels();
        GridView others = (GridView) pop.getContentView().findViewById(R.id.otherGridView);
        assertEquals("星际争霸", ((TextView) others.getChildAt(0).findViewById(R.id.text_item)).getText().toString());
        others.performItemClick(others.getChildAt(0), 0, 0);
        // Idling 600 ms lets the move from the other channels into the chosen ones finish, leaving
        // 9 chosen and 1 other.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(9, mine.getAdapter().getCount());
        assertEquals(1, others.getAdapter().getCount());
        // Closing with the up arrow applies the change: the added channel becomes tab 8 and is
        // shown.
        pop.getContentView().findViewById(R.id.iv_pop_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("星际争霸", tabs().get(8));
        assertEquals(8, pager.getCurrentItem());

        pop = openChannels();
        mine = (GridView) pop.getContentView().findViewById(R.id.userGridView);
        TextView edit = (TextView) pop.getContentView().findViewById(R.id.tv_edit);
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // In edit mode the first chosen channel has no delete cross, while the second one does.
        assertEquals(View.GONE, mine.getChildAt(0).findViewById(R.id.icon_new).getVisibility());
        ImageView cross = (ImageView) mine.getChildAt(1).findViewById(R.id.icon_new);
        assertEquals(View.VISIBLE, cross.getVisibility());
        cross.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Deleting the second channel brings the chosen count from 9 back to 8.
        assertEquals(8, mine.getAdapter().getCount());
        pop.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, tabs().size());
        assertTrue(!tabs().contains("英雄联盟"));
        // The deleted channel, newsid 1, is no longer marked selected in the database.
        assertEquals(0, x.getDb(app().getDaoConfig()).selector(NewsSelected.class)
                .where("is_selected", "=", "1").and("newsid", "=", "1").count());
    }

    @Test
    public void aChannelsCrossHandsOnItsOwnCell() throws Exception {
        openHome();
        PopupWindow pop = openChannels();
        GridView mine = (GridView) pop.getContentView().findViewById(R.id.userGridView);
        pop.getContentView().findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<View> handed = new ArrayList<>();
        ((DragAdapter) mine.getAdapter()).setOnDeleteClickListener((v, position, icon, text) -> {
            handed.add(icon);
            handed.add(text);
        });
        View cell = mine.getChildAt(2);
        cell.findViewById(R.id.icon_new).performClick();
        assertEquals(cell.findViewById(R.id.icon_new), handed.get(0));
        // The listener must receive the views of the tapped cell itself.
        assertEquals(cell.findViewById(R.id.text_item), handed.get(1));
    }

    private NewsDetailActivity openFirstArticle() throws Exception {
        openHome();
        ListView list = page(0).getRefreshableView();
        // Opens row 1 of the first page.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = nextStarted(main);
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        WebView web = (WebView) detail.findViewById(R.id.wv_newsdetail);
        assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView does not load pages, so the page-finished callback is called by
        // hand.
        shadowOf(web).getWebViewClient().onPageFinished(web, intent.getStringExtra("url"));
        return detail;
    }

    @Test
    public void articlePostsACommentAndListsIt() throws Exception {
        login("13800000000", "123456");
        NewsDetailActivity detail = openFirstArticle();
        ListView comments = (ListView) detail.findViewById(R.id.expandlv_newsdetail);
        // The article starts with no comments.
        waitFor(() -> "0".equals(text(detail, R.id.tv_newsdetail_commentnum)));
        click(detail, R.id.btn_newsdetail_submit);
        assertEquals("评论内容不能为空", toast());
        type(detail, R.id.edt_newsdetail_write, "这场比赛太精彩了");
        click(detail, R.id.btn_newsdetail_submit);
        waitFor(() -> "1".equals(text(detail, R.id.tv_newsdetail_commentnum)));
        assertEquals("评论成功", toast());
        // The new comment appears as the first row, under the logged-in user's nickname.
        assertEquals("这场比赛太精彩了", row(comments, 0, R.id.tv_comment_des));
        assertEquals("虎迷", row(comments, 0, R.id.tv_comment_username));
        assertEquals("", text(detail, R.id.edt_newsdetail_write));
    }

    @Test
    public void loggedOutCommentOpensLoginAndShareUsesTheSheet() throws Exception {
        NewsDetailActivity detail = openFirstArticle();
        String url = shadowOf((WebView) detail.findViewById(R.id.wv_newsdetail)).getLastLoadedUrl();
        type(detail, R.id.edt_newsdetail_write, "hello");
        click(detail, R.id.btn_newsdetail_submit);
        assertEquals(LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());

        click(detail, R.id.iv_newsdetail_share);
        // Sharing starts a chooser, and the ACTION_SEND intent is carried inside it as
        // EXTRA_INTENT.
        Intent send = nextStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("新版本前瞻"));
        // The shared text ends with the article URL the WebView loaded.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
    }

    @Test
    public void userIconOpensLoginOrProfile() throws Exception {
        openHome();
        click(main, R.id.iv_home_user);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The same activity switches targets once logged in, so the check happens at click time.
        login("13800000000", "123456");
        click(main, R.id.iv_home_user);
        assertEquals(UserInfoActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void offlineShowsNoNetworkAndATapRetries() throws Exception {
        network(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView loading = (ImageView) main.findViewById(R.id.layout_loading).findViewById(R.id.iv_loading);
        // Offline, the no-network image is shown at once, without waiting.
        assertEquals(R.mipmap.no_net, shadowOf(loading.getDrawable()).getCreatedFromResId());
        loading.performClick();
        // A retry while still offline keeps the loading cover up.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_loading).getVisibility());
        network(true);
        loading.performClick();
        waitFor(() -> main.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        assertEquals("推荐", tabs().get(0));
    }

    @Test
    public void aFailedChannelListShowsNoNetworkAndATapRetries() throws Exception {
        // Only the channel list address is broken, so the first screen fails on that request
        // alone.
        breakAddress("newsTypeUrl");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView loading = (ImageView) main.findViewById(R.id.layout_loading).findViewById(R.id.iv_loading);
        waitFor(() -> shadowOf(loading.getDrawable()).getCreatedFromResId() == R.mipmap.no_net);
        mendAddresses();
        loading.performClick();
        waitFor(() -> main.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        assertEquals("推荐", tabs().get(0));
    }
}
