/*
 * Runs the main screen for the RCZC user area, where a drawer list and a two-column home grid both
 * send menu keys to navigationDrawerClick, which swaps fragments, starts activities or asks to log
 * out. onCreate binds views, fills the headers from stored MyPrefs values and builds both menus.
 * It may then jump straight to a screen chosen by the static Constant.fcmService key. Two
 * class-name strings record which fragments are showing so the same one is not stacked twice, and
 * a back-stack listener and onBackPressed reset them and switch the toolbar between drawer and up
 * navigation. A notification request can show a one-time dialog and, for one district id, a
 * rotating banner driven by a Timer that onDestroy cancels.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc;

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
import androidx.recyclerview.widget.SnapHelper;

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
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc.RCDrawerListAdapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.AllEventListFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.ChangePassword;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.ClubRanking;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.DGCircularMainFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DGNewsLetterMainFregment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DuePaymentFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Notification_fragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.InboxFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.SMSConvoFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Today;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc.RCMembersFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc.RCMyClubsFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc.RCMyZoneFragment;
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

public class MainActivityRC extends LionsConnectActivity {

    /**
     * Three bound lists share one tab order: 0 service activity, 1 district, 2 connect, 3 today, 4
     * youtube. setupServiceTabs reaches them only by these indexes, so the id order in all three
     * annotations must stay aligned.
     */
    @BindViews({R.id.iv_service_activity, R.id.iv_district, R.id.iv_connect, R.id.iv_today, R.id.iv_youtube})
    public List<ImageView> lcOfA_ivList;

    @BindViews({R.id.tv_service_activity, R.id.tv_district, R.id.tv_connect, R.id.tv_today, R.id.tv_youtube})
    public List<LionsClub_TextView> lcOfA_tvList;

    @BindViews({R.id.ll_service_activity, R.id.ll_district, R.id.ll_connect, R.id.ll_today, R.id.ll_youtube})
    public List<LinearLayout> lcOfA_llList;

    public TextView memberNameView, governorNameView, governorPostView, distNameView, memberPostView;
    public RecyclerView mainRecycler, drawerRecycler, bannerRecycler;
    public DrawerLayout drawer;
    public CircleImageView memberImage, governorImage;
    public Toolbar toolbar;
    public NavigationView navigationView;
    public ActionBarDrawerToggle toggle;
    public RecyclerView homeGrid;
    public LinearLayout editButton;

    /**
     * Backing lists for the home grid and the drawer. Click handlers index them by adapter
     * position, so their order decides which key a tapped row sends.
     */
    public ArrayList<HomeMenu> homeMenus;
    public ArrayList<DrawerMenu> drawerMenus;
    public HomeMenuAdapter homeAdapter;
    public RCDrawerListAdapter drawerAdapter;
    /**
     * Kept fragment instances, so onActivityResult can ask a live one to refresh; each refresh
     * there is skipped while its field is still null.
     */
    public DGCircularMainFragment circularFragment;
    public DGNewsLetterMainFregment newsLetterFragment;
    public AllEventListFragment eventsFragment;
    public SMSConvoFragment smsFragment;
    public Today todayFragment;
    public DuePaymentFragment duesFragment;


    public TextView tvToolbarTitle;
    public Menu optionsMenu;
    /**
     * True only during the 2000 ms after a first back press on an empty back stack; a second press
     * in that window exits.
     */
    public boolean exitPending = false;
    /**
     * Class name of the last fragment stacked by loadSubFragment or loadFullScreenFragment, used
     * to ignore a repeat request for the same class; empty means none is on top.
     */
    public String currentFragmentName = "";
    /**
     * Class name of the current drawer-level fragment from loadNavFragment; an empty string means
     * the home grid is showing.
     */
    public String fragmentNavClass = "";

    public MyPrefs prefs;
    /**
     * Read once when the home adapter is built; an int is passed by value, so a later change here
     * does not reach that adapter.
     */
    public int notifCount = 0;
    /**
     * Index of the banner currently scrolled to, stepped and wrapped only inside the UI-thread
     * runnable in showBanner.
     */
    public int bannerPosition = 0;
    /**
     * Created with the activity and cancelled in onDestroy; showBanner schedules the auto-scroll
     * task on it.
     */
    public Timer bannerTimer = new Timer();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a fade for the transition into this screen in place of the default animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_main);
        Utils.fcmAnalytics(mFirebaseAnalytics, this);
        // Binding must come before setupServiceTabs, which reads the three bound lists and would
        // fail on null lists.
        ButterKnife.bind(this);
        setupServiceTabs();
        // Finds every plain view field; all the setText and visibility calls below depend on these
        // lookups having run first.
        initViews();

        // prefs must exist before the header text and before initDrawerMenu and setupHomeMenu,
        // which read the user type and district id from it.
        prefs = new MyPrefs(this);
        homeMenus = new ArrayList<HomeMenu>();
        drawerMenus = new ArrayList<DrawerMenu>();
        // Works only because initViews has already assigned toolbar.
        setSupportActionBar(toolbar);

        governorNameView.setText(prefs.getGovernerName());
        governorPostView.setText("District Governor");
        distNameView.setText(prefs.getDistName());
        // Besides filling the drawer, this creates the toggle that the back-stack listener later
        // calls syncState on, so it must run before any back-stack change.
        initDrawerMenu();
        memberNameView.setText(prefs.getMemberName());
        // The post line is hidden when the stored post name is null or empty, so no blank row
        // shows in the header.
        if (prefs.getPortName() != null && !prefs.getPortName().equals("")) {
            memberPostView.setVisibility(View.VISIBLE);
            memberPostView.setText(prefs.getPortName());
        } else {
            memberPostView.setVisibility(View.GONE);

        }

        // Load Member Image Using Glide
        String memberImageUrl = "https://portal.example/images/member/" + prefs.getMemberImage();
        // Each URL joins a fixed member-image base with a stored file name; the governor pin image
        // is the fallback for both pictures.
        String governorPhotoUrl = "https://portal.example/images/member/" + prefs.getGovernerPhoto();
        String governorPinUrl = "https://portal.example/images/member/" + prefs.getGovernerPin();
        // With no member image stored, the drawer header shows the governor pin image instead of
        // an empty circle.
        if (prefs.getMemberImage() != null && !prefs.getMemberImage().equals(""))
            CustomGlide.loadCircleImageView(this, memberImageUrl, memberImage);
        else
            CustomGlide.loadCircleImageView(this, governorPinUrl, memberImage);

        if (prefs.getGovernerPhoto() != null && !prefs.getGovernerPhoto().equals(""))
            CustomGlide.loadCircleImageView(this, governorPhotoUrl, governorImage);
        else
            CustomGlide.loadCircleImageView(this, governorPinUrl, governorImage);

        // The edit-profile button shows only for a logged-in user.
        if (prefs.getIsLogin())
            editButton.setVisibility(View.VISIBLE);
        else
            editButton.setVisibility(View.GONE);

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is closed before Edit starts, so it is not still open when the user
                // comes back.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                startActivity(new Intent(MainActivityRC.this, Edit.class));
            }
        });

        // Keeps the toolbar in step with the back stack: with two or more entries a sub or
        // full-screen fragment sits above a drawer fragment, so the toolbar shows an up arrow that
        // goes back; otherwise it shows the drawer icon.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() >= 2) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                } else {
                    // Zero entries means the home grid is back, so the title and both name
                    // trackers reset. One entry means only the drawer fragment remains, so only
                    // the sub-fragment tracker clears.
                    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                        tvToolbarTitle.setText(getResources().getString(R.string.app_name));
                        currentFragmentName = "";
                        fragmentNavClass = "";
                    } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                        currentFragmentName = "";
                    }
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    // After the up arrow was shown, syncState redraws the drawer icon to match the
                    // drawer state.
                    toggle.syncState();
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            drawer.openDrawer(GravityCompat.START);
                        }
                    });
                }
            }
        });
        // Built after prefs because the grid hides My Zones for ZC users and adds Club Ranking for
        // one district id.
        setupHomeMenu();
        fetchNotifications();
        Utils.checLogin(this);
        // A push notification can name a target screen through this static key. Only the four
        // listed values act; any other value leaves the home grid showing.
        if (Constant.fcmService != null) {
            Log.d("serviceKey", "onCreate: ------------------>" + Constant.fcmService);
            switch (Constant.fcmService) {
                case "circular":
                    navigationDrawerClick("CIRCULAR");
                    break;
                case "newsletter":
                    navigationDrawerClick("NEWS_LETTER");
                    break;
                case "activity":
                    navigationDrawerClick("SERVICE_ACTIVITY");
                    // The fragment transaction commits asynchronously, so these static flags are
                    // set before the activity fragment builds its views and can read them.
                    Constant.From_NOTIF = 1;
                    Constant.from = new MyPrefs(this).getUserType();
                    Log.d("Notifacation", "activity: MainActivityRC------------------>" + Constant.activity_id + "\n" + Constant.from);
                    break;
                case "notification":
                    showNotificationDatabaseDialog();
                    break;
            }
        }
    }

    /**
     * Builds the drawer rows in a fixed order whose positions navigationDrawerClick relies on. For
     * a non-ZC user in district id "3233E2" the order is Home 0, My Zone 1, My Club 2, Members 3,
     * Service Activity 4, Chat 5, Circular 6, News Letter 7, Send SMS 8, Send Email 9,
     * Notifications 10, Club Ranking 11, Events 12, Dues 13, Change Password 14, Logout 15.
     */
    public final void initDrawerMenu() {
        DrawerMenu menu1 = new DrawerMenu("Home", "HOME", R.drawable.ic_drawer_home);
        drawerMenus.add(menu1);

        // Leaving out My Zone for ZC users moves every later row up by one, which getItemSelect
        // makes up for.
        if (!prefs.getUserType().equals("ZC")) {
            DrawerMenu menu2 = new DrawerMenu("My Zone", "MY_ZONE", R.drawable.ic_home_myzone);
            drawerMenus.add(menu2);
        }

        DrawerMenu menu2 = new DrawerMenu("My Club", "MY_CLUB", R.drawable.ic_home_myclub);
        drawerMenus.add(menu2);

        DrawerMenu menu3 = new DrawerMenu("Members", "MEMBERS", R.drawable.ic_home_members);
        drawerMenus.add(menu3);

        DrawerMenu menu4 = new DrawerMenu("Service Activity", "SERVICE_ACTIVITY", R.drawable.ic_home_activity);
        drawerMenus.add(menu4);

        DrawerMenu chat = new DrawerMenu("Chat", "MESSAGE", R.drawable.ic_home_dgmsg);
        drawerMenus.add(chat);

        DrawerMenu circular = new DrawerMenu("Circular", "CIRCULAR", R.drawable.ic_home_circular);
        drawerMenus.add(circular);

        DrawerMenu newsLetter = new DrawerMenu("News Letter", "NEWS_LETTER", R.drawable.ic_home_newsletter);
        drawerMenus.add(newsLetter);

        DrawerMenu sndmsg = new DrawerMenu("Send SMS", "SEND_MESSAGE", R.drawable.ic_drawer_dgmsg);
        drawerMenus.add(sndmsg);

        DrawerMenu email = new DrawerMenu("Send Email", "SEND_EMAIL", R.drawable.ic_bottom_email);
        drawerMenus.add(email);

        DrawerMenu noti = new DrawerMenu("Notifications", "NOTIFICATIONS", R.drawable.notification);
        drawerMenus.add(noti);

        // Club Ranking is added only for this district id, so every row after it moves down by one
        // there; the Events, Dues and Change Password cases choose between two indexes for this
        // reason.
        if (prefs.getDistrictId().equals("3233E2")) {
            DrawerMenu clubRankig = new DrawerMenu("Club Ranking", "CLUB_RANKING", R.drawable.clubranking);
            drawerMenus.add(clubRankig);
        }


        DrawerMenu menu9 = new DrawerMenu("Events & Registrations", "EVENTS & REGISTRATIONS", R.drawable.rupee);
        drawerMenus.add(menu9);

        DrawerMenu menu0 = new DrawerMenu("Dues & Payment", "DUES & PAYMENT", R.drawable.clubdues);
        drawerMenus.add(menu0);

        DrawerMenu menu10 = new DrawerMenu("Change Password", "CHANGE_PASS", R.drawable.ic_drawer_changepass);
        drawerMenus.add(menu10);

        DrawerMenu menu11 = new DrawerMenu("Logout", "LOGOUT", R.drawable.ic_drawer_logout);
        drawerMenus.add(menu11);

        drawerAdapter = new RCDrawerListAdapter(MainActivityRC.this, drawerMenus);
        // selected_item is a static field on the adapter class, shared across instances; 0
        // highlights Home when the drawer is first built.
        RCDrawerListAdapter.selected_item = 0;
        Utils.recyclerview(this, drawerRecycler).setAdapter(drawerAdapter);
        // Ties the drawer to the toolbar's navigation icon; syncState sets the icon to match the
        // drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
    }

    /**
     * Header views are looked up inside headerView, not the whole layout, so ids that also exist
     * elsewhere in the layout resolve to the header copies.
     */
    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        tvToolbarTitle = (TextView) toolbar.findViewById(R.id.tvToolbarTitle);
        mainRecycler = findViewById(R.id.recyclerView);
        drawerRecycler = findViewById(R.id.recyclerDrawer);
        navigationView = findViewById(R.id.navigationView);
        View header = findViewById(R.id.headerView);

        memberNameView = header.findViewById(R.id.tvHeaderMemberName);
        memberPostView = header.findViewById(R.id.tvHeaderPost);
        memberImage = (CircleImageView) header.findViewById(R.id.imgLionsDistLogo);
        editButton = (LinearLayout) header.findViewById(R.id.btnEdit);

        governorImage = findViewById(R.id.imghomeLionsDistLogo);
        drawer = findViewById(R.id.drawerLayout);
        distNameView = findViewById(R.id.tvClubName);
        governorNameView = findViewById(R.id.tvMemberName);
        governorPostView = findViewById(R.id.tvMemberPost);
    }

    /**
     * The request runs only while Constant.StartNotify is 1. Dismissing the resulting dialog sets
     * it to 0, so later creations of this screen skip the call.
     */
    public final void fetchNotifications() {
        if (Constant.StartNotify == 1) {
            NotificationAPI notificationAPI = WebServiceHelper.getRetrofitWithDist().create(NotificationAPI.class);
            Call<NotificationResponse> getNoti = notificationAPI.getNotification();
            getNoti.enqueue(new Callback<NotificationResponse>() {
                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                    // A null body or a false status shows nothing; onFailure below is empty, so a
                    // failed call also leaves the screen unchanged.
                    if (response.body() != null && response.body().isStatus()) {
                        // The banner is shown for this district id only, and it is set up before
                        // the emptiness check, so it can start on an empty list.
                        if (prefs.getDistrictId().equals("3233E2"))
                            showBanner(response.body().getData());
                        // The emptiness check keeps showNotificationDialog from reading item 0 of
                        // an empty list.
                        if (!response.body().getData().isEmpty())
                            showNotificationDialog(response.body().getData());
                    }
                }

                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Shows the title and description that a push notification left in Constant, then clears the
     * FCM_NOTIFICATION preferences and those fields, so the same content is shown only once.
     */
    public final void showNotificationDatabaseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityRC.this);
        LayoutInflater inflater = getLayoutInflater();
        // Not cancelable, so back or an outside tap cannot dismiss it; only the close text or the
        // OK button can.
        builder.setCancelable(false);
        View dialogView = inflater.inflate(R.layout.dlg_notification_databse, null);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();

        TextView tvCloseDialog = (TextView) dialogView.findViewById(R.id.tv_close_dialog);
        TextView title = (TextView) dialogView.findViewById(R.id.tv_noti_title);
        TextView disc = (TextView) dialogView.findViewById(R.id.tv_noti_disc);
        Button btn_ok = (Button) dialogView.findViewById(R.id.btn_ok);
        // The text is copied into the views here, so blanking the Constant fields after show()
        // does not empty the open dialog.
        title.setText(Constant.title);
        disc.setText(Constant.description);
        tvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

        SharedPreferences sharedPreferences = MainActivityRC.this.getSharedPreferences("FCM_NOTIFICATION", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        // commit writes the cleared preferences at once and synchronously, before the method
        // returns.
        editor.commit();

        Constant.title = "";
        Constant.description = "";
        Constant.date = "";

    }

    /**
     * Sets up the five bottom tabs. Tab 2 is this screen, so it gets the primary text colour and a
     * click that does nothing. Each other tab starts its own activity and finishes this one, so
     * back from there does not return here.
     */
    public final void setupServiceTabs() {
        // Tab icons
        lcOfA_ivList.get(0).setImageDrawable(getResources().getDrawable(R.drawable.serviceactivity_grayscale));
        lcOfA_ivList.get(1).setImageDrawable(getResources().getDrawable(R.drawable.exploredistrict_grayscla));
        lcOfA_ivList.get(2).setImageDrawable(getResources().getDrawable(R.drawable.report));
        lcOfA_ivList.get(3).setImageDrawable(getResources().getDrawable(R.drawable.fellowship_grayscale));
        lcOfA_ivList.get(4).setImageDrawable(getResources().getDrawable(R.drawable.youtubechannel));

        // Gray text for inactive tabs
        lcOfA_tvList.get(0).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(1).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(2).setTextColor(getResources().getColor(R.color.colorPrimary));
        lcOfA_tvList.get(3).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(4).setTextColor(getResources().getColor(R.color.gray));

        lcOfA_llList.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivityRC.this, Lions_Club_OfActivity.class));
                finish();
            }
        });

        lcOfA_llList.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The district screen is told to act as a guest view exactly when the stored
                // IS_LOGIN flag is false.
                if (Helper.getBoolValue("IS_LOGIN"))
                    Helper.setBoolValue("IS_GUEST_LOGIN", false);
                else
                    Helper.setBoolValue("IS_GUEST_LOGIN", true);

                startActivity(new Intent(MainActivityRC.this, Landing.class));
                finish();
            }
        });
        lcOfA_llList.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already on this page
            }
        });
        lcOfA_llList.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivityRC.this, TodayInDistrict.class));
                finish();
            }
        });

        lcOfA_llList.get(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivityRC.this, Activity_District_youtube.class));
                finish();
            }
        });

    }

    /**
     * Adds the fragment over the full-screen frame and records it on the back stack. A second
     * request for the same class as the current top fragment is ignored, so one tap that fires
     * twice does not stack two copies.
     */
    public void loadFullScreenFragment(Fragment frag) {
        if (!currentFragmentName.equals(frag.getClass().getName())) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // add keeps the fragment underneath alive, so back returns to it with its state
            // intact.
            transaction.add(R.id.frameFullScreen, frag);
            currentFragmentName = frag.getClass().getName();
            transaction.addToBackStack(currentFragmentName);
            transaction.commit();
        }
    }

    /**
     * Shows a drawer-level fragment in the main frame after clearing the whole back stack, so at
     * most one drawer fragment is ever stacked. Choosing the fragment already showing does
     * nothing, and its state is kept.
     */
    public void loadNavFragment(Fragment frag, int from) {
        if (!fragmentNavClass.equals(frag.getClass().getName())) {
            // Popping with a null name and the inclusive flag removes every entry, including any
            // sub or full-screen fragments above the old drawer fragment.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putInt("from", from);
            // The from code goes to the fragment as an argument; codes 5, 8 and 9 also add a mode
            // string, and 8 and 9 share the key sms with different values.
            if (from == 5) {
                bundle.putString("chat", "chat");
            }
            if (from == 8) {
                bundle.putString("sms", "sms");
            }
            if (from == 9) {
                bundle.putString("sms", "email");
            }

            frag.setArguments(bundle);
            // replace swaps out the previous drawer fragment; addToBackStack keeps one entry, so
            // the back-stack count is 1 while a drawer fragment shows.
            transaction.replace(R.id.frameLayoutMain, frag);
            fragmentNavClass = frag.getClass().getName();
            transaction.addToBackStack(fragmentNavClass);
            transaction.commit();
        }

    }

    /**
     * Stacks a fragment over the current drawer fragment in the same main frame, raising the
     * back-stack count to 2 or more, which makes the listener show the up arrow.
     */
    public void loadSubFragment(Fragment frag) {
        if (!currentFragmentName.equals(frag.getClass().getName())) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayoutMain, frag);
            currentFragmentName = frag.getClass().getName();
            transaction.addToBackStack(currentFragmentName);
            transaction.commit();
        }
    }

    /**
     * The grid holds a subset of the drawer keys in its own order: no Home, Notifications, Change
     * Password or Logout. Its positions do not match drawer positions, which is why clicks send
     * the key, not the index.
     */
    public final void setupHomeMenu() {
        HomeMenu h1 = new HomeMenu("My Clubs", "MY_CLUB", R.drawable.ic_home_myclub);
        homeMenus.add(h1);

        if (!prefs.getUserType().equals("ZC")) {
            HomeMenu menu2 = new HomeMenu("My Zones", "MY_ZONE", R.drawable.ic_home_myzone);
            homeMenus.add(menu2);
        }

        HomeMenu h2 = new HomeMenu("Members", "MEMBERS", R.drawable.ic_home_members);
        homeMenus.add(h2);

        HomeMenu h3 = new HomeMenu("Service Activity", "SERVICE_ACTIVITY", R.drawable.ic_home_activity);
        homeMenus.add(h3);

        HomeMenu h4 = new HomeMenu("Circular", "CIRCULAR", R.drawable.ic_home_circular);
        homeMenus.add(h4);

        HomeMenu h5 = new HomeMenu("News Letter", "NEWS_LETTER", R.drawable.ic_home_newsletter);
        homeMenus.add(h5);

        HomeMenu chat = new HomeMenu("Chat", "MESSAGE", R.drawable.ic_home_dgmsg);
        homeMenus.add(chat);

        HomeMenu sndmsg = new HomeMenu("Send SMS", "SEND_MESSAGE", R.drawable.ic_drawer_dgmsg);
        homeMenus.add(sndmsg);

        HomeMenu email = new HomeMenu("Send Email", "SEND_EMAIL", R.drawable.ic_bottom_email);
        homeMenus.add(email);

        if (prefs.getDistrictId().equals("3233E2")) {
            HomeMenu h8 = new HomeMenu("Club Ranking", "CLUB_RANKING", R.drawable.clubranking);
            homeMenus.add(h8);
        }


        HomeMenu h6 = new HomeMenu("Events & Registrations", "EVENTS & REGISTRATIONS", R.drawable.rupee);
        homeMenus.add(h6);

        HomeMenu h7 = new HomeMenu("Dues & Payment", "DUES & PAYMENT", R.drawable.clubdues);
        homeMenus.add(h7);

        Log.d("NOTI_COUNTER", "onActivityResult: ----------> " + notifCount);
        homeAdapter = new HomeMenuAdapter(this, homeMenus, notifCount);
        // Lays the menu out as a two-column grid in mainRecycler.
        homeGrid = Utils.gridLayout(this, 2, mainRecycler);
        homeGrid.setAdapter(homeAdapter);

        // A tap at position p reads homeMenus.get(p) and sends its key through the same dispatch
        // as the drawer, so the grid and drawer always open the same screens.
        homeGrid.addOnItemTouchListener(new RecycleViewClick.RecyclerTouchListener(this, mainRecycler,
                new RecycleViewClick.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        HomeMenu homeMenu = homeMenus.get(position);
                        navigationDrawerClick(homeMenu.getKey());
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }));
    }

    /**
     * Request code 1 matches none of the refresh cases in onActivityResult, so on success only the
     * menu-visibility update there runs.
     */
    public final void openLoginScreen() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 1);
    }


    /**
     * Dispatches one menu key: it sets the toolbar title, loads the fragment or starts the
     * activity, and moves the drawer highlight. Highlight indexes are written for the non-ZC
     * layout and passed through getItemSelect; the cases after Club Ranking also add one for
     * district id "3233E2".
     */
    public void navigationDrawerClick(String item) {

        switch (item) {
            // Home clears both trackers and the whole back stack, so the grid under the fragments
            // shows again.
            case "HOME":
                fragmentNavClass = "";
                currentFragmentName = "";
                tvToolbarTitle.setText("Lions Connect");
                RCDrawerListAdapter.selected_item = 0;
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case "MY_ZONE":
                tvToolbarTitle.setText("My Zone");
                loadNavFragment(new RCMyZoneFragment(), 0);
                // Set directly to 1 with no ZC adjustment; ZC users never get a My Zone row, so
                // this case is reached only from a non-ZC menu.
                RCDrawerListAdapter.selected_item = 1;
                drawerAdapter.notifyDataSetChanged();
                break;
            case "MY_CLUB":
                tvToolbarTitle.setText("My Club");
                loadNavFragment(new RCMyClubsFragment(), 1);
                RCDrawerListAdapter.selected_item = getItemSelect(2);
                drawerAdapter.notifyDataSetChanged();
                break;
            case "MEMBERS":
                tvToolbarTitle.setText("Members");
                loadNavFragment(new RCMembersFragment(""), 3);
                RCDrawerListAdapter.selected_item = getItemSelect(3);
                drawerAdapter.notifyDataSetChanged();
                break;
            case "SERVICE_ACTIVITY":
                tvToolbarTitle.setText("Activities");
                loadNavFragment(new RCServiceActFragment("RCZC"), 4);
                RCDrawerListAdapter.selected_item = getItemSelect(4);
                drawerAdapter.notifyDataSetChanged();
                break;
            case "MESSAGE":
                // The kept instance is reused when it is already the drawer fragment.
                // loadNavFragment then ignores the request, so the open chat keeps its state.
                if (!fragmentNavClass.equals(InboxFragment.class.getName()))
                    inboxFragment = new InboxFragment();
                tvToolbarTitle.setText("Chat Conversation");
                loadNavFragment(inboxFragment, 5);
                RCDrawerListAdapter.selected_item = getItemSelect(5);
                drawerAdapter.notifyDataSetChanged();
                break;
            case "CIRCULAR":
                tvToolbarTitle.setText("Circular");
                if (!fragmentNavClass.equals(DGCircularMainFragment.class.getName()))
                    circularFragment = new DGCircularMainFragment();
                loadNavFragment(circularFragment, 6);
                RCDrawerListAdapter.selected_item = getItemSelect(6);
                drawerAdapter.notifyDataSetChanged();
                break;
            case "NEWS_LETTER":
                if (!fragmentNavClass.equals(DGNewsLetterMainFregment.class.getName()))
                    newsLetterFragment = new DGNewsLetterMainFregment();
                tvToolbarTitle.setText("News Letter");
                loadNavFragment(newsLetterFragment, 7);
                RCDrawerListAdapter.selected_item = getItemSelect(7);
                drawerAdapter.notifyDataSetChanged();
                break;
            case "SEND_MESSAGE":
                smsFragment = new SMSConvoFragment();
                tvToolbarTitle.setText("SMS Conversation");
                loadNavFragment(smsFragment, 8);
                RCDrawerListAdapter.selected_item = getItemSelect(8);
                drawerAdapter.notifyDataSetChanged();
                break;
            case "SEND_EMAIL":
                // Email opens an activity, not a fragment, so the back stack and the trackers are
                // left as they are; the highlight still moves to the Send Email row.
                Intent emailintnt = new Intent(this, AddSMSInbox.class);
                emailintnt.putExtra("from", "email");
                startActivity(emailintnt);
                RCDrawerListAdapter.selected_item = getItemSelect(9);
                drawerAdapter.notifyDataSetChanged();
                break;
            case "NOTIFICATIONS":
                // Notification frag
                tvToolbarTitle.setText("Notifications");
                loadNavFragment(new Notification_fragment(), 12);
                RCDrawerListAdapter.selected_item = getItemSelect(10);
                drawerAdapter.notifyDataSetChanged();
                break;
            case "CLUB_RANKING":
                tvToolbarTitle.setText("Club Ranking");
                loadNavFragment(new ClubRanking(), 8);
                RCDrawerListAdapter.selected_item = getItemSelect(11);
                drawerAdapter.notifyDataSetChanged();
                break;
            case "EVENTS & REGISTRATIONS":
                eventsFragment = new AllEventListFragment();
                tvToolbarTitle.setText("Events & Registrations");
                loadNavFragment(eventsFragment, 10);
                // Example: a ZC user outside district id "3233E2" passes 11 and gets 10, which is
                // the Events row in that user's drawer (Home, My Club, Members, Service Activity,
                // Chat, Circular, News Letter, Send SMS, Send Email, Notifications, Events).
                RCDrawerListAdapter.selected_item = getItemSelect(prefs.getDistrictId().equals("3233E2") ? 12 : 11);
                drawerAdapter.notifyDataSetChanged();
                break;
            case "DUES & PAYMENT":
                duesFragment = new DuePaymentFragment();
                tvToolbarTitle.setText("Club Dues");
                loadNavFragment(duesFragment, 11);
                RCDrawerListAdapter.selected_item = getItemSelect(prefs.getDistrictId().equals("3233E2") ? 13 : 12);
                drawerAdapter.notifyDataSetChanged();
                break;
            case "CHANGE_PASS":
                tvToolbarTitle.setText("Change Password");
                loadNavFragment(new ChangePassword(), 13);
                RCDrawerListAdapter.selected_item = getItemSelect(prefs.getDistrictId().equals("3233E2") ? 14 : 13);
                drawerAdapter.notifyDataSetChanged();
                break;
            case "LOGOUT":
                // Logout only opens a confirmation dialog here; no fragment or highlight changes.
                Utils.showLogoutDialog(this, getResources().getString(R.string.are_you_sure_you_want_logout));
                break;
        }
        // Runs for every key, including unknown ones, so a drawer tap always ends with the drawer
        // closed.
        drawer.closeDrawer(GravityCompat.START);

    }

    /**
     * Turns a non-ZC drawer index into the real row index. ZC users have no My Zone row at index
     * 1, so every later row sits one higher: Members 3 becomes 2. Passing 0 for a ZC user would
     * give -1, so only indexes of 2 and above are passed here.
     */
    public int getItemSelect(int itemSelected) {
        if (!prefs.getUserType().equals("ZC")) {
            return itemSelected;
        } else {
            return itemSelected - 1;
        }

    }


    /**
     * Request codes 23, 24, 25 and 28 with RESULT_OK ask the matching live fragment to reload.
     * After that, any RESULT_OK, whatever the request code, resets the login and logout menu items
     * from the stored login flag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
        }
        // Item 0 shows when logged out and item 1 when logged in, the same rule
        // onCreateOptionsMenu applies.
        if (resultCode == Activity.RESULT_OK) {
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

    @SuppressLint("SetTextI18n")
    @Override
    public void onBackPressed() {
        // An open drawer is closed first, and that is all the press does.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        } else {
            // The count is read before anything is popped: with one entry, this press removes the
            // only drawer fragment, so the highlight is moved back to Home ahead of the pop.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                currentFragmentName = "";
                fragmentNavClass = "";
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                currentFragmentName = "";
                RCDrawerListAdapter.selected_item = 0;
                drawerAdapter.notifyDataSetChanged();
            }
        }
        Log.d("back stack count ", getSupportFragmentManager().getBackStackEntryCount() + "");
        // With an empty back stack the first press only warns and opens the exit window; a press
        // within it lets the system back handling close the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            if (exitPending) {
                super.onBackPressed();
            } else {
                Toast.makeText(this, "Press back again to exit..", Toast.LENGTH_SHORT).show();
                exitPending = true;
                // Clears the flag after 2000 ms, so a second press later than that starts the
                // warning again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000L);
            }
        } else {
            // Otherwise a single entry is popped, and the back-stack listener then fixes the
            // toolbar icon and title.
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        // The menu is kept so onActivityResult can switch item visibility after a login or logout
        // returns.
        this.optionsMenu = menu;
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
     * Login opens LoginActivity for a result; logout shows the same confirmation dialog as the
     * drawer's Logout row. Any other item is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_login:
                openLoginScreen();
                break;
            case R.id.action_logout:
                Utils.showLogoutDialog(this, getResources().getString(R.string.are_you_sure_you_want_logout));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Calls InterNet.startStep1 with this activity on every resume, including the first one right
     * after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        InterNet internet = new InterNet();
        internet.startStep1(this);
    }

    /**
     * The timer is cancelled before super.onDestroy, so no banner task stays scheduled after the
     * activity is destroyed.
     */
    @Override
    public void onDestroy() {
        bannerTimer.cancel();
        super.onDestroy();
    }

    /**
     * Shows only the first notification item's title and description; the caller makes sure the
     * list is not empty. Either dismiss control sets StartNotify to 0, so fetchNotifications does
     * not ask again.
     */
    public final void showNotificationDialog(List<DataItem> data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityRC.this);
        LayoutInflater inflater = getLayoutInflater();
        builder.setCancelable(false);
        View dialogView = inflater.inflate(R.layout.dlg_notification, null);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();

        TextView tvCloseDialog = (TextView) dialogView.findViewById(R.id.tv_close_dialog);
        TextView title = (TextView) dialogView.findViewById(R.id.tv_noti_title);
        TextView disc = (TextView) dialogView.findViewById(R.id.tv_noti_disc);
        Button btn_ok = (Button) dialogView.findViewById(R.id.btn_ok);
        title.setText(data.get(0).getNotiTitle());
        disc.setText(data.get(0).getNotiDesscription());
        tvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Constant.StartNotify = 0;
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Constant.StartNotify = 0;
            }
        });
        dialog.show();
    }

    /**
     * Sets up a horizontal, page-snapping banner list of the notification items and schedules a
     * step to the next banner every 5 seconds, starting at once.
     */
    public final void showBanner(List<DataItem> data) {
        bannerRecycler = (RecyclerView) findViewById(R.id.rv_rotateBanner);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mLionActivity, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller listScroll = new LinearSmoothScroller(MainActivityRC.this.mLionActivity) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The value is milliseconds per pixel: at 400 dpi it is 0.25, so a
                        // 1080-pixel page takes about 270 ms to scroll.
                        return 100f / displayMetrics.densityDpi;
                    }
                };

                listScroll.setTargetPosition(position);
                startSmoothScroll(listScroll);
            }
        };
        bannerRecycler.setLayoutManager(layoutManager);
        // The snap helper brings each scroll to rest on a single whole banner.
        final SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(bannerRecycler);
        Rotate_adapter rv_adapter = new Rotate_adapter(mLionActivity, data);
        bannerRecycler.setAdapter(rv_adapter);
        // SetAutoScroll timer scheduler
        final int size = data.size();
        // With a 0 ms delay and a 5000 ms period, the first step fires right away. With three
        // items the position goes 1, 2, 0, 1, and so on.
        bannerTimer.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                // run() executes on the timer's thread, so the counter step and the scroll are
                // posted to the UI thread, which alone touches the counter.
                mLionActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerPosition++;
                        // Wrapping at size keeps the target a valid index; for an empty list it
                        // stays 0.
                        if (bannerPosition >= size) {
                            bannerPosition = 0;
                        }
                        if ((Integer) bannerPosition != null && bannerRecycler != null)
                            bannerRecycler.smoothScrollToPosition(bannerPosition);
                    }
                });

            }
        }, 0L, 5000L);
    }


}
