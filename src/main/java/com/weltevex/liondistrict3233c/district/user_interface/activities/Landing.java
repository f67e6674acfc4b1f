/*
 * Runs the district home screen: a two-column grid of 23 entries, a five-tab bottom bar, a
 * navigation drawer and a toolbar menu that switches between login and logout. Each grid tap maps
 * its position to a screen and usually passes a "type" extra. onCreate binds the views, builds the
 * grid, sets up the drawer and, only when a network is available, checks the login and wires the
 * tabs. A logged-in user may then see the first server notification, gated by App.StartNotify.
 * Logout always goes through an ad dialog before the confirmation dialog, and onActivityResult
 * re-runs the login-dependent setup after a successful return from the login screen.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltevex.liondistrict3233c.App;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.user_interfaces.activites.Lions_Club_OfActivity;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;
import com.weltevex.liondistrict3233c.district.model.LandingModel;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.NotificationRetrive.DataItem;
import com.weltevex.liondistrict3233c.district.retroresponse.NotificationRetrive.NotificationResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.AdapterLandingMenu;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_Drawer;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;
import com.weltevex.liondistrict3233c.mainApp.ui.Activity_District_youtube;
import com.weltevex.liondistrict3233c.mainApp.ui.TodayInDistrict;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Landing extends BaseAppCompatActivity {
    @BindView(R.id.btnBox0)
    public LinearLayout btnBox0;
    @BindView(R.id.btnBox1)
    public LinearLayout btnBox1;
    @BindView(R.id.btnBox10)
    public LinearLayout btnBox10;
    @BindView(R.id.btnBox11)
    public LinearLayout btnBox11;
    @BindView(R.id.btnBox12)
    public LinearLayout btnBox12;
    @BindView(R.id.btnBox13)
    public LinearLayout btnBox13;
    @BindView(R.id.btnBox14)
    public LinearLayout btnBox14;
    @BindView(R.id.btnBox15)
    public LinearLayout btnBox15;
    @BindView(R.id.btnBox16)
    public LinearLayout btnBox16;
    @BindView(R.id.btnBox17)
    public LinearLayout btnBox17;
    @BindView(R.id.btnBox19)
    public LinearLayout btnBox19;
    @BindView(R.id.btnBox2)
    public LinearLayout btnBox2;
    @BindView(R.id.btnBox25)
    public LinearLayout btnBox25;
    @BindView(R.id.btnBox3)
    public LinearLayout btnBox3;
    @BindView(R.id.btnBox4)
    public LinearLayout btnBox4;
    @BindView(R.id.btnBox5)
    public LinearLayout btnBox5;
    @BindView(R.id.btnBox6)
    public LinearLayout btnBox6;
    @BindView(R.id.btnBox7)
    public LinearLayout btnBox7;
    @BindView(R.id.btnBox8)
    public LinearLayout btnBox8;
    @BindView(R.id.btnBox9)
    public LinearLayout btnBox9;

    /**
     * Holds the grid that populateMenu fills from landingItems in two columns.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.textNotiCounter)
    public XTextView textNotiCounter;
    /**
     * The three bound lists are parallel: index i in each one belongs to the same bottom tab, in
     * the order service activity, district, connect, today, youtube. setupTabs relies on that
     * order when it sets icons, colours and click targets, so reordering the ids in one list
     * without the others mismatches the tabs.
     */
    @BindViews({R.id.ll_service_activity, R.id.ll_district, R.id.ll_connect, R.id.ll_today, R.id.ll_youtube})
    public List<LinearLayout> lcOfA_llList;

    @BindViews({R.id.tv_service_activity, R.id.tv_district, R.id.tv_connect, R.id.tv_today, R.id.tv_youtube})
    public List<LionsClub_TextView> lcOfA_tvList;

    @BindViews({R.id.iv_service_activity, R.id.iv_district, R.id.iv_connect, R.id.iv_today, R.id.iv_youtube})
    public List<ImageView> lcOfA_ivList;

    /**
     * The order of entries decides the grid positions that the click switch in populateMenu maps
     * to screens. populateMenu only appends, so calling it a second time would duplicate every
     * tile.
     */
    public List<LandingModel> landingItems = new ArrayList<>();
    /**
     * Looked up from the layout by id and set up in onCreate, and again in onActivityResult after
     * a successful result.
     */
    public F_Drawer drawerFragment;
    /**
     * Kept in a field so the Yes and No handlers can dismiss it; each call to showLogoutDialog
     * replaces it with a new dialog.
     */
    public Dialog logoutDialog;
    /**
     * Saved by onCreateOptionsMenu so that onActivityResult can switch the login and logout items
     * after returning from another screen; it stays null until the options menu has been created.
     */
    public Menu menu;
    /**
     * Set by the first back press and cleared 2 seconds later, so only a second press inside that
     * window leaves the screen.
     */
    public boolean backPressedOnce = false;
    /**
     * Sent as the "counter" extra when the Today button opens its screen; it starts at 0.
     */
    public int todayCounter =0;
    @BindView(R.id.btnToday)
    public LinearLayout btnToday;
    /**
     * Back first pops any fragment back stack entry. With an empty stack it needs two presses
     * within 2000 ms to exit. Example: a press at t=0 shows the toast and sets the flag, and a
     * press at t=1.5 s exits. If the second press comes at t=2.5 s, the flag has been reset, so it
     * only shows the toast again.
     */
    @Override
    public void onBackPressed() {
        Log.d("back stack count ", getSupportFragmentManager().getBackStackEntryCount() + "");
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            if (backPressedOnce) {
                super.onBackPressed();
                return;

            }
            Toast.makeText(this, "Press back again to exit..", Toast.LENGTH_SHORT).show();

            this.backPressedOnce = true;
            // The Handler is created on the UI thread, so the reset runs there after the delay.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        } else {
            getSupportFragmentManager().popBackStack();

        }
    }

    /**
     * Setup order matters: the layout must be set before ButterKnife binds views and before the
     * drawer fragment is looked up by id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_landing);

        // Binding must come before populateMenu and setupTabs, because both use the bound views.
        ButterKnife.bind(this);
        setUpToolbar();

        updateToolbar(getString(R.string.home_text1));

        // A new Configuration with the locale set to US is handed to onConfigurationChanged, so
        // the screen's handling of configuration changes runs with that locale.
        Configuration c = new Configuration();
        c.locale = Locale.US;
        onConfigurationChanged(c);

        // Builds the grid before the network check, so the grid is available even when offline.
        populateMenu();
        drawerFragment = (F_Drawer) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        drawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), getToolbar());


        // When offline, the method returns here, so the login check, the tab wiring and the
        // notification fetch do not run for this creation of the screen.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
            return;
        } else {

            checkLoginStatus();
        }
        setupTabs();
        // The notification is fetched only while App.StartNotify is 1 and the stored login passes
        // shouldShowNotifications. Pressing OK in the notification dialog sets the flag to 0.
        if (App.StartNotify == 1) {
            if (shouldShowNotifications()) {
                fetchNotifications();
            }
        }


    }

    /**
     * Shows exactly one of the first two menu items, depending on the login flag in
     * LionsConnectActivity.myPrefs. If those prefs are null, the menu keeps the visibility given
     * by its resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        this.menu = menu;
        if (LionsConnectActivity.myPrefs != null) {

            if (LionsConnectActivity.myPrefs.getIsLogin()) {
                menu.getItem(0).setVisible(false);
                menu.getItem(1).setVisible(true);
            } else {
                menu.getItem(0).setVisible(true);
                menu.getItem(1).setVisible(false);
            }
        }

        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        switch (id) {
            case R.id.action_login:
                openLogin();
                break;
            case R.id.action_logout:
                showAdDialog();
                break;

            default:
                return super.onOptionsItemSelected(item);

        }

        return true;
    }

    /**
     * Marks the district tab as the current one: it gets its coloured icon and the primary text
     * colour, while the other text is gray. Every other tab starts its screen and finishes this
     * activity, so Back from there does not return here.
     */
    public final void setupTabs() {
        lcOfA_ivList.get(0).setImageDrawable(getResources().getDrawable(R.drawable.serviceactivity_grayscale));
        lcOfA_ivList.get(1).setImageDrawable(getResources().getDrawable(R.drawable.exploredistrict));
        lcOfA_ivList.get(2).setImageDrawable(getResources().getDrawable(R.drawable.report_grayscale));
        lcOfA_ivList.get(3).setImageDrawable(getResources().getDrawable(R.drawable.fellowship_grayscale));
        lcOfA_ivList.get(4).setImageDrawable(getResources().getDrawable(R.drawable.youtubechannel));

        lcOfA_tvList.get(0).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(1).setTextColor(getResources().getColor(R.color.colorPrimary));
        lcOfA_tvList.get(2).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(3).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(4).setTextColor(getResources().getColor(R.color.gray));

        lcOfA_llList.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Landing.this, Lions_Club_OfActivity.class);
                startActivity(intent);
                finish();

            }
        });
        // The district tab is the current screen, so it does nothing.
        lcOfA_llList.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        lcOfA_llList.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Landing.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        lcOfA_llList.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Landing.this, TodayInDistrict.class));
                finish();
            }
        });
        lcOfA_llList.get(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Landing.this, Activity_District_youtube.class));
                finish();
            }
        });
    }

    /**
     * Fills landingItems with 23 entries and shows them in a 2-column grid. The click switch turns
     * the 0-based adapter position into a 1-based case number, so case n handles the n-th entry
     * added here. Inserting or moving an entry means changing the matching cases.
     */
    public final void populateMenu() {
        landingItems.add(new LandingModel(R.drawable.ic_dg, getResources().getString(R.string.landing_box1)));
        landingItems.add(new LandingModel(R.drawable.ic_ipdg, getResources().getString(R.string.landing_box2)));
        landingItems.add(new LandingModel(R.drawable.ic_vdg, getResources().getString(R.string.landing_box3)));
        landingItems.add(new LandingModel(R.drawable.ic_pdg, getResources().getString(R.string.landing_box4)));
        landingItems.add(new LandingModel(R.drawable.ic_core_cabinet, getResources().getString(R.string.landing_box5)));
        landingItems.add(new LandingModel(R.drawable.ic_micro, getResources().getString(R.string.landing_box6)));
        landingItems.add(new LandingModel(R.drawable.ic_inter_president_program, getResources().getString(R.string.district_executive_director)));

        landingItems.add(new LandingModel(R.drawable.ic_dc, getResources().getString(R.string.landing_box7)));
        landingItems.add(new LandingModel(R.drawable.ic_rc, getResources().getString(R.string.landing_box8)));
        landingItems.add(new LandingModel(R.drawable.racx, getResources().getString(R.string.region_advisior_and_secretaries)));
        landingItems.add(new LandingModel(R.drawable.ic_zc, getResources().getString(R.string.landing_box9)));
        landingItems.add(new LandingModel(R.drawable.district_gat, getResources().getString(R.string.landing_box21)));
        landingItems.add(new LandingModel(R.drawable.district_leodistrict, getResources().getString(R.string.landing_box22)));
        landingItems.add(new LandingModel(R.drawable.ic_clubs, getResources().getString(R.string.landing_box10)));
        landingItems.add(new LandingModel(R.drawable.ic_presidents, getResources().getString(R.string.landing_box11)));
        landingItems.add(new LandingModel(R.drawable.ic_secretaries, getResources().getString(R.string.landing_box12)));
        landingItems.add(new LandingModel(R.drawable.ic_treasures, getResources().getString(R.string.landing_box13)));
        landingItems.add(new LandingModel(R.drawable.ic_mjf, getResources().getString(R.string.landing_box14)));
        landingItems.add(new LandingModel(R.drawable.ic_flag_salutaion, getResources().getString(R.string.landing_box16)));
        landingItems.add(new LandingModel(R.drawable.ic_district_gov_program, getResources().getString(R.string.landing_box18)));
        landingItems.add(new LandingModel(R.drawable.ic_gov_schedule, getResources().getString(R.string.landing_box19)));
        landingItems.add(new LandingModel(R.drawable.district_findadonor, getResources().getString(R.string.landing_box23)));
        landingItems.add(new LandingModel(R.drawable.district_guidinglion, getResources().getString(R.string.landing_box24)));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter gets the same list instance, so it shows whatever landingItems holds.
        AdapterLandingMenu adapter = new AdapterLandingMenu(mActivity, landingItems);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new AdapterLandingMenu.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("position", ": ---> " + position);
                // Cases follow the order of the entries added above.
                switch (position + 1) {

                    case 1:

                        Intent dg = new Intent(Landing.this, DG_IPDG.class);
                        dg.putExtra("type", Helper.getMemType(0));
                        startActivity(dg);
                        break;

                    case 2:

                        Intent ipdg = new Intent(Landing.this, DG_IPDG.class);
                        ipdg.putExtra("type", Helper.getMemType(1));
                        startActivity(ipdg);
                        break;

                    case 3:
                        openVdg(Helper.getMemType(2));
                        break;

                    case 4:
                        openPdg(Helper.getMemType(3));
                        break;

                    case 5:
                        openGlobalList(Helper.getMemType(4));
                        break;

                    case 6:
                        openGlobalList(Helper.getMemType(5));
                        break;

                    case 7:

                        // Cases 7, 10, 12 and 13 pass fixed type strings to GlobalList instead of
                        // values from Helper.getMemType.
                        openGlobalList("ded");
                        break;

                    case 8:
                        openGlobalList(Helper.getMemType(6));
                        break;

                    case 9:
                        openGlobalList(Helper.getMemType(7));
                        break;

                    case 10:
                        openGlobalList("ras");

                        break;

                    case 11:
                        openGlobalList(Helper.getMemType(8));
                        break;

                    case 12:
                        openGlobalList("gat");

                        break;

                    case 13:
                        openGlobalList("district_leodistrict");

                        break;

                    case 14:
                        // The clubs entry opens its own Club screen rather than GlobalList, while
                        // still passing a type extra.
                        Intent i;
                        i = new Intent(Landing.this, Club.class);
                        i.putExtra("type", Helper.getMemType(9));
                        startActivity(i);
                        break;

                    case 15:
                        openGlobalList(Helper.getMemType(10));
                        break;

                    case 16:
                        openGlobalList(Helper.getMemType(11));
                        break;

                    case 17:
                        openGlobalList(Helper.getMemType(12));
                        break;

                    case 18:
                        openGlobalList(Helper.getMemType(13));

                        break;
                    case 19:
                        Intent intent17;
                        // The flag salutation entry uses index 15 of Helper.getMemType, not the
                        // next index in sequence.
                        intent17 = new Intent(Landing.this, FlagSalutation.class);
                        intent17.putExtra("type", Helper.getMemType(15));
                        startActivity(intent17);

                        break;

                    case 20:

                        String type19 = Helper.getMemType(17);

                        // The program entry always opens Program with the fixed type "DG".
                        openProgram("DG");
                        break;
                    case 21:
                        openScheduleGovernor("schedules");

                        break;
                    case 22:
                        // The blood group screen is opened without a type extra.
                        openBloodGroup();

                        break;
                    case 23:
                        // The last case, 23, matches the 23rd entry added above. Positions beyond
                        // that fall through the switch and do nothing.
                        openGuidingLion("Guiding Lion");
                        break;
                }

            }
        });
    }

    /**
     * Shows an ad dialog that can only be left through the close button or the auto-close timer,
     * because it is not cancelable. Both paths dismiss it and open the logout confirmation. The
     * checkbox turns the 3-second auto-close on or off and stores that choice under "adclose".
     */
    public final void showAdDialog() {

        final Dialog adDialog = new Dialog(this);
        adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adDialog.setCancelable(false);
        adDialog.setContentView(R.layout.district_ad_dialog);
        RoundedImageView btnClose = (RoundedImageView) adDialog.findViewById(R.id.img_close);
        // One handler and one runnable are shared by the close button, the checkbox and the
        // initial check, so any of them can cancel the pending auto-close.
        final Handler handler = new Handler();
        final Runnable autoClose = new Runnable() {
            @Override
            public void run() {
                // If the dialog is already gone when the timer fires, this guard stops a second
                // logout dialog from opening.
                if (!adDialog.isShowing()) return;
                adDialog.dismiss();
                showLogoutDialog();
            }
        };

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending auto-close is removed first, so the logout dialog opens only once.
                handler.removeCallbacks(autoClose);
                adDialog.dismiss();
                showLogoutDialog();
            }
        });
        CheckBox chackTime = (CheckBox) adDialog.findViewById(R.id.chack_time);
        chackTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The state is persisted, so the next time the dialog opens it starts checked and
                // advances on its own. Unticking also stops the pending auto-close.
                if (chackTime.isChecked()){

                    Helper.setBoolValue("adclose",true);
                    // Removing before posting keeps at most one timer pending. Example: tick at
                    // t=0, untick at t=1 s, tick again at t=2 s: the dialog closes at t=5 s and
                    // not at t=3 s.
                    handler.removeCallbacks(autoClose);
                    handler.postDelayed(autoClose, 3000);

                }else {
                    Helper.setBoolValue("adclose",false);
                    handler.removeCallbacks(autoClose);

                }

            }
        });

        // When the ad was marked to close on its own, it moves on to the logout dialog after a delay.
        if (Helper.getBoolValue("adclose")){
            // Setting the checkbox in code does not call its click listener, so the timer has to
            // be posted here for a saved "adclose" choice.
            chackTime.setChecked(true);
            handler.postDelayed(autoClose, 3000);
        }else {
            chackTime.setChecked(false);
        }

        // The transparent background lets the rounded layout show. The window is centred and
        // stretched to full width, with the height fitting the content.
        adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = adDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        adDialog.show();

    }

    /**
     * Started with request code 1. The "from" value "other" is passed to LoginActivity, and the
     * outcome is handled in onActivityResult.
     */
    public final void openLogin() {
        Intent intent = new Intent(Landing.this, LoginActivity.class);
        intent.putExtra("from", "other");
        startActivityForResult(intent, 1);
    }


    /**
     * Any RESULT_OK result redoes the login-dependent setup. The drawer is set up again, the login
     * is re-checked, the notification gate is tested again, and the menu items are switched. The
     * request code is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            drawerFragment = (F_Drawer)
                    getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
            drawerFragment.setUp(
                    R.id.navigation_drawer,
                    (DrawerLayout) findViewById(R.id.drawer_layout),
                    getToolbar());
            checkLoginStatus();
            if (App.StartNotify == 1) {
                if (shouldShowNotifications()) {
                    fetchNotifications();
                }
            }
            if (LionsConnectActivity.myPrefs != null) {

                // This uses the saved menu field; the item choice follows the same rule as in
                // onCreateOptionsMenu.
                if (LionsConnectActivity.myPrefs.getIsLogin()) {
                    menu.getItem(0).setVisible(false);
                    menu.getItem(1).setVisible(true);
                } else {
                    menu.getItem(0).setVisible(true);
                    menu.getItem(1).setVisible(false);
                }
            }
        }
    }

    /**
     * Shows a confirmation dialog that can only be closed with Yes or No. Yes dismisses it before
     * calling Utils.logoutService with this activity; No only dismisses it.
     */
    public void showLogoutDialog() {
        logoutDialog = new Dialog(Landing.this);
        logoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        logoutDialog.setCancelable(false);
        logoutDialog.setContentView(R.layout.district_logout_dialog);
        LinearLayout btnYes = (LinearLayout) logoutDialog.findViewById(R.id.btnYes);
        LinearLayout btnNo = (LinearLayout) logoutDialog.findViewById(R.id.btnNo);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
                Utils.logoutService(Landing.this);

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
            }
        });


        logoutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = logoutDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        logoutDialog.show();
    }

    /**
     * Calls Utils.checLogin only when the value stored under "era_tkn" is present and not empty.
     */
    public final void checkLoginStatus() {
        if (Helper.getStringValue("era_tkn") != null && !Helper.getStringValue("era_tkn").equals("")) {

            Utils.checLogin(Landing.this);
        }
    }


    /**
     * Opens the generic list screen. The type string passed in is its only input from here.
     */
    public final void openGlobalList(String type) {
        Intent intent = new Intent(Landing.this, GlobalList.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    public final void openScheduleGovernor(String type) {
        Intent intent = new Intent(Landing.this, ScheduleGovernor.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Like openPdg and the other open helpers below, this starts its screen with the given value
     * as the "type" extra.
     */
    public final void openVdg(String type) {
        Intent intent = new Intent(Landing.this, VDG.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public final void openPdg(String type) {
        Intent intent = new Intent(Landing.this, PDG.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public final void openGuidingLion(String type){
        Intent intent = new Intent(Landing.this, GuidingLion.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }
    public final void openProgram(String type) {
        Intent intent = new Intent(Landing.this, Program.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public final void openBloodGroup() {
        Intent intent = new Intent(this, BloodGroupActivity.class);
        startActivity(intent);
    }
    /**
     * The && chain stops at the first failing test, so the null check protects the calls that
     * follow. It also rejects the literal text "null" and an empty value, and needs the stored
     * IS_LOGIN flag. Example: a stored value of "null" returns false even when IS_LOGIN is true.
     */
    public final boolean shouldShowNotifications() {
        return Helper.getStringValue("era_tkn") != null &&
                !Helper.getStringValue("era_tkn").equals("null") &&
                Helper.getStringValue("era_tkn").length() > 0 &&
                Helper.getBoolValue("IS_LOGIN");
    }


    /**
     * The progress indicator starts before the request is queued, and both callbacks stop it. The
     * dialog appears only for a successful HTTP response whose body reports a true status. A
     * failed call is only logged.
     */
    public final void fetchNotifications() {

        Callback<NotificationResponse> callback = new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        showNotificationDialog(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                stopProgress();


                Log.d("tag", "response :: " + t.toString());
            }
        };
        startProgress(false);
        WebServiceHelper.getNotification().enqueue(callback);

    }

    /**
     * A null or empty list shows nothing. Otherwise only the first item's title and description
     * are shown, in a dialog that cannot be cancelled, so OK is the only way to close it.
     */
    public final void showNotificationDialog(List<DataItem> notification) {
        if (notification == null || notification.isEmpty()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(Landing.this);
        LayoutInflater inflater = getLayoutInflater();
        builder.setCancelable(false);
        View view = inflater.inflate(R.layout.district_dlg_notification, null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        TextView textTitle = view.findViewById(R.id.tv_noti_title);
        TextView textDescription = view.findViewById(R.id.tv_noti_disc);

        TextView tv_ok = view.findViewById(R.id.tv_ok);
        textTitle.setText(notification.get(0).getNotiTitle());
        textDescription.setText(notification.get(0).getNotiDesscription());

        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                alertDialog.dismiss();
                // Resetting the shared flag stops later onCreate and onActivityResult calls from
                // fetching the notification again while it stays 0.
                App.StartNotify = 0;

            }

        });
        alertDialog.show();


    }

    /**
     * ButterKnife wires this to the Today button. It opens the Today screen and passes
     * todayCounter as "counter".
     */
    @OnClick(R.id.btnToday)
    public void onViewClicked() {
        Intent intent = new Intent(this,Today.class);
        intent.putExtra("counter",todayCounter);
        startActivity(intent);
    }
}
