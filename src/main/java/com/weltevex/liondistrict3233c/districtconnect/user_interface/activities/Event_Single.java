/*
 * Shows one district event built from values passed as intent extras, and can open a payment
 * fragment for that event on top of the same screen. onCreate copies the extras into fields, binds
 * the views, loads the event image and fills the text views. formatDate derives the day and month
 * badges from the start date. The register card passes the fees and title to loadNavFragment,
 * which puts a PaymentFragment into the SingleEvent container on the back stack. The static
 * getters let anonymous listeners read fields of the activity through Event_Single.this.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.PaymentFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Event_Single extends LionsConnectActivity {
    public String title, city, startDate, endDate, description, fees, imageUrl;
    public TextView eventTitle, eventFees, eventDesc, eventCity, eventStartDate, eventEndDate, dateDay, dateMonth, eventTitle2, eventFees2;
    public ImageView eventImage, backButton;
    public CardView registerCard;

    /**
     * Static accessors that the listeners below use to reach fields of the activity instance
     * passed in.
     */
    public static String getFees(Event_Single activity) {
        return activity.fees;
    }

    public static String getTitle(Event_Single activity) {
        return activity.title;
    }

    public static ImageView getEventImage(Event_Single activity) {
        return activity.eventImage;
    }

    /**
     * Re-parses a start date written as dd MMM yyyy and returns one part of it: forDay 1 gives the
     * two-digit day, and any other value gives the short month name. Both formats use the device's
     * default locale, so the month names must match that locale to parse. A non-matching string
     * makes parse throw, the trace is printed, date stays null and an empty string comes back, so
     * the badge shows blank.
     */
    public final String formatDate(String dateString, int forDay) {
        DateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy");
        DateFormat outputFormat;
        if (forDay == 1)
            outputFormat = new SimpleDateFormat("dd");
        else
            outputFormat = new SimpleDateFormat("MMM");
        Date date = null;
        try {
            date = inputFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        }
        return outputFormat.format(date);
    }


    /**
     * Packs the arguments the fragment receives: a fixed "from" marker, the fee as an int under
     * "rupee", and the title. The fee must be a plain integer string, so "500" becomes 500. An
     * empty string, or text with a currency prefix, throws NumberFormatException; that is logged
     * and the method returns before any fragment is shown.
     */
    public void loadNavFragment(final Fragment loadFragment, final String forRupee, String title) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();

        bundle.putString("from", "eventsingle");
        try {
            bundle.putInt("rupee", Integer.parseInt(forRupee));
        } catch (NumberFormatException e) {
            Log.e("Event_Single", "loadNavFragment: invalid fees value: " + forRupee, e);
            return;
        }
        bundle.putString("title", title);

        loadFragment.setArguments(bundle);
        // Replaces whatever the SingleEvent container holds. Adding to the back stack lets Back
        // return to the event details instead of closing the activity.
        ft.replace(R.id.SingleEvent, loadFragment);
        ft.addToBackStack("Event_Single");
        ft.commit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_event_single);
        // Every extra is read through getExtras() without a null check, so the caller must supply
        // a bundle. Absent keys become empty strings, which the image check and formatDate below
        // treat as no image and an unparseable date.
        title = getIntent().getExtras().getString("title", "");
        fees = getIntent().getExtras().getString("fees", "");
        city = getIntent().getExtras().getString("city", "");
        startDate = getIntent().getExtras().getString("sdate", "");
        endDate = getIntent().getExtras().getString("edate", "");
        description = getIntent().getExtras().getString("desc", "");
        imageUrl = (getIntent().getExtras().getString("image", ""));

        Log.d("Event_Single", "onCreate:-------->  " + title + " : " + fees + " : " + city + " : " + startDate + " : " + endDate + " : " + description + " : " + imageUrl);

        eventImage = (ImageView) findViewById(R.id.imgevent);
        dateDay = (TextView) findViewById(R.id.tv_event_date);
        dateMonth = (TextView) findViewById(R.id.tv_event_month);
        eventTitle = (TextView) findViewById(R.id.tvEventTitle);
        eventFees = (TextView) findViewById(R.id.tvEventFees);
        eventDesc = (TextView) findViewById(R.id.tvEventDesc);
        eventCity = (TextView) findViewById(R.id.tvEventcity);
        eventStartDate = (TextView) findViewById(R.id.tvEventSDate);
        eventEndDate = (TextView) findViewById(R.id.tvEventEDate);

        eventTitle2 = (TextView) findViewById(R.id.tvEventTitle2);
        eventFees2 = (TextView) findViewById(R.id.tvEventFees2);
        registerCard = findViewById(R.id.cardRegister);
        backButton = findViewById(R.id.img_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A new PaymentFragment is created on each tap, and it gets the fees and title as they are
        // at the time of the tap.
        registerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PaymentFragment paymentFragment;
                paymentFragment = new PaymentFragment();
                loadNavFragment(paymentFragment, getFees(Event_Single.this), getTitle(Event_Single.this));
            }
        });


        // A non-empty image name is appended to a base address, taken from the lions.server system
        // property with a fixed fallback, plus the district events image path. The view is dimmed
        // to half opacity while loading. The listener restores full opacity on either outcome and
        // swaps in the district pin drawable on failure.
        if (imageUrl != null && !imageUrl.equals("")) {
            eventImage.setAlpha((float) 0.5);
            Glide.with(this).load(System.getProperty("lions.server", "https://media.example/") + "lion_ass/images/districtEvents/" + imageUrl)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            getEventImage(Event_Single.this).setAlpha((float) 1.0);
                            getEventImage(Event_Single.this).setImageResource(R.drawable.district_pin);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            getEventImage(Event_Single.this).setAlpha((float) 1.0);
                            return false;
                        }
                    }).into(eventImage);
        } else {
            // With no image name, the pin drawable is shown directly and nothing is loaded from
            // the network.
            eventImage.setImageResource(R.drawable.district_pin);
        }

        // Both badges come from startDate; the end date appears only as raw text.
        dateDay.setText(formatDate(startDate, 1));
        dateMonth.setText(formatDate(startDate, 2));
        eventTitle.setText(title);
        eventFees.setText(fees);
        eventDesc.setText(description);
        eventCity.setText(city);
        eventStartDate.setText(startDate);
        eventEndDate.setText(endDate);

        // The layout shows the title and the fees twice, so both copies are set.
        eventTitle2.setText(title);
        eventFees2.setText(fees);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new InterNet instance runs startStep1 on every resume, including the first one after
        // onCreate.
        InterNet interNet = new InterNet();
        interNet.startStep1(this);
    }
}
