/*
 * Signs a member in against the district web service and sends them to the home screen for their
 * role, or hands a result back when another screen opened it for login. onCreate binds the views,
 * wires the bottom tab bar through setupTabClicks and, when MyPrefs already records a login, jumps
 * straight to the screen for the stored role. The login button copies the two input fields into
 * memberNo and memberPassword, which requestLogin then sends with the FCM token. A successful
 * reply is written to both MyPrefs and Helper storage before the role is settled, from the reply
 * itself when it lists one post type or from a list dialog when it lists several. openScreen then
 * either starts the matching activity or returns RESULT_OK, and in both cases it finishes this
 * screen.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.user_interfaces.activites.Lions_Club_OfActivity;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Landing;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.UserAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.LoginResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.UserData;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Member.MainActivityMember;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.port23.MainActivityLevel23;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc.MainActivityRC;
import com.weltevex.liondistrict3233c.mainApp.ui.Activity_District_youtube;
import com.weltevex.liondistrict3233c.mainApp.ui.TodayInDistrict;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements OnClickListener only for the two password-visibility icons; every other view gets its
 * own anonymous listener.
 */
public class LoginActivity extends LionsConnectActivity implements View.OnClickListener {
    /**
     * Set by the first back press on an empty fragment back stack and cleared 2000 ms later by a
     * posted Runnable; a second press while it is true leaves the screen.
     */
    public boolean backPressedOnce = false;
    public LinearLayout loginLayout, signupLayout;
    public EditText memberNumberInput, passwordInput;
    public ImageView showPasswordToggle, hidePasswordToggle;
    /**
     * Written from the input fields only when the login button passes its checks, then read by
     * requestLogin; calling requestLogin or launchLogin before that sends these empty strings.
     */
    public String memberNo = "", memberPassword = "";


    /**
     * ButterKnife.bind fills the list in the order of the ids, so index 0 is the service-activity
     * tab, then district, connect, today and youtube; the text and layout lists below use the same
     * order, and setupTabClicks addresses all three by these indexes.
     */
    @BindViews({R.id.iv_service_activity, R.id.iv_district, R.id.iv_connect, R.id.iv_today, R.id.iv_youtube})
    public List<ImageView> lcOfA_ivList;

    @BindViews({R.id.tv_service_activity, R.id.tv_district, R.id.tv_connect,
            R.id.tv_today, R.id.tv_youtube})
    public List<LionsClub_TextView> lcOfA_tvList;

    @BindViews({R.id.ll_service_activity, R.id.ll_district, R.id.ll_connect,
            R.id.ll_today, R.id.ll_youtube})
    public List<LinearLayout> lcOfA_llList;


    public TextView getPasswordView, helpView;
    /**
     * Session store created in onCreate before the stored-login check reads it; the login callback
     * later writes the profile and role through it.
     */
    public MyPrefs prefs;

    /**
     * Label of the row tapped in the role dialog; it becomes the port name when the chosen post
     * type has no matching port, zone or region data.
     */
    public String selectedPostName;

    /**
     * Role-picker dialog and its list, created only when the login reply carries more than one
     * post type.
     */
    public AlertDialog dialogList;
    public ListView listSearchData;

    /**
     * Value of the "from" extra; "other" makes openScreen return a result instead of starting a
     * home screen.
     */
    public String originSource = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_login);
        // Must run after setContentView and before setupTabClicks, because setupTabClicks reads
        // the three bound lists.
        ButterKnife.bind(this);


        // Reads the optional "from" extra; without intent extras the field keeps its empty
        // default, and any exception while reading is only printed so onCreate carries on.
        try {
            if ((getIntent() != null) && (getIntent().getExtras() != null)
                    && (getIntent().getExtras().getString("from", "") != null)) {
                originSource = getIntent().getExtras().getString("from", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * Firebase Analytics FCM Token
         * **/
        Utils.fcmAnalytics(mFirebaseAnalytics, LoginActivity.this);

        setupTabClicks();

        getPasswordView = findViewById(R.id.tvGetPassword);
        helpView = findViewById(R.id.txtHelp);
        signupLayout = findViewById(R.id.llSignup);
        loginLayout = findViewById(R.id.btnLogin);
        memberNumberInput = findViewById(R.id.edtMemberNumber);
        passwordInput = findViewById(R.id.edtMemberPassword);
        showPasswordToggle = findViewById(R.id.imgpasswordtoggle);
        hidePasswordToggle = findViewById(R.id.imgpasswordtoggleoff);

        showPasswordToggle.setOnClickListener(this);
        hidePasswordToggle.setOnClickListener(this);

        prefs = new MyPrefs(this);

        // Auto-routing for a stored session: the saved user type picks the home screen, with
        // President, Secretary and Treasurer sharing one screen and RC and ZC sharing another.
        // openScreen finishes this activity, but the listener setup below still runs in this call.
        if (prefs.getIsLogin()) {
            Log.d("onCreate", "onCreate: ------->" + prefs.getUserType());
            if (prefs.getUserType().equals("President")) {
                openScreen(MainActivityPres.class);
            } else if (prefs.getUserType().equals("Secretary")) {
                openScreen(MainActivityPres.class);

            } else if (prefs.getUserType().equals("Treasurer")) {
                openScreen(MainActivityPres.class);
            } else if (prefs.getUserType().equals("RC")) {
                openScreen(MainActivityRC.class);

            } else if (prefs.getUserType().equals("ZC")) {
                openScreen(MainActivityRC.class);

            } else if (prefs.getUserType().equals("PORT")) {
                // Port level "1" opens MainActivityDG; any other level string opens
                // MainActivityLevel23.
                if (prefs.getPortLevel().equals("1")) {
                    openScreen(MainActivityDG.class);
                } else {
                    openScreen(MainActivityLevel23.class);
                }

            } else if (prefs.getUserType().equals("MEMBER")) {
                openScreen(MainActivityMember.class);

            } else {
                // A stored login with any other user type is not routed; the screen stays open and
                // shows this dialog.
                Utils.showDialog(LoginActivity.this, "You are not authorized to login", "success");
            }
        }


        // Both this link and the signup layout open GetPasswordActivity; only the signup path also
        // finishes this screen.
        getPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, GetPasswordActivity.class);
                startActivity(intent);
            }
        });

        loginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipped when no view holds focus, because the window token for hiding the
                // keyboard comes from the focused view.
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService
                            (Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }

                memberNo = memberNumberInput.getText().toString();
                memberPassword = passwordInput.getText().toString();

                // The request is blocked only when both fields are empty, so a member number
                // without a password, or a password without a number, still goes to the server.
                // The network check comes second, which means an empty form reports the missing
                // input even when the device is offline.
                if (memberNo.equals("") && memberPassword.equals("")) {

                    Snackbar.make(v, "Please Enter Memberno & Password", Snackbar.LENGTH_LONG).show();

                } else if (!Utils.isNetworkConnected(LoginActivity.this)) {

                    Snackbar.make(v, "Please Check Internet Connection", Snackbar.LENGTH_LONG).show();

                } else {
                    requestLogin();
                }
            }
        });

        helpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, FAQActivity.class);
                startActivity(intent);
            }
        });

        signupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoginActivity.this, GetPasswordActivity.class);
                startActivity(intent);

                finish();
            }
        });

    }


    /**
     * Colors the bottom tab bar and wires its taps. Tab 2 is the tab for this screen: only its
     * text gets colorPrimary while the other labels are gray, and its click handler is empty, so
     * tapping it keeps the user here. Each of the other tabs starts its own activity and finishes
     * this one.
     */
    public final void setupTabClicks() {
        lcOfA_ivList.get(0).setImageDrawable(getResources().getDrawable(R.drawable.serviceactivity_grayscale));

        lcOfA_ivList.get(1).setImageDrawable(getResources().getDrawable(R.drawable.exploredistrict_grayscla));

        lcOfA_ivList.get(2).setImageDrawable(getResources().getDrawable(R.drawable.report));

        lcOfA_ivList.get(3).setImageDrawable(getResources().getDrawable(R.drawable.fellowship_grayscale));

        lcOfA_ivList.get(4).setImageDrawable(getResources().getDrawable(R.drawable.youtubechannel));

        lcOfA_tvList.get(0).setTextColor(getResources().getColor(R.color.gray));

        lcOfA_tvList.get(1).setTextColor(getResources().getColor(R.color.gray));

        lcOfA_tvList.get(2).setTextColor(getResources().getColor(R.color.colorPrimary));

        lcOfA_tvList.get(3).setTextColor(getResources().getColor(R.color.gray));

        lcOfA_tvList.get(4).setTextColor(getResources().getColor(R.color.gray));

        lcOfA_llList.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(LoginActivity.this, Lions_Club_OfActivity.class);

                startActivity(i1);
                finish();

            }
        });


        lcOfA_llList.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sets IS_GUEST_LOGIN to the inverse of the Helper IS_LOGIN flag before the
                // district landing screen opens.
                if (Helper.getBoolValue("IS_LOGIN")) {
                    Helper.setBoolValue("IS_GUEST_LOGIN", false);

                } else {
                    Helper.setBoolValue("IS_GUEST_LOGIN", true);
                }

                Intent iHome = new Intent(LoginActivity.this, Landing.class);
                startActivity(iHome);

                finish();

            }
        });


        lcOfA_llList.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        lcOfA_llList.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, TodayInDistrict.class));
                finish();
            }
        });

        lcOfA_llList.get(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(LoginActivity.this, Activity_District_youtube.class));
                finish();
            }
        });

    }

    /**
     * Static entry point that runs requestLogin on the given instance, whose memberNo and
     * memberPassword must already be set.
     */
    public static void launchLogin(LoginActivity loginActivity) {
        loginActivity.requestLogin();
    }

    /**
     * Sends memberNo, memberPassword and the FCM token through UserAPI.memberLogin and handles the
     * reply asynchronously in the callback below. A progress dialog opens before the call and is
     * dismissed first thing in both onFailure and onResponse, so it closes however the request
     * ends.
     */
    public final void requestLogin() {

        Log.d("getFcmToken", " --->" + Utils.getFcmToken(this));

        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();

        // A new UserAPI proxy is created from WebServiceHelper's Retrofit instance on each login
        // request.
        Retrofit retrofit = WebServiceHelper.getRetrofit();
        UserAPI userAPI = retrofit.create(UserAPI.class);

        Call<LoginResponse> call = userAPI.memberLogin(memberNo, memberPassword, Utils.getFcmToken(this));

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Any exception thrown while showing the Retrofit error is caught, so the callback
                // returns normally.
                progressDialog.dismiss();
                try {
                    Utils.retroError(LoginActivity.this, t);
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progressDialog.dismiss();
                // Three outcomes: a non-2xx HTTP reply shows the ws_failure string, a 2xx reply
                // whose status flag is false shows the server's own message, and only a true
                // status goes on to store the session.
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {

                        final UserData userData = response.body().userData;
                        // MD5 of member number, mobile and club number joined with no separator;
                        // for example "123", "999" and "45" hash the string "12399945". A null
                        // userData gives an empty key, but the district check below then refuses
                        // that reply anyway.
                        String secureKey = userData == null ? "" : Utils.md5(userData.getMemNo() + userData.getMemMobile() + userData.getMemClubno());

                        // Only members whose district id equals "3233C" are stored and routed; any
                        // other district, or a missing userData, gets the refusal dialog and
                        // nothing is saved.
                        if (userData != null && userData.getDistid().equals("3233C")) {
                            // Profile, era token and district data go to MyPrefs before the role
                            // is known, so in the multi-role case they are already saved while the
                            // picker dialog is open.
                            prefs.addSecureKey(secureKey);
                            prefs.setEraToken(response.body().getEraTkn());
                            prefs.setMemberNo(userData.getMemNo());
                            prefs.setMemberClubNo(userData.getMemClubno());
                            prefs.setMemberMobile(userData.getMemMobile());
                            prefs.setMemberName(Helper.memberName(userData.getMemName(), userData.getMemIsmjf(),
                                    "", userData.getClubName()));
                            prefs.setClubName(userData.getClubName());
                            prefs.setYearName(userData.getYearName());
                            prefs.setMemberEmail(userData.getMemEmail());
                            prefs.setYearId(userData.getYearId());
                            prefs.setMemberImage(userData.getMemPhoto());
                            prefs.setDistName(userData.getDistName());

                            // Governor fields are left unwritten when the reply has no governor
                            // detail; when present, the name is stored with a "Lion " prefix.
                            if (userData.getGovernerDetail() != null) {
                                prefs.setGovernerName("Lion " + userData.getGovernerDetail().getMemName());
                                prefs.setGovernerSlogan(userData.getGovernerDetail().getGovSlogan());
                                prefs.setGovernerPin(userData.getGovernerDetail().getGovPin());
                                prefs.setGovernerPhoto(userData.getGovernerDetail().getGovPhoto());
                            }

                            prefs.setSmsCredit(userData.getSmsCredit());
                            prefs.setRankingGoal(userData.getIsRanking());
                            prefs.setDistrictId(userData.getDistid());

                            // The youtube channel is overwritten only when the reply carries a
                            // non-empty value.
                            if (userData.getDis_youtubechannel() != null && !userData.getDis_youtubechannel().equals("")) {
                                prefs.setYoutubeChannel(userData.getDis_youtubechannel());
                            }

                            // Marks the session as logged in both in MyPrefs, which onCreate
                            // checks on the next launch, and in Helper's IS_LOGIN flag, which the
                            // district tab reads; the guest flag is cleared in the same step.
                            prefs.setIsLogin(true);

                            Helper.setBoolValue("IS_LOGIN", true);
                            Helper.setBoolValue("IS_GUEST_LOGIN", false);

                            // The same reply is mirrored into Helper string keys, and each key is
                            // written only when its value is non-null and non-empty, so a blank
                            // field leaves that key untouched.
                            if (response.body().getEraTkn() != null && response.body().getEraTkn().length() > 0) {
                                Helper.setStringValue("era_tkn", response.body().getEraTkn());
                            }
                            if (response.body().getUserData().getMemId() != null && response.body().getUserData().getMemId().length() > 0) {
                                Helper.setStringValue("mem_id", response.body().getUserData().getMemId());
                            }
                            if (response.body().getUserData().getMemName() != null && response.body().getUserData().getMemName().length() > 0) {
                                Helper.setStringValue("mem_name", response.body().getUserData().getMemName());
                            }
                            if (response.body().getUserData().getMemIsmjf() != null && response.body().getUserData().getMemIsmjf().length() > 0) {
                                Helper.setStringValue("mem_ismjf", response.body().getUserData().getMemIsmjf());
                            }
                            if (response.body().getUserData().getMemPhoto() != null && response.body().getUserData().getMemPhoto().length() > 0) {
                                Helper.setStringValue("mem_photo", response.body().getUserData().getMemPhoto());
                            }
                            if (response.body().getUserData().getMemMobile() != null && response.body().getUserData().getMemMobile().length() > 0) {
                                Helper.setStringValue("mem_mobile", response.body().getUserData().getMemMobile());
                            }
                            if (response.body().getUserData().getMemNo() != null && response.body().getUserData().getMemNo().length() > 0) {
                                Helper.setStringValue("mem_no", response.body().getUserData().getMemNo());
                            }
                            if (response.body().getUserData().getMemEmail() != null && response.body().getUserData().getMemEmail().length() > 0) {
                                Helper.setStringValue("mem_email", response.body().getUserData().getMemEmail());
                            }
                            if (response.body().getUserData().getMemClubno() != null && response.body().getUserData().getMemClubno().length() > 0) {
                                Helper.setStringValue("mem_clubno", response.body().getUserData().getMemClubno());
                            }
                            if (response.body().getUserData().getClubName() != null && response.body().getUserData().getClubName().length() > 0) {
                                Helper.setStringValue("club_name", response.body().getUserData().getClubName());
                            }
                            if (response.body().getUserData().getYearName() != null && response.body().getUserData().getYearName().length() > 0) {
                                Helper.setStringValue("year_name", response.body().getUserData().getYearName());
                            }
                            if (response.body().getUserData().getYearId() != null && response.body().getUserData().getYearId().length() > 0) {
                                Helper.setStringValue("year_id", response.body().getUserData().getYearId());
                            }
                            if (response.body().getUserData().getUserType() != null && response.body().getUserData().getUserType().length() > 0) {
                                Helper.setStringValue("user_type", response.body().getUserData().getUserType());
                            }
                            if (response.body().getUserData().getDis_youtubechannel() != null && response.body().getUserData().getDis_youtubechannel().length() > 0) {
                                Helper.setStringValue("dis_youtubechannel", response.body().getUserData().getDis_youtubechannel());
                            }

                            // More than one post type means the member holds several roles and
                            // must pick one from a list; with one or none, the role is taken from
                            // the reply directly in the else branch.
                            if (userData.getPostType().size() > 1) {

                                final AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                                final View view = getLayoutInflater().inflate(R.layout.select_role_layout, null);

                                View view1 = View.inflate(getApplicationContext(), R.layout.spinner_row, null);



                                builder.setView(view1);
                                builder.setView(view);

                                // Window attributes are changed after create and before show: the
                                // dialog is centered, and FLAG_DIM_BEHIND is cleared by masking
                                // its bit off, so the screen behind is not darkened.
                                dialogList = builder.create();

                                Window window = dialogList.getWindow();

                                WindowManager.LayoutParams wlp = window.getAttributes();

                                listSearchData = view.findViewById(R.id.lstData);

                                wlp.gravity = Gravity.CENTER;
                                wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                                window.setAttributes(wlp);


                                // Rows show the post-name labels, with txtRole as each row's text
                                // view.
                                ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_row, R.id.txtRole, userData.getPostName());

                                listSearchData.setAdapter(myAdapter);
                                dialogList.show();

                                listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        dialogList.dismiss();

                                        selectedPostName = parent.getItemAtPosition(position).toString();


                                        // The tapped row's position indexes the post-type list
                                        // directly. The label in selectedPostName is used only as
                                        // the fallback display name.
                                        String postType = userData.getPostType().get(position);

                                        // The chosen post type becomes the stored user type, which
                                        // the routing below reads and which the next launch's
                                        // auto-routing in onCreate reads again.
                                        prefs.setUserType(postType);

                                        Log.d("tag", "count2   " + position);
                                        Log.d("tag", "---------------------------------------------->   " + postType + "\n" + selectedPostName);

                                        // The port name depends on the role. PORT copies level and
                                        // name from the port data, while ZC and RC build a label
                                        // from the zone or region name, so a zone named "5" gives
                                        // "Zone Chairperson - 5". Any other role, or a role whose
                                        // data is null, falls back to the tapped label.
                                        if (userData.port != null && postType.equals("PORT")) {
                                            Log.d("PORT", "---------------------------------------------->   " + postType);
                                            prefs.setPortLevel(userData.port.getPortLevel());
                                            prefs.setPortName(userData.port.getPortName());

                                        } else if (userData.zones != null && postType.equals("ZC")) {
                                            Log.d("ZC", "---------------------------------------------->   " + postType);
                                            final String portName = "Zone Chairperson - " + userData.zones.getZoneName();
                                            prefs.setPortName(portName);
                                            Log.d("ZC", "---------------------------------------------->   " + portName);
                                        } else if (userData.region != null && postType.equals("RC")) {
                                            Log.d("RC", "---------------------------------------------->   " + postType);
                                            final String portName = "Region Chairperson - " + userData.region.getRegionName();
                                            prefs.setPortName(portName);
                                            Log.d("RC", "---------------------------------------------->   " + portName);

                                        } else {
                                            prefs.setPortName(selectedPostName);
                                        }
                                        Log.d("getUserType", "---------------------------------------------->   " + prefs.getUserType().toString());


                                        // Routes by the stored type: the three club officer roles
                                        // share MainActivityPres, RC and ZC share MainActivityRC,
                                        // and PORT splits on port level "1" versus any other
                                        // level. A type not named in this chain gets the refusal
                                        // dialog and stays on this screen.
                                        if (prefs.getUserType().equals("President") || prefs.getUserType().equals("Secretary") || prefs.getUserType().equals("Treasurer")) {
                                            navigateTo(LoginActivity.this, MainActivityPres.class);
                                        } else {

                                            if (prefs.getUserType().equals("RC")) {
                                                navigateTo(LoginActivity.this, MainActivityRC.class);
                                            } else if (prefs.getUserType().equals("ZC")) {
                                                navigateTo(LoginActivity.this, MainActivityRC.class);
                                            } else if (prefs.getUserType().equals("PORT")) {
                                                if (prefs.getPortLevel().equals("1")) {
                                                    navigateTo(LoginActivity.this, MainActivityDG.class);
                                                } else {
                                                    navigateTo(LoginActivity.this, MainActivityLevel23.class);
                                                }

                                            } else {
                                                Utils.showDialog(LoginActivity.this, "You are not authorized to login", "error");
                                            }

                                        }
                                        // Login analytics are recorded only for a non-empty user
                                        // type, and only after routing has been started.
                                        if (!prefs.getUserType().equals("")) {
                                            Utils.loginAnalytics(mFirebaseAnalytics, prefs.getUserType());
                                        }
                                    }
                                });


                            } else {
                                Log.d("tag", "post type-- " + userData.getPostType());

                                // Turns the post-type list into a plain string by stripping the
                                // brackets from its toString form: ["PORT"] becomes "PORT", and an
                                // empty list becomes an empty string.
                                String postType = String.valueOf(userData.getPostType()).replace("[", "").replace("]", "");
                                String userType = userData.getUserType();

                                // A MEMBER user type overrides the post type; otherwise the
                                // bracket-stripped string is stored, so an empty post list stores
                                // "" and ends in the refusal dialog below with no analytics call.
                                if (userType.equals("MEMBER")) {
                                    prefs.setUserType("MEMBER");
                                } else {
                                    prefs.setUserType(postType);
                                }

                                Log.d("tag", "post type2-- " + postType);

                                // Same port-name rules as the multi-role path, with the
                                // bracket-stripped post type as the fallback label.
                                if (userData.port != null && postType.equals("PORT")) {
                                    prefs.setPortLevel(userData.port.getPortLevel());
                                    prefs.setPortName(userData.port.getPortName());

                                } else if (userData.zones != null && postType.equals("ZC")) {
                                    final String portName = "Zone Chairperson - " + userData.zones.getZoneName();
                                    prefs.setPortName(portName);

                                } else if (userData.region != null && postType.equals("RC")) {
                                    final String portName = "Region Chairperson - " + userData.region.getRegionName();
                                    prefs.setPortName(portName);

                                } else {
                                    prefs.setPortName(postType);
                                }
                                // Same routing as after picking a role, plus a MEMBER case that
                                // opens MainActivityMember.
                                if (prefs.getUserType().equals("President") || prefs.getUserType().equals("Secretary") || prefs.getUserType().equals("Treasurer")) {
                                    navigateTo(LoginActivity.this, MainActivityPres.class);
                                } else {

                                    if (prefs.getUserType().equals("RC")) {
                                        navigateTo(LoginActivity.this, MainActivityRC.class);
                                    } else if (prefs.getUserType().equals("ZC")) {
                                        navigateTo(LoginActivity.this, MainActivityRC.class);
                                    } else if (prefs.getUserType().equals("PORT")) {
                                        if (prefs.getPortLevel().equals("1")) {
                                            navigateTo(LoginActivity.this, MainActivityDG.class);
                                        } else {
                                            navigateTo(LoginActivity.this, MainActivityLevel23.class);
                                        }
                                    } else if (prefs.getUserType().equals("MEMBER")) {
                                        navigateTo(LoginActivity.this, MainActivityMember.class);
                                    } else {
                                        Utils.showDialog(LoginActivity.this, "You are not authorized to login", "error");
                                    }

                                }
                                if (!prefs.getUserType().equals("")) {
                                    Utils.loginAnalytics(mFirebaseAnalytics, prefs.getUserType());
                                }
                            }
                        } else {
                            Log.d("3233E2 District", "   - > Not in 3233E2 District");
                            Utils.showDialog(LoginActivity.this, "You are not authorized to login", "success");
                        }

                    } else {
                        Utils.showDialog(LoginActivity.this, response.body().getMessage(), "error");
                    }
                } else {
                    Utils.showDialog(LoginActivity.this, getResources().getString(R.string.ws_failure), "error");
                }
            }
        });
    }

    /**
     * Static helper that calls openScreen on the given instance; both login paths route through
     * it.
     */
    public static void navigateTo(LoginActivity loginActivity, Class<?> activity) {
        loginActivity.openScreen(activity);
    }

    // When opened from another screen, hand a result back instead of opening the home screen
    public final void openScreen(Class<?> activity) {
        // On this path the caller receives only an empty RESULT_OK intent, and the activity
        // argument is not used.
        if (originSource.equals("other")) {
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            startActivity(new Intent(LoginActivity.this, activity));
            finish();
        }
    }

    /**
     * When fragments are on the back stack, a press pops one of them. With none, the first press
     * shows a toast and arms backPressedOnce, and only a second press within 2000 ms runs the
     * default back behavior.
     */
    @Override
    public void onBackPressed() {
        Log.d("back stack count ", "" + getSupportFragmentManager().getBackStackEntryCount());

        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }

            Toast.makeText(this, "Press back again to exit..", Toast.LENGTH_SHORT).show();
            backPressedOnce = true;
            // Disarms the double-press window 2000 ms after the first press, so a later press
            // starts over with the toast.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000L);

        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Switches the password field between visible text and masked input and swaps which of the two
     * icons is shown, so the visible icon offers the opposite action.
     */
    @Override
    public void onClick(View v) {
        if(!passwordInput.equals("")) {
            switch (v.getId()) {
                case R.id.imgpasswordtoggle:
                    showPasswordToggle.setVisibility(View.GONE);
                    hidePasswordToggle.setVisibility(View.VISIBLE);
                    // Plain TYPE_CLASS_TEXT drops the password variation, so the typed characters
                    // become visible.
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);

                    break;

                case R.id.imgpasswordtoggleoff:
                    hidePasswordToggle.setVisibility(View.GONE);
                    showPasswordToggle.setVisibility(View.VISIBLE);
                    // Restores masking by combining the text class with the password variation
                    // flag.
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    break;
            }
        }
    }
    /**
     * Runs each time the screen returns to the foreground, including right after onCreate, and
     * starts the InterNet helper's first step with this activity each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        new InterNet().startStep1(LoginActivity.this);

    }
}
