/*
 * Shows the district's channel page in a WebView, with a four-tab bottom bar that leads to other
 * sections. onCreate binds the tab views through ButterKnife, sets up the toolbar and greys out
 * every tab. Only when a network is available does it configure the WebView and load the fixed
 * channel URL. loadUrl installs a page client whose finish and error callbacks both call
 * stopProgress, so a failed load ends like a completed one. Each tab click opens its target screen
 * and finishes this activity, so pressing back does not return here.
 */
package com.weltevex.liondistrict3233c.mainApp.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.user_interfaces.activites.Lions_Club_OfActivity;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Landing;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;

import java.util.List;

public class Activity_District_youtube extends BaseAppCompatActivity {

    /**
     * Stays null when onCreate found no network, so any later use must check for null or run only
     * on the network path.
     */
    public WebView webView;
    public Toolbar toolbar;
    //for bottom tab click event
    @BindViews({R.id.ll_service_activity, R.id.ll_district, R.id.ll_connect, R.id.ll_today})
    public List<LinearLayout> lcOfA_llList;
    @BindViews({R.id.iv_service_activity, R.id.iv_district, R.id.iv_connect, R.id.iv_today})
    public List<ImageView> lcOfA_ivList;
    @BindViews({R.id.tv_service_activity, R.id.tv_district, R.id.tv_connect, R.id.tv_today})
    public List<LionsClub_TextView> lcOfA_tvList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the fade-in and fade-out animations to the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity__district_youtube);
        // Must run before setupTabs, which reads the three bound lists; before binding, those
        // fields are still null.
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar shows only the title, with no up or home button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setTitle(getResources().getString(R.string.district_youtube_channel));
        setupTabs();

        // Without a network the web view is never configured and nothing is loaded; only the
        // message is shown.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
        } else {
            webView = (WebView) findViewById(R.id.activity_main_webview);
            // This plain client is replaced inside loadUrl before any page is requested.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.setWebChromeClient(new WebChromeClient());
            loadYoutubeChannel();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the web view is only set up when a network was available
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * Requires webView to be set, which onCreate guarantees by calling this only on the network
     * path.
     */
    public final void loadYoutubeChannel() {
        String youtubeChannelUrl = "https://www.youtube.com/channel/UCexampleDistrictChannel00";
        loadUrl(youtubeChannelUrl);
    }


    public final void loadUrl(String url) {

        // Replaces the client set in onCreate, so the progress callbacks below are active for
        // every load made through this method.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // stopProgress comes from BaseAppCompatActivity and runs once the page has
                // finished.
                stopProgress();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Also called on a load error, so a failure ends the same way as a successful
                // load.
                stopProgress();
            }
        });
        webView.loadUrl(url);

    }

    public final void setupTabs() {

        // Every icon gets its grayscale drawable and every label turns gray, so none of the four
        // tabs appears selected.
        lcOfA_ivList.get(0).setImageDrawable(getResources().getDrawable(R.drawable.serviceactivity_grayscale));
        lcOfA_ivList.get(1).setImageDrawable(getResources().getDrawable(R.drawable.exploredistrict_grayscla));
        lcOfA_ivList.get(2).setImageDrawable(getResources().getDrawable(R.drawable.report_grayscale));
        lcOfA_ivList.get(3).setImageDrawable(getResources().getDrawable(R.drawable.fellowship_grayscale));
        lcOfA_tvList.get(0).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(1).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(2).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(3).setTextColor(getResources().getColor(R.color.gray));

        // Each tab starts its screen and then calls finish, so this activity does not stay on the
        // back stack.
        lcOfA_llList.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_District_youtube.this, Lions_Club_OfActivity.class);
                startActivity(intent);
                finish();

            }
        });
        lcOfA_llList.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IS_GUEST_LOGIN is set to the opposite of IS_LOGIN: a logged-in user gets false,
                // anyone else true. It is stored before Landing opens.
                if (Helper.getBoolValue("IS_LOGIN")) {
                    Helper.setBoolValue("IS_GUEST_LOGIN", false);
                } else {
                    Helper.setBoolValue("IS_GUEST_LOGIN", true);
                }
                Intent intent = new Intent(Activity_District_youtube.this, Landing.class);
                startActivity(intent);
                finish();
            }
        });
        lcOfA_llList.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_District_youtube.this, LoginActivity.class);
                startActivity(intent);
                finish();

            }
        });
        lcOfA_llList.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_District_youtube.this, TodayInDistrict.class);
                startActivity(intent);
                finish();

            }
        });
    }

}
