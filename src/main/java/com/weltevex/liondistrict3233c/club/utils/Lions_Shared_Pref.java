/*
 * Wraps two Android preference stores: a plain store named LIONS_KEY, and a SecurePreferences
 * store named LIONS_PREF that is opened with the key kept under "0" in the plain store. The
 * constructor reads that key and opens the secure store only when the key is non-empty. Otherwise,
 * the secure getters and setters depend on securePrefs having been set earlier, by addSecureKey or
 * by another instance. Secure values are stored as strings; logout empties both stores.
 */
package com.weltevex.liondistrict3233c.club.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;

import com.weltevex.liondistrict3233c.SecurePreferences;

import java.util.Locale;

/**
 * The plain prefs store holds the secure key and the login flag. Member data goes through
 * SecurePreferences. The prefs fields are static, so every instance shares the prefs from the most
 * recent constructor call; each instance keeps its own activity.
 */
public class Lions_Shared_Pref {
    /**
     * Static, so each constructor call repoints sharedPrefs for every instance and for the static
     * helpers. The editor field is likewise overwritten by each method that assigns it.
     */
    public static SharedPreferences sharedPrefs;
    public static SharedPreferences.Editor editor;
    public static SecurePreferences securePrefs;
    public String secureKey = "";
    public Activity activity;

    /**
     * The context is cast to Activity, so passing an Application or Service context throws
     * ClassCastException. setLanguage and addSecureKey both use this activity.
     */
    public Lions_Shared_Pref(Context context){
        activity = (Activity) context;
        sharedPrefs = context.getSharedPreferences("LIONS_KEY", Context.MODE_PRIVATE);
        this.secureKey = getSecureKey();

        // With no stored key, securePrefs is left as it was: the store from an earlier instance or
        // from addSecureKey, or null if neither ran. If it is null, the secure getters that have
        // no try block throw NullPointerException.
        if(!this.secureKey.equals("")){
            securePrefs = new SecurePreferences(context,"LIONS_PREF", this.secureKey,true);
        }
    }

    public void setYoutubeChannel(String youtubeChannel){
        securePrefs.put("dis_youtubechannel", youtubeChannel);
    }
    public String getYoutubeChannel(){
        String value = "";
        // The try turns any failure, including a null securePrefs, into the "" default.
        // getEraToken and getUserType follow the same pattern, while the other secure getters let
        // exceptions through.
        try {
            value = securePrefs.getString("dis_youtubechannel");
        }catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Stored as text, so 3 is saved as "3", and getRankingGoal returns that string, not an int.
     */
    public void setRankingGoal(int rankingGoal){securePrefs.put("isRanking", String.valueOf(rankingGoal));}
    public  String getRankingGoal(){return  securePrefs.getString("isRanking"); }

    public void setYearName(String yearName){
        securePrefs.put("yearName",yearName);
    }
    public String getYearName() {
        return securePrefs.getString("yearName");
    }

    public void setYearId(String yearId){
        securePrefs.put("yearId",yearId);
    }
    public String getYearId() {
        return securePrefs.getString("yearId");
    }

    /**
     * Writes the key to the plain store and opens the secure store with it at once. apply writes
     * to disk in the background but updates memory immediately, so getSecureKey returns the new
     * key right away.
     */
    public void addSecureKey(String securekey){
        editor = sharedPrefs.edit();
        editor.putString("0", securekey);
        editor.apply();
        securePrefs = new SecurePreferences(activity,"LIONS_PREF", securekey,true);
    }

    public String getSecureKey(){
        return sharedPrefs.getString("0", "");
    }

    public void setMemberNo(String memberNo){
        securePrefs.put("memberNo",memberNo);
    }

    public String getMemberNo(){
        return securePrefs.getString("memberNo");
    }

    public void setMemberDistid(String districtId){
        securePrefs.put("memberDistid",districtId);
    }

    public String getMemberDistid() {return securePrefs.getString("memberDistid"); }

    public void setMemberClubNo(String clubId){
        securePrefs.put("memberClubNo",clubId);
    }

    public String getMemberClubNo(){
        return securePrefs.getString("memberClubNo");
    }

    /**
     * Kept in the plain store, so it can be read before a secure key exists. getIsLogin returns
     * false when the flag was never written.
     */
    public void setIsLogin(boolean islogin){editor = sharedPrefs.edit();
        editor.putBoolean("isLogin", islogin);
        editor.apply();
    }

    public boolean getIsLogin(){return sharedPrefs.getBoolean("isLogin",false);}

    /**
     * Sets the locale through setLocale on API 17 and later and through the locale field before
     * that, then sets the field again below on every version. Locale.setDefault changes the
     * default for the whole process; for example, passing hi makes default formatting use Hindi.
     * recreate is requested before the resources are updated.
     */
    public void setLanguage(String language){
        Locale locale = new Locale(language);
        Configuration configuration = new Configuration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;}

        activity.recreate();
        Locale.setDefault(locale);
        configuration.locale = locale;
        activity.getBaseContext().getResources().updateConfiguration(configuration,activity.getBaseContext().getResources().getDisplayMetrics());
    }
    public void setGovernerName(String name){
        securePrefs.put("GovernerName",name);
    }

    public String getGovernerName() {
        return securePrefs.getString("GovernerName");
    }

    public void setPortName(String name){
        securePrefs.put("portName",name);
    }

    public String getPortName() {
        return securePrefs.getString("portName");
    }

    public void setPortLevel(String level){
        securePrefs.put("portLevel",level);
    }

    public String getPortLevel() {
        return securePrefs.getString("portLevel");
    }

    public void setMemberEmail(String email){
        securePrefs.put("memberEmail",email);
    }

    public String getMemberEmail() {
        return securePrefs.getString("memberEmail");
    }

    public void setEraToken(String token){
        securePrefs.put("eraToken",token);
    }

    public String getEraToken() {
        String value = "";
        try {
            value = securePrefs.getString("eraToken");
        }catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }

    public void setSmsCredit(String smsCredit){
        securePrefs.put("sms_credit",smsCredit);
    }

    public String getSmsCredit() {
        return securePrefs.getString("sms_credit");
    }

    public void setUserType(String type){
        securePrefs.put("userType",type);
    }

    public String getUserType() {
        String value = "";
        try {
            value = securePrefs.getString("userType");
        }catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }

    public void setClubName(String clubName){
        securePrefs.put("clubName",clubName);
    }

    public String getClubName() {
        return securePrefs.getString("clubName");
    }

    public void setDistName(String distName){
       securePrefs.put("dist_name",distName);
    }

    public String getDistName() {
        return securePrefs.getString("dist_name");
    }

    public String getMemberMobile() {
        return securePrefs.getString("memberMobile");
    }

    public void setMemberMobile(String memberMobile){
        securePrefs.put("memberMobile",memberMobile);
    }

    public String getMemberName() {
        return securePrefs.getString("memberName");
    }

    public void setGovernerSlogan(String slogan){
        securePrefs.put("gov_slogan",slogan);
    }

    public String getGovernerSlogan() {
        return securePrefs.getString("gov_slogan");
    }

    public void setGovernerPin(String pin){
        securePrefs.put("gov_pin",pin);
    }

    public String getGovernerPin() {
        return securePrefs.getString("gov_pin");
    }

    public void setGovernerPhoto(String photo){
        securePrefs.put("gov_photo",photo);
    }

    public String getGovernerPhoto() {
        return securePrefs.getString("gov_photo");
    }

    public void setMemberName(String memberName){
        securePrefs.put("memberName",memberName);
    }

    public void setMemberImage(String image){
        securePrefs.put("memberImage",image);
    }

    public String getMemberImage() {
        return securePrefs.getString("memberImage");
    }

    /**
     * The static helpers use whatever sharedPrefs the last constructor set, so at least one
     * instance must be created first; before that, sharedPrefs is null.
     */
    public static void setStringValue(String key, String value) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setBooleanValue(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns null for a missing key, whereas getBooleanValue returns false.
     */
    public static String getStringValue(String key) {
        return sharedPrefs.getString(key, null);
    }

    public static Boolean getBooleanValue(String key) {
        return sharedPrefs.getBoolean(key, false);
    }

    /**
     * Clears the secure store, then every plain entry including the secure key under "0", then
     * writes isLogin as false explicitly. Afterwards getSecureKey returns "", so a new instance
     * skips opening the secure store, though the static securePrefs still refers to the cleared
     * store.
     */
    public void logout() {
        securePrefs.clear();
        editor = sharedPrefs.edit();
        editor.clear();
        editor.apply();
        editor = sharedPrefs.edit();
        editor.putBoolean("isLogin", false);
        editor.apply();
    }

}
