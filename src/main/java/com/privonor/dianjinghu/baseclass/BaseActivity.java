/*
 * Swipe-back activity base whose onCreate fills static fields shared by every subclass. These hold
 * the application context, the current activity, a database manager built from the application's
 * DaoConfig, a Gson, and a JSON object and signature prefix built from Urls.from, app_ver and
 * api_ver. They also hold circular, centre-cropped image options. Subclasses build requests with
 * initRequestParams, which adds the same three values as body parameters, and check connectivity
 * with getNetWorkStatus. Because the fields are static, each new instance's onCreate overwrites
 * them, so they describe the most recently created activity.
 */
package com.privonor.dianjinghu.baseclass;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.privonor.dianjinghu.DianJingHuApp;
import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.utils.Urls;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class BaseActivity extends SwipeBackActivity {


    /**
     * Static and set only in onCreate, so it is null until some BaseActivity has been created, and
     * getNetWorkStatus relies on it.
     */
    public  static Context context;
    public static Activity activity;
    public static DbManager db;
    public static AnimationDrawable anim;//帧动画对象
    /**
     * The object most recently built by initRequestParams; each call replaces it.
     */
    public static RequestParams params;


    public  static Gson gson;
    public static JSONObject jsonObject;

    public static String sign;
    /**
     * Concatenation of from, app_ver and api_ver with no separator, for example "a", "1.0" and "2"
     * give "a1.02".
     */
    public static String baseSign;


    public static DianJingHuApp application;
    public static ImageOptions options;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the base layout; a subclass that calls setContentView again after super.onCreate
        // replaces it.
        setContentView(R.layout.activity_base);

        // The application context outlives any single activity, unlike the activity stored on the
        // next line.
        context = getApplicationContext();
        activity = this;


        application = (DianJingHuApp) getApplication();
        // Database manager created from the configuration the application object provides.
        db = x.getDb(application.getDaoConfig());

        gson = new Gson();

        jsonObject = new JSONObject();
        // If a put fails, the error is only printed and the object keeps the fields added before
        // the failure.
        try {
            jsonObject.put("from", Urls.from);
            jsonObject.put("app_ver", Urls.app_ver);
            jsonObject.put("api_ver", Urls.api_ver);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        baseSign = Urls.from + Urls.app_ver + Urls.api_ver;

        // One shared option set used for image loads, with new_default shown both while loading
        // and on failure.
        options = new ImageOptions.Builder()
                .setIgnoreGif(false)//是否忽略GIF格式的图片
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setCircular(true)   //设置图片显示为圆形
                .setLoadingDrawableId(R.drawable.new_default)
                .setFailureDrawableId(R.drawable.new_default)//图片加载失败显示已经图片
                .build();

    }



    /**
     * Returns true as soon as any network reports CONNECTED and false when none does, including
     * when the array is empty.
     */
    public boolean getNetWorkStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();

        for (int i = 0; i < networkInfos.length; i++) {
            if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    public  RequestParams initRequestParams(String url) {
        params = new RequestParams(url);
        // Allows a cached response up to an age of 1000 in the units xUtils uses for this setting.
        params.setCacheMaxAge(1000);
        // The same three values as in jsonObject and baseSign are sent as form body fields.
        params.addBodyParameter("from", Urls.from);
        params.addBodyParameter("app_ver", Urls.app_ver);
        params.addBodyParameter("api_ver", Urls.api_ver);
        return params;
    }



}
