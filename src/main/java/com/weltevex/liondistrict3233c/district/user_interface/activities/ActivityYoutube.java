/*
 * Shows a channel page in a WebView, and the page address is fetched from the server. onCreate
 * checks the network, configures the WebView and calls fetchChannel. The reply passes the address
 * to loadUrl, which swaps in a WebViewClient that ends the progress indicator when the page
 * finishes or fails. Without network only a toast appears and the WebView field stays null.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityYoutube extends BaseAppCompatActivity {
    /**
     * Null until onCreate finds network; loadUrl assumes it has been set.
     */
    public WebView webView;
    public LinearLayout toolbarBack;

    /**
     * Asks the server for the channel URL and loads it. The progress started here is stopped by
     * onFailure, by an error or false status, or by the page callbacks set in loadUrl.
     */
    public final void fetchChannel() {
        retrofit2.Callback<com.weltevex.liondistrict3233c.district.retroresponse.Channel.ChannelResponse> retroCallback = new Callback<com.weltevex.liondistrict3233c.district.retroresponse.Channel.ChannelResponse>() {
            @Override
            public void onResponse(Call<com.weltevex.liondistrict3233c.district.retroresponse.Channel.ChannelResponse> call, Response<com.weltevex.liondistrict3233c.district.retroresponse.Channel.ChannelResponse> response) {
                if (response.isSuccessful()) {
                    // A false status is treated as nothing to show, so the screen closes.
                    if (response.body().isStatus()) {
                        loadUrl(response.body().getData().getDisYoutubechannel());
                    } else {
                        stopProgress();
                        finish();
                    }
                } else {
                    // An unsuccessful HTTP reply only hides the progress, which leaves the screen
                    // open with an empty WebView.
                    stopProgress();
                }
            }

            @Override
            public void onFailure(Call<com.weltevex.liondistrict3233c.district.retroresponse.Channel.ChannelResponse> call, Throwable t) {
                stopProgress();
                Log.d("tag", "response :: " + t.toString());
            }
        };
        startProgress(false);
        Call<com.weltevex.liondistrict3233c.district.retroresponse.Channel.ChannelResponse> call = WebServiceHelper.getChannel();
        call.enqueue(retroCallback);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_youtube);
        setUpToolbar();
        updateToolbar(getString(R.string.district_youtube_channel));
        toolbarBack = (LinearLayout) getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
        } else {
            webView = (WebView) findViewById(R.id.activity_main_webview);
            // The default client keeps links loading inside the WebView until loadUrl replaces it
            // with one that also stops the progress.
            webView.setWebViewClient(new WebViewClient());
            // These settings are applied before fetchChannel runs, so they are in place when the
            // address arrives.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.setWebChromeClient(new WebChromeClient());
            fetchChannel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is never set up when there was no network at start
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    public final void loadUrl(String channel) {
        // The new client must be set before webView.loadUrl so that this load's finish and error
        // callbacks reach stopProgress.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                stopProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Only forwards to the default behavior; nothing extra happens when a page starts.
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This callback can fire for any failing resource, not only the main page, so the
                // progress may stop before the page finishes.
                stopProgress();
            }
        });
        webView.loadUrl(channel);
    }
}
