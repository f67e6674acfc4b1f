/*
 * Hosts a district-level home screen with a navigation drawer and a two-column home grid, both of
 * which route string keys through navigationDrawerClick into fragments in the main frame, plus a
 * bottom bar that switches to other activities. onCreate binds views, fills both menus from stored
 * preferences, and installs a back-stack listener that swaps the toolbar's drawer icon for an up
 * arrow. It may then jump straight to a section named by a push key held in Constant. The fields
 * fragmentNavClass and fullScreenFragmentClass record which fragment class is on screen so that
 * repeat requests are skipped, and the back-stack listener and onBackPressed clear them as entries
 * are popped. A notification request can open a one-time dialog and, for one district, a rotating
 * banner driven by a Timer that onDestroy cancels.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.DrawerListAdapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.HomeMenuAdapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.Rotate_adapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.AllEventListFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.ChangePassword;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.ClubRanking;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.DGCircularMainFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DGNewsLetterMainFregment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DuePaymentFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Notification_fragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ActivitiesFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubInfoFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.CurrentTeamFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.InboxFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.MembersFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.MembersInDistFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.SMSConvoFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Today;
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

/**
 * myPrefs, mLionActivity, inboxFragment and mFirebaseAnalytics are used here without being
 * declared in this class, so they come from LionsConnectActivity; userPrefs is this class's own
 * preferences object.
 */
public class MainActivityPres extends LionsConnectActivity {

    /**
     * homeMenus backs the home grid and drawerMenus backs the drawer list. Clicks and
     * drawerAdapter.selected_item refer to positions in these lists, so the order in which entries
     * are added matters.
     */
    public ArrayList<HomeMenu> homeMenus;
    public ArrayList<DrawerMenu> drawerMenus;

    /**
     * mainRecyclerView is handed to Utils.gridLayout to build the home grid, and
     * drawerRecyclerView shows drawerMenus.
     */
    public RecyclerView drawerRecyclerView, mainRecyclerView;
    public DrawerLayout drawer;
    public NavigationView navigationView;
    public Toolbar toolbar;
    /**
     * Created in setupDrawerMenu; the back-stack listener calls its syncState to restore the
     * drawer icon after the up arrow has been shown.
     */
    public ActionBarDrawerToggle toggle;
    public DrawerListAdapter drawerAdapter;

    public TextView tvToolbarTitle, clubNameText, governorNameText, memberPostText,
            headerMemberNameText, headerPostText;
    /**
     * Created in onCreate after findViews and before setupDrawerMenu and setupHomeGrid, both of
     * which read the district id from it.
     */
    public MyPrefs userPrefs;

    public RecyclerView homeMenuRecycler;

    public View headerView;
    public CircleImageView homeLogoImage, headerLogoImage;
    public LinearLayout editButton;
    public HomeMenuAdapter homeMenuAdapter;

    /**
     * Class name of the last fragment added by loadFullScreenFragment or loadSubFragment, or empty
     * when there is none. It blocks adding the same class twice in a row and is cleared when the
     * back stack drops to one or zero entries.
     */
    public String fullScreenFragmentClass = "";
    public DGNewsLetterMainFregment newsLetterFragment;
    public AllEventListFragment eventListFragment;
    public SMSConvoFragment smsConvoFragment;
    public DuePaymentFragment duePaymentFragment;
    public DGCircularMainFragment circularFragment;
    public Today todayFragment;
    /**
     * Passed to HomeMenuAdapter when the grid is built; the adapter receives the value as it
     * stands at that moment.
     */
    public int notificationCount = 0;
    public RecyclerView rotateBannerView;
    /**
     * Index of the banner currently scrolled to; the task scheduled in showRotateBanner advances
     * and wraps it on the UI thread.
     */
    public int bannerPosition = 0;
    /**
     * Every showRotateBanner call schedules another repeating task on this one Timer, and
     * onDestroy cancels the Timer so no task keeps posting to this activity.
     */
    public Timer bannerTimer = new Timer();
    /**
     * Kept from onCreateOptionsMenu so that onActivityResult can switch the login and logout items
     * later; it is null until the menu has been created.
     */
    public Menu optionsMenu;

    /**
     * The three bound lists share one index order (service activity, district, connect, today,
     * youtube), and setupBottomButtons relies on it when it addresses items by index 0 to 4.
     */
    @BindViews({R.id.iv_service_activity, R.id.iv_district, R.id.iv_connect, R.id.iv_today, R.id.iv_youtube})
    public List<ImageView> lcOfA_ivList;

    @BindViews({R.id.ll_service_activity, R.id.ll_district, R.id.ll_connect, R.id.ll_today, R.id.ll_youtube})
    public List<LinearLayout> lcOfA_llList;

    @BindViews({R.id.tv_service_activity, R.id.tv_district, R.id.tv_connect, R.id.tv_today, R.id.tv_youtube})
    public List<LionsClub_TextView> lcOfA_tvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(com.weltevex.liondistrict3233c.R.layout.activity_main);

        Utils.fcmAnalytics(mFirebaseAnalytics, this);
        // Must run before setupBottomButtons, which reads the three @BindViews lists; they stay
        // null until binding has happened.
        ButterKnife.bind(this);
        setupBottomButtons();

        // Must come before setSupportActionBar and setupDrawerMenu, which use toolbar, drawer and
        // drawerRecyclerView.
        findViews();
        userPrefs = new MyPrefs(this);

        homeMenus = new ArrayList<>();
        drawerMenus = new ArrayList<>();
        setSupportActionBar(toolbar);
        // The header area shows the governor's name, a fixed post label and the district name, all
        // read from preferences except the label.
        governorNameText.setText(userPrefs.getGovernerName());
        memberPostText.setText("District Governor");
        clubNameText.setText(userPrefs.getDistName());

        // Needs userPrefs for the district id and the views from findViews. It also creates
        // toggle, which the back-stack listener uses later.
        setupDrawerMenu();

        headerMemberNameText.setText(userPrefs.getMemberName());

        // The post line in the drawer header is shown only when a non-empty port name is stored;
        // otherwise GONE removes it from the layout.
        if (userPrefs.getPortName() != null && !userPrefs.getPortName().equals("")) {
            headerPostText.setVisibility(View.VISIBLE);
            headerPostText.setText(userPrefs.getPortName());
        } else {
            headerPostText.setVisibility(View.GONE);
        }

        // All three URLs append a stored file name to the same member image folder. They are built
        // before any check, and the checks below only choose which one is loaded.
        String memberImageUrl = "https://media-host.example/lion_ass/images/member/" + userPrefs.getMemberImage();
        String governorPhotoUrl = "https://media-host.example/lion_ass/images/member/" + userPrefs.getGovernerPhoto();
        String governorPinUrl = "https://media-host.example/lion_ass/images/member/" + userPrefs.getGovernerPin();

        // The drawer header picture uses the member's own image and falls back to the governor pin
        // image when no member image name is stored.
        if (userPrefs.getMemberImage() == null || userPrefs.getMemberImage().equals("")) {
            CustomGlide.loadCircleImageView(this, governorPinUrl, headerLogoImage);
        } else {
            CustomGlide.loadCircleImageView(this, memberImageUrl, headerLogoImage);
        }

        // The home logo uses the governor photo, with the same governor pin fallback.
        if (userPrefs.getGovernerPhoto() == null || userPrefs.getGovernerPhoto().equals("")) {
            CustomGlide.loadCircleImageView(this, governorPinUrl, homeLogoImage);
        } else {
            CustomGlide.loadCircleImageView(this, governorPhotoUrl, homeLogoImage);
        }

        // The edit button in the drawer header is visible only to a logged-in user.
        if (userPrefs.getIsLogin()) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the drawer first so that it is not left open on return from the edit
                // screen.
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                startActivity(new Intent(MainActivityPres.this, Edit.class));
            }
        });

        // Fragment Backstack Listener
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Runs after every back-stack change. Two or more entries means a sub or
                // full-screen fragment sits on top of a section fragment, so the toolbar shows an
                // up arrow that acts as the back button. Example: loading Members gives 1 entry,
                // and adding a detail through loadSubFragment gives 2, which shows the arrow.
                if (getSupportFragmentManager().getBackStackEntryCount() >= 2) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onBackPressed();
                        }
                    });
                } else {

                    // Zero entries means the home grid is visible again, so the title and both
                    // class markers reset and any section can load again. One entry means only a
                    // section fragment remains, so only the full-screen marker is cleared, which
                    // lets the same sub fragment be added again.
                    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                        tvToolbarTitle.setText(getResources().getString(R.string.app_name));
                        fullScreenFragmentClass = "";
                        fragmentNavClass = "";
                    } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                        fullScreenFragmentClass = "";
                    }
                    // Below two entries the drawer icon returns: syncState redraws it, and a
                    // navigation click opens the drawer instead of going back.
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    toggle.syncState();
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            drawer.openDrawer(GravityCompat.START);
                        }
                    });
                }
            }
        });

        // Built after userPrefs exists, because the club ranking tile depends on the district id.
        setupHomeGrid();
        // Sends a request only while Constant.StartNotify is 1.
        fetchNotifications();

        Utils.checLogin(this);

        //Main Activity Fcm Push
        if (Constant.fcmService != null) {
            Log.d("serviceKey", "onCreate: ------------------>" + Constant.fcmService);
            // The push key in Constant.fcmService picks a section to open at launch, while
            // "notification" shows a dialog built from Constant.title and Constant.description
            // instead. Any other value does nothing.
            if (Constant.fcmService.equals("circular")) {
                navigationDrawerClick("CIRCULAR");
            } else if (Constant.fcmService.equals("newsletter")) {
                navigationDrawerClick("NEWS_LETTER");
            } else if (Constant.fcmService.equals("activity")) {
                navigationDrawerClick("SERVICE_ACTIVITY");
                // These globals are set after navigationDrawerClick returns. At that point the
                // fragment transaction in loadNavFragment has only been committed, which schedules
                // it rather than running it.
                Constant.From_NOTIF = 1;
                MyPrefs myPrefs = new MyPrefs(this);
                Constant.from = myPrefs.getUserType();
                Log.d("Notifacation", "activity: MainActivityPres------------------>" + Constant.activity_id + "\n" + Constant.from);
            } else if (Constant.fcmService.equals("notification")) {
                showFcmNotificationDialog();
            }
        }
    }

    //Navigation Drawer Filter Icon
    public final void setupDrawerMenu() {

        DrawerMenu homeData = new DrawerMenu(getResources().getString(R.string.home), "HOME", R.drawable.ic_drawer_home);
        drawerMenus.add(homeData);

        DrawerMenu membersData = new DrawerMenu(getResources().getString(R.string.members), "MEMBERS", R.drawable.ic_home_members);
        drawerMenus.add(membersData);

        DrawerMenu serviceActivityData = new DrawerMenu(getResources().getString(R.string.service_activity), "SERVICE_ACTIVITY", R.drawable.ic_home_activity);
        drawerMenus.add(serviceActivityData);

        DrawerMenu membersInDistData = new DrawerMenu(getResources().getString(R.string.members_in_district), "MEMBER_IN_DIST", R.drawable.ic_home_memindist);
        drawerMenus.add(membersInDistData);

        DrawerMenu clubInfoData = new DrawerMenu(getResources().getString(R.string.club_info_menu), "CLUB_INFO", R.drawable.ic_home_clubinfo);
        drawerMenus.add(clubInfoData);

        DrawerMenu currentTeamData = new DrawerMenu(getResources().getString(R.string.current_team), "CURRENT_TEAM", R.drawable.ic_home_curteam);
        drawerMenus.add(currentTeamData);

        DrawerMenu dgCircularData = new DrawerMenu(getResources().getString(R.string.circular), "CIRCULAR", R.drawable.ic_home_circular);
        drawerMenus.add(dgCircularData);

        DrawerMenu dgNewsLetterData = new DrawerMenu(getResources().getString(R.string.news_letter), "NEWS_LETTER", R.drawable.ic_home_newsletter);
        drawerMenus.add(dgNewsLetterData);

        DrawerMenu chatData = new DrawerMenu(getResources().getString(R.string.chat), "MESSAGE", R.drawable.ic_home_dgmsg);
        drawerMenus.add(chatData);

        DrawerMenu sendSmsData = new DrawerMenu(getResources().getString(R.string.send_sms), "SEND_MESSAGE", R.drawable.ic_drawer_dgmsg);
        drawerMenus.add(sendSmsData);

        DrawerMenu sendEmailData = new DrawerMenu(getResources().getString(R.string.send_email), "SEND_EMAIL", R.drawable.ic_bottom_email);
        drawerMenus.add(sendEmailData);

        DrawerMenu notificationsData = new DrawerMenu(getResources().getString(R.string.notifications), "NOTIFICATIONS", R.drawable.notification);
        drawerMenus.add(notificationsData);

        // Placed between Notifications (index 11) and Events, so it takes index 12 only when the
        // district id matches.
        if (userPrefs.getDistrictId().equals("3233E2")) {
            DrawerMenu clubRankingData = new DrawerMenu(getResources().getString(R.string.club_ranking), "CLUB_RANKING", R.drawable.clubranking);
            drawerMenus.add(clubRankingData);
        }

        DrawerMenu eventData = new DrawerMenu(getResources().getString(R.string.events_registrations), "EVENTS & REGISTRATIONS", R.drawable.rupee);
        drawerMenus.add(eventData);

        DrawerMenu duesPaymentData = new DrawerMenu(getResources().getString(R.string.dues_payment), "DUES & PAYMENT", R.drawable.clubdues);
        drawerMenus.add(duesPaymentData);

        DrawerMenu changePassData = new DrawerMenu(getResources().getString(R.string.change_password), "CHANGE_PASS", R.drawable.ic_drawer_changepass);
        drawerMenus.add(changePassData);

        DrawerMenu logoutData = new DrawerMenu(getResources().getString(R.string.logout), "LOGOUT", R.drawable.ic_drawer_logout);
        drawerMenus.add(logoutData);

        drawerAdapter = new DrawerListAdapter(this, drawerMenus);
        // Index 0 highlights Home at start.
        drawerAdapter.selected_item = 0;
        Utils.recyclerview(this, drawerRecyclerView).setAdapter(drawerAdapter);

        //Set Drawer Event
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        // As a drawer listener, the toggle keeps the toolbar icon in step with the drawer, and
        // syncState sets the initial drawer icon.
        drawer.addDrawerListener(toggle);
        toggle.syncState();
    }


    /**
     * Looks up views in the activity layout. The header widgets are searched inside headerView, so
     * headerView must be found before them.
     */
    public final void findViews() {
        toolbar = findViewById(R.id.toolbar);
        tvToolbarTitle = toolbar.findViewById(R.id.tvToolbarTitle);
        mainRecyclerView = findViewById(R.id.recyclerView);
        drawerRecyclerView = findViewById(R.id.recyclerDrawer);

        navigationView = findViewById(R.id.navigationView);

        headerView = findViewById(R.id.headerView);
        headerMemberNameText = headerView.findViewById(R.id.tvHeaderMemberName);
        headerPostText = headerView.findViewById(R.id.tvHeaderPost);
        headerLogoImage = headerView.findViewById(R.id.imgLionsDistLogo);
        editButton = headerView.findViewById(R.id.btnEdit);
        homeLogoImage = findViewById(R.id.imghomeLionsDistLogo);

        drawer = findViewById(R.id.drawerLayout);
        clubNameText = findViewById(R.id.tvClubName);
        governorNameText = findViewById(R.id.tvMemberName);
        memberPostText = findViewById(R.id.tvMemberPost);


    }

    /**
     * Requests notifications only while Constant.StartNotify is 1. Dismissing the resulting dialog
     * sets it to 0, so later creations of this activity skip the request until other code sets it
     * back. A failed request is ignored and leaves the screen unchanged.
     */
    public final void fetchNotifications() {

        if (Constant.StartNotify == 1) {
            WebServiceHelper.getRetrofitWithDist()
                    .create(NotificationAPI.class)
                    .getNotification().enqueue(new Callback<NotificationResponse>() {
                        @Override
                        public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {

                            // Nothing is shown when the body is null or its status is false.
                            if (response.body() != null && response.body().isStatus()) {
                                // For this district the banner strip is set up even when the list
                                // is empty. The dialog below needs at least one item because it
                                // reads element 0.
                                if (userPrefs.getDistrictId().equals("3233E2")) {
                                    showRotateBanner(response.body().getData());
                                }
                                if (!response.body().getData().isEmpty()) {
                                    showNotificationDialog(response.body().getData());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<NotificationResponse> call, Throwable t) {

                        }
                    });
        }
    }

    /**
     * Shows the title and description that a push left in Constant. Because the dialog is not
     * cancelable, back and outside touches do not close it; only its two buttons dismiss it.
     */
    public final void showFcmNotificationDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        builder.setCancelable(false);
        View dialogLayout = inflater.inflate(R.layout.dlg_notification_databse, null);
        builder.setView(dialogLayout);

        final AlertDialog dialog = builder.create();

        TextView tvCloseDialog = dialogLayout.findViewById(R.id.tv_close_dialog);
        TextView tvNotiTitle = dialogLayout.findViewById(R.id.tv_noti_title);
        TextView tvNotiDescription = dialogLayout.findViewById(R.id.tv_noti_disc);
        Button btnOk = dialogLayout.findViewById(R.id.btn_ok);
        // Set values
        tvNotiTitle.setText(Constant.title);
        tvNotiDescription.setText(Constant.description);
        // Set click listeners
        tvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Show the dialog
        dialog.show();

        // After the dialog is shown, the stored push data is wiped. commit writes the cleared
        // preferences synchronously, and the Constant fields are blanked. The dialog has already
        // received its text, so it is unaffected.
        SharedPreferences pref = getSharedPreferences("FCM_NOTIFICATION", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        Constant.title = "";
        Constant.description = "";
        Constant.date = "";
    }

    //BottomNavView Buttons
    public final void setupBottomButtons() {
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
                Intent intent = new Intent(MainActivityPres.this, Lions_Club_OfActivity.class);
                startActivity(intent);
                finish();
            }
        });
        lcOfA_llList.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The district screen opens in guest mode exactly when the user is not logged in,
                // because the guest flag is set to the inverse of IS_LOGIN.
                if (Helper.getBoolValue("IS_LOGIN")) {
                    Helper.setBoolValue("IS_GUEST_LOGIN", false);
                } else {
                    Helper.setBoolValue("IS_GUEST_LOGIN", true);
                }
                Intent intent = new Intent(MainActivityPres.this, Landing.class);
                startActivity(intent);
                finish();

            }
        });
        // The connect tab is this screen, so its click does nothing.
        lcOfA_llList.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        lcOfA_llList.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivityPres.this, TodayInDistrict.class));
                finish();
            }
        });
        lcOfA_llList.get(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivityPres.this, Activity_District_youtube.class));
                finish();
            }
        });
    }

    //Full Screen Fragment
    public void loadFullScreenFragment(Fragment fragment) {
        // Adds over frameFullScreen rather than replacing it, so the fragment below keeps its
        // state. The class name serves as both the duplicate marker and the back-stack entry name,
        // and a request for the class already on top is ignored.
        if (!fullScreenFragmentClass.equals(fragment.getClass().getName())) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frameFullScreen, fragment);
            fullScreenFragmentClass = fragment.getClass().getName();
            transaction.addToBackStack(fullScreenFragmentClass);
            transaction.commit();
        }

    }

    //Main Menu Fragment
    public String fragmentNavClass = "";

    /**
     * Opens a top-level section. The whole back stack is popped, with the pop queued ahead of the
     * new transaction; the main frame is then replaced and one back-stack entry named after the
     * class is added. Because fragmentNavClass holds that class name, a repeat request for the
     * current section does nothing and keeps the existing fragment and its arguments.
     */
    public void loadNavFragment(Fragment fragment, int from) {
        if (!fragmentNavClass.equals(fragment.getClass().getName())) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Every fragment receives its "from" code, and codes 3, 8 and 9 also add a marker
            // string. Example: SEND_MESSAGE passes 8, giving from=8 and sms="sms". CLUB_RANKING
            // also passes 8, so it receives the same sms extra.
            Bundle bundle = new Bundle();
            bundle.putInt("from", from);
            if (from == 3) {
                bundle.putString("chat", "chat");
            } else if (from == 8) {
                bundle.putString("sms", "sms");
            } else if (from == 9) {
                bundle.putString("sms", "email");
            }
            fragment.setArguments(bundle);
            transaction.replace(R.id.frameLayoutMain, fragment);
            fragmentNavClass = fragment.getClass().getName();
            transaction.addToBackStack(fragmentNavClass);
            transaction.commit();
        }
    }

    /**
     * Adds on top of the current section fragment in the main frame, creating a second back-stack
     * entry that the listener turns into an up arrow. It shares the fullScreenFragmentClass marker
     * with loadFullScreenFragment, so the two methods also block each other for the same class.
     */
    public void loadSubFragment(Fragment fragment) {
        if (!fullScreenFragmentClass.equals(fragment.getClass().getName())) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayoutMain, fragment);
            fullScreenFragmentClass = fragment.getClass().getName();
            transaction.addToBackStack(fullScreenFragmentClass);
            transaction.commit();
        }
    }

    //Home GridList
    public final void setupHomeGrid() {
        // The home grid has no Home tile, so its positions differ from the drawer's. A tap is
        // turned into the entry's key, not its position, before it reaches navigationDrawerClick.
        HomeMenu membersData = new HomeMenu(getResources().getString(R.string.members), "MEMBERS", R.drawable.ic_home_members);
        homeMenus.add(membersData);

        HomeMenu serviceActivityData = new HomeMenu(getResources().getString(R.string.service_activity), "SERVICE_ACTIVITY", R.drawable.ic_home_activity);
        homeMenus.add(serviceActivityData);

        HomeMenu membersInDistData = new HomeMenu(getResources().getString(R.string.members_in_district), "MEMBER_IN_DIST", R.drawable.ic_home_memindist);
        homeMenus.add(membersInDistData);

        HomeMenu clubInfoData = new HomeMenu(getResources().getString(R.string.club_info_menu), "CLUB_INFO", R.drawable.ic_home_clubinfo);
        homeMenus.add(clubInfoData);

        HomeMenu currentTeamData = new HomeMenu(getResources().getString(R.string.current_team), "CURRENT_TEAM", R.drawable.ic_home_curteam);
        homeMenus.add(currentTeamData);

        HomeMenu dgCircularData = new HomeMenu(getResources().getString(R.string.circular), "CIRCULAR", R.drawable.ic_home_circular);
        homeMenus.add(dgCircularData);

        HomeMenu dgNewsLetterData = new HomeMenu(getResources().getString(R.string.news_letter), "NEWS_LETTER", R.drawable.ic_home_newsletter);
        homeMenus.add(dgNewsLetterData);

        HomeMenu chatData = new HomeMenu(getResources().getString(R.string.chat), "MESSAGE", R.drawable.ic_home_dgmsg);
        homeMenus.add(chatData);

        HomeMenu sendSmsData = new HomeMenu(getResources().getString(R.string.send_sms), "SEND_MESSAGE", R.drawable.ic_drawer_dgmsg);
        homeMenus.add(sendSmsData);

        HomeMenu sendEmailData = new HomeMenu(getResources().getString(R.string.send_email), "SEND_EMAIL", R.drawable.ic_bottom_email);
        homeMenus.add(sendEmailData);

        // Follows the same district rule as the drawer: the ranking tile appears only for this
        // district id.
        if (userPrefs.getDistrictId().equals("3233E2")) {
            HomeMenu clubRankingData = new HomeMenu(getResources().getString(R.string.club_ranking), "CLUB_RANKING", R.drawable.clubranking);
            homeMenus.add(clubRankingData);
        }

        HomeMenu eventData = new HomeMenu(getResources().getString(R.string.events_registrations), "EVENTS & REGISTRATIONS", R.drawable.rupee);
        homeMenus.add(eventData);

        HomeMenu duesPaymentData = new HomeMenu(getResources().getString(R.string.dues_payment), "DUES & PAYMENT", R.drawable.clubdues);
        homeMenus.add(duesPaymentData);

        Log.d("NOTI_COUNTER", "onActivityResult: ----------> " + notificationCount);
        homeMenuAdapter = new HomeMenuAdapter(this, homeMenus, notificationCount);
        // Lays the home tiles out in two columns.
        homeMenuRecycler = Utils.gridLayout(this, 2, mainRecyclerView);
        homeMenuRecycler.setAdapter(homeMenuAdapter);
        homeMenuRecycler.addOnItemTouchListener(new RecycleViewClick.RecyclerTouchListener(this, mainRecyclerView, new RecycleViewClick.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The tapped position indexes homeMenus directly, so this list must match what the
                // adapter displays.
                HomeMenu menu = homeMenus.get(position);
                navigationDrawerClick(menu.getKey());
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Request code 1 has no case of its own in onActivityResult; a RESULT_OK return only triggers
     * the options menu refresh there.
     */
    public final void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Single router for drawer, home grid and push keys. Each section case sets the title, loads
     * its fragment through loadNavFragment with a from code, and highlights the matching drawer
     * index. An unknown key matches no case and only closes the drawer.
     */
    public void navigationDrawerClick(String key) {
        switch (key) {
            // Both markers are reset before the pop so that the next section request loads even if
            // it matches the last section. Popping everything reveals the home grid.
            case "HOME":
                fragmentNavClass = "";
                fullScreenFragmentClass = "";
                tvToolbarTitle.setText("Lions Connect");
                drawerAdapter.selected_item = 0;
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;

            case "MEMBERS":
                tvToolbarTitle.setText("Members");
                loadNavFragment(new MembersFragment(), 1);
                drawerAdapter.selected_item = 1;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "SERVICE_ACTIVITY":
                tvToolbarTitle.setText("Activities");
                loadNavFragment(new ActivitiesFragment(), 2);
                drawerAdapter.selected_item = 2;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "MEMBER_IN_DIST":
                tvToolbarTitle.setText("Members in District");
                loadNavFragment(new MembersInDistFragment(), 4);
                drawerAdapter.selected_item = 3;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "CLUB_INFO":
                tvToolbarTitle.setText("Club Info");
                loadNavFragment(new ClubInfoFragment(), 5);
                drawerAdapter.selected_item = 4;
                drawerAdapter.notifyDataSetChanged();
                break;
            case "CURRENT_TEAM":
                tvToolbarTitle.setText("Current Team");
                loadNavFragment(new CurrentTeamFragment(), 6);
                drawerAdapter.selected_item = 5;
                drawerAdapter.notifyDataSetChanged();
                break;
            case "CIRCULAR":
                tvToolbarTitle.setText("Circular");
                // While Circular is current, the same instance is kept, so loadNavFragment skips
                // it and onActivityResult (request 23) refreshes the fragment actually on screen.
                // News Letter (24) and Chat (25) follow the same pattern.
                if (!fragmentNavClass.equals(DGCircularMainFragment.class.getName()))
                    circularFragment = new DGCircularMainFragment();
                loadNavFragment(circularFragment, 7);
                drawerAdapter.selected_item = 6;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "NEWS_LETTER":
                if (!fragmentNavClass.equals(DGNewsLetterMainFregment.class.getName()))
                    newsLetterFragment = new DGNewsLetterMainFregment();
                tvToolbarTitle.setText("News Letter");
                loadNavFragment(newsLetterFragment, 0);
                drawerAdapter.selected_item = 7;
                drawerAdapter.notifyDataSetChanged();
                break;
            case "MESSAGE":
                if (!fragmentNavClass.equals(InboxFragment.class.getName()))
                    inboxFragment = new InboxFragment();
                tvToolbarTitle.setText("Chat Conversation");
                loadNavFragment(inboxFragment, 3);
                drawerAdapter.selected_item = 8;
                drawerAdapter.notifyDataSetChanged();
                break;
            case "SEND_MESSAGE":
                // Creates a new fragment on each call, but loadNavFragment still ignores it when
                // SMS is already the current section.
                smsConvoFragment = new SMSConvoFragment();
                tvToolbarTitle.setText("SMS Conversation");
                loadNavFragment(smsConvoFragment, 8);
                drawerAdapter.selected_item = 9;
                drawerAdapter.notifyDataSetChanged();
                break;
            case "SEND_EMAIL":
                // Email opens a separate activity with from=email instead of a fragment, so the
                // back stack and the title stay as they were.
                Intent intent = new Intent(MainActivityPres.this, AddSMSInbox.class);
                intent.putExtra("from", "email");
                startActivity(intent);
                drawerAdapter.selected_item = 10;
                drawerAdapter.notifyDataSetChanged();
                break;
            case "NOTIFICATIONS":
                tvToolbarTitle.setText("Notifications");
                loadNavFragment(new Notification_fragment(), 12);
                drawerAdapter.selected_item = 11;
                drawerAdapter.notifyDataSetChanged();
                break;
            case "CLUB_RANKING":
                tvToolbarTitle.setText("Club Ranking");
                loadNavFragment(new ClubRanking(), 8);
                drawerAdapter.selected_item = 12;
                drawerAdapter.notifyDataSetChanged();
                break;
            case "EVENTS & REGISTRATIONS":
                eventListFragment = new AllEventListFragment();
                tvToolbarTitle.setText("Events & Registrations");
                loadNavFragment(eventListFragment, 10);

                // The index depends on whether setupDrawerMenu added the ranking entry: 13 with
                // it, 12 without.
                drawerAdapter.selected_item = userPrefs.getDistrictId().equals("3233E2") ? 13 : 12;
                drawerAdapter.notifyDataSetChanged();
                break;
            case "DUES & PAYMENT":
                duePaymentFragment = new DuePaymentFragment();
                tvToolbarTitle.setText("Club Dues");
                loadNavFragment(duePaymentFragment, 11);

                drawerAdapter.selected_item = userPrefs.getDistrictId().equals("3233E2") ? 14 : 13;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "CHANGE_PASS":
                tvToolbarTitle.setText("Change Password");
                loadNavFragment(new ChangePassword(), 13);
                drawerAdapter.selected_item = userPrefs.getDistrictId().equals("3233E2") ? 15 : 14;
                drawerAdapter.notifyDataSetChanged();
                break;
            // Logout only shows the confirmation dialog; the title and the highlight stay
            // unchanged.
            case "LOGOUT":
                Utils.showLogoutDialog(this, getResources().getString(R.string.are_you_sure_you_want_logout));
                break;
        }

        // Runs for every key, including Logout and unknown keys.
        drawer.closeDrawer(GravityCompat.START);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Each refresh code is acted on only with RESULT_OK, and a fragment that was never created
        // is skipped.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            if (circularFragment != null)
                circularFragment.callMethods();
        } else if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            if (newsLetterFragment != null)
                newsLetterFragment.callMethods();
        } else if (requestCode == 25 && resultCode == Activity.RESULT_OK) {
            if (inboxFragment != null)
                inboxFragment.getChatList();
        } else if (requestCode == 28 && resultCode == Activity.RESULT_OK) {
            if (todayFragment != null)
                todayFragment.callMethods();
        } else if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            // A member edited from the members list (MembersAdapter) reloads that list.
            getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain).onActivityResult(27, resultCode, data);
        }

        // Any OK result, from any request, reapplies the login state to the options menu. Item 0
        // (login) shows when the user is logged out, and item 1 (logout) shows when logged in,
        // following the item order in menu_login. The catch covers a menu that lacks these items.
        try {
            if (resultCode == Activity.RESULT_OK) {
                if (myPrefs != null) {
                    if (optionsMenu != null) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set by the first back press on the home grid and cleared 2000 ms later.
     */
    public boolean backPressedOnce = false;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBackPressed() {

        // An open drawer consumes the press, and nothing else happens.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            fullScreenFragmentClass = "";
            fragmentNavClass = "";
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            // With one entry left, the pop below returns to the home grid, so the drawer highlight
            // moves back to Home now. The listener resets the title after the pop.
            fullScreenFragmentClass = "";
            drawerAdapter.selected_item = 0;
            drawerAdapter.notifyDataSetChanged();
        }

        Log.d("back stack count ", "" + getSupportFragmentManager().getBackStackEntryCount());

        // A double press is needed to exit. The first press on the home grid shows a toast and
        // sets the flag, and a second press within 2000 ms reaches super.onBackPressed. Example:
        // presses 1.5 s apart exit, while presses 2.5 s apart show the toast twice.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {

            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                Toast.makeText(this, "Press back again to exit..", Toast.LENGTH_SHORT).show();
                backPressedOnce = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);

            }
        } else {
            // Otherwise one entry is popped, for example a sub fragment returning to its section.
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        // Kept so that onActivityResult can change item visibility after a login or logout.
        optionsMenu = menu;
        // Applies the same rule as onActivityResult. When myPrefs is null, both items keep the
        // visibility set in the menu resource.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Login and logout are handled here and consume the event; other items go to super.
        switch (item.getItemId()) {
            case R.id.action_login:
                openLogin();
                break;
            case R.id.action_logout:
                Utils.showLogoutDialog(this, getResources().getString(R.string.are_you_sure_you_want_logout));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        InterNet net = new InterNet();
        net.startStep1(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling before super stops the repeating banner task from posting scrolls after the
        // activity is gone.
        bannerTimer.cancel();
        super.onDestroy();
    }

    /**
     * Shows only the first item. The dialog is not cancelable, and both buttons dismiss it and set
     * StartNotify to 0, which stops fetchNotifications from requesting again.
     */
    public final void showNotificationDialog(List<DataItem> banners) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        builder.setCancelable(false);
        View dialogLayout = inflater.inflate(R.layout.dlg_notification, null);
        builder.setView(dialogLayout);

        final AlertDialog dialog = builder.create();

        TextView tvCloseDialog = dialogLayout.findViewById(R.id.tv_close_dialog);
        TextView tvNotiTitle = dialogLayout.findViewById(R.id.tv_noti_title);
        TextView tvNotiDescription = dialogLayout.findViewById(R.id.tv_noti_disc);
        Button btnOk = dialogLayout.findViewById(R.id.btn_ok);
        // Set values
        tvNotiTitle.setText(banners.get(0).getNotiTitle());
        tvNotiDescription.setText(banners.get(0).getNotiDesscription());
        // Set click listeners
        tvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Constant.StartNotify = 0;
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Constant.StartNotify = 0;
            }
        });

        // Show the dialog
        dialog.show();
    }

    /**
     * Sets up a horizontal banner strip that moves one banner at a time and starts its
     * auto-advance.
     */
    public final void showRotateBanner(List<DataItem> banners) {

        rotateBannerView = findViewById(R.id.rv_rotateBanner);
        // The layout manager overrides smoothScrollToPosition so that programmatic scrolls use a
        // scroller with a fixed speed.
        rotateBannerView.setLayoutManager(new LinearLayoutManager(mLionActivity, LinearLayoutManager.HORIZONTAL, false) {

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(mLionActivity) {

                    private static final float SPEED = 100f;

                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The returned value is milliseconds per pixel, which equals 100 ms per
                        // inch of screen. At 160 dpi that is 0.625 ms per pixel, so scrolling
                        // across a 1080-pixel banner takes about 675 ms.
                        return SPEED / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        });
        // Snaps to a single banner when the user flings or drags the strip.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rotateBannerView);

        // The adapter is built from the same list whose size bounds bannerPosition in the task
        // below.
        rotateBannerView.setAdapter(new Rotate_adapter(mLionActivity, banners));

        // Repeats every 5000 ms with no initial delay, on the Timer's own background thread. The
        // step and the wrap check are posted to the UI thread together with the scroll, so the
        // counter is only touched there. Example with 3 banners: runs move to 1, 2, 0.
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                mLionActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerPosition++;
                        if (bannerPosition >= banners.size())
                            bannerPosition = 0;
                        if (Integer.valueOf(bannerPosition) != null && rotateBannerView != null)
                            rotateBannerView.smoothScrollToPosition(bannerPosition);
                    }
                });

            }
        }, 0, 5000);// Timer Duration

    }
}
