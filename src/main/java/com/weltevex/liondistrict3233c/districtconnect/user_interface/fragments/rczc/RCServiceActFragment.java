/*
 * Shows a two-column grid of five report tiles and opens the screen that matches the tapped tile.
 * onCreateView can first jump straight to the club-informative screen when Constant.From_NOTIF is
 * 1. For DG callers it then sets the toolbar title and builds the menu. loadMenu adds the tiles in
 * a fixed order, and the touch listener switches on the tapped position. Positions 0 to 3 open a
 * fragment through loadFragment, passing on `from`, and position 4 starts ClubReportingActivity.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.RecycleViewClick;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.model.HomeMenu;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.ClubReportingActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc.RCServiceMenuAdapter;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class RCServiceActFragment extends Fragment{

    public RecyclerView recyclerView;
    /**
     * The order of this list is the contract with the switch in loadMenu: index 0 is club
     * consolidate, 1 project consolidate, 2 club informative, 3 project informative and 4 the
     * report export.
     */
    public ArrayList<HomeMenu> menuItems;

    /**
     * Given to every fragment that this menu opens, so they can apply the same DG title handling.
     */
    public String from = "";

    public RCServiceActFragment(){}

    public RCServiceActFragment(String from) {
        this.from = from;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fragment_myzone,null);

        // When the global notification flag is 1, this replaces the menu with the club-informative
        // screen immediately. The rest of onCreateView still runs and returns the menu view, which
        // Back returns to.
        if(Constant.From_NOTIF == 1){
            Log.d("RCServiceActFragment","From Notification -------------------> : " + Constant.activity_id);
            loadFragment(new RCClubInformativeFragment(from));
        }

        if(from.equals("DG")){
            MainActivityDG activity = (MainActivityDG) getActivity();
            // This is the title that the child screens restore in onDetach when they close.
            MainActivityDG.tvToolbarTitle.setText("Service Activity");
        }
        else if(from.equals("RCZC")){
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // A fresh list is created each time the view is built, so loadMenu never appends the tiles
        // twice.
        menuItems  = new ArrayList<>();
        loadMenu();

        return view;
    }

    public final void loadMenu() {

        final HomeMenu clubConsolidate = new HomeMenu("Club Consolidate", "", R.drawable.club_consodate);
        menuItems.add(clubConsolidate);

        final HomeMenu projectConsolidate = new HomeMenu("Project Consolidate", "", R.drawable.project_conssodate);
        menuItems.add(projectConsolidate);

        final HomeMenu clubinfo = new HomeMenu("Club Informative", "", R.drawable.club_informative);
        menuItems.add(clubinfo);

        final HomeMenu projinfo = new HomeMenu("Project Informative", "", R.drawable.project_informative);
        menuItems.add(projinfo);

        final HomeMenu reports = new HomeMenu("Export Club Report", "", R.drawable.ic_pdf);
        menuItems.add(reports);

        RCServiceMenuAdapter adapter = new RCServiceMenuAdapter(getActivity(), menuItems);

        // The grid is set to two columns, so the five tiles fill three rows with the last row half
        // full.
        RecyclerView menuGrid = Utils.gridLayout(getActivity(), 2, recyclerView);
        menuGrid.setAdapter(adapter);

        // The touch listener handles clicks for the whole grid, so tiles act by position rather
        // than through listeners on each row.
        menuGrid.addOnItemTouchListener(new RecycleViewClick.RecyclerTouchListener(getActivity(), recyclerView,
                new RecycleViewClick.ClickListener() {
                    @Override
                    public void onClick(View view, int pos) {
                        // A position outside 0 to 4 matches no case and does nothing.
                        switch (pos) {
                            case 0:
                                loadFragment(new RCClubCondateFragment(from));
                                break;
                            case 1:
                                loadFragment(new RCProjCondateFragment(from));
                                break;
                            case 2:
                                loadFragment(new RCClubInformativeFragment(from));
                                break;
                            case 3:
                                loadFragment(new RCProjInformativeFragment(from));
                                break;
                            case 4:
                                // Opens the report screen as a new activity instead of a fragment,
                                // with an empty "from" extra.
                                Intent intent = new Intent(getActivity(), ClubReportingActivity.class);
                                intent.putExtra("from","");
                                startActivity(intent);
                                break;
                        }
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));

    }

    /**
     * Adds each child screen to the back stack under "BACK", so Back returns to this menu.
     */
    public void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameMain, fragment);
        fragmentTransaction.addToBackStack("BACK");
        fragmentTransaction.commit();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try{
            menu.findItem(R.id.action_logout).setVisible(false);
        }catch (Exception e){}
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns on the options menu so onPrepareOptionsMenu runs and hides logout.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }
}
