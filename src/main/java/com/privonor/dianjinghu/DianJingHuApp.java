/*
 * Sets up the process and stores the signed-in user's state. onCreate initialises the xUtils
 * runtime, opens the private preferences file and builds the database config. Every getter and
 * setter after that reads or writes one key of that file. All accessors need onCreate to have run
 * first, because preferences is null until then. The setters use apply(), which updates the
 * in-memory values at once and writes them to disk in the background, so a read straight after a
 * set already sees the new value.
 */
package com.privonor.dianjinghu;

import android.app.Application;
import android.content.SharedPreferences;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * The application: starts xUtils, names the local database and keeps the login state and the push
 * toggle in SharedPreferences, so they survive a restart.
 */
public class DianJingHuApp extends Application {

    private SharedPreferences preferences;
    private DbManager.DaoConfig daoConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before any xUtils http, db or image call anywhere in the app.
        x.Ext.init(this);
        preferences = getSharedPreferences("dianjinghu", MODE_PRIVATE);
        // Only the config is built here; this line opens no database file.
        daoConfig = new DbManager.DaoConfig().setDbName("dianjinghu.db").setDbVersion(1);
    }

    public DbManager.DaoConfig getDaoConfig() {
        return daoConfig;
    }

    public boolean getIsLogin() {
        return preferences.getBoolean("isLogin", false);
    }

    public void setIsLogin(boolean isLogin) {
        preferences.edit().putBoolean("isLogin", isLogin).apply();
    }

    public String getUid() {
        return preferences.getString("uid", "");
    }

    public void setUid(String uid) {
        preferences.edit().putString("uid", uid).apply();
    }

    public void setUserName(String userName) {
        preferences.edit().putString("userName", userName).apply();
    }

    public String getNickName() {
        return preferences.getString("nickName", "");
    }

    public void setNickName(String nickName) {
        preferences.edit().putString("nickName", nickName).apply();
    }

    public String getAvatar() {
        return preferences.getString("avatar", "");
    }

    public void setAvatar(String avatar) {
        preferences.edit().putString("avatar", avatar).apply();
    }

    public String getToken() {
        return preferences.getString("token", "");
    }

    public void setToken(String token) {
        preferences.edit().putString("token", token).apply();
    }

    public boolean getToggle() {
        // Unlike isLogin, this defaults to true, so the toggle reads as on until setToggle(false)
        // is stored.
        return preferences.getBoolean("toggle", true);
    }

    public void setToggle(boolean toggle) {
        preferences.edit().putBoolean("toggle", toggle).apply();
    }
}
