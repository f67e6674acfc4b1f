/*
 * Hosts a two-page ViewPager for club reporting: one page generates a report and the other shows
 * the user's reports, with a tab layout for each page and an indicator view under each tab.
 * onCreate reads the "from" extra, binds the views, wires the back button and then builds the
 * pager, so the views and from must be set before setupViewPager runs. The selected page reaches
 * the indicators by two paths. Tapping a tab layout sets the indicators and moves the pager.
 * Swiping fires onPageSelected, which sets the same indicators by page index.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.GenerateReportFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.MyReportFragment;

import java.util.ArrayList;
import java.util.List;

public class ClubReportingActivity extends AppCompatActivity {


    public ImageView backButton;
    public View generateReportView, myReportView;
    public LinearLayout generateReportLayout, myReportLayout;
    public ViewPager viewPager;
    public GenerateReportFragment generateReportFragment;
    public MyReportFragment myReportFragment;
    public String from;

    /**
     * Builds both fragments afresh and hands the "from" value to the generate page. The order of
     * registration fixes the page indices: 0 for Generate Report and 1 for My Report. The page
     * listener below depends on that order, so adding or reordering pages needs matching branches
     * there.
     */
    public final void setupViewPager(final ViewPager viewPager) {


        generateReportFragment = new GenerateReportFragment(from);
        myReportFragment = new MyReportFragment();


        ReportPagerAdapter adapter = new ReportPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(generateReportFragment, "Generate Report");

        adapter.addFragment(myReportFragment, "My Report");

        viewPager.setAdapter(adapter);
        // Keeps exactly one indicator visible for the selected page; a page index other than 0 or
        // 1 leaves both indicators as they were.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                if (i == 0) {

                    generateReportView.setVisibility(View.VISIBLE);
                    myReportView.setVisibility(View.GONE);

                    adapter.getItem(0);
                } else if (i == 1) {
                    generateReportView.setVisibility(View.GONE);
                    myReportView.setVisibility(View.VISIBLE);

                    adapter.getItem(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Pager adapter backed by two parallel lists, where the entries at the same index in fragments
     * and titles belong to the same page. addFragment appends to both together, which keeps their
     * sizes equal as long as the lists change only through it.
     */
    public class ReportPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public ReportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment f, String t) {
            fragments.add(f);
            titles.add(t);
        }

        @Override
        public int getCount() {
            // The page count follows the fragments list, so a page exists only once addFragment
            // has run for it.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * finish() closes this screen and returns to whatever activity lies below it.
     */
    public final void setupBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout;
     * setupBackButton, setupViewPager and the tab listeners all dereference the fields set here.
     */
    public final void bindViews() {
        backButton = findViewById(R.id.img_back);
        viewPager = findViewById(R.id.viewpager);
        generateReportView = findViewById(R.id.view_1);
        myReportView = findViewById(R.id.view_2);
        generateReportLayout = findViewById(R.id.ll_generate_report);
        myReportLayout = findViewById(R.id.ll_my_report);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("FRmainrequestCode", String.valueOf(requestCode));
        Log.d("FRmainresultCode", String.valueOf(resultCode));

        // Request code 28 with RESULT_OK is singled out only to log a success line; every result
        // is logged by its codes above, and no state changes.
        if (requestCode == 28 && resultCode == RESULT_OK) {
            Log.d("onActivityResult", "SUCCESS");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_club_reporting);

        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle; a missing "from" key falls back to an empty string.
        from = getIntent().getExtras().getString("from", "");

        // Order matters: bindViews fills the fields that setupBackButton and setupViewPager
        // dereference, and setupViewPager also reads from.
        bindViews();
        setupBackButton();
        setupViewPager(viewPager);

        //tab menu items
        generateReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateReportView.setVisibility(View.VISIBLE);
                myReportView.setVisibility(View.GONE);
                // The indicators are set at once. setCurrentItem(0) also fires onPageSelected when
                // the page actually changes, and that sets the same visibility again.
                viewPager.setCurrentItem(0);
            }
        });

        myReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateReportView.setVisibility(View.GONE);
                myReportView.setVisibility(View.VISIBLE);
                // Mirror of the first tab: shows the second indicator and moves to page 1.
                viewPager.setCurrentItem(1);
            }
        });

    }
}
