/*
 * Runs SearchActivity under Robolectric: keyword searches, the sectioned result list, opening each
 * kind of hit, the "more" screens with paging, failure and offline handling, and search history.
 * open() sets the search field that every helper reads, so it must run first. search() types a
 * keyword, taps search and returns once the loading layout is hidden. section() and openFirst()
 * then read the result list, in which section i sits at row i + 1.
 */
package com.privonor.dianjinghu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privonor.dianjinghu.AppTest;
import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.db.SearchHistory;
import com.privonor.dianjinghu.ui.activity.HostDetailActivity;
import com.privonor.dianjinghu.ui.activity.MainActivity;
import com.privonor.dianjinghu.ui.activity.NewsDetailActivity;
import com.privonor.dianjinghu.ui.activity.SearchActivity;
import com.privonor.dianjinghu.ui.activity.SearchNewsActivity;
import com.privonor.dianjinghu.ui.activity.SearchTVActivity;
import com.privonor.dianjinghu.ui.activity.SearchVideoActivity;
import com.privonor.dianjinghu.ui.activity.TeamDetailActivity;
import com.privonor.dianjinghu.ui.activity.VideoDetailActivity;
import com.privonor.dianjinghu.ui.popwindow.PopSearch;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.xutils.x;

public class SearchTest extends AppTest {

    private SearchActivity search;

    private ListView results() {
        // The pull-to-refresh view wraps the real ListView, and getRefreshableView returns the
        // ListView that holds the adapter.
        return ((PullToRefreshListView) search.findViewById(R.id.lv_search_result)).getRefreshableView();
    }

    private void search(String keyword) throws Exception {
        type(search, R.id.edt_search, keyword);
        click(search, R.id.iv_search_search);
        // The loading layout stays up while the no-network image shows, so this wait is meant for
        // searches that succeed.
        waitFor(() -> search.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
    }

    /** The section row of the results list (news 0, video 1, live 2, anchor 3, team 4). */
    private View section(int index) {
        // The result adapter puts a different row at position 0, so section(0), the news section,
        // is row 1. A fresh view is rendered each time.
        return results().getAdapter().getView(index + 1, null, results());
    }

    /** Taps the first hit of a section and returns the screen it opens. */
    private Intent openFirst(int index) {
        // Each section row carries its own list of hits. Hit 0 is rendered and clicked, and the
        // intent it starts is returned.
        ListView hits = (ListView) section(index).findViewById(R.id.lv_searchitem);
        hits.performItemClick(hits.getAdapter().getView(0, null, hits), 0, 0);
        return nextStarted(search);
    }

    private void open() {
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @Test
    public void searchEverythingAndOpenEachKind() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The search icon on the home screen must start SearchActivity. The test then builds that
        // screen itself with open().
        click(main, R.id.iv_home_search);
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        open();
        // Searching "EDG" gives one news hit. Each section's first hit opens its own detail screen
        // with the extras asserted below, and the live hit's url opens a room titled "直播".
        search("EDG");
        assertEquals("新闻", ((TextView) section(0).findViewById(R.id.tv_searchitem_title)).getText().toString());
        assertEquals("1条结果", ((TextView) section(0).findViewById(R.id.tv_searchitem_num)).getText().toString());

        Intent news = openFirst(0);
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("126", news.getStringExtra("id"));
        Intent video = openFirst(1);
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("视频", video.getStringExtra("type"));
        Intent live = openFirst(2);
        assertTrue(live.getStringExtra("url").endsWith("/live/201.html"));
        VideoDetailActivity room = Robolectric.buildActivity(VideoDetailActivity.class, live).setup().get();
        assertEquals("直播", text(room, R.id.tv_videodetail_title));
        Intent anchor = openFirst(3);
        assertEquals(HostDetailActivity.class.getName(), anchor.getComponent().getClassName());
        // The extra key is spelled "anthor_id", and the anchor screen receives its name, avatar
        // path and live url in the same intent.
        assertEquals("401", anchor.getStringExtra("anthor_id"));
        assertEquals("EDG.Meiko", anchor.getStringExtra("name"));
        assertEquals("/img/avatar/401.png", anchor.getStringExtra("avatar"));
        assertTrue(anchor.getStringExtra("live_url").endsWith("/live/201.html"));
        Intent team = openFirst(4);
        assertEquals(TeamDetailActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("501", team.getStringExtra("id"));
    }

    @Test
    public void emptyKeywordAndNothingFound() throws Exception {
        open();
        // An empty keyword only raises a toast and sends no search.
        click(search, R.id.iv_search_search);
        assertEquals("搜索内容不能为空", toast());
        search("没有这个词");
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_nodata).getVisibility());
        View header = search.findViewById(R.id.layout_search_header);
        assertTrue(header.isShown());
        // The no-data layout must sit below the header and not cover it. The header stays shown
        // when a search finds nothing.
        assertTrue(search.findViewById(R.id.layout_nodata).getTop() >= header.getBottom());
    }

    @Test
    public void moreRowsListEveryMatchWithPaging() throws Exception {
        open();
        search("战报");
        // "战报" reports 25 news results. Its "more" screen shows 22 rows first, and one pull makes
        // 27. Tapping a row opens a news detail with a numeric id.
        assertEquals("25条结果", ((TextView) section(0).findViewById(R.id.tv_searchitem_num)).getText().toString());
        section(0).findViewById(R.id.layout_more).performClick();
        Intent more = nextStarted(search);
        assertEquals(SearchNewsActivity.class.getName(), more.getComponent().getClassName());
        SearchNewsActivity newsList = Robolectric.buildActivity(SearchNewsActivity.class, more).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) newsList.findViewById(R.id.list_searchnews);
        waitFor(() -> list.getRefreshableView().getAdapter().getCount() == 22);
        pull(list, false);
        waitFor(() -> list.getRefreshableView().getAdapter().getCount() == 27);
        ListView rows = list.getRefreshableView();
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Intent detail = nextStarted(newsList);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("id").matches("\\d+"));

        // The video and live "more" screens also open at 22 rows. Their rows pass type "视频" and
        // type "live" respectively.
        search("精彩集锦");
        section(1).findViewById(R.id.layout_more).performClick();
        SearchVideoActivity videos = Robolectric.buildActivity(SearchVideoActivity.class, nextStarted(search)).setup().get();
        ListView videoRows = ((PullToRefreshListView) videos.findViewById(R.id.list_searchvideo)).getRefreshableView();
        waitFor(() -> videoRows.getAdapter().getCount() == 22);
        videoRows.performItemClick(videoRows.getChildAt(1), 1, 1);
        assertEquals("视频", nextStarted(videos).getStringExtra("type"));

        search("直播间");
        section(2).findViewById(R.id.layout_more).performClick();
        SearchTVActivity lives = Robolectric.buildActivity(SearchTVActivity.class, nextStarted(search)).setup().get();
        ListView liveRows = ((PullToRefreshListView) lives.findViewById(R.id.list_searchtv)).getRefreshableView();
        waitFor(() -> liveRows.getAdapter().getCount() == 22);
        liveRows.performItemClick(liveRows.getChildAt(1), 1, 1);
        assertEquals("live", nextStarted(lives).getStringExtra("type"));
    }

    @Test
    public void failedSearchesShowNoNetworkAndPullsEnd() throws Exception {
        open();
        // Breaking searchList before the tap makes the first search fail and show the no_net
        // image. Tapping that image after mending the address runs the search again.
        breakAddress("searchList");
        type(search, R.id.edt_search, "战报");
        click(search, R.id.iv_search_search);
        ImageView loading = (ImageView) search.findViewById(R.id.layout_loading).findViewById(R.id.iv_loading);
        waitFor(() -> shadowOf(loading.getDrawable()).getCreatedFromResId() == R.mipmap.no_net);
        mendAddresses();
        loading.performClick();
        waitFor(() -> search.findViewById(R.id.layout_loading).getVisibility() == View.GONE);

        section(0).findViewById(R.id.layout_more).performClick();
        SearchNewsActivity news = Robolectric.buildActivity(SearchNewsActivity.class, nextStarted(search)).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) news.findViewById(R.id.list_searchnews);
        waitFor(() -> list.getRefreshableView().getAdapter().getCount() == 22);
        // A failed pull-up leaves the page counter alone, so the next pull fetches page 2 again
        // and the list reaches 22 + 5 = 27.
        failedPullUp(list, "searchList");
        pull(list, false);
        waitFor(() -> list.getRefreshableView().getAdapter().getCount() == 27); // page 2 again

        network(false); // a pull while offline ends at once on each "more" screen
        Class<?>[] screens = {SearchNewsActivity.class, SearchVideoActivity.class, SearchTVActivity.class};
        int[] lists = {R.id.list_searchnews, R.id.list_searchvideo, R.id.list_searchtv};
        for (int i = 0; i < screens.length; i++) {
            // The cast is unchecked because buildActivity needs a Class of an Activity type, while
            // the array holds Class<?>.
            @SuppressWarnings("unchecked")
            Activity more = Robolectric.buildActivity((Class<Activity>) screens[i], new Intent().putExtra("keyword", "战报")).setup().get();
            PullToRefreshListView offline = (PullToRefreshListView) more.findViewById(lists[i]);
            pull(offline, true);
            waitFor(() -> !offline.isRefreshing());
        }
    }

    @Test
    public void historyPopupListsTheSearchesAndClears() throws Exception {
        open();
        search("EDG");
        search("战报");
        // The popup gets the app's database and an empty list, yet it must list the 2 searches
        // just made.
        PopSearch pop = new PopSearch(search, x.getDb(app().getDaoConfig()), new ArrayList<SearchHistory>());
        pop.showAsDropDown(search.findViewById(R.id.layout_search_header));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pop.isShowing());
        ListView history = (ListView) pop.getContentView().findViewById(R.id.lv_popsearch_list);
        assertEquals(2, history.getAdapter().getCount());
        // Clear empties the popup list at once, after one idle.
        pop.getContentView().findViewById(R.id.tv_popsearch_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, history.getAdapter().getCount());
    }

    @Test
    public void historyKeepsTheNewestThreeAndClears() throws Exception {
        open();
        // Only the newest three keywords are kept, newest first. After four searches, row 0 is
        // "集锦", row 2 is "战报", and "EDG" is dropped.
        for (String keyword : new String[]{"EDG", "战报", "直播间", "集锦"}) {
            search(keyword);
        }
        ListView history = (ListView) search.findViewById(R.id.lv_search_list);
        assertEquals(3, history.getAdapter().getCount());
        assertEquals("集锦", ((TextView) history.getAdapter().getView(0, null, history).findViewById(R.id.tv_history_content)).getText().toString());
        assertEquals("战报", ((TextView) history.getAdapter().getView(2, null, history).findViewById(R.id.tv_history_content)).getText().toString());

        // Tapping history row 2 puts "战报" back in the search field and searches it again. That
        // keyword then moves to row 0.
        history.performItemClick(history.getAdapter().getView(2, null, history), 2, 2);
        waitFor(() -> search.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        assertEquals("战报", text(search, R.id.edt_search));
        assertEquals("战报", ((TextView) history.getAdapter().getView(0, null, history).findViewById(R.id.tv_history_content)).getText().toString());

        // The clear button empties the on-screen history list.
        click(search, R.id.tv_search_clear);
        assertEquals(0, history.getAdapter().getCount());
    }
}
