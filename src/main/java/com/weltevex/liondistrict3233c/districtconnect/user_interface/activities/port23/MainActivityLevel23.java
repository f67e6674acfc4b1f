/*
 * Runs the district governor's home screen: a bottom tab strip, a navigation drawer and a
 * two-column grid of home tiles. Both the drawer and the grid route through navigationDrawerClick
 * by string key. Top-level sections replace the main frame after the back stack is cleared, while
 * sub and full-screen fragments are added on top of it. fragmentNavClass and subFragmentClass hold
 * the class names of what is showing, so a repeated request is ignored; the back-stack listener,
 * onBackPressed and the HOME key reset them. On creation it also fills header views from MyPrefs,
 * may fetch notifications for a dialog and a rotating banner, and opens the section named by
 * Constant.fcmService.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.port23;

import android.annotation.SuppressLint;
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
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.HomeMenuAdapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.Rotate_adapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.port23.Port23DrawerListAdapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.AllEventListFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.ChangePassword;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.ClubRanking;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.DGCircularMainFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DGNewsLetterMainFregment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DuePaymentFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Notification_fragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.InboxFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.SMSConvoFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc.RCMyClubsFragment;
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

/**
 * Uses myPrefs, mLionActivity, mFirebaseAnalytics and inboxFragment, which are not declared in
 * this class.
 */
public class MainActivityLevel23 extends LionsConnectActivity
{
    /**
     * The member, club and post views show governor and district text on the home area; the header
     * views sit inside the drawer's header layout and show the signed-in member.
     */
    public TextView tvToolbarTitle, memberNameView, clubNameView, memberPostView, headerMemberNameView, headerPostView;
    /**
     * homeRecycler is whatever Utils.gridLayout returns for gridRecycler. bannerRecycler stays
     * null until setupBannerSlider looks it up.
     */
    public RecyclerView gridRecycler, bannerRecycler, drawerRecycler, homeRecycler;

    /**
     * Each list is filled once, during onCreate. Its order fixes the adapter positions that the
     * click handlers and the selected_item numbers rely on.
     */
    public ArrayList<HomeMenu> homeMenus;
    public ArrayList<DrawerMenu> drawerMenus;
    public HomeMenuAdapter homeMenuAdapter;
    public Port23DrawerListAdapter drawerAdapter;
    public CircleImageView headerLogoImage, homeLogoImage;
    public MyPrefs prefs;
    /**
     * Kept in a field so that a RESULT_OK for request 23 in onActivityResult can refresh the
     * instance that is on screen.
     */
    public DGCircularMainFragment circularFragment;
    public DGNewsLetterMainFregment newsLetterFragment;
    public AllEventListFragment eventListFragment;
    public SMSConvoFragment smsConvoFragment;
    public DuePaymentFragment duePaymentFragment;
    public LinearLayout headerEditButton;
    /**
     * Set only in onCreateOptionsMenu and null until that runs. onActivityResult reads items 0 and
     * 1 from it.
     */
    public Menu optionsMenu;
    /**
     * Class name of the last fragment added by loadSubFragment or loadFullScreenFragment, or ""
     * when none is tracked. The two methods share it.
     */
    public String subFragmentClass = "";
    /**
     * bannerPosition is changed and read on the UI thread only.
     */
    public int notificationCount = 0, bannerPosition = 0;
    /**
     * One timer per activity instance. It drives the banner task and is cancelled in onDestroy.
     */
    public Timer timer = new Timer();

    /**
     * The three bound lists are index-aligned (0 service activity, 1 district, 2 connect, 3 today,
     * 4 youtube), and setupTabs addresses them by these indexes.
     */
    @BindViews({R.id.iv_service_activity, R.id.iv_district, R.id.iv_connect, R.id.iv_today, R.id.iv_youtube})
    public List<ImageView> lcOfA_ivList;
    @BindViews({R.id.ll_service_activity, R.id.ll_district, R.id.ll_connect, R.id.ll_today, R.id.ll_youtube})
    public List<LinearLayout> lcOfA_llList;
    @BindViews({R.id.tv_service_activity, R.id.tv_district, R.id.tv_connect, R.id.tv_today, R.id.tv_youtube})
    public List<LionsClub_TextView> lcOfA_tvList;

    public Toolbar toolbar;
    public DrawerLayout drawer;
    public NavigationView navigationView;
    public ActionBarDrawerToggle toggle;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Swaps the window animation for a fade when this activity opens.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_main);
        Utils.fcmAnalytics(mFirebaseAnalytics, MainActivityLevel23.this);

        // Binding has to follow setContentView so the ids resolve, and has to precede setupTabs,
        // which indexes the bound lists.
        ButterKnife.bind(this);
        setupTabs();
        // findViews must run before setSupportActionBar(toolbar) and setupDrawer, which both use
        // the toolbar, drawer and header fields it fills.
        findViews();

        // prefs must exist before setupDrawer and setupHomeMenu, which both read the district id
        // from it.
        prefs = new MyPrefs(this);

        homeMenus = new ArrayList<>();
        drawerMenus = new ArrayList<>();

        // The action bar is taken from the toolbar here, before the drawer toggle is built and
        // before the back-stack listener calls getSupportActionBar.
        setSupportActionBar(toolbar);

        memberNameView.setText(prefs.getGovernerName());
        memberPostView.setText("District Governor");
        clubNameView.setText(prefs.getDistName());

        setupDrawer();

        headerMemberNameView.setText(prefs.getMemberName());

        // A null or empty port name hides the header post line entirely, so no blank row is left.
        if (prefs.getPortName() != null && !(prefs.getPortName().equals("")))
        {
            headerPostView.setVisibility(View.VISIBLE);
            headerPostView.setText(prefs.getPortName());
        }
        else
        {
            headerPostView.setVisibility(View.GONE);
        }

        // The three URLs share one base path and differ only by the stored file name. Each one is
        // loaded only by the branch below that chooses it.
        String memberImg = "https://member-images.example/lion_ass/images/member/" + prefs.getMemberImage();
        String governorImg = "https://member-images.example/lion_ass/images/member/" + prefs.getGovernerPhoto();
        String governorPin = "https://member-images.example/lion_ass/images/member/" + prefs.getGovernerPin();

        // This runs after setupDrawer, which has already set headerLogoImage, so this
        // member-or-governor-pin choice is the later request for that view.
        if (prefs.getMemberImage() != null && !(prefs.getMemberImage().equals("")))
        {

            CustomGlide.loadCircleImageView(this, memberImg, headerLogoImage);
        }
        else
        {

            CustomGlide.loadCircleImageView(this, governorPin, headerLogoImage);
        }

        if (prefs.getGovernerPhoto() != null && !(prefs.getGovernerPhoto().equals("")))
        {
            CustomGlide.loadCircleImageView(this, governorImg, homeLogoImage);
        }
        else
        {
            CustomGlide.loadCircleImageView(this, governorPin, homeLogoImage);
        }

        // Only a logged-in user gets the header edit button.
        if (prefs.getIsLogin())
        {
            headerEditButton.setVisibility(View.VISIBLE);

        }
        else
        {
            headerEditButton.setVisibility(View.GONE);
        }

        // The drawer is closed before Edit starts, so it is shut when the user comes back.
        headerEditButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (drawer.isDrawerOpen(GravityCompat.START))
                {
                    drawer.closeDrawer(GravityCompat.START);
                }
                //EDIT Existing User GUI
                startActivity(new Intent(MainActivityLevel23.this, Edit.class));
            }
        });

        // With two or more entries (a section plus at least one added fragment), the toolbar icon
        // becomes an up arrow that acts as back. With 0 or 1 entries the drawer icon returns and
        // opens the drawer. Example: a section is loaded (1 entry), then a sub fragment (2), which
        // shows the arrow; one back pops to 1, which clears subFragmentClass and restores the
        // drawer icon.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener()
        {
            @SuppressLint("SetTextI18n")

            @Override

            public void onBackStackChanged()

            {

                //Head back Button
                if (getSupportFragmentManager().getBackStackEntryCount() >= 2)
                {

                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                    toolbar.setNavigationOnClickListener(new View.OnClickListener()

                    {

                        @Override

                        public void onClick(View v)

                        {

                            onBackPressed();

                        }

                    });

                }

                else

                {
                    // A count of 0 means the home grid is visible again, so the title resets and
                    // both markers clear, letting any section load again.
                    if (getSupportFragmentManager().getBackStackEntryCount() == 0)
                    {
                        tvToolbarTitle.setText(getResources().getString(R.string.app_name));
                        fragmentNavClass = "";
                        subFragmentClass = "";
                    }
                    else if (getSupportFragmentManager().getBackStackEntryCount() == 1)
                    {
                        // A count of 1 leaves only the section entry, so only the sub-fragment
                        // marker is cleared and fragmentNavClass still names that section.
                        subFragmentClass = "";
                    }
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);

                    // syncState redraws the drawer indicator after home-as-up is turned off;
                    // without it the arrow image can remain.
                    toggle.syncState();

                    toolbar.setNavigationOnClickListener(new View.OnClickListener()

                    {

                        @Override

                        public void onClick(View v)

                        {

                            drawer.openDrawer(GravityCompat.START);

                        }

                    });

                }

            }

        });

        // The adapter gets notificationCount as it stands here. fetchNotifications below answers
        // asynchronously and never assigns it.
        setupHomeMenu();
        // Does nothing unless Constant.StartNotify is 1.
        fetchNotifications();
        Utils.checLogin(MainActivityLevel23.this);
        // A section chosen by a push message opens on launch. A null or unmatched value opens none
        // and leaves the home grid.
        if (Constant.fcmService != null)
        {
            Log.d("serviceKey", "onCreate: ------------------>" + Constant.fcmService);
            if (Constant.fcmService.equals("circular"))
            {
                navigationDrawerClick("CIRCULAR");

            }
            else if (Constant.fcmService.equals("newsletter"))
            {
                navigationDrawerClick("NEWS_LETTER");
            }
            else if (Constant.fcmService.equals("activity"))
            {
                // commit in loadNavFragment is asynchronous, so the two Constant values set next
                // are already in place when the service-activity fragment is created.
                navigationDrawerClick("SERVICE_ACTIVITY");
                Constant.From_NOTIF = 1;
                // This local MyPrefs shadows the prefs field for the rest of the branch.
                MyPrefs prefs = new MyPrefs(MainActivityLevel23.this);
                Constant.from = prefs.getUserType();
            }
            else if (Constant.fcmService.equals("notification"))
            {
                // Shows the message held in Constant.title and Constant.description, then clears
                // them.
                showSavedNotification();

            }

        }

    }

    /**
     * Header views are looked up inside the headerView layout rather than the activity root. Every
     * field here must be set before onCreate touches it.
     */
    public final void findViews()
    {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title TextView is searched inside the toolbar, not the whole layout.
        tvToolbarTitle = (TextView) toolbar.findViewById(R.id.tvToolbarTitle);
        gridRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        drawerRecycler = (RecyclerView) findViewById(R.id.recyclerDrawer);
        navigationView = (NavigationView) findViewById(R.id.navigationView);
        View headerLayout = findViewById(R.id.headerView);
        headerMemberNameView = headerLayout.findViewById(R.id.tvHeaderMemberName);
        headerPostView = headerLayout.findViewById(R.id.tvHeaderPost);
        headerLogoImage = headerLayout.findViewById(R.id.imgLionsDistLogo);
        headerEditButton = headerLayout.findViewById(R.id.btnEdit);
        homeLogoImage = findViewById(R.id.imghomeLionsDistLogo);
        drawer = (DrawerLayout) findViewById(R.id.drawerLayout);
        memberNameView = (TextView) findViewById(R.id.tvMemberName);
        clubNameView = (TextView) findViewById(R.id.tvClubName);
        memberPostView = (TextView) findViewById(R.id.tvMemberPost);
    }

    /**
     * Index 2, the connect tab for this screen, is drawn in the primary colour with its active
     * icon, and its click listener is empty. Tabs 0, 1, 3 and 4 are gray and start another
     * activity.
     */
    public final void setupTabs()
    {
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

        lcOfA_llList.get(0).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent lionClub = new Intent(MainActivityLevel23.this, Lions_Club_OfActivity.class);
                startActivity(lionClub);
                // finish removes this screen, so back from the opened tab does not return here.
                finish();
            }
        });
        lcOfA_llList.get(1).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // IS_GUEST_LOGIN is set to the opposite of IS_LOGIN before Landing starts, so
                // Landing sees a guest flag that agrees with the login flag.
                if (Helper.getBoolValue("IS_LOGIN"))
                {
                    Helper.setBoolValue("IS_GUEST_LOGIN", false);
                }
                else
                {
                    Helper.setBoolValue("IS_GUEST_LOGIN", true);
                }
                Intent landingIntent = new Intent(MainActivityLevel23.this, Landing.class);
                startActivity(landingIntent);
                finish();
            }
        });
        lcOfA_llList.get(2).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });

        lcOfA_llList.get(3).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(MainActivityLevel23.this, TodayInDistrict.class));
                finish();
            }
        });

        lcOfA_llList.get(4).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(MainActivityLevel23.this, Activity_District_youtube.class));
                finish();
            }
        });

    }

    /**
     * The keys must match the cases in navigationDrawerClick. The selected_item numbers set there
     * are counted against this list order; those after Club Ranking drop by one without it.
     */
    public final void setupDrawer()
    {
        // These strings are the keys that navigationDrawerClick switches on; a mismatch makes the
        // row do nothing except close the drawer.
        final String MENU_HOME = "HOME";
        final String MENU_CIRCULAR = "CIRCULAR";
        final String MENU_SERVICE_ACTIVITY = "SERVICE_ACTIVITY";
        final String MENU_MESSAGE = "MESSAGE";
        final String MENU_MY_CLUB = "MY_CLUB";
        final String MENU_NEWS_LETTER = "NEWS_LETTER";
        final String MENU_SEND_MESSAGE = "SEND_MESSAGE";
        final String MENU_CLUBRANKING = "CLUB_RANKING";
        final String MENU_SEND_EMAIL = "SEND_EMAIL";
        final String MENU_NOTIFICATIONS = "NOTIFICATIONS";
        final String MENU_EVENTS_REGISTRATIONS = "EVENTS & REGISTRATIONS";
        final String MENU_DUES_PAYMENT = "DUES & PAYMENT";
        final String MENU_CHANGE_PASSWORD = "CHANGE_PASS";
        final String MENU_LOGOUT = "LOGOUT";

        // Resulting positions: Home 0, Service Activity 1, Circular 2, News Letter 3, Club 4, Chat
        // 5, Send SMS 6, Send Email 7, Notifications 8. With Club Ranking: Club Ranking 9, Events
        // 10, Dues 11, Change Password 12, Logout 13. Without it: Events 9, Dues 10, Change
        // Password 11, Logout 12.
        DrawerMenu menuHome = new DrawerMenu("Home", MENU_HOME, R.drawable.ic_drawer_home);
        drawerMenus.add(menuHome);
        DrawerMenu menuServiceActivity = new DrawerMenu("Service Activity", MENU_SERVICE_ACTIVITY, R.drawable.ic_home_activity);
        drawerMenus.add(menuServiceActivity);
        DrawerMenu menuCircular = new DrawerMenu("Circular", MENU_CIRCULAR, R.drawable.ic_home_circular);
        drawerMenus.add(menuCircular);
        DrawerMenu menuNewsLetter = new DrawerMenu("News Letter", MENU_NEWS_LETTER, R.drawable.ic_home_newsletter);
        drawerMenus.add(menuNewsLetter);
        DrawerMenu menuClub = new DrawerMenu("Club", MENU_MY_CLUB, R.drawable.ic_home_myclub);
        drawerMenus.add(menuClub);

        DrawerMenu menuChat = new DrawerMenu("Chat", MENU_MESSAGE, R.drawable.ic_home_dgmsg);
        drawerMenus.add(menuChat);
        DrawerMenu menuSendMsg = new DrawerMenu("Send SMS", MENU_SEND_MESSAGE, R.drawable.ic_drawer_dgmsg);
        drawerMenus.add(menuSendMsg);

        DrawerMenu menuSendEmail = new DrawerMenu("Send Email", MENU_SEND_EMAIL, R.drawable.ic_bottom_email);
        drawerMenus.add(menuSendEmail);

        DrawerMenu menuNotification = new DrawerMenu("Notifications", MENU_NOTIFICATIONS, R.drawable.notification);
        drawerMenus.add(menuNotification);

        // getDistrictId must be non-null here, since equals is called on it. The same test in
        // setupHomeMenu, fetchNotifications and navigationDrawerClick keeps the row layout and the
        // highlight numbers in step.
        if (prefs.getDistrictId().equals("3233E2"))
        {
            DrawerMenu menuClubranking = new DrawerMenu("Club Ranking", MENU_CLUBRANKING, R.drawable.clubranking);
            drawerMenus.add(menuClubranking);
        }

        DrawerMenu menuEventsReg = new DrawerMenu("Events & Registrations", MENU_EVENTS_REGISTRATIONS, R.drawable.rupee);
        drawerMenus.add(menuEventsReg);
        DrawerMenu menuDuesPayment = new DrawerMenu("Dues & Payment", MENU_DUES_PAYMENT, R.drawable.clubdues);
        drawerMenus.add(menuDuesPayment);
        DrawerMenu menuChangePass = new DrawerMenu("Change Password", MENU_CHANGE_PASSWORD, R.drawable.ic_drawer_changepass);
        drawerMenus.add(menuChangePass);
        DrawerMenu menuLogout = new DrawerMenu("Logout", MENU_LOGOUT, R.drawable.ic_drawer_logout);
        drawerMenus.add(menuLogout);

        drawerAdapter = new Port23DrawerListAdapter(this, drawerMenus);
        // selected_item is static on the adapter class, so every instance shares it. Setting it to
        // 0 highlights Home when the drawer is first built.
        Port23DrawerListAdapter.selected_item = 0;
        Utils.recyclerview(this, drawerRecycler).setAdapter(drawerAdapter);

        // The same string resource serves as both the open and the close description.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        // The toggle has to be registered as a listener so it tracks drawer slides; syncState then
        // draws the indicator for the current closed state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        headerMemberNameView.setText(prefs.getMemberName());

        String memberImage = "https://member-images.example/lion_ass/images/member/" + prefs.getMemberImage();

        // getMemberImage must be non-null here. An empty name falls back to the bundled district
        // pin, but onCreate sets this image again right after this method returns.
        if (!prefs.getMemberImage().equals(""))
        {
            CustomGlide.loadCircleImageView(MainActivityLevel23.this, memberImage, headerLogoImage);
        }
        else
        {
            headerLogoImage.setImageResource(R.drawable.district_pin);
        }

    }

    /**
     * The grid has no Home tile, so its positions differ from the drawer's; clicks go through
     * homeMenus by position and then by key. Club Ranking is inserted only for the same district
     * id as in the drawer, which pushes the later tiles one place on.
     */
    public final void setupHomeMenu()
    {
        final String MENU_CIRCULAR = "CIRCULAR";
        final String MENU_SERVICE_ACTIVITY = "SERVICE_ACTIVITY";
        final String MENU_MESSAGE = "MESSAGE";
        final String MENU_MY_CLUB = "MY_CLUB";
        final String MENU_NEWS_LETTER = "NEWS_LETTER";
        final String MENU_SEND_MESSAGE = "SEND_MESSAGE";
        final String MENU_CLUBRANKING = "CLUB_RANKING";
        final String MENU_SEND_EMAIL = "SEND_EMAIL";
        final String MENU_EVENTS_REGISTRATIONS = "EVENTS & REGISTRATIONS";
        final String MENU_DUES_PAYMENT = "DUES & PAYMENT";
        HomeMenu menuServiceActivity = new HomeMenu("Service Activity", MENU_SERVICE_ACTIVITY, R.drawable.ic_home_activity);
        homeMenus.add(menuServiceActivity);
        HomeMenu menuCircular = new HomeMenu("Circular", MENU_CIRCULAR, R.drawable.ic_home_circular);
        homeMenus.add(menuCircular);
        HomeMenu menuNewsLetter = new HomeMenu("News Letter", MENU_NEWS_LETTER, R.drawable.ic_home_newsletter);
        homeMenus.add(menuNewsLetter);
        HomeMenu menuClub = new HomeMenu("Clubs", MENU_MY_CLUB, R.drawable.ic_home_myclub);
        homeMenus.add(menuClub);
        HomeMenu menuChat = new HomeMenu("Chat", MENU_MESSAGE, R.drawable.ic_home_dgmsg);
        homeMenus.add(menuChat);
        HomeMenu menuSendMessage = new HomeMenu("Send SMS", MENU_SEND_MESSAGE, R.drawable.ic_drawer_dgmsg);
        homeMenus.add(menuSendMessage);
        HomeMenu menuSendEmail = new HomeMenu("Send Email", MENU_SEND_EMAIL, R.drawable.ic_bottom_email);
        homeMenus.add(menuSendEmail);

        if (prefs.getDistrictId().equals("3233E2"))
        {
            HomeMenu menuClubRanking = new HomeMenu("Club Ranking", MENU_CLUBRANKING, R.drawable.clubranking);
            homeMenus.add(menuClubRanking);
        }

        HomeMenu menuEventsReg = new HomeMenu("Events & Registrations", MENU_EVENTS_REGISTRATIONS, R.drawable.rupee);
        homeMenus.add(menuEventsReg);
        HomeMenu menuDuesPayment = new HomeMenu("Dues & Payment", MENU_DUES_PAYMENT, R.drawable.clubdues);
        homeMenus.add(menuDuesPayment);

        Log.d("NOTI_COUNTER", "onActivityResult: ----------> " + notificationCount);
        homeMenuAdapter = new HomeMenuAdapter(this, homeMenus, notificationCount);
        // Two columns; the returned recycler is kept as homeRecycler.
        homeRecycler = Utils.gridLayout(this, 2, gridRecycler);
        homeRecycler.setAdapter(homeMenuAdapter);
        // The touch listener reads homeMenus by adapter position, so the list must keep the order
        // and size the adapter was built with.
        homeRecycler.addOnItemTouchListener(new RecycleViewClick.RecyclerTouchListener(this,gridRecycler, new RecycleViewClick.ClickListener()
        {
            @Override
            public void onClick(View view, final int position)
            {
                HomeMenu menu = homeMenus.get(position);
                // Routing through navigationDrawerClick also moves the drawer highlight to the
                // tile's section.
                navigationDrawerClick(menu.getKey());
            }

            @Override
            public void onLongClick(View view, int position) {}

        }));
    }



    /**
     * Class name of the section shown in frameLayoutMain, or "" for the home grid.
     */
    public String fragmentNavClass = "";

    /**
     * Loads a top-level section. Asking for the section already shown does nothing. The caller has
     * still set the title, though, and any fragment it created is dropped; the circular and chat
     * callers, whose fields onActivityResult refreshes, keep the one already shown.
     */
    public void loadNavFragment(Fragment fragment, int from)
    {
        if (!fragmentNavClass.equals(fragment.getClass().getName()))
        {

            // Clearing every entry first means a section change never stacks; afterwards the back
            // stack holds this one entry.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            // The from code is passed through as the argument "from". Codes 2, 8 and 9 also add a
            // marker string; Club Ranking passes 8 as well, so it receives the same sms extra.
            bundle.putInt("from", from);
            if (from == 2)//MESSAGE
            {
                bundle.putString("chat", "chat");
            }
            else if (from == 8)//SEND_MESSAGE
            {
                bundle.putString("sms", "sms");
            }
            else if (from == 9)
            {
                bundle.putString("sms", "email");
            }
            fragment.setArguments(bundle);
            fragTransaction.replace(R.id.frameLayoutMain, fragment);
            // The class name is both the marker for later repeat checks and the back-stack entry
            // name.
            fragmentNavClass = fragment.getClass().getName();
            fragTransaction.addToBackStack(fragmentNavClass);
            fragTransaction.commit();
        }
    }

    /**
     * Adds over frameFullScreen instead of replacing, so the section underneath stays alive.
     * Because the marker is shared with loadSubFragment, the same class asked for through either
     * method is ignored until the back stack falls to 1 or 0 entries.
     */
    public void loadFullScreenFragment(Fragment fragment)
    {
        if (!subFragmentClass.equals(fragment.getClass().getName()))
        {
            FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
            fragTransaction.add(R.id.frameFullScreen, fragment);
            subFragmentClass = fragment.getClass().getName();
            fragTransaction.addToBackStack(subFragmentClass);
            fragTransaction.commit();
        }
    }
    public void loadSubFragment(Fragment fragment)
    {

        if (!subFragmentClass.equals(fragment.getClass().getName()))
        {
            FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
            // Added on top of the section in frameLayoutMain, so back removes just this fragment
            // and shows the section again.
            fragTransaction.add(R.id.frameLayoutMain, fragment);
            subFragmentClass = fragment.getClass().getName();
            fragTransaction.addToBackStack(subFragmentClass);
            fragTransaction.commit();
        }
    }

    public final void fetchNotifications()
    {
        if (Constant.StartNotify == 1)
        {
            // On Android, Retrofit delivers these callbacks on the main thread, so views can be
            // touched directly. A failure leaves the screen unchanged.
            WebServiceHelper.getRetrofitWithDist().create(NotificationAPI.class).getNotification().enqueue(new Callback<NotificationResponse>()
            {
                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response)
                {
                    if (response.body() != null && response.body().isStatus())
                    {
                        // The banner is set up only for this district id. The dialog is shown for
                        // any district when data is non-empty, and that check is what lets
                        // showNotificationDialog read element 0.
                        if (prefs.getDistrictId().equals("3233E2"))
                        {
                            setupBannerSlider(response.body().getData());
                        }
                        if (!response.body().getData().isEmpty())
                        {
                            showNotificationDialog(response.body().getData());
                        }
                    }
                }

                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t)
                {

                }
            });
        }
    }

    /**
     * Each case sets the title, loads its screen, moves the static drawer highlight and notifies
     * the adapter. The drawer closes at the end for every key, unknown ones included.
     */
    @SuppressLint("SetTextI18n")
    public void navigationDrawerClick(String key)
    {
        switch (key)
        {
            case "HOME":
                // Clearing both markers and popping every entry returns to the home grid, and the
                // back-stack listener then sees a count of 0.
                fragmentNavClass = "";
                subFragmentClass = "";
                tvToolbarTitle.setText("Lions Connect");
                Port23DrawerListAdapter.selected_item = 0;
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;

            case "CIRCULAR":
                tvToolbarTitle.setText("Circular");

                // When Circular is already showing, the existing instance is passed on and
                // loadNavFragment ignores it, so onActivityResult still refreshes the visible
                // fragment.
                if (!fragmentNavClass.equals(DGCircularMainFragment.class.getName()))
                {
                    circularFragment = new DGCircularMainFragment();
                }
                loadNavFragment(circularFragment, 0);
                Port23DrawerListAdapter.selected_item = 2;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "SERVICE_ACTIVITY"://Service Activity
                tvToolbarTitle.setText("Service Activity");
                // A new instance is made on every call and is dropped if this section is already
                // showing.
                loadNavFragment(new RCServiceActFragment(""), 0);

                Port23DrawerListAdapter.selected_item = 1;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "MESSAGE":
                // As with Circular, the shown inbox is kept so request 25 in onActivityResult
                // refreshes the one on screen.
                if (!fragmentNavClass.equals(InboxFragment.class.getName()))
                {
                    inboxFragment = new InboxFragment();
                }
                tvToolbarTitle.setText("Chat Conversation");
                loadNavFragment(inboxFragment, 2);
                Port23DrawerListAdapter.selected_item = 5;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "MY_CLUB":
                tvToolbarTitle.setText("Clubs");
                loadNavFragment(new RCMyClubsFragment(), 3);
                Port23DrawerListAdapter.selected_item = 4;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "NEWS_LETTER":
                newsLetterFragment = new DGNewsLetterMainFregment();
                tvToolbarTitle.setText("News Letter");
                loadNavFragment(newsLetterFragment, 4);
                Port23DrawerListAdapter.selected_item = 3;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "SEND_MESSAGE":
                smsConvoFragment = new SMSConvoFragment();
                tvToolbarTitle.setText("SMS Conversation");
                loadNavFragment(smsConvoFragment, 8);
                Port23DrawerListAdapter.selected_item = 6;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "SEND_EMAIL":
                // Send Email opens AddSMSInbox with from set to email instead of loading a
                // fragment, so the title and the back stack stay as they were.
                Intent i = new Intent(this, AddSMSInbox.class);
                i.putExtra("from", "email");
                startActivity(i);
                Port23DrawerListAdapter.selected_item = 7;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "NOTIFICATIONS":
                tvToolbarTitle.setText("Notifications");
                loadNavFragment(new Notification_fragment(), 12);
                Port23DrawerListAdapter.selected_item = 8;
                drawerAdapter.notifyDataSetChanged();
                break;
            case "CLUB_RANKING":

                tvToolbarTitle.setText("Club Ranking");
                loadNavFragment(new ClubRanking(), 8);
                Port23DrawerListAdapter.selected_item = 9;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "EVENTS & REGISTRATIONS":
                eventListFragment = new AllEventListFragment();
                tvToolbarTitle.setText("Events & Registrations");
                loadNavFragment(eventListFragment, 10);
                // Without Club Ranking at 9, Events moves up to 9; the two cases below shift the
                // same way.
                Port23DrawerListAdapter.selected_item = prefs.getDistrictId().equals("3233E2") ? 10 : 9;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "DUES & PAYMENT":
                duePaymentFragment = new DuePaymentFragment();
                tvToolbarTitle.setText("Club Dues");
                loadNavFragment(duePaymentFragment, 11);
                Port23DrawerListAdapter.selected_item = prefs.getDistrictId().equals("3233E2") ? 11 : 10;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "CHANGE_PASS":
                tvToolbarTitle.setText("Change Password");
                loadNavFragment(new ChangePassword(), 13);
                Port23DrawerListAdapter.selected_item = prefs.getDistrictId().equals("3233E2") ? 12 : 11;
                drawerAdapter.notifyDataSetChanged();
                break;

            case "LOGOUT":
                // Only shows the confirmation dialog; the highlight is left where it was.
                Utils.showLogoutDialog(this, getResources().getString(R.string.are_you_sure_you_want_logout));
                break;

        }
        drawer.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 23 refreshes the circular list and request 25 refreshes the chat list, each only
        // on RESULT_OK and only if that fragment was created.
        if (requestCode == 23)
        {
            if (resultCode == RESULT_OK)
            {
                if (circularFragment != null)
                {
                    circularFragment.callMethods();
                }
            }
        }
        else if(requestCode==25)
        {
            if (resultCode == RESULT_OK)
            {
                if (inboxFragment != null)
                {
                    inboxFragment.getChatList();
                }
            }
        }


        // Every RESULT_OK, including the login from openLogin, also resets the menu: item 0 is
        // shown when logged out and item 1 when logged in. optionsMenu must already be created by
        // then.
        if (resultCode == RESULT_OK)
        {
            if (myPrefs != null)
            {
                if (myPrefs.getIsLogin())
                {
                    optionsMenu.getItem(0).setVisible(false);
                    optionsMenu.getItem(1).setVisible(true);
                }
                else
                {
                    optionsMenu.getItem(0).setVisible(true);
                    optionsMenu.getItem(1).setVisible(false);
                }
            }
        }
    }

    /**
     * The drawer branch returns, so the same press does not go on to the back-stack
     * handling below.
     */
    @SuppressLint("SetTextI18n")

    @Override
    public void onBackPressed()
    {
        // The drawer check goes first so a press closes an open drawer before it can pop anything.
        if (drawer.isDrawerOpen(GravityCompat.START))
        {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        else
        {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            {
                subFragmentClass = "";
                fragmentNavClass = "";
            }
            else if (getSupportFragmentManager().getBackStackEntryCount() == 1)
            {
                subFragmentClass = "";
                Port23DrawerListAdapter.selected_item = 0;
                drawerAdapter.notifyDataSetChanged();
            }
        }
        Log.d("back stack count ", "" + getSupportFragmentManager().getBackStackEntryCount());
        // Two presses within 2000 ms exit. Example: a press at time t shows the toast; another at
        // t+1.5 s exits, but one at t+2.5 s finds the flag reset and shows the toast again.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0)
        {
            if (exitPending)
            {
                super.onBackPressed();
            }
            else
            {
                Toast.makeText(this, "Press back again to exit..", Toast.LENGTH_SHORT).show();
                exitPending = true;
                // A Handler created here posts to the main thread, so exitPending is only written
                // on that thread.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        exitPending = false;
                    }
                }, 2000);

            }

        }
        else
        {
            // popBackStack is asynchronous; the back-stack listener in onCreate updates the
            // toolbar once the pop has run.
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * True during the 2000 ms window after the first back press at the root.
     */
    public boolean exitPending = false;

    /**
     * Keeps the menu for onActivityResult. If myPrefs is null, both items keep the visibility set
     * in the menu resource; item 0 must be login and item 1 logout.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        optionsMenu = menu;
        if (LionsConnectActivity.myPrefs != null)
        {
            if (LionsConnectActivity.myPrefs.getIsLogin())
            {
                menu.getItem(0).setVisible(false);
                menu.getItem(1).setVisible(true);
            }
            else
            {
                menu.getItem(0).setVisible(true);
                menu.getItem(1).setVisible(false);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here.
        switch (item.getItemId())
        {
            case R.id.action_login:
                // The result comes back through onActivityResult, whose generic RESULT_OK branch
                // swaps the login and logout items.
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

    public final void openLogin()
    {
        Intent intent = new Intent(this, LoginActivity.class);
        // Request code 1 has no branch of its own in onActivityResult; only the generic RESULT_OK
        // handling applies to it.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onResume()
    {
        // startStep1 runs on every return to the foreground, not only at creation.
        super.onResume();
        InterNet internet = new InterNet();
        internet.startStep1(MainActivityLevel23.this);
    }

    @Override
    protected void onDestroy()
    {
        // cancel stops any further banner runs, and cancelling a timer that never had a task
        // scheduled is allowed.
        timer.cancel();
        super.onDestroy();
    }


    /**
     * data must hold at least one item, and only the first title and description are shown. The
     * dialog cannot be cancelled from outside, so only the close text or OK dismisses it.
     */
    public final void showNotificationDialog(List<DataItem> data)
    {
        final AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        builder.setCancelable(false);
        View dialogView = inflater.inflate(R.layout.dlg_notification, null);
        builder.setView(dialogView);
        dialog = builder.create();

        TextView tv_closeDIalog = dialogView.findViewById(R.id.tv_close_dialog),
                tv_title = dialogView.findViewById(R.id.tv_noti_title),
                tv_description = dialogView.findViewById(R.id.tv_noti_disc);
        Button btnOK = dialogView.findViewById(R.id.btn_ok);
        tv_title.setText(data.get(0).getNotiTitle());
        tv_description.setText(data.get(0).getNotiDesscription());
        tv_closeDIalog.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                // Setting StartNotify to 0 makes fetchNotifications skip the request in any later
                // onCreate.
                Constant.StartNotify = 0;
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                Constant.StartNotify = 0;
            }
        });
        dialog.show();
    }

    /**
     * Shows the message from Constant.title and Constant.description in a non-cancelable dialog.
     * It clears the stored data as soon as the dialog is shown, not when it is dismissed, so the
     * same message is not shown twice.
     */
    public final void showSavedNotification()
    {
        final AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        builder.setCancelable(false);
        View dialogView = inflater.inflate(R.layout.dlg_notification_databse, null);
        builder.setView(dialogView);
        dialog = builder.create();

        TextView tv_closeDIalog = dialogView.findViewById(R.id.tv_close_dialog),
                tv_title = dialogView.findViewById(R.id.tv_noti_title),
                tv_description = dialogView.findViewById(R.id.tv_noti_disc);
        Button btnOK = dialogView.findViewById(R.id.btn_ok);
        tv_title.setText(Constant.title);
        tv_description.setText(Constant.description);
        tv_closeDIalog.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Everything in the FCM_NOTIFICATION preferences is removed; commit writes synchronously
        // before the Constant fields are blanked.
        SharedPreferences pref = getSharedPreferences("FCM_NOTIFICATION", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        Constant.title = "";
        Constant.description = "";
        Constant.date = "";
    }

    public final void setupBannerSlider(final List<DataItem> banners)
    {
        // Looked up here rather than in findViews, so bannerRecycler stays null unless the banner
        // branch in fetchNotifications runs.
        bannerRecycler = (RecyclerView) findViewById(R.id.rv_rotateBanner);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mLionActivity, LinearLayoutManager.HORIZONTAL, false)
        {

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, final RecyclerView.State state, final int position)
            {
                // The scroller takes 100/densityDpi ms per pixel, four times
                // LinearSmoothScroller's default of 25/densityDpi. At 480 dpi that is about 0.208
                // ms per pixel, so a 1080 px page takes about 225 ms.
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(MainActivityLevel23.this.mLionActivity)
                {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
                    {
                        return 100f / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        bannerRecycler.setLayoutManager(linearLayoutManager);
        // The snap helper settles each scroll on one whole banner, so the timer always lands on a
        // full page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(bannerRecycler);

        bannerRecycler.setAdapter(new Rotate_adapter(mLionActivity, banners));
        // The first run fires at once (delay 0), then every 5000 ms on the Timer's own thread. The
        // counter is bumped and wrapped in the Runnable posted to the UI thread, before the
        // scroll. With 3 banners the counter goes 1, 2, then 3, which is reset to 0 in the same
        // tick.
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                // TimerTask.run executes on the Timer's thread, so view work is posted to the UI
                // thread through mLionActivity.
                mLionActivity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bannerPosition++;
                        if (bannerPosition >= banners.size())
                        {
                            bannerPosition = 0;
                        }
                        if (Integer.valueOf(bannerPosition) != null)
                        {
                            if (bannerRecycler != null)
                            {
                                bannerRecycler.smoothScrollToPosition(bannerPosition);
                            }
                        }
                    }
                });
            }
        }, 0, 5000);
    }

}
