/*
 * Runs MainActivity's team tab and TeamDetailActivity under Robolectric against the backend's
 * data. It checks the team lists per game with their win, draw and loss labels, and filtering by
 * region from a popup grid. It also checks the detail screen's four pages, and the no-network
 * image that retries when tapped after a request address is broken. openTeams() must run before
 * teams(), since teams() reads the main field it sets. cell() renders single rows straight from an
 * adapter, so the checks do not depend on which rows the ListView has laid out.
 */
package com.privonor.dianjinghu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import com.privonor.dianjinghu.adapter.HomeViewPagerAdapter;
import com.privonor.dianjinghu.adapter.HostDetailInfoAdapter;
import com.privonor.dianjinghu.ui.activity.MainActivity;
import com.privonor.dianjinghu.ui.activity.TeamDetailActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TeamsTest extends AppTest {

    /**
     * Set by openTeams() and read by teams() and the filter test, so each test opens the screen
     * first.
     */
    private MainActivity main;

    private PullToRefreshListView teams(int tab) throws Exception {
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_team);
        // getItem is called on the pager's adapter, so the test waits until an adapter is present
        // before switching tabs.
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(tab);
        // Idling 100 ms of main-looper time lets the page change run, so the selected page's
        // fragment has a view to search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View page = ((HomeViewPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return (PullToRefreshListView) page.findViewById(R.id.pulllv_item_team_fragment);
    }

    private static String cell(ListView list, int position, int id) {
        // The row is built without a convertView, so it works for positions the ListView has not
        // drawn. When a ListView has header views, getAdapter() returns a HeaderViewListAdapter,
        // so positions and counts include those rows.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void openTeams() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_team);
    }

    @Test
    public void teamsByGameWithTheirRecord() throws Exception {
        openTeams();
        ListView lol = teams(0).getRefreshableView();
        waitFor(() -> lol.getAdapter().getCount() == 6);
        assertEquals("EDG", cell(lol, 1, R.id.tv_name_item_team));
        // Each record cell is the count prefixed with its label, for example "胜场：10" for 10 wins.
        assertEquals("胜场：10", cell(lol, 1, R.id.tv_describe_win));
        assertEquals("平场：0", cell(lol, 1, R.id.tv_describe_ping));
        assertEquals("负场：2", cell(lol, 1, R.id.tv_describe_fail));
        PullToRefreshListView dota = teams(1);
        waitFor(() -> dota.getRefreshableView().getAdapter().getCount() == 5);
        assertEquals("LGD", cell(dota.getRefreshableView(), 1, R.id.tv_name_item_team));
        // After the pull the list must be refreshing, then finish. The count staying at 5 shows
        // that the refresh replaces the rows instead of adding a second copy.
        pull(dota, true);
        assertTrue(dota.isRefreshing());
        waitFor(() -> !dota.isRefreshing());
        assertEquals(5, dota.getRefreshableView().getAdapter().getCount());
    }

    @Test
    public void filterByRegion() throws Exception {
        openTeams();
        ListView lol = teams(0).getRefreshableView();
        waitFor(() -> lol.getAdapter().getCount() == 6);
        click(main, R.id.iv_pull_team);
        // The region arrow opens a PopupWindow, and the shadow application keeps the most recent
        // one shown.
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        GridView areas = (GridView) pop.getContentView().findViewById(R.id.gv_teampop_game);
        assertEquals("韩国", ((TextView) areas.getChildAt(2).findViewById(R.id.text_item)).getText().toString());
        // Picking the third cell ("韩国") must narrow the list from 6 rows to 4, with SKT first, and
        // close the popup.
        areas.performItemClick(areas.getChildAt(2), 2, 2);
        waitFor(() -> lol.getAdapter().getCount() == 4);
        assertEquals("SKT", cell(lol, 1, R.id.tv_name_item_team));
        assertFalse(pop.isShowing());
    }

    @Test
    public void teamDetailWithItsFourTabs() throws Exception {
        openTeams();
        ListView lol = teams(0).getRefreshableView();
        waitFor(() -> lol.getAdapter().getCount() == 6);
        lol.performItemClick(lol.getChildAt(1), 1, 1);
        // The click on the first team starts the detail screen with its id passed as the string
        // extra "id". Robolectric only records that start, so the activity is built from the
        // intent on the next line.
        Intent intent = nextStarted(main);
        assertEquals("501", intent.getStringExtra("id"));
        TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, intent).setup().get();
        waitFor(() -> "EDG".equals(text(detail, R.id.tv_teamdetail_teamname)));
        assertEquals("Edward Gaming", text(detail, R.id.tv_teamdetail_des));
        // A second team's screen opened meanwhile leaves this one's pages on their own team.
        Robolectric.buildActivity(TeamDetailActivity.class, new Intent().putExtra("id", "502")).setup();

        ViewPager pager = (ViewPager) detail.findViewById(R.id.vp_teamdetail);
        // Indexed by pager tab: the expected adapter count, the text of the first row after the
        // headers, and the view id it is read from.
        int[] rows = {3, 3, 4, 4};
        String[] firstText = {"EDG.Top", "LPL 联赛第1轮", "对阵", "12"};
        int[] firstId = {R.id.tv_player_id, R.id.tv_plan_game, R.id.tv_score_enemy, R.id.tv_bp_pictimes};
        for (int tab = 0; tab < 4; tab++) {
            pager.setCurrentItem(tab);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ListView list = (ListView) ((HostDetailInfoAdapter) pager.getAdapter()).getItem(tab).getView()
                    .findViewById(R.id.lv_item_teamdetail);
            // Copied into a local so the waiting lambda can capture it.
            int expected = rows[tab];
            waitFor(() -> list.getAdapter().getCount() == expected);
            // Reading at the header count skips any header rows, so the check always lands on the
            // first data row.
            int first = list.getHeaderViewsCount();
            assertEquals(firstText[tab], cell(list, first, firstId[tab]));
        }
        ListView score = (ListView) ((HostDetailInfoAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.lv_item_teamdetail);
        assertEquals("RNG", cell(score, 1, R.id.tv_score_enemy));
        // Index 3 is the last row of the four-row score page.
        assertEquals("SSG", cell(score, 3, R.id.tv_score_enemy)); // the last match shows too
        assertEquals("胜", cell(score, 3, R.id.tv_score_result));
        // Returning to the first page and re-reading its first row checks that the players page
        // still shows this team. This holds even though a detail screen for another team was built
        // in the meantime.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView players = (ListView) ((HostDetailInfoAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.lv_item_teamdetail);
        waitFor(() -> "EDG.Top".equals(cell(players, 0, R.id.tv_player_id)));
    }

    @Test
    public void failedTeamScreensShowNoNetworkAndATapRetries() throws Exception {
        breakAddress("teamListUrl");
        openTeams();
        PullToRefreshListView lol = teams(0);
        ImageView loading = (ImageView) ((View) lol.getParent()).findViewById(R.id.iv_loading);
        // The loading image is found in the list's parent view. Shadow drawables record the
        // resource id they were created from, which is how the test tells that the no_net image is
        // showing.
        waitFor(() -> shadowOf(loading.getDrawable()).getCreatedFromResId() == R.mipmap.no_net);
        // The addresses are mended before the tap, so the retry request can succeed and fill the
        // list's 6 rows.
        mendAddresses();
        loading.performClick();
        waitFor(() -> lol.getRefreshableView().getAdapter().getCount() == 6);

        breakAddress("teamDetailUrl");
        TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, new Intent().putExtra("id", "501")).setup().get();
        ImageView detailLoading = (ImageView) detail.findViewById(R.id.layout_loading).findViewById(R.id.iv_loading);
        // The detail screen gets the same check, with its loading image inside layout_loading, and
        // a successful retry shows the team name.
        waitFor(() -> shadowOf(detailLoading.getDrawable()).getCreatedFromResId() == R.mipmap.no_net);
        mendAddresses();
        detailLoading.performClick();
        waitFor(() -> "EDG".equals(text(detail, R.id.tv_teamdetail_teamname)));
    }
}
