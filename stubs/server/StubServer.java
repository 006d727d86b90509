package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (utils/Urls.java), which can't be had here: a small server on the
 * JDK's own HTTP server that answers every URL the app calls, in both routing forms
 * (/app.php?c=..&a=.. and /app.php/c/a), with the envelope {"status":200,"notice":"..","info":{..}}.
 * Its content comes from data.json beside it; users, SMS codes, follows, comments and feedback
 * live in memory. Its SMS gateway is the console: each code it issues is printed there.
 * Run alone: java -cp target/classes:gson.jar server.StubServer PORT
 */
public class StubServer {

    private static final String DIR = "stubs/server/";
    private static final Gson GSON = new Gson();
    private static final Map<String, String> SMS_OUTBOX = new HashMap<>();

    private final String base;
    private final JsonObject data;
    private final Map<String, JsonObject> usersByMobile = new LinkedHashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, JsonArray> comments = new HashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final Random random = new Random();
    private HttpServer http;

    public StubServer(int port) throws IOException {
        base = "http://127.0.0.1:" + port;
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(DIR + "data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) {
            usersByMobile.put(user.getAsJsonObject().get("mobile").getAsString(), user.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : "8080");
        new StubServer(port);
        System.out.println("stub server on http://127.0.0.1:" + port);
    }

    /** The last code the SMS stand-in sent to this mobile (what the phone would show). */
    public static synchronized String lastSms(String mobile) {
        return SMS_OUTBOX.get(mobile);
    }

    public List<JsonObject> feedbacks() {
        return feedbacks;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), p);
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), p);
            if (path.startsWith("/app.php")) {
                String route;
                if (path.length() > "/app.php/".length()) {
                    route = path.substring("/app.php/".length());
                } else {
                    route = p.get("c") + "/" + p.get("a");
                }
                JsonObject reply;
                synchronized (this) {
                    reply = api(route.toLowerCase(Locale.ROOT), p);
                }
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                serveStatic(exchange, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 200, "application/json; charset=utf-8",
                    GSON.toJson(fail("服务器错误", new JsonObject())).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject api(String route, Map<String, String> p) {
        switch (route) {
            case "category/news":
                return ok(listInfo(data.getAsJsonArray("news_channels")));
            case "category/video":
                return ok(listInfo(data.getAsJsonArray("video_channels")));
            case "category/anchor":
                return ok(listInfo(data.getAsJsonArray("anchor_categories")));
            case "category/live": {
                JsonObject info = new JsonObject();
                info.add("cate_list", data.getAsJsonArray("live_categories"));
                info.add("plat_list", data.getAsJsonArray("platforms"));
                return ok(info);
            }
            case "category/team":
                return ok(data.getAsJsonObject("team_areas"));
            case "index/index":
                return newsList(p);
            case "tv/index":
                return mediaList(p, "live");
            case "video/index":
                return mediaList(p, "videos");
            case "anchor/anchor":
                return anchorList(p);
            case "anchor/follow":
                return follow(p);
            case "anchor/detail":
                return anchorDetail(p);
            case "team/index":
                return teamList(p);
            case "team/detail":
            case "team/race":
            case "team/achievement":
            case "team/banpick":
                return team(route.substring("team/".length()), p.get("id"));
            case "login/sendsms":
                return sendSms(p);
            case "login/log":
                return login(p);
            case "login/register":
                return register(p);
            case "member/resetpassword":
                return resetPassword(p);
            case "user/feedback":
                return feedback(p);
            case "comment/commentlist":
                return commentList(p);
            case "comment/comment":
                return comment(p);
            case "search/searchall":
                return search(p);
            case "update/index":
                return update();
            default:
                return fail("未知接口: " + route, new JsonObject());
        }
    }

    // ---- lists -------------------------------------------------------------------------------

    private JsonObject newsList(Map<String, String> p) {
        String cate = p.getOrDefault("cate_id", "0");
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject news = e.getAsJsonObject();
            if (cate.isEmpty() || cate.equals("0") || cate.equals(news.get("cate_id").getAsString())) {
                matches.add(0, newsItem(news));
            }
        }
        return paged(matches, p);
    }

    private JsonObject newsItem(JsonObject news) {
        JsonObject item = pick(news, "id", "title", "types", "source_from", "cover");
        item.addProperty("comment_num", String.valueOf(commentsOf(news.get("id").getAsString()).size()));
        item.addProperty("url", base + "/news/" + news.get("id").getAsString() + ".html");
        return item;
    }

    private JsonObject mediaList(Map<String, String> p, String kind) {
        String cate = p.getOrDefault("category_id", "0");
        String plat = p.getOrDefault("platform_id", "0");
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(kind)) {
            JsonObject media = e.getAsJsonObject();
            boolean cateOk = cate.isEmpty() || cate.equals("0") || cate.equals(media.get("category_id").getAsString());
            boolean platOk = plat.isEmpty() || plat.equals("0") || !media.has("platform_id")
                    || plat.equals(media.get("platform_id").getAsString());
            if (cateOk && platOk) {
                matches.add(mediaItem(media, kind));
            }
        }
        return paged(matches, p);
    }

    private JsonObject mediaItem(JsonObject media, String kind) {
        JsonObject item = pick(media, "id", "title", "anchor", "view_num");
        String id = media.get("id").getAsString();
        boolean live = kind.equals("live");
        item.addProperty("url", base + (live ? "/live/" : "/video/") + id + ".html");
        // live covers are used as given, video covers are joined to the base URL by the app
        item.addProperty("cover", live ? base + "/img/live/" + id + ".png" : "/img/video/" + id + ".png");
        return item;
    }

    private JsonObject paged(List<JsonObject> items, Map<String, String> p) {
        int page = parse(p.get("page"), 1);
        int size = parse(p.get("page_size"), 20);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < items.size() && i < page * size; i++) {
            list.add(items.get(i));
        }
        JsonObject info = new JsonObject();
        info.add("list", list);
        if (items.isEmpty()) {
            return fail("暂无数据", info);
        }
        return ok(info);
    }

    // ---- anchors -----------------------------------------------------------------------------

    private JsonObject anchorList(Map<String, String> p) {
        JsonObject user = session(p.get("user_id"), p.get("token"));
        String cate = p.getOrDefault("cate_id", "");
        Set<String> followed = user == null ? new HashSet<String>() : followsOf(user.get("uid").getAsString());
        JsonArray focus = new JsonArray();
        JsonArray interest = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("anchors")) {
            JsonObject anchor = e.getAsJsonObject();
            boolean inCate = cate.isEmpty() || cate.equals(anchor.get("cate_id").getAsString());
            if (!inCate) {
                continue;
            }
            JsonObject item = pick(anchor, "id", "name", "description", "live_status");
            item.addProperty("avatar", "/img/avatar/" + anchor.get("id").getAsString() + ".png");
            item.addProperty("live_url", liveUrl(anchor));
            if (followed.contains(anchor.get("id").getAsString())) {
                focus.add(item);
            } else if (!cate.isEmpty()) {
                interest.add(item);
            }
        }
        JsonObject info = new JsonObject();
        info.add("focus_list", focus);
        info.add("interest_list", interest);
        return ok(info);
    }

    private JsonObject follow(Map<String, String> p) {
        JsonObject user = session(p.get("user_id"), p.get("token"));
        JsonObject info = new JsonObject();
        String anchorId = p.get("anchor_id");
        if (user == null) {
            info.addProperty("follow", 0);
            return fail("请先登录", info);
        }
        if (anchor(anchorId) == null) {
            info.addProperty("follow", 0);
            return fail("主播不存在", info);
        }
        Set<String> followed = followsOf(user.get("uid").getAsString());
        if ("1".equals(p.get("follow"))) {
            followed.add(anchorId);
        } else {
            followed.remove(anchorId);
        }
        info.addProperty("follow", followed.contains(anchorId) ? 1 : 0);
        return ok(info);
    }

    private JsonObject anchorDetail(Map<String, String> p) {
        JsonObject anchor = anchor(p.get("anchor_id"));
        JsonObject info = new JsonObject();
        if (anchor == null) {
            return fail("主播不存在", info);
        }
        String id = anchor.get("id").getAsString();
        JsonObject synopsis = pick(anchor, "name", "description", "fans", "live_status", "content");
        synopsis.addProperty("avatar", "/img/avatar/" + id + ".png");
        JsonObject detail = new JsonObject();
        detail.add("synopsis", synopsis);
        info.add("anchor_detail", detail);
        info.addProperty("game_icon", "/img/game/" + anchor.get("cate_id").getAsString() + ".png");
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement videoId : anchor.getAsJsonArray("videos")) {
            JsonObject video = find("videos", videoId.getAsString());
            JsonObject item = pick(video, "id", "title");
            item.addProperty("url", base + "/video/" + video.get("id").getAsString() + ".html");
            item.addProperty("cover", "/img/video/" + video.get("id").getAsString() + ".png");
            item.addProperty("add_time", video.get("time").getAsString());
            item.addProperty("source_from", "电竞虎");
            videos.add(item);
        }
        JsonArray page = paged(videos, p).getAsJsonObject("info").getAsJsonArray("list");
        info.add("anchor_video", page);
        return ok(info);
    }

    private String liveUrl(JsonObject anchor) {
        String liveId = anchor.get("live_id").getAsString();
        return liveId.isEmpty() ? "" : base + "/live/" + liveId + ".html";
    }

    // ---- teams -------------------------------------------------------------------------------

    private JsonObject teamList(Map<String, String> p) {
        String cate = p.getOrDefault("cate_id", "1");
        String py = p.getOrDefault("py", "all");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("teams")) {
            JsonObject team = e.getAsJsonObject();
            if (cate.equals(team.get("cate_id").getAsString())
                    && (py.isEmpty() || py.equals("all") || py.equals(team.get("py").getAsString()))) {
                list.add(teamItem(team));
            }
        }
        JsonObject info = new JsonObject();
        info.add("list", list);
        return ok(info);
    }

    private JsonObject teamItem(JsonObject team) {
        return pick(team, "id", "title", "logo", "area_icon", "comp_win", "comp_ping", "comp_fail");
    }

    private JsonObject team(String part, String id) {
        JsonObject team = find("teams", id);
        JsonObject info = new JsonObject();
        if (team == null) {
            info.add("list", part.equals("detail") ? new JsonObject() : new JsonArray());
            return fail("暂无该战队数据", info);
        }
        switch (part) {
            case "detail": {
                JsonObject list = pick(team, "title", "logo", "full_name", "rank_area", "rank_world", "score");
                list.add("team_player", team.get("players"));
                info.add("list", list);
                break;
            }
            case "race": {
                JsonArray list = new JsonArray();
                for (JsonElement e : team.getAsJsonArray("races")) {
                    JsonObject race = pick(e.getAsJsonObject(), "status", "start_time", "title", "score_1", "score_2");
                    race.add("team1", pick(team, "title", "logo"));
                    race.add("team2", pick(findTeam(e.getAsJsonObject().get("opponent").getAsString()), "title", "logo"));
                    list.add(race);
                }
                info.add("list", list);
                break;
            }
            case "achievement":
                info.add("list", team.get("achievements"));
                break;
            default:
                info.add("list", team.get("bp"));
        }
        return ok(info);
    }

    private JsonObject findTeam(String title) {
        for (JsonElement e : data.getAsJsonArray("teams")) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- account -----------------------------------------------------------------------------

    private JsonObject sendSms(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        JsonObject info = new JsonObject();
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号格式不正确", info);
        }
        String sid = UUID.randomUUID().toString().replace("-", "");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(sid, new String[]{mobile, code});
        synchronized (StubServer.class) {
            SMS_OUTBOX.put(mobile, code);
        }
        System.out.println("[SMS] to " + mobile + ": 验证码 " + code + " (sid " + sid + ")");
        info.addProperty("sid", sid);
        return ok(info, "验证码已发送");
    }

    private String checkCode(Map<String, String> p) {
        String[] sent = codes.get(p.getOrDefault("sid", ""));
        if (sent == null || !sent[0].equals(p.get("mobile")) || !sent[1].equals(p.get("code"))) {
            return "验证码错误";
        }
        return null;
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject user = usersByMobile.get(p.getOrDefault("mobile", ""));
        if (user == null || !user.get("password").getAsString().equals(p.get("password"))) {
            return fail("用户名或密码错误", new JsonObject());
        }
        return ok(loginInfo(user), "登录成功");
    }

    private JsonObject loginInfo(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        JsonObject info = pick(user, "uid", "nickname", "avatar");
        info.addProperty("username", user.get("mobile").getAsString());
        info.addProperty("token", token);
        return info;
    }

    private JsonObject register(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号格式不正确", new JsonObject());
        }
        if (usersByMobile.containsKey(mobile)) {
            return fail("该手机号已注册", new JsonObject());
        }
        String wrongCode = checkCode(p);
        if (wrongCode != null) {
            return fail(wrongCode, new JsonObject());
        }
        if (p.getOrDefault("password", "").isEmpty() || p.getOrDefault("nickname", "").isEmpty()) {
            return fail("密码和昵称不能为空", new JsonObject());
        }
        codes.remove(p.get("sid"));
        JsonObject user = new JsonObject();
        user.addProperty("uid", String.valueOf(usersByMobile.size() + 1));
        user.addProperty("mobile", mobile);
        user.addProperty("password", p.get("password"));
        user.addProperty("nickname", p.get("nickname"));
        user.addProperty("avatar", "/img/avatar/default.png");
        usersByMobile.put(mobile, user);
        return ok(loginInfo(user), "注册成功");
    }

    private JsonObject resetPassword(Map<String, String> p) {
        JsonObject user = usersByMobile.get(p.getOrDefault("mobile", ""));
        if (user == null) {
            return fail("该手机号未注册", new JsonObject());
        }
        String wrongCode = checkCode(p);
        if (wrongCode != null) {
            return fail(wrongCode, new JsonObject());
        }
        String password = p.getOrDefault("password", "");
        if (password.isEmpty() || !password.equals(p.get("re_password"))) {
            return fail("两次输入的密码不一致", new JsonObject());
        }
        codes.remove(p.get("sid"));
        user.addProperty("password", password);
        return ok(new JsonObject(), "修改成功");
    }

    private JsonObject feedback(Map<String, String> p) {
        if (session(p.get("id"), p.get("token")) == null) {
            return fail("请先登录", new JsonObject());
        }
        if (p.getOrDefault("content", "").trim().isEmpty()) {
            return fail("请输入内容", new JsonObject());
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", p.get("id"));
        entry.addProperty("content", p.get("content"));
        entry.addProperty("ip", p.get("ip"));
        feedbacks.add(entry);
        System.out.println("[feedback] " + entry);
        return ok(new JsonObject(), "感谢您的反馈");
    }

    private JsonObject session(String uid, String token) {
        JsonObject user = token == null ? null : sessions.get(token);
        return user != null && user.get("uid").getAsString().equals(uid) ? user : null;
    }

    private Set<String> followsOf(String uid) {
        Set<String> set = follows.get(uid);
        if (set == null) {
            set = new HashSet<>();
            follows.put(uid, set);
        }
        return set;
    }

    // ---- comments ----------------------------------------------------------------------------

    private JsonArray commentsOf(String postId) {
        JsonArray list = comments.get(postId);
        if (list == null) {
            list = new JsonArray();
            comments.put(postId, list);
        }
        return list;
    }

    private JsonObject commentList(Map<String, String> p) {
        JsonObject info = new JsonObject();
        String postId = p.getOrDefault("post_id", "");
        info.add("comment_list", find("news", postId) == null ? new JsonArray() : commentsOf(postId));
        return ok(info);
    }

    private JsonObject comment(Map<String, String> p) {
        JsonObject info = new JsonObject();
        JsonObject user = session(p.get("user_id"), p.get("token"));
        String postId = p.getOrDefault("post_id", "");
        String content = p.getOrDefault("content", "").trim();
        String error = user == null ? "请先登录" : find("news", postId) == null ? "新闻不存在"
                : content.isEmpty() ? "评论内容不能为空" : null;
        if (error != null) {
            info.addProperty("result", error);
            return fail(error, info);
        }
        JsonObject member = pick(user, "avatar", "nickname");
        JsonObject entry = new JsonObject();
        entry.add("member_id", member);
        entry.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        entry.addProperty("content", content);
        JsonArray list = commentsOf(postId);
        JsonArray newest = new JsonArray();
        newest.add(entry);
        newest.addAll(list);
        comments.put(postId, newest);
        info.addProperty("result", "评论成功");
        return ok(info);
    }

    // ---- search ------------------------------------------------------------------------------

    private JsonObject search(Map<String, String> p) {
        String keyword = p.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        String uid = p.getOrDefault("user_id", "");
        Set<String> followed = followsOf(uid);
        Map<String, List<JsonObject>> sections = new LinkedHashMap<>();
        for (String name : new String[]{"news", "tv", "anchor", "team", "video"}) {
            sections.put(name, new ArrayList<JsonObject>());
        }
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject news = e.getAsJsonObject();
            if (matches(news, "title", keyword)) {
                JsonObject item = newsItem(news);
                item.remove("types");
                item.remove("source_from");
                item.add("content", news.get("content"));
                sections.get("news").add(searchItem(item, "news", "新闻", news.get("time"), news.get("cate_id")));
            }
        }
        for (JsonElement e : data.getAsJsonArray("live")) {
            JsonObject live = e.getAsJsonObject();
            if (matches(live, "title", keyword)) {
                JsonObject item = mediaItem(live, "live");
                item.addProperty("fans", live.get("view_num").getAsString());
                item.remove("anchor");
                item.remove("view_num");
                sections.get("tv").add(searchItem(item, "tv", "直播", live.get("time"), null));
            }
        }
        for (JsonElement e : data.getAsJsonArray("anchors")) {
            JsonObject anchor = e.getAsJsonObject();
            if (matches(anchor, "name", keyword)) {
                JsonObject item = pick(anchor, "id", "name", "description", "fans", "live_status");
                item.addProperty("follow", followed.contains(anchor.get("id").getAsString()) ? "1" : "0");
                item.addProperty("avatar", "/img/avatar/" + anchor.get("id").getAsString() + ".png");
                item.addProperty("live_url", liveUrl(anchor));
                sections.get("anchor").add(searchItem(item, "anchor", "主播", null, anchor.get("cate_id")));
            }
        }
        for (JsonElement e : data.getAsJsonArray("teams")) {
            JsonObject team = e.getAsJsonObject();
            if (matches(team, "title", keyword)) {
                sections.get("team").add(searchItem(teamItem(team), "team", "战队", null, team.get("cate_id")));
            }
        }
        for (JsonElement e : data.getAsJsonArray("videos")) {
            JsonObject video = e.getAsJsonObject();
            if (matches(video, "title", keyword)) {
                JsonObject item = mediaItem(video, "videos");
                item.remove("anchor");
                item.remove("view_num");
                sections.get("video").add(searchItem(item, "video", "视频", video.get("time"), video.get("category_id")));
            }
        }
        JsonObject searchList = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> section : sections.entrySet()) {
            JsonObject part = new JsonObject();
            part.addProperty("total", section.getValue().size());
            part.add("list", paged(section.getValue(), p).getAsJsonObject("info").getAsJsonArray("list"));
            searchList.add(section.getKey(), part);
        }
        JsonObject list = new JsonObject();
        list.add("search_list", searchList);
        JsonObject info = new JsonObject();
        info.add("list", list);
        return ok(info);
    }

    private static boolean matches(JsonObject item, String field, String keyword) {
        return !keyword.isEmpty() && item.get(field).getAsString().toLowerCase(Locale.ROOT).contains(keyword);
    }

    private static JsonObject searchItem(JsonObject item, String type, String typeName, JsonElement time,
                                         JsonElement category) {
        item.addProperty("type", type);
        item.addProperty("type_name", typeName);
        item.addProperty("update_time", time == null ? "1765000000" : time.getAsString());
        if (category != null) {
            item.add("category_id", category);
        }
        return item;
    }

    // ---- update and static files -------------------------------------------------------------

    private JsonObject update() {
        JsonObject update = data.getAsJsonObject("update");
        JsonObject info = pick(update, "versionCode", "versionName", "versionContent");
        info.addProperty("update", base + update.get("apk").getAsString());
        return ok(info);
    }

    private void serveStatic(HttpExchange exchange, String path) throws IOException {
        if (path.equals("/static/app/js/injection.js")) {
            send(exchange, 200, "application/javascript", Files.readAllBytes(Paths.get(DIR + "injection.js")));
        } else if (path.startsWith("/img/") && path.endsWith(".png")) {
            send(exchange, 200, "image/png", Files.readAllBytes(Paths.get(DIR + "placeholder.png")));
        } else if (path.startsWith("/apk/") && path.endsWith(".apk")) {
            send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(Paths.get(DIR + "update.apk")));
        } else if (path.matches("/(news|live|video)/\\w+\\.html")) {
            String kind = path.substring(1, path.indexOf('/', 1));
            String id = path.substring(path.lastIndexOf('/') + 1, path.length() - ".html".length());
            JsonObject item = find(kind.equals("live") ? "live" : kind.equals("video") ? "videos" : "news", id);
            if (item == null) {
                send(exchange, 404, "text/html; charset=utf-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String title = item.get("title").getAsString();
            String body = kind.equals("news") ? "<p>" + item.get("content").getAsString() + "</p>"
                    : "<video controls width=\"100%\"></video><p>" + title + "</p>";
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1>" + body + "</body></html>";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- helpers -----------------------------------------------------------------------------

    private JsonObject anchor(String id) {
        return find("anchors", id);
    }

    private JsonObject find(String kind, String id) {
        for (JsonElement e : data.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject listInfo(JsonArray list) {
        JsonObject info = new JsonObject();
        info.add("list", list);
        return info;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    private static JsonObject ok(JsonObject info) {
        return ok(info, "");
    }

    private static JsonObject ok(JsonObject info, String notice) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("notice", notice);
        reply.add("info", info);
        return reply;
    }

    private static JsonObject fail(String notice, JsonObject info) {
        JsonObject reply = ok(info, notice);
        reply.addProperty("status", 400);
        return reply;
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
