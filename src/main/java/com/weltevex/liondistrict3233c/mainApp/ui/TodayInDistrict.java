/*
 * Shows three swipeable pages (birthdays, anniversaries, DG schedule) under a row of three tab
 * buttons, plus a five-entry bottom bar that leads to other screens. onCreate binds views through
 * ButterKnife, then setupViewPager builds the pages and setupTabs styles and wires the bottom bar.
 * Tapping a tab and swiping a page apply the same highlight rules, so the tab styling follows the
 * visible page either way. The options menu shows its first two items by login state, and a
 * successful return from the login screen rebuilds the pager and refreshes that menu.
 */
package com.weltevex.liondistrict3233c.mainApp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.user_interfaces.activites.Lions_Club_OfActivity;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Landing;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_DGSchedule;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.F_Anniversary;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.F_Birthday;

import java.util.ArrayList;
import java.util.List;

public class TodayInDistrict extends LionsConnectActivity {

    /**
     * Bound by ButterKnife.bind in onCreate and null until then; setupViewPager(viewpager) in
     * onCreate depends on that binding having run first.
     */
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public Toolbar toolbar;
    /**
     * Arms the double-press exit in onBackPressed: set true on the first press, then reset by a
     * delayed Runnable 2000 ms later.
     */
    public boolean backPressedOnce = false;

    /**
     * Kept from onCreateOptionsMenu so onActivityResult can change item visibility later; it is
     * null until the menu has been created.
     */
    public Menu optionsMenu;

    /**
     * Builds a new adapter on each call, so calling it again, as onActivityResult does, replaces
     * every page with fresh fragment instances; page order follows the addFragment calls: 0
     * Birthdays, 1 Anniversary, 2 DG Schedule.
     */
    public final void setupViewPager(ViewPager vp) {
        TabPagerAdapter tab_pa = new TabPagerAdapter(getSupportFragmentManager());

        tab_pa.addFragment(new F_Birthday(), "Birthdays");
        tab_pa.addFragment(new F_Anniversary(), "Anniversary");
        tab_pa.addFragment(new F_DGSchedule(), "DG Schedule");

        vp.setAdapter(tab_pa);
        // The listener is attached after this call, so this initial selection does not run
        // onPageSelected and leaves the tab views styled as they already are.
        vp.setCurrentItem(0);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Mirrors onViewClicked: the selected index gets the inside drawable and white
                // text, and the other two get the white drawable and text_color. Any index outside
                // 0..2 changes nothing, and with three pages none occurs.
                if (i == 0) {
                    tab1.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    text1.setTextColor(getResources().getColor(R.color.white));

                    tab2.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    text2.setTextColor(getResources().getColor(R.color.text_color));

                    tab3.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    text3.setTextColor(getResources().getColor(R.color.text_color));

                } else if (i == 1) {
                    tab1.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    text1.setTextColor(getResources().getColor(R.color.text_color));

                    tab2.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    text2.setTextColor(getResources().getColor(R.color.white));

                    tab3.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    text3.setTextColor(getResources().getColor(R.color.text_color));
                } else if (i == 2) {
                    tab1.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    text1.setTextColor(getResources().getColor(R.color.text_color));

                    tab2.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    text2.setTextColor(getResources().getColor(R.color.text_color));

                    tab3.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    text3.setTextColor(getResources().getColor(R.color.white));
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Inner adapter holding two parallel lists, where index i in fragments and in titles both
     * describe page i.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Appends to both lists together so their sizes stay equal; getPageTitle relies on that
         * for every position below getCount.
         */
        public void addFragment(Fragment f, String t) {
            fragments.add(f);
            titles.add(t);
        }

        @Override
        public Fragment getItem(int pos) {
            // Returns the instance that was added at that position; a position past the end throws
            // IndexOutOfBoundsException from the list.
            return fragments.get(pos);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            return titles.get(pos);
        }
    }

    /**
     * The order of the five IDs fixes the list order, and setupTabs addresses entries 0 to 4 in
     * this same order in all three lists.
     */
    @BindViews({R.id.ll_service_activity, R.id.ll_district, R.id.ll_connect, R.id.ll_today, R.id.ll_youtube})
    public List<LinearLayout> lcOfA_llList;
    @BindViews({R.id.iv_service_activity, R.id.iv_district, R.id.iv_connect, R.id.iv_today, R.id.iv_youtube})
    public List<ImageView> lcOfA_ivList;
    @BindViews({R.id.tv_service_activity, R.id.tv_district, R.id.tv_connect, R.id.tv_today, R.id.tv_youtube})
    public List<LionsClub_TextView> lcOfA_tvList;

    /**
     * Index 3 is the entry for this screen: it gets the fellowship icon, colorPrimary text and a
     * click handler that does nothing. The other four get gray text, and each of their handlers
     * starts another activity and then finishes this one.
     */
    public final void setupTabs() {
        lcOfA_ivList.get(0).setImageDrawable(getResources().getDrawable(R.drawable.serviceactivity_grayscale));
        lcOfA_ivList.get(1).setImageDrawable(getResources().getDrawable(R.drawable.exploredistrict_grayscla));
        lcOfA_ivList.get(2).setImageDrawable(getResources().getDrawable(R.drawable.report_grayscale));
        lcOfA_ivList.get(3).setImageDrawable(getResources().getDrawable(R.drawable.fellowship));
        lcOfA_ivList.get(4).setImageDrawable(getResources().getDrawable(R.drawable.youtubechannel));


        lcOfA_tvList.get(0).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(1).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(2).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(3).setTextColor(getResources().getColor(R.color.colorPrimary));
        lcOfA_tvList.get(4).setTextColor(getResources().getColor(R.color.gray));


        lcOfA_llList.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TodayInDistrict.this, Lions_Club_OfActivity.class);
                startActivity(intent);
                finish();
            }
        });

        lcOfA_llList.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guest mode is set to the inverse of the login flag before Landing opens; for
                // example, IS_LOGIN false stores IS_GUEST_LOGIN true.
                if (Helper.getBoolValue("IS_LOGIN")) {
                    Helper.setBoolValue("IS_GUEST_LOGIN", false);
                } else {
                    Helper.setBoolValue("IS_GUEST_LOGIN", true);
                }

                Intent intent = new Intent(TodayInDistrict.this, Landing.class);
                startActivity(intent);
                finish();
            }
        });

        lcOfA_llList.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TodayInDistrict.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        lcOfA_llList.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        lcOfA_llList.get(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TodayInDistrict.this, Activity_District_youtube.class));
                finish();

            }
        });

    }

    /**
     * Sends request code 1 and the "from" extra to LoginActivity; onActivityResult checks only the
     * result code, not the request code.
     */
    public final void openLoginScreen() {
        Intent login_intent = new Intent(this, LoginActivity.class);
        login_intent.putExtra("from", "other");
        startActivityForResult(login_intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK rebuilds the pager and returns to the first tab. The menu update assumes
        // optionsMenu was already set by onCreateOptionsMenu and holds at least two items.
        if (resultCode == RESULT_OK) {
            setupViewPager(viewpager);
            // Passing tab1 selects the R.id.tab1 branch of onViewClicked, which restyles the three
            // tabs and moves to page 0.
            onViewClicked(tab1);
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

    @Override
    public void onBackPressed() {
        Log.d("back stack count ", "" + getSupportFragmentManager().getBackStackEntryCount());
        // A non-empty fragment back stack is popped one entry at a time; the two-press exit logic
        // applies only at zero entries.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {

            // A second press inside the 2000 ms window falls through to the default back handling,
            // which finishes the activity.
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }

            String message = "Press back again to exit..";
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

            backPressedOnce = true;

            // new Handler() uses the calling thread's looper, which is the main thread here, so
            // the flag is reset on the UI thread after 2 * 1000 = 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2 * 1000);

        } else {
            getSupportFragmentManager().popBackStack();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_today_in_district);
        // Must run after setContentView so the IDs resolve, and before setupViewPager and
        // setupTabs, which dereference the bound fields.
        ButterKnife.bind(this);

        // The toolbar is looked up by hand rather than bound, and it is installed as the action
        // bar before its title is set.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setTitle(getResources().getString(R.string.today_title));


        setupViewPager(viewpager);

        setupTabs();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.menu_login, menu);
        optionsMenu = menu;
        // When myPrefs is null the inflated default visibility is kept; otherwise exactly one of
        // the first two items is visible, chosen by getIsLogin.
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
        int id = item.getItemId();
        // Login and logout are consumed here and return true; any other item goes to the
        // superclass.
        switch (id) {
            case R.id.action_login:
                openLoginScreen();
                break;
            case R.id.action_logout:
                Utils.showLogoutDialog(TodayInDistrict.this, getResources().getString(R.string.are_you_sure_you_want_logout));
                break;
            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }

    /**
     * Tab button n and label n map to page n-1; for example, tab1 and text1 stand for page 0 in
     * both onViewClicked and onPageSelected.
     */
    @BindView(R.id.text1)
    public XTextView text1;
    @BindView(R.id.tab1)
    public LinearLayout tab1;
    @BindView(R.id.text2)
    public XTextView text2;
    @BindView(R.id.tab2)
    public LinearLayout tab2;
    @BindView(R.id.text3)
    public XTextView text3;
    @BindView(R.id.tab3)
    public LinearLayout tab3;

    /**
     * Applies the same styling rules as onPageSelected. The following setCurrentItem also fires
     * onPageSelected when the page actually changes, which reapplies the same styling.
     */
    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                tab1.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                text1.setTextColor(getResources().getColor(R.color.white));

                tab2.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                text2.setTextColor(getResources().getColor(R.color.text_color));

                tab3.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                text3.setTextColor(getResources().getColor(R.color.text_color));

                viewpager.setCurrentItem(0);
                break;
            case R.id.tab2:
                tab1.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                text1.setTextColor(getResources().getColor(R.color.text_color));

                tab2.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                text2.setTextColor(getResources().getColor(R.color.white));

                tab3.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                text3.setTextColor(getResources().getColor(R.color.text_color));

                viewpager.setCurrentItem(1);
                break;
            case R.id.tab3:
                tab1.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                text1.setTextColor(getResources().getColor(R.color.text_color));

                tab2.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                text2.setTextColor(getResources().getColor(R.color.text_color));

                tab3.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                text3.setTextColor(getResources().getColor(R.color.white));

                viewpager.setCurrentItem(2);
                break;
        }
    }
}
