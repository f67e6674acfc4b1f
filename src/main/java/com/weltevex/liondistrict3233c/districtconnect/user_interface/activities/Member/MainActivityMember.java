/*
 * Runs the member home screen: a toolbar with a side drawer, a two-column grid of home tiles, a
 * bottom bar of five shortcuts, and, for one district id, a rotating banner filled by the
 * notification request. onCreate binds the views and fills the drawer and the grid from fixed
 * entries. It then fetches notifications and acts on any start key held in Constant.fcmService.
 * Drawer taps and grid taps both go through navigationDrawerClick, which swaps fragments into the
 * main frame through loadNavFragment. Three pieces of state are shared: the two remembered
 * fragment class names and the static MemberDrawerList.selected_item. The back stack listener and
 * onBackPressed reset them as entries are popped.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Member;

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
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.DrawerListAdapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.HomeMenuAdapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.Member.MemberDrawerList;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.Rotate_adapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.ChangePassword;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.ClubRanking;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.DGCircularMainFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.DGMyDistrictInfo;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DGNewsLetterMainFregment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Member.Member_MemberFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ActivitiesFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.CurrentTeamListFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.MembersInDistFragment;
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
import retrofit2.Retrofit;

public class MainActivityMember extends LionsConnectActivity {

    /**
     * Created in setupDrawerMenu. The back stack listener calls syncState on it, so it must exist
     * before the first back stack change.
     */
    public ActionBarDrawerToggle toggle;
    public Toolbar toolbar;
    public NavigationView navigationView;
    public DrawerLayout drawer;
    public View headerView;
    /**
     * mainRecyclerView is the view found in the layout. homeMenuRecyclerView is whatever
     * Utils.gridLayout returns for it, and that returned view is the one that gets the adapter and
     * the touch listener.
     */
    public RecyclerView mainRecyclerView, drawerRecyclerView, homeMenuRecyclerView;
    /**
     * Filled once in setupHomeMenu. A grid tap reads the entry at the tapped position, so this
     * list and the adapter must stay in the same order.
     */
    public ArrayList<HomeMenu> homeMenus;
    public ArrayList<DrawerMenu> drawerMenus;
    public MemberDrawerList memberDrawerAdapter;
    public HomeMenuAdapter homeMenuAdapter;
    public MyPrefs prefs;
    /**
     * Read only in onActivityResult, where each one is refreshed after a matching request code and
     * skipped while it is null.
     */
    public DGNewsLetterMainFregment newsLetterFragment;
    public DGCircularMainFragment circularFragmentDG;
    public Today todayFragment;

    public TextView memberNameText, headerMemberNameText, memberPostText, headerPostText, clubNameText, tvToolbarTitle;
    /**
     * Holds the class name of the fragment last added by loadFullScreenFragment or
     * loadSubFragment. An empty string means none, so the next add of any class goes through. It
     * is reset on HOME and when the back stack drops to one or zero entries.
     */
    public String currentFragmentClassName = "";
    public CircleImageView headerLogoImage, homeLogoImage;
    /**
     * Passed by value to HomeMenuAdapter when setupHomeMenu builds the grid, so later changes to
     * this field do not reach that adapter from here.
     */
    public int notificationCount = 0;
    public RecyclerView bannerRecyclerView;
    /**
     * Index of the banner last scrolled to. The timer task in setupBanner advances it and wraps it
     * back to 0.
     */
    public int bannerPosition = 0;
    /**
     * A single timer used for the whole life of the activity. onDestroy cancels it so its
     * scheduled task stops.
     */
    public Timer bannerTimer = new Timer();
    /**
     * Kept from onCreateOptionsMenu so that onActivityResult can switch the login and logout
     * items. Both items are reached by position, 0 and 1.
     */
    public Menu optionsMenu;

    /**
     * Holds the class name of the fragment last placed by loadNavFragment, and is empty while the
     * home grid is showing. It stops a repeated tap on the same entry from rebuilding that
     * fragment.
     */
    public String fragmentNavClass = "";

    public LinearLayout editButton;




    /**
     * ButterKnife.bind in onCreate fills this list and the two below. All three share one index
     * order, taken from the ids: 0 service activity, 1 district, 2 connect, 3 today, 4 youtube.
     */
    @BindViews({R.id.iv_service_activity,R.id.iv_district,
            R.id.iv_connect,R.id.iv_today,R.id.iv_youtube})
    public List<ImageView> lcOfA_ivList;

    @BindViews({R.id.ll_service_activity,R.id.ll_district,
            R.id.ll_connect,R.id.ll_today,R.id.ll_youtube})
    public List<LinearLayout> lcOfA_llList;

    @BindViews({R.id.tv_service_activity,R.id.tv_district,
            R.id.tv_connect,R.id.tv_today,R.id.tv_youtube})
    public List<LionsClub_TextView> lcOfA_tvList;


    /**
     * It is used to setup drawer menu.
     */
    public final void setupDrawerMenu() {
        // Entries are appended in display order, and that order fixes the selected_item indices
        // used in navigationDrawerClick: 0 home, 1 my district, 2 current team, 3 members, 4
        // members in district, 5 service activity, then club ranking at 6 only when it is added.
        DrawerMenu drawerMenu = new DrawerMenu(getResources().
                getString(R.string.home),
                "HOME",
                R.drawable.ic_drawer_home);

        drawerMenus.add(drawerMenu);

        drawerMenu = new DrawerMenu(
                "My District",
                "MY_DIST_INFO",
                R.drawable.ic_home_members);
        drawerMenus.add(drawerMenu);


        drawerMenu = new DrawerMenu(getResources().
                getString(R.string.current_team),
                "CURRENT_TEAM",
                R.drawable.ic_home_curteam);
        drawerMenus.add(drawerMenu);

        drawerMenu = new DrawerMenu(getResources().
                getString(R.string.members),
                "MEMBERS",
                R.drawable.ic_home_members);
        drawerMenus.add(drawerMenu);

        drawerMenu = new DrawerMenu(getResources().
                getString(R.string.members_in_district),
                "MEMBER_IN_DIST",
                R.drawable.ic_home_memindist);
        drawerMenus.add(drawerMenu);

        drawerMenu = new DrawerMenu(getResources().
                getString(R.string.service_activity),
                "SERVICE_ACTIVITY",
                R.drawable.ic_home_activity);
        drawerMenus.add(drawerMenu);

        // The club ranking entry is added only for this one district id, and it moves change
        // password and logout down by one place. navigationDrawerClick repeats the same test to
        // choose the highlight for change password: 7 with the entry, 6 without it.
        if (prefs.getDistrictId().equals("3233E2")){
            drawerMenu = new DrawerMenu(getResources().
                    getString(R.string.club_ranking),
                    "CLUB_RANKING",
                    R.drawable.clubranking);
            drawerMenus.add(drawerMenu);
        }

        drawerMenu = new DrawerMenu(getResources().
                getString(R.string.change_password),
                "CHANGE_PASS",
                R.drawable.ic_drawer_changepass);
        drawerMenus.add(drawerMenu);

        drawerMenu = new DrawerMenu(getResources().
                getString(R.string.logout),
                "LOGOUT",
                R.drawable.ic_drawer_logout);
        drawerMenus.add(drawerMenu);

        // selected_item is static on the adapter class. Setting it to 0 here makes home the
        // highlighted row before the list is attached.
        memberDrawerAdapter = new MemberDrawerList(this, drawerMenus);
        MemberDrawerList.selected_item = 0;
        Utils.recyclerview(this, drawerRecyclerView).setAdapter(memberDrawerAdapter);

        // Needs toolbar and drawer from findViews, which onCreate calls first. The app name string
        // is used for both the open and the close description. syncState then draws the indicator
        // to match whether the drawer is currently open.
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.app_name,R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
    }


    /**
     * It is used to find view ids
     */
    public final void findViews() {
        // Must run after setContentView and before any code that uses these fields. headerView is
        // looked up in the activity layout, and its child views are found through it.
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
        memberNameText = findViewById(R.id.tvMemberName);
        clubNameText = findViewById(R.id.tvClubName);
        memberPostText = findViewById(R.id.tvMemberPost);
    }

    public final void fetchNotifications(){

        // The request runs only while Constant.StartNotify is 1. Closing the notification dialog
        // sets it to 0, so any later call in the same process skips the request.
        if (Constant.StartNotify == 1){
            Retrofit retrofit = WebServiceHelper.getRetrofitWithDist();

            NotificationAPI service = retrofit.create(NotificationAPI.class);
            Call<NotificationResponse> call = service.getNotification();

            call.enqueue(new Callback<NotificationResponse>() {
                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                    // Needs a body whose status is true. The data list is then used twice: as
                    // banner items for the one district id, and, when it is not empty, its first
                    // item supplies the dialog text.
                    if (response.body() != null && response.body().isStatus() == true){
                        if (prefs.getDistrictId().equals("3233E2")){
                            setupBanner(response.body().getData());
                        }
                        if (!response.body().getData().isEmpty()){
                            showNotificationDialog(response.body().getData());
                        }
                    }
                }

                // Failures are dropped without any message. StartNotify stays unchanged, so the
                // next call to fetchNotifications sends the request again.
                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {

                }
            });
        }

    }

    /**
     * Shows the message whose title and description were placed in Constant. It then clears both
     * the FCM_NOTIFICATION preferences and the Constant copy, so the same message does not appear
     * again.
     */
    public final void showStoredNotificationDialog(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        // Back presses and outside taps do not close the dialog. The close text and the OK button
        // are the only ways out, and both just dismiss it.
        dialogBuilder.setCancelable(false);
        // Inflated without a parent, because the AlertDialog supplies its own container through
        // setView.
        View dialogView = inflater.inflate(R.layout.dlg_notification_databse,null);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();

        TextView tv_close_dialog, tv_noti_title, tv_noti_disc;
        Button btn_ok;
        tv_close_dialog = dialogView.findViewById(R.id.tv_close_dialog);
        tv_noti_title = dialogView.findViewById(R.id.tv_noti_title);
        tv_noti_disc = dialogView.findViewById(R.id.tv_noti_disc);
        btn_ok = dialogView.findViewById(R.id.btn_ok);

        tv_noti_title.setText(Constant.title);
        tv_noti_disc.setText(Constant.description);


        tv_close_dialog.setOnClickListener(new View.OnClickListener() {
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







        // Clearing happens straight after show, not on dismiss. The stored data is therefore gone
        // even if the dialog is still open when the activity ends.
        dialog.show();

        //---------------After showing the dialog, clear the stored notification ----------------

        SharedPreferences prefs = getSharedPreferences("FCM_NOTIFICATION",MODE_PRIVATE);
        // The local name prefs hides the MyPrefs field inside this method, so this editor works
        // only on the FCM_NOTIFICATION file. clear removes every key in that file.
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // commit writes synchronously on the calling thread, unlike apply, which writes in the
        // background.
        editor.commit();

        // Empties the in-memory copy, so a second call would show blank text instead of the old
        // message.
        Constant.title = "";
        Constant.description = "";
        Constant.date = "";



    }


        /**
         * Marks connect, at index 2, as the current tab: it gets the primary text colour while the
         * other four labels are gray. Images for indices 0, 1 and 3 use grayscale drawables. The
         * lists must already be bound by ButterKnife, which onCreate does before calling this
         * method.
         */
        public final void setupBottomMenu(){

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
                // Every tab except connect starts its activity and finishes this one, so pressing
                // back from there does not return here.
                Intent lionsClubOfIntent = new Intent(MainActivityMember.this, Lions_Club_OfActivity.class);
                startActivity(lionsClubOfIntent);
                finish();
            }
        });

        lcOfA_llList.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before Landing opens, the guest flag is set to the opposite of the stored
                // IS_LOGIN value: false for a logged-in user, true for everyone else.
                if (Helper.getBoolValue("IS_LOGIN")){
                    Helper.setBoolValue("IS_GUEST_LOGIN", false);
                }else{
                    Helper.setBoolValue("IS_GUEST_LOGIN", true);
                }
                Intent landingIntent = new Intent(MainActivityMember.this, Landing.class);
                startActivity(landingIntent);
                finish();

            }
        });

        // Connect is the tab this screen stands for, so tapping it does nothing.
        lcOfA_llList.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        lcOfA_llList.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivityMember.this, TodayInDistrict.class));
                finish();
            }
        });

        lcOfA_llList.get(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivityMember.this, Activity_District_youtube.class));
                finish();
            }
        });
    }

    /**
     * It is used to add passed fragment object to the full screen frame.
     *
     * @param fragment fragment object which is to be added.
     */
    public void loadFullScreenFragment(Fragment fragment) {
        // Skips the add when the last added fragment has the same class, so two quick taps give
        // only one instance. The fragment is added on top of frameFullScreen rather than replacing
        // its content, and its back stack entry is named by class so that back removes it.
        if (!currentFragmentClassName.equals(fragment.getClass().getName())) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.add(R.id.frameFullScreen, fragment);
            currentFragmentClassName = fragment.getClass().getName();

            transaction.addToBackStack(currentFragmentClassName);
            transaction.commit();
        }
    }

    /**
     * It is used to replace specified fragment with passed fragment object.
     *
     * @param fragment fragment object which is to be replaced.
     */
    public void loadNavFragment(Fragment fragment, int from) {
        // Used for top-level navigation. The whole back stack is popped first, which removes any
        // full-screen or sub fragments and leaves only this fragment's entry afterwards. The
        // same-class check uses fragmentNavClass, which is separate from the name used by the two
        // add methods.
        if (!fragmentNavClass.equals(fragment.getClass().getName())) {

            // popBackStack is queued rather than run at once. The replace transaction below is
            // committed after it, so the pop is applied first.
            getSupportFragmentManager().popBackStack(null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The from code tells the fragment where it was opened from, and codes 3, 8 and 9 add
            // one more key. For example, from 8 gives from=8 with sms="sms", from 9 gives from=9
            // with sms="email", and from 3 gives chat="chat". Any other code carries only from.
            Bundle b = new Bundle();
            b.putInt("from", from);
            if (from == 3) {
                b.putString("chat", "chat");
            } else if (from == 8) {
                b.putString("sms", "sms");
            } else if (from == 9) {
                b.putString("sms", "email");
            }
            // setArguments must be called before the transaction commits. It replaces any
            // arguments the fragment already had.
            fragment.setArguments(b);
            transaction.replace(R.id.frameLayoutMain, fragment);
            fragmentNavClass = fragment.getClass().getName();
            // The entry is named by class. Because of the pop above, the stack then holds only
            // this one entry, and onBackPressed handles that as the count-of-one case.
            transaction.addToBackStack(fragmentNavClass);
            transaction.commit();
        }
    }


    /**
     * It is used to add passed fragment object on top of the main frame.
     *
     * @param fragment fragment object which is to be added.
     */
    public void loadSubFragment(Fragment fragment) {
        // Adds the fragment on top of the current nav fragment in the same frame and leaves that
        // fragment underneath. It shares currentFragmentClassName with loadFullScreenFragment, so
        // the same class cannot be added twice in a row through either method.
        if (!currentFragmentClassName.equals(fragment.getClass().getName())) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.add(R.id.frameLayoutMain, fragment);

            currentFragmentClassName = fragment.getClass().getName();
            transaction.addToBackStack(currentFragmentClassName);
            transaction.commit();
        }
    }

    /**
     * It is used to setup home menu and add click listener on it.
     */
    public final void setupHomeMenu() {
        // The grid repeats the drawer entries except home, change password and logout. Its keys
        // are the same strings, so a tile tap goes through navigationDrawerClick exactly like a
        // drawer tap.
        HomeMenu homeMenu = new HomeMenu(
                "My District",
                "MY_DIST_INFO",
                R.drawable.ic_home_members);
        homeMenus.add(homeMenu);


        homeMenu = new HomeMenu(getResources().
                getString(R.string.current_team),
                "CURRENT_TEAM",
                R.drawable.ic_home_curteam);
        homeMenus.add(homeMenu);


        homeMenu = new HomeMenu(getResources().
                getString(R.string.members),
                "MEMBERS",
                R.drawable.ic_home_members);
        homeMenus.add(homeMenu);

        homeMenu = new HomeMenu(getResources().
                getString(R.string.members_in_district),
                "MEMBER_IN_DIST",
                R.drawable.ic_home_memindist);
        homeMenus.add(homeMenu);

        homeMenu = new HomeMenu(getResources().
                getString(R.string.service_activity),
                "SERVICE_ACTIVITY",
                R.drawable.ic_home_activity);
        homeMenus.add(homeMenu);


        // Uses the same district test as the drawer. With it the grid has six tiles in three rows
        // of two; without it there are five.
        if (prefs.getDistrictId().equals("3233E2")){
            homeMenu = new HomeMenu(getResources().
                    getString(R.string.club_ranking),
                    "CLUB_RANKING",
                    R.drawable.clubranking);
            homeMenus.add(homeMenu);
        }

        // Logs the count that is about to be handed to the adapter.
        Log.d("NOTI_COUNTER", "onActivityResult: ----------> "+ notificationCount);

        homeMenuAdapter = new HomeMenuAdapter(MainActivityMember.this, homeMenus, notificationCount);

        // Sets up two columns. The view returned by Utils.gridLayout is the one the adapter and
        // the touch listener are attached to.
        homeMenuRecyclerView = Utils.gridLayout(MainActivityMember.this,
                2, mainRecyclerView);
        homeMenuRecyclerView.setAdapter(homeMenuAdapter);

        homeMenuRecyclerView.addOnItemTouchListener(new RecycleViewClick.RecyclerTouchListener(
                MainActivityMember.this, mainRecyclerView,
                new RecycleViewClick.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        // position indexes homeMenus directly. This holds because the adapter was
                        // built from this same list.
                        HomeMenu menu = homeMenus.get(position);
                        navigationDrawerClick(menu.getKey());
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));
    }

    /**
     * Request code 1 matches none of the refresh branches in onActivityResult. Only the later
     * resultCode check, which updates the menu items, applies to it.
     */
    public final void openLogin() {
        startActivityForResult(new Intent(this, LoginActivity.class), 1);
    }

    /**
     * It is used to change fragment according to navigation drawer click.
     *
     * @param key The value of which menu is clicked.
     */

    public void navigationDrawerClick(String key) {
        // For each key, the switch sets the toolbar title, swaps in the fragment through
        // loadNavFragment with its from code, and sets the static drawer highlight to that entry's
        // index in setupDrawerMenu's order. It then asks the adapter to redraw. An unknown key
        // matches no case and only closes the drawer.
        switch (key) {
            case "HOME":
                // HOME clears both remembered class names so that any fragment can be opened
                // again. It then empties the back stack, which brings back the grid that sits
                // behind the fragments.
                fragmentNavClass = "";
                currentFragmentClassName = "";
                tvToolbarTitle.setText("Lions Connect");
                MemberDrawerList.selected_item = 0;
                getSupportFragmentManager().popBackStack(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);

                break;

            case "MY_DIST_INFO":
                tvToolbarTitle.setText("My District");
                loadNavFragment(new DGMyDistrictInfo(), 0);
                MemberDrawerList.selected_item = 1;
                memberDrawerAdapter.notifyDataSetChanged();
                break;

            case "CURRENT_TEAM":
                tvToolbarTitle.setText("Current Team");
                loadNavFragment(new CurrentTeamListFragment(), 6);
                MemberDrawerList.selected_item = 2;
                memberDrawerAdapter.notifyDataSetChanged();
                break;

            case "MEMBERS":
                tvToolbarTitle.setText("Members");
                loadNavFragment(new Member_MemberFragment(), 1);
                MemberDrawerList.selected_item = 3;
                memberDrawerAdapter.notifyDataSetChanged();
                break;

            case "MEMBER_IN_DIST":
                tvToolbarTitle.setText("Members in District");
                loadNavFragment(new MembersInDistFragment(), 4);
                MemberDrawerList.selected_item = 4;
                memberDrawerAdapter.notifyDataSetChanged();
                break;

            case "SERVICE_ACTIVITY":
                tvToolbarTitle.setText("Activities");
                loadNavFragment(new ActivitiesFragment(), 2);
                MemberDrawerList.selected_item = 5;
                memberDrawerAdapter.notifyDataSetChanged();
                break;



            case "CLUB_RANKING":
                tvToolbarTitle.setText("Club Ranking");
                loadNavFragment(new ClubRanking(), 8);
                MemberDrawerList.selected_item = 6;
                memberDrawerAdapter.notifyDataSetChanged();
                break;

            case "CHANGE_PASS":
                tvToolbarTitle.setText("Change Password");
                loadNavFragment(new ChangePassword(), 13);
                // The index of change password depends on whether club ranking was added: 7 with
                // it, 6 without it.
                MemberDrawerList.selected_item = prefs.getDistrictId().equals("3233E2") ? 7 : 6;
                memberDrawerAdapter.notifyDataSetChanged();
                break;

            case "LOGOUT":
                // Logout only opens the confirmation dialog from Utils. The drawer still closes
                // below.
                Utils.showLogoutDialog(this, getResources().
                        getString(R.string.are_you_sure_you_want_logout));

                break;

        }
        // Runs for every key, including when the call came from a grid tile and the drawer was
        // already closed.
        drawer.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 23, 24, 25 and 28 each refresh one fragment, but only on RESULT_OK and
        // only while that fragment's reference is set.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 23 && resultCode == RESULT_OK) {
            if (circularFragmentDG != null)
                circularFragmentDG.callMethods();
        } else if (requestCode == 24 && resultCode == RESULT_OK) {
            if (newsLetterFragment != null)
                newsLetterFragment.callMethods();
        } else if (requestCode == 25 && resultCode == RESULT_OK) {
            if (inboxFragment != null)
                inboxFragment.getChatList();
        }  else if (requestCode == 28 && resultCode == RESULT_OK) {
            if (todayFragment != null)
                todayFragment.callMethods();
        }

        // Apart from the codes above, any RESULT_OK refreshes the menu: item 0 is shown when
        // logged out and item 1 when logged in. Nothing changes while myPrefs is null.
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
     * True for two seconds after the first back press on an empty back stack. A second press
     * within that time exits.
     */
    public boolean exitPending = false;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBackPressed() {
        // When the drawer is open, the back press only closes it and nothing else happens.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // With nothing on the stack, both names are cleared so the grid tiles can open any
            // fragment.
            currentFragmentClassName = "";
            fragmentNavClass = "";
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            // With one entry, this press pops it and returns to the grid, so the highlight moves
            // back to home now.
            currentFragmentClassName = "";
            MemberDrawerList.selected_item = 0;
            memberDrawerAdapter.notifyDataSetChanged();
        }
        Log.d("back stack count ", getSupportFragmentManager().getBackStackEntryCount() + "");
        // Example with a count of 0: the first press shows the toast and sets exitPending. A
        // second press within 2000 ms calls super and leaves. Otherwise the Handler clears the
        // flag after 2000 ms.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            if (exitPending) {
                super.onBackPressed();
            } else {
                Toast.makeText(this, "Press back again to exit..", Toast.LENGTH_SHORT).show();
                exitPending = true;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }
        } else {
            // Pops one entry. The back stack listener then updates the title, the up arrow and the
            // remembered names.
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_member);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_main);

        Utils.fcmAnalytics(mFirebaseAnalytics, MainActivityMember.this);
        // Order matters here. ButterKnife must bind before setupBottomMenu uses the lists, and
        // findViews must run before setSupportActionBar and setupDrawerMenu use toolbar and
        // drawer.
        ButterKnife.bind(this);
        setupBottomMenu();
        findViews();

        // prefs must exist before setupDrawerMenu and setupHomeMenu read the district id.
        // setupBottomMenu and findViews, which run earlier, do not read it.
        prefs = new MyPrefs(this);

        // Both lists start empty, and each setup method appends to its list once.
        homeMenus = new ArrayList<>();
        drawerMenus = new ArrayList<>();

        setSupportActionBar(toolbar);

        memberNameText.setText(prefs.getGovernerName());
        memberPostText.setText("District Governor");
        clubNameText.setText(prefs.getDistName());
        setupDrawerMenu();
        headerMemberNameText.setText(prefs.getMemberName());
        // The post line is hidden when the stored name is null or empty, instead of showing a
        // blank row.
        if (prefs.getPortName() == null || prefs.getPortName().equals("")) {
            headerPostText.setVisibility(View.GONE);
        } else {
            headerPostText.setVisibility(View.VISIBLE);
            headerPostText.setText(prefs.getPortName());
        }

        // All three image paths share one base and differ only in the stored file name. They are
        // logged so the built paths can be checked.
        String imageUrl = "https://media.example/images/member/"+prefs.getMemberImage();
        String GovimageUrl = "https://media.example/images/member/"+prefs.getGovernerPhoto();
        String GovimagePin = "https://media.example/images/member/"+prefs.getGovernerPin();
        Log.d("imageUrl",imageUrl);
        Log.d("GovimageUrl",GovimageUrl);
        Log.d("GovimagePin",GovimagePin);

        // The header image falls back to the governor pin picture when the member has no stored
        // image.
        if (prefs.getMemberImage() == null || prefs.getMemberImage().equals("")){
            CustomGlide.loadCircleImageView(this, GovimagePin, headerLogoImage);
        }else{
            CustomGlide.loadCircleImageView(this, imageUrl, headerLogoImage);
        }


        // The home logo uses the governor photo, or the same pin picture when that photo is
        // missing.
        if (prefs.getGovernerPhoto() == null || prefs.getGovernerPhoto().equals("")){
            CustomGlide.loadCircleImageView(this, GovimagePin, homeLogoImage);
        }else{
            CustomGlide.loadCircleImageView(this, GovimageUrl, homeLogoImage);
        }

        //show the edit button only when the user is logged in

        if (prefs.getIsLogin()){
            editButton.setVisibility(View.VISIBLE);
        }else{
            editButton.setVisibility(View.GONE);
        }

        // Closes the drawer before starting Edit, so the drawer is closed when the user comes
        // back.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(GravityCompat.START)){
                    drawer.closeDrawer(GravityCompat.START);
                }
                //Open Edit Activity
                startActivity(new Intent(MainActivityMember.this, Edit.class));
            }
        });

        // Runs after every back stack change. With two or more entries, the toolbar shows an up
        // arrow that acts like back. With fewer entries it goes back to the drawer toggle and
        // resets the names the same way onBackPressed does; at zero, the title is also set to the
        // app_name string.
        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        if (getSupportFragmentManager().getBackStackEntryCount() >= 2) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            // A new listener replaces the old one on every change, so only the
                            // latest one is attached.
                            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    onBackPressed();
                                }
                            });
                        } else {

                            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                                tvToolbarTitle.setText(getResources().getString(R.string.app_name));
                                currentFragmentClassName = "";
                                fragmentNavClass = "";
                            } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                                currentFragmentClassName = "";
                            }

                            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                            // syncState redraws the drawer indicator after the up arrow is turned
                            // off.
                            toggle.syncState();

                            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    drawer.openDrawer(GravityCompat.START);
                                }
                            });
                        }
                    }
                });

        // Runs after setupDrawerMenu, so memberDrawerAdapter already exists when a tile tap calls
        // notifyDataSetChanged on it.
        setupHomeMenu();
        fetchNotifications();
        Utils.checLogin(this);

        // Constant.fcmService, when it is set, picks a start action. "activity" opens the
        // activities page and records the notification origin and the user type in Constant.
        // "notification" shows the stored message. Any other value does nothing.
        if (Constant.fcmService != null) {

            Log.d("serviceKey", "onCreate: ------------------>" + Constant.fcmService);
        if (Constant.fcmService.equals("activity")){
            navigationDrawerClick("SERVICE_ACTIVITY");
            Constant.From_NOTIF = 1;
            Constant.from = new MyPrefs(this).getUserType();
            Log.d("Notifacation", "activity: MainActivityMember------------------>"+Constant.activity_id + "\n" + Constant.from);
        }else if (Constant.fcmService.equals("notification")){
            showStoredNotificationDialog();
        }

        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu items are reached by position. Item 0 is hidden and item 1 shown for a logged-in
        // user, and the reverse otherwise. While myPrefs is null, both items keep the visibility
        // set in the menu resource.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Login opens LoginActivity for a result, logout only asks for confirmation, and any other
        // id goes to the parent class.
        switch (item.getItemId()) {
            case R.id.action_login:
                openLogin();
                break;

            case R.id.action_logout:
                Utils.showLogoutDialog(this, getResources().getString(R.string.are_you_sure_you_want_logout));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts InterNet's first step each time the activity comes back to the foreground.
        new InterNet().startStep1(MainActivityMember.this);
    }

    @Override
    public void onDestroy() {
        // Cancelling before super stops the banner task. Without it, the timer thread would keep
        // running and posting scrolls after the activity ends.
        bannerTimer.cancel();
        super.onDestroy();
    }

    /**
     * Shows only the first item of data, so the caller must pass a non-empty list, as
     * fetchNotifications checks. Either button dismisses the dialog and sets StartNotify to 0,
     * which stops fetchNotifications from sending the request again.
     */
    public final void showNotificationDialog(List<DataItem> data){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        dialogBuilder.setCancelable(false);
        View dialogView = inflater.inflate(R.layout.dlg_notification,null);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();

        TextView tv_close_dialog, tv_noti_title, tv_noti_disc;
        Button btn_ok;
        tv_close_dialog = dialogView.findViewById(R.id.tv_close_dialog);
        tv_noti_title = dialogView.findViewById(R.id.tv_noti_title);
        tv_noti_disc = dialogView.findViewById(R.id.tv_noti_disc);
        btn_ok = dialogView.findViewById(R.id.btn_ok);

        tv_noti_title.setText(data.get(0).getNotiTitle());
        tv_noti_disc.setText(data.get(0).getNotiDesscription());

        tv_close_dialog.setOnClickListener(new View.OnClickListener() {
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


    public final void setupBanner(List<DataItem> banners){
        bannerRecyclerView = findViewById(R.id.rv_rotateBanner);
        // Horizontal list whose smooth scrolls use the custom speed defined below. mLionActivity,
        // from the parent class, serves as the context.
        LinearLayoutManager bannerLM =  new LinearLayoutManager(mLionActivity, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView,
                                               RecyclerView.State state, int position) {

                RecyclerView.SmoothScroller smoothScroller =
                        new LinearSmoothScroller(mLionActivity) {
                            private static final float SPEED = 100f; //control duration

                            // This callback method is used to control the speed of
                            // RecyclerView when smoothScrollToPosition() method is called.

                            @Override
                            public float calculateSpeedPerPixel(
                                    DisplayMetrics displayMetrics) {

                                // The returned value is milliseconds per pixel and shrinks as
                                // density grows. At 440 dpi, 100 / 440 is about 0.23 ms per pixel,
                                // so scrolling one 1080 px wide banner takes about 245 ms.
                                return SPEED / displayMetrics.densityDpi;
                            }
                        };

                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        bannerRecyclerView.setLayoutManager(bannerLM);

        // PagerSnapHelper makes a manual fling settle on one banner at a time, like turning pages.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(bannerRecyclerView);

        Rotate_adapter rotate_adapter = new Rotate_adapter(mLionActivity,banners);
        bannerRecyclerView.setAdapter(rotate_adapter);
        // The task first runs at once and then every 5000 ms. bannerPosition is increased on the
        // UI thread before the scroll. It is reset to 0 once it reaches the banner count, so with
        // 3 banners the counter runs 1, 2 and then goes back to 0. Each call to setupBanner
        // schedules one more task on the same bannerTimer.
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the timer's own thread, so the index change and the scroll
                // are posted to the UI thread, where views may be touched.
                mLionActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerPosition++;
                        // banners is the list from the response. When it is empty, every tick
                        // resets the index to 0.
                        if (bannerPosition >= banners.size()){
                            bannerPosition = 0;
                        }
                        if (Integer.valueOf(bannerPosition) != null){
                            if (bannerRecyclerView != null)
                                bannerRecyclerView.smoothScrollToPosition(bannerPosition);
                        }
                    }
                });
            }
        },0,5000);

    }
}
