/*
 * FragmentActivity base without swipe-back that fills, in onCreate, static fields shared by every
 * subclass. These hold the application context, current activity, a database manager from the
 * application's DaoConfig, a Gson, and a JSON object and signature prefix from Urls.from, app_ver
 * and api_ver. They also hold circular image options. They are separate from BaseActivity's fields
 * of the same names, and each new instance overwrites them. initRequestParams and getNetWorkStatus
 * use the same common parameters and the static context.
 */
package com.privonor.dianjinghu.baseclass;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.privonor.dianjinghu.DianJingHuApp;
import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.utils.Urls;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class BaseFragmentActivity extends FragmentActivity {


    /**
     * Null until some BaseFragmentActivity has run onCreate, and getNetWorkStatus needs it set.
     */
    public static Context context;
    public static Activity activity;
    public static DbManager db;
    public static AnimationDrawable anim;//帧动画对象
    /**
     * Latest object from initRequestParams, replaced on each call.
     */
    public static RequestParams params;


    public static Gson gson;
    public static JSONObject jsonObject;

    public static String sign;
    /**
     * Built by joining from, app_ver and api_ver directly, so "a", "1.0" and "2" make "a1.02".
     */
    public static String baseSign;


    public static DianJingHuApp application;
    public static ImageOptions options;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets this base's own layout; a subclass calling setContentView later replaces it.
        setContentView(R.layout.activity_base_fragment);

        // Application context, which stays valid after this activity is gone.
        context = getApplicationContext();
        activity = this;


         application = (DianJingHuApp) getApplication();
        // Database manager built from the application's DaoConfig.
        db = x.getDb(application.getDaoConfig());

        gson = new Gson();

        jsonObject = new JSONObject();
        // On a JSONException the trace is printed and the object keeps the earlier fields.
        try {
            jsonObject.put("from", Urls.from);
            jsonObject.put("app_ver", Urls.app_ver);
            jsonObject.put("api_ver", Urls.api_ver);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        baseSign = Urls.from + Urls.app_ver + Urls.api_ver;

        // Shared image options: circular, centre-cropped, GIFs kept, new_default for loading and
        // failure.
        options = new ImageOptions.Builder()
                .setIgnoreGif(false)//是否忽略GIF格式的图片
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setCircular(true)   //设置图片显示为圆形
                .setLoadingDrawableId(R.drawable.new_default)
                .setFailureDrawableId(R.drawable.new_default)//图片加载失败显示已经图片
                .build();
    }


    public   RequestParams initRequestParams(String url) {
        params = new RequestParams(url);
        // Cached responses are accepted up to an age of 1000 in xUtils' units, and the three
        // common values go in the body.
        params.setCacheMaxAge(1000);
        params.addBodyParameter("from", Urls.from);
        params.addBodyParameter("app_ver", Urls.app_ver);
        params.addBodyParameter("api_ver", Urls.api_ver);
        return params;
    }


    /**
     * Reads the static context, so it fails if called before onCreate has ever run.
     */
    public  boolean getNetWorkStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();

        for (int i = 0; i < networkInfos.length; i++) {
            // Returns on the first CONNECTED network; an empty array or none connected yields
            // false.
            if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

}
