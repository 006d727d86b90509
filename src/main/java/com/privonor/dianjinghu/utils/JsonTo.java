/*
 * Turns the JSON text of a server reply into plain Java maps and lists. getSearchResultData walks
 * a reply down to info.list.search_list and handles five sections in a fixed order: news, tv,
 * anchor, team, video. From each section it stores the reported total in a static field and copies
 * a fixed set of keys from every non-empty list entry. getLoginData reads only the top-level
 * status and notice. Both methods print any JSONException and return the map as built so far, so
 * callers must check for missing keys instead of catching errors.
 */
package com.privonor.dianjinghu.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonTo {
	/**
	 * These five totals are shared static state, written only by getSearchResultData. They hold
	 * the server's "total" value, not the number of parsed entries. A failed parse can leave some
	 * of them updated and others holding values from an earlier call.
	 */
	public static int news_total;
	public static int tv_total;
	public static int anchor_total;
	public static int video_total;
	public static int team_total;

	/**
	 * Returns keys news, video, tv, anchor and team, each mapped to a list of entry maps. It
	 * returns an empty map when status is not 200 or when any expected key in any section is
	 * missing.
	 */
	public static Map<String, List<Map<String, Object>>> getSearchResultData(
			String result) {

		// The map stays empty until the final puts, so a reply that fails partway never yields
		// partial lists.
		Map<String, List<Map<String, Object>>> map = new HashMap<>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			// On any status other than 200, no static total changes and the empty map is returned.
			if (jsonObject.getInt("status") == 200) {
				JSONObject jsonObject_info = jsonObject.getJSONObject("info");
				// Each getJSONObject throws if its key is absent or is not an object, and that
				// exception ends the whole parse.
				JSONObject jsonObject_list = jsonObject_info
						.getJSONObject("list");
				JSONObject jsonObject_searchList = jsonObject_list
						.getJSONObject("search_list");
				JSONObject jsonObject_news = jsonObject_searchList
						.getJSONObject("news");
				List<Map<String, Object>> list_news = new ArrayList<Map<String, Object>>();
				// The total is stored before the list is read. If "total" is 3 but "list" is
				// missing, news_total becomes 3 and the method still returns an empty map.
				news_total = jsonObject_news.getInt("total");
				// A total of zero or less skips reading "list", so the list may be absent in that
				// case. A positive total with a shorter array gives fewer entries than the total
				// says.
				if (jsonObject_news.getInt("total") > 0) {
					JSONArray jsonArray = jsonObject_news.getJSONArray("list");

					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, Object> newsMap = new HashMap<>();
						JSONObject jsonObject_newsList = jsonArray
								.getJSONObject(i);
						// Empty objects in the array are skipped, which is another way a list can
						// end up shorter than its total.
						if (jsonObject_newsList.length() > 0) {
							// get throws on a missing key, so a single entry without, say, "cover"
							// discards the results of every section.
							newsMap.put("url", jsonObject_newsList.get("url"));
							newsMap.put("id", jsonObject_newsList.get("id"));
							newsMap.put("title",
									jsonObject_newsList.get("title"));
							newsMap.put("content",
									jsonObject_newsList.get("content"));
							newsMap.put("comment_num",
									jsonObject_newsList.get("comment_num"));
							newsMap.put("type", jsonObject_newsList.get("type"));
							newsMap.put("type_name",
									jsonObject_newsList.get("type_name"));
							newsMap.put("update_time",
									jsonObject_newsList.get("update_time"));
							newsMap.put("category_id",
									jsonObject_newsList.get("category_id"));
							newsMap.put("cover", jsonObject_newsList.get("cover"));
							list_news.add(newsMap);
						}

					}
				}
				// Sections are read in order: news, tv, anchor, team, video. If the team section
				// lacks "total", news_total, tv_total and anchor_total are already updated while
				// team_total and video_total keep their old values.
				JSONObject jsonObject_tv = jsonObject_searchList.getJSONObject("tv");
				List<Map<String, Object>> list_tv = new ArrayList<Map<String, Object>>();
				tv_total = jsonObject_tv.getInt("total");
				if (jsonObject_tv.getInt("total") > 0) {

					JSONArray jsonArray = jsonObject_tv.getJSONArray("list");
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, Object> tvMap = new HashMap<>();
						JSONObject jsonObject_tvList = jsonArray
								.getJSONObject(i);
						if (jsonObject_tvList.length() > 0) {
							tvMap.put("id", jsonObject_tvList.get("id"));
							tvMap.put("title", jsonObject_tvList.get("title"));
							tvMap.put("url", jsonObject_tvList.get("url"));
							tvMap.put("type", jsonObject_tvList.get("type"));
							tvMap.put("type_name",
									jsonObject_tvList.get("type_name"));
							tvMap.put("update_time",
									jsonObject_tvList.get("update_time"));
							tvMap.put("cover", jsonObject_tvList.get("cover"));
							tvMap.put("fans", jsonObject_tvList.get("fans"));
							list_tv.add(tvMap);
						}

					}

				}
				
				JSONObject jsonObject_anchor = jsonObject_searchList
						.getJSONObject("anchor");
				List<Map<String, Object>> list_anchor = new ArrayList<Map<String, Object>>();
				anchor_total = jsonObject_anchor.getInt("total");
				if (jsonObject_anchor.getInt("total") > 0) {

					JSONArray jsonArray = jsonObject_anchor
							.getJSONArray("list");
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, Object> anchorMap = new HashMap<>();
						JSONObject jsonObject_anchorList = jsonArray
								.getJSONObject(i);
						if (jsonObject_anchorList.length() > 0) {
							anchorMap.put("id",
									jsonObject_anchorList.get("id"));
							anchorMap.put("follow",
									jsonObject_anchorList.get("follow"));
							anchorMap.put("fans",
									jsonObject_anchorList.get("fans"));
							anchorMap.put("live_status",
									jsonObject_anchorList.get("live_status"));
							anchorMap.put("name",
									jsonObject_anchorList.get("name"));
							anchorMap.put("type", jsonObject_anchorList.get("type"));
							anchorMap.put("type_name",
									jsonObject_anchorList.get("type_name"));
							anchorMap.put("live_url",
									jsonObject_anchorList.get("live_url"));
							anchorMap.put("update_time",
									jsonObject_anchorList.get("update_time"));
							anchorMap.put("category_id",
									jsonObject_anchorList.get("category_id"));
							anchorMap.put("description", jsonObject_anchorList.get("description"));
							anchorMap.put("avatar", jsonObject_anchorList.get("avatar"));
							list_anchor.add(anchorMap);
						}
					
					}
					
				}
				JSONObject jsonObject_team = jsonObject_searchList
						.getJSONObject("team");
				List<Map<String, Object>> list_team = new ArrayList<Map<String, Object>>();
				team_total = jsonObject_team.getInt("total");
				if (jsonObject_team.getInt("total") > 0) {

					JSONArray jsonArray = jsonObject_team
							.getJSONArray("list");
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, Object> teamMap = new HashMap<>();
						JSONObject jsonObject_teamList = jsonArray
								.getJSONObject(i);
						if (jsonObject_teamList.length() > 0) {
							teamMap.put("area_icon",
									jsonObject_teamList.get("area_icon"));
							teamMap.put("comp_win",
									jsonObject_teamList.get("comp_win"));
							teamMap.put("comp_ping",
									jsonObject_teamList.get("comp_ping"));
							teamMap.put("comp_fail",
									jsonObject_teamList.get("comp_fail"));
							teamMap.put("id",
									jsonObject_teamList.get("id"));
							teamMap.put("title", jsonObject_teamList.get("title"));
							teamMap.put("type",
									jsonObject_teamList.get("type"));
							teamMap.put("type_name",
									jsonObject_teamList.get("type_name"));
							teamMap.put("update_time",
									jsonObject_teamList.get("update_time"));
							teamMap.put("category_id",
									jsonObject_teamList.get("category_id"));
							teamMap.put("logo", jsonObject_teamList.get("logo"));
							list_team.add(teamMap);
						}
						
					}
					
				}
				JSONObject jsonObject_video = jsonObject_searchList
						.getJSONObject("video");
				List<Map<String, Object>> list_video = new ArrayList<Map<String, Object>>();
				video_total = jsonObject_video.getInt("total");
				if (jsonObject_video.getInt("total") > 0) {

					JSONArray jsonArray = jsonObject_video
							.getJSONArray("list");
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, Object> videoMap = new HashMap<>();
						JSONObject jsonObject_videoList = jsonArray
								.getJSONObject(i);
						if (jsonObject_videoList.length() > 0) {
							videoMap.put("id",
									jsonObject_videoList.get("id"));
							videoMap.put("title",
									jsonObject_videoList.get("title"));
							videoMap.put("type",
									jsonObject_videoList.get("type"));
							videoMap.put("type_name",
									jsonObject_videoList.get("type_name"));
							videoMap.put("update_time",
									jsonObject_videoList.get("update_time"));
							videoMap.put("category_id",
									jsonObject_videoList.get("category_id"));
							videoMap.put("cover", jsonObject_videoList.get("cover"));
							videoMap.put("url", jsonObject_videoList.get("url"));
							list_video.add(videoMap);
						}
						
					}
					
				}
				// The lists are put into the map only after all five sections have parsed, so
				// either all five keys are present or none are.
				map.put("news", list_news);
				map.put("video", list_video);
				map.put("tv", list_tv);
				map.put("anchor", list_anchor);
				map.put("team", list_team);

			}

		} catch (JSONException e) {
			// The exception is printed and not rethrown, so callers see only an empty or partly
			// filled map.
			e.printStackTrace();
		}
		return map;

	}

	/**
	 * Returns "status" as an int and "notice" as a string.
	 */
	public static Map<String, Object> getLoginData(String result) {
		Map<String, Object> map = new HashMap<>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			map.put("status", jsonObject.getInt("status"));
			// If "notice" is missing, the exception comes after "status" was already put, so the
			// map holds status alone. Text that is not valid JSON gives an empty map.
			map.put("notice", jsonObject.getString("notice"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
}
