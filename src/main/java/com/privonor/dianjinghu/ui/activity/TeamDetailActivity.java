/*
 * Shows one team's detail screen: a header with name, logo, full name, ranks and score, above four
 * tabbed fragments inside a scrollable layout. onCreate binds the views, prepares the loading and
 * no-data overlays, reads the team id and calls initFragmentPager. That method builds the tabs and
 * then either sends the request in initData or shows the no-network image. The response fills the
 * header when its status is 200 and shows the no-data layout otherwise. A tap on the no-network
 * image, once the network is back, runs initFragmentPager again. The fields anim, params, sign,
 * baseSign, gson and activity are not declared here and come from the superclass.
 */
package com.privonor.dianjinghu.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.HostDetailInfoAdapter;
import com.privonor.dianjinghu.baseclass.BaseFragmentActivity;
import com.privonor.dianjinghu.compment.DensityUtil;
import com.privonor.dianjinghu.compment.PagerSlidingTabStrip;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.model.TeamDetailInfoTypes;
import com.privonor.dianjinghu.ui.Team.TeamDetailBPFragment;
import com.privonor.dianjinghu.ui.Team.TeamDetailPlanFragment;
import com.privonor.dianjinghu.ui.Team.TeamDetailPlayerFragment;
import com.privonor.dianjinghu.ui.Team.TeamDetailScoreFragment;
import com.privonor.dianjinghu.ui.host.ScrollAbleFragment;
import com.privonor.dianjinghu.ui.view.ScrollableLayout;
import com.privonor.dianjinghu.utils.JsonTo;
import com.privonor.dianjinghu.utils.Urls;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class TeamDetailActivity extends BaseFragmentActivity {
	/**
	 * Team id from the launching intent; it goes to every tab fragment and into both the request
	 * body and its signature, so it must be set before initFragmentPager runs.
	 */
	private String id;
	@Bind(R.id.iv_teamdetail_back)
	ImageView ivTeamdetailBack;
	@Bind(R.id.tv_teamdetail_teamname)
	TextView tvTeamdetailTeamname;
	@Bind(R.id.layout_teamdetail_title)
	RelativeLayout layoutTeamdetailTitle;
	@Bind(R.id.iv_teamdetail_teamicon)
	ImageView ivTeamdetailTeamicon;
	@Bind(R.id.tv_teamdetail_des)
	TextView tvTeamdetailDes;
	@Bind(R.id.tv_teamdetail_scor)
	TextView tvTeamdetailScor;
	@Bind(R.id.tv_teamdetail_wrank)
	TextView tvTeamdetailWrank;
	@Bind(R.id.tv_teamdetail_crank)
	TextView tvTeamdetailCrank;
	@Bind(R.id.pagerStrip_teamdetail)
	PagerSlidingTabStrip pagerStripTeamdetail;
	@Bind(R.id.vp_teamdetail)
	ViewPager vpTeamdetail;
	@Bind(R.id.scrolllayout_teamdetail)
	ScrollableLayout scrolllayoutTeamdetail;
	/**
	 * Holds the last parsed response; the header is filled from its info list object.
	 */
	private TeamDetailInfoTypes teamDetailInfoTypes;
	private ImageView ivLoading;
	private View loading ;
	private View nodata;
	private TextView tv_nodata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_detail);
        // Binding must follow setContentView, because the views are looked up in the content view
        // that call installs.
        ButterKnife.bind(this);
		loading = findViewById(R.id.layout_loading);
		nodata = findViewById(R.id.layout_nodata);
		tv_nodata = (TextView) nodata.findViewById(R.id.tv_nodata);
		tv_nodata.setText("暂无该战队数据...");
		nodata.setVisibility(View.GONE);
		ivLoading = (ImageView) loading.findViewById(R.id.iv_loading);
		ivLoading.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A retry happens only while the no-network picture is showing, which is detected
				// by comparing drawable constant states; taps on the running loading animation are
				// ignored.
				if (ivLoading.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.mipmap.no_net).getConstantState())){
					if (getNetWorkStatus()){
						ivLoading.setImageResource(R.drawable.loading);
						loading.setVisibility(View.VISIBLE);
						// setImageResource installs a new drawable, so anim is fetched again
						// before starting; the cast needs R.drawable.loading to be an
						// AnimationDrawable.
						anim = (AnimationDrawable) ivLoading.getDrawable();
						anim.start();
						initFragmentPager();
					}
				}
			}
		});
		ivLoading.setImageResource(R.drawable.loading);
		ivLoading.setVisibility(View.VISIBLE);
		anim = (AnimationDrawable) ivLoading.getDrawable();
		anim.start();
		// A missing extra leaves id null, and that null is passed to the fragments and the
		// request.
		id = getIntent().getStringExtra("id");
		initFragmentPager();
	}

	/**
	 * Each call builds new fragments and a new adapter, so a retry replaces the pager contents.
	 * The fragment list and title list must stay in the same order, because index i of one labels
	 * index i of the other.
	 */
	public void initFragmentPager() {
		final ArrayList<ScrollAbleFragment> fragmentList = new ArrayList<>();
		fragmentList.add(TeamDetailPlayerFragment.newInstance(id));//现役队员
		fragmentList.add(TeamDetailPlanFragment.newInstance(id));//比赛赛程
		fragmentList.add(TeamDetailScoreFragment.newInstance(id));//比赛战绩
		fragmentList.add(TeamDetailBPFragment.newInstance(id));//B/P
		List<String> titleList = new ArrayList<>();
		titleList.add("现役队员");
		titleList.add("比赛赛程");
		titleList.add("比赛战绩");
		titleList.add("B/P");
		HostDetailInfoAdapter hostDetailInfoAdapter = new HostDetailInfoAdapter(getSupportFragmentManager(), fragmentList, titleList);
		vpTeamdetail.setAdapter(hostDetailInfoAdapter);
		scrolllayoutTeamdetail.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
		pagerStripTeamdetail.setBackgroundColor(getResources().getColor(R.color.white));
		pagerStripTeamdetail.setDividerColor(getResources().getColor(R.color.white));
		pagerStripTeamdetail.setIndicatorColor(getResources().getColor(R.color.base_color));
		pagerStripTeamdetail.setUnderlineColor(getResources().getColor(R.color.tab_underline_color));
		pagerStripTeamdetail.setChoosedTextColor(pagerStripTeamdetail.getIndicatorColor());
		pagerStripTeamdetail.setShouldExpand(true);
		// Converts 15 dp to pixels for the current screen, so the tab text has the same physical
		// size across densities.
		int textPx=DensityUtil.dip2px(activity,15);
		pagerStripTeamdetail.setTextSize(textPx);
		pagerStripTeamdetail.setUnderlineHeight(1);
		int underlineHeight = pagerStripTeamdetail.getUnderlineHeight();
		// The indicator is four times the underline height, so with the underline set to 1 just
		// above, the indicator becomes 4.
		pagerStripTeamdetail.setIndicatorHeight(underlineHeight*4);
		scrolllayoutTeamdetail.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
		pagerStripTeamdetail.setViewPager(vpTeamdetail);
		pagerStripTeamdetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// position indexes the same list the adapter holds, so the scroll container always
				// follows the visible tab.
				scrolllayoutTeamdetail.getHelper().setCurrentScrollableContainer(fragmentList.get(position));

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		vpTeamdetail.setCurrentItem(0);
		// When offline, the animation is stopped and the overlay stays visible with the no-network
		// picture, which is the state the tap handler treats as retryable.
		if (getNetWorkStatus()) initData();
		else {
			ivLoading.setImageResource(R.mipmap.no_net);
			anim.stop();
			loading.setVisibility(View.VISIBLE);
		}

	}
	/**
	 * initRequestParams must come first because it prepares params for the team detail URL. The
	 * signature is Sign.strCode applied to baseSign followed by the id; for id "12", the input is
	 * baseSign + "12".
	 */
	private void initData() {
		initRequestParams(Urls.teamDetailUrl);
		params.addBodyParameter("id", id);
		sign = Sign.strCode(baseSign+id);
		params.addBodyParameter("sign", sign);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// The overlay is hidden and the animation stopped on every success, whatever
				// status the body reports.
				loading.setVisibility(View.GONE);
				anim.stop();
				// The status value is turned into a string and parsed, so a missing or non-numeric
				// status throws NumberFormatException.
				int status = Integer.parseInt(String.valueOf(JsonTo.getLoginData(result).get("status")));
				if (status == 200) {
					nodata.setVisibility(View.GONE);
					teamDetailInfoTypes = gson.fromJson(result, TeamDetailInfoTypes.class);

					tvTeamdetailTeamname.setText(teamDetailInfoTypes.getInfo().getList().getTitle());
					// The server gives the logo as a path, so it is appended to Urls.baseUrl
					// before xUtils loads it into the icon.
					x.image().bind(ivTeamdetailTeamicon, Urls.baseUrl + teamDetailInfoTypes.getInfo().getList().getLogo());
					tvTeamdetailDes.setText(teamDetailInfoTypes.getInfo().getList().getFull_name());
					tvTeamdetailScor.setText("赛区排名:" + teamDetailInfoTypes.getInfo().getList().getRank_area());
					tvTeamdetailWrank.setText("世界排名:" + teamDetailInfoTypes.getInfo().getList().getRank_world());
					tvTeamdetailCrank.setText("积分:" + teamDetailInfoTypes.getInfo().getList().getScore());
				} else {
					// On any status other than 200, the header keeps its layout defaults and only
					// the no-data text is shown.
					nodata.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The no-network image is shown, so a tap retries.
				ivLoading.setImageResource(R.mipmap.no_net);
				anim.stop();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	/**
	 * Wired through the view binder's debouncing listener on the back icon.
	 */
	@OnClick(R.id.iv_teamdetail_back)
	public void onClick() {
		finish();
	}
}
