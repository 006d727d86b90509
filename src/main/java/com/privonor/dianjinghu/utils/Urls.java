/*
 * Holds the server address, the request endpoints built from it, and the common request
 * parameters. Each endpoint string is put together once during class initialization, in the order
 * the fields appear, so every later field sees baseUrl and baseTypeUrl already set. Assigning a
 * new baseUrl at run time leaves the endpoints already built unchanged. Only the system property,
 * read before the class is first used, moves all derived addresses at once.
 */
package com.privonor.dianjinghu.utils;

/**
 * 网络请求地址及通用参数
 */
public class Urls {
	// 客户端类型
	public static String from = "android";
	// 版本号
	public static String app_ver = "1.0";
	// api版本号
	public static String api_ver = "1.0";
	// 分页数量
	public static String page_size = "20";

	// 服务器地址: the system property dianjinghu.baseUrl points a run at another server
	public static String baseUrl = System.getProperty("dianjinghu.baseUrl", "http://www.esports-app.example");
	
	/**
	 * This address does not start from baseUrl, so overriding the system property leaves it
	 * unchanged.
	 */
	public static String downLoad = "http://android.myapp.com/myapp/detail.htm?apkName=com.privonor.dianjinghu"; 
	//  获取所有分类的url地址 
	public static String baseTypeUrl = baseUrl + "/app.php?c=category&a=";
	/**
	 * With baseUrl B, this becomes B + "/app.php?c=category&a=news". The other three category
	 * endpoints differ only in the value after "a=".
	 */
	public static String newsTypeUrl = baseTypeUrl + "news";
	public static String liveTypeUrl = baseTypeUrl + "live";
	public static String videoTypeUrl = baseTypeUrl + "video";
	public static String anchorTypeUrl = baseTypeUrl + "anchor";
	// 首页的请求地址
	public static String homeNewsUrl = baseUrl + "/app.php?c=index&a=index";
	// Tv的请求地址
	public static String tvNewsUrl = baseUrl + "/app.php?c=tv&a=index";
	// video的请求地址
	public static String videoNewsUrl = baseUrl + "/app.php?c=video&a=index";

	// 主播
	public static String hostTypeUrl = baseUrl + "/app.php/category/anchor";
	/**
	 * Endpoints use two styles. Some use query parameters "?c=…&a=…", and others use path segments
	 * "/app.php/x/y". Each must keep the style the server expects for it.
	 */
	public static String hostFocusOnUrl = baseUrl + "/app.php?c=anchor&a=follow";
	public static String hostListUrl = baseUrl + "/app.php/anchor/anchor";

	/**
	 * Path-style endpoints end without a "?", so any parameters must be added starting with "?".
	 */
	public static String hostDetailUrl = baseUrl + "/app.php/anchor/detail";

	// 战队
	public static String teamTypeUrl = baseUrl + "/app.php/category/team";
	public static String teamListUrl = baseUrl + "/app.php/team/index";
	public static String teamDetailUrl = baseUrl + "/app.php/team/detail";
	public static String teamRaceUrl = baseUrl + "/app.php/team/race";
	public static String teamAchievementUrl = baseUrl + "/app.php/team/achievement";
	public static String teamBPUrl = baseUrl + "/app.php/team/banPick";


	public static String loginIn = baseUrl + "/app.php?c=login&a=log";

	public static String register = baseUrl + "/app.php?c=login&a=register";

	public static String SMS = baseUrl + "/app.php?c=login&a=sendSms";

	public static String feedBack = baseUrl + "/app.php?c=user&a=feedback";

	public static String resetPsw = baseUrl + "/app.php?c=member&a=resetPassword";
	
	public static String commentList = baseUrl+"/app.php?c=comment&a=commentList";
	
	public static String commentSubmit = baseUrl+"/app.php?c=comment&a=comment";
	
	public static String searchList = baseUrl+"/app.php?c=search&a=searchAll";
	
	public static String jsUrl = baseUrl+"/static/app/js/injection.js";
	
	/**
	 * The "c" value here begins with a capital letter, unlike the other query-style endpoints.
	 */
	public static String updateUrl = baseUrl+"/app.php?c=Update&a=index";

}
