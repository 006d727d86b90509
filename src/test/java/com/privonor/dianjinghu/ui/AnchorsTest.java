/*
 * Tests the anchors tab of the main screen and the anchor detail page. openAnchors opens the main
 * activity, switches to the anchors tab and stores the activity in main, which followed and
 * recommended read their lists from, so it must run before them. Rows are built straight from each
 * list's adapter. followFirstRecommended taps follow on the first recommended row and waits for
 * that list to shrink by one. Other tests cover the category popup, failed requests made with
 * breakAddress and retried by tapping the loading image, video paging, pull-down refresh, and
 * following from the detail page.
 */
package com.privonor.dianjinghu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privonor.dianjinghu.AppTest;
import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.ui.activity.HostDetailActivity;
import com.privonor.dianjinghu.ui.activity.MainActivity;
import com.privonor.dianjinghu.ui.activity.VideoDetailActivity;
import com.privonor.dianjinghu.ui.activity.user.FocusOnActivity;
import com.privonor.dianjinghu.ui.activity.user.LoginActivity;
import com.privonor.dianjinghu.utils.Urls;

import java.lang.reflect.Field;
import java.time.Duration;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AnchorsTest extends AppTest {

    /**
     * Stays null until openAnchors or a test assigns it, and the list helpers below depend on it.
     */
    private MainActivity main;

    private void openAnchors() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_host);
        // The tab has loaded once the recommended list holds at least one anchor.
        waitFor(() -> recommended().getAdapter().getCount() > 0);
    }

    private ListView followed() {
        return (ListView) main.findViewById(R.id.userGridView_host);
    }

    private ListView recommended() {
        return (ListView) main.findViewById(R.id.otherGridView_host);
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row on each call.
        return list.getAdapter().getView(position, null, list);
    }

    private static String title(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_host_item_title)).getText().toString();
    }

    /** Taps "关注" on the first recommended anchor. */
    private String followFirstRecommended() throws Exception {
        // Taking the count first lets the wait below detect the row leaving the list, for example
        // a count of 6 dropping to 5.
        int before = recommended().getAdapter().getCount();
        String name = title(recommended(), 0);
        row(recommended(), 0).findViewById(R.id.tv_host_item_focus).performClick();
        waitFor(() -> recommended().getAdapter().getCount() == before - 1);
        return name;
    }

    @Test
    public void loggedOutShowsNoFollowedAndTheRecommended() throws Exception {
        openAnchors();
        // With no one logged in, the followed area shows its no-data cover.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_host_nodata).getVisibility());
        assertEquals(6, recommended().getAdapter().getCount());
        assertEquals("EDG.Meiko", title(recommended(), 0));
        row(recommended(), 0).findViewById(R.id.tv_host_item_focus).performClick();
        // A logged-out follow tap opens the login screen instead of following.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void followFromTheListShowsUpToThreeAndMore() throws Exception {
        // A newly registered account starts with no follows, so the followed list begins empty.
        login(register("pw"), "pw");
        openAnchors();
        String first = followFirstRecommended();
        waitFor(() -> followed().getAdapter().getCount() == 1);
        assertEquals(first, title(followed(), 0));
        assertEquals("直播中", ((TextView) row(followed(), 0).findViewById(R.id.tv_host_item_focus)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.layout_host_nodata).getVisibility());
        // Three more follows make four in total, yet the followed list stops at three rows and the
        // "more" row appears.
        for (int i = 0; i < 3; i++) {
            followFirstRecommended();
        }
        waitFor(() -> main.findViewById(R.id.layout_more).getVisibility() == View.VISIBLE);
        assertEquals(3, followed().getAdapter().getCount());
        click(main, R.id.layout_more);
        assertEquals(FocusOnActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void categoryReloadsTheLists() throws Exception {
        openAnchors();
        waitFor(() -> main.findViewById(R.id.tv_selected_tips).isClickable()); // once the categories are in
        click(main, R.id.tv_selected_tips);
        // The category picker is a PopupWindow, which is found through the shadow of the
        // application.
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        GridView games = (GridView) pop.getContentView().findViewById(R.id.gv_hostpop_game);
        // Picks the second game cell, at position and id 1.
        games.performItemClick(games.getChildAt(1), 1, 1);
        // That category has a single anchor on the server.
        waitFor(() -> recommended().getAdapter().getCount() == 1);
        assertEquals("DOTA2主播7", title(recommended(), 0));
        assertTrue(!pop.isShowing());
    }

    private HostDetailActivity openDetail(String focused) throws Exception {
        // "focused" is passed as the string "0" or "1", and the live URL is built from
        // Urls.baseUrl.
        Intent intent = new Intent().putExtra("anthor_id", "401").putExtra("focused", focused).putExtra("name", "EDG.Meiko")
                .putExtra("avatar", "/img/avatar/401.png").putExtra("live_url", Urls.baseUrl + "/live/201.html");
        HostDetailActivity detail = Robolectric.buildActivity(HostDetailActivity.class, intent).setup().get();
        // The page counts as loaded once its loading cover is gone.
        waitFor(() -> detail.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        return detail;
    }

    @Test
    public void detailShowsHeaderVideosWithPagingAndProfile() throws Exception {
        HostDetailActivity detail = openDetail("0");
        assertEquals("EDG.Meiko", text(detail, R.id.tv_hostdetail_name));
        assertEquals("关注", text(detail, R.id.tv_hostdetail_focus));
        assertTrue(text(detail, R.id.tv_hostdetail_fans).contains("1200"));
        ImageView avatar = (ImageView) detail.findViewById(R.id.iv_hostdetail_icon);
        // The served avatar is solid orange; the loading and failure art is grey.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable())
                .getBitmap().getPixel(32, 32) == 0xFFFF8F00);
        PullToRefreshListView videos = (PullToRefreshListView) detail.findViewById(R.id.pulllv_hotvideo_list);
        ListView list = videos.getRefreshableView();
        // After the first page the list adapter reports 22 rows, and 24 after the next page.
        waitFor(() -> list.getAdapter().getCount() == 22);
        // A second anchor's page opened meanwhile leaves this page's videos its own.
        HostDetailActivity other = Robolectric.buildActivity(HostDetailActivity.class,
                new Intent().putExtra("anthor_id", "402").putExtra("focused", "0")).setup().get();
        // The other page is allowed to finish loading before this page's list is pulled.
        waitFor(() -> other.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        // A pull with false asks for the next page, and the count must grow from 22 to 24.
        pull(videos, false);
        waitFor(() -> list.getAdapter().getCount() == 24);

        list.getAdapter().getView(1, null, list).findViewById(R.id.layout_content).performClick();
        Intent watch = nextStarted(detail);
        assertEquals(VideoDetailActivity.class.getName(), watch.getComponent().getClassName());
        // A video row opens the player with type "视频".
        assertEquals("视频", watch.getStringExtra("type"));

        ((ViewPager) detail.findViewById(R.id.vp_hostdetail)).setCurrentItem(1);
        // Switches the pager to the profile page and idles so the page gets its views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("英雄联盟职业联赛冠军", text(detail, R.id.tv_hostinfo_rycontent));
        ListView shops = (ListView) detail.findViewById(R.id.lv_hostinfo_wangzhan);
        assertEquals("淘宝店", ((TextView) shops.getAdapter().getView(0, null, shops).findViewById(R.id.tv_hostinfo_name)).getText().toString());
        ListView profile = (ListView) detail.findViewById(R.id.lv_hostinfo_jianjie);
        assertEquals("身高", ((TextView) profile.getAdapter().getView(0, null, profile).findViewById(R.id.tv_hostinfo_name)).getText().toString());
    }

    @Test
    public void failedListsShowNoNetworkAndATapRetries() throws Exception {
        breakAddress("hostListUrl");
        breakAddress("hostTypeUrl");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_host);
        // Climbs two parents from the header to the tab's own root, because iv_loading also exists
        // on the home page and a lookup from the activity could return that one instead.
        View tab = (View) main.findViewById(R.id.layout_host_header).getParent().getParent();
        ImageView loading = (ImageView) tab.findViewById(R.id.iv_loading);
        // The no-network image is recognised by the resource it was created from.
        waitFor(() -> shadowOf(loading.getDrawable()).getCreatedFromResId() == R.mipmap.no_net);
        // The addresses are restored before the retry tap, so the retry can succeed.
        mendAddresses();
        loading.performClick();
        waitFor(() -> recommended().getAdapter().getCount() == 6);
        // The category list is a second request and may answer after the anchors.
        waitFor(() -> main.findViewById(R.id.tv_selected_tips).isClickable());
    }

    @Test
    public void failedDetailAndNextVideoPageAreAskedForAgain() throws Exception {
        // Only the detail address is broken, so just this page's request fails.
        breakAddress("hostDetailUrl");
        Intent intent = new Intent().putExtra("anthor_id", "401").putExtra("focused", "0");
        HostDetailActivity detail = Robolectric.buildActivity(HostDetailActivity.class, intent).setup().get();
        ImageView loading = (ImageView) detail.findViewById(R.id.layout_loading).findViewById(R.id.iv_loading);
        waitFor(() -> shadowOf(loading.getDrawable()).getCreatedFromResId() == R.mipmap.no_net);
        mendAddresses();
        loading.performClick();
        waitFor(() -> detail.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        PullToRefreshListView videos = (PullToRefreshListView) detail.findViewById(R.id.pulllv_hotvideo_list);
        ListView list = videos.getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 22);
        // After a next-page pull fails on the broken hostDetailUrl, the same page is asked for
        // again and arrives, taking the count from 22 to 24.
        failedPullUp(videos, "hostDetailUrl");
        pull(videos, false);
        waitFor(() -> list.getAdapter().getCount() == 24);
    }

    @Test
    public void pullingTheDetailDownRefreshesIt() throws Exception {
        HostDetailActivity detail = openDetail("0");
        ListView list = ((PullToRefreshListView) detail.findViewById(R.id.pulllv_hotvideo_list)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 22);
        pull(((PullToRefreshListView) detail.findViewById(R.id.pulllv_hotvideo_list)), false);
        waitFor(() -> list.getAdapter().getCount() == 24);
        list.smoothScrollToPosition(0);
        // Scrolls to the top and idles so the list is at its head before the handler is asked
        // whether a refresh may start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The page's pull-down frame asks its handler, as a finger's pull would (Robolectric can't
        // run the frame's own scroll animation).
        PtrFrameLayout frame = (PtrFrameLayout) detail.findViewById(R.id.store_house_ptr_frame);
        // The handler is a private library field read by reflection, so this breaks if the library
        // renames mPtrHandler.
        Field handlerField = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handlerField.setAccessible(true);
        PtrHandler handler = (PtrHandler) handlerField.get(frame);
        assertTrue(handler.checkCanDoRefresh(frame, frame.getContentView(), frame.getHeaderView()));
        handler.onRefreshBegin(frame);
        // A refresh reloads only the first page, dropping the count from 24 back to 22.
        waitFor(() -> list.getAdapter().getCount() == 22);
    }

    @Test
    public void followAndUnfollowOnTheDetail() throws Exception {
        login(register("pw"), "pw");
        // The follow list is opened before the detail and stays open, so its count going 1 then 0
        // shows it follows changes made elsewhere.
        FocusOnActivity focus = Robolectric.buildActivity(FocusOnActivity.class).setup().get();
        ListView focusList = (ListView) focus.findViewById(R.id.lv_focuson);
        HostDetailActivity detail = openDetail("0");
        click(detail, R.id.tv_hostdetail_focus);
        waitFor(() -> "已关注".equals(text(detail, R.id.tv_hostdetail_focus)));
        waitFor(() -> focusList.getAdapter().getCount() == 1);
        click(detail, R.id.tv_hostdetail_focus);
        waitFor(() -> "关注".equals(text(detail, R.id.tv_hostdetail_focus)));
        waitFor(() -> focusList.getAdapter().getCount() == 0);
    }

    @Test
    public void liveAnchorsAirButtonOpensTheLiveRoom() throws Exception {
        // With focused "1" the page shows the followed label, and the air button is clickable.
        HostDetailActivity detail = openDetail("1");
        assertEquals("已关注", text(detail, R.id.tv_hostdetail_focus));
        assertTrue(detail.findViewById(R.id.tv_hostdetail_air).isClickable());
        click(detail, R.id.tv_hostdetail_air);
        Intent watch = nextStarted(detail);
        assertEquals(VideoDetailActivity.class.getName(), watch.getComponent().getClassName());
        // The player receives the live_url extra given to the detail page.
        assertEquals(Urls.baseUrl + "/live/201.html", watch.getStringExtra("url"));
        assertEquals("live", watch.getStringExtra("type"));
    }
}
