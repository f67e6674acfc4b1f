/*
 * Shows member details in a horizontal, snapping list opened at a chosen position. The
 * "memberType" extra picks the toolbar title and is also passed to the adapter. The "from" extra
 * picks which adapter and which application-wide list feed the rows: the governor list, the today
 * list or the general list. The "pos" extra is stored in position, and a delayed scroll moves the
 * list there after layout. All three lists are read from the App instance, so they must be filled
 * before this activity starts.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.App;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.HorizontalAdapter;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.HorizontalAdapterToday;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.HorizontalAdapterVPDG;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.utills.StartSnapHelper;

public class ListDetail extends BaseAppCompatActivity {

    @BindView(R.id.idRecyclerViewHorizontalList)
    public RecyclerView idRecyclerViewHorizontalList;

    @BindView(R.id.pager)
    public ViewPager pager;

    public HorizontalAdapter horizontalAdapter;
    public HorizontalAdapterVPDG vpdgAdapter;
    public HorizontalAdapterToday todayAdapter;
    public String from = "";
    public int position = 0;

/**
 * Raw "memberType" extra. It may be null, which the title logic treats as the default "Member
 * Detail".
 */
public String memberType;

    public LinearLayout toolbarBack;

    /**
     * Static accessor the delayed runnables use to read the activity's current position field.
     */
    public static int getPosition(ListDetail activity) {
        return activity.position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_list_detail);
        ButterKnife.bind(this);
        setUpToolbar();
        memberType = getIntent().getStringExtra("memberType");
        Log.d("type","type : "+ memberType);
        // Titles: "fromGAT" gives "Global Action Team". Null, empty, "district_leodistrict",
        // "Guiding Lion", "mjf", "gat" and "ded" all give "Member Detail". Any other value is
        // mapped by Helper.getPostNameToolbar.
        if(memberType != null && !memberType.equals("") )
        {
            if(memberType.equals("district_leodistrict"))
            {
                updateToolbar("Member Detail");
            }else
                if (memberType.equals("Guiding Lion"))
                {
                    updateToolbar("Member Detail");
                }else
            if(memberType.equals("fromGAT"))
            {
                updateToolbar("Global Action Team");
            }else if(memberType.equals("mjf"))
            {
                updateToolbar("Member Detail");
            }else
                if(memberType.equals("gat") || memberType.equals("ded"))
                {
                    updateToolbar("Member Detail");
                }else
                    {
                updateToolbar(Helper.getPostNameToolbar(memberType));
            }
        } else
        {
            updateToolbar("Member Detail");
        }

        toolbarBack = (LinearLayout) getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        from = getIntent().getStringExtra("from");
        // Defaults to 0, the first item, when no "pos" extra is passed.
        position = getIntent().getIntExtra("pos", 0);
        // HORIZONTAL draws dividers between side-by-side items, matching the horizontal layout
        // managers set below.
        idRecyclerViewHorizontalList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        Log.d("tag", "from : " + from);
        // A null or empty "from" uses the general list, as an unknown value does. The only
        // difference is that it also starts a smooth scroll.
        if(from != null && from.length() > 0) {
            // "vdg" and "pdg" share one adapter over the governor list.
            if (from.equals("vdg") || from.equals("pdg")) {
                vpdgAdapter = new HorizontalAdapterVPDG(this, memberType, this, mActivity);
                LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                idRecyclerViewHorizontalList.setLayoutManager(llm);
                idRecyclerViewHorizontalList.setAdapter(vpdgAdapter);
                // clear followed by addAll replaces any earlier rows with the current application
                // list.
                vpdgAdapter.clear();
                vpdgAdapter.addAll(App.getAppInstance().getGovListMain());
                // The snap helper settles each fling on an item's start, so one member's detail
                // lines up at a time.
                new StartSnapHelper().attachToRecyclerView(idRecyclerViewHorizontalList);

                // The jump is posted 100 ms later so the layout manager already holds the
                // adapter's items when it runs. For example, with pos 3 the list opens showing the
                // fourth member.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        idRecyclerViewHorizontalList.getLayoutManager().scrollToPosition(getPosition(ListDetail.this));
                    }
                }, 100);
            } else if (from.equals("today")){
                // Replaces the title chosen above, so the today list shows the raw memberType text
                // instead.
                updateToolbar(memberType);
                todayAdapter = new HorizontalAdapterToday(this, memberType, this, mActivity);
                LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                idRecyclerViewHorizontalList.setLayoutManager(llm);
                idRecyclerViewHorizontalList.setAdapter(todayAdapter);
                todayAdapter.clear();
                todayAdapter.addAll(App.getAppInstance().getTodayListMain());
                new StartSnapHelper().attachToRecyclerView(idRecyclerViewHorizontalList);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        idRecyclerViewHorizontalList.getLayoutManager().scrollToPosition(getPosition(ListDetail.this));
                    }
                }, 100);
            } else {
                // Any other "from" value falls back to the general list with the plain adapter.
                horizontalAdapter = new HorizontalAdapter(this, memberType, this, mActivity);
                LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                idRecyclerViewHorizontalList.setLayoutManager(llm);
                idRecyclerViewHorizontalList.setAdapter(horizontalAdapter);
                horizontalAdapter.clear();
                horizontalAdapter.addAll(App.getAppInstance().getgListMain());
                new StartSnapHelper().attachToRecyclerView(idRecyclerViewHorizontalList);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        idRecyclerViewHorizontalList.getLayoutManager().scrollToPosition(getPosition(ListDetail.this));
                    }
                }, 100);
            }
        } else {
            horizontalAdapter = new HorizontalAdapter(this, memberType, this, mActivity);
            LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            idRecyclerViewHorizontalList.setLayoutManager(llm);
            idRecyclerViewHorizontalList.setAdapter(horizontalAdapter);
            horizontalAdapter.clear();
            horizontalAdapter.addAll(App.getAppInstance().getgListMain());
            new StartSnapHelper().attachToRecyclerView(idRecyclerViewHorizontalList);
            // Starts an animated scroll right away. The delayed scrollToPosition below then jumps
            // to the same index.
            idRecyclerViewHorizontalList.smoothScrollToPosition(position);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    idRecyclerViewHorizontalList.getLayoutManager().scrollToPosition(getPosition(ListDetail.this));
                }
            }, 100);
        }
    }
}
