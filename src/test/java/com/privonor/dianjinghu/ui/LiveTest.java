/*
 * Drives the Live tab of MainActivity under Robolectric and checks its live and video pages and
 * the VideoDetailActivity they open. openLive builds the activity, taps the tab and waits for the
 * live categories. fragment() then finds each page among the LiveFragment's child fragments, so
 * every helper depends on main being set first. tabs reads the category strip, grid switches a
 * page's pager and waits for its grid to fill, and cell renders one grid item to read its text.
 * Tests chain these helpers and poll with waitFor wherever a load finishes later.
 */
package com.privonor.dianjinghu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.privonor.dianjinghu.AppTest;
import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.HomeViewPagerAdapter;
import com.privonor.dianjinghu.ui.activity.MainActivity;
import com.privonor.dianjinghu.ui.activity.VideoDetailActivity;
import com.privonor.dianjinghu.ui.fragment_tab.LiveFragment;
import com.privonor.dianjinghu.ui.live.LiveTVFragment;
import com.privonor.dianjinghu.ui.live.VideoTVFragment;
import com.privonor.dianjinghu.utils.Utils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LiveTest extends AppTest {

    /**
     * Assigned by openLive or directly in a test. fragment(), liveTV() and videoTV() all read its
     * fragment manager, so it must be set before any of them runs.
     */
    private MainActivity main;

    /**
     * The wait needs more than one title in the live strip, so a test starts only once the
     * category tabs have arrived.
     */
    private void openLive() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_live);
        // The lambda reads liveTV() on each poll because the page may not exist when polling
        // starts.
        waitFor(() -> tabs(liveTV()).size() > 1);
    }

    private View liveTV() {
        return fragment(LiveTVFragment.class).getView();
    }

    private View videoTV() {
        return fragment(VideoTVFragment.class).getView();
    }

    /** A page of the Live tab, which its own child fragment manager holds. */
    private Fragment fragment(Class<?> type) {
        // Only top-level fragments that are LiveFragment are searched, and then only their child
        // fragments. The first instance of the wanted type is returned.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof LiveFragment) {
                for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(fragment)) {
                        return fragment;
                    }
                }
            }
        }
        // When no page matches, the test fails with the simple name of the missing class.
        throw new AssertionError(type.getSimpleName());
    }

    private static List<String> tabs(View tvPage) {
        // The strip view's first child is the LinearLayout that holds one TextView per tab, so the
        // titles come back in strip order with index 0 being the first tab.
        LinearLayout strip = (LinearLayout) ((ViewGroup) tvPage.findViewById(R.id.tabstrip_livetv)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /**
     * Selects the page and idles the main looper for 100 ms so the switch can settle. It then
     * takes the page fragment from the adapter's getItem, reads its grid and waits until the grid
     * adapter has at least one item, which lets callers count or pull right away.
     */
    private static PullToRefreshGridView grid(View tvPage, int index) throws Exception {
        ViewPager pager = (ViewPager) tvPage.findViewById(R.id.vp_livetv);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View page = ((HomeViewPagerAdapter) pager.getAdapter()).getItem(index).getView();
        PullToRefreshGridView grid = (PullToRefreshGridView) page.findViewById(R.id.pullgv_livecontent);
        waitFor(() -> grid.getRefreshableView().getAdapter().getCount() > 0);
        return grid;
    }

    private static String cell(GridView grid, int position, int id) {
        // A fresh view is built from the adapter with a null convertView, so this works even for
        // positions that are not laid out on screen.
        View cell = grid.getAdapter().getView(position, null, grid);
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    /**
     * The two labels and the pager must stay in step. Tapping a label moves the pager to that
     * label's index and paints it base_color, and a swipe does the same while the other label
     * loses the colour.
     */
    @Test
    public void labelsAndSwipeFlipLiveAndVideo() throws Exception {
        openLive();
        ViewPager pages = (ViewPager) main.findViewById(R.id.vp_live);
        TextView live = (TextView) main.findViewById(R.id.tv_live_live);
        TextView video = (TextView) main.findViewById(R.id.tv_live_video);
        int red = main.getResources().getColor(R.color.base_color);
        assertEquals(red, live.getCurrentTextColor());
        click(main, R.id.tv_live_video);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(red, video.getCurrentTextColor());
        click(main, R.id.tv_live_live);
        assertEquals(0, pages.getCurrentItem());
        assertEquals(red, live.getCurrentTextColor());
        pages.setCurrentItem(1);
        // The idle runs the page-change work posted by setCurrentItem before the colours are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(red, video.getCurrentTextColor());
        assertFalse(red == live.getCurrentTextColor());
    }

    /**
     * The live page has 5 category tabs. "All" shows 20 rooms, and one pull appends the next page
     * to reach 20 + 4 = 24. Tab index 2 holds 6 rooms, the first of which is a DOTA2 room.
     */
    @Test
    public void liveByCategoryWithPaging() throws Exception {
        openLive();
        List<String> tabs = tabs(liveTV());
        assertEquals("全部", tabs.get(0));
        assertEquals("英雄联盟", tabs.get(1));
        assertEquals(5, tabs.size());
        PullToRefreshGridView all = grid(liveTV(), 0);
        assertEquals(20, all.getRefreshableView().getAdapter().getCount());
        pull(all, false);
        waitFor(() -> all.getRefreshableView().getAdapter().getCount() == 24);
        GridView dota = grid(liveTV(), 2).getRefreshableView();
        assertEquals(6, dota.getAdapter().getCount());
        assertTrue(cell(dota, 0, R.id.tv_item_livecontent_title).startsWith("DOTA2直播间"));
    }

    @Test
    public void filterByCategoryAndPlatform() throws Exception {
        openLive();
        // Opens the filter popup. getLatestPopupWindow is used to reach it because the popup is
        // not part of the activity's view tree.
        click(main, R.id.iv_pull_livetv);
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        GridView games = (GridView) pop.getContentView().findViewById(R.id.gv_livepop_game);
        GridView platforms = (GridView) pop.getContentView().findViewById(R.id.gv_livepop_plat);
        // Picks the item at position 1 in both the game grid and the platform grid, then confirms
        // with the edit button.
        games.performItemClick(games.getChildAt(1), 1, 1);
        platforms.performItemClick(platforms.getChildAt(1), 1, 1);
        pop.getContentView().findViewById(R.id.tv_livepop_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pop.isShowing());
        ViewPager pager = (ViewPager) liveTV().findViewById(R.id.vp_livetv);
        // After confirming, the popup is closed and the pager sits on index 1, the same position
        // as the chosen game. That page then narrows to 2 rooms.
        assertEquals(1, pager.getCurrentItem());
        GridView lol = grid(liveTV(), 1).getRefreshableView();
        waitFor(() -> lol.getAdapter().getCount() == 2);
        assertEquals("EDG 训练赛直播", cell(lol, 0, R.id.tv_item_livecontent_title));
    }

    /**
     * Switching to the video page loads 10 channel tabs, running from "全部" at index 0 to "魔兽争霸" at
     * index 9. Channel 1 lists 20 videos.
     */
    @Test
    public void videosByChannelKeptInTheDb() throws Exception {
        openLive();
        click(main, R.id.tv_live_video);
        waitFor(() -> tabs(videoTV()).size() == 10);
        assertEquals("全部", tabs(videoTV()).get(0));
        assertEquals("魔兽争霸", tabs(videoTV()).get(9));
        GridView lol = grid(videoTV(), 1).getRefreshableView();
        waitFor(() -> lol.getAdapter().getCount() == 20);
        assertTrue(cell(lol, 1, R.id.tv_item_livecontent_title).contains("英雄联盟精彩集锦"));
    }

    /**
     * Runs three rounds through the channel popup. The first adds one of the 2 spare channels,
     * making 11 user channels with the new tab at index 10. The second removes channel 1 in edit
     * mode, bringing the tabs back to 10 without "英雄联盟". The third taps user channel 3, which
     * moves the pager to index 3.
     */
    @Test
    public void chooseVideoChannels() throws Exception {
        openLive();
        click(main, R.id.tv_live_video);
        waitFor(() -> tabs(videoTV()).size() == 10);
        videoTV().findViewById(R.id.iv_pull_livetv).performClick();
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        GridView mine = (GridView) pop.getContentView().findViewById(R.id.userGridView);
        GridView others = (GridView) pop.getContentView().findViewById(R.id.otherGridView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, others.getAdapter().getCount());
        others.performItemClick(others.getChildAt(1), 1, 1);
        // Gives work that the click posts with a delay up to 600 ms to run before the user grid is
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(11, mine.getAdapter().getCount());
        pop.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("赛事集锦", tabs(videoTV()).get(10));

        videoTV().findViewById(R.id.iv_pull_livetv).performClick();
        // Each round reads the popup again, because the earlier reference is the dismissed window.
        pop = shadowOf(app()).getLatestPopupWindow();
        mine = (GridView) pop.getContentView().findViewById(R.id.userGridView);
        pop.getContentView().findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The icon_new child is tapped only after tv_edit has switched the popup into edit mode.
        mine.getChildAt(1).findViewById(R.id.icon_new).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        pop.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, tabs(videoTV()).size());
        assertFalse(tabs(videoTV()).contains("英雄联盟"));

        videoTV().findViewById(R.id.iv_pull_livetv).performClick();
        pop = shadowOf(app()).getLatestPopupWindow();
        mine = (GridView) pop.getContentView().findViewById(R.id.userGridView);
        mine.performItemClick(mine.getChildAt(3), 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewPager) videoTV().findViewById(R.id.vp_livetv)).getCurrentItem());
    }

    @Test
    public void failedListsShowNoNetworkAndFailedPagesAreAskedForAgain() throws Exception {
        // Both type addresses are broken before the activity is built, so the first category loads
        // of both pages fail and each shows the no_net image.
        breakAddress("liveTypeUrl");
        breakAddress("videoTypeUrl");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_live);
        ImageView live = (ImageView) liveTV().findViewById(R.id.iv_loading);
        ImageView video = (ImageView) videoTV().findViewById(R.id.iv_loading);
        waitFor(() -> shadowOf(live.getDrawable()).getCreatedFromResId() == R.mipmap.no_net
                && shadowOf(video.getDrawable()).getCreatedFromResId() == R.mipmap.no_net);
        mendAddresses();
        // Once the addresses are mended, tapping each loading image asks for the categories again,
        // giving 5 live tabs and 10 video tabs.
        live.performClick();
        video.performClick();
        waitFor(() -> tabs(liveTV()).size() == 5 && tabs(videoTV()).size() == 10);

        PullToRefreshGridView all = grid(liveTV(), 0);
        // A failed pull-up must not advance the page counter. The next pull gets page 2 again (20
        // + 4 = 24), and a pull for the empty page 3 still ends the refresh.
        failedPullUp(all, "tvNewsUrl");
        pull(all, false);
        waitFor(() -> all.getRefreshableView().getAdapter().getCount() == 24); // page 2 again
        pull(all, false); // page 3 is empty
        waitFor(() -> !all.isRefreshing());
    }

    @Test
    public void watchInjectsTheScriptAndBackStepsOut() throws Exception {
        openLive();
        // Waits for the script in Utils.js to be loaded, because the detail screen injects it when
        // a page finishes.
        waitFor(() -> Utils.js != null);
        GridView all = grid(liveTV(), 0).getRefreshableView();
        ((AdapterView.OnItemClickListener) all.getOnItemClickListener()).onItemClick(all, all.getChildAt(0), 0, 0);
        // Tapping the first live room starts VideoDetailActivity with id 201. That intent then
        // builds the real screen.
        Intent intent = nextStarted(main);
        assertEquals("201", intent.getStringExtra("id"));
        VideoDetailActivity watch = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        assertEquals("直播", text(watch, R.id.tv_videodetail_title));
        WebView web = (WebView) watch.findViewById(R.id.wv_videodetail);
        assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, intent.getStringExtra("url"));
        // onPageFinished loads the script as a javascript: URL, so the last loaded URL changes
        // from the page address to the script.
        assertEquals("javascript:" + Utils.js, shadowOf(web).getLastLoadedUrl());
        assertTrue(Utils.js.contains("data-injected"));

        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // The lambda stands in for CustomViewCallback, whose only method is onCustomViewHidden.
        chrome.onShowCustomView(new View(watch), (WebChromeClient.CustomViewCallback) () -> { });
        assertEquals(View.VISIBLE, watch.findViewById(R.id.customViewContainer).getVisibility());
        // The back key is handled in order. First it hides a shown custom view. Next, while the
        // WebView can go back, it calls goBack and returns true. Otherwise it does not go back,
        // and only onBackPressed finishes the activity.
        watch.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, watch.findViewById(R.id.customViewContainer).getVisibility());
        shadowOf(web).setCanGoBack(true);
        assertTrue(watch.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        watch.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        watch.onBackPressed();
        assertTrue(watch.isFinishing());
    }

    @Test
    public void videoHeaderAndShare() throws Exception {
        openLive();
        click(main, R.id.tv_live_video);
        waitFor(() -> tabs(videoTV()).size() == 10);
        GridView all = grid(videoTV(), 0).getRefreshableView();
        ((AdapterView.OnItemClickListener) all.getOnItemClickListener()).onItemClick(all, all.getChildAt(0), 0, 0);
        VideoDetailActivity watch = Robolectric.buildActivity(VideoDetailActivity.class, nextStarted(main)).setup().get();
        assertEquals("视频", text(watch, R.id.tv_videodetail_title));
        click(watch, R.id.iv_videodetail_share);
        // The share tap starts an intent whose EXTRA_INTENT holds the send intent, the way
        // Intent.createChooser wraps it. Its text carries the video's /video/ link.
        Intent send = nextStarted(watch).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/video/"));
    }
}
