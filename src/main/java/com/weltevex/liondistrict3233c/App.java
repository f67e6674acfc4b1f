/*
 * Sets up crash reporting and keeps process-wide static state: the running App instance, the auth
 * key loaded from preferences at startup, login-type codes and three cached result lists that
 * other code reads and replaces through the static getters and setters.
 */
package com.weltevex.liondistrict3233c;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.weltevex.liondistrict3233c.district.retroresponse.bdayAniResponse.Item;
import com.weltevex.liondistrict3233c.district.retroresponse.govResponse.GovItem;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.utills.Helper;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

public class App extends Application {

    /**
     * Null until onCreate runs, so getAppInstance returns null if it is called before the
     * application has been created.
     */
    public static App instance = null;
    public static String LOGIN_TYPE = "N";
    public static String LOGIN_TYPE_GOOGLE = "G";
    public static String LOGIN_TYPE_FACEBOOK = "F";

    public static String LOGIN_TYPE_NORMAL = "N";

    /**
     * These cached lists start as null and stay null until a setter stores a list, so readers must
     * handle null as well as empty.
     */
    public static ArrayList<DataItem> gListMain = null;
    public static ArrayList<GovItem> govListMain = null;
    public static ArrayList<Item> todayListMain = null;
    public static String authKey;

    public static int StartNotify = 1;


    public static ArrayList<Item> getTodayListMain() {
        return todayListMain;
    }

    public static void setTodayListMain(ArrayList<Item> todayListMain) {
        App.todayListMain = todayListMain;
    }

    public static ArrayList<GovItem> getGovListMain() {
        return govListMain;
    }

    public static void setGovListMain(ArrayList<GovItem> glistMain) {
        App.govListMain = glistMain;
    }

    public static ArrayList<DataItem> getgListMain() {
        return gListMain;
    }

    public static void setgListMain(ArrayList<DataItem> listMain) {
        App.gListMain = listMain;
    }

    public static String getAuthKey() {
        return authKey;
    }
    public static void setAuthKey(String authKey) {
        App.authKey = authKey;
    }

    public static App getAppInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting is registered first in onCreate, so a failure in the startup steps after
        // it can be reported.
        Fabric.with(this, new Crashlytics());

        instance = this;
        // Set after instance is assigned, so authKey reflects the stored value at launch and
        // changes only through setAuthKey afterwards.
        authKey = Helper.getStringValue("pref_auth_key");

    }

}
