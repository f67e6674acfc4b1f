/*
 * Keeps the app's login session and user profile: most fields go through the static
 * SecurePreferences store prefs, while the login flag and that store's passphrase sit in a plain
 * private preferences file. addSecureKey saves the passphrase under the name "0", and each new
 * instance reads it back to rebuild prefs, so profile getters and setters only work once a
 * passphrase is stored. Getters return null for a field never set, and passing null to a profile
 * setter removes the field.
 */
package com.weltevex.liondistrict3233c.districtconnect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class MyPrefs {

	/**
	 * Static, so all instances share it; a constructor that finds no stored passphrase leaves it
	 * as it was, null if nothing has set it yet, and calls through it then throw
	 * NullPointerException.
	 */
	public static SecurePreferences prefs;
	public static SharedPreferences.Editor editor;
	public static SharedPreferences sharedPrefs;
	public Context context;
	public String secureKey = "";

	public MyPrefs(Context context) {
		this.context = context;
		sharedPrefs = context.getSharedPreferences("LIONS_CONNECT_KEY", Context.MODE_PRIVATE);


		secureKey = getSecureKey();
		if(!secureKey.equals("")) {

			prefs = new SecurePreferences(context, "LIONS_CONNECT_USERS", secureKey, true);
		}

	}

	@SuppressLint("CommitPrefEdits")
	public void addSecureKey(String key) {
		// The passphrase goes into the plain file first so later instances find it through
		// getSecureKey; apply updates the in-memory copy at once.
		editor = sharedPrefs.edit();
		editor.putString("0", key);
		editor.apply();
		// Rebuilding the shared store here switches every instance to the new passphrase without
		// recreating them.
		prefs = new SecurePreferences(context,"LIONS_CONNECT_USERS", key, true);
	}

	public String getClubName() {
		return prefs.getString("clubName");
	}

	public String getDistName() {
		return prefs.getString("dist_name");
	}

	// Falls back to "DEMO" when no district has been stored
	public String getDistrictId() {
		Log.d("tag", "dist--- ");
		// getString yields null only when the entry is missing, such as before the first
		// setDistrictId or after logout.
		String districtId = prefs.getString("eradist");
		String result = "DEMO";
		if (districtId != null) {
			result = prefs.getString("eradist");
		} else {
			prefs.getString("eradist");
		}
		return result;
	}

	public String getEraToken() {
		// Any exception turns into an empty string, for example a SecurePreferencesException when
		// stored data fails to decrypt under the current passphrase, or a NullPointerException
		// while prefs is null. A missing token still comes back as null.
		try{
			return prefs.getString("eraToken");
		}
		catch (Exception e){
			e.printStackTrace();
			return "";
		}

	}

	public String getGovernerName() { return prefs.getString("GovernerName");	}

	public String getGovernerPhoto() {
		return prefs.getString("gov_photo");
	}

	public String getGovernerPin() { return prefs.getString("gov_pin");	}

	public String getGovernerSlogan() {
		return prefs.getString("gov_slogan");
	}

	public boolean getIsLogin() {
		return sharedPrefs.getBoolean("isLogin", false);
	}

	public String getMemberClubNo() {
		try{
			return prefs.getString("memberClubNo");
		}
		catch (Exception e){
			return "";
		}

	}

	public String getMemberEmail() {
		return prefs.getString("memberEmail");
	}

	public String getMemberImage() {
		return prefs.getString("memberImage");
	}

	public String getMemberMobile() {
		return prefs.getString("memberMobile");
	}

	public String getMemberName() {
		return prefs.getString("memberName");
	}

	public String getMemberNo() {
		return prefs.getString("memberNo");
	}

	public String getPortLevel() { return prefs.getString("portLevel");	}

	public String getPortName() {
		return prefs.getString("portName");
	}

	public String getRankingGoal() {
		return prefs.getString("isRanking");
	}

	public String getSecureKey() { return sharedPrefs.getString("0", ""); }   //if NO DATA FOUND THEN RETURN BLANK[""]

	public String getSmsCredit() {
		return prefs.getString("sms_credit");
	}

	public String getUserType() {
		return prefs.getString("userType");
	}

	public String getYearId() {
		return prefs.getString("yearId");
	}

	public String getYearName() {
		return prefs.getString("yearName");
	}

	public String getYoutubeChannel() { return prefs.getString("dis_youtubechannel"); }

	@SuppressLint("CommitPrefEdits")
	public void logout() {
		// The encrypted file is wiped before the plain file loses the passphrase, but the static
		// prefs object stays, so later calls keep using the old passphrase until addSecureKey
		// runs.
		prefs.clear();
		editor = sharedPrefs.edit();
		editor.clear();
		editor.apply();
		// A fresh editor writes isLogin as an explicit false after the clear, so the entry exists
		// instead of relying on the getIsLogin default.
		editor = sharedPrefs.edit();
		editor.putBoolean("isLogin", false);
		editor.apply();
	}

	public void setClubName(String clubName) { prefs.put("clubName", clubName); }

	public void setDistName(String distName) { prefs.put("dist_name", distName); }

	public void setDistrictId(String id) {
		Log.d("tag","eradistId--->>  " + id);
		// An empty id is ignored and the previous district is kept; a null id throws
		// NullPointerException from equals.
		if(!id.equals("")) { prefs.put("eradist", id);}
	}

	public void setEraToken(String eraToken) { prefs.put("eraToken", eraToken);}

	public void setGovernerName(String GovernerName) { prefs.put("GovernerName", GovernerName); }

	public void setGovernerPhoto(String gov_photo) {
		prefs.put("gov_photo", gov_photo);
	}

	public void setGovernerPin(String gov_pin) { prefs.put("gov_pin", gov_pin); }

	public void setGovernerSlogan(String gov_slogan) {
		prefs.put("gov_slogan", gov_slogan);
	}

	@SuppressLint("CommitPrefEdits")
	public void setIsLogin(boolean isLogin) {
		editor= sharedPrefs.edit();
		editor.putBoolean("isLogin", isLogin );
		editor.apply();
	}

	public void setMemberClubNo(String memberClubNo) { prefs.put("memberClubNo", memberClubNo); }

	public void setMemberEmail(String memberEmail) {
		prefs.put("memberEmail", memberEmail);
	}

	public void setMemberImage(String memberImage) {
		prefs.put("memberImage", memberImage);
	}

	public void setMemberMobile(String memberMobile) {
		prefs.put("memberMobile", memberMobile);
	}

	public void setMemberName(String memberName) {
		prefs.put("memberName", memberName);
	}

	public void setMemberNo(String memberNo) { prefs.put("memberNo", memberNo); }

	public void setPortLevel(String portLevel) { prefs.put("portLevel", portLevel); }

	public void setPortName(String portName) {
		prefs.put("portName", portName);
	}

	public void setRankingGoal(int isRanking) {
		// Stored as text, so setRankingGoal(3) reads back from getRankingGoal as "3".
		prefs.put("isRanking",String.valueOf( isRanking));
	}

	public void setSmsCredit(String sms_credit) {
		prefs.put("sms_credit", sms_credit);
	}

	public void setUserType(String userType) {
		prefs.put("userType", userType);
	}

	public void setYearId(String yearId) {
		prefs.put("yearId", yearId);
	}

	public void setYearName(String yearName) {
		prefs.put("yearName", yearName);
	}

	public void setYoutubeChannel(String dis_youtubechannel) { prefs.put("dis_youtubechannel", dis_youtubechannel); }

}
