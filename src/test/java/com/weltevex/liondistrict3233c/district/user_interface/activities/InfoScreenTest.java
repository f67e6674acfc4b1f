package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the tests of the district's information screens, as Landing opens them. */
abstract class InfoScreenTest extends ServerTest {

    /** Each test starts with an empty database of the app, as a new install would. */
    @Before
    public void freshDatabase() {
        BaseAppCompatActivity.myAppDatabase = null;
    }

    /** Taps the Landing grid's tile with the given label and returns the intent that it started. */
    static Intent fromLandingTile(String label) {
        Landing landing = launch(Landing.class);
        int position = -1;
        for (int i = 0; i < landing.landingItems.size(); i++) {
            if (landing.landingItems.get(i).getLandingName().equals(label)) position = i;
        }
        landing.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        landing.recyclerView.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.ll_landing_main).performClick();
        return startedBy(landing);
    }

    /** Taps the drawer entry of Landing with the given id and returns the intent that it started. */
    static Intent fromDrawer(int id) {
        Landing landing = launch(Landing.class);
        landing.findViewById(id).performClick();
        return startedBy(landing);
    }

    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** The text of the view with the id in each shown row of the list, in order. */
    static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString().trim());
        }
        return texts;
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
