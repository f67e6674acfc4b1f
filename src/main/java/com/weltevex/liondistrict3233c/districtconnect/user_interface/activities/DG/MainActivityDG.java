/*
 * Runs a home screen with a navigation drawer, a two-column menu grid, a bottom bar and a rotating
 * banner, and swaps content fragments in and out of it. Drawer taps and grid taps both reach
 * navigationDrawerClick, which sets the toolbar title and drawer highlight for a key and passes a
 * fragment to loadNavFragment; loadNavFragment empties the back stack before adding its fragment.
 * loadSubFragment and loadFullScreenFragment push further fragments above that entry. The
 * back-stack listener and onBackPressed keep the two class-name guards, the up arrow and the title
 * matched to the stack depth. At start a notification request may show a dialog and fill the
 * banner, and a push payload held in Constant can open a section or a stored message.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.user_interfaces.activites.Lions_Club_OfActivity;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Edit;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Landing;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.RecycleViewClick;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.NotificationAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.DrawerMenu;
import com.weltevex.liondistrict3233c.districtconnect.model.HomeMenu;
import com.weltevex.liondistrict3233c.districtconnect.model.NotificationRetrive.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.model.NotificationRetrive.NotificationResponse;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.AddSMSInbox;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.DG.DGDrawerListAdapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.HomeMenuAdapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.Rotate_adapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.AllEventListFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.ChangePassword;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.ClubRanking;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.DGCircularMainFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.DGMyDistrictInfo;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.DGProgramListFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.DgSchedulesListFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DGNewsLetterMainFregment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DuePaymentFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Notification_fragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.InboxFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.SMSConvoFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Today;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc.RCServiceActFragment;
import com.weltevex.liondistrict3233c.mainApp.ui.Activity_District_youtube;
import com.weltevex.liondistrict3233c.mainApp.ui.TodayInDistrict;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MainActivityDG extends LionsConnectActivity {

    public DrawerLayout drawer;
    public Toolbar toolbar;
    public NavigationView navigationView;
    /**
     * Text views in the drawer header and on the home card. onCreate fills them from MyPrefs after
     * bindViews has looked them up.
     */
    public TextView headerMemberNameText, headerPostText,
            memberNameText, memberPostText, clubNameText;
    public CircleImageView headerLogoImage, homeLogoImage;
    public LinearLayout editButtonLayout;
    /**
     * Created in onCreate after setupBottomNavigation and before the first method that reads it,
     * so the drawer, the grid and the district checks all see a live instance.
     */
    public MyPrefs prefs;
    public HomeMenuAdapter homeMenuAdapter;
    public DGDrawerListAdapter drawerAdapter;
    /**
     * Filled once, in setupHomeMenu. A grid tap looks up the tapped position in this list, so the
     * list order decides which key each cell sends.
     */
    public ArrayList<HomeMenu> homeMenus;
    /**
     * Filled once, in initDrawerMenu. The selected_item values set in navigationDrawerClick are
     * positions in this list.
     */
    public ArrayList<DrawerMenu> drawerMenus;
    /**
     * homeMenuRecyclerView is the view that Utils.gridLayout returns for recyclerView.
     * bannerRecyclerView is looked up only when setupBannerCarousel runs.
     */
    public RecyclerView homeMenuRecyclerView, drawerRecyclerView, bannerRecyclerView, recyclerView;

    //fragments
    public DGProgramListFragment programFragment;
    /**
     * Each of these fields holds the instance that navigationDrawerClick last created, so
     * onActivityResult can ask the right fragment to reload. A field stays null until its section
     * has been opened.
     */
    public DGCircularMainFragment circularFragment;
    public DgSchedulesListFragment schedulesFragment;
    public DGNewsLetterMainFregment newsLetterFragment;
    public AllEventListFragment eventListFragment;
    public SMSConvoFragment smsConvoFragment;
    public DuePaymentFragment duePaymentFragment;
    public Today todayFragment;

    /**
     * Class name of the last fragment pushed by loadSubFragment or loadFullScreenFragment. It
     * blocks pushing the same class twice in a row, and it is cleared only when the stack drops to
     * one entry or none.
     */
    public String currentSubFragmentClass = "";
    public ActionBarDrawerToggle toggle;
    /**
     * Static, so every instance shares one reference. Each bindViews call points it at that
     * instance's toolbar title.
     */
    public static TextView tvToolbarTitle;
    /**
     * Set in onCreateOptionsMenu. onActivityResult uses it to switch the login and logout items.
     */
    public Menu optionsMenu;
    /**
     * Passed to HomeMenuAdapter when setupHomeMenu builds the grid.
     */
    public int notificationCount = 0;
    /**
     * Position the banner last scrolled to. The timer callback raises it and wraps it.
     */
    public int bannerPosition = 0;
    /**
     * Created with the activity. onDestroy cancels it, and after that it can't schedule tasks
     * again.
     */
    public Timer bannerTimer = new Timer();
    /**
     * True for two seconds after a back press on an empty stack. A second press in that window
     * exits.
     */
    public boolean backPressedOnce = false;
    /**
     * Class name of the fragment loadNavFragment last placed in frameLayoutMain. It is empty while
     * the home screen shows, and it blocks reloading the section already on screen.
     */
    public String fragmentNavClass = "";

    /**
     * The three lists share one index order: 0 service activity, 1 district, 2 connect, 3 today, 4
     * youtube. setupBottomNavigation relies on the same index meaning the same tab in each list.
     */
    @BindViews({R.id.iv_service_activity, R.id.iv_district, R.id.iv_connect, R.id.iv_today, R.id.iv_youtube})
    public List<ImageView> lcOfA_ivList;
    @BindViews({R.id.ll_service_activity, R.id.ll_district, R.id.ll_connect, R.id.ll_today, R.id.ll_youtube})
    public List<LinearLayout> lcOfA_llList;
    @BindViews({R.id.tv_service_activity, R.id.tv_district, R.id.tv_connect, R.id.tv_today, R.id.tv_youtube})
    public List<LionsClub_TextView> lcOfA_tvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters. Views are looked up only after setContentView, the @BindViews
        // lists are filled only by ButterKnife.bind, and setupBottomNavigation reads those lists.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_main);
        Utils.fcmAnalytics(mFirebaseAnalytics, this);
        bindViews();
        // Set to 1 here so fetchNotifications, called later in this method, runs its request.
        // Dismissing the notification dialog sets it back to 0.
        Constant.StartNotify = 1;
        ButterKnife.bind(this);
        setupBottomNavigation();

        prefs = new MyPrefs(MainActivityDG.this);
        homeMenus = new ArrayList<>();
        drawerMenus = new ArrayList<>();

        // Must come before the back-stack listener, which calls getSupportActionBar(), and before
        // any stack change can fire that listener.
        setSupportActionBar(toolbar);

        // The home card always shows the governor's name, a fixed post title and the district
        // name, whoever is logged in.
        memberNameText.setText(prefs.getGovernerName());
        memberPostText.setText("District Governor");
        clubNameText.setText(prefs.getDistName());

        // initDrawerMenu also writes the header name, post and logo. The lines after it run later
        // and overwrite them, so the visibility and image fallbacks below are what the user sees.
        initDrawerMenu();

        headerMemberNameText.setText(prefs.getMemberName());
        // A null or empty post name hides the post line instead of showing an empty row.
        if (prefs.getPortName() != null && !prefs.getPortName().equals("")) {
            headerPostText.setVisibility(View.VISIBLE);
            headerPostText.setText(prefs.getPortName());
        } else {
            headerPostText.setVisibility(View.GONE);
        }
        // The three URLs are built whatever the stored values are. Only the checks below decide
        // which one is loaded.
        String imageUrl = "https://media.example/images/member/" + prefs.getMemberImage();
        String governorImage = "https://media.example/images/member/" + prefs.getGovernerPhoto();
        String governorPin = "https://media.example/images/member/" + prefs.getGovernerPin();
        // With no member image, the header falls back to the governor pin URL. The home logo below
        // uses the same fallback when the governor photo is empty.
        if (prefs.getMemberImage() != null && !prefs.getMemberImage().equals("")) {
            CustomGlide.loadCircleImageView(MainActivityDG.this, imageUrl, headerLogoImage);
        } else {
            CustomGlide.loadCircleImageView(MainActivityDG.this, governorPin, headerLogoImage);
        }
        if (prefs.getGovernerPhoto() != null && !prefs.getGovernerPhoto().equals("")) {
            CustomGlide.loadCircleImageView(MainActivityDG.this, governorImage, homeLogoImage);
        } else {
            CustomGlide.loadCircleImageView(MainActivityDG.this, governorPin, homeLogoImage);
        }

        // The edit button is shown only when the stored login flag is true.
        if (prefs.getIsLogin()) {
            editButtonLayout.setVisibility(View.VISIBLE);
        } else {
            editButtonLayout.setVisibility(View.GONE);
        }
        editButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is closed before Edit starts so it isn't still open when the user
                // returns.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                startActivity(new Intent(MainActivityDG.this, Edit.class));
            }
        });

        // The stack depth decides the toolbar mode. For example, with one section entry plus one
        // sub fragment the count is 2, so the up arrow shows and pops. Back to 1, the hamburger
        // returns and the sub guard clears. At 0, the title and both guards reset for the home
        // screen.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Two or more entries means at least one sub or full-screen fragment sits above
                // the section fragment, so the navigation icon acts as back.
                if (getSupportFragmentManager().getBackStackEntryCount() >= 2) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onBackPressed();
                        }
                    });
                } else {
                    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                        tvToolbarTitle.setText(getResources().getString(R.string.app_name));
                        fragmentNavClass = "";
                        currentSubFragmentClass = "";
                    } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                        currentSubFragmentClass = "";
                    }

                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    // Disabling the home-as-up display alone doesn't restore the drawer icon.
                    // syncState redraws the toggle's hamburger.
                    toggle.syncState();
                    // The up-arrow branch replaced the toolbar's navigation listener, so this one
                    // is set again to open the drawer.
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            drawer.openDrawer(GravityCompat.START);
                        }
                    });
                }
            }

        });
        // Needs prefs for the district check and the adapter setup, so it runs after prefs is
        // created.
        setupHomeMenu();
        fetchNotifications();
        Utils.checLogin(this);

        // This routing runs last because navigationDrawerClick calls drawerAdapter and
        // loadNavFragment. Both need initDrawerMenu and the back-stack listener to be in place.
        if (Constant.fcmService != null) {
            if (Constant.fcmService.equals("circular")) {
                navigationDrawerClick("CIRCULAR");
            } else if (Constant.fcmService.equals("newsletter")) {
                navigationDrawerClick("NEWS_LETTER");
            } else if (Constant.fcmService.equals("activity")) {
                navigationDrawerClick("SERVICE_ACTIVITY");
                // Set after the service activity section is loaded, to mark that it was opened
                // from a push and for which user type.
                Constant.From_NOTIF = 1;
                Constant.from = new MyPrefs(this).getUserType();
            } else if (Constant.fcmService.equals("notification")) {
                showStoredNotification();
            }
        }
    }

    /**
     * Builds the drawer entries, attaches the adapter and wires the hamburger toggle to the
     * drawer. onCreate calls it before the header code it then overwrites.
     */
    public final void initDrawerMenu() {
        DrawerMenu homeMenu = new DrawerMenu("Home", "HOME", R.drawable.ic_drawer_home);
        drawerMenus.add(homeMenu);

        DrawerMenu districtMenu = new DrawerMenu("My District", "MY_DIST_INFO", R.drawable.ic_home_members);
        drawerMenus.add(districtMenu);

        DrawerMenu serviceActMenu = new DrawerMenu("Service Activity", "SERVICE_ACTIVITY", R.drawable.ic_home_activity);
        drawerMenus.add(serviceActMenu);

        DrawerMenu dgProgMenu = new DrawerMenu("Governor Program", "DG_PROGRAM", R.drawable.ic_home_dgprogram);
        drawerMenus.add(dgProgMenu);

        DrawerMenu dgScheduleMenu = new DrawerMenu("Governor Schedule", "DG_SCHEDULE", R.drawable.ic_home_dgschedule);
        drawerMenus.add(dgScheduleMenu);

        DrawerMenu circularMenu = new DrawerMenu("Circular", "CIRCULAR", R.drawable.ic_home_circular);
        drawerMenus.add(circularMenu);

        DrawerMenu newsletter = new DrawerMenu("News Letter", "NEWS_LETTER", R.drawable.ic_home_newsletter);
        drawerMenus.add(newsletter);

        DrawerMenu dgMsgMenu = new DrawerMenu("Chat", "MESSAGE", R.drawable.ic_home_dgmsg);
        drawerMenus.add(dgMsgMenu);

        DrawerMenu sendSmsMenu = new DrawerMenu("Send SMS", "SEND_MESSAGE", R.drawable.ic_drawer_dgmsg);
        drawerMenus.add(sendSmsMenu);

        DrawerMenu sendEmailMenu = new DrawerMenu("Send Email", "SEND_EMAIL", R.drawable.ic_bottom_email);
        drawerMenus.add(sendEmailMenu);

        DrawerMenu notificationMenu = new DrawerMenu("Notifications", "NOTIFICATIONS", R.drawable.notification);
        drawerMenus.add(notificationMenu);

        // The club ranking entry exists only for district id "3233E2". It shifts every later entry
        // down by one. Events, for example, is position 12 with it and 11 without, which
        // navigationDrawerClick accounts for.
        if (prefs.getDistrictId().equals("3233E2")) {
            DrawerMenu clubranking = new DrawerMenu("Club Ranking", "CLUB_RANKING", R.drawable.clubranking);
            drawerMenus.add(clubranking);
        }

        DrawerMenu events = new DrawerMenu("Events & Registrations", "EVENTS & REGISTRATIONS", R.drawable.rupee);
        drawerMenus.add(events);

        DrawerMenu duepayment = new DrawerMenu("Dues & Payment", "DUES & PAYMENT", R.drawable.clubdues);
        drawerMenus.add(duepayment);

        DrawerMenu changePassword = new DrawerMenu("Change Password", "CHANGE_PASS", R.drawable.ic_drawer_changepass);
        drawerMenus.add(changePassword);

        DrawerMenu logoutMenu = new DrawerMenu("Logout", "LOGOUT", R.drawable.ic_drawer_logout);
        drawerMenus.add(logoutMenu);

        drawerAdapter = new DGDrawerListAdapter(MainActivityDG.this, drawerMenus);
        // selected_item is static on the adapter, so it is reset to 0 (Home) each time the drawer
        // is rebuilt.
        DGDrawerListAdapter.selected_item = 0;
        // setAdapter is called on whatever Utils.recyclerview returns for drawerRecyclerView.
        Utils.recyclerview(MainActivityDG.this, drawerRecyclerView).setAdapter(drawerAdapter);
        // app_name is passed as both the open and the close description for the toggle.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        headerMemberNameText.setText(prefs.getMemberName());
        headerPostText.setText(prefs.getPortName());
        String imageUrl = "https://media.example/images/member/" + prefs.getMemberImage();
        // An empty image name shows the bundled pin drawable instead of starting a load.
        if (prefs.getMemberImage().equals("")) {
            headerLogoImage.setImageResource(R.drawable.district_pin);
        } else {
            CustomGlide.loadCircleImageView(MainActivityDG.this, imageUrl, headerLogoImage);
        }
    }

    /**
     * Looks up every view that onCreate and initDrawerMenu use. Header views are searched inside
     * headerView, and the title inside the toolbar.
     */
    public final void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        tvToolbarTitle = toolbar.findViewById(R.id.tvToolbarTitle);
        recyclerView = findViewById(R.id.recyclerView);
        drawerRecyclerView = findViewById(R.id.recyclerDrawer);
        navigationView = findViewById(R.id.navigationView);
        View header = findViewById(R.id.headerView);
        headerMemberNameText = header.findViewById(R.id.tvHeaderMemberName);
        headerPostText = header.findViewById(R.id.tvHeaderPost);
        headerLogoImage = header.findViewById(R.id.imgLionsDistLogo);
        editButtonLayout = header.findViewById(R.id.btnEdit);
        homeLogoImage = findViewById(R.id.imghomeLionsDistLogo);
        drawer = findViewById(R.id.drawerLayout);
        memberNameText = findViewById(R.id.tvMemberName);
        clubNameText = findViewById(R.id.tvClubName);
        memberPostText = findViewById(R.id.tvMemberPost);
    }

    /**
     * Runs only while StartNotify is 1. The request is asynchronous, and its callback may build
     * the banner and show the dialog.
     */
    public final void fetchNotifications() {
        if (Constant.StartNotify == 1) {
            Retrofit retrofit = WebServiceHelper.getRetrofitWithDist();
            NotificationAPI api = retrofit.create(NotificationAPI.class);
            Call<NotificationResponse> notificationCall = api.getNotification();
            notificationCall.enqueue(new Callback<NotificationResponse>() {
                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                    // body() is null on an unsuccessful HTTP response, and a false status skips
                    // both the banner and the dialog.
                    if (response.body() != null && response.body().isStatus()) {
                        // The banner is built only for district "3233E2", and it is built even
                        // when the list is empty.
                        if (prefs.getDistrictId().equals("3233E2")) {
                            setupBannerCarousel(response.body().getData());
                        }
                        // Only a non-empty list opens the dialog, because showNotificationDialog
                        // reads item 0.
                        if (!response.body().getData().isEmpty()) {
                            showNotificationDialog(response.body().getData());
                        }
                    }
                }

                // A failed request does nothing, so no dialog or banner appears.
                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Shows the push message held in Constant.title and Constant.description, then wipes the
     * FCM_NOTIFICATION preferences and those fields so the message isn't shown again.
     */
    public final void showStoredNotification() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivityDG.this);
        LayoutInflater inflater = getLayoutInflater();
        // Not cancelable, so back presses and outside taps don't close it. Only the close text and
        // the OK button dismiss it.
        dialogBuilder.setCancelable(false);
        View dialogAlert = inflater.inflate(R.layout.dlg_notification_databse, null);
        dialogBuilder.setView(dialogAlert);
        AlertDialog alertDialog = dialogBuilder.create();
        TextView tv_close_dialog = dialogAlert.findViewById(R.id.tv_close_dialog);
        TextView tv_noti_title = dialogAlert.findViewById(R.id.tv_noti_title);
        TextView tv_noti_disc = dialogAlert.findViewById(R.id.tv_noti_disc);
        Button btn_ok = dialogAlert.findViewById(R.id.btn_ok);

        tv_noti_title.setText(Constant.title);
        tv_noti_disc.setText(Constant.description);

        tv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // An empty or null title shows no dialog, but the cleanup below still runs.
        if (Constant.title != null && !Constant.title.equals("")) {
            alertDialog.show();
        }
        // clear() followed by commit() empties the whole preferences file synchronously, before
        // the method returns.
        SharedPreferences preferences = getSharedPreferences("FCM_NOTIFICATION", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        Constant.title = "";
        Constant.description = "";
        Constant.date = "";
    }

    /**
     * Highlights index 2 in the primary color and greys the rest, then wires the taps. Every tab
     * except index 2 starts another activity and finishes this one.
     */
    public final void setupBottomNavigation() {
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
            public void onClick(View view) {
                Intent  intent = new Intent(MainActivityDG.this, Lions_Club_OfActivity.class);
                startActivity(intent);
                finish();
            }
        });
        lcOfA_llList.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IS_GUEST_LOGIN is set to the opposite of IS_LOGIN before Landing opens.
                if (Helper.getBoolValue("IS_LOGIN")) {
                    Helper.setBoolValue("IS_GUEST_LOGIN", false);
                } else {
                    Helper.setBoolValue("IS_GUEST_LOGIN", true);
                }
                Intent intent = new Intent(MainActivityDG.this, Landing.class);
                startActivity(intent);
                finish();
            }
        });
        // Index 2 is the highlighted tab, and its tap does nothing.
        lcOfA_llList.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        lcOfA_llList.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivityDG.this, TodayInDistrict.class));
                finish();
            }
        });
        lcOfA_llList.get(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivityDG.this, Activity_District_youtube.class));
                finish();
            }
        });
    }

    /**
     * Adds the fragment over frameFullScreen without removing what is below, so popping restores
     * the previous view. It shares currentSubFragmentClass with loadSubFragment, so pushing the
     * same class twice in a row through either method is ignored.
     */
    public void loadFullScreenFragment(Fragment fragment) {
        if (!currentSubFragmentClass.equals(fragment.getClass().getName())) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.frameFullScreen, fragment);
            currentSubFragmentClass = fragment.getClass().getName();
            ft.addToBackStack(currentSubFragmentClass);
            ft.commit();
        }
    }

    /**
     * Loads a section fragment as the single base entry of the stack. A repeat request for the
     * class already on screen returns without touching the stack or the arguments.
     */
    public void loadNavFragment(Fragment fragment, int type) {
        if (!fragmentNavClass.equals(fragment.getClass().getName())) {
            // With a null name, POP_BACK_STACK_INCLUSIVE pops every entry. A nav fragment therefore
            // always replaces frameLayoutMain over an empty stack, and the stack never holds more
            // than one nav entry plus the sub fragments above it.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            // The type goes into "from", and some types add one extra. For example, type 8 gives
            // from=8 and sms="sms", type 9 gives from=9 and sms="email", and type 5 adds
            // chat="chat".
            Bundle bundle = new Bundle();
            bundle.putInt("from", type);

            if (type == 5) {
                bundle.putString("chat", "chat");
            } else if (type == 8) {
                bundle.putString("sms", "sms");
            } else if (type == 9) {
                bundle.putString("sms", "email");
            }

            fragment.setArguments(bundle);
            // replace, not add: any fragment left in frameLayoutMain is removed before the new
            // section shows.
            ft.replace(R.id.frameLayoutMain, fragment);
            fragmentNavClass = fragment.getClass().getName();
            ft.addToBackStack(fragmentNavClass);
            ft.commit();
        }
    }

    /**
     * Stacks a fragment over the current section in frameLayoutMain. The section stays underneath,
     * and back pops only the added fragment.
     */
    public void loadSubFragment(Fragment fragment) {
        if (!currentSubFragmentClass.equals(fragment.getClass().getName())) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.frameLayoutMain, fragment);
            currentSubFragmentClass = fragment.getClass().getName();
            ft.addToBackStack(currentSubFragmentClass);
            ft.commit();
        }
    }

    /**
     * Builds the grid items from the drawer's section keys, leaving out Home, Notifications,
     * Change Password and Logout. Taps go to navigationDrawerClick.
     */
    public final void setupHomeMenu() {
        HomeMenu districtMenu = new HomeMenu("My District", "MY_DIST_INFO", R.drawable.ic_home_members);
        homeMenus.add(districtMenu);

        HomeMenu serviceActMenu = new HomeMenu("Service Activity", "SERVICE_ACTIVITY", R.drawable.ic_home_activity);
        homeMenus.add(serviceActMenu);

        HomeMenu dgProgMenu = new HomeMenu("Governor Program", "DG_PROGRAM", R.drawable.ic_home_dgprogram);
        homeMenus.add(dgProgMenu);

        HomeMenu dgScheduleMenu = new HomeMenu("Governor Schedule", "DG_SCHEDULE", R.drawable.ic_home_dgschedule);
        homeMenus.add(dgScheduleMenu);

        HomeMenu circularMenu = new HomeMenu("Circular", "CIRCULAR", R.drawable.ic_home_circular);
        homeMenus.add(circularMenu);

        HomeMenu newsletter = new HomeMenu("News Letter", "NEWS_LETTER", R.drawable.ic_home_newsletter);
        homeMenus.add(newsletter);

        HomeMenu dgMessage = new HomeMenu("Chat", "MESSAGE", R.drawable.ic_home_dgmsg);
        homeMenus.add(dgMessage);

        HomeMenu sendSms = new HomeMenu("Send SMS", "SEND_MESSAGE", R.drawable.ic_drawer_dgmsg);
        homeMenus.add(sendSms);

        HomeMenu sendEmail = new HomeMenu("Send Email", "SEND_EMAIL", R.drawable.ic_bottom_email);
        homeMenus.add(sendEmail);
        // As in the drawer, club ranking appears only for district "3233E2". Grid positions don't
        // feed selected_item, so the shift has no effect here.
        if (prefs.getDistrictId().equals("3233E2")) {
            HomeMenu clubRanking = new HomeMenu("Club Ranking", "CLUB_RANKING", R.drawable.clubranking);
            homeMenus.add(clubRanking);
        }

        HomeMenu events = new HomeMenu("Events & Registrations", "EVENTS & REGISTRATIONS", R.drawable.rupee);
        homeMenus.add(events);

        HomeMenu duesandpayment = new HomeMenu("Dues & Payment", "DUES & PAYMENT", R.drawable.clubdues);
        homeMenus.add(duesandpayment);

        Log.d("NOTI_COUNTER", "MainActivityDG: ----------> " + notificationCount);
        // The int is passed by value, so the adapter keeps the count as it is at this moment.
        homeMenuAdapter = new HomeMenuAdapter(MainActivityDG.this, homeMenus, notificationCount);
        // Two columns. Position 0 is the top-left cell and position 1 the top-right.
        homeMenuRecyclerView = Utils.gridLayout(MainActivityDG.this, 2, recyclerView);
        homeMenuRecyclerView.setAdapter(homeMenuAdapter);

        // Maps a tapped position back to homeMenus. Position 1, for example, sends
        // "SERVICE_ACTIVITY".
        homeMenuRecyclerView.addOnItemTouchListener(new RecycleViewClick.RecyclerTouchListener(MainActivityDG.this, recyclerView, new RecycleViewClick.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                HomeMenu menuObj = homeMenus.get(position);
                navigationDrawerClick(menuObj.getKey());
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Request code 1 matches none of the refresh branches in onActivityResult. A RESULT_OK still
     * reaches the menu update there.
     */
    public final void startLoginActivity() {
        Intent loginIntent = new Intent(MainActivityDG.this, LoginActivity.class);
        startActivityForResult(loginIntent, 1);
    }

    /**
     * Shared entry point for drawer taps, grid taps and push routing. Each key sets the title,
     * loads or starts its target, and moves the drawer highlight to that key's position in
     * drawerMenus. Unknown keys only close the drawer.
     */
    @SuppressLint("SetTextI18n")
    public void navigationDrawerClick(String key) {

        switch (key) {

            // Pops everything instead of loading a fragment. If entries were popped, the
            // back-stack listener then sets the title again from R.string.app_name.
            case "HOME":
                fragmentNavClass = "";
                currentSubFragmentClass = "";
                tvToolbarTitle.setText("Lions Connect");
                DGDrawerListAdapter.selected_item = 0;
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;

            case "MY_DIST_INFO":
                tvToolbarTitle.setText("My District");
                loadNavFragment(new DGMyDistrictInfo(), 0);
                DGDrawerListAdapter.selected_item = 1;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "SERVICE_ACTIVITY":
                tvToolbarTitle.setText("Service Activity");
                // A new fragment is built each time, but loadNavFragment ignores it if this
                // section is already showing.
                loadNavFragment(new RCServiceActFragment("DG"), 2);
                DGDrawerListAdapter.selected_item = 2;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "CIRCULAR":
                tvToolbarTitle.setText("Circular");
                // The existing instance is kept when this section is on screen. The field then
                // still points at the fragment in view, which onActivityResult refreshes.
                if (!fragmentNavClass.equals(DGCircularMainFragment.class.getName())) {
                    circularFragment = new DGCircularMainFragment();
                }
                loadNavFragment(circularFragment, 3);
                DGDrawerListAdapter.selected_item = 5;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "DG_PROGRAM":
                if (!fragmentNavClass.equals(DGProgramListFragment.class.getName())) {
                    programFragment = new DGProgramListFragment();
                }
                tvToolbarTitle.setText("Governor Program");
                loadNavFragment(programFragment, 4);

                DGDrawerListAdapter.selected_item = 3;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "MESSAGE":
                if (!fragmentNavClass.equals(InboxFragment.class.getName())) {
                    inboxFragment = new InboxFragment();
                }
                tvToolbarTitle.setText("Chat Conversation");
                loadNavFragment(inboxFragment, 5);
                DGDrawerListAdapter.selected_item = 7;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "DG_SCHEDULE":
                tvToolbarTitle.setText("Governor Schedules");
                DGDrawerListAdapter.selected_item = 4;
                drawerAdapter.notifyDataSetChanged();
                if (!fragmentNavClass.equals(DgSchedulesListFragment.class.getName())) {
                    schedulesFragment = new DgSchedulesListFragment();
                }
                loadNavFragment(schedulesFragment, 5);
                break;


            case "NEWS_LETTER":
                if (!fragmentNavClass.equals(DGNewsLetterMainFregment.class.getName())) {
                    newsLetterFragment = new DGNewsLetterMainFregment();
                }
                tvToolbarTitle.setText("News Letter");
                loadNavFragment(newsLetterFragment, 7);
                DGDrawerListAdapter.selected_item = 6;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "SEND_MESSAGE":
                smsConvoFragment = new SMSConvoFragment();
                tvToolbarTitle.setText("SMS Conversation");
                loadNavFragment(smsConvoFragment, 8);
                DGDrawerListAdapter.selected_item = 8;
                drawerAdapter.notifyDataSetChanged();
                break;

            // Opens a separate activity with from="email". The fragment stack and the title are
            // left unchanged.
            case "SEND_EMAIL":
                Intent intent = new Intent(MainActivityDG.this, AddSMSInbox.class);
                intent.putExtra("from", "email");
                startActivity(intent);
                DGDrawerListAdapter.selected_item = 9;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "NOTIFICATIONS":
                tvToolbarTitle.setText("Notifications");
                loadNavFragment(new Notification_fragment(), 12);
                DGDrawerListAdapter.selected_item = 10;
                drawerAdapter.notifyDataSetChanged();
                break;
            case "CLUB_RANKING":
                tvToolbarTitle.setText("Club Ranking");
                loadNavFragment(new ClubRanking(), 8);
                DGDrawerListAdapter.selected_item = 11;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "EVENTS & REGISTRATIONS":
                eventListFragment = new AllEventListFragment();
                tvToolbarTitle.setText("Events & Registrations");
                loadNavFragment(eventListFragment, 10);
                // 12 with the club ranking entry present, 11 without, matching the positions built
                // in initDrawerMenu.
                DGDrawerListAdapter.selected_item = prefs.getDistrictId().equals("3233E2") ? 12 : 11;
                drawerAdapter.notifyDataSetChanged();
                break;
                case "DUES & PAYMENT":
                duePaymentFragment = new DuePaymentFragment();
                tvToolbarTitle.setText("Club Dues");
                loadNavFragment(duePaymentFragment, 11);
                DGDrawerListAdapter.selected_item = prefs.getDistrictId().equals("3233E2") ? 13 : 12;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "CHANGE_PASS":
                tvToolbarTitle.setText("Change Password");
                loadNavFragment(new ChangePassword(), 13);
                DGDrawerListAdapter.selected_item = prefs.getDistrictId().equals("3233E2") ? 14 : 13;
                drawerAdapter.notifyDataSetChanged();
                break;

            // Only asks for confirmation through Utils.showLogoutDialog. This method doesn't
            // change the stack or the title.
            case "LOGOUT":
                Utils.showLogoutDialog(MainActivityDG.this, getResources().getString(R.string.are_you_sure_you_want_logout));
                break;

        }
        // Runs for every key, including LOGOUT and unknown keys, so the drawer always ends up
        // closed.
        drawer.closeDrawer(GravityCompat.START);

    }

    /**
     * Each request code refreshes the matching section fragment if it has been created.
     * Separately, any RESULT_OK syncs the login and logout menu items with the stored login flag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Each branch needs the code and RESULT_OK together, and only the first matching branch
        // runs.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            if (programFragment != null) {
                programFragment.getDgProgram();
            }
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            if (circularFragment != null) {
                circularFragment.callMethods();
            }
        } else if (requestCode == 21 && resultCode == RESULT_OK) {
            if (schedulesFragment != null) {
                schedulesFragment.getSchedules();
            }
        } else if (requestCode == 24 && resultCode == RESULT_OK) {
            if (newsLetterFragment != null) {
                newsLetterFragment.callMethods();
            }
        } else if (requestCode == 25 && resultCode == RESULT_OK) {
            if (inboxFragment != null) {
                inboxFragment.getChatList();
            }
        } else if (requestCode == 28 && resultCode == RESULT_OK) {
            if (todayFragment != null) {
                todayFragment.callMethods();
            }
        }

        // Item 0 shows when logged out and item 1 when logged in, the same rule
        // onCreateOptionsMenu applies.
        if (resultCode == RESULT_OK) {
            if (myPrefs != null) {
                if (myPrefs.getIsLogin()) {
                    optionsMenu.getItem(0).setVisible(false);
                    optionsMenu.getItem(1).setVisible(true);
                } else {
                    optionsMenu.getItem(0).setVisible(true);
                    optionsMenu.getItem(1).setVisible(false);
                }
            }
        }

    }

    /**
     * Handles back in order: close the drawer if open, otherwise reset the guards for the depth
     * about to change, then pop one entry or run the two-press exit.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBackPressed() {

        // Closing the drawer uses up this press, so nothing is popped.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                currentSubFragmentClass = "";
                fragmentNavClass = "";
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                currentSubFragmentClass = "";
                DGDrawerListAdapter.selected_item = 0;
                drawerAdapter.notifyDataSetChanged();
            }
        }

        Log.d("back stack count ", "" + getSupportFragmentManager().getBackStackEntryCount());
        // With an empty stack, the first press only warns and arms backPressedOnce. A second press
        // within 2000 ms lets the framework finish the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, "Press back again to exit..", Toast.LENGTH_SHORT).show();
                // The Handler is created on the main thread here, so the reset runs there 2000 ms
                // later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        } else {
            // The pop runs asynchronously. The back-stack listener then updates the title, the
            // guards and the navigation icon for the new depth.
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Keeps a reference for onActivityResult and shows only one of the first two items, chosen by
     * the login flag. If myPrefs is null, both items keep their inflated visibility.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        optionsMenu = menu;
        if (myPrefs != null) {
            if (myPrefs.getIsLogin()) {
                menu.getItem(0).setVisible(false);
                menu.getItem(1).setVisible(true);
            } else {
                menu.getItem(0).setVisible(true);
                menu.getItem(1).setVisible(false);
            }
        }
        return true;
    }

    /**
     * The login item opens LoginActivity for a result, and logout asks for confirmation. Other
     * items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_login:
                startLoginActivity();
                break;

            case R.id.action_logout:
                Utils.showLogoutDialog(MainActivityDG.this, getResources().getString(R.string.are_you_sure_you_want_logout));
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first one.
        new InterNet().startStep1(this);
    }

    @Override
    public void onDestroy() {
        // Stops further banner ticks before the activity is torn down, so no scroll is posted to a
        // destroyed screen.
        bannerTimer.cancel();
        super.onDestroy();
    }

    /**
     * Shows only the first item's title and description. Either button closes the dialog and sets
     * StartNotify to 0, which stops fetchNotifications from requesting again.
     */
    public final void showNotificationDialog(List<DataItem> data) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivityDG.this);
        LayoutInflater inflater = getLayoutInflater();
        dialogBuilder.setCancelable(false);
        View dialogAlert = inflater.inflate(R.layout.dlg_notification, null);
        dialogBuilder.setView(dialogAlert);
        AlertDialog alertDialog = dialogBuilder.create();

        TextView tv_close_dialog = dialogAlert.findViewById(R.id.tv_close_dialog);
        TextView tv_noti_title = dialogAlert.findViewById(R.id.tv_noti_title);
        TextView tv_noti_disc = dialogAlert.findViewById(R.id.tv_noti_disc);
        Button btn_ok = dialogAlert.findViewById(R.id.btn_ok);

        tv_noti_title.setText(data.get(0).getNotiTitle());
        tv_noti_disc.setText(data.get(0).getNotiDesscription());

        tv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Constant.StartNotify = 0;
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Constant.StartNotify = 0;
            }
        });
        alertDialog.show();
    }

    /**
     * Builds a horizontal one-item-per-page banner over the given list and starts the timer that
     * steps through it.
     */
    public final void setupBannerCarousel(final List<DataItem> rotateBannerObjects) {
        bannerRecyclerView = findViewById(R.id.rv_rotateBanner);
        // Overrides smoothScrollToPosition only to swap in a scroller with a custom speed. Layout
        // is left to the base class.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mLionActivity, RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(final RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(mLionActivity) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel, equal to 100 ms per inch of travel. At 400 dpi
                        // that is 0.25 ms per pixel, so a 1080-pixel move takes about 270 ms.
                        return 100f / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        bannerRecyclerView.setLayoutManager(layoutManager);
        // Snaps a swipe to a single item, so the banner shows one whole entry at a time.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(bannerRecyclerView);
        Rotate_adapter adapter = new Rotate_adapter(mLionActivity, rotateBannerObjects);
        bannerRecyclerView.setAdapter(adapter);

        // advance the banner every 5 seconds, wrapping back to the start
        bannerTimer.schedule(new TimerTask() {
            // A delay of 0 makes the first tick run at once, so the banner moves to position 1 as
            // soon as it is set up. With a list of 1 or 0 items, every tick targets position 0.
            @Override
            public void run() {
                // The counter is raised before each scroll and reset to 0 once it reaches the list
                // size, so scroll targets run 1, 2, ... up to size - 1 and then 0. Both steps run
                // inside the posted Runnable, so the counter is only touched on the UI thread.
                // TimerTask runs on the Timer's background thread, and views may only be touched
                // on the UI thread, hence the post.
                mLionActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerPosition++;
                        if (bannerPosition >= rotateBannerObjects.size()) {
                            bannerPosition = 0;
                        }
                        if (Integer.valueOf(bannerPosition) != null) {
                            // The view is checked before each scroll because the task keeps
                            // running on its own schedule, independent of the view.
                            if (bannerRecyclerView != null) {
                                bannerRecyclerView.smoothScrollToPosition(bannerPosition);
                            }
                        }
                    }
                });
            }
        }, 0, 5000);
    }
}
